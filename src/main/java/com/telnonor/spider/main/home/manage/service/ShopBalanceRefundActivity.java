/*
 * Loads the refund reasons once when the screen opens and shows them as a single-choice list,
 * keeping the choice as an index into the adapter's data. The submit text in the title bar reads
 * that index and sends the shop id with the chosen reason's id. On success it reports RESULT_OK to
 * the caller and closes. On failure it shows the error and stays open so the user can retry. Back
 * only finishes, without setting a result.
 */
package com.telnonor.spider.main.home.manage.service;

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
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.home.manage.MerchantManageApi;

import java.util.List;
import java.util.Map;

/**
 * 余额退款: the merchant picks one of the refund reasons (GET merchant/shop/refundCause) and asks
 * to refund the balance of the shop of the "SHOP_ID" extra (POST merchant/shop/refund); done
 * closes with RESULT_OK.
 */
public class ShopBalanceRefundActivity extends BaseActivity {

    ImageView ivLeft;
    TextView tvTitle;
    TextView tvRight;
    RecyclerView recyclerView;

    private String shopId;
    /**
     * Adapter position of the chosen reason, or -1 while none is chosen, which refund() refuses. A
     * tap replaces the value, so only one row is ever chosen: tapping row 2 after row 0 moves the
     * check from 0 to 2.
     */
    private int selected = -1;
    private BaseQuickAdapter<RefundCauseEntity, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        // Reuses a title-bar-plus-list layout, so initView needs it to hold ivLeft, tvTitle,
        // tvRight and recycler_view.
        return R.layout.activity_mm_wallet_bank_list;
    }

    @Override
    protected void initView() {
        ivLeft = findViewById(R.id.ivLeft);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        recyclerView = findViewById(R.id.recycler_view);
        // Read once here and sent by refund() as shopId; a missing extra leaves it null.
        shopId = getIntent().getStringExtra("SHOP_ID");
        tvTitle.setText("余额退款");
        tvRight.setText("提交");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refund();
            }
        });
        adapter = new BaseQuickAdapter<RefundCauseEntity, BaseViewHolder>(R.layout.item_shopowner_promise) {
            @Override
            protected void convert(BaseViewHolder helper, RefundCauseEntity item) {
                // The check mark comes from comparing the row's position with selected, so a row
                // only changes its mark when it is bound again.
                helper.setText(R.id.tv_name, item.getCause())
                        .setImageResource(R.id.iv_sel, helper.getAdapterPosition() == selected
                                ? R.drawable.ic_checkbox_selected_red : R.drawable.ic_checkbox_nomal);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                selected = position;
                // Refreshes every row rather than only the tapped one, because the row that was
                // checked before must also redraw without its mark.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The reasons load only here, with no reload after an error.
        new BaseModelImpl().createDataReturn(new MvpListener<BaseListData<List<RefundCauseEntity>>>() {
            @Override
            public void onSuccess(BaseListData<List<RefundCauseEntity>> data) {
                // A null result leaves the list empty and shows no message.
                if (data != null) {
                    adapter.setNewData(data.getList());
                }
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        }, AppStart.getRetrofit().create(MerchantManageApi.class).getRefundReasonList("v1"));
    }

    private void refund() {
        // Guards the index used below, so no request is sent without a choice.
        if (selected < 0) {
            showToast("请选择退款原因");
            return;
        }
        BaseModelImpl baseModel = new BaseModelImpl();
        Map<String, Object> params = baseModel.getBaseMap();
        params.put("shopId", shopId);
        // selected is a position in adapter.getData(), so it must point into the list that is
        // currently shown.
        params.put("causeId", adapter.getData().get(selected).getId());
        // Both callbacks hide the loading state, so every way out of the request clears it.
        showLoading();
        baseModel.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                showToast("退款申请已提交");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
            }
        }, AppStart.getRetrofit().create(MerchantManageApi.class).refund("v1", params));
    }
}
