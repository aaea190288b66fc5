/*
 * Binds each Cinema in the inherited list to a row, writing its name and address into the layout's
 * two text views; the row comes from ViewHolder.getViewHolder with the layout id given to the
 * constructor.
 */
package com.ry.movie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ry.movie.R;
import com.ry.movie.entity.Cinema;
import com.ry.movie.util.CommonAdapter;
import com.ry.movie.util.ViewHolder;

import java.util.List;

public class CinemaAdapter extends CommonAdapter {

	public CinemaAdapter(List list, Context context, int layoutId) {
		super(list, context, layoutId);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		viewHolder = ViewHolder.getViewHolder(context, view, parent, layoutId,
				position);
		// Items must be Cinema objects, or this cast throws ClassCastException.
		Cinema c = (Cinema) list.get(position);
		String name = c.getCinemaName();
		String address = c.getAddress();
		viewHolder.setTextView(R.id.tv_name, name);
		viewHolder.setTextView(R.id.tv_address, address);
		return viewHolder.getView();
	}

}
