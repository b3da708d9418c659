/*
 * Keeps the app's screen navigation in one place. Each method builds an explicit Intent, adds the
 * named extras and starts the target screen. Methods whose target returns a result take an
 * Activity and a request code and call startActivityForResult, while most of the others accept any
 * Context. Several extra keys are shared by many targets (goodsId, type, htype, flag_my_voucher,
 * category_type_flag), so renaming a key means changing it here and in the receiving screen
 * together. Both purchase methods refuse a purchase from oneself by comparing the seller id with
 * ResearchCommon.getUserId.
 */
package com.telnonor.spider.channel_l_sbd.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.MerchantListCommonActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopHomeRecommend;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.MerchantDetailPreview;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.ProductCashCouponDetail;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.ProductCashCouponTradeDetail;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.ProductGoodsDetail;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.ProductGoodsTradeDetail;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.BusinessManagementListActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.MerchantEnterApplyActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.PayOrderInfo;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.PyaStatusActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.PyaStatusSuccessActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.order.CreateOrderByGoldActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.order.CreateOrderByMoneyActivity;
import com.telnonor.spider.channel_l_sbd.sbd_03_order.ConsumptionOrdersActivity;
import com.telnonor.spider.channel_l_sbd.sbd_03_order.OrderDetailVoucherActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.aftersale.ApplyRefundActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.aftersale.OrderEvaluateActivity;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.MyVoucherBean;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.SaleVoucherActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.ShowImagesActivity;
import com.telnonor.spider.global.ResearchCommon;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

/**
 * 统一页面跳转
 */
public class PageJumpUtil {
    /**
     * 查看已选图片
     */
    public void jumpLookImages(Context context, int firstIndex, ArrayList<String> imageUrls) {
        Intent intent = new Intent(context, ShowImagesActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the application
        // context, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The list is passed as a Serializable extra under imageUrls, and position holds the index
        // of the image shown first.
        intent.putExtra("imageUrls", imageUrls);
        intent.putExtra("position", firstIndex);
        context.startActivity(intent);
    }

    /**
     * 拨打电话
     */
    public void callPhone(Context context, String mobile) {
        // A null or empty number shows a toast and does not open the dialer.
        if (TextUtils.isEmpty(mobile)) {
            Toasty.info(context, "未获取到商家联系方式", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. If no app can handle it, the exception is only logged.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("tel:" + mobile));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到外部浏览器
     */
    public void jumpToOutUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            Toasty.info(context, "未获取到网址地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // An implicit ACTION_VIEW intent, so the system chooses which app opens the url.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 商家_商品销售明_卡券详情
     */
    public void jumpToOrderDetailVoucher(Context context, MyVoucherBean bean) {
        Intent intent = new Intent(context, OrderDetailVoucherActivity.class);
        intent.putExtra("flag_my_voucher", bean);
        context.startActivity(intent);
    }

    /**
     * 跳转支付状态页面
     */
    public void jumpToMerchantPyaStatus(Context context, String skip, PayOrderInfo payOrderInfo) {
        Intent intent = new Intent(context, PyaStatusActivity.class);
        intent.putExtra("STATUS", skip);
        intent.putExtra("flag_pay_order_info", payOrderInfo);
        context.startActivity(intent);
    }

    /**
     * 商家付款成功
     */
    public void jumpToMerchantPyaSuccess(BaseActivity activity, PayOrderInfo payOrderInfo, int requestCode) {
        Intent intent = new Intent(activity, PyaStatusSuccessActivity.class);
        intent.putExtra("flag_pay_order_info", payOrderInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到帮助中心
     */
    public void jumpToHelpCenter(Context mContext) {
        // Passes no extras, so the help screen uses its default title and url.
        mContext.startActivity(new Intent(mContext, HelpCenterWebViewActivity.class));
    }

    /**
     * 跳转到Url网页
     *
     * @param title 页面title
     * @param url   跳转地址
     */
    public void jumpToWebPage(Context mContext, String title, String url) {
        // Goes through HelpCenterWebViewActivity.getIntent, so an empty title or url also gets
        // that screen's defaults.
        mContext.startActivity(HelpCenterWebViewActivity.getIntent(mContext, title, url));
    }

    /**
     * 去列表商家
     */
    public void jumpToMerchantList(Context context, BDLocation bdLocation, String brand, int categoryType) {
        Intent intent = new Intent(context, MerchantListCommonActivity.class);
        intent.putExtra("category_type_flag", categoryType);
        intent.putExtra("bdLocation", bdLocation);
        intent.putExtra("brand", brand);
        context.startActivity(intent);
    }

    /**
     * 商家入驻
     */
    public void jumpToMerchantJoin(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MerchantEnterApplyActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 商家管理
     */
    public void jumpToMerchantManagement(Activity activity, int categoryType) {
        Intent intent = new Intent(activity, BusinessManagementListActivity.class);
        intent.putExtra("category_type_flag", categoryType);
        activity.startActivity(intent);
    }

    /**
     * 跳转商品详情页
     */
    public void jumpToProductDetail(Context context, ShopHomeRecommend shopHomeRecommend) {
        // Maps the recommendation's type to the string the other overload expects: goods becomes
        // 1, and anything else becomes 2. A null recommendation or a null type throws here.
        if (shopHomeRecommend.getType().equals("goods")) {
            jumpToProductDetail(context, shopHomeRecommend.getHtype(), "1", shopHomeRecommend.getId());
        } else {
            jumpToProductDetail(context, shopHomeRecommend.getHtype(), "2", shopHomeRecommend.getId());
        }
    }

    /**
     * 跳转商品详情页
     */
    public void jumpToProductDetail(Context context, String htype, String type, String goodsId) {
        Intent intent;
        // Only type 1 opens the goods detail, while empty, null or any other type opens the coupon
        // detail. For example, type 2 with id 7 starts ProductCashCouponDetail with goodsId 7 and
        // type 2.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            intent = new Intent(context, ProductGoodsDetail.class);
        } else {
            intent = new Intent(context, ProductCashCouponDetail.class);
        }
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("type", type);
        intent.putExtra("htype", htype);
        context.startActivity(intent);
    }


    /**
     * 跳转卡券使用详情
     */
    public void jumpToProductDetailTrade(Context context, ShopHomeRecommend shopHomeRecommend) {
        // Does nothing when the recommendation or its voucher bean is missing.
        if (shopHomeRecommend != null && shopHomeRecommend.getMyVoucherBean() != null) {
            jumpToProductDetailTrade(context, shopHomeRecommend.getMyVoucherBean());
        }
    }

    /**
     * 跳转卡券使用详情
     */
    public void jumpToProductDetailTrade(Context context, MyVoucherBean myVoucherBean) {
        Intent intent;
        // An int type of 1 opens the goods trade detail, and anything else opens the coupon trade
        // detail. Here type is put as an int, while jumpToProductDetail puts a String under the
        // same key.
        if (myVoucherBean.getType() == 1) {
            intent = new Intent(context, ProductGoodsTradeDetail.class);
        } else {
            intent = new Intent(context, ProductCashCouponTradeDetail.class);
        }
        intent.putExtra("goodsId", myVoucherBean.getVoucher_id());
        intent.putExtra("type", myVoucherBean.getType());
        intent.putExtra("htype", myVoucherBean.getHtype());
        // The whole bean is also passed, in addition to the id, type and htype taken from it.
        intent.putExtra("flag_my_voucher", myVoucherBean);
        context.startActivity(intent);
    }

    /**
     * 跳转商家详情页
     */
    public void jumpToMerchantDetail(Context context, String uid, int categoryType) {
        Intent intent = new Intent(context, MerchantDetailPreview.class);
        intent.putExtra("SellerUId", uid);
        intent.putExtra("category_type_flag", categoryType);
        context.startActivity(intent);
    }

    /**
     * 售后--商家销售订单--售卡券
     */
    public void jumpToSaleVoucher(Context context, MyVoucherBean bean) {
        Intent intent = new Intent(context, SaleVoucherActivity.class);
        intent.putExtra("flag_my_voucher", bean);
        context.startActivity(intent);
    }

    /**
     * 售后--商家销售订单--申请退款
     */
    public void jumpToApplyRefundVoucher(BaseActivity activity, MyVoucherBean bean, int requestCode) {
        Intent intent = new Intent(activity, ApplyRefundActivity.class);
        intent.putExtra("flag_my_voucher", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 售后--我的订单--订单评价
     */
    public void jumpToApplyOrderEvaluate(BaseActivity activity, MyVoucherBean bean, int requestCode) {
        Intent intent = new Intent(activity, OrderEvaluateActivity.class);
        intent.putExtra("flag_my_voucher", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 消费订单列表（订单状态：0=全部）
     */
    public void jumpToConsumptionOrders(Context context, int flagOrderStatus) {
        Intent intent = new Intent(context, ConsumptionOrdersActivity.class);
        intent.putExtra("flag_order_status", flagOrderStatus);
        context.startActivity(intent);
    }

    /**
     * 消费订单列表，显示全部订单
     */
    public void jumpToConsumptionOrders(Context context) {
        // Status 0 means all orders.
        jumpToConsumptionOrders(context, 0);
    }


    /**
     * 用金购买页面
     */
    public void jumpToCreateOrderByGold(Context context, String uid, String goodsId, String type, String htype) {
        // Compares the seller uid with the logged-in user's id. Equal ids show a toast and stop. A
        // null uid throws at this call.
        String myUid = ResearchCommon.getUserId(context);
        if (uid.equals(myUid)) {
            Toasty.info(context, "商家不能购买自己的商品", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, CreateOrderByGoldActivity.class);
        // A type of 1 sets category_type_flag to 1, and anything else, including null, sets it to
        // 2.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            intent.putExtra("category_type_flag", 1);
        } else {
            intent.putExtra("category_type_flag", 2);
        }

        int flag_product;
        // htype may be a word or a digit. goods or 1 gives product flag 1, voucher or 2 gives 2,
        // and anything else, including empty, gives 1. For example, htype voucher sends
        // product_type_flag 2.
        if (!TextUtils.isEmpty(htype) && htype.equals("goods")) {
            flag_product = 1;
        } else if (!TextUtils.isEmpty(htype) && htype.equals("voucher")) {
            flag_product = 2;
        } else if (!TextUtils.isEmpty(htype) && htype.equals("1")) {
            flag_product = 1;
        } else if (!TextUtils.isEmpty(htype) && htype.equals("2")) {
            flag_product = 2;
        } else {
            //默认是商品
            flag_product = 1;
        }
        intent.putExtra("product_type_flag", flag_product);// 1.商品，2.卡券
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("sellerUid", uid);
        context.startActivity(intent);
    }

    /**
     * 用分购买页面
     */
    public void jumpToCreateOrderByMoney(Context context, MyVoucherBean myVoucherBean) {
        String myUid = ResearchCommon.getUserId(context);
        // The same check against buying from oneself, using the voucher's business id as the
        // seller.
        if (myVoucherBean.getBusiness_id().equals(myUid)) {
            Toasty.info(context, "商家不能购买自己的商品", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(context, CreateOrderByMoneyActivity.class);
        int category_product;
        // Here category_type_flag comes from htype: 1 stays 1, and anything else becomes 2. In
        // jumpToCreateOrderByGold the category comes from type instead.
        if (myVoucherBean.getHtype() == 1) {
            category_product = 1;
        } else {
            category_product = 2;
        }
        intent.putExtra("flag_my_voucher", myVoucherBean);
        intent.putExtra("category_type_flag", category_product);
        // product_type_flag is the bean's type converted to a String, whereas
        // jumpToCreateOrderByGold puts an int under the same key.
        intent.putExtra("product_type_flag", myVoucherBean.getType() + "");
        context.startActivity(intent);
    }


}
