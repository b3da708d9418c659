/*
 * Lets a seller edit an hourly price list in which each row pairs a time label with an amount, all
 * held in timeMonies. onCreate seeds one row, draws it, then asks the server for the saved list,
 * which replaces the rows when it holds at least one entry. Typing writes straight back into
 * timeMonies through a per-row MyTextWatcher, and every add, delete or load redraws all rows from
 * that list. Saving first checks that no field is empty, then posts the whole list as JSON.
 */
package com.telnonor.spider.channel_b_car.b7.business;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class B7PriceActivity extends BaseActivity {
    private LinearLayout layoutPrice;

    /**
     * The rows' data lives here and the views are rebuilt from it, never read back, so an edit
     * only counts once a watcher has copied it into this list.
     */
    private List<TimeMoney> timeMonies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_price_b7);
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {

        // Placeholder first row shown until read() answers; if the server returns an empty list or
        // the request fails, this row stays.
        TimeMoney tm = new TimeMoney();
        tm.money = "";
        tm.time = "第1小时";
        timeMonies.add(tm);
        refreshPage();

        // read() completes asynchronously, so the user may already be typing into the seeded row
        // when a non-empty server list replaces it.
        read();

    }

    private void refreshPage() {
        // Drops every old row together with its watchers, so the index baked into each new watcher
        // matches its position in timeMonies, even after a removal shifts the list.
        layoutPrice.removeAllViews();
        for (int i = 0; i < timeMonies.size(); i++) {
            TimeMoney data = timeMonies.get(i);
            // Each row gets a freshly inflated view; its text is set before the watchers are
            // attached, so filling the fields does not fire afterTextChanged back into the list.
            View view = getLayoutInflater().inflate(R.layout.item_price_b7, null);
            ((EditText) view.findViewById(R.id.et_money)).setText(data.money);
            ((EditText) view.findViewById(R.id.et_time_name)).setText(data.time);
            // The first row is locked: its label can't take focus and its delete icon is hidden
            // (INVISIBLE keeps the row's spacing), so the list can never be emptied through the
            // screen.
            if (i == 0) {
                ((EditText) view.findViewById(R.id.et_time_name)).setFocusable(false);
                view.findViewById(R.id.ic_recycle).setVisibility(View.INVISIBLE);
            } else {
                // The tag carries the row object itself; onClick removes it by identity, because
                // TimeMoney does not override equals.
                view.findViewById(R.id.ic_recycle).setTag(data);
                view.findViewById(R.id.ic_recycle).setOnClickListener(this);
            }

            ((EditText) view.findViewById(R.id.et_money)).addTextChangedListener(new MyTextWatcher(i, 0));
            ((EditText) view.findViewById(R.id.et_time_name)).addTextChangedListener(new MyTextWatcher(i, 1));
            layoutPrice.addView(view);
        }
    }

    private void initView() {
        layoutPrice = (LinearLayout) findViewById(R.id.layout_price);
        findViewById(R.id.layout_price_add).setOnClickListener(this);
        findViewById(R.id.tv_bottom_save).setOnClickListener(this);
        findViewById(R.id.left_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_bottom_save:
                for (TimeMoney data : timeMonies) {
                    // Any row with an empty label or amount blocks the save and keeps the user on
                    // the page; the check runs before any request is built.
                    if (data.time.length() == 0 || data.money.length() == 0) {
                        showToast("请填写全部内容");
                        return;
                    }
                }
                save();
                break;
            case R.id.layout_price_add:
                // New rows start blank and are appended at the end, so after the redraw they get
                // the next index and a delete icon.
                TimeMoney tm = new TimeMoney();
                tm.money = "";
                tm.time = "";
                timeMonies.add(tm);
                refreshPage();
                break;
            case R.id.ic_recycle:
                TimeMoney data = (TimeMoney) v.getTag();
                timeMonies.remove(data);
                refreshPage();
                break;
        }
    }

    private void save() {
        RequestParams params = new RequestParams();
        // fastjson serializes through the getters, so each row goes out as an object with time and
        // money fields, and the whole list as one JSON array string.
        params.put("price", JSON.toJSONString(timeMonies));
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b6/B6A/editPrice", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Response response = new Response(responseString);
                    // Only the server's message is shown; the local list is left unchanged
                    // whatever the outcome.
                    showToast(response.getMsg());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void read() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b6/B6A/getPrice", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Log.e("B7PriceActivity", responseString);
                    ResponseList response = new ResponseList(responseString);
                    if (response.okData()) {
                        // The server's rows are parsed as TimeMoney objects; an empty list leaves
                        // the seeded row in place, while a non-empty one replaces timeMonies
                        // outright, and its first entry becomes the locked row.
                        List<TimeMoney> list = response.getResponseDataArray(TimeMoney.class);
                        if (list.size() > 0) {
                            timeMonies = list;
                            refreshPage();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Row model shared by the screen, the JSON sent in save() and the list parsed in read(); both
     * fields default to an empty string so a new row passes the length checks in onClick without a
     * null test.
     */
    public static class TimeMoney {
        private String time = "";
        private String money = "";

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * Copies edits from one row's field into timeMonies; position is the row index when
     * refreshPage built the row, and type selects the field, 0 for the amount and 1 for the label.
     */
    private class MyTextWatcher implements TextWatcher {
        private int position, type;

        public MyTextWatcher(int position, int type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            if (type == 0)
                timeMonies.get(position).money = str;
            else if (type == 1)
                timeMonies.get(position).time = str;
        }
    }
}
