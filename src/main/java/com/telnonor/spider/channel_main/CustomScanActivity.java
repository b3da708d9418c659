package com.telnonor.spider.channel_main;

/**
 * The QR code scanner the older screens hand to IntentIntegrator, as
 * {@link com.telnonor.spider.common.CustomScanActivity}.
 */
public class CustomScanActivity extends com.telnonor.spider.common.CustomScanActivity {
}
