// Stand-in for the Baidu map SDK (a map renderer is not rebuilt): a marker's image, by its drawable resource.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
	public final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
