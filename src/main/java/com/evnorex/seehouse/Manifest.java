/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.evnorex.seehouse;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.evnorex.seehouse.permission.JPUSH_MESSAGE";
  }
}
