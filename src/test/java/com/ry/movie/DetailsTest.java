/*
 * Tests the path from a movie to its cinemas, then to a cinema's shows, the ticket page, the phone
 * call and the map, through the real screens and against JuheServer's data. movieDetails and
 * cinemaDetails drive the UI step by step and wait at each step for server answers, so the tests
 * that use them start from a screen already filled. One test feeds CinemaDetailFragment a JSON
 * answer directly to cover a cinema with no shows. The map tests read the marker options handed to
 * BaiduMap and compare positions to within 1e-9 degrees.
 */
package com.ry.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ry.movie.entity.Cinema;
import com.ry.movie.fragment.CinemaDetailFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DetailsTest extends AppTest {

	private String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The view of the fragment that was added last over the tabs. */
	private View top() {
		// Fragments are added into main_content, so its last child is the newest screen, such as
		// cinema details over movie details.
		ViewGroup content = (ViewGroup) activity.findViewById(R.id.main_content);
		return content.getChildAt(content.getChildCount() - 1);
	}

	private PullToRefreshListView cinemas() {
		return (PullToRefreshListView) activity.findViewById(R.id.lv);
	}

	/** Home, then the first movie of the grid (流浪星球), until its cinemas are listed. */
	private void movieDetails() {
		open(LAT, LNG);
		// The home tab must be tapped before the grid exists.
		tap(R.id.ll_main);
		GridView grid = (GridView) activity.findViewById(R.id.gv);
		// Waits for both an adapter and at least one movie, because a server answer fills the
		// grid.
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		grid.performItemClick(null, 0, 0);
		// Two answers are awaited: the cinema list and the title in the details header.
		waitFor(() -> HomeTest.count(cinemas()) > 0 && !text(activity.findViewById(R.id.main_fl), R.id.title).isEmpty());
	}

	/** Movie details, then the first cinema (王府井影城), until its shows are listed. */
	private View cinemaDetails() {
		movieDetails();
		// Clicks go to the inner ListView, whose positions include the header rows.
		ListView list = cinemas().getRefreshableView();
		// Adding the header count to 0 picks the first real cinema.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		// The new screen's shows list gets an adapter only after its answer has arrived.
		waitFor(() -> ((ListView) top().findViewById(R.id.lv)).getAdapter() != null);
		return top();
	}

	@Test
	public void movieDetailsShowTheMovieAndTheCinemasOfTheCity() {
		movieDetails();
		View header = activity.findViewById(R.id.main_fl);
		assertEquals("流浪星球", text(header, R.id.title));
		assertEquals("中国大陆", text(header, R.id.tv_diqu));
		assertEquals("科幻,冒险", text(header, R.id.tv_type_value));
		assertEquals("2019", text(header, R.id.tv_time_value));
		assertEquals("125分钟", text(header, R.id.tv_fen));
		waitFor(() -> ((ImageView) activity.findViewById(R.id.iv_movie_image)).getDrawable() != null);
		ListView list = cinemas().getRefreshableView();
		List<String> names = new ArrayList<String>();
		// count leaves out header and footer rows, so each index is shifted by the header count to
		// reach data rows.
		for (int i = 0; i < HomeTest.count(cinemas()); i++) {
			names.add(((Cinema) list.getItemAtPosition(list.getHeaderViewsCount() + i)).getCinemaName());
		}
		assertEquals(List.of("王府井影城", "东单影院", "前门影城"), names);
		// A header row carries no cinema; after tapping it, the back stack must hold exactly one
		// entry.
		list.performItemClick(header, list.getHeaderViewsCount() - 1, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
	}

	@Test
	public void aCinemaWithoutMoviesTodayShowsItsInfoAlone() {
		open(LAT, LNG);
		// Built by hand instead of reached through the UI, so an answer can be fed to resolveJson
		// directly.
		CinemaDetailFragment fragment = new CinemaDetailFragment();
		Bundle args = new Bundle();
		args.putString("id", "0");
		fragment.setArguments(args);
		activity.getSupportFragmentManager().beginTransaction().add(R.id.main_content, fragment).commit();
		// Idled after the commit so that getView exists before resolveJson fills it.
		shadowOf(Looper.getMainLooper()).idle();
		// An answer with error_code 0 and an empty lists array: the cinema info must still show
		// and the gallery must hold no posters.
		fragment.resolveJson("{\"error_code\":0,\"result\":{\"cinema_info\":{\"name\":\"东单影院\","
				+ "\"telephone\":\"010-65280002\",\"address\":\"东城区东单北大街6号\"},\"lists\":[]}}", null);
		assertEquals("东单影院", text(fragment.getView(), R.id.tv_name));
		assertEquals(0, ((Gallery) fragment.getView().findViewById(R.id.gallery)).getAdapter().getCount());
	}

	@Test
	public void cinemaDetailsShowThePostersAndTheShowsOfTheChosenMovie() {
		View cinema = cinemaDetails();
		assertEquals("王府井影城", text(cinema, R.id.tv_name));
		assertEquals("东城区王府井大街88号", text(cinema, R.id.tv_address));
		Gallery gallery = (Gallery) cinema.findViewById(R.id.gallery);
		// Three gallery entries for this cinema in the server data.
		assertEquals(3, gallery.getAdapter().getCount());
		assertEquals("流浪星球", text(cinema, R.id.tv_movie_name));
		ListView shows = (ListView) cinema.findViewById(R.id.lv);
		assertEquals(2, shows.getAdapter().getCount());
		// Row views exist only after layout, so the test waits for the first child.
		waitFor(() -> shows.getChildCount() > 0);
		View row = shows.getChildAt(0);
		assertEquals("10:30", text(row, R.id.tv_start_time));
		assertEquals("1号厅", text(row, R.id.tv_hall));
		assertEquals("国语", text(row, R.id.tv_language));
		assertEquals("3D", text(row, R.id.tv_type));
		// Only the start of the price text is checked, so anything shown after the number does not
		// matter.
		assertTrue(text(row, R.id.tv_price).startsWith("45"));
		// Picking the second poster switches the movie name and the shows list at once, as the
		// next two assertions read without waiting.
		gallery.performItemClick(null, 1, 1);
		assertEquals("长城", text(cinema, R.id.tv_movie_name));
		assertEquals(1, shows.getAdapter().getCount());
		// The row view is rebound later, so the test waits for the new hall instead of reading it
		// at once.
		waitFor(() -> text(shows.getChildAt(0), R.id.tv_hall).equals("3号厅"));
		assertTrue(text(shows.getChildAt(0), R.id.tv_price).startsWith("?"));
	}

	@Test
	public void aShowOpensItsTicketPage() {
		ListView shows = (ListView) cinemaDetails().findViewById(R.id.lv);
		// Position 1, with no header rows, is the second show; its ticket address ends in
		// /ticket/2.
		shows.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		String url = intent.getStringExtra("url");
		// The URL points at the test server's own port, so the ticket page also loads through the
		// test setup.
		assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/ticket/2", url);

		// The page is built from the captured Intent, as Android would start it.
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView web = (WebView) page.findViewById(R.id.wv);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// The WebViewClient callbacks are called by hand: the loading frame shows when the page
		// starts and hides when it finishes.
		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
		assertEquals(View.VISIBLE, page.findViewById(R.id.framelayout).getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertEquals(View.GONE, page.findViewById(R.id.framelayout).getVisibility());
		shadowOf(web).getWebChromeClient().onReceivedTitle(web, "流浪星球 14:00");
		assertEquals("流浪星球 14:00", ((TextView) page.findViewById(R.id.head)).getText().toString());
		// With canGoBack true, Back must go back once in the web view's history and be consumed
		// instead of closing the page.
		shadowOf(web).setCanGoBack(true);
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
	}

	@Test
	public void thePhoneIconCallsTheCinema() {
		cinemaDetails().findViewById(R.id.iv_call).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, intent.getAction());
		// The first cinema's telephone number in the server data.
		assertEquals("tel:010-65280001", intent.getDataString());
	}

	private static void assertMarker(MarkerOptions marker, double lat, double lng, int icon) {
		assertEquals(lat, marker.position.latitude, 1e-9);
		assertEquals(lng, marker.position.longitude, 1e-9);
		// resourceId tells which drawable built the marker icon.
		assertEquals(icon, marker.icon.resourceId);
	}

	@Test
	public void theLocationIconShowsTheUserAndTheCinemaOnTheMap() {
		// The locate icon opens a map screen on top, which top() then finds.
		cinemaDetails().findViewById(R.id.iv_dingwei).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		BaiduMap map = ((MapView) top().findViewById(R.id.bmapView)).getMap();
		// The map centres on the user, not on the cinema.
		assertEquals(LAT, map.status.target.latitude, 1e-9);
		assertEquals(LNG, map.status.target.longitude, 1e-9);
		// Exactly two overlays: first the user with icon_i, then the cinema with icon0.
		assertEquals(2, map.overlays.size());
		assertMarker((MarkerOptions) map.overlays.get(0), LAT, LNG, R.drawable.icon_i);
		assertMarker((MarkerOptions) map.overlays.get(1), 39.9120, 116.4110, R.drawable.icon0);
	}

	@Test
	public void aSearchResultOpensTheMovieDetailsAndTheCinemaMap() {
		open(LAT, LNG);
		tap(R.id.ll_main);
		((EditText) activity.findViewById(R.id.etSearch)).setText("星河");
		tap(R.id.btnSearch);
		PullToRefreshListView results = (PullToRefreshListView) activity.findViewById(R.id.lv_movie);
		// Exactly one movie matches 星河.
		waitFor(() -> HomeTest.count(results) == 1);
		ListView list = results.getRefreshableView();
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		waitFor(() -> HomeTest.count(cinemas()) > 0);
		list = cinemas().getRefreshableView();
		// The searched movie is shown at a different cinema, 望京影城, so this checks details opened
		// from search rather than from the grid.
		assertEquals("望京影城", ((Cinema) list.getItemAtPosition(list.getHeaderViewsCount())).getCinemaName());
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		waitFor(() -> ((ListView) top().findViewById(R.id.lv)).getAdapter() != null);
		top().findViewById(R.id.iv_dingwei).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		BaiduMap map = ((MapView) top().findViewById(R.id.bmapView)).getMap();
		assertNotNull(map.status);
		// Index 1 holds the cinema marker, after the user's marker.
		assertMarker((MarkerOptions) map.overlays.get(1), 39.9960, 116.4700, R.drawable.icon0);
	}
}
