/*
 * Collects a car guide's certification profile, uploads its photos one at a time, and submits the
 * whole form to the server. onCreate starts Baidu location and loads any existing profile, which
 * fills the text fields and the image URL strings. Tapping an image row stores the target view in
 * selectSingleIV. The chosen picture then flows through the gallery, camera or PictureSelector,
 * RotateImageActivity and onActivityResult into uploadSingleFile, which puts the returned large
 * URL into the field matching that view's id. The address comes either from LocationActivity
 * (request 3001) or from the first POI of a reverse geocode of the device's position, and
 * register() sends whichever one applies.
 */
package com.telnonor.spider.channel_k_quan.guide;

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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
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
 * Screen fields are injected by ButterKnife in onCreate, so none of the bound views can be used
 * before ButterKnife.bind runs.
 */
public class CarGuideRegister extends BaseActivity {
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_05)
    TextView tv05;
    @BindView(R.id.tv_job_time)
    TextView tvJobTime;
    @BindView(R.id.tv_06)
    TextView tv06;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_07)
    TextView tv07;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_08)
    TextView tv08;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.rl_job_time)
    RelativeLayout rlJobTime;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.iv_id_card_z)
    ImageView ivIdCardZ;
    @BindView(R.id.rl_id_card_z)
    RelativeLayout rlIdCardZ;
    @BindView(R.id.iv_id_card_f)
    ImageView ivIdCardF;
    @BindView(R.id.rl_id_card_f)
    RelativeLayout rlIdCardF;
    @BindView(R.id.ift_02)
    IconFontTextView ift02;
    @BindView(R.id.iv_bi_ye)
    ImageView ivBiYe;
    @BindView(R.id.rl_bi_ye)
    RelativeLayout rlBiYe;
    @BindView(R.id.ift_03)
    IconFontTextView ift03;
    @BindView(R.id.iv_cong_ye)
    ImageView ivCongYe;
    @BindView(R.id.rl_cong_ye)
    RelativeLayout rlCongYe;
    @BindView(R.id.ift_04)
    IconFontTextView ift04;
    @BindView(R.id.ift_05)
    IconFontTextView ift05;
    @BindView(R.id.iv_other_zheng_shu)
    ImageView ivOtherZhengShu;
    @BindView(R.id.rl_other_zheng_shu)
    RelativeLayout rlOtherZhengShu;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ift_06)
    IconFontTextView ift06;
    @BindView(R.id.ift_07)
    IconFontTextView ift07;
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;
    /**
     * Sent as the "module" parameter by both uploadSingleFile and upImgFiles.
     */
    private String mmodule = "E1A";
    /**
     * File name of the camera output inside the external "/车在网/" folder; getImageFromCamera writes
     * it and doChoose reads it back when the camera returns no data URI.
     */
    private String mTempImgFile = "temp.jpg";
    private boolean mIsSingleCut; // 是否开启裁剪(单独)
    private boolean mIsSingleCompress;// 是否开启压缩(单独)
    /**
     * Only the head picker assigns this, and it sets 0, so onActivityResult takes the
     * single-upload branch for PictureSelector results.
     */
    private int mSelectImgModel = 0;// 单选和多选(默认单选)
    private boolean mIsMultipleCompress;// 多选压缩
    private boolean mIsMultipleCut;// 多选裁剪

    /**
     * Filled from the profile's "state"; only the value 2 reveals the server's audit_info text.
     */
    private int mAuditState = 0;//审核状态

    /**
     * Set only by the LocationActivity result; register() prefers it over poiInfo while
     * hasChoiceMap is true.
     */
    private MapInfo mapInfo;
    /**
     * Holds the first comma-separated segment of the reverse-geocoded business circle; sent as
     * "district" only when the located POI is used.
     */
    private String businessCircle = "";
    private boolean hasChoiceMap = false;
    /**
     * These six strings hold server image URLs, loaded from the profile and replaced by successful
     * uploads; register() sends them as they are, and checks only mTrueheadUrl for emptiness.
     */
    private String mTrueheadUrl = "";
    private String midcard_front = "";
    private String midcard_back = "";
    private String mgraduate = "";
    private String mjob = "";
    private String motherUrl = "";


    private LocationClient mLocClient;
    /**
     * Stores the latest fix that started a reverse geocode.
     */
    private BDLocation mbdLocation;//当前定位数据
    private boolean isFirstinitLocation = true;//是否为第一次定位
    /**
     * First POI of the latest reverse geocode that returned any; it is the fallback address in
     * register().
     */
    private PoiInfo poiInfo;
    /**
     * Shared date format. selectTime replaces it each time a picker opens, and the picker callback
     * reads it when a date is set, so the most recently opened picker's format is used.
     */
    SimpleDateFormat selectTimesf;
    private String mEndLat;
    private String mEndLng;
    private GeoCoder geoCoder;
    //选择图片后上传相应的图片控件
    private ImageView selectSingleIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before the title views are touched.
        setContentView(R.layout.activity_b5_guide_register);
        ButterKnife.bind(this);
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("车导认证");
        // Location and profile loading are both asynchronous. The profile never writes tvAddress,
        // so the address shown comes from the reverse geocode until the user picks one.
        startLocation();
        getGuideInfo();
    }

    /**
     * Posts the user id as server_id and, when the response carries data, copies each profile
     * value into its view or URL field; a failed request leaves the form empty.
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject object = response.getObject();
                    mAuditState = object.getIntValue("state");
                    // A state of 2 is the only case that makes the audit message visible.
                    if (mAuditState == 2) {
                        tvAuditInfo.setVisibility(View.VISIBLE);
                        tvAuditInfo.setText(object.getString("audit_info"));
                    }
                    etName.setText(object.getString("truename"));
                    mTrueheadUrl = object.getString("trueheadsmall");
                    // Server gender "1" shows as 男 and any other value as 女; register() maps these
                    // back to "1" and "2".
                    tvSex.setText(object.getString("gender").equals("1") ? "男" : "女");
                    etPhoneNumber.setText(object.getString("phone"));
                    tvBirthday.setText(object.getString("birth"));
                    tvJobTime.setText(object.getString("worktime"));
                    etIdCard.setText(object.getString("idcard"));
                    // These URLs are kept so that resubmitting without picking new images sends
                    // the existing ones again.
                    midcard_front = object.getString("idcard_front");
                    midcard_back = object.getString("idcard_back");
                    mgraduate = object.getString("graduate");
                    mjob = object.getString("job");
                    motherUrl = object.getString("other");
                    // Glide previews each stored URL in the view whose id uploadSingleFile maps to
                    // the same field.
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
     * One handler for every tappable row. Image rows record their target view before opening a
     * chooser, and date rows open the picker in year-month-day mode.
     */
    @OnClick({R.id.iv_titile_back, R.id.ll_sex, R.id.rl_address, R.id.rl_bi_ye, R.id.rl_birthday, R.id.rl_cong_ye, R.id.rl_head,
            R.id.rl_id_card_f, R.id.rl_id_card_z, R.id.rl_job_time, R.id.rl_other_zheng_shu, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.ll_sex:
                // Flips between the two labels; any text other than 男, including an empty one,
                // becomes 男.
                tvSex.setText(tvSex.getText().toString().equals("男") ? "女" : "男");
                break;
            case R.id.rl_address:
                // The pick returns through onActivityResult under request 3001, which fills
                // mapInfo.
                startActivityForResult(new Intent(mContext, LocationActivity.class), 3001);
                break;
            case R.id.rl_bi_ye:
                // The target is stored first because the upload finishes asynchronously and reads
                // selectSingleIV then.
                selectSingleIV = ivBiYe;
                selectImgDialog();
                break;
            case R.id.rl_birthday:
                selectTime(tvBirthday, "ymd");
                break;
            case R.id.rl_cong_ye:
                selectSingleIV = ivCongYe;
                selectImgDialog();
                break;
            // The head photo uses PictureSelector with square cropping and compression, instead of
            // the gallery/camera dialog, and returns under PictureConfig.CHOOSE_REQUEST.
            case R.id.rl_head://选择头像
                selectSingleIV = civHead;
                mSelectImgModel = 0;
                //单独控制裁剪
                mIsSingleCut = true;
                // With both cut and compress on, the single branch in onActivityResult uploads the
                // compressed path, which is produced after cropping.
                mIsSingleCompress = true;
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(Constant.MAX_SELECT_NUM)
                        .selectionMode(mSelectImgModel == 0 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                        .enableCrop(mIsSingleCut)
                        .compress(mIsSingleCompress)
                        .synOrAsy(true)//同步true或异步false 压缩
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_id_card_f:
                selectSingleIV = ivIdCardF;
                selectImgDialog();
                break;
            case R.id.rl_id_card_z:
                selectSingleIV = ivIdCardZ;
                selectImgDialog();
                break;
            case R.id.rl_job_time:
                selectTime(tvJobTime, "ymd");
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
     * Checks name, phone, head URL, birthday and job time in that order; the first empty one shows
     * an error and stops. ID card number and certificate images are not checked and may go out as
     * empty strings.
     */
    private void register() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toasty.error(mContext, "请填写真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toasty.error(mContext, "请填写电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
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
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("idcard", etIdCard.getText().toString().trim());
        params.put("truename", name);
        // Reverses the display mapping: 男 becomes "1" and anything else "2".
        params.put("gender", tvSex.getText().toString().equals("男") ? "1" : "2");
        params.put("worktime", jobTime);
        params.put("birth", birthday);
        params.put("trueheadsmall", mTrueheadUrl);
        params.put("idcard_front", midcard_front);
        params.put("idcard_back", midcard_back);
        params.put("graduate", mgraduate);
        params.put("job", mjob);
        params.put("other", motherUrl);
        // A manual map choice wins. Otherwise the located POI is used with the geocoded district,
        // and if neither exists no address, lat, lng or district parameters are sent.
        if (hasChoiceMap && mapInfo != null) {
            params.put("address", mapInfo.getAddr());
            params.put("lat", mapInfo.getLat());
            params.put("lng", mapInfo.getLng());
            params.put("district", mapInfo.getBusinessCircle());
        } else {
            if (poiInfo != null) {
                params.put("address", poiInfo.address);
                params.put("lat", poiInfo.location.latitude);
                params.put("lng", poiInfo.location.longitude);
                params.put("district", businessCircle);
            }
        }
        LogUtil.dTag("CarGuideRegister", "开始注册==" + params.toString());
        // The progress dialog opens in onStart and closes in onFinish. Success sets RESULT_OK and
        // closes the screen; a non-ok response shows the server's message.
        SpiderAsyncHttpClient.post("/e1/E1A/identify", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("注册中");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtil.dTag("CarGuideRegister", "注册结束==" + responseString);
                Response response = new Response(responseString);
                if (response.ok()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toasty.error(CarGuideRegister.this, response.getMsg()).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely; otherwise the request code chooses the
        // source of the returned image or address.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    if (mSelectImgModel == 0) { //单选
                        // Path choice for single mode: cut on and compress off gives the cut path;
                        // both off gives the original path; every other combination gives the
                        // compressed path. With the head picker's cut and compress both on, the
                        // compressed path is uploaded.
                        uploadSingleFile((mIsSingleCut && !mIsSingleCompress) ? selectListPic.get(0).getCutPath() : (!mIsSingleCompress && !mIsSingleCut ? selectListPic.get(0).getPath() : selectListPic.get(0).getCompressPath()));
                    } else {
                        // In multiple mode each item takes the compressed path first, then the cut
                        // path, then the original.
                        List<String> multipleIMG = new ArrayList<>();
                        for (LocalMedia localMedia : selectListPic) {
                            if (mIsMultipleCompress) {
                                multipleIMG.add(localMedia.getCompressPath());
                            } else if (mIsMultipleCut) {
                                multipleIMG.add(localMedia.getCutPath());
                            } else {
                                multipleIMG.add(localMedia.getPath());
                            }
                        }
                        upImgFiles(multipleIMG);
                    }
                    break;
                case 666://相册单选返回
                    if (data != null) {
                        ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        selectedPhotos.toString();
                    }
                    break;
                case 233://相册多选返回
                    if (data != null) {
                        // The "SELECTED_PHOTOS" list goes to upImgFiles, which sends all files in
                        // one request.
                        ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        upImgFiles(selectedPhotos);
                    }
                    break;
                case 3001:
                    // Marks the manual choice so that register() sends mapInfo instead of the
                    // located POI.
                    hasChoiceMap = true;
                    mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    tvAddress.setText(mapInfo.getAddr());
                    break;
                // 10021 is the camera request and 1011 the gallery request; both go through
                // doChoose and RotateImageActivity, which comes back as 1241.
                case 10021:
                    doChoose(false, data);
                    break;
                case 1011:
                    doChoose(true, data);
                    break;
                case 1241:
                    // RotateImageActivity returns the final local path in the "path" extra, and it
                    // is uploaded for the current selectSingleIV.
                    uploadSingleFile(data.getStringExtra("path"));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates repeat every second, so the client is stopped before the activity is
        // torn down.
        if (mLocClient != null)
            mLocClient.stop();
        super.onDestroy();
    }

    /**
     * Uploads one file with uid and module. RequestParams.put throws FileNotFoundException for a
     * missing file, which is shown as a toast, and no request is made in that case.
     */
    private void uploadSingleFile(String path) {
        RequestParams params = new RequestParams();

        try {
            params.put("uid", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            params.put("file", new File(path));
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params,
                    new TextHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            showProgressDialog("上传文件中...");
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              String responseString, Throwable throwable) {
                            dismissProgressDialog();
                            Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              String responseString) {
                            dismissProgressDialog();
                            // The response's "data" is parsed as an array; only its first
                            // element's urllarge is used, both for the preview and for the stored
                            // field.
                            JSONObject jsonObject = JSON.parseObject(responseString);
                            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                            // A missing or empty array counts as an upload failure.
                            if (jsonArray == null || jsonArray.isEmpty()) {
                                Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String urlsmall = JSON.parseObject(jsonArray.getString(0)).getString("urlsmall");
                            String urllarge = JSON.parseObject(jsonArray.getString(0)).getString("urllarge");
                            Glide.with(mContext).load(urllarge).into(selectSingleIV);
                            // Maps the target view id to its URL field. A view id not listed here
                            // still shows the image but stores no URL.
                            switch (selectSingleIV.getId()) {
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
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Builds a date picker bounded to the current time plus or minus mFiftyYears milliseconds. The
     * type code ("hm", "ymd", "y", "ym", anything else for all) picks both the wheel layout and
     * the output format, and an empty type is treated as "all".
     */
    private void selectTime(TextView tvTime, String type) {
        //先生成弹出时间选择
        if (TextUtils.isEmpty(type)) {
            type = "all";
        }
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder().setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
                .setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Formats with selectTimesf as it is when the date is set; the field is
                        // assigned below before the dialog is shown.
                        String text = selectTimesf.format(new Date(millseconds));
                        tvTime.setText(text);
                    }
                });
        //根据时间字符串生成不同格式选择器
        if (type.equals("hm")) {//选择 时 分
            selectTimesf = new SimpleDateFormat("HH:mm", Locale.CHINA);
            builder.setType(Type.HOURS_MINS);
        } else if (type.equals("ymd")) {//选择 年 月 日
            selectTimesf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            builder.setType(Type.YEAR_MONTH_DAY);
        } else if (type.equals("y")) {//选择 年
            selectTimesf = new SimpleDateFormat("yyyy", Locale.CHINA);
            builder.setType(Type.YEAR);
        } else if (type.equals("ym")) {//选择 年月
            selectTimesf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            builder.setType(Type.YEAR_MONTH);
        } else {//所有
            selectTimesf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            builder.setType(Type.ALL);
        }
        TimePickerDialog build = builder.build();
        // The fragment tag is "all" for every type.
        build.show(getSupportFragmentManager(), "all");
    }

    ///////////////////////////////上传图片工具
    // 选择图片
    private void selectImgDialog() {
        // Entry 0 of the camer_item array opens the gallery and entry 1 the camera; any other
        // index does nothing.
        MMAlert.showAlert(
                mContext,
                mContext.getResources().getString(R.string.select_image),
                mContext.getResources().getStringArray(R.array.camer_item),
                null,
                new MMAlert.OnAlertSelectId() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            case 0: // 图库
                                getImageFromGallery();
                                break;

                            case 1: { // 拍照
                                getImageFromCamera();
                                break;
                            }
                        }
                    }
                });
    }

    // 从图库取图片
    private void getImageFromGallery() {
        // The pick returns as request 1011, which doChoose handles with fromGallery true.
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
        openAlbumIntent.setType("image/*");
        mContext.startActivityForResult(openAlbumIntent,
                1011);
    }

    // 从相机取图片
    private void getImageFromCamera() {
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera opens only when newFolder reports success for the "/车在网/" folder; otherwise
        // the tap has no effect.
        if (FeatureFunction.newFolder(Environment
                .getExternalStorageDirectory() + "/车在网/")) {
            Uri imageUri;
            File tempFile = new File(Environment.getExternalStorageDirectory() + "/车在网/",
                    mTempImgFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果在Android7.0以上,使用FileProvider获取Uri
                String packageName = mContext.getApplicationInfo().packageName;
                // The content URI authority is the app's package name followed by ".provider".
                String authority = packageName + ".provider";
                imageUri = FileProvider.getUriForFile(mContext.getApplicationContext(), authority, tempFile);
            } else {
                imageUri = Uri.fromFile(tempFile);
            }
            // The camera writes the photo to tempFile; doChoose falls back to this file when no
            // data URI comes back.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    imageUri);
            mContext.startActivityForResult(openCameraIntent,
                    10021);
        }
    }

    /**
     * Uploads several files in one request under the seller_id and module parameters; an empty
     * list returns at once with no request.
     */
    private void upImgFiles(List<String> photos) {

        if (photos.size() <= 0) {
            return;
        }
        for (String s : photos) {
            Log.d("MerchantRegisterNew", s);
        }
        RequestParams params = new RequestParams();

        try {
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            int length = photos.size();
            for (int i = 0; i < length; i++) { // 多文件发送
                // Each part key is "file", then the current milliseconds, then the index; for
                // example, a time of 123 and index 2 give "file1232".
                params.put("file" + System.currentTimeMillis() + i, new File(photos.get(i)));
            }

            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params,
                    new TextHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            showProgressDialog("上传文件中...");
                        }

                        @Override
                        public void onFinish() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              String responseString, Throwable throwable) {
                            dismissProgressDialog();
                            Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            dismissProgressDialog();
                            JSONObject jsonObject = JSON.parseObject(responseString);
                            LogUtil.dTag("B5WebViewActivity", "上传图片墙 onSuccess : data = " + jsonObject.getString("data"));
                            // As in the single upload, an absent or empty "data" array is reported
                            // as a failure.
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
     * Gallery results always go to originalImage. A camera result with a data URI is handled the
     * same way; without one, the saved temp file is sent to RotateImageActivity with type 0.
     */
    private void doChoose(boolean fromGallery, Intent data) {

        if (fromGallery) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                // 相机未返回数据时使用拍照保存的临时文件
                String sdcard = Environment.getExternalStorageDirectory() + "/车在网/" + mTempImgFile;
                // The suffix runs from the first dot in the whole path, so with a dot-free folder
                // path it is ".jpg" from temp.jpg.
                int point = sdcard.indexOf(".");
                String suffix = sdcard.substring(point, sdcard.length());
                // A suffix that isPic rejects ends the flow with no message.
                if (FeatureFunction.isPic(suffix)) {

                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", sdcard);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 1241);
                }
            }
        }
    }

    /**
     * Turns a picked URI into a file path. A URI with an authority is resolved through the
     * MediaStore DATA column, and any other URI uses its path directly; a picture suffix then
     * opens RotateImageActivity, whose result comes back as 1241.
     */
    private void originalImage(Intent data) {
        Uri selectedImg = data.getData();

        if (!TextUtils.isEmpty(selectedImg.getAuthority())) {
            Cursor cursor = getContentResolver().query(selectedImg,
                    null, null, null, null);
            // A null cursor ends the flow with no message.
            if (cursor == null) {
                return;
            }
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // No row or no DATA column gives null, which is shown as the no_found toast.
            String sdcard = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + sdcard);
            if (sdcard == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // Uses the last dot, so "a.b.png" gives ".png". A path with no dot gives an empty
            // suffix, which is passed to isPic.
            int point = sdcard.lastIndexOf(".");
            String suffix = point < 0 ? "" : sdcard.substring(point, sdcard.length());
            if (FeatureFunction.isPic(suffix)) {

                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", sdcard);
                startActivityForResult(intent, 1241);
            }
        } else {
            Log.d("may", "path=" + selectedImg.getPath());
            // A URI without an authority is treated as a file path.
            String sdcard = selectedImg.getPath();
            if (sdcard == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            int point = sdcard.lastIndexOf(".");
            String suffix = point < 0 ? "" : sdcard.substring(point, sdcard.length());
            if (FeatureFunction.isPic(suffix)) {

                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", sdcard);
                startActivityForResult(intent, 1241);
            }
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        isFirstinitLocation = true;
        if (mLocClient == null) {
            //声明地理编码对象
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    // Each reverse geocode result may update both the business circle and the POI.
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())) {
                        String businesschooser = reverseGeoCodeResult.getBusinessCircle();
                        // Only the first segment is kept; "A,B" becomes "A".
                        if (businesschooser.contains(",")) {
                            businessCircle = businesschooser.split(",")[0];
                        } else {
                            businessCircle = businesschooser;
                        }
                    }
                    // The flag is cleared only when at least one POI comes back, so an empty
                    // result lets the next fix try again.
                    if (poiList != null && poiList.size() > 0) {
                        isFirstinitLocation = false;
                        poiInfo = poiList.get(0);
                        tvAddress.setText(poiInfo.address);
                    }
                }
            });

            mLocClient = new LocationClient(this); //声明LocationClient类
            //注册监听函数
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // This flag stays true until a reverse geocode returns at least one POI. With
                    // a one-second scan span, each fix starts another reverse geocode request until
                    // that happens. After it, later fixes are ignored, so the first POI address is
                    // kept.
                    if (isFirstinitLocation) {
                        mbdLocation = bdLocation;
                        //根据位置 获取地址信息
                        ReverseGeoCodeOption searchOption = new ReverseGeoCodeOption();
                        // The query uses the fix's latitude and longitude, which are in the bd09ll
                        // coordinate type set below.
                        searchOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));//设置查询位置
                        geoCoder.reverseGeoCode(searchOption);//发起反地址编码请求
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            // Requests BD09 coordinates, address and POI data, GPS and high accuracy. The 1000 ms
            // scan span makes fixes repeat until the client is stopped in onDestroy.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }
}
