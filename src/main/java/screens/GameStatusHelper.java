/*
 * Turns a Games status code into an outcome for the user. handleStatus returns true only for
 * STATUS_OK; for any other code it shows an alert whose message is chosen by the code, then
 * returns false.
 */
package screens;

import android.app.Activity;

import com.google.android.gms.games.GamesStatusCodes;

import in.webpuzzle.checkers.R;
import app.util.DialogHelper;

public class GameStatusHelper {
    /**
     * Callers go on only when this returns true; by the time false comes back, exactly one Error
     * alert has been shown, whether or not the code is known.
     */
    public static boolean handleStatus(Activity activity, int statusCode) {
        switch (statusCode) {
            case GamesStatusCodes.STATUS_OK:
                return true;

            case GamesStatusCodes.STATUS_INTERNAL_ERROR:
                showError(activity, R.string.internal_error);
                break;
            case GamesStatusCodes.STATUS_NETWORK_ERROR_OPERATION_FAILED:
                showError(activity, R.string.network_error_operation_failed);
                break;
            case GamesStatusCodes.STATUS_CLIENT_RECONNECT_REQUIRED:
                showError(activity, R.string.client_reconnect_required);
                break;
            case GamesStatusCodes.STATUS_MULTIPLAYER_ERROR_NOT_TRUSTED_TESTER:
                showError(activity, R.string.status_multiplayer_error_not_trusted_tester);
                break;
            // default sits among the cases but matches only codes that no case names, so its
            // position changes nothing; it shows the generic unexpected-status text.
            default:
                showError(activity, R.string.unexpected_status);
                break;
            case GamesStatusCodes.STATUS_MATCH_ERROR_INACTIVE_MATCH:
                showError(activity, R.string.match_error_inactive_match);
                break;
            case GamesStatusCodes.STATUS_MATCH_ERROR_LOCALLY_MODIFIED:
                showError(activity, R.string.match_error_locally_modified);
                break;
            case GamesStatusCodes.STATUS_MATCH_ERROR_ALREADY_REMATCHED:
                showError(activity, R.string.match_error_already_rematched);
                break;
        }

        return false;
    }

    /**
     * rid is a string resource id; the title is always the literal Error, and each call makes a
     * new DialogHelper.
     */
    public static void showError(Activity activity, int rid) {
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.showAlert(activity, "Error", activity.getString(rid));
    }
}
