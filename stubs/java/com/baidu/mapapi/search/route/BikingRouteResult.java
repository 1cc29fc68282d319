/*
 * Plain stand-in for the Baidu search SDK (com.baidu.mapapi.search.route): the result of a
 * biking route search. The app asks for none, so the stand-in never makes one.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
