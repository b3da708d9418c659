package com.telnonor.spider.utils;

/**
 * The older screens' status bar colouring: the frame's {@link com.frame.util.StatusBarUtil}.
 */
public class StatusBarUtil extends com.frame.util.StatusBarUtil {
}
