package com.evnorex.seehouse.base;

/**
 * Envelope of every backend answer: status 1 is success, tips the message for the user; the
 * entities add their data.
 */
public class BaseEntity {

    private int status;

    private String tips;

    public boolean getSuccess() {
        return status == 1;
    }

    public String getTips() {
        return tips;
    }
}
