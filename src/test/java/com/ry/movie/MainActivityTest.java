package com.ry.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ry.movie.fragment.MainFragment;
import com.ry.movie.fragment.MeFragment;
import com.ry.movie.fragment.NearFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

	private static String toastText() {
		View view = ShadowToast.getLatestToast().getView();
		return ((TextView) view.findViewById(R.id.chapterName)).getText().toString();
	}

	private int icon(int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void opensWithTheBottomBarAndTheLocationOfTheHost() {
		open(LAT, LNG);
		for (int id : new int[] { R.id.ll_main, R.id.ll_near, R.id.ll_nearFood, R.id.ll_me }) {
			assertTrue(shown(activity.findViewById(id)));
		}
		assertEquals(LNG, activity.getY(), 0);
		assertEquals(String.valueOf(LAT), activity.getMap().get("lat"));
		assertEquals(String.valueOf(LNG), activity.getMap().get("lng"));
	}
}
