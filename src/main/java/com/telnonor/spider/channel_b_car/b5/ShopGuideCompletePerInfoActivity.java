/*
 * Shows the web form where a shop guide completes their personal details, and links that page to
 * native location, time-slot and media screens. onCreate reads the caller's location from the
 * "bdLocation" extra. It registers CompletePerInfoJSI as the page's "android" object and loads the
 * /myuser page with lat, lng and uid query parameters. The page calls back into the bridge, and
 * results return as javascript: URLs that call hybrid.getMapAddress, hybrid.getTimeQuantum or
 * hybrid.getBackInfos. Location runs in a fixed chain: startLocation, then onReceiveLocation, then
 * a reverse geocode, then onGetReverseGeoCodeResult. The isFirstinitLocation flag controls that
 * chain, and onDestroy releases the web view, the bridge, the location client and the geocoder.
 */
package com.telnonor.spider.channel_b_car.b5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.widget.SpiderWebChromeClient;
import com.telnonor.spider.widget.SpiderWebViewClient;
import com.telnonor.spider.widget.TimeQuantumBottomDialog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

/**
 * 导购完善个人信息
 *
 */

public class ShopGuideCompletePerInfoActivity extends BaseActivity implements
    BDLocationListener, OnGetGeoCoderResultListener {

  /**
   * These views are filled by ButterKnife.bind in onCreate, so they are null before that call.
   */
  @BindView(R.id.left_icon)ImageView leftIcon;
  @BindView(R.id.tv_title)TextView tvTitle;
  @BindView(R.id.rl_title)RelativeLayout rlTitle;
  @BindView(R.id.progressbar)ProgressBar progressBar;
  @BindView(R.id.webview)WebView webView;
  /**
   * Kept in a field so that onDestroy can call onDestory on the same bridge instance the page
   * uses.
   */
  private CompletePerInfoJSI completePerInfoJSI;
  /**
   * Created lazily by startLocation together with geoCoder, so both stay null until the page calls
   * initLocation; onDestroy checks for that.
   */
  private LocationClient mLocClient;
  /**
   * Starts as the location passed in by the caller and is used to build the page URL. While
   * isFirstinitLocation is set, every later fix replaces it.
   */
  private BDLocation bdLocation;
  private GeoCoder geoCoder;
  /**
   * True while a reverse-geocode result with POIs is still awaited. Each startLocation call sets
   * it, and only a result that has POIs clears it.
   */
  private boolean isFirstinitLocation = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_b5_web_view);

    ButterKnife.bind(this);
    rlTitle.setVisibility(View.GONE);

    // Callers must pass a parcelable BDLocation under this key, because the URL below reads its
    // latitude and longitude without a null check.
    bdLocation = getIntent().getParcelableExtra("bdLocation");

    completePerInfoJSI = new CompletePerInfoJSI(this, webView);
    // The page reaches the bridge methods as window.android.<method>(...).
    webView.addJavascriptInterface(completePerInfoJSI, "android");
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setSupportZoom(true);
    webSettings.setDisplayZoomControls(false);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setAllowFileAccess(true);
    // File access stays enabled, but pages loaded from file URLs may not read other files or other
    // origins.
    webSettings.setAllowFileAccessFromFileURLs(false);
    webSettings.setAllowUniversalAccessFromFileURLs(false);
    webView.setWebChromeClient(new SpiderWebChromeClient(mContext, progressBar));
    webView.setWebViewClient(new SpiderWebViewClient(mContext, progressBar));
    // Example: with lat 31.2, lng 121.4 and uid 42, this builds base +
    // "/myuser?lat=31.2&lng=121.4&uid=42".
    StringBuilder sb = new StringBuilder(ResearchInfo.H5_BASE_URL_B5);
    sb.append("/myuser");
    sb.append("?lat=").append(bdLocation.getLatitude())
        .append("&lng=").append(bdLocation.getLongitude())
        .append("&uid=").append(ResearchCommon.getUserId(this));
    webView.loadUrl(sb.toString());
  }

  /**
   * 显示加载失败页面
   */
  private View mWebViewErrorView;
  /**
   * Replaces the page body with the error text and lays an error view over the web view; its
   * button removes the overlay, shows the progress bar and reloads. The web view's parent must be
   * a RelativeLayout, or the cast fails.
   */
  private void showWebViewErrorPage() {
    String noDataTip = getResources().getString(R.string.webview_error_msg);
    webView.loadUrl("javascript:document.body.innerHTML=\"" + noDataTip + "\"");
    final RelativeLayout mWebViewParentView = (RelativeLayout) webView.getParent();
    if (mWebViewErrorView == null) {
      mWebViewErrorView = LayoutInflater.from(mContext).inflate(R.layout.layout_webview_load_error,
          null);
    } else {
      // The inflated view is reused, so it is detached first; adding a view that already has a
      // parent throws IllegalStateException.
      mWebViewParentView.removeView(mWebViewErrorView);
    }
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    mWebViewParentView.addView(mWebViewErrorView, params);
    mWebViewErrorView.findViewById(R.id.btn_error).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mWebViewParentView.removeView(mWebViewErrorView);
        progressBar.setVisibility(View.VISIBLE);
        webView.reload();
      }
    });
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back first steps through the page history, and only when there is none does the activity get
    // the key.
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onDestroy() {
    // 清空webview 缓存
    if (webView != null) {
      // Blanks the page before its history and cache are cleared and the view is destroyed.
      webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
      webView.clearHistory();
      webView.clearCache(true);
      webView.destroy();
      webView = null;
    }
    completePerInfoJSI.onDestory();
    // Both location objects exist only if the page ever asked for a location.
    if (mLocClient != null) {
      mLocClient.unRegisterLocationListener(this);
      mLocClient.stop();
    }
    if (geoCoder != null) {
      geoCoder.destroy();
    }
    super.onDestroy();
  }

  /**
   * Page-callable methods that only forward to the activity. The request codes 1, 2 and 3 they
   * pass through go are the ones onActivityResult answers.
   */
  class CompletePerInfoJSI extends BaseJavaScriptInterface {
    public CompletePerInfoJSI(AppCompatActivity act, WebView webView) {
      super(act, webView);
    }

    /**
     * 开始地图定位
     */
    @JavascriptInterface
    public void initLocation() {
      // Repeated calls reuse the running client; only the flag is reset, so the next fix pushes a
      // fresh address.
      startLocation();
    }
    /**
     * 时间段选择弹窗
     */
    @JavascriptInterface
    public void showTimeQuantumDialog(String date, String selectedTime, String selectedDay, String uid) {
      selectTimeQuantum(date, selectedTime, selectedDay, uid);
    }

    /**
     * 跳转视频采集页面
     */
    @JavascriptInterface
    public void jumpToVideoAct() {
      go(1);
    }

    /**
     * 跳转拍照页面
     */
    @JavascriptInterface
    public void jumpToPhotoAct() {
      go(2);
    }

    /**
     * 跳转语音页面
     */
    @JavascriptInterface
    public void jumpToVoiceAct() {
      go(3);
    }

    /**
     * 跳转图片页面
     */
    @JavascriptInterface
    public void jumpToPictureAct() {
      // Shows a short toast with the method name, then opens the same photos screen as
      // jumpToPhotoAct.
      Toast.makeText(mContext, "jumpToPictureAct", Toast.LENGTH_SHORT).show();
      go(2);
    }

    /**
     * 跳转图片页面
     */
    @JavascriptInterface
    public void jumpToPictureAct(String userId) {
      // One-argument overload for the page; it opens the same photos screen as the version without
      // arguments.
      go(2);
    }
  }

  /**
   * 页面跳转
   * @param type
   */
  private void go(int type) {
    // The type doubles as the request code, so onActivityResult can match the screen that
    // returned; any value other than 1, 2 or 3 does nothing.
    switch (type) {
      case 1:
        startActivityForResult(new Intent(mContext, ShopGuideVideoActivity.class), 1);
        break;
      case 2:
        startActivityForResult(new Intent(mContext, ShopGuidePhotosActivity.class), 2);
        break;
      case 3:
        startActivityForResult(new Intent(mContext, ShopGuideVoiceActivity.class), 3);
        break;
    }
  }

  /**
   * 时间选择控件
   */
  private void selectTimeQuantum(final String date, final String selectedTime, final String selectedDay, final String uid ) {
    // Called from the JS bridge thread; the dialog is built and shown on the UI thread, and the
    // chosen values are sent back to the page through hybrid.getTimeQuantum on the UI thread.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
    // The dialog gets the uid, date and preselected time, plus the relative server path it queries
    // for available slots.
    TimeQuantumBottomDialog timeQuantumBottomDialog = new TimeQuantumBottomDialog(mContext, uid, date, selectedTime, "/b5/B5A/getServerTimeslot");
    timeQuantumBottomDialog.setSelectedDay(selectedDay);
    timeQuantumBottomDialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
      @Override
      public void getTime(final String date ,final String selectedTime,final  String allDay) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // Passes the picked date, time and all-day value to the page as three single-quoted
            // string arguments.
            webView.loadUrl("javascript:hybrid.getTimeQuantum('" + date + "','" + selectedTime + "','" + allDay + "')");
          }
        });
      }
    });
    timeQuantumBottomDialog.show();
      }
    });
  }

  /**
   * 地图定位
   */
  private void startLocation(){
    // Reset before the guard, so a second initLocation call reuses the existing client but still
    // triggers one more address push.
    isFirstinitLocation = true;
    if(mLocClient == null){
      geoCoder = GeoCoder.newInstance();
      geoCoder.setOnGetGeoCodeResultListener(this);
      mLocClient = new LocationClient(this);
      mLocClient.registerLocationListener(this);
      // 配置定位参数
      LocationClientOption option = new LocationClientOption();
      // Requests Baidu's bd09ll coordinates; the same latitude and longitude go to the reverse
      // geocoder.
      option.setCoorType("bd09ll");
      option.setIsNeedAddress(true);
      option.setIsNeedLocationDescribe(true);
      option.setIsNeedLocationPoiList(true);
      option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
      option.setOpenGps(true);
      // Requests a fix about every second; each fix starts a reverse geocode until the flag is
      // cleared.
      option.setScanSpan(1000);
      mLocClient.setLocOption(option);
      mLocClient.start();
    }

  }


  @Override
  public void onReceiveLocation(BDLocation bdLocation) {
    // The flag is cleared only when a result arrives, so fixes coming about once a second can
    // start several reverse geocodes first. The page may therefore get more than one getMapAddress
    // call.
    if(isFirstinitLocation){
      this.bdLocation = bdLocation;
      ReverseGeoCodeOption option = new ReverseGeoCodeOption();
      LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
      option.location(latLng);
      geoCoder.reverseGeoCode(option);
    }
  }

  @Override
  public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {}

  @Override
  public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    // If the result has no business circle, an empty string is sent. A comma-separated list keeps
    // only its first entry, for example "A,B,C" becomes "A".
    String businessCircle = "";
    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
    if(!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())){
      businessCircle = reverseGeoCodeResult.getBusinessCircle();
      if(businessCircle.contains(",")){
        businessCircle = businessCircle.split(",")[0];
      }
    }
    // A result without POIs leaves the flag set, so the next fix tries again.
    if(null != poiList && poiList.size() > 0) {
      isFirstinitLocation = false;
      PoiInfo poiInfo = poiList.get(0);
      // Sends the first POI's name, address and business circle, escaped, then its longitude and
      // latitude as plain numbers, in that argument order.
      webView.loadUrl("javascript:hybrid.getMapAddress('" +
          escapeJs(poiInfo.name) + "','" +
          escapeJs(poiInfo.address) + "','" +
          escapeJs(businessCircle) + "','" +
          poiInfo.location.longitude + "','" +
          poiInfo.location.latitude + "')");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //返回信息给网页
    if(resultCode == Activity.RESULT_OK) {
      // Request 3001 expects a Serializable MapInfo under "mapInfo". It is sent to getMapAddress
      // in the same argument order as the geocode path, with every value escaped.
      switch (requestCode) {
        case 3001:
          MapInfo mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
          String name = mapInfo.getName();
          String addr = mapInfo.getAddr();
          String lng = mapInfo.getLng();
          String lat = mapInfo.getLat();
          String businessCircle = mapInfo.getBusinessCircle();
          webView.loadUrl("javascript:hybrid.getMapAddress('" +
              escapeJs(name) + "','" +
              escapeJs(addr) + "','" +
              escapeJs(businessCircle) + "','" +
              escapeJs(lng) + "','" +
              escapeJs(lat) + "')");
          break;
        case 1:
        case 2:
        case 3:
          // The video, photo and voice screens return no data here; the page is only told to
          // refresh through getBackInfos.
          webView.loadUrl("javascript:hybrid.getBackInfos()");
          break;
      }
    }
  }

  /**
   * 转义放入 JS 单引号字符串中的文本
   */
  private static String escapeJs(String value) {
    // A null value turns into the text null inside the quotes, so the page receives the string
    // 'null'.
    if (value == null) {
      return "null";
    }
    // Backslashes are doubled first so that the backslashes added for quotes are not doubled
    // again. For example, it's becomes it\'s, and a\b becomes a\\b.
    return value.replace("\\", "\\\\").replace("'", "\\'")
        .replace("\n", "\\n").replace("\r", "\\r");
  }
}
