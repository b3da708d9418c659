/*
 * Runs the merchant management screen. On start it loads the user's shops, takes the first one as
 * the current shop and renders its name, avatar and audit state, plus its balance when status is
 * 3. Menu clicks go through onMenuClick, which refuses everything until status is 3 and then
 * checks a per-menu flag in isEnableMenus before jumping to the matching page; initCurrentMerchant
 * rebuilds those flags from the shop's role and authority codes. Results come back through
 * onActivityResult, which passes a scanned code to the handler, swaps in a shop picked from the
 * selector, or re-renders the current shop.
 */
package com.telnonor.spider.main.home.manage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.app.AppStart;
import com.frame.base.BaseData;
import com.frame.base.BaseActivity;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.R;
import com.telnonor.spider.common.OnCallBackListener;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.common.net.Response;
import com.telnonor.spider.common.net.SpiderAsyncHttpClient;
import com.telnonor.spider.main.ComApi;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;
import com.telnonor.spider.main.home.manage.bean.NewNotice;
import com.telnonor.spider.main.home.manage.function.ScanQRAndInputActivity;
import com.telnonor.spider.main.home.manage.owner.AuthorityEntity;
import com.telnonor.spider.main.mine.bank.BalanceAccount;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/** 商家管理页面 */
public class MerchantManageActivity extends BaseActivity {
  /**
   * Static, so the current shop id is shared by every instance of this screen and outlives it. It
   * is set only when a shop is rendered and is read by the jump calls and the notice request.
   */
  public static String shopId;
  @BindView(R.id.ic_avatar)
  ImageView icAvatar;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_msg_number)
  TextView tvMsgNumber;
  @BindView(R.id.tv_msg)
  TextView tvMsg;
  @BindView(R.id.tv_order_number)
  TextView tvOrderNumber;
  @BindView(R.id.tvAccountBalanceWithdraw)
  TextView tvAccountBalanceWithdraw;

  @BindView(R.id.tvScanReceive)
  TextView tvOpenMenu1;

  @BindView(R.id.tvOrderManager)
  TextView tvOpenMenu2;

  @BindView(R.id.tvCommentManager)
  TextView tvOpenMenu3;

  @BindView(R.id.tvProductManager)
  TextView tvOpenMenu4;

  @BindView(R.id.tvCashVoucherManager)
  TextView tvOpenMenu5;

  @BindView(R.id.tvShopDetail)
  TextView tvOpenMenu6;
  @BindView(R.id.tvVideoDetail)
  TextView tvOpenMenu7;
  @BindView(R.id.tv_voice_detail)
  TextView tvOpenMenu8;

  @BindView(R.id.tvAddMoreMerchant)
  TextView tvAddMoreMerchant;


  @BindView(R.id.tvRecharge)
  TextView tvRecharge;

  @BindView(R.id.tv_level)
  TextView tvLevel;


  private TwoCodeHandler twoCodeHandler;


  private MerchantDetailBean currentMerchantDetail;
  /**
   * Holds one permission flag per gated menu, indexed 0 to 6 in the order scan, orders, comments,
   * products, vouchers, shop details, video. onMenuClick reads them with get(index), so the list
   * must always hold isEnableMenuNumber entries.
   */
  private ArrayList<Boolean> isEnableMenus = new ArrayList<>();
  private final int isEnableMenuNumber = 7;

  /**
   * Starts at 1, so before any shop has loaded, onMenuClick refuses every menu with the
   * under-review toast.
   */
  public int status = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_merchant_management;
  }

  @Override
  protected void initView() {
    twoCodeHandler = new TwoCodeHandler(mContext);
    // All menus start enabled here; before loading, the real gate is status, not these flags.
    isEnableMenus.clear();
    for (int i = 0; i < isEnableMenuNumber; i++) {
      isEnableMenus.add(true);
    }
    getUserShops(true);
  }

  /**
   * Requests the user's shop list and renders only the first entry. With a null or empty list the
   * loading indicator is hidden but nothing is shown; on error the message is displayed.
   */
  private void getUserShops(boolean isShow) {
    showLoading();
    MerchantManageApi merchantManageApi =
            AppStart.getRetrofit().create(MerchantManageApi.class);
    BaseModelImpl cityModel = new BaseModelImpl();
    Call<BaseData<BaseListData<List<MerchantDetailBean>>>> call = merchantManageApi.selectShop("v1");
    cityModel.createDataReturn(new MvpListener<BaseListData<List<MerchantDetailBean>>>() {
      @Override
      public void onSuccess(BaseListData<List<MerchantDetailBean>> serviceTypeListData) {
        hideLoading();
        if (serviceTypeListData != null && serviceTypeListData.getList() != null
                && serviceTypeListData.getList().size() > 0) {

          // The first shop returned becomes the current one; other shops are reached only through
          // the selector started with request code 102.
          currentMerchantDetail = serviceTypeListData.getList().get(0);
          initCurrentMerchant();
        }
      }

      @Override
      public void onError(String string) {
        hideLoading();
        showError(string);
      }
    }, call);
  }

  /**
   * Renders currentMerchantDetail and rebuilds the permission flags, doing nothing if no shop is
   * set. Only status 3 loads the balance and sets the flags. For any other status the flags are
   * left as they were, and the level label shows 审核中 for 1 or 审核失败 otherwise.
   */
  private void initCurrentMerchant() {
    if (currentMerchantDetail != null) {
      tvRecharge.setVisibility(View.VISIBLE);
      // shopId and status are copied first, so later clicks and callbacks use the newly rendered
      // shop.
      shopId = currentMerchantDetail.getId();
      status = currentMerchantDetail.getAuditStatus();

      ComViewFill.getInstance().loadImageToView(mContext, currentMerchantDetail.getHeadImg(), icAvatar);
      tvName.setText(currentMerchantDetail.getShopName());
      if (status == 3) {
        tvLevel.setVisibility(View.INVISIBLE);
        // The balance arrives asynchronously, and the view is updated only when a non-null account
        // comes back.
        ComApi.getInstance().queryMerchantBalance(mContext, shopId, new OnCallBackListener<BalanceAccount>() {
          @Override
          public void onCallBack(BalanceAccount balanceAccount) {
            if (balanceAccount != null) {
              tvAccountBalanceWithdraw.setText(String.valueOf(balanceAccount.getBalance()));
              // A balance under 100, for example 50, opens a tip dialog. Its button leads to the
              // wallet recharge page with 106, the code that onActivityResult answers on RESULT_OK
              // by re-rendering.
              if (balanceAccount.getBalance() < 100) {
                TipFragment tipFragment = TipFragment.getInstance(null, null, null);
                tipFragment.setCallBack(new TipFragment.CallBack() {
                  @Override
                  public void callBack(View view) {
                    PageJumpUtil.getInstance().jumpToShopWalletRecharge(mContext, shopId, 106);
                    tipFragment.dismiss();
                  }
                });
                tipFragment.show(getSupportFragmentManager(), "tip");
              }
            }
          }
        });

        tvAddMoreMerchant.setVisibility(View.VISIBLE);
        // Managers may not add shops or recharge, so both entries are hidden. Any other role,
        // including none, gets every menu enabled in the outer else branch.
        if (isThisShopManager()) {
          tvAddMoreMerchant.setVisibility(View.GONE);
          tvRecharge.setVisibility(View.INVISIBLE);
          // With a null or empty authority list a manager gets every menu enabled.
          if (currentMerchantDetail.getAuthority() != null && currentMerchantDetail.getAuthority().size() > 0) {
            tvName.setText(currentMerchantDetail.getShopName() + "(店长)");
            // Flags are reset to false first, so only codes present in the authority list unlock a
            // menu; for instance, a list with just admin_order and voucher enables indexes 1 and
            // 4.
            isEnableMenus.clear();
            for (int i = 0; i < isEnableMenuNumber; i++) {
              isEnableMenus.add(false);
            }
            for (int i = 0; i < currentMerchantDetail.getAuthority().size(); i++) {
              AuthorityEntity authorityEntity = currentMerchantDetail.getAuthority().get(i);
              // Codes not listed here are ignored, and a duplicate code just sets the same flag
              // again.
              if (authorityEntity.getCode().equals("scan_code_collection")) {
                isEnableMenus.set(0, true);
              } else if (authorityEntity.getCode().equals("admin_order")) {
                isEnableMenus.set(1, true);
              } else if (authorityEntity.getCode().equals("admin_comment")) {
                isEnableMenus.set(2, true);
              } else if (authorityEntity.getCode().equals("admin_goods")) {
                isEnableMenus.set(3, true);
              } else if (authorityEntity.getCode().equals("voucher")) {
                isEnableMenus.set(4, true);
              } else if (authorityEntity.getCode().equals("set_shop")) {
                isEnableMenus.set(5, true);
              } else if (authorityEntity.getCode().equals("admin_video")) {
                isEnableMenus.set(6, true);
              }
            }
          } else {
            isEnableMenus.clear();
            for (int i = 0; i < isEnableMenuNumber; i++) {
              isEnableMenus.add(true);
            }
          }
        } else {
          isEnableMenus.clear();
          for (int i = 0; i < isEnableMenuNumber; i++) {
            isEnableMenus.add(true);
          }
        }
      } else {

        tvLevel.setVisibility(View.VISIBLE);
        tvLevel.setText(status == 1 ? "审核中" : "审核失败");
      }


    }
  }

  /**
   * True only when the current shop's role is exactly manager; a missing shop or an empty role
   * counts as not a manager.
   */
  private boolean isThisShopManager() {
    if (currentMerchantDetail != null && !TextUtils.isEmpty(currentMerchantDetail.getRole())) {
      return currentMerchantDetail.getRole().equals("manager");
    }
    return false;
  }

  @OnClick({R.id.tvLeft, R.id.tvScanReceive, R.id.tvOrderManager, R.id.tvCashVoucherManager, R.id.tvProductManager,
          R.id.tvRecharge, R.id.tvCommentManager, R.id.tvShopDetail, R.id.tvVideoDetail, R.id.tv_voice_detail, R
          .id.tvAddMoreMerchant, R.id.tvShopOwnerManager, R.id.tvMerchantTopBalanceDetail, R.id.tvAccountBalanceDetail, R
          .id.ivHelp, R.id.tvService, R.id.llSelectShop})
  public void onViewClicked(View view) {
    // Back, shop selection and help work regardless of audit status; every other bound id falls
    // through to onMenuClick and its status check.
    switch (view.getId()) {
      case R.id.tvLeft:
        mContext.finish();
        break;
      case R.id.llSelectShop:
        Intent intent = new Intent(mContext, BusinessShopSelectActivity.class);
        // Request code 102 brings the chosen shop back through onActivityResult.
        startActivityForResult(intent, 102);
        break;
      case R.id.ivHelp:
        PageJumpUtil.getInstance().jumpToHelpCenter(mContext);
        break;
      default:
        onMenuClick(view);
    }
  }

  public void onMenuClick(View view) {
    // Every remaining action, even recharge and service, is blocked until the current shop has
    // status 3.
    if (status != 3) {
      showToast("店铺正在审核,请耐心等待...");
      return;
    }

    switch (view.getId()) {
      case R.id.tvScanReceive:
        if (!isEnableMenus.get(0)) {
          showToastE("你没有该权限，请联系商家开通!");
          return;
        }
        // Starts the scanner with ScanQRAndInputActivity as the capture screen and rotation
        // unlocked; the result returns to onActivityResult under IntentIntegrator.REQUEST_CODE.
        IntentIntegrator integrator = new IntentIntegrator(mContext);
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(ScanQRAndInputActivity.class);
        integrator.initiateScan(); // 初始化扫码
        break;
      case R.id.tvOrderManager:
        if (!isEnableMenus.get(1)) {
          showToastE("你没有该权限，请联系商家开通!");
          return;
        }
        PageJumpUtil.getInstance().jumpToMerchantOrderManage(mContext, shopId);
        break;
      case R.id.tvCommentManager:
        if (!isEnableMenus.get(2)) {
          showToastE("你没有该权限，请联系商家开通!");
          return;
        }
        PageJumpUtil.getInstance().jumpToMerchantCommentManage(mContext, shopId);
        break;
      case R.id.tvProductManager:
        if (!isEnableMenus.get(3)) {
          showToastE("你没有该权限，请联系商家开通!");
          return;
        }
        PageJumpUtil.getInstance().jumpToPackageVoucherList(mContext, shopId);
        break;
      case R.id.tvCashVoucherManager:
        if (!isEnableMenus.get(4)) {
          showToastE("你没有该权限，请联系商家开通!");
          return;
        }
        PageJumpUtil.getInstance().jumpToCashVoucherList(mContext, shopId);
        break;
      case R.id.tvShopDetail:
        if (!isEnableMenus.get(5)) {
          showToastE("你没有该权限，请联系商家开通!");
          return;
        }
        PageJumpUtil.getInstance().jumpToMerchantEnterApply(mContext, shopId);
        break;
      // Adding a shop and recharging are not checked against the flags; for managers their views
      // are hidden instead.
      case R.id.tvAddMoreMerchant:
        PageJumpUtil.getInstance().jumpToMerchantEnterApply(mContext);
        break;
      case R.id.tvRecharge:
        PageJumpUtil.getInstance().jumpToShopWalletRecharge(mContext, shopId, 106);
        break;
      case R.id.tvService:
        if (currentMerchantDetail == null) {
          showToast("店铺信息获取中...");
          return;
        }
        PageJumpUtil.getInstance().jumpToServiceCenter(mContext, shopId, 106);
        break;
      case R.id.tvVideoDetail:
        if (!isEnableMenus.get(6)) {
          showToastE("你没有该权限，请联系商家开通!");
          return;
        }
        PageJumpUtil.getInstance().jumpToUploadMerchantVideo(mContext, shopId);
        break;
      case R.id.tvMerchantTopBalanceDetail:
      case R.id.tvAccountBalanceDetail:
        PageJumpUtil.getInstance().jumpToShopCapitalRecode(mContext, shopId);
        break;
      case R.id.tvShopOwnerManager:
        // Managers are refused here; every other role may manage shop managers.
        if (isThisShopManager()) {
          showToastE("只有商家才有权限添加店长!");
          return;
        }
        PageJumpUtil.getInstance().jumpToShopOwnerManager(mContext, shopId);
        break;
      default:
        break;
    }
  }

  /**
   * Fetches the latest notice for shopId and shows its title and count. Counts above 99 are shown
   * as 99+ (for example, 120 becomes 99+), and a count of 0 hides the badge.
   */
  private void getNewNotice() {

    RequestParams requestParams = new RequestParams();
    requestParams.put("seller_id", shopId);
    SpiderAsyncHttpClient.post("/e1/E1C/getNewNotice", requestParams, new TextHttpResponseHandler() {
      @Override
      public void onFailure(int i, Header[] headers, String string, Throwable throwable) {
        throwable.printStackTrace();
      }

      @Override
      public void onFinish() {
        super.onFinish();
      }

      @Override
      public void onSuccess(int i, Header[] headers, String string) {
        Response response = new Response(string);
        // Only a response flagged ok that yields a non-null NewNotice updates the views; failures
        // are only printed.
        if (response.okData()) {
          //设置通知数量
          NewNotice info = response.getResponseObject(NewNotice.class);
          if (info == null) {
            return;
          }
          tvMsg.setText(info.getTitle());
          tvMsgNumber.setText(info.getNum() > 99 ? "99+" : String.valueOf(info.getNum()));
          tvMsgNumber.setVisibility(info.getNum() > 0 ? View.VISIBLE : View.GONE);
        }
      }
    });
  }

  private void getOrderList() {
    // With num at 0, the badge text becomes 0 and the badge is hidden.
    int num = 0;
    tvOrderNumber.setText("" + num);
    tvOrderNumber.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // IntentIntegrator.REQUEST_CODE is the request code of the scan, so this branch handles scan
    // results whatever resultCode is.
    if (requestCode == IntentIntegrator.REQUEST_CODE) {
      //获取解析结果
      IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
      if (result != null) {
        if (result.getContents() == null) {
          showToast("未获取到任何内容");
        } else {
          String contents = result.getContents();
          twoCodeHandler.handler(contents);
        }
      }
    } else {
      // Other request codes are handled only on RESULT_OK. Codes 100, 106 and 107 re-render the
      // stored shop, which also re-queries its balance, without fetching the shop list again.
      if (resultCode == Activity.RESULT_OK) {
        switch (requestCode) {
          case 106:
          case 107:
          case 100:
            initCurrentMerchant();
            break;
          case 102:
            if (data != null) {
              // The selector returns the chosen shop as a serialized MerchantDetailBean under
              // flag_merchant_bean; without data, the current shop is kept.
              currentMerchantDetail = (MerchantDetailBean) data.getSerializableExtra("flag_merchant_bean");
              initCurrentMerchant();
            }
            break;
        }
      }
    }
  }

}
