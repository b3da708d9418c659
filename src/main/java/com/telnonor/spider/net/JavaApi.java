/*
 * Holds the endpoint paths for the shop-owner, bank-account and cash-out withdrawal services,
 * along with the version segment and log tag that the HTTP client puts in front of them. Paths
 * with a placeholder such as :ownerId or :accountId must go through replacePathParams before use.
 * JavaHttpClient then joins the server base, the version and the path into the final address.
 */
package com.telnonor.spider.net;

public class JavaApi {
    public static final String LOG_TAG = "JavaHttp";

    public static String HOST_PRO="http://webapi.example:7051";
    public static String HOST_DEV="http://192.168.31.254:7051";

    public static String VERSION_V1="v1";


    public static String SHOP_OWNER_PROMISE="/user/shopOwner/promise";//门店经营者注册
    public static String SHOP_OWNER_LIST="/user/shopOwner/info";//门店经营者列表
    public static String SHOP_OWNER_ADD="/user/shopOwner/add";//门店经营者添加
    public static String SHOP_OWNER_EDIT="/user/shopOwner/modify/submit";//门店经营者修改
    public static String SHOP_OWNER_DETAIL="/user/shopOwner/modify/get/:ownerId";//门店经营者详情
    public static String SHOP_OWNER_DEL="/user/shopOwner/delete/:ownerId";//门店经营者删除

    public static String BANK_LIST="/user/shopBankAccount/bankInfo";//银行卡列表
    public static String BANK_CARD_LIST="/user/shopBankAccount/info";//收款账户列表
    public static String BANK_CARD_ADD="/user/shopBankAccount/add";//添加收款账户
    public static String BANK_CARD_DEL="/user/shopBankAccount/delete/:accountId";//删除收款账户
    public static String BANK_CARD_DEF="/user/shopBankAccount/setDefault/:accountId";//设置默认收款账户

    public static String WITHDRAW_PWD_IS_SET="/user/shopCashOutPwd/isSetPwd";//是否设置提现密码
    public static String WITHDRAW_PWD_MODIFY="/user/shopCashOutPwd/modify";//设置/修改提现密码
    public static String WITHDRAW_PWD_CODE_CHECK="/user/shopCashOutPwd/phoneCheck";//修改提现密码验证码
    public static String WITHDRAW_PWD_CHECK="/user/shopCashOutPwd/pwdCheck";//校验提现密码是否正确
    public static String WITHDRAW_APPLY="/user/shopCashOut/apply";//提现申请

    /**
     * 替换路径参数（repC 按正则匹配），如 :ownerId
     */
    public static String replacePathParams(String path,String repC,String repS){
        // repC is a regular expression and repS is a replacement string, so $ and backslash in
        // repS are special; for example, SHOP_OWNER_DEL with ":ownerId" and "42" gives
        // "/user/shopOwner/delete/42".
        return path.replaceAll(repC,repS);
    }

}
