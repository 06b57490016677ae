/*
 * Backs a chat ListView with ChatMessage items, inflating a right-side bubble for the local
 * player's messages and a left-side bubble for everyone else's. A static list of recipient
 * registration ids, filled by filterPendingIds with the local id removed, is shared by all
 * instances. getView passes that list to ChatPushSender for each message still in state 0, and
 * uses its size to decide whether to prefix sender names.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.webpuzzle.checkers.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

import push.chat.ChatMessage;
import push.chat.ChatPushSender;
import push.chat.GcmRegistrar;
import screens.GameScreen;
import app.util.AdUtils;

public class ChatAdapter extends BaseAdapter {

	private ArrayList items = new ArrayList();
	private Context context;
	SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mmaa");
	SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MMM d, hh:mmaa");
	
	//Receiver Ids of Chat messages
	static JSONArray pendingIds = new JSONArray();
	//Whether our own id was in the received list
	private static boolean selfFound = false;

	public ChatAdapter(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * Rebuilds pendingIds from scratch, comparing ignoring case: ids [A, mine, B] give pendingIds
	 * [A, B] and selfFound true. With no local registration id both stay empty and false, and a
	 * parse error keeps whatever was copied so far.
	 */
	public static void filterPendingIds(JSONArray ids) {
		//My GCM ID
		String gcmId = GcmRegistrar.instance.getRegId();
		pendingIds = new JSONArray();
		selfFound = false;
		if (gcmId != null) {
			try {
				int len = ids.length();
				for (int i=0; i<len; i++) {
					String regId = ids.getString(i);
					if (regId.equalsIgnoreCase(gcmId))
						selfFound = true;
					else
						pendingIds.put(regId);
				}
			} catch(Exception e) {
			}
		}
	}
	
	public static boolean hasPendingIds() {
		
		if(pendingIds != null) {
			// True only when at least one other id remains and the local id was in the last
			// filtered list.
			if(pendingIds.length() >= 1) {
				return selfFound;
			}
		}
		
		return false;
	}

	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	public void addItem(ChatMessage message) {
		this.items.add(message);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		
		ChatMessage chat = (ChatMessage) getItem(position);
		
		//me
		if (GameScreen.instance.currentPlayer.getPlayerId().endsWith(chat.getPlayerId()))
			return 0;
		//he
		else
			return 1;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		
		int listViewType = getItemViewType(position);
		
		ChatViewHolder holder;
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			holder = new ChatViewHolder();

			//me
			if (listViewType == 0) {
				v = inflater.inflate(R.layout.right_bubble_normal, parent, false);
			}
			//he
			else {
				v = inflater.inflate(R.layout.left_bubble_normal, parent, false);
			}

			holder.messageText = (TextView) v.findViewById(R.id.messageText);
			holder.timeText = (TextView) v.findViewById(R.id.timeText);
			
			v.setTag(holder);
		}
		else {
			holder = (ChatViewHolder) v.getTag();
		}

		ChatMessage chat = (ChatMessage) getItem(position);

		//Setting message
		String text = chat.getMessage();
		holder.messageText.setText(text);

		//Setting Time
		String time = null;
		// State 0 shows Sending... and sends the push with the current pendingIds each time this
		// row is bound.
		if (chat.getState() == 0) {
			time = "Sending...";
			
			ChatPushSender.sendChatPush(chat, pendingIds);
		}
		else {
			long startOfDay = AdUtils.startOfDay(System.currentTimeMillis());
			// Messages created after today's start show only the time, such as 03:15PM; older ones
			// add the date, such as Jan 5, 03:15PM.
			if (chat.getCreatedAt() - startOfDay > 0 )
				time = timeFormat.format(new Date(chat.getCreatedAt()));
			else
				time = dateTimeFormat.format(new Date(chat.getCreatedAt()));
			
			// Others' messages get the sender's name only when more than one recipient id remains.
			if (listViewType == 1 && pendingIds.length() > 1)
				time = chat.getPlayerName()+" "+time;
		}
		holder.timeText.setText(time);

		return v;
	}
}
