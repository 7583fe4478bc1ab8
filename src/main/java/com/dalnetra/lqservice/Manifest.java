/*
 * Declares the name of the app's JPUSH_MESSAGE custom permission as a string constant.
 */
package com.dalnetra.lqservice;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dalnetra.lqservice.permission.JPUSH_MESSAGE";
  }
}
