/*
 * Runs the screen where a user creates a group: it collects text fields, uploads a logo and a
 * licence picture, resolves an address and posts everything to "/f1/F1B/add". Each picture goes
 * through one of several activity-result paths: the PictureSelector picker, the system gallery or
 * the camera. Gallery and camera photos then pass through RotateImageActivity before reaching
 * uploadSingleFile. That method stores the returned large URL in mTrueheadUrl or midcard_front,
 * and register later sends these two fields. The address comes either from Baidu location plus
 * reverse geocoding, started in onCreate and stopped in onDestroy, or from LocationActivity via
 * request 3001.
 */
package com.telnonor.spider.channel_f_recreation.group;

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

/**
 * 创建群
 */

public class GroupCreate extends BaseActivity {
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_ying_ye_number)
    EditText etYingYeNumber;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rl_cong_ye)
    RelativeLayout rlCongYe;
    @BindView(R.id.iv_cong_ye)
    ImageView ivCongYe;
    @BindView(R.id.et_phone_name)
    EditText etPhoneName;
    @BindView(R.id.et_phone_umber)
    EditText etPhoneUmber;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.ift_05)
    IconFontTextView ift05;
    @BindView(R.id.ift_02)
    IconFontTextView ift02;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_06)
    TextView tv06;
    @BindView(R.id.ift_04)
    IconFontTextView ift04;
    @BindView(R.id.et_group_intro)
    EditText etGroupIntro;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;
    /**
     * Set only from the address picker result (request 3001). When it is set, register sends it
     * ahead of any reverse-geocoded POI.
     */
    private MapInfo mapInfo;
    /**
     * Sent as the "module" form field on every upload request.
     */
    private String mmodule = "F1";

    // ================================== 相册调用   start ===================================
    private String mTempImgFile = "temp.jpg";
    /**
     * Read by onActivityResult to decide which LocalMedia path to upload; only the single-image
     * pair is set, in the logo branch.
     */
    private boolean mIsMultipleCompress, mIsSingleCompress, mIsSingleCut, mIsMultipleCut;
    private int mSelectImgModel = 0;// 0一次选一张，1多选
    // ================================== 相册调用   end ===================================
    private int mAuditState = 0;
    /**
     * First POI from the reverse geocode of the device location. When it is non-null and no
     * address was picked on the map, register sends its address and coordinates.
     */
    private PoiInfo poiInfo;
    // 商圈
    private String businessCircle = "";
    /**
     * Becomes true as soon as the address row is tapped, even if the picker is cancelled; register
     * needs it and a non-null mapInfo before it sends the picked address.
     */
    private boolean hasChoiceMap = false;
    // 百度定位
    private LocationClient mLocClient;
    /**
     * Created once together with mLocClient; its reverse-geocode listener fills poiInfo and
     * businessCircle.
     */
    private GeoCoder geoCoder;
    private BDLocation mbdLocation;
    private String mEndLat, mEndLng;

    /**
     * Target of the next single upload: uploadSingleFile loads the result into it and uses its
     * view id to choose which URL field to store.
     */
    private ImageView selectSingleIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_group_create);
        ButterKnife.bind(this);
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("创建群");
        // Starts positioning right away, so a geocoded address can fill tvAddress before the user
        // opens the map picker.
        startLocation();
    }


    /**
     * Each row first records which ImageView the coming upload belongs to, because the result
     * returns asynchronously through onActivityResult.
     */
    @OnClick({R.id.iv_titile_back, R.id.rl_logo, R.id.rl_cong_ye, R.id.rl_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.rl_logo:
                // The logo uses PictureSelector with single selection, cropping and compression at
                // a 1:1 ratio; its result comes back under PictureConfig.CHOOSE_REQUEST.
                selectSingleIV = ivLogo;
                mSelectImgModel = 0;
                mIsSingleCut = true;
                mIsSingleCompress = true;
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(Constant.MAX_SELECT_NUM)// 最大图片选择数量 int
                        .selectionMode(mSelectImgModel == 0 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .enableCrop(mIsSingleCut)// 是否裁剪 true or false
                        .compress(mIsSingleCompress)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_cong_ye:
                // The licence picture uses the gallery/camera dialog instead, so it returns
                // through request 1011 or 10021 and then 1241.
                selectSingleIV = ivCongYe;
                selectImgDialog();
                break;
            case R.id.rl_address:
                hasChoiceMap = true;
                startActivityForResult(new Intent(mContext, LocationActivity.class), 3001);
                break;
            case R.id.tv_submit:
                register();
                break;
        }
    }


    private void register() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toasty.error(mContext, "为群取个给力的名字吧", 0).show();
            return;
        }
        String company = etCompany.getText().toString().trim();
        if (TextUtils.isEmpty(company)) {
            Toasty.error(mContext, "请填写企业名称", 0).show();
            return;
        }
        // Licence number, contact and intro are optional and sent as typed, while name and company
        // must be non-empty after trimming. The two picture URLs are sent as "" if nothing was
        // uploaded.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("group_name", name);
        params.put("company", company);
        params.put("licence_number", etYingYeNumber.getText().toString());
        params.put("licence_picture", midcard_front);
        params.put("logo", mTrueheadUrl);
        params.put("linkman", etPhoneName.getText().toString());
        params.put("phone", etPhoneUmber.getText().toString());
        params.put("group_introduce", etGroupIntro.getText().toString());
        // The picked address wins over the geocoded POI. For the POI, the "district" value is the
        // first business circle from reverse geocoding.
        if (poiInfo != null && mapInfo == null) {
            params.put("group_address", poiInfo.address);
            params.put("lat", poiInfo.location.latitude);
            params.put("lng", poiInfo.location.longitude);
            params.put("district", businessCircle);
        } else if (hasChoiceMap && mapInfo != null) {
            params.put("group_address", mapInfo.getAddr());
            params.put("lat", mapInfo.getLat());
            params.put("lng", mapInfo.getLng());
            params.put("district", mapInfo.getBusinessCircle());
        }
        LogUtil.dTag("CarGuideRegister", "开始注册==" + params.toString());
        // Success here means the server's Response reports ok; the activity then returns RESULT_OK
        // to its caller and closes, otherwise the server message is shown.
        SpiderAsyncHttpClient.post("/f1/F1B/add", params, new TextHttpResponseHandler() {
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
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the earlier field values are kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 图片
                    List<LocalMedia> imgList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectImgModel == 0) {
                        // Chooses which path to upload from the two flags. The logo branch sets
                        // both to true, so the first test (cut and not compress) fails and the
                        // second (not compress ...) fails too, which leaves getCompressPath().
                        uploadSingleFile(mIsSingleCut && !mIsSingleCompress ? imgList.get(0).getCutPath() : !mIsSingleCompress && (!mIsSingleCut || !mIsSingleCompress) ? imgList.get(0).getPath() : imgList.get(0).getCompressPath());
                    } else {
                        List<String> list = new ArrayList<>();
                        for (LocalMedia media : imgList) {
                            if (mIsMultipleCompress) {
                                list.add(media.getCompressPath());//返回压缩后图片地址
                            } else if (mIsMultipleCut) {
                                list.add(media.getCutPath());
                            } else {
                                list.add(media.getPath());
                            }
                        }
                        upImgFiles(list);
                    }
                    break;
                // Requests 233 and 666 read a "SELECTED_PHOTOS" list from the result extras.
                case 233:
                    if (data != null) {
                        List<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        upImgFiles(paths);
                    }
                    break;
                case 666:
                    if (data != null) {
                        ArrayList<String> strings = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        String toString = strings.toString();
                    }
                    break;
                // 1011 is the system gallery and 10021 the camera, both started from
                // selectImgDialog.
                case 1011: {
                    doChoose(true, data);
                    break;
                }
                case 10021: {
                    doChoose(false, data);
                    break;
                }
                case 1241:// 照相裁剪--单张照片上传
                    // Path returned by RotateImageActivity after a gallery or camera photo was
                    // handed to it.
                    String path = data.getStringExtra("path");
                    uploadSingleFile(path);
                    break;
                case 3001:// 网点地址
                    // Replaces any earlier pick; the MapInfo is later preferred by register over
                    // the geocoded POI only while poiInfo is null.
                    Bundle bundle = data.getExtras();
                    mapInfo = (MapInfo) bundle.getSerializable("mapInfo");
                    tvAddress.setText(mapInfo.getAddr());
                    break;
            }
        }
    }

    /**
     * 单张文件上传
     *
     * @param path
     */
    private void uploadSingleFile(String path) {
        // Uploads one file as multipart "file" with uid and module. On success the first array
        // entry's "urllarge" is both displayed and stored.
        RequestParams params = new RequestParams();
        try {
            params.put("uid", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            // The File constructor does not open the file; the FileNotFoundException comes from
            // RequestParams.put when the path cannot be read.
            params.put("file", new File(path));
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
                    // The "data" field is itself a JSON array string, so it is parsed a second
                    // time; a null parse result is reported as an upload failure.
                    JSONObject jsonObject = JSON.parseObject(responseString);
                    JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                    if (jsonArray == null) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String fileNameOne = JSON.parseObject(jsonArray.getString(0)).getString("urlsmall");
                    String fileNameOne1 = JSON.parseObject(jsonArray.getString(0)).getString("urllarge");

                    Glide.with(mContext).load(fileNameOne1).into(selectSingleIV);
                    // Only the two known image views store a URL; any other target is just
                    // displayed.
                    switch (selectSingleIV.getId()) {
                        case R.id.iv_logo:
                            mTrueheadUrl = fileNameOne1;
                            break;
                        case R.id.iv_cong_ye:
                            midcard_front = fileNameOne1;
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
     * Sent by register as "logo"; filled only by a successful upload whose target was ivLogo.
     */
    private String mTrueheadUrl = "";// 上传后的logo url


    /**
     * Button index 0 opens the gallery and 1 the camera, following the order of
     * R.array.camer_item.
     */
    private void selectImgDialog() {
        MMAlert.showAlert(mContext, mContext.getResources().getString(R.string.select_image), mContext.getResources().getStringArray(R.array.camer_item), null, new MMAlert.OnAlertSelectId() {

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
     * The picked image Uri comes back as request 1011 and is resolved to a file path in
     * originalImage.
     */
    private void getImageFromGallery() {
        Intent GalleryIntent = new Intent(Intent.ACTION_PICK, null);
        GalleryIntent.setType("image/*");
        mContext.startActivityForResult(GalleryIntent, 1011);
    }

    /**
     * Sent by register as "licence_picture"; filled only by a successful upload whose target was
     * ivCongYe.
     */
    private String midcard_front = "";

    /**
     * Picture from camera
     */
    private void getImageFromCamera() {
        // The camera writes its photo to mTempImgFile in the app folder. doChoose later rebuilds
        // the same path, so both places must use the same folder and file name.
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        // 判断存储卡是否可用，存储照片文件
        if (FeatureFunction.newFolder(Environment.getExternalStorageDirectory() + "/车在网/")) {
            File imageFile = new File(Environment.getExternalStorageDirectory() + "/车在网/", mTempImgFile);
            Uri imgeUri = null;
            // android 7.0以上需通过FileProvider提供文件Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String aurhority = getApplicationInfo().packageName + ".provider";
                imgeUri = FileProvider.getUriForFile(getApplicationContext(), aurhority, imageFile);
            } else
                imgeUri = Uri.fromFile(imageFile);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imgeUri);
            mContext.startActivityForResult(getImageByCamera, 10021);
        }
    }

    /**
     * 多文件文件上传
     *
     * @param imagePaths
     */
    private void upImgFiles(List<String> imagePaths) {
        // An empty list sends nothing. Otherwise every file goes into one multipart request.
        if (imagePaths.size() <= 0) {
            return;
        }
        for (String s : imagePaths) {
            Log.d("MerchantRegisterNew", s);
        }
        RequestParams params = new RequestParams();
        try {
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            int size = imagePaths.size();
            for (int i = 0; i < size; i++) {
                // Each key joins the current millisecond value and the index, so two files added
                // within the same millisecond still get distinct keys, e.g. "file…0" and "file…1".
                params.put("file" + System.currentTimeMillis() + i, new File(imagePaths.get(i)));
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
                    // A null or empty array is treated as failure; otherwise the first entry's two
                    // URLs are read.
                    JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                    if (jsonArray == null || jsonArray.isEmpty()) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String fileNameOne = JSON.parseObject(jsonArray.getString(0)).getString("urlsmall");
                    String fileNameOne1 = JSON.parseObject(jsonArray.getString(0)).getString("urllarge");
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 照相得到路径之后去调用裁剪
     */
    private void doChoose(boolean fromGallery, Intent data) {
        // fromGallery is true for the gallery (data carries a Uri) and false for the camera, where
        // data without a Uri means the photo is in the temp file.
        if (fromGallery) {
            // Gallery results always carry a Uri, so they go straight to path resolution.
            originalImage(data);
        } else {
            // 获取原图路径
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                // Camera output with no Uri in the result is read back from the temp file written
                // by getImageFromCamera.
                String image = Environment.getExternalStorageDirectory() + "/车在网/" + mTempImgFile;
                // Everything from the first '.' in the whole path is taken as the extension passed
                // to FeatureFunction.isPic.
                int startPosition = image.indexOf(".");
                String imageType = image.substring(startPosition, image.length());
                if (FeatureFunction.isPic(imageType)) {
                    // 跳转到裁剪页面
                    Intent rotateImg = new Intent(this, RotateImageActivity.class);
                    rotateImg.putExtra("path", image);
                    rotateImg.putExtra("type", 0);
                    startActivityForResult(rotateImg, 1241);
                }
            }

        }

    }


    /**
     * Turns a picked Uri into a file path and, when isPic accepts its extension, forwards it to
     * RotateImageActivity under request 1241.
     */
    private void originalImage(Intent data) {
        Uri uri = data.getData();

        // A Uri with an authority is a content Uri, so the path is looked up in the MediaStore
        // DATA column; without one, the Uri path itself is used.
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            // 查询选择图片

            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (null == cursor) {
                return;
            }
            // 转换成文件路径
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // Gives null when the cursor is empty or has no DATA column, and that case shows the
            // "not found" toast.
            String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);
            if (null == path) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // Uses the last dot, so "/sdcard/a.b/c.jpg" gives ".jpg"; a path with no dot gives "".
            int startPosition = path.lastIndexOf(".");
            String imageType = startPosition < 0 ? "" : path.substring(startPosition, path.length());
            if (FeatureFunction.isPic(imageType)) {
                // 跳转到裁剪页面
                Intent rotateImg = new Intent(this, RotateImageActivity.class);
                rotateImg.putExtra("path", path);
                startActivityForResult(rotateImg, 1241);
            }
        } else {
            Log.d("may", "path=" + uri.getPath());
            // A Uri without an authority is treated as a file Uri whose path is used directly.
            String path = uri.getPath();
            if (null == path) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }

            int startPosition = path.lastIndexOf(".");
            String imageType = startPosition < 0 ? "" : path.substring(startPosition, path.length());
            if (FeatureFunction.isPic(imageType)) {
                // 跳转到裁剪页面
                Intent rotateImg = new Intent(this, RotateImageActivity.class);
                rotateImg.putExtra("path", path);
                startActivityForResult(rotateImg, 1241);
            }
        }

    }

    // ================================== 百度定位 =======================================
    private boolean isFirstinitLocation = true;

    /**
     * Resets the flag first, so the next fix triggers a reverse geocode again. The client and
     * geocoder are built only once, the first time mLocClient is null.
     */
    private void startLocation() {
        // 每次开始定位 始终是true
        isFirstinitLocation = true;
        // The geocoder listener is registered before the location client starts, so the first fix
        // always has a listener for its reverse geocode.
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {

                }

                /**
                 * 反地理编码查询结果回调函数
                 *
                 * @param result
                 *            反地理编码查询结果
                 */
                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // The business circle is updated even when no POI comes back, so register may
                    // send a circle from a later reply.
                    List<PoiInfo> poiList = result.getPoiList();
                    if (!TextUtils.isEmpty(result.getBusinessCircle())) {
                        String businessCircle1 = result.getBusinessCircle();
                        // The service can return several circles joined by commas; only the first
                        // is kept, e.g. "A,B" gives "A".
                        if (businessCircle1.contains(",")) {
                            String[] split = businessCircle1.split(",");
                            businessCircle = split[0];
                        } else {
                            businessCircle = businessCircle1;
                        }
                    }
                    if (poiList == null) {
                        return;
                    }
                    if (poiList.size() > 0) {
                        // Clearing the flag here, rather than on the first fix, keeps fixes
                        // requesting reverse geocodes until one reply contains a POI.
                        isFirstinitLocation = false;
                        poiInfo = poiList.get(0);
                        tvAddress.setText(poiInfo.address);
                    }
                }
            });
            // 定位初始化
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // 第一次初始化位置时
                    if (isFirstinitLocation) {// 首次定位
                        // Each fix is geocoded at its own bd09ll coordinates while no POI has
                        // arrived.
                        mbdLocation = location;
                        ReverseGeoCodeOption opt = new ReverseGeoCodeOption();
                        opt.location(new LatLng(location.getLatitude(), location.getLongitude()));
                        geoCoder.reverseGeoCode(opt);
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            // bd09ll keeps the coordinates in the same system the Baidu geocoder and the map use,
            // and register sends them as lat/lng.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            // Requests a fix every second. The client is stopped only in onDestroy, so fixes
            // keep arriving after the first POI, but they are then ignored by the flag check.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the one-second fixes and releases the geocoder before the activity is torn down,
        // so their callbacks do not reach a destroyed activity.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

}
