/*
 * Lets the user pick one business circle for the city held in a MapInfo passed in the intent, then
 * returns the updated MapInfo as the activity result. initView reads the MapInfo and wires the
 * back and confirm buttons. Only when a MapInfo was supplied does it set up the list and start the
 * listShopGroup request. Loaded groups become TypeCate rows in shopCircle, the list the adapter
 * shows; tapping a row makes it the only selected one, and confirming copies its name into the
 * MapInfo.
 */
package com.telnonor.spider.main.home.manage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseData;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.manage.adpater.CanteenSelectTypeCateAdapter;
import com.telnonor.spider.main.home.manage.base.MapInfo;
import com.telnonor.spider.main.home.manage.bean.TypeCate;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MerchantSelectBusinessCircleActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvCommonList)
    RecyclerView rvCommonList;
    @BindView(R.id.tvRight)
    TextView tvRight;
    private CanteenSelectTypeCateAdapter mAdapter;
    /**
     * Read from the intent extra; when it is absent, initView returns before the list and the
     * request are set up.
     */
    private MapInfo currentMapInfo;
    /**
     * Backing list shared with mAdapter: getType fills it and the click handler edits it in place,
     * so the adapter sees the same objects.
     */
    private List<TypeCate> shopCircle = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText("\u5546\u5708\u9009\u62e9");
        tvRight.setText("\u786e\u5b9a");


        if (getIntent().hasExtra("MapInfo")) {
            currentMapInfo = (MapInfo) getIntent().getSerializableExtra("MapInfo");

        }

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every selected row overwrites the business circle, so if several are marked the
                // last one in list order wins; if none is marked, the MapInfo goes back unchanged.
                for (TypeCate datum : mAdapter.getData()) {
                    if (datum.isSelect()) {
                        currentMapInfo.setBusinessCircle(datum.getScName());
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("MapInfo", currentMapInfo);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });


        if (currentMapInfo == null) return;
        initSelectList();
        getType();

    }

    private void initSelectList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rvCommonList.setLayoutManager(layoutManager);
        mAdapter = new CanteenSelectTypeCateAdapter(shopCircle);
        rvCommonList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeCate tempCate = (TypeCate) adapter.getItem(position);

                // Clears every flag before marking the tapped row, so at most one row stays
                // selected after a tap; setNewData then refreshes the adapter with the same list.
                for (int i = 0; i < shopCircle.size(); i++) {
                    shopCircle.get(i).setSelect(false);
                }

                tempCate.setSelect(true);
                adapter.setNewData(shopCircle);

            }
        });
    }



    private void getType() {
        showLoading();
        MerchantManageApi mApi = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl model = new BaseModelImpl();
        // Groups are requested for the MapInfo's city, which is sent as the district query
        // parameter.
        Call<BaseData<BaseListData<List<JSONObject>>>> call = mApi.listShopGroup("v1", currentMapInfo.getCity());
        model.createDataReturn(new MvpListener<BaseListData<List<JSONObject>>>() {
            @Override
            public void onSuccess(BaseListData<List<JSONObject>> data) {
                hideLoading();

                // A null payload or list leaves shopCircle as it was, empty, so the screen shows
                // no rows.
                if (data == null || data.getList() == null) return;
                for (int i = 0; i < data.getList().size(); i++) {
                    TypeCate tempCate = new TypeCate();
                    tempCate.setScName(data.getList().get(i).getString("name"));
                    tempCate.setId(data.getList().get(i).getString("id"));
                    tempCate.setItemType(1);
                    // Preselects any row whose name equals the business circle already stored in
                    // the MapInfo, so the earlier choice shows as selected.
                    if (currentMapInfo.getBusinessCircle().equals(tempCate.getScName()))
                        tempCate.setSelect(true);
                    shopCircle.add(tempCate);
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, call);
    }
}
