/*
 * Shows one screening per row from a list of maps; shuaXin swaps in another list, which is how the
 * cinema detail screen changes the rows when a different movie is picked.
 */
package com.ry.movie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ry.movie.R;
import com.ry.movie.util.CommonAdapter;
import com.ry.movie.util.ViewHolder;

import java.util.List;
import java.util.Map;

public class HallAdapter extends CommonAdapter {

	public HallAdapter(List list, Context context, int layoutId) {
		super(list, context, layoutId);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Map map = (Map) list.get(position);
		viewHolder = ViewHolder.getViewHolder(context, convertView, parent,
				layoutId, position);
		// Each map needs the keys time, hall, language, type and price; a missing key makes get
		// return null, and toString then throws.
		viewHolder.setTextView(R.id.tv_start_time, map.get("time").toString());
		viewHolder.setTextView(R.id.tv_hall, map.get("hall").toString());
		viewHolder.setTextView(R.id.tv_language, map.get("language").toString());
		viewHolder.setTextView(R.id.tv_type, map.get("type").toString());
		viewHolder.setTextView(R.id.tv_price, map.get("price").toString());
		return viewHolder.getView();
	}

	@Override
	public void shuaXin(List list) {
		// Keeps the given list reference rather than copying it, and notifyDataSetChanged makes
		// the list view redraw from the new data.
		this.list = list;
		notifyDataSetChanged();
	}

}
