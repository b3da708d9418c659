package com.telnonor.spider.channel_l_sbd.common.util;

/**
 * Draws QR codes, as {@link com.telnonor.spider.util.QRCodeUtil}.
 */
public class QRCodeUtil extends com.telnonor.spider.util.QRCodeUtil {
}
