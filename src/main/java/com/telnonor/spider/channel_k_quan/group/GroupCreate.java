/*
 * Collects the details of a new group (name, company, licence number and picture, logo, contact,
 * intro, address) and posts them to the server in one request. The logo is picked through
 * PictureSelector with a square crop, and the licence picture through a gallery-or-camera dialog
 * that passes through RotateImageActivity. Each finished image is uploaded at once, and its large
 * URL is kept in mTrueheadUrl or midcard_front for the later submit; selectSingleIV, set before
 * each pick, decides which of the two fields and views receives it. On create a Baidu location
 * client starts, and a reverse geocode of its fix fills poiInfo, businessCircle and the address
 * text, while picking on LocationActivity sets mapInfo instead. onActivityResult dispatches every
 * returning screen by request code, and onDestroy stops the location client and the geocoder.
 */
package com.telnonor.spider.channel_k_quan.group;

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

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建群
 */
public class GroupCreate extends BaseActivity {

    /**
     * Sent as the "module" field with every upload, both single and multiple.
     */
    private String mmodule = "E1";
    /**
     * File name of the camera output inside the fixed external-storage folder; getImageFromCamera
     * writes it and doChoose reads it back when the camera returns no URI.
     */
    private String mTempImgFile = "temp.jpg";
    /**
     * The single flags are read in onActivityResult to choose between the cropped, compressed and
     * original path of the picked image, so they must be set before the picker opens.
     */
    private boolean mIsSingleCut;
    private boolean mIsMultipleCut;
    private boolean mIsSingleCompress;
    private boolean mIsMultipleCompress;
    /**
     * 0 means single selection and the single-file upload; any other value takes the multi-file
     * branch in onActivityResult.
     */
    private int mSelectImgModel = 0;

    private int mAuditState = 0;
    /**
     * The first comma-separated part of the reverse-geocoded business circle, sent as "district"
     * only when the automatic POI supplies the address.
     */
    private String businessCircle = "";
    /**
     * Set as soon as the address row is tapped, even if the picker is then cancelled; submit still
     * needs a non-null mapInfo before it sends the picked address.
     */
    private boolean hasChoiceMap = false;
    /**
     * Large URL of the uploaded logo; stays empty until an upload succeeds and is then sent as
     * "logo".
     */
    private String mTrueheadUrl = "";
    /**
     * Large URL of the uploaded licence picture, sent as "licence_picture"; empty if nothing was
     * uploaded.
     */
    private String midcard_front = "";
    /**
     * The first POI from the automatic reverse geocode. It is used at submit time only when no
     * address was picked on the map screen.
     */
    private PoiInfo poiInfo;
    private String mEndLat;
    private String mEndLng;
    private GeoCoder geoCoder;
    private LocationClient mLocClient;
    private BDLocation mbdLocation;
    /**
     * Replaced by each result from LocationActivity; once non-null it takes priority over poiInfo
     * at submit.
     */
    private MapInfo mapInfo;
    /**
     * Stays true until a reverse geocode returns at least one POI; while it is true, every
     * location fix starts another reverse geocode.
     */
    private boolean isFirstinitLocation = true;
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;
    @BindView(R.id.et_ying_ye_number)
    EditText etYingYeNumber;
    @BindView(R.id.iv_cong_ye)
    ImageView ivCongYe;
    @BindView(R.id.rl_cong_ye)
    RelativeLayout rlCongYe;
    @BindView(R.id.et_phone_name)
    EditText etPhoneName;
    @BindView(R.id.et_phone_umber)
    EditText etPhoneUmber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.ift_02)
    IconFontTextView ift02;
    @BindView(R.id.et_group_intro)
    EditText etGroupIntro;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;
    @BindView(R.id.ift_04)
    IconFontTextView ift04;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.ift_05)
    IconFontTextView ift05;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_06)
    TextView tv06;

    /**
     * Target of the next single upload: the picture is shown in it, and its view id chooses which
     * URL field is set.
     */
    private ImageView selectSingleIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_group_create);
        // Views must be bound before the title views below are touched.
        ButterKnife.bind(this);
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("创建群");
        // Location starts straight away, so the address row can fill in before the user reaches
        // it.
        startLocation();
    }

    /**
     * One handler serves the back button, both image rows, the address row and submit.
     */
    @OnClick({R.id.iv_titile_back, R.id.rl_logo, R.id.rl_cong_ye, R.id.tv_submit
            , R.id.rl_address})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.rl_address:
                hasChoiceMap = true;
                Intent intent = new Intent(mContext, LocationActivity.class);
                // Request code 3001 is matched in onActivityResult, which reads the "mapInfo"
                // extra.
                startActivityForResult(intent, 3001);
                break;
            case R.id.rl_logo:
                // Target and flags are set before the gallery opens because onActivityResult reads
                // them when the result comes back.
                selectSingleIV = ivLogo;
                mSelectImgModel = 0;
                mIsSingleCut = true;
                mIsSingleCompress = true;
                //单图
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

            case R.id.rl_cong_ye:

                // The licence picture goes through the gallery-or-camera dialog instead; with this
                // target the upload lands in midcard_front.
                selectSingleIV = ivCongYe;
                selectImgDialog();
                break;

            case R.id.tv_submit:
                register();
                break;
        }
    }

    /**
     * Only the trimmed group name and company are required; either one empty shows a toast and
     * returns before any request. The other fields are sent as typed, untrimmed, and image URLs go
     * out empty if no upload succeeded.
     */
    private void register() {
        String groupname = etName.getText().toString().trim();
        if (TextUtils.isEmpty(groupname)) {
            Toasty.error(mContext, "为群取个给力的名字吧", Toast.LENGTH_SHORT).show();
            return;
        }

        String companyName = etCompany.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            Toasty.error(mContext, "请填写企业名称", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("group_name", groupname);
        params.put("company", companyName);
        params.put("licence_number", etYingYeNumber.getText().toString());
        params.put("licence_picture", midcard_front);
        params.put("logo", mTrueheadUrl);
        params.put("linkman", etPhoneName.getText().toString());
        params.put("phone", etPhoneUmber.getText().toString());
        params.put("group_introduce", etGroupIntro.getText().toString());

        // Address priority: the map-picker result comes first, then the automatic POI, and
        // otherwise no address, lat, lng or district fields are sent at all.
        if (poiInfo != null && mapInfo == null) {
            params.put("group_address", poiInfo.address);
            params.put("lat", poiInfo.location.latitude);
            params.put("lng", poiInfo.location.longitude);
            params.put("district", businessCircle);
        } else if (hasChoiceMap) {
            if (mapInfo != null) {
                params.put("group_address", mapInfo.getAddr());
                params.put("lat", mapInfo.getLat());
                params.put("lng", mapInfo.getLng());
                params.put("district", mapInfo.getBusinessCircle());
            }
        }
        LogUtil.dTag("CarGuideRegister", "开始注册==" + params.toString());
        // On a response that reports ok, RESULT_OK is set and the screen closes so the caller can
        // react; otherwise the server's message is shown and the form stays open. onFinish
        // dismisses the progress dialog in both cases.
        SpiderAsyncHttpClient.post("/e1/E1B/add", params, new TextHttpResponseHandler() {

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
        // Cancelled or failed results are ignored entirely, so backing out of the address picker
        // leaves any earlier mapInfo in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3001:
                    // The picker's MapInfo replaces any earlier one, and its address is shown in
                    // the address row.
                    Bundle b = data.getExtras();
                    mapInfo = (MapInfo) b.getSerializable("mapInfo");
                    tvAddress.setText(mapInfo.getAddr());
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // Crop without compress uses the cut path, any compress uses the compressed
                    // path, and otherwise the original is used; for the logo both flags are true,
                    // so the compressed path is uploaded.
                    if (mSelectImgModel == 0) {
                        String path = "";
                        if (mIsSingleCut && !mIsSingleCompress) {
                            path = selectList.get(0).getCutPath();
                        } else if (mIsSingleCompress || mIsSingleCut && mIsSingleCompress) {
                            path = selectList.get(0).getCompressPath();
                        } else {
                            path = selectList.get(0).getPath();
                        }
                        uploadSingleFile(path);
                    } else {
                        // In multi mode the compressed path wins over the cut path, which wins
                        // over the original, and the whole list goes out in one upload.
                        List<String> files = new ArrayList<>();
                        for (LocalMedia lm : selectList) {
                            if (mIsMultipleCompress) {
                                files.add(lm.getCompressPath());

                            } else {
                                if (mIsMultipleCut) {
                                    files.add(lm.getCutPath());
                                } else {
                                    files.add(lm.getPath());
                                }
                            }
                        }
                        upImgFiles(files);
                    }
                    break;

                // The "SELECTED_PHOTOS" list returned under code 233 is uploaded with upImgFiles.
                case 233:
                    if (data != null) {
                        ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        upImgFiles(selectedPhotos);
                    }

                    break;
                case 666:
                    if (data != null) {
                        ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        selectedPhotos.toString();
                    }
                    //选择完成返回

                    break;
                // 1011 comes back from getImageFromGallery and 10021 from getImageFromCamera; both
                // continue in doChoose.
                case 1011:
                    //相册
                    doChoose(true, data);
                    break;
                // RotateImageActivity returns the edited image path, which is uploaded to the
                // current selectSingleIV.
                case 1241:
                    //修改图片后返回
                    String newPath = data.getStringExtra("path");
                    uploadSingleFile(newPath);
                    break;
                case 10021:
                    //相机
                    doChoose(false, data);
                    break;
            }
        }
    }

    /**
     * Posts one file under "file" with uid and module. The response's "data" is a JSON array whose
     * first element holds "urlsmall" and "urllarge"; the large URL is loaded into selectSingleIV
     * and stored by view id. A FileNotFoundException from params.put happens before any request is
     * sent and only shows a toast.
     */
    private void uploadSingleFile(String newPath) {

        RequestParams params = new RequestParams();
        try {

            params.put("uid", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            params.put("file", new File(newPath));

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
                    // "data" is read as a string and parsed again as an array; a missing or empty
                    // array is reported as a failed upload.
                    JSONObject responseObject = JSON.parseObject(responseString);
                    JSONArray dataArray = JSON.parseArray(responseObject.getString("data"));
                    if (dataArray == null || dataArray.isEmpty()) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String urlSmall = JSON.parseObject(dataArray.getString(0)).getString("urlsmall");
                    String urlLarge = JSON.parseObject(dataArray.getString(0)).getString("urllarge");
                    Glide.with(mContext).load(urlLarge).into(selectSingleIV);
                    // Only the logo and licence views store the URL; any other target only
                    // displays the image.
                    switch (selectSingleIV.getId()) {
                        case R.id.iv_logo:
                            mTrueheadUrl = urlLarge;
                            break;
                        case R.id.iv_cong_ye:
                            midcard_front = urlLarge;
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
     * Item 0 opens the gallery and item 1 the camera; any other index does nothing.
     */
    private void selectImgDialog() {
        MMAlert.showAlert(mContext, mContext.getResources().getString(R.string.select_image),
                mContext.getResources().getStringArray(R.array.camer_item),
                null,
                new MMAlert.OnAlertSelectId() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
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


    private void getImageFromGallery() {
        // Generic pick of any image; the result returns under 1011.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        mContext.startActivityForResult(intent, 1011);
    }


    /**
     * The camera writes the full-size image to the temp file instead of returning it. On Android N
     * and later a FileProvider content URI with authority "<package>.provider" is passed, since
     * file URIs cannot be handed to another app there; older versions take a plain file URI. If
     * FeatureFunction.newFolder returns false, no camera is started.
     */
    private void getImageFromCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (FeatureFunction.newFolder(Environment.getExternalStorageDirectory() + "/车在网/")) {
            File tempFile = new File(Environment.getExternalStorageDirectory() + "/车在网/", mTempImgFile);
            Uri mImageCaptureUri;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                String authority = mContext.getApplicationInfo().packageName + ".provider";
                mImageCaptureUri = FileProvider.getUriForFile(mContext.getApplicationContext(), authority, tempFile);
            } else {
                mImageCaptureUri = Uri.fromFile(tempFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            mContext.startActivityForResult(intent, 10021);
        }
    }

    /**
     * An empty list returns at once without a request. Unlike the single upload, the user id is
     * sent as "seller_id".
     */
    private void upImgFiles(List<String> urlList) {
        if (urlList.size() <= 0) return;

        for (String path : urlList) {
            Log.d("MerchantRegisterNew", path);
        }
        RequestParams params = new RequestParams();
        try {

            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);

            for (int i = 0, j = urlList.size(); i < j; i++) {
                // The index is appended to the timestamp so that files added within the same
                // millisecond still get different keys.
                params.put("file" + System.currentTimeMillis() + i, new File(urlList.get(i)));
            }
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

                // onFinish dismisses the progress dialog after success or failure alike.
                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    dismissProgressDialog();
                    JSONObject responseObject = JSON.parseObject(responseString);
                    LogUtil.dTag("B5WebViewActivity", "上传图片墙 onSuccess : data = " + responseObject.getString("data"));
                    JSONArray dataArray = JSON.parseArray(responseObject.getString("data"));
                    if (dataArray == null || dataArray.isEmpty()) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String urlSmall = JSON.parseObject(dataArray.getString(0)).getString("urlsmall");
                    String urlLarge = JSON.parseObject(dataArray.getString(0)).getString("urllarge");
                }
            });

        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * The gallery always returns a URI in data. The camera returns one only on some devices,
     * otherwise the image sits in the fixed temp file.
     */
    private void doChoose(boolean fromGallery, Intent data) {

        if (fromGallery) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {

                // Rebuilds the same temp path that getImageFromCamera gave the camera.
                String path = Environment.getExternalStorageDirectory() + "/车在网/" + mTempImgFile;
                String format = path.substring(path.indexOf("."), path.length());
                //进行图片格式判断，
                if (FeatureFunction.isPic(format)) {
                    Intent intent2 = new Intent(this, RotateImageActivity.class);
                    intent2.putExtra("path", path);
                    intent2.putExtra("type", 0);
                    startActivityForResult(intent2, 1241);
                }
            }
        }
    }

    /**
     * A URI with an authority (a content URI) is queried for its "_data" column to get a file
     * path; one without is read as a plain file path. Either path goes to RotateImageActivity
     * under 1241 when its suffix is a picture.
     */
    private void originalImage(Intent intent) {

        Uri imageFileUri = intent.getData();
        if (!TextUtils.isEmpty(imageFileUri.getAuthority())) {
            Cursor cursor = getContentResolver().query(imageFileUri, null, null, null, null);

            // A null cursor returns silently with no message.
            if (null == cursor) {
                return;
            }

            int index = cursor.getColumnIndex("_data");
            // moveToFirst fails on an empty cursor and getColumnIndex gives -1 when "_data" is
            // absent; both leave path null, which shows the not-found toast.
            String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);
            if (null == path) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // The last dot is used, so "/a/b.c/photo.png" gives ".png". A path with no dot gives
            // an empty suffix, which is not a picture.
            String format = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            //进行图片格式判断，
            if (FeatureFunction.isPic(format)) {
                Intent intent2 = new Intent(this, RotateImageActivity.class);
                intent2.putExtra("path", path);
                startActivityForResult(intent2, 1241);
            }

        } else {
            Log.d("may", "path=" + imageFileUri.getPath());
            String path = imageFileUri.getPath();
            if (null == path) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            String format = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            //进行图片格式判断，
            if (FeatureFunction.isPic(format)) {
                Intent intent2 = new Intent(this, RotateImageActivity.class);
                intent2.putExtra("path", path);
                startActivityForResult(intent2, 1241);
            }
        }
    }

    /**
     * The geocoder and the client are built only when mLocClient is null, so a repeated call only
     * resets the flag and reuses the running client.
     */
    private void startLocation() {

        isFirstinitLocation = true;
        if (mLocClient == null) {

            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

                    // A business circle such as "A,B" keeps only "A"; an empty one leaves the
                    // earlier value untouched.
                    List<PoiInfo> poiInfoList = result.getPoiList();
                    if (!TextUtils.isEmpty(result.getBusinessCircle())) {
                        String businessCircle = result.getBusinessCircle();
                        if (businessCircle.contains(",")) {
                            GroupCreate.this.businessCircle = businessCircle.split(",")[0];
                        } else {
                            GroupCreate.this.businessCircle = businessCircle;
                        }
                    }

                    // Only a result with at least one POI clears the flag; a result without POIs
                    // leaves it true, so the next fix geocodes again.
                    if (poiInfoList != null && poiInfoList.size() > 0) {
                        isFirstinitLocation = false;
                        poiInfo = poiInfoList.get(0);
                        tvAddress.setText(poiInfo.address);
                    }
                }
            });
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // The fix is reverse-geocoded to find nearby POIs; the geocoder's listener
                    // above handles the answer.
                    if (isFirstinitLocation) {
                        mbdLocation = location;
                        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                        option.location(new LatLng(location.getLatitude(), location.getLongitude()));
                        geoCoder.reverseGeoCode(option);

                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            // With bd09ll, the lat and lng sent from the automatic POI are in Baidu's BD-09
            // coordinates.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            // Requests a fix every second. Fixes keep arriving after the first POI is found, but
            // the flag stops any further geocoding.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the client ends the one-second fixes, and destroying the geocoder releases it
        // before the activity goes away.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }
}
