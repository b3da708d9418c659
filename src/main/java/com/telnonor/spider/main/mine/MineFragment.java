/*
 * Builds the profile tab: a two-cell grid of score and balance, a vertical menu list, a header
 * with avatar, nickname and QR code, and invite counters. initView wires both adapters and their
 * click routing. loadData asks the presenter for menus, and every onResume asks it for user data
 * and fetches invite info directly. The presenter calls back into setMenusData and setMineData;
 * setMineData then queries the balance and, only when that succeeds, fetches a server QR image
 * that replaces the bitmap drawn locally. Each direct Retrofit call shows the loading state and
 * hides it on both success and error.
 */
package com.telnonor.spider.main.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.frame.base.BaseModelImpl;
import com.frame.base.BaseMvpFragment;
import com.frame.base.MvpListener;
import com.frame.user.LoginManager;
import com.frame.util.DeviceUtil;
import com.frame.util.NumberUtils;
import com.frame.util.ScreenUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.telnonor.spider.MainActivity;
import com.telnonor.spider.R;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.common.net.OnLoadDataListener;
import com.telnonor.spider.common.update.AppBean;
import com.telnonor.spider.common.update.VersionUpdate;
import com.telnonor.spider.main.ComApi;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.mine.adapter.MenusAdapter;
import com.telnonor.spider.main.mine.adapter.TopMenusAdapter;
import com.telnonor.spider.main.mine.address.AddressManageActivity;
import com.telnonor.spider.main.mine.bank.BalanceAccount;
import com.telnonor.spider.main.mine.bank.BankCardManageActivity;
import com.telnonor.spider.main.mine.bean.MenuItem;
import com.telnonor.spider.main.mine.bean.Menus;
import com.telnonor.spider.main.mine.bean.UserModel;
import com.telnonor.spider.main.mine.order.ConsumeOrderListActivity;
import com.telnonor.spider.main.mine.order.IncomeOrderListActivity;
import com.telnonor.spider.main.mine.password.BindPhoneDialogActivity;
import com.telnonor.spider.main.mine.password.PayPwdSettingActivity;
import com.telnonor.spider.util.QRCodeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Also listens to app bar offsets so the title background fades in as the header collapses.
 */
public class MineFragment extends BaseMvpFragment<MinePresenterImpl, MineModelImpl> implements MineContract.MineView, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.title_bg)
    View titleBg;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.menu_top)
    RecyclerView menuTop;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.ivMineAvatar)
    CircleImageView ivMineAvatar;
    @BindView(R.id.ivMineCode)
    ImageView ivMineCode;
    @BindView(R.id.tvMineNickName)
    TextView tvMineNickName;
    @BindView(R.id.tvMineLevel)
    TextView tvMineLevel;
    @BindView(R.id.tvNumber0)
    TextView tvNumber0;
    @BindView(R.id.tvNumber1)
    TextView tvNumber1;
    @BindView(R.id.tvNumber2)
    TextView tvNumber2;

    /**
     * Holds the grouped menu rows in the vertical list; each row click is routed by title in
     * initView.
     */
    private MenusAdapter adapter;
    /**
     * Holds exactly two strings: position 0 is the score and position 1 is the formatted balance,
     * matching the click routing below.
     */
    private TopMenusAdapter topMenusAdapter;

    /**
     * The argument bundle is empty; the fragment takes no parameters.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        topMenusAdapter = new TopMenusAdapter();
        // Two columns, so the two top entries sit side by side in one row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        menuTop.setLayoutManager(manager);
        topMenusAdapter.bindToRecyclerView(menuTop);
        // Registers this fragment as the offset listener, which drives onOffsetChanged.
        appbar.addOnOffsetChangedListener(this);

        adapter = new MenusAdapter();
        LinearLayoutManager layout = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layout);
        adapter.bindToRecyclerView(list);
        topMenusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 opens the gold list; any other position opens the wallet, which with
                // two-item data means position 1.
                if (position == 0) {
                    mContext.gotoActivity(MyGoldListActivity.class);
                } else {
                    mContext.gotoActivity(MyWalletActivity.class);
                }
            }
        });
        adapter.setOnClickMenu(new MenusAdapter.OnClickMenu() {
            @Override
            public void onClick(MenuItem item) {
                // Routing depends on the exact title text from the menu data, so a renamed title
                // falls into default and only shows a toast. Switching on a null String throws
                // NullPointerException.
                switch (item.title) {
                    case "账户管理":
                        mContext.gotoActivity(BankCardManageActivity.class);
                        break;
                    case "消费订单":
                        mContext.gotoActivity(ConsumeOrderListActivity.class);
                        break;
                    case "收益订单":
                        mContext.gotoActivity(IncomeOrderListActivity.class);
                        break;
                    case "收货地址":
                        mContext.gotoActivity(AddressManageActivity.class);
                        break;
                    case "支付密码":
                        mContext.gotoActivity(PayPwdSettingActivity.class);
                        break;
                    case "我的券":
                        // The activity is reached through a static field that may be null, so the
                        // tab switch is skipped in that case; tab index 1 is used for this entry.
                        if (MainActivity.instance != null) {
                            MainActivity.instance.switchTab(1);
                        }
                        break;
                    case "我的收藏":
                        mContext.gotoActivity(MyCollectListActivity.class);
                        break;
                    case "邀请好友":
                        shareToFriend();
                        break;
                    default:
                        showToast("正在加急开发中..");
                        break;
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The help icon inside a menu row is handled as a child click, separate from
                    // the row click routed by setOnClickMenu.
                    case R.id.ivMenuLayoutHelp:
                        // 跳转 帮助
                        PageJumpUtil.getInstance().jumpToHelpCenter(mContext);
                        break;
                }
                return false;
            }
        });
        // 初始化数据
        ArrayList<String> list = new ArrayList<>();
        list.add("0.0");
        list.add("0.0");
        topMenusAdapter.setNewData(list);
    }

    /**
     * Pixel distance over which the title background goes from transparent to opaque; 0 means not
     * computed yet.
     */
    int range;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Computed once, on the first offset callback, as 60dp in pixels.
        if (range == 0) {
            range = ScreenUtils.dip2px(getContext(), 60);
        }
        if (range > 0) {
            // verticalOffset is 0 when fully expanded and grows negative as the bar collapses, so
            // the alpha rises from 0. For example, with range 180 px (60dp at density 3), an
            // offset of -90 gives alpha 0.5.
            titleBg.setAlpha(-verticalOffset / (float) range);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so profile and invite data changed on other screens are shown
        // again on return.
        mPresenter.loadMineData();
        getInviteInfo();
    }

    @Override
    protected void loadData() {
        // Menus are requested through the presenter; the result arrives in setMenusData.
        mPresenter.loadMenus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void setMenusData(List<Menus> list) {
        adapter.setNewData(list);
    }

    @Override
    public void setMineData(UserModel user) {
        // Stores the phone so the bind-phone check in onViewClicked sees the latest value.
        LoginManager.updateLoginUserPhone(user.getPhone());

        tvMineNickName.setText(user.getNickname() + "");

        ComViewFill.getInstance().loadImageToView(mContext, user.getHeadsmall(), ivMineAvatar);
        String text = user.getQrCode();  // 二维码
        // Square QR bitmap sized to 75% of screen width, e.g. 1080 px wide gives 810 × 810.
        int qrCodeWidth = (int) (ScreenUtils.getScreenWidth(mContext) * 0.75);
        Bitmap result = QRCodeUtil.createQRCodeBitmap(text, qrCodeWidth, qrCodeWidth);
        ivMineCode.setImageBitmap(result);

        // The level label is set only when a phone exists; otherwise it keeps its current text.
        if (!TextUtils.isEmpty(user.getPhone())) {
            tvMineLevel.setText("已认证");
        }

        // 查询余额
        ComApi.getInstance().queryBalanceAndDDD(mContext, new OnLoadDataListener<BalanceAccount>() {
            @Override
            public void onLoadSuccess(BalanceAccount t) {
                ArrayList<String> list = new ArrayList<>();
                list.add(t.getScore() + "");
                list.add("" + NumberUtils.formatDoubleStr(t.getBalance() + ""));
                topMenusAdapter.setNewData(list);

                getUserQRCode();
            }

            @Override
            public void onLoadFailed(String error) {

            }
        });
    }

    /**
     * Requests invite counts for the logged-in user's id and fills the three counters; a null
     * result leaves them unchanged, while an error resets all three to zero.
     */
    private void getInviteInfo() {
        showLoading();
        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Call call = api.inviteInfo("v1", LoginManager.getLoginUser().getUserId());
        model.createDataReturn(new MvpListener<BalanceAccount>() {
            @Override
            public void onSuccess(BalanceAccount info) {
                hideLoading();
                if (info != null) {
                    tvNumber0.setText(info.getInviteCount() + "");
                    tvNumber1.setText(info.getAllCoin() + "豆");
                    tvNumber2.setText(info.getEffectiveCount() + "人");
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                tvNumber0.setText("0");
                tvNumber1.setText("0豆");
                tvNumber2.setText("0人");
            }
        }, call);
    }

    /**
     * Loads the server-provided QR image into the same view, overwriting the bitmap generated
     * locally in setMineData; a null user leaves the local one in place.
     */
    private void getUserQRCode() {
        showLoading();
        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Call call = api.getUserQRCode("v1");
        model.createDataReturn(new MvpListener<UserModel>() {
            @Override
            public void onSuccess(UserModel user) {
                hideLoading();
                if (user != null) {
                    ComViewFill.getInstance().loadImageToView(mContext, user.getQrCode(), ivMineCode);
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                showError(error);
            }
        }, call);
    }

    /**
     * Takes the first entry with type 1 and compares its version name to the installed one by
     * plain string equality, so any difference, not only a newer one, opens the update dialog. The
     * loop stops at that entry. An empty list, or one with no type-1 entry, shows nothing.
     */
    public void getVersion() {
        showLoading();
        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Call call = api.updateVersion("v1");
        model.createListDataReturn(new MvpListener<List<AppBean>>() {
            @Override
            public void onSuccess(List<AppBean> info) {
                hideLoading();
                if (info != null && info.size() > 0) {
                    for (int i = 0; i < info.size(); i++) {
                        AppBean appBean = info.get(i);
                        if (appBean != null) {
                            if (appBean.getType() == 1) {
                                // 版本号是否一致
                                if (!DeviceUtil.getAppVersionName(mContext).equals(appBean.getVname())) {
                                    VersionUpdate versionUpdate = new VersionUpdate(mContext);
                                    versionUpdate.showUpdateDialog(appBean, true);
                                } else {
                                    showToast("当前为最新版本!");
                                }
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                showError(error);
            }
        }, call);
    }

    /**
     * Receives clicks from the six views wired in the binding class and routes them by view id.
     */
    @OnClick({R.id.ivMineCode, R.id.llMineInfo, R.id.tvShopCenter, R.id.tvNumber3, R.id.tvAppAbout, R.id.tvAppVersion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llMineInfo:  // 个人信息编辑
                // A missing login user and an empty phone are both sent to the bind-phone screen
                // before profile editing is allowed.
                if (LoginManager.getLoginUser() == null || TextUtils.isEmpty(LoginManager.getLoginUser().getPhone())) {
                    showToast("您还没有绑定手机号，请前往绑定");
                    startActivity(new Intent(mContext, BindPhoneDialogActivity.class));
                } else {
                    mContext.gotoActivity(MineInfoEditActivity.class);
                }
                break;
            case R.id.tvShopCenter:
                ComApi.getInstance().checkIsHasShop(mContext);
                break;
            case R.id.ivMineCode:  // 二维码
                mContext.gotoActivity(MineShareCodeActivity.class);
                break;
            case R.id.tvAppAbout: // 关于APP
                mContext.gotoActivity(AboutActivity.class);
                break;
            case R.id.tvAppVersion: // 版本更新
                getVersion();
                break;
            case R.id.tvNumber3:  // 开始消费
                // Switches to tab 0 only when the activity exists and is not already on that tab.
                if (MainActivity.instance != null && MainActivity.instance.currentIndex != 0) {
                    MainActivity.instance.switchTab(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the invite link, then passes it to the single-argument overload; a null link means
     * nothing is shared.
     */
    private void shareToFriend() {
        showLoading();
        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Call call = api.inviteFriend("v1");
        model.createDataReturn(new MvpListener<String>() {
            @Override
            public void onSuccess(String info) {
                hideLoading();
                if (info != null) {
                    shareToFriend(info);
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                showError(error);
            }
        }, call);
    }

    /**
     * Shares the link to WeChat as a web page, using the app icon as the image and the app name as
     * the title; the outcome is reported only through toasts.
     */
    private void shareToFriend(String link) {
        // 分享
        Platform.ShareParams sp = new Platform.ShareParams();
        Bitmap bit = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        sp.setUrl(link);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageData(bit);
        sp.setTitle(mContext.getResources().getString(R.string.app_name));
        sp.setText(link);

        // The result listener must be set before share() so the callbacks are received.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            // 分享结果回调
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("取消分享");
            }
        });

        // 执行操作
        platform.share(sp);
    }
}
