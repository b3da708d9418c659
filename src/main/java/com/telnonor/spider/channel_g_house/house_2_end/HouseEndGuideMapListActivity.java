/*
 * Shows a map of nearby guides around a chosen point and a detail card for whichever guide marker
 * is tapped. onCreate prepares the map and a GPS broadcast receiver, then takes the center from an
 * intent MapInfo, an intent location, or the first broadcast fix; getData drops a start marker
 * there and posts the coordinates to the guide list endpoint. For each returned guide,
 * addOverShopGuide loads the avatar with Glide and showLineMarker adds a marker carrying that
 * guide in its extra info. A marker tap runs showDaoYou, which fills the card and stores
 * selectShopGuide, the state that every card click handler in onViewClicked reads. Voice intros
 * play from a cached file when present, otherwise they stream while a copy downloads.
 */
package com.telnonor.spider.channel_g_house.house_2_end;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.audio.ReaderImplCount;
import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_b_car.Entity.ShopGuideNewCar;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.CircleImageView;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/**
 * All work runs through the fields below, which link the map callbacks, the network response and
 * the card click handlers; they hold no state apart from the views and these fields.
 */
public class HouseEndGuideMapListActivity extends BaseActivity {

	@BindView(R.id.left_icon)
	ImageView leftIcon;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.ll_detail)
	LinearLayout llDetail;
	@BindView(R.id.iv_head)
	ImageView ivHead;
	@BindView(R.id.tv_class)
	TextView tvClass;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.rb_deng)
	RatingBar rbDeng;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_tui_jian)
	TextView tvTuiJian;
	@BindView(R.id.tv_goodness)
	TextView tvGoodness;
	@BindView(R.id.iv_close)
	ImageView ivClose;
	@BindView(R.id.tv_charge)
	TextView tvCharge;
	@BindView(R.id.tv_distance)
	TextView tvDistance;
	@BindView(R.id.tv_voice)
	TextView tvVoice;
	@BindView(R.id.iv_certify_phone)
	ImageView ivCertifyPhone;
	@BindView(R.id.iv_certify_shen_fen)
	ImageView ivCertifyShenFen;
	@BindView(R.id.iv_certify_bao)
	ImageView ivCertifyBao;
	@BindView(R.id.iv_certify_zheng_shu)
	ImageView ivCertifyZhengShu;
	@BindView(R.id.tv_photo_number)
	TextView tvPhotoNumber;
	@BindView(R.id.ll_zi_xun)
	LinearLayout llZiXun;
	@BindView(R.id.rl_title)
	RelativeLayout rlTitle;

	@BindView(R.id.ll_sex_age)
	LinearLayout llSexAge;
	@BindView(R.id.iv_sex)
	ImageView ivSex;
	@BindView(R.id.tv_age)
	TextView tvAge;

	@BindView(R.id.map_view)
	MapView mapView;
	@BindView(R.id.ll_info)
	RelativeLayout rlInfo;

	/**
	 * Set once in onCreate from mapView; setMapCenter returns early while it is still null.
	 */
	private BaiduMap mBaiduMap = null;
	/**
	 * Written only by showDaoYou when a guide marker is tapped, and read by the head, detail,
	 * voice and consult click cases.
	 */
	private ShopGuideNewCar selectShopGuide;
	/**
	 * Replaced by each successful guide list response before the markers are built from it.
	 */
	private List<ShopGuideNewCar> shopGuides;

	/**
	 * Comes from the launching intent or from a broadcast; every broadcast overwrites it, so the
	 * locate button recenters on the latest fix.
	 */
	private BDLocation bdLocation;
	/**
	 * When non-null, getData uses these coordinates in preference to bdLocation.
	 */
	private MapInfo mMapInfo;
	public static final String DATA = "mapinfo";

	/**
	 * Every GPS broadcast refreshes bdLocation, but only the first one while isFirstLoc is true
	 * centers the map and loads guides. Both intent branches in onCreate clear isFirstLoc, so a
	 * later broadcast never starts a second load.
	 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
				Bundle bundle = intent.getBundleExtra("date");
				bdLocation = bundle.getParcelable("bdLocation");
				if (isFirstLoc) {
					isFirstLoc = false;
					setMapCenter(bdLocation);
					getData();
				}
			}
		}
	};
	/**
	 * Gate that lets exactly one of the intent data or the first broadcast trigger getData.
	 */
	private boolean isFirstLoc = true;// 是否首次定位
	private MyLocationConfiguration.LocationMode mCurrentMode;
	/**
	 * The start marker added by getData; setMapCenter removes it because the my-location layer
	 * then draws the same icon at the fix.
	 */
	private Overlay startOverlay;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_b5_map_list_shop_guide);
		ButterKnife.bind(this);

		tvTitle.setText("房导");

		// The card stays hidden until a guide marker is tapped.
		rlInfo.setVisibility(View.GONE);
		// 隐藏地图自带的控件
		View child = mapView.getChildAt(1);
		if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
			child.setVisibility(View.INVISIBLE);
		}
		mapView.showScaleControl(false);
		mapView.showZoomControls(false);

		mBaiduMap = mapView.getMap();
		// Initial view at the app's default coordinates, zoom 15, until a real center is known.
		MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(Constant.LocalLat, Constant.LocalLng)).zoom(15).build());
		mBaiduMap.setMapStatus(msu);
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				showDaoYou(marker);
				// Returning true consumes the tap, so the map does not handle the marker click any
				// further.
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

			}
		});

		mBaiduMap.setMyLocationEnabled(true);
		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		// The my-location layer starts with the default icon and transparent accuracy fill and
		// stroke; setMapCenter later swaps in the custom icon.
		mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, android.R.color.transparent, android.R.color.transparent));

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.research.intent.action.ACTION_GET_GPS");
		// Not exported, so only broadcasts sent from within the app reach mReceiver; onDestroy
		// unregisters it.
		ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

		// Priority: an explicit MapInfo, then a passed location; with neither, loading waits for
		// the first GPS broadcast.
		if (getIntent().hasExtra(DATA)) {
			isFirstLoc = false;
			mMapInfo = (MapInfo) getIntent().getSerializableExtra(DATA);
			// MapInfo stores coordinates as strings, so they are parsed here and again in getData.
			MapStatusUpdate msu1 = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(mMapInfo.getLat()), Double.parseDouble(mMapInfo.getLng())), 12);
			mBaiduMap.animateMapStatus(msu1);
            getData();
		} else if (getIntent().hasExtra("bdLocation")) {
			isFirstLoc = false;
			bdLocation = getIntent().getParcelableExtra("bdLocation");
			setMapCenter(bdLocation);
			getData();
		}
	}

	private void showDaoYou(Marker marker) {
		// Every marker click reaches this method, including the start marker, which carries no
		// extra info; a tap on it is ignored.
		if (marker.getExtraInfo() == null) return;
		selectShopGuide = marker.getExtraInfo().getParcelable("content");
		if (selectShopGuide == null) return;
		if (rlInfo.getVisibility() == View.GONE) rlInfo.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(selectShopGuide.getTrueheadsmall())) Glide.with(this).load(selectShopGuide.getTrueheadsmall()).into(ivHead);
		tvClass.setText("LV" + selectShopGuide.getLevel());
		tvName.setText(selectShopGuide.getTruename());
        // The score string is parsed to a float, e.g. "4.5" gives 4.5 on the bar.
        rbDeng.setRating(Float.parseFloat(selectShopGuide.getScore()));
		tvTime.setText(selectShopGuide.getWork());
		tvCharge.setText("￥" + selectShopGuide.getPrice() + "/" + selectShopGuide.getUnit());
		// District and distance are joined with no separator.
		tvDistance.setText(selectShopGuide.getDistrict() + selectShopGuide.getDistance());
		// The voice button appears only when an audio URL exists; INVISIBLE keeps its space so the
		// card layout does not shift.
		if (!TextUtils.isEmpty(selectShopGuide.getAudio())) {
			tvVoice.setVisibility(View.VISIBLE);
			tvVoice.setText("" + selectShopGuide.getReaderTime());
			tvVoice.setEnabled(true);
		} else {
			tvVoice.setVisibility(View.INVISIBLE);
			tvVoice.setEnabled(false);
		}
		String goodness = selectShopGuide.getGoodness();
		// With no goodness text, a default line ending in the guide's work text is shown.
		if (TextUtils.isEmpty(goodness)) {
			tvGoodness.setText("在线咨询新车购买、保质问题、" + selectShopGuide.getWork());
		} else {
			tvGoodness.setText(goodness);
		}
        tvAge.setText(selectShopGuide.getAge());
        // Only gender "1" takes the blue male style; any other value, empty included, takes the
        // other style.
        if (!TextUtils.isEmpty(selectShopGuide.getGender()) && selectShopGuide.getGender().equals("1")){
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_blue));
            ivSex.setImageResource(R.drawable.icon_nan);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));
        }else {
            llSexAge.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_pick));
            ivSex.setImageResource(R.drawable.icon_nv);
            tvAge.setTextColor(ContextCompat.getColor(mContext, R.color.pick));
        }

		// Picture is a JSON array string; a three-element array shows "3张". The head image is
		// clickable only when pictures exist, which is what opens the preview.
		String picture = selectShopGuide.getPicture();
		if (!TextUtils.isEmpty(picture)) {
			JSONArray array =  JSON.parseArray(picture);
			tvPhotoNumber.setText(array.size() + "张");
			ivHead.setEnabled(true);
		} else {
			tvPhotoNumber.setText("0张");
			ivHead.setEnabled(false);
		}
	}

	/**
	 * Builds the center from mMapInfo or bdLocation, marks it, then requests the guides around it;
	 * one of the two must already be set.
	 */
	private void getData() {
		String lat;
		String lng;
		if (mMapInfo != null) {
			lat = mMapInfo.getLat();
			lng = mMapInfo.getLng();
		} else {
			lat = String.valueOf(bdLocation.getLatitude());
			lng = String.valueOf(bdLocation.getLongitude());
		}
		// Both sources go through strings so the same values can be sent as request parameters.
		LatLng center = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
		BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_mark_location);
		// zIndex 1 keeps the start marker below the guide markers at 15.
		MarkerOptions option = new MarkerOptions().position(center).icon(bitmapDescriptor).zIndex(1).draggable(true);
		startOverlay = mBaiduMap.addOverlay(option);
		// Jumps to the center at once, then animates the zoom to 12.
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(center));
		MapStatusUpdate zoomTo = MapStatusUpdateFactory.zoomTo(12f);
		mBaiduMap.animateMapStatus(zoomTo);

		RequestParams params = new RequestParams();
		params.put("lat", lat);
		params.put("lng", lng);
		params.put("condition", "");

		// The dialog is dismissed on both failure and success.
		showProgressDialog("加载导购中...");
        SpiderAsyncHttpClient.post("/g3/G3A/guideList", params, new TextHttpResponseHandler() {
			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				dismissProgressDialog();
				Response response = new Response(s);
				// On a non-OK response the server's message is shown and no markers are added.
				if (response.okData()) {
				    shopGuides = response.getResponseArray(ShopGuideNewCar.class);
					Log.d("ShopGuideMapList", "shopGuides.size():" + shopGuides.size());
					addOverShopGuide();
				} else Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Each guide gets its own inflated marker view; the marker is added only from Glide's
	 * callbacks, so markers appear as avatars finish loading, not in list order.
	 */
	private void addOverShopGuide() {
		for (final ShopGuideNewCar shopGuide : shopGuides) {
			double lat = Double.parseDouble(shopGuide.getLat());
			double lng = Double.parseDouble(shopGuide.getLng());
			String head = shopGuide.getTrueheadsmall();
			Log.d("ShopGuideMapList", "head==" + head);
			final LatLng point = new LatLng(lat, lng);
			final View markerView = getLayoutInflater().inflate(R.layout.layout_baidu_marker, null);
			final CircleImageView headImg = markerView.findViewById(R.id.head_img);
			// Requests a 50 by 50 image; the avatar is set on the view before showLineMarker
			// snapshots it into a bitmap.
			SimpleTarget<Drawable> target = new SimpleTarget<Drawable>(50, 50) {
				@Override
				public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
					headImg.setImageDrawable(resource);
					showLineMarker(point, markerView, shopGuide, false);
				}
			};
			// On a failed load the marker is still added with the layout's default image, so a
			// guide never goes missing for want of an avatar. Both listener methods return false,
			// letting Glide continue its normal delivery to the target.
			Glide.with(mContext).load(head).listener(new RequestListener<Drawable>() {
				@Override
				public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					showLineMarker(point, markerView, shopGuide, false);
					return false;
				}

				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					return false;
				}
			}).into(target);
		}
	}

	/**
	 * The view is rendered into a bitmap now, so later changes to it do not update the marker. The
	 * guide is stored under "content", the key showDaoYou reads. Both callers pass false, so
	 * markers always grow in.
	 */
	private void showLineMarker(LatLng point, View view, ShopGuideNewCar shopGuide, boolean skipAnim) {
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
		// zIndex 15 draws guide markers above the start marker.
		MarkerOptions option2 = new MarkerOptions().icon(bitmap).zIndex(15).position(point);
		Overlay overlay;
		if (skipAnim) {
			overlay = mBaiduMap.addOverlay(option2);
		} else {
			option2.animateType(MarkerOptions.MarkerAnimateType.grow);
			overlay = mBaiduMap.addOverlay(option2);
		}
		Bundle bundle = new Bundle();
		bundle.putParcelable("content", shopGuide);
		overlay.setExtraInfo(bundle);
	}

	@OnClick({R.id.iv_close, R.id.iv_ding_wei, R.id.iv_head, R.id.ll_detail, R.id.tv_voice, R.id.ll_zi_xun, R.id.left_icon})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.left_icon:
				finish();
				break;
			case R.id.iv_close:
				rlInfo.setVisibility(View.GONE);
				break;
			case R.id.iv_ding_wei:
				// Recenters on the last known fix; setMapCenter does nothing while no fix has
				// arrived.
				setMapCenter(bdLocation);
				break;
			case R.id.iv_head:
				ArrayList<String> list = new ArrayList<>();
				// Each picture entry is an object whose "originUrl" holds the full-size image
				// address.
				String picture = selectShopGuide.getPicture();
				if (!TextUtils.isEmpty(picture)) {
					JSONArray array =  JSON.parseArray(picture);
					for (int i= 0; i< array.size(); i++){
						list.add(array.getJSONObject(i).getString("originUrl"));
					}
					// The preview opens only when at least one URL was collected.
					if (list.size() > 0){
						PhotoPreview.builder()
								.setPhotos(list)
								.setShowDeleteButton(false)
								.start(mContext);
					}
				}
				break;
			case R.id.ll_detail:
				Intent intent = new Intent(mContext, HouseEndWebViewActivity.class);
				// The detail page is addressed by a relative path that the web view activity
				// receives as its "url" extra.
				intent.putExtra("url", "/guideinfos?ismainpage=1&userid=" + selectShopGuide.getUid() + "&sid=" + selectShopGuide.getUid());
				startActivity(intent);
				break;
			case R.id.tv_voice:
				playVoice(selectShopGuide.getAudio());
				break;
			case R.id.ll_zi_xun:
				Login login = new Login();
				login.uid = selectShopGuide.getUid();
				login.nickname = selectShopGuide.getTruename();
				login.headsmall = selectShopGuide.getTrueheadsmall();
				login.mIsRoom = 100;
				Intent intent2 = new Intent(mContext, ChatTempActivity.class);
				intent2.putExtra("data", login);
				startActivity(intent2);
				break;
		}
	}


	//**********************play Audio**********************
	private void playVoice(String url) {
		// The name keeps the leading slash: ".../voice/a.amr" gives "/a.amr", which File still
		// resolves as a child of the audio directory.
		if (TextUtils.isEmpty(url)) return;
		String name = url.substring(url.lastIndexOf("/"));
		final File file = new File(ReaderImplCount.getAudioPath(mContext), name);
		// A cached file plays from disk; otherwise the URL streams and a download runs alongside
		// it so the next play finds the file.
		if (file.exists()) {
			// Playback starts on a new thread; both listeners stop the shared player when the clip
			// ends or fails.
			final Thread thread = new Thread() {
				@Override
				public void run() {
					RxAudioPlayer.getInstance().playNonRxy(
							RxPlayConfig.file(file)
									.build(),

							new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer mp) {
									RxAudioPlayer.getInstance().stopPlay();
								}
							},

							new MediaPlayer.OnErrorListener() {
								@Override
								public boolean onError(MediaPlayer mp, int what, int extra) {
									RxAudioPlayer.getInstance().stopPlay();
									// Returning true marks the error handled, so MediaPlayer does
									// not also call onCompletion.
									return true;
								}
							}
					);
				}
			};
			thread.start();
		} else {
			final Thread byUrlThread = new Thread() {
				@Override
				public void run() {
					RxAudioPlayer.getInstance().playNonRxy(
							RxPlayConfig.url(url)
									.build(),

							new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer mp) {
									RxAudioPlayer.getInstance().stopPlay();
								}
							},

							new MediaPlayer.OnErrorListener() {
								@Override
								public boolean onError(MediaPlayer mp, int what, int extra) {
									RxAudioPlayer.getInstance().stopPlay();
									return true;
								}
							}
					);
				}
			};
			byUrlThread.start();
			// Runs alongside the streaming thread; it writes to the path checked above.
			downloadUserAudioFile(url);// 自动下载音频
		}
	}

	/* 根据地址，服务器编号，下载用户的音频文件 */
	private void downloadUserAudioFile(String url) {
		if (TextUtils.isEmpty(url)) return;
		String name = url.substring(url.lastIndexOf("/"));
		File file = new File(ReaderImplCount.getAudioPath(mContext), name);
		RequestParams params = new RequestParams();
		// The current user's id is sent as the server_id parameter.
		params.add("server_id", ResearchCommon.getUserId(mContext));
		// The download writes to the same path that playVoice checks. A failed download removes
		// the file, so the next play streams the audio again.
		SpiderAsyncHttpClient.get(url, params, false, new FileAsyncHttpResponseHandler(file) {

			@Override
			public void onSuccess(int i, Header[] headers, File file) {

			}

			@Override
			public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
				file.delete();
			}
		});
	}
	//**********************play Audio**********************

	@Override
	protected void onPause() {
		// The map view needs the activity lifecycle forwarded to it.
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
		// Pairs with the registration in onCreate; stopping the player ends any voice clip still
		// playing when the screen closes.
		unregisterReceiver(mReceiver);
		mapView.onDestroy();
		RxAudioPlayer.getInstance().stopPlay();
		super.onDestroy();
	}

	/**
	 * 地图 中心点
	 */
	public void setMapCenter(BDLocation bdLocation) {
		// Removes the start marker, then shows the fix through the my-location layer with its
		// accuracy radius and clockwise heading, and animates to it at zoom 12.
		if (bdLocation == null || mBaiduMap == null) return;
		if (startOverlay != null) startOverlay.remove();
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(bdLocation.getRadius())
				// 此处设置开发者获取到的方向信息，顺时针0-360
				.direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
				.longitude(bdLocation.getLongitude()).build();
		mBaiduMap.setMyLocationData(locData);
		// Replaces the onCreate configuration so the layer draws the same icon the start marker
		// used.
		mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.drawable.icon_mark_location), android.R.color.transparent, android.R.color.transparent));
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 12);
		mBaiduMap.animateMapStatus(update);
	}
}
