/*
 * Retrofit service for the home screen's data: the nav menu, guess-you-like, today's picks,
 * merchant lists and details, vouchers, comments, comment labels, hot searches and banners. Every
 * path begins with a {version} segment filled from the first argument; HomeModelImpl passes "v1",
 * which gives a path such as v1/home/banner/get. GET methods send their filters as a single @Query
 * value or as a @QueryMap whose entries become query parameters. The POST methods (buying and
 * exchanging a voucher, sending a comment) send their map as the request body. Each reply is
 * wrapped in BaseData, and list replies are wrapped again in BaseListData.
 */
package com.telnonor.spider.main.home;

import com.frame.base.BaseData;
import com.frame.base.BaseListData;
import com.telnonor.spider.main.home.bean.CommentContent;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import com.telnonor.spider.main.home.bean.DictDataVo;
import com.telnonor.spider.main.home.bean.HomeBannerBean;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.mine.bean.MenuItem;
import com.telnonor.spider.main.mine.bean.OrderListVo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Instances come from Retrofit.create, as in HomeModelImpl. Each method returns an unstarted Call,
 * which sends its request only when it is executed or enqueued, and a Call can run only once.
 */
public interface HomeApi {

	//首页导航栏
	@GET("{version}/home/navigate/get")
	Call<BaseData<BaseListData<List<MenuItem>>>> getNavigateMenu(@Path("version") String version);

	//猜你喜欢
	@GET("{version}/home/shop/guessLike")
	Call<BaseData<BaseListData<List<MerchantDetailBean>>>> getGuessLike(@Path("version") String version,
																		@QueryMap Map<String, Object> map);

	//获取开业新单详情
	@GET("{version}/home/voucher/details")
	Call<BaseData<DetailVoucherBean>> getVoucherDetail(@Path("version") String version, @Query("id") String id);

	//购买代金券
	@POST("{version}/home/voucher/buy")
	Call<BaseData<OrderListVo>> buyVoucher(@Path("version") String version, @Body Map<String, Object> params);

	//商户明细
	@GET("{version}/home/shop/details")
	Call<BaseData<MerchantDetailBean>> getMerchantDetail(@Path("version") String version, @Query("id") String id);

	//今日推荐（广告）
	@GET("{version}/home/shop/todayRecommend")
	Call<BaseData<BaseListData<List<MerchantDetailBean>>>> getTodayRecommend(@Path("version") String version,
																			 @QueryMap Map<String, Object> map);

	//小卖部（商户列表）
	@GET("{version}/home/shop/listMap")
	Call<BaseData<BaseListData<List<MerchantDetailBean>>>> getMerchantListMap(@Path("version") String version, @QueryMap Map<String, Object> map);

	//附近美食（商户附近列表）
	@GET("{version}/home/shop/nearby")
	Call<BaseData<BaseListData<List<MerchantDetailBean>>>> getNearMerchantList(@Path("version") String version, @QueryMap Map<String, Object> map);

	//开业新单
	@GET("{version}/home/voucher/list")
	Call<BaseData<BaseListData<List<DetailVoucherBean>>>> getHomeVoucher(@Path("version") String version,
																		 @QueryMap Map<String, Object> map);


	//兑换券
	@POST("{version}/home/voucher/exchange")
	Call<BaseData<ResultData>> exchangeVoucher(@Path("version") String version, @Body Map<String, Object> params);

	//照片墙评论列表
	@GET("{version}/home/shop/listComment")
	Call<BaseData<BaseListData<List<CommentContent>>>> listComment(@Path("version") String version,
																   @QueryMap Map<String, Object> map);

	//照片墙详情页发评论
	@POST("{version}/home/shop/pushComment")
	Call<BaseData<ResultData>> sendComment(@Path("version") String version, @Body Map<String, Object> params);

	//商户获取评论的 评价标签
	@GET("{version}/home/shop/getCommentLabel")
	Call<BaseData<BaseListData<List<DictDataVo>>>> getCommentLabel(@Path("version") String version, @Query("shopTypeKey") String shopTypeKey);

	//热门搜索
	@GET("{version}/home/shop/popularSearch")
	Call<BaseData<BaseListData<String[]>>> getHotSearch(@Path("version") String version);

	//首页banner
	@GET("{version}/home/banner/get")
	Call<BaseData<BaseListData<List<HomeBannerBean>>>> getHomeBanner(@Path("version") String version);
}
