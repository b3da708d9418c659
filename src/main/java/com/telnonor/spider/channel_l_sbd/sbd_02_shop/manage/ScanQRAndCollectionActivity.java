/*
 * Reuses ScanQRActivity and only changes its title and bottom bar after the parent has built the
 * screen.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import android.os.Bundle;
import android.view.View;

/**
 * The shop's scanner for collecting: the sale-code scanner with its title for collecting and its
 * bottom bar shown. Started by IntentIntegrator, it hands the scanned content back to the shop's
 * screen, whose TwoCodeHandler sends it on.
 */
public class ScanQRAndCollectionActivity extends ScanQRActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate, once the parent has set up the screen, including the views
        // these two lines change.
        tvTitle.setText("扫码收款");
        ll_bottom.setVisibility(View.VISIBLE);
    }
}
