/*
 * Reloads the screen's interstitial ad with a fresh request each time an ad is closed, so another
 * one is ready.
 */
package screens;

import app.util.AdUtils;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    final GameScreen screen;

    AdLoadListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.screen.interstitialAd.loadAd(AdUtils.createAdRequest(this.screen));
    }
}
