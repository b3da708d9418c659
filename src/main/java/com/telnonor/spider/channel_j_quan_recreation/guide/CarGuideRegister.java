/*
 * Collects a guide's personal details and document photos, shows any record already on the server,
 * and submits the form for review. onCreate starts a location client whose fixes are reverse
 * geocoded into a default address, and it loads the saved record to refill the fields and image
 * slots. Each image slot stores the tapped ImageView in selectSingleIV. The chosen or captured
 * picture then goes through cropping or rotation and is uploaded, and the returned URL lands in
 * the field that matches that view's id. register checks the required inputs and posts the text
 * fields, the stored image URLs and either the map-picked or the geocoded location.
 */
package com.telnonor.spider.channel_j_quan_recreation.guide;

import android.content.ContentResolver;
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
 * 车导认证
 */
public class CarGuideRegister extends BaseActivity {

    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.ift_03)
    IconFontTextView ift03;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ift_04)
    IconFontTextView ift04;
    @BindView(R.id.ift_05)
    IconFontTextView ift05;
    @BindView(R.id.tv_job_time)
    TextView tvJobTime;
    @BindView(R.id.ift_06)
    IconFontTextView ift06;
    @BindView(R.id.ift_07)
    IconFontTextView ift07;
    @BindView(R.id.ift_02)
    IconFontTextView ift02;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_job_time)
    RelativeLayout rlJobTime;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.iv_id_card_z)
    ImageView ivIdCardZ;
    @BindView(R.id.tv_05)
    TextView tv05;
    @BindView(R.id.iv_id_card_f)
    ImageView ivIdCardF;
    @BindView(R.id.tv_06)
    TextView tv06;
    @BindView(R.id.iv_bi_ye)
    ImageView ivBiYe;
    @BindView(R.id.tv_07)
    TextView tv07;
    @BindView(R.id.iv_cong_ye)
    ImageView ivCongYe;
    @BindView(R.id.tv_08)
    TextView tv08;
    @BindView(R.id.iv_other_zheng_shu)
    ImageView ivOtherZhengShu;
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;
    @BindView(R.id.rl_other_zheng_shu)
    RelativeLayout rlOtherZhengShu;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rl_id_card_z)
    RelativeLayout rlIdCardZ;
    @BindView(R.id.rl_bi_ye)
    RelativeLayout rlBiYe;
    @BindView(R.id.rl_cong_ye)
    RelativeLayout rlCongYe;
    @BindView(R.id.rl_id_card_f)
    RelativeLayout rlIdCardF;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    //上传文件时的模块标识
    private String mmodule = "E1A";
    //拍照图片的临时文件名
    private String mTempImgFile = "temp.jpg";
    //0-单选，其他-多选
    private int mSelectImgModel = 0;
    //审核状态，为 2 时显示审核意见
    private int mAuditState = 0;
    /**
     * Replaced on every location fix that arrives while isFirstinitLocation is still true.
     */
    private BDLocation mbdLocation;
    /**
     * First comma-separated part of the reverse geocode's business circle; register sends it as
     * "district" only when no map location was picked.
     */
    private String businessCircle = "";
    /**
     * First POI of the latest reverse geocode that returned any POIs; it is register's fallback
     * address and coordinate source.
     */
    private PoiInfo poiInfo;
    private GeoCoder geoCoder;
    /**
     * Set only when LocationActivity returns under request 3001; while true and mapInfo is
     * non-null, register uses mapInfo instead of poiInfo.
     */
    private boolean hasChoiceMap = false;
    /**
     * onActivityResult reads these flags to pick which LocalMedia path to upload; only the head
     * picker sets the single-mode pair, and the multiple-mode pair keeps its default false here.
     */
    private boolean mIsSingleCompress, mIsSingleCut, mIsMultipleCompress, mIsMultipleCut;
    private String mEndLat;
    private String mEndLng;
    private LocationClient mLocClient;
    private ImageView selectSingleIV;//单选时的imageview
    /**
     * Reassigned by every selectTime call before its dialog is shown, so the date callback formats
     * with whichever pattern was set last.
     */
    SimpleDateFormat selectTimesf;//选择的时间的格式类
    /**
     * Location returned by LocationActivity; register reads its address, coordinates and business
     * circle when hasChoiceMap is true.
     */
    private MapInfo mapInfo;
    /**
     * Head image URL; register refuses to submit while it is empty. getGuideInfo or a head upload
     * fills it.
     */
    private String mTrueheadUrl = "";
    /**
     * The document image URLs start empty, are refilled by getGuideInfo and replaced by
     * uploadSingleFile, and are sent unchecked, so an empty one goes out as an empty parameter.
     */
    private String midcard_front = "";
    private String midcard_back = "";
    private String mgraduate = "";
    private String mjob = "";
    private String motherUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_register);
        // Binding must happen before any annotated view is touched; otherwise every bound field is
        // still null.
        ButterKnife.bind(this);
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("车导认证");
        // Location lookup and the record request run at the same time; the record does not touch
        // tvAddress, so the geocoded address is the only one filled automatically.
        startLocation();
        getGuideInfo();
    }

    /**
     * Posts the user id as server_id; only a response that passes okData refills the form, and a
     * failed request leaves the form blank without any message.
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1A/getGiudeInfo", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Response response = new Response(responseString);
                        if (response.okData()) {
                            JSONObject object = response.getObject();
                            // Only state 2 reveals the audit remark; for other states the remark
                            // view keeps whatever visibility the layout gives it.
                            mAuditState = object.getIntValue("state");
                            if (mAuditState == 2) {
                                tvAuditInfo.setVisibility(View.VISIBLE);
                                tvAuditInfo.setText(object.getString("audit_info"));
                            }
                            //回显数据
                            etName.setText(object.getString("truename"));
                            mTrueheadUrl = object.getString("trueheadsmall");
                            // Gender "1" shows 男 and any other value shows 女; register maps the
                            // text back, 男 to "1" and anything else to "2".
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
                            // Each stored URL is loaded into its matching slot so the user sees
                            // the previously submitted images; a slot is not changed again until a
                            // new upload replaces its URL.
                            Glide.with(mContext)
                                    .load(mTrueheadUrl)
                                    .into(civHead);
                            Glide.with(mContext)
                                    .load(midcard_front)
                                    .into(ivIdCardZ);
                            Glide.with(mContext)
                                    .load(midcard_back)
                                    .into(ivIdCardF);
                            Glide.with(mContext)
                                    .load(mgraduate)
                                    .into(ivBiYe);
                            Glide.with(mContext)
                                    .load(mjob)
                                    .into(ivCongYe);
                            Glide.with(mContext)
                                    .load(motherUrl)
                                    .into(ivOtherZhengShu);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }
                });
    }

    @OnClick({R.id.iv_titile_back, R.id.rl_head, R.id.rl_job_time, R.id.rl_birthday, R.id.rl_id_card_z,
            R.id.rl_bi_ye, R.id.rl_cong_ye, R.id.rl_id_card_f, R.id.rl_other_zheng_shu, R.id.ll_sex, R.id.rl_address,
            R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back://返回
                finish();
                break;
            case R.id.rl_head://选择头像
                // The head image goes straight to PictureSelector in single mode with a square
                // crop and compression, and its result returns under CHOOSE_REQUEST. The document
                // slots instead go through selectImgDialog, whose results arrive as 1011 or 10021
                // and then 1241.
                selectSingleIV = civHead;
                mSelectImgModel = 0;
                mIsSingleCut = true;
                mIsSingleCompress = true;
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(Constant.MAX_SELECT_NUM)
                        .selectionMode((mSelectImgModel == 0 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE))
                        .enableCrop(mIsSingleCut)
                        .compress(mIsSingleCompress)
                        .synOrAsy(true)
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_birthday://选择出生年月
                // Both date rows use the year-month-day picker, so their text ends up in
                // yyyy-MM-dd form.
                selectTime(tvBirthday, "ymd");
                break;
            case R.id.rl_job_time://从业时间
                selectTime(tvJobTime, "ymd");
                break;
            case R.id.rl_address://选取地址
                // The map choice comes back under request code 3001, which sets hasChoiceMap and
                // mapInfo.
                startActivityForResult(new Intent(mContext, LocationActivity.class), 3001);
                break;
            case R.id.ll_sex://切换性别
                // Only flips the displayed text; register derives the gender code from this text
                // at submit time.
                tvSex.setText(tvSex.getText().toString().equals("男") ? "女" : "男");
                break;
            case R.id.rl_id_card_z://身份证正面
                // The target must be set before the dialog opens, because nothing else records
                // which document slot the later upload belongs to.
                selectSingleIV = ivIdCardZ;
                selectImgDialog();
                break;
            case R.id.rl_bi_ye://毕业证书
                selectSingleIV = ivBiYe;
                selectImgDialog();
                break;
            case R.id.rl_cong_ye://从业证书
                selectSingleIV = ivCongYe;
                selectImgDialog();
                break;
            case R.id.rl_id_card_f://身份证反面
                selectSingleIV = ivIdCardF;
                selectImgDialog();
                break;
            case R.id.rl_other_zheng_shu://其他证明
                selectSingleIV = ivOtherZhengShu;
                selectImgDialog();
                break;
            case R.id.tv_submit://点击注册
                register();
                break;
        }
    }

    /**
     * 注册
     */
    private void register() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toasty.error(mContext, "请填写真实姓名").show();
            return;
        }
        String phone_number = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone_number)) {
            Toasty.error(mContext, "请填写电话号码").show();
            return;
        }
        if (TextUtils.isEmpty(mTrueheadUrl)) {
            Toasty.error(mContext, "请上传真实头像").show();
            return;
        }
        String birthday = tvBirthday.getText().toString();
        if (TextUtils.isEmpty(birthday)) {
            Toasty.error(mContext, "请选择出生年月").show();
            return;
        }
        String job_time = tvJobTime.getText().toString();
        if (TextUtils.isEmpty(job_time)) {
            Toasty.error(mContext, "请选择从业时间").show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("idcard", etIdCard.getText().toString().trim());
        params.put("truename", name);
        // Converts the displayed gender back to the server code, for example 男 gives "1" and 女
        // gives "2".
        params.put("gender", (tvSex.getText().toString().equals("男") ? "1" : "2"));
        params.put("worktime", job_time);
        params.put("birth", birthday);
        params.put("trueheadsmall", mTrueheadUrl);
        params.put("idcard_front", midcard_front);
        params.put("idcard_back", midcard_back);
        params.put("graduate", mgraduate);
        params.put("job", mjob);
        params.put("other", motherUrl);
        // Picks the location source. A map pick wins; otherwise the geocoded POI is used with
        // businessCircle. If neither exists, no address, lat, lng or district parameter is sent.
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
        // onStart and onFinish bracket the progress dialog. Only a response passing ok() closes
        // the screen with RESULT_OK, a server error shows its message, and a transport failure
        // shows nothing.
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

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的

                    // 单选
                    if (mSelectImgModel == 0) {
                        // Single mode path choice: crop without compression uses the cut path, and
                        // any compression uses the compressed path. The head picker sets both
                        // flags, so it always takes the compressed path, for example crop=true and
                        // compress=true gives getCompressPath().
                        String single_path = "";
                        if (mIsSingleCut && !mIsSingleCompress) {
                            single_path = selectList.get(0).getCutPath();
                        } else if (mIsSingleCompress || mIsSingleCompress && mIsSingleCut) {
                            single_path = selectList.get(0).getCompressPath();
                        } else {
                            single_path = selectList.get(0).getPath();
                        }
                        uploadSingleFile(single_path);
                    } else {
                        // Multiple mode checks compression before crop, so a file that was both
                        // cropped and compressed uploads its compressed path.
                        List<String> paths = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            if (mIsMultipleCompress) {
                                paths.add(localMedia.getCompressPath());
                            } else if (mIsMultipleCut) {
                                paths.add(localMedia.getCutPath());
                            } else {
                                paths.add(localMedia.getPath());
                            }
                        }
                        upImgFiles(paths);
                    }
                    break;
                // Gallery pick from getImageFromGallery; doChoose(true) always goes through
                // originalImage.
                case 1011:
                    doChoose(true, data);
                    break;
                // Camera capture from getImageFromCamera; doChoose(false) may fall back to the
                // temp file when the intent carries no URI.
                case 10021:
                    doChoose(false, data);
                    break;
                // RotateImageActivity hands back the final image path, which is uploaded into the
                // slot held in selectSingleIV.
                case 1241://剪切图片后的回调
                    // 通过过来的path保存剪切完的图片
                    String path = data.getStringExtra("path");
                    uploadSingleFile(path);
                    break;
                // The returned list goes to upImgFiles, which returns at once if the list is
                // empty.
                case 233://图库的返回
                    if (data != null) {
                        ArrayList<String> selected_photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        upImgFiles(selected_photos);
                    }
                    break;
                case 666://图库的返回
                    if (data != null) {
                        ArrayList<String> selected_photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        StringBuilder selected_paths = new StringBuilder();
                        for (String f : selected_photos) {
                            selected_paths.append(f);
                        }
                    }
                    break;
                // The map screen's result must carry a serializable "mapInfo" extra; its address
                // is shown right away and sent later by register.
                case 3001://选择
                    hasChoiceMap = true;
                    mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    tvAddress.setText(mapInfo.getAddr());
                    break;
                default:
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the one-second location updates so they do not keep running after the screen is
        // gone.
        if (mLocClient != null)
            mLocClient.stop();
        super.onDestroy();
    }

    /**
     * Uploads one file with uid and module. If the file cannot be opened, params.put throws
     * FileNotFoundException, no request is sent and a toast is shown. On success the first element
     * of the "data" array provides the image URL.
     */
    private void uploadSingleFile(final String path) {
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
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            dismissProgressDialog();
                            Toasty.error(mContext, "上传失败").show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            dismissProgressDialog();
                            // The body is parsed directly, so "data" must be a JSON array string
                            // whose elements are objects holding urlsmall and urllarge. A missing
                            // or empty array is reported as an upload failure.
                            JSONObject jsonObject = JSON.parseObject(responseString);
                            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                            if (jsonArray == null || jsonArray.isEmpty()) {
                                Toasty.error(mContext, "上传失败").show();
                                return;
                            }
                            String urlsmall = JSON.parseObject(jsonArray.getString(0)).getString("urlsmall");
                            String urllarge = JSON.parseObject(jsonArray.getString(0)).getString("urllarge");
                            //通过id判断出是上传的哪一张图片

                            Glide.with(mContext).
                                    load(urllarge).
                                    into(selectSingleIV);

                            // The id is read when the response arrives, so the URL goes to
                            // whichever slot was tapped last. For example, tapping the back of the
                            // ID card stores the URL in midcard_back.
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
            Toasty.error(mContext, "未找到文件").show();
            e.printStackTrace();
        }
    }

    //弹出选择时间框
    private void selectTime(final TextView tv, String type) {
        if (TextUtils.isEmpty(type)) {
            type = "all";
        }
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
                .setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Formats with the field, not a local copy, so the pattern set further
                        // down for this call is the one in effect when the user confirms.
                        String time = selectTimesf.format(new Date(millseconds));
                        tv.setText(time);
                    }
                });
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
        TimePickerDialog mDialogAll = builder.build();
        // The fragment tag "all" is used for every picker, whatever the type.
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    private void selectImgDialog() {

        final String[] alert_items = mContext.getResources().getStringArray(R.array.camer_item);

        MMAlert.OnAlertSelectId onAlertSelectId = new MMAlert.OnAlertSelectId() {
            @Override
            public void onClick(int whichButton) {
                switch (whichButton) {
                    case 0:
                        getImageFromGallery();
                        break;
                    case 1:
                        getImageFromCamera();
                        break;
                }
            }
        };

        MMAlert.showAlert(mContext, mContext.getResources().getString(R.string.select_image), alert_items, null, onAlertSelectId);
    }

    private void getImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        mContext.startActivityForResult(intent, 1011);
    }

    private void getImageFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera only starts if the output folder exists or can be created; otherwise the tap
        // has no effect.
        if (FeatureFunction.newFolder(Environment.getExternalStorageDirectory() + "/车在网/")) {

            // Every capture writes to the same temp file, so each new photo overwrites the last
            // one.
            File temp = new File(Environment.getExternalStorageDirectory() + "/车在网/", mTempImgFile);

            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = mContext.getApplicationInfo().packageName + ".provider";
                uri = FileProvider.getUriForFile(mContext.getApplicationContext(), authority, temp);
            } else {

                uri = Uri.fromFile(temp);
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            mContext.startActivityForResult(intent, 10021);
        }

    }

    /**
     * Uploads several files in one request and returns at once for an empty list. Each file gets a
     * distinct key built from the current time and its index, and the response is only checked for
     * a non-empty "data" array.
     */
    private void upImgFiles(List<String> paths) {
        if (paths.size() <= 0) {
            return;
        }
        for (String s : paths) {
            Log.d("MerchantRegisterNew", s);
        }

        RequestParams params = new RequestParams();
        try {
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            int size = paths.size();
            for (int i = 0; i < size; i++) {
                // Key example: at a millisecond value of 1000 the first three files get file10000,
                // file10001 and file10002, because the long and the index are joined as text.
                params.put("file" + System.currentTimeMillis() + i, new File(paths.get(i)));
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
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            dismissProgressDialog();
                            Toasty.error(mContext, "上传失败").show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            dismissProgressDialog();
                            JSONObject jsonObject = JSON.parseObject(responseString);
                            LogUtil.dTag("B5WebViewActivity", "上传图片墙 onSuccess : data = " + jsonObject.getString("data"));

                            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                            if (jsonArray == null || jsonArray.isEmpty()) {
                                Toasty.error(mContext, "上传失败").show();
                                return;
                            }
                            String urlsmall = JSON.parseObject(jsonArray.getString(0)).getString("urlsmall");
                            String urllarge = JSON.parseObject(jsonArray.getString(0)).getString("urllarge");


                        }
                    });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件").show();
            e.printStackTrace();
        }
    }

    /**
     * A gallery result always carries a URI. A camera result may carry one too; if not, the photo
     * is read from the temp file that the camera was told to write.
     */
    private void doChoose(boolean fromGallery, Intent data) {
        if (fromGallery) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                String name = Environment.getExternalStorageDirectory() + "/车在网/" + mTempImgFile;
                // The extension starts at the first dot of the full path. With mTempImgFile
                // "temp.jpg" and no earlier dot in the directory part, this gives ".jpg".
                String ext = name.substring(name.indexOf("."), name.length());

                if (FeatureFunction.isPic(ext)) {

                    // Type 0 is passed only on this camera path; the result returns under 1241 for
                    // upload.
                    Intent intent = new Intent(CarGuideRegister.this, RotateImageActivity.class);
                    intent.putExtra("path", name);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 1241);
                }
            }
        }
    }

    /**
     * Turns the picked URI into a file path and, if it looks like an image, opens
     * RotateImageActivity, whose result returns under 1241. A URI with an authority is looked up
     * through the content resolver; one without an authority uses its raw path.
     */
    private void originalImage(Intent data) {
        Uri uri = data.getData();

        final String scheme = uri.getAuthority();
        if (!TextUtils.isEmpty(scheme)) {
            ContentResolver cr = getContentResolver();
            Cursor cursor = cr.query(uri, null, null, null, null);
            if (cursor == null) {
                return;
            }
            // The "_data" column holds the file path. If it is absent or the cursor has no rows,
            // name stays null and a not-found toast is shown.
            int index = cursor.getColumnIndex("_data");
            String name = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + name);
            if (name == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // The extension is taken from the last dot, for example "/a/b/photo.png" gives ".png".
            // A name without a dot gives "", and FeatureFunction.isPic decides whether that
            // counts.
            String ext = name.lastIndexOf(".") < 0 ? "" : name.substring(name.lastIndexOf("."), name.length());
            if (FeatureFunction.isPic(ext)) {
                Intent it = new Intent(CarGuideRegister.this, RotateImageActivity.class);
                it.putExtra("path", name);
                startActivityForResult(it, 1241);
            }

        } else {
            Log.d("may", "path=" + uri.getPath());
            String name = uri.getPath();
            if (name == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            String ext = name.lastIndexOf(".") < 0 ? "" : name.substring(name.lastIndexOf("."), name.length());
            if (FeatureFunction.isPic(ext)) {

                Intent it = new Intent(CarGuideRegister.this, RotateImageActivity.class);
                it.putExtra("path", name);
                startActivityForResult(it, 1241);
            }
        }
    }

    //    定位相关
    private boolean isFirstinitLocation = true;

    private void startLocation() {
        // Re-arms the gate on every call, but the client and geocoder are built only once because
        // of the null check, so a repeat call restarts geocoding with the existing client.
        isFirstinitLocation = true;
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    List<PoiInfo> poiLists = result.getPoiList();

                    // Only the first comma-separated business circle is kept, for example "A,B"
                    // becomes "A". An empty value leaves the previous businessCircle unchanged.
                    if (!TextUtils.isEmpty(result.getBusinessCircle())) {
                        String businessCirclestr = result.getBusinessCircle();
                        if (businessCirclestr.contains(",")) {
                            businessCircle = businessCirclestr.split(",")[0];
                        } else {
                            businessCircle = businessCirclestr;
                        }
                    }
                    if (poiLists != null && poiLists.size() > 0) {
                        // The flag is cleared only when a reverse geocode returns at least one
                        // POI. Until then every location fix starts another reverse geocode, and
                        // with a one-second scan span that can be many requests.
                        isFirstinitLocation = false;
                        poiInfo = poiLists.get(0);
                        // The first POI's address fills the address row until the user picks a map
                        // location, which later overwrites this text.
                        tvAddress.setText(poiInfo.address);
                    }
                }

            });
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Once the gate is closed, later fixes are ignored, although the client keeps
                    // delivering them until onDestroy stops it.
                    if (isFirstinitLocation) {
                        mbdLocation = location;

                        // 反Geo搜索
                        ReverseGeoCodeOption op = new ReverseGeoCodeOption();
                        // The fix is in bd09ll coordinates, as set in the options below, and is
                        // passed straight to the geocoder without conversion.
                        LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
                        op.location(center);
                        geoCoder.reverseGeoCode(op);
                    }
                }

            });
            LocationClientOption option = new LocationClientOption();
            // Requests bd09ll coordinates, address, location description, POI list, high accuracy
            // with GPS, and a fix every 1000 ms.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            // Starting the client begins the fix stream handled by the listener above; onDestroy
            // stops it.
            mLocClient.start();
        }

    }
}
