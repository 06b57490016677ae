/*
 * Settings activity that shows a banner ad, restores and saves a mode choice from a spinner, and
 * offers share, rate, more-apps and Up actions in the action bar. The mode position is kept in
 * App.prefs under SELECTED_MODE, so App.onCreate must have run first. The banner follows the
 * activity through onPause, onResume and onDestroy.
 */
package screens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import app.util.AdUtils;
import in.webpuzzle.checkers.R;

public class SettingScreen extends ActionBarActivity implements AdapterView.OnItemSelectedListener {

	private Spinner modeSpinner;
	private AdView adView;
	

	private void openRateApp() {
		Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			// If no store app is present, startActivity throws and the catch turns that into a
			// toast.
			startActivity(goToMarket);
		} catch (Exception e) {
			Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG)
					.show();
		}

	}

	private void openMoreApps() {
		Uri uri = Uri.parse(getString(R.string.pub_name));
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (Exception e) {
			Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG)
					.show();
		}

	}

	public void shareApp() {
		// The Android link is built from the package name. Each iOS line appends txt_ios_app_id to
		// a URL resource.
		String link = ("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());

		String appName = getString(R.string.app_name);

		String title = appName + " Game";
		String message = getString(R.string.share_text) + " " + link;

		String msg2 = getString(R.string.link_ios_app_url_web)
				+ getString(R.string.txt_ios_app_id);

		message = message + "\n" + msg2;

		String msg3 = getString(R.string.link_ios_app_url_itunes)
				+ getString(R.string.txt_ios_app_id);
		message = message + "\n" + msg3;

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
		shareIntent.putExtra(Intent.EXTRA_TEXT, message);

		startActivity(Intent.createChooser(shareIntent, "Share"));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		adView = (AdView) this.findViewById(R.id.adView);
		// adView is set here, before the pause, resume and destroy hooks use it.
		adView.loadAd(AdUtils.createAdRequest(this));

		// Defaults to 0, the first spinner item, when no mode has been saved.
		int pos = App.prefs.getInt("SELECTED_MODE", 0);

		modeSpinner = (Spinner) findViewById(R.id.spinner);
		modeSpinner.setSelection(pos);
		// Attached after the saved position is set. From then on, onItemSelected stores each
		// choice.
		modeSpinner.setOnItemSelectedListener(this);

		// Show the Up button in the action bar.
		getSupportActionBar().setTitle(getString(R.string.txt_settings));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.setting_menu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// The ad is destroyed before the activity's own teardown.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {

		SharedPreferences.Editor editor = App.prefs.edit();

		// Only the position is stored and the row id is ignored, so reordering the spinner's items
		// changes what a saved number means.
		editor.putInt("SELECTED_MODE", position);

		editor.commit();

	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_share:
			shareApp();
			break;

		case R.id.action_rate:
			openRateApp();
			break;
		case R.id.action_more_apps:
			openMoreApps();
			break;

			case android.R.id.home:
				// Up button: return to GameScreen
				Intent upIntent = new Intent(this, GameScreen.class);
				// When Up would leave the app's task, a new task is built from GameScreen and its
				// parent stack, and this activity finishes. Otherwise it navigates back to the
				// existing GameScreen.
				if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
					TaskStackBuilder.create(this)
							.addNextIntentWithParentStack(upIntent)
							.startActivities();
					finish();
				} else {
					NavUtils.navigateUpTo(this, upIntent);
				}

				return true;
			default:
				// Items not handled here go to the superclass.
				return super.onOptionsItemSelected(item);
		}
	    // Share, rate and more-apps break out of the switch and end here, marking the item
	    // handled.
	    return true;
	}

	@Override
	protected void onPause() {
		// The ad pauses before the activity does, and onResume resumes it after super.
		adView.pause();
		super.onPause();
	}

	
	
	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}

	
	
}
