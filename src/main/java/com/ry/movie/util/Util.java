/*
 * Holds the endpoint URLs, API ids and app key, and wraps the request SDK. sendRequest copies a
 * parameter map into SDK Parameters, performs a GET, and passes the response body and URL to an
 * IMyListener, so one listener can tell its requests apart. getJsonToListMap flattens a JSON array
 * of objects into maps of chosen fields. showToast shows a message in a custom layout, and
 * sendRequest uses it to report failures.
 */
package com.ry.movie.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ry.movie.R;
import com.ry.movie.listener.IMyListener;
import com.thinkland.sdk.android.DataCallBack;
import com.thinkland.sdk.android.JuheData;
import com.thinkland.sdk.android.Parameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类解析json和初始化网络请求 初始化网络请求 初始化网络请求SendRequest()
 * 
 *保存api地址，key，id
 * 
 */
public class Util {
	public static final String SEARCH_URL = "http://v.juhe.cn/movie/index";

	/**
	 * Passed as appid together with SEARCH_URL by the search screen.
	 */
	public static final int API_ID1 = 42;

	public static final String MOVIE_DETAIL_URL = "http://v.juhe.cn/movie/query";

	public static final String CINEMA_LOCAL = "http://v.juhe.cn/movie/cinemas.local";

	public static final String QUERY_CITY_URL = "http://apis.juhe.cn/geo/";

	public static final String CITY_URL = "http://v.juhe.cn/movie/citys";

	public static final String CITYID_MOVIEID_URL = "http://v.juhe.cn/movie/movies.cinemas";
	public static final int API_ID2 = 15;

	public static final String TODAY_MOVIE_URL = "http://v.juhe.cn/movie/movies.today";
	public static final String CINEMA_MOVIE_URL = "http://v.juhe.cn/movie/cinemas.movies";
	/**
	 * Sent as the "key" parameter on the search requests.
	 */
	public static final String APP_KEY = "YOUR_JUHE_APP_KEY";

	/**
	 * 发送http请求 发送http请求 发送http请求
	 * 
	 * @param mContext
	 *            上下文
	 * @param map
	 *            参数
	 * @param listener
	 *            接口：回调,处理返回的json
	 * @param url
	 *            网络请求地址
	 * @param appid
	 *            请求的APIID
	 */
	public static void sendRequest(final Context mContext,
			Map<String, String> map, final IMyListener listener, final String url,
			int appid) {
		// Each map entry becomes one request parameter, added in the map's iteration order, which
		// for a HashMap is unspecified.
		Parameters rp = new Parameters();
		// 把map集合内容添加到网络请求参数中
		Set<String> keys = map.keySet();
		Iterator<String> it = keys.iterator();
		while (it.hasNext()) {
			String key = it.next();
			rp.add(key, map.get(key));
		}
		// Only onSuccess reaches the listener. A failure is told to the user in a toast.
		JuheData.executeWithAPI(mContext, appid, url, "get", rp,
				new DataCallBack() {
					// 失败
					@Override
					public void onFailure(int arg0, String arg1, Throwable arg2) {
						showToast("网络请求失败", mContext);
					}

					// 结束
					@Override
					public void onFinish() {
					}

					// 请求成功
					@Override
					public void onSuccess(int statusCode, String responseString) {
						// 接口回调,处理返回的json
						listener.resolveJson(responseString, url);

					}
				});
	}

	/**
	 * 解析json串,只保存键值对，不保存对象
	 * key为空的时候,表示整个json串就是json数组; key只有一个元素的时候,key[0]对应json数组节点;
	 * key有两个元素的时候,通过key[1]判断是否请求成功,请求成功返回list否则返回null
	 * 
	 * @param jsonString
	 *            :json串
	 * @param keyArrays
	 *            :json数据在json串中对应的键名(字段要更接口保持一致)
	 * @param key
	 *            :key[0]对应的json数组节点, key[1]对应的请求状态码
	 * @return List<Map<String, Object>>
	 * 
	 */
	public static List<Map<String, Object>> getJsonToListMap(
			String jsonString, String[] keyArrays, String[] key) {
		// jsonArray is chosen by the length of key as the doc above describes; the loop below then
		// reads it element by element.
		JSONArray jsonArray = null;
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		try {
			if (key == null) {

				jsonArray = new JSONArray(jsonString);
			} else {
				if (key.length == 1) {
					JSONObject jsonObjects = new JSONObject(jsonString);
					jsonArray = jsonObjects.getJSONArray(key[0]);

				} else if (key.length == 2) {
					JSONObject jsonObjects = new JSONObject(jsonString);
					// The status field named by key[1] must be an integer. Non-zero yields null,
					// not an empty list, so callers must tell null apart from no results.
					int error_code = jsonObjects.getInt(key[1]);
					if (error_code == 0) {
						JSONObject jsonObjects1 = new JSONObject(jsonString);
						jsonArray = jsonObjects1.getJSONArray(key[0]);

					} else {
						//请求失败
						return null;
					}

				}
			}
			// Every element must be an object containing every name in keyArrays. For example,
			// keyArrays {"title","year"} on [{"title":"A","year":2001,"x":1}] gives [{title=A,
			// year=2001}], with values kept as their JSON types.
			int size = jsonArray.length();
			for (int i = 0; i < size; i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				Map<String, Object> map = new HashMap<String, Object>();
				for (int j = 0; j < keyArrays.length; j++) {
					map.put(keyArrays[j], jsonObject.get(keyArrays[j]));
				}
				list.add(map);
			}
		} catch (JSONException e) {
			// On a JSONException, the maps built before it are returned, so input that does not
			// parse gives an empty list.
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 模拟吐司
	 * 
	 * @param chapterName
	 * @param context
	 */
	public static void showToast(String chapterName, Context context) {
		// The message goes into the chapterName TextView of the toast layout, shown for
		// LENGTH_SHORT.
		View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast,
				null);
		TextView chapterNameTV = (TextView) toastRoot
				.findViewById(R.id.chapterName);
		chapterNameTV.setText(chapterName);
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastRoot);
		toast.show();
	}

}
