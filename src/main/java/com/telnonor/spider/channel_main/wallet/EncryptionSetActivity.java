/*
 * Lets the user pick a security question and set its answer. On creation it fetches the question
 * texts from the server into quests. Tapping the question row shows those texts in a chooser, or
 * fetches again if none are loaded yet. A pick puts the text on screen and stores its 1-based
 * position in questid. Submitting validates the choice and the answer locally, then posts user id,
 * question id and answer; on success it returns RESULT_OK to the caller and closes.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.dialog.MMAlert;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

/**
 * 交易密保设置
 */
public class EncryptionSetActivity extends BaseActivity {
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

    /**
     * Question texts in server order. The value stays null until a fetch succeeds, and that null
     * tells the row click to fetch again instead of opening the chooser.
     */
    private String[] quests = null;
    /**
     * Length of quests, used to bound the index the chooser reports.
     */
    private int len = 0;
    /**
     * 1-based position of the chosen question, sent as qid; it is 0 until a pick is made.
     */
    private int questid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_encryption_set);
        ButterKnife.bind(this);

        tvTitle.setText("交易密保设置");
        tvTitleSure.setVisibility(View.GONE);
        // The fetch starts right away, so the list is usually loaded before the row is tapped.
        getQuestionList();
    }

    private void getQuestionList(){
        SpiderAsyncHttpClient.get("/communal/Communal/getQuestionList", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("获取密保问题中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String resStr) {
                Response res = new Response(resStr);
                // Only a response for which okData() holds fills quests and len; any other
                // response leaves quests as it was.
                if(res.okData()){
                    // The content is parsed as a JSON array whose elements each carry a content
                    // string. For example, two elements give len 2 and quests with both texts in
                    // that order. An element without content yields a null entry.
                    JSONArray jos = JSON.parseArray(res.getContentString());
                    len = jos.size();
                    quests = new String[len];
                    for(int i = 0; i<len; i++){
                        quests[i]=jos.getJSONObject(i).getString("content");
                    }
                }
            }

            // Nothing happens on a failure beyond onFinish closing the dialog. A null quests keeps
            // the row click's retry path open.
            @Override
            public void onFailure(int statusCode, Header[] headers, String resStr, Throwable throwable) {

            }
        });
    }

    @OnClick({R.id.iv_titile_back, R.id.rl_mi_bao, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.rl_mi_bao:
                // With no list yet, the row fetches again rather than showing an empty chooser;
                // the user has to tap once more after it arrives.
                if(quests==null)
                    getQuestionList();
                else {
                    MMAlert.showAlert(mContext, "", quests,null, new MMAlert.OnAlertSelectId() {
                        @Override
                        public void onClick(int which) {
                            // Any index at or beyond len is ignored, so only a real list entry
                            // changes the selection.
                            if (len > which) {
                                // The id is the position plus one: choosing the third entry (which
                                // 2) sends qid 3.
                                questid =which + 1;
                                tvMiBao.setText(quests[which]);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit(){
        // Within this class the question text is set only by a pick from the chooser, so empty
        // text here means nothing was chosen.
        if(TextUtils.isEmpty(tvMiBao.getText().toString())){
            Toasty.error(mContext,"请选择密保问题",Toast.LENGTH_SHORT).show();
            return;
        }
        // The answer is trimmed first, so spaces alone count as empty and surrounding spaces don't
        // count toward the length limit.
        String answer = etAnswer.getText().toString().trim();
        if(TextUtils.isEmpty(answer)){
            Toasty.error(mContext,"请输入密保答案",Toast.LENGTH_SHORT).show();
            return;
        }
        // At most 10 characters after trimming: a 10-character answer passes and an 11-character
        // one is rejected.
        if(answer.length()>10){
            Toasty.error(mContext,"密保答案长度过长",Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        // qid is sent as its decimal string.
        params.put("qid", String.valueOf(questid));
        params.put("answer", answer);

        SpiderAsyncHttpClient.post("/communal/Communal/setQuestion", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String resStr) {
                Response res = new Response(resStr);
                // On success, RESULT_OK tells the launching activity the question was saved, and
                // this screen closes. Otherwise the server's message is shown and the screen stays
                // open for another try.
                if(res.ok()){
                    setResult(RESULT_OK);
                    finish();
                }else {
                    Toasty.error(mContext,res.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            // A failure leaves the screen open; onFinish still closes the dialog.
            @Override
            public void onFailure(int statusCode, Header[] headers, String resStr, Throwable throwable) {

            }
        });
    }
}
