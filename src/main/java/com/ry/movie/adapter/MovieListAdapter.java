/*
 * Binds each Movie in the list to a row: the poster goes through the image loader, and the title,
 * genres, runtime, country and year are set as text.
 */
package com.ry.movie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ry.movie.R;
import com.ry.movie.entity.Movie;
import com.ry.movie.util.CommonAdapter;
import com.ry.movie.util.ViewHolder;

import java.util.List;

public class MovieListAdapter extends CommonAdapter {

	public MovieListAdapter(List list, Context context, int layoutId) {
		super(list, context, layoutId);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Movie m = (Movie) list.get(position);
		String tilte = m.getTitle();
		String poster = m.getPoster();
		viewHolder = ViewHolder.getViewHolder(context, view, parent, layoutId,
				position);

		// No DisplayImageOptions are passed, so the loader's configured default options govern
		// caching and placeholders here, unlike in GridViewAdapter.
		ImageLoader.getInstance().displayImage(poster,
				(ImageView) viewHolder.get(R.id.iv_movie_image));
		viewHolder.setTextView(R.id.title, tilte);
		viewHolder.setTextView(R.id.tv_type_value, m.getGenres());
		viewHolder.setTextView(R.id.tv_shichang, m.getRuntime());
		viewHolder.setTextView(R.id.tv_diqu, m.getCountry());
		viewHolder.setTextView(R.id.tv_time_value, m.getYear());
		return viewHolder.getView();
	}

}
