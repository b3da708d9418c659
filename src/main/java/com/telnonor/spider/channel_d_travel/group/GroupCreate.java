/*
 * Activity with a form that creates a group. onCreate starts location, and reverse geocoding then
 * fills in a default address, POI and business circle. The logo is picked and square-cropped in
 * PictureSelector. The licence photo comes from the gallery or the camera, passes through
 * RotateImageActivity and returns as request 1241. Both images are then uploaded by
 * uploadSingleFile, which writes the returned URL to the field matching selectSingleIV, so that
 * view must be set before any picker opens. Submit checks name and company and posts the form
 * together with either the picked map location or the located POI.
 */
package com.telnonor.spider.channel_d_travel.group;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/****
 *  创建 B5 群
 */
public class GroupCreate extends BaseActivity {

    /**
     * ButterKnife fills these view fields in onCreate through bind; they are null before that
     * call.
     */
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;
    @BindView(R.id.ift_02)
    IconFontTextView ift02;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_group_intro)
    EditText etGroupIntro;
    @BindView(R.id.et_phone_name)
    EditText etPhoneName;
    @BindView(R.id.et_phone_umber)
    EditText etPhoneUmber;
    @BindView(R.id.rl_cong_ye)
    RelativeLayout rlCongYe;
    @BindView(R.id.et_ying_ye_number)
    EditText etYingYeNumber;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.ift_04)
    IconFontTextView ift04;
    @BindView(R.id.ift_05)
    IconFontTextView ift05;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_cong_ye)
    ImageView ivCongYe;
    @BindView(R.id.tv_06)
    TextView tv06;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;
    /**
     * Sent as the module value with every file upload from this screen.
     */
    private String mmodule = "D1";
    /**
     * Both URLs stay empty until uploadSingleFile succeeds for that image, and register sends
     * whatever value they hold, empty included.
     */
    private String mTrueheadUrl="";//logo 的 url
    private String midcard_front="";//营业执照的 url
    private String mTempImgFile = "temp.jpg";//默认拍照的图片存储的名字
    /**
     * 0 means single selection. rl_logo sets it to 0, and both the picker's selection mode and the
     * result handling in onActivityResult branch on it.
     */
    private int mSelectImgModel = 0;//图片选择模型
    private int mAuditState=0;//审核状态
    /**
     * Read back when the picker result arrives to choose which file path to upload. The logo click
     * sets both single flags true. The multiple flags are never set in this screen, so the
     * multiple branch uses plain paths.
     */
    private boolean mIsSingleCut;
    private boolean mIsSingleCompress;
    private boolean mIsMultipleCut;
    private boolean mIsMultipleCompress;
    /**
     * Target of the current image pick. The uploaded image is shown here, and its view id decides
     * whether the URL goes to the logo or the licence field.
     */
    private ImageView selectSingleIV;
    /**
     * First comma-separated part of the reverse-geocoded business circle; sent as district
     * together with poiInfo.
     */
    private String businessCircle="";//商圈
    /**
     * First POI from the latest successful reverse geocode; null until one returns a non-empty
     * list.
     */
    private PoiInfo poiInfo;//选择位置
    private String mEndLng;
    private String mEndLat;
    private MapInfo mapInfo;
    /**
     * Set once the user opens the map picker; register uses mapInfo, ahead of any POI from
     * location, when this is true.
     */
    private boolean hasChoiceMap = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // startLocation runs after bind because the geocoder callback writes to tvAddress.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_group_create);
        ButterKnife.bind(this);
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("创建群");
        startLocation();
    }

    @OnClick({R.id.iv_titile_back, R.id.rl_logo, R.id.rl_cong_ye, R.id.rl_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.rl_logo://点击logo
                selectSingleIV=ivLogo;
                mSelectImgModel = 0;
                mIsSingleCut = true;
                mIsSingleCompress = true;
                // Single, compressed, square-cropped image; the result comes back with
                // CHOOSE_REQUEST.
                PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(Constant.MAX_SELECT_NUM)
                        .selectionMode(mSelectImgModel == 0 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                        .enableCrop(mIsSingleCut)
                        .compress(mIsSingleCompress)
                        .synOrAsy(true)
                        .withAspectRatio(1,1)//设置裁剪正方形
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_cong_ye://点击营业执照
                selectSingleIV=ivCongYe;
                // The licence uses the gallery-or-camera alert rather than PictureSelector. Both
                // routes end in RotateImageActivity and then a single upload.
                selectImgDialog();
                break;
            case R.id.rl_address:
                // The flag is set before the map screen returns. If the user backs out, mapInfo
                // stays null and register still falls back to the located POI.
                hasChoiceMap = true;
                Intent intent1 = new Intent(mContext, LocationActivity.class);
                startActivityForResult(intent1, 3001);
                break;
            case R.id.tv_submit:

                register();
                break;
        }
    }

    private void register() {
        // Only name and company are required. Every other field is sent as typed, and may be
        // empty.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            Toasty.error(mContext,"为群取个给力的名字吧",Toast.LENGTH_SHORT).show();
            return;
        }
        String company = etCompany.getText().toString().trim();
        if (TextUtils.isEmpty(company)){
            Toasty.error(mContext,"请填写企业名称",Toast.LENGTH_SHORT).show();
            return;
        }

        final RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));//用户ID
        params.put("group_name", name);//群名称
        params.put("company",company);//公司
        params.put("licence_number",etYingYeNumber.getText().toString());//营业执照年审番号
        params.put("licence_picture", midcard_front);//营业执照照片
        params.put("logo", mTrueheadUrl);//logo
        params.put("linkman",etPhoneName.getText().toString());//联系人
        params.put("phone",etPhoneUmber.getText().toString());//电话号码
        params.put("group_introduce",etGroupIntro.getText().toString());//群介绍
        // A map pick takes priority over a location-derived POI; if neither exists, no address,
        // coordinates or district are sent.
        if (poiInfo!=null && !(hasChoiceMap && mapInfo != null)){
            params.put("group_address",poiInfo.address);//位置
            params.put("lat",poiInfo.location.latitude);
            params.put("lng",poiInfo.location.longitude);
            params.put("district",businessCircle);//商圈的名字
        }else if (hasChoiceMap && mapInfo != null) {//位置选择地图信息
            params.put("group_address", mapInfo.getAddr());//位置
            params.put("lat", mapInfo.getLat());
            params.put("lng", mapInfo.getLng());
            params.put("district", mapInfo.getBusinessCircle());//商圈的名字
        }
        LogUtil.dTag("CarGuideRegister", "开始注册==" + params.toString());

        // The progress dialog is shown in onStart and dismissed in onFinish, whatever the outcome.
        SpiderAsyncHttpClient.post("/d1/D1B/add", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("创建中");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                Response response = new Response(responseString);
                // A server-side ok reports RESULT_OK to the starting screen and closes this one.
                // Otherwise the server's message is shown as an error toast.
                if (response.ok()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toasty.error(GroupCreate.this, response.getMsg()).show();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Results that are not RESULT_OK, such as a cancelled picker or map, change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                /** 选择图片	 */
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Trace for the logo: cut and compress are both true, so the first test fails
                    // on compress and the second passes. The compressed path is uploaded.
                    if (mSelectImgModel == 0) { // 单选
                        String path;
                        if (mIsSingleCut && !mIsSingleCompress) {
                            path = list.get(0).getCutPath();
                        } else if (mIsSingleCompress || (mIsSingleCut && mIsSingleCompress)) {
                            path = list.get(0).getCompressPath();
                        } else {
                            path = list.get(0).getPath();
                        }
                        uploadSingleFile(path);
                    } else { // 多选
                        List<String> paths = new ArrayList<>();
                        for (LocalMedia localMedia : list) {
                            String path;
                            if (mIsMultipleCompress) {
                                path = localMedia.getCompressPath();
                            } else if (mIsMultipleCut) {
                                path = localMedia.getCutPath();
                            } else {
                                path = localMedia.getPath();
                            }
                            paths.add(path);
                        }
                        upImgFiles(paths);
                    }
                    break;
                // RotateImageActivity returns the edited image path under "path". It is uploaded
                // as a single file to the view held in selectSingleIV.
                case 1241: //选择图片，跳转切割页面，回传路径
                    uploadSingleFile(data.getStringExtra("path"));
                    break;
                case 666: // 多图上传
                    if (data != null) {
                        data.getStringArrayListExtra("SELECTED_PHOTOS").toString();
                    }
                    break;
                case 10021: // 拍照返回
                    doChoose(false, data);
                    break;
                case 1011: // 从图库选择图片
                    doChoose(true, data);
                    break;
                case 3001://选择地图
                    // Kept for register and shown in the address field, replacing the located POI
                    // address.
                    mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    tvAddress.setText(mapInfo.getAddr());
                    break;
                case 233: // 多图上传拍照
                    if (data != null) upImgFiles(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    break;
            }
        }
    }
    /** ---------------------------------------------------------------------
     * 上传单张图片
     * @param path 单张图片路径
     */


    private void uploadSingleFile(String path) {
        // One file under the key "file", together with uid and module.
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

                /***
                 *上传的结果返回的是一个数组
                 */
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    dismissProgressDialog();
                    JSONObject jsonObject = JSON.parseObject(responseString);

                    // The response's data field is read as a JSON array of uploaded files. A null
                    // array is treated as a failed upload.
                    JSONArray array = JSON.parseArray(jsonObject.getString("data"));
                    if (array == null) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the first entry is read. Its large URL is both displayed and stored.
                    String urlsmall = JSON.parseObject(array.getString(0)).getString("urlsmall");
                    String urllarge = JSON.parseObject(array.getString(0)).getString("urllarge");

                    Glide.with(mContext).load(urllarge).into(selectSingleIV);
                    // The target view's id routes the URL: iv_logo fills mTrueheadUrl and
                    // iv_cong_ye fills midcard_front. Any other id stores nothing.
                    switch (selectSingleIV.getId()){
                       case  R.id.iv_logo://logo
                           mTrueheadUrl=urllarge;break;
                        case  R.id.iv_cong_ye://执照
                            midcard_front=urllarge;
                            break;
                    }


                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();

                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     * 选择相机或者相册
     */
    private void selectImgDialog() {
        MMAlert.showAlert(mContext, mContext.getResources().getString(R.string.select_image),
                mContext.getResources().getStringArray(R.array.camer_item), null,
                new MMAlert.OnAlertSelectId() {
                    @Override
                    public void onClick(int whichButton) {
                        // Index 0 opens the gallery and 1 the camera, following the order of the
                        // camer_item array. Any other index does nothing.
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

    /**
     * 从图库选择图片
     * 调用系统api
     */
    private void getImageFromGallery() {
        // Any image type may be picked. Request 1011 is routed by onActivityResult to
        // doChoose(true).
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        mContext.startActivityForResult(intent, 1011);
    }

    /**
     * 相机
     */
    private void getImageFromCamera() {
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        // The camera starts only if newFolder reports the folder as present or created. Otherwise
        // nothing happens.
        if (FeatureFunction.newFolder(Environment.getExternalStorageDirectory() + "/车在网/")) {
            File file = new File(Environment.getExternalStorageDirectory() + "/车在网/", mTempImgFile);
            Uri imageUri = Uri.fromFile(file);
            Uri inputUri = null;
            // From Android 7.0, a file Uri handed to another app is refused, so a FileProvider
            // content Uri is built with the authority package name plus ".provider". Older
            // versions pass the file Uri directly.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//适配ANdroid7.0
                String authority = mContext.getApplicationInfo().packageName + ".provider";//清单文件中定义的provider中的android:authorities
                inputUri = FileProvider.getUriForFile(mContext.getApplicationContext(), authority, file);
            } else {
                inputUri = imageUri;
            }
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, inputUri);
            // The camera writes to the fixed temp file. doChoose rebuilds the same path when
            // request 10021 returns without data.
            mContext.startActivityForResult(getImageByCamera, 10021);
        }
    }

    /** ---------------------------------------------------------------------
     * 多文件上传
     * @param pathList 图片文件路径
     */
    private void upImgFiles(List<String> pathList) {
        // An empty list returns before any request is built.
        if (pathList.size() <= 0) return;

        for (String s : pathList) {
            Log.d("MerchantRegisterNew", s);
        }

        RequestParams params = new RequestParams();
        try {
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            int imgCount = pathList.size();
            for (int i = 0; i < imgCount; i++) {
                // Keys are "file", then the current millis, then the index, so a millis of 5 gives
                // "file50" and "file51". Each file gets a distinct key within one request.
                String key = "file" + System.currentTimeMillis() + i;
                params.put(key, new File(pathList.get(i)));
            }

            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传文件中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    dismissProgressDialog();
                    JSONObject jsonObject = JSON.parseObject(responseString);
                    LogUtil.dTag("B5WebViewActivity", "上传图片墙 onSuccess : data = " + jsonObject.getString("data"));

                    // An empty array counts as a failure here, as well as a null one.
                    JSONArray array = JSON.parseArray(jsonObject.getString("data"));
                    if (array == null || array.isEmpty()) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String urlsmall = JSON.parseObject(array.getString(0)).getString("urlsmall");
                    String urllarge = JSON.parseObject(array.getString(0)).getString("urllarge");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();

                }

            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 处理 图库选择 图片
     */
    private void doChoose(boolean fromGallery,Intent data) {
        // Gallery results always carry a Uri; camera results only do when the camera app returns
        // one.
        if (fromGallery) { // 直接返回的Uri
            // A gallery pick returns a Uri in the intent; originalImage resolves it to a file
            // path.
            originalImage(data);
        } else {
            if (data != null && data.getData() != null){ // 图片旋转
                originalImage(data);
            } else { // 拍照部分
                // Same folder and temp name given to the camera. The suffix is taken from the
                // first dot in the path onward and checked by isPic.
                String path = Environment.getExternalStorageDirectory() + "/车在网/" + mTempImgFile;
                String end = path.substring(path.indexOf("."), path.length());
                if (FeatureFunction.isPic(end)) {
                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", path);
                    // The type extra is set only on this camera path, not on the paths that go
                    // through originalImage.
                    intent.putExtra("type",0);
                    startActivityForResult(intent, 1241);
                }
            }
        }
    }
    /**
     * 返回图片路径
     */
    private void originalImage(Intent data) {
        // A Uri with an authority is a content Uri, resolved by querying the MediaStore DATA
        // column. Without one, the Uri's own path is used as the file path. Both routes open
        // RotateImageActivity with request 1241 only for picture suffixes.
        Uri uri = data.getData();
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (null == cursor) return;

            // An empty cursor or a missing data column gives a null path.
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);

            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }

            // A path with no dot gives an empty suffix, which is not a picture.
            String end = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            // A file that isn't a picture is ignored without a message.
            if (FeatureFunction.isPic(end)) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 1241);
            }
        } else {
            Log.d("may", "path=" + uri.getPath());
            String path = uri.getPath();
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }

            String end = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            if (FeatureFunction.isPic(end)) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 1241);
            }
        }
    }

    /**
     * 开始定位
     */
    private LocationClient mLocClient;
    private BDLocation mbdLocation;
    private boolean isFirstinitLocation = true;
    private GeoCoder geoCoder;
    private void startLocation() {
        // Resetting the flag makes the next fixes trigger reverse geocoding again.
        isFirstinitLocation = true;
        // The client and geocoder are created once; a repeat call only resets the flag.
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    List<PoiInfo> list = reverseGeoCodeResult.getPoiList();
                    // Trace: a business circle of "A,B" stores "A". An empty one keeps the
                    // previous value.
                    if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())) {
                        String businessCircle1 = reverseGeoCodeResult.getBusinessCircle();
                        if (businessCircle1.contains(",")){
                            businessCircle = businessCircle1.split(",")[0];
                        }else{
                            businessCircle = businessCircle1;
                        }
                    }
                    if (list != null && list.size() > 0) {
                        // The flag is cleared only when a POI list comes back, so later fixes keep
                        // geocoding until one does.
                        isFirstinitLocation = false;
                        poiInfo=list.get(0);
                        tvAddress.setText(poiInfo.address);
                    }
                }
            });

            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Once a POI has been found, further fixes are ignored.
                    if (isFirstinitLocation) {
                        mbdLocation = bdLocation;

                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        reverseGeoCodeOption.location(new LatLng(mbdLocation.getLatitude(), mbdLocation.getLongitude()));
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                }
            });

            LocationClientOption option = new LocationClientOption();
            // bd09ll gives latitude and longitude in Baidu's coordinate system, which the reverse
            // geocode request takes as is.
            option.setCoorType("bd09ll"); // 设置坐标类型
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            // A one-second scan span asks for repeated fixes; only the flag above stops lookups, and
            // onDestroy stops the client.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client and geocoder that startLocation created, before the
        // activity is torn down.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

}
