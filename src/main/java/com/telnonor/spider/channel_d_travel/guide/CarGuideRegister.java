/*
 * Lets the logged-in user fill in and submit a car-guide certification form. It loads any existing
 * record from the server and lets the user edit text fields, pick dates and an address, and upload
 * photos for a head portrait and several certificates, then posts everything in one request. Each
 * photo is uploaded on its own, and the returned large URL is stored in the field matching
 * selectSingleIV, which must be set before picking starts. register sends those URLs plus either
 * the address chosen in LocationActivity or the first POI from reverse-geocoding the device
 * location, preferring the chosen one. Results come back through onActivityResult by request code,
 * and the location client runs from onCreate until onDestroy stops it.
 */
package com.telnonor.spider.channel_d_travel.guide;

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
 * 功能: 车导认证界面
 */

public class CarGuideRegister extends BaseActivity {

    /**
     * View references injected by ButterKnife.bind in onCreate; they are null before that call, so
     * no handler may touch them earlier.
     */
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.rl_job_time)
    RelativeLayout rlJobTime;
    @BindView(R.id.tv_job_time)
    TextView tvJobTime;
    @BindView(R.id.iv_id_card_z)
    ImageView ivIdCardZ;
    @BindView(R.id.rl_id_card_z)
    RelativeLayout rlIdCardZ;
    @BindView(R.id.iv_id_card_f)
    ImageView ivIdCardF;
    @BindView(R.id.rl_id_card_f)
    RelativeLayout rlIdCardF;
    @BindView(R.id.iv_bi_ye)
    ImageView ivBiYe;
    @BindView(R.id.rl_bi_ye)
    RelativeLayout rlBiYe;
    @BindView(R.id.iv_cong_ye)
    ImageView ivCongYe;
    @BindView(R.id.rl_cong_ye)
    RelativeLayout rlCongYe;
    @BindView(R.id.iv_other_zheng_shu)
    ImageView ivOtherZhengShu;
    @BindView(R.id.rl_other_zheng_shu)
    RelativeLayout rlOtherZhengShu;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * 固定模块号
     */
    private String mmodule = "D1A";
    /**
     * 临时图片文件
     */
    private String mTempImgFile = "temp.jpg";
    /**
     * 当前单选控件
     */
    private ImageView selectSingleIV;
    /**
     * 图片选择模式 0：单选  其他：多选
     */
    private int mSelectImgModel = 0;
    /**
     * 单选是否裁剪
     */
    private boolean mIsSingleCut;
    /**
     * 多选是否裁剪
     */
    private boolean mIsMultipleCut;
    /**
     * 单选是否压缩
     */
    private boolean mIsSingleCompress;
    /**
     * 多选是否压缩
     */
    private boolean mIsMultipleCompress;
    /**
     * 选择时间的格式
     */
    SimpleDateFormat selectTimesf;
    /**
     * 审核状态，2：审核未通过
     */
    private int mAuditState = 0;
    /**
     * 所在商圈
     */
    private String businessCircle = "";
    /**
     * 两种方式(1）获取定位，2）用户选择，（2）选择则覆盖1）
     */
    private boolean hasChoiceMap = false;
    /**
     * 定位
     */
    private LocationClient mLocClient;
    /**
     * Fix passed to the most recent reverse-geocode request; written only while
     * isFirstinitLocation is true.
     */
    private BDLocation mbdLocation;
    /**
     * 选择地图
     */
    private MapInfo mapInfo;
    /**
     * First POI from reverse-geocoding the device location; register uses its address, coordinates
     * and the parsed business circle only when no map choice with a MapInfo exists.
     */
    private PoiInfo poiInfo;

    /**
     * Created once alongside the location client in startLocation; its reverse-geocode callback
     * fills poiInfo, businessCircle and the address text.
     */
    private GeoCoder geoCoder;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.ift_02)
    IconFontTextView ift02;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.ift_03)
    IconFontTextView ift03;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.ift_04)
    IconFontTextView ift04;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.ift_05)
    IconFontTextView ift05;
    @BindView(R.id.tv_05)
    TextView tv05;
    @BindView(R.id.ift_06)
    IconFontTextView ift06;
    @BindView(R.id.tv_06)
    TextView tv06;
    @BindView(R.id.ift_07)
    IconFontTextView ift07;
    @BindView(R.id.tv_07)
    TextView tv07;
    @BindView(R.id.tv_08)
    TextView tv08;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_b5_guide_register);
        ButterKnife.bind(this);
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("车导认证");
        // Location and the guide-info request both start here and complete asynchronously in
        // either order; they write different views and fields.
        startLocation();
        getGuideInfo();
    }

    /**
     * 获取车导信息
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        // Asks the server for this user's existing record by server_id; when the request fails the
        // form simply stays as the layout defines it.
        SpiderAsyncHttpClient.post("/d1/D1A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // Fields are filled only when the response carries data; the stored URLs are kept
                // so that a photo the user does not replace is sent back unchanged by register.
                if (response.okData()) {
                    JSONObject object = response.getObject();
                    // 审核未通过时显示审核信息
                    mAuditState = object.getIntValue("state");
                    // State 2 shows the server's audit message; any other state leaves tvAuditInfo
                    // as it is.
                    if (mAuditState == 2) {
                        tvAuditInfo.setVisibility(View.VISIBLE);
                        tvAuditInfo.setText(object.getString("audit_info"));
                    }
                    etName.setText(object.getString("truename"));
                    mTrueheadUrl = object.getString("trueheadsmall");
                    // Gender "1" shows 男 and anything else 女; register maps back, so 男 is sent as
                    // "1" and 女 as "2".
                    tvSex.setText(object.getString("gender").equals("1") ? "男" : "女");
                    etPhoneNumber.setText(object.getString("phone"));
                    tvBirthday.setText(object.getString("birth"));
                    tvJobTime.setText(object.getString("worktime"));
                    etIdCard.setText(object.getString("idcard"));
                    midcard_front = object.getString("idcard_front");
                    midcard_back = object.getString("idcard_back");
                    mgraduate = object.getString("graduate");
                    mjob = object.getString("job");
                    motherUrl = object.getString("other");
                    // Each preview shows the photo behind the URL that register will send for that
                    // slot.
                    Glide.with(mContext).load(mTrueheadUrl).into(civHead);
                    Glide.with(mContext).load(midcard_front).into(ivIdCardZ);
                    Glide.with(mContext).load(midcard_back).into(ivIdCardF);
                    Glide.with(mContext).load(mgraduate).into(ivBiYe);
                    Glide.with(mContext).load(mjob).into(ivCongYe);
                    Glide.with(mContext).load(motherUrl).into(ivOtherZhengShu);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * 头像
     */
    private String mTrueheadUrl = "";
    /**
     * 身份证正面
     */
    private String midcard_front = "";
    /**
     * 身份证反面
     */
    private String midcard_back = "";
    /**
     * 毕业证照片
     */
    private String mgraduate = "";
    /**
     * 从业证照片
     */
    private String mjob = "";
    /**
     * 其它证书照片
     */
    private String motherUrl = "";

    @OnClick({R.id.iv_titile_back, R.id.rl_head, R.id.ll_sex, R.id.rl_birthday, R.id.rl_address, R.id.rl_job_time, R.id.rl_id_card_z, R.id.rl_id_card_f, R.id.rl_bi_ye, R.id.rl_cong_ye, R.id.rl_other_zheng_shu, R.id.tv_submit})
    public void onViewClicked(View view) {
        // One handler for all clickable rows; each photo row first records its target view in
        // selectSingleIV, because the upload callback uses that view's id to decide which URL
        // field to update.
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.rl_head:
                // The head photo uses the in-app PictureSelector with a 1:1 crop and compression;
                // its result arrives under PictureConfig.CHOOSE_REQUEST.
                selectSingleIV = civHead;
                // These flags are read back in onActivityResult to pick the crop, compressed or
                // original path, so they must be set before forResult.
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
                        .synOrAsy(true)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_sex:
                // Toggles between the two values; any text other than 男, including 女, becomes 男.
                tvSex.setText(tvSex.getText().toString().equals("男") ? "女" : "男");
                break;
            case R.id.rl_birthday:
                selectTime(tvBirthday, "ymd");
                break;
            case R.id.rl_address:
                // Request code 3001 is handled in onActivityResult, which stores the returned
                // MapInfo and marks the map choice as taking priority over the located address.
                startActivityForResult(new Intent(mContext, LocationActivity.class), 3001);
                break;
            case R.id.rl_job_time:
                selectTime(tvJobTime, "ymd");
                break;
            case R.id.rl_id_card_z:
                // Certificate rows go through selectImgDialog, whose gallery and camera paths both
                // end in RotateImageActivity and then uploadSingleFile.
                selectSingleIV = ivIdCardZ;
                selectImgDialog();
                break;
            case R.id.rl_id_card_f:
                selectSingleIV = ivIdCardF;
                selectImgDialog();
                break;
            case R.id.rl_bi_ye:
                selectSingleIV = ivBiYe;
                selectImgDialog();
                break;
            case R.id.rl_cong_ye:
                selectSingleIV = ivCongYe;
                selectImgDialog();
                break;
            case R.id.rl_other_zheng_shu:
                selectSingleIV = ivOtherZhengShu;
                selectImgDialog();
                break;
            case R.id.tv_submit:
                register();
                break;
        }
    }

    /**
     * 提交注册
     */
    private void register() {
        // Checks run in this order and stop at the first missing value: name, phone, head photo
        // URL, birthday, work time; the ID number and certificate photo URLs are sent even when
        // empty.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toasty.error(mContext, "请填写真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
            Toasty.error(mContext, "请填写电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // mTrueheadUrl is set only by getGuideInfo or by a finished head upload, so a picked photo
        // whose upload has not completed still counts as missing.
        if (TextUtils.isEmpty(mTrueheadUrl)) {
            Toasty.error(mContext, "请上传真实头像", Toast.LENGTH_SHORT).show();
            return;
        }
        String sbirthday = tvBirthday.getText().toString();
        if (TextUtils.isEmpty(sbirthday)) {
            Toasty.error(mContext, "请选择出生年月", Toast.LENGTH_SHORT).show();
            return;
        }
        String sJobTime = tvJobTime.getText().toString();
        if (TextUtils.isEmpty(sJobTime)) {
            Toasty.error(mContext, "请选择从业时间", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("idcard", etIdCard.getText().toString().trim());
        params.put("truename", name);
        // Example: tvSex showing 女 sends gender "2".
        params.put("gender", tvSex.getText().toString().equals("男") ? "1" : "2");
        params.put("worktime", sJobTime);
        params.put("birth", sbirthday);
        params.put("trueheadsmall", mTrueheadUrl);
        params.put("idcard_front", midcard_front);
        params.put("idcard_back", midcard_back);
        params.put("graduate", mgraduate);
        params.put("job", mjob);
        params.put("other", motherUrl);
        // A map choice wins only if it returned a MapInfo; otherwise the first reverse-geocoded
        // POI is used with businessCircle as district, and if neither exists no address fields are
        // sent.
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
        SpiderAsyncHttpClient.post("/d1/D1A/identify", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // onStart shows and onFinish dismisses the progress dialog, so it closes whether
                // the request succeeds or fails.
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
                // On success the caller receives RESULT_OK and this screen closes; when the server
                // rejects the data its message is shown and the form stays open for edits.
                if (response.ok()) {
                    setResult(RESULT_OK);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so backing out of a picker, the camera or
        // the map screen changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 666:
                if (data != null) {
                    data.getStringArrayListExtra("SELECTED_PHOTOS").toString();
                }
                break;
            case PictureConfig.CHOOSE_REQUEST: {// 调用相册
                // PictureSelector returns the chosen items; which of their paths is used depends
                // on the crop and compress flags set before opening it.
                List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
                if (mSelectImgModel == 0) {
                    // 单选：按裁剪/压缩设置取图片路径
                    String path = (mIsSingleCut && !mIsSingleCompress) ? selectMedia.get(0).getCutPath() : ((!mIsSingleCompress && (!mIsSingleCut || !mIsSingleCompress)) ? selectMedia.get(0).getPath() : selectMedia.get(0).getCompressPath());
                    uploadSingleFile(path);
                } else {
                    List<String> pathList = new ArrayList<>();
                    for (LocalMedia lm : selectMedia) {
                        // In multiple mode compression takes priority over cropping for each item,
                        // then the original path.
                        if (mIsMultipleCompress) {
                            pathList.add(lm.getCompressPath());
                        } else if (mIsMultipleCut) {
                            pathList.add(lm.getCutPath());
                        } else {
                            pathList.add(lm.getPath());
                        }
                    }
                    upImgFiles(pathList);
                }
                break;
            }
            // Request code 233 carries a list of paths under SELECTED_PHOTOS, uploaded together
            // through upImgFiles.
            case 233:// 多图
                if (data != null) {
                    upImgFiles(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                }
                break;
            case 10021:// 调用相机
                // Camera result; doChoose falls back to the fixed temp file when the camera
                // returns no URI.
                doChoose(false, data);
                break;
            case 1011:// 相册
                doChoose(true, data);
                break;
            case 1241:// 旋转调整后的图片
                // RotateImageActivity returns the final file path, which is uploaded into
                // whichever view selectSingleIV currently points at.
                String path = data.getStringExtra("path");
                uploadSingleFile(path);
                break;
            case 3001:
                // Setting hasChoiceMap makes register prefer this MapInfo over the located POI for
                // the rest of this screen's life.
                hasChoiceMap = true;
                // LocationActivity is read as putting a Serializable MapInfo under the key mapInfo
                // in its result extras.
                mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                tvAddress.setText(mapInfo.getAddr());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the client ends the periodic location updates started in startLocation before
        // the activity is torn down.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 上传单个文件
     */
    private void uploadSingleFile(final String filePath) {
        // Sends one file with the user id and module D1A; the response's data field is parsed as a
        // JSON array whose first element holds urlsmall and urllarge.
        RequestParams params = new RequestParams();
        try {
            params.put("uid", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            // RequestParams.put with a File declares FileNotFoundException for a missing file,
            // which the catch below turns into a toast without sending anything.
            params.put("file", new File(filePath));
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    // This handler has no onFinish, so the dialog is dismissed separately in both
                    // onFailure and onSuccess.
                    showProgressDialog("上传文件中...");
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    dismissProgressDialog();
                    JSONObject jObject = JSON.parseObject(s);
                    String arr = jObject.getString("data");
                    JSONArray jArr = JSON.parseArray(arr);
                    // When data does not parse to an array the upload is reported as failed and no
                    // field changes.
                    if (jArr == null) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSON.parseObject(jArr.getString(0)).getString("urlsmall");
                    String largeUrl = JSON.parseObject(jArr.getString(0)).getString("urllarge");
                    // The large URL is both shown in the target view and stored; the view's id
                    // selects the field, so a view not listed below would show the image without
                    // storing it.
                    Glide.with(mContext).load(largeUrl).into(selectSingleIV);
                    switch (selectSingleIV.getId()) {
                        case R.id.civ_head:// 头像
                            mTrueheadUrl = largeUrl;
                            break;
                        case R.id.iv_id_card_z:// 身份证正面照
                            midcard_front = largeUrl;
                            break;
                        case R.id.iv_id_card_f:// 身份证反面照
                            midcard_back = largeUrl;
                            break;
                        case R.id.iv_bi_ye:// 毕业证
                            mgraduate = largeUrl;
                            break;
                        case R.id.iv_cong_ye:// 从业证
                            mjob = largeUrl;
                            break;
                        case R.id.iv_other_zheng_shu:// 其它证书
                            motherUrl = largeUrl;
                            break;
                    }
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 选择时间
     */
    private void selectTime(final TextView tvTime, String type) {
        // An empty type falls through to the full date-and-time format.
        if (TextUtils.isEmpty(type)) {
            type = "all";
        }
        // The picker range runs mFiftyYears before and after the current time, both computed when
        // the dialog is built.
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
                .setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The callback formats with selectTimesf as it stands when the user
                        // confirms; with type ymd a picked day is written as yyyy-MM-dd, the form
                        // register sends for birth and worktime.
                        String sTime = selectTimesf.format(new Date(millseconds));
                        tvTime.setText(sTime);
                    }
                });
        // Unrecognised types, including the all set above, fall to the last branch with date and
        // time.
        if (type.equals("hm")) {// 时分
            selectTimesf = new SimpleDateFormat("HH:mm", Locale.CHINA);
            builder.setType(Type.HOURS_MINS);
        } else if (type.equals("ymd")) {// 年月日
            selectTimesf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            builder.setType(Type.YEAR_MONTH_DAY);
        } else if (type.equals("y")) {// 年
            selectTimesf = new SimpleDateFormat("yyyy", Locale.CHINA);
            builder.setType(Type.YEAR);
        } else if (type.equals("ym")) {// 年月
            selectTimesf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            builder.setType(Type.YEAR_MONTH);
        } else {// 年月日时分
            selectTimesf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            builder.setType(Type.ALL);
        }
        builder.build().show(getSupportFragmentManager(), "all");
    }

    /**
     * 选择图片功能
     */
    private void selectImgDialog() {
        // Offers the entries of R.array.camer_item; position 0 opens the gallery, 1 the camera,
        // and any other position does nothing.
        MMAlert.showAlert(mContext, mContext.getResources().getString(R.string.select_image), mContext.getResources().getStringArray(R.array.camer_item), null, new MMAlert.OnAlertSelectId() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:// 图库
                        getImageFromGallery();
                        break;
                    case 1:// 相机
                        getImageFromCamera();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 跳转图库
     */
    private void getImageFromGallery() {
        // ACTION_PICK for any image type; onActivityResult routes request code 1011 to doChoose as
        // a gallery result.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        mContext.startActivityForResult(intent, 1011);
    }

    /**
     * 调用相机拍照
     */
    private void getImageFromCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is launched only when the output folder exists or can be created; otherwise
        // the tap does nothing.
        if (FeatureFunction.newFolder(Environment.getExternalStorageDirectory() + "/车在网/")) {
            File file = new File(Environment.getExternalStorageDirectory() + "/车在网/", mTempImgFile);
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 7.0及以上通过FileProvider提供文件uri
                String authority = mContext.getApplicationInfo().packageName + ".provider";
                imageUri = FileProvider.getUriForFile(mContext.getApplicationContext(), authority, file);
            } else {
                imageUri = Uri.fromFile(file);// 从文件中创建uri
            }
            // EXTRA_OUTPUT makes the camera write the full photo into the temp file that doPhoto
            // later rebuilds by the same name.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            mContext.startActivityForResult(cameraIntent, 10021);
        }
    }

    /**
     * 上传多张图片
     */
    private void upImgFiles(List<String> pathList) {
        // An empty list returns before any request is built.
        if (pathList.size() <= 0) {
            return;
        }
        for (String p : pathList) {
            Log.d("MerchantRegisterNew", p);
        }
        RequestParams params = new RequestParams();
        try {
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            int len = pathList.size();
            for (int i = 0; i < len; i++) {
                // Each file gets its own key from the current millisecond value plus the index, so
                // files added within the same millisecond still get distinct keys.
                params.put("file" + System.currentTimeMillis() + i, new File(pathList.get(i)));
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
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    dismissProgressDialog();
                    JSONObject jObject = JSON.parseObject(s);
                    LogUtil.dTag("B5WebViewActivity", "上传图片墙 onSuccess : data = " + jObject.getString("data"));
                    String arr = jObject.getString("data");
                    JSONArray jArr = JSON.parseArray(arr);
                    // A missing or empty array counts as a failed upload; otherwise the first
                    // element's URLs are read.
                    if (jArr == null || jArr.isEmpty()) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String smallUrl = JSON.parseObject(jArr.getString(0)).getString("urlsmall");
                    String largeUrl = JSON.parseObject(jArr.getString(0)).getString("urllarge");
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 处理图库或相机返回的图片
     */
    private void doChoose(boolean fromGallery, Intent data) {
        // Gallery results are always read from their URI; camera results may come with or without
        // one when EXTRA_OUTPUT was given, and without one the photo is taken from the temp file.
        if (fromGallery) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                doPhoto();
            }
        }
    }

    /**
     * 相机拍照 返回原始图片
     */
    private void doPhoto() {
        // Rebuilds the path getImageFromCamera gave the camera, so both must use mTempImgFile and
        // the same folder.
        String path = Environment.getExternalStorageDirectory() + "/车在网/" + mTempImgFile;
        // The suffix runs from the first dot in the whole path; for a path like
        // /sdcard/dir/temp.jpg it is .jpg.
        String postfix = path.substring(path.indexOf("."), path.length());
        if (FeatureFunction.isPic(postfix)) {
            Intent it = new Intent(this, RotateImageActivity.class);
            it.putExtra("path", path);
            it.putExtra("type", 0);// 原始图片
            startActivityForResult(it, 1241);
        }
    }

    /**
     * 根据返回的uri取原始图片
     */
    private void originalImage(Intent data) {
        // A URI with an authority is a content URI resolved through the content resolver; one
        // without is read directly as a file path.
        Uri uri = data.getData();
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            // 查询选择图片
            Cursor cursor = getContentResolver()
                    .query(uri, null, null, null,
                            null);
            // 返回 没找到选择图片
            if (null == cursor) {
                return;
            }
            // 光标移动至开头 获取图片路径
            // The DATA column can be null or missing for content that is not backed by a file, or
            // the cursor empty. The null check below reports this instead of crashing.
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // Example: an empty cursor makes moveToFirst false, so path is null and the not-found
            // toast is shown.
            String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // The suffix starts at the last dot, so /a/b.c/img.png gives .png, and a path without
            // any dot gives an empty suffix for isPic to judge.
            String postfix = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            if (FeatureFunction.isPic(postfix)) {
                Intent it = new Intent(this, RotateImageActivity.class);
                it.putExtra("path", path);
                startActivityForResult(it, 1241);
            }
        } else {
            Log.d("may", "path=" + uri.getPath());
            String path = uri.getPath();
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            String postfix = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            if (FeatureFunction.isPic(postfix)) {
                Intent it = new Intent(this, RotateImageActivity.class);
                it.putExtra("path", path);
                startActivityForResult(it, 1241);
            }
        }
    }

    /**
     * True until a reverse-geocode returns at least one POI; while it stays true, every location
     * update starts another reverse-geocode.
     */
    private boolean isFirstinitLocation = true;// 是否首次定位
    private String mEndLng;// 结束经度
    private String mEndLat;// 结束纬度

    /**
     * 开始定位，并反地理编码取得当前地址
     */
    private void startLocation() {
        // Resetting the flag lets the next fix be geocoded again; the client and geocoder are
        // built only when mLocClient is still null.
        isFirstinitLocation = true;
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    List<PoiInfo> listsitys = reverseGeoCodeResult.getPoiList();
                    // A comma-separated business circle keeps only its first entry, so A,B gives
                    // A; an empty one leaves the previous value in place.
                    if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())) {
                        String businessCircle_ = reverseGeoCodeResult.getBusinessCircle();
                        if (businessCircle_.contains(",")) {
                            String[] splitStr = businessCircle_.split(",");// 多个商圈时取第一个
                            businessCircle = splitStr[0];
                        } else {
                            businessCircle = businessCircle_;
                        }

                    }
                    // Only a non-empty POI list ends the repeated geocoding; its first entry
                    // becomes poiInfo and the displayed address.
                    if (listsitys != null && listsitys.size() > 0) {
                        isFirstinitLocation = false;
                        poiInfo = listsitys.get(0);
                        tvAddress.setText(poiInfo.address);
                    }
                }
            });
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                /**
                 * 接收位置的监听函数
                 * @param bdLocation 此目标位置
                 */
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Updates arrive at the interval set below; only those received while the flag
                    // is true are geocoded, and updates keep coming until onDestroy stops the
                    // client.
                    if (isFirstinitLocation) {
                        mbdLocation = bdLocation;

                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
            option.setIsNeedAddress(true);//返回的定位结果包含地址信息
            option.setIsNeedLocationDescribe(true);//返回的定位结果包含地址描述
            option.setIsNeedLocationPoiList(true);//返回的定位结果包含POI列表
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
            option.setOpenGps(true);//打开GPS
            option.setScanSpan(1000);//设置定位结果回调间隔
            mLocClient.setLocOption(option);
            // start begins the periodic updates handled by the listener registered above.
            mLocClient.start();
        }

    }
}
