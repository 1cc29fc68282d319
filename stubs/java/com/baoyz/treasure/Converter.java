/*
 * Replacement of the Treasure preferences library (com.baoyz.treasure): the converter type the
 * generated $$Preferences constructors take. The app stores only strings and booleans, so no
 * converter is ever made or called; only the type is needed.
 */
package com.baoyz.treasure;

public interface Converter {

    interface Factory {
    }
}
