/*
 * Declares the merchant-side HTTP endpoints as a Retrofit service: shop listing and details,
 * account balance and trade history, comments and replies, orders and refunds, vouchers, recharge,
 * code scanning and shop manager accounts. Callers build an implementation with
 * AppStart.getRetrofit().create(MerchantManageApi.class) and pass the returned Call to
 * BaseModelImpl.createDataReturn, which hands the payload inside BaseData to an MvpListener. Every
 * method takes the API version first, and that string replaces the {version} segment at the start
 * of the relative path, so passing "v1" selects the v1 route for the call.
 */
package com.telnonor.spider.main.home.manage;

import com.alibaba.fastjson.JSONObject;
import com.frame.base.BaseData;
import com.frame.base.BaseListData;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;
import com.telnonor.spider.main.home.bean.PreOrderData;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.home.manage.bean.PayOrderInfo;
import com.telnonor.spider.main.home.manage.bean.Type;
import com.telnonor.spider.main.home.manage.bean.TypeCate;
import com.telnonor.spider.main.home.manage.comment.ShopCommentVo;
import com.telnonor.spider.main.home.manage.order.ShopOrderListVO;
import com.telnonor.spider.main.home.manage.owner.AuthorityEntity;
import com.telnonor.spider.main.home.manage.owner.ShopManagerVo;
import com.telnonor.spider.main.home.manage.service.CustomerServiceEntity;
import com.telnonor.spider.main.home.manage.service.RefundCauseEntity;
import com.telnonor.spider.main.mine.bank.BalanceAccount;
import com.telnonor.spider.main.mine.bean.WalletTradingRecode;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MerchantManageApi {


    /**
     * 商家店铺列表
     */
    @GET("{version}/merchant/shop/selectShop")
    Call<BaseData<BaseListData<List<MerchantDetailBean>>>> selectShop(@Path("version")String apiVersion);




    /**
     * 商家账号余额
     */
    @GET("{version}/merchant/shop/account/balance")
    Call<BaseData<BalanceAccount>> getAccountBalance(@Path("version")String apiVersion,
                                                     @Query("shopId") String shopId);


    /**
     * 商家账号交易明细
     */
    @GET("{version}/merchant/shop/account/details")
    Call<BaseData<BaseListData<List<WalletTradingRecode>>>> getAccountTradeList(@Path("version")String apiVersion,
                                                                                @QueryMap Map<String, Object> params);
    /**
     * 评论列表
     */
    @GET("{version}/merchant/comment/list")
    Call<BaseData<BaseListData<List<ShopCommentVo>>>> getCommentList(@Path("version")String apiVersion,
                                                                     @QueryMap Map<String, Object> params);


    /**
     * 商家点评回复
     */
    @POST("{version}/merchant/comment/reply")
    Call<BaseData<ResultData>> replyComment(@Path("version")String apiVersion,
                                            @QueryMap Map<String, Object> params);

    /**
     * 商家订单列表
     */
    @GET("{version}/merchant/shop/order/list")
    Call<BaseData<BaseListData<List<ShopOrderListVO>>>> getMerchantOrderList(@Path("version")String apiVersion,
                                                                             @QueryMap Map<String, Object> params);
    /**
     * 退款原因
     */
    @GET("{version}/merchant/shop/refundCause")
    Call<BaseData<BaseListData<List<RefundCauseEntity>>>> getRefundReasonList(@Path("version")String apiVersion);


    /**
     * 商家订单退款
     */
    @POST("{version}/merchant/shop/refund")
    Call<BaseData<ResultData>> refund(@Path("version")String apiVersion,
                                      @Body Map<String, Object> params);

    /**
     * 新增店铺
     */
    @POST("{version}/merchant/shop/insertShop")
    Call<BaseData<ResultData>> addNewShop(@Path("version") String apiVersion,
                                          @Body Map<String, Object> params);


    /**
     * 获取商家类型
     */
    @GET("{version}/merchant/shop/getShopType")
    Call<BaseData<BaseListData<List<Type>>>> getShopType(@Path("version")String apiVersion);


    /**
     * 获取店铺分类
     */
    @GET("{version}/merchant/shop/getShopClass")
    Call<BaseData<BaseListData<List<TypeCate>>>> getShopClass(@Path("version") String apiVersion,
                                                               @Query("shopTypeId") String shopTypeId);

    /**
     * 获取验证码
     */
    @POST("{version}/merchant/shop/getSmsCode")
    Call<BaseData<ResultData>> getSmsCode(@Path("version")String apiVersion,
                                          @Query("tel")String tel);


    /**
     * 新增优惠券
     */
    @POST("{version}/merchant/voucher/insert")
    Call<BaseData<ResultData>> addVoucher(@Path("version")String apiVersion,
                                          @Body Map<String, Object> params);

    /**
     * 修改优惠券
     */
    @POST("{version}/merchant/voucher/update")
    Call<BaseData<ResultData>> updateVoucher(@Path("version")String apiVersion,
                                             @Body Map<String, Object> params);

    /**
     * 删除优惠券
     */
    @POST("{version}/merchant/voucher/delete")
    Call<BaseData<ResultData>> deleteVoucher(@Path("version")String apiVersion,
                                             @Query("id") String id);

    /**
     * 切换优惠卷状态
     */
    @POST("{version}/merchant/voucher/switch")
    Call<BaseData<ResultData>> switchVoucher(@Path("version")String apiVersion,
                                             @Query("id") String id,
                                             @Query("status") int status);
    /**
     * 获取优惠卷列表
     */
    @GET("{version}/merchant/voucher/list")
    Call<BaseData<BaseListData<List<DetailVoucherBean>>>> getVoucherList(@Path("version")String apiVersion,
                                                                         @QueryMap Map<String, Object> params);

    /**
     * 获取优惠卷详情
     */
    @GET("{version}/merchant/voucher/detail")
    Call<BaseData<JSONObject>> getVoucherDetails(@Path("version")String apiVersion,
                                                 @QueryMap Map<String, Object> params);

    /**
     * 获取店铺详情
     */
    @GET("{version}/merchant/shop/shopDetails")
    Call<BaseData<JSONObject>> getShopDetails(@Path("version") String apiVersion,
                                              @QueryMap Map<String, Object> params);

    /**
     * 根据区域获取店铺组信息
     */
    @GET("{version}/merchant/shop/listShopGroup")
    Call<BaseData<BaseListData<List<JSONObject>>>> listShopGroup(@Path("version") String apiVersion,
                                                                  @Query("district") String district);

    /**
     * 微信充值
     */
    @POST("{version}/merchant/shop/recharge")
    Call<BaseData<PreOrderData>> rechargeWx(@Path("version")String apiVersion,
                                            @QueryMap Map<String, Object> params);

    /**
     * 支付宝充值
     */
    @POST("{version}/merchant/shop/recharge")
    Call<BaseData<String>> rechargeZfb(@Path("version")String apiVersion,
                                       @QueryMap Map<String, Object> params);

    /**
     * 新增店铺视频
     */
    @POST("{version}/merchant/shop/insertShopVideo")
    Call<BaseData<ResultData>> insertShopVideo(@Path("version") String apiVersion,
                                               @QueryMap Map<String, Object> params);


    /**
     * 扫码
     */
    @POST("{version}/merchant/shop/scanCode")
    Call<BaseData<PayOrderInfo>> scanCode(@Path("version") String apiVersion,
                                          @QueryMap Map<String, Object> params);

    /**
     * 小银管家列表
     */
    @GET("{version}/merchant/manager/list")
    Call<BaseData<BaseListData<List<ShopManagerVo>>>> getMerchantManagerList(@Path("version") String apiVersion,
                                                                             @QueryMap Map<String, Object> params);

    /**
     * 小银管家权限列表
     */
    @GET("{version}/merchant/manager/authority/list")
    Call<BaseData<BaseListData<List<AuthorityEntity>>>> getMerchantManagerAuthorityList(@Path("version") String apiVersion);

    /**
     * 新增小银管家
     */
    @POST("{version}/merchant/manager/insert")
    Call<BaseData<String>> addMerchantManager(@Path("version") String apiVersion,
                                              @Body Map<String, Object> params);

    /**
     * 修改小银管家
     */
    @POST("{version}/merchant/manager/update")
    Call<BaseData<String>> updateMerchantManager(@Path("version") String apiVersion,
                                                 @Body Map<String, Object> params);

    /**
     * 删除小银管家
     */
    @POST("{version}/merchant/manager/delete")
    Call<BaseData<String>> deleteMerchantManager(@Path("version") String apiVersion,
                                                 @Query("id") String id);

    /**
     * 发送小银管家短信
     */
    @POST("{version}/merchant/manager/invite")
    Call<BaseData<String>> inviteMerchantManager(@Path("version") String apiVersion,
                                                 @Query("id") String id);

    /**
     * 平台在线客服
     */
    @POST("{version}/merchant/shop/shopCustomerService")
    Call<BaseData<CustomerServiceEntity>> shopCustomerService(@Path("version") String apiVersion,
                                                              @QueryMap Map<String, Object> params);





}
