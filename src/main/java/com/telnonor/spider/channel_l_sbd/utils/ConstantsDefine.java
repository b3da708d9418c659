/*
 * Constants shared across the module: intent-extra keys, product and voucher category codes,
 * activity request codes, the page size, and relative endpoint paths. The food (/e1) and
 * recreation (/f1) endpoints come in matching pairs, so callers pick one of two constants by
 * category. Shared (/communal, /Communal) paths serve both categories. The only mutable member is
 * a static location that any code can read or overwrite.
 */
package com.telnonor.spider.channel_l_sbd.utils;

import com.baidu.location.BDLocation;

public class ConstantsDefine {

    /**
     * Mutable and shared by every reader; Java leaves it null until some code assigns it, so
     * readers must handle null.
     */
    public static BDLocation bdLocation;

    /**
     * Intent or bundle key whose value is one of the PRODUCT_TYPE_* codes below.
     */
    public static final String PRODUCT_TYPE_FLAG = "product_type_flag";
    /**
     * Package product type; it must stay distinct from PRODUCT_TYPE_VOUCHER, since receivers tell
     * the two apart by value.
     */
    public static final int PRODUCT_TYPE_PACKAGES = 1; //套餐
    public static final int PRODUCT_TYPE_VOUCHER = 2; //代金券

    /**
     * Key under which a voucher object is passed between screens.
     */
    public static final String FLAG_MY_VOUCHER_BEAN = "flag_my_voucher";

    // fragment--订单状态标志
    public static final String FLAG_ORDER_STATUS = "flag_order_status";

    //在代金券全部分类,不是全部可用代金券，默认放在未使用
    public static final int CATEGORY_TYPE_ALL = 0; // 全部代金券不可用（已使用、已过期、已退款、不显示未使用）
    /**
     * Food and recreation use 1 and 2, matching the /e1 and /f1 endpoint families below.
     */
    public static final int CATEGORY_TYPE_FOOD = 1; // 餐饮
    public static final int CATEGORY_TYPE_RECREATION = 2; // 休闲娱乐
    /**
     * Set to 10 and 11, outside the 0–2 range, so "all" groupings on the my-vouchers screen never
     * collide with a single category code.
     */
    public static final int CATEGORY_TYPE_ALL_PACKAGES = 10; // 我的代金券全部套餐代金券
    public static final int CATEGORY_TYPE_ALL_VOUCHER = 11; // 我的代金券全部代金券

    /**
     * Key whose value is one of the CATEGORY_TYPE_* codes above.
     */
    public static final String CATEGORY_TYPE_FLAG = "category_type_flag"; // 首页推荐type

    /**
     * Request codes are all distinct, so an onActivityResult handler can tell which launched
     * screen is returning; a new code must not reuse 100, 102, 106 or 107.
     */
    public static final int REQUEST_CODE_REGISTER = 100; // 登录页 注册请求码
    public static final int REQUEST_CODE_SELECT_SHOP = 102; // 选择店铺 请求码
    public static final int REQUEST_CODE_RECHARGE = 106; // 我的充值 充值请求码
    public static final int REQUEST_CODE_SCANNER_SUCCESS = 107; // 扫码成功 请求码

    /**
     * 分页默认 每页item个数
     */
    public static final int PAGE_SIZE = 10;

    //餐饮休闲娱乐接口

    /**
     * 获取搜索框顶部热门搜索 列表
     */
    public static final String REQUEST_URL_GET_TOP_SEARCH = "/e1/E1D/topSearch";
    /**
     * 获取默认联系方式
     */
    public static final String REQUEST_URL_GET_DEFAULT_CONTACT_FOOD = "/e1/E1D/getDefaultContact";
    /**
     * 获取默认联系方式
     */
    public static final String REQUEST_URL_GET_DEFAULT_CONTACT_RECREATION = "/f1/f1D/getDefaultContact";
    /**
     * 获取筛选条件
     */
    public static final String REQUEST_URL_GET_TYPE_FILLTER_FOOD = "/e1/e1C/getType";
    /**
     * 获取筛选条件
     */
    public static final String REQUEST_URL_GET_TYPE_FILLTER__RECREATION = "/f1/f1C/getType";
    /**
     * 获取筛选条件(全部)
     */
    public static final String REQUEST_URL_GET_TYPE_FILTER_ALL = "/communal/Communal/getType";

    /**
     * 获取套餐代金券详情相关商品列表(全部接口)
     */
    public static final String REQUEST_URL_GET_RECOMMEND_FOOD = "/e1/E1D/foodRecommend";
    /**
     * 获取套餐代金券详情相关商品列表(全部接口)
     */
    public static final String REQUEST_URL_GET_RECOMMEND_RECREATION = "/f1/f1D/foodRecommend";
    /**
     * 获取套餐商品详情
     */
    public static final String REQUEST_URL_GET_GOODS_DETAIL_FOOD = "/e1/E1D/getGoodsDetail";
    /**
     * 获取休闲套餐商品详情
     */
    public static final String REQUEST_URL_GET_GOODS_DETAIL_RECREATION = "/f1/f1D/getGoodsDetail";

    /**
     * 获取代金券详情
     */
    public static final String REQUEST_URL_GET_VOUCHER_DETAIL_FOOD = "/e1/E1D/getVoucherDetail";
    /**
     * 获取休闲代金券详情
     */
    public static final String REQUEST_URL_GET_VOUCHER_DETAIL_RECREATION = "/f1/f1D/getVoucherDetail";


    /**
     * 获取套餐代金券商店评论列表
     */
    public static final String REQUEST_URL_GET_SELLER_COMMENT_FOOD = "/e1/E1D/commentList";
    /**
     * 获取休闲套餐代金券商店评论列表
     */
    public static final String REQUEST_URL_GET_SELLER_COMMENT_RECREATION = "/f1/f1D/commentList";

    /**
     * 获取套餐代金券商店评论标签--餐饮
     */
    public static final String REQUEST_URL_GET_SELLER_COMMENT_TAGS_FOOD = "/e1/E1D/commentTagsList";
    /**
     * 获取套餐代金券商店评论标签--休闲
     */
    public static final String REQUEST_URL_GET_SELLER_COMMENT_TAGS_RECREATION = "/f1/f1D/commentTagsList";
    /**
     * 获取套餐代金券商店评论--筛选--餐饮
     */
    public static final String REQUEST_URL_GET_SELLER_COMMENT_ARRANGE_FOOD = "/e1/E1D/sellerCommentArrange";
    /**
     * 获取套餐代金券商店评论--筛选--休闲
     */
    public static final String REQUEST_URL_GET_SELLER_COMMENT_ARRANGE_RECREATION = "/f1/f1D/sellerCommentArrange";

    /**
     * 餐饮休闲商家商店订单支付获取订单id
     * orderPay
     */
    public static final String REQUEST_URL_ORDER_PAY_FOOD = "/e1/E1D/orderPay";
    /**
     * 餐饮休闲商家商店订单支付获取订单id
     * orderPay
     */
    public static final String REQUEST_URL_ORDER_PAY_RECREATION = "/f1/f1D/orderPay";

    /**
     * 获取商品评论列表
     */
    public static final String REQUEST_URL_GET_GOODS_COMMENT_FOOD = "/e1/E1D/goodsCommentList";
    /**
     * 获取休闲商品评论列表
     */
    public static final String REQUEST_URL_GET_GOODS_COMMENT_RECREATION = "/f1/f1D/goodsCommentList";


    /**
     * 获取商品商家信息
     * 餐饮 /e1/E1D/sellerDetail
     */
    public static final String REQUEST_URL_GET_SELLER_DETAIL_FOOD = "/e1/E1D/sellerDetail";
    /**
     * 获取休闲商品商家信息
     */
    public static final String REQUEST_URL_GET_SELLER_DETAIL_RECREATION = "/f1/f1D/sellerDetail";


    /**
     * 获取收藏列表
     * 收藏列表-套餐、代金券共用一个接口
     */
    public static final String REQUEST_URL_GET_FAVORITE_LIST = "/communal/Communal/getFavoriteList2";

    /**
     * 获取收藏情况
     */
    public static final String REQUEST_URL_GET_FAVORITE = "/communal/Communal/getFavorite";

    /**
     * Shared communal endpoint, like the favourites paths above; it has no food or recreation
     * variant.
     */
    public static final String REQUEST_URL_GET_CURRENCY = "/communal/Communal/getCurrency";

    /**
     * 用户代金券列表
     */
    public static final String URL_TRADE_VOUCHER_LIST = "/Communal/Order/getUserVoucherList";
    /**
     * 充值记录
     */
    public static final String REQUEST_URL_GET_MONEY = "/communal/Communal/getMoney";
    /**
     * 积分记录
     */
    public static final String REQUEST_URL_GET_MY_SCORE_LIST = "/Communal/Game/getScoreLog";
    /**
     * 经验记录
     */
    public static final String REQUEST_URL_GET_MY_EXP_LIST = "/Communal/Game/getExpeLog";
    /**
     * 代金券
     */
    public static final String REQUEST_URL_GET_DJ_COUPON_LIST = "/communal/Communal/djCouponList";
    /**
     * 通券
     */
    public static final String REQUEST_URL_GET_TC_COUPON_LIST = "/communal/Communal/tcCouponList";

    /**
     * 获取绑定银行卡列表
     */
    public static final String REQUEST_URL_GET_BANK_CARD_LIST = "/communal/Communal/getCardList";
}
