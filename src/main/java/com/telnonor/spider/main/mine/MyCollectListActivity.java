/*
 * Favorites list screen. It pages through the user's collected merchants and products ten at a
 * time into MyCollectAdapter and opens the matching detail page on tap. mCurrentPage and isEdit
 * are the shared state: load-more advances the page, a failed load rolls it back, and a delete
 * resets it to 1 so the list reloads from the top. The right title button toggles isEdit, which
 * turns taps from navigation into selection and shows the delete button. The delete button sends
 * the selected ids joined by commas and then reloads.
 */
package com.telnonor.spider.main.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.mine.adapter.MyCollectAdapter;
import com.telnonor.spider.main.mine.bean.CollectBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 我的收藏列表
 */
public class MyCollectListActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.rvCommonList)
    RecyclerView mRecyclerView;

    /**
     * Created in initView before any request, and getDataList and the click handlers all assume it
     * is set.
     */
    MyCollectAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_favorite;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的收藏");
        tvRight.setText(isEdit ? "完成" : "编辑");
        // isEdit starts false, so the screen opens with the edit label and the delete button
        // hidden. onViewClicked repeats these two lines on every toggle.
        btnDelete.setVisibility(isEdit?View.VISIBLE:View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        // Starts with no data, so the empty view set below shows until the first page arrives.
        mAdapter = new MyCollectAdapter(null);
        mAdapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(this, "暂无数据"));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap only updates the selection through the adapter and never
                // navigates.
                if(isEdit){
                    mAdapter.autoSelected(position);
                }else{
                    // 进入详情
                    CollectBean item = (CollectBean) mAdapter.getData().get(position);
                    // A null item, or a modelType other than 1 or 2, leaves the tap without
                    // effect.
                    if(item!=null){
                        // 1、商家  2、商品
                        if(item.getModelType()==1){
                            PageJumpUtil.getInstance().jumpToMerchantDetail(mContext,item.getModelId());
                        }else if(item.getModelType()==2){
                            PageJumpUtil.getInstance().jumpToProductDetail(mContext,item.getModelId());
                        }
                    }
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CollectBean item = (CollectBean) adapter.getData().get(position);
                switch (view.getId()) {
                }
                return false;
            }
        });

        // 上拉加载更多功能
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; on error it is rolled back, so the
                // next load-more retries the same page.
                mCurrentPage++;
                getDataList();
            }
        }, mRecyclerView);

        getDataList();

    }

    /**
     * 1-based page counter. Page 1 replaces the adapter's data, and later pages append to it.
     */
    private int mCurrentPage = 1;

    /**
     * Requests page mCurrentPage with a page size of 10 through getListMap, then replaces or
     * appends the items. Load-more stays open while pageIndex is below pageCount: pageIndex 2 of 3
     * calls loadMoreComplete, while 3 of 3 calls loadMoreEnd and ends further loading.
     */
    private void getDataList() {
        showLoading();
        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseMode = new BaseModelImpl();
        Call call = api.collectList("v1", baseMode.getListMap(mCurrentPage, 10));
        baseMode.createDataReturn(new MvpListener<BaseListData<List<CollectBean>>>() {
            @Override
            public void onSuccess(BaseListData<List<CollectBean>> listBaseListData) {
                hideLoading();
                // A null body or null list ends load-more without touching existing items, so a
                // page 1 reload that returns nothing keeps the old rows.
                if (listBaseListData == null || listBaseListData.getList() == null) {
                    mAdapter.loadMoreEnd();
                } else {
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(listBaseListData.getList());
                    } else {
                        mAdapter.addData(listBaseListData.getList());
                    }
                    if (listBaseListData.getPageIndex() < listBaseListData.getPageCount()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
                // Only load-more pages are rolled back and marked failed. A page 1 failure just
                // shows the error and keeps the current list.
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
    }

    /**
     * Edit-mode flag. The item click listener reads it, and only the title's right button flips
     * it.
     */
    boolean isEdit = false;
    @OnClick({R.id.tvRight, R.id.btnDelete, R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                isEdit = !isEdit;
                tvRight.setText(isEdit ? "完成" : "编辑");
                btnDelete.setVisibility(isEdit?View.VISIBLE:View.GONE);
                // The adapter is told to switch its edit display on every toggle, keeping it in
                // step with isEdit.
                mAdapter.autoEdit();
                break;
            case R.id.btnDelete:
                // getSelected must return a non-null list. With nothing selected, the handler
                // returns after a toast and sends no request.
                ArrayList<CollectBean> beanList = mAdapter.getSelected();
                // 选中数据
                if(beanList.size()<1){
                    showToast("请先选择要删除的收藏!");
                    return;
                }
                String ids = "";

                // Builds a comma-separated id string, so selected ids 3 and 7 become 3,7 with no
                // trailing comma.
                for(int i=0;i<beanList.size();i++){
                    if(i==0){
                        ids = beanList.get(0).getId();
                    }else{
                        ids = ids + "," + beanList.get(i).getId();
                    }
                }

                MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
                BaseModelImpl baseMode = new BaseModelImpl();

                Map<String,Object> map = new HashMap<>();
                // The ids string is sent under the single key ids.
                map.put("ids",ids);

                Call call = api.collectDelete("v1", map);
                baseMode.createDataReturn(new MvpListener<ResultData>() {
                    @Override
                    public void onSuccess(ResultData userData) {
                        hideLoading();
                        showToast("删除成功!");
                        // On success the page is reset to 1, so getDataList replaces the whole
                        // list with fresh server data. isEdit is left unchanged.
                        mCurrentPage = 1;
                        getDataList();
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showError(msg);
                    }
                }, call);

                break;
        }
    }
}
