// Stand-in for the Baidu map SDK (a map renderer is not rebuilt): what can be added on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
