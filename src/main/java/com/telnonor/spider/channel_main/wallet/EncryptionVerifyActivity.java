/*
 * Checks the user's answer to a security question before letting the caller continue. It reuses
 * the set screen's layout and fills the question text and id from the launching intent. It hides
 * the chooser arrow and the tv_show text and relabels the submit button; the row has no click
 * handler, so the question can't be changed. Submitting applies the same local checks as the set
 * screen, posts to the answer-check endpoint, and on success returns RESULT_OK and closes.
 */
package com.telnonor.spider.channel_main.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

/**
 * 交易密保验证
 */
public class EncryptionVerifyActivity extends BaseActivity {
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_mi_bao)
    TextView tvMiBao;
    @BindView(R.id.iv_mi_bao)
    ImageView ivMiBao;
    @BindView(R.id.rl_mi_bao)
    RelativeLayout rlMiBao;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_show)
    TextView tvShow;

    /**
     * Id of the question being checked, taken from the intent extra; it is 0 if the extra is
     * absent.
     */
    private int questid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the set screen; the extra views hidden below come from that layout.
        setContentView(R.layout.activity_wallet_encryption_set);
        ButterKnife.bind(this);

        tvTitle.setText("交易密保验证");
        tvTitleSure.setVisibility(View.GONE);

        // Without a mibao extra the text is null, which displays as empty and makes submit stop at
        // the question check.
        tvMiBao.setText(getIntent().getStringExtra("mibao"));
        questid = getIntent().getIntExtra("questid", 0);

        // The arrow is hidden because the question is fixed on this screen; no listener is
        // attached to the row.
        ivMiBao.setVisibility(View.GONE);
        tvShow.setVisibility(View.GONE);
        tvSubmit.setText("下一步");
    }

    /**
     * Only back and submit are handled; taps on the question row do nothing.
     */
    @OnClick({R.id.iv_titile_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit(){
        // Empty only when the intent supplied no question text.
        if(TextUtils.isEmpty(tvMiBao.getText().toString())){
            Toasty.error(mContext,"请选择密保问题",Toast.LENGTH_SHORT).show();
            return;
        }
        String answer = etAnswer.getText().toString().trim();
        if(TextUtils.isEmpty(answer)){
            Toasty.error(mContext,"请输入密保答案",Toast.LENGTH_SHORT).show();
            return;
        }
        // Same 10-character limit after trimming as the set screen applies.
        if(answer.length()>10){
            Toasty.error(mContext,"密保答案长度过长",Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        // qid is sent as an int here, while the set screen sends it as a string.
        params.put("qid", questid);
        params.put("answer", answer);

        SpiderAsyncHttpClient.post("/communal/Communal/checkQuestionAnswer", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("验证中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String resStr) {
                Response res = new Response(resStr);
                // RESULT_OK tells the caller that verification passed. A rejected answer shows the
                // server's message and keeps the screen open for another try.
                if(res.ok()){
                    setResult(RESULT_OK);
                    finish();
                }else {
                    Toasty.error(mContext,res.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            // A failure does nothing beyond onFinish closing the dialog.
            @Override
            public void onFailure(int statusCode, Header[] headers, String resStr, Throwable throwable) {

            }
        });
    }
}
