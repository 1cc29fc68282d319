/*
 * Plain stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi): the details of one POI.
 * The app asks for none, so the stand-in never makes one.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
