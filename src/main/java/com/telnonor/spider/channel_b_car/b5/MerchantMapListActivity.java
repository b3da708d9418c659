/*
 * Shows merchants selling a searched car brand as head-photo markers on a Baidu map, with a detail
 * card and contact, navigation and voice actions for the tapped merchant. The brand arrives as the
 * "searchContent" intent extra. Nothing is searched until the first GPS broadcast: that centres
 * the map and posts the brand and position to the seller list endpoint. If the brand search yields
 * nothing, a nearby-merchant list is fetched instead, and later map pans reload that list around
 * the new centre. Markers carry their merchant in a Bundle under "content", which showMerchant and
 * every card action read back through selectMerchant.
 */
package com.telnonor.spider.channel_b_car.b5;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.audio.ReaderImplCount;
import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.Entity.MerchantNewCar;
import com.telnonor.spider.channel_b_car.b5.guide.CarGuideListActivity;
import com.telnonor.spider.channel_b_car.baiduUI.DrivingRouteOverlay;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.CircleImageView;
import com.telnonor.spider.utils.NavigationUtil;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/**
 * b5 在线商家地图列表
 */
public class MerchantMapListActivity extends BaseActivity implements OnGetRoutePlanResultListener{

	@BindView(R.id.left_icon)
	ImageView leftIcon;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
	/**
	 * Merchant card, hidden in onCreate; showMerchant makes it visible and iv_close hides it
	 * again.
	 */
	@BindView(R.id.ll_info)
	RelativeLayout rlInfo;

	@BindView(R.id.tv_photo_number)
	TextView tvPhotoNumber;
	@BindView(R.id.tv_goodness)
	TextView tvGoodness;
	@BindView(R.id.tv_tui_jian)
	TextView tvTuiJian;
	@BindView(R.id.tv_distance)
	TextView tvDistance;
	@BindView(R.id.tv_car_list)
	TextView tvCarList;
	@BindView(R.id.rb_deng)
	RatingBar rbDeng;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.iv_head)
	ImageView ivHead;
	@BindView(R.id.tv_class)
	TextView tvClass;
	@BindView(R.id.tv_charge)
	TextView tvCharge;


	@BindView(R.id.ll_zi_xun)
	LinearLayout llZiXun;
	@BindView(R.id.ll_call)
	LinearLayout llCall;
	@BindView(R.id.ll_detail)
	LinearLayout llDetail;

	@BindView(R.id.iv_close)
	ImageView ivClose;
	@BindView(R.id.rl_title)
	RelativeLayout rlTitle;
	/**
	 * Shows the merchant's reader time when an audio clip exists; tapping it plays that clip
	 * through playVoice.
	 */
	@BindView(R.id.tv_voice)
	TextView tvVoice;
	/**
	 * Made visible whenever the brand search fails or returns a non-ok response.
	 */
	@BindView(R.id.iv_gps)
	ImageView ivGps;
	//baidu路线规划
	private RoutePlanSearch mSearch;
	/**
	 * Both set by onGetDrivingRouteResult: the first route line returned and the overlay that
	 * draws it.
	 */
	private DrivingRouteLine route;
	private DrivingRouteOverlay drvingLineOverlay;
	private MyLocationConfiguration.LocationMode mCurrentMode;

	String authinfo = null;
	/**
	 * Every GPS broadcast replaces bdLocation, so later clicks use the newest fix. Only the first
	 * one centres the map and starts the brand search. The location is read from the "bdLocation"
	 * parcelable inside the "date" bundle extra.
	 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(action.equals("com.research.intent.action.ACTION_GET_GPS")){
				Bundle b = intent.getBundleExtra("date");
				bdLocation = b.getParcelable("bdLocation");
				// isFirstLoc is cleared before the search runs, so repeated broadcasts never issue
				// duplicate searches.
				if(isFirstLoc){
					isFirstLoc = false;
					setMapCenter(bdLocation);
					getSearchData();
				}
			}
		}
	};
	private String loaclcity;
	/**
	 * Starts true and is cleared by the first GPS broadcast, after which later broadcasts only
	 * refresh bdLocation.
	 */
	private boolean isFirstLoc = true;
	private BDLocation bdLocation;
	/**
	 * Brand sent as "brand" to the seller list; replaced when the search screen returns a
	 * "carBrand" result.
	 */
	private String searchContent;
	private BaiduMap mBaiduMap = null;

	/**
	 * Views must be bound before any of them is touched. The progress dialog shown here stays up
	 * until the first search answers, which needs a GPS broadcast.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_b5_map_list_merchant);
		ButterKnife.bind(this);
		tvTitle.setText("商家");
		rlInfo.setVisibility(View.GONE);
        searchContent = getIntent().getStringExtra("searchContent");
		showProgressDialog("搜索商家中...");
		//mapview隐藏logo和zoom控制器
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)){
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
		mBaiduMap = mapView.getMap();
        // Until a GPS fix arrives, the map sits at Constant.LocalLat/LocalLng at zoom 15;
        // setMapCenter later zooms to 12.
        MapStatusUpdate msu1 = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(Constant.LocalLat,Constant.LocalLng)).zoom(15).build());
        mBaiduMap.setMapStatus(msu1);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
		   @Override
		   public boolean onMarkerClick(Marker marker) {
			   //获取marker中的经销商信息
			   showMerchant(marker);
			   // Returning true consumes the tap, so the map does no default marker handling.
			   return true;
		   }
	   });

		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {

			}

			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {

			}

			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {
				// The first settle only records the centre because lastLocationCenter is still
				// null. After that, both latitude and longitude must differ: a pan from (30.0,
				// 120.0) to (30.5, 120.0) changes only latitude and loads nothing. Nearby
				// merchants load only while the brand search has come back empty.
				LatLng latLng = mapStatus.target;
				//判断是否为第一次定位
				if(lastLocationCenter!=null&&lastLocationCenter.latitude!=latLng.latitude&&
						lastLocationCenter.longitude!=latLng.longitude){
					if(isSearchResultNull){
						getNearData(String.valueOf(latLng.latitude),String.valueOf(latLng.longitude));
					}

				}
				lastLocationCenter = latLng;

			}
		});

		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		// NORMAL mode keeps the camera free while the location dot is drawn; direction display is
		// enabled and no custom icon is given.
		mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true,
				null, android.R.color.transparent, android.R.color.transparent));

		//baidu路线规划 实例化路线检索对象
		mSearch = RoutePlanSearch.newInstance();
		// Driving-route results come back to onGetDrivingRouteResult on this activity.
		mSearch.setOnGetRoutePlanResultListener(this);
		IntentFilter filter = new IntentFilter();
        filter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Registered as not exported, so only broadcasts from this app arrive; onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
	/**
	 * Replaced wholesale by each successful seller or nearby response and read only by
	 * addOverMerchant.
	 */
	private List<MerchantNewCar> merchantNewCars;
	/**
	 * The merchant of the last tapped marker; the card actions in onViewClicked read it, so they
	 * assume a marker was tapped first.
	 */
	private MerchantNewCar selectMerchant;
	private LatLng lastLocationCenter;
	/**
	 * Defaults to false, so map pans load nothing until a brand search has failed or returned
	 * non-ok.
	 */
	private boolean isSearchResultNull;
	/**
	 * Removed by setMapCenter whenever it is set.
	 */
	private Overlay startOverlay;
	/****************商家信息设置***********************/
	private void showMerchant(Marker marker){
		// Reads the merchant that showLineMarker stored under "content"; a marker without one
		// leaves the card untouched.
		Bundle extraInfo = marker.getExtraInfo();
		selectMerchant = extraInfo.getParcelable("content");
		if (selectMerchant ==null){
			return;
		}
		if (rlInfo.getVisibility() == View.GONE){
			rlInfo.setVisibility(View.VISIBLE);
		}
		if(!TextUtils.isEmpty(selectMerchant.getHeadsmall())){
			Glide.with(this).load(selectMerchant.getHeadsmall()).into(ivHead);
		}else {
			ivHead.setImageResource(R.drawable.ic_def_head);
		}

		tvCharge.setText(selectMerchant.getOrder_num()+"人成交");//购买人数
		tvClass.setText("LV"+selectMerchant.getLevel());
		tvName.setText(selectMerchant.getSeller_name());
		// getScore must hold numeric text, because Float.parseFloat throws on null or non-numbers.
		rbDeng.setRating(Float.parseFloat(selectMerchant.getScore()));
		//语音
		if(!TextUtils.isEmpty(selectMerchant.getAudio())){
			tvVoice.setVisibility(View.VISIBLE);
			// Concatenation with "" turns the reader time into a string; with an int, setText
			// would treat it as a resource id.
			tvVoice.setText(""+selectMerchant.getReaderTime());
		}else {
			tvVoice.setVisibility(View.INVISIBLE);
		}
		tvCarList.setText(selectMerchant.getSale_brand());
		tvDistance.setText(selectMerchant.getDistance());
		String promotion = selectMerchant.getPromotion();//优惠
		tvGoodness.setText(promotion);
		//照片张数
		String picture = selectMerchant.getPicture();
		if(!TextUtils.isEmpty(picture)){
			// picture is a JSON array of photo objects, so "[{…},{…}]" shows "2张". Enabling the
			// head only when photos exist means the iv_head preview can open only in that case.
			JSONArray objects = JSON.parseArray(picture);
			tvPhotoNumber.setText(objects.size()+"张");
			ivHead.setEnabled(true);
		}else {
			tvPhotoNumber.setText("0张");
			ivHead.setEnabled(false);
		}
	}

	/**
	 * bdLocation must be non-null here because it is dereferenced. Both callers guarantee this:
	 * the receiver after a fix, and onActivityResult behind its null check.
	 */
	private void getSearchData() {
		RequestParams params = new RequestParams();
		params.put("brand", searchContent);
		params.put("lat", String.valueOf(bdLocation.getLatitude()));
		params.put("lng", String.valueOf(bdLocation.getLongitude()));
		// A transport failure and a non-ok response both mark the result empty and show ivGps.
		// Only the non-ok case schedules a nearby fetch, two seconds later, at the stored
		// location.
		SpiderAsyncHttpClient.post("/b5/B5D/getSellerList", params, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				dismissProgressDialog();
				Toasty.info(mContext, "未搜索到结果", Toast.LENGTH_SHORT).show();
				isSearchResultNull = true;
				ivGps.setVisibility(View.VISIBLE);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
			    dismissProgressDialog();
				Response response = new Response(responseString);
				if (response.okData()) {
					//商家放置在地点
					merchantNewCars = response.getResponseArray(MerchantNewCar.class);
					// Clearing the flag stops map pans from replacing these brand results with
					// nearby ones.
					isSearchResultNull = false;
					addOverMerchant();
				} else {
					Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
					isSearchResultNull = true;
					ivGps.setVisibility(View.VISIBLE);
					mBaseHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (bdLocation!=null){
								getNearData(String.valueOf(bdLocation.getLatitude()),String.valueOf(bdLocation.getLongitude()));
							}

						}
					},2000);

				}
			}
		});

	}

	/**
	 * Coordinates arrive as strings and are posted unchanged. isSearchResultNull is not touched,
	 * so after one empty brand search every qualifying pan keeps reloading nearby merchants.
	 */
	private void getNearData(String lat,String lng){
		RequestParams params = new RequestParams();
		//地图更改坐标
		params.put("lat", lat);
		params.put("lng", lng);
		showProgressDialog("加载附近商家中...");
		SpiderAsyncHttpClient.post("/b5/B5D/nearbyList", params, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				// Overlays are cleared even when the response is not ok, so a failed reload leaves
				// an empty map.
				mBaiduMap.clear();//清空上一次覆盖物
				dismissProgressDialog();
				Response response = new Response(responseString);
				if (response.okData()) {
					//商家放置在地点
					merchantNewCars = response.getResponseArray(MerchantNewCar.class);
					addOverMerchant();
				} else {
					Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		});


	}


	/**
	 * Every failure path (pending, error, null URL) shows the default head, cropped to fill the
	 * marker's circle.
	 */
	private RequestOptions optionsNormal = new RequestOptions().centerCrop()
			.placeholder(R.drawable.ic_def_head)
			.error(R.drawable.ic_def_head)
			.fallback(R.drawable.ic_def_head);

	/**
	 * 百度地图添加经销商覆盖物
	 */
	private void addOverMerchant() {
		mBaiduMap.clear();
		for (MerchantNewCar merchantNewCar : merchantNewCars) {
			//添加覆盖物marker
			if (!TextUtils.isEmpty(merchantNewCar.getLat()) && !TextUtils.isEmpty(merchantNewCar.getLng())) {
				final double lat = Double.parseDouble(merchantNewCar.getLat());
				final double lng = Double.parseDouble(merchantNewCar.getLng());
				final LatLng point = new LatLng(lat, lng);
				String headsmall = merchantNewCar.getHeadsmall();
				final View markerView = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
				final CircleImageView headImg = (CircleImageView) markerView.findViewById(R.id.head_img);
				//设置头像
				SimpleTarget<Drawable> target = new SimpleTarget<Drawable>(50,50) {
					@Override
					public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
						headImg.setImageDrawable(resource);
						showLineMarker(point, markerView, merchantNewCar, false);
					}
				};
				// The listener returns false in both callbacks so the target still receives them.
				// On failure the marker is added with the head image the inflated layout already
				// has.
				Glide.with(mContext).load(headsmall).listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						//如果头像加载失败 显示默认头像
						showLineMarker(point, markerView, merchantNewCar, false);
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						return false;
					}
				}).apply(optionsNormal).into(target);

			}
		}
	}

	/**
	 * The bitmap is taken from markerView as it is at call time, so later changes to the view do
	 * not reach the marker. zIndex 15 sets the marker's stacking order among overlays. The
	 * merchant is attached under "content", the key showMerchant reads.
	 */
	private void showLineMarker(LatLng point, View markerView, MerchantNewCar merchantNewCar, boolean skipAnim){

		BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
		MarkerOptions markerOptions = new MarkerOptions().icon(bitmapDescriptor).zIndex(15).position(point);
		Overlay marker = null;
		if(skipAnim){
			marker = mBaiduMap.addOverlay(markerOptions);
		}else {
			markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
			marker = mBaiduMap.addOverlay(markerOptions);
		}

		Bundle bundle = new Bundle();
		bundle.putParcelable("content", merchantNewCar);
		marker.setExtraInfo(bundle);
	}

	@OnClick({R.id.iv_ding_wei, R.id.iv_head, R.id.left_icon, R.id.ll_call, R.id.ll_zi_xun, R.id.ll_detail,
			R.id.rl_content, R.id.iv_title_search, R.id.civ_che_qun, R.id.iv_close, R.id.civ_che_dao, R
			.id.tv_voice, R.id.iv_list,R.id.ll_dao_hang})
	public void onViewClicked(View view) {
		// Branches that read selectMerchant rely on a marker having been tapped. Their views sit
		// in the card, which appears only through showMerchant.
		switch (view.getId()) {
			case R.id.iv_ding_wei://定位
				// Does nothing before the first GPS fix, because setMapCenter ignores a null
				// location.
				setMapCenter(bdLocation);
				break;
			case R.id.iv_head:
				//预览
                ArrayList<String> strings = new ArrayList<>();
                // Collects each photo's "urllarge" URL, and the preview opens only when at least
                // one was found.
                String picture = selectMerchant.getPicture();
                if(!TextUtils.isEmpty(picture)){
                	JSONArray objects = JSON.parseArray(picture);
                	for (int i= 0;i<objects.size();i++){
                		//large集合
						JSONObject jsonObject = objects.getJSONObject(i);
						String urllarge = jsonObject.getString("urllarge");//原图,最大
						strings.add(urllarge);
					}
					if(strings.size()>0){
						PhotoPreview.builder().setPhotos(strings).setShowDeleteButton(false).start(mContext);
					}
				}
				break;
			case R.id.left_icon:
				finish();
				break;
			case R.id.iv_title_search:
				Intent intent = new Intent(mContext, ConsumerSearchActivity.class);
				// Request code 100 is the only one onActivityResult acts on.
				startActivityForResult(intent,100);
				break;
			case R.id.rl_content:
			case R.id.ll_detail:
				Intent merchantDetailIntent = new Intent(mContext, B5WebViewActivity.class);
				// The merchant uid fills both userid and sid, and the signed-in user's id goes in
				// uid.
				merchantDetailIntent.putExtra("url", "/buyershop?ismainpage=1&userid="+selectMerchant.getUid()+"&sid="+selectMerchant.getUid()+ "&uid=" + ResearchCommon.getUserId(mContext));
				startActivity(merchantDetailIntent);
				break;
			case R.id.ll_call:
				//拨打电话
				Intent intent1 = new Intent(Intent.ACTION_DIAL);
				// NEW_TASK is added because the dialer is launched through mContext rather than
				// through this activity directly.
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent1.setData(Uri.parse("tel:"+selectMerchant.getPhone()));
				mContext.startActivity(intent1);
				break;
			case R.id.ll_zi_xun:
				// The merchant is wrapped as a Login so the chat screen receives uid, nickname and
				// head as the "data" extra; mIsRoom is set to 100.
				Login login = new Login();
				login.uid = selectMerchant.getUid();
				login.nickname = selectMerchant.getSeller_name();
				login.headsmall = selectMerchant.getHeadsmall();
				login.mIsRoom = 100;

				Intent intent2 = new Intent(mContext,ChatTempActivity.class);
				intent2.putExtra("data",login);
				startActivity(intent2);
				//商家临时会话
				break;
			case R.id.civ_che_qun:
				//车队
				if(bdLocation!=null){
					Intent carTeamIntent = new Intent(mContext,B5WebViewActivity.class);
					carTeamIntent.putExtra("url", "/groupslist?ismainpage=1&lat="+bdLocation.getLatitude()+"&lng="+bdLocation.getLongitude()+ "&uid=" + ResearchCommon.getUserId(mContext));
					carTeamIntent.putExtra("location",bdLocation);
					startActivity(carTeamIntent);

				}
				break;
			case R.id.iv_close:
				rlInfo.setVisibility(View.GONE);
				break;
			case R.id.civ_che_dao:
				if (bdLocation!=null){
					Intent intentGuide = new Intent(mContext,CarGuideListActivity.class);
					intentGuide.putExtra("bdLocation",bdLocation);
					startActivity(intentGuide);
				}
				break;
			case R.id.tv_voice:
				playVoice(selectMerchant.getAudio());

				break;
			case R.id.iv_list:
				// Opens only once bdLocation is known, like the fleet and guide cases.
				if (bdLocation!=null){
					Intent detailIntent = new Intent(mContext, B5WebViewActivity.class);
					detailIntent.putExtra("url", "/buyerlist?ismainpage=1&lng="+bdLocation.getLongitude()+"&lat="+bdLocation.getLatitude()+"&brand=" +searchContent+ "&uid=" + ResearchCommon.getUserId(mContext));
					startActivity(detailIntent);
				}
				break;
			case R.id.ll_dao_hang:
				startNavi();
				break;

		}
	}

	private NavigationUtil navigationUtil;
    /**
     * Runs only with a current location and non-empty merchant coordinates. The NavigationUtil is
     * kept in a field so that onRequestPermissionsResult can call start on the same instance after
     * the user grants access. Permissions are requested with code 1, and only on API 23 and above.
     */
    private void startNavi() {
		//寻找当前位置和出发点坐标
		if(bdLocation!=null&&!TextUtils.isEmpty(selectMerchant.getLat())&&!TextUtils.isEmpty(selectMerchant.getLng())){
			LatLng mLatlng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
			LatLng eLatlng = new LatLng(Double.parseDouble(selectMerchant.getLat()),Double.parseDouble(selectMerchant.getLng()));
			navigationUtil = new NavigationUtil(mContext, mLatlng, eLatlng, new NavigationUtil.RequestPermissions() {
				@Override
				public void requestPermissions() {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						MerchantMapListActivity.this.requestPermissions(NavigationUtil.authBaseArr, 1);
					}
				}
			});
			navigationUtil.start();
		}

	}

	//搜索界面页面回调
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK && requestCode == 100){
			//判断返回数据类型是否为brand
			boolean carBrand = data.hasExtra("carBrand");
			if(carBrand){
				searchContent = data.getStringExtra("carBrand");
				// Without a location yet, the first GPS fix runs the search with this brand.
				if (bdLocation != null) {
					getSearchData();
				}
			}
			
		}
	}
	 /**
	  * The cache name is the path from its last "/" onward, so "…/x/a.amr" gives "/a.amr" under
	  * the audio folder. A path without "/" makes substring throw. A cached file plays from disk.
	  * Otherwise the URL streams while downloadUserAudioFile fetches it for the next tap.
	  */
	 private void playVoice(final String audioPath){
	    	if(TextUtils.isEmpty(audioPath))return;
	    	String fname = audioPath.substring(audioPath.lastIndexOf("/"));
	    	final File audioFile = new File(ReaderImplCount.getAudioPath(mContext), fname);
	        if(audioFile.exists()){
	        	new	Thread(){
	            	public void run() {
	            		// Playback starts on a new thread, and both completion and error call
	            		// stopPlay; returning true marks the error as handled.
	            		RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.file(audioFile).build(), new MediaPlayer.OnCompletionListener() {
	            			@Override
	            			public void onCompletion(MediaPlayer mediaPlayer) {
	            				RxAudioPlayer.getInstance().stopPlay();
	            			}
	            		}, new MediaPlayer.OnErrorListener() {
	            			@Override
	            			public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
	            				RxAudioPlayer.getInstance().stopPlay();
	            				return true;
	            			}
	            		});	            		
	            	}
	            }.start();	        	
	        }else{
	        	new	Thread(){
	            	public void run() {
	            		RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(audioPath).build(), new MediaPlayer.OnCompletionListener() {
	            			@Override
	            			public void onCompletion(MediaPlayer mediaPlayer) {
	            				RxAudioPlayer.getInstance().stopPlay();
	            			}
	            		}, new MediaPlayer.OnErrorListener() {
	            			@Override
	            			public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
	            				RxAudioPlayer.getInstance().stopPlay();
	            				return true;
	            			}
	            		});	            		
	            	}
	            }.start();	        	
	        	downloadUserAudioFile(audioPath);
	        }
	    } 
	    /**
	     * The file name is derived exactly as in playVoice, so a finished download is found there
	     * next time. The current user id is sent as server_id.
	     */
	    private void downloadUserAudioFile(String audioPath){
	    	if(TextUtils.isEmpty(audioPath))return;
	    	File audioFile = new File(ReaderImplCount.getAudioPath(mContext), audioPath.substring(audioPath.lastIndexOf("/")));
	        RequestParams params = new RequestParams();
	        params.add("server_id", ResearchCommon.getUserId(mContext));
	        // The download only fills the cache that playVoice checks; a failed one removes its file.
	        SpiderAsyncHttpClient.get(audioPath, params, false, new FileAsyncHttpResponseHandler(audioFile) {
	            @Override
	            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
	                file.delete();
	            }
	            @Override
	            public void onSuccess(int statusCode, Header[] headers, File file) {
	            }
	        });		
	    }

    @Override
    protected void onPause() {
        // The map view must follow the activity lifecycle, so pause and resume are forwarded to
        // it.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }
    @Override
    protected void onDestroy() {
		// The receiver goes first, so no late GPS broadcast reaches the map after it is destroyed.
		// The route search, map view and audio player are released next.
		unregisterReceiver(mReceiver);
		if (mSearch != null) {
			mSearch.destroy();
		}
        mapView.onDestroy();
	    RxAudioPlayer.getInstance().stopPlay();
        super.onDestroy();
    }

	/**
	 * Does nothing without a location or map. The location dot is fed the accuracy radius and
	 * direction, then the camera animates to the fix at zoom 12 and the fix's city is stored.
	 */
	public void setMapCenter(BDLocation bdLocation) {
		if(bdLocation == null || mBaiduMap==null) return;
		if (startOverlay != null) {
			startOverlay.remove();
		}


		MyLocationData build = new MyLocationData.Builder()
				.accuracy(bdLocation.getRadius())
				.direction(bdLocation.getDirection())
				.latitude(bdLocation.getLatitude())
				.longitude(bdLocation.getLongitude()).build();
		mBaiduMap.setMyLocationData(build);
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(new
																			  LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 12.0f);
		mBaiduMap.animateMapStatus(update);
		loaclcity = bdLocation.getCity();
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

	}

	@Override
	public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// Any error or a null result ends here with a toast.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(mContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Only the first route line is drawn.
			route = result.getRouteLines().get(0);
			drvingLineOverlay = new DrivingRouteOverlay(mBaiduMap);
			//判断路线起点和终点是否经纬度有效, 无效则需要取路线方案的绘制的起点和终点
			LatLng startNodeLocation = route.getStarting().getLocation();
			LatLng endNodeLocation = route.getTerminal().getLocation();
			List<DrivingRouteLine.DrivingStep> allStep = route.getAllStep();

			// A negative latitude is treated as an invalid endpoint. It is replaced by the first
			// step's entrance or the last step's exit, so the overlay still gets drawable ends.
			if (startNodeLocation.latitude < 0){
				DrivingRouteLine.DrivingStep firstStep = allStep.get(0);
				RouteNode routeNode = new RouteNode();
				LatLng location = firstStep.getEntrance().getLocation();
				routeNode.setLocation(location);
				route.setStarting(routeNode);
			}
			if (endNodeLocation.latitude < 0){
				DrivingRouteLine.DrivingStep lastStep = allStep.get(allStep.size() - 1);
				RouteNode routeNode = new RouteNode();
				LatLng location = lastStep.getExit().getLocation();
				routeNode.setLocation(location);
				route.setTerminal(routeNode);
			}

			drvingLineOverlay.setData(route);
			drvingLineOverlay.addToMap();
			// The camera zooms to fit the whole route after it is added.
			drvingLineOverlay.zoomToSpan();
		}
	}

	@Override
	public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

	}

	@Override
	public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {


	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 1 matches the request made from startNavi. Any result other than 0
		// (PERMISSION_GRANTED) shows a toast and aborts. Otherwise navigation restarts on the
		// stored instance.
		if (requestCode == 1) {
			for (int ret : grantResults) {
				if (ret != 0) {
					Toast.makeText(MerchantMapListActivity.this, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			navigationUtil.start();

		}
	}
}
