/*
 * Hosts a bottom tab bar that swaps content fragments into one container, and tracks the device
 * position with a Baidu LocationClient. onCreate binds the tab views, then initData sets up the
 * image loader, creates the client with this activity as listener, applies options and starts it.
 * onResume applies the same options again. Each location callback refills the shared request map
 * and, once a fix is usable, records it in x and y.
 */
package com.ry.movie;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ry.movie.fragment.MainFragment;
import com.ry.movie.fragment.MeFragment;
import com.ry.movie.fragment.NearFragment;
import com.ry.movie.util.Util;
import com.thinkland.sdk.android.JuheData;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends FragmentActivity implements BDLocationListener,View.OnClickListener{
	private FragmentManager fm;// 管理fragment
	private LinearLayout ll_main,ll_near,ll_me,ll_nearFood;
	private ImageView iv_main,iv_nearCinema,iv_nearFood,iv_me;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		setContentView(R.layout.activity_bottom);
		initView();
		initData();
	}
	@Override
	protected void onResume() {
		super.onResume();
		initLocation();
	}
	
	/**
	 * Request parameters rebuilt on every location callback and read by other code through getMap,
	 * so they always hold the latest callback's values.
	 */
	private Map map;
	private LocationClient mLocationClient;
	private String tempcoor = "bd09ll";
	private void initData() {
		map = new HashMap();
		// Initialised once here, before onClick can attach any fragment.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(this); //注册监听函数
		// Must follow creation of the client, since initLocation calls setLocOption on it, and
		// must precede start so the first request uses these options.
		initLocation();//初始化LocationClientOption
		mLocationClient.start();
		fm = getSupportFragmentManager();
	}
	
	private void initView() {    
		ll_main = (LinearLayout) findViewById(R.id.ll_main);//主页
		ll_near = (LinearLayout) findViewById(R.id.ll_near);// 附近电影
		ll_main.setOnClickListener(this);
		ll_near.setOnClickListener(this);
		
		iv_main = (ImageView) findViewById(R.id.iv_main);
		iv_nearCinema = (ImageView) findViewById(R.id.iv_nearCinema);
		iv_nearFood = (ImageView) findViewById(R.id.iv_nearFood);
		iv_me = (ImageView) findViewById(R.id.iv_me);
		
		ll_nearFood = (LinearLayout) findViewById(R.id.ll_nearFood);// 附近餐厅
		ll_me = (LinearLayout) findViewById(R.id.ll_me);//我
		ll_nearFood.setOnClickListener(this);
		ll_me.setOnClickListener(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The client is created in initData during onCreate, so it is non-null by the time this
		// runs.
		mLocationClient.stop();
		JuheData.cancelRequests(this);
	}
	public Map getMap() {
		return map;
	}
	/**
	 * Latitude and longitude of the last usable fix, read directly or through getX and getY.
	 */
	public double x,y;
	/**
	 * Called every 2000 ms until a usable fix arrives or the activity is destroyed. Only a result
	 * with both coordinates different from Double.MIN_VALUE is copied to x and y and stops the
	 * client. Until then x and y stay 0.0.
	 */
	@Override
	public void onReceiveLocation(BDLocation location) {
		
		double latitude = location.getLatitude();
		double longitude = location.getLongitude();
		// The map is filled before the validity check, so an unusable fix still overwrites lat and
		// lng with its own values.
		map.put("key", "YOUR_JUHE_APP_KEY");
		map.put("lat", latitude + "");
		map.put("lng", longitude + "");
        map.put("type", "2");      
		if (latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE){
			mLocationClient.stop();
			x = latitude;
			y = longitude;
		}
		Log.i("eee", x+"");
	}
	public double getX() {
		return x;
	}
	public double getY() {
		return y;
	}
	@Override
	public void onClick(View arg0) {
		Fragment fragment = null;
		// All four icons are reset first, so only the tapped tab shows its highlighted image. The
		// food tab highlights none and leaves the current fragment in place.
		clearColor();
		switch (arg0.getId()) {
			case R.id.ll_main:
				iv_main.setImageResource(R.drawable.zhuye2);
				fragment = new MainFragment();
				break;
			case R.id.ll_near:// 附近电影
				iv_nearCinema.setImageResource(R.drawable.dingwei2);
				fragment = new NearFragment();
				break;
			case R.id.ll_nearFood:// 附近餐厅
				Util.showToast("敬请期待", this);
				break;
			case R.id.ll_me:
				iv_me.setImageResource(R.drawable.wo2);
				fragment = new MeFragment();
				break;
	
			default:
				break;
		}
		if (fragment != null) {// 不为空，添加到主页面
			// Replaces the earlier fragments, whose answers still under way are dropped, and is not
			// put on the back stack, so Back falls through to exit().
			JuheData.cancelRequests(this);
			fm.beginTransaction().replace(R.id.main_content, fragment,MainActivity.class.getName()).commit();
		}
	}
	private void clearColor() {
		iv_main.setImageResource(R.drawable.zhuye1);
		iv_nearCinema.setImageResource(R.drawable.dingwei1);
		iv_nearFood.setImageResource(R.drawable.chi1);
		iv_me.setImageResource(R.drawable.wo1);
	}
	@Override
	public void onBackPressed() { 
		// onClick never adds back-stack entries, so Back normally goes through the double-press
		// exit check.
		if (fm.getBackStackEntryCount() > 0) {
			super.onBackPressed();
		} else {
			exit();
		}
	}
	private long endTime;
	private void exit() {
		// endTime starts at 0, so the first press always shows the toast. Example: a press at
		// 10000 ms stores 10000. A press at 11500 gives 1500, which is not over 2000, so the
		// process ends. A press at 12500 gives 2500, so the toast shows again and 12500 is stored.
		if ((System.currentTimeMillis() - endTime) > 2000) {
			Util.showToast("两秒之内再次点击退出", this);
			endTime = System.currentTimeMillis();
		} else {
			System.exit(0);
		}
	}
	/**
	 * Builds a fresh option object on each call and replaces the client's options with it.
	 */
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setCoorType(tempcoor);//设置返回的定位结果坐标系
		// Interval in milliseconds between repeated location requests.
		int span = 2000;
		option.setScanSpan(span);//设置发起定位请求的间隔
		option.setOpenGps(true);//设置是否使用gps
		option.setLocationNotify(false);//设置是否当gps有效时按照1S/1次频率输出GPS结果
		option.setIgnoreKillProcess(true);//设置是否在stop的时候杀死定位进程
		mLocationClient.setLocOption(option);
	}

}
