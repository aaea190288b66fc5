/*
 * Shows the cities that MainFragment holds in a ListView, sorted in place with PinyinComparator. A
 * tap writes the picked city's id and name back into that MainFragment and pops the back stack to
 * return to it. MainFragment must already be added under the MainActivity class name as its tag,
 * because it is looked up that way.
 */
package com.ry.movie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ry.movie.MainActivity;
import com.ry.movie.R;
import com.ry.movie.entity.City;
import com.ry.movie.util.CommonAdapter;
import com.ry.movie.util.PinyinComparator;
import com.ry.movie.util.ViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * 选择城市: lists MainFragment's cities in pinyin order; picking one makes it MainFragment's city.
 */
public class CitysFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A MainFragment must be registered under this tag before this view is built, or the cast
		// and the next line fail.
		final MainFragment fragment = (MainFragment) getFragmentManager().findFragmentByTag(MainActivity.class.getName());
		final List<City> cities = fragment.getCities();
		// The sort reorders the very list MainFragment returned, so adapter positions match the
		// indexes into cities used by the click handler.
		Collections.sort(cities, new PinyinComparator());
		// The root of activity_main is used as the ListView. It is inflated with no parent, so no
		// layout params from the container apply.
		ListView lv = (ListView) inflater.inflate(R.layout.activity_main, null);
		lv.setAdapter(new CommonAdapter(cities, getActivity(), R.layout.item) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				viewHolder = ViewHolder.getViewHolder(context, convertView, parent, layoutId, position);
				viewHolder.setTextView(R.id.title, ((City) list.get(position)).getCity_name());
				return viewHolder.getView();
			}
		});
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				City city = cities.get(position);
				// Ids arrive as strings; a non-numeric id throws NumberFormatException here and
				// nothing is updated.
				fragment.setCityId(Integer.parseInt(city.getId()));
				fragment.getTv_address().setText(city.getCity_name());
				getFragmentManager().popBackStack();
			}
		});
		return lv;
	}
}
