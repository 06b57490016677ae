package screens;

import app.util.AdUtils;

class AdLoadListener extends com.google.android.gms.ads.a_2 {
    final GameScreen screen;

    AdLoadListener(GameScreen screen) {
        this.screen = screen;
    }

    /**
     * Requests a fresh interstitial each time this callback runs.
     */
    @Override
    public void c() {
        super.c();
        this.screen.interstitialAd.a(AdUtils.createAdRequest(this.screen));
    }
}
