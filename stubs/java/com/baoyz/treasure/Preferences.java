/*
 * Replacement of the Treasure preferences library (com.baoyz.treasure): marks an interface whose
 * getters and setters are backed by SharedPreferences. No annotation processor runs here; the
 * implementation (util/UserPreferences$$Preferences) is given.
 */
package com.baoyz.treasure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Preferences {
}
