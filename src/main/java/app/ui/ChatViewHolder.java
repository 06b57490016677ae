package app.ui;

import android.widget.TextView;

/**
 * Caches the row's two TextViews in the view tag so recycled rows skip findViewById.
 */
class ChatViewHolder {

	//This is present in both me & he states
	TextView messageText;
	TextView timeText;

}
