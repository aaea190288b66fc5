/*
 * Shows cinemas near the device: a map sits as the list header, centred at zoom 15 on the position
 * from MainActivity with a marker, above a list of cinemas within a radius of 3000. initView must
 * run before initData, because initData moves and marks the map obtained there and then sends the
 * nearby-cinema request. resolveJson turns the answer into Cinema objects, adds a numbered marker
 * for each one and fills the list. The map view's lifecycle follows the fragment's onResume,
 * onPause and onDestroy.
 */
package com.ry.movie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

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
import com.ry.movie.adapter.NearCinemaAdapter;
import com.ry.movie.entity.Cinema;
import com.ry.movie.listener.IMyListener;
import com.ry.movie.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearFragment extends Fragment implements IMyListener {
	
	private NearCinemaAdapter adapter;
	/**
	 * Taken from the activity's getX and getY and used as latitude and longitude respectively.
	 */
	private double lat;
	private double lng;
	private MainActivity activity;
	private ListView lv;
	private ScrollView view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {		
		initView(inflater);
		initData();
		return view;
	}
	private void initData() {
		activity = (MainActivity) getActivity();
		lat = activity.getX();
		lng = activity.getY();

		Map<String, String> map = new HashMap<String, String>();
		// Coordinates are sent as decimal strings under "lat" and "lon".
		map.put("lat", lat + "");
		map.put("lon", lng + "");
		map.put("radius", "3000");
		// 更新地图定位位置
		LatLng cenpt = new LatLng(lat,lng);
		MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(15)
				.build();
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mMapStatus);
		mBaiduMap.setMapStatus(mMapStatusUpdate);
		Util.sendRequest(activity, map, NearFragment.this,
				Util.CINEMA_LOCAL, Util.API_ID1);
		// This marker at the device position uses icon_i, and each cinema marker gets a numbered
		// icon.
		LatLng point = new LatLng(lat , lng );
		// 构建Marker图标
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_i);
		// 构建MarkerOption，用于在地图上添加Marker
		OverlayOptions option = new MarkerOptions().position(point).icon(
				bitmap);
		// 在地图上添加Marker，并显示
		mBaiduMap.addOverlay(option);
	}
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	private View headView;
	private void initView(LayoutInflater inflater) {
		view = (ScrollView) inflater.inflate(R.layout.fragment_cinema, null);
		lv = (ListView) view.findViewById(R.id.lv);
		// The map lives in the list header, so it scrolls with the list inside the ScrollView.
		headView = inflater.inflate(R.layout.baidu_map_view, null);//listview的头布局
		mMapView = (MapView) headView.findViewById(R.id.bmapView);
		lv.addHeaderView(headView);
		
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
			
			@Override
			public void onTouch(MotionEvent event) {
				// Touching the map asks the list not to intercept the gesture, so dragging pans
				// the map instead of scrolling.
				headView.getParent().requestDisallowInterceptTouchEvent(true);
			}
		});
		
		
	}
	

	@Override
	public void resolveJson(String json, String url) {
		
		try {
			// Each name is both the JSON key and the setter suffix: "trafficRoutes" gives
			// setTrafficRoutes and "id" gives setId.
			String[] prams = { "id", "cinemaName", "address", "latitude",
					"longitude", "telephone", "trafficRoutes", "distance" };
			String[] beenNames = { "result", "error_code" };
			List<Map<String, Object>> maps = Util.getJsonToListMap(json, prams,
					beenNames);
			List<Cinema> cinemas = new ArrayList<Cinema>();
			if (maps == null) {

			} else {
				for (int i = 0; i < maps.size(); i++) {
					Map<String, Object> map = maps.get(i);
					Cinema c = new Cinema();
					Class clazz = c.getClass();
					for (int j = 0; j < prams.length; j++) {
						String str = prams[j].replaceFirst(
								prams[j].substring(0, 1), prams[j]
										.substring(0, 1).toUpperCase());
						Method m = clazz.getDeclaredMethod("set" + str,
								String.class);
						String value = prams[j];
						m.invoke(c, map.get(value).toString());
					}
					// The marker for cinema i uses the drawable named "icon" plus i, so index 0
					// uses icon0 and index 2 uses icon2. Drawables must exist for as many cinemas
					// as are returned.
					cinemas.add(c);
					// 定义Maker坐标点
					LatLng point = new LatLng(Double.parseDouble(c
							.getLatitude()), Double.parseDouble(c
							.getLongitude()));
					// 构建Marker图标
					BitmapDescriptor bitmap = BitmapDescriptorFactory
							.fromResource(getResources().getIdentifier(
									"icon" + i, "drawable",
									getActivity().getPackageName()));
					// 构建MarkerOption，用于在地图上添加Marker
					OverlayOptions option = new MarkerOptions().position(point)
							.icon(bitmap);
					// 在地图上添加Marker，并显示
					mBaiduMap.addOverlay(option);
				}
				// When parsing yields null, no adapter is set, so only the map header shows.
				adapter = new NearCinemaAdapter(cinemas, getActivity(),
						R.layout.near_cinema_item);
				lv.setAdapter(adapter);
			}
		} catch (NoSuchMethodException e) {
			// A reflection failure is printed and the list is left unfilled; markers added before
			// the failure stay on the map.
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		//在activity执行onDestroy时必须调用mMapView.onDestroy()
		mMapView.onDestroy();
	}
	@Override
	public void onResume() {
		super.onResume();
		//在activity执行onResume时必须调用mMapView. onResume ()
		mMapView.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
		//在activity执行onPause时必须调用mMapView. onPause ()
		mMapView.onPause();
	}
}
