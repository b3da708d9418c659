/*
 * Hosts the app's five main tabs (home, vouchers, game, messages, mine) in a non-swiping view
 * pager and keeps the bottom tab bar in step with the page shown. initView builds the pages,
 * starts and binds the message service, follows any jump requested in the launch intent, then
 * checks the server for app updates. Tab taps and page changes both go through switchTab, which
 * recolors the tab bar. Back presses are intercepted so that one press shows a hint and a second
 * press within 3 seconds is passed on. Scan results from the barcode scanner come back through
 * onActivityResult.
 */
package com.telnonor.spider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.app.AppStart;
import com.frame.base.AppManager;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.util.DeviceUtil;
import com.frame.util.TaskUtil;
import com.frame.util.ToastUtil;
import com.frame.widget.NoScrollViewPager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galvalia.chat.service.WebSocketService;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.common.update.AppBean;
import com.telnonor.spider.common.update.VersionUpdate;
import com.telnonor.spider.main.game.GameFragment;
import com.telnonor.spider.main.home.HomeFragment;
import com.telnonor.spider.main.home.MerchantNearListActivity;
import com.telnonor.spider.main.home.bean.DictDataVo;
import com.telnonor.spider.main.message.MessageFragment;
import com.telnonor.spider.main.mine.MineCenterApi;
import com.telnonor.spider.main.mine.MineFragment;
import com.telnonor.spider.main.voucher.VoucherHomeFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MainActivity extends BaseActivity {
    /**
     * Set in initView to the latest created instance, for other code to reach this activity.
     */
    public static MainActivity instance;

    @BindView(R.id.vpFragmentContainer)
    NoScrollViewPager vpFragmentContainer;
    @BindView(R.id.ivTab0)
    ImageView ivTab0;
    @BindView(R.id.ivTab1)
    ImageView ivTab1;
    @BindView(R.id.ivTab2)
    ImageView ivTab2;
    @BindView(R.id.ivTab3)
    ImageView ivTab3;
    @BindView(R.id.ivTab4)
    ImageView ivTab4;
    @BindView(R.id.tvTab0)
    TextView tvTab0;
    @BindView(R.id.tvTab1)
    TextView tvTab1;
    @BindView(R.id.tvTab2)
    TextView tvTab2;
    @BindView(R.id.tvTab3)
    TextView tvTab3;
    @BindView(R.id.tvTab4)
    TextView tvTab4;
    @BindView(R.id.llTab2)
    View llTab2;

    /**
     * Pages in tab order; index i here is page i of the pager and tab i of the bar.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Index of the page and tab shown, kept equal by switchTab.
     */
    public int currentIndex = 0;

    @Override
    protected void initView() {
        // Each page comes from restored, so a recreated activity reuses the fragments the manager
        // brought back instead of the fresh instances.
        homeFragment = restored(HomeFragment.class, new HomeFragment());
        fragmentsList.add(homeFragment);
        voucherHomeFragment = restored(VoucherHomeFragment.class, VoucherHomeFragment.newInstance());
        fragmentsList.add(voucherHomeFragment);
        gameFragment = restored(GameFragment.class, GameFragment.newInstance());
        fragmentsList.add(gameFragment);
        messageFragment = restored(MessageFragment.class, MessageFragment.newInstance());
        fragmentsList.add(messageFragment);
        mineFragment = restored(MineFragment.class, MineFragment.newInstance());
        fragmentsList.add(mineFragment);
        // The fragments are made eagerly and held in fragmentsList, except that a page made again
        // keeps the ones that the fragment manager restored, which the adapter hands back then.
        FragmentStatePagerAdapter fragmentPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentsList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentsList.size();
            }
        };
        // The adapter reads fragmentsList directly, so the list must be filled before this call.
        vpFragmentContainer.setAdapter(fragmentPagerAdapter);
        // Swipes reach switchTab through onPageSelected, the same path as taps on the tab bar.
        vpFragmentContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int index) {
                currentIndex = index;
                switchTab(currentIndex);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // A limit of 5, the page count, keeps every page alive once created, so switching tabs
        // doesn't rebuild them.
        vpFragmentContainer.setOffscreenPageLimit(fragmentsList.size());
        switchTab(currentIndex);
        //启动消息服务
        startService(new Intent(mContext, WebSocketService.class));
        // The service was started above so that it keeps running after this activity unbinds in
        // onDestroy.
        bindService(new Intent(mContext, WebSocketService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        // The launch intent's PAGE_NAME picks a detail page: "ProductDetailActivity" with
        // VOUCHER_ID, "MerchantDetailActivity" with SHOP_ID, or "MerchantNearListActivity" with
        // SHOP_TYPE_KEY, MAP_LAT and MAP_LNG; any other or empty name opens nothing.
        instance = this;
        //根据传入参数打开指定页面
        String jumpPageName = getIntent().getStringExtra("PAGE_NAME");
        if (!TextUtils.isEmpty(jumpPageName)) {
            if ("ProductDetailActivity".equals(jumpPageName)) {
                String voucherId = getIntent().getStringExtra("VOUCHER_ID");
                toOtherPage(jumpPageName, voucherId);
            } else if ("MerchantDetailActivity".equals(jumpPageName)) {
                String shopId = getIntent().getStringExtra("SHOP_ID");
                toOtherPage(jumpPageName, shopId);
            } else if ("MerchantNearListActivity".equals(jumpPageName)) {
                String shopTypeKey = getIntent().getStringExtra("SHOP_TYPE_KEY");
                String lat = getIntent().getStringExtra("MAP_LAT");
                String lon = getIntent().getStringExtra("MAP_LNG");
                toMerchantNearList(shopTypeKey, lat, lon);
            }
        }
        // Runs on every creation, after any jump above has been started.
        getVersion();
    }

    /**
     * The fragment of this class that the fragment manager restored when the page is made again,
     * else the one made.
     */
    private <T extends Fragment> T restored(Class<T> type, T made) {
        // The first fragment of the requested class wins; on a first creation the manager holds
        // none of these, so each call returns made.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return made;
    }

    /**
     * Asks the server for the "GamePage" dictionary entry and shows the game tab with swiping on
     * only when the first value is exactly "1"; any other value, or an error, hides it and blocks
     * swiping, while an empty list changes nothing.
     */
    private void getDataList() {
        showLoading();
        MineCenterApi mApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl mBaseModel = new BaseModelImpl();
        Call call = mApi.getDictList("v1", "GamePage");
        mBaseModel.createListDataReturn(new MvpListener<List<DictDataVo>>() {
            @Override
            public void onSuccess(List<DictDataVo> result) {
                hideLoading();
                if (result != null) {
                    if (result != null && result.size() > 0) {
                        if (!TextUtils.isEmpty(result.get(0).getDictValue()) && (result.get(0).getDictValue().equals("1"))) {
                            llTab2.setVisibility(View.VISIBLE);
                            vpFragmentContainer.setNoScroll(false);
                        } else {
                            llTab2.setVisibility(View.GONE);
                            vpFragmentContainer.setNoScroll(true);
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                llTab2.setVisibility(View.GONE);
                vpFragmentContainer.setNoScroll(true);
            }
        }, call);
    }

    /**
     * Fetches app entries from the server; type 2 entries are saved as game app info, and type 1
     * entries open the update dialog when their version name differs from the installed one.
     */
    public void getVersion() {
        showLoading();
        MineCenterApi mApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl mBaseModel = new BaseModelImpl();
        Call call = mApi.updateVersion("v1");
        mBaseModel.createListDataReturn(new MvpListener<List<AppBean>>() {
            @Override
            public void onSuccess(List<AppBean> appList) {
                hideLoading();
                if (appList != null && appList.size() > 0) {
                    for (int i = 0; i < appList.size(); i++) {
                        AppBean appBean = appList.get(i);
                        if (appBean != null) {
                            if (appBean.getType() == 2) { // 小程序
                                AppBean.saveGameAppInfo(getApplicationContext(), appBean);
                            } else if (appBean.getType() == 1) { // 更新
                                // This is an equality test, so any differing name shows the
                                // dialog, e.g. installed "1.2.0" against "1.3.0".
                                if (!DeviceUtil.getAppVersionName(mContext).equals(appBean.getVname())) {
                                    // With isMandatory 1 the dialog gets false as its second
                                    // argument; any other value gives true.
                                    boolean mustUpdate = appBean.getIsMandatory() == 1;
                                    new VersionUpdate(mContext).showUpdateDialog(appBean, !mustUpdate);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
            }
        }, call);
    }

    /**
     * Forwards a voucher type to the voucher page; does nothing before that page exists.
     */
    public void switchVoucherHomeFragment(int voucherType) {
        if (voucherHomeFragment != null) {
            voucherHomeFragment.switchTabSelect(voucherType);
        }
    }

    /**
     * Resets every tab label to black and four icons to their unselected images, then highlights
     * only the chosen tab; out-of-range indexes leave all tabs unselected.
     */
    public void switchTab(int index) {
        currentIndex = index;
        // When the page changes, the pager fires onPageSelected, which calls back into this method
        // with the same index.
        vpFragmentContainer.setCurrentItem(currentIndex);
        tvTab0.setTextColor(resources.getColor(R.color.black_2c));
        tvTab1.setTextColor(resources.getColor(R.color.black_2c));
        tvTab2.setTextColor(resources.getColor(R.color.black_2c));
        tvTab3.setTextColor(resources.getColor(R.color.black_2c));
        tvTab4.setTextColor(resources.getColor(R.color.black_2c));
        ivTab0.setImageResource(R.mipmap.tabbar10);
        ivTab1.setImageResource(R.mipmap.tabbar20);
        ivTab3.setImageResource(R.mipmap.tabbar40);
        ivTab4.setImageResource(R.mipmap.tabbar50);
        switch (index) {
            case 0:
                ivTab0.setImageResource(R.mipmap.tabbar11);
                tvTab0.setTextColor(resources.getColor(R.color.orange));
                break;
            case 1:
                ivTab1.setImageResource(R.mipmap.tabbar21);
                tvTab1.setTextColor(resources.getColor(R.color.orange));
                break;
            // Tab 2 changes only its text color; ivTab2's image is never set in this method.
            case 2:
                tvTab2.setTextColor(resources.getColor(R.color.orange));
                break;
            case 3:
                ivTab3.setImageResource(R.mipmap.tabbar41);
                tvTab3.setTextColor(resources.getColor(R.color.orange));
                break;
            case 4:
                ivTab4.setImageResource(R.mipmap.tabbar51);
                tvTab4.setTextColor(resources.getColor(R.color.orange));
                break;
        }
    }

    /**
     * References to the five pages, kept so that methods such as switchVoucherHomeFragment can
     * reach a page directly.
     */
    HomeFragment homeFragment;
    VoucherHomeFragment voucherHomeFragment;
    GameFragment gameFragment;
    MessageFragment messageFragment;
    MineFragment mineFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Finishes every other activity but keeps this one, then opens the product or merchant detail
     * for dataId; any other page name only finishes the activities.
     */
    public void toOtherPage(String jumpPageName, String dataId) {
        AppManager.getAppManager().finishAllActivityLiveThis(MainActivity.class);
        if ("ProductDetailActivity".equals(jumpPageName)) {
            PageJumpUtil.getInstance().jumpToProductDetail(mContext, dataId);
        } else if ("MerchantDetailActivity".equals(jumpPageName)) {
            PageJumpUtil.getInstance().jumpToMerchantDetail(mContext, dataId);
        }
    }

    /**
     * Like toOtherPage, clears the other activities first, then opens the nearby-merchant list
     * with the shop type and coordinates passed through unchanged.
     */
    public void toMerchantNearList(String shopTypeKey, String lat, String lon) {
        AppManager.getAppManager().finishAllActivityLiveThis(MainActivity.class);
        Intent intent = new Intent(mContext, MerchantNearListActivity.class);
        intent.putExtra("SHOP_TYPE_KEY", shopTypeKey);
        intent.putExtra("MAP_LAT", lat);
        intent.putExtra("MAP_LNG", lon);
        mContext.startActivity(intent);
    }

    /**
     * Maps tab container llTabN to page N.
     */
    @OnClick({R.id.llTab0, R.id.llTab1, R.id.llTab2, R.id.llTab3, R.id.llTab4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llTab0:
                switchTab(0);
                break;
            case R.id.llTab1:
                switchTab(1);
                break;
            case R.id.llTab2:
                switchTab(2);
                break;
            case R.id.llTab3:
                switchTab(3);
                break;
            case R.id.llTab4:
                switchTab(4);
                break;
        }
    }

    private WebSocketService webSocketService;
    private WebSocketService.ClientBinder binder;
    /**
     * The binder is only available after the connection completes; the unread message list is
     * fetched on a background thread 2000 ms later.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (WebSocketService.ClientBinder) service;
            webSocketService = binder.getService();
            TaskUtil.postOnBackgroundThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    webSocketService.getUnreadMessageList();
                }
            }, 2000);//延迟执行
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Unbinding comes before super.onDestroy, while the activity still holds the connection.
     */
    @Override
    protected void onDestroy() {
        //解绑消息服务
        unbindService(serviceConnection);
        super.onDestroy();
    }


    /**
     * A back press that checkBackAction consumes returns true; otherwise the event goes to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_BACK && checkBackAction())
                || super.onKeyDown(keyCode, event);
    }

    /**
     * Time in ms of the last back press that showed the hint; -1 means none yet.
     */
    private long mTimeout = -1L;
    /**
     * Set to true on the first back press and never reset, so after that only the 3-second window
     * decides.
     */
    private boolean mFlag = false;

    /**
     * 是否往后台跑
     */
    private boolean checkBackAction() {
        boolean flag = mFlag;
        mFlag = true;
        // Example: a press at 0 ms shows the hint and is consumed; a press at 2500 ms falls
        // through to the default back handling; a press at 4000 ms shows the hint again.
        boolean isTimeOut = mTimeout == -1
                || System.currentTimeMillis() - mTimeout > 3000;
        if (mFlag && (flag != mFlag || isTimeOut)) {
            mTimeout = System.currentTimeMillis();
            ToastUtil.showToast("再点击一次回到桌面");
            return true;
        }
        return mFlag ? false : true;
    }

    /**
     * 接受扫描返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the barcode scanner's request code is handled; other codes only reach the super
        // call.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IntentIntegrator.REQUEST_CODE: {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {
                    // A null result is ignored; a result with null contents shows a toast instead.
                    if (result.getContents() == null) {
                        showToast("未获取到任何内容");
                    } else {
                        String contents = result.getContents();
                    }
                }
                break;
            }
        }
    }

}
