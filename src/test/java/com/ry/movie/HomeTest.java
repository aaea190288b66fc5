/*
 * Tests the home tab against JuheServer's data: the located city and today's movies in the grid,
 * picking a city, searching with paging and reloading by pulling, returning to a search after
 * opening a result, a failed request and an empty search. A pull is simulated as a down, ten moves
 * and an up on the PullToRefreshListView, after scrolling to the end or the top and letting the
 * animations run. count is shared with DetailsTest: it returns the rows that carry data, without
 * header and footer rows, and zero while there is no list or no adapter.
 */
package com.ry.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ry.movie.entity.TodayMovie;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ry.movie.entity.Cinema;
import com.ry.movie.entity.City;
import com.ry.movie.entity.Movie;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

	private GridView grid() {
		return (GridView) activity.findViewById(R.id.gv);
	}

	private void home() {
		open(LAT, LNG);
		tap(R.id.ll_main);
		// Waits for both an adapter and at least one movie, because a server answer fills the
		// grid.
		waitFor(() -> grid().getAdapter() != null && grid().getAdapter().getCount() > 0);
	}

	@Test
	public void showsTheLocatedCityAndItsMoviesOfToday() {
		home();
		// The city comes from the reported location.
		assertEquals("北京", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
		assertEquals(5, grid().getAdapter().getCount());
		assertEquals("流浪星球", ((TodayMovie) grid().getAdapter().getItem(0)).getMovieName());
		View loading = activity.findViewById(R.id.fl);
		assertEquals(View.GONE, loading.getVisibility());
		// Once the grid is filled, the loading frame is hidden and its animation stopped.
		assertFalse(((AnimationDrawable) loading.getBackground()).isRunning());
		// Waits until the image loader has replaced the placeholder in the first cell.
		waitFor(() -> grid().getChildCount() > 0 && poster(grid().getChildAt(0)) != R.drawable.file_image);
		View cell = grid().getChildAt(0);
		assertEquals("流浪星球", ((TextView) cell.findViewById(R.id.movie_name)).getText().toString());
		assertTrue(((ImageView) cell.findViewById(R.id.iv_poster)).getDrawable() instanceof BitmapDrawable);
	}

	private static int poster(View cell) {
		ImageView poster = (ImageView) cell.findViewById(R.id.iv_poster);
		// A missing drawable counts as the placeholder, so the wait goes on. Otherwise the shadow
		// tells which resource the drawable came from, and a loaded bitmap does not match
		// file_image.
		return poster.getDrawable() == null ? R.drawable.file_image : shadowOf(poster.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aPickedCityShowsInTheAddressAndItsCinemasInTheMovieDetails() {
		home();
		// ll_left opens the city list over the home screen.
		tap(R.id.ll_left);
		ListView cities = (ListView) activity.findViewById(R.id.country_lvcountry);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < cities.getAdapter().getCount(); i++) {
			names.add(((City) cities.getAdapter().getItem(i)).getCity_name());
		}
		// Pinyin order: Beijing, Chengdu, Guangzhou, Shanghai, Shenzhen.
		assertEquals(Arrays.asList("北京", "成都", "广州", "上海", "深圳"), names);
		// Position 3 is 上海. The tap must update the address and pop back to home.
		cities.performItemClick(null, 3, 3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("上海", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
		// Zero entries means the city screen was popped.
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
		grid().performItemClick(null, 0, 0);
		waitFor(() -> count((PullToRefreshListView) activity.findViewById(R.id.lv)) > 0);
		ListView cinemas = ((PullToRefreshListView) activity.findViewById(R.id.lv)).getRefreshableView();
		// The data holds only one cinema in Shanghai.
		assertEquals(1, count((PullToRefreshListView) activity.findViewById(R.id.lv)));
		assertEquals("人民广场影城", ((Cinema) cinemas.getItemAtPosition(cinemas.getHeaderViewsCount())).getCinemaName());
	}

	private PullToRefreshListView search(String title) {
		home();
		((EditText) activity.findViewById(R.id.etSearch)).setText(title);
		tap(R.id.btnSearch);
		return (PullToRefreshListView) activity.findViewById(R.id.lv_movie);
	}

	/**
	 * Package-private so that DetailsTest can reuse it.
	 */
	static int count(PullToRefreshListView list) {
		if (list == null) {
			return 0;
		}
		ListAdapter adapter = list.getRefreshableView().getAdapter();
		// The adapter's count includes header and footer rows, so both are subtracted: an adapter
		// of 22 with one header and one footer gives 20.
		return adapter == null ? 0 : adapter.getCount() - list.getRefreshableView().getHeaderViewsCount()
				- list.getRefreshableView().getFooterViewsCount();
	}

	/** Drags on the list from one height to another and lets go. */
	private static void pull(PullToRefreshListView list, float from, float to) {
		long t = SystemClock.uptimeMillis();
		// x stays at 100; only y moves.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten even steps: from 400 to 0 gives y = 360, 320 and so on down to 0, a drag upward.
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
		}
		// The release comes 200 ms after the down, past the last move at 100 ms.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, to, 0));
	}

	@Test
	public void searchShowsTheMatchesAndPagesOnPullUpAndReloadsOnPullDown() {
		PullToRefreshListView list = search("星");
		// The first page holds 20 matches.
		waitFor(() -> count(list) == 20);
		Movie first = (Movie) list.getRefreshableView().getItemAtPosition(list.getRefreshableView().getHeaderViewsCount());
		assertEquals("流浪星球", first.getTitle());
		assertEquals("科幻,冒险", first.getGenres());
		// Scrolling to the end and letting the list settle puts it where a pull up loads more.
		list.getRefreshableView().setSelection(count(list));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		pull(list, 400, 0);
		// The next page adds the last 2 matches, 22 in all.
		waitFor(() -> count(list) == 22);
		// Two seconds let the refresh finish its animation before the next pull.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		list.getRefreshableView().setSelection(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// From the top, a downward drag from 10 to 400 reloads only the first page, back to 20.
		pull(list, 10, 400);
		waitFor(() -> count(list) == 20);
	}

	@Test
	public void backFromAResultShowsTheFirstPageOfTheSearchAgain() {
		home();
		// A movie's details are opened first, so the search starts from that screen.
		grid().performItemClick(null, 0, 0);
		((EditText) activity.findViewById(R.id.etSearch)).setText("星");
		tap(R.id.btnSearch);
		PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.lv_movie);
		waitFor(() -> count(list) == 20);
		list.getRefreshableView().setSelection(count(list));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		pull(list, 400, 0);
		waitFor(() -> count(list) == 22);
		// Opens the first result; Back must then rebuild the results.
		list.getRefreshableView().performItemClick(null, list.getRefreshableView().getHeaderViewsCount(), 0);
		shadowOf(Looper.getMainLooper()).idle();
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		PullToRefreshListView again = (PullToRefreshListView) activity.findViewById(R.id.lv_movie);
		// After Back the first page shows again, 20 rows and not the 22 that had been loaded.
		waitFor(() -> count(again) == 20);
		// Position 1 is read directly, past a single header row.
		assertEquals("流浪星球", ((Movie) again.getRefreshableView().getItemAtPosition(1)).getTitle());
	}

	@Test
	public void aFailedRequestIsToldInAToast() throws Exception {
		open(LAT, LNG);
		// A second server that answers every request with 503 and no body.
		HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		down.createContext("/", exchange -> {
			exchange.sendResponseHeaders(503, -1);
			exchange.close();
		});
		down.start();
		// Only the port changes while the proxy host stays as AppTest set it, so the app's next
		// request goes to the failing server.
		System.setProperty("http.proxyPort", String.valueOf(down.getAddress().getPort()));
		try {
			tap(R.id.ll_main);
			waitFor(() -> ShadowToast.getLatestToast() != null);
			// The toast uses its own view, so its text is read from the chapterName view.
			TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.chapterName);
			assertEquals("网络请求失败", text.getText().toString());
		} finally {
			down.stop(0);
		}
	}

	@Test
	public void anEmptySearchOpensNothing() {
		// An empty title must not push a result screen.
		search("");
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
	}
}
