/*
 * Reads type from the intent, defaulting to 0, then sets the title from it and fetches one log
 * list. Type 1 uses the score list URL, and 0 or any other value uses the exp list URL, with the
 * raw type sent as a parameter either way. Every returned log gets that same type as its item
 * type, so ExpScoreLogAdapter draws the matching row, and the list then replaces the adapter's
 * data.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter.ExpScoreLogAdapter;
import com.telnonor.spider.channel_l_sbd.utils.ConstantsDefine;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.main.mine.bean.ExpScoreLog;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * My gold coins (extra type 1) or points (type 0): what each was earned or spent on, one row a
 * change, from the score log (type 1) or the exp log (type 0) that ExpScoreLogAdapter's row types show.
 */
public class MyGoldPointsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_currency)
    RecyclerView recyclerView;

    private ExpScoreLogAdapter adapter;
    /**
     * Only 1 selects gold coins. For example, type 2 gets the 我的积分 title and the exp list, yet its
     * rows are typed 2.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_sbd_gold_points);
        // Binding must follow setContentView, since the @BindView fields are looked up in that
        // layout.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        tvTitle.setText(type == 1 ? "我的多多豆" : "我的积分");
        adapter = new ExpScoreLogAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("type", type);
        SpiderAsyncHttpClient.post(type == 1 ? ConstantsDefine.REQUEST_URL_GET_MY_SCORE_LIST : ConstantsDefine.REQUEST_URL_GET_MY_EXP_LIST, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // A failed answer shows the server message and keeps whatever rows were already
                // shown.
                if (!response.okData()) {
                    showToastE(response.getMsg());
                    return;
                }
                List<ExpScoreLog> logs = response.getResponseArray(ExpScoreLog.class);
                for (ExpScoreLog log : logs) {
                    // The item type must be set before setNewData so each row is created with the
                    // right view type.
                    log.setItemType(type);
                }
                adapter.setNewData(logs);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToastE(throwable.getMessage());
            }
        });
    }

    /**
     * The back arrow simply closes the screen. No result is returned.
     */
    @OnClick(R.id.iv_titile_back)
    public void onViewClicked(View view) {
        finish();
    }
}
