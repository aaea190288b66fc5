// Stand-in for the Baidu map SDK (a map renderer is not rebuilt): keeps the current status and the overlays
// added, so that what the map would show can be read, and hands the view's touches on.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public MapStatus status;
	public final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
	OnMapTouchListener touchListener;

	public void setMapStatus(MapStatusUpdate update) {
		status = update.status;
	}

	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
	}

	public void setOnMapTouchListener(OnMapTouchListener listener) {
		touchListener = listener;
	}

	public interface OnMapTouchListener {
		void onTouch(MotionEvent event);
	}
}
