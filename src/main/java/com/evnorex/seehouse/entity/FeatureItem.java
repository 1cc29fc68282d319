/*
 * Pairs a feature label with a style string, without checks; GroupListEntity.DataEntity keeps a
 * list of these in featurecolor.
 */
package com.evnorex.seehouse.entity;

public class FeatureItem {
    private String featuretext;
    private String style;

    public String getFeaturetext() {
        return featuretext;
    }

    public void setFeaturetext(String featuretext) {
        this.featuretext = featuretext;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
