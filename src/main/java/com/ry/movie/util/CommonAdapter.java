/*
 * Base for list adapters that keep their rows in a raw List. Count, item and id come straight from
 * that list, with the position itself used as the id. Subclasses write only getView, using
 * context, layoutId and the shared viewHolder field.
 */
package com.ry.movie.util;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用的Adapter: the rows come from list, each inflated from layoutId through viewHolder.
 */
public abstract class CommonAdapter extends BaseAdapter {
	protected List list;
	protected Context context;
	protected int layoutId;
	protected ViewHolder viewHolder;

	public CommonAdapter(List list, Context context, int layoutId) {
		this.list = list;
		this.context = context;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		// A null list throws here; pass an empty list to show no rows.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 刷新数据
	public void shuaXin(List list) {
		// Swaps the whole list reference rather than its contents, then asks the attached views to
		// redraw.
		this.list = list;
		notifyDataSetChanged();
	}
}
