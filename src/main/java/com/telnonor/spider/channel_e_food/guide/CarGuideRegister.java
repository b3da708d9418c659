/*
 * Runs a registration and verification form for a 车导 profile: on creation it starts device
 * location and loads any earlier submission from the server into the text fields and image views.
 * Tapping an image row picks or shoots a photo, may pass it through RotateImageActivity, uploads
 * it, and stores the returned large URL in the field that matches the image view held in
 * selectSingleIV. The first location fix is reverse-geocoded into a default address, which a later
 * pick on the map screen overrides. Submit checks the required fields, posts all values and stored
 * URLs, and finishes with RESULT_OK on success. selectSingleIV must be set before any image flow
 * starts, because the upload callback decides which URL field to fill from that view's id.
 */
package com.telnonor.spider.channel_e_food.guide;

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

//车导注册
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
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.ift_02)
    IconFontTextView ift02;
    @BindView(R.id.tv_job_time)
    TextView tvJobTime;
    @BindView(R.id.rl_job_time)
    RelativeLayout rlJobTime;
    @BindView(R.id.ift_03)
    IconFontTextView ift03;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.ift_04)
    IconFontTextView ift04;
    @BindView(R.id.iv_id_card_z)
    ImageView ivIdCardZ;
    @BindView(R.id.iv_id_card_f)
    ImageView ivIdCardF;
    @BindView(R.id.tv_05)
    TextView tv05;
    @BindView(R.id.ift_05)
    IconFontTextView ift05;
    @BindView(R.id.iv_bi_ye)
    ImageView ivBiYe;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.ift_06)
    IconFontTextView ift06;
    @BindView(R.id.iv_cong_ye)
    ImageView ivCongYe;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.ift_07)
    IconFontTextView ift07;
    @BindView(R.id.iv_other_zheng_shu)
    ImageView ivOtherZhengShu;
    @BindView(R.id.tv_07)
    TextView tv07;
    @BindView(R.id.tv_06)
    TextView tv06;
    @BindView(R.id.rl_id_card_z)
    RelativeLayout rlIdCardZ;
    @BindView(R.id.rl_id_card_f)
    RelativeLayout rlIdCardF;
    @BindView(R.id.rl_bi_ye)
    RelativeLayout rlBiYe;
    @BindView(R.id.rl_cong_ye)
    RelativeLayout rlCongYe;
    @BindView(R.id.rl_other_zheng_shu)
    RelativeLayout rlOtherZhengShu;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_08)
    TextView tv08;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;

    /**
     * Module code sent with every upload request, both single and batch.
     */
    private String mmodule = "E1A";

    /**
     * Shared by every date picker: selectTime assigns it just before showing a dialog and the
     * dialog callback reads it, so the most recently opened picker decides the text format.
     */
    SimpleDateFormat selectTimesf;

    private String mTempImgFile = "temp.jpg";//本地拍照文件名称
    private int mSelectImgModel = 0;//相片选择类型：0 单张，其他 多张
    private int mAuditState = 0;//审核状态，为 2 时显示审核意见
    /**
     * Holds the first comma-separated entry of the reverse-geocoded business circle; it is sent as
     * district only when the address comes from the located POI, not from a map pick.
     */
    private String businessCircle = "";

    /**
     * Set from the map screen's result under request 3001; while hasChoiceMap is true it takes
     * precedence over poiInfo at submit.
     */
    private MapInfo mapInfo;
    private boolean hasChoiceMap = false;
    /**
     * These URL fields are first filled by getGuideInfo and then overwritten by successful
     * uploads; register sends each one as it stands, and only mTrueheadUrl must be non-empty.
     */
    private String mTrueheadUrl = "";
    private String midcard_front = "";
    private String midcard_back = "";
    private String mgraduate = "";
    private String mjob = "";
    private String motherUrl = "";

    private String mEndLat;
    private String mEndLng;

    //-----------百度地图相关-----------
    private LocationClient mLocClient;
    /**
     * While true, each location fix starts another reverse geocode; it turns false only once a
     * reverse geocode returns at least one POI.
     */
    private boolean isFirstinitLocation = true;
    /**
     * First POI of the reverse-geocode result; it supplies the address, lat and lng at submit when
     * no map location was chosen.
     */
    private PoiInfo poiInfo;
    /**
     * Last fix received while the first-location flag was still true.
     */
    private BDLocation mbdLocation;
    private GeoCoder geoCoder;
    //end----------百度地图相关-----------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_register);
        ButterKnife.bind(this);

        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("车导认证");

        // Location starts before the server load; the located address is written to tvAddress,
        // which getGuideInfo never sets, so the two requests do not overwrite each other.
        startLocation();
        // The server call runs asynchronously, so the form can be edited before the saved values
        // arrive and be overwritten when they do.
        getGuideInfo();
    }

    //获取注册信息
    private void getGuideInfo() {

        RequestParams params = new RequestParams();

        // The lookup is keyed by the current user's id sent as server_id.
        params.put("server_id", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post(
                "/e1/E1A/getGiudeInfo",
                params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Response response = new Response(responseString);
                        // Fields are filled only when the response carries data; otherwise the
                        // form stays as it was.
                        if (response.okData()) {
                            JSONObject object = response.getObject();
                            // fastjson's getIntValue yields 0 when state is absent, so only an
                            // explicit 2 shows the audit text.
                            mAuditState = object.getIntValue("state");
                            if (mAuditState == 2) {
                                tvAuditInfo.setVisibility(View.VISIBLE);
                                tvAuditInfo.setText(object.getString("audit_info"));
                            }

                            etName.setText(object.getString("truename"));
                            mTrueheadUrl = object.getString("trueheadsmall");
                            // A gender of "1" shows 男 and any other value shows 女; register
                            // applies the reverse mapping, 男 to "1" and everything else to "2".
                            tvSex.setText(object.getString("gender").equals("1") ? "男" : "女");
                            etPhoneNumber.setText(object.getString("phone"));
                            tvBirthday.setText(object.getString("birth"));
                            tvJobTime.setText(object.getString("worktime"));
                            etIdCard.setText(object.getString("idcard"));
                            // The saved image URLs are kept in fields as well as displayed, so a
                            // resubmission without new uploads sends the same URLs back.
                            midcard_front = object.getString("idcard_front");
                            midcard_back = object.getString("idcard_back");
                            mgraduate = object.getString("graduate");
                            mjob = object.getString("job");
                            motherUrl = object.getString("other");

                            // Glide loads each saved URL into its matching view; the views and
                            // fields stay paired the same way as in uploadSingleFile's switch.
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

    @OnClick({R.id.iv_titile_back, R.id.rl_head, R.id.ll_sex, R.id.rl_birthday, R.id.rl_job_time, R.id.rl_id_card_z, R.id.rl_id_card_f, R.id.rl_bi_ye, R.id.rl_cong_ye, R.id.rl_other_zheng_shu, R.id.tv_submit, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back://返回
                finish();
                break;
            case R.id.rl_head://头像
                // The head row uses the gallery library with a 1:1 crop and compression instead of
                // selectImgDialog; selectSingleIV and the flags set here are what onActivityResult
                // and uploadSingleFile read when the result returns.
                selectSingleIV = civHead;
                // Mode 0 makes the picker single-select and makes onActivityResult take only the
                // first result item.
                mSelectImgModel = 0;
                mIsSingleCut = true;
                mIsSingleCompress = true;
                // The result comes back under PictureConfig.CHOOSE_REQUEST; with both flags true,
                // onActivityResult uploads the compressed path.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(Constant.MAX_SELECT_NUM)
                        .selectionMode(mSelectImgModel == 0 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                        .enableCrop(mIsSingleCut)// 是否裁剪
                        .compress(mIsSingleCompress)// 是否压缩
                        .synOrAsy(true) //同步压缩
                        .withAspectRatio(1, 1)// 裁剪比例 1:1
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_sex://性别
                // Toggles between the two values; any other text, including empty, becomes 男.
                tvSex.setText(tvSex.getText().toString().equals("男") ? "女" : "男");
                break;
            case R.id.rl_birthday://出生年月
                // Both date rows use "ymd", so the text is written as yyyy-MM-dd.
                selectTime(tvBirthday, "ymd");
                break;
            case R.id.rl_job_time://从业时间
                selectTime(tvJobTime, "ymd");
                break;
            case R.id.rl_id_card_z://身份证正面
                // The target view is recorded before the dialog opens because the upload callback
                // fills the URL field that belongs to this view's id.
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
            case R.id.rl_address://所在地
                // The map screen's result arrives under 3001, where mapInfo is read from the
                // extras and hasChoiceMap is set.
                startActivityForResult(new Intent(mContext, LocationActivity.class), 3001);
                break;
            case R.id.tv_submit://注册
                register();
                break;
        }
    }

    //提交注册
    private void register() {

        // The checks run in order and stop at the first failure, so only one toast appears at a
        // time; the ID-card number and every image other than the head photo are optional.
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

        // The head URL comes either from the server load or from an upload of the head row, so an
        // empty value means neither has happened.
        if (TextUtils.isEmpty(mTrueheadUrl)) {
            Toasty.error(mContext, "请上传真实头像", Toast.LENGTH_SHORT).show();
            return;
        }

        String birthStr = tvBirthday.getText().toString();
        if (TextUtils.isEmpty(birthStr)) {
            Toasty.error(mContext, "请选择出生年月", Toast.LENGTH_SHORT).show();
            return;
        }

        String jobTime = tvJobTime.getText().toString();
        if (TextUtils.isEmpty(jobTime)) {
            Toasty.error(mContext, "请选择从业时间", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));//用户uid
        params.put("idcard", etIdCard.getText().toString().trim());//身份证号
        params.put("truename", name);//用户认证真名
        // The reverse of the mapping used when loading: 男 sends "1" and any other text sends "2".
        params.put("gender", tvSex.getText().toString().equals("男") ? "1" : "2");//性别(1男2女)
        params.put("worktime", jobTime);//从业时间
        params.put("birth", birthStr);//出生日期
        params.put("trueheadsmall", mTrueheadUrl);//用户认证真实头像url
        params.put("idcard_front", midcard_front);//身份证正面url
        params.put("idcard_back", midcard_back);//身份证反面url
        params.put("graduate", mgraduate);//毕业证url
        params.put("job", mjob);//从业证书url
        params.put("other", motherUrl);//其他证书url
        // The map pick wins over the located POI; when neither exists, no address, lat, lng or
        // district keys are sent at all.
        if (hasChoiceMap && mapInfo != null) {
            params.put("address", mapInfo.getAddr());//地址
            params.put("lat", mapInfo.getLat());//纬度
            params.put("lng", mapInfo.getLng());//经度
            params.put("district", mapInfo.getBusinessCircle());//商圈/区
        } else if (poiInfo != null) {
            params.put("address", poiInfo.address);//地址
            // The POI branch sends numeric coordinates from the located POI, while the map branch
            // sends whatever MapInfo's getters return.
            params.put("lat", poiInfo.location.latitude);//纬度
            params.put("lng", poiInfo.location.longitude);//经度
            params.put("district", businessCircle);//商圈/区
        }

        LogUtil.dTag("CarGuideRegister", "开始注册==" + params.toString());

        SpiderAsyncHttpClient.post(
                "/e1/E1A/identify",
                params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // The progress dialog opens in onStart and closes in onFinish, which the
                        // loopj client calls after either success or failure.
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
                        // On success the caller gets RESULT_OK and the screen closes; otherwise
                        // the server's message is shown and the form stays open.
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
        // Cancelled or failed results are ignored for every request code, so a dismissed picker
        // leaves the form and the fields as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片选择 同一个界面里有多种图片选择
                    // Images from the head row arrive here; rows that use selectImgDialog come
                    // back under 1011 or 10021 instead.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (mSelectImgModel == 0) {
                        String path;
                        // The head row sets both flags true, so the first test fails on
                        // !mIsSingleCompress, the second fails too, and the compressed path is
                        // uploaded.
                        if (mIsSingleCut && !mIsSingleCompress) {
                            path = result.get(0).getCutPath();
                        } else if (!mIsSingleCompress && !(mIsSingleCut && mIsSingleCompress)) {
                            path = result.get(0).getPath();
                        } else {
                            path = result.get(0).getCompressPath();
                        }
                        uploadSingleFile(path);
                    } else {
                        // In multi-select each item's path is taken in priority order: compressed,
                        // then cropped, then original.
                        List<String> list = new ArrayList<>();
                        for (LocalMedia media : result) {
                            if (mIsMultipleCompress) {
                                list.add(media.getCompressPath());
                            } else if (mIsMultipleCut) {
                                list.add(media.getCutPath());
                            } else {
                                list.add(media.getPath());
                            }
                        }
                        upImgFiles(list);
                    }
                    break;
                // The camera result goes through doChoose, which falls back to the fixed temp file
                // when no data URI is returned.
                case 10021://拍照返回，未旋转
                    doChoose(false, data);
                    break;
                case 1011://从相册返回，未旋转
                    doChoose(true, data);
                    break;
                // RotateImageActivity hands back the final file under the "path" extra, and that
                // file is uploaded for the view in selectSingleIV.
                case 1241://旋转回调
                    String path = data.getStringExtra("path");
                    uploadSingleFile(path);
                    break;
                case 666:
                    if (data != null) {
                        ArrayList<String> result1 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        result1.toString();
                    }
                    break;
                case 233:
                    if (data != null) {
                        // The paths returned under "SELECTED_PHOTOS" are sent together in one
                        // batch upload.
                        ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        upImgFiles(selectedPhotos);
                    }
                    break;
                case 3001://地图选择
                    // Setting the flag makes register prefer mapInfo over the located POI; data is
                    // expected to be non-null here.
                    hasChoiceMap = true;
                    mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    // The map address replaces any reverse-geocoded text; a later location fix
                    // only writes tvAddress while isFirstinitLocation is still true.
                    tvAddress.setText(mapInfo.getAddr());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * These flags choose which path variant onActivityResult reads from picker results; the head
     * row sets the single pair just before it opens the picker.
     */
    private boolean mIsMultipleCut;
    private boolean mIsMultipleCompress;
    /**
     * This view is the target of the current image flow: uploadSingleFile loads the new image into
     * it and switches on its id to choose which URL field to update.
     */
    private ImageView selectSingleIV;
    private boolean mIsSingleCut;
    private boolean mIsSingleCompress;

    //日期选择器
    private void selectTime(final TextView tvTime, String type) {
        // An empty type falls through to the full date-and-time format.
        if (TextUtils.isEmpty(type)) {
            type = "all";
        }
        // The allowed range is mFiftyYears on either side of the current time, and the title is
        // left empty.
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis() - mFiftyYears)
                .setMaxMillseconds(System.currentTimeMillis() + mFiftyYears)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // selectTimesf is read when the user confirms, not when the dialog is
                        // built; it is assigned below before show, so the format matches this
                        // picker.
                        String time = selectTimesf.format(new Date(millseconds));
                        tvTime.setText(time);
                    }
                });
        // Type codes map to formats: "hm" gives HH:mm, "ymd" gives yyyy-MM-dd, "y" gives yyyy,
        // "ym" gives yyyy-MM, and anything else gives yyyy-MM-dd HH:mm.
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
        // The fragment is shown with the tag "all" whatever type was chosen.
        builder.build()
                .show(getSupportFragmentManager(), "all");
    }

    private void selectImgDialog() {
        // Index 0 opens the gallery and 1 opens the camera, which ties this switch to the order of
        // the camer_item array; any other index does nothing.
        MMAlert.showAlert(mContext, mContext.getResources().getString(R.string.select_image),
                mContext.getResources().getStringArray(R.array.camer_item), null,
                new MMAlert.OnAlertSelectId() {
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
     * 从相册选择图片
     */
    private void getImageFromGallery() {
        // The gallery result arrives under 1011 and goes through doChoose(true).
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        /* 取得相片后返回本画面 */
        mContext.startActivityForResult(intent, 1011);
    }

    /**
     * 调用相机拍照
     */
    private void getImageFromCamera() {
        // When the folder cannot be created, no camera is started and no message is shown.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //创建存储目录
        if (FeatureFunction.newFolder(android.os.Environment.getExternalStorageDirectory() + "/车在网/")) {
            /** Create a File for saving an image */
            File mediaFile = new File(android.os.Environment.getExternalStorageDirectory() + "/车在网/", mTempImgFile);
            int currentapiVersion = Build.VERSION.SDK_INT;
            Uri uri;
            if (currentapiVersion >= Build.VERSION_CODES.N) {
                //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
                uri = FileProvider.getUriForFile(mContext.getApplicationContext(),
                        mContext.getApplicationInfo().packageName + ".provider",
                        mediaFile);
            } else {
                uri = Uri.fromFile(mediaFile);
            }
            // With EXTRA_OUTPUT set, the camera writes the photo into mediaFile, which is why
            // doChoose can read the same file back when the result has no data URI.
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);
            // The result arrives under 10021 and goes through doChoose(false).
            mContext.startActivityForResult(intent, 10021);
        }
    }

    /**
     * 批量上传图片
     */
    private void upImgFiles(List<String> picPaths) {
        // An empty list returns before any request is built or any dialog is shown.
        if (picPaths.size() <= 0) {
            return;
        }
        for (String str : picPaths) {
            Log.d("MerchantRegisterNew", str);
        }
        RequestParams requestparams = new RequestParams();
        try {
            // The batch upload identifies the user as seller_id, while uploadSingleFile uses uid
            // for the same value.
            requestparams.put("seller_id", ResearchCommon.getUserId(mContext));
            requestparams.put("module", mmodule);
            final int len = picPaths.size();
            for (int i = 0; i < len; i++) {
                // Each part key joins the current millis and the loop index, so keys stay distinct
                // within one request even when the clock has not advanced between iterations.
                requestparams.put("file" + System.currentTimeMillis() + i, new File(picPaths.get(i)));
            }
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile",
                    requestparams, new TextHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            showProgressDialog("上传文件中...");
                        }

                        @Override
                        public void onFinish() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString,
                                              Throwable throwable) {
                            // The dialog is also dismissed here and in onSuccess, as well as in
                            // onFinish, so it is closed before the toast shows.
                            dismissProgressDialog();
                            Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // The returned URLs are parsed from the first element of the "data"
                            // array; a response without that array is reported as a failed upload.
                            dismissProgressDialog();
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(responseString);
                            LogUtil.dTag("B5WebViewActivity", "上传图片墙 onSuccess : data = " + jsonObject.getString("data"));
                            com.alibaba.fastjson.JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                            if (jsonArray == null || jsonArray.isEmpty()) {
                                Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Only the first element of the data array is read, even when several
                            // files were sent.
                            String file_url_small = JSON.parseObject(jsonArray.getString(0)).getString("urlsmall");
                            String file_url_large = JSON.parseObject(jsonArray.getString(0)).getString("urllarge");

                        }
                    });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 上传单个文件
     */
    private void uploadSingleFile(String picPath) {
        // new File does not check the path; a missing file surfaces as FileNotFoundException when
        // it is added to the params and is reported by the catch below.
        RequestParams requestparams = new RequestParams();
        try {
            requestparams.put("uid", ResearchCommon.getUserId(mContext));
            requestparams.put("module", mmodule);
            requestparams.put("file", new File(picPath));
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile",
                    requestparams, new TextHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            showProgressDialog("上传文件中...");
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString,
                                              Throwable throwable) {
                            dismissProgressDialog();
                            Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            dismissProgressDialog();
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(responseString);
                            com.alibaba.fastjson.JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                            // A missing or unparseable data array is reported as a failed upload,
                            // and no field or view is changed.
                            if (jsonArray == null) {
                                Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // The large URL is used both for display and for storage; the small
                            // URL is parsed as well.
                            String file_url_small = JSON.parseObject(jsonArray.getString(0)).getString("urlsmall");
                            String file_url_large = JSON.parseObject(jsonArray.getString(0)).getString("urllarge");

                            Glide.with(mContext).load(file_url_large).into(selectSingleIV);
                            // The view's id chooses which URL field to update; an id not listed
                            // leaves every field unchanged, though the image is still shown.
                            switch (selectSingleIV.getId()) {
                                case R.id.civ_head://车导真实头像
                                    mTrueheadUrl = file_url_large;
                                    break;
                                case R.id.iv_id_card_z://车导身份证正面照
                                    midcard_front = file_url_large;
                                    break;
                                case R.id.iv_id_card_f://车导身份证反面照
                                    midcard_back = file_url_large;
                                    break;
                                case R.id.iv_bi_ye://车导毕业证书
                                    mgraduate = file_url_large;
                                    break;
                                case R.id.iv_cong_ye://车导的从业证书
                                    mjob = file_url_large;
                                    break;
                                case R.id.iv_other_zheng_shu://车导的其他证书
                                    motherUrl = file_url_large;
                                    break;
                            }
                        }
                    });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void doChoose(boolean fromGallery, Intent data) {
        // Gallery results always carry a data URI, so they go straight to originalImage.
        if (fromGallery) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                // A result without a data URI from the camera means the photo was written to the EXTRA_OUTPUT
                // file, so it is read back from the same folder and file name used when launching
                // the camera.
                String path = android.os.Environment.getExternalStorageDirectory() + "/车在网/" + mTempImgFile;
                // The extension passed to isPic is everything from the first dot in the path
                // onward; the rotate screen opens only when isPic accepts it.
                if (FeatureFunction.isPic(path.substring(path.indexOf("."), path.length()))) {
                    Intent intent = new Intent(CarGuideRegister.this, RotateImageActivity.class);
                    intent.putExtra("path", path);
                    // Only the camera path passes type 0 to the rotate screen; the gallery path
                    // sends no type.
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 1241);
                }
            }
        }
    }

    private void originalImage(Intent data) {
        // data is expected to be non-null and to carry a URI here.
        Uri uri = data.getData();
        // A URI with an authority is treated as content and resolved through the MediaStore DATA
        // column; one without an authority is read as a plain file path.
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            //查询Cursor为空
            if (null == cursor) {
                return;
            }
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            // A null path comes from an empty cursor or a missing DATA column, and both lead to
            // the no_found toast below.
            String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);
            //未在Gallery中找到为null
            if (null == path) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // The extension is taken from the last dot, so "/x/a.png" gives ".png"; a path with no
            // dot passes "" to isPic.
            if (FeatureFunction.isPic(path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length()))) {
                Intent intent = new Intent(CarGuideRegister.this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 1241);
            }
        } else {
            // With no authority the URI's own path is used directly, with the same extension check
            // as the content branch.
            Log.d("may", "path=" + uri.getPath());
            String path = uri.getPath();
            if (null == path) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            if (FeatureFunction.isPic(path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length()))) {
                Intent intent = new Intent(CarGuideRegister.this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 1241);
            }
        }
    }

    //-----------百度地图相关-----------

    private void startLocation() {
        // Resetting the flag lets the next fix update the address even when the client already
        // exists.
        isFirstinitLocation = true;
        // The geocoder and the location client are created together only once; later calls only
        // reset the flag.
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                    //空实现
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // The POI list can be null, which is checked before any POI is read.
                    List<PoiInfo> pois = result.getPoiList();// 得到反解的poi列表
                    if (!TextUtils.isEmpty(result.getBusinessCircle())) {
                        String string = result.getBusinessCircle();
                        // A comma-separated business circle keeps only its first entry, so "A,B"
                        // becomes "A"; a value without commas is kept whole.
                        if (string.contains(",")) {
                            businessCircle = string.split(",")[0];
                        } else {
                            businessCircle = string;
                        }
                    }
                    // The flag clears only when POIs come back, so fixes keep triggering reverse
                    // geocoding until one attempt returns a POI.
                    if (pois != null && pois.size() > 0) {
                        isFirstinitLocation = false;
                        poiInfo = pois.get(0);
                        tvAddress.setText(poiInfo.address);
                    }
                }
            });

            mLocClient = new LocationClient(this);

            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Each fix that arrives while no POI has been found yet is stored and sent for
                    // reverse geocoding.
                    if (isFirstinitLocation) {
                        mbdLocation = location;
                        // 反Geo搜索
                        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                                .location(new LatLng(location.getLatitude(), location.getLongitude())));
                    }
                }
            });

            LocationClientOption option = new LocationClientOption();
            // Coordinates come back in bd09ll, so the lat and lng sent from poiInfo are in that
            // system.
            option.setCoorType("bd09ll");// 设置返回的定位结果坐标系
            option.setIsNeedAddress(true);// 设置需要地址信息
            option.setIsNeedLocationDescribe(true);// 设置需要地址描述
            option.setIsNeedLocationPoiList(true);// 设置需要POI结果
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式为高精度
            option.setOpenGps(true);
            // Fixes are requested every second, which together with the first-location flag makes
            // the initial address appear as soon as a fix resolves.
            option.setScanSpan(1000);
            // The options must be set before start so that the first fix already carries the
            // address and POI data requested above.
            mLocClient.setLocOption(option);
            mLocClient.start();

        }
    }

    //end-----------百度地图相关-----------

    @Override
    protected void onDestroy() {
        // Stopping the client ends the one-second fix requests that would otherwise keep reaching
        // this screen's listener after it is gone.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onDestroy();
    }

}
