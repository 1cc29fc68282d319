package com.evnorex.seehouse.entity;

import java.util.List;

/**
 * One district of the area filter with its trading areas (sonlist). lat/lng are its centre as
 * text, empty when unknown. select is the pick state in the filter list, not part of the answer.
 */
public class SearchAreaItem {
    private String areaid;
    private String areaname;
    private String lat;
    private String lng;
    private List<SearchTradeItem> sonlist;
    private boolean select;

    public SearchAreaItem(String areaid, String areaname, boolean select) {
        this.areaid = areaid;
        this.areaname = areaname;
        this.select = select;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public List<SearchTradeItem> getSonlist() {
        return sonlist;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
