/*
 * Opens the system share chooser, titled Share, with a plain-text message built from string
 * resources: the share text with this app's Play Store link, then two lines that each join a link
 * resource with txt_ios_app_id.
 */
package screens;

import android.content.Intent;
import android.view.View;

import in.webpuzzle.checkers.R;

class ShareClickListener implements View.OnClickListener {
    final GameScreen screen;

    ShareClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // The package name from the application context makes the link point at whichever package
        // is installed.
        String marketUrl = "https://play.google.com/store/apps/details?id=" + screen.getApplicationContext().getPackageName();

        String shareTitle = screen.getString(R.string.app_name) + " Game";
        String shareBody = screen.getString(R.string.share_text) + " " + marketUrl;
        shareBody += "\n" + screen.getString(R.string.link_ios_app_url_web) + screen.getString(R.string.txt_ios_app_id);
        shareBody += "\n" + screen.getString(R.string.link_ios_app_url_itunes) + screen.getString(R.string.txt_ios_app_id);

        // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET clears the launched activity from the task the next
        // time the task is reset.
        int intentFlags = Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(intentFlags);
        intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);

        String shareTitle2 = "Share";
        Intent shareIntent = Intent.createChooser(intent, shareTitle2);
        screen.startActivity(shareIntent);
    }
}
