/*
 * Lists the shops the user runs and lets one be picked. initView finds the views, builds a
 * one-row-per-shop adapter, shows loading and starts the request; the answer fills the adapter,
 * and a tap puts that row's bean into the result Intent and closes. Callers such as
 * ShopOwnerAddActivity start it for a result and read the extra back with getSerializableExtra.
 */
package com.telnonor.spider.main.home.manage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;

import java.util.List;

/**
 * 切换店铺: the shops the user runs (GET merchant/shop/selectShop); the tapped one goes back as
 * the "flag_merchant_bean" extra with RESULT_OK.
 */
public class BusinessShopSelectActivity extends BaseActivity {

    ImageView ivLeft;
    TextView tvTitle;
    TextView tvRight;
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        // Reuses the wallet bank list layout, which supplies the title bar ids and the
        // recycler_view that initView looks up.
        return R.layout.activity_mm_wallet_bank_list;
    }

    @Override
    protected void initView() {
        ivLeft = findViewById(R.id.ivLeft);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        recyclerView = findViewById(R.id.recycler_view);
        tvTitle.setText("切换店铺");
        tvRight.setVisibility(View.GONE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Declared final so the click listener below can read its data; each row fills the bank
        // item layout with the shop's head image and name.
        final BaseQuickAdapter<MerchantDetailBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<MerchantDetailBean, BaseViewHolder>(R.layout.item_wallet_bank) {
                    @Override
                    protected void convert(BaseViewHolder helper, MerchantDetailBean item) {
                        ComViewFill.getInstance().loadImageToView(mContext, item.getHeadImg(), (ImageView) helper.getView(R.id.iv_head));
                        helper.setText(R.id.tv_name, item.getShopName());
                    }
                };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The position indexes the adapter's current data, so the bean handed back is the
                // row that was tapped.
                setResult(RESULT_OK, new Intent().putExtra("flag_merchant_bean", adapter.getData().get(position)));
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Loading is shown before the request and hidden in both callbacks, so every outcome
        // clears it.
        showLoading();
        // createDataReturn runs the selectShop call with the version segment "v1" and reports
        // through onSuccess or onError.
        new BaseModelImpl().createDataReturn(new MvpListener<BaseListData<List<MerchantDetailBean>>>() {
            @Override
            public void onSuccess(BaseListData<List<MerchantDetailBean>> data) {
                hideLoading();
                // A null answer leaves the adapter with no rows.
                if (data != null) {
                    adapter.setNewData(data.getList());
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
            }
        }, AppStart.getRetrofit().create(MerchantManageApi.class).selectShop("v1"));
    }
}
