/*
 * Shows one movie's details as the header of a pull-to-refresh list of the cinemas showing it in
 * the current city. The movie id comes from the "id" argument. Two requests go out at creation:
 * one for the details, and one for cinemas by city and movie, with the city id read from the
 * MainFragment found by tag. resolveJson tells the answers apart by URL; details fill the header
 * views and cinemas fill the list. Tapping a cinema stores it in cinema, which getCinema returns,
 * and adds its detail fragment on top.
 */
package com.ry.movie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ry.movie.MainActivity;
import com.ry.movie.R;
import com.ry.movie.adapter.CinemaAdapter;
import com.ry.movie.entity.Cinema;
import com.ry.movie.entity.Movie;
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

public class MovieDetailsFragment extends Fragment implements IMyListener{
	private TextView tv_name;
	private TextView tv_year;
	private TextView tv_type;
	private TextView tv_fen;
	private TextView tv_diqu;
	private ImageView iv;
	private View view;
	private PullToRefreshListView mPullToRefreshListView;
	/**
	 * Found under the MainActivity class name as its tag, so a MainFragment must already be
	 * registered with that tag when this fragment is created.
	 */
	private MainFragment fragment;
	private MainActivity activity;

	private Cinema cinema;
	public Cinema getCinema() {
		return cinema;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
				
		// This must run first because it inflates the header that is added to the list below and
		// sends both requests.
		initView(inflater);

		LinearLayout fist_view = (LinearLayout) inflater.inflate(R.layout.list_view, null);
		mPullToRefreshListView = (PullToRefreshListView) fist_view
				.findViewById(R.id.lv);	
		ListView listView = mPullToRefreshListView.getRefreshableView();
		mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The movie info header and the pull header hold no cinema, so a tap on them opens nothing.
				if (parent.getItemAtPosition(position) == null) {
					return;
				}
				// The tapped cinema is kept so getCinema returns the latest selection, and its id
				// goes to CinemaDetailFragment under "id".
				cinema = (Cinema) parent.getItemAtPosition(position);
				CinemaDetailFragment fragment = new CinemaDetailFragment();
				Bundle args=new Bundle();
				args.putString("id", cinema.getId());
				fragment.setArguments(args);
				getFragmentManager().beginTransaction().add(R.id.main_content, fragment).addToBackStack(null).commit();
			}
		});
		// With the header added, list positions include it, so position 1 is the first cinema.
		listView.addHeaderView(view);
		fist_view.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves touch handling to the list and its pull-to-refresh
				// behaviour.
				return false;
			}
		});
		return fist_view;
	}

	private void initView(LayoutInflater inflater) {
		fragment = (MainFragment) getFragmentManager().findFragmentByTag(MainActivity.class.getName());
		view = inflater.inflate(R.layout.fragment_movie_detail, null);
		activity = (MainActivity) getActivity();
		iv = (ImageView) view.findViewById(R.id.iv_movie_image);
		tv_name = (TextView) view.findViewById(R.id.title);
		tv_year = (TextView) view.findViewById(R.id.tv_time_value);
		tv_type = (TextView) view.findViewById(R.id.tv_type_value);
		tv_diqu = (TextView) view.findViewById(R.id.tv_diqu);
		tv_fen = (TextView)view.findViewById(R.id.tv_fen);
		Map<String, String> map = new HashMap<String, String>();
		map.put("key", "YOUR_JUHE_API_KEY");
		// getArguments must hold "id", and the same id goes into both requests.
		map.put("movieid", getArguments().getString("id"));
		
		Util.sendRequest(getActivity(), map, MovieDetailsFragment.this, Util.MOVIE_DETAIL_URL, Util.API_ID1);
		Map<String, String> map2 = new HashMap<String, String>();
		map2.put("key", "YOUR_JUHE_API_KEY");
		map2.put("movieid", getArguments().getString("id"));
		Log.i("eee", fragment.getCityId()+"");
		// The value is 0 when MainFragment's city step has not found a matching city.
		map2.put("cityid", fragment.getCityId() + "");

		Util.sendRequest(getActivity(), map2, MovieDetailsFragment.this, Util.CITYID_MOVIEID_URL, Util.API_ID1);
	}
	@Override
	public void resolveJson(String json, String url) {
		try {
			if(url.equals(Util.MOVIE_DETAIL_URL)){
					// Each name is both the key read from result and the setter suffix:
					// "plot_simple" gives setPlot_simple and "movieid" gives setMovieid.
					String[] prams = {"movieid", "title", "poster", "year", "writers", "rating", "plot_simple", "runtime","actors", "directors", "country", "genres"};	
					JSONObject jsonObject = new JSONObject(json);
					// A nonzero error_code leaves the header as laid out. A missing key makes
					// getString throw, which stops the fill at that field.
					if(jsonObject.getInt("error_code") == 0){
						JSONObject jo = jsonObject.getJSONObject("result");
						Movie movie = new Movie();
						Class clazz = movie.getClass();
						for(int i=0; i<prams.length; i++){
							String value = jo.getString(prams[i]);
							String str = prams[i].replaceFirst(prams[i].substring(0,1), prams[i].substring(0,1).toUpperCase());
							Method m = clazz.getDeclaredMethod("set"+str, String.class);
							m.invoke(movie, value);
						}
						
						ImageLoader.getInstance().displayImage(movie.getPoster(), iv);
						tv_name.setText(movie.getTitle());
						String type = movie.getGenres();
		
						// A null or empty genres value is replaced by a fixed label.
						if(type == null || type.isEmpty()){
							type = "大陆";
						}
						tv_diqu.setText(movie.getCountry());
						tv_type.setText(type);
						tv_year.setText(movie.getYear());
						// The tv_fen view receives the runtime value.
						tv_fen.setText(movie.getRuntime());	
					}
				
					
			}else{
				String[] prams = {"cinemaId", "cinemaName", "address", "latitude", "longitude"};
				String[] beenNames = {"result", "error_code"};
				// The parser is given "cinemaId" as the key, so the rename below must happen only
				// after this call.
				List<Map<String, Object>> maps = Util.getJsonToListMap(json,prams, beenNames);
				List<Cinema> cinemas = new ArrayList<Cinema>();
				if(maps == null){
					
				}else{
					prams[0] = "id";
					for(int i=0; i<maps.size(); i++){
						Map<String, Object> map = maps.get(i);
						Cinema c = new Cinema();
						Class clazz = c.getClass();
						for(int j=0; j<prams.length; j++){							
							String str = prams[j].replaceFirst(prams[j].substring(0,1), prams[j].substring(0,1).toUpperCase());
							Method m = clazz.getDeclaredMethod("set" + str, String.class);
							String value = prams[j];
							if(value.equals("id")){
								m.invoke(c, map.get("cinemaId").toString());									
							}else{
								m.invoke(c, map.get(value).toString());	
							}
						}
						cinemas.add(c);
					}
					
					// When parsing yields null, no adapter is set, so the list shows only the
					// movie header.
					CinemaAdapter adapter = new CinemaAdapter(cinemas, activity, R.layout.listview_item);
					mPullToRefreshListView.setAdapter(adapter);
				}
			}
		} catch (NoSuchMethodException e) {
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
