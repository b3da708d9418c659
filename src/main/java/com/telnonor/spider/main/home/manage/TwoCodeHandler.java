/*
 * Takes the text of a scanned code and, when MerchantManageActivity holds a non-empty shop id,
 * posts both to the scanCode API. A returned PayOrderInfo is handed to PyaStatusSuccessActivity,
 * and any failure is shown as an error on the hosting activity.
 */
package com.telnonor.spider.main.home.manage;

import android.content.Intent;
import android.text.TextUtils;

import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.util.LogUtil;
import com.telnonor.spider.main.home.manage.bean.PayOrderInfo;
import com.telnonor.spider.main.home.manage.function.PyaStatusSuccessActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 类描述：扫码
 */
public class TwoCodeHandler {

    /**
     * Host activity that shows loading and errors and launches the result screen; every callback
     * calls back into it.
     */
    private BaseActivity mContext;

    public TwoCodeHandler(BaseActivity context) {
        mContext = context;
    }

    public void handler(String content) {
        // Drops scans that arrive after the host is gone, because the later UI calls would act on
        // a destroyed activity.
        if (mContext == null || mContext.isDestroyed()) {
            return;
        }
        LogUtil.dTag("QRCodeHandler", "ScanResult==" + content);
        if (!TextUtils.isEmpty(content)) {
            // The shop id is read from a static field on MerchantManageActivity, so a scan goes on
            // only while that field is non-empty.
            if ( !TextUtils.isEmpty(MerchantManageActivity.shopId)) {//商家
                handlerMerchantScan(content,MerchantManageActivity.shopId);
            } else {
                mContext.showError("商家异常:" + content);
            }
        } else {
            mContext.showError("无法解析:" + content);
        }
    }

    private void handlerMerchantScan(String content, String shopId) {
        mContext.showLoading();
        MerchantManageApi service = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl bm = new BaseModelImpl();
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("content", content);
        Call call = service.scanCode("v1", params);
        // Both callbacks close the loading state opened above. On success the order travels as the
        // "flag_pay_order_info" extra, and request code 107 lets the host match the reply in
        // onActivityResult.
        bm.createDataReturn(new MvpListener<PayOrderInfo>() {
            @Override
            public void onSuccess(PayOrderInfo payOrderInfo) {
                mContext.hideLoading();
                Intent intent = new Intent(mContext, PyaStatusSuccessActivity.class);
                intent.putExtra("flag_pay_order_info", payOrderInfo);
                mContext.startActivityForResult(intent, 107);
            }

            @Override
            public void onError(String msg) {
                mContext.hideLoading();
                mContext.showError(msg);
            }
        }, call);
    }
}
