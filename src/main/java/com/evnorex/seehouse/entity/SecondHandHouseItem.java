/*
 * One listing row holding nine Strings, two FeatureItem lists and one int, used as the row type in
 * SecondHandHouseEntity and in VillageEntity's samevillagehouse list.
 */
package com.evnorex.seehouse.entity;

import java.util.List;

public class SecondHandHouseItem {

    private String esfid;
    private String esftitle;
    private String villagename;
    private String esfthumb;
    /**
     * allprice and avgprice are Strings, so any price comparison or arithmetic has to parse them
     * first.
     */
    private String allprice;
    private String avgprice;//单价
    private String esfhsize;
    private String buildarea;
    /**
     * Primitive int, 0 unless setVerify is called, so an unset value reads the same as an explicit
     * 0.
     */
    private int verify;
    /**
     * Null when never set, so callers must null-check before using it.
     */
    private String collectid;//收藏的编号
    /**
     * featurecolor and featurearray share the FeatureItem element type but are separate lists with
     * separate accessors. Both are null until set, and each getter returns the stored list itself.
     */
    private List<FeatureItem> featurecolor;
    private List<FeatureItem> featurearray;

    public String getCollectid() {
        return collectid;
    }

    public void setCollectid(String collectid) {
        this.collectid = collectid;
    }

    public String getEsfid() {
        return esfid;
    }

    public void setEsfid(String esfid) {
        this.esfid = esfid;
    }

    public List<FeatureItem> getFeaturearray() {
        return featurearray;
    }

    public void setFeaturearray(List<FeatureItem> featurearray) {
        this.featurearray = featurearray;
    }

    public List<FeatureItem> getFeaturecolor() {
        return featurecolor;
    }

    public void setFeaturecolor(List<FeatureItem> featurecolor) {
        this.featurecolor = featurecolor;
    }

    public String getEsfthumb() {
        return esfthumb;
    }

    public void setEsfthumb(String esfthumb) {
        this.esfthumb = esfthumb;
    }

    public String getEsftitle() {
        return esftitle;
    }

    public void setEsftitle(String esftitle) {
        this.esftitle = esftitle;
    }

    public String getVillagename() {
        return villagename;
    }

    public void setVillagename(String villagename) {
        this.villagename = villagename;
    }

    public String getAllprice() {
        return allprice;
    }

    public void setAllprice(String allprice) {
        this.allprice = allprice;
    }

    public String getEsfhsize() {
        return esfhsize;
    }

    public void setEsfhsize(String esfhsize) {
        this.esfhsize = esfhsize;
    }

    public String getBuildarea() {
        return buildarea;
    }

    public void setBuildarea(String buildarea) {
        this.buildarea = buildarea;
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public String getAvgprice() {
        return avgprice;
    }

    public void setAvgprice(String avgprice) {
        this.avgprice = avgprice;
    }
}
