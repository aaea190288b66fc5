/*
 * Fills one grid cell per TodayMovie with its name and a poster fetched by the Universal Image
 * Loader singleton, showing the cell's progress bar only while that fetch runs. The display
 * options below are shared by every cell, so all posters follow the same caching, placeholder and
 * decoding rules.
 */
package com.ry.movie.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ry.movie.R;
import com.ry.movie.entity.TodayMovie;
import com.ry.movie.util.CommonAdapter;
import com.ry.movie.util.ViewHolder;

import java.util.List;

public class GridViewAdapter extends CommonAdapter {
	/**
	 * Posters are cached in memory and on disc, and file_image is shown while loading, for an
	 * empty URI and on failure; decoding uses an integer sample size and ARGB_4444, at 2 bytes per
	 * pixel instead of the 4 of ARGB_8888.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory().cacheOnDisc().showStubImage(R.drawable.file_image)
			.showImageForEmptyUri(R.drawable.file_image)
			.showImageOnFail(R.drawable.file_image)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.bitmapConfig(Bitmap.Config.ARGB_4444)
			.build();

	public GridViewAdapter(List list, Context context, int layoutId) {
		super(list, context, layoutId);

	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		TodayMovie m = (TodayMovie) list.get(position);
		String tilte = m.getMovieName();
		String poster = m.getPic_url();
		viewHolder = ViewHolder.getViewHolder(context, view, parent, layoutId,
				position);

		// Held in a final local so the loader callbacks, which can run after getView returns, hide
		// this cell's spinner rather than reading the shared viewHolder field.
		final ProgressBar spinner = (ProgressBar) viewHolder
				.get(R.id.loading);

		ImageLoader.getInstance().displayImage(poster,
				(ImageView) viewHolder.get(R.id.iv_poster), options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						spinner.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						spinner.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						spinner.setVisibility(View.GONE);
					}

				});
		viewHolder.setTextView(R.id.movie_name, tilte);
		return viewHolder.getView();
	}

}
