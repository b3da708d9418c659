/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: the gestures a map
 * allows. The stand-in has no gestures but a tap, so the settings change nothing.
 */
package com.baidu.mapapi.map;

public class UiSettings {
    /**
     * Does nothing here; in the Baidu map SDK it toggles rotation.
     */
    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
