/*
 * Runs the barcode library's scanner inside the app's base screen. initView builds a
 * CaptureManager over the barcode view, sets it up from the launching intent and starts decoding.
 * The manager must follow the activity's resume, pause and destroy, which start and stop the
 * camera.
 */
package com.telnonor.spider.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.frame.base.BaseActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.telnonor.spider.R;

/**
 * The QR code scanner that IntentIntegrator opens: the camera view under the app's title bar; the
 * code read goes back to the screen that asked.
 */
public class CustomScanActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    private CaptureManager captureManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_scan;
    }

    @Override
    protected void initView() {
        tvTitle.setText("扫一扫");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        DecoratedBarcodeView barcodeView = findViewById(R.id.dbvCustomScan);
        captureManager = new CaptureManager(this, barcodeView);
        // Reads the scan options the caller put in the intent; with null there is no saved state
        // to restore.
        captureManager.initializeFromIntent(getIntent(), null);
        // Decodes one code; the manager then returns it as this activity's result and finishes.
        captureManager.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        captureManager.onDestroy();
        super.onDestroy();
    }
}
