/*
 * Shows a Baidu map centered at zoom 15 on the position read from the hosting MainActivity, with
 * one marker there and a second at the current cinema's coordinates. The cinema comes from the
 * fragment tagged "cinema", so that fragment must be in the fragment manager before this one
 * creates its view. Everything is built once in onCreateView and is not refreshed later.
 */
package com.ry.movie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.ry.movie.MainActivity;
import com.ry.movie.R;
import com.ry.movie.entity.Cinema;

public class BaiduMapFragment extends Fragment {

	private View view;

	private BaiduMap mBaiduMap;

	// MapView 是地图主控件
	private MapView mMapView;

	private Cinema cinema;

	private double lat;
	private double lng;

	private MainActivity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		init(inflater);
		return view;
	}

	/**
	 *  加载百度地图
	 * @param inflater
	 */
	private void init(LayoutInflater inflater) {
		// Works only when hosted by MainActivity; any other activity makes this cast throw.
		activity = (MainActivity) getActivity();
		// getX supplies the latitude and getY the longitude, matching the LatLng argument order
		// used below.
		lat = activity.getX();
		lng = activity.getY();
		view = inflater.inflate(R.layout.baidu_map_view2, null);
		mMapView = (MapView) view.findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		// The tagged fragment must be a MovieDetailsFragment; if it is absent, findFragmentByTag
		// returns null and getCinema throws. The cinema's latitude and longitude strings are
		// parsed with Double.parseDouble below, which throws NumberFormatException on non-numeric
		// text.
		cinema = ((MovieDetailsFragment) getFragmentManager()
				.findFragmentByTag("cinema")).getCinema();

		// 定义地图状态
		LatLng cenpt = new LatLng(lat, lng);
		// Centers the map on the activity-supplied position at zoom 15 before either marker is
		// added.
		MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(15)
				.build();

		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mMapStatus);
		mBaiduMap.setMapStatus(mMapStatusUpdate);

		// 本人标记
		LatLng point = new LatLng(lat, lng);
		// 构建Marker图标
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_i);
		// 构建MarkerOption，用于在地图上添加Marker
		OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
		// 在地图上添加Marker，并显示
		mBaiduMap.addOverlay(option);

		// 影院标记
		LatLng point1 = new LatLng(Double.parseDouble(cinema.getLatitude()),
				Double.parseDouble(cinema.getLongitude()));
		// 构建Marker图标
		BitmapDescriptor bitmap1 = BitmapDescriptorFactory
				.fromResource(R.drawable.icon0);
		// 构建MarkerOption，用于在地图上添加Marker
		OverlayOptions option1 = new MarkerOptions().position(point1).icon(
				bitmap1);
		// 在地图上添加Marker，并显示
		mBaiduMap.addOverlay(option1);

	}
}
