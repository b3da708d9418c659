/*
 * Lets a passenger pick one of four preset cancel reasons or type their own, then cancels the
 * current car order on the server and sends a push to a user id stored in preferences. The chosen
 * text lives in remack: row clicks set it, and a non-empty typed reason replaces it at submit.
 * submit runs both network calls on a worker thread. That thread posts ORDER_CANCEL to mHandler,
 * which closes the dialog and finishes with RESULT_OK on the main thread. The back key only shows
 * a hint, so the screen closes through the title icon or a completed cancel.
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

/**
 * 乘客取消订单
 */
public class CancelCarOrderPassengerActivity extends BaseActivity {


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
    @BindView(R.id.iv_item_01)
    ImageView ivItem01;
    @BindView(R.id.rl_item_01)
    RelativeLayout rlItem01;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.iv_item_02)
    ImageView ivItem02;
    @BindView(R.id.rl_item_02)
    RelativeLayout rlItem02;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.iv_item_03)
    ImageView ivItem03;
    @BindView(R.id.rl_item_03)
    RelativeLayout rlItem03;
    @BindView(R.id.iv_04)
    ImageView iv04;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.iv_item_04)
    ImageView ivItem04;
    @BindView(R.id.rl_item_04)
    RelativeLayout rlItem04;
    @BindView(R.id.iv_05)
    ImageView iv05;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Opened in onCreate. submit reads the order id under "order" and the push recipient under
     * "uid" from it.
     */
    private SharedPreferences mPreferences;
    /**
     * Vehicle type from the launching intent. It is sent to the cancel call and, as text, inside
     * the push payload.
     */
    private int userCarType;
    /**
     * Reason to send. Clicks set it on the main thread and the worker thread in submit reads it;
     * an empty value blocks submission.
     */
    private String remack;
    /**
     * Message code the worker thread posts to report success back to mHandler.
     */
    public static final int ORDER_CANCEL = 1011;
    /**
     * Character limit for the typed reason, taken from tvCount's starting text.
     */
    private int count;

    /**
     * Created with the activity on the main thread, so its callback runs there and may dismiss the
     * dialog and finish the activity. Messages with any other code are ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if(message.what == ORDER_CANCEL){
                dismissProgressDialog();
                setResult(RESULT_OK);
                finish();
            }
            return false;
        }
    });

    /**
     * Swallows the back key: the user gets a hint and stays on the screen.
     */
    @Override
    public void onBackPressed() {

        Toast.makeText(mContext,"请选择一项或填写原因",Toast.LENGTH_SHORT).show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_car_order_passenger);
        ButterKnife.bind(this);
        // finish() only schedules the close, so the rest of onCreate still runs when the extra is
        // absent.
        if(!getIntent().hasExtra("userCarType")){
            finish();
        }
        userCarType = this.getIntent().getIntExtra("userCarType", 1);
        mPreferences = getSharedPreferences("tuisong_shared", MODE_PRIVATE);
        // The layout's initial counter text must be a whole number or parseInt throws. With "100"
        // the limit becomes 100.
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
                // Setting the cut text fires this watcher again; the second pass sees exactly
                // count characters, takes the else branch and also shows 0. With a limit of 100,
                // pasting 120 characters keeps the first 100, and typing 30 shows 70.
                String content = s.toString();
                if(content.length() > count){
                    etOther.setText(content.substring(0, count));
                    // Moves the cursor to the end of the cut text. Index count is valid because
                    // the text is now exactly count long.
                    etOther.setSelection(count);
                    tvCount.setText("0");
                }else{
                    tvCount.setText(String.valueOf(count - content.length()));
                }
            }
        });
    }

    @OnClick({R.id.left_icon, R.id.rl_item_01, R.id.rl_item_02, R.id.rl_item_03, R.id.rl_item_04, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.rl_item_01:
                // Each row acts like a radio button: it stores its label as the reason and shows
                // only its own check mark.
                remack = tv01.getText().toString();
                ivItem01.setVisibility(View.VISIBLE);
                ivItem02.setVisibility(View.GONE);
                ivItem03.setVisibility(View.GONE);
                ivItem04.setVisibility(View.GONE);

                break;
            case R.id.rl_item_02:
                remack = tv02.getText().toString();
                ivItem01.setVisibility(View.GONE);
                ivItem02.setVisibility(View.VISIBLE);
                ivItem03.setVisibility(View.GONE);
                ivItem04.setVisibility(View.GONE);
                break;
            case R.id.rl_item_03:
                remack = tv03.getText().toString();
                ivItem01.setVisibility(View.GONE);
                ivItem02.setVisibility(View.GONE);
                ivItem03.setVisibility(View.VISIBLE);
                ivItem04.setVisibility(View.GONE);
                break;
            case R.id.rl_item_04:
                remack = tv04.getText().toString();
                ivItem01.setVisibility(View.GONE);
                ivItem02.setVisibility(View.GONE);
                ivItem03.setVisibility(View.GONE);
                ivItem04.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                // A typed reason wins over a selected row, but an empty box keeps the row's text.
                String other = etOther.getText().toString();
                if (!TextUtils.isEmpty(other)) {
                    remack = other;
                }
                submit();

                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Stops here when no row was chosen and nothing was typed.
        if (TextUtils.isEmpty(remack)) {
            Toasty.info(mContext , "请选择一项或填写原因" , Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog("取消中");
        new Thread() {
            @Override
            public void run() {

                try {

                    // Both values default to empty strings when absent and are passed on as they
                    // are.
                    String orderId = mPreferences.getString("order", "");
                    String id = mPreferences.getString("uid", "");

                    // The push is attempted only if this call returns without a ResearchException.
                    ResearchCommon.getResearchInfo().cancelCarOrder(orderId, String.valueOf(userCarType), remack);


                    String msg_content = "{\"fid\":\"" + ResearchCommon.getUserId(SpiderApplication.getInstance()) + "\",\"oid\":\"" + orderId + "\",\"user_car_type\":\"" + userCarType + "\"}";
                    // The push body is the JSON of an XmppPush holding the current user id, the
                    // order id and the car type as a string.
                    XmppPush push = new XmppPush();
                    push.setFid(ResearchCommon.getUserId(SpiderApplication.getInstance())).setOid(orderId).setUser_car_type(String.valueOf(userCarType));
                    String xmppContent = JSON.toJSONString(push);
                    push(id, xmppContent);

                    // Success goes back to the main thread, because mHandler's callback, which
                    // touches the dialog and the activity, runs there.
                    mHandler.sendEmptyMessage(ORDER_CANCEL);

                } catch (ResearchException e) {
                    // On failure the progress dialog closes and the network error is shown.
                    e.printStackTrace();
                    // A ResearchException from push also lands here, after the cancel call has
                    // already gone through.
                    mBaseHandler.sendEmptyMessage(BASE_MSG_NETWORK_ERROR);
                }
            }
        }.start();
    }

    /**
     * Resends until the server answers "0", at most three more times.
     */
    private void push(String uid, String msg_content) throws ResearchException {
        // Replies "1", "1", "0" stop after three calls. Four replies other than "0" end the loop
        // with no exception, so submit still reports success. A null reply also counts as a
        // failure and is retried.
        String rs = ResearchCommon.getResearchInfo().pushSingle(uid, msg_content);
        for (int i = 0; i < 3 && !"0".equals(rs); i++) {
            rs = ResearchCommon.getResearchInfo().pushSingle(uid, msg_content);
        }
    }


}
