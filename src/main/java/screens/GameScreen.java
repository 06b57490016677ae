/*
 * Main activity, a BaseGameActivity that owns the Play Games client. Its drawer of MenuEntry rows
 * switches the fragment in content_frame or opens Play Games screens, and the sign-in callbacks
 * redraw that drawer. Matches reach MultiplayerPagerFragment through the static
 * MultiplayerFragment.currentMatch, whether they come from turn-based update events, the opponent
 * picker result, a chat push intent or a pending match found at sign-in. The score total lives in
 * App.totalScore and is saved per player id, and showAdIfDue counts calls down to an interstitial
 * ad.
 */
package screens;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import app.ui.DrawerAdapter;
import app.util.AdUtils;
import app.util.DialogHelper;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdateReceivedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.example.games.basegameutils.BaseGameActivity;

import in.webpuzzle.checkers.R;
import menu.MenuEntry;
import push.chat.ChatMessage;

import java.util.ArrayList;

public class GameScreen extends BaseGameActivity implements OnTurnBasedMatchUpdateReceivedListener{

	/**
	 * Set in onCreate, which first finishes any older instance. SplashActivity checks it for null,
	 * and getOpponentId takes its API client.
	 */
	public static GameScreen instance;
	
	final int requestCodeMatch=5000;
	/**
	 * Passed by the leaderboard and achievement listeners. onActivityResult branches only on 10000
	 * and 10001, so results under this code go only to the superclass.
	 */
	final int requestCodeView=5001;


	/**
	 * Null until onSignInSucceeded sets it. addScore reads its player id only after isSignedIn()
	 * passes.
	 */
	public Player currentPlayer;
	
	/**
	 * Raw list of MenuEntry rows. The order in which onCreate adds them is the drawer's row order.
	 */
	ArrayList menuEntries;
	
	
	private DrawerAdapter menuAdapter;
	
	public ImageManager imageManager;
	
	 
	DrawerLayout drawerLayout;
    ListView drawerList;
    /**
     * The last pending match that onSignInSucceeded opened, compared by reference so the same
     * object is not opened twice. It is separate from MultiplayerFragment.currentMatch.
     */
    TurnBasedMatch currentMatch=null;
    
	 public Typeface typeface;
	 
	 boolean leaderboardLoaded=false;

	 InterstitialAd interstitialAd;

	/**
	 * Holds the match id taken from a chat push until openPendingChatMatch handles it while signed
	 * in.
	 */
	private String pendingChatSender;   
	/**
	 * Replaced on each showProgress, so hideProgress dismisses only the newest dialog.
	 */
	ProgressDialog progressDialog;

	
	public void setActionBarIcon(Drawable icon) {
	    getSupportActionBar().setIcon(icon);
	}
	
	final void openRateApp(){
		// A market URI opens the store app. If nothing can handle it, startActivity throws and the
		// catch shows a toast instead.
		Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (Exception e) {
			Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG)
					.show();
		} 
	
	}
	
	final void openMoreApps(){
		// Same flow as openRateApp, but the target URI comes from the pub_name string resource.
		Uri uri = Uri.parse(getString(R.string.pub_name));
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (Exception e) {
			Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG)
					.show();
		} 
	
	}
	
	/**
	 * If the updated match is the one on screen, it replaces the shared current match and goes to
	 * the fragment. The toast is shown only when match.getTurnStatus() is 1, and for the shown match
	 * only when the fragment is not waiting.
	 */
	@Override
	public void onTurnBasedMatchReceived(TurnBasedMatch match) {
		// Null when getOpponentId finds no opponent yet, which leaves msg empty.
		String name = getOpponentName(match);
		String msg;
		if (name == null)
			msg = "";
		else
			msg = "My turn started in match against " + name;

		// Ids are compared ignoring case. The null check comes first because currentMatch is null
		// when no match is open.
		if (MultiplayerFragment.currentMatch!=null &&  MultiplayerFragment.currentMatch.getMatchId().equalsIgnoreCase(match.getMatchId())) {

			MultiplayerFragment.currentMatch = match;
			// get() can return null. In that case only the shared match is replaced and no toast
			// is shown.
			MultiplayerFragment f = MultiplayerFragment.instance.get();
			if (f != null) {
				f.onMatchChanged(match);
				if(!f.isWaiting() && match.getTurnStatus()==1)
					Toast.makeText(this, msg, 2000).show();
			}
		} else {
			if (match.getTurnStatus() == 1)
				Toast.makeText(this, msg, 2000).show();
		}

	}

    
	/**
	 * Adds pScore to the running total, saves it, submits the total, then requests scores into
	 * scoreCallback. When isSignedIn() is false, the points are dropped. Example: a total of 120 plus
	 * pScore 30 stores and submits 150.
	 */
	public void addScore(String leaderboardId,long pScore){
		
		if(isSignedIn()){
	        	
			App.totalScore+=pScore;
			
			// The total is keyed by currentPlayer.getPlayerId(), the same key onSignInSucceeded reads
			// it back with, so each player keeps a separate total.
			App.setLong(currentPlayer.getPlayerId());
			
				GoogleApiClient api= getApiClient();
	            // Submits the running total, not pScore, so the board holds the accumulated score.
	            Games.Leaderboards.submitScore(api,leaderboardId,App.totalScore);
			
			
	            // The reload goes to scoreCallback, the same callback onSignInSucceeded uses.
	            Games.Leaderboards.loadCurrentPlayerLeaderboardScore(api,
							leaderboardId,2, 0).setResultCallback(scoreCallback);
	             				
			
		}
		
	}


	public void unlockAchievement(String achievementId){

	        if(isSignedIn()){
	        	
	        	// When signed out, the unlock is dropped, not queued.
	        	Games.Achievements.unlock(getApiClient(), achievementId);
	             
	        }
	}
	
	public void incrementAchievement(String achievementId) {
		

		if(isSignedIn()){
        	
        	// Adds one step per call. When signed out, the step is dropped.
        	Games.Achievements.increment(getApiClient(), achievementId,1);
             
        }
	}
	public String getOpponentName(TurnBasedMatch match){		
		
		String opponentId=getOpponentId(match);
		
		// Looks up the opponent's participant entry and returns its display name, or null when
		// there is no opponent.
		return opponentId!=null ? match.getParticipant(opponentId).getDisplayName():null;

	}
	// The opponent is the participant listed after the current player
	public String getOpponentId(TurnBasedMatch match) {
		// Maps the signed-in player id to this match's participant id, using GameScreen.instance's
		// client, so onCreate must have run.
		String myId = match.getParticipantId(Games.Players.getCurrentPlayerId(GameScreen.instance
				.getApiClient()));

		ArrayList<String> participantIds = match.getParticipantIds();
		// myIndex is one past the player's own entry. With ids [A, B], player A gets B. Player B
		// runs past the end and gets A, unless match.getAvailableAutoMatchSlots() is above zero.
		int myIndex = -1;
		for (int i = 0; i < participantIds.size(); i++) {
			if (participantIds.get(i).equals(myId)) {
				myIndex = i + 1;
				break;
			}
		}
		if (myIndex < participantIds.size())
			return participantIds.get(myIndex);
		// Past the end of the list, there is no opponent while match.getAvailableAutoMatchSlots() is
		// positive.
		if (match.getAvailableAutoMatchSlots() > 0)
			return null;
		return participantIds.get(0);
	}

	@Override
	public void onTurnBasedMatchRemoved(String matchId) {
		// Only shows a toast. No shared match state changes here.
		Toast.makeText(this, "A match was removed.", 2000).show();
	}

	@Override
	public void onSignInFailed() {
		// Redraws the drawer rows after a failed sign-in.
		refreshMenu();
		
	}
	
	
	
	
	  
	  /**
	   * Shared by addScore and onSignInSucceeded for leaderboard score loads. It is built with
	   * this activity.
	   */
	  ResultCallback scoreCallback=new ScoreLoadCallback(this);

		  
		  
	/**
	 * The guard keeps the saved total and the score request to once per sign-in, even if this runs
	 * again; sign-out clears it. A pending chat takes priority over a pending match.
	 */
	@Override
	public void onSignInSucceeded() {
		
		// Set first, because the guarded block below reads its player id to load the saved total.
		currentPlayer=Games.Players.getCurrentPlayer(getApiClient());
		

		refreshMenu();
		
		// Registers this activity, so onTurnBasedMatchReceived and onTurnBasedMatchRemoved are
		// called for match events.
		Games.TurnBasedMultiplayer.registerMatchUpdateListener(getApiClient(),GameScreen.this); 	    		
		
		if(!leaderboardLoaded){

			leaderboardLoaded=true;			

			// A player with no saved total starts at 0.
			App.totalScore=App.prefs.getLong(currentPlayer.getPlayerId(),0);
			
			Games.Leaderboards.loadCurrentPlayerLeaderboardScore(getApiClient(),
					getString(R.string.leaderboard_top_players), 2, 0).setResultCallback(scoreCallback);

		}
		
		if(pendingChatSender!=null){
			openPendingChatMatch();
		}else{

			// The pending match opens only when it is non-null and not the object opened last
			// time.
			TurnBasedMatch match=VsComputerFragment.getPendingMatch();

			if(match!=null && match!=currentMatch){
				currentMatch=match;

				showMatch(match,false);
			}
		}
		
	}
	    /**
	     * Receives the createMatch result that onActivityResult starts after the opponent picker.
	     */
	    ResultCallback matchCallback=new MatchUpdateCallback(this);
			
	    /**
	     * Acts only when isSignedIn() is true. Otherwise pendingChatSender is kept, so the next
	     * onSignInSucceeded call retries it.
	     */
	    void openPendingChatMatch(){

	    	if(isSignedIn()){

	    		// When the chat's match is already open, only the chat page is shown. The current
	    		// pager switches to it, or a new pager opens with true, the flag showMatch calls
	    		// softInputVisible.
	    		if(MultiplayerFragment.currentMatch!=null && MultiplayerFragment.currentMatch.getMatchId().equalsIgnoreCase(pendingChatSender)){

	    			Fragment currentFragment=getCurrentFragment();

	    			if(currentFragment  instanceof MultiplayerPagerFragment)  ((MultiplayerPagerFragment)currentFragment).showChatPage();
	    			else showFragment(MultiplayerPagerFragment.newInstance(true));

	    		}else{

	    			showProgress();

	    			// Otherwise the match is loaded by id with the progress dialog up, and
	    			// MatchLoadCallback receives the result.
	    			Games.TurnBasedMultiplayer.loadMatch(getApiClient(), pendingChatSender).setResultCallback(new MatchLoadCallback(this));

	    		}

	    		// Cleared after handling, so a later onSignInSucceeded call does not reopen it.
	    		pendingChatSender=null;
	    	}
	    }

	    void handlePushIntent(Intent intent){

	    	Bundle data=intent.getExtras();

	    	GoogleCloudMessaging.getInstance(this);

	    	if(data!=null && !data.isEmpty()){

	    		try{

	    			// Only extras whose PUSH_TYPE equals PUSH_TYPE_CHAT_MESSAGE, ignoring case,
	    			// act. A missing PUSH_TYPE throws inside the try and is only printed.
	    			if(data.get("PUSH_TYPE").toString().equalsIgnoreCase("PUSH_TYPE_CHAT_MESSAGE")){
	    				ChatMessage message = new ChatMessage(data);
	    				// The match id is saved before the open attempt, so a signed-out user gets
	    				// the chat on the next sign-in.
	    				pendingChatSender=message.getMatchId();

	    				openPendingChatMatch();

	    			}
	    		}catch(Exception ex){
	    			System.out.println("handlePushNotification "+ex.toString());
	    		}
	    	}    			
	    }
	    
	    void showMatch(TurnBasedMatch pMatch,boolean softInputVisible){
	    	
	    	if(pMatch!=null){
		  		
        		  // The shared match is set before the pager fragment is created and shown.
        		  MultiplayerFragment.currentMatch=pMatch;
        		  showFragment(MultiplayerPagerFragment.newInstance(softInputVisible));
        		  
        		 
        	  
        	}else  new DialogHelper().showAlert(this,"Match", "No match was found");
	    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Results under 10001 carry a match in the turn_based_match extra. A null or unreadable
		// one opens nothing.
		if (requestCode == 10001) {
			if (resultCode == RESULT_OK) {
				
				try{
					
					TurnBasedMatch match = intent.getParcelableExtra("turn_based_match");
					if(match!=null){

						showMatch(match,false);
					}
					
				}catch(Exception ex){
					System.out.println("parcel exception="+ex.toString());
				}
				
			}

		} else	if (requestCode == 10000) {
				// 10000 is the code NewMatchClickListener uses for the opponent picker. A canceled
				// picker does nothing.
				if(resultCode==RESULT_OK){
				
        	  TurnBasedMatchConfig newRequest=null;
        	  
        	  ArrayList<String> invitees
              = intent.getStringArrayListExtra("players");

				  int minAutoMatch = intent.getIntExtra(
				  "min_automatch_players", 0);

				  int maxAutoMatch = intent.getIntExtra(
				  "max_automatch_players", 0);
				
				  Bundle autoMatchCriteria = null;
				  // Auto-match criteria are built only when the picker asks for at least one
				  // automatic opponent. With minAutoMatch 0, the config holds only the invited
				  // players.
				  if (minAutoMatch > 0) {
					 autoMatchCriteria =  RoomConfig.createAutoMatchCriteria(
							  minAutoMatch, maxAutoMatch, 0);
				  }
					  
				  newRequest =TurnBasedMatchConfig.builder()
				  .addInvitedPlayers(invitees).setAutoMatchCriteria(autoMatchCriteria).build();

					// Progress shows before the asynchronous create, and matchCallback gets the
					// result.
					showProgress();
				  
				  
        	  
        	   Games.TurnBasedMultiplayer.createMatch(getApiClient(), newRequest).setResultCallback(matchCallback);
				}
        	  
          }
        
        

	}
	 
	/**
	 * Counts down a persisted counter that starts at adInterval. With 20, the first call stores
	 * 19, and the twentieth stores 0. When the counter is at or below 0, the count resets to
	 * adInterval only if interstitialAd.isLoaded() is true. Otherwise it keeps dropping (−1, −2…)
	 * and the check repeats on each call.
	 */
	public void showAdIfDue(){
		
		int adCount=App.prefs.getInt("AD_COUNT", App.adInterval)-1;
		
		if(adCount<=0 ){
					
			if(interstitialAd.isLoaded()){
				adCount=App.adInterval;
				interstitialAd.show();
			}
		}
		// Saved on every call, including right after a reset to adInterval.
		App.setInt("AD_COUNT", adCount);
			
	}
	
	public String getActionBarTitle(){
		return getSupportActionBar().getTitle().toString();
	}
	public void showUpdateDialog() {
		DialogHelper dialogHelper = new DialogHelper();

		// Confirm dialog built from the update title, message and button strings, with a
		// RetryClickListener bound to this activity.
		dialogHelper.showConfirm(this,
				getString(R.string.update_tille),
				getString(R.string.update_msg),
				getString(R.string.txt_update),
				getString(R.string.txt_cancel), new RetryClickListener(this));

	}
	public void setActionBarSubtitle(CharSequence pSubtitle){
	    getSupportActionBar().setSubtitle(pSubtitle);
	}

	public void setActionBarIcon(int iconRes){
		getSupportActionBar().setIcon(iconRes);
	}
	public void refreshMenu() {
		
		// Re-binds the drawer rows. menuAdapter exists only after onCreate, so sign-in callbacks
		// that call this need onCreate to have run first.
		menuAdapter.notifyDataSetChanged();

	
	}
	public void showProgress() {

		// A new dialog each time, and it cannot be canceled by the user.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// setContentView follows show(), because the dialog installs its own layout on first show
		// and would replace a view set earlier.
		progressDialog.setContentView(R.layout.progress_dialog);
		
	}
	
	public void hideProgress() {
		progressDialog.dismiss();
	}

	public void signIn(){
			beginUserInitiatedSignIn();
	}
	public Fragment getCurrentFragment(){
		// The fragment that showFragment last put in content_frame.
		return getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}
	@Override
	public void setTitle(CharSequence pTitle){
		getSupportActionBar().setTitle(pTitle);
	}

	/**
	 * Created in onCreate. The configuration, options-item and post-create hooks all forward to
	 * it.
	 */
	private ActionBarDrawerToggle drawerToggle;


	 /**
	  * The drawer is refreshed after signOut() so its entries reflect the change.
	  */
	 View.OnClickListener signOutListener=new View.OnClickListener() {
		  @Override
		  public void onClick(View v) {
			  if(isSignedIn()){
				  signOut();
				  menuAdapter.notifyDataSetChanged();
			  }
			  

		  }
		};
		    
		    View.OnClickListener shareListener=new View.OnClickListener() {
				  @Override
				  public void onClick(View v) {

						String link = getString(R.string.link_android_app);

						String title = getString(R.string.app_name) + " Game";

						// The text is share_text plus the Android link, then one line for each iOS
						// URL resource, each with txt_ios_app_id appended.
						String message = getString(R.string.share_text) + " " + link;

						String msg2 = getString(R.string.link_ios_app_url_web)
								+ getString(R.string.txt_ios_app_id);

						message = message + "\n" + msg2;

						String msg3 = getString(R.string.link_ios_app_url_itunes)
								+ getString(R.string.txt_ios_app_id);
						message = message + "\n" + msg3;

						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.setType("text/plain");
						shareIntent
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
						shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
						shareIntent.putExtra(Intent.EXTRA_TEXT, message);

						startActivity(Intent.createChooser(shareIntent, "Share"));

				  }
				};

				  View.OnClickListener singlePlayerListener=new View.OnClickListener() {
					  @Override
					  public void onClick(View v) {
						  
						  // The drawer closes before the fragment swap.
						  drawerLayout.closeDrawer(drawerList);
						  showFragment(new SinglePlayerFragment());
						  
						  							  

					  }
				  };

					View.OnClickListener vsComputerListener=new View.OnClickListener() {
						  @Override
						  public void onClick(View v) {
							  
							  drawerLayout.closeDrawer(drawerList);
							  showFragment(new VsComputerFragment());
													  

						  }
					  };
					  View.OnClickListener leaderboardsListener= new LeaderboardClickListener(this);

						View.OnClickListener achievementsListener=new AchievementsClickListener(this);

						View.OnClickListener moreAppsListener=new MoreAppsClickListener(this);
						View.OnClickListener rateListener=new RateAppClickListener(this);
						View.OnClickListener settingsListener=new SettingsClickListener(this);
						View.OnClickListener newMatchListener=new NewMatchClickListener(this);
						View.OnClickListener existingMatchListener=new SignInClickListener(this);
						
						View.OnClickListener multiplayerListener=new View.OnClickListener() {
							  @Override
							  public void onClick(View v) {
								  
								  drawerLayout.closeDrawer(drawerList);
								  showFragment(new MultiplayerFragment());
								  

							  }
						  };
	void showFragment(Fragment pFragment){
       // replace removes whatever is in content_frame, and commit schedules the transaction
       // instead of running it at once.
       getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, pFragment).commit();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggle
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_game);
		// Any older GameScreen is finished, so instance refers only to the newest one.
		if(instance!=null)instance.finish();
		instance=this;

		imageManager=ImageManager.create(this);
		typeface=Typeface.createFromAsset(getAssets(), "adb.otf");


		// The interstitial starts loading here, so showAdIfDue can later find it loaded.
		interstitialAd=new InterstitialAd(this);

		interstitialAd.setAdUnitId(getResources().getString(R.string.adUnitId));
		interstitialAd.loadAd(AdUtils.createAdRequest(this));
		interstitialAd.setAdListener(new AdLoadListener(this));


		menuEntries=new ArrayList();
            	
            	
     	// Field initializers have already run, so the listener fields used below are built. The
     	// add order is the drawer order.
     	menuEntries.add(new MenuEntry(getString(R.string.vsComputer),R.drawable.ic_menu_cc_am,false,vsComputerListener));
     	menuEntries.add(new MenuEntry(getString(R.string.singlePlayer),R.drawable.games_controller,false,singlePlayerListener));
     	menuEntries.add(new MenuEntry(getString(R.string.multiPlayer),R.drawable.games_matches,false,false,new MatchClickListener(this)));
     	
     	menuEntries.add(new MenuEntry(getString(R.string.multiplayer_new_match),R.drawable.transparent_background,false,false,newMatchListener));
    	menuEntries.add(new MenuEntry(getString(R.string.multiplayer_existing_match),R.drawable.transparent_background,false,existingMatchListener));
    	
    	 menuEntries.add(new MenuEntry(getString(R.string.leaderboards),R.drawable.games_leaderboards,false,leaderboardsListener));
	        menuEntries.add(new MenuEntry(getString(R.string.achievements),R.drawable.games_achievements,false,achievementsListener));
	    	menuEntries.add(new MenuEntry(getString(R.string.sign_out),R.drawable.btn_google_white_normal,false,new SignOutClickListener(this)));
	    	menuEntries.add(new MenuEntry(getString(R.string.txt_settings), R.drawable.ic_action_settings, false,settingsListener));
		
	    	 menuEntries.add(new MenuEntry(getString(R.string.action_share), R.drawable.ic_action_share, false, shareListener));
			    menuEntries.add(new MenuEntry(getString(R.string.action_rate),R.drawable.ic_action_good,false,rateListener));
			    menuEntries.add(new MenuEntry(getString(R.string.action_more_apps),R.drawable.store,false,moreAppsListener));
			    
		menuAdapter=new DrawerAdapter(
				getApplicationContext(),menuEntries);
    	
		drawerLayout= (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList= (ListView) findViewById(R.id.left_drawer);

        // Set the drawerLayout shadow
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow,Gravity.START);
     
        drawerList.setAdapter(menuAdapter);
       
        
        // Set the drawerLayout list's click listener
        drawerList.setOnItemClickListener(new MenuItemClickListener(this));
        
        
		 // enable ActionBar app icon to behave as action drawerList toggle
		 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		  getSupportActionBar().setHomeButtonEnabled(true);
		  getSupportActionBar().setDisplayShowHomeEnabled(true);

        
		drawerToggle = new DrawerToggleListener(this,
	                this,
	                drawerLayout,
	                R.string.app_name,
	                R.string.app_name);
        // Registered as the drawer listener so the toggle follows the drawer's open and close.
        drawerLayout.setDrawerListener(drawerToggle);
        // Only on first creation. After a recreation, the fragment manager restores the previous
        // fragment in content_frame.
        if (savedInstanceState == null) {
			showFragment(new VsComputerFragment());
        }
        
        // A launch from a chat push is handled here, and onNewIntent handles later intents when
        // this activity is reused.
        handlePushIntent(getIntent());
        
        
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		handlePushIntent(intent);
		
		
	}
    

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
	    
		return super.onPrepareOptionsMenu(menu);
	}

	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
		         // The toggle consumes the home button to open or close the drawer.
		         if (drawerToggle.onOptionsItemSelected(item)) {
		          return true;
		        }

		        return super.onOptionsItemSelected(item);
		    }
	 @Override
	    protected void onPostCreate(Bundle savedInstanceState) {
	        super.onPostCreate(savedInstanceState);
	        // Sync the drawerToggle when the drawerLayout state changes
	        drawerToggle.syncState();
	    }

  
	
	
}
