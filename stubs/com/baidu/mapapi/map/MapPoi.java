/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a named place
 * printed on the map. The stand-in prints none, so none is ever tapped.
 */
package com.baidu.mapapi.map;

public class MapPoi {
}
