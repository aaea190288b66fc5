// Stand-in for the Juhe client SDK (its servers can't be had here): a real HTTP GET of the API's
// address, off the main thread, through HttpURLConnection, so that the JVM's proxy setting
// (http.proxyHost / http.proxyPort) decides where it goes. The callback runs on the main thread.
package com.thinkland.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class JuheData {
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	/** The requests still under way, by the context that sent them; a cancelled one delivers nothing. */
	private static final Map<Context, List<AtomicBoolean>> RUNNING = new HashMap<Context, List<AtomicBoolean>>();

	public static void executeWithAPI(Context context, int apiId, final String url, String method,
			final Parameters params, final DataCallBack callBack) {
		final AtomicBoolean cancelled = new AtomicBoolean();
		final List<AtomicBoolean> running;
		synchronized (RUNNING) {
			running = RUNNING.computeIfAbsent(context, c -> new ArrayList<AtomicBoolean>());
			running.add(cancelled);
		}
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				int status = -1;
				String body = null;
				Throwable error = null;
				try {
					String query = params.toQuery();
					HttpURLConnection connection = (HttpURLConnection) new URL(
							query.isEmpty() ? url : url + "?" + query).openConnection();
					status = connection.getResponseCode();
					InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
					body = in == null ? "" : read(in);
				} catch (Exception e) {
					error = e;
				}
				final int statusCode = status;
				final String response = body;
				final Throwable throwable = error;
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						synchronized (RUNNING) {
							running.remove(cancelled);
						}
						if (cancelled.get()) {
							return;
						}
						if (statusCode == HttpURLConnection.HTTP_OK) {
							callBack.onSuccess(statusCode, response);
						} else {
							callBack.onFailure(statusCode, throwable == null ? response : throwable.toString(), throwable);
						}
						callBack.onFinish();
					}
				});
			}
		});
	}

	public static void cancelRequests(Context context) {
		synchronized (RUNNING) {
			List<AtomicBoolean> running = RUNNING.remove(context);
			if (running != null) {
				for (AtomicBoolean cancelled : running) {
					cancelled.set(true);
				}
			}
		}
	}

	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}
}
