package com.evnorex.seehouse.entity;

/**
 * One option of a search filter (price, house size, feature ...): key is sent to the server, text
 * is shown. select is the pick state of the list it sits in and is not part of the JSON answer.
 */
public class SearchConfigItem {
    private String key;
    private String text;
    private boolean select;

    public SearchConfigItem(String key, String text) {
        this.key = key;
        this.text = text;
    }

    public SearchConfigItem(String key, String text, boolean select) {
        this.key = key;
        this.text = text;
        this.select = select;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
