/*
 * Mutable set of search inputs. Eight String fields start as empty strings, except lastid, which
 * starts at "0", and the area and trade item references start null. clear() puts all ten back to
 * those starting values, so one instance can be reused for a new search.
 */
package com.evnorex.seehouse.entity;

public class SearchParams {
    private String pricekey = "";
    private String hsizekey = "";
    private String extra_first = "";
    private String extra_second = "";
    private String extra_third = "";
    private String keyword = "";
    private String villageid = "";
    /**
     * Starts at "0" rather than an empty string, and clear() restores "0" as well.
     */
    private String lastid = "0";
    /**
     * Not initialised, so it is null until setAreaItem is called; the String fields, by contrast,
     * are never null unless a setter is passed null.
     */
    private SearchAreaItem areaItem;
    private SearchTradeItem tradeItem;

    public String getPricekey() {
        return pricekey;
    }

    public void setPricekey(String pricekey) {
        this.pricekey = pricekey;
    }

    public String getHsizekey() {
        return hsizekey;
    }

    public void setHsizekey(String hsizekey) {
        this.hsizekey = hsizekey;
    }

    public String getExtra_first() {
        return extra_first;
    }

    public void setExtra_first(String extra_first) {
        this.extra_first = extra_first;
    }

    public String getExtra_second() {
        return extra_second;
    }

    public void setExtra_second(String extra_second) {
        this.extra_second = extra_second;
    }

    public String getExtra_third() {
        return extra_third;
    }

    public void setExtra_third(String extra_third) {
        this.extra_third = extra_third;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getVillageid() {
        return villageid;
    }

    public void setVillageid(String villageid) {
        this.villageid = villageid;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }

    public SearchAreaItem getAreaItem() {
        return areaItem;
    }

    public void setAreaItem(SearchAreaItem areaItem) {
        this.areaItem = areaItem;
    }

    public SearchTradeItem getTradeItem() {
        return tradeItem;
    }

    public void setTradeItem(SearchTradeItem tradeItem) {
        this.tradeItem = tradeItem;
    }

    /**
     * Resets every field, including the three extra_* values and both item references. For
     * example, after setKeyword("a") and setLastid("20"), clear() leaves getKeyword() returning an
     * empty string and getLastid() returning "0".
     */
    public void clear()
    {
        pricekey = "";
        hsizekey = "";
        keyword = "";
        villageid = "";
        lastid = "0";
        areaItem = null;
        tradeItem = null;
        extra_first = "";
        extra_second = "";
        extra_third = "";
    }
}
