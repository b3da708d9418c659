/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: the description of
 * an overlay that BaiduMap.addOverlay makes.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
