/*
 * Shows a pay-order screen and closes it when the back icon is tapped. The title and order fields
 * are set to fixed text when the view starts. submit chooses a payment path by mPayWay. Way 4
 * first opens a PayFragment password pad, and the pad's callback passes the entered password and
 * the same price to requestPayByMoney. Any other way calls requestPayByMoney at once with an empty
 * password. requestPayByMoney builds the base request map, adds a uid, and hands the Retrofit call
 * to BaseModelImpl, which reports the result through an MvpListener.
 */
package com.telnonor.spider.main.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.ApplicationStart;
import com.telnonor.spider.R;
import com.telnonor.spider.common.ServerRetrofitApi;
import com.telnonor.spider.utils.zhimapay.PayFragment;
import com.telnonor.spider.utils.zhimapay.PayPwdView;
import com.telnonor.spider.main.home.bean.HomeBannerBean;

import java.util.Map;

import retrofit2.Call;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvOrderPayName)
    TextView tvOrderPayName;
    @BindView(R.id.tvOrderPayCount)
    TextView tvOrderPayCount;
    @BindView(R.id.tvOrderPayOrderNo)
    TextView tvOrderPayOrderNo;

    /**
     * Payment way read by submit. With its start value of 2, submit skips the password pad and
     * goes straight to requestPayByMoney.
     */
    private int mPayWay = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        tvTitle.setText("支付订单");
        tvOrderPayCount.setText("");
        tvOrderPayName.setText(String.format("%s折", ""));
        tvOrderPayOrderNo.setText(String.format("%s折", ""));
    }

    @OnClick({R.id.tvOrderPaySubmit, R.id.ivLeft, R.id.tvOrderPayCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // 支付方式 4 需先输入支付密码
        if (mPayWay == 4) {
            checkPayPassword(0.5);
        } else {
            requestPayByMoney(0.5, "");
        }
    }

    /**
     * 使用内部余额支付
     *
     * @param payMoney
     * @param password
     */
    private void requestPayByMoney(double payMoney, String password) {
        // Each call creates a new BaseModelImpl. It supplies both the common request parameters,
        // through getBaseMap, and the createDataReturn dispatch to the listener.
        BaseModelImpl baseModel = new BaseModelImpl();
        ServerRetrofitApi api = ApplicationStart.getRetrofit().create(ServerRetrofitApi.class);
        Map<String, Object> baseMap = baseModel.getBaseMap();
        baseMap.put("uid", "22");

        // The response is not used; an error is shown as a toast.
        Call call = api.payWithPwdData(baseMap);

        baseModel.createDataReturn(new MvpListener<HomeBannerBean>() {
            @Override
            public void onSuccess(HomeBannerBean bean) {
            }

            @Override
            public void onError(String responeThrowable) {
                Toast.makeText(OrderDetailActivity.this, responeThrowable, Toast.LENGTH_SHORT).show();
            }
        }, call);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void checkPayPassword(final double price) {
        Bundle bundle = new Bundle();
        // The price is appended as a raw double, so 0.5 shows as ¥0.5 and is not padded to two
        // decimals.
        bundle.putString("extra_content", "支付：¥" + price);
        final PayFragment fragment = new PayFragment();
        fragment.setArguments(bundle);
        fragment.setInputCallBack(new PayPwdView.InputCallBack() {
            @Override
            public void onInputFinish(String password) {
                // The request starts before the pad is dismissed. It is sent with the final price
                // captured from checkPayPassword.
                requestPayByMoney(price, password);
                fragment.dismiss();
            }
        });
        fragment.show(getSupportFragmentManager(), "PayFragment");
    }
}
