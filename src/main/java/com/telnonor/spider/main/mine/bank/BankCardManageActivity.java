/*
 * Shows the user's cards in a list and reloads them from the server after every change. Each row
 * has two tappable children, the delete icon and the check icon. One child-click handler turns a
 * tap into either a delete call or a set-default call, which change() runs before calling
 * getBankCards() again. The add text opens AddBankCardActivity for a result, and only RESULT_OK
 * triggers a reload. The default mark comes only from each card's isDefault, so the screen never
 * moves it locally and the reload shows the server's state.
 */
package com.telnonor.spider.main.mine.bank;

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
import com.frame.util.StringUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.mine.MineCenterApi;

import java.util.List;

import retrofit2.Call;

/**
 * 银行卡管理: the user's cards (GET person/userBank/list); a card can be deleted or made the
 * default one, and "添加" adds a card through AddBankCardActivity.
 */
public class BankCardManageActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult.
     */
    private static final int CODE_ADD = 100;

    ImageView ivLeft;
    TextView tvTitle;
    TextView tvRight;
    RecyclerView recyclerView;

    private BaseQuickAdapter<BankCard, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        // The same title-bar-plus-list layout as the refund screen; the ids looked up in initView
        // must exist in it.
        return R.layout.activity_mm_wallet_bank_list;
    }

    @Override
    protected void initView() {
        ivLeft = findViewById(R.id.ivLeft);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        recyclerView = findViewById(R.id.recycler_view);
        tvTitle.setText("银行卡管理");
        tvRight.setText("添加");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, AddBankCardActivity.class), CODE_ADD);
            }
        });
        adapter = new BaseQuickAdapter<BankCard, BaseViewHolder>(R.layout.item_wallet_bank_card_more) {
            @Override
            protected void convert(BaseViewHolder helper, BankCard item) {
                ComViewFill.getInstance().loadImageToView(mContext, item.getBankLogo(), (ImageView) helper.getView(R.id.iv_head));
                // Only child ids registered with addOnClickListener reach onItemChildClick, here
                // iv_delete and iv_sel.
                helper.setText(R.id.tv_name, item.getBankName())
                        .setText(R.id.tv_user, item.getUserName())
                        .setText(R.id.tv_number, StringUtils.hideBankCard(item.getCardNo()))
                        .setImageResource(R.id.iv_sel, item.getIsDefault() == 1 ? R.drawable.ic_checkbox_selected_red : R.drawable.ic_checkbox_nomal)
                        .addOnClickListener(R.id.iv_delete)
                        .addOnClickListener(R.id.iv_sel);
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter a, View view, int position) {
                MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
                String id = adapter.getData().get(position).getId();
                // Any registered child other than iv_delete, which can only be iv_sel, means set
                // default. For example, tapping iv_sel on row 1 sends that card's id to
                // bankSetDefault.
                change(view.getId() == R.id.iv_delete ? api.bankDelete("v1", id) : api.bankSetDefault("v1", id));
                // Returning true marks the child click as handled.
                return true;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The adapter shows this view while its data is empty, including after a null list.
        adapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(this, "暂无银行卡"));
        getBankCards();
    }

    private void getBankCards() {
        new BaseModelImpl().createDataReturn(new MvpListener<BaseListData<List<BankCard>>>() {
            @Override
            public void onSuccess(BaseListData<List<BankCard>> data) {
                // A null result clears the list, so the empty view appears instead of stale cards.
                adapter.setNewData(data == null ? null : data.getList());
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        }, AppStart.getRetrofit().create(MineCenterApi.class).bankList("v1"));
    }

    /** Deletes a card or makes it the default one, then reloads the list. */
    private void change(Call<com.frame.base.BaseData<ResultData>> call) {
        // The call is built by the child-click handler, and both callbacks hide the loading state.
        showLoading();
        new BaseModelImpl().createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                // Reloads rather than editing the row, so a new default clears the old check and a
                // deleted card leaves the list.
                getBankCards();
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
            }
        }, call);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add leaves the list as it is.
        if (requestCode == CODE_ADD && resultCode == RESULT_OK) {
            getBankCards();
        }
    }
}
