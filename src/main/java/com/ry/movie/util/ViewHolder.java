/*
 * Caches a list row's inflated view and its child views for adapters. getViewHolder inflates a new
 * row, which stores its holder in the row's tag. For a recycled convertView, it recovers the
 * holder from the tag and updates the position. get looks up each child view by id once and keeps
 * it in a SparseArray. The setters return this so calls can be chained.
 */
package com.ry.movie.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 自定义 的 通用ViewHolder
 */
public class ViewHolder<T> {
	/**
	 * Keyed by view id; filled lazily by get.
	 */
	private SparseArray<View> Views;// SparseArray比HashMap更省内存，在某些条件下性能更好，只能存储key为int类型的数据
	private int position;
	private Context context;
	private View view;

	public ViewHolder(Context context, int position, ViewGroup parent, int layoutId) {
		this.context = context;
		this.position = position;
		this.Views = new SparseArray<View>();
		view = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// getViewHolder depends on this tag to find the holder again when the row is recycled.
		view.setTag(this);
	}

	// 获取ViewHolder，如果已经有了就复用
	public static ViewHolder getViewHolder(Context context, View convertView, ViewGroup parent, int layoutId,
			int position) {
		ViewHolder viewholder;
		if (null == convertView) {
			viewholder = new ViewHolder<>(context, position, parent, layoutId);// 泛型
		} else {
			// A convertView must be a row built by this class, so that its tag is a ViewHolder.
			viewholder = (ViewHolder) convertView.getTag();
			viewholder.position = position;
		}
		return viewholder;
	}

	// 通过viewID获取控件 ，如果有了就复用，没有就通过findviewByid并存到集合
	public View get(int viewId) {
		View view = Views.get(viewId);
		if (null == view) {
			view = this.view.findViewById(viewId);
			// A null lookup result is stored too, so an id missing from the row is searched for
			// again on each call.
			Views.put(viewId, view);
		}
		return view;
	}

	// 给TextView设置Text
	public ViewHolder setTextView(int viewId, String msg) {
		TextView textview = (TextView) get(viewId);
		textview.setText(msg);
		return this;
	}

	// 设置ImageView的res
	public ViewHolder setImageResource(int viewId, int resId) {
		ImageView imageview = (ImageView) get(viewId);
		imageview.setImageResource(resId);
		return this;
	}

	// 设置监听
	public ViewHolder setListener(int viewId, View.OnClickListener listener) {
		View tempView = get(viewId);
		tempView.setOnClickListener(listener);
		return this;
	}

	// 获取convertview
	public View getView() {
		return view;
	}

	// 获取positon,这个方法应该可有可不要
	public int getPosition() {
		return position;
	}
}
