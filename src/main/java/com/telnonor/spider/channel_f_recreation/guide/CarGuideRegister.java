/*
 * Runs the guide certification screen: it loads the user's saved profile from the server, lets the
 * user edit text fields, pick dates and gender, and attach a portrait and certificate photos, then
 * posts everything for review. Each photo goes through the same chain: a picker or the camera
 * returns to onActivityResult, then RotateImageActivity returns under code 1241, and
 * uploadSingleFile uploads the file and stores the returned URL. The slot that gets the URL is
 * whichever ImageView selectSingleIV points at when the upload finishes. The address comes either
 * from a one-off Baidu location plus reverse geocode started in onCreate, or from a place picked
 * in LocationActivity, which takes precedence when submitting.
 */
package com.telnonor.spider.channel_f_recreation.guide;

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
 * F1A 车导认证
 */
public class CarGuideRegister extends BaseActivity {


    /**
     * Views are bound by ButterKnife.bind in onCreate, so none of these fields may be used before
     * that call.
     */
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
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
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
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
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_cong_ye)
    ImageView ivCongYe;
    @BindView(R.id.rl_cong_ye)
    RelativeLayout rlCongYe;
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
    @BindView(R.id.iv_other_zheng_shu)
    ImageView ivOtherZhengShu;
    @BindView(R.id.rl_other_zheng_shu)
    RelativeLayout rlOtherZhengShu;
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;
    /**
     * Sent as the "module" field on every upload, so the server can file these images under this
     * screen.
     */
    private String mmodule = "F1A";
    /**
     * Name of the camera output file. getImageFromCamera writes to it and doChoose reads it back,
     * so both must use this same name under the same folder.
     */
    private String mTempImgFile = "temp.jpg";
    /**
     * Picker options for the portrait flow. onActivityResult reads the single-select pair to
     * decide which of the picker's paths (cut, compressed or original) to upload.
     */
    private boolean mIsSingleCut;
    private boolean mIsMultipleCut;
    private boolean mIsSingleCompress;
    private boolean mIsMultipleCompress;
    /**
     * onActivityResult checks this value to choose between uploading the first item and uploading
     * the whole list.
     */
    private int mSelectImgModel = 0;    // 默认是单选模式
    /**
     * Filled from the "state" field in getGuideInfo.
     */
    private int mAuditState = 0;    // 审核状态；2：审核不通过

    /**
     * Created once by startLocation and stopped in onDestroy. Its non-null state also keeps
     * startLocation from registering listeners twice.
     */
    private LocationClient mLocClient;
    /**
     * First segment of the reverse geocoder's business circle. It is sent as "district" only when
     * the address comes from the geocoded POI.
     */
    private String businessCircle = "";
    /**
     * First POI from the latest reverse geocode. It is the fallback address source in register
     * when no place was picked on the map.
     */
    private PoiInfo poiInfo;
    private GeoCoder geoCoder;
    /**
     * Set only when LocationActivity returns (request 3001). It makes register prefer mapInfo over
     * the geocoded POI.
     */
    private boolean hasChoiceMap = false;
    private MapInfo mapInfo;
    /**
     * These six URLs start out as the server's saved values from getGuideInfo. A successful upload
     * replaces one of them with its large URL, and register sends them all.
     */
    private String mTrueheadUrl = "";   // 真实头像
    private String midcard_front = "";  // 身份证正面
    private String midcard_back = "";   // 身份证背面
    private String mgraduate = "";  // 毕业证
    private String mjob = "";   // 从业证
    private String motherUrl = "";  // 其他证书；

    /**
     * Set by the click handler before a picker opens, and read only when the upload response
     * arrives. If it is changed before an upload returns, the URL goes to the newer slot.
     */
    private ImageView selectSingleIV;   // 需要替换图片的iv
    /**
     * Shared by every picker: selectTime replaces it before showing a dialog, and the dialog
     * callback formats with whatever instance is current.
     */
    SimpleDateFormat selectTimesf;
    private BDLocation mbdLocation;
    /**
     * Allows reverse geocoding of location fixes only until one geocode yields POIs. startLocation
     * resets it to true.
     */
    private boolean isFirstinitLocation = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_register);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);

        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("车导认证");


        // Both calls start asynchronous work whose callbacks write to different views, so their
        // order does not matter.
        startLocation(); // 定位,地址相关
        getGuideInfo();
    }

    /**
     * 获取个人信息
     */
    private void getGuideInfo() {
        // The profile is requested by the current user id, sent as "server_id".
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1A/getGiudeInfo", params, new TextHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                Response response = new Response(res);
                // Fields are filled only when the response carries data. On a failed response or a
                // network failure the form is left as laid out.
                if (response.okData()){
                    JSONObject jsonObject = response.getObject();
                    // State 2 additionally shows the reviewer's note above the form.
                    mAuditState = jsonObject.getIntValue("state");
                    if (mAuditState==2){
                        // 审核不通过
                        tvAuditInfo.setVisibility(View.VISIBLE);
                        tvAuditInfo.setText(jsonObject.getString("audit_info"));
                    }
                    etName.setText(jsonObject.getString("truename"));
                    mTrueheadUrl = jsonObject.getString("trueheadsmall");
                    // The server encodes gender as "1" for 男. Any other value, such as "2", shows
                    // 女, which matches the "1"/"2" mapping that register sends back.
                    tvSex.setText(jsonObject.getString("gender").equals("1") ? "男" : "女");
                    etPhoneNumber.setText(jsonObject.getString("phone"));
                    tvBirthday.setText(jsonObject.getString("birth"));
                    tvJobTime.setText(jsonObject.getString("worktime"));
                    etIdCard.setText(jsonObject.getString("idcard"));
                    midcard_front = jsonObject.getString("idcard_front");
                    midcard_back = jsonObject.getString("idcard_back");
                    mgraduate = jsonObject.getString("graduate");
                    mjob = jsonObject.getString("job");
                    motherUrl = jsonObject.getString("other");

                    // Glide loads each saved URL into its slot, so previously uploaded documents
                    // appear as previews. The string fields above keep those URLs, so an unchanged
                    // slot is resubmitted as is.
                    Glide.with(mContext).load(mTrueheadUrl).into(civHead);
                    Glide.with(mContext).load(midcard_front).into(ivIdCardZ);
                    Glide.with(mContext).load(midcard_back).into(ivIdCardF);
                    Glide.with(mContext).load(mgraduate).into(ivBiYe);
                    Glide.with(mContext).load(mjob).into(ivCongYe);
                    Glide.with(mContext).load(motherUrl).into(ivOtherZhengShu);

                }

            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {

            }
        });
    }

    /**
     * Single dispatcher for every clickable row. Image rows first record the target ImageView,
     * because the later upload callback uses its id to decide which URL field to fill.
     */
    @OnClick({R.id.iv_titile_back, R.id.rl_head, R.id.rl_birthday, R.id.rl_job_time,
            R.id.rl_id_card_z,R.id.rl_id_card_f,R.id.rl_bi_ye,R.id.rl_cong_ye,R.id.rl_other_zheng_shu,
            R.id.rl_address, R.id.ll_sex, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.rl_head:
                // Only the portrait uses PictureSelector, with a square crop and compression. Its
                // result returns as CHOOSE_REQUEST, while the certificate rows use the
                // gallery/camera dialog instead.
                selectSingleIV = civHead;
                mSelectImgModel = 0;
                mIsSingleCut = true;
                mIsSingleCompress = true;
                PictureSelector
                        .create(mContext)
                        .openGallery(PictureMimeType.ofImage()) // 图片或视频;PictureMimeType.ofImage();
                        .maxSelectNum(Constant.MAX_SELECT_NUM) // 图片或视频总共最多选择多少张
                        .selectionMode(mSelectImgModel == 0 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 单选 多选
                        .enableCrop(mIsSingleCut) // 是否单图裁剪
                        .compress(mIsSingleCompress)// 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .withAspectRatio(1, 1)// 裁剪比例
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_birthday:
                // Both dates use day precision, giving text in yyyy-MM-dd form, which register
                // sends unchanged.
                selectTime(tvBirthday, "ymd");
                break;
            case R.id.rl_job_time:
                selectTime(tvJobTime, "ymd");
                break;
            case R.id.ll_sex:
                // Any text other than 男, including an empty label, flips to 男. So the first tap on
                // an empty field gives 男.
                String nowSex = tvSex.getText().toString();
                if (nowSex.equals("男")) {
                    tvSex.setText("女");
                } else {
                    tvSex.setText("男");
                }
                break;
            case R.id.rl_address:
                // Request 3001 returns a MapInfo that onActivityResult stores and shows as the
                // address.
                startActivityForResult(new Intent(mContext, LocationActivity.class), 3001);
                break;
            case R.id.tv_submit:
                // 提交
                register();
                break;
            case R.id.rl_id_card_z:
                // The five certificate rows differ only in the target ImageView. Each one opens
                // the same source dialog.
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
        }
    }

    /**
     * 提交车导认证信息
     */
    private void register() {
        // Checks run in this order and stop at the first failure with a toast: name, phone,
        // portrait URL, birthday, work start date. The ID number and the certificate URLs are sent
        // even when they are empty.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            Toasty.error(mContext, "请填写真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String tel = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(tel)){
            Toasty.error(mContext, "请填写电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // This is satisfied either by a portrait already saved on the server (from getGuideInfo)
        // or by a fresh upload.
        if (TextUtils.isEmpty(mTrueheadUrl)){
            Toasty.error(mContext, "请上传真实头像", Toast.LENGTH_SHORT).show();
            return;
        }
        String birth = tvBirthday.getText().toString();
        if (TextUtils.isEmpty(birth)){
            Toasty.error(mContext, "请选择出生年月", Toast.LENGTH_SHORT).show();
            return;
        }
        String jobTime = tvJobTime.getText().toString();
        if (TextUtils.isEmpty(jobTime)){
            Toasty.error(mContext, "请选择从业时间", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("idcard", etIdCard.getText().toString().trim());
        params.put("truename", name);
        // Same mapping as getGuideInfo, in reverse: the label 男 is sent as "1", and anything else
        // as "2".
        params.put("gender", tvSex.getText().toString().equals("男")?"1":"2");
        params.put("worktime", jobTime);
        params.put("birth", birth);
        params.put("trueheadsmall", mTrueheadUrl);
        params.put("idcard_front", midcard_front);
        params.put("idcard_back", midcard_back);
        params.put("graduate", mgraduate);
        params.put("job", mjob);
        params.put("other", motherUrl);

        // A place picked on the map wins over the geocoded POI. If neither exists, no address,
        // lat, lng or district fields are sent at all.
        if (hasChoiceMap && mapInfo!=null){
            params.put("address", mapInfo.getAddr());
            // 地图位置
            params.put("lat", mapInfo.getLat());
            params.put("lng", mapInfo.getLng());
            params.put("district", mapInfo.getBusinessCircle());
        }else if (poiInfo!=null){
            params.put("address", poiInfo.address);
            // 地图位置
            params.put("lat", poiInfo.location.latitude);
            params.put("lng", poiInfo.location.longitude);
            params.put("district", businessCircle);
        }

        LogUtil.dTag("CarGuideRegister", "开始注册=="+params.toString());
        SpiderAsyncHttpClient.post("/f1/F1A/identify",
                params,
                new TextHttpResponseHandler(){
            // The progress dialog is shown when the request starts and dismissed in onFinish,
            // which the library calls after either success or failure.
            @Override
            public void onStart() {
                showProgressDialog("注册中");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                LogUtil.dTag("CarGuideRegister", "注册结束=="+res);
                Response response = new Response(res);
                // On success the caller receives RESULT_OK and this screen closes. Otherwise the
                // server's message is shown and the form stays open for correction.
                if (response.ok()){
                    setResult(RESULT_OK);
                    finish();
                }else {
                    Toasty.error(CarGuideRegister.this, response.getMsg()).show();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, so every branch below
        // can assume RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The portrait picker's result. In single mode the uploaded path depends on the
                // flags: with cut=true and compress=true (as rl_head sets them), the first test is
                // false, so the compressed path is used. Cut without compress gives the cut path,
                // and neither gives the original path.
                case PictureConfig.CHOOSE_REQUEST: // 图片、视频选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectImgModel == 0) {
                        // 单选
                        uploadSingleFile(mIsSingleCut && !mIsSingleCompress ? selectList.get(0).getCutPath() : (mIsSingleCompress || mIsSingleCut && mIsSingleCompress ? selectList.get(0).getCompressPath() : selectList.get(0).getPath()));
                    } else {
                        // 多选
                        List<String> photos = new ArrayList<>();// 图片
                        for (LocalMedia localMedia : selectList) {
                            photos.add(mIsMultipleCompress ? localMedia.getCompressPath() : (mIsMultipleCut ? localMedia.getCutPath() : localMedia.getPath()));
                        }
                        upImgFiles(photos);
                    }
                    break;
                // Expects a list of paths under "SELECTED_PHOTOS" and uploads them in one request.
                case 233:
                    if (null != data) {
                        ArrayList<String> strings = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        upImgFiles(strings);
                    }
                    break;
                // Gallery result from getImageFromGallery.
                case 1011:
                    doChoose(true, data);
                    break;
                // Camera result from getImageFromCamera. The data Intent may be null here, which
                // doChoose allows for.
                case 10021:
                    doChoose(false, data);
                    break;
                // RotateImageActivity returns the final file path, which is uploaded into the
                // current selectSingleIV slot.
                case 1241:
                    //拍照压缩后成功返回
                    String path = data.getStringExtra("path");
                    uploadSingleFile(path);
                    break;
                case 666:
                    if (null != data) {
                        String photos = data.getStringArrayListExtra("SELECTED_PHOTOS").toString();
                    }
                    break;
                case 3001:
                    // The flag is set before the address is read, so register will use mapInfo
                    // from now on.
                    hasChoiceMap = true;
                    mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    tvAddress.setText(mapInfo.getAddr());
                    break;

            }
        }
    }


    @Override
    protected void onDestroy() {
        // The client is set to report every second, so it is stopped here before the activity is
        // torn down.
        if (mLocClient!=null){
            mLocClient.stop();
        }

        super.onDestroy();
    }

    /**
     * 上传单个文件
     */
    private void uploadSingleFile(String filePath) {
        // Uploads one file as field "file" together with the user id and module. The result is
        // shown in selectSingleIV, and its large URL is stored in the field that matches that
        // view's id.
        RequestParams params = new RequestParams();
        try {
            params.put("uid", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            // File parameters throw FileNotFoundException when the path does not exist. This is
            // caught below, so nothing is posted in that case.
            File file = new File(filePath);
            params.put("file", file);
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile",
                    params,
                    new TextHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            showProgressDialog("上传文件中...");
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                            dismissProgressDialog();
                            Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String res) {
                            dismissProgressDialog();
                            // The "data" field is a JSON string holding an array. Only element 0
                            // is read, and its "urllarge" entry is both shown and stored.
                            JSONObject resObj = JSON.parseObject(res);
                            JSONArray jarray = JSON.parseArray(resObj.getString("data"));
                            if (jarray == null) {
                                Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            //当前上传的文件最小的URL
                            String smallUrl = JSON.parseObject(jarray.getString(0)).getString("urlsmall");
                            //当前上传的文件最大的URL
                            String largeUrl = JSON.parseObject(jarray.getString(0)).getString("urllarge");
                            Glide.with(mContext).load(largeUrl).into(selectSingleIV);
                            // The view id maps back to its URL field. An id not listed here still
                            // shows the preview but leaves every field unchanged.
                            switch (selectSingleIV.getId()){
                                case R.id.civ_head:
                                    mTrueheadUrl = largeUrl;
                                    break;
                                case R.id.iv_id_card_z:
                                    midcard_front = largeUrl;
                                    break;
                                case R.id.iv_id_card_f:
                                    midcard_back = largeUrl;
                                    break;
                                case R.id.iv_bi_ye:
                                    mgraduate = largeUrl;
                                    break;
                                case R.id.iv_cong_ye:
                                    mjob = largeUrl;
                                    break;
                                case R.id.iv_other_zheng_shu:
                                    motherUrl = largeUrl;
                                    break;
                            }
                        }
                    });
        } catch (FileNotFoundException e) {
            // Reached when the picked or captured file is gone before the request is built. No
            // progress dialog was shown, so none needs to be dismissed.
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Shows a date/time picker and writes the chosen value into tvTime. The type is "hm", "ymd",
     * "y" or "ym", and anything else, including null or empty, selects full date and time.
     */
    private void selectTime(final TextView tvTime, String type) {
        if (TextUtils.isEmpty(type))
            type = "all";
        // The selectable range is centred on the current time and extends mFiftyYears on each
        // side.
        TimePickerDialog.Builder dialogBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
                .setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The callback formats with the selectTimesf field rather than a local.
                        // That field always holds the format set just below, because it is
                        // assigned before the dialog is shown.
                        String text = selectTimesf.format(new Date(millseconds));
                        tvTime.setText(text);
                    }
                });
        // Each branch pairs a format with the matching picker type, so the text shows exactly the
        // wheels offered. For example, "ym" gives Type.YEAR_MONTH and yyyy-MM.
        if (type.equals("hm")) {
            //时分
            selectTimesf = new SimpleDateFormat("HH:mm", Locale.CHINA);
            dialogBuilder.setType(Type.HOURS_MINS);
        } else if (type.equals("ymd")) {
            //年月日
            selectTimesf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            dialogBuilder.setType(Type.YEAR_MONTH_DAY);
        } else if (type.equals("y")) {
            // 日期2，通过年选择（yyyy）
            selectTimesf = new SimpleDateFormat("yyyy", Locale.CHINA);
            dialogBuilder.setType(Type.YEAR);
        } else if (type.equals("ym")) {
            //日期3，通过年月选择（yyyy-MM）
            selectTimesf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            dialogBuilder.setType(Type.YEAR_MONTH);
        } else {
            //年月日时分
            selectTimesf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            dialogBuilder.setType(Type.ALL);
        }
        // The fragment tag is fixed, whatever type was requested.
        dialogBuilder.build().show(getSupportFragmentManager(), "all");
    }

    /**
     * Asks whether to take the image from the gallery or the camera. The label array comes from
     * R.array.camer_item, and its order must match the 0/1 cases below.
     */
    private void selectImgDialog() {
        MMAlert.showAlert(mContext,
                mContext.getResources().getString(R.string.select_image),
                mContext.getResources().getStringArray(R.array.camer_item),
                null,
                new MMAlert.OnAlertSelectId() {
                    @Override
                    public void onClick(int whichButton) {
                        // Index 0 opens the gallery and index 1 the camera. Any other index closes
                        // the dialog and does nothing.
                        switch (whichButton) {
                            case 0:
                                getImageFromGallery();
                                break;
                            case 1:
                                getImageFromCamera();
                                break;
                        }
                    }
                });
    }

    // 从相册获取
    private void getImageFromGallery() {
        // The picked image comes back as request 1011, which onActivityResult passes to doChoose
        // with fromGallery=true.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        mContext.startActivityForResult(intent, 1011);
    }

    // 从相机获取
    private void getImageFromCamera() {
        // The camera is told to write its photo to the fixed temp file, and the result returns as
        // request 10021.
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        // If the folder cannot be created, the camera is never launched and nothing else happens.
        if (FeatureFunction.newFolder(Environment.getExternalStorageDirectory() + "/DemoApp/")) {
            File file = new File(Environment.getExternalStorageDirectory() + "/DemoApp/", mTempImgFile);
            Uri imageFilePath;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = mContext.getApplicationInfo().packageName + ".provider";
                imageFilePath = FileProvider.getUriForFile(mContext.getApplicationContext(), authority, file);
            } else {
                imageFilePath = Uri.fromFile(file);
            }
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageFilePath);
            mContext.startActivityForResult(getImageByCamera, 10021);
        }
    }

    /**
     * 上传图片
     */
    private void upImgFiles(List<String> picPaths) {
        // An empty list returns at once, so no request or dialog is started.
        if (picPaths.size() <= 0) return;
        for (String item : picPaths) {
            Log.d("MerchantRegisterNew", item);
        }
        RequestParams params = new RequestParams();
        try {
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            int pSize = picPaths.size();
            for (int i = 0; i < pSize; i++) {
                // Each file gets a distinct part name made of a time stamp plus its index. For
                // example, two files added in the same millisecond get the suffixes 0 and 1.
                String fileName = "file" + System.currentTimeMillis() + i;
                File file = new File(picPaths.get(i));
                params.put(fileName, file);
            }
            // The user id is sent as "seller_id" here, while uploadSingleFile sends it as "uid".
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile",
                    params,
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
                        public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                            dismissProgressDialog();
                            Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String res) {
                            dismissProgressDialog();
                            JSONObject resObj = JSON.parseObject(res);
                            LogUtil.dTag("B5WebViewActivity", "上传图片墙 onSuccess : data = " + resObj.getString("data"));
                            JSONArray jarray = JSON.parseArray(resObj.getString("data"));
                            // A null or empty array is treated as failure. Otherwise the URLs of
                            // the first returned file are read.
                            if (jarray == null || jarray.isEmpty()) {
                                Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String smallUrl = JSON.parseObject(jarray.getString(0)).getString("urlsmall");//当前上传的文件最小的URL
                            String largeUrl = JSON.parseObject(jarray.getString(0)).getString("urllarge");//当前上传的文件最大的URL
                        }
                    });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    /**
     * 获取照片之后
     */
    private void doChoose(boolean fromGallery, Intent data) {
        // Gallery results always carry a Uri. Camera results go through the Uri only when one is
        // present, and otherwise fall back to the temp file.
        if (fromGallery) {
            originalImage(data);
        } else {
            // A camera capture that writes to EXTRA_OUTPUT may return no Intent or one without a
            // Uri, so either case means the photo has to be read from the fixed temporary file.
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                //拍照

                String pathUrl = Environment.getExternalStorageDirectory() + "/DemoApp/" + mTempImgFile;
                // The suffix starts at the first dot of the whole path. For
                // /storage/emulated/0/DemoApp/temp.jpg that gives ".jpg", which
                // FeatureFunction.isPic checks.
                String type = pathUrl.substring(pathUrl.indexOf("."), pathUrl.length());
                if (FeatureFunction.isPic(type)) {
                    // The captured photo goes through RotateImageActivity, which returns under
                    // request 1241 so that the processed file is uploaded.
                    Intent intentYa = new Intent(this, RotateImageActivity.class);
                    intentYa.putExtra("path", pathUrl);
                    intentYa.putExtra("type", 0);
                    startActivityForResult(intentYa, 1241);
                }
            }
        }
    }

    /**
     * 原图
     */
    private void originalImage(Intent data) {
        // Turns a returned Uri into a file path. If the path ends in a picture suffix, it is
        // passed to RotateImageActivity, whose result comes back as 1241.
        Uri myUri = data.getData();
        String path;
        // A Uri with an authority is a content Uri, so the file path is looked up in MediaStore's
        // DATA column. A Uri without one is treated as a file Uri, whose path is used directly.
        if (!TextUtils.isEmpty(myUri.getAuthority())) {
            Cursor cursor = getContentResolver().query(myUri, null, null, null, null);
            if (null == cursor) {
                return;
            }
            // An empty cursor or a missing DATA column gives a null path. The cursor is never
            // closed.
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;

            Log.d("may", "path=" + path);
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // A path with no dot gives an empty suffix, which is not a picture.
            String type = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            // The suffix comes from the last dot. For example, "a.b/photo.v2.png" gives ".png",
            // and a non-picture suffix silently does nothing.
            if (FeatureFunction.isPic(type)) {
                Intent intentYa = new Intent(this, RotateImageActivity.class);
                intentYa.putExtra("path", path);
                startActivityForResult(intentYa, 1241);
            }
        } else {
            Log.d("may", "path=" + myUri.getPath());
            // File Uris carry the path directly, so no query is needed.
            path = myUri.getPath();
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            String type = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            if (FeatureFunction.isPic(type)) {
                Intent intentYa = new Intent(this, RotateImageActivity.class);
                intentYa.putExtra("path", path);
                startActivityForResult(intentYa, 1241);
            }
        }
    }

    // 开始定位
    private void startLocation() {
        // Re-arms the first-fix geocode. The rest is set up only once, because the mLocClient null
        // check stops repeat registration.
        isFirstinitLocation = true;
        if (mLocClient==null){
            // The geocoder is created before the location client, because the location listener
            // calls it on the first fix.
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    // Only the part before the first comma is kept. For example, "A,B" becomes
                    // "A", and a value without a comma is kept whole.
                    if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())) {
                        String str = reverseGeoCodeResult.getBusinessCircle();
                        if (str.contains(","))
                            businessCircle = str.split(",")[0];
                        else
                            businessCircle = str;
                    }
                    // Only a result with POIs ends the first-fix phase. A result without them
                    // leaves the flag set, so the next fix is geocoded again.
                    if (null != poiList && poiList.size() > 0) {
                        isFirstinitLocation = false;
                        poiInfo = poiList.get(0);
                        tvAddress.setText(poiInfo.address);

                    }
                }
            });
            // The listener turns each accepted fix into a reverse geocode request, whose result
            // arrives in the geocoder listener above.
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // The location client reports every second, but only reports that arrive
                    // before the first reverse geocode with POIs trigger a lookup. Once a POI is
                    // found isFirstinitLocation becomes false and later fixes are ignored, so the
                    // shown address does not follow the device.
                    if (isFirstinitLocation) {
                        mbdLocation = bdLocation;
                        ReverseGeoCodeOption gpsoption = new ReverseGeoCodeOption();
                        gpsoption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                        geoCoder.reverseGeoCode(gpsoption);
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            // bd09ll coordinates are what the Baidu geocoder expects, so the raw latitude and
            // longitude can be passed to it directly.
            option.setCoorType("bd09ll"); // 设置坐标类型
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            // A one-second scan span requests continuous, frequent updates until onDestroy stops the
            // client.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();

        }


    }

}
