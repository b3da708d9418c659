/*
 * Runs the hospital channel's map screen in a fragment. Nothing loads until the broadcast receiver
 * gets its first location fix. That fix centres the map, builds the rank tabs, and loads the
 * markers and the two round buttons. A marker tap stores its Hospital in selectHospital and fills
 * the info panel, whose buttons all act on that hospital. Views are bound in onCreateView and
 * released in onDestroyView, and HTTP callbacks check for a released map or view before touching
 * them.
 */
package com.telnonor.spider.channel_c_hospital;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.audio.RxAudioPlayer;
import com.telnonor.spider.audio.RxPlayConfig;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_c_hospital.entity.Hospital;
import com.telnonor.spider.channel_c_hospital.entity.HospitalRank;
import com.telnonor.spider.channel_c_hospital.group.GroupListActivity;
import com.telnonor.spider.channel_c_hospital.guide.CarGuideListActivity;
import com.telnonor.spider.channel_main.BaseFragment;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.NavigationUtil;
import com.telnonor.spider.widget.MyToggleButton;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cz.msebera.android.httpclient.Header;
import de.hdodenhof.circleimageview.CircleImageView;
import es.dmoral.toasty.Toasty;
import me.iwf.photopicker.PhotoPreview;

/**
 * The hospital channel's map tab (hosted by HospitalFragment). At the first location fix it shows
 * the hospitals near the user (/c1/C1D/allSellerList) as markers, with a tab per hospital rank
 * (/c1/C1C/getRank, the rank's hospitals from /c1/C1D/sellerRankList), and previews a hospital
 * guide (/c1/C1A/guideList) and a doctor group (/c1/C1B/groupList). A tapped marker opens the
 * hospital's panel: its page, chat, call, route, photos and voice. The search opens
 * {@link ConsumerSearchC1Activity}, then {@link HospitalMapListActivity} with the words chosen.
 * The toggle switches to the user's own hospital (/c1/C1C/getSellerInfo) and its management.
 */
public class C1Fragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and cleared by unbinder.unbind in onDestroyView.
     * Code that can run after the view is gone must check them for null first.
     */
    CircleImageView civCheDao;
    CircleImageView civCheQun;
    TextView tvCheDao;
    TextView tvCheQun;
    LinearLayout LLConsumber;
    LinearLayout LLMerchant;
    EditText etSearchContent;
    ImageView ivSearch;
    MyToggleButton toggleBtn;
    TabLayout mTabLayout;
    TextureMapView mapView;
    ImageView ivGPS;
    ImageView ivDingWei;
    ImageView ivAudioStatus;
    TextView tvMerchantName;
    TextView tvMerchantClass;
    RelativeLayout rlInfo;
    ImageView ivClose;
    ImageView ivHead;
    TextView tvPhotoNumber;
    TextView tvName;
    TextView tvClass;
    TextView tvTuiJian;
    RatingBar rbDeng;
    TextView tvDistance;
    TextView tvCharge;
    TextView tvClassName;
    TextView tvVoice;
    TextView tvCarList;
    TextView tvGoodness;
    LinearLayout llZiXun;
    LinearLayout llCall;
    LinearLayout llDetail;

    /**
     * Kept from onCreateView so onDestroyView can release exactly that binding.
     */
    private Unbinder unbinder;
    /**
     * The host activity, cast in onAttach. It is used for inflating marker views, sending
     * broadcasts, and as the context for intents and toasts.
     */
    private Activity mParentContext;
    private BaiduMap mBaiduMap;
    /**
     * The latest fix from the GPS broadcast. It is null until the first one arrives, and every
     * action that needs a position checks it first.
     */
    private BDLocation bdLocation;
    /**
     * True until the first fix after each onViewCreated; later fixes only update bdLocation.
     */
    private boolean isFirstLoc = true;
    /**
     * Keeps the receiver from being registered twice and tells onDestroyView whether there is one
     * to unregister.
     */
    private boolean isRegisterReceiver;
    /**
     * Tab i, for i >= 1, shows the hospitals of mRanks.get(i - 1); tab 0 is the fixed "推荐" tab.
     */
    private List<HospitalRank> mRanks = new ArrayList<>();
    private Hospital selectHospital;
    /**
     * Cached after the first approved getSellerInfo reply, so later toggles show the management
     * layout without asking the server again.
     */
    private Hospital meHospital;
    /**
     * Kept in a field so onRequestPermissionsResult can start the same navigation once permissions
     * are granted.
     */
    private NavigationUtil navigationUtil;
    /**
     * Loaded from the stored Login in onResume and flipped only after the server accepts the
     * change. When it is true, showing a hospital plays its voice at once.
     */
    boolean globalAudioStatus;

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.research.intent.action.ACTION_GET_GPS".equals(intent.getAction())) {
                // The fix travels inside a bundle extra named "date", under the key "bdLocation".
                bdLocation = intent.getBundleExtra("date").getParcelable("bdLocation");
                // Only the first fix centres the map and loads the tab's data.
                if (isFirstLoc && bdLocation != null && mBaiduMap != null) {
                    // Cleared before the loads, so a second broadcast arriving meanwhile does not
                    // build the tabs twice.
                    isFirstLoc = false;
                    setMapCenter(bdLocation);
                    // initTabLayout and getLoopData both read bdLocation, which is set just above,
                    // so they must come after it.
                    initTabLayout();
                    getLoopData();
                }
            }
        }
    };

    /**
     * The arguments are an empty bundle; the fragment reads none of them.
     */
    public static C1Fragment newInstance() {
        C1Fragment fragment = new C1Fragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        mParentContext = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_c_1, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset for every new view, so a fragment whose view is recreated loads the tabs and
        // markers again at the next fix.
        isFirstLoc = true;
        rlInfo.setVisibility(View.GONE);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();
        // Until a fix arrives, the map sits on Constant.LocalLat and LocalLng at zoom 15, the same
        // zoom setMapCenter uses later.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(Constant.LocalLat, Constant.LocalLng), 15.0f));
        mBaiduMap.setMyLocationEnabled(true);
        // Tapping empty map or a map POI hides the hospital panel.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                rlInfo.setVisibility(View.GONE);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                rlInfo.setVisibility(View.GONE);
                return false;
            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The toggle is unchecked before the hospital is shown; returning true marks the
                // click as handled by this listener.
                toggleBtn.setChecked(false);
                showHospital(marker);
                return true;
            }
        });
        toggleBtn.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChange(Boolean isSelect) {
                // Checked asks for the user's own hospital; unchecked returns straight to the
                // consumer layout.
                if (isSelect) {
                    getSellerInfo();
                } else {
                    LLConsumber.setVisibility(View.VISIBLE);
                    LLMerchant.setVisibility(View.GONE);
                }
            }
        });
        if (!isRegisterReceiver) {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            ContextCompat.registerReceiver(mParentContext, mReceiver, new IntentFilter("com.research.intent.action.ACTION_GET_GPS"), ContextCompat.RECEIVER_NOT_EXPORTED);
            isRegisterReceiver = true;
        }
    }

    /** One tab for the nearby hospitals, then one per rank. */
    private void initTabLayout() {
        // Clearing tabs and listeners first lets a rerun rebuild the row instead of appending a
        // second set.
        mTabLayout.removeAllTabs();
        mTabLayout.clearOnTabSelectedListeners();
        // Adding the tab as selected loads nothing, because the listeners were just cleared, so
        // tab 0's data is requested by hand on the next line.
        mTabLayout.addTab(mTabLayout.newTab().setText("推荐"), true);
        getNearData(0);
        SpiderAsyncHttpClient.post("/c1/C1C/getRank", null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // mTabLayout is null when the reply lands after onDestroyView. A failed reply
                // leaves only the "推荐" tab.
                if (!response.okData() || mTabLayout == null) {
                    return;
                }
                mRanks = response.getResponseArray(HospitalRank.class);
                for (HospitalRank rank : mRanks) {
                    // Rank tabs are added unselected and before the listener, so adding them
                    // triggers no load. With ranks A and B the row is 推荐, A, B, and selecting B at
                    // position 2 loads mRanks.get(1).
                    mTabLayout.addTab(mTabLayout.newTab().setText(rank.getTitle()), false);
                }
                mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        getNearData(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /** The hospitals near the fix: all of them for tab 0, else those of the tab's rank. */
    private void getNearData(int tab) {
        // Tab loads come only after a fix, since the request is built from its coordinates.
        if (bdLocation == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("lat", String.valueOf(bdLocation.getLatitude()));
        params.put("lng", String.valueOf(bdLocation.getLongitude()));
        // Tab 0 sends status "0" to the all-hospitals endpoint; any other tab sends its rank's id
        // to the rank endpoint.
        params.put("status", tab == 0 ? "0" : mRanks.get(tab - 1).getId());
        SpiderAsyncHttpClient.post(tab == 0 ? "/c1/C1D/allSellerList" : "/c1/C1D/sellerRankList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The map is nulled in onDestroyView, so a reply arriving after that is dropped.
                if (mBaiduMap == null) {
                    return;
                }
                // clear removes every overlay, so each tab's reply replaces the previous markers
                // rather than adding to them. A reply that fails okData leaves the map empty.
                mBaiduMap.clear();
                Response response = new Response(responseString);
                if (response.okData()) {
                    for (Hospital hospital : response.getResponseArray(Hospital.class)) {
                        addMarker(hospital);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void addMarker(Hospital hospital) {
        // A hospital missing either coordinate is skipped, because the marker needs both to place
        // it.
        if (TextUtils.isEmpty(hospital.getLat()) || TextUtils.isEmpty(hospital.getLng())) {
            return;
        }
        // The marker is a small view carrying the rank text, inflated without a parent and turned
        // into a bitmap by fromView.
        View markerView = mParentContext.getLayoutInflater().inflate(R.layout.layout_baidu_marker_c1_hospital, null);
        ((TextView) markerView.findViewById(R.id.tv_class)).setText(hospital.getRank());
        LatLng point = new LatLng(Double.parseDouble(hospital.getLat()), Double.parseDouble(hospital.getLng()));
        Overlay overlay = mBaiduMap.addOverlay(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markerView)).zIndex(15).position(point));
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", hospital);
        // The Hospital rides on the overlay under "content", and showHospital reads it back from
        // the tapped marker.
        overlay.setExtraInfo(bundle);
    }

    private void showHospital(Marker marker) {
        // A marker without a "content" Hospital leaves the panel closed.
        selectHospital = marker.getExtraInfo().getParcelable("content");
        if (selectHospital == null) {
            return;
        }
        rlInfo.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(selectHospital.getHeadsmall())) {
            Glide.with(this).load(selectHospital.getHeadsmall()).into(ivHead);
        } else {
            ivHead.setImageResource(R.drawable.ic_def_head);
        }
        tvCharge.setText(selectHospital.getOrder_num() + "人预约");
        tvClass.setText("LV" + selectHospital.getLevel());
        tvClassName.setText(selectHospital.getRank());
        tvName.setText(selectHospital.getSeller_name());
        // An empty score shows zero stars instead of being parsed.
        rbDeng.setRating(TextUtils.isEmpty(selectHospital.getScore()) ? 0 : Float.parseFloat(selectHospital.getScore()));
        // The voice label appears only when there is audio. Using INVISIBLE rather than GONE keeps
        // the panel's layout the same either way.
        if (!TextUtils.isEmpty(selectHospital.getAudio())) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText("" + selectHospital.getReaderTime());
            if (globalAudioStatus) {
                playVoice(selectHospital.getAudio());
            }
        } else {
            tvVoice.setVisibility(View.INVISIBLE);
        }
        tvDistance.setText(selectHospital.getDistance());
        tvGoodness.setText(selectHospital.getAddress());
        int photos = 0;
        // picture is a JSON array, and its length is the photo count, e.g. two entries show "2张".
        // Text that does not parse counts as zero.
        try {
            photos = TextUtils.isEmpty(selectHospital.getPicture()) ? 0 : JSON.parseArray(selectHospital.getPicture()).size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvPhotoNumber.setText(photos + "张");
        // With no photos the head picture is disabled, so the iv_head case in onViewClicked, which
        // opens the photo preview, cannot fire.
        ivHead.setEnabled(photos > 0);
    }

    /** The name and picture of a guide and of a group near the fix, on their round buttons. */
    private void getLoopData() {
        // Only called after the first fix, so bdLocation is set here.
        RequestParams params = new RequestParams();
        params.put("type", "0");
        params.put("lat", String.valueOf(bdLocation.getLatitude()));
        params.put("lng", String.valueOf(bdLocation.getLongitude()));
        // The guide request sends type "0" and an empty condition; the group request sends only
        // the position.
        params.put("condition", "");
        SpiderAsyncHttpClient.post("/c1/C1A/guideList", params, new LoopHandler(true));
        RequestParams params1 = new RequestParams();
        params1.put("lat", String.valueOf(bdLocation.getLatitude()));
        params1.put("lng", String.valueOf(bdLocation.getLongitude()));
        SpiderAsyncHttpClient.post("/c1/C1B/groupList", params1, new LoopHandler(false));
    }

    /**
     * Serves both requests. The guide flag picks the JSON keys, the fallback title and the button
     * each reply is written to.
     */
    private class LoopHandler extends TextHttpResponseHandler {
        private final boolean guide;

        LoopHandler(boolean guide) {
            this.guide = guide;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Response response = new Response(responseString);
            // tvCheDao is null once the view is unbound, so a late reply is dropped.
            if (!response.okData() || tvCheDao == null) {
                return;
            }
            JSONArray array = JSON.parseArray(response.getContentString());
            if (array == null || array.isEmpty()) {
                return;
            }
            // Only the first element is shown. A missing name falls back to 导诊 or 医生群, and a
            // missing picture leaves the button's current image.
            JSONObject obj = array.getJSONObject(0);
            String title = obj.getString(guide ? "truename" : "company");
            String head = obj.getString(guide ? "trueheadsmall" : "logo");
            (guide ? tvCheDao : tvCheQun).setText(TextUtils.isEmpty(title) ? (guide ? "导诊" : "医生群") : title);
            if (!TextUtils.isEmpty(head)) {
                Glide.with(mParentContext).load(head).apply(SpiderApplication.optionsNormal).into(guide ? civCheDao : civCheQun);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        }
    }

    /** The user's own hospital: its management once it is approved, else its registration page. */
    private void getSellerInfo() {
        // Once an approved hospital is cached, the management layout shows at once with no
        // request.
        if (meHospital != null) {
            showMerchant();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mParentContext));
        SpiderAsyncHttpClient.post("/c1/C1C/getSellerInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // An unusable reply turns the toggle back off.
                if (!response.okData()) {
                    toggleBtn.setChecked(false);
                    return;
                }
                // Reads state from the content object. A value of 1 shows the under-review
                // message, 3 caches the hospital and shows it, and any other value opens the
                // registration page. Every case except 3 switches the toggle back off.
                switch (JSON.parseObject(response.getContentString()).getIntValue("state")) {
                    case 1:
                        Toasty.info(mParentContext, "资料审核中", Toast.LENGTH_SHORT).show();
                        toggleBtn.setChecked(false);
                        break;
                    case 3:
                        meHospital = response.getResponseObject(Hospital.class);
                        showMerchant();
                        break;
                    default:
                        openPage("/shopauthentication?ismainpage=1&uid=" + ResearchCommon.getUserId(mParentContext));
                        toggleBtn.setChecked(false);
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                toggleBtn.setChecked(false);
            }
        });
    }

    /**
     * Needs meHospital to be set; both callers set it or check it first.
     */
    private void showMerchant() {
        LLConsumber.setVisibility(View.GONE);
        LLMerchant.setVisibility(View.VISIBLE);
        tvMerchantName.setText(meHospital.getSeller_name());
        tvMerchantClass.setText("LV" + meHospital.getLevel());
    }

    /**
     * Paths are relative, e.g. "/orderlist?ismainpage=1&uid=…", and CWebViewActivity receives them
     * under its URL extra.
     */
    private void openPage(String url) {
        startActivity(new Intent(mParentContext, CWebViewActivity.class).putExtra(CWebViewActivity.URL, url));
    }

    public void onViewClicked(View view) {
        // Read once here; most page links append it as the uid parameter.
        String uid = ResearchCommon.getUserId(mParentContext);
        switch (view.getId()) {
            case R.id.civ_che_dao:
                // Actions that need the user's position do nothing until the first fix has
                // arrived.
                if (bdLocation != null) {
                    startActivity(new Intent(mParentContext, CarGuideListActivity.class).putExtra("bdLocation", bdLocation));
                }
                break;
            case R.id.civ_che_qun:
                if (bdLocation != null) {
                    startActivity(new Intent(mParentContext, GroupListActivity.class).putExtra("bdLocation", bdLocation));
                }
                break;
            case R.id.et_search_content:
            case R.id.iv_search:
                // Request code 100 marks the search screen's result in onActivityResult.
                startActivityForResult(new Intent(mParentContext, ConsumerSearchC1Activity.class), 100);
                break;
            case R.id.iv_list:
                if (bdLocation != null) {
                    // Request code 1 marks this list's result in onActivityResult; the search text
                    // starts empty.
                    startActivityForResult(new Intent(mParentContext, HospitalMapListChildActivity.class)
                            .putExtra("bdLocation", bdLocation).putExtra("searchContent", ""), 1);
                }
                break;
            case R.id.iv_audio:
                toggleGlobalAudio();
                break;
            case R.id.iv_clear_choice:
                etSearchContent.setText("");
                // Selecting tab 0 reloads nearby hospitals only when another tab was selected. If
                // tab 0 already was selected, TabLayout calls the empty onTabReselected instead.
                if (mTabLayout.getTabCount() > 0) {
                    mTabLayout.getTabAt(0).select();
                }
                break;
            case R.id.iv_close:
                rlInfo.setVisibility(View.GONE);
                break;
            case R.id.iv_ding_wei:
                // Asks for a new fix by broadcast and meanwhile recentres on the last one;
                // setMapCenter ignores a null fix.
                mParentContext.sendBroadcast(new Intent("com.research.intent.action.ACTION_BAIDU_MAP_RESTART"));
                setMapCenter(bdLocation);
                break;
            case R.id.iv_head:
                ArrayList<String> images = new ArrayList<>();
                // Each picture entry contributes its originUrl. The iv_head view is enabled only
                // when showHospital counted at least one.
                JSONArray pictures = JSON.parseArray(selectHospital.getPicture());
                for (int i = 0; pictures != null && i < pictures.size(); i++) {
                    images.add(pictures.getJSONObject(i).getString("originUrl"));
                }
                if (images.size() > 0) {
                    PhotoPreview.builder().setPhotos(images).setShowDeleteButton(false).start(mParentContext);
                }
                break;
            case R.id.ll_call:
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
                // call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + selectHospital.getPhone())));
                break;
            case R.id.ll_dao_hang:
                startNavi();
                break;
            case R.id.ll_detail:
            case R.id.rl_content:
                // The position is included only when known, and the hospital's uid fills both
                // userid and sid, e.g.
                // /buyershop?ismainpage=1&lat=39.9&lng=116.4&userid=7&sid=7&uid=3.
                openPage("/buyershop?ismainpage=1" + (bdLocation == null ? "" : "&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude())
                        + "&userid=" + selectHospital.getUid() + "&sid=" + selectHospital.getUid() + "&uid=" + uid);
                break;
            case R.id.ll_zi_xun:
                // The chat screen takes a Login describing the other party, here the hospital's
                // id, name and picture.
                Login login = new Login();
                login.uid = selectHospital.getUid();
                login.nickname = selectHospital.getSeller_name();
                login.headsmall = selectHospital.getHeadsmall();
                login.mIsRoom = 100;
                startActivity(new Intent(mParentContext, ChatTempActivity.class).putExtra("data", login));
                break;
            case R.id.tv_voice:
                playVoice(selectHospital.getAudio());
                break;
            case R.id.tv_qr:
                startActivity(new Intent(mParentContext, HospitalGatheringActivity.class));
                break;
            case R.id.tv_order_manager:
                openPage("/orderlist?ismainpage=1&uid=" + uid);
                break;
            case R.id.tv_goods_manager:
                openPage("/shopgoods?ismainpage=1&uid=" + uid);
                break;
            case R.id.tv_promotion_manager:
                openPage("/shopsales?ismainpage=1&uid=" + uid);
                break;
            case R.id.tv_evaluate_manager:
                openPage("/shopassess?ismainpage=1&uid=" + uid);
                break;
            case R.id.tv_shop_detail:
                openPage("/shopdetails?ismainpage=1&uid=" + uid);
                // Opening the shop details also switches the toggle back off.
                toggleBtn.setChecked(false);
                break;
            case R.id.tv_video_detail:
                startActivity(new Intent(mParentContext, HospitalVideoActivity.class));
                break;
            case R.id.tv_voice_detail:
                startActivity(new Intent(mParentContext, HospitalVoiceActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or missing data changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The search gives its words as "carBrand", the hospital list its own as "content".
        String words = data.getStringExtra(requestCode == 100 ? "carBrand" : "content");
        // Only the search result is written into the search field; the list's result is not.
        if (requestCode == 100) {
            etSearchContent.setText(words);
        }
        // Both results open the hospital list with the chosen words. For example, a search
        // returning "骨科" as carBrand opens it with searchContent "骨科". A null word opens nothing.
        if ((requestCode == 100 || requestCode == 1) && words != null) {
            startActivity(new Intent(mParentContext, HospitalMapListActivity.class).putExtra("searchContent", words));
        }
    }

    private void toggleGlobalAudio() {
        // The server call runs on a new thread. The flag, icon and stored Login change on the main
        // thread only after the call returns without a ResearchException.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Sends the opposite of the current value: "1" when audio is off and "0" when
                    // it is on.
                    ResearchCommon.getResearchInfo().setGlobalAudioStatus(ResearchCommon.getUserId(mParentContext), globalAudioStatus ? "0" : "1");
                    mParentContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            globalAudioStatus = !globalAudioStatus;
                            ivAudioStatus.setImageResource(globalAudioStatus ? R.mipmap.icon_audio_open : R.mipmap.icon_audio_off);
                            Login login = ResearchCommon.getLoginResult(mParentContext);
                            if (login != null) {
                                // Saving into the stored Login lets onResume restore the same
                                // choice later.
                                login.isGlobalAudioStatus = globalAudioStatus;
                                ResearchCommon.saveLoginResult(mParentContext, login);
                            }
                        }
                    });
                } catch (ResearchException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void playVoice(String url) {
        // A hospital without audio plays nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Plays through the shared player, which is stopped when playback ends or fails.
        RxAudioPlayer.getInstance().playNonRxy(RxPlayConfig.url(url).build(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                RxAudioPlayer.getInstance().stopPlay();
            }
        }, new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                RxAudioPlayer.getInstance().stopPlay();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
    }

    private void startNavi() {
        // Needs a fix and both of the hospital's coordinates; otherwise the tap does nothing.
        if (bdLocation == null || TextUtils.isEmpty(selectHospital.getLat()) || TextUtils.isEmpty(selectHospital.getLng())) {
            return;
        }
        LatLng start = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng end = new LatLng(Double.parseDouble(selectHospital.getLat()), Double.parseDouble(selectHospital.getLng()));
        navigationUtil = new NavigationUtil(mParentContext, start, end, new NavigationUtil.RequestPermissions() {
            @Override
            public void requestPermissions() {
                // Runtime permission requests exist from Android 6.0 (API 23); on older versions
                // the callback asks for nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Requested through the fragment with code 1, so the result comes back to
                    // onRequestPermissionsResult below.
                    C1Fragment.this.requestPermissions(NavigationUtil.authBaseArr, 1);
                }
            }
        });
        navigationUtil.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // A single denied permission stops navigation and shows why; only a full grant starts
            // it.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mParentContext, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            navigationUtil.start();
        }
    }

    public void setMapCenter(BDLocation location) {
        if (location == null || mBaiduMap == null) {
            return;
        }
        // Draws the user's own position dot with the fix's accuracy radius and heading before
        // moving the camera there.
        mBaiduMap.setMyLocationData(new MyLocationData.Builder().accuracy(location.getRadius())
                .direction(location.getDirection()).latitude(location.getLatitude()).longitude(location.getLongitude()).build());
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15.0f));
    }

    @Override
    public void onResume() {
        mapView.onResume();
        // Restores the audio flag and icon from the stored Login each time the fragment comes
        // back, since toggleGlobalAudio saves the choice there.
        Login login = ResearchCommon.getLoginResult(mParentContext);
        if (login != null) {
            globalAudioStatus = login.isGlobalAudioStatus;
            ivAudioStatus.setImageResource(globalAudioStatus ? R.mipmap.icon_audio_open : R.mipmap.icon_audio_off);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed and audio stopped while the views are still bound. mBaiduMap
        // is nulled afterwards, so pending HTTP callbacks find it gone and return.
        mapView.onDestroy();
        RxAudioPlayer.getInstance().stopPlay();
        unbinder.unbind();
        mBaiduMap = null;
        // Unregisters only when registered, and resets the flag so the next onViewCreated
        // registers again.
        if (isRegisterReceiver) {
            isRegisterReceiver = false;
            mParentContext.unregisterReceiver(mReceiver);
        }
        super.onDestroyView();
    }
}
