/*
 * Returns java.util.Base64's basic encoder on each call, which is one shared, thread-safe
 * instance.
 */
package com.telnonor.spider.channel_l_sbd.utils;

import java.util.Base64;

/**
 * Base64 of the share links (the standard alphabet, with padding).
 */
public class Base64Util {

    public static Base64.Encoder getEncoder() {
        return Base64.getEncoder();
    }
}
