// Stand-in for Google Mobile Ads: a banner view. There is no network; a load always succeeds and
// the banner shows a grey placeholder with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private e_2 size = new e_2(320, 50);
    private a_2 listener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(e_2 size) {
        this.size = size;
        requestLayout();
    }

    // Every unit serves the same placeholder, so the id is not kept.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    /** Loads (serves the placeholder) and tells the listener at once. */
    public void a(b_2 request) {
        loaded = true;
        invalidate();
        if (listener != null) {
            listener.a();
        }
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    /** Destroys the ad: nothing is shown and no more events are sent. */
    public void a() {
        loaded = false;
        listener = null;
        invalidate();
    }

    public void destroy() {
        a();
    }

    // Nothing runs in the background, so pause and resume have nothing to stop or restart.
    public void b() {
    }

    public void c() {
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A click on a loaded banner reports the click and that the user left the app. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (loaded && listener != null) {
            if (listener instanceof com.google.android.gms.ads.internal.client.a_2) {
                ((com.google.android.gms.ads.internal.client.a_2) listener).e();
            }
            listener.d();
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (size.b() * dp), widthSpec),
                resolveSize((int) (size.a() * dp), heightSpec));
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
