/*
 * Shows a paged list of shop managers, filtered by the shop id from the launching intent when one
 * is given, and lets the user add, edit, delete or invite them. currentPage is the shared paging
 * cursor: initView and onActivityResult reset it to 1 and reload, the load-more callback advances
 * it, and the list request's callback uses it to decide between replacing and appending, rolling
 * it back on failure. Add and edit open ShopOwnerAddActivity for a result. Invite first asks the
 * server for a link, then shares it to WeChat.
 */
package com.telnonor.spider.main.home.manage.owner;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.ApplicationStart;
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.main.home.manage.MerchantManageApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ShopOwnerManageActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.list)
    RecyclerView list;
    private ShopOwnerListAdapter adapter;
    /**
     * Read from the "SHOP_ID" extra. When it is null or empty, no shopId parameter is sent with
     * the list request.
     */
    private String shopId;
    /**
     * One-based index of the most recently requested page; the request callback compares it with 1
     * to choose between replacing and appending.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopwner_manage;
    }

    @Override
    protected void initView() {
        shopId = getIntent().getStringExtra("SHOP_ID");
        tvTitle.setText(resources.getString(R.string.title_shopwiner_manage));
        adapter = new ShopOwnerListAdapter();
        list.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(list);
        adapter.setEmptyView(EmptyViewUtil.createDefaultEmptyView(this, "暂无数据"));
        adapter.setOnItemChildClickListener(this);
        // Scrolling to the end of the list calls onLoadMoreRequested on this activity.
        adapter.setOnLoadMoreListener(this, list);
        currentPage = 1;
        getShopOwnerList();
    }

    @OnClick({R.id.ivLeft, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btn_add:
                // Add and edit share request code 6. onActivityResult does not check the code,
                // only the result.
                startActivityForResult(ShopOwnerAddActivity.getAddIntent(this, shopId), 6);
                break;
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        ShopManagerVo item = adapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_del:
                new AlertDialog.Builder(mContext).setMessage("是否删除该店长").setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The delete request is sent only after the user confirms in this dialog.
                        delShopOwner(position);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
                break;
            case R.id.iv_edit:
                startActivityForResult(ShopOwnerAddActivity.getEditIntent(this, shopId, item), 6);
                break;
            case R.id.btn_share:
                inviteMerchantManager(item);
                break;
        }
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the request. onError undoes this if the page fails, so
        // the same page is asked for again next time.
        currentPage++;
        getShopOwnerList();
    }

    private void getShopOwnerList() {
        showLoading();
        BaseModelImpl baseModel = new BaseModelImpl();
        MerchantManageApi merchantManageApi = ApplicationStart.getRetrofit().create(MerchantManageApi.class);
        // Paging parameters come from currentPage and a size argument of 10. shopId is added only
        // when it is non-empty.
        Map<String, Object> map = baseModel.getListMap(currentPage, 10);
        if (!TextUtils.isEmpty(shopId)) {
            map.put("shopId", shopId);
        }
        Call merchantManagerList = merchantManageApi.getMerchantManagerList("v1", map);
        baseModel.createDataReturn(new MvpListener<BaseListData<List<ShopManagerVo>>>() {
            @Override
            public void onSuccess(BaseListData<List<ShopManagerVo>> shopOwnerBaseListVoBaseListData) {
                hideLoading();
                if (shopOwnerBaseListVoBaseListData != null && shopOwnerBaseListVoBaseListData.getList() != null) {
                    // Page 1 replaces the adapter's data, which is what makes the reloads after
                    // add or edit drop stale rows. Later pages are appended.
                    if (currentPage == 1) {
                        adapter.setNewData(shopOwnerBaseListVoBaseListData.getList());
                    } else {
                        adapter.addData(shopOwnerBaseListVoBaseListData.getList());
                    }
                    // For example, pageIndex 1 with pageCount 3 calls loadMoreComplete, and the
                    // next scroll asks for page 2. pageIndex 3 of 3 calls loadMoreEnd, and no
                    // further pages are requested. A null body or list also ends loading.
                    if (shopOwnerBaseListVoBaseListData.getPageIndex() < shopOwnerBaseListVoBaseListData.getPageCount()) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
                // Example: page 3 fails, the counter drops back to 2, and the next load-more
                // raises it to 3 again. A failure on page 1 only shows the error and does not call
                // loadMoreFail.
                if (currentPage > 1) {
                    currentPage--;
                    adapter.loadMoreFail();
                }
            }
        }, merchantManagerList);
    }

    /**
     * On success the row is removed locally and no reload is made, so currentPage is left as it
     * was.
     */
    private void delShopOwner(final int position) {
        showLoading();
        ShopManagerVo item = adapter.getItem(position);
        MerchantManageApi merchantManageApi = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Call call = merchantManageApi.deleteMerchantManager("v1", item.getId());
        baseModel.createDataReturn(new MvpListener<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                showToast("删除成功!");
                adapter.remove(position);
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
        // Any OK result reloads from page 1. A cancelled add or edit leaves the list as it is.
        if (resultCode == RESULT_OK) {
            currentPage = 1;
            getShopOwnerList();
        }
    }


    /**
     * Two steps: the server call returns a string used as the base of the share link. Sharing
     * starts only if that call succeeds.
     */
    private void inviteMerchantManager(final ShopManagerVo owner) {
        showLoading();
        MerchantManageApi merchantManageApi = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Call call = merchantManageApi.inviteMerchantManager("v1", owner.getId());
        baseModel.createDataReturn(new MvpListener<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                shareToFriend(owner,s);
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
            }
        }, call);
    }

    private void shareToFriend(ShopManagerVo owner,String url) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        // The link is the returned string with the owner's id appended directly, with no separator
        // added.
        shareParams.setUrl(url + owner.getId());
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setImageData(bitmap);
        shareParams.setTitle("店长邀请");
        // The share text starts with the owner's shop name, unlike the fixed text on the success
        // screen.
        shareParams.setText(owner.getShopName()+"邀请您成为店长");
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showToast("分享成功!");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToast("分享失败!");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("取消分享!");
            }
        });
        // The result is reported only through the listener's toasts; the list is not changed.
        platform.share(shareParams);
    }

}
