/*
 * Holds two custom permission names, each prefixed with the app package, as string constants.
 */
package com.telnonor.spider;

public final class Manifest {
  public static final class permission {
    /**
     * 小米推送权限
     */
    public static final String MIPUSH_RECEIVE = "com.telnonor.spider.permission.MIPUSH_RECEIVE";

    public static final String MAPS_RECEIVE = "com.telnonor.spider.permission.MAPS_RECEIVE";
  }
}
