/*
 * Shows a paged list of the user's vouchers, filtered by status when the type argument is above 0,
 * and handles the action buttons on each row. getDataList loads one page into the adapter.
 * onResume and every successful action reset mCurrentPage to 1 and reload, so the list reflects
 * status changes. useVoucher and myVoucherCode fetch a code string and pass it to showVoucherCode,
 * whose merchant-scan callback reloads the list again. The refund action opens another screen, and
 * its result appears through the onResume reload.
 */
package com.telnonor.spider.main.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.app.AppStart;
import com.frame.base.BaseFragment;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.ApplicationStart;
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.home.manage.QRCodeShowDialog;
import com.telnonor.spider.main.home.manage.bean.PayOrderInfo;
import com.telnonor.spider.main.mine.MineCenterApi;
import com.telnonor.spider.main.voucher.adapter.MineVoucherListAdapter;
import com.telnonor.spider.main.voucher.bean.UserVoucherListVO;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 我的抵用券列表
 */
public class VoucherMineListFragment extends BaseFragment {

    /**
     * Arguments key shared by newInstance and initView.
     */
    public static final String TYPE = "TYPE";

    @BindView(R.id.rvCommonList)
    RecyclerView rvCommonList;
    private MineVoucherListAdapter mineVoucherListAdapter;
    private int mCurrentPage = 1;

    /**
     * Status filter: 0 sends no status and lists everything, while a positive value is sent as
     * "status".
     */
    private int type = 0;

    public static VoucherMineListFragment newInstance(int type) {
        VoucherMineListFragment fragment = new VoucherMineListFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initView() {
        //取参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(TYPE);
        }

        rvCommonList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mineVoucherListAdapter = new MineVoucherListAdapter();
        mineVoucherListAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(mContext, "暂无数据"));
        rvCommonList.setAdapter(mineVoucherListAdapter);
        //设置加载listener
        mineVoucherListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载下一页
                mCurrentPage += 1;
                getDataList();
            }
        }, rvCommonList);

        mineVoucherListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read straight from the adapter's data list at the tapped position;
                // the detail page gets the voucher id, not the id of the user's voucher.
                UserVoucherListVO userVoucherListVO = mineVoucherListAdapter.getData().get(position);
                if (userVoucherListVO != null) {
                    PageJumpUtil.getInstance().jumpToProductDetail(mContext, userVoucherListVO.getVoucherId());
                }
            }
        });
        mineVoucherListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserVoucherListVO userVoucherListVO = (UserVoucherListVO) adapter.getData().get(position);
                if (userVoucherListVO != null) {
                    // The same row offers three buttons, told apart by view id.
                    switch (view.getId()) {
                        case R.id.tvVoucherMineBtn0: {
                            // Button 0 depends on the status: status 1 opens the sale page only if
                            // voucherVO exists and its dealType is 0, otherwise it shows a toast;
                            // status 4 cancels the transfer; any other status, for example 2,
                            // requests a code to show the merchant.
                            if (userVoucherListVO.getStatus() == 1) {//出售
                                if (userVoucherListVO.getVoucherVO() != null && userVoucherListVO.getVoucherVO().getDealType() == 0) {
                                    // The sale page gets both the whole row and the row's own id.
                                    PageJumpUtil.getInstance().jumpToVoucherSale(mContext, userVoucherListVO, userVoucherListVO.getId());
                                } else {
                                    showToast("此券不可出售！");
                                }
                            } else if (userVoucherListVO.getStatus() == 4) {//取消转让
                                cancelSaleVoucher(userVoucherListVO);
                            } else {//商家展示
                                myVoucherCode(userVoucherListVO);
                            }
                            break;
                        }
                        case R.id.tvVoucherMineBtn1://使用
                            useVoucher(userVoucherListVO);
                            break;
                        case R.id.tvVoucherMineBtn2://转让退款
                            returnVoucher(userVoucherListVO);
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 获取数据列表
     */
    private void getDataList() {
        showLoading();
        //请求参数
        BaseModelImpl myAssetModel = new BaseModelImpl();
        MineCenterApi myVoucherListApi = ApplicationStart.getRetrofit().create(MineCenterApi.class);
        Map<String, Object> params = myAssetModel.getListMap(mCurrentPage, 10);
        // Example: type 3 adds status=3 to the request; type 0 adds nothing.
        if (type > 0) {
            params.put("status", type);
        }
        Call listCall = myVoucherListApi.mineVoucherList("v1", params);
        myAssetModel.createDataReturn(new MvpListener<BaseListData<List<UserVoucherListVO>>>() {
            @Override
            public void onSuccess(BaseListData<List<UserVoucherListVO>> baseListData) {
                hideLoading();
                if (baseListData == null || baseListData.getList() == null) {
                    mineVoucherListAdapter.loadMoreEnd();
                    return;
                }
                // Page 1 replaces the rows, so any reset to page 1 discards older pages; later
                // pages are appended.
                if (mCurrentPage == 1) {
                    mineVoucherListAdapter.setNewData(baseListData.getList());
                } else {
                    mineVoucherListAdapter.addData(baseListData.getList());
                }
                // Compares the server's pageIndex with pageCount; when they are equal, paging ends
                // and no further page is requested.
                if (baseListData.getPageIndex() < baseListData.getPageCount()) {
                    //本次返回成功，可以进入下一页
                    mineVoucherListAdapter.loadMoreComplete();
                } else {
                    mineVoucherListAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                showError(errorMsg);
                // Only a failed load-more is rolled back and reported to the adapter; a failure on
                // page 1 keeps the counter at 1.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    mineVoucherListAdapter.loadMoreFail();
                }
            }
        }, listCall);
    }

    /**
     * 使用抵用券
     *
     * @param userVoucherListVO
     */
    private void useVoucher(UserVoucherListVO userVoucherListVO) {
        showLoading();
        MineCenterApi useVoucherApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl useVoucherModelImpl = new BaseModelImpl();
        // The request uses the id of the user's voucher row, not getVoucherId.
        Call listCall = useVoucherApi.useVoucher("v1", userVoucherListVO.getId());

        useVoucherModelImpl.createDataReturn(new MvpListener<String>() {
            @Override
            public void onSuccess(String voucherCode) {
                hideLoading();
                // After a successful use, the list restarts from page 1 so the row's new status
                // shows, and the returned code is displayed.
                mCurrentPage = 1;
                getDataList();
                showVoucherCode(voucherCode, userVoucherListVO);
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        }, listCall);
    }

    /**
     * 转让退款
     *
     * @param userVoucherListVO
     */
    private void returnVoucher(UserVoucherListVO userVoucherListVO) {
        // Opens the refund application screen with the row's id as "VOUCHER_ID"; the list is
        // refreshed by onResume when the user comes back.
        Intent intent = new Intent(mContext, VoucherReturnApplyActivity.class);
        intent.putExtra("VOUCHER_ID", userVoucherListVO.getId());
        mContext.startActivity(intent);
    }

    /**
     * 取消转让抵用券
     *
     * @param userVoucherListVO
     */
    private void cancelSaleVoucher(UserVoucherListVO userVoucherListVO) {
        showLoading();
        MineCenterApi useVoucherApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl useVoucherModelImpl = new BaseModelImpl();
        // Sends the row's id and the fixed string "1" to cancel the sale.
        Call listCall = useVoucherApi.cancelSaleVoucher("v1", userVoucherListVO.getId(), "1");
        useVoucherModelImpl.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData voucherCode) {
                hideLoading();
                // A successful cancel reloads from page 1 so the row leaves the for-sale state in
                // the list.
                mCurrentPage = 1;
                getDataList();
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        }, listCall);
    }

    /**
     * 生成我的抵用券二维码
     *
     * @param userVoucherListVO
     */
    private void myVoucherCode(UserVoucherListVO userVoucherListVO) {
        showLoading();
        MineCenterApi useVoucherApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl useVoucherModelImpl = new BaseModelImpl();
        // Fetches the code the merchant scans for this row; on success the list is reloaded and
        // the code is shown, as in useVoucher.
        Call listCall = useVoucherApi.myVoucherCode("v1", userVoucherListVO.getId());
        useVoucherModelImpl.createDataReturn(new MvpListener<String>() {
            @Override
            public void onSuccess(String voucherCode) {
                hideLoading();
                mCurrentPage = 1;
                getDataList();
                showVoucherCode(voucherCode, userVoucherListVO);
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        }, listCall);
    }

    /**
     * 抵用券二维码
     *
     * @param voucherCode
     * @param userVoucherListVO
     */
    private void showVoucherCode(String voucherCode, UserVoucherListVO userVoucherListVO) {
        // The dialog gets the code string and the row's id; once the merchant scans it, the
        // callback shows a toast and reloads the list from page 1.
        QRCodeShowDialog dialog = new QRCodeShowDialog(mContext, voucherCode, userVoucherListVO.getId(), new QRCodeShowDialog.OnMerchantScanSuccessListener() {
            @Override
            public void callBack(PayOrderInfo data) {
                //商家扫码成功,刷新页面
                showToast("商家扫描成功!");
                mCurrentPage = 1;
                getDataList();
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新数据
        mCurrentPage = 1;
        // Every resume, including the first display and each return from the sale or refund
        // screens, reloads from the first page.
        getDataList();
    }
}
