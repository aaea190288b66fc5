/*
 * Lists nearby cinemas with name, address and distance, and lets the route view of each row open a
 * dialog with that cinema's traffic route text.
 */
package com.ry.movie.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.ry.movie.R;
import com.ry.movie.entity.Cinema;
import com.ry.movie.util.CommonAdapter;
import com.ry.movie.util.ViewHolder;

import java.util.List;

public class NearCinemaAdapter extends CommonAdapter {

	public NearCinemaAdapter(List list, Context context, int layoutId) {
		super(list, context, layoutId);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder = ViewHolder.getViewHolder(context, convertView, parent,
				layoutId, position);
		Cinema c = (Cinema) list.get(position);
		final String juli = c.getDistance();
		final String luxian = c.getTrafficRoutes();
		viewHolder.setTextView(R.id.tv_near_canemaName, c.getCinemaName());
		viewHolder.setTextView(R.id.tv_near_address, c.getAddress());
		// The distance string is shown as is with a meter unit appended, so "850" appears as
		// "850米".
		viewHolder.setTextView(R.id.tv_juli, juli + "米");
		View view_luxian = viewHolder.get(R.id.tv_luxian);
		// A new listener is set on every getView call and replaces the one from any earlier call
		// on the same view, so the dialog shows the route of the row's current cinema.
		view_luxian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				String newLuxian=luxian;
				// Null and empty routes both fall back to the fixed not-found message; the empty
				// check calls equals on the literal, so a null route does not throw.
				if ("".equals(luxian)||luxian==null) {
					newLuxian="未找到合适的路线";
				}
				new AlertDialog.Builder(context).setTitle("·路线")
						.setMessage(newLuxian)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).show();
			}
		});
		return viewHolder.getView();
	}

}
