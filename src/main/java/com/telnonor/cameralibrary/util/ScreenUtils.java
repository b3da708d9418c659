package com.telnonor.cameralibrary.util;

/**
 * The screen's size, as {@link com.frame.util.ScreenUtils} gives it.
 */
public class ScreenUtils extends com.frame.util.ScreenUtils {
}
