/*
 * Shows one cinema's details and today's screenings: onCreateView inflates the layout and sends a
 * request for the cinema id from the arguments, and resolveJson later fills in the name, address,
 * phone, a gallery of movie posters and, for each poster, a list of shows. The posters in images
 * and the show lists in maps are linked by poster URL, and a gallery tap looks up that URL and
 * hands its list to the shared HallAdapter. The map icon stacks BaiduMapFragment over the main
 * content, the phone icon dials the cinema, and a tap on a show opens its ticket page in
 * WebViewActivity.
 */
package com.ry.movie.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ry.movie.R;
import com.ry.movie.WebViewActivity;
import com.ry.movie.adapter.HallAdapter;
import com.ry.movie.adapter.ImageAdapter;
import com.ry.movie.listener.IMyListener;
import com.ry.movie.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示影院详情及上映场次
 */
public class CinemaDetailFragment extends Fragment implements IMyListener {

	private View view;
	private TextView tv_name;
	private TextView tv_address;
	//地图图标
	private ImageView iv_dingwei;
	//拨打电话
	private ImageView iv_phone;
	private Gallery gallery;
	private ListView lv;
	//当前的播放电影
	private TextView tv_movieName;
	//当前的map数据
	private Map map;
	/**
	 * Set only in resolveJson from the cinema's telephone field, and read when the call icon is
	 * tapped.
	 */
	private String phone;

	/**
	 * Poster URLs in response order; gallery position i shows images.get(i).
	 */
	private List<String> images;
	/**
	 * Maps each poster URL to the list of show maps for that movie; a repeated URL keeps only the
	 * last movie's list.
	 */
	private Map<String, List> maps;
	/**
	 * Created only after a response with at least one movie, then reused by every gallery tap
	 * through shuaXin.
	 */
	private HallAdapter hallAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initView(inflater);
		initData();
		// Returning true consumes every touch on the root view, so taps do not fall through to the
		// views of a fragment lying underneath this one.
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		return view;
	}

	/**
	 * 请求影院详情数据
	 */
	private void initData() {
		maps = new HashMap<String, List>();
		images = new ArrayList<String>();

		Bundle bundle = getArguments();
		// Needs arguments holding an "id" string; getArguments returns null if none were set, and
		// this call would then throw.
		String id = bundle.getString("id");
		Map<String, String> map = new HashMap<String, String>();
		map.put("key", "YOUR_API_KEY");
		map.put("cinemaid", id);
		// The response is delivered to resolveJson on this fragment, which is passed as the
		// listener.
		Util.sendRequest(getActivity(), map, this,
				Util.CINEMA_MOVIE_URL, Util.API_ID1);
	}

	private void initView(LayoutInflater inflater) {

		view = inflater.inflate(R.layout.fragment_cinema_detail, null);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_address = (TextView) view.findViewById(R.id.tv_address);
		iv_dingwei = (ImageView) view.findViewById(R.id.iv_dingwei);
		iv_dingwei.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到百度地图
				Fragment baiduMapFragment = new BaiduMapFragment();
				// Adds the map over main_content instead of replacing what is there, and the back
				// stack entry lets back remove it again.
				getFragmentManager().beginTransaction()
						.add(R.id.main_content, baiduMapFragment)
						.addToBackStack(null).commit();
			}
		});
		iv_phone = (ImageView) view.findViewById(R.id.iv_call);
		iv_phone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_CALL dials at once instead of opening the dialer, and it needs the
				// CALL_PHONE permission.
				Intent intent = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:" + phone));
				getActivity().startActivity(intent);
			}
		});
		gallery = (Gallery) view.findViewById(R.id.gallery);
		lv = (ListView) view.findViewById(R.id.lv);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Items are the show maps built in resolveJson, so ticket_url is always present;
				// it becomes the "url" extra that WebViewActivity loads.
				Map map = (Map) parent.getItemAtPosition(position);
				String ticket_url = (String) map.get("ticket_url");
				Intent intent = new Intent(getActivity(), WebViewActivity.class);
				intent.putExtra("url", ticket_url);
				startActivity(intent);

			}
		});
		tv_movieName = (TextView) view.findViewById(R.id.tv_movie_name);

		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The gallery position indexes images, and the URL found there keys maps; tapping
				// the second poster, for example, shows the list stored under images.get(1).
				String url = images.get(position);
				List l = maps.get(url);
				hallAdapter.shuaXin(l);
				// 得到当前显示的HallMap数据; a movie without shows names none
				map = l.isEmpty() ? null : (Map) l.get(0);
				// Every show map carries its movie's name, so the first one is enough to label the
				// movie.
				tv_movieName.setText(map == null ? "" : map.get("movieName").toString());
			}
		});

	}

	/**
	 * 解析影院详情数据
	 */
	@Override
	public void resolveJson(String json, String url) {
		Log.i("eee", json);
		try {
			// Turns every escaped \/ in the raw text into a plain / before parsing.
			json = json.replace("\\/", "/");
			JSONObject jsonObject = new JSONObject(json);
			// Any error_code other than 0 leaves the screen unchanged; a missing key or bad JSON
			// anywhere throws JSONException, which is caught below, stops parsing and keeps
			// whatever images and maps were filled so far.
			int code = jsonObject.getInt("error_code");

			// 如果没有出错
			if (code == 0) {
				Log.i("eee", json);
				JSONObject resultObj = jsonObject.getJSONObject("result");

				// 解析影院的基本信息
				JSONObject cinemaInfo = resultObj.getJSONObject("cinema_info");
				tv_name.setText(cinemaInfo.getString("name"));
				phone = cinemaInfo.getString("telephone");
				tv_address.setText(cinemaInfo.getString("address"));

				// 解析此影院对应的电影信息
				JSONArray array = resultObj.getJSONArray("lists");
				for (int i = 0; i < array.length(); i++) {
					// Declared outside the inner loop but given a fresh HashMap for each show, so
					// every list entry is its own map.
					Map<String, String> map;

					// This local maps shadows the field inside the loop; the field is reached as
					// this.maps below, and after the loop the name refers to the field again.
					List<Map<String, String>> maps = new ArrayList<Map<String, String>>();
					JSONObject jo = array.getJSONObject(i);
					images.add(jo.getString("pic_url"));
					JSONArray ja = jo.getJSONArray("broadcast");

					for (int j = 0; j < ja.length(); j++) {
						map = new HashMap<String, String>();
						JSONObject jsonObject2 = ja.getJSONObject(j);
						String hall = jsonObject2.getString("hall");
						String language = jsonObject2.getString("language");
						String time = jsonObject2.getString("time");
						String type = jsonObject2.getString("type");
						String price = jsonObject2.getString("price");
						String ticket_url = jsonObject2.getString("ticket_url");
						map.put("hall", hall);
						map.put("language", language);
						map.put("time", time);
						map.put("type", type);
						map.put("ticket_url", ticket_url);
						// An empty price becomes "?", and every price gets the same fixed suffix
						// character, so "35" is stored as "35" followed by that suffix.
						if ("".equals(price)) {
							price = "?";
						}
						map.put("price", price + "\u052a");
						// 保存电影名
						map.put("movieName", jo.getString("movieName"));
						maps.add(map);
					}
					// Keyed by poster URL, so a second movie with the same pic_url replaces the
					// first one's list while images lists the URL twice.
					this.maps.put(jo.getString("pic_url"), maps);
				}

				// The images list is also the gallery's data, so the posters appear in the order
				// the response gave them.
				ImageAdapter adapter = new ImageAdapter(getActivity(), images);
				gallery.setAdapter(adapter);
				// A cinema with no movies today has no shows to list.
				if (images.isEmpty()) {
					return;
				}

				// Here maps is the field again; the first poster's shows fill the list so the
				// screen opens on the first movie.
				hallAdapter = new HallAdapter(maps.get(images.get(0)),
						getActivity(), R.layout.fragment_hall);

				lv.setAdapter(hallAdapter);
				List first = maps.get(images.get(0));
				// Follows the same rule as a gallery tap: the first show names the movie, and a
				// movie with no shows clears the label.
				map = first.isEmpty() ? null : (Map) first.get(0);
				tv_movieName.setText(map == null ? "" : map.get("movieName").toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
