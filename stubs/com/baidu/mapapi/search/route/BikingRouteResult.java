/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves: the
 * answer of a biking route search, which the app never asks for.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
