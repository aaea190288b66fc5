/*
 * Builds the hot-movie grid screen and fills it through a chain of three requests, each answered
 * in resolveJson, which picks its branch by the request URL. The location query comes first and
 * sets the address label. That response triggers the city-list request, which fills cities and
 * sets cityId from the city whose name equals the label. That in turn triggers today's movies for
 * cityId, which fill the grid and stop the loading animation. Until the city step runs, cityId
 * stays 0 and cities stays empty, and other fragments read both through the getters.
 */
package com.ry.movie.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ry.movie.MainActivity;
import com.ry.movie.R;
import com.ry.movie.adapter.GridViewAdapter;
import com.ry.movie.entity.City;
import com.ry.movie.entity.TodayMovie;
import com.ry.movie.listener.IMyListener;
import com.ry.movie.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends Fragment implements IMyListener{
	
	private GridView gv;
	private TextView tv_address;
	private Button btn_search;
	private EditText et_movie_name;
	private GridViewAdapter adapter;
	private List<TodayMovie> movies;
	private View v;
	private AnimationDrawable ad;
	private View view;
	private FragmentManager fm;
	private MainActivity activity;
	public List<City> cities;
	/**
	 * Stays 0 until a city-list entry's city_name equals the address label text.
	 */
	private int cityId;
	
	private LinearLayout ll_address;
	
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public int getCityId() {
		return cityId;
	}
	public void setCities(List<City> cities) {
		this.cities = cities;		
	}
	public List<City> getCities() {
		return cities;
	}
	public TextView getTv_address() {
		return tv_address;
	}
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {		
		 // The order matters: initData reads the activity field set in init, and setListener
		 // attaches to views that init looks up.
		 init(inflater);
		initData();		
		 setListener();	
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
		// ad is the background of the loading frame, and it keeps running until the today-movie
		// response stops it and hides the frame.
		ad.start();
	}
	private void setListener() {
		View.OnClickListener  listener = new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				// ll_left is the address bar. Replacing main_fl with the city picker on the back
				// stack lets Back return to this grid.
				case R.id.ll_left:				
					//将弹出的地址界面展示					
					fm.beginTransaction().replace(R.id.main_fl, new CitysFragment())
					.addToBackStack("CitysFragment").commit();
					break;
				}
			}
		};ll_address.setOnClickListener(listener);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter item is the TodayMovie itself, and its movieId is passed under "id",
				// which MovieDetailsFragment sends as movieid.
				TodayMovie tm = (TodayMovie) parent.getItemAtPosition(position);
				//切换到电影详情
				MovieDetailsFragment mdf = new MovieDetailsFragment();
				Bundle bundle = new Bundle();
				bundle.putString("id", tm.getMovieId());
				mdf.setArguments(bundle);
				fm.beginTransaction().replace(R.id.main_fl, mdf, "cinema")
				.addToBackStack("MainActivity").commit();
				
			}
		});
	}
	private void initData() {
		fm = getFragmentManager();		
		// Both lists are created before the location request goes out, so the later responses have
		// lists to add to.
		movies = new ArrayList<TodayMovie>();
		cities = new ArrayList<City>();
		//search the query location
		Util.sendRequest(getActivity(), activity.getMap(), MainFragment.this, Util.QUERY_CITY_URL, Util.API_ID2);	
	}
	private void init(LayoutInflater inflater ) {
		view = inflater.inflate(R.layout.hot_movie, null);
		activity = (MainActivity) getActivity();
		gv = (GridView) view.findViewById(R.id.gv);
		tv_address = (TextView) view.findViewById(R.id.tv_address);
		btn_search = (Button) view.findViewById(R.id.btnSearch);
		btn_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String name = String.valueOf(et_movie_name.getText());
				// An empty search box opens nothing. Any other text adds a SearchFragment over
				// main_content with that text as "title".
				if(name != null && !name.isEmpty()){
					SearchFragment fragment = new SearchFragment();
					Bundle args = new Bundle();
					args.putString("title", name);
					fragment.setArguments(args);
					getFragmentManager().beginTransaction().add(R.id.main_content, fragment).addToBackStack(null).commit();				
				}
				
			}
		});
		et_movie_name = (EditText) view.findViewById(R.id.etSearch);
		v = view.findViewById(R.id.fl);
		// The cast needs the fl view's background to be an AnimationDrawable.
		ad = (AnimationDrawable) v.getBackground();
		ll_address = (LinearLayout) view.findViewById(R.id.ll_left);
	}
	@Override
	public void resolveJson(String json, String url) {
		try {
			Log.i("eee", json);

			if(url.equals(Util.TODAY_MOVIE_URL)){
				// Each name is used both as the JSON key and, with its first letter upper-cased,
				// as a String setter: "movieId" gives setMovieId and "pic_url" gives setPic_url.
				String[] prams = {"movieId", "movieName", "pic_url"};
				String[] beenNames = {"result", "error_code"};
				List<Map<String, Object>> maps = Util.getJsonToListMap(json,prams, beenNames);
				// When parsing yields null, the code below still sets an adapter over the current
				// list (empty on first load) and hides the loading frame.
				if(maps == null){
					
				}else{
					for(int i=0; i<maps.size(); i++){
						Map<String, Object> map = maps.get(i);
						TodayMovie movie = new TodayMovie();
						Class clazz = movie.getClass();
						for(int j=0; j<prams.length; j++){							
							String str = prams[j].replaceFirst(prams[j].substring(0,1), prams[j].substring(0,1).toUpperCase());
							Method m = clazz.getDeclaredMethod("set" + str, String.class);						
							// Every backslash is stripped from each value before it is set.
							m.invoke(movie, map.get(prams[j]).toString().replace("\\", ""));
						}
						movies.add(movie);
					}
				}
				// movies is never cleared, so a second today-movie response appends to the first
				// and the grid shows both.
				adapter = new GridViewAdapter(movies, getActivity(), R.layout.grid_item);
				gv.setAdapter(adapter);
				Log.i("eee", adapter.getCount()+"");
				ad.stop();
				v.setVisibility(View.GONE);
				
			}else if(url.equals(Util.QUERY_CITY_URL)){
				JSONObject jsonObject = new JSONObject(json);
				// The city name is read from result.ext.city.
				String city = jsonObject.getJSONObject("result").getJSONObject("ext").getString("city");				
				// An empty name is skipped because substring(0, -1) would throw. Otherwise the
				// last character is dropped, so "ABCD" shows as "ABC".
				if(city.length()>0){
					tv_address.setText(city.substring(0, city.length()-1));
				}
				Map<String, String> map2 = new HashMap<String, String>();
				map2.put("key", "YOUR_JUHE_API_KEY");			
				// Only the key is sent, so this asks for the whole city list, which comes back
				// through the final else branch.
				Util.sendRequest(getActivity(), map2, MainFragment.this, Util.CITY_URL, Util.API_ID1);
			}else{		

				// Setters resolve the same way as above: "id" gives setId and "city_name" gives
				// setCity_name.
				String[] prams = {"id", "city_name", "city_pre"};
				String[] beenNames = {"result", "error_code"};
				List<Map<String, Object>> maps = Util.getJsonToListMap(json,prams, beenNames);
				if(maps == null){
					
				}else{
					for(int i=0; i<maps.size(); i++){
						Map<String, Object> map = maps.get(i);
						City c = new City();
						Class clazz = c.getClass();
						for(int j=0; j<prams.length; j++){							
							String str = prams[j].replaceFirst(prams[j].substring(0,1), prams[j].substring(0,1).toUpperCase());
							Method m = clazz.getDeclaredMethod("set" + str, String.class);						
							// The match test runs once per city, on the "Id" pass. It compares
							// city_name with the trimmed label text, and if several cities match,
							// the last one wins.
							if(str.equalsIgnoreCase("id") && map.get("city_name").toString().equals("" + tv_address.getText())){
								cityId = Integer.parseInt(map.get("id").toString());
							}
							m.invoke(c, map.get(prams[j]).toString());
						}
						cities.add(c);
						Log.i("eee", cityId +"");
					}
					// The movie request goes out only after every city has been scanned, so it
					// carries the final cityId, which is 0 if nothing ever matched.
					Map<String, String> map = new HashMap<String, String>();
					map.put("key", "YOUR_JUHE_API_KEY");
					map.put("cityid", cityId + "");
					Util.sendRequest(getActivity(), map, MainFragment.this, Util.TODAY_MOVIE_URL, Util.API_ID1);
					
				}
			}
		} catch (NoSuchMethodException e) {
			// Any reflection or JSON failure is printed, and the rest of that response is dropped,
			// so later steps of the chain are not sent.
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
}
