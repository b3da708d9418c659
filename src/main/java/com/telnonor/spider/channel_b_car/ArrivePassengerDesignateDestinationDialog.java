package com.telnonor.spider.channel_b_car;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.BottomDialog;

import cz.msebera.android.httpclient.Header;

/**
 * Description : B端-到达乘客的指定目的地
 */

public class ArrivePassengerDesignateDestinationDialog extends BottomDialog implements  View.OnClickListener{
    private Context context;
    private View mView;
    private PaySuccees paySuccees;
    private TextView tvPriceReference,tvPriceRealityTitle;
    private TextView tvPriceReality;
    private LinearLayout ll_price,ll_price_reality;
    private ProgressBar progressBar;

    public ArrivePassengerDesignateDestinationDialog(Context context,PaySuccees paySuccees) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context=context;
        this.paySuccees=paySuccees;
        mView = getLayoutInflater().inflate(R.layout.dialog_arrive_destination_passenger, null);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mView.findViewById(R.id.tv_submit).setOnClickListener(this);
        mView.findViewById(R.id.tv_open_wx).setOnClickListener(this);
        tvPriceReference= (TextView) mView.findViewById(R.id.tv_price_reference);
        tvPriceRealityTitle= (TextView) mView.findViewById(R.id.tv_price_reality_title);
        tvPriceReality= (TextView) mView.findViewById(R.id.tv_price_reality);
        ll_price= (LinearLayout) mView.findViewById(R.id.ll_price);
        ll_price_reality= (LinearLayout) mView.findViewById(R.id.ll_price_reality);
        progressBar= (ProgressBar) mView.findViewById(R.id.progressbar);
        setContentView(mView);
        ll_price.setVisibility(View.GONE);
    }

    /**
     * 設置價格
     */
    public void setOrderId(String id, final String orderType) {

        RequestParams params=new RequestParams();
        params.put("order_id",id);
        params.put("order_type",orderType);
        SpiderAsyncHttpClient.post("/orders/Orders/OrderDetail", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                progressBar.setVisibility(View.VISIBLE);
                ll_price.setVisibility(View.GONE);
                ll_price_reality.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                progressBar.setVisibility(View.GONE);
                ll_price.setVisibility(View.GONE);
                // The actual-price row stays hidden for "B3" orders, and it is shown for every
                // other type after both success and failure.
                if(!orderType.equals("B3")) {
                    ll_price_reality.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the price text is cleared; the title keeps its layout text.
                tvPriceReality.setText("");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response r = new Response(responseString);
                if (r.okData()) {
                    JSONObject resultJSON = JSON.parseObject(r.getContentString());
                    resultJSON.getDoubleValue("line_price");
                    String price_str = resultJSON.getString("real_total_price");
                    String mil2Str = resultJSON.getString("travel_mileage");
                    int mil2 = 0;
                    if (!TextUtils.isEmpty(mil2Str)) {
                        // Integer.valueOf throws NumberFormatException on a non-integer string
                        // such as "12.5", and nothing here catches it.
                        mil2 = Integer.valueOf(mil2Str);
                    }

                    String mil1Str = resultJSON.getString("total_mileage");
                    int mil1 = 0;
                    if (!TextUtils.isEmpty(mil1Str)) {
                        mil1 = Integer.valueOf(mil1Str);
                    }
                    // total_mileage is preferred, and travel_mileage is used only when
                    // total_mileage is missing, empty or zero.
                    int mil = mil1;
                    if (mil == 0) {
                        mil = mil2;
                    }
                    tvPriceReality.setText(price_str);
                    // The mileage is treated as metres and always rounded up by one whole
                    // kilometre, for example 2500 gives 2/1000... 2500/1000+1 = 3 and 3000 gives
                    // 4, and even 0 shows 1.
                    tvPriceRealityTitle.setText("本次行驶约"+(mil/1000+1)+"公里,应支付代驾费 ");
                } else {
                    tvPriceReality.setText("");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_wx:
                FeatureFunction.startWechatAPP(context);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                // The dialog is dismissed before the callback runs, so the callback may open a new
                // screen or dialog without this one still being on top.
                dismiss();
                paySuccees.succees();
                break;
        }
    }
    public interface PaySuccees{
        void succees();
    }
}
