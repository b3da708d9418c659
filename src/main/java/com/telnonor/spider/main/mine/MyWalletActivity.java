/*
 * Shows the account balance, one month's income and expense totals, and a paged list of that
 * month's transaction records. initView fills the month label with the current year-month and
 * calls initData. initData requests the balance and starts getDataTop, whose callbacks then call
 * getDataList, so the totals reply (success or error) always comes before the list request. The
 * text of tvTime is the month filter read by each list request, and mCurrentPage decides whether a
 * reply replaces or extends the list. Picking a month or returning from withdrawal resets the page
 * to 1, and withdrawal is started for a result with request code 77.
 */
package com.telnonor.spider.main.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.util.NumberUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.common.net.OnLoadDataListener;
import com.telnonor.spider.main.ComApi;
import com.telnonor.spider.main.mine.adapter.TradingRecodeAdapter;
import com.telnonor.spider.main.mine.bank.BalanceAccount;
import com.telnonor.spider.main.mine.bean.WalletTradingRecode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;

/**
 * 钱包
 */
public class MyWalletActivity extends BaseActivity {

    /**
     * Turns milliseconds into a year-month string; its output is both shown in tvTime and sent to
     * the server as the date filter.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvCommonList)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvWalletTotalAssets)
    TextView tvWalletTotalAssets;
    @BindView(R.id.tvWalletBalance)
    TextView tvWalletBalance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expend)
    TextView tvExpend;

    /**
     * One-based page of the transaction list; 1 means a reply replaces the rows rather than
     * appending to them.
     */
    private int mCurrentPage = 1;

    TradingRecodeAdapter mAdapter;

    /**
     * The time last picked in the month dialog, used as the dialog's initial selection; it starts
     * at the moment the activity is created.
     */
    private long mTime = System.currentTimeMillis();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    protected void initView() {
        tvTitle.setText("余额");
        tvRight.setVisibility(View.INVISIBLE);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(mContext,
                        LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new TradingRecodeAdapter();
        mAdapter.setEnableLoadMore(true);
        // The page is incremented before getDataList, which reuses whatever month is currently in
        // tvTime.
        mAdapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        mCurrentPage++;
                        getDataList();
                    }
                }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(this, "暂无数据"));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WalletTradingRecode item = mAdapter.getData().get(position);
            }
        });

        // This uses the same formatter as the picker callback, so the filter has one shape however
        // it was set.
        String time = simpleDateFormat.format(new Date());
        tvTime.setText(time);
        initData();
    }

    private void initData() {
        // The balance request runs on its own; a failure leaves whatever text tvWalletBalance
        // already shows.
        ComApi.getInstance().queryBalance(mContext, new OnLoadDataListener<String>() {
            @Override
            public void onLoadSuccess(String data) {
                tvWalletBalance.setText(NumberUtils.formatDoubleStr(data));
            }

            @Override
            public void onLoadFailed(String msg) {

            }
        });

        // This is called straight away, not from the balance callback, so the balance and totals
        // requests run side by side.
        getDataTop();
    }

    /**
     * Requests the income and expense totals, then calls getDataList from both callbacks, so the
     * list request always follows the totals reply; getDataList shows the loading indicator again
     * after it is hidden here.
     */
    private void getDataTop() {
        showLoading();
        MineCenterApi moduleApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Map listMap = baseModel.getListMap(mCurrentPage, 10);
        listMap.put("date", "" + tvTime.getText().toString());
        Call call;
        call = moduleApi.accountTJ("v1");
        baseModel.createDataReturn(new MvpListener<BalanceAccount>() {
            @Override
            public void onSuccess(BalanceAccount obj) {
                hideLoading();
                if (obj != null) {
                    // Both totals are formatted with NumberUtils and prefixed with a label and a
                    // currency sign; a null reply leaves the previous totals in place.
                    tvIncome.setText("收入￥" + NumberUtils.formatDoubleStr(obj.getIn()));
                    tvExpend.setText("支出￥" + NumberUtils.formatDoubleStr(obj.getOut()));
                }
                getDataList();
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                getDataList();
            }
        }, call);
    }

    /**
     * Requests page mCurrentPage, at 10 rows per page, of records for the month text in tvTime.
     */
    private void getDataList() {
        showLoading();
        MineCenterApi moduleApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Map listMap = baseModel.getListMap(mCurrentPage, 10);
        // The filter is read from the label when the request is built, so the label must be
        // updated before this is called, as the picker callback does.
        listMap.put("date", "" + tvTime.getText().toString());
        Call call;
        call = moduleApi.getAccountList("v1", listMap);
        baseModel.createDataReturn(new MvpListener<BaseListData<List<WalletTradingRecode>>>() {
            @Override
            public void onSuccess(BaseListData<List<WalletTradingRecode>> obj) {
                hideLoading();
                if (obj != null && obj.getList() != null) {
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(obj.getList());
                    } else {
                        mAdapter.addData(obj.getList());
                    }
                    // Example: pageIndex 1 with pageCount 4 re-arms load-more for page 2; once
                    // pageIndex reaches pageCount, the end footer is shown.
                    if (obj.getPageIndex() < obj.getPageCount()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
                // The page is rolled back so the load-more footer's retry asks for the same page
                // again; a failure on page 1 only shows the message.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    mAdapter.loadMoreFail();
                }
            }
        }, call);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Matches the request code used by cashOut.
                case 77:
                    // 提现后从第一页重新加载
                    mCurrentPage = 1;
                    // initData refreshes the balance and then runs the chain of totals followed by
                    // the list, which now starts again at page 1.
                    initData();
                    break;
            }
        }
    }


    private void cashOut() {
        // Passes the balance text exactly as displayed, already formatted, to the withdrawal
        // screen.
        startActivityForResult(WalletWithdrawActivity.getIntent(MyWalletActivity.this, tvWalletBalance.getText().toString()), 77);
    }


    /**
     * One handler serves all three views and switches on the clicked view's id.
     */
    @OnClick({R.id.ivLeft, R.id.tv_time, R.id.tv_cash_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tv_time:
                selectTime();
                break;
            case R.id.tv_cash_out:
                cashOut();
                break;
        }
    }

    /**
     * Opens a year-month picker that starts at mTime; a confirmed choice updates mTime and the
     * label, then reloads the list for that month.
     */
    private void selectTime() {
        new TimePickerDialog.Builder()
                // 设置标题
                .setTitleStringId("")
                // 最小时间
                .setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
                // 最大时间
                .setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
                // 默认时间
                .setCurrentMillseconds(mTime)
                // 只选年月
                .setType(Type.YEAR_MONTH)
                // 主题颜色
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        //设置选中时间
                        mTime = millseconds;
                        // 时间转换为 "yyyy-MM"
                        String time = simpleDateFormat.format(new Date(millseconds));
                        tvTime.setText(time);
                        // The page is reset so the new month's first page replaces the old month's
                        // rows; only getDataList is called here, not getDataTop or the balance
                        // request.
                        mCurrentPage = 1;
                        getDataList();
                    }
                }).build().show(getSupportFragmentManager(), "all");
    }
}
