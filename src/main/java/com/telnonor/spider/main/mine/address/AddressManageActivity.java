/*
 * Lists the user's addresses, lets the user mark one as the default, opens the add screen, and, in
 * select mode, hands a tapped address to the voucher exchange dialog. initView reads the mode
 * flag, sets up the list and its listeners, and then loads the data. Changing the default and
 * returning from a successful add both reload the whole list from the server instead of editing
 * rows locally. Each request shows the loading indicator, and both of its callbacks hide it.
 */
package com.telnonor.spider.main.mine.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.user.LoginManager;
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.mine.MineCenterApi;
import com.telnonor.spider.main.voucher.SureVoucherExchangeFragmentDialog;

import java.util.List;

import retrofit2.Call;

public class AddressManageActivity extends BaseActivity {
    /**
     * Boolean intent extra: true opens the list in select mode; when it is absent the value is
     * false.
     */
    public static final String ADDRESS_SELECT="address_select";
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvTitleSure;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private AddressManageAdapter addressManageAdapter;
    /**
     * Read once in initView; row taps do something only when it is true.
     */
    private boolean isSelect;

    public AddressManageActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_address_manage;
    }

    @Override
    protected void initView() {
        this.isSelect = getIntent().getBooleanExtra(ADDRESS_SELECT, false);
        tvTitle.setText("收货地址");
        tvTitleSure.setVisibility(View.GONE);
        this.addressManageAdapter = new AddressManageAdapter();
        this.recyclerView.setAdapter(this.addressManageAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        addressManageAdapter.bindToRecyclerView(recyclerView);
        // The adapter shows this empty view whenever its list has no items.
        addressManageAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(this, "暂无数据"));
        this.addressManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside select mode a row tap does nothing. In select mode the screen closes
                // either way, and the address is passed on only if the dialog's static instance
                // exists.
                if (AddressManageActivity.this.isSelect) {
                    if (SureVoucherExchangeFragmentDialog.instance != null) {
                        SureVoucherExchangeFragmentDialog.instance.setAddress(addressManageAdapter.getItem(position));
                    }
                    AddressManageActivity.this.finish();
                }
            }
        });
        this.addressManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only ivSelect is registered for child clicks by the adapter; tapping it makes
                // that row's address the default.
                switch (view.getId()) {
                    case R.id.ivSelect:
                        AddressBean addressBean = AddressManageActivity.this.addressManageAdapter.getItem(position);
                        AddressManageActivity.this.setDefault(addressBean);
                        break;
                }
                return false;
            }
        });
        getData();
    }

    /**
     * Sends the user id and the address id. On success it reloads with getData, so the checkbox
     * state shown always comes from a fresh list.
     */
    private void setDefault(AddressBean addressBean) {
        showLoading();
        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        String userId = LoginManager.getLoginUser().getUserId();
        Call call = api.addressSetDefault("v1", userId, addressBean.getId());
        baseModel.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                getData();
            }

            @Override
            public void onError(String str) {
                hideLoading();
                showError(str);
            }
        }, call);
    }

    /**
     * Fetches the user's address list. A null result leaves the adapter's current rows as they
     * are.
     */
    private void getData() {
        showLoading();
        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        String userId = LoginManager.getLoginUser().getUserId();
        Call call = api.addressList("v1", userId);
        baseModel.createListDataReturn(new MvpListener<List<AddressBean>>() {
            @Override
            public void onSuccess(List<AddressBean> data) {
                hideLoading();
                if (data != null) {
                    // The first address in the list is shown as the default one
                    for (int i = 0; i < data.size(); i++) {
                        // Any server flag is overwritten: for a list [A, B, C], A gets 1 and B and
                        // C get 0, so only the first row shows as the default.
                        if (i == 0) {
                            data.get(i).setIsDefault(1);
                        } else {
                            data.get(i).setIsDefault(0);
                        }
                    }
                    // setNewData replaces all rows; an empty list brings up the empty view.
                    addressManageAdapter.setNewData(data);
                }
            }

            @Override
            public void onError(String str) {
                hideLoading();
                showError(str);
            }
        }, call);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 100 matches the request started below; a cancelled add screen or any other request
            // code leaves the list unchanged.
            if (requestCode == 100) {
                getData();
            }
        }
    }

    @OnClick({R.id.ivLeft, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                this.finish();
                break;
            case R.id.tv_submit:
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                startActivityForResult(intent, 100);
                break;
        }
    }
}
