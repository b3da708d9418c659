/*
 * Lists car shop guides near a location, ten at a time, and loads the next page as the user
 * scrolls. The coordinates are taken once in onCreate, from the "bdLocation" extra or from the
 * Constant defaults, and stay fixed for every page. onCreate fetches page 1, and each load-more
 * request raises mCurrentPage before calling getGuides again. The response handler appends rows
 * and tells the adapter whether more pages exist. A failed request steps the page back so the same
 * page is requested on the next try. Tapping a row opens that guide's detail page by uid.
 */
package com.telnonor.spider.channel_b_car.b5.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.b5.CarGuide;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b5.ShopGuideDetailActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * The car shop guides around the "bdLocation" extra (else the app's default centre), ten a page
 * (/b5/B5A/guideList); a guide opens their detail page.
 */
public class CarGuideListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private final GuideAdapter mAdapter = new GuideAdapter();
    /**
     * Kept in fields rather than locals because every later page must reuse the same centre.
     */
    private double lat = Constant.LocalLat;
    private double lng = Constant.LocalLng;
    /**
     * The page number of the request in flight, 1-based; it is changed before a request and undone
     * on failure.
     */
    private int mCurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_car_guide_list);
        ((TextView) findViewById(R.id.tv_title)).setText("导购");
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        BDLocation bdLocation = getIntent().getParcelableExtra("bdLocation");
        if (bdLocation != null) {
            lat = bdLocation.getLatitude();
            lng = bdLocation.getLongitude();
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The load-more listener is bound to this RecyclerView before the adapter is attached, so
        // the adapter can trigger onLoadMoreRequested as the list reaches its end.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_recycler_empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, ShopGuideDetailActivity.class)
                        .putExtra("uid", mAdapter.getData().get(position).getUid()));
            }
        });
        // The first page is loaded with mCurrentPage still at 1.
        getGuides();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request so that getGuides sends the next page number.
        mCurrentPage++;
        getGuides();
    }

    private void getGuides() {
        RequestParams params = new RequestParams();
        // Type "0" and an empty condition ask for the unfiltered list, ten rows a page.
        params.put("type", "0");
        params.put("lat", String.valueOf(lat));
        params.put("lng", String.valueOf(lng));
        params.put("condition", "");
        params.put("page", mCurrentPage);
        params.put("num", 10);
        SpiderAsyncHttpClient.post("/b5/B5A/guideList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // A reply without usable data ends paging, so the footer stops asking for more
                // pages.
                if (!response.okData()) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                // Appends rather than replaces, so earlier pages stay in the list.
                mAdapter.addData(response.getResponseArray(CarGuide.class));
                // hasNextPageData decides from the reply and the page number; loadMoreComplete
                // lets the footer ask again, and loadMoreEnd stops it for good.
                if (response.hasNextPageData(mCurrentPage)) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Undoes the increment so a retry asks for the same page. For example, if page 3
                // fails the counter returns to 2, and the next load-more raises it back to 3. If
                // the first load fails the counter drops to 0, and a retry requests page 1.
                mCurrentPage--;
                mAdapter.loadMoreFail();
            }
        });
    }
}
