/*
 * Runs the car-guide verification form: on creation it starts device location and loads any
 * verification data already stored for the user, then lets the user edit fields, pick dates,
 * choose an address and upload a head photo and certificate images before submitting everything in
 * one request. Image picking follows a chain of activity results: gallery or camera, then
 * RotateImageActivity under code 1241, then an upload whose returned URL is written into the field
 * matching the image view chosen last. The URL fields, selectSingleIV and the location results are
 * shared state read later by register().
 */
package com.telnonor.spider.channel_i_jewel.guide;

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

public class CarGuideRegister extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ift_02)
    IconFontTextView ift02;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.ift_03)
    IconFontTextView ift03;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_job_time)
    TextView tvJobTime;
    @BindView(R.id.ift_04)
    IconFontTextView ift04;
    @BindView(R.id.rl_job_time)
    RelativeLayout rlJobTime;
    @BindView(R.id.ift_05)
    IconFontTextView ift05;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.ift_06)
    IconFontTextView ift06;
    @BindView(R.id.iv_id_card_z)
    ImageView ivIdCardZ;
    @BindView(R.id.iv_id_card_f)
    ImageView ivIdCardF;
    @BindView(R.id.rl_id_card_z)
    RelativeLayout rlIdCardZ;
    @BindView(R.id.rl_id_card_f)
    RelativeLayout rlIdCardF;
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;
    @BindView(R.id.ift_07)
    IconFontTextView ift07;
    @BindView(R.id.tv_07)
    TextView tv07;
    @BindView(R.id.iv_bi_ye)
    ImageView ivBiYe;
    @BindView(R.id.rl_bi_ye)
    RelativeLayout rlBiYe;
    @BindView(R.id.tv_08)
    TextView tv08;
    @BindView(R.id.iv_cong_ye)
    ImageView ivCongYe;
    @BindView(R.id.rl_cong_ye)
    RelativeLayout rlCongYe;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.tv_05)
    TextView tv05;
    @BindView(R.id.tv_06)
    TextView tv06;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Sent as the "module" parameter with every file upload from this screen.
     */
    private String mmodule = "I1A";
    /**
     * File name of the camera output; doChoose rebuilds the same path when the camera returns no
     * URI.
     */
    private String mTempImgFile = "temp.jpg";
    private boolean mIsMultipleCut, mIsMultipleCompress;
    /**
     * 0 means single selection, so one picked image goes through uploadSingleFile; any other value
     * collects all picked images for upImgFiles.
     */
    private int mSelectImgModel = 0;
    /**
     * Copied from the server's "state"; only the value 2 makes the audit-info text visible.
     */
    private int mAuditState = 0;
    private boolean mIsSingleCut, mIsSingleCompress;
    /**
     * Image view the next upload fills; uploadSingleFile switches on its id to decide which URL
     * field receives the returned URL, so it must be set before any picker is opened.
     */
    private ImageView selectSingleIV;
    /**
     * Set only from the LocationActivity result under 3001; together with hasChoiceMap it makes
     * register() prefer this address over the located POI.
     */
    private MapInfo mapInfo;
    /**
     * First entry of the business-circle text from reverse geocoding, sent as "district" only when
     * the located POI is used.
     */
    private String businessCircle = "";//商圈
    /**
     * Becomes true once an address comes back from LocationActivity and never resets, so a
     * hand-picked address always wins from then on.
     */
    private boolean hasChoiceMap = false;
    /**
     * 头像
     */
    private String mTrueheadUrl = "";
    /**
     * 身份证正反面
     */
    private String midcard_front = "";
    private String midcard_back = "";
    /**
     * 毕业证
     */
    private String mgraduate = "";
    /**
     * 从业证
     */
    private String mjob = "";
    /**
     * 其他证书
     */
    private String motherUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_register);
        ButterKnife.bind(this);
        // The title-bar confirm button is hidden; submission goes only through tv_submit.
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("车导认证");
        // 开启定位
        startLocation();
        // Loads the stored data asynchronously, so the form may show briefly empty and be filled
        // in once the response arrives.
        getGuideInfo();
    }

    /**
     * Posts the user id and, on a response with data, fills every form field and image view from
     * it; the URL fields are overwritten too, so a later register() resubmits the stored images
     * unless new ones are uploaded.
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/i1/I1A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.okData()) {
                    JSONObject data = response.getObject();
                    mAuditState = data.getIntValue("state");
                    // State 2 is the only value that reveals audit_info; for any other state the
                    // view keeps its layout visibility.
                    if (mAuditState==2){
                        tvAuditInfo.setVisibility(View.VISIBLE);
                        tvAuditInfo.setText(data.getString("audit_info"));
                    }
                    // 姓名
                    etName.setText(data.getString("truename"));
                    // 头像
                    mTrueheadUrl = data.getString("trueheadsmall");
                    // 性别
                    tvSex.setText(data.getString("gender").equals("1") ? "男" : "女");
                    // 手机号
                    etPhoneNumber.setText(data.getString("phone"));
                    // 出生年月
                    tvBirthday.setText(data.getString("birth"));
                    // 从业时间
                    tvJobTime.setText(data.getString("worktime"));
                    // 身份证号
                    etIdCard.setText(data.getString("idcard"));
                    // 身份证正反面
                    midcard_front = data.getString("idcard_front");
                    midcard_back = data.getString("idcard_back");
                    // 毕业证
                    mgraduate = data.getString("graduate");
                    // 从业证
                    mjob = data.getString("job");
                    // 其他证件
                    motherUrl = data.getString("other");
                     // Each stored URL is loaded straight into its view, which lets the user see
                     // which certificates are already on file.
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
     * Routes every tappable row: date rows open the picker, the head row uses PictureSelector, and
     * the certificate rows go through selectImgDialog after recording the target view.
     */
    @OnClick({R.id.iv_titile_back, R.id.rl_head, R.id.ll_sex, R.id.rl_address, R.id.rl_id_card_z,
            R.id.rl_id_card_f, R.id.rl_bi_ye, R.id.rl_cong_ye, R.id.rl_other_zheng_shu,
            R.id.rl_birthday, R.id.rl_job_time,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                register();
                break;
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.rl_birthday:
                // 出生年月
                selectTime(tvBirthday, "ymd");
                break;
            case R.id.rl_job_time:
                // 从业时间
                selectTime(tvJobTime, "ymd");
                break;
            // The head photo uses PictureSelector in single mode with a 1:1 crop and compression,
            // and its result comes back under CHOOSE_REQUEST instead of the gallery and camera
            // codes used for certificates.
            case R.id.rl_head://车导头像
                selectSingleIV = civHead;
                mSelectImgModel = 0;
                mIsSingleCut = true;
                mIsSingleCompress = true;
                PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage()).maxSelectNum(Constant.MAX_SELECT_NUM)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(mSelectImgModel == 0 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                        .enableCrop(mIsSingleCut)
                        .compress(mIsSingleCompress)
                        .synOrAsy(true)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_sex://性别
                // Toggles between the two labels; any text other than 男 switches to 男.
                tvSex.setText(tvSex.getText().toString().equals("男") ? "女" : "男");
                break;
            case R.id.rl_address://所在区域
                // The result comes back under 3001 carrying a serializable MapInfo under
                // "mapInfo".
                startActivityForResult(new Intent(mContext, LocationActivity.class), 3001);
                break;
            // Each certificate row only records its target view and then opens the same
            // gallery-or-camera dialog.
            case R.id.rl_id_card_z://身份证正面
                selectSingleIV = ivIdCardZ;
                selectImgDialog();
                break;
            case R.id.rl_id_card_f://身份证反面
                selectSingleIV = ivIdCardF;
                selectImgDialog();
                break;
            case R.id.rl_bi_ye://毕业证
                selectSingleIV = ivBiYe;
                selectImgDialog();
                break;
            case R.id.rl_cong_ye://从业证
                selectSingleIV = ivCongYe;
                selectImgDialog();
                break;
            case R.id.rl_other_zheng_shu://其他证书
                selectSingleIV = ivOtherZhengShu;
                selectImgDialog();
                break;
        }
    }

    /**
     * 车导注册
     */
    private void register() {
        // Required in this order: name, phone, head photo URL, birth date, work time; the first
        // empty one shows an error and stops. ID number and certificate URLs are not checked and
        // may be sent empty.
        String truename = etName.getText().toString().trim();
        if (TextUtils.isEmpty(truename)) {
            Toasty.error(mContext, "请填写真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toasty.error(mContext, "请填写电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only an uploaded or server-loaded head URL passes; picking an image is not enough until
        // its upload succeeds.
        if (TextUtils.isEmpty(mTrueheadUrl)) {
            Toasty.error(mContext, "请上传真实头像", Toast.LENGTH_SHORT).show();
            return;
        }
        String birth = tvBirthday.getText().toString();
        if (TextUtils.isEmpty(birth)) {
            Toasty.error(mContext, "请选择出生年月", Toast.LENGTH_SHORT).show();
            return;
        }
        String worktime = tvJobTime.getText().toString();
        if (TextUtils.isEmpty(worktime)) {
            Toasty.error(mContext, "请选择从业时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Gender is sent as "1" for 男 and "2" otherwise, matching the "1" test used when stored
        // data is loaded.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        // 身份证号
        params.put("idcard", etIdCard.getText().toString().trim());
        // 真实姓名
        params.put("truename", truename);
        // 性别
        params.put("gender", tvSex.getText().toString().equals("男") ? "1" : "2");
        // 从业时间
        params.put("worktime", worktime);
        // 出生年月
        params.put("birth", birth);
        // 真实头像
        params.put("trueheadsmall", mTrueheadUrl);
        // 身份证正反面
        params.put("idcard_front", midcard_front);
        params.put("idcard_back", midcard_back);
        // 毕业证
        params.put("graduate", mgraduate);
        // 从业证
        params.put("job", mjob);
        // 其他证书
        params.put("other", motherUrl);

        // 地址
        if (hasChoiceMap && mapInfo!=null) {
            // A hand-picked map address takes priority; the located POI is the fallback, and with
            // neither, no address, lat, lng or district is sent.
            params.put("address", mapInfo.getAddr());   // 详细地址
            params.put("lat", mapInfo.getLat());        // 纬度
            params.put("lng", mapInfo.getLng());        // 经度
            params.put("district", mapInfo.getBusinessCircle());// 商圈
        }else if (poiInfo != null) {
            // Coordinates come from the reverse-geocoded POI, which are in the bd09ll system set
            // in startLocation.
            params.put("address", poiInfo.address);   // 详细地址
            params.put("lat", Double.valueOf(poiInfo.location.latitude));        // 纬度
            params.put("lng", Double.valueOf(poiInfo.location.longitude));        // 经度
            params.put("district",businessCircle); // 商圈
        }
        LogUtil.dTag("CarGuideRegister","开始注册=="+params.toString());
        // The progress dialog is shown in onStart and dismissed in onFinish, so it closes whether
        // the request succeeds or fails.
        SpiderAsyncHttpClient.post("/i1/I1A/identify", params, new TextHttpResponseHandler() {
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
                LogUtil.dTag("CarGuideRegister","注册结束=="+s);
                Response response = new Response(s);
                // On success the caller gets RESULT_OK and the screen closes; otherwise the
                // server's message is shown and the form stays for correction.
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
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 相册
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 注意：用户选择压缩时一定为true，用户选择裁剪时有可能为false。
                    if (mSelectImgModel == 0) {
                        // Picks the path by flags: crop without compress uses the cut path, no
                        // compress uses the original, and otherwise the compressed path. For the
                        // head photo both flags are true, so the compressed path is uploaded.
                        String uploadImgPath = "";
                        if (mIsSingleCut && !mIsSingleCompress) {
                            uploadImgPath = localMediaList.get(0).getCutPath();
                        } else if (!mIsSingleCompress && (!mIsSingleCut || !mIsSingleCompress)) {
                            uploadImgPath = localMediaList.get(0).getPath();
                        } else {
                            uploadImgPath = localMediaList.get(0).getCompressPath();
                        }
                        uploadSingleFile(uploadImgPath);
                    } else {
                        // Compression takes priority over cropping for each image, mirroring the
                        // single-image rule.
                        List<String> selectImgPaths = new ArrayList<>();
                        for (LocalMedia l : localMediaList) {
                            if (mIsMultipleCompress) {
                                selectImgPaths.add(l.getCompressPath());
                            } else if (mIsMultipleCut) {
                                selectImgPaths.add(l.getCutPath());
                            } else {
                                selectImgPaths.add(l.getPath());
                            }
                        }
                        upImgFiles(selectImgPaths);
                    }
                    break;
                // Code 233 expects a string list under "SELECTED_PHOTOS" and uploads them
                // together.
                case 233:
                    if (data != null) {
                        ArrayList<String> selectImgPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        upImgFiles(selectImgPaths);
                    }
                    break;
                case 666:
                    if (data != null) {
                        data.getStringArrayListExtra("SELECTED_PHOTOS").toString();
                    }
                    break;
                case 1241:
                    // Code 1241 is the end of the gallery and camera chain: RotateImageActivity
                    // returns the final file path under "path".
                    uploadSingleFile(data.getStringExtra("path"));
                    break;
                case 3001:
                    // The flag is set before reading the extras, so the map address is preferred
                    // as soon as this result arrives.
                    hasChoiceMap = true;
                    mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    tvAddress.setText(mapInfo.getAddr());
                    break;
                case 1011:
                    // Codes 1011 and 10021 match those used by getImageFromGallery and
                    // getImageFromCamera; both lead on to RotateImageActivity.
                    doChoose(true, data);
                    break;
                case 10021:
                    //从拍照返回
                    doChoose(false, data);
                    break;
            }
        }
    }

    /**
     * Uploads one file with the user id and module; a missing file is caught here from
     * RequestParams.put and reported without any request being sent.
     */
    private void uploadSingleFile(String uploadImgPath) {
        RequestParams requestParams = new RequestParams();
        try {
            requestParams.put("uid", ResearchCommon.getUserId(mContext));
            requestParams.put("module", mmodule);
            File file = new File(uploadImgPath);
            requestParams.put("file", file);
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", requestParams, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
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
                    // The response's "data" is parsed as a JSON array; a null array counts as a
                    // failed upload and leaves all URL fields unchanged.
                    JSONArray array = JSON.parseArray(JSON.parseObject(s).getString("data"));
                    if (array == null) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the first array element is used, and its large URL is what gets stored
                    // and shown.
                    String urlsmall = JSON.parseObject(array.getString(0)).getString("urlsmall");
                    String urllarge = JSON.parseObject(array.getString(0)).getString("urllarge");
                    Glide.with(mContext).load(urllarge).into(selectSingleIV);
                    // The target view's id picks the field to fill; for example, after tapping
                    // rl_id_card_f, selectSingleIV is ivIdCardF, so its URL goes into
                    // midcard_back.
                    switch (selectSingleIV.getId()) {
                        case R.id.civ_head:// 头像
                            mTrueheadUrl = urllarge;
                            break;
                        case R.id.iv_id_card_z://身份证正面
                            midcard_front = urllarge;
                            break;
                        case R.id.iv_id_card_f://身份证反面
                            midcard_back = urllarge;
                            break;
                        case R.id.iv_bi_ye:// 毕业证
                            mgraduate = urllarge;
                            break;
                        case R.id.iv_cong_ye://从业资格证
                            mjob = urllarge;
                            break;
                        case R.id.iv_other_zheng_shu://其他证件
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
     * Set by each selectTime call and read later inside the picker callback, so the format in use
     * is the one chosen by the most recent call.
     */
    SimpleDateFormat selectTimesf;

    // 选择时间
    private void selectTime(final TextView tvTime, String type) {
        // An empty type falls back to "all", and any unrecognised type reaches the final else,
        // which gives full date and time.
        if (TextUtils.isEmpty(type)) type = "all";
        // The selectable range is centred on the current time and spans mFiftyYears on each side.
        final TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
                .setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The chosen time is formatted with the field; for "ymd" a pick is written
                        // into the TextView as yyyy-MM-dd.
                        String text = selectTimesf.format(new Date(millseconds));
                        tvTime.setText(text);
                    }
                });
        // Each type sets a matching pair: the format pattern and the picker's column layout.
        if (type.equals("hm")) {
            selectTimesf = new SimpleDateFormat("HH:mm", Locale.CHINA);
            builder.setType(Type.HOURS_MINS);
        } else if (type.equals("ymd")) {
            selectTimesf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            builder.setType(Type.YEAR_MONTH_DAY);
        } else if (type.equals("y")) {
            selectTimesf = new SimpleDateFormat("yyyy", Locale.CHINA);
            builder.setType(Type.YEAR);
        } else if (type.equals("ym")) {
            selectTimesf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            builder.setType(Type.YEAR_MONTH);
        } else {
            selectTimesf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            builder.setType(Type.ALL);
        }
        // Building and showing happen only after the type is set, so the dialog opens with the
        // right columns.
        builder.build().show(getSupportFragmentManager(), "all");
    }

    @BindView(R.id.rl_other_zheng_shu)
    RelativeLayout rlOtherZhengShu;
    @BindView(R.id.iv_other_zheng_shu)
    ImageView ivOtherZhengShu;

    @Override
    protected void onDestroy() {
        // The location client is created lazily in startLocation, so it may be null here.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 图片上传
     */
    private void selectImgDialog() {
        // Index 0 of the dialog items opens the gallery and index 1 the camera; other indexes do
        // nothing.
        final String[] items = mContext.getResources().getStringArray(R.array.camer_item);
        MMAlert.showAlert(mContext, mContext.getResources().getString(R.string.select_image),
                items, null, new MMAlert.OnAlertSelectId() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            case 0:  //选择相册
                                getImageFromGallery();
                                break;
                            case 1: //选择拍照
                                getImageFromCamera();
                                break;
                        }
                    }
                });
    }

    /**
     * Uses the system image picker; the result returns under 1011 and is sent to doChoose(true,
     * ...).
     */
    private void getImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        mContext.startActivityForResult(intent, 1011);
    }

    /**
     * The camera writes a full-size image to a fixed file under external storage, overwriting the
     * previous capture of the same name.
     */
    private void getImageFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If the folder can't be made, the camera is not launched and nothing is reported to the
        // user.
        if (FeatureFunction.newFolder(Environment.getExternalStorageDirectory() + "/车在网/")) {
            File file2 = new File(Environment.getExternalStorageDirectory() + "/车在网/", mTempImgFile);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String applicationId = mContext.getApplicationInfo().packageName + ".provider";
                uri = FileProvider.getUriForFile(mContext.getApplicationContext(), applicationId, file2);
            } else {
                uri = Uri.fromFile(file2);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            mContext.startActivityForResult(intent, 10021);
        }
    }

    /**
     * Uploads several files in one request using "seller_id" rather than "uid" for the user id.
     */
    private void upImgFiles(List<String> selectImgPaths) {
        // An empty list returns at once without a request.
        if (selectImgPaths.size() <= 0) return;
        for (String selectImgPath : selectImgPaths) {
            android.util.Log.d("MerchantRegisterNew", selectImgPath);
        }
        RequestParams requestParams = new RequestParams();
        try {
            requestParams.put("seller_id", ResearchCommon.getUserId(mContext));
            requestParams.put("module", mmodule);
            int count = selectImgPaths.size();
            for (int x = 0; x < count; x++) {
                File file = new File(selectImgPaths.get(x));
                // Keys join "file", the current millis and the index, so files in one call get
                // distinct keys; with millis 123, indexes 0 and 1 give "file1230" and "file1231".
                requestParams.put("file" + System.currentTimeMillis() + x, file);
            }

            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", requestParams, new TextHttpResponseHandler() {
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
                    JSONObject jsonObject = JSON.parseObject(s);
                    LogUtil.dTag("B5WebViewActivity", "上传图片墙 onSuccess : data = " + jsonObject.getString("data"));
                    JSONArray array = JSON.parseArray(jsonObject.getString("data"));
                    if (array == null || array.isEmpty()) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String urlsmall = JSON.parseObject(array.getString(0)).getString("urlsmall");
                    String urllarge = JSON.parseObject(array.getString(0)).getString("urllarge");
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    /**
     * Gallery results always carry a URI; camera results may not, in which case the known output
     * file is used.
     */
    private void doChoose(boolean fromGallery, Intent intent) {
        if (fromGallery) {
            originalImage(intent);
        } else {
            // Some camera apps return a URI even when EXTRA_OUTPUT was set; that URI is resolved
            // the same way as a gallery pick.
            if (intent != null && intent.getData() != null) {
                originalImage(intent);
            } else {
                // Rebuilt from the same folder and file name passed to the camera in
                // getImageFromCamera.
                String path = Environment.getExternalStorageDirectory() + "/车在网/" + mTempImgFile;
                // The suffix starts at the first "." in the full path; with a folder name free of
                // dots and "temp.jpg", it is ".jpg".
                String suffix = path.substring(path.indexOf("."), path.length());//文件后缀名
                if (FeatureFunction.isPic(suffix)) {
                    Intent intent2 = new Intent(this, RotateImageActivity.class);
                    intent2.putExtra("path", path);
                    // type 0 is passed only on the camera path; the gallery path in originalImage
                    // sends no type.
                    intent2.putExtra("type", 0);
                    startActivityForResult(intent2, 1241);
                }
            }
        }
    }

    private BDLocation mbdLocation;

    /**
     * Turns a picked URI into a file path and, if its suffix is an image type, sends it to
     * RotateImageActivity under 1241; non-image files are dropped with no message.
     */
    private void originalImage(Intent data) {
        String path = "";
        Uri uri = data.getData();
        // A URI with an authority is resolved through the content resolver's DATA column; one
        // without is treated as a plain file path.
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            Cursor cursor = getContentResolver().query(uri,
                    null, null, null, null);
            if (null == cursor) {
                return;
            }
            // A missing column gives index -1 and an empty cursor fails moveToFirst, and both lead
            // to a null path and the "not found" toast.
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // The suffix is taken from the last "." so dots in folder names don't matter; a path
            // with no dot gives an empty suffix.
            String suffix = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());//文件后缀名
            if (FeatureFunction.isPic(suffix)) {
                Intent intent2 = new Intent(this, RotateImageActivity.class);
                intent2.putExtra("path", path);
                startActivityForResult(intent2, 1241);
            }
        } else {
            Log.d("may", "path=" + uri.getPath());
            // For a URI without an authority, its path component is used directly as the file
            // path.
            path = uri.getPath();
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }

            String suffix = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());//文件后缀名
            if (FeatureFunction.isPic(suffix)) {
                Intent intent2 = new Intent(this, RotateImageActivity.class);
                intent2.putExtra("path", path);
                startActivityForResult(intent2, 1241);
            }
        }
    }

    /**
     * 定位
     */
    private LocationClient mLocClient;
    /**
     * First POI from the latest reverse geocode that had any; register() uses it when no map
     * address was chosen.
     */
    private PoiInfo poiInfo;
    private String mEndLat;
    private String mEndLng;
    private boolean isFirstinitLocation = true;
    /**
     * Reverse-geocodes the device position; its result listener fills poiInfo, businessCircle and
     * the address text.
     */
    private GeoCoder geoCoder;

    // 定位获取地址信息
    private void startLocation() {
        // Reset on every call so the next location fix triggers a reverse geocode, but the client
        // and listeners are built only on the first call.
        isFirstinitLocation = true;
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();  //创建GeoCoder实例对象
            OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {

                }

                //反地理编码查询结果回调函数
                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // The POI list may be null or empty, and the business circle may be empty;
                    // each is handled separately, so one can update without the other.
                    List<PoiInfo> poiList = result.getPoiList();
                    // A comma-separated value keeps only its first entry; for example "A,B"
                    // becomes "A".
                    if (!TextUtils.isEmpty(result.getBusinessCircle())) {
                        String trade = result.getBusinessCircle();
                        if (trade.contains(",")) {
                            businessCircle = trade.split(",")[0];
                        } else {
                            businessCircle = trade;
                        }
                    }
                    // The flag is cleared only when a POI arrives, so fixes keep triggering
                    // reverse geocodes until one returns a POI.
                    if (poiList != null && poiList.size() > 0) {
                        isFirstinitLocation = false;
                        poiInfo = poiList.get(0);
                        tvAddress.setText(poiInfo.address);
                    }
                }
            };
            geoCoder.setOnGetGeoCodeResultListener(listener);

            mLocClient = new LocationClient(this);
            BDAbstractLocationListener bDAbstractLocationListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // 如果是第一次定位，实时查询当前位置详情
                    if (isFirstinitLocation) {
                        // Each location update reaches this listener; while the flag is still
                        // true, the fix is stored and its latitude and longitude are sent for
                        // reverse geocoding.
                        mbdLocation = bdLocation;
                        //反地理编码查询
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                }
            };
            mLocClient.registerLocationListener(bDAbstractLocationListener);
            LocationClientOption option = new LocationClientOption();

            // bd09ll coordinates are requested so they match what the map SDK's geocoder and
            // LatLng expect.
            option.setCoorType("bd09ll"); // 可选，默认gcj02，设置返回的定位结果坐标系
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
            option.setIsNeedLocationPoiList(true);
            int span = 100;
            option.setScanSpan(span);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度定位模式
            option.setOpenGps(true);
            mLocClient.setLocOption(option);
            // Starting the client begins the repeated fixes configured above; onDestroy stops it.
            mLocClient.start();
        }
    }
}
