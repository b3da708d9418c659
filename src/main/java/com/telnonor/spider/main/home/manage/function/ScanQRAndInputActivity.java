/*
 * Lets the user redeem a code either by scanning with the embedded barcode view or by typing it,
 * and passes typed codes to a TwoCodeHandler. A CaptureManager drives the scanner: initView
 * creates it with the saved bundle and starts decoding, and the lifecycle overrides forward pause,
 * resume, destroy and state saving to it. Tapping the input or scan tab swaps which panel is
 * visible and pauses or resumes the capture manager to match.
 */
package com.telnonor.spider.main.home.manage.function;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.BaseActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.manage.TwoCodeHandler;

public class ScanQRAndInputActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ll_code_info)
    LinearLayout ll_code_info;
    @BindView(R.id.et_code)
    TextView etCode;
    @BindView(R.id.btn_submit)
    TextView btSubmit;
    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView mDBV;

    private CaptureManager captureManager;

    /**
     * Set by onCreateSavedInstanceState and read in initView, so it must hold the bundle before
     * initView runs.
     */
    Bundle savedInstanceState;

    @Override
    protected void onCreateSavedInstanceState(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected void initView() {
        tvTitle.setText("扫码收款");
        twoCodeHandler = new TwoCodeHandler(mContext);
        mDBV = findViewById(R.id.dbv_custom);
        // Torch callbacks come back to this activity; both handlers below are empty, so toggling
        // the torch has no other effect here.
        mDBV.setTorchListener(this);
        captureManager = new CaptureManager(this, mDBV);
        // Configures the manager from the launch intent and saved bundle before decode starts the
        // scan.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the scanner pauses, resumes and is destroyed together with the activity.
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

    @Override
    public void onTorchOn() {

    }

    @Override
    public void onTorchOff() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qr_and_input;
    }

    @OnClick({R.id.ivLeft, R.id.btn_submit, R.id.tv_code_input, R.id.tv_code_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tv_code_input:
                ll_code_info.setVisibility(View.VISIBLE);
                mDBV.setVisibility(View.GONE);
                // Pausing here stops the scanner while the manual input panel is shown; the scan
                // tab resumes it.
                captureManager.onPause();
                break;
            case R.id.tv_code_scan:
                ll_code_info.setVisibility(View.GONE);
                mDBV.setVisibility(View.VISIBLE);
                captureManager.onResume();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Whitespace around the typed code is trimmed, and an empty result shows a toast and
        // returns without calling the handler.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(mContext, "请输入正确券码信息", Toast.LENGTH_SHORT).show();
            return;
        }
        twoCodeHandler.handler(code);
    }

    private TwoCodeHandler twoCodeHandler;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view sees each key first; only keys it does not consume reach the default
        // activity handling.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
