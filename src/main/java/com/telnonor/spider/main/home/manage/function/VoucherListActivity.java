/*
 * Shows a shop's vouchers of one type, split by a tab into two status groups, and carries out the
 * shelf toggling and deletion requested by VoucherAdapter. Type and shop id come from the
 * launching intent, and status follows the selected tab. getList copies status and type into the
 * adapter, then fetches page mCurrentPage of size 10 and replaces or appends rows. deleteVoucher
 * and switchVoucher each send one request and reload on success. Coming back to the screen, or a
 * successful result for request code 77, also reloads.
 */
package com.telnonor.spider.main.home.manage.function;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.app.AppStart;
import com.frame.base.BaseData;
import com.frame.base.BaseActivity;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.google.android.material.tabs.TabLayout;
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.home.manage.MerchantManageApi;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class VoucherListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    public static final String VOUCHER_TYPE = "VOUCHER_TYPE";
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvMerchantAddVoucher)
    TextView tvMerchantAddVoucher;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private VoucherAdapter mAdapter;
    /**
     * Public so the tab callback and the adapter work with the same values. Status 2 matches tab
     * 0, and type 1 is the fallback when the intent has no VOUCHER_TYPE.
     */
    public int status = 2, type = 1;
    private String shopId;
    /**
     * Page 1 makes onSuccess replace the adapter data; any higher page appends to it.
     */
    private int mCurrentPage = 1;

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra(VOUCHER_TYPE, 1);
        shopId = getIntent().getStringExtra("SHOP_ID");
        initViews();
        getList();
    }

    private void initViews() {
        // type 1 uses the product titles and any other value the discount voucher titles, matching
        // the add and edit page choice.
        tvTitle.setText(type == 1 ? "产品管理" : "打折券管理");
        tvMerchantAddVoucher.setText(type == 1 ? "添加产品" : "添加打折券");
        tvRight.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new VoucherAdapter(this);
        // Ties the adapter to this RecyclerView so its empty view and load-more footer can attach.
        mAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(this, "暂无数据"));
        ComViewFill.getInstance().initSwitchTab(mTabLayout, R.array.merchant_voucher_list, new ComViewFill.OnSelectedTabListener() {
            @Override
            public void selectedIndex(int selectedIndex) {
                // Tab 0 maps to status 2 and tab 1 to status 1. Any other index keeps the previous
                // status but still reloads.
                if (selectedIndex == 0) {
                    status = 2;
                } else if (selectedIndex == 1) {
                    status = 1;
                }
                getList();
            }
        });
    }

    @OnClick({R.id.ivLeft, R.id.llMerchantAddVoucher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.llMerchantAddVoucher:
                if (type == 1) {
                    PageJumpUtil.getInstance().jumpToPackageVoucherAdd(mContext, shopId);
                } else {
                    PageJumpUtil.getInstance().jumpToCashVoucherAdd(mContext, shopId);
                }
                break;
        }
    }

    private void getList() {
        // Set before the request so rows bound from the response use the same status and type that
        // filtered it.
        mAdapter.setStatus(status);
        mAdapter.setType(type);
        showLoading();
        MerchantManageApi homeApi = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl mBaseModel = new BaseModelImpl();
        // The map starts with page mCurrentPage and a page size of 10; shopId, status and type are
        // added to it below.
        Map<String, Object> listData = mBaseModel.getListMap(mCurrentPage, 10);
        listData.put("shopId", shopId);
        listData.put("status", status);
        listData.put("type", type);
        Call<BaseData<BaseListData<List<DetailVoucherBean>>>> call = homeApi.getVoucherList("v1", listData);
        mBaseModel.createDataReturn(new MvpListener<BaseListData<List<DetailVoucherBean>>>() {
            @Override
            public void onSuccess(BaseListData<List<DetailVoucherBean>> data) {
                hideLoading();
                if (data != null && data.getList() != null) {
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(data.getList());
                    } else {
                        mAdapter.addData(data.getList());
                    }
                    // When pageIndex is below pageCount, for example 1 of 3, load-more stays open.
                    // At 3 of 3, or with a null body or list, it is ended.
                    if (data.getPageIndex() < data.getPageCount()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                // On failure the rows already shown stay as they were.
                showError(error);
            }
        }, call);
    }

    public void deleteVoucher(DetailVoucherBean bean) {
        showLoading();
        MerchantManageApi homeApi = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl mBaseModel = new BaseModelImpl();
        Call<BaseData<ResultData>> call = homeApi.deleteVoucher("v1", bean.getId());
        mBaseModel.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                // The whole list is fetched again, so the deleted item drops out.
                getList();
            }

            @Override
            public void onError(String error) {
                hideLoading();
                showError(error);
            }
        }, call);
    }

    public void switchVoucher(DetailVoucherBean bean) {
        // Requests the opposite of the current tab's status. Viewing status 1 sends 2, and viewing
        // status 2 (or any other value) sends 1.
        int mStartStatus = status == 1 ? 2 : 1;
        showLoading();
        MerchantManageApi homeApi = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl mBaseModel = new BaseModelImpl();
        Call<BaseData<ResultData>> call = homeApi.switchVoucher("v1", bean.getId(), mStartStatus);
        mBaseModel.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                getList();
            }

            @Override
            public void onError(String error) {
                hideLoading();
                showError(error);
            }
        }, call);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the foreground, for example after an add or
        // update page closes.
        getList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 77 triggers a reload; any other result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 77) {
            getList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_vocher_list;
    }
}
