package com.evnorex.seehouse.entity;

/**
 * One entry of the home page's channel grid: a drawable resource id and its name.
 */
public class ChannelItem {
    private int pic;
    private String name;

    public int getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }
}
