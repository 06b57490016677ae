// Stand-in for the Play services image loader: reads the image through the ContentResolver.
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

public final class ImageManager {
	private final Context context;

	private ImageManager(Context context) {
		this.context = context;
	}

	public static ImageManager create(Context context) {
		return new ImageManager(context.getApplicationContext());
	}

	/** Hands the drawable, or null if it can't be read, to the listener on the main looper. */
	public void loadImage(OnImageLoadedListener listener, Uri uri) {
		Drawable drawable = null;
		if (uri != null) {
			try (InputStream in = context.getContentResolver().openInputStream(uri)) {
				drawable = Drawable.createFromStream(in, uri.toString());
			} catch (Exception e) {
				// unreadable: the listener gets null
			}
		}
		Drawable loaded = drawable;
		new Handler(Looper.getMainLooper()).post(() -> listener.onImageLoaded(uri, loaded, loaded != null));
	}

	public interface OnImageLoadedListener {
		void onImageLoaded(Uri uri, Drawable drawable, boolean loaded);
	}
}
