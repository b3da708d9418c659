/*
 * Declares the user-centre HTTP endpoints as a Retrofit service, covering profile, wallet, bank
 * cards, vouchers, addresses, favourites, orders, pay password, version check and about. Callers
 * build an implementation with AppStart.getRetrofit().create and pass each returned Call to
 * BaseModelImpl, as AboutActivity does. Every relative path starts with a {version} segment taken
 * from the first argument, so getAbout("v1") requests v1/person/about/get. The exception is
 * getToken, whose @Url argument supplies the whole address. Most payloads arrive wrapped in
 * BaseData, and list results are nested one level deeper in BaseListData.
 */
package com.telnonor.spider.main.mine;

import com.frame.base.BaseData;
import com.frame.base.BaseListData;
import com.telnonor.spider.common.update.AppBean;
import com.telnonor.spider.main.home.bean.DictDataVo;
import com.telnonor.spider.main.home.bean.PreOrderData;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.home.manage.bean.Bank;
import com.telnonor.spider.main.home.manage.bean.PayOrderInfo;
import com.telnonor.spider.main.mine.address.AddressBean;
import com.telnonor.spider.main.mine.bank.BalanceAccount;
import com.telnonor.spider.main.mine.bank.BankCard;
import com.telnonor.spider.main.mine.bean.CollectBean;
import com.telnonor.spider.main.mine.bean.ExpScoreLog;
import com.telnonor.spider.main.mine.bean.OrderIncomeVo;
import com.telnonor.spider.main.mine.bean.OrderListVo;
import com.telnonor.spider.main.mine.bean.UserModel;
import com.telnonor.spider.main.mine.bean.WalletTradingRecode;
import com.telnonor.spider.main.voucher.bean.PrepSellVoucherVO;
import com.telnonor.spider.main.voucher.bean.ShopVoucherListVO;
import com.telnonor.spider.main.voucher.bean.UserVoucherListVO;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface MineCenterApi {

    /**
     * 获取当前登录用户信息
     *
     * @param version
     * @return
     */
    @GET("{version}/user/byToken/get")
    Call<BaseData<UserModel>> getUserInfo(@Path("version") String version);

    /**
     * 获得详细的用户信息
     *
     * @param version
     * @return
     */
    @GET("{version}/person/user/get")
    Call<BaseData<UserModel>> getUserDetailInfo(@Path("version") String version);

    /**
     * 我的详细信息更新
     *
     * @param version
     * @param options
     * @return
     */
    @POST("{version}/person/user/update")
    Call<BaseData<ResultData>> userDetailInfoUpdate(@Path("version") String version, @Body Map<String, Object> options);

    /**
     * 获得二维码信息
     *
     * @param version
     * @return
     */
    @POST("{version}/person/user/QRCode")
    Call<BaseData<UserModel>> getUserQRCode(@Path("version") String version);

    /**
     * 获取可供交换的代金券列表
     *
     * @param version
     * @param options
     * @return
     */
    @GET("{version}/voucher/transaction/exchangeVoucher/list")
    Call<BaseData<BaseListData<List<ShopVoucherListVO>>>> exchangeVoucherList(@Path("version") String version,
                                                                               @QueryMap Map<String, Object> options);

    /**
     * 余额
     *
     * @param version
     * @return
     */
    @GET("{version}/person/account/balance")
    Call<BaseData<BalanceAccount>> accountBalance(@Path("version") String version);

    /**
     * 我的提现列表
     *
     * @param version
     * @param options
     * @return
     */
    @GET("{version}/person/account/details")
    Call<BaseData<BaseListData<List<WalletTradingRecode>>>> getAccountList(@Path("version") String version, @QueryMap Map<String, Object> options);

    /**
     * 提现
     *
     * @param version
     * @param options
     * @return
     */
    @POST("{version}/person/userBank/transfer")
    Call<BaseData<ResultData>> userWithdraw(@Path("version") String version, @QueryMap Map<String, Object> options);

    /**
     * 获取我的代金券列表
     *
     * @param version
     * @return
     */
    @GET("{version}/person/voucher/list")
    Call<BaseData<BaseListData<List<UserVoucherListVO>>>> mineVoucherList(@Path("version") String version, @QueryMap Map<String, Object> options);

    /**
     * 获取用户银行卡列表
     *
     * @param version
     * @return
     */
    @GET("{version}/person/userBank/list")
    Call<BaseData<BaseListData<List<BankCard>>> >bankList(@Path("version") String version);

    /**
     * 获取银行列表
     *
     * @param version
     * @param options
     * @return
     */
    @GET("{version}/person/bank/list")
    Call<BaseData<BaseListData<List<Bank>>>> allBankList(@Path("version") String version, @QueryMap Map<String, Object> options);

    /**
     * 添加用户银行卡
     * bankName
     * owner
     * account
     *
     * @param version
     * @param options
     * @return
     */
    @POST("{version}/person/userBank/insert")
    Call<BaseData<ResultData>> bankAdd(@Path("version") String version, @Body Map<String, Object> options);

    /**
     * 删除用户银行卡
     *
     * @param version
     * @return
     */
    @POST("{version}/person/userBank/delete")
    Call<BaseData<ResultData>> bankDelete(@Path("version") String version, @Query("id") String id);

    /**
     * 设置为默认的银行卡
     *
     * @param version
     * @param id
     * @return
     */
    @POST("{version}/person/userBank/setDefault")
    Call<BaseData<ResultData>> bankSetDefault(@Path("version") String version, @Query("id") String id);
    /**
     * 取消当前交易详情
     *
     * @param version
     * @return
     */
    @POST("{version}/voucher/transaction/myVoucher/updateStatus")
    Call<BaseData<ResultData>> cancelSaleVoucher(@Path("version") String version,
                                                 @Query("id") String id,
                                                 @Query("status") String status);

    /**
     * 创建新的代金券交易
     *
     * @param version
     * @param options
     * return
     */
    @POST("{version}/voucher/transaction/myVoucher/sell")
    Call<BaseData<String>> saleVoucher(@Path("version") String version, @QueryMap Map<String, Object> options);

    /**
     * 对方申请交易当前的代金券
     *
     * @param version
     * @param options
     * return
     */
    @POST("{version}/voucher/transaction/myVoucher/quotes")
    Call<BaseData<BaseListData<List<UserVoucherListVO>>>>otherSaleVoucherList(@Path("version") String version, @QueryMap Map<String, Object> options);

    /**
     * 我扫对方出售代金券获取交易状态
     *
     * @param version
     * @param id
     * return
     */
    @GET("{version}/voucher/transaction/myVoucher/scanCodeSuccess")
    Call<BaseData<PayOrderInfo>> scanVoucherStatus(@Path("version") String version, @Query("id") String id);

    /**
     * 代金券交易准备，获取详情
     *
     * @param version
     * @param id
     * return
     */
    @GET("{version}/voucher/transaction/myVoucher/prepSell")
    Call<BaseData<PrepSellVoucherVO>> startSaleVoucher(@Path("version") String version,@Query("id") String id);

    /**
     * 核销代金券
     *
     * @param version
     * @return
     */
    @POST("{version}/voucher/transaction/myVoucher/use")
    Call<BaseData<String>> useVoucher(@Path("version") String version, @Query("id") String id);

    /**
     * 申请退券
     *
     * @param version
     * @return
     */
    @POST("{version}/voucher/transaction/myVoucher/return")
    Call<BaseData<ResultData>> returnVoucher(@Path("version") String version, @Query("id") String id, @Query("cause") String cause);

    /**
     * 获取代金券跟推荐有关的码值
     *
     * @param version
     * @return
     */
    @POST("{version}/voucher/transaction/myVoucher/code")
    Call<BaseData<String>> myVoucherCode(@Path("version") String version, @Query("id") String id);

    /**
     * 获取我的地址列表
     *
     * @param version
     * @return
     */
    @GET("{version}/person/address/all")
    Call<BaseData<BaseListData<List<AddressBean>>>> addressList(@Path("version") String version,
                                                                @Query("uid") String uid);

    /**
     * 添加地址接口使用说明
     * uid  用户id
     * name   姓名
     * province   省
     * city   市
     * area   区县
     * phone  手机号
     * address  详细地址
     * isDefault   是否为默认地址
     *
     * @param version
     * @param options
     * @return
     */
    @POST("{version}/person/address/create")
    Call<BaseData<ResultData>> addressAdd(@Path("version") String version, @QueryMap Map<String, Object> options);

    /**
     * 设置地址为默认
     *
     * @param version
     * @param uid
     * @param addressId
     * @return
     */
    @POST("{version}/person/address/top")
    Call<BaseData<ResultData>> addressSetDefault(@Path("version") String version,
                                                 @Query("uid") String uid,
                                                 @Query("addressId") String addressId);

    /**
     * 我的收藏
     *
     * @param version
     * @return
     */
    @GET("{version}/person/collect/list")
    Call<BaseData<BaseListData<List<CollectBean>>>> collectList(@Path("version") String version, @QueryMap Map<String, Object> options);

    /**
     * 添加我的收藏
     *
     * @param version
     * @return
     */
    @POST("{version}/person/collect/insert")
    Call<BaseData<ResultData>> collectAdd(@Path("version") String version, @QueryMap Map<String, Object> options);

    /**
     * 取消我的收藏
     *
     * @param version
     * @return
     */
    @POST("{version}/person/collect/delete")
    Call<BaseData<ResultData>> collectDelete(@Path("version") String version,
                                             @QueryMap Map<String, Object> options);

    /**
     * 获取我的消费列表
     *
     * @param version
     * @return
     */
    @GET("{version}/order/consume/list")
    Call<BaseData<BaseListData<List<OrderListVo>>>> orderConsumeList(@Path("version") String version, @QueryMap Map<String, Object> options);

    /**
     * 消费支付
     *
     * @param version
     * @return
     */
    @POST("{version}/order/consume/pay")
    Call<BaseData<PreOrderData>> orderConsumePay(@Path("version") String version, @QueryMap Map<String, Object> options);
    /**
     * 消费支付支付宝
     *
     * @param version
     * @return
     */
    @POST("{version}/order/consume/pay")
    Call<BaseData<String>> orderConsumePayZfb(@Path("version") String version, @QueryMap Map<String, Object> options);
    /**
     * 获取我的消费列表详情
     *
     * @param version
     * @return
     */
    @GET("{version}/order/consume/details")
    Call<BaseData<OrderListVo>> orderConsumeDetails(@Path("version") String version, @Query("id") String orderId);

    /**
     * 消费取消订单
     *
     * @param version
     * @return
     */
    @POST("{version}/order/consume/cancel")
    Call<BaseData<ResultData>> orderConsumeCancel(@Path("version") String version, @Query("id") String orderId);


    /**
     * 获取我的收益列表
     *
     * @param version
     * @return
     */
    @GET("{version}/order/income/list")
    Call<BaseData<BaseListData<List<OrderIncomeVo>>>> orderIncomeList(@Path("version") String version, @QueryMap Map<String, Object> options);

    /***
     * 获取我的体验金余额
     *
     * @return
     */
    @GET("{version}/person/ddCoin/balance")
    Call<BaseData<BalanceAccount>> goldBalance(@Path("version") String version);

    /***
     * 获取我的体验金明细
     *
     * @return
     */
    @GET("{version}/person/ddCoin/details")
    Call<BaseData<BaseListData<List<ExpScoreLog>>>> goldList(@Path("version") String version, @QueryMap Map<String, Object> options);


    /***
     * 我的统计
     *
     * @return
     */
    @GET("{version}/person/account/count")
    Call<BaseData<BalanceAccount>> accountTJ(@Path("version") String version);

    /***
     * 我的下级
     *
     * @return
     */
    @GET("{version}/person/invite/info")
    Call<BaseData<BalanceAccount>> inviteInfo(@Path("version") String version, @Query("uid") String uid);

    /***
     * 我的文件上传
     *
     * @return
     */
    @Multipart
    @POST("{version}/user/file/upload")
    Call<BaseData<String>>uploadFile(@Path("version") String version, @Part MultipartBody.Part part);

    /**
     * 交易市场
     *
     * @param version
     * @param options
     * @return
     */
    @GET("{version}/voucher/transaction/hall/list")
    Call<BaseData<BaseListData<List<UserVoucherListVO>>>> tradeVoucherList(@Path("version") String version,
                                                                            @QueryMap Map<String, Object> options);

    /**
     * 交易市场——交易详情
     * @param version
     * @param id
     * @return
     */
    @GET("{version}/voucher/transaction/hall/details")
    Call<BaseData<UserVoucherListVO>> tradeVoucherDetail(@Path("version") String version, @Query("id") String id);

    /**
     * 获取字典项总分类
     *
     * @param version
     * @param code
     */
    @GET("{version}/person/dict/list")
    Call<BaseData<BaseListData<List<DictDataVo>>>> getDictList(@Path("version") String version, @Query("dataKey") String code);

    //获取当前更新版本列表信息
    @GET("{version}/person/version/update")
    Call<BaseData<BaseListData<List<AppBean>>>>updateVersion(@Path("version") String version);

    /**
     * 获取手机验证码
     *
     * @param version
     * @param telNumber
     * @return
     */
    @POST("{version}/person/payPassword/getSmsCode")
    Call<BaseData<ResultData>> getSmsCode(@Path("version") String version, @Query("tel") String telNumber);

    /**
     * 效验验证码
     *
     * @param version
     * @param smsCode
     * @return
     */
    @POST("{version}/person/payPassword/authSmsCode")
    Call<BaseData<ResultData>> authSmsCode(@Path("version") String version, @Query("code") String smsCode, @Query("tel") String phoneNum);

    /**
     * 重置密码
     *
     * @param version
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("{version}/person/payPassword/reset")
    Call<BaseData<ResultData>> resetPayPassword(@Path("version") String version, @Field("password") String password);

    /**
     * 效验密码
     *
     * @param version
     * @return
     */
    @FormUrlEncoded
    @POST("{version}/person/payPassword/authPassword")
    Call<BaseData<ResultData>> authPassword(@Path("version") String version,@FieldMap Map<String, Object> options);

    /**
     * 判断是否设置密码
     * @return
     */
    @POST("{version}/person/payPassword/isSet")
    Call<BaseData<Boolean>> isSetPassword(@Path("version")String version);


    /**
     * 邀请好友
     * @param version
     * @return
     */
    @POST("{version}/promote/inviteFriend")
    Call<BaseData<String>> inviteFriend(@Path("version")String version);

    /**
     * 关于我们
     * @param version
     * @return
     */
    @GET("{version}/person/about/get")
    Call<BaseData<ResultData>> getAbout(@Path("version") String version);

    //绑定手机获取验证码
    @POST("{version}/person/user/getSmsCode")
    Call<BaseData<ResultData>> getBindPhoneCode(@Path("version") String version,@Query("tel") String tel);

    //绑定手机
    @POST("{version}/person/user/bindTel")
    Call<BaseData<ResultData>> bindPhone(@Path("version") String version,@QueryMap Map<String,Object> options);

    // 我的-账户→获取提现比例
    @GET("{version}/person/userBank/getRate")
    Call<BaseData<ResultData>> getRate(@Path("version") String version);

    // 带 access_token 和 openid 请求指定地址
    @GET()
    Call<ResponseBody> getToken(@Url String url,@Query("access_token") String accessToken,@Query("openid") String openId);



}
