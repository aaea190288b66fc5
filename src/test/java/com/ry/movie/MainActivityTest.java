/*
 * Tests MainActivity itself: the bottom bar, each tab's icon and fragment, the food tab's toast,
 * the handling of Back, and how the activity takes a location fix. Tab fragments replace one
 * another under the MainActivity class name as their tag, which top() reads. The exit test
 * installs a SecurityManager that turns System.exit into an exception, so the exit status can be
 * checked without ending the JVM. The last two tests build the activity before any fix is
 * reported, to check the default values and that a destroyed activity stops asking.
 */
package com.ry.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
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
		// Tells which drawable resource set the icon: the tapped tab shows its 2 drawable and the
		// others their 1 drawable.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void opensWithTheBottomBarAndTheLocationOfTheHost() {
		open(LAT, LNG);
		for (int id : new int[] { R.id.ll_main, R.id.ll_near, R.id.ll_nearFood, R.id.ll_me }) {
			assertTrue(shown(activity.findViewById(id)));
		}
		// getY holds the longitude, and getMap holds the fix as strings under lat and lng.
		assertEquals(LNG, activity.getY(), 0);
		assertEquals(String.valueOf(LAT), activity.getMap().get("lat"));
		assertEquals(String.valueOf(LNG), activity.getMap().get("lng"));
	}

	@Test
	public void eachTabHighlightsItsIconAndAddsItsFragment() {
		open(LAT, LNG);
		tap(R.id.ll_near);
		assertEquals(R.drawable.dingwei2, icon(R.id.iv_nearCinema));
		assertEquals(R.drawable.zhuye1, icon(R.id.iv_main));
		assertTrue(top() instanceof NearFragment);
		tap(R.id.ll_me);
		assertEquals(R.drawable.wo2, icon(R.id.iv_me));
		assertEquals(R.drawable.dingwei1, icon(R.id.iv_nearCinema));
		assertTrue(top() instanceof MeFragment);
		tap(R.id.ll_main);
		assertEquals(R.drawable.zhuye2, icon(R.id.iv_main));
		assertEquals(R.drawable.wo1, icon(R.id.iv_me));
		assertTrue(top() instanceof MainFragment);
		assertTrue(shown(top().getView()));
		// Only one fragment view is left in main_content after three tabs, so tabs replace each
		// other instead of stacking.
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.main_content)).getChildCount());
	}

	@Test
	public void theFoodTabOnlyToastsAndClearsTheIcons() {
		open(LAT, LNG);
		tap(R.id.ll_me);
		tap(R.id.ll_nearFood);
		// The food tab opens no fragment, so MeFragment stays on top.
		assertEquals("敬请期待", toastText());
		assertEquals(R.drawable.wo1, icon(R.id.iv_me));
		// Its own icon also stays at chi1 while the others are reset.
		assertEquals(R.drawable.chi1, icon(R.id.iv_nearFood));
		assertTrue(top() instanceof MeFragment);
	}

	@Test
	public void backPopsTheBackStackElseWarnsThenExits() {
		open(LAT, LNG);
		tap(R.id.ll_me);
		// The avatar opens a screen on the back stack.
		tap(R.id.iv_touxiang);
		assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
		activity.onBackPressed();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
		// Popping a screen shows no toast.
		assertNull(ShadowToast.getLatestToast());
		activity.onBackPressed();
		// With an empty back stack, the first Back only warns.
		assertEquals("两秒之内再次点击退出", toastText());
		SecurityManager previous = System.getSecurityManager();
		// checkPermission allows everything, which the restore in finally needs; only exit is
		// blocked.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			activity.onBackPressed();
			// Reached only if the second Back within two seconds did not call exit.
			throw new AssertionError("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// The previous manager is restored even when the assertion fails.
			System.setSecurityManager(previous);
		}
	}

	private android.support.v4.app.Fragment top() {
		return activity.getSupportFragmentManager().findFragmentByTag(MainActivity.class.getName());
	}

	@Test
	public void aResultWithoutFixIsRejectedUntilTheHostReportsOne() {
		// Built without a report, so there is no location fix yet.
		controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(0, activity.getX(), 0);
		// Without a fix, getX is 0 and lat holds Double.MIN_VALUE as text.
		assertEquals(String.valueOf(Double.MIN_VALUE), activity.getMap().get("lat"));
		report(LAT, LNG);
		// A fix reported later still reaches the running activity.
		waitFor(() -> activity.getX() == LAT);
		assertEquals(String.valueOf(LAT), activity.getMap().get("lat"));
	}

	@Test
	public void closedBeforeAFixItAsksForNoMore() {
		controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Destroyed before any fix; the later report must leave getX unchanged.
		controller.pause().stop().destroy();
		report(LAT, LNG);
		// Five seconds of looper time give any pending location request time to run.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
		assertEquals(0, activity.getX(), 0);
	}
}
