/*
 * Shows a paged, pull-to-refresh list of movies whose titles match a search term passed in the
 * fragment's arguments, and opens a detail screen for a tapped movie. init builds the view, wires
 * the item-click and refresh listeners, and sends the first search request. Util.sendRequest later
 * calls resolveJson with the response. resolveJson turns each result into a Movie by calling its
 * setters through reflection and appends it to the shared movies list that the adapter displays.
 * Pulling from the top resets pageIndex to 1 and clears movies. Pulling from the bottom advances
 * pageIndex, so the next page is appended.
 */
package com.ry.movie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ry.movie.R;
import com.ry.movie.adapter.MovieListAdapter;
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

/**
 * 页面：Frgment（功能页面在这里）
 */
public class SearchFragment extends Fragment implements IMyListener {
    private PullToRefreshListView mpullToRefreshListView;
    private View view;
    /**
     * Backing list handed to the adapter; it grows across pages and is cleared only by a top pull.
     */
    private List<Movie> movies;
    /**
     * One-based page number; the request offset is (pageIndex - 1) * 20, so page 3 sends offset
     * 40.
     */
    private int pageIndex = 1;
    /**
     * Search term read from the arguments under "title" and sent with every request, including
     * refreshes.
     */
    private String title;
    /**
     * Stays null until resolveJson parses the first movie, which creates it.
     */
    private MovieListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // init fills the view field and starts the first request; the response arrives
        // asynchronously in resolveJson.
        init(inflater);
        return view;
    }

    /**
     * 初始化视图
     */
    private void init(LayoutInflater inflater) {
        movies = new ArrayList<>();
        // A view rebuilt after Back starts again at the first page, in a list with a new adapter.
        pageIndex = 1;
        adapter = null;
        view = inflater.inflate(R.layout.fragment_search_movie, null);

        mpullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_movie);
        // BOTH enables pull from the top and pull from the bottom, and each fires onRefresh with a
        // different current mode.
        mpullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        /** 给listview条目设置点击事件*/
        mpullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                //拿到条目对于的 电影对象 点击哪一条拿到哪一个
                Movie tm = (Movie) arg0.getItemAtPosition(arg2);
                // The detail fragment gets the tapped movie's id under the argument key "id".
                MovieDetailsFragment mdf = new MovieDetailsFragment();
                Bundle bundle = new Bundle();
                Log.i("eee",tm.getMovieid());
                bundle.putString("id", tm.getMovieid());
                mdf.setArguments(bundle);
                // The fragment placed in main_content is replaced, and the back-stack entry lets
                // Back bring this fragment back.
                getFragmentManager().beginTransaction()
                        .replace(R.id.main_content, mdf, "cinema").addToBackStack("MainActivity").commit();

            }
        });
        /** 给整个listview设置刷新监听事件*/
        mpullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
//顶部刷新和底部刷新  --都会触发这个方法
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
    //判断下拉到顶部，看是否有头部刷新视图
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START){
                    //顶部下拉刷新 --页数变成1
                    pageIndex =1;
                    //清空movies 之前加载的页面数
                    movies.clear();
                }else {
                    //底部上拉刷新---把页数递增
                    pageIndex++;
                }
                // The refresh request repeats the first request's parameters; only offset changes,
                // following the updated pageIndex.
                Map<String, String> map = new HashMap<String, String>();
                map.put("key", Util.APP_KEY);// 应用APPKEY(应用详细页查询)
                map.put("smode", "0");// 请求类型（0字段模糊查找 1语音转换普通话查找）

                map.put("offset", (pageIndex - 1) * 20 + "");// 分页

                map.put("title", title);// 电影名称
                // The results land in resolveJson. After a top pull, movies is already empty, so
                // the list refills from page 1.
                Util.sendRequest(getActivity(),map,SearchFragment.this,Util.SEARCH_URL,Util.API_ID1);
                /** 快要结束的时候调用onRefreshComplete*/
                mpullToRefreshListView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // 更新数据
                        mpullToRefreshListView.onRefreshComplete();
                    }
                }, 1000);

            }
        });
        // The arguments must carry "title". It is read before the first request, and before any
        // refresh can run, because both use it.
        title = getArguments().getString("title");
        Map<String, String> map = new HashMap<String, String>();
        map.put("key", Util.APP_KEY);// 应用APPKEY(应用详细页查询)
        map.put("smode", "0");// 请求类型（0字段模糊查找 1语音转换普通话查找）

        // pageIndex was just reset to 1, so this first request sends offset "0".
        map.put("offset", (pageIndex - 1) * 20 + "");// 分页

        map.put("title", title);// 电影名称

        Util.sendRequest(getActivity(),map,SearchFragment.this,Util.SEARCH_URL,Util.API_ID1);

    }

    /**
     * Reached from Util.sendRequest's success callback with the raw response body; url is not
     * consulted here.
     */
    @Override
    public void resolveJson(String json, String url) {
        /** 请求的json串*/
        Log.i("eee", json);
        int i;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only error_code 0 is processed; any other value leaves movies and the adapter
            // untouched.
            i = jsonObject.getInt("error_code");
            if (i == 0) {
                /** json属性数组**/
                String[] prams = new String[]{"movieid", "title",
                        "poster", "year", "writers", "rating", "plot_simple",
                        "runtime", "actors", "directors", "country", "genres",};
                // With two keys, getJsonToListMap reads the "result" array into maps holding
                // exactly the twelve fields in prams. If an item lacks one of them, only the items
                // before it come back.
                List<Map<String, Object>> jsonToListMap = Util.getJsonToListMap(json, prams,
                        new String[]{"result", "error_code"});
                /**得到maps集合   里面是所有电影数据*/
                for (int j = 0; j < jsonToListMap.size(); j++) {
                    /** 每一个元素:一个类*/
                    Movie m = new Movie();
                    /** 当前类的所有属性 和方法*/
                    Class moviec = m.getClass();
                    /** 一个类中的每一个属性*/
                    Map<String, Object> param = jsonToListMap.get(j);
                    // Each field name becomes a setter by upper-casing its first letter: "movieid"
                    // gives setMovieid, "plot_simple" gives setPlot_simple. Values pass through
                    // toString, so numbers arrive as strings. A missing setter throws
                    // NoSuchMethodException, which ends parsing for the remaining results.
                    for (int param_i = 0; param_i < prams.length; param_i++) {
                        //mp对应一个类中的属性
                        //mvalue对应属性值
                        //json中的属性值必须和类中的属性名一样
                        String mvalue = param.get(prams[param_i])
                                .toString();
                        //拿到每一个属性的名字
                        String mp = prams[param_i].replaceFirst(prams[param_i]
                                .substring(0, 1), prams[param_i].substring(0, 1)
                                .toUpperCase());
                        //set+属性名，来调用set方法
                        Method dm = moviec.getDeclaredMethod("set" + mp, String.class);
                        //需要用这个对象（类）来赋值
                        dm.invoke(m, mvalue);

                    }
                    // Appending, rather than replacing, is what keeps earlier pages in the list
                    // after a bottom pull.
                    movies.add(m);

                    // The first parsed movie creates the adapter over the shared movies list and
                    // attaches it; every later movie, in this or later responses, passes that same
                    // list to shuaXin.
                    if (adapter == null) {
                        adapter = new MovieListAdapter(movies, getActivity(),
                                R.layout.fragment_movie_detail);
                        mpullToRefreshListView.setAdapter(adapter);
                    } else{
                        adapter.shuaXin(movies);
                    }
                }
            }

        } catch (JSONException e) {
            // Each exception is only logged, and movies added before the failure stay in the list.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

}
