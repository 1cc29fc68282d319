package com.evnorex.seehouse.views.rangebar;

/**
 * Interface designed to format the range bar labels via a text value
 */
public interface IRangeBarFormatter {

    /**
     * The format function allows implementations to format the input text in any visual manner
     *
     * @param value the text value to be formatted
     * @return the formatted value to be displayed to the user
     */
    String format(String value);
}
