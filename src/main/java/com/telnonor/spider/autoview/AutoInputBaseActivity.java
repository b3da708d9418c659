/*
 * Base screen for data-entry forms built from a list of BaseAutoView fields: a subclass supplies
 * the fields, page type, title, and the URLs to load from and post to. onCreate sets up the layout
 * and lets the subclass build its fields. It then fetches existing data and passes one JSON object
 * to every field. Clicking a field dispatches on its typeOpen code to a dialog, picker or child
 * activity, and the clicked field is held in viewSelected so the callback or onActivityResult can
 * hand the result back through onSelectedReturn. Submitting gathers each field's getValue map into
 * request params and posts them, and the screen closes when the server answers ok.
 */
package com.telnonor.spider.autoview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvalia.chat.tools.GlideEngine;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnonor.spider.Constant;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.autoview.activities.FoodPackageAddActivity;
import com.telnonor.spider.autoview.activities.RecreationPackageAddActivity;
import com.telnonor.spider.autoview.activities.TextArticleEditActivity;
import com.telnonor.spider.main.home.manage.base.ListBottomDialog;
import com.telnonor.spider.channel_b_car.b5.CarBrandsActivity;
import com.telnonor.spider.channel_b_car.b5.CarTypesActivity;
import com.telnonor.spider.channel_b_car.b5.business.CarLevelActivity;
import com.telnonor.spider.channel_b_car.b5.business.ColorSelectionActivity;
import com.telnonor.spider.channel_b_car.b5.business.DetailEditActivity;
import com.telnonor.spider.channel_b_car.b5.business.InAuditActivity;
import com.telnonor.spider.channel_f_recreation.widget.CanteenSelectTypeCateActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.ScanQRActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.dialog.DoubleTimeSelectDialog;
import com.telnonor.spider.widget.dialog.MMAlert;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Abstract form activity that is its own click listener: onClick serves the back button, the
 * submit buttons and any view tagged with a BaseAutoView. Subclasses must implement the abstract
 * URL, module, view, page-type and title hooks.
 */
public abstract class AutoInputBaseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that double as field typeOpen values. They all lie between 65516 and 65535 and
     * are pairwise distinct, so one number both picks the action in onClick and identifies the
     * answer in onActivityResult.
     */
    public static final int CODE_CAR_BRAND_SELECT = 65535;
    public static final int CODE_DIALOG_BOTTOM_WHEEL = 65525;
    public static final int CODE_GET_ALBUM = 65533;
    public static final int CODE_GET_CAR_LEVEL = 65530;
    public static final int CODE_GET_CAR_TYPE = 65531;
    public static final int CODE_GET_COLOR_SELECT = 65527;
    public static final int CODE_GET_DATE = 65524;
    public static final int CODE_GET_DATE_DISTANCE = 65529;
    public static final int CODE_GET_DETAIL_EDIT = 65528;
    public static final int CODE_GET_FOOD_BUSINESS_TYPE = 65521;
    public static final int CODE_GET_FOOD_DISH_M = 65519;
    public static final int CODE_GET_LICENSE = 65526;
    public static final int CODE_GET_LOCATION = 65532;
    public static final int CODE_GET_PIC = 65534;
    public static final int CODE_GET_RECREATION_BUSINESS_TYPE = 65518;
    public static final int CODE_GET_RECREATION_DISH_M = 65517;
    public static final int CODE_GET_SEX = 65523;
    public static final int CODE_GET_TEXT_ARTICLE_EDIT = 65520;
    public static final int CODE_GET_TIME_DISTANCE = 65522;
    public static final int CODE_SCAN_TWO_CODE = 65516;
    private static final String TAG = "AutoInputBaseActivity";
    private LinearLayout linearLayoutContent;
    /**
     * Broadcast action that finishes every instance of this activity holding a registered
     * receiver, so one broadcast can close a stack of open forms at once.
     */
    public static final String DESTORY_ACTION = "enter_apply_test_destory_action";
    /**
     * Page types returned by getPageType; initComponent uses them to pick which submit buttons are
     * shown and wired. Any other value shows and wires neither button set.
     */
    public static final int PAGE_COMMODITY_MANAGEMENT = 0xEEFE;
    public static final int PAGE_BUSINESS_APPLY = 0xEEFF;//显示审核中
    private TextView tv_audio, title;
    /**
     * Optional filter that subclasses fill when the data URL returns an array: an item is chosen
     * only if every key here holds the mapped value, compared ignoring case.
     */
    public Map<String, String> _MapRequestMatchKey = new HashMap<>();
    /**
     * Finishes this screen on a DESTORY_ACTION broadcast; any other action is ignored.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction().equals(DESTORY_ACTION)) {
                    finish();
                }
            }
        }
    };
    /**
     * Set once the receiver is registered, so onDestroy only unregisters what was actually
     * registered.
     */
    private boolean mIsRegisterReceiver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before initComponent, because initComponent looks up the title,
        // audit and content views in it.
        setContentView(R.layout.activity_enter_apply);
        IntentFilter filter = new IntentFilter();
        filter.addAction(DESTORY_ACTION);
        registerReceiver(mReceiver, filter);
        mIsRegisterReceiver = true;
        // Order matters: initComponent finds linearLayoutContent, which initContent needs when
        // initViews adds the fields. initData reads the showAudit extra before any response can
        // use it.
        initComponent();
        initViews();
        initData();

        // Sets the translucent-status flag on the window attributes on KitKat and newer only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
        }
        // A null title from the subclass keeps whatever text the layout already has.
        String str=getTitleStr();
        if (str!=null) title.setText(str);
        // Runs last so the field list already exists when the loaded data is passed to each field.
        requestAuditInfo();
    }

    /**
     * When false, the audit banner stays hidden even if the loaded data carries audit_info.
     */
    private boolean showAudit = true;

    protected void initData() {
        // Callers can pass showAudit=false in the intent; a missing extra keeps the banner
        // enabled.
        showAudit = getIntent().getBooleanExtra("showAudit", true);
    }

    /**
     * Date-range picker used for CODE_GET_DATE_DISTANCE; the result goes to whichever field is in
     * viewSelected when the dialog finishes.
     */
    private void selectDate() {
        DoubleTimeSelectDialog dialog = new DoubleTimeSelectDialog(mContext, "ymd");
        dialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
            @Override
            public void onSelectFinished(String year, String month) {
                // Each returned string has its dashes turned into dots, and the two are then
                // joined with one dash. For example "a-b" and "c-d" become "a.b-c.d", so the only
                // dash left separates start from end.
                if (viewSelected != null)
                    viewSelected.onSelectedReturn(year.replace("-", ".") + "-" + month.replace("-", "."));
            }
        });
        if (!dialog.isShowing()) {
            dialog.recoverButtonState();
            dialog.show();
        }
    }

    /**
     * Same two-value dialog in "hm" mode, used for CODE_GET_TIME_DISTANCE. The joining rule is the
     * same as in selectDate.
     */
    private void selectTime() {
        DoubleTimeSelectDialog dialog = new DoubleTimeSelectDialog(mContext, "hm");
        dialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
            @Override
            public void onSelectFinished(String year, String month) {
                if (viewSelected != null)
                    viewSelected.onSelectedReturn(year.replace("-", ".") + "-" + month.replace("-", "."));
            }
        });
        if (!dialog.isShowing()) {
            dialog.recoverButtonState();
            dialog.show();
        }
    }

    /**
     * Parses the query part of a URL into a map. For "h/p?a=1&b=2" it returns {a=1, b=2}. These
     * pairs are later added to the request params next to the form values.
     */
    private Map<String, Object> urlToParams(String url) {
        Map<String, Object> urlParams = new HashMap<>();
        // A URL with fewer than two characters or no "?" has no query, so the map comes back
        // empty.
        if (url.length() < 2 || !url.contains("?")) return urlParams;

        // Only the part after the first "?" is read. With "h?a=1?b=2" the query is just "a=1".
        String[] urlSplits = url.split("[?]", -1);

        // The limit of -1 keeps the trailing empty string, so a URL that ends in "?" gives an
        // empty query here.
        String query = urlSplits[1];
        if (query.length() == 0)
            return urlParams;

        // Splits into pairs; "a=1&&b=2" gives an empty middle pair, which the catch below skips.
        String temp[] = query.split("&");

        for (String pair : temp) {
            // String.split drops trailing empty strings, so "a=" and "a" both give a one-element
            // array. "a=1=2" gives three elements, and only "1" is kept as the value.
            String[] keyValue = pair.split("=");
            // A pair without a value makes keyValue[1] throw ArrayIndexOutOfBounds, and the empty
            // catch skips that pair.
            try {
                urlParams.put(keyValue[0], keyValue[1]);
            } catch (Exception e) {

            }
        }

        return urlParams;
    }

    /**
     * Loads the record shown in the form. Nothing is requested when getDataUrl is null, which also
     * marks the form as new data rather than an edit in onClick.
     */
    protected void requestAuditInfo() {
        if (getDataUrl() == null) return;
        Log.e(TAG, "准备提取数据：" + getDataUrl());
        RequestParams params = new RequestParams();
        // The user id goes out under both seller_id and uid, and then any query parameters of the
        // data URL are added as post params as well.
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("uid", ResearchCommon.getUserId(mContext));
        Log.e(TAG, "seller_id = " + ResearchCommon.getUserId(mContext));
        Log.e(TAG, "uid = " + ResearchCommon.getUserId(mContext));
        Map<String, Object> map = urlToParams(getDataUrl());
        for (String key : map.keySet()) {
            params.put(key, map.get(key));
            Log.e(TAG, key + " = " + map.get(key));
        }
        // The full URL, query included, is still posted to; the query pairs are also sent in the
        // body by the loop above.
        SpiderAsyncHttpClient.post(getDataUrl(), params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode,
                                          Header[] headers, String responseString) {
                        try {
                            Log.e(TAG,
                                    responseString);
                            // Parsing happens on the network callback thread; all view updates are
                            // moved to the UI thread below.
                            final Response response = new Response(responseString);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Nothing happens unless okData is true. The progress dialog
                                    // is still closed in onFinish.
                                    if (response.okData()) {
                                        JSONObject dataObj = null;
                                        // The payload is first read as an object; if getObject
                                        // throws, the catch treats it as an array and picks one
                                        // element from it.
                                        try {
                                            dataObj = response.getObject();
                                        } catch (Exception e) {
                                            try {
                                                // With match keys set, the first item whose value
                                                // equals every match key wins. For keys {type=2} and
                                                // items [{type=1},{type=2}], the second is used. An
                                                // item without a match key makes getString return
                                                // null and throw, which ends the search in the catch
                                                // below with no item chosen.
                                                if (_MapRequestMatchKey.keySet().size() > 0) {
                                                    for (int i = 0; i < response.getJSONArray().size(); i++) {
                                                        JSONObject item = response.getJSONArray().getJSONObject(i);
                                                        for (String matchKey : _MapRequestMatchKey.keySet()) {
                                                            if (item.getString(matchKey).equalsIgnoreCase(_MapRequestMatchKey.get(matchKey)) == false) {
                                                                item = null;
                                                                break;
                                                            }
                                                        }
                                                        // item is nulled on the first mismatch, so only an
                                                        // item that passes every key reaches here.
                                                        if (item != null) {
                                                            dataObj = item;
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    // Without match keys the first element is used; an
                                                    // empty array throws and leaves dataObj null.
                                                    dataObj = response.getJSONArray().getJSONObject(0);
                                                }
                                            } catch (Exception e1) {
                                            }
                                        }
                                        // No usable object means no fields are filled and the
                                        // audit banner keeps its layout state.
                                        if (dataObj == null) {
                                            return;
                                        }

                                        // Banner text falls back in order: audit_info, then
                                        // status_name, otherwise the banner is hidden. When
                                        // showAudit is false or audit_info is absent, the banner
                                        // is hidden.
                                        if (showAudit && dataObj.containsKey("audit_info")) {
                                            tv_audio.setVisibility(View.VISIBLE);
                                            tv_audio.setText(dataObj.getString("audit_info"));
                                            // A present but empty audit_info counts as missing, so
                                            // status_name is tried next.
                                            if (tv_audio.getText().toString().length() == 0) {
                                                if (dataObj.containsKey("status_name")) {
                                                    String status = dataObj.getString("status_name");
                                                    if (status != null && status.length() > 0) {
                                                        tv_audio.setText(status);
                                                    } else {
                                                        tv_audio.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    tv_audio.setVisibility(View.GONE);
                                                }
                                            }
                                        } else {
                                            tv_audio.setVisibility(View.GONE);
                                        }

                                        // Each field takes its own keys from the same object.
                                        // Fields with isAllowedUpdate false are then disabled, and
                                        // onClick skips them on submit for the same reason.
                                        for (BaseAutoView baseAutoView : listEnterApplyView) {
                                            baseAutoView.setValue(dataObj);
                                            if (!baseAutoView.options.isAllowedUpdate) baseAutoView.setEnableView(false);
                                        }

                                        // Hook for subclasses to read more from the loaded object
                                        // after all fields are filled.
                                        getDataIntent(dataObj);


                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        // The progress dialog is closed here as well as in onFinish.
                        dismissProgressDialog();
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregistering only when registered avoids the exception Android throws for an unknown
        // receiver.
        if (mIsRegisterReceiver) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }



    /**
     * Caches the views used later and shows and wires the submit controls for the page type. It
     * needs setContentView to have run already.
     */
    private void initComponent() {
        tv_audio = (TextView) findViewById(R.id.tv_audio);
        title = (TextView) findViewById(R.id.title);
        linearLayoutContent = (LinearLayout) findViewById(R.id.layout_content);
        findViewById(R.id.left_btn).setOnClickListener(this);
        // Commodity pages get the two buttons for submit and warehouse; business-apply pages get
        // the single submit button.
        switch (getPageType()){
            case PAGE_COMMODITY_MANAGEMENT:
                findViewById(R.id.tv_submit).setVisibility(View.GONE);
                findViewById(R.id.layout_commodity_submit).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_submit_commodity).setOnClickListener(this);
                findViewById(R.id.tv_warehouse_commodity).setOnClickListener(this);
                break;
            case PAGE_BUSINESS_APPLY:
                findViewById(R.id.tv_submit).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_commodity_submit).setVisibility(View.GONE);
                findViewById(R.id.tv_submit).setOnClickListener(this);
                break;
        }

    }

    /**
     * Fields in display order. onClick, submitCommodityData and requestAuditInfo all walk this
     * list.
     */
    private List<BaseAutoView> listEnterApplyView = new ArrayList<>();

    /**
     * Replaces the field list and appends each field's view to the content layout. It must run
     * after initComponent, and calling it twice appends the views again.
     */
    public void initContent(List<BaseAutoView> listEnterApplyView) {
        this.listEnterApplyView = listEnterApplyView;
        for (BaseAutoView view : listEnterApplyView) {
            linearLayoutContent.addView(view.getView());
        }
    }


    /**
     * URL the form posts to; any query parameters on it are also sent as params by submit.
     */
    public abstract String getPostUrl();

    public abstract String getModule();

    /**
     * URL the form data is loaded from, or null for a new, empty form.
     */
    public abstract String getDataUrl();

    /**
     * Called from onCreate after initComponent; subclasses build their fields here, usually
     * through initContent.
     */
    public abstract void initViews();
    /**
     * Must return PAGE_COMMODITY_MANAGEMENT or PAGE_BUSINESS_APPLY for a submit button to be
     * shown.
     */
    public abstract int getPageType();

    /**
     * Empty by default; requestAuditInfo calls it with the chosen data object after the fields are
     * filled.
     */
    public void getDataIntent(JSONObject dataObj){}


    /**
     * Adds uid, seller_id and the post URL's query pairs to the collected params, then posts them.
     * The server message is always shown as a toast.
     */
    private void submit(RequestParams params) {
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        Log.e(TAG, "uid=" + ResearchCommon.getUserId(mContext));
        Log.e(TAG, "seller_id=" + ResearchCommon.getUserId(mContext));
        Map<String, Object> map = urlToParams(getPostUrl());
        for (String key : map.keySet()) {
            params.put(key, map.get(key));
        }
        Log.e(TAG, getPostUrl());
        SpiderAsyncHttpClient.post(getPostUrl(), params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode,
                                          Header[] headers, String responseString) {
                        try {
                            final Response response = new Response(responseString);
                            Log.e(TAG,
                                    responseString);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The message toast is shown whether or not the response is
                                    // ok.
                                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_LONG).show();
                                    if (response.ok()) {
                                        // Business applications go on to the in-audit screen;
                                        // commodity pages only return RESULT_OK to their caller.
                                        if (getPageType()==PAGE_BUSINESS_APPLY){
                                            startActivity(new Intent(AutoInputBaseActivity.this, InAuditActivity.class));
                                        }
                                        // Callers started for a result learn about success through
                                        // RESULT_OK; failure leaves the form open.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        Log.e(TAG, "onFailure");
                        dismissProgressDialog();
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Fixed buttons are matched by id first; any other view falls through to the tag-based
        // field dispatch at the end.
        if (v.getId() == R.id.left_btn) {
            finish();
        } else if (v.getId() == R.id.tv_submit) {
            RequestParams params = new RequestParams();
            for (BaseAutoView baseAutoView : listEnterApplyView) {
                // When editing loaded data, fields that may not be updated are left out of the
                // post entirely.
                if (getDataUrl() != null && !baseAutoView.options.isAllowedUpdate)
                    continue;

                Map<String, Object> value = baseAutoView.getValue();
                // A null value means the field is empty. A mandatory empty field shows its tip in
                // the toast and stops the submit; an optional one is skipped.
                if (value == null && baseAutoView.options.isMustInput) {
                    Log.e(TAG, baseAutoView.options.tip + "");
                    Toast.makeText(mContext, "请输入" + baseAutoView.options.tip, Toast.LENGTH_LONG).show();
                    return;
                } else if (value == null)
                    continue;
                for (String key : value.keySet()) {
                    Log.e(TAG, key + " = " + value.get(key));
                    params.put(key, value.get(key));
                }
            }
            submit(params);
        }
        else if (v.getId() == R.id.tv_warehouse_commodity) {
            // 2 stores the commodity in the warehouse and 1 submits it, as documented on
            // submitCommodityData.
            submitCommodityData(2);  //入库
        }
        else if (v.getId() == R.id.tv_submit_commodity) {
            submitCommodityData(1);  //提交
        }
        else {
            // A field attaches itself to its view as the plain tag, or under
            // EnterApplyAlbum.TAG_KEY. The keyed tag is checked second, so it takes priority when
            // both are set.
            BaseAutoView baseAutoView = null;
            if (v.getTag() != null && v.getTag() instanceof BaseAutoView) {
                baseAutoView = (BaseAutoView) v.getTag();
            }
            if (v.getTag(EnterApplyAlbum.TAG_KEY) != null) {
                baseAutoView = (BaseAutoView) v.getTag(EnterApplyAlbum.TAG_KEY);
            }
            Log.e("onSuccess", "onClick1");
            if (baseAutoView == null) {
                Log.e("onSuccess", "onClick2");
                return;
            }
            // Every branch that expects an answer first stores the field in viewSelected. Only one
            // field can wait for an answer at a time, so a later click replaces the earlier
            // pending field.
            switch (baseAutoView.options.typeOpen) {
                // A single date uses the TimePickerDialog overload of selectTime with "ymd", while
                // CODE_GET_TIME_DISTANCE uses the two-value dialog.
                case CODE_GET_DATE:
                    viewSelected = baseAutoView;
                    selectTime("ymd");
                    break;
                case CODE_GET_TIME_DISTANCE:
                    viewSelected = baseAutoView;
                    selectTime();
                    break;
                // Bottom list of rows; the field must be an AutoBottomDialogSelection, which
                // supplies the rows, and the tapped row's text is returned to it.
                case CODE_DIALOG_BOTTOM_WHEEL:
                    viewSelected = baseAutoView;
                    ListBottomDialog listBottomDialog = new ListBottomDialog(
                            mContext, new ListBottomDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String data) {
                            Log.e("onSuccess", data + " and " + position);
                            viewSelected.onSelectedReturn(data);
                        }
                    });
                    listBottomDialog.setTitle(viewSelected.options.tip);
                    listBottomDialog
                            .setData(((AutoBottomDialogSelection) viewSelected)
                                    .getRowSelection());
                    listBottomDialog.show();
                    break;
                // License photo: a single image, cropped to 16:9 and compressed.
                case CODE_GET_LICENSE:
                    viewSelected = baseAutoView;
                    // Stores the clicked view id on the field so onActivityResult can tell which
                    // side of the license was picked.
                    viewSelected.setTag(v.getId());
                    Log.e("onSuccess", "layout_driver_license");
                    PictureSelector.create(mContext)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(Constant.MAX_SELECT_NUM)
                            .selectionMode(PictureConfig.SINGLE)
                            .enableCrop(true)
                            .compress(true)
                            .synOrAsy(true)
                            .withAspectRatio(16, 9)//裁剪比例
                            .forResult(CODE_GET_LICENSE);
                    break;
                // runScanTwoCode sets viewSelected itself, and the scan result comes back under
                // IntentIntegrator's own request code.
                case CODE_SCAN_TWO_CODE:
                    runScanTwoCode(baseAutoView);
                    break;
                case CODE_GET_CAR_TYPE:
                    viewSelected = baseAutoView;
                    startActivityForResult(
                            new Intent(mContext, CarTypesActivity.class),
                            CODE_GET_CAR_TYPE);
                    break;
                case CODE_GET_CAR_LEVEL:
                    viewSelected = baseAutoView;
                    startActivityForResult(
                            new Intent(mContext, CarLevelActivity.class),
                            CODE_GET_CAR_LEVEL);
                    break;
                // The current value under the field's paramName is passed to the picker as the
                // starting value when one exists.
                case CODE_GET_COLOR_SELECT:
                    viewSelected = baseAutoView;
                    Intent intent = new Intent(mContext,
                            ColorSelectionActivity.class);
                    if (baseAutoView.getValue() != null)
                        intent.putExtra(
                                "colors",
                                (String) baseAutoView.getValue().get(
                                        baseAutoView.options.paramName));
                    startActivityForResult(intent,
                            CODE_GET_COLOR_SELECT);
                    break;
                case CODE_GET_DETAIL_EDIT:
                    viewSelected = baseAutoView;
                    Intent intent2 = new Intent(mContext,
                            DetailEditActivity.class);
                    if (baseAutoView.getValue() != null)
                        intent2.putExtra(
                                "data",
                                (String) baseAutoView.getValue().get(
                                        baseAutoView.options.paramName));
                    startActivityForResult(intent2,
                            CODE_GET_DETAIL_EDIT);
                    break;
                // Two-choice alert: index 0 returns the man string, index 1 the femal string, and
                // any other index returns nothing.
                case CODE_GET_SEX:            //性别选择
                    viewSelected = baseAutoView;
                    MMAlert.showAlert(mContext, "", getResources().getStringArray(R.array.sex_array), null, new MMAlert.OnAlertSelectId() {

                        @Override
                        public void onClick(int whichButton) {
                            switch (whichButton) {
                                case 0:
                                    viewSelected.onSelectedReturn(mContext.getResources().getString(R.string.man));
                                    break;
                                case 1:
                                    viewSelected.onSelectedReturn(mContext.getResources().getString(R.string.femal));
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    break;
                // Single image with no crop; onActivityResult returns the original path of the
                // first image.
                case CODE_GET_PIC:
                    viewSelected = baseAutoView;
                    PictureSelector.create(mContext)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(Constant.MAX_SELECT_NUM)
                            .selectionMode(PictureConfig.SINGLE)
                            .enableCrop(false)
                            .compress(true)
                            .synOrAsy(true)
                            .withAspectRatio(1, 1)//裁剪比例
                            .forResult(CODE_GET_PIC);
                    break;
                // Multiple images; onActivityResult joins their compressed paths with commas.
                case CODE_GET_ALBUM:        //添加相册图片
                    viewSelected = baseAutoView;
                    PictureSelector.create(mContext)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(Constant.MAX_SELECT_NUM)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .enableCrop(false)
                            .compress(true)
                            .synOrAsy(true)
                            .withAspectRatio(1, 1)//裁剪比例
                            .forResult(CODE_GET_ALBUM);
                    break;
                // The chosen MapInfo comes back serialized to a JSON string.
                case CODE_GET_LOCATION:             //地址选择
                    viewSelected = baseAutoView;
                    startActivityForResult(new Intent(
                                    mContext, LocationActivity.class),
                            CODE_GET_LOCATION);
                    break;
                case CODE_CAR_BRAND_SELECT://选择品牌
                    viewSelected = baseAutoView;
                    Intent intentBrand = new Intent(this, CarBrandsActivity.class);
                    // choiceType "2" is passed to the brand screen as is; the chosen brand name
                    // comes back in the "carBrand" extra.
                    intentBrand.putExtra("choiceType", "2");
                    startActivityForResult(intentBrand,
                            CODE_CAR_BRAND_SELECT);
                    break;
                case CODE_GET_DATE_DISTANCE://日期跨度选择
                    viewSelected = baseAutoView;
                    selectDate();
                    break;
                // This case and the menu and category cases below cast the field to
                // EnterApplySelection and pass its current content to the editor. The food and
                // recreation category screens take it as "initValue", the others as "data".
                case CODE_GET_TEXT_ARTICLE_EDIT://文内实体
                    viewSelected = baseAutoView;
                    Intent intentTextEntity = new Intent(mContext, TextArticleEditActivity.class);
                    intentTextEntity.putExtra("data", ((EnterApplySelection) viewSelected).getContent());
                    startActivityForResult(intentTextEntity,
                            CODE_GET_TEXT_ARTICLE_EDIT);
                    break;
                case CODE_GET_FOOD_DISH_M://餐饮菜单
                    viewSelected = baseAutoView;
                    Intent intentFoodDish = new Intent(mContext, FoodPackageAddActivity.class);
                    intentFoodDish.putExtra("data", ((EnterApplySelection) viewSelected).getContent());
                    startActivityForResult(intentFoodDish,
                            CODE_GET_FOOD_DISH_M);
                    break;
                case CODE_GET_RECREATION_DISH_M://休闲菜单
                    viewSelected = baseAutoView;
                    Intent intentRecDish = new Intent(mContext, RecreationPackageAddActivity.class);
                    intentRecDish.putExtra("data", ((EnterApplySelection) viewSelected).getContent());
                    startActivityForResult(intentRecDish,
                            CODE_GET_RECREATION_DISH_M);
                    break;
                // Food and recreation category pickers are two different classes with the same
                // simple name, so the food one is written with its full package.
                case CODE_GET_FOOD_BUSINESS_TYPE://餐饮分类
                    viewSelected = baseAutoView;
                    Intent intentFoodBusType = new Intent(mContext, com.telnonor.spider.channel_e_food.widget.CanteenSelectTypeCateActivity.class);
                    intentFoodBusType.putExtra("initValue", ((EnterApplySelection) viewSelected).getContent());
                    startActivityForResult(intentFoodBusType,
                            CODE_GET_FOOD_BUSINESS_TYPE);
                    break;
                case CODE_GET_RECREATION_BUSINESS_TYPE://休闲分类
                    viewSelected = baseAutoView;
                    Intent intentRecBusType = new Intent(mContext, CanteenSelectTypeCateActivity.class);
                    intentRecBusType.putExtra("initValue", ((EnterApplySelection) viewSelected).getContent());
                    startActivityForResult(intentRecBusType,
                            CODE_GET_RECREATION_BUSINESS_TYPE);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * The field waiting for an answer from a dialog, picker or child activity; each callback hands
     * its value to this field.
     */
    private BaseAutoView viewSelected = null;

    /**
     * Public so a field or subclass can start a scan for a given field. ScanQRActivity is used as
     * the capture screen, and the orientation is not locked.
     */
    public void runScanTwoCode(BaseAutoView viewSelected) {
        this.viewSelected = viewSelected;
        IntentIntegrator integrator = new IntentIntegrator(mContext);
        integrator.setOrientationLocked(false)
                .setCaptureActivity(ScanQRActivity.class)
                .initiateScan();
    }


    /**
     * 商品管理中提交商品数据
     * @param status 1 提交，2 入库
     */
    private void submitCommodityData(int status){
        // Like the tv_submit path, but fields are not skipped for isAllowedUpdate, and status is
        // added. seller_id is set here and set again by submit.
        RequestParams params = new RequestParams();
        for (BaseAutoView baseAutoView : listEnterApplyView) {
            Map<String, Object> value = baseAutoView.getValue();
            // Same rule as tv_submit: a mandatory empty field aborts with a toast, and an optional
            // empty one is skipped.
            if (value == null && baseAutoView.options.isMustInput) {
                Toast.makeText(mContext, "请输入" + baseAutoView.options.tip, Toast.LENGTH_LONG).show();
                return;
            } else if (value == null)
                continue;
            for (String key : value.keySet()) {
                params.put(key, value.get(key));
            }
        }
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        params.put("status",status);
        submit(params);
    }
    /**
     * Delivers child-screen results to viewSelected. The scan code is checked first; every other
     * result is matched against the CODE_ constants.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                IntentResult result= IntentIntegrator.parseActivityResult(requestCode,
                        resultCode, data);
                if (result != null) {
                    // A blank scan shows the failure toast; a cancelled scan (not RESULT_OK) shows
                    // nothing.
                    if (!TextUtils.isEmpty(result.getContents())) {
                        String vin = result.getContents();
                        if (viewSelected != null)
                            viewSelected.onSelectedReturn(vin);
                    } else {
                        Toast.makeText(mContext, "扫码失败!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else {
            String s;
            switch (requestCode) {
                // These screens all return their text in the "data" extra, so they share one
                // branch.
                case CODE_GET_COLOR_SELECT:
                case CODE_GET_DETAIL_EDIT:
                case CODE_GET_TEXT_ARTICLE_EDIT:
                case CODE_GET_FOOD_DISH_M:
                case CODE_GET_RECREATION_DISH_M:
                    if (resultCode == Activity.RESULT_OK) {
                        s = data.getStringExtra("data");
                        if (viewSelected != null)
                            viewSelected.onSelectedReturn(s);
                    }
                    break;
                // Car types come back under "car"; car levels use "data".
                case CODE_GET_CAR_TYPE:
                    if (resultCode == Activity.RESULT_OK) {
                        String car = data.getStringExtra("car");
                        if (viewSelected != null)
                            viewSelected.onSelectedReturn(car);
                    }
                    break;
                case CODE_GET_CAR_LEVEL:
                    if (resultCode == Activity.RESULT_OK) {
                        s = data.getStringExtra("data");
                        if (viewSelected != null)
                            viewSelected.onSelectedReturn(s);
                    }
                    break;
                // Builds a one-key JSON object: the key is the field's left key when the clicked
                // view was layout_car_license, otherwise its right key, and the value is the first
                // image path.
                case CODE_GET_LICENSE:
                    if (resultCode == Activity.RESULT_OK) {
                        // viewSelected may be null here, and the null check below then skips the result.
                        int resetId = viewSelected == null ? 0 : (int) viewSelected.getTag();
                        List<LocalMedia> selectList = PictureSelector
                                .obtainMultipleResult(data);
                        if (viewSelected != null && selectList.size() > 0) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put(resetId == R.id.layout_car_license ? ((EnterApplyDriverLiceseView) viewSelected).getKeyLeft() : ((EnterApplyDriverLiceseView) viewSelected).getKeyRight(),
                                    selectList.get(0).getPath());
                            viewSelected.onSelectedReturn(jsonObject
                                    .toJSONString());
                        }
                    }
                    break;
                // The selected MapInfo is read from the extras and returned to the field as a JSON
                // string.
                case CODE_GET_LOCATION:
                    if (resultCode == Activity.RESULT_OK) {
                        MapInfo model = (MapInfo) data.getExtras().getSerializable("mapInfo");
                        if (viewSelected != null)
                            viewSelected.onSelectedReturn(JSON.toJSONString(model));
                    }
                    break;
                case CODE_CAR_BRAND_SELECT:
                    if (resultCode == Activity.RESULT_OK) {
                        // Only the brand branch checks for missing result data before reading the
                        // extra.
                        if (data != null) {
                            String carBrandName = data.getStringExtra("carBrand");
                            if (viewSelected != null)
                                viewSelected.onSelectedReturn(carBrandName);
                        }
                    }
                    break;
                // Compressed paths are concatenated, each followed by a comma. Two images give
                // "p1,p2," and no images give "", which is still passed to the field.
                case CODE_GET_ALBUM:
                    if (resultCode == RESULT_OK) {
                        List<LocalMedia> selectList = PictureSelector
                                .obtainMultipleResult(data);
                        String s_temp = "";
                        for (LocalMedia localMedia : selectList) {
                            s_temp += localMedia.getCompressPath() + ",";
                        }
                        if (viewSelected != null)
                            viewSelected.onSelectedReturn(s_temp);
                    }
                    break;
                // Only the first image's original path is used, since the picker was opened in
                // single mode.
                case CODE_GET_PIC:
                    if (resultCode == RESULT_OK) {
                        List<LocalMedia> selectList = PictureSelector
                                .obtainMultipleResult(data);
                        if (viewSelected != null && selectList.size() > 0) {
                            viewSelected.onSelectedReturn(selectList.get(0).getPath());
                        }
                    }
                    break;
                // Both category pickers return their choice in the "value" extra.
                case CODE_GET_FOOD_BUSINESS_TYPE:
                case CODE_GET_RECREATION_BUSINESS_TYPE:
                    if (resultCode == Activity.RESULT_OK) {
                        String value = data.getStringExtra("value");
                        if (viewSelected != null)
                            viewSelected.onSelectedReturn(value);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Format for the open TimePickerDialog. It is a field because the callback reads it, so it
     * holds the format of the picker most recently opened.
     */
    SimpleDateFormat selectsf;
    /**
     * TimePickerDialog picker; type picks both the wheel columns and the output format. "hm" gives
     * HH:mm, "ymd" yyyy-MM-dd, "y" yyyy and "ym" yyyy-MM, and anything else gives yyyy-MM-dd
     * HH:mm.
     */
    private void selectTime(String type) {
        // A null or empty type becomes "all", which reaches the final else and shows every column.
        if (TextUtils.isEmpty(type)) {
            type = "all";
        }
        // The selectable range is centred on the current time and reaches mFiftyYears both ways.
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
                .setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Formats the picked millis with the pattern chosen below and hands the
                        // text to the waiting field.
                        String s = selectsf.format(new Date(millseconds));
                        viewSelected.onSelectedReturn(s);
                    }
                });
        if (type.equals("hm")) {
            selectsf = new SimpleDateFormat("HH:mm", Locale.CHINA);
            builder.setType(Type.HOURS_MINS);
        } else if (type.equals("ymd")) {
            selectsf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            builder.setType(Type.YEAR_MONTH_DAY);
        } else if (type.equals("y")) {
            selectsf = new SimpleDateFormat("yyyy", Locale.CHINA);
            builder.setType(Type.YEAR);
        } else if (type.equals("ym")) {
            selectsf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            builder.setType(Type.YEAR_MONTH);
        } else {
            selectsf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            builder.setType(Type.ALL);
        }
        // Shown through the fragment manager under the tag "all", whatever the type.
        builder.build().show(mContext.getSupportFragmentManager(), "all");
    }

    /**
     * Title for the form; null keeps the title text from the layout.
     */
    protected abstract String getTitleStr();
}
