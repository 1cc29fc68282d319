/*
 * Plain stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi): receives POI search
 * results.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);
}
