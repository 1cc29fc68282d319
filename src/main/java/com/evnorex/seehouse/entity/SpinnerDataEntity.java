package com.evnorex.seehouse.entity;

/**
 * One row of a dropdown: the text shown and the key sent on when it is picked.
 */
public class SpinnerDataEntity {
    private String text;
    private String key;

    public SpinnerDataEntity(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public String getKey() {
        return key;
    }
}
