/*
 * Form screen for creating a group. It collects a name, company, contact, licence number and
 * introduction, uploads a logo and a second picture to get their URLs, and takes an address either
 * from a map pick or from reverse geocoding of the first usable location fix. All of this is then
 * posted to the server. Logo images go through PictureSelector, and the second picture goes
 * through a gallery or camera dialog and then RotateImageActivity. Both routes come back in
 * onActivityResult and end in uploadSingleFile, which stores the returned large URL in the field
 * that matches selectSingleIV. When the server accepts the request, the screen finishes with
 * RESULT_OK.
 */
package com.telnonor.spider.channel_j_quan_recreation.group;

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

public class GroupCreate extends BaseActivity {

    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_phone_name)
    EditText etPhoneName;
    @BindView(R.id.et_phone_umber)
    EditText etPhoneUmber;
    @BindView(R.id.et_ying_ye_number)
    EditText etYingYeNumber;
    @BindView(R.id.et_group_intro)
    EditText etGroupIntro;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_cong_ye)
    ImageView ivCongYe;
    @BindView(R.id.ift_05)
    IconFontTextView ift05;
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;
    @BindView(R.id.ift_02)
    IconFontTextView ift02;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ift_04)
    IconFontTextView ift04;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_06)
    TextView tv06;
    @BindView(R.id.rl_cong_ye)
    RelativeLayout rlCongYe;
    /**
     * Module code sent with every upload request, both single and multiple.
     */
    private String mmodule = "E1";
    /**
     * Name of the file the camera writes into. getImageFromCamera and doChoose must build the same
     * folder and name from it, or the camera result is not found.
     */
    private String mTempImgFile = "temp.jpg";
    /**
     * 0 means single selection. onActivityResult uses it to choose between uploadSingleFile and
     * upImgFiles, and only the logo click sets it, always to 0.
     */
    private int mSelectImgModel = 0;
    /**
     * The cut and compress flags decide which path of a picked LocalMedia is uploaded. The logo
     * click sets both single flags to true.
     */
    private boolean mIsSingleCut;
    private boolean mIsSingleCompress;
    private boolean mIsMultipleCut;
    private boolean mIsMultipleCompress;
    private int mAuditState = 0;
    /**
     * Image view that the next single upload fills. Its id also decides whether the returned URL
     * becomes the logo or the licence picture, so it must be set before any picker opens.
     */
    private ImageView selectSingleIV;
    /**
     * First comma-separated part of the reverse-geocoded business circle. It is sent as the
     * district only with an automatic POI.
     */
    private String businessCircle = "";
    /**
     * Result of LocationActivity. Once it is set, it takes the place of the geocoded POI on
     * submit.
     */
    private MapInfo mapInfo;
    /**
     * Set as soon as the map screen is opened, even if that screen returns nothing. register needs
     * both this flag and mapInfo to send the map address.
     */
    private boolean hasChoiceMap = false;
    /**
     * Large URL of the uploaded logo. It stays empty until an upload succeeds, and an empty value
     * is still sent as the logo.
     */
    private String mTrueheadUrl = "";
    /**
     * Large URL of the picture uploaded through rl_cong_ye, sent as licence_picture.
     */
    private String midcard_front = "" ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_group_create);
        ButterKnife.bind(this);
        // The title bar's confirm button is hidden, so submitting only happens through tv_submit.
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("\u521b\u5efa\u7fa4");
        // Location starts at once, so an address may already be filled in by the time the user
        // submits.
        startLocation();
    }

    @OnClick({R.id.iv_titile_back, R.id.rl_logo, R.id.rl_address,R.id.rl_cong_ye ,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.rl_logo:
                // The logo goes through PictureSelector in single mode with a 1:1 crop and
                // compression. With these flags, onActivityResult reads the compressed path.
                selectSingleIV = ivLogo;
                mSelectImgModel = 0;
                mIsSingleCut = true;
                mIsSingleCompress = true;
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(Constant.MAX_SELECT_NUM)//最大图片选择数量
                        .selectionMode(mSelectImgModel == 0 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选
                        .enableCrop(mIsSingleCut)// 是否裁剪 true or false
                        .compress(mIsSingleCompress)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩
                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

                break;
            case R.id.rl_address:
                hasChoiceMap = true ;
                // 3001 is the request code that onActivityResult matches to read the MapInfo
                // extra.
                startActivityForResult(new Intent(mContext ,LocationActivity.class) ,3001 );
                break;

            case R.id.rl_cong_ye:
                // The second picture uses the gallery or camera dialog instead. Its result returns
                // as request 1011 or 10021 and then as 1241 after rotation.
                selectSingleIV = ivCongYe;
                selectImgDialog();
                break;
            case R.id.tv_submit:
                register();
                break;

        }
    }

    /*注册*/
    private void register() {
        // Name and company are required and are checked in that order. Each failure shows an error
        // toast and sends nothing, while the other fields are sent as typed, even when empty.
        String group_name = etName.getText().toString().trim();
        if(TextUtils.isEmpty(group_name)){
            Toasty.error(mContext ,"\u4e3a\u7fa4\u53d6\u4e2a\u7ed9\u529b\u7684\u540d\u5b57\u5427", Toast.LENGTH_SHORT).show();
            return;
        }
        String company = etCompany.getText().toString().trim();
        if(TextUtils.isEmpty(company)){
            Toasty.error(mContext ,"\u8bf7\u586b\u5199\u4f01\u4e1a\u540d\u79f0", Toast.LENGTH_SHORT).show();
            return  ;
        }
        RequestParams params = new RequestParams();
        // The logo and licence picture are sent as URLs from earlier uploads, not as files, so
        // they must be uploaded before submit to be included.
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("group_name", group_name);
        params.put("company", company);
        params.put("licence_number", etYingYeNumber.getText().toString());
        params.put("licence_picture", midcard_front);
        params.put("logo", mTrueheadUrl);
        params.put("linkman", etPhoneName.getText().toString());
        params.put("phone", etPhoneUmber.getText().toString());
        params.put("group_introduce", etGroupIntro.getText().toString());
        // A map pick wins over an automatic POI found by reverse geocoding. With neither, no
        // address or coordinates are sent.
        if(poiInfo !=null && mapInfo == null){
            params.put("group_address", poiInfo.address);
            params.put("lat", poiInfo.location.latitude);
            params.put("lng", poiInfo.location.longitude);
            params.put("district",businessCircle);
        }else if(hasChoiceMap && mapInfo!=null){
            params.put("group_address", mapInfo.getAddr() );
            params.put("lat",mapInfo.getLat());
            params.put("lng",mapInfo.getLng());
            params.put("district",mapInfo.getBusinessCircle())  ;
        }
        LogUtil.dTag("CarGuideRegister", "\u5f00\u59cb\u6ce8\u518c==" + params.toString());
        // The progress dialog is shown in onStart and dismissed in onFinish, which loopj calls
        // after either success or failure.
        SpiderAsyncHttpClient.post("/e1/E1B/add", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("\u521b\u5efa\u4e2d");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The body is wrapped in Response. When it is ok, the screen returns RESULT_OK to
                // its caller. Otherwise the server's message is shown and the form stays open for
                // another try.
                Response response = new Response(responseString);
                if (response.ok()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toasty.error(GroupCreate.this, response.getMsg()).show();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored for every request code, including the map pick.
        if (resultCode == RESULT_OK) {
            String msg ;
            switch (requestCode) {
                // Single mode uses only the first LocalMedia in the list.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectImgModel == 0) {
                        String path = "";
                        // If compress is set, the compressed path is used whether or not cut is
                        // set. Cut alone gives the crop path, and neither gives the original path.
                        // The logo's flags (cut and compress both true) therefore pick the
                        // compressed path.
                        if (mIsSingleCut && !mIsSingleCompress) {
                            path = selectList.get(0).getCutPath();
                        } else if (mIsSingleCompress || (mIsSingleCut && mIsSingleCompress)) {
                            path = selectList.get(0).getCompressPath();
                        } else {
                            path = selectList.get(0).getPath();
                        }
                        uploadSingleFile(path);
                    } else {
                        // In multiple mode, the compressed path is preferred over the crop path
                        // for each item, and each path is added in selection order.
                        List<String> files = new ArrayList<>();
                        for (LocalMedia lm : selectList) {
                            if (mIsMultipleCompress) {
                                files.add(lm.getCompressPath());
                            } else if (mIsMultipleCut) {
                                files.add(lm.getCutPath());
                            } else {
                                files.add(lm.getPath());
                            }
                        }
                        upImgFiles(files);
                    }
                    break;
                case 666:
                    if (null != data) {
                        List<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        msg = list.toString();
                    }
                    break;
                // Photos returned under request code 233 are uploaded together through upImgFiles.
                case 233:
                    if (data != null) {
                        List<String> results = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        upImgFiles(results);
                    }
                    break;
                // 1241 is the RotateImageActivity result. Its path extra is the file that is
                // uploaded and shown in selectSingleIV.
                case 1241:
                    uploadSingleFile(data.getStringExtra("path"));
                    break;
                // 1011 comes from getImageFromGallery and 10021 from getImageFromCamera, and the
                // flag tells doChoose which one it was.
                case 1011:
                    doChoose(true, data);
                    break;
                case 10021:
                    doChoose(false, data) ;
                    break ;
                case 3001:
                    // Replaces any earlier map pick; used on submit in place of any POI found.
                    mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    // The address text shows the map pick and replaces any POI address filled in
                    // by geocoding.
                    tvAddress.setText(mapInfo.getAddr());
                    break ;

            }
        }
    }

    /*上传单文件*/
    private void uploadSingleFile(String path) {
        // Posts one file together with the uid and module. RequestParams.put with a File throws
        // FileNotFoundException when the file is missing, which is caught below with an error
        // toast, and no request is sent.
        final RequestParams params = new RequestParams();
        try {
            params.put("uid", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            params.put("file", new File(path));
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("\u4e0a\u4f20\u6587\u4ef6\u4e2d...");
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "\u4e0a\u4f20\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    dismissProgressDialog();
                    // The response's data field is parsed as a JSON array, and a missing array
                    // counts as a failed upload.
                    JSONArray dataArray = JSON.parseArray(JSON.parseObject(s).getString("data"));
                    if (dataArray == null) {
                        Toasty.error(mContext, "\u4e0a\u4f20\u5931\u8d25", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the first element is read. Its urllarge is both shown in selectSingleIV
                    // and kept as the stored URL.
                    String urlSmall = JSON.parseObject(dataArray.getString(0)).getString("urlsmall");
                    String urlLarge = JSON.parseObject(dataArray.getString(0)).getString("urllarge");
                    Glide.with(mContext).load(urlLarge).into(selectSingleIV);
                    // Only two ids store a URL: iv_logo sets mTrueheadUrl and iv_cong_ye sets
                    // midcard_front. A later upload for the same view replaces the earlier URL.
                    switch (selectSingleIV.getId()) {
                        case R.id.iv_logo:
                            mTrueheadUrl = urlLarge;
                            break;
                        case R.id.iv_cong_ye :
                            midcard_front = urlLarge ;
                            break ;
                    }
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext,"\u672a\u627e\u5230\u6587\u4ef6", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /*相机选择*/
    private void selectImgDialog() {
        // Index 0 of camer_item opens the gallery and index 1 opens the camera. Any other index
        // does nothing.
        MMAlert.showAlert(mContext, mContext.getResources().getString(R.string.select_image),
                mContext.getResources().getStringArray(R.array.camer_item), null, new MMAlert.OnAlertSelectId() {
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
                });
    }

    private void getImageFromGallery() {
        final Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        mContext.startActivityForResult(intent, 1011);

    }

    private void getImageFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to mTempImgFile inside a folder on external storage. If
        // FeatureFunction.newFolder returns false, no camera intent is started.
        if (FeatureFunction.newFolder(Environment.getExternalStorageDirectory() + "/\u8f66\u5728\u7f51/")) {
            File file = new File(Environment.getExternalStorageDirectory()
                    + "/\u8f66\u5728\u7f51/", mTempImgFile);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = mContext.getApplicationInfo().packageName + ".provider";
                uri = FileProvider.getUriForFile(mContext.getApplicationContext(), authority, file);
            }else {
                uri = Uri.fromFile(file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT,  uri);
            mContext.startActivityForResult(intent,
                    10021);
        }
    }


    /**
     * 上传多张图片
     */
    private void upImgFiles(List<String> paths) {
        // An empty list returns at once without a request or a progress dialog.
        if (paths.size() <= 0) {
            return;
        }
        for (String path : paths) {
            Log.d("MerchantRegisterNew", path);
        }
        final RequestParams params = new RequestParams();
        try {
            // Unlike uploadSingleFile, the user id here goes under seller_id rather than uid.
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            int length = paths.size();
            for (int i = 0; i < length; i++) {
                // Each part key joins the current time with the index, so two files read in the
                // same millisecond still get distinct keys, such as fileT0 and fileT1 for time T.
                params.put("file" + System.currentTimeMillis() + i, new File(paths.get(i)));
            }
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("\u4e0a\u4f20\u6587\u4ef6\u4e2d...");
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "\u4e0a\u4f20\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    dismissProgressDialog();
                    JSONObject object = JSON.parseObject(s);
                    LogUtil.dTag("B5WebViewActivity", "\u4e0a\u4f20\u56fe\u7247\u5899 onSuccess : data = " + object.getString("data"));
                    JSONArray dataArray = JSON.parseArray(object.getString("data"));
                    // A missing or empty data array counts as a failed upload and shows the error
                    // toast.
                    if (dataArray == null || dataArray.isEmpty()) {
                        Toasty.error(mContext, "\u4e0a\u4f20\u5931\u8d25", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String urlSmall = JSON.parseObject(dataArray.getString(0)).getString("urlsmall");
                    String urlBig = JSON.parseObject(dataArray.getString(0)).getString("urllarge");

                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext,"\u672a\u627e\u5230\u6587\u4ef6", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    /**
     * Gallery results always go through originalImage. Camera results use the returned Uri when
     * there is one.
     */
    private void doChoose(boolean fromGallery, Intent data) {
        //fromGallery 是否通过相册选择图像
        if (fromGallery) {
            originalImage(data);
        } else {
            // Many camera apps return no data or no Uri when EXTRA_OUTPUT is set, so the temp file
            // written by getImageFromCamera is used.
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                String path = Environment.getExternalStorageDirectory() + "/\u8f66\u5728\u7f51/" + mTempImgFile;
                // The suffix runs from the first dot in the path to its end. Only a picture suffix
                // leads on to RotateImageActivity, with type 0, whose result comes back as request
                // 1241.
                if (FeatureFunction.isPic(path.substring(path.indexOf("."), path.length()))) {
                    Intent intent = new Intent(GroupCreate.this, RotateImageActivity.class);
                    intent.putExtra("path", path);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 1241);
                }
            }
        }

    }

    //通过原图方式加载图像
    private void originalImage(Intent data) {
        // A Uri with an authority, such as a content Uri, is resolved through the DATA column of a
        // content resolver query. A Uri without an authority is read as a plain file path.
        Uri uri = data.getData();
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            //查询选择图片
            Cursor cursor = getContentResolver().query(
                    uri,
                    null,
                    null,
                    null,
                    null);
            //返回 没找到选择图片
            if (cursor == null) {
                return;
            }
            //光标移动至开头 获取图片路径
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // The path is null when the cursor has no rows or no DATA column, and that case shows
            // the not-found toast.
            String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // A path with no dot gives an empty suffix, which is not a picture.
            if (FeatureFunction.isPic(path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length()))) {
                // No type extra is passed here, unlike the camera route in doChoose.
                Intent intent = new Intent(GroupCreate.this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 1241);
            }
        } else {
            // Without an authority, for example a file Uri, the Uri's own path is used and checked
            // by the same suffix rule.
            Log.d("may", "path=" + uri.getPath());
            String path = uri.getPath();
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            if (FeatureFunction.isPic(path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length()))) {
                Intent intent = new Intent(GroupCreate.this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 1241);
            }
        }
    }


    /**
     * Baidu location client and geocoder, created once in startLocation and released in onDestroy.
     */
    private LocationClient mLocClient;
    private GeoCoder geoCoder;
    private BDLocation mbdLocation;

    /**
     * Only the first call builds the geocoder and the client. Any later call only resets
     * isFirstinitLocation, so the running client's next fix is geocoded again.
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
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    List<PoiInfo> poiInfos = reverseGeoCodeResult.getPoiList();
                    // Only the part before the first comma of the business circle is kept, so
                    // "A,B" becomes "A". An empty circle leaves the earlier value in place.
                    if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())) {
                        String businessCircle = reverseGeoCodeResult.getBusinessCircle();
                        if (businessCircle.contains(",")) {
                            GroupCreate.this.businessCircle = businessCircle.split(",")[0];
                        } else {
                            GroupCreate.this.businessCircle = businessCircle;
                        }
                    }

                    // The first POI becomes the automatic address, and finding one stops later
                    // fixes from being geocoded. An empty POI list leaves the flag set, so the
                    // next fix, one second later, tries again.
                    if (null != poiInfos && poiInfos.size() > 0) {
                        isFirstinitLocation = false;
                        poiInfo = poiInfos.get(0);
                        tvAddress.setText(poiInfo.address);
                    }

                }
            });

            mLocClient = new LocationClient(this);
            BDAbstractLocationListener mLocationListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Every fix is reverse-geocoded until a result with a POI arrives, and that
                    // result comes back in onGetReverseGeoCodeResult.
                    if (isFirstinitLocation) {
                        mbdLocation = location;
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        reverseGeoCodeOption.location(new LatLng(location.getLatitude(), location.getLongitude()));

                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                }
            };
            mLocClient.registerLocationListener(mLocationListener);
            LocationClientOption option = new LocationClientOption();
            // Fixes are requested in Baidu's bd09ll latitude and longitude, which is what the
            // geocoder request is built from.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            // A span of one second asks for repeated fixes; the client is stopped in onDestroy.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }


    /**
     * First POI of the most recent reverse geocode that had any POIs. It is used on submit when
     * there is no map pick.
     */
    private PoiInfo poiInfo;
    /**
     * True while a POI is still wanted. It is cleared by the first geocode result that has POIs
     * and set again by startLocation.
     */
    private boolean isFirstinitLocation = true;

    @Override
    protected void onDestroy() {
        // Stopping the client ends the one-second fixes, and the geocoder is destroyed before the
        // activity itself goes away.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

}
