/*
 * Loads the shop owners from the Java server into a list when created, and reloads the whole list
 * after each successful removal. A row's delete icon sends that row's ownerId, and the back icon
 * closes the screen. Both requests return false from onFailed, leaving failures to
 * JavaResponseHandler.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter.ShopOwnerListAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopOwner;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.JavaApi;
import com.telnonor.spider.net.JavaHttpClient;
import com.telnonor.spider.net.JavaResponseHandler;
import com.telnonor.spider.net.entity.BaseEntity;
import com.telnonor.spider.net.entity.BaseListEntity;
import com.telnonor.spider.net.entity.ResultEntity;

/**
 * The shop's operators (商家管理 > 门店经营者): the list of JavaApi.SHOP_OWNER_LIST, an operator
 * removed from its row by JavaApi.SHOP_OWNER_DEL.
 */
public class ShopOwnerManageActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created in onCreate before getData runs, so both request callbacks find it set.
     */
    private ShopOwnerListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_sbd_list);
        ((TextView) findViewById(R.id.tv_title)).setText("门店经营者");
        // The activity handles the click itself; onClick below acts only on left_icon.
        findViewById(R.id.left_icon).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ShopOwnerListAdapter();
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        // The first load starts at once. Each delete calls getData again, so several requests can
        // be in flight and the last answer wins.
        getData();
    }

    private void getData() {
        // The anonymous TypeReference keeps the nested generic type at runtime. Fastjson can then
        // build a BaseEntity holding a BaseListEntity of ShopOwner rather than plain maps.
        JavaHttpClient.get(JavaApi.SHOP_OWNER_LIST, null, new JavaResponseHandler<BaseEntity<BaseListEntity<ShopOwner>>>(new TypeReference<BaseEntity<BaseListEntity<ShopOwner>>>() {
        }.getType()) {
            @Override
            public void onSuccess(BaseEntity<BaseListEntity<ShopOwner>> entity) {
                // The answer can arrive after the screen is closed, and then the adapter is left
                // alone.
                if (!isDestroyed()) {
                    adapter.setNewData(entity.getData().getList());
                }
            }

            @Override
            public boolean onFailed(int statusCode, String statusType, String msg) {
                return false;
            }
        });
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on iv_del act; other children get false and stay unhandled here.
        if (view.getId() != R.id.iv_del) {
            return false;
        }
        // Reads the owner through the field this.adapter, because the parameter of the same name
        // is the raw BaseQuickAdapter type without ShopOwner items.
        String ownerId = this.adapter.getItem(position).getOwnerId();
        // The id replaces :ownerId in the path; for example, a path ending /:ownerId with id 42
        // ends /42.
        JavaHttpClient.del(JavaApi.replacePathParams(JavaApi.SHOP_OWNER_DEL, ":ownerId", ownerId), null, new JavaResponseHandler<ResultEntity>(ResultEntity.class) {
            @Override
            public void onSuccess(ResultEntity entity) {
                // Refetches the whole list rather than dropping the row locally, so the screen
                // shows what the server holds after each delete.
                getData();
            }

            @Override
            public boolean onFailed(int statusCode, String statusType, String msg) {
                return false;
            }
        });
        // Returns true at once; the removal finishes later in the callback.
        return true;
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first, then left_icon closes the screen.
        super.onClick(v);
        if (v.getId() == R.id.left_icon) {
            finish();
        }
    }
}
