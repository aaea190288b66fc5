/*
 * Fades in an image with a 500 ms FadeInBitmapDisplayer animation the first time its URI finishes
 * loading. Later loads of the same URI appear without the fade.
 */
package com.ry.movie.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

	private DisplayImageOptions options;
	private Context mContext;
	/**
	 * Static, so it is shared by every instance and kept while the class is loaded; it grows by
	 * one entry per distinct URI that is faded.
	 */
	private static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

	public AnimateFirstDisplayListener(DisplayImageOptions options , Context mContext) {
		this.options = options;
		this.mContext = mContext;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A null bitmap does nothing and does not mark the URI as shown.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedImages.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}

}
