/*
 * Replacement of the Treasure preferences library (com.baoyz.treasure): the value a getter
 * answers while nothing is stored (read by the generated $$Preferences class, which is given).
 */
package com.baoyz.treasure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Default {
    String value();
}
