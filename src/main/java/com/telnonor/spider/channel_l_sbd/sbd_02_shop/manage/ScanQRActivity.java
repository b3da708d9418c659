/*
 * Hosts a barcode scanner screen built on the journeyapps CaptureManager and DecoratedBarcodeView.
 * onCreate binds the views and hides the bottom bar. It then has CaptureManager read scan settings
 * from the intent and the saved state and start a single decode; on a result the library hands it
 * back to the caller and finishes. Each lifecycle callback is passed on to CaptureManager, so the
 * camera opens on resume and is released on pause and destroy.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;

public class ScanQRActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener {

    private CaptureManager captureManager;
    private TwoCodeHandler twoCodeHandler;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView mDBV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_scan_qr_and_collection);
        ButterKnife.bind(this);

        initView();
        twoCodeHandler = new TwoCodeHandler(mContext);

        // Looks up the same view ButterKnife bound, then registers this activity for torch
        // changes.
        mDBV = (DecoratedBarcodeView) findViewById(R.id.dbv_custom);
        mDBV.setTorchListener(this);

        captureManager = new CaptureManager(this, mDBV);
        // Must run before decode so the intent's scan options and any saved state apply to the
        // scan.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Lets CaptureManager store its own state alongside the activity's.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    private void initView() {
        tvTitle.setText("扫描销售码");

        ll_bottom.setVisibility(View.GONE);

    }

    @OnClick({R.id.ib_action_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_action_back:
                finish();
                break;
        }
    }

    /**
     * Torch changes need no reaction on this screen.
     */
    @Override
    public void onTorchOn() {

    }

    @Override
    public void onTorchOff() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view sees each key first; only keys it does not consume, such as back, reach
        // the default handling.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
