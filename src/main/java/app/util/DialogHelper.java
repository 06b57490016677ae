/*
 * Stateless wrappers that chain AlertDialog.Builder calls and show the dialog at once; each call
 * makes a new builder, so callers such as VsComputerFragment create a helper per use.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds and shows simple alert dialogs.
 */
public class DialogHelper {

	/**
	 * The OK button gets a null listener, so a click only dismisses the dialog.
	 */
	public void showAlert(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	// The negative button only closes the dialog.
	public void showConfirm(Context context, String title, String message, String positive,
			String negative, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(positive, listener).setNegativeButton(negative, null).show();
	}

	/**
	 * Unlike showConfirm, both buttons take a listener; passing null for either makes that button
	 * only dismiss.
	 */
	public void showChoice(Context context, String title, String message, String yes, String no,
			DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(yes, yesListener).setNegativeButton(no, noListener).show();
	}
}
