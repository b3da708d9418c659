/*
 * Shows one shop's income and expense records for a single month as a paged list. initView reads
 * the shop id from the intent and sets up the adapter with an empty view and a load-more listener.
 * It then writes the current month into tvTime and fetches page 1. getRecodeData sends the page,
 * the shop id and the month label to the account trade list endpoint, and its callback replaces
 * the rows on page 1 and appends them on later pages. Picking a month updates mTime and the label
 * and reloads from page 1. Scrolling to the end raises mCurrentPage, and a failed load-more lowers
 * it again.
 */
package com.telnonor.spider.main.home.manage.function;

import android.view.View;
import android.widget.ImageView;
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
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.main.home.manage.MerchantManageApi;
import com.telnonor.spider.main.mine.bean.WalletTradingRecode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;

/**
 * 商铺收支明细
 */
public class ShopCapitalRecodeActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expend)
    TextView tvExpend;
    @BindView(R.id.rv_pay_record)
    RecyclerView rvRecord;
    /**
     * Set from the SHOP_ID intent extra in initView and sent with every request; it is null if the
     * extra is absent.
     */
    private String shopId = "";

    private ShopCaptialRecodeAdapter recodeAdapter;

    /**
     * Formats as a four-digit year, a dash and a two-digit month; the same text is shown in tvTime
     * and sent as the request's date.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    /**
     * Picked month in epoch milliseconds; it seeds the picker, and the request sends the month
     * label that shows it.
     */
    private long mTime = System.currentTimeMillis();
    /**
     * Page asked for; 1 replaces the list, later pages (from load-more) are appended.
     */
    private int mCurrentPage = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_shop_capital_list;
    }

    @Override
    protected void initView() {
        shopId = getIntent().getStringExtra("SHOP_ID");
        tvTitle.setText("收支明细");
        recodeAdapter = new ShopCaptialRecodeAdapter();
        rvRecord.setAdapter(recodeAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvRecord.setLayoutManager(linearLayoutManager);
        // Binding the adapter to the list lets it manage the empty view and the load-more footer
        // set up next.
        recodeAdapter.bindToRecyclerView(rvRecord);
        recodeAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(this, "暂无收支记录"));
        // Runs when the list is scrolled to its end while load-more is still enabled; the page is
        // raised before the fetch so getRecodeData asks for the next page.
        recodeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mCurrentPage++;
                getRecodeData();
            }
        }, rvRecord);
        // Labels the current month; getRecodeData reads this label, so it must be set before the
        // first fetch.
        tvTime.setText(simpleDateFormat.format(new Date()));
        getRecodeData();
    }


    @OnClick({R.id.ivLeft, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tv_time:
                selectTime();
                break;
            default:
                break;
        }
    }

    /**
     * 选择时间
     */
    private void selectTime() {
        // The picker offers only year and month, opens at mTime and spans mFiftyYears either side
        // of now.
        new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
                .setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
                .setCurrentMillseconds(mTime)
                .setType(Type.YEAR_MONTH)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        mTime = millseconds;
                        String text = simpleDateFormat.format(new Date(millseconds));
                        tvTime.setText(text);
                        // The list reloads from page 1 after a pick, for the month now in the label.
                        mCurrentPage = 1;
                        getRecodeData();
                    }
                }).build().show(getSupportFragmentManager(), "all");
    }


    /**
     * 获取收支记录
     */
    private void getRecodeData() {
        showLoading();
        MerchantManageApi merchantManageApi = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl mvpModel = new BaseModelImpl();
        // The paging map is built from the current page with 10 rows per page, then given the shop
        // and the month.
        Map<String, Object> map = mvpModel.getListMap(mCurrentPage, 10);
        map.put("shopId", shopId);
        // The month goes as the label's text, so the query covers exactly the month the user sees.
        map.put("date", "" + tvTime.getText().toString());
        Call call = merchantManageApi.getAccountTradeList("v1", map);
        MvpListener<BaseListData<List<WalletTradingRecode>>> listener = new MvpListener<BaseListData<List<WalletTradingRecode>>>() {
            @Override
            public void onSuccess(BaseListData<List<WalletTradingRecode>> listBaseListData) {
                hideLoading();
                // A missing body or list counts as no more data: the footer ends and the rows
                // already shown stay.
                if (listBaseListData == null || listBaseListData.getList() == null) {
                    recodeAdapter.loadMoreEnd();
                } else {
                    tvIncome.setText(String.format("收入￥%s", "0.00"));
                    tvExpend.setText(String.format("支出￥%s", "0.00"));
                    // Page 1 replaces the rows (first load or a newly picked month); later pages
                    // append to them.
                    if (mCurrentPage == 1) {
                        recodeAdapter.setNewData(listBaseListData.getList());
                    } else {
                        recodeAdapter.addData(listBaseListData.getList());
                    }
                    // More pages remain while pageIndex is below pageCount: index 2 of 3 keeps
                    // load-more on, and index 3 of 3 ends it.
                    if (listBaseListData.getPageIndex() < listBaseListData.getPageCount()) {
                        recodeAdapter.loadMoreComplete();
                    } else {
                        recodeAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
                // On a failed load-more the page is lowered so a retry asks for the same page, and
                // the footer shows the failure; a failed page 1 leaves the page at 1.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    recodeAdapter.loadMoreFail();
                }
            }
        };
        mvpModel.createDataReturn(listener, call);
    }

}
