/*
 * Shows new-house groups as markers on a Baidu map around a location and lets the user open a
 * group's details or join its chat. The location comes from the launching Intent or, if there is
 * none, from the first GPS broadcast. Either way setMapCenter moves the camera and getData or
 * getSearchData fetches the groups. A reply fills carGroups, and addOverShopGuide loads each logo,
 * adds one marker per group with the group in its extra info, and fits the camera to them. Tapping
 * a marker fills the info panel and sets selectGroup, which the detail and join actions read.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.baidu.mapapi.model.LatLngBounds;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.ChatMerchantActivity;
import com.telnonor.spider.channel_b_car.Entity.CarGroup;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.CircleImageView;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 新房群地图模式Activity
 */

public class HouseNewGroupMapListActivity extends BaseActivity {

	public static final String DATA = "mapinfo";

	@BindView(R.id.ll_zi_xun)
	LinearLayout llZiXun;
	@BindView(R.id.left_icon)
	ImageView leftIcon;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.ll_info)
	RelativeLayout rlInfo;
	@BindView(R.id.rl_title)
	RelativeLayout rlTitle;
	@BindView(R.id.map_view)
	MapView mapView;
	@BindView(R.id.iv_head)
	ImageView ivHead;
	@BindView(R.id.iv_close)
	ImageView ivClose;
	@BindView(R.id.tv_distance)
	TextView tvDistance;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_class)
	TextView tvClass;
	@BindView(R.id.tv_tui_jian)
	TextView tvTuiJian;
	@BindView(R.id.tv_goodness)
	TextView tvGoodness;
	@BindView(R.id.ll_sex_age)
	LinearLayout llSexAge;
	@BindView(R.id.tv_people)
	TextView tvPeople;
	@BindView(R.id.tv_charge)
	TextView tvCharge;
	private BDLocation bdLocation;//用户所在位置
	/**
	 * Each GPS broadcast stores the location from the "date" bundle. Centering and fetching happen
	 * only while isFirstLoc is true, that is, when the Intent brought no location and no earlier
	 * broadcast has been handled.
	 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"com.research.intent.action.ACTION_GET_GPS")) {
				Bundle bundle = intent.getBundleExtra("date");
				bdLocation = bundle.getParcelable("bdLocation");
				if (isFirstLoc) {
					isFirstLoc = false;
					setMapCenter(bdLocation);
					getData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
				}
			}
		}
	};
	@BindView(R.id.ll_detail)
	LinearLayout llDetail;
	private String searchContent; //搜索内容

	private MediaPlayer mediaPlayer;
	//地图定位模式
	private MyLocationConfiguration.LocationMode mCurrentMode;
	private MapInfo mMapInfo;
	/**
	 * Group of the last tapped marker, read by the detail and join actions.
	 */
	private CarGroup selectGroup;

	private Overlay startOverlay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_b5_map_list_car_group);
		ButterKnife.bind(this);

		tvTitle.setText("新房群");
		rlInfo.setVisibility(View.GONE);
		// 隐藏百度地图LOGO
		View child = mapView.getChildAt(1);
		if (child != null
				&& (child instanceof ImageView || child instanceof ZoomControls)) {
			child.setVisibility(View.INVISIBLE);
		}
		mapView.showScaleControl(false);
		mapView.showZoomControls(false);//隐藏放大缩小控件

		mBaiduMap = mapView.getMap();
		// Starts on the fixed Constant.LocalLat/LocalLng at zoom 15 until a real location
		// recentres it at zoom 12.
		MapStatus ms = new MapStatus.Builder().target(
				new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build();
		MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(ms);
		mBaiduMap.setMapStatus(status);

		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				showCarGroup(marker);
				// Returning true consumes the tap, so the map does no default marker handling.
				return true;
			}
		});

		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {

			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {

			}

			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {

			}

			@Override
			public void onMapStatusChangeStart(MapStatus status, int reason) {

			}
		});

		mBaiduMap.setMyLocationEnabled(true);
		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		mBaiduMap.setMyLocationConfiguration(
				new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

		IntentFilter gFilter = new IntentFilter();
		gFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
		// Not exported, so only broadcasts from within this app reach mReceiver; onDestroy
		// unregisters it.
		ContextCompat.registerReceiver(this, mReceiver, gFilter, ContextCompat.RECEIVER_NOT_EXPORTED);//监听定位更新

		// There are three start paths. Search text plus a location runs a keyword search, and a
		// location alone lists nearby groups. With neither, the screen waits for the first GPS
		// broadcast. Both Intent paths set isFirstLoc to false, so later broadcasts do not
		// recentre or refetch.
		if (getIntent().hasExtra("searchContent") && getIntent().hasExtra("location")) {
			searchContent = getIntent().getStringExtra("searchContent");
			//设置定位中心点
			bdLocation = getIntent().getParcelableExtra("location");
			setMapCenter(bdLocation);
			isFirstLoc = false;
			getSearchData(searchContent, String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));
		} else if (getIntent().hasExtra("location")) {
			bdLocation = getIntent().getParcelableExtra("location");
			//设置定位中心点
			isFirstLoc = false;
			setMapCenter(bdLocation);
			getData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));

		}
	}

	private void showCarGroup(Marker marker) {
		// Markers carry their group under "content", set in showLineMarker. A marker without it
		// sets selectGroup to null and returns early, leaving the panel as it was.
		selectGroup = marker.getExtraInfo().getParcelable("content");
		if (selectGroup == null) {
			return;
		}
		if (rlInfo.getVisibility() == View.GONE) {
			rlInfo.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(selectGroup.getLogo())) {
			Glide.with(this).load(selectGroup.getLogo()).into(ivHead);
		}
		tvName.setText(selectGroup.getCompany());
		// Level gets an LV prefix, so level 3 shows as "LV3"; the distance view is filled with the
		// district text.
		tvClass.setText("LV" + selectGroup.getLevel());
		tvDistance.setText(selectGroup.getDistrict());
		tvGoodness.setText(selectGroup.getGroup_introduce());
	}


	/**
	 * Keyword search sends content as the brand parameter together with the centre coordinates. An
	 * OK reply replaces carGroups and draws markers. A non-OK reply shows its message, and a
	 * network failure only closes the dialog.
	 */
	private void getSearchData(final String content, String lat, String lng) {
		RequestParams params = new RequestParams();
		params.put("brand", content);
		params.put("lat", lat);
		params.put("lng", lng);
		showProgressDialog("加载群中...");
		SpiderAsyncHttpClient.post("/g1/G1B/searchGroup", params, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				dismissProgressDialog();
				Response response = new Response(s);
				if (response.okData()) {
					carGroups = response.getResponseArray(CarGroup.class);
					addOverShopGuide();
				} else {
					Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}


	private List<CarGroup> carGroups = new ArrayList<>();

	/**
	 * Same flow as getSearchData but without a keyword, posted to the group list endpoint.
	 */
	private void getData(String lat, String lng) {
		RequestParams params = new RequestParams();
		params.put("lat", lat);
		params.put("lng", lng);
		showProgressDialog("加载车群中...");
		SpiderAsyncHttpClient.post("/g1/G1B/groupList", params, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				dismissProgressDialog();
				Response response = new Response(s);
				if (response.okData()) {
					carGroups = response.getResponseArray(CarGroup.class);
					addOverShopGuide();
				} else {
					Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private BaiduMap mBaiduMap = null;//BaiduMap实现对地图状态、事件的管理

	/**
	 * Markers are added asynchronously: a group's marker appears only after Glide finishes loading
	 * its logo or fails. The camera bounds, by contrast, are built right away from the
	 * coordinates. Groups with an empty lat or lng are skipped, and a non-numeric value makes
	 * parseDouble throw NumberFormatException.
	 */
	private void addOverShopGuide() {
		final LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (final CarGroup carGroup : carGroups) {
			if (!TextUtils.isEmpty(carGroup.getLat()) && !TextUtils.isEmpty(carGroup.getLng())) {
				final double lat = Double.parseDouble(carGroup.getLat());
				final double lng = Double.parseDouble(carGroup.getLng());
				String logoImage = carGroup.getLogo();
				final LatLng point = new LatLng(lat, lng);//坐标
				// A fresh marker layout is inflated per group because each one is turned into its
				// own bitmap with its own logo.
				final View view = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
				final CircleImageView headImg = view.findViewById(R.id.head_img);

				// The 50x50 size asks Glide for the logo at that size before it is set into the
				// marker's head image.
				SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>(50, 50) {
					@Override
					public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
						headImg.setImageDrawable(drawable);
						showLineMarker(point, view, carGroup, false);
					}
				};
				Glide.with(mContext).load(logoImage).listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
						// On failure the marker is still added, just without the logo.
						showLineMarker(point, view, carGroup, false);
						// Returning false here and in onResourceReady leaves Glide's normal target
						// callbacks in place. On success, simpleTarget's onResourceReady then sets
						// the image and adds the marker.
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
						return false;
					}
				}).into(simpleTarget);
				// Points are included whether or not the logo loads, so the bounds cover each
				// group that has coordinates.
				builder.include(point);
			}
		}

		// With groups present, the camera pans and zooms to fit the included points.
		if (carGroups != null && carGroups.size() > 0) {
			LatLngBounds bounds = builder.build();
			mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
		}
	}

	private void showLineMarker(LatLng point, View view, CarGroup carGroup, boolean skipAnim) {
		// fromView renders the inflated layout into a bitmap, so the marker shows the head image
		// as it is at this moment.
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
		MarkerOptions markerOptions = new MarkerOptions().icon(bitmap).zIndex(15).position(point);
		Overlay markerV;
		// The grow animation is applied only when skipAnim is false; every caller shown passes
		// false.
		if (skipAnim) {
			markerV = mBaiduMap.addOverlay(markerOptions);
		} else {
			markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
			markerV = mBaiduMap.addOverlay(markerOptions);
		}
		// Storing the group on the overlay lets showCarGroup map a later tap on this marker back
		// to its group.
		Bundle bundle = new Bundle();
		bundle.putParcelable("content", carGroup);
		markerV.setExtraInfo(bundle);
	}

	@OnClick({R.id.iv_close, R.id.iv_ding_wei, R.id.left_icon, R.id.ll_detail, R.id.ll_zi_xun})
	public void onViewClicked(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.iv_close:
				rlInfo.setVisibility(View.GONE);
				break;

			case R.id.iv_ding_wei:
				// Recentres on the last known location; setMapCenter does nothing while bdLocation
				// is still null.
				setMapCenter(bdLocation);
				break;

			case R.id.left_icon:
				finish();
				break;
			case R.id.ll_detail:
				intent = new Intent(mContext, HouseNewGroupDetailActivity.class);
				// Only the id of the last tapped group is passed to the detail screen.
				intent.putExtra("id", selectGroup.getId());
				startActivity(intent);
				break;
			case R.id.ll_zi_xun:
				joinGroup();
				break;
		}
	}

	/**
	 * Sends the selected group's id and the current user id. On an OK reply it opens the chat
	 * screen for the group, using the reply's company and logo as its name and avatar. A non-OK
	 * reply shows its message, and a network failure does nothing.
	 */
	private void joinGroup() {
		RequestParams params = new RequestParams();
		params.put("groupid", selectGroup.getId());
		params.put("uid", ResearchCommon.getUserId(mContext));
		SpiderAsyncHttpClient.post("/g1/G1B/joinGroup", params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				Response response = new Response(s);
				if (response.okData()) {
					com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.getContentString());
					Login login = new Login();
					// Login's uid field carries the group id here, so the chat is opened with the
					// group itself.
					login.uid = selectGroup.getId();
					login.nickname = jsonObject.getString("company");
					login.headsmall = jsonObject.getString("logo");
					login.mIsRoom = 703;
					Intent intent = new Intent(mContext, ChatMerchantActivity.class);
					intent.putExtra("data", login);
					mContext.startActivity(intent);
				} else {
					Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

			}
		});
	}

	@Override
	protected void onPause() {
		// Forwards the activity's pause and resume to the MapView, which the Baidu map view needs
		// for its own lifecycle.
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
		// The receiver is unregistered before the map is destroyed, so no later broadcast reaches
		// setMapCenter for a destroyed map.
		unregisterReceiver(mReceiver);
		mapView.onDestroy();
		if (mediaPlayer != null) {
			mediaPlayer.setOnCompletionListener(null);
			mediaPlayer.setOnErrorListener(null);
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	/**
	 * True until the first location is applied, either from the Intent or from the first GPS
	 * broadcast.
	 */
	private boolean isFirstLoc = true;

	/**
	 * 设置地图中心点
	 */
	public void setMapCenter(BDLocation bdLocation) {
		// Returns without effect on a null location or before onCreate has set mBaiduMap.
		if (bdLocation == null || mBaiduMap == null) {
			return;
		}
		if (startOverlay != null) {
			startOverlay.remove();
		}
		// 构造定位数据
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(bdLocation.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
				.direction(bdLocation.getDirection())
				.latitude(bdLocation.getLatitude())
				.longitude(bdLocation.getLongitude()).build();
		// Updates the map's own-location display from the fix (accuracy radius, direction,
		// position), then animates the camera to that point at zoom 12.
		mBaiduMap.setMyLocationData(locData);
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(
				bdLocation.getLatitude(), bdLocation.getLongitude()), 12);
		mBaiduMap.animateMapStatus(msu);//地图缩放的动画
	}

}
