/*
 * Holds the text for a dialog's confirm and cancel buttons.
 */
package com.evnorex.seehouse.views.dialog;

public class BtnText {
    public String okText;
    public String cancelText;
}
