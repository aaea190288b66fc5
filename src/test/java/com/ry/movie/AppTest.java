/*
 * Base for the Robolectric tests. Before each test it starts JuheServer on a free port with the
 * stubs/juhe data and points the JVM's HTTP proxy at it, so the app's plain-HTTP requests reach
 * that server; after each test it clears the proxy and stops the server. open reports a host
 * location, builds and sets up MainActivity, and waits until the activity has taken the latitude.
 * waitFor is how tests let asynchronous answers land: it idles the main looper in small steps
 * until a condition holds or ten seconds pass.
 */
package com.ry.movie;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import juhe.JuheServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as a person would: the Juhe stand-in server on a free port, reached through the
 * JVM's proxy setting, and MainActivity opened with a location that the host reports.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** In Beijing, within 3000 m of three of the data's cinemas. */
	protected static final double LAT = 39.9042, LNG = 116.4074;

	protected HttpServer server;
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which the proxy setting below reads back.
		server = JuheServer.start(0, Paths.get("stubs/juhe/juhe-data.txt"));
		// Only the http.* properties are set, so only plain-HTTP connections that honour the JVM
		// proxy settings are routed to the server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		// The proxy is cleared before the server stops, so nothing is left pointing at a closed
		// port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	/** Opens MainActivity with the host reporting lat, lng, and waits for the fix to arrive. */
	protected MainActivity open(double lat, double lng) {
		report(lat, lng);
		// setup drives create, start, resume and visible. The location was reported first, so it
		// is already there when the activity asks for it.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// An exact comparison: the wait ends when getX returns the very double that was reported.
		waitFor(() -> activity.getX() == lat);
		return activity;
	}

	/** The host's location becomes lat, lng. */
	protected static void report(double lat, double lng) {
		Context app = RuntimeEnvironment.getApplication();
		// Permission is granted before the location is simulated, so the app's location request is
		// allowed in the shadow.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lng);
		location.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
	}

	/** Runs the main looper until the condition holds, while answers arrive from the server. */
	protected static void waitFor(BooleanSupplier condition) {
		// The ten-second deadline is checked only between steps; a condition that never holds
		// fails with "timed out".
		long end = System.currentTimeMillis() + 10000;
		shadowOf(Looper.getMainLooper()).idle();
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Moves the looper clock on by 20 ms so delayed messages run, then sleeps 10 ms of
			// real time so the server's threads can answer.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// A final idle runs whatever the answer that met the condition queued behind it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void tap(int id) {
		activity.findViewById(id).performClick();
		// Idling after the click runs the fragment transactions and posts the click queued.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static boolean shown(View view) {
		// A null view counts as not shown instead of failing.
		return view != null && view.isShown();
	}
}
