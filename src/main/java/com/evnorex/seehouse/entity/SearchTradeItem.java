package com.evnorex.seehouse.entity;

/**
 * One trading area (business circle) of a district in the area filter. lat/lng are its centre as
 * text, empty when unknown. select is the pick state in the filter list, not part of the answer.
 */
public class SearchTradeItem {
    private String tradingid;
    private String tradingname;
    private String lat;
    private String lng;
    private boolean select;

    public SearchTradeItem(String tradingid, String tradingname, boolean select) {
        this.tradingid = tradingid;
        this.tradingname = tradingname;
        this.select = select;
    }

    public String getTradingid() {
        return tradingid;
    }

    public String getTradingname() {
        return tradingname;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
