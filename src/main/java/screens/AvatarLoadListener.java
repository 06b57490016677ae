/*
 * Receives the result of an image load started for a MultiplayerFragment and, when a drawable
 * arrives, shows it as the action bar icon of the shared GameScreen instance.
 */
package screens;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.common.images.ImageManager;

class AvatarLoadListener implements ImageManager.OnImageLoadedListener {
    final MultiplayerFragment screen;
    AvatarLoadListener(MultiplayerFragment screen) {
        this.screen = screen;
    }
    @Override
    public void onImageLoaded(Uri uri, Drawable drawable, boolean flag) {
        if (drawable != null) {
            GameScreen.instance.setActionBarIcon(drawable);
        }
    }
}
