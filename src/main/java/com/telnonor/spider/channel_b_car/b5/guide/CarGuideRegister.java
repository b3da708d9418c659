/*
 * An activity that shows, edits and submits a car guide's certification profile. onCreate starts a
 * location lookup and fetches the saved profile, which fills the form and the stored image URLs.
 * Row clicks toggle gender, open date pickers or an address picker, or choose an image. Each image
 * is uploaded, and selectSingleIV (set before each pick) decides which URL field receives the
 * returned URL. Submitting validates the form and posts it with the chosen map address, or else
 * the first reverse-geocoded POI of the device's location.
 */
package com.telnonor.spider.channel_b_car.b5.guide;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.galvalia.chat.tools.GlideEngine;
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
import com.telnonor.spider.channel_a_chat.RotateImageActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.dialog.MMAlert;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * ==========================================================================================
 *
 * @des 车导注册
 * ========================================================================================
 */
public class CarGuideRegister extends BaseActivity {

    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_job_time)
    TextView tvJobTime;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.iv_id_card_f)
    ImageView ivIdCardF;
    @BindView(R.id.rl_id_card_z)
    RelativeLayout rlIdCardZ;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.ift_02)
    IconFontTextView ift02;
    @BindView(R.id.iv_id_card_z)
    ImageView ivIdCardZ;
    @BindView(R.id.rl_id_card_f)
    RelativeLayout rlIdCardF;
    @BindView(R.id.tv_05)
    TextView tv05;
    @BindView(R.id.ift_03)
    IconFontTextView ift03;
    @BindView(R.id.iv_bi_ye)
    ImageView ivBiYe;
    @BindView(R.id.rl_bi_ye)
    RelativeLayout rlBiYe;
    @BindView(R.id.tv_06)
    TextView tv06;
    @BindView(R.id.ift_04)
    IconFontTextView ift04;
    @BindView(R.id.iv_cong_ye)
    ImageView ivCongYe;
    @BindView(R.id.rl_cong_ye)
    RelativeLayout rlCongYe;
    @BindView(R.id.tv_07)
    TextView tv07;
    @BindView(R.id.ift_05)
    IconFontTextView ift05;
    @BindView(R.id.iv_other_zheng_shu)
    ImageView ivOtherZhengShu;
    @BindView(R.id.rl_other_zheng_shu)
    RelativeLayout rlOtherZhengShu;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ift_06)
    IconFontTextView ift06;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rl_job_time)
    RelativeLayout rlJobTime;
    @BindView(R.id.tv_08)
    TextView tv08;
    @BindView(R.id.ift_07)
    IconFontTextView ift07;


    /**
     * Sent as the "module" parameter with every upload from this screen.
     */
    private String mmodule = "B5";
    /**
     * File name reused for every camera shot, so each capture overwrites the previous one under
     * the app folder on external storage.
     */
    private String mTempImgFile = "temp.jpg";
    private int mSelectImgModel = 0;//0单选1多选
    /**
     * Cut and compress flags are read back in onActivityResult to decide which LocalMedia path
     * (crop, compress or original) gets uploaded.
     */
    private boolean mIsSingleCut;
    private boolean mIsSingleCompress;
    private boolean mIsMultipleCut;
    private boolean mIsMultipleCompress;

    /**
     * Only the value 2 changes the UI: it reveals tvAuditInfo with the server's audit_info text.
     */
    private int mAuditState = 0;//审核状态
    /**
     * First comma-separated business circle from reverse geocoding; sent as "district" only when
     * the geocoded POI supplies the address.
     */
    private String businessCircle = "";//商圈
    /**
     * Set once an address comes back from LocationActivity; from then on register prefers mapInfo
     * over the geocoded poiInfo.
     */
    private boolean hasChoiceMap = false;
    /**
     * Holds the server URL of the avatar; register refuses to submit while it is empty.
     */
    private String mTrueheadUrl = "";//头像

    /**
     * These URL fields are filled by getGuideInfo and replaced by uploadSingleFile, so an
     * unchanged image is resubmitted with its existing URL.
     */
    private String midcard_front = "";//正面
    private String midcard_back = "";//反面
    private String mgraduate = "";//毕业证
    private String mjob = "";//任职证
    private String motherUrl = "";//其他证明

    /**
     * Stays true until a reverse geocode returns at least one POI; while true, every location fix
     * triggers another reverse geocode.
     */
    private boolean isFirstinitLocation = true;
    // 定位相关
    private LocationClient mLocClient;

    private BDLocation mbdLocation;

    private String mEndLat, mEndLng;
    private GeoCoder geoCoder;
    private PoiInfo poiInfo;
    /**
     * Address picked in LocationActivity; null until request 3001 returns.
     */
    private MapInfo mapInfo;
    /**
     * Target view of the current image pick; uploadSingleFile reads it when the response arrives,
     * so the field written is the one selected last.
     */
    private ImageView selectSingleIV;

    /**
     * Format chosen by the latest selectTime call and used by the picker callback to render the
     * picked time.
     */
    SimpleDateFormat selectTimesf;

    /**
     * Views must be bound before anything touches them; the location lookup and the profile
     * request then run in parallel and fill separate views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_register);
        ButterKnife.bind(this);

        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("车导认证");
        startLocation();
        getGuideInfo();
    }

    /**
     * Loads the user's saved guide profile and fills the form; if okData is false, or the request
     * fails, the form stays as laid out.
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b5/B5A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response r = new Response(s);
                if (r.okData()) {
                    JSONObject obj = r.getObject();
                    mAuditState = obj.getIntValue("state");//审核状态，2为认证失败
                    // A rejected application shows the server's reason above the form.
                    if (mAuditState == 2) {
                        tvAuditInfo.setVisibility(View.VISIBLE);
                        String errMsg = obj.getString("audit_info");
                        tvAuditInfo.setText(errMsg);
                    }
                    etName.setText(obj.getString("truename"));
                    mTrueheadUrl = obj.getString("trueheadsmall");
                    String gender = obj.getString("gender");
                    // Gender "1" shows as male; any other value shows as female, which register
                    // maps back to "2".
                    tvSex.setText(gender.equals("1") ? "男" : "女");
                    etPhoneNumber.setText(obj.getString("phone"));
                    tvBirthday.setText(obj.getString("birth"));
                    tvJobTime.setText(obj.getString("worktime"));
                    etIdCard.setText(obj.getString("idcard"));
                    midcard_front = obj.getString("idcard_front");
                    midcard_back = obj.getString("idcard_back");
                    mgraduate = obj.getString("graduate");
                    mjob = obj.getString("job");
                    motherUrl = obj.getString("other");
                    // Each stored URL is loaded into its preview, so the form reopens showing the
                    // previously uploaded documents.
                    Glide.with(mContext).load(mTrueheadUrl).into(civHead);
                    Glide.with(mContext).load(midcard_front).into(ivIdCardZ);
                    Glide.with(mContext).load(midcard_back).into(ivIdCardF);
                    Glide.with(mContext).load(mgraduate).into(ivBiYe);
                    Glide.with(mContext).load(mjob).into(ivCongYe);
                    Glide.with(mContext).load(motherUrl).into(ivOtherZhengShu);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Image rows set selectSingleIV before any picker opens, so the upload result can be matched
     * to its field.
     */
    @OnClick({R.id.iv_titile_back, R.id.ll_sex, R.id.rl_address, R.id.rl_cong_ye, R.id.tv_submit, R.id.rl_other_zheng_shu,
            R.id.rl_bi_ye, R.id.rl_birthday, R.id.rl_job_time, R.id.rl_id_card_f, R.id.rl_id_card_z, R.id.rl_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar uses PictureSelector in single mode with square crop and compression; the
            // result arrives as CHOOSE_REQUEST.
            case R.id.rl_head://头像
                selectSingleIV = civHead;
                mSelectImgModel = 0;
                mIsSingleCut = true;
                mIsSingleCompress = true;
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(Constant.MAX_SELECT_NUM)
                        .selectionMode(mSelectImgModel == 0 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                        .enableCrop(mIsSingleCut)
                        .compress(mIsSingleCompress)
                        .synOrAsy(true)//同步false或异步true
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.iv_titile_back:
                finish();
                break;
            // Toggle: "男" becomes "女", and any other text, including an empty field, becomes "男".
            case R.id.ll_sex: {
                String sex = tvSex.getText().toString();
                tvSex.setText(sex.equals("男") ? "女" : "男");
                break;
            }
            // The picked address comes back under request code 3001.
            case R.id.rl_address://所在地址
                Intent AddressIntent = new Intent(mContext, LocationActivity.class);
                startActivityForResult(AddressIntent, 3001);
                break;
            // Both date rows use the year-month-day picker, giving text in yyyy-MM-dd form.
            case R.id.rl_birthday: selectTime(tvBirthday, "ymd");
                break;
            case R.id.rl_job_time:selectTime(tvJobTime, "ymd");
                break;
            // Certificate and ID card rows go through the gallery or camera dialog, then
            // RotateImageActivity, then uploadSingleFile.
            case R.id.rl_bi_ye://毕业证
                selectSingleIV = ivBiYe;
                selectImgDialog();
                break;
            case R.id.rl_cong_ye://从业证
                selectSingleIV = ivCongYe;
                selectImgDialog();
                break;
            case R.id.rl_other_zheng_shu:
                selectSingleIV = ivOtherZhengShu;
                selectImgDialog();
                break;
            case R.id.rl_id_card_f:
                selectSingleIV = ivIdCardF;
                selectImgDialog();
                break;
            case R.id.rl_id_card_z:
                selectSingleIV = ivIdCardZ;
                selectImgDialog();
                break;
            case R.id.tv_submit://提交
                register();
                break;
        }
    }

    // 注册
    private void register() {
        // Checks run in order (name, phone, avatar URL, birthday, work time) and stop at the first
        // missing value with a toast; the ID number and document images are not required.
        String TrueName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(TrueName)) {
            Toasty.error(mContext, "请填写真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        String phone = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toasty.error(mContext, "请填写电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The avatar check tests the uploaded URL, not the preview, so a profile loaded with
        // trueheadsmall already passes.
        if (TextUtils.isEmpty(mTrueheadUrl)) {
            Toasty.error(mContext, "请上传真实头像", Toast.LENGTH_SHORT).show();
            return;
        }

        String birthday = tvBirthday.getText().toString();
        if (TextUtils.isEmpty(birthday)) {
            Toasty.error(mContext, "请选择出生年月", Toast.LENGTH_SHORT).show();
            return;
        }
        String jobTime = tvJobTime.getText().toString();
        if (TextUtils.isEmpty(jobTime)) {
            Toasty.error(mContext, "请选择从业时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // The user id is sent as "uid" here, while the profile request sent it as "server_id".
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("idcard", etIdCard.getText().toString().trim());
        params.put("truename", TrueName);
        // Maps the displayed gender back to the server code: "男" gives "1", anything else gives
        // "2".
        params.put("gender", tvSex.getText().toString().equals("男")?"1":"2");
        params.put("worktime", jobTime);
        params.put("birth",birthday);
        params.put("trueheadsmall", mTrueheadUrl);
        params.put("idcard_front", midcard_front);
        params.put("idcard_back", midcard_back);
        params.put("graduate", mgraduate);
        params.put("job", mjob);
        params.put("other", motherUrl);
        // Address source priority: a picked map address first, else the first POI from reverse
        // geocoding; with neither, no address, lat, lng or district is sent.
        if (hasChoiceMap && mapInfo != null) {
            params.put("address", mapInfo.getAddr());
            params.put("lat", mapInfo.getLat());
            params.put("lng", mapInfo.getLng());
            params.put("district", mapInfo.getBusinessCircle());
        } else if (poiInfo != null) {
            params.put("address", poiInfo.address);
            params.put("lat", poiInfo.location.latitude);
            params.put("lng", poiInfo.location.longitude);
            params.put("district", businessCircle);
        }
        LogUtil.dTag("CarGuideRegister", "开始注册==" + params.toString());
        SpiderAsyncHttpClient.post("/b5/B5A/identify", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("注册中");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                LogUtil.dTag("CarGuideRegister", "注册结束==" + s);
                Response response = new Response(s);
                // On success the caller receives RESULT_OK and the screen closes; otherwise the
                // server message is shown and the form stays open.
                if (response.ok()) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    Toasty.error(CarGuideRegister.this, response.getMsg()).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Every branch runs only when the returned result is RESULT_OK; cancelled picks change
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Gallery and camera results both go to doChoose, which forwards image files to
                // RotateImageActivity; its reply (1241) carries the final path to upload.
                case 1011:  // 图库返回
                    doChoose(true, data);
                    break;
                case 10021: // 拍照返回
                    doChoose(false, data);
                    break;
                case 1241:  // 图片编辑返回
                    String sPath = data.getStringExtra("path");
                    uploadSingleFile(sPath);
                    break;
                // For the avatar, cut and compress are both true, so the first test (cut without
                // compress) fails and the compressed path is uploaded.
                case PictureConfig.CHOOSE_REQUEST://多图选择结果
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectImgModel == 0) {
                        String url;
                        if (mIsSingleCut && !mIsSingleCompress) {// 裁剪过
                            url = selectList.get(0).getCutPath();
                        } else if (mIsSingleCompress || (mIsSingleCut && mIsSingleCompress)) {// 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            url = selectList.get(0).getCompressPath();
                        } else {// 原图
                            url = selectList.get(0).getPath();
                        }
                        uploadSingleFile(url);
                    } else {
                        // Per item the compressed path wins, then the cropped path, then the
                        // original.
                        List<String> urlList = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            if (mIsMultipleCompress) {
                                urlList.add(localMedia.getCompressPath());
                            } else if (mIsMultipleCut) {
                                urlList.add(localMedia.getCutPath());
                            } else {
                                urlList.add(localMedia.getPath());
                            }
                        }
                        upImgFiles(urlList);
                    }
                    break;
                // getExtras is read without a null check, so a RESULT_OK reply here is expected to
                // carry the "mapInfo" extra.
                case 3001://选择地址
                    hasChoiceMap = true;
                    mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    tvAddress.setText(mapInfo.getAddr());
                    break;
                case 666:
                    if (data != null) {
                        String picResult = data.getStringArrayListExtra("SELECTED_PHOTOS").toString();
                        //图片选择返回
                    }
                    break;
                case 233:
                    if (data == null) { return; }
                    // The returned list of selected photo paths is sent in one multi-file upload.
                    upImgFiles(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    break;
            }
        }
    }

    /**
     * Stopping the client ends the one-second location updates before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 上传文件
     */
    private void uploadSingleFile(String path) {
        // Uploads one image, then stores the returned large URL in the field matching
        // selectSingleIV's view id.
        RequestParams params = new RequestParams();
        File file;
        try {
            params.put("uid", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            file = new File(path);
            // RequestParams.put with a File throws FileNotFoundException when the file does not
            // exist, which lands in the catch below.
            params.put("file", file);
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传文件中...");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    dismissProgressDialog();
                    JSONObject jsonObject = JSON.parseObject(responseString);
                    // The "data" field holds a JSON array as text; a missing or non-array value
                    // gives null here and counts as a failed upload.
                    JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                    if (jsonArray == null) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the first array entry is read; its urllarge is both displayed and
                    // stored.
                    String urlsmall = JSON.parseObject(jsonArray.getString(0)).getString("urlsmall");
                    String urllarge = JSON.parseObject(jsonArray.getString(0)).getString("urllarge");
                    Glide.with(mContext).load(urllarge).into(selectSingleIV);
                    // A view id outside these cases still shows the image but updates no URL
                    // field.
                    switch (selectSingleIV.getId()){
                        case R.id.civ_head:
                            mTrueheadUrl = urllarge;
                            break;
                        case R.id.iv_id_card_z:
                            midcard_front = urllarge;
                            break;
                        case R.id.iv_id_card_f:
                            midcard_back = urllarge;
                            break;
                        case R.id.iv_bi_ye:
                            mgraduate = urllarge;
                            break;
                        case R.id.iv_cong_ye:
                            mjob = urllarge;
                            break;
                        case R.id.iv_other_zheng_shu:
                            motherUrl = urllarge;
                            break;
                    }
                }
            });
        } catch (FileNotFoundException e) {
            // Reached when the chosen path does not point to an existing file; nothing is
            // uploaded.
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 选择时间
     *
     * @param tvTime 返回的textview
     * @param type   类型 hm:时分 ymd:年月日 all:年月日时分y 年 ym 年月
     */
    private void selectTime(final TextView tvTime, String type) {
        // A null or empty type falls back to the full date-and-time picker.
        if (TextUtils.isEmpty(type)) {
            type = "all";
        }
        // The pickable range is the current time minus mFiftyYears up to the current time plus
        // mFiftyYears.
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
                .setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // selectTimesf is read when the date is set, not when the dialog is built,
                        // so it must be assigned below before show is called.
                        String text = selectTimesf.format(new Date(millseconds));
                        tvTime.setText(text);
                    }
                });
        // Each type pairs a display format with a picker mode, for example "ym" gives yyyy-MM text
        // from a year-month wheel.
        if (type.equals("hm")) {
            selectTimesf = new SimpleDateFormat("HH:mm", Locale.CHINA);
            builder.setType(com.jzxiang.pickerview.data.Type.HOURS_MINS);
        } else if (type.equals("ymd")) {
            selectTimesf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            builder.setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY);
        } else if (type.equals("y")) {
            selectTimesf = new SimpleDateFormat("yyyy", Locale.CHINA);
            builder.setType(com.jzxiang.pickerview.data.Type.YEAR);
        } else if (type.equals("ym")) {
            selectTimesf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            builder.setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH);
        } else {
            selectTimesf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            builder.setType(com.jzxiang.pickerview.data.Type.ALL);
        }
        // The fragment tag is "all" for every picker type.
        TimePickerDialog mDialogAll = builder.build();
        mDialogAll.show(this.getSupportFragmentManager(), "all");
    }

    /**
     * 跳出选择照片方式的窗口
     */
    private void selectImgDialog() {
        // Offers the camer_item entries as choices; position 0 opens the gallery, position 1 the
        // camera, and any other position does nothing.
        MMAlert.showAlert(mContext, mContext.getResources().getString(R.string.select_image),
                mContext.getResources().getStringArray(R.array.camer_item), null,
                new MMAlert.OnAlertSelectId() {
                    @Override
                    public void onClick(int whichPosition) {
                        switch (whichPosition) {
                            case 0:// 图库
                                getImageFromGallery();
                                break;
                            case 1:// 拍照
                                getImageFromCamera();
                                break;
                        }
                    }
                });
    }

    /**
     * 相册
     */
    private void getImageFromGallery() {
        // An ACTION_PICK for images; the result is expected under request code 1011.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        mContext.startActivityForResult(intent, 1011);
    }

    /**
     * ·相机
     */
    private void getImageFromCamera() {
        // The capture is written to the shared temp file, not returned in the intent, which is why
        // doChoose reads that file.
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        // If the folder cannot be made, the camera is not opened and the tap has no effect.
        if (FeatureFunction.newFolder(Environment.getExternalStorageDirectory() + "/车在网/")) {
            File f = new File(Environment.getExternalStorageDirectory() + "/车在网/", mTempImgFile);
            Uri u;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String currentPackageName = mContext.getApplicationInfo().packageName;
                String authority = currentPackageName + ".provider";
                u = FileProvider.getUriForFile(mContext.getApplicationContext(), authority, f);
            } else {
                u = Uri.fromFile(f);
            }
            // The result is expected under request code 10021.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, u);
            mContext.startActivityForResult(getImageByCamera, 10021);
        }
    }

    /**
     * 上传文json件
     */
    private void upImgFiles(List<String> paths) {
        // An empty list returns before any request is built.
        if (paths.size() <= 0) return;
        for (String path : paths) {
            Log.d("MerchantRegisterNew", path);
        }
        RequestParams params = new RequestParams();
        File file;
        try {
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            int size = paths.size();
            // Each part gets its own key, the current millis plus the index (for example
            // "file<millis>0", "file<millis>1"), so entries added in the same millisecond still
            // differ.
            for (int i = 0; i < size; i++) {
                file = new File(paths.get(i));
                params.put("file" + System.currentTimeMillis() + i, file);
            }
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传文件中...");
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    dismissProgressDialog();
                    JSONObject jsonObject = JSON.parseObject(responseString);
                    LogUtil.dTag("B5WebViewActivity", "上传图片墙 onSuccess : data = " + jsonObject.getString("data"));
                    // A missing or empty data array is reported as a failed upload.
                    JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                    if (jsonArray == null || jsonArray.isEmpty()) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String urlsmall = JSON.parseObject(jsonArray.getString(0)).getString("urlsmall");
                    String urllarge = JSON.parseObject(jsonArray.getString(0)).getString("urllarge");
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 选择图片
     *
     * @param fromGallery 是否选择照片
     * @param intent
     */
    private void doChoose(boolean fromGallery, Intent intent) {
        // A gallery result is always resolved from its URI; a camera result is resolved from its
        // URI when the intent carries one, otherwise from the shared temp file.
        Intent intentPath;
        if (fromGallery) {// 图库
            originalImage(intent);
        } else {// 拍照
            if (intent != null && intent.getData() != null) {
                originalImage(intent);
            } else {
                // The camera's output path is rebuilt from the same folder and file name that
                // getImageFromCamera used.
                String sPath = Environment.getExternalStorageDirectory()
                        + "/车在网/" + mTempImgFile;
                String sImgType = sPath.substring(sPath.indexOf("."),
                        sPath.length());
                // The text from the first "." in the path is checked with FeatureFunction.isPic;
                // only an accepted image opens RotateImageActivity, marked with type 0.
                if (FeatureFunction.isPic(sImgType)) {
                    intentPath = new Intent(this, RotateImageActivity.class);
                    intentPath.putExtra("path", sPath);
                    intentPath.putExtra("type", 0);
                    startActivityForResult(intentPath, 1241);
                }
            }
        }
    }

    /**
     * 获取图片路径
     */
    private void originalImage(Intent intent) {
        // Turns a picked image URI into a file path and hands it to RotateImageActivity, whose
        // reply (1241) triggers the upload.
        Intent intentPath;
        Uri selectedImage = intent.getData();
        // A URI with an authority is a content URI and is resolved through the media DATA column;
        // one without is treated as a plain file path.
        if (!TextUtils.isEmpty(selectedImage.getAuthority())) {
            Cursor cursor = getContentResolver()
                    .query(selectedImage, null, null, null, null);
            if (null == cursor) {
                return;
            }
            // The first row describes the picked image. No row or no data column gives a null path.
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A null cursor has already returned above; here an empty cursor or a missing column
            // both yield null.
            String sPicPath = cursor.moveToFirst() && dataIndex >= 0 ? cursor.getString(dataIndex) : null;
            Log.d("may", "path=" + sPicPath);
            if (sPicPath == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // The extension is the text from the last ".", or empty when there is none, and only
            // names isPic accepts go on to the editor.
            String sImgType = sPicPath.lastIndexOf(".") < 0 ? "" : sPicPath.substring(sPicPath.lastIndexOf("."),
                    sPicPath.length());
            if (FeatureFunction.isPic(sImgType)) {
                intentPath = new Intent(this, RotateImageActivity.class);
                intentPath.putExtra("path", sPicPath);
                startActivityForResult(intentPath, 1241);
            }
        } else {
            Log.d("may", "path=" + selectedImage.getPath());
            // For URIs without an authority the URI path is used directly as the file path.
            String sPicPath = selectedImage.getPath();
            if (sPicPath == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            String sImgType = sPicPath.lastIndexOf(".") < 0 ? "" : sPicPath.substring(sPicPath.lastIndexOf("."),
                    sPicPath.length());
            if (FeatureFunction.isPic(sImgType)) {
                intentPath = new Intent(this, RotateImageActivity.class);
                intentPath.putExtra("path", sPicPath);
                startActivityForResult(intentPath, 1241);
            }
        }

    }

    /**
     * 定位开始
     */
    private void startLocation() {
        // Resetting the flag lets the next fix start a reverse geocode, even though the client
        // itself is created only once.
        isFirstinitLocation = true;
        // The geocoder and location client are set up only the first time; later calls while
        // mLocClient exists do nothing beyond resetting the flag.
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();

                    // The local variable hides the field, so the field is written through
                    // CarGuideRegister.this; for example "A,B" stores "A".
                    if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())) {
                        String businessCircle = reverseGeoCodeResult.getBusinessCircle();
                        if (businessCircle.contains(",")) {
                            String[] split = businessCircle.split(",");
                            CarGuideRegister.this.businessCircle = split[0];
                        } else {
                            CarGuideRegister.this.businessCircle = businessCircle;
                        }
                    }

                    // Only a non-empty POI list ends the lookup: it clears the flag, keeps the
                    // first POI for register and shows its address. With no POIs the flag stays
                    // set and the next fix tries again.
                    if (poiList != null && poiList.size() > 0) {
                        isFirstinitLocation = false;
                        poiInfo = poiList.get(0);
                        tvAddress.setText(poiInfo.address);
                    }
                }
            });
            // 定位初始化
            mLocClient = new LocationClient(this);
            // Fixes arrive every second; each one while the flag is still true sends a reverse
            // geocode for its latitude and longitude.
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    //该回调函数，因为可能会回调多次出错，所以需要执行一次来获取
                    if (isFirstinitLocation) {
                        // The latest fix is kept in mbdLocation; the address used by register
                        // comes from the geocoder callback, not from this object.
                        mbdLocation = location;
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(new LatLng(location.getLatitude(), location.getLongitude()));
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                }
            });
            // Asks for Baidu coordinates with address, description and POI data in high-accuracy
            // mode with GPS on.
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度,默认值gcj02
            option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
            option.setIsNeedLocationDescribe(true); // 返回的定位结果包含地址描述
            option.setIsNeedLocationPoiList(true);//返回的定位结果包含PoI
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置高精度模式
            option.setOpenGps(true); // 设置是否开启GPS
            // The client is asked for a fix every second. It keeps running until onDestroy stops
            // it.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }
}
