/*
 * Application subclass that, on creation, publishes itself in the static instance, opens the
 * private preferences file and builds the chat database and the push registrar. The static set*
 * helpers write one value to prefs with a synchronous commit, so they need onCreate to have run.
 * Other classes share the running score total and the ad interval through the static fields.
 */
package screens;

import android.app.Application;
import android.content.SharedPreferences;

import app.storage.ChatDatabase;
import push.chat.GcmRegistrar;

import java.util.HashMap;

public class App extends Application{

	public ChatDatabase dataManager;
	
	public static App instance;

	public static SharedPreferences prefs;
	
	int nextIndex=0;
	/**
	 * Maps each key to a sequential int, handed out by indexForKey.
	 */
	HashMap keyIndexes=new HashMap();
	
	public static int adInterval=20;
	
	public static long totalScore=0;
	
	public static void setInt(String key,int value){
		
		SharedPreferences.Editor editor=prefs.edit();
		
		editor.putInt(key, value);
		
		editor.commit();
	}
	
public static void setString(String key,String value){
		
		SharedPreferences.Editor editor=prefs.edit();
		
		editor.putString(key, value);
		
		editor.commit();
	}
public static void setBoolean(String key,boolean value){
	
	SharedPreferences.Editor editor=prefs.edit();
	
	editor.putBoolean(key, value);
	
	editor.commit();
}
// Stores the current total score under the given key
public static void setLong(String key){
	
	SharedPreferences.Editor editor=prefs.edit();
	
	editor.putLong(key, totalScore);
	
	editor.commit();
}
	/**
	 * Reuses a key's first index. With keys "a", "b", "a", the calls return 0, 1, 0.
	 */
	public int indexForKey(String key){
			if(keyIndexes.containsKey(key)){
				return (Integer)keyIndexes.get(key);
			}else{
				int index=nextIndex++;
				keyIndexes.put(key,index);
				return index;
			}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		instance=this;
		
		// prefs is set before anything else here, because every static setter writes through it.
		prefs=getSharedPreferences("preferences", MODE_PRIVATE);
		
		dataManager=new ChatDatabase(this);
		
		new GcmRegistrar(this);
	
		
	}
	
	
	
	
}
