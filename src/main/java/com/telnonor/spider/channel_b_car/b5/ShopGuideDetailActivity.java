/*
 * Shows a shop guide's detail page in a web view for the guide id passed under the "uid" extra.
 * onCreate loads /guideinfos with ismainpage=1 and that id as both userid and sid, and exposes
 * ShopGuideDetail as the page's "android" object. The bridge offers one call, a time-slot dialog,
 * whose choice returns to the page through hybrid.getTimeQuantum.
 */
package com.telnonor.spider.channel_b_car.b5;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.widget.SpiderWebChromeClient;
import com.telnonor.spider.widget.SpiderWebViewClient;
import com.telnonor.spider.widget.TimeQuantumBottomDialog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 导购详情
 *
 */

public class ShopGuideDetailActivity extends BaseActivity{

  @BindView(R.id.left_icon)ImageView leftIcon;
  @BindView(R.id.tv_title)TextView tvTitle;
  @BindView(R.id.rl_title)RelativeLayout rlTitle;
  @BindView(R.id.progressbar)ProgressBar progressBar;
  @BindView(R.id.webview)WebView webView;
  /**
   * Intent extra key under which callers pass the guide id.
   */
  public static final String UID = "uid";
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_b5_web_view);
    ButterKnife.bind(this);
    rlTitle.setVisibility(View.GONE);
    tvTitle.setText("导购详情");
    String uid = "";
    // finish() does not leave onCreate, so when the extra is missing the setup below still runs
    // with uid empty.
    if(getIntent().hasExtra(UID)) {
      uid = getIntent().getStringExtra(UID);
    } else {
      finish();
    }

    webView.getSettings().setJavaScriptEnabled(true);
    webView.addJavascriptInterface(new ShopGuideDetail(this, webView), "android");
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
    webSettings.setAllowFileAccessFromFileURLs(false);
    webSettings.setAllowUniversalAccessFromFileURLs(false);
    webView.setWebChromeClient(new SpiderWebChromeClient(mContext, progressBar));
    webView.setWebViewClient(new SpiderWebViewClient(mContext, progressBar));
    // Example: with uid 42, this builds base + "/guideinfos?ismainpage=1&userid=42&sid=42".
    StringBuilder sb = new StringBuilder(ResearchInfo.H5_BASE_URL_B5);
    sb.append("/guideinfos");
    sb.append("?ismainpage=1")
        .append("&userid=")
        .append(uid)
    .append("&sid=")
            .append(uid);
    webView.loadUrl(sb.toString());
  }

  /**
   * 显示加载失败页面
   */
  private View mWebViewErrorView;
  /**
   * Replaces the page body with the error text and lays a reused error view over the web view; the
   * view is detached before it is added again. Its button removes the overlay and reloads. The web
   * view's parent must be a RelativeLayout.
   */
  private void showWebViewErrorPage() {
    String noDataTip = getResources().getString(R.string.webview_error_msg);
    webView.loadUrl("javascript:document.body.innerHTML=\"" + noDataTip + "\"");
    final RelativeLayout mWebViewParentView = (RelativeLayout) webView.getParent();
    if (mWebViewErrorView == null) {
      mWebViewErrorView = LayoutInflater.from(mContext).inflate(R.layout.layout_webview_load_error,
          null);
    } else {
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

  /**
   * Unlike the other activity, here the bridge method switches to the UI thread itself, so
   * selectTimeQuantum always runs on it.
   */
  class ShopGuideDetail extends BaseJavaScriptInterface {
    public ShopGuideDetail(AppCompatActivity act, WebView webView) {
      super(act, webView);
    }

    /**
     * 时间段选择弹窗
     */
    @JavascriptInterface
    public void showTimeQuantumDialog(final String date, final String selectedTime, final String selectedDay, final String uid) {
      // Bridge calls arrive off the UI thread, but the dialog must be built and shown on it.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          selectTimeQuantum(date, selectedTime, selectedDay, uid);
        }
      });
    }
  }

  /**
   * 时间选择控件
   */
  private void selectTimeQuantum(final String date, String selectedTime, String selectedDay, String uid ) {
    // The relative path tells the dialog where to fetch available time slots; uid, date and the
    // preselected time set its initial state.
    TimeQuantumBottomDialog timeQuantumBottomDialog = new TimeQuantumBottomDialog(mContext, uid, date, selectedTime, "/b5/B5A/getServerTimeslot");
    timeQuantumBottomDialog.setSelectedDay(selectedDay);
    timeQuantumBottomDialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
      @Override
      public void getTime(final String date ,final String selectedTime,final  String allDay) {
        // Posting through runOnUiThread makes the web view call happen on the UI thread, whichever
        // thread the listener fires on.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            webView.loadUrl("javascript:hybrid.getTimeQuantum('" + date + "','" + selectedTime + "','" + allDay + "')");
          }
        });
      }
    });
    timeQuantumBottomDialog.show();
  }

  @Override
  protected void onDestroy() {
    // 清空webview 缓存
    if (webView != null) {
      // Blanks the page and clears its history before the view is destroyed; the field is then
      // nulled so the check above fails on a repeat.
      webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
      webView.clearHistory();
      webView.destroy();
      webView = null;
    }
    super.onDestroy();
  }

}
