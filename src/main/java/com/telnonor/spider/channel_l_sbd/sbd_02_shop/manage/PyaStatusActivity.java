/*
 * Shows the outcome of one payment order and, while it is still pending, polls the server until
 * the server reports it paid. onCreate reads a status string and a serialized PayOrderInfo from
 * the intent, then refreshPayStatus paints the screen for that status. For PAYING it queues a
 * START message on mHandler, which calls handlerMerchantScan to post a poll request. Each poll
 * reply either queues START again two seconds later or, once the server reports ok data, switches
 * status to SUC, sends END to drop queued polls and repaints. The destroyed flag, set in
 * onDestroy, makes late replies return before they touch views that unbind has cleared.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

public class PyaStatusActivity extends BaseActivity {


    /**
     * Order shown on screen; it is non-null after onCreate because a missing intent extra gives an
     * empty instance. A successful poll writes pay time and pay type into it.
     */
    private PayOrderInfo payOrderInfo;
    //状态
    public static final String FAIL = "FAIL";
    public static final String PAYING = "PAYING";
    public static final String SUC = "SUC";
    /**
     * Message codes for mHandler: START runs one poll, END removes any START still waiting in the
     * queue.
     */
    public static final int SCAN_PAY_STATUS_START = 1;
    public static final int SCAN_PAY_STATUS_END = 2;

    public static final String KEY_STATUS = "STATUS";
    private Unbinder unbinder;
    /**
     * onCreate overwrites this with the KEY_STATUS extra, so the SUC default only holds until
     * then.
     */
    private String status = SUC;

    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_b)
    TextView tvStatusB;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_sn)
    TextView tvPaySn;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_qa)
    LinearLayout llQa;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;


    private Animation mAnimation;
    /**
     * Set in onDestroy and read by both poll callbacks, so a reply that arrives after unbinding
     * returns early instead of writing to nulled views.
     */
    private boolean destroyed;


    /**
     * Created on the activity's thread, so queued polls and the repaint after a reply run on the
     * same thread as the views. Returning false also passes each message to Handler.handleMessage,
     * which does nothing extra here.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SCAN_PAY_STATUS_START:

                    handlerMerchantScan();
                    break;
                case SCAN_PAY_STATUS_END:
                    // Only removes START messages still waiting; it cannot cancel a request that
                    // has already been sent.
                    mHandler.removeMessages(SCAN_PAY_STATUS_START);
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_status);

        unbinder = ButterKnife.bind(this);
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_circle);

        // getStringExtra returns null when KEY_STATUS is absent; null matches neither PAYING nor
        // FAIL, so refreshPayStatus shows the success layout.
        status = getIntent().getStringExtra(KEY_STATUS);
        if (getIntent().hasExtra("flag_pay_order_info")) {
            payOrderInfo = (PayOrderInfo) getIntent().getSerializableExtra("flag_pay_order_info");
        } else payOrderInfo = new PayOrderInfo();
        setTitleTextColor(R.color.white);
        refreshPayStatus();
    }


    /**
     * Repaints every status-dependent view from status and payOrderInfo; it runs once from
     * onCreate and again after a successful poll. The header, the title bar and the status text
     * change colour together: blue for PAYING, red for FAIL, green otherwise.
     */
    private void refreshPayStatus() {
        if (PAYING.equals(status)) {
            setTitleContent(R.drawable.back_icon_n, 0, R.string.title_paying);
            tvName.setVisibility(View.VISIBLE);
            llQa.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
            llHead.setBackgroundResource(R.color.blue_color);
            setTitleBarBackground(R.color.blue_color);
            tvStatusB.setTextColor(getResources().getColor(R.color.blue_color));
            ivStatus.setImageResource(R.mipmap.icon_paying);
            // The circle animation spins the icon only in the paying state; the other two branches
            // clear it.
            ivStatus.setAnimation(mAnimation);
            // Prefixing "" turns a null getter result into the text "null" instead of throwing.
            tvName.setText("" + payOrderInfo.getName());
            tvStatus.setText(getResources().getString(R.string.txt_paying));
            tvStatusB.setText(getResources().getString(R.string.title_paying));

            // The first poll fires 5000 ms after the paying screen appears; later retries use 2000
            // ms from the callbacks. Each pass through this branch queues one more START.
            Message message = new Message();
            message.what = SCAN_PAY_STATUS_START;
            mHandler.sendMessageDelayed(message, 1000 * 5);
        } else if (FAIL.equals(status)) {
            ivStatus.clearAnimation();
            setTitleContent(R.drawable.back_icon_n, 0, R.string.title_pay_fail);
            llPayType.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
            llHead.setBackgroundResource(R.color.error_red);
            setTitleBarBackground(R.color.error_red);
            tvStatusB.setTextColor(getResources().getColor(R.color.error_red));
            ivStatus.setImageResource(R.mipmap.icon_pay_fail);
            tvStatus.setText(getResources().getString(R.string.txt_pay_fail));
            tvStatusB.setText(getResources().getString(R.string.title_pay_fail));
        } else {
            ivStatus.clearAnimation();
            setTitleContent(R.drawable.back_icon_n, 0, R.string.title_pay_suc);
            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llHead.setBackgroundResource(R.color.green);
            setTitleBarBackground(R.color.green);
            tvStatusB.setTextColor(getResources().getColor(R.color.green));
            ivStatus.setImageResource(R.mipmap.icon_pay_suc);
            tvStatus.setText(getResources().getString(R.string.txt_pay_suc));
            tvStatusB.setText(getResources().getString(R.string.title_pay_suc));
            // pay_type 1 shows the first label; any other value shows the second.
            tvPayType.setText(payOrderInfo.getPay_type() == 1 ? "支付宝支付" : "微信支付");
            tvPayTime.setText("" + payOrderInfo.getPay_time());
        }

        // These four fields are filled whatever the status.
        tvPaySn.setText("" + payOrderInfo.getOrder_sn());
        tvAmount.setText("" + payOrderInfo.getPrice());
        tvGoodsName.setText("" + payOrderInfo.getGoods_name());
        tvAddTime.setText("" + payOrderInfo.getCreatetime());
    }


    @Override
    protected void onPause() {
        super.onPause();
        ivStatus.clearAnimation();
    }

    /**
     * Posts one poll for the current order, sending the user id always and id and order_sn only
     * when they are non-empty. Polling goes on only because the callbacks queue START again.
     */
    private void handlerMerchantScan() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));

        if (!TextUtils.isEmpty(payOrderInfo.getId())) {
            params.put("id", payOrderInfo.getId());
        }
        if (!TextUtils.isEmpty(payOrderInfo.getOrder_sn())) {
            params.put("order_sn", payOrderInfo.getOrder_sn());
        }
        SpiderAsyncHttpClient.post("/Communal/Order/businessPollSaoQuan", params, new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (destroyed) {
                    return;
                }
                // On a network or HTTP error the message is toasted and another poll is queued
                // 2000 ms later, so errors do not stop polling.
                mContext.showToastE(throwable.getMessage());
                Message message = new Message();
                message.what = SCAN_PAY_STATUS_START;
                mHandler.sendMessageDelayed(message, 1000 * 2);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (destroyed) {
                    return;
                }
                Response response = new Response(responseString);
                // Ok data ends polling: pay time and pay type are copied only when the object
                // parses, then status becomes SUC, END clears queued polls and the screen repaints
                // with the success layout.
                if (response.okData()) {
                    PayOrderInfo info = response.getResponseObject(PayOrderInfo.class);
                    if (info != null) {
                        payOrderInfo.setPay_time(info.getPay_time());
                        payOrderInfo.setPay_type(info.getPay_type());
                    }
                    status = SUC;
                    mHandler.sendEmptyMessage(SCAN_PAY_STATUS_END);
                    refreshPayStatus();
                } else {
                    // Any reply without ok data queues another poll in 2000 ms and sets status to
                    // FAIL. Nothing is repainted here, so the screen keeps the paying layout while
                    // polling continues.
                    Message message = new Message();
                    message.what = SCAN_PAY_STATUS_START;
                    mHandler.sendMessageDelayed(message, 1000 * 2);
                    status = FAIL;
                }
            }
        });
    }

    /**
     * Registered for left_icon and ll_qa; left_icon finishes the activity.
     */
    @OnClick({R.id.left_icon, R.id.ll_qa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        unbinder.unbind();
        // Stops the polling on destroy. A reply to a request already sent is ignored
        // afterwards.
        mHandler.sendEmptyMessage(SCAN_PAY_STATUS_END);
    }
}
