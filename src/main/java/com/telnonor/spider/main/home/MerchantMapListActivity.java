/*
 * Shows a shop type's merchants either as a list fragment or as markers on an AMap map, and the
 * title bar's right button switches between the two. initView reads the shop type from the intent
 * and sets up the map, then refreshShowView either puts a MerchantListFragment in its container or
 * calls loadData. loadData fetches one page of merchants into mapList, and loadThisMerchantToMap
 * walks that list one index at a time, adding a marker for each merchant with usable coordinates
 * at a new position. Tapping a marker opens a detail dialog keyed by the merchant id stored in the
 * marker title. The MapView is handed each activity lifecycle call it needs.
 */
package com.telnonor.spider.main.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.frame.base.BaseActivity;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.ApplicationStart;
import com.telnonor.spider.R;
import com.telnonor.spider.common.map.NavigationUtil;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;
import com.telnonor.spider.main.home.search.SearchByWordActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * <pre>
 *     作用:    商家地图
 * </pre>
 */

public class MerchantMapListActivity extends BaseActivity implements LifecycleOwner {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.llSearchList)
    LinearLayout llSearchList;
    @BindView(R.id.llGuide)
    LinearLayout llGuide;
    @BindView(R.id.rlSearchMap)
    RelativeLayout rlSearchMap;
    @BindView(R.id.map)
    MapView mMapView;


    /**
     * True while the list is shown and false while the map is shown; the screen starts on the
     * list.
     */
    private boolean isShowList = true;

    /**
     * Kept so initView can pass it to MapView.onCreate, which restores saved map state; if this
     * hook has not run before initView, the map receives null.
     */
    private Bundle savedInstanceState;

    AMap aMap;
    private LatLng endLatLng;
    private LatLng startLatLng;
    /**
     * Markers already placed on the map, checked by position so a merchant at an identical point
     * is not marked twice.
     */
    private List<Marker> markers = new ArrayList<>();//标记组
    private String shopTypeName;
    private String shopTypeKey;
    /**
     * Optional keyword filter, sent to the server and to the list fragment only when non-empty.
     */
    private String search;
    /**
     * Page number for getListMap; nothing in this class changes it, so each load asks for page 1.
     */
    private int mCurrentPage = 1;

    @Override
    protected void onCreateSavedInstanceState(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_map_list;
    }

    @Override
    protected void initView() {
        // Both extras may be missing; the title keeps its layout text unless a non-empty name is
        // given.
        shopTypeKey = getIntent().getStringExtra("SHOP_TYPE_KEY");
        shopTypeName = getIntent().getStringExtra("SHOP_TYPE_NAME");
        if (!TextUtils.isEmpty(shopTypeName)) {
            tvTitle.setText("" + shopTypeName);
        }
        // The button names the mode it switches to, so it reads "地图" (map) while the list is
        // shown.
        tvRight.setText("地图");

        // The AMap MapView must get onCreate before getMap and the settings below are used.
        mMapView.onCreate(savedInstanceState);

        // Fixed start and end points that the navigation button hands to NavigationUtil.
        startLatLng = new LatLng(39.986919, 116.353369);
        endLatLng = new LatLng(39.989919, 116.358369);

        aMap = mMapView.getMap();
        aMap.setTrafficEnabled(true);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);

        // isShowList is still true here, so the first screen is the list fragment and no merchant
        // data is loaded for the map yet.
        refreshShowView();
        aMap.setMapLanguage(AMap.CHINESE);

        // Location marker style: a drawable icon, a black 2px outline, and an accuracy circle
        // filled blue at alpha 100 of 255.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.search_top_nodata));
        myLocationStyle.strokeColor(Color.BLACK);
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(2.0f);
        aMap.setMyLocationStyle(myLocationStyle);

        // activate gets the location listener but keeps no reference to it, so this source pushes
        // no location updates to the map.
        aMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
            }

            @Override
            public void deactivate() {
            }
        });
        // Zoom and centre are two separate updates; changeLatLng moves the centre to the app's
        // stored current location while keeping zoom 15.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(ApplicationStart.currentLocation));
    }


    /**
     * This override and the three after it call super first and then forward the same event to the
     * MapView, which the AMap view needs to manage its drawing and resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick({R.id.tvLookDetail, R.id.ivLeft, R.id.llSearchTop, R.id.llMapListSearch, R.id.tvNavigation, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ivLeft:
                mContext.finish();
                break;
            //点击搜索
            case R.id.llSearchTop:
            // Both search areas, one in each mode, open the same keyword search screen.
            case R.id.llMapListSearch:
                mContext.gotoActivity(SearchByWordActivity.class);
                break;
            //导航
            case R.id.tvNavigation:
                NavigationUtil navigationUtil = new NavigationUtil(mContext, startLatLng, endLatLng);
                navigationUtil.start();
                break;
            //切换地图/列表
            case R.id.tvRight:
                // Each switch to the map runs loadData again, and each switch to the list builds a
                // new list fragment.
                isShowList = !isShowList;
                refreshShowView();
                break;
            default:
                break;
        }
    }


    /**
     * The latest page of merchants, replaced wholesale on each successful load and read by index
     * while markers are added.
     */
    private List<MerchantDetailBean> mapList = new ArrayList<>();


    /**
     * Sends one paged request for merchants filtered by shop type and keyword; on success it hands
     * the list to the marker chain, and on error it shows the message.
     */
    private void loadData() {
        showLoading();
        BaseModelImpl baseModel = new BaseModelImpl();
        //列表数据
        HomeApi mApi = ApplicationStart.getRetrofit().create(HomeApi.class);
        // getListMap builds the paging parameters; for example, page 1 with size 10 asks for the
        // first ten merchants.
        Map<String, Object> params = baseModel.getListMap(mCurrentPage, 10);
        if (!TextUtils.isEmpty(shopTypeKey)) {
            params.put("shopTypeKey", shopTypeKey);//商户类型
        }
        if (!TextUtils.isEmpty(search)) {
            params.put("search", search);//商户搜索
        }
        // The "v1" argument is passed to the API call along with the query map.
        Call data = mApi.getMerchantListMap("v1", params);
        baseModel.createDataReturn(new MvpListener<BaseListData<List<MerchantDetailBean>>>() {
            @Override
            public void onSuccess(BaseListData<List<MerchantDetailBean>> object) {
                hideLoading();
                // A null response or null list leaves mapList and the existing markers unchanged;
                // the loading indicator is hidden in every case.
                if (object != null && object.getList() != null) {
                    // The list is cleared but the map markers are not, so markers from an earlier
                    // load stay and the position check skips them.
                    mapList.clear();
                    mapList.addAll(object.getList());

                    // Starts the one-at-a-time marker chain at the first merchant.
                    loadThisMerchantToMap(0);
                }
            }

            @Override
            public void onError(String info) {
                hideLoading();
                showError(info);
            }
        }, data);
    }


    /**
     * Adds a marker for mapList[index], then moves on to index + 1, either directly or from the
     * Glide callback, so markers are added in list order and only one icon loads at a time. For
     * three merchants where the second has no latitude: index 0 gets a marker, index 1 is skipped,
     * index 2 gets a marker, and index 3 returns.
     */
    private void loadThisMerchantToMap(final int index) {
        if (index >= mapList.size()) {
            return;
        }
        final MerchantDetailBean myDetail = mapList.get(index);
        // A merchant with an empty latitude or longitude gets no marker, and the chain moves
        // straight to the next one.
        if (TextUtils.isEmpty(myDetail.getLat()) || TextUtils.isEmpty(myDetail.getLng())) {
            //经纬度为空，跳过
            loadThisMerchantToMap(index + 1);
        } else {
            // A latitude or longitude that does not parse as a double throws here and is caught by
            // the outer handler, which skips to the next merchant.
            try {
                //取得了纬度
                double lat = Double.parseDouble(myDetail.getLat());
                //取得了经度
                double lng = Double.parseDouble(myDetail.getLng());
                final LatLng latLng = new LatLng(lat, lng);

                // An empty resolved icon URL selects the bundled default icon instead of a network
                // load.
                final String shopClassIcon = ComViewFill.getInstance().getRelativeNetUrl(myDetail.getShopClassIcon());


                // A position counts as taken only if latitude and longitude both equal an existing
                // marker's exactly as doubles.
                boolean hasLocation = false;
                for (int i = 0; i < markers.size(); i++) {
                    if (latLng.latitude == markers.get(i).getPosition().latitude &&
                            latLng.longitude == markers.get(i).getPosition().longitude) {
                        hasLocation = true;
                    }
                }

                if (!hasLocation) {
                    // The view is inflated with the MapView as parent for layout parameters but is
                    // not attached; fromView renders it into the marker icon.
                    final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_map_shop_view, mMapView, false);
                    final ImageView ivMapView = view.findViewById(R.id.ivMapView);

                    // Default-icon path: the marker is added and the chain continues without
                    // waiting.
                    if (TextUtils.isEmpty(shopClassIcon)) {
                        ivMapView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_merchant_icon_hg));
                        // The title holds the merchant id, which the marker click listener passes
                        // to the detail dialog.
                        Marker marker = aMap.addMarker(new MarkerOptions()
                                .position(latLng)
                                .title("" + myDetail.getId())
                                .icon(BitmapDescriptorFactory.fromView(view))
                                .draggable(true));
                        markers.add(marker);
                        aMap.addOnMarkerClickListener(mMarkerListener);
                        loadThisMerchantToMap(index + 1);
                    } else {
                        // Glide loads the icon in the background, and the chain resumes only in
                        // onResourceReady or onLoadFailed.
                        Glide.with(mContext)
                                .asBitmap()
                                .load(shopClassIcon)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        try {

                                            // A null bitmap falls back to the bundled default
                                            // icon.
                                            if (resource == null) {
                                                resource = BitmapFactory.decodeResource(getResources(), R.mipmap.map_merchant_icon_hg);
                                            }
                                            ivMapView.setImageBitmap(resource);
                                            Marker marker = aMap.addMarker(new MarkerOptions()
                                                    .position(latLng)
                                                    .title("" + myDetail.getId())
                                                    .icon(BitmapDescriptorFactory.fromView(view))
                                                    .draggable(true));
                                            markers.add(marker);
                                            aMap.addOnMarkerClickListener(mMarkerListener);

                                            loadThisMerchantToMap(index + 1);
                                        } catch (OutOfMemoryError e) {
                                            // Running out of memory while setting or rendering the
                                            // icon drops this marker but keeps the chain going.
                                            e.printStackTrace();
                                            loadThisMerchantToMap(index + 1);
                                        }
                                    }

                                    // A failed icon load gives this merchant no marker and goes on
                                    // to the next.
                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        //图标加载失败时继续加载下一个商家
                                        loadThisMerchantToMap(index + 1);
                                    }
                                });
                    }
                    // Centres the camera on the first merchant only when it got a new marker; on
                    // the Glide path this runs before the icon arrives. If index 0 was skipped,
                    // the camera does not move.
                    if (index == 0 && aMap != null) {
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    }
                } else {
                    loadThisMerchantToMap(index + 1);
                }
            } catch (Exception e) {
                // Any other failure skips this merchant so the rest of the list is still placed.
                e.printStackTrace();
                loadThisMerchantToMap(index + 1);
            }
        }
    }

    /**
     * Opens the merchant detail dialog for the id held in the marker title; returning true tells
     * AMap the tap is handled, so its default marker-click behaviour does not run.
     */
    AMap.OnMarkerClickListener mMarkerListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            MapMerchantDetailFragmentDialog fragmentDialog = MapMerchantDetailFragmentDialog.getInstance(marker.getTitle());
            fragmentDialog.show(mContext.getSupportFragmentManager(), "VoucherExchangeFragment");
            return true;
        }
    };


    /**
     * 切换列表/地图显示
     */
    private void refreshShowView() {
        // Only one of the two areas is visible at a time; INVISIBLE keeps the hidden area's layout
        // space.
        if (isShowList) {
            rlSearchMap.setVisibility(View.INVISIBLE);
            llSearchList.setVisibility(View.VISIBLE);
            tvRight.setText("地图");
            tvTitle.setCompoundDrawables(resources.getDrawable(R.mipmap.search_icon), null, null, null);
            switchMerchantListFragment();
        } else {
            llSearchList.setVisibility(View.INVISIBLE);
            rlSearchMap.setVisibility(View.VISIBLE);
            tvRight.setText("列表");
            tvTitle.setCompoundDrawables(resources.getDrawable(R.drawable.star_all), null, null, null);
            loadData();
        }
    }


    /**
     * 列表界面
     */
    private void switchMerchantListFragment() {
        // A new fragment with the current filters replaces whatever is in the container, so the
        // container holds at most one list fragment.
        MerchantListFragment merchantListFragment = MerchantListFragment.newInstance(shopTypeKey, search);
        FragmentTransaction fragmentTransaction = mContext.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.flMerchantListContainer, merchantListFragment);
        fragmentTransaction.commit();
    }
}
