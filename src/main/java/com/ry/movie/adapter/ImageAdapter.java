/*
 * Feeds a Gallery with one image per address string: each cell is an ImageView, 200 by 280 and
 * cropped to fill, reused when the Gallery hands one back, and the shared ImageLoader fetches and
 * sets its picture.
 */
package com.ry.movie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ry.movie.util.CommonAdapter;

import java.util.List;

/**
 * 影院详情的海报画廊: one poster per address, each row a plain ImageView (no layout).
 */
public class ImageAdapter extends CommonAdapter {

	public ImageAdapter(Context context, List<String> images) {
		// Layout id 0 is never inflated, because getView builds its ImageView in code.
		super(images, context, 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell keeps the size and scale type it got on creation, so only the image
		// address changes per position.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setLayoutParams(new Gallery.LayoutParams(200, 280));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		ImageLoader.getInstance().displayImage((String) list.get(position), imageView);
		return imageView;
	}
}
