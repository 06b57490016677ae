/*
 * Chat pane for the multiplayer match held in MultiplayerFragment.currentMatch. onCreateView wires
 * the input, the send button and the message list, and the lifecycle methods keep that match's
 * stored messages shown. While the pane is resumed or visible, it puts the match id in
 * GcmIntentService.currentMatchId, and it clears the id again when paused or hidden. onResume
 * registers two local broadcast receivers built around this fragment and onPause removes them, so
 * the pair must stay balanced. The methods that touch views need onCreateView to have run, and the
 * lifecycle ones need a current match.
 */
package screens;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import app.ui.ChatAdapter;
import in.webpuzzle.checkers.R;
import push.chat.GcmIntentService;

public class ChatFragment extends Fragment {

	EditText messageInput;
	View sendButton;
	ListView chatList;
	
	ChatAdapter chatAdapter;

	
	/**
	 * Empty public constructor, which the fragment framework uses when it recreates the fragment.
	 */
	public ChatFragment(){

	}

	/**
	 * Both receivers are created once with the fragment and registered again on each resume.
	 */
	private BroadcastReceiver messageReceiver=new ChatReceiver(this);
	
	private  BroadcastReceiver notificationReceiver=new ChatRefreshReceiver(this);
	
	
	 View.OnClickListener sendClickListener=new SendMessageClickListener(this); 
	 
	 /**
	  * new Handler() binds to the calling thread's Looper, so call this from the UI thread.
	  * ResetRunnable runs 500 ms later.
	  */
	 final void scrollToBottomDelayed(){
		 
		 Handler handler=new Handler();
		 handler.postDelayed(new ResetRunnable(this),500);
		 
	 }

	 void scrollToBottom(){
		 
		 // Posting to the list queues the runnable on the UI thread behind work already pending
		 // there.
		 chatList.post(new ScrollToBottomRunnable(this));
		
		 
	 }
	 
	 void refreshChatState(){
		
		 // Messages load only when ChatAdapter.hasPendingIds() is true. Otherwise the disable
		 // message and the list are left as they are.
		 if(ChatAdapter.hasPendingIds()){
			 getView().findViewById(R.id.chatDisableMsg).setVisibility(View.GONE);
		
			 String matchId=MultiplayerFragment.currentMatch.getMatchId();
		 // Replaces the adapter's items with every stored message for the current match id.
		 chatAdapter.setItems(App.instance.dataManager.getMessagesForMatch(matchId));
		
		 }
			}

	 void updateSendButton(){
		 // Whitespace-only input counts as empty. "  " trims to length 0 and disables the button.
		 if(messageInput.getText().toString().trim().length()<=0){
			 
			 sendButton.setEnabled(false);
		 }else sendButton.setEnabled(true);
	 }
	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
		   
		View view= inflater.inflate(R.layout.chat_fragment, container, false);
		

		sendButton=view.findViewById(R.id.sendBtn);
			
		sendButton.setOnClickListener(sendClickListener);
		// Starts disabled, which matches what updateSendButton gives for the empty input.
		sendButton.setEnabled(false);
		
		messageInput=(EditText)view.findViewById(R.id.editText);
		messageInput.setOnClickListener(new SubmitClickListener(this));
		messageInput.addTextChangedListener(new MessageTextWatcher(this));		
		
		chatList=(ListView)view.findViewById(R.id.listView);

		chatAdapter=new ChatAdapter(getActivity());
		chatList.setAdapter(chatAdapter);
		
		return view;
	}
	
	boolean isNearBottom(){				
		// Near means within 2 rows of the item count. With 20 items, a last visible position of 19
		// or 18 gives true, and 17 gives 3, which is false.
		return Math.abs(chatAdapter.getCount()-chatList.getLastVisiblePosition())<3;
	}
    
	@Override
	public void setUserVisibleHint(boolean visible){
		super.setUserVisibleHint(visible);
		
	if(visible){
			
			
		// Showing the pane reloads the messages and claims push handling for this match. Hiding it
		// releases the claim.
		refreshChatState();
		
		GcmIntentService.currentMatchId=MultiplayerFragment.currentMatch.getMatchId();			
		}else{
			
			GcmIntentService.currentMatchId=null;
		}
		
		
	}

	@Override
	public void onResume(){
		super.onResume();
		
		refreshChatState();
		
		// Scrolls after the refresh so the list ends on the newest loaded message.
		scrollToBottom();
		
		  // The action filter is the match id itself, so this receiver gets only broadcasts for
		  // that match. Both receivers must be unregistered in onPause().
		  LocalBroadcastManager.getInstance(getActivity()).registerReceiver(messageReceiver,
			      new IntentFilter(MultiplayerFragment.currentMatch.getMatchId()));
		  
		  LocalBroadcastManager.getInstance(getActivity()).registerReceiver(notificationReceiver,
			      new IntentFilter("MESSAGE_NOTIFICATION"));
		  
		GcmIntentService.currentMatchId=MultiplayerFragment.currentMatch.getMatchId();			
	
	}
	
	   
	/**
	 * Undoes what onResume() set up, before the fragment pauses.
	 */
	@Override
	public void onPause(){
		
		// Released before the receivers are removed, so pushes for this match are no longer
		// claimed by a paused pane.
		GcmIntentService.currentMatchId=null;

		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(messageReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(notificationReceiver);
		
		  super.onPause();
	}
	
	
}
