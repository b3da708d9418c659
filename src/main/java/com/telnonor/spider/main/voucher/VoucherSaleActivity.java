/*
 * Lets the user choose a sale price for one of their vouchers and submit the sale. initView reads
 * the voucher id and the voucher bean from the intent, binds the price adapter and loads the
 * offered prices. A child click on a row marks that price as the only checked one. Submit finds
 * the checked price and sends its price and discount with the voucher id, then closes with
 * RESULT_OK once the server accepts.
 */
package com.telnonor.spider.main.voucher;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.main.mine.MineCenterApi;
import com.telnonor.spider.main.voucher.adapter.SaleVoucherPriceAdapter;
import com.telnonor.spider.main.voucher.bean.PrepSellVoucherVO;
import com.telnonor.spider.main.voucher.bean.SellPriceVO;
import com.telnonor.spider.main.voucher.bean.UserVoucherListVO;

import java.util.Map;

/**
 * Puts one of my vouchers up for sale in the trading hall: the server offers the prices it may be
 * sold at (prepSell), the user ticks one and the sale is created (sell).
 */
public class VoucherSaleActivity extends BaseActivity {
    private TextView tvTitle;
    private TextView tvVoucherName;
    private RecyclerView rvSalePrice;

    /**
     * Created with the activity and bound in initView; its SellPriceVO list carries the user's
     * selection through their checked flags.
     */
    private final SaleVoucherPriceAdapter adapter = new SaleVoucherPriceAdapter();
    private String voucherId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_sale;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        tvVoucherName = findViewById(R.id.tvVoucherName);
        rvSalePrice = findViewById(R.id.rvSalePrice);
        findViewById(R.id.ivLeft).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvSaleSubmit).setOnClickListener(this::onViewClicked);
        tvTitle.setText("出售");
        voucherId = getIntent().getStringExtra("VOUCHER_ID");
        // This bean only supplies the title shown on screen; the sale itself uses VOUCHER_ID.
        UserVoucherListVO userVoucher = (UserVoucherListVO) getIntent().getSerializableExtra("USER_VOUCHER_BEAN");
        if (userVoucher != null && userVoucher.getVoucherVO() != null) {
            tvVoucherName.setText(userVoucher.getVoucherVO().getTitle());
        }
        rvSalePrice.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(rvSalePrice);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Keeps a single selection: with three prices and a click on position 1 the flags
                // become false, true, false. notifyDataSetChanged then redraws every row, not just
                // the two that changed.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setChecked(i == position);
                }
                adapter.notifyDataSetChanged();
                return false;
            }
        });
        loadPrices();
    }

    private void loadPrices() {
        showLoading();
        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
        new BaseModelImpl().createDataReturn(new MvpListener<PrepSellVoucherVO>() {
            @Override
            public void onSuccess(PrepSellVoucherVO data) {
                hideLoading();
                if (data != null) {
                    // setNewData replaces the whole list and drops any earlier tick; a null answer
                    // leaves the current list as it is.
                    adapter.setNewData(data.getList());
                }
            }

            @Override
            public void onError(String errorInfo) {
                hideLoading();
                showError(errorInfo);
            }
        }, api.startSaleVoucher("v1", voucherId));
    }

    public void onViewClicked(View view) {
        // Only the back arrow and the submit button are wired to this method, so every id other
        // than ivLeft is a submit.
        if (view.getId() == R.id.ivLeft) {
            finish();
            return;
        }
        SellPriceVO picked = null;
        // The single-selection rule leaves at most one price checked; if more were checked, the
        // last one would win.
        for (SellPriceVO price : adapter.getData()) {
            if (price.isChecked()) {
                picked = price;
            }
        }
        // Without a ticked price no request is sent, and that includes the time while the list is
        // still empty.
        if (picked == null) {
            showToast("请选择出售价格");
            return;
        }
        showLoading();
        BaseModelImpl model = new BaseModelImpl();
        Map<String, Object> params = model.getBaseMap();
        params.put("id", voucherId);
        // The price and the discount go back exactly as the server offered them, as strings.
        params.put("sellPrice", picked.getSellPrice());
        params.put("sellDiscount", picked.getSellDiscount());
        model.createDataReturn(new MvpListener<String>() {
            @Override
            public void onSuccess(String data) {
                hideLoading();
                showToast("已挂出出售");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String errorInfo) {
                hideLoading();
                showError(errorInfo);
            }
        }, AppStart.getRetrofit().create(MineCenterApi.class).saleVoucher("v1", params));
    }
}
