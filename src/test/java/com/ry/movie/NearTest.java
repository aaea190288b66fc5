package com.ry.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.ry.movie.entity.Cinema;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class NearTest extends AppTest {
	private ListView list;

	private void near() {
		open(LAT, LNG);
		tap(R.id.ll_near);
		list = (ListView) activity.findViewById(R.id.lv);
		waitFor(() -> list.getCount() > list.getHeaderViewsCount() && list.getChildCount() > 1);
	}

	private Cinema cinema(int i) {
		return (Cinema) list.getItemAtPosition(list.getHeaderViewsCount() + i);
	}

	@Test
	public void listsTheCinemasWithin3000MetresNearestFirstWithTheirMarkers() {
		near();
		assertEquals(3, list.getCount() - list.getHeaderViewsCount());
		assertEquals("王府井影城", cinema(0).getCinemaName());
		assertEquals("前门影城", cinema(1).getCinemaName());
		assertEquals("东单影院", cinema(2).getCinemaName());
		TextView distance = (TextView) list.getChildAt(1).findViewById(R.id.tv_juli);
		assertEquals("920米", distance.getText().toString());
		BaiduMap map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
		assertEquals(LAT, map.status.target.latitude, 1e-9);
		assertEquals(4, map.overlays.size());
		MarkerOptions user = (MarkerOptions) map.overlays.get(0);
		assertEquals(R.drawable.icon_i, user.icon.resourceId);
		assertEquals(LNG, user.position.longitude, 1e-9);
		int[] icons = { R.drawable.icon0, R.drawable.icon1, R.drawable.icon2 };
		for (int i = 0; i < 3; i++) {
			MarkerOptions marker = (MarkerOptions) map.overlays.get(i + 1);
			assertEquals(icons[i], marker.icon.resourceId);
			assertEquals(Double.parseDouble(cinema(i).getLatitude()), marker.position.latitude, 1e-9);
		}
	}

	private String routes(int row) {
		int position = list.getHeaderViewsCount() + row;
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.tv_luxian).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		return message;
	}

	@Test
	public void routesShowInADialogOrSayThatNoneWasFound() {
		near();
		assertEquals("地铁1号线王府井站A口步行200米", routes(0));
		assertEquals("未找到合适的路线", routes(2));
	}

	@Test
	public void draggingOnTheMapKeepsTheListFromScrolling() {
		near();
		ViewGroup scroll = (ViewGroup) list.getParent();
		MapView map = (MapView) activity.findViewById(R.id.bmapView);
		assertTrue("the map header has a height", map.getHeight() > 0);
		assertFalse(shadowOf(scroll).getDisallowInterceptTouchEvent());
		long t = SystemClock.uptimeMillis();
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(shadowOf(scroll).getDisallowInterceptTouchEvent());
	}
}
