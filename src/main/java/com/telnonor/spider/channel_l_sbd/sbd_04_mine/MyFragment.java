/*
 * Shows the signed-in user's profile page and routes taps on its tiles to other screens. The page
 * covers the avatar, nickname, balances, verification label, latest notice and merchant-center
 * state. Each onResume, and the first time the fragment becomes visible, fires asynchronous
 * requests. getMoney fills the balances and shop state, then starts getShops. getNewNotice fills
 * the notice title and unread badge, and a promote-info request can reveal the sales-code tile.
 * Replies are kept in the fields balanceBean, selectBean and userSaleBean, which onViewClicked
 * reads later, for example to choose between a toast and a merchant flow. Profile edits and
 * request code 206 come back through onActivityResult.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_b_car.Entity.NewNotice;
import com.telnonor.spider.channel_k_quan.business.CommentActivity;
import com.telnonor.spider.channel_k_quan.business.CommodityListActivity;
import com.telnonor.spider.channel_k_quan.business.EnterApplyActivity;
import com.telnonor.spider.channel_k_quan.business.VoucherListActivity;
import com.telnonor.spider.channel_l_sbd.common.BindPhoneDialogActivity;
import com.telnonor.spider.channel_l_sbd.common.OnLoadDataListener;
import com.telnonor.spider.channel_l_sbd.common.PageJumpUtil;
import com.telnonor.spider.channel_l_sbd.common.ReqDataApi;
import com.telnonor.spider.channel_l_sbd.common.UserService;
import com.telnonor.spider.channel_l_sbd.common.bean.UserBalanceBean;
import com.telnonor.spider.channel_l_sbd.common.bean.UserSaleBean;
import com.telnonor.spider.channel_l_sbd.common.dialog.ImageBaseDialog;
import com.telnonor.spider.channel_e_food.FoodGuideVideoActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.FoodGuideVoiceActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.MerchantShopSelectBean;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.ScanQRAndCollectionActivity;
import com.telnonor.spider.channel_l_sbd.sbd_03_order.ConsumptionOrdersActivity;
import com.telnonor.spider.channel_l_sbd.sbd_03_order.IncomeOrdersActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.view.PopularizeSbdActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.MyVoucherManageActivity;
import com.telnonor.spider.channel_l_sbd.utils.Base64Util;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.channel_main.order.EarningOrdersActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MyFragment extends BaseFragment {
    /**
     * Request code used when opening EditUserProfileActivity from both the avatar and tv_top_03;
     * onActivityResult matches it to apply a returned avatar URL and nickname.
     */
    private static final int REQUEST_UPDATE_HEAD_IMAGEVIEW = 104;
    /**
     * ButterKnife fills all these view fields when bind runs in onCreateView, so no method here
     * may touch them before the view is created.
     */
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_enter)
    ImageView ivEnter;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_guang_bo)
    TextView tvGuangBo;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_jin_bi)
    TextView tvJinBi;
    @BindView(R.id.tv_ji_fen)
    TextView tvJiFen;
    @BindView(R.id.tv_qian_bao)
    TextView tvQianBao;
    @BindView(R.id.tv_ren_zheng)
    TextView tvRenzheng;
    @BindView(R.id.shop_manager)
    TextView tvShopManager;
    @BindView(R.id.iv_er_ji)
    ImageView ivErJi;
    @BindView(R.id.tv_wachat_qian_bao)
    TextView tvWachatQianBao;
    @BindView(R.id.tv_wachat_jin_bi)
    TextView tvWachatJinBi;
    @BindView(R.id.tv_wachat_ji_fen)
    TextView tvWachatJiFen;
    @BindView(R.id.tv_top_01)
    TextView tvTop01;
    @BindView(R.id.tv_top_02)
    TextView tvTop02;
    @BindView(R.id.tv_top_03)
    TextView tvTop03;
    @BindView(R.id.tv_top_04)
    TextView tvTop04;
    @BindView(R.id.tv_top_05)
    TextView tvTop05;
    @BindView(R.id.tv_top_06)
    TextView tvTop06;
    @BindView(R.id.tv_top_07)
    TextView tvTop07;
    @BindView(R.id.tv_top_08)
    TextView tvTop08;
    @BindView(R.id.tv_top_09)
    TextView tvTop09;
    @BindView(R.id.tv_top_10)
    TextView tvTop10;
    @BindView(R.id.tv_top_11)
    TextView tvTop11;
    @BindView(R.id.tv_top_12)
    TextView tvTop12;
    @BindView(R.id.tv_top_13)
    TextView tvTop13;
    @BindView(R.id.tv_top_14)
    TextView tvTop14;
    @BindView(R.id.tv_top_15)
    TextView tvTop15;
    @BindView(R.id.tv_top_16)
    TextView tvTop16;
    @BindView(R.id.tv_top_count)
    TextView tvTopCount;
    /**
     * Handle returned by ButterKnife.bind; onDestroy releases the view bindings through it.
     */
    private Unbinder unbinder;

    /**
     * Set in onAttach and used for user-id lookups, Glide loads and intents throughout, so the
     * methods below assume the fragment is attached.
     */
    private Context mContext;

    /**
     * Holds the first shop from getShops whose state is "3" and stays null until one arrives. When
     * the shop state is 1, a null value here makes the shop-manager tap show only the under-review
     * toast.
     */
    private MerchantShopSelectBean selectBean = null;
    /**
     * Latest getMoney result. It is null until the first reply, and in that case the shop-manager
     * tap only asks the user to wait.
     */
    UserBalanceBean balanceBean;

    /**
     * Created in onViewCreated and used by the help-center and merchant buttons.
     */
    public PageJumpUtil pageJumpUtil;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;

    }

    /**
     * Returns a fragment with an empty arguments bundle; no state is passed in.
     */
    public static MyFragment newInstance() {

        Bundle args = new Bundle();

        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding has to happen here, before onViewCreated calls initView, which writes to
        // tvRenzheng.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        pageJumpUtil = new PageJumpUtil();
    }

    /**
     * The label depends only on the cached login. With no login or an empty phone it shows the
     * unverified text, otherwise the verified text. The tv_ren_zheng click compares against the
     * verified text, so both strings must stay identical.
     */
    private void initView() {
        if (ResearchCommon.getLoginResult(mContext) == null ||
                TextUtils.isEmpty(Objects.requireNonNull(ResearchCommon.getLoginResult(mContext)).phone)) {
            tvRenzheng.setText("未实名认证");
        } else {
            tvRenzheng.setText("已实名认证");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cached login gives an avatar and name at once, before any network reply. getMoney
        // later overwrites them with server values when those are non-empty.
        Login login = ResearchCommon.getLoginResult(mContext);
        // The nickname is set only inside this branch, so a login with an empty avatar URL leaves
        // the name to getMoney.
        if (login != null && login.headsmall != null && !login.headsmall.equals("")) {
            Glide.with(mContext)
                    .load(login.headsmall)
                    .apply(SpiderApplication.optionsHead)
                    .into(ivHead);
            tvMyName.setText(login.nickname);
        }

        // Re-run on each resume so the label reflects a phone bound on another screen.
        initView();
        // These two calls also run from onFragmentFirstVisible, so the first showing can send each
        // request twice.
        getMoney();
        getNewNotice();



        // Promote info is stored in userSaleBean even when null, and the tv_top_16 click checks
        // that field. When is_promoter equals 1 the sales-code tile becomes visible, and nothing
        // here hides it again, so it stays shown for the life of the view. Failures are ignored.
        new ReqDataApi<UserSaleBean>()
                .getRequestDataByUid("/home/user/promote_info", ResearchCommon.getUserId(mContext), UserSaleBean.class, new OnLoadDataListener<UserSaleBean>() {
                    @Override
                    public void onLoadSuccess(UserSaleBean result) {

                        userSaleBean = result;
                        if (userSaleBean != null ) {
                            if (userSaleBean.getIs_promoter() == 1) {
                                tvTop16.setVisibility(View.VISIBLE);

                            }
                        }

                    }

                    @Override
                    public void onLoadFailed(String resultMessage) {

                    }
                });
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getMoney();
        getNewNotice();
    }

    /**
     * Requests balance info for the current user id and fills the gold, score and money labels,
     * nickname, avatar and merchant-center label. getShops starts right after this request is
     * sent, not when it returns, so the two run at the same time and either may finish first.
     */
    private void getMoney() {

        new ReqDataApi<UserBalanceBean>()
                .getRequestDataByUid("/communal/Game/getMoneyInfo", ResearchCommon.getUserId(mContext), UserBalanceBean.class, new OnLoadDataListener<UserBalanceBean>() {
                    @Override
                    public void onLoadSuccess(UserBalanceBean result) {
                        // Stored before the view check so the click handler can still use the data
                        // even if the view was gone when the reply came.
                        balanceBean = result;
                        // The reply may arrive after the view is destroyed, when the bound fields
                        // can no longer be written.
                        if (getView() == null) return;
                        if (result != null) {
                            // Appending "" turns each value into its string form for setText.
                            tvJinBi.setText(result.getGold_coin() + "");
                            tvJiFen.setText(result.getScore() + "");
                            tvQianBao.setText(result.getMoney() + "");

                            if (!TextUtils.isEmpty(balanceBean.getNickname())) {
                                tvMyName.setText(balanceBean.getNickname());
                            }

                            if (!TextUtils.isEmpty(balanceBean.getHeadsmall())) {
                                Glide.with(mContext)
                                        .load(balanceBean.getHeadsmall())
                                        .apply(SpiderApplication.optionsHead)
                                        .into(ivHead);
                            }

                            // Shop-state mapping: 0 shows the plain label, 1 shows under review
                            // and 2 shows review failed. Any other value also shows the plain
                            // label, while the click handler sends such states to merchant
                            // management.
                            if (result.getShopstate() == 0) {
                                tvShopManager.setText("商家中心 >");
                            } else if (result.getShopstate() == 1) {
                                tvShopManager.setText("商家中心(审核中) >");
                            } else if (result.getShopstate() == 2) {
                                tvShopManager.setText("商家中心(审核失败)  >");
                            } else {
                                tvShopManager.setText("商家中心 >");
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(String resultMessage) {

                    }
                });

        getShops();
    }


    /**
     * One handler for every bound tile, wired by ButterKnife during bind. Some IDs, such as
     * tv_coupon_manager, tv_account_manager and tv_pay_password, have no view field and only their
     * click is bound.
     */
    @OnClick({R.id.tv_top_01, R.id.tv_top_02, R.id.tv_top_03, R.id.tv_top_04, R.id.tv_top_05,
            R.id.tv_top_06, R.id.tv_top_07, R.id.tv_top_08, R.id.iv_head, R.id.iv_setting, R.id.shop_manager,
            R.id.tv_ren_zheng, R.id.tv_guang_bo, R.id.tv_coupon_manager, R.id.tv_account_manager, R.id.tv_top_09, R.id.tv_top_10,
            R.id.tv_wachat_qian_bao, R.id.tv_wachat_jin_bi, R.id.tv_wachat_ji_fen, R.id.tv_pay_password, R.id.tv_top_11, R.id.tv_top_12, R.id.tv_top_13, R.id.tv_top_14,
            R.id.tv_top_15, R.id.tv_top_16, R.id.tv_top_count, R.id.iv_er_ji, R.id.iv_enter})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.tv_top_11://食卡视频
                gotoActivity(FoodGuideVideoActivity.class);
                break;
            case R.id.tv_top_12://食卡语音
                gotoActivity(FoodGuideVoiceActivity.class);
                break;
            case R.id.tv_coupon_manager: //优惠券管理
                gotoActivity(MyVoucherManageActivity.class);

                break;

            case R.id.tv_top_01://我的订单
                startActivity(new Intent(mContext, IncomeOrdersActivity.class));
                break;
            case R.id.tv_top_02://开单
                startActivity(new Intent(mContext, ConsumptionOrdersActivity.class));
                break;
            case R.id.tv_top_04://我的收藏

                intent = new Intent();
                intent.setClass(mContext, MyFavoriteSbdActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_top_05: //扫描二维码
                gotoActivity(ScanQRAndCollectionActivity.class);
                break;
            case R.id.tv_top_06:
                gotoActivity(EarningOrdersActivity.class);
                break;
            case R.id.tv_top_07:
                gotoActivity(CommentActivity.class);
                break;
            case R.id.tv_account_manager://账户
            gotoActivity(BankCardManageActivity.class);

                break;
            case R.id.tv_top_08://商品
                gotoActivity(CommodityListActivity.class);
                break;
            case R.id.tv_top_09://优惠券列表

                gotoActivity(VoucherListActivity.class);

                break;
            case R.id.tv_top_10://入驻申请
                gotoActivity(EnterApplyActivity.class);

                break;

            // The avatar and tv_top_03 open profile editing with the same request code, so one
            // onActivityResult branch handles both.
            case R.id.iv_head: //修改用户信息
                startActivityForResult(new Intent(mContext, EditUserProfileActivity.class), REQUEST_UPDATE_HEAD_IMAGEVIEW);
                break;
            case R.id.tv_top_03: //修改用户信息
                startActivityForResult(new Intent(mContext, EditUserProfileActivity.class), REQUEST_UPDATE_HEAD_IMAGEVIEW);
                break;
            case R.id.iv_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.tv_ren_zheng:
                // Only when the label is not the verified text does it ask userService for the
                // phone and password state; the answer arrives in that service's callback.
                if (!tvRenzheng.getText().toString().equals("已实名认证")) {
                    userService.queryPhoneAndPwd(true);
                }

                break;
            case R.id.tv_top_13:
                shareToFriend();
                break;
            case R.id.tv_pay_password:
                startActivity(PayPwdSettingActivity.getIntent(mContext));
                break;

            case R.id.tv_wachat_jin_bi:
                // Both tiles open the same screen. Type 1 is sent for the jin_bi tile and 0 for
                // the ji_fen tile.
                startActivity(new Intent(mContext, MyGoldPointsActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_wachat_ji_fen:
                startActivity(new Intent(mContext, MyGoldPointsActivity.class).putExtra("type", 0));
                break;
            case R.id.tv_wachat_qian_bao:
                gotoActivity(MyWalletActivity.class);
                break;

            // The notice text, the unread-count badge and the arrow all open the notice list.
            case R.id.tv_guang_bo:
            case R.id.tv_top_count:
            case R.id.iv_enter:
                gotoActivity(NoticeListActivity.class);
                break;
            case R.id.tv_top_14:

                gotoActivity(PopularizeSbdActivity.class);
                break;
            // tv_top_15 is bound but does nothing.
            case R.id.tv_top_15:
                break;
            case R.id.tv_top_16://销售码
                // A tap that comes before the promote info arrives is ignored.
                if (userSaleBean==null)return;
                new ImageBaseDialog(mContext).showByCodeImage("销售码",userSaleBean.getUnionid());
                break;
            case R.id.iv_er_ji:
                pageJumpUtil.jumpToHelpCenter(getContext());
                break;
            case R.id.shop_manager://店铺管理、审核中、审核失败、开店按钮
                if (balanceBean != null) {
                    // If the state is 1 and no state-"3" shop was found, only a toast shows.
                    // States 0 and 2 open the merchant-join flow with code 100. Every other case
                    // goes to merchant management with the shop category type. For example, state
                    // 1 after getShops found a state-"3" shop skips the toast and opens
                    // management.
                    if (balanceBean.getShopstate() ==1 && null == selectBean) {
                        showToast("店铺审核中，请耐心等待");
                    } else if (balanceBean.getShopstate() == 0 || balanceBean.getShopstate() == 2) {
                        pageJumpUtil.jumpToMerchantJoin(getActivity(),100);
                    } else {
                        pageJumpUtil.jumpToMerchantManagement(getActivity(), balanceBean.getShopCategoryType());
                    }
                } else {
                    showToast("获取数据中，请稍后");
                }

                break;
        }
    }

    /**
     * The callback reads the "PHONE" and "PWD" flags as strings via Boolean.parseBoolean, so a
     * missing key counts as false. Checks run in order: both missing opens the combined bind
     * screen, only the phone missing opens phone binding, only the password missing opens password
     * setup. Each uses request code 12. When both are true nothing happens.
     */
    private UserService userService = new UserService(new UserService.CallBack() {
        @Override
        public void onCallBack(ArrayMap<String, String> stringArrayMap) {
            boolean phone = Boolean.parseBoolean(stringArrayMap.get("PHONE"));
            boolean pwd = Boolean.parseBoolean(stringArrayMap.get("PWD"));

            if (!phone && !pwd) {
                Toasty.info(mContext, "为保障您的利益，请先绑定手机和设置支付密码", Toast.LENGTH_SHORT).show();
                startActivityForResult(PayPwdAndPhoneBindActivity.getIntent(mContext), 12);
                return;
            }

            if (!phone) {
                Toasty.info(mContext, "为保障您的利益，请先绑定手机", Toast.LENGTH_SHORT).show();
                startActivityForResult(new Intent(mContext, BindPhoneDialogActivity.class), 12);
                return;
            }

            if (!pwd) {
                Toasty.info(mContext, "请先设置支付密码", Toast.LENGTH_SHORT).show();
                startActivityForResult(PayPwdUpdateConfirmActivity.getIntent(mContext, null, "null"), 12);
                return;
            }
        }
    });

    /**
     * Set by the promote-info request in onResume and read by the tv_top_16 click.
     */
    private UserSaleBean userSaleBean;

    /**
     * Posts the user id as seller_id and, on a successful reply, shows the notice title and an
     * unread badge. A count of 5 shows "5" and is visible, 150 shows "99+", and 0 writes "0" but
     * hides the badge.
     */
    private void getNewNotice() {


        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/e1/E1C/getNewNotice", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failure is only logged, and the labels keep their previous text.
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Same late-reply guard as in getMoney, because the labels below belong to the
                // view.
                if (getView() == null) return;
                Response response = new Response(responseString);
                if (response.okData()) {
                    NewNotice data = response.getResponseObject(NewNotice.class);
                    if (data == null) return;
                    tvGuangBo.setText(data.getTitle());
                    tvTopCount.setText(data.getNum() > 99 ? "99+" : String.valueOf(data.getNum())); //超过99 显示 99＋
                    tvTopCount.setVisibility(data.getNum() > 0 ? View.VISIBLE : View.GONE); //大于0，显示，否则隐藏
                }

            }
        });
    }


    /***
     * 查询店铺
     */
    private void getShops() {
        // Asks for the first page of up to 10 shops with status "4" for this user. Only those
        // returned shops are scanned, so a state-"3" shop outside them is not seen.
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", ResearchCommon.getUserId(mContext));
        requestParams.put("status", "4");
        requestParams.put("page", 1);
        requestParams.put("pageSize", 10);

        SpiderAsyncHttpClient.post("/Communal/Other/getShops", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // isDetached guards callbacks that arrive after the fragment has left its
                // activity.
                if (isDetached()) return;
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (isDetached()) return;
                ResponseList rl = new ResponseList(responseString);
                if (rl.okData()) {
                    List<MerchantShopSelectBean> t = rl.getResponseArray(MerchantShopSelectBean.class);
                    // A null list is treated as empty, so the loop is skipped.
                    int size = t != null ? t.size() : 0;
                    for (int i = 0; i < size; i++) {
                        MerchantShopSelectBean bean = t.get(i);
                        // The first bean whose state equals "3" wins, and return stops the scan.
                        // The literal is on the left so a null state just fails the test.
                        // selectBean is never reset here, so a shop found earlier stays across
                        // refreshes.
                        if ("3".equals(bean.getState())) {
                            selectBean = bean;
                            return;
                        }

                    }
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //此处的 RESULT_OK 是系统自定义得一个常量
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_UPDATE_HEAD_IMAGEVIEW:
                    // Each extra is applied on its own, so the edit screen may return just the
                    // avatar, just the nickname, or both.
                    if (data.hasExtra("newHeadUrl")) {
                        Glide.with(mContext)
                                .load(data.getStringExtra("newHeadUrl"))
                                .apply(SpiderApplication.optionsHead)
                                .into(ivHead);
                    }
                    if (data.hasExtra("nickname")) {
                        tvMyName.setText(data.getStringExtra("nickname"));
                    }
                    break;
                // Request code 206 reloads balances and shop state through getMoney (which also
                // restarts getShops) when that screen returns OK.
                case 206:
                    getMoney();  //界面返回，刷新金币积分、钱包信息
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the query "unionid=<user id>", Base64-encodes it with Base64Util and appends "?" plus
     * the encoded text to the registration page address. The result is shared as a web page, with
     * the app icon and app name, through the ShareSDK Wechat platform.
     */
    private void shareToFriend() {
        String unionID = ResearchCommon.getUserId(mContext);
        String param = "unionid=" + unionID;
        // getBytes uses the platform default charset, and the encoded bytes are turned back into a
        // String for the URL.
        byte[] encode = Base64Util.getEncoder().encode(param.getBytes());

        // unionID is reused to hold the "?"-prefixed query suffix, not the raw id.
        unionID = "?" + new String(encode);

        Platform.ShareParams sp = new Platform.ShareParams();
        // The launcher icon is decoded from resources on every share and passed as the share
        // image.
        Bitmap original = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);//应用图标
        sp.setUrl("http://www.lexiang-app.example/reg/reg.html" + unionID);
        sp.setShareType(Platform.SHARE_WEBPAGE);//设置分享内容的类型为网页
        sp.setImageData(original);//分享图标

        sp.setTitle(mContext.getResources().getString(R.string.app_name));
        // The text carries the same address and suffix as the URL set above.
        sp.setText("乐享优惠券下载:" + "http://www.lexiang-app.example/reg/reg.html" + unionID);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

        //设置分享事件回调
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(getActivity(), "取消分享", Toast.LENGTH_SHORT).show();
            }
        });
        //执行图文分享
        wechat.share(sp);

    }

}
