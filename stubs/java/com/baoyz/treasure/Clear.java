/*
 * Replacement of the Treasure preferences library (com.baoyz.treasure): marks the method that
 * empties the whole preferences file (implemented in the given $$Preferences class).
 */
package com.baoyz.treasure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Clear {
}
