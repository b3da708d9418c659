/*
 * Wraps shared server calls used across screens: building the navigation menu, routing to shop
 * management or the merchant application, reading merchant and user balances, toggling a
 * collection, and uploading images. Each request follows one pattern: create the Retrofit service
 * from AppStart, show the activity's loading view, hand the call and an MvpListener to a new
 * BaseModelImpl, then hide loading in both the success and error branches before reporting to the
 * caller's listener. Some calls chain: queryBalanceAndDDD feeds queryBalance's result into
 * queryDDDBalance, and uploadFiles walks a path list one upload at a time. The menu cache and the
 * collected upload URLs persist between calls.
 */
package com.telnonor.spider.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.user.LoginManager;
import com.telnonor.spider.R;
import com.telnonor.spider.common.OnCallBackListener;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.common.net.OnLoadDataListener;
import com.telnonor.spider.main.home.HomeApi;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.home.manage.MerchantManageActivity;
import com.telnonor.spider.main.home.manage.MerchantManageApi;
import com.telnonor.spider.main.mine.MineCenterApi;
import com.telnonor.spider.main.mine.bank.BalanceAccount;
import com.telnonor.spider.main.mine.bean.MenuItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

//公共接口类
public class ComApi {

    //单例模式
    private static ComApi comApi;
    /**
     * Creates the instance lazily on first call; later calls return the same object, so the upload
     * URL list below is shared by every caller of getInstance.
     */
    public static ComApi getInstance() {
        if (comApi == null)
            comApi = new ComApi();
        return comApi;
    }

    /**
     * Static, so it outlives any instance. Once a fetch fills it, later getNavigateMenu calls
     * render from it without a request; while it stays empty, each call fetches again.
     */
    private static List<MenuItem> menuItemsCache = new ArrayList<>();
    public void getNavigateMenu(final BaseActivity baseActivity, final LinearLayout menuContainer, final int type) {
        menuContainer.setVisibility(View.VISIBLE);
        // A non-empty cache short-circuits here, so the container is shown and filled
        // synchronously with no loading view.
        if (menuItemsCache.size() > 0) {
            ComViewFill.getInstance().initHomeTypeMenu(baseActivity,menuContainer, menuItemsCache,type);
            return;
        }

        baseActivity.showLoading();
        HomeApi repositoryService = AppStart.getRetrofit().create(HomeApi.class);
        final BaseModelImpl baseModel = new BaseModelImpl();
        Call call = repositoryService.getNavigateMenu("v1");
        baseModel.createDataReturn(new MvpListener<BaseListData<List<MenuItem>>>() {
            @Override
            public void onSuccess(BaseListData<List<MenuItem>> data) {
                baseActivity.hideLoading();
                // Only a non-empty list replaces the cache; a null response or empty list renders
                // with null items and leaves the cache empty, so the next call retries.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    for (MenuItem menuItem : data.getList()) {
                        // Server items are flagged true, unlike the locally built scan entry added
                        // below with false.
                        menuItem.setReadService(true);
                    }
                    // Clearing first means a fetch that started while the cache was empty
                    // replaces, rather than appends to, anything another fetch stored.
                    menuItemsCache.clear();
                    MenuItem menuItem = new MenuItem();
                    menuItem.iconR = R.mipmap.home_top_menu0;
                    menuItem.title = "扫一扫";
                    menuItem.setReadService(false);
                    // The scan entry goes first: for a response of 3 items the cache holds 4, with
                    // the scan entry at index 0.
                    menuItemsCache.add(menuItem);
                    menuItemsCache.addAll(data.getList());
                    ComViewFill.getInstance().initHomeTypeMenu(baseActivity, menuContainer, menuItemsCache,type);
                } else {
                    ComViewFill.getInstance().initHomeTypeMenu(baseActivity, menuContainer, null,type);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseActivity.hideLoading();
                // Failure renders the menu the same way as an empty response, with null items, and
                // no error message is shown.
                ComViewFill.getInstance().initHomeTypeMenu(baseActivity, menuContainer, null,type);
            }
        }, call);
    }

    /**
     * Fetches the shop list and routes on it: at least one shop opens MerchantManageActivity, none
     * opens the merchant application flow, and an error shows its message without navigating.
     */
    public void checkIsHasShop(final BaseActivity baseActivity) {
        baseActivity.showLoading();
        final MerchantManageApi merchantManageApi = AppStart.getRetrofit().create(MerchantManageApi.class);
        final BaseModelImpl baseModel = new BaseModelImpl();
        Call call = merchantManageApi.selectShop("v1");
        baseModel.createDataReturn(new MvpListener<BaseListData<List<MerchantDetailBean>>>() {
            @Override
            public void onSuccess(BaseListData<List<MerchantDetailBean>> listBaseListData) {
                baseActivity.hideLoading();
                if (listBaseListData != null && listBaseListData.getList() != null && listBaseListData.getList().size() > 0) {
                    baseActivity.gotoActivity(MerchantManageActivity.class);
                } else {
                    PageJumpUtil.getInstance().jumpToMerchantEnterApply(baseActivity);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseActivity.hideLoading();
                baseActivity.showError(errorMsg);
            }
        }, call);
    }


    //查询商家余额
    public void queryMerchantBalance(final BaseActivity baseActivity, String shopId, final OnCallBackListener<BalanceAccount> onCallBackListener) {
        baseActivity.showLoading();
        MerchantManageApi merchantManageApi = AppStart.getRetrofit().create(MerchantManageApi.class);
        final BaseModelImpl baseModel = new BaseModelImpl();
        // Success passes the account through unchanged; on error the message is shown and the
        // listener receives null, so callers must handle a null account.
        Call call = merchantManageApi.getAccountBalance("v1",shopId);
        baseModel.createDataReturn(new MvpListener<BalanceAccount>() {
            @Override
            public void onSuccess(BalanceAccount bean) {
                baseActivity.hideLoading();
                if (onCallBackListener != null)
                    onCallBackListener.onCallBack(bean);
            }

            @Override
            public void onError(String errorMsg) {
                baseActivity.hideLoading();
                baseActivity.showError(errorMsg);
                if (onCallBackListener != null)
                    onCallBackListener.onCallBack(null);
            }
        }, call);
    }

    //查询用户余额
    public void queryBalance(final BaseActivity baseActivity, final OnLoadDataListener<String> onLoadDataListener) {
        baseActivity.showLoading();
        MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        final BaseModelImpl baseModel = new BaseModelImpl();
        Call call = mineCenterApi.accountBalance("v1");
        baseModel.createDataReturn(new MvpListener<BalanceAccount>() {
            @Override
            public void onSuccess(BalanceAccount bean) {
                baseActivity.hideLoading();
                // Starts at 0 so a null body still reports a value; since balance is a double,
                // that case arrives as "0.0", while a balance of 12.5 arrives as "12.5".
                double balance = 0;
                if (bean != null) {
                    balance = bean.getBalance();
                }
                if (onLoadDataListener != null)
                    onLoadDataListener.onLoadSuccess("" + balance);
            }

            @Override
            public void onError(String errorMsg) {
                baseActivity.hideLoading();
                baseActivity.showError(errorMsg);
                // Failure also goes to onLoadSuccess, with "0" built from an int, so no decimal;
                // this method never calls onLoadFailed, so queryBalanceAndDDD always reaches its
                // second request.
                if (onLoadDataListener != null)
                    onLoadDataListener.onLoadSuccess("" + 0);
            }
        }, call);
    }

    //查询用户DDD和余额
    public void queryBalanceAndDDD(final BaseActivity baseActivity, final OnLoadDataListener<BalanceAccount> onLoadDataListener) {
        // Runs the two requests in sequence: the balance string from queryBalance becomes the
        // starting value of the account that queryDDDBalance completes with score and exp.
        queryBalance(baseActivity, new OnLoadDataListener<String>() {
            @Override
            public void onLoadSuccess(String bean) {
                queryDDDBalance(baseActivity, bean, onLoadDataListener);
            }

            @Override
            public void onLoadFailed(String msg) {
                queryDDDBalance(baseActivity, "" + 0, onLoadDataListener);
            }
        });
    }

    /**
     * Builds a new BalanceAccount holding the parsed balance, then copies only score and exp from
     * the goldBalance response into it. Success and error both deliver this object through
     * onLoadSuccess, so on error the caller still gets the balance, with score and exp unset.
     */
    private void queryDDDBalance(final BaseActivity baseActivity, String balance, final OnLoadDataListener<BalanceAccount> onLoadDataListener) {
        baseActivity.showLoading();
        final BalanceAccount balanceAccount = new BalanceAccount();
        // An empty string skips parsing; the strings queryBalanceAndDDD passes, such as "0" or
        // "12.5", parse to 0.0 and 12.5.
        if (!TextUtils.isEmpty(balance)) {
            balanceAccount.setBalance(Double.parseDouble(balance));
        }
        MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        final BaseModelImpl baseModel = new BaseModelImpl();
        Call call = mineCenterApi.goldBalance("v1");
        baseModel.createDataReturn(new MvpListener<BalanceAccount>() {
            @Override
            public void onSuccess(BalanceAccount bean) {
                baseActivity.hideLoading();
                if (bean != null) {
                    balanceAccount.setScore(bean.getScore());
                    balanceAccount.setExp(bean.getExp());
                }
                if (onLoadDataListener != null)
                    onLoadDataListener.onLoadSuccess(balanceAccount);
            }

            @Override
            public void onError(String errorMsg) {
                baseActivity.hideLoading();
                baseActivity.showError(errorMsg);
                if (onLoadDataListener != null)
                    onLoadDataListener.onLoadSuccess(balanceAccount);
            }
        }, call);
    }

    //收藏/取消收藏
    public void collectChange(final BaseActivity baseActivity, String id, final int type, final int isCollect, final OnLoadDataListener<Boolean> onLoadDataListener) {
        baseActivity.showLoading();
        MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        final BaseModelImpl baseModel = new BaseModelImpl();

        // The same collectAdd request serves both collecting and uncollecting; the body carries
        // only modelId and modelType, and isCollect is not sent.
        Map<String, Object> map = new HashMap<>();
        map.put("modelId", id);
        map.put("modelType", type);
        Call call = mineCenterApi.collectAdd("v1", map);

        baseModel.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData bean) {
                baseActivity.hideLoading();
                // isCollect only picks the toast text: 0 gives the collected message, any other
                // value the uncollected one.
                if (isCollect == 0) {
                    baseActivity.showToast("收藏成功!");
                } else {
                    baseActivity.showToast("取消收藏成功!");
                }
                if (onLoadDataListener != null)
                    onLoadDataListener.onLoadSuccess(true);
            }

            @Override
            public void onError(String errorMsg) {
                baseActivity.hideLoading();
                baseActivity.showError(errorMsg);
                if (onLoadDataListener != null)
                    onLoadDataListener.onLoadFailed(errorMsg);
            }
        }, call);
    }

    /**
     * Holds URLs of successful uploads during uploadFiles. The list itself is handed to the
     * caller, so a later uploadFiles call clears the same list an earlier caller received.
     */
    private List<String> uploadFilePaths = new ArrayList<>();

    //传多张文件
    public void uploadFiles(final BaseActivity activity, final List<String> filePaths, final OnLoadDataListener<List<String>> onLoadDataListener) {
        // A null or empty list returns without calling the listener.
        if (filePaths == null || filePaths.size() < 1)
            return;
        // Reset before starting at index 0, since the previous batch's URLs are still in the list.
        uploadFilePaths.clear();
        uploadFile(activity, filePaths, new OnLoadDataListener<String>() {
            @Override
            public void onLoadSuccess(String bean) {
                if (onLoadDataListener != null)
                    onLoadDataListener.onLoadSuccess(uploadFilePaths);
            }

            @Override
            public void onLoadFailed(String msg) {
                if (onLoadDataListener != null)
                    onLoadDataListener.onLoadSuccess(uploadFilePaths);
            }
        }, 0);
    }

    /**
     * Uploads filePaths[index] and recurses with index + 1 from inside its callback, so uploads
     * run strictly one after another. When index reaches the size, the listener gets
     * onLoadSuccess(null), and the results are read from uploadFilePaths instead.
     */
    private void uploadFile(final BaseActivity baseActivity, final List<String> filePaths, final OnLoadDataListener<String> onLoadDataListener, final int index) {
        if (filePaths.size() <= index) {
            if (onLoadDataListener != null)
                onLoadDataListener.onLoadSuccess(null);
            return;
        }
        uploadFile(baseActivity, filePaths.get(index), new OnLoadDataListener<String>() {
            @Override
            public void onLoadSuccess(String bean) {
                uploadFilePaths.add(bean);
                uploadFile(baseActivity, filePaths, onLoadDataListener, index + 1);
            }

            @Override
            public void onLoadFailed(String msg) {
                // A failed file is skipped: for paths a, b, c where b fails, uploadFilePaths ends
                // with the URLs of a and c, so positions no longer match the input list.
                uploadFile(baseActivity, filePaths, onLoadDataListener, index + 1);
            }
        });

    }

    //上传文件
    public void uploadFile(final BaseActivity baseActivity, final String filePath, final OnLoadDataListener<String> onLoadDataListener) {
        // When the path is empty or the activity is null or destroyed, the method returns without
        // a request and without calling the listener.
        if (!TextUtils.isEmpty(filePath) && baseActivity != null && !baseActivity.isDestroyed()) {
            // The uploaded name joins the logged-in user's id, an underscore, the current time in
            // milliseconds and .jpg, so user 7 gives 7_<millis>.jpg; the part is always labelled
            // image/jpeg.
            String imgName = LoginManager.getLoginUser().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
            File uploadImgFile = new File(filePath);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", imgName,
                    RequestBody.create(MediaType.parse("image/jpeg"), uploadImgFile));

            baseActivity.showLoading();
            MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
            final BaseModelImpl baseModel = new BaseModelImpl();
            Call call = mineCenterApi.uploadFile("v1", part);
            baseModel.createDataReturn(new MvpListener<String>() {
                @Override
                public void onSuccess(String bean) {
                    baseActivity.hideLoading();
                    // The server returns a file identifier, and the caller receives it appended to
                    // a fixed file-host prefix as a full URL.
                    String url = "https://files.example/file/" + bean;
                    if (onLoadDataListener != null)
                        onLoadDataListener.onLoadSuccess(url);
                }

                @Override
                public void onError(String errorMsg) {
                    baseActivity.hideLoading();
                    baseActivity.showError(errorMsg);
                    // Unlike the batch path, a single upload reports failure through onLoadFailed
                    // with the error message, after showing it on the activity.
                    if (onLoadDataListener != null)
                        onLoadDataListener.onLoadFailed(errorMsg);
                }
            }, call);
        }
    }

}
