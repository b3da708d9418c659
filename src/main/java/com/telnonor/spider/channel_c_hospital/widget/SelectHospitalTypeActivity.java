/*
 * Builds a single-choice list. onCreate wires the adapter and item click into the recycler view,
 * then posts to the type endpoint with no parameters. A successful reply fills the adapter, and
 * tapping a row hands that row's title back and finishes. The back icon finishes without setting
 * any result, so it returns no selection.
 */
package com.telnonor.spider.channel_c_hospital.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * Lets the hospital pick its type from the server's list (/c1/C1C/getType) and returns the tapped
 * title in the "content" extra with RESULT_OK, for the hospital's H5 page.
 */
public class SelectHospitalTypeActivity extends BaseActivity {

    /**
     * Created with the activity, so it starts empty and stays empty until the request succeeds;
     * each row shows only a Type's title.
     */
    private final BaseQuickAdapter<Type, BaseViewHolder> mAdapter = new BaseQuickAdapter<Type, BaseViewHolder>(R.layout.item_c1_item_tv) {
        @Override
        protected void convert(BaseViewHolder helper, Type item) {
            helper.setText(R.id.tv_name, item.getTitle());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e1_canteen_select_type_cate);
        ((TextView) findViewById(R.id.tv_title)).setText("医院类型");
        // The layout's tv_sure button is hidden, since tapping a row already returns the choice
        // and finishes.
        findViewById(R.id.tv_sure).setVisibility(View.GONE);
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // position indexes the adapter's current data, which setNewData replaced with the server
        // list, so the Type returned is the row tapped.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setResult(RESULT_OK, new Intent().putExtra("content", mAdapter.getData().get(position).getTitle()));
                finish();
            }
        });

        // Sent after the adapter and click listener are in place, so a reply arriving at any time
        // renders at once.
        SpiderAsyncHttpClient.post("/c1/C1C/getType", null, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // The progress dialog spans the request: it is shown on start and dismissed in
                // onFinish, which runs after success or failure.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // When okData is false the list is left as it was, and the server's message is
                // shown as a short toast.
                if (response.okData()) {
                    mAdapter.setNewData(response.getResponseArray(Type.class));
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /** A hospital type of the list. */
    public static class Type {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
