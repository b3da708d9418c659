/*
 * Shows a paged list of banks and hands the one the user taps back to the calling screen. initView
 * sets up the title bar, the list and its listeners, then requests page 1. getBankList fetches one
 * page of 10 through MineCenterApi and either replaces or appends the adapter data, depending on
 * mCurrentPage. Reaching the end of the list raises mCurrentPage and fetches the next page.
 * Tapping a row puts the chosen Bank under the "bank" extra, sets RESULT_OK and finishes.
 */
package com.telnonor.spider.main.mine.bank;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.manage.bean.Bank;
import com.telnonor.spider.main.mine.MineCenterApi;

import java.util.List;

import retrofit2.Call;

public class BankListActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Has no binding annotation, so it stays null until initView looks it up by id; the binding
     * class never assigns it.
     */
    RecyclerView recyclerView;
    private BankAdapter bankAdapter;
    /**
     * One-based number of the page last requested; while it is 1 a response replaces the adapter
     * data instead of appending to it.
     */
    private int mCurrentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_wallet_bank_list;
    }

    @Override
    protected void initView() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        tvTitle.setText("银行选择");
        tvRight.setVisibility(View.GONE);

        bankAdapter = new BankAdapter();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(bankAdapter);

        // Turns on the adapter's load-more footer; with the listener registered below, this drives
        // paging.
        bankAdapter.setEnableLoadMore(true);
        bankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, which holds every page appended so
                // far.
                Bank bank = bankAdapter.getData().get(position);
                Intent intent=new Intent();
                intent.putExtra("bank",bank);
                // The caller receives the Bank through onActivityResult with RESULT_OK; leaving
                // through ivLeft finishes with no result set here.
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });

        bankAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; a failed request rolls it back.
                mCurrentPage++;
                getBankList();
            }
        }, recyclerView);
        // First load, with mCurrentPage still 1, so the response fills the empty list.
        getBankList();
    }

    private void getBankList() {
        showLoading();

        MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        // getListMap builds the paging parameters for mCurrentPage with a page size of 10.
        Call call=mineCenterApi.allBankList("v1",baseModel.getListMap(mCurrentPage,10));
        baseModel.createDataReturn(new MvpListener<BaseListData<List<Bank>>>() {
            @Override
            public void onSuccess(BaseListData<List<Bank>> data) {
                hideLoading();
                // A null body or null list ends paging and leaves the existing rows unchanged.
                if (data != null && data.getList() != null) {
                    if (mCurrentPage == 1) {
                        bankAdapter.setNewData(data.getList());
                    } else {
                        bankAdapter.addData(data.getList());
                    }
                    // More pages remain only while pageIndex is below pageCount; for example,
                    // pageIndex 3 with pageCount 3 calls loadMoreEnd, and no further page is
                    // requested.
                    if (data.getPageIndex() < data.getPageCount()) {
                        bankAdapter.loadMoreComplete();
                    } else {
                        bankAdapter.loadMoreEnd();
                    }
                } else {
                    bankAdapter.loadMoreEnd();
                }

            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
                // Only later pages are rolled back. A failed page 2 returns mCurrentPage to 1 and
                // marks load-more as failed, so the next attempt asks for page 2 again. A failed
                // first load only shows the error.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    bankAdapter.loadMoreFail();
                }
            }
        },call);

    }

}
