/*
 * Lets the driver cancel a car order by picking one of four preset reasons or typing their own,
 * which the text-length counter limits. On submit, a background thread reads the order id and uid
 * from the "tuisong_shared" preferences, calls the server to cancel, then pushes a cancel notice
 * as JSON. On success the thread posts ORDER_CANCEL to the main-thread handler, which closes the
 * progress dialog and finishes with RESULT_OK. Back does nothing but show a hint, so the screen
 * closes only through the top-left icon or a cancel.
 */
package com.telnonor.spider.channel_b_car;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.telnonor.spider.Entity.XmppPush;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;

import es.dmoral.toasty.Toasty;

public class CancelCarOrderDriverActivity extends BaseActivity {

    /**
     * Posted by the submit thread only after both the cancel call and the push return without
     * ResearchException.
     */
    public static final int ORDER_CANCEL = 1011;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.rl_item_01)
    RelativeLayout rlItem01;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.rl_item_02)
    RelativeLayout rlItem02;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.rl_item_03)
    RelativeLayout rlItem03;
    @BindView(R.id.iv_04)
    ImageView iv04;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.rl_item_04)
    RelativeLayout rlItem04;
    @BindView(R.id.iv_05)
    ImageView iv05;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_item_01)
    ImageView ivItem01;
    @BindView(R.id.iv_item_02)
    ImageView ivItem02;
    @BindView(R.id.iv_item_03)
    ImageView ivItem03;
    @BindView(R.id.iv_item_04)
    ImageView ivItem04;
    private SharedPreferences mPreferences;
    /**
     * The text limit comes from the counter's starting text in onCreate, which must be an integer
     * or parseInt throws.
     */
    private int count;
    private int userCarType;
    /**
     * The last choice wins: tapping a preset sets it, and submit replaces it with the typed text
     * only if that text is not empty.
     */
    private String remack;

    /**
     * Runs on the main thread, so finishing and setting the result happen there rather than on the
     * worker thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ORDER_CANCEL:
                    dismissProgressDialog();
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
            return false;
        }
    });

    /**
     * Back is not passed to super, so it never closes the screen.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(mContext, "请选择一项或填写原因", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_car_order_driver);
        ButterKnife.bind(this);
        // finish() does not return from onCreate, so the setup below still runs and reads the
        // default of 1.
        if (!getIntent().hasExtra("userCarType")) {
            finish();
        }
        userCarType = getIntent().getIntExtra("userCarType", 1);
        mPreferences = getSharedPreferences("tuisong_shared", MODE_PRIVATE);

        count = Integer.parseInt(tvCount.getText().toString());
        etOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newText = s.toString();
                // For example, with a limit of 50, pasting 60 characters cuts the text to 50 and
                // shows 0, while typing 12 shows 38. setText calls this watcher again, this time
                // with 50 characters, and the else branch shows 0.
                if (newText.length() > CancelCarOrderDriverActivity.this.count) {
                    // 截断超长文本并重设光标位置
                    etOther.setText(newText.substring(0, CancelCarOrderDriverActivity.this.count));
                    etOther.setSelection(CancelCarOrderDriverActivity.this.count);
                    tvCount.setText("0");
                } else {
                    tvCount.setText(String.valueOf(CancelCarOrderDriverActivity.this.count - newText.length()));
                }
            }
        });
    }

    @OnClick({R.id.left_icon, R.id.tv_submit, R.id.rl_item_01, R.id.rl_item_02, R.id.rl_item_03, R.id.rl_item_04})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_submit:
                String otherText = etOther.getText().toString();
                // Empty typed text keeps whichever preset was tapped.
                if (!TextUtils.isEmpty(otherText)) {
                    remack = otherText;
                }
                submit();
                break;
            case R.id.rl_item_01:
                ivItem01.setVisibility(View.VISIBLE);
                ivItem02.setVisibility(View.GONE);
                ivItem03.setVisibility(View.GONE);
                ivItem04.setVisibility(View.GONE);
                remack = tv01.getText().toString();
                break;
            case R.id.rl_item_02:
                ivItem01.setVisibility(View.GONE);
                ivItem02.setVisibility(View.VISIBLE);
                ivItem03.setVisibility(View.GONE);
                ivItem04.setVisibility(View.GONE);
                remack = tv02.getText().toString();
                break;
            case R.id.rl_item_03:
                ivItem01.setVisibility(View.GONE);
                ivItem02.setVisibility(View.GONE);
                ivItem03.setVisibility(View.VISIBLE);
                ivItem04.setVisibility(View.GONE);
                remack = tv03.getText().toString();
                break;
            case R.id.rl_item_04:
                ivItem01.setVisibility(View.GONE);
                ivItem02.setVisibility(View.GONE);
                ivItem03.setVisibility(View.GONE);
                ivItem04.setVisibility(View.VISIBLE);
                remack = tv04.getText().toString();
                break;
        }
    }

    private void submit() {
        // Neither a preset nor typed text has been given.
        if (TextUtils.isEmpty(remack)) {
            Toasty.info(mContext, "请选择一项或填写原因", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog("取消中");
        // The network calls block, so they run off the UI thread. A ResearchException closes the
        // progress dialog and shows the network error, so the driver can try again.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Missing keys read as empty strings and are sent that way.
                    String order = mPreferences.getString("order", "");
                    String myId = mPreferences.getString("uid", "");
                    /*向服务器发送取消订单的请求*/
                    ResearchCommon.getResearchInfo().cancelCarOrder(order, String.valueOf(userCarType), remack);
                    //向对方推送取消订单的消息
                    String userId = ResearchCommon.getUserId(SpiderApplication.getInstance());
                    //模拟json
                    String pushMsg = "{\"fid\":\"" + userId + "\",\"oid\":\"" + order + "\",\"user_car_type\":\"" + userCarType + "\"}";

                    // fastjson turns this into the pushed message with fid, oid and user_car_type.
                    XmppPush xmppPush = new XmppPush();
                    xmppPush.setFid(userId).setOid(order).setUser_car_type(String.valueOf(userCarType));
                    String push = JSON.toJSONString(xmppPush);

                    // A ResearchException here is caught as well, so the screen stays open even
                    // though the server cancel already went through.
                    push(myId, push);


                    mHandler.sendEmptyMessage(ORDER_CANCEL);
                } catch (ResearchException e) {
                    e.printStackTrace();
                    mBaseHandler.sendEmptyMessage(BASE_MSG_NETWORK_ERROR);
                }
            }
        }.start();


    }


    /**
     * Retries until the server answers "0", at most three more times.
     */
    private void push(String toUid, String content) throws ResearchException {
        // This makes at most four calls. If the fourth also fails to return "0", the method
        // returns normally, and the cancel is still reported as done.
        String response = ResearchCommon.getResearchInfo().pushSingle(toUid, content);
        for (int i = 0; i < 3 && !"0".equals(response); i++) {
            response = ResearchCommon.getResearchInfo().pushSingle(toUid, content);
        }
    }
}
