package com.evnorex.seehouse.entity;

/**
 * Posted on RxBus when the city changes: type 1 asks the tabs to reload for the new city, type 2
 * tells that the search filter lists of the city have been loaded again.
 */
public class CitySwitchEvent {
    private int type;

    public CitySwitchEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
