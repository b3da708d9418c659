/*
 * Runs a certification form for a car guide. On open it starts device location and asks the server
 * for any saved profile, filling the text fields and image previews from it. Each image tile
 * records its target view in selectSingleIV and then opens the gallery, camera or picture
 * selector. onActivityResult routes the result through doChoose and originalImage to
 * RotateImageActivity, and its returned path goes to uploadSingleFile, which stores the uploaded
 * URL in the field that matches the target view's id. register validates the form and posts the
 * saved URLs with an address taken from a map pick or from reverse geocoding.
 */
package com.telnonor.spider.channel_c_hospital.guide;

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
 * 车导注册
 */
public class CarGuideRegister extends BaseActivity {
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_job_time)
    RelativeLayout rlJobTime;
    @BindView(R.id.tv_job_time)
    TextView tvJobTime;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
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
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ift_04)
    IconFontTextView ift04;
    @BindView(R.id.ift_05)
    IconFontTextView ift05;
    @BindView(R.id.ift_07)
    IconFontTextView ift07;
    @BindView(R.id.ift_06)
    IconFontTextView ift06;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.ift_02)
    IconFontTextView ift02;
    @BindView(R.id.ift_03)
    IconFontTextView ift03;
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
    @BindView(R.id.tv_07)
    TextView tv07;
    @BindView(R.id.tv_08)
    TextView tv08;
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;

    /**
     * Module code sent as the "module" parameter with both upload requests.
     */
    private String mmodule = "C1A";
    /**
     * First POI from reverse geocoding the device location. register uses it for the address only
     * when no map address was picked.
     */
    private PoiInfo poiInfo;
    //定位
    private LocationClient mLocClient;
    private BDLocation mbdLocation;
    //地理编码
    private GeoCoder geoCoder;

    /**
     * Name of the camera output file in the /DemoApp/ folder on external storage.
     * getImageFromCamera passes this file as EXTRA_OUTPUT, and doChoose reads it back when the
     * camera returns no Uri.
     */
    private String mTempImgFile = "temp.jpg"; //拍摄图片缓存

    /**
     * Decides how a PictureConfig.CHOOSE_REQUEST result is read: 0 takes the first item and sends
     * it to uploadSingleFile, and any other value sends every item to upImgFiles. The head tile
     * sets it to 0 before opening the selector.
     */
    private int mSelectImgModel = 0;//0单选，1多选

    /**
     * These four flags decide whether the cut path, the compressed path or the original path of
     * each LocalMedia is read in onActivityResult.
     */
    private boolean mIsSingleCut;//单选是否支持裁剪

    private boolean mIsSingleCompress; // 单选是否支持压缩

    private boolean mIsMultipleCut;// 多选是否支持裁剪

    private boolean mIsMultipleCompress;// 多选是否支持压缩

    /**
     * View that the next picked image belongs to. The click handler must set it before any picker
     * opens, because uploadSingleFile loads the uploaded image into it and switches on its view id
     * to choose which URL field to fill.
     */
    private ImageView selectSingleIV;
    private String mEndLat;
    private String mEndLng;
    /**
     * Address returned by LocationActivity under request 3001. Together with hasChoiceMap it takes
     * priority over poiInfo in register.
     */
    private MapInfo mapInfo;

    /**
     * Audit state from the server profile. A value of 2 shows the server's audit_info text above
     * the form.
     */
    private int mAuditState = 0;

    /**
     * Business circle from reverse geocoding, cut to its first comma-separated part; for example
     * "A,B" becomes "A". It is sent as "district" only on the poiInfo path.
     */
    private String businessCircle = "";//商圈
    /**
     * Set to true once an address comes back from LocationActivity and never reset in this class,
     * so register keeps using the map pick over later location fixes.
     */
    private boolean hasChoiceMap = false;

    /**
     * Server URLs of the six images, filled either by getGuideInfo or by a later upload. register
     * requires only the head URL to be non-empty; the other five are sent even when empty.
     */
    private String mTrueheadUrl="";
    private String midcard_front="";
    private String midcard_back="";
    private String mgraduate="";
    private String mjob="";
    private String motherUrl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_register);
        ButterKnife.bind(this);
        // Location starts before the profile request. Both run asynchronously, so the address can
        // be filled while the saved profile is still loading.
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("车导认证");
        startLocation();

        getGuideInfo();

    }

    /**
     * Posts the current user id as "server_id". When the response carries data, it copies each
     * profile value into the form and keeps the image URLs so that register can resend them
     * without uploading again. The saved address is not read here; tvAddress comes only from
     * location or a map pick.
     */
    private void getGuideInfo(){
        RequestParams params=new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/c1/C1A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response=new Response(s);
                if (response.okData()){
                    JSONObject jsonObject=response.getObject();
                    mAuditState=jsonObject.getIntValue("state");
                    // Only state 2 reveals the audit message. Any other state leaves tvAuditInfo
                    // as the layout defines it.
                    if (mAuditState == 2){
                        tvAuditInfo.setVisibility(View.VISIBLE);
                        tvAuditInfo.setText(jsonObject.getString("audit_info"));
                    }

                    etName.setText(jsonObject.getString("truename"));
                    mTrueheadUrl = jsonObject.getString("trueheadsmall");
                    // "1" maps to 男 and any other value maps to 女, which matches register sending
                    // "1" for 男 and "2" otherwise.
                    tvSex.setText(jsonObject.getString("gender").equals("1") ? "男":"女");
                    etPhoneNumber.setText(jsonObject.getString("phone"));
                    tvBirthday.setText(jsonObject.getString("birth"));
                    tvJobTime.setText(jsonObject.getString("worktime"));
                    etIdCard.setText(jsonObject.getString("idcard"));
                    midcard_front = jsonObject.getString("idcard_front");
                    midcard_back = jsonObject.getString("idcard_back");
                    mgraduate = jsonObject.getString("graduate");
                    mjob = jsonObject.getString("job");
                    motherUrl = jsonObject.getString("other");

                    // Each preview is loaded straight from its stored URL, so a tile shows the
                    // saved image until a new upload replaces it.
                    Glide.with(mContext).load(mTrueheadUrl).into(civHead);
                    Glide.with(mContext).load(midcard_front).into(ivIdCardZ);
                    Glide.with(mContext).load(midcard_back).into(ivIdCardF);
                    Glide.with(mContext).load(mgraduate).into(ivBiYe);
                    Glide.with(mContext).load(mjob).into(ivCongYe);
                    Glide.with(mContext).load(motherUrl).into(ivOtherZhengShu);

                }
            }

            // On failure the form keeps its layout defaults and no message is shown.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    @OnClick({R.id.iv_titile_back, R.id.ll_sex, R.id.rl_birthday, R.id.rl_address, R.id.rl_job_time, R.id.rl_id_card_z, R.id.rl_id_card_f, R.id.rl_bi_ye, R.id.rl_cong_ye, R.id.rl_other_zheng_shu, R.id.tv_submit, R.id.rl_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                //返回
                finish();
                break;
            case R.id.ll_sex:
                // Toggles between the two values. Any text other than 男, including the layout's
                // initial text, becomes 男.
                tvSex.setText(tvSex.getText().toString().equals("男") ? "女" : "男");
                break;
            case R.id.rl_birthday:
                selectTime(tvBirthday, "ymd");
                break;
            case R.id.rl_address:
                // The picked address returns under request code 3001, where onActivityResult
                // stores it in mapInfo and sets hasChoiceMap.
                startActivityForResult(new Intent(mContext, LocationActivity.class), 3001);
                break;
            case R.id.rl_job_time:
                selectTime(tvJobTime, "ymd");
                break;
            // Each certificate tile records its preview view first, because the upload that
            // follows the chosen source uses that view to decide where the URL is stored.
            case R.id.rl_id_card_z:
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
            // The head photo skips the source dialog and uses PictureSelector in single mode with
            // a 1:1 crop and compression. With both flags true, onActivityResult reads the
            // compressed path for it.
            case R.id.rl_head:
                mSelectImgModel = 0;
                mIsSingleCut = true;
                mIsSingleCompress = true;
                selectSingleIV = civHead;
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(Constant.MAX_SELECT_NUM)
                        .selectionMode(mSelectImgModel == 0 ?
                                PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                        .enableCrop(mIsSingleCut)
                        .compress(mIsSingleCompress)
                        .synOrAsy(true)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    /**
     * Checks name, phone, head URL, birthday and work time in that order, and stops at the first
     * empty one with an error toast. The ID card number and the certificate images are not checked
     * before sending.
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
        String birth = tvBirthday.getText().toString();
        if (TextUtils.isEmpty(birth)) {
            Toasty.error(mContext, "请选择出生年月", Toast.LENGTH_SHORT).show();
            return;
        }
        String jobtime = tvJobTime.getText().toString();
        if (TextUtils.isEmpty(jobtime)) {
            Toasty.error(mContext, "请选择从业时间", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("idcard", etIdCard.getText().toString().trim());
        params.put("truename", name);
        params.put("gender", tvSex.getText().toString().equals("男") ? "1" : "2");
        params.put("worktime", jobtime);
        params.put("birth", birth);
        params.put("trueheadsmall", mTrueheadUrl);
        params.put("idcard_front", midcard_front);
        params.put("idcard_back", midcard_back);
        params.put("graduate", mgraduate);
        params.put("job", mjob);
        params.put("other", motherUrl);

        // Picks the address source: a map pick first, then the reverse-geocoded POI with the
        // business circle as district. If neither exists, no address, lat, lng or district
        // parameter is sent.
        if(hasChoiceMap && mapInfo!=null){
            params.put("address",mapInfo.getAddr());
            params.put("lat",mapInfo.getLat());
            params.put("lng",mapInfo.getLng());
            params.put("district",mapInfo.getBusinessCircle());
        }else if(poiInfo!=null){
            params.put("address",poiInfo.address);
            params.put("lat",poiInfo.location.latitude);
            params.put("lng",poiInfo.location.longitude);
            params.put("district",businessCircle);
        }

        LogUtil.dTag("CarGuideRegister", "开始注册==" + params.toString());
        // onStart and onFinish show and hide the progress dialog around the request, whether it
        // succeeds or fails.
        SpiderAsyncHttpClient.post("/c1/C1A/identify", params, new TextHttpResponseHandler() {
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
                // On success the activity returns RESULT_OK to its caller and closes. Otherwise it
                // stays open and shows the server's message.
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
        // A cancelled camera or picker returns a result other than RESULT_OK, so nothing is
        // uploaded or changed.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Camera result. doChoose uses the returned Uri if there is one, and otherwise reads
            // the fixed temp file.
            case 10021://相机
                doChoose(false, data);
                break;
            case 1011://相册
                doChoose(true, data);
                break;
            // With both flags true, as the head tile sets them, the middle branch runs and the
            // compressed path is uploaded. With only cut set, the cut path is used, and with
            // neither set, the original path is used.
            case PictureConfig.CHOOSE_REQUEST: // 图片选择
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path
                // 3.media.getCompressPath();为压缩后path
                // 如果裁剪并压缩了，以取压缩路径为准
                if (mSelectImgModel == 0) {
                    // Only the first selected item is used in single mode. An empty selection list
                    // would make get(0) throw.
                    String path;
                    if (mIsSingleCut && !mIsSingleCompress) {
                        path = selectList.get(0).getCutPath();
                    } else if (mIsSingleCompress || (mIsSingleCut && mIsSingleCompress)) {
                        path = selectList.get(0).getCompressPath();
                    } else {
                        path = selectList.get(0).getPath();
                    }
                    uploadSingleFile(path);
                } else {
                    // In multiple mode compression takes priority over cut for each item, and the
                    // whole list goes to upImgFiles in one request.
                    List<String> lstPath = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        if (mIsMultipleCompress) {
                            lstPath.add(media.getCompressPath());
                        } else if (mIsMultipleCut) {
                            lstPath.add(media.getCutPath());
                        } else {
                            lstPath.add(media.getPath());
                        }
                    }
                    upImgFiles(lstPath);
                }
                break;
            case 233://所有图片
                if (data != null) {
                    List<String> lstPath = data
                            .getStringArrayListExtra("SELECTED_PHOTOS");
                    upImgFiles(lstPath);
                }
                break;
            case 666://所有相册
                if (data != null) {
                    String imgFile = data.getStringArrayListExtra(
                            "SELECTED_PHOTOS").toString();
                }
                break;
            case 1241://图片处理完返回
                // RotateImageActivity returns the final image path under request 1241. That path
                // is uploaded for whichever view selectSingleIV currently holds.
                String path = data.getStringExtra("path");
                uploadSingleFile(path);
                break;
            case 3001://选择地址
                hasChoiceMap = true;
                // Replaces any earlier map pick and shows its address. tvAddress may still change
                // afterwards if a reverse-geocode result arrives while isFirstinitLocation is
                // true.
                MapInfo mapInfo=  (MapInfo) data.getExtras().getSerializable("mapInfo");
                this.mapInfo =mapInfo;
                tvAddress.setText(mapInfo.getAddr());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the location client, which otherwise keeps reporting a fix every second after the
        // screen closes.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 上传 单个
     */
    private void uploadSingleFile(String path) {
        // Posts one file under the key "file" with the user id and module code. params.put throws
        // FileNotFoundException when the path cannot be opened, and the catch block shows a toast
        // instead of sending the request.
        RequestParams params = new RequestParams();
        try {
            params.put("uid", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            params.put("file", new File(path));
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传文件中...");
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    // No onFinish override here, so each callback dismisses the progress dialog
                    // itself.
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    dismissProgressDialog();
                    // Expects "data" to hold a JSON array of upload results and reads only the
                    // first element. A missing or non-array "data" gives null, which shows the
                    // failure toast.
                    String data = JSON.parseObject(s).getString("data");
                    JSONArray array = JSON.parseArray(data);
                    if (array == null) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String trueheadsmall = JSON.parseObject(array.getString(0)).getString("urlsmall");
                    String trueheadlarge = JSON.parseObject(array.getString(0)).getString("urllarge");
                    // The large URL is both shown in the preview and stored. The small URL is read
                    // but not stored.
                    Glide.with(mContext).load(trueheadlarge).into(selectSingleIV);

                    // Maps the target view to its URL field. A view id outside these six only
                    // updates the preview.
                    switch (selectSingleIV.getId()){
                        case R.id.civ_head://头像
                            mTrueheadUrl = trueheadlarge;
                            break;
                        case R.id.iv_id_card_z://身份证正面
                            midcard_front = trueheadlarge;
                            break;
                        case R.id.iv_id_card_f://反面
                            midcard_back = trueheadlarge;
                            break;
                        case R.id.iv_bi_ye:
                            mgraduate = trueheadlarge;
                            break;
                        case R.id.iv_cong_ye:
                            mjob = trueheadlarge;
                            break;
                        case R.id.iv_other_zheng_shu:
                            motherUrl = trueheadlarge;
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
     * Formatter shared between selectTime and its dialog callback. Each call replaces it, so the
     * callback formats with the pattern of the most recently opened dialog.
     */
    SimpleDateFormat selectTimesf;

    /**
     * 时间选择
     *
     * @param tvTime 显示的
     * @param type   时间格式类型
     */
    private void selectTime(final TextView tvTime, String type) {
        // A null or empty type falls through to the full date-and-time mode.
        if (TextUtils.isEmpty(type)) {
            type = "all";
        }
        // The selectable range runs from mFiftyYears before to mFiftyYears after the current time,
        // both computed when the dialog is built.
        TimePickerDialog.Builder mDialogAll = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
                .setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = selectTimesf.format(new Date(millseconds));
                        tvTime.setText(text);
                    }
                });
        // The type sets both the picker mode and the output pattern. For example, "ymd" picks a
        // day and writes a choice of 5 March 1990 as "1990-03-05".
        if (type.equals("hm")) {
            selectTimesf = new SimpleDateFormat("HH:mm", Locale.CHINA);//小时，分钟
            mDialogAll.setType(Type.HOURS_MINS);
        } else if (type.equals("ymd")) {
            selectTimesf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);//年月日
            mDialogAll.setType(Type.YEAR_MONTH_DAY);
        } else if (type.equals("y")) {
            selectTimesf = new SimpleDateFormat("yyyy", Locale.CHINA);//年
            mDialogAll.setType(Type.YEAR);
        } else if (type.equals("ym")) {
            selectTimesf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);//年月
            mDialogAll.setType(Type.YEAR_MONTH);
        } else {
            selectTimesf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            mDialogAll.setType(Type.ALL);
        }
        // The formatter is set before show, so it is ready when the callback runs.
        mDialogAll.build().show(getSupportFragmentManager(), "all");
    }

    /**
     * 选择图片，来源
     */
    private void selectImgDialog() {
        // Index 0 of the camer_item array opens the gallery and index 1 opens the camera, so the
        // array order must match these cases. Any other index does nothing.
        MMAlert.showAlert(mContext, mContext.getResources().getString(R.string.select_image),
                mContext.getResources().getStringArray(R.array.camer_item),
                null, new MMAlert.OnAlertSelectId() {
                    @Override
                    public void onClick(int whichButton) {
                        switch (whichButton) {
                            case 0:
                                getImageFromGallery();
                                break;
                            case 1:
                                getImageFromCamera();
                                break;
                            default:
                                break;
                        }

                    }
                });
    }

    /**
     * 相册
     */
    private void getImageFromGallery() {
        // Generic image pick whose result arrives as request 1011, which sends the returned Uri to
        // originalImage.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        mContext.startActivityForResult(intent, 1011);
    }

    /**
     * 相机
     */
    private void getImageFromCamera() {
        // Writes the photo to the fixed temp file so doChoose can find it when the camera app
        // returns no Uri. If newFolder returns false, no camera is launched.
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        if (FeatureFunction.newFolder(Environment.getExternalStorageDirectory() + "/DemoApp/")) {
            File file = new File(Environment.getExternalStorageDirectory()
                    + "/DemoApp/", mTempImgFile);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = mContext.getApplicationInfo().packageName + ".provider";
                uri = FileProvider.getUriForFile(mContext.getApplicationContext(), authority, file);

            } else {
                uri = Uri.fromFile(file);
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            mContext.startActivityForResult(cameraIntent, 10021);
        }
    }

    /**
     * An empty list returns before any request is built.
     */
    private void upImgFiles(List<String> lstPath) {
        if (lstPath.size() <= 0)
            return;
        for (String item : lstPath) {
            Log.d("MerchantRegisterNew", item);
        }
        RequestParams params = new RequestParams();
        try {
            // This request sends the user id as "seller_id", whereas uploadSingleFile sends it as
            // "uid".
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            int len = lstPath.size();
            for (int i = 0; i < len; i++) {
                // Each file gets its own key from the current millisecond time plus the index. For
                // example, at time 1700 two files get the keys "file17000" and "file17001".
                params.put("file" + System.currentTimeMillis() + i, new File(lstPath.get(i)));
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
                    JSONObject jsonObject = JSON.parseObject(s);
                    LogUtil.dTag("B5WebViewActivity", "上传图片墙 onSuccess : data = " + jsonObject.getString("data"));
                    String data = jsonObject.getString("data");
                    JSONArray array = JSON.parseArray(data);
                    // An empty array is treated as a failure here as well as null. Only the first
                    // element's URLs are read.
                    if (array == null || array.isEmpty()) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String trueheadsmall = JSON.parseObject(array.getString(0)).getString("urlsmall");
                    String trueheadlarge = JSON.parseObject(array.getString(0)).getString("urllarge");


                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 处理相册或相机返回的图片
     */
    private void doChoose(boolean fromGallery, Intent data) {
        // A gallery result always carries a Uri, so it goes straight to originalImage.
        if (fromGallery) {
            originalImage(data);
        } else {
            // Some camera apps return an Intent with a Uri. Others return no Uri and write only to
            // EXTRA_OUTPUT, so the fixed temp file is read instead.
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                String tempImgFile = Environment.getExternalStorageDirectory() + "/DemoApp/" + mTempImgFile;
                // Takes the extension from the first "." in the full temp path. type 0 is passed
                // to RotateImageActivity only on this camera path.
                String type = tempImgFile.substring(tempImgFile.indexOf("."), tempImgFile.length());
                if (FeatureFunction.isPic(type)) {
                    Intent intent = new Intent(CarGuideRegister.this, RotateImageActivity.class);
                    intent.putExtra("path", tempImgFile);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 1241);
                }
            }
        }
    }

    /**
     * 图片路径
     */
    private void originalImage(Intent data) {
        // A Uri with an authority is treated as a content Uri and queried for its "_data" column.
        // A Uri without one is treated as a file path. Both paths send picture files to
        // RotateImageActivity under request 1241.
        Uri uri = data.getData();
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            // A null cursor from the query ends the flow without any message.
            if (null == cursor) {
                return;
            }
            int index = cursor.getColumnIndex("_data");
            // A file path is read only when the cursor has a first row and the "_data" column
            // exists. Otherwise imgPath stays null and the not-found toast is shown.
            String imgPath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + imgPath);
            if (imgPath == null) {
                Toast.makeText(mContext, R.string.no_found,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // The extension check uses the last "." in the path. A path with no dot gives an
            // empty extension.
            String type = imgPath.lastIndexOf(".") < 0 ? "" : imgPath.substring(imgPath.lastIndexOf("."),
                    imgPath.length());
            // Files whose extension is not a picture type are ignored without a message.
            if (FeatureFunction.isPic(type)) {
                Intent intent = new Intent(CarGuideRegister.this, RotateImageActivity.class);
                intent.putExtra("path", imgPath);
                startActivityForResult(intent, 1241);
            }
        } else {
            Log.d("may", "path=" + uri.getPath());
            String path = uri.getPath();
            // Uri.getPath can be null, which shows the same not-found toast as the query path.
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            String type = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            if (FeatureFunction.isPic(type)) {

                Intent intent = new Intent(CarGuideRegister.this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 1241);
            }
        }
    }

    /**
     * ----------------------------------------定位-----------------------------------------
     */
    private boolean isFirstinitLocation = true;//每次重新进来都获取地址

    /**
     * 获取地址信息
     */
    private void startLocation() {
        isFirstinitLocation = true;
        // The null check means the geocoder, the listeners and the client are created and started
        // only once per activity instance.
        if (null == mLocClient) {
            geoCoder = GeoCoder.newInstance();//地理编码
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    // 根据地址获取经纬度
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // 根据经纬度获取地址
                    List<PoiInfo> poiList = result.getPoiList();
                    // Stores only the first part of a comma-separated business circle. An empty
                    // value leaves the previous businessCircle unchanged.
                    String business = result.getBusinessCircle();
                    if(!TextUtils.isEmpty(business)){
                        if(business.contains(",")){
                            businessCircle = business.split(",")[0];
                        }else {
                            businessCircle = business;
                        }

                    }

                    // The first POI fills poiInfo and the address text. A result without POIs
                    // keeps the flag true, so the next fix is geocoded again.
                    if (null != poiList && poiList.size() > 0) {
                        isFirstinitLocation = false;
                        poiInfo = poiList.get(0);
                        tvAddress.setText(poiInfo.address);
                    }
                }
            });
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // The location client is set to report every second. This flag lets fixes
                    // through to the reverse geocoder only until the first non-empty POI list
                    // arrives, so the address stops changing once it is filled.
                    if (isFirstinitLocation) {
                        // Each fix that passes the flag starts one reverse-geocode request.
                        // Results come back through onGetReverseGeoCodeResult.
                        mbdLocation = bdLocation;
                        ReverseGeoCodeOption options = new ReverseGeoCodeOption();
                        options.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                        geoCoder.reverseGeoCode(options);
                    }
                }
            });
            // Requests bd09ll coordinates with address, description and POI data, in high-accuracy
            // mode with GPS on. A scan span of 1000 ms gives one fix per second until onDestroy
            // stops the client.
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("bd09ll"); // 设置坐标类型
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);//位置语义化
            option.setIsNeedLocationPoiList(true);//POI数据
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }

}
