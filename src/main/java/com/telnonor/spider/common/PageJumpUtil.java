/*
 * Gathers the app's screen navigation in one place. Most methods build an explicit Intent for a
 * target activity, attach ids as string-keyed extras such as SHOP_ID, VOUCHER_ID and
 * CONSUME_ORDER_ID, and start it; the extra keys must match what the caller and the target agree
 * on. Methods that take a BaseActivity and a request code start the target for a result, so the
 * answer comes back to that activity's onActivityResult under the same code. Dialing and external
 * links use implicit intents and first check for empty input with a toast. Image preview hands a
 * list to PictureSelector, and voucher exchange shows a confirmation dialog before navigating. The
 * only state is the lazily created shared instance.
 */
package com.telnonor.spider.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.frame.base.BaseActivity;
import com.frame.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galvalia.chat.tools.GlideEngine;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.MerchantMapListActivity;
import com.telnonor.spider.main.home.detail.MerchantDetailActivity;
import com.telnonor.spider.main.home.detail.ProductDetailActivity;
import com.telnonor.spider.main.home.detail.ProductTradeDetailActivity;
import com.telnonor.spider.main.home.manage.WalletRechargeActivity;
import com.telnonor.spider.main.home.manage.comment.CommentManageActivity;
import com.telnonor.spider.main.home.manage.function.MerchantEnterApplyActivity;
import com.telnonor.spider.main.home.manage.function.ShopCapitalRecodeActivity;
import com.telnonor.spider.main.home.manage.function.UploadMerchantVideoActivity;
import com.telnonor.spider.main.home.manage.function.VoucherCashAddActivity;
import com.telnonor.spider.main.home.manage.function.VoucherListActivity;
import com.telnonor.spider.main.home.manage.function.VoucherPackageAddActivity;
import com.telnonor.spider.main.home.manage.order.MerchantOrderManageActivity;
import com.telnonor.spider.main.home.manage.owner.ShopOwnerManageActivity;
import com.telnonor.spider.main.home.manage.service.ServiceCenterActivity;
import com.telnonor.spider.main.home.manage.service.ShopBalanceRefundActivity;
import com.telnonor.spider.main.home.order.SendCommentActivity;
import com.telnonor.spider.main.mine.about.HelpCenterWebViewActivity;
import com.telnonor.spider.main.mine.order.OrderDetailVoucherActivity;
import com.telnonor.spider.main.mine.order.OrderPayActivity;
import com.telnonor.spider.main.voucher.ExchangeVoucherSuccessActivity;
import com.telnonor.spider.main.voucher.SureVoucherExchangeFragmentDialog;
import com.telnonor.spider.main.voucher.VoucherExchangeListActivity;
import com.telnonor.spider.main.voucher.VoucherSaleActivity;
import com.telnonor.spider.main.voucher.VoucherTradeListActivity;
import com.telnonor.spider.main.voucher.bean.UserVoucherListVO;

import java.util.ArrayList;
import java.util.List;

public class PageJumpUtil {

    /**
     * Shared instance created by getInstance on first use; the class has no other fields, so the
     * object carries no state between calls.
     */
    private static PageJumpUtil pageJumpUtil;

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static PageJumpUtil getInstance() {
        if (pageJumpUtil == null) {
            pageJumpUtil = new PageJumpUtil();
        }
        return pageJumpUtil;
    }

    /**
     * 一键拨打电话
     */
    public void callPhone(Context context, String phone) {
        // Null and empty numbers both stop here with a toast, so no dialer opens for a missing
        // contact.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("未获取到商家联系方式");
            return;
        }
        try {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user, so no call permission is involved.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // NEW_TASK lets this start from a Context that is not an Activity, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // For phone "12345" the data URI is tel:12345.
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure to start the dialer, such as no app handling ACTION_DIAL, is only logged
            // and the user sees nothing.
            e.printStackTrace();
        }
    }

    /*
     *
     * 跳转外链地址
     *
     */
    public void jumpToOutUrl(Context context, String url) {
        // Null and empty URLs both end here with a toast.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("未获取到网址地址");
            return;
        }
        Intent intent = new Intent();
        // This is an implicit VIEW intent, so the system picks an app registered for the URL's
        // scheme. Unlike callPhone, there is no try/catch and no NEW_TASK flag, so an unresolved
        // intent or a non-Activity context raises its exception to the caller.
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        context.startActivity(intent);

    }

    public void jumpLookImages(Context context, int position, ArrayList<String> imgList) {
        // PictureSelector is created from a BaseActivity. With any other context, or null, the
        // call does nothing and shows nothing.
        if (context != null && context instanceof BaseActivity) {
            List<LocalMedia> selectList = new ArrayList<>();
            // A null list gives an empty preview list rather than an exception.
            if (imgList != null) {
                for (int i = 0; i < imgList.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    // Each entry goes through ComViewFill's getRelativeNetUrl before it becomes a
                    // LocalMedia path. Order is kept, so position picks the same image in imgList
                    // and selectList; for example, position 2 opens the third URL.
                    localMedia.setPath(ComViewFill.getInstance().getRelativeNetUrl(imgList.get(i)));
                    selectList.add(localMedia);
                }
            }
            // 外部预览图片
            PictureSelector.create((BaseActivity) context)
                    .themeStyle(R.style.picture_default_style)
                    .isNotPreviewDownload(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, selectList);
        }
    }

    /**
     * 申请成为商家
     */
    public void jumpToMerchantEnterApply(Context context) {
        // This overload adds no SHOP_ID extra, unlike the one below, so the target finds that
        // extra absent.
        Intent intent = new Intent(context, MerchantEnterApplyActivity.class);
        context.startActivity(intent);
    }

    /**
     * 商家入驻申请
     */
    public void jumpToMerchantEnterApply(Context context, String shopId) {
        Intent intent = new Intent(context, MerchantEnterApplyActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        context.startActivity(intent);
    }

    /**
     * 店主管理
     */
    public void jumpToShopOwnerManager(Context context, String shopId) {
        Intent intent = new Intent(context, ShopOwnerManageActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        context.startActivity(intent);
    }

    /**
     * 商家视频管理
     */
    public void jumpToUploadMerchantVideo(Context context, String shopId) {
        Intent intent = new Intent(context, UploadMerchantVideoActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        context.startActivity(intent);
    }

    /**
     * 套餐优惠券列表
     */
    public void jumpToPackageVoucherList(Context context, String shopId) {
        Intent intent = new Intent(context, VoucherListActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        // Package-voucher methods pass VOUCHER_TYPE 1 and cash-voucher methods pass 2. The list,
        // add and update methods all keep this pairing, so change them together.
        intent.putExtra("VOUCHER_TYPE", 1);
        context.startActivity(intent);
    }

    /**
     * 代金券列表
     */
    public void jumpToCashVoucherList(Context context, String shopId) {
        Intent intent = new Intent(context, VoucherListActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra("VOUCHER_TYPE", 2);
        context.startActivity(intent);
    }

    /**
     * 添加电子券 - 套餐券
     */
    public void jumpToPackageVoucherAdd(Context context, String shopId) {
        // Each voucher type has its own add screen, while both types share VoucherListActivity;
        // here the activity class and the type extra both pick the kind.
        Intent intent = new Intent(context, VoucherPackageAddActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra("VOUCHER_TYPE", 1);
        context.startActivity(intent);
    }

    /**
     * 添加电子券 - 代金券
     */
    public void jumpToCashVoucherAdd(Context context, String shopId) {
        Intent intent = new Intent(context, VoucherCashAddActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra("VOUCHER_TYPE", 2);
        context.startActivity(intent);
    }

    /**
     * 修改电子券 - 套餐券
     */
    public void jumpToPackageVoucherUpdate(Context context, String shopId, String voucherId) {
        // Update reuses the add screen. The added VOUCHER_ID extra is the only difference from the
        // create intent.
        Intent intent = new Intent(context, VoucherPackageAddActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra("VOUCHER_ID", voucherId);
        intent.putExtra("VOUCHER_TYPE", 1);
        context.startActivity(intent);
    }

    /**
     * 修改电子券 - 代金券
     */
    public void jumpToCashVoucherUpdate(Context context, String shopId, String voucherId) {
        Intent intent = new Intent(context, VoucherCashAddActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra("VOUCHER_ID", voucherId);
        intent.putExtra("VOUCHER_TYPE", 2);
        context.startActivity(intent);
    }

    /**
     * 商家详情
     */
    public void jumpToMerchantDetail(Context context, String shopId) {
        Intent intent = new Intent(context, MerchantDetailActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        context.startActivity(intent);
    }

    /**
     * 资金明细
     */
    public void jumpToShopCapitalRecode(Context context, String shopId) {
        Intent intent = new Intent(context, ShopCapitalRecodeActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        context.startActivity(intent);
    }

    /**
     * 服务中心
     */
    public void jumpToServiceCenter(BaseActivity baseActivity, String shopId, int requestCode) {
        // Started for a result, so the answer arrives in baseActivity's onActivityResult with this
        // requestCode. This is why these methods need a BaseActivity rather than any Context.
        Intent intent = new Intent(baseActivity, ServiceCenterActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        baseActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 商家余额退款
     */
    public void jumpToShopBalanceRefund(BaseActivity baseActivity, String shopId, int requestCode) {
        Intent intent = new Intent(baseActivity, ShopBalanceRefundActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        baseActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 服务中心之订单管理
     */
    public void jumpToMerchantOrderManage(Context context, String shopId) {
        Intent intent = new Intent(context, MerchantOrderManageActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        context.startActivity(intent);
    }

    /**
     * 服务中心之评论管理
     */
    public void jumpToMerchantCommentManage(Context context, String shopId) {
        Intent intent = new Intent(context, CommentManageActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        context.startActivity(intent);
    }

    /**
     * 余额充值
     */
    public void jumpToShopWalletRecharge(BaseActivity baseActivity, String shopId, int requestCode) {
        Intent intent = new Intent(baseActivity, WalletRechargeActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        // Alongside SHOP_ID, the string "SHOP" is passed under the TYPE key.
        intent.putExtra("TYPE", "SHOP");
        baseActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 电子券详情
     */
    public void jumpToProductDetail(Context context, String voucherId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("VOUCHER_ID", voucherId);
        context.startActivity(intent);
    }

    /**
     * 交易详情
     */
    public void jumpToProductTradeDetail(Context context, String tradeVoucherId) {
        Intent intent = new Intent(context, ProductTradeDetailActivity.class);
        // Uses its own key TRADE_VOUCHER_ID rather than VOUCHER_ID.
        intent.putExtra("TRADE_VOUCHER_ID", tradeVoucherId);
        context.startActivity(intent);
    }

    /**
     * 出售券
     */
    public void jumpToVoucherSale(Context context, UserVoucherListVO userVoucherBean, String voucherId) {
        Intent intent = new Intent(context, VoucherSaleActivity.class);
        // This putExtra overload compiles only if UserVoucherListVO is Serializable or Parcelable.
        intent.putExtra("USER_VOUCHER_BEAN", userVoucherBean);
        intent.putExtra("VOUCHER_ID", voucherId);
        context.startActivity(intent);
    }

    /**
     * 订单详情 - 电子券
     */
    public void jumpToOrderDetailVoucher(Context context, String consumeOrderId) {
        Intent intent = new Intent(context, OrderDetailVoucherActivity.class);
        intent.putExtra("CONSUME_ORDER_ID", consumeOrderId);
        context.startActivity(intent);
    }

    /**
     * 发表评论
     */
    public void jumpToSendComment(BaseActivity baseActivity, String shopId, String consumeOrderId, String shopTypeKey, int requestCode) {
        Intent intent = new Intent(baseActivity, SendCommentActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra("CONSUME_ORDER_ID", consumeOrderId);
        // Besides the shop and order ids, the shop type key travels with the request, and the
        // result returns under requestCode.
        intent.putExtra("SHOP_TYPE_KEY", shopTypeKey);
        baseActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 地图展示
     */
    public void jumpToMerchantMapList(Context context, String shopTypeName, String shopTypeKey) {
        Intent intent = new Intent(context, MerchantMapListActivity.class);
        // The map list, the trade hall and the exchange hall all take the same pair of extras,
        // SHOP_TYPE_NAME and SHOP_TYPE_KEY.
        intent.putExtra("SHOP_TYPE_NAME", shopTypeName);
        intent.putExtra("SHOP_TYPE_KEY", shopTypeKey);
        context.startActivity(intent);
    }

    /**
     * 电子券交易大厅
     */
    public void jumpToVoucherTradeList(Context context, String shopTypeName, String shopTypeKey) {
        Intent intent = new Intent(context, VoucherTradeListActivity.class);
        intent.putExtra("SHOP_TYPE_NAME", shopTypeName);
        intent.putExtra("SHOP_TYPE_KEY", shopTypeKey);
        context.startActivity(intent);
    }

    /**
     * 电子券兑换大厅
     */
    public void jumpToVoucherExchangeList(Context context, String shopTypeName, String shopTypeKey) {
        Intent intent = new Intent(context, VoucherExchangeListActivity.class);
        intent.putExtra("SHOP_TYPE_NAME", shopTypeName);
        intent.putExtra("SHOP_TYPE_KEY", shopTypeKey);
        context.startActivity(intent);
    }

    /**
     * 在线支付
     */
    public void jumpToOrderPay(BaseActivity baseActivity, String consumeOrderId, int requestCode) {
        Intent intent = new Intent(baseActivity, OrderPayActivity.class);
        intent.putExtra("CONSUME_ORDER_ID", consumeOrderId);
        baseActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 确认兑换电子券弹窗，兑换后跳转兑换成功页
     */
    public void jumpToVoucherExchangeDialog(BaseActivity mContext, String code) {

        // The dialog is built from the exchange code. Navigation happens only inside its callback,
        // not when the dialog is shown.
        SureVoucherExchangeFragmentDialog fragment = SureVoucherExchangeFragmentDialog.getInstance(code);
        fragment.setExchangeCallBack(new SureVoucherExchangeFragmentDialog.ExchangeCallBack() {
            @Override
            public void callBack(int type) {
                // The type argument is ignored: any callback leads to the success page, opened
                // through BaseActivity's gotoActivity.
                mContext.gotoActivity(ExchangeVoucherSuccessActivity.class);
            }
        });
        // Shown through the activity's support FragmentManager under the tag
        // VoucherExchangeFragment.
        fragment.show(mContext.getSupportFragmentManager(), "VoucherExchangeFragment");
    }

    /**
     * 帮助中心
     */
    public void jumpToHelpCenter(Context context) {
        // Started with no extras, unlike jumpToWebPage below, which gets its intent with a title
        // and URL from HelpCenterWebViewActivity.getIntent.
        Intent intent = new Intent(context, HelpCenterWebViewActivity.class);
        context.startActivity(intent);
    }

    /**
     * 网页
     */
    public void jumpToWebPage(Context context, String title, String url) {
        context.startActivity(HelpCenterWebViewActivity.getIntent(context, title, url));
    }

}
