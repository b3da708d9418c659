/*
 * Hosts a form screen built from BaseAutoView rows that a subclass supplies. It serves a shop
 * application page and pages for adding or updating vouchers, chosen by getPageType. initView
 * registers a finish broadcast, wires the title and submit buttons for the page type, and lets the
 * subclass build its rows through initContent; it then loads the existing record by id so each row
 * can fill itself through setValue. Tapping a row opens a picker, dialog, scanner or child
 * activity according to its options.typeOpen; the row is kept in viewSelected, and the result from
 * onActivityResult or a dialog callback is handed back through onSelectedReturn. Submission walks
 * the rows in order, stops at the first empty required or out-of-range value, merges every row's
 * value map and posts it through MerchantManageApi.
 */
package com.telnonor.spider.main.home.manage.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.frame.app.AppStart;
import com.frame.base.BaseData;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galvalia.chat.tools.GlideEngine;
import com.telnonor.spider.R;
import com.telnonor.spider.common.CustomScanActivity;
import com.telnonor.spider.common.MMAlert;
import com.telnonor.spider.widget.dialog.DoubleTimeSelectDialog;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.channel_b_car.b5.business.ColorSelectionActivity;
import com.telnonor.spider.channel_b_car.b5.business.DetailEditActivity;
import com.telnonor.spider.main.home.manage.LocationActivity;
import com.telnonor.spider.main.home.manage.MerchantInAuditActivity;
import com.telnonor.spider.main.home.manage.MerchantManageApi;
import com.telnonor.spider.main.home.manage.MerchantSelectTypeCateActivity;
import com.telnonor.spider.main.home.manage.TextArticleEditActivity;
import com.telnonor.spider.main.home.manage.bean.TypeCate;
import com.telnonor.spider.main.home.manage.function.VoucherPackageItemAddActivity;
import com.telnonor.spider.main.home.manage.function.WeekTimeSelectActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;

/**
 * Subclasses supply the page type, post URL, record id, title and rows. Nearly every behaviour
 * here branches on those answers, so they must be valid from the first call in initView onward.
 */
public abstract class AutoInputBaseActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Page types returned by getPageType. PAGE_BUSINESS_APPLY loads shop details and posts through
     * addNewShop, while the two voucher types load voucher details and post through addVoucher or
     * updateVoucher. With any other value no submit buttons are wired, and the detail request is
     * sent to getVoucherDetails with no parameters.
     */
    public static final int PAGE_BUSINESS_APPLY = 1321;
    public static final int PAGE_VOUCHER_ADD = 1322;
    public static final int PAGE_VOUCHER_UPDATE = 1323;

    /**
     * Open codes: onClick matches each row's options.typeOpen against these, and most are also
     * passed as the request code so onActivityResult can route the answer. CODE_GET_DATE_DISTANCE,
     * CODE_GET_TIME_DISTANCE, CODE_GET_DATE, CODE_GET_SEX and CODE_DIALOG_BOTTOM_WHEEL only open
     * dialogs. CODE_SCAN_TWO_CODE returns under IntentIntegrator.REQUEST_CODE instead, so the
     * values must stay distinct from each other.
     */
    public static final int CODE_GET_PIC = 65534;//单选
    public static final int CODE_GET_ALBUM = 65533;//多选
    public static final int CODE_GET_LOCATION = 65532;
    public static final int CODE_GET_LICENSE = 65526;
    public static final int CODE_GET_TIME_HM = 1333;
    public static final int CODE_GET_COLOR_SELECT = 65527;
    public static final int CODE_GET_DETAIL_EDIT = 65528;
    public static final int CODE_GET_DATE_DISTANCE = 65529;
    public static final int CODE_GET_DATE = 65524;
    public static final int CODE_GET_TIME_DISTANCE = 65522;
    public static final int CODE_GET_SEX = 65523;
    public static final int CODE_GET_FOOD_BUSINESS_TYPE = 65521;
    public static final int CODE_GET_TEXT_ARTICLE_EDIT = 65520;
    public static final int CODE_GET_FOOD_DISH_M = 65519;
    public static final int CODE_SCAN_TWO_CODE = 65516;
    public static final int CODE_DIALOG_BOTTOM_WHEEL = 65525;

    /**
     * Upper bound passed to every picture picker. It is static and not final, so a change made
     * from any screen applies to all instances; the single-choice pickers run in
     * PictureConfig.SINGLE mode regardless.
     */
    public static int MAX_SELECT_NUM = 6;
    private TextView title;
    private LinearLayout linearLayoutContent;
    /**
     * Broadcast action that makes every registered instance of this screen finish itself; see
     * mReceiver.
     */
    public static final String DESTORY_ACTION = "enter_apply_test_destory_action";
    /**
     * Guards unregisterReceiver in onDestroy so it is only called after registerReceiver has run
     * in initView.
     */
    private boolean mIsRegisterReceiver = false;
    private TextView tvAuditRemark;
    /**
     * Row waiting for a picker or dialog result. Each branch in onClick that opens something sets
     * it first, and every result path writes back into it, so only one outstanding request is
     * tracked; a newer click replaces the target of an older one.
     */
    private BaseAutoView viewSelected = null;
    /**
     * Rows in display order, replaced by initContent. The same order decides which validation
     * message appears first on submit, and later rows overwrite earlier ones when they return the
     * same key.
     */
    private List<BaseAutoView> listEnterApplyView = new ArrayList<>();
    /**
     * Format chosen by selectTime(String) for the pending picker and read in its callback; it is
     * rebuilt on every call.
     */
    SimpleDateFormat selectsf;
    /**
     * Whether the audit remark may be shown. initData reads it from the intent, defaulting to
     * true, before requestAuditInfo uses it.
     */
    private boolean showAudit = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_enter_apply;
    }

    @Override
    protected void initView() {
        // Registered here and released in onDestroy, with mIsRegisterReceiver recording that
        // registration happened.
        IntentFilter filter = new IntentFilter();
        filter.addAction(DESTORY_ACTION);
        registerReceiver(mReceiver, filter);
        mIsRegisterReceiver = true;
        // Order matters: initComponent needs the layout's views and getPageType, initViews must
        // fill the rows through initContent, and initData must set showAudit, all before
        // requestAuditInfo fills the rows and the remark.
        initComponent();
        initViews();
        initData();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |=  bits;
        }

        // A null title leaves the layout's own text in place.
        String str = getTitleStr();
        if (str != null) {
            title.setText(str);
        }

        // Runs last, so the rows from initViews exist and showAudit has been read by the time the
        // details arrive.
        requestAuditInfo();
    }

    /**
     * Subclasses that override this without calling super leave showAudit at its default of true.
     */
    protected void initData() {
        showAudit = getIntent().getBooleanExtra("showAudit", true);
    }

    /**
     * 选择日期范围
     */
    private void selectDate() {
        // Range dialog for dates; the chosen pair is returned to viewSelected as one string. Any
        // '-' inside each bound becomes '.', so the single '-' left separates begin from end:
        // begin 'Y-M-D' and end 'Y-M-E' become 'Y.M.D-Y.M.E'.
        DoubleTimeSelectDialog doubleTimeSelectDialog = new DoubleTimeSelectDialog(mContext,
                "ymd");
        doubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
            @Override
            public void onSelectFinished(String begin, String end) {
                if (viewSelected != null) {
                    viewSelected.onSelectedReturn(begin.replace("-", ".") + "-" + end.replace("-", "."));
                }
            }
        });
        if (!doubleTimeSelectDialog.isShowing()) {
            doubleTimeSelectDialog.recoverButtonState();
            doubleTimeSelectDialog.show();
        }
    }

    /**
     * 选择时间范围
     */
    private void selectTime() {
        // Same flow as selectDate with an hour-minute dialog; the receiving row gets begin and end
        // joined by one '-', with any '-' inside a bound turned into '.'.
        DoubleTimeSelectDialog doubleTimeSelectDialog = new DoubleTimeSelectDialog(mContext,
                "hm");
        doubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
            @Override
            public void onSelectFinished(String begin, String end) {
                if (viewSelected != null) {
                    viewSelected.onSelectedReturn(begin.replace("-", ".") + "-" + end.replace("-", "."));
                }
            }
        });
        if (!doubleTimeSelectDialog.isShowing()) {
            doubleTimeSelectDialog.recoverButtonState();
            doubleTimeSelectDialog.show();
        }
    }

    /**
     * Turns the query of getPostUrl into a map so submit can send those pairs with the form.
     * Example: 'path?a=1&b=2' gives {a=1, b=2} as strings, and 'c=1=2' keeps only '1'. A pair
     * without '=' such as 'c', or with an empty value such as 'c=' (split drops the trailing empty
     * part), leaves kv with one element; the index error is caught and the pair skipped. A URL
     * shorter than two characters or without '?' gives an empty map.
     */
    private Map<String, Object> urlToParams(String url) {
        Map<String, Object> map = new HashMap<>();
        if (url.length() < 2 || !url.contains("?")) {
            return map;
        }
        // Only the text between the first and second '?' is used; the limit of -1 keeps the empty
        // query of a URL that ends in '?'.
        String str = url.split("[?]", -1)[1];
        if (str.length() == 0) {
            return map;
        }
        // An empty piece, as from '&&' or a trailing '&', splits to a single empty string and is
        // skipped by the same caught index error.
        String[] ls = str.split("&");
        for (String l : ls) {
            String[] kv = l.split("=");
            try {
                map.put(kv[0], kv[1]);
            }catch (Exception ignore){
            }
        }
        return map;
    }

    /**
     * Loads the stored record for editing. With no id there is nothing to load, and the rows keep
     * their initial state. The shop page sends the id as shopId to getShopDetails, and the voucher
     * pages send it as id to getVoucherDetails.
     */
    protected void requestAuditInfo() {
        if (TextUtils.isEmpty(getParamId())) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        switch (getPageType()) {
            case AutoInputBaseActivity.PAGE_BUSINESS_APPLY: {
                params.put("shopId", getParamId());
            }
            break;
            case AutoInputBaseActivity.PAGE_VOUCHER_ADD:
            case AutoInputBaseActivity.PAGE_VOUCHER_UPDATE: {
                params.put("id", getParamId());
            }
            break;
        }
        // showLoading is paired with hideLoading in both callbacks, so either outcome clears the
        // indicator.
        showLoading();
        MerchantManageApi api = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Call<BaseData<JSONObject>> call;
        if (getPageType() == AutoInputBaseActivity.PAGE_BUSINESS_APPLY) {
            call = api.getShopDetails("v1", params);
        } else {
            call = api.getVoucherDetails("v1", params);
        }
        model.createDataReturn(new MvpListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                hideLoading();
                if (data != null) {
                    if (getPageType() == AutoInputBaseActivity.PAGE_BUSINESS_APPLY) {
                        // The remark is shown only when audit display is on, both keys exist, the
                        // remark is non-empty and auditStatus is 2. An empty remark or a missing
                        // key hides it. A non-empty remark with any other status leaves the
                        // visibility as it was.
                        if (showAudit && data.containsKey("auditRemark") && data.containsKey("auditStatus")) {
                            if (TextUtils.isEmpty(data.getString("auditRemark"))) {
                                tvAuditRemark.setVisibility(View.GONE);
                            } else if (data.getIntValue("auditStatus") == 2) {
                                tvAuditRemark.setVisibility(View.VISIBLE);
                                tvAuditRemark.setText(data.getString("auditRemark"));
                            }
                        } else {
                            tvAuditRemark.setVisibility(View.GONE);
                        }

                    }
                    // Each row reads its own keys from the whole object. Rows whose options forbid
                    // updates are filled and then disabled, so an edit screen shows their values
                    // but locks them. This runs for every page type, after the remark handling for
                    // the shop page.
                    for (BaseAutoView view : listEnterApplyView) {
                        view.setValue(data);
                        if (!view.options.isAllowedUpdate) {
                            view.setEnableView(false);
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, call);
    }

    /**
     * Decides the button layout, the detail endpoint and the submit endpoint. It is called from
     * initComponent during initView, so it must not depend on state set later.
     */
    public abstract int getPageType();

    /**
     * Only its query part is used: submit merges those pairs into the posted parameters.
     */
    public abstract String getPostUrl();

    /**
     * Id of the record being edited. An empty or null value means a new record, which skips
     * loading and sends no id on submit.
     */
    public abstract String getParamId();

    @Override
    protected void onDestroy() {
        if (mIsRegisterReceiver) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    /**
     * Every live instance receives DESTORY_ACTION and finishes, so one broadcast closes all open
     * forms of this kind. Only the intent is null-checked before its action is compared.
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
     * Binds the shared views and shows one of two submit areas: a single submit button for the
     * shop page, or push-to-stock and publish buttons for the voucher pages. The back icon is
     * wired for every page type, but only the submit controls that are made visible get this
     * activity as their click listener.
     */
    private void initComponent() {
        tvAuditRemark = findViewById(R.id.tvAuditRemark);
        title = findViewById(R.id.tvTitle);
        linearLayoutContent = findViewById(R.id.layout_content);
        findViewById(R.id.ivLeft).setOnClickListener(this);
        switch (getPageType()) {
            case AutoInputBaseActivity.PAGE_BUSINESS_APPLY: {
                findViewById(R.id.tv_submit).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_commodity_submit).setVisibility(View.GONE);
                findViewById(R.id.tv_submit).setOnClickListener(this);
            }
            break;
            case AutoInputBaseActivity.PAGE_VOUCHER_ADD:
            case AutoInputBaseActivity.PAGE_VOUCHER_UPDATE: {
                findViewById(R.id.tv_submit).setVisibility(View.GONE);
                findViewById(R.id.layout_commodity_submit).setVisibility(View.VISIBLE);
                findViewById(R.id.tvVoucherPushStock).setOnClickListener(this);
                findViewById(R.id.tvVoucherPublish).setOnClickListener(this);
            }
            break;
        }
    }

    /**
     * The subclass builds its rows here and hands them to initContent. It runs after
     * initComponent, so linearLayoutContent already exists.
     */
    public abstract void initViews();

    /**
     * Replaces the row list and appends each row's view in list order. The container is not
     * cleared, so a second call adds its views after the first set while only the second list is
     * kept for loading and submitting.
     */
    public void initContent(List<BaseAutoView> views) {
        listEnterApplyView = views;
        for (BaseAutoView view : views) {
            linearLayoutContent.addView(view.getView());
        }
    }

    /**
     * Posts the shop form. Row values are written first, then the query pairs of getPostUrl, then
     * id, so a later source replaces an earlier one with the same key; for example, a row value
     * for 'id' is overwritten by getParamId when that is non-empty.
     */
    private void submit(Map<String, Object> params) {
        params.putAll(urlToParams(getPostUrl()));
        if (!TextUtils.isEmpty(getParamId())) {
            params.put("id", getParamId());
        }
        showLoading();
        MerchantManageApi api = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Call<BaseData<ResultData>> call = api.addNewShop("v1", params);
        model.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(final ResultData data) {
                hideLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a shop page whose response reports auditStatus 1 opens the in-audit
                        // screen with the 'application submitted' toast; every other success shows
                        // 'modified successfully'. Either way the result is RESULT_OK and this
                        // screen closes.
                        if (data != null && data.getAuditStatus() == 1 && getPageType() == PAGE_BUSINESS_APPLY) {
                            startActivity(new Intent(AutoInputBaseActivity.this, MerchantInAuditActivity.class));
                            showToast("提交申请成功!");
                        } else {
                            showToast("修改成功!");
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, call);
    }

    /**
     * Voucher submit: status 1 comes from the push-to-stock button and 2 from publish. Rows are
     * validated and merged as in onClick. Then id, status, type from the VOUCHER_TYPE extra (1
     * when absent) and shopId from the SHOP_ID extra are written last, so they replace any row key
     * of the same name. Success only returns RESULT_OK and closes the screen.
     */
    private void submitCommodityData(int status) {
        Map<String, Object> params = new HashMap<>();
        for (BaseAutoView view : listEnterApplyView) {
            Map<String, Object> value = view.getValue();
            // Validation stops at the first failing row and returns without posting. A null map
            // from an optional row is skipped, so checkInputIsTrue only ever sees non-null maps.
            if (checkIsInputEmpty(view, value)) return;
            if (value == null) continue;
            if (checkInputIsTrue(view, value)) return;
            for (String key : value.keySet()) {
                params.put(key, value.get(key));
            }
        }
        if (!TextUtils.isEmpty(getParamId())) {
            params.put("id", getParamId());
        }
        params.put("status", status);
        params.put("type", getIntent().getIntExtra("VOUCHER_TYPE", 1));
        params.put("shopId", getIntent().getStringExtra("SHOP_ID"));
        showLoading();
        MerchantManageApi api = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Call<BaseData<ResultData>> call = api.addVoucher("v1", params);
        // A non-empty id selects updateVoucher, otherwise addVoucher.
        if (TextUtils.isEmpty(getParamId())) {
            call = api.addVoucher("v1", params);
        } else {
            call = api.updateVoucher("v1", params);
        }
        model.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(final ResultData data) {
                hideLoading();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, call);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
            return;
        } else if (view.getId() == R.id.tv_submit) {
            // Shop submit uses the same stop-at-first-invalid walk as submitCommodityData; submit
            // then adds the URL pairs and the id.
            Map<String, Object> params = new HashMap<>();
            for (BaseAutoView view1 : listEnterApplyView) {
                Map<String, Object> value = view1.getValue();
                if (checkIsInputEmpty(view1, value)) return;
                if (value == null) continue;
                if (checkInputIsTrue(view1, value)) return;
                params.putAll(value);
            }
            submit(params);
            return;
        } else if (view.getId() == R.id.tvVoucherPushStock) {
            submitCommodityData(1);
            return;
        } else if (view.getId() == R.id.tvVoucherPublish) {
            submitCommodityData(2);
            return;
        }
        BaseAutoView viewSelect = null;
        // A view with neither a BaseAutoView tag nor a tag under EnterApplyAlbum.TAG_KEY is
        // ignored after logging.
        if (view.getTag() != null) {
            if (view.getTag() instanceof BaseAutoView) {
                viewSelect = (BaseAutoView) view.getTag();
            }
        }
        // The tag under EnterApplyAlbum.TAG_KEY overrides the plain tag. The cast here is unchecked,
        // unlike the instanceof test above, so whatever is stored under that key must be a
        // BaseAutoView.
        if (view.getTag(EnterApplyAlbum.TAG_KEY) != null) {
            viewSelect = (BaseAutoView) view.getTag(EnterApplyAlbum.TAG_KEY);
        }
        Log.e("onSuccess", "onClick1");
        if (viewSelect == null) {
            Log.e("onSuccess", "onClick2");
            return;
        }

        // Picker branches store the row in viewSelected before launching, because results come
        // back later and are routed only through that field. Branches that cast to
        // EnterApplySelection or AutoBottomDialogSelection require the row to be that type; an
        // unmatched code does nothing.
        int openCode = viewSelect.options.typeOpen;
        switch (openCode) {
            case CODE_GET_TIME_HM: {
                viewSelected = viewSelect;
                Intent intent = new Intent(mContext, WeekTimeSelectActivity.class);
                intent.putExtra("data", ((EnterApplySelection) viewSelected).getContent());
                startActivityForResult(intent, CODE_GET_TIME_HM);
            }
            break;
            // Single gallery pick with compression; onActivityResult returns the compressed path
            // of the first image.
            case CODE_GET_PIC: {
                viewSelected = viewSelect;
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                        .maxSelectNum(MAX_SELECT_NUM)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .synOrAsy(true)
                        .withAspectRatio(1, 1)
                        .forResult(CODE_GET_PIC);
            }
            break;
            // Multiple pick of up to MAX_SELECT_NUM images without cropping; the paths come back
            // comma-joined.
            case CODE_GET_ALBUM: {
                viewSelected = viewSelect;
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                        .maxSelectNum(MAX_SELECT_NUM)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isEnableCrop(false)
                        .isCompress(true)
                        .synOrAsy(true)
                        .withAspectRatio(1, 1)
                        .forResult(CODE_GET_ALBUM);
            }
            break;
            case CODE_GET_LOCATION: {
                viewSelected = viewSelect;
                startActivityForResult(new Intent(mContext, LocationActivity.class), CODE_GET_LOCATION);
            }
            break;
            // Single pick cropped at 16:9. The id of the tapped view, not the row itself, is what
            // onActivityResult later compares with layout_car_license.
            case CODE_GET_LICENSE: {
                viewSelected = viewSelect;
                viewSelect.setTag(view.getId());
                Log.e("onSuccess", "layout_driver_license");
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                        .maxSelectNum(MAX_SELECT_NUM)
                        .selectionMode(PictureConfig.SINGLE)
                        .isEnableCrop(true)
                        .isCompress(true)
                        .synOrAsy(true)
                        .withAspectRatio(16, 9)
                        .forResult(CODE_GET_LICENSE);
            }
            break;
            case CODE_GET_COLOR_SELECT: {
                viewSelected = viewSelect;
                Intent intent = new Intent(mContext, ColorSelectionActivity.class);
                // The current colours are passed only when the row has a value map. The entry
                // under options.paramName must be a String or null for the cast to succeed.
                if (viewSelect.getValue() != null) {
                    intent.putExtra("colors", (String) viewSelect.getValue().get(viewSelect.options.paramName));
                }
                startActivityForResult(intent, CODE_GET_COLOR_SELECT);
            }
            break;
            case CODE_GET_DETAIL_EDIT: {
                viewSelected = viewSelect;
                Intent intent = new Intent(mContext, DetailEditActivity.class);
                if (viewSelect.getValue() != null) {
                    intent.putExtra("data", (String) viewSelect.getValue().get(viewSelect.options.paramName));
                }
                startActivityForResult(intent, CODE_GET_DETAIL_EDIT);
            }
            break;
            case CODE_GET_DATE_DISTANCE: {
                viewSelected = viewSelect;
                selectDate();
            }
            break;
            case CODE_GET_TIME_DISTANCE: {
                viewSelected = viewSelect;
                selectTime();
            }
            break;
            case CODE_GET_DATE: {
                viewSelected = viewSelect;
                // Picks a single date through the wheel picker, unlike CODE_GET_DATE_DISTANCE,
                // which picks a range.
                selectTime("ymd");
            }
            break;
            case CODE_GET_SEX: {
                viewSelected = viewSelect;
                MMAlert.showAlert(mContext, "", mContext.getResources().getStringArray(R.array.sex_array), null,
                        new MMAlert.OnAlertSelectId() {
                            @Override
                            public void onClick(int whichButton) {
                                // Index 0 returns the string R.string.man and index 1 returns
                                // R.string.femal; any other index returns nothing to the row.
                                switch (whichButton) {
                                    case 0:
                                        viewSelected.onSelectedReturn(mContext.getResources().getString(R.string.man));
                                        break;
                                    case 1:
                                        viewSelected.onSelectedReturn(mContext.getResources().getString(R.string.femal));
                                        break;
                                }
                            }
                        });
            }
            break;
            case CODE_GET_FOOD_BUSINESS_TYPE: {
                viewSelected = viewSelect;
                Intent intent = new Intent(mContext, MerchantSelectTypeCateActivity.class);
                intent.putExtra("initValue", ((EnterApplySelection) viewSelect).getContent());
                startActivityForResult(intent, CODE_GET_FOOD_BUSINESS_TYPE);
            }
            break;
            case CODE_GET_TEXT_ARTICLE_EDIT: {
                viewSelected = viewSelect;
                Intent intent = new Intent(mContext, TextArticleEditActivity.class);
                intent.putExtra("data", ((EnterApplySelection) viewSelected).getContent());
                startActivityForResult(intent, CODE_GET_TEXT_ARTICLE_EDIT);
            }
            break;
            case CODE_GET_FOOD_DISH_M: {
                viewSelected = viewSelect;
                Intent intent = new Intent(mContext, VoucherPackageItemAddActivity.class);
                intent.putExtra("data", ((EnterApplySelection) viewSelected).getContent());
                startActivityForResult(intent, CODE_GET_FOOD_DISH_M);
            }
            break;
            // runScanTwoCode sets viewSelected itself, and the scan result arrives under
            // IntentIntegrator.REQUEST_CODE rather than this code.
            case CODE_SCAN_TWO_CODE:
                runScanTwoCode(viewSelect);
                break;
            case CODE_DIALOG_BOTTOM_WHEEL: {
                viewSelected = viewSelect;
                // The dialog lists the row's getRowSelection entries under options.tip as its
                // title and returns the chosen item's text to the row.
                ListBottomDialog listBottomDialog = new ListBottomDialog(mContext, new ListBottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String item) {
                        Log.e("onSuccess", item + " and " + position);
                        viewSelected.onSelectedReturn(item);
                    }
                });
                listBottomDialog.setTitle(viewSelected.options.tip);
                listBottomDialog.setData(((AutoBottomDialogSelection) viewSelected).getRowSelection());
                listBottomDialog.show();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Returns true after showing a toast when a required row has no usable value, with a check
     * that depends on the row type. EnterApplySelection is judged only by a null map, and its
     * message joins options.hint and options.tip. EnterApplyInput, EnterApplyAlbum and
     * AutoCommodityRowRadioButton also count isEmptyInput and use 'enter', 'upload' and 'choose'
     * prefixes. Optional rows and rows of other types always pass.
     */
    private boolean checkIsInputEmpty(BaseAutoView view, Map<String, Object> value) {
        if (value == null && view.options.isMustInput && view instanceof EnterApplySelection) {
            showToast("请" + view.options.hint + view.options.tip);
            return true;
        }
        if ((value == null || view.isEmptyInput()) && view.options.isMustInput && view instanceof EnterApplyInput) {
            showToast("请输入" + view.options.tip);
            return true;
        }
        if ((value == null || view.isEmptyInput()) && view.options.isMustInput && view instanceof EnterApplyAlbum) {
            showToast("请上传" + view.options.tip);
            return true;
        }
        if ((value == null || view.isEmptyInput()) && view.options.isMustInput && view instanceof AutoCommodityRowRadioButton) {
            showToast("请选择" + view.options.tip);
            return true;
        }
        return false;
    }

    /**
     * Only rows marked isNumber are checked. The entry under paramName is cast to String and
     * parsed, and a value below isNumberMin shows 'please enter a correct' plus the tip and
     * returns true; with a minimum of 0, '-1' fails and '0' passes. A missing or non-numeric entry
     * makes the parse throw, and nothing here catches it.
     */
    private boolean checkInputIsTrue(BaseAutoView view, Map<String, Object> value) {
        if (view.options.isNumber) {
            double d = Double.parseDouble((String) value.get(view.options.paramName));
            if (d < view.options.isNumberMin) {
                showToast("请输入正确的" + view.options.tip);
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the ZXing capture flow with CustomScanActivity and unlocked orientation; the scanned
     * text returns to this row through onActivityResult.
     */
    public void runScanTwoCode(BaseAutoView viewSelect) {
        viewSelected = viewSelect;
        IntentIntegrator intentIntegrator = new IntentIntegrator(mContext);
        intentIntegrator.setOrientationLocked(false).setCaptureActivity(CustomScanActivity.class);
        intentIntegrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String msg = "";
        switch (requestCode) {
            case CODE_GET_FOOD_BUSINESS_TYPE: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle b = data.getExtras();
                    // The category object is serialized to JSON text before it is handed to the
                    // row.
                    TypeCate cate = (TypeCate) b.getSerializable("TypeCate");
                    if (viewSelected != null) {
                        viewSelected.onSelectedReturn(JSON.toJSONString(cate));
                    }
                }
            }
            break;
            case CODE_GET_FOOD_DISH_M:
            case CODE_GET_TEXT_ARTICLE_EDIT:
                if (resultCode == Activity.RESULT_OK) {
                    msg = data.getStringExtra("data");
                    if (viewSelected != null) {
                        viewSelected.onSelectedReturn(msg);
                    }
                }
                break;
            case CODE_GET_TIME_HM:
                if (resultCode == Activity.RESULT_OK) {
                    msg = data.getExtras().getString("data");
                    if (viewSelected != null) {
                        viewSelected.onSelectedReturn(msg);
                    }
                }
                break;
            case CODE_GET_ALBUM:
                //图片选择结果回调
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> imgPaths = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : imgPaths) {
                        // Each compressed path is followed by a comma, so two images give
                        // 'first,second,' with a trailing comma, and an empty selection gives an
                        // empty string.
                        msg += localMedia.getCompressPath() + ",";
                    }
                    if (viewSelected != null) {
                        viewSelected.onSelectedReturn(msg);
                    }
                }
                break;
            case CODE_GET_LICENSE:
                //图片选择结果回调
                if (resultCode == RESULT_OK) {
                    // The view id was stored as this view's tag when the license picker was
                    // opened. It decides which of the two license keys receives the image path.
                    // viewSelected may be null here, and the null check below then skips the result.
                    int id = viewSelected == null ? 0 : (int) viewSelected.getTag();
                    List<LocalMedia> imgPaths = PictureSelector.obtainMultipleResult(data);
                    if (viewSelected != null && imgPaths.size() > 0) {
                        JSONObject jsonObject = new JSONObject();
                        // The key comes from the row cast to EnterApplyDriverLiceseView:
                        // getKeyLeft when the stored id is layout_car_license, getKeyRight for any
                        // other id. The row receives a one-entry JSON object mapping that key to
                        // the first image's compressed path.
                        jsonObject.put(id == R.id.layout_car_license ? ((EnterApplyDriverLiceseView) viewSelected).getKeyLeft() : ((EnterApplyDriverLiceseView) viewSelected).getKeyRight(), imgPaths.get(0).getCompressPath());
                        viewSelected.onSelectedReturn(jsonObject.toJSONString());
                    }
                }
                break;
            case IntentIntegrator.REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // Empty scan content shows a failure toast, and a null parse result is
                    // ignored.
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (result != null) {
                        if (TextUtils.isEmpty(result.getContents())) {
                            Toast.makeText(mContext, "扫码失败!", Toast.LENGTH_LONG).show();
                        } else {
                            //把扫描到的内容赋值给文本框
                            msg = result.getContents();
                            if (viewSelected != null) {
                                viewSelected.onSelectedReturn(msg);
                            }
                        }
                    }
                }
                break;
            case CODE_GET_COLOR_SELECT:
                if (resultCode == Activity.RESULT_OK) {
                    msg = data.getStringExtra("data");
                    if (viewSelected != null) {
                        viewSelected.onSelectedReturn(msg);
                    }
                }
                break;
            case CODE_GET_DETAIL_EDIT:
                if (resultCode == Activity.RESULT_OK) {
                    msg = data.getStringExtra("data");
                    if (viewSelected != null) {
                        viewSelected.onSelectedReturn(msg);
                    }
                }
                break;
            case CODE_GET_PIC:
                //图片选择结果回调
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path
                    // 3.media.getCompressPath();为压缩后path
                    if (viewSelected != null && selectList.size() > 0) {
                        viewSelected.onSelectedReturn(selectList.get(0).getCompressPath());
                    }
                }
                break;
            case CODE_GET_LOCATION:
                if (resultCode == RESULT_OK) {
                    if (viewSelected != null) {
                        // The MapInfo from the location screen is sent as JSON text; unlike the
                        // other branches, the extras are read only when a row is waiting.
                        msg = JSON.toJSONString(((MapInfo)data.getExtras().getSerializable("mapInfo")));
                        viewSelected.onSelectedReturn(msg);
                    }
                }
                break;
        }
    }

    /**
     * Single-value picker where type picks both the wheel layout and the output format: 'hm',
     * 'ymd', 'y' or 'ym', while anything else, including empty, falls to 'yyyy-MM-dd HH:mm'. The
     * range spans mFiftyYears before and after the current time. selectsf is assigned before show,
     * so the callback formats with the latest call's pattern. The callback writes to viewSelected
     * without a null check, so a row must be selected first.
     */
    private void selectTime(String type) {
        if (TextUtils.isEmpty(type)) {
            type = "all";
        }
        TimePickerDialog.Builder timePickerDialogBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
                .setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = selectsf.format(new Date(millseconds));
                        viewSelected.onSelectedReturn(text);
                    }
                });
        if (type.equals("hm")) {
            selectsf = new SimpleDateFormat("HH:mm", Locale.CHINA);
            timePickerDialogBuilder.setType(Type.HOURS_MINS);
        } else if (type.equals("ymd")) {
            selectsf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            timePickerDialogBuilder.setType(Type.YEAR_MONTH_DAY);
        } else if (type.equals("y")) {
            selectsf = new SimpleDateFormat("yyyy", Locale.CHINA);
            timePickerDialogBuilder.setType(Type.YEAR);
        } else if (type.equals("ym")) {
            selectsf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            timePickerDialogBuilder.setType(Type.YEAR_MONTH);
        } else {
            selectsf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            timePickerDialogBuilder.setType(Type.ALL);
        }
        // Shown through mContext's support fragment manager under the tag 'all' for every type.
        timePickerDialogBuilder.build().show(mContext.getSupportFragmentManager(), "all");
    }

    /**
     * Text for the title bar; null keeps the layout's own text.
     */
    protected abstract String getTitleStr();
}
