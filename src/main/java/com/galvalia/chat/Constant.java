/*
 * Holds one compile-time switch controlling whether a foreground notification service is used.
 */
package com.galvalia.chat;

public class Constant {

    /**
     * 是否使用前台通知服务
     */
    public static final boolean FOREGROUND_NOTIFICATION = false;
}
