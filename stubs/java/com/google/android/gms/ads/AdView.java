// Stand-in for Google Mobile Ads: a banner view. There is no network; a load always succeeds and
// the banner shows a grey placeholder with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.ads.internal.client.AdClickListener;

public class AdView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdSize size = new AdSize(320, 50);
    private AdListener listener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
        requestLayout();
    }

    // Every unit serves the same placeholder, so the id is not kept.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads (serves the placeholder) and tells the listener at once. */
    public void loadAd(AdRequest request) {
        loaded = true;
        invalidate();
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** Destroys the ad: nothing is shown and no more events are sent. */
    public void destroy() {
        loaded = false;
        listener = null;
        invalidate();
    }

    // Nothing runs in the background, so pause and resume have nothing to stop or restart.
    public void pause() {
    }

    public void resume() {
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A click on a loaded banner reports the click and that the user left the app. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (loaded && listener != null) {
            if (listener instanceof AdClickListener) {
                ((AdClickListener) listener).onAdClicked();
            }
            listener.onAdLeftApplication();
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (size.getWidth() * dp), widthSpec),
                resolveSize((int) (size.getHeight() * dp), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!loaded) {
            return;
        }
        canvas.drawColor(Color.LTGRAY);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 2f);
        canvas.drawText("Ad", getWidth() / 2f, getHeight() * 0.7f, paint);
    }
}
