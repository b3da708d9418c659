/*
 * Collects the fields for a new group and posts them to the server. The logo and the licence photo
 * are each uploaded as soon as they are chosen. The logo goes through PictureSelector with a 1:1
 * crop; the licence photo goes through a gallery/camera dialog and then RotateImageActivity. The
 * returned URLs are held in fields until submit sends them. The address comes from
 * LocationActivity if the user picks one; otherwise it comes from the first POI of a Baidu reverse
 * geocode of the device position, which starts in onCreate. Every pick returns through
 * onActivityResult keyed by request code, and selectSingleIV must be set before a picker opens
 * because the upload callback reads it.
 */
package com.telnonor.spider.channel_c_hospital.group;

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
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;
    @BindView(R.id.rl_cong_ye)
    RelativeLayout rlCongYe;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ift_02)
    IconFontTextView ift02;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ift_04)
    IconFontTextView ift04;
    @BindView(R.id.et_group_intro)
    EditText etGroupIntro;
    @BindView(R.id.iv_cong_ye)
    ImageView ivCongYe;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_ying_ye_number)
    EditText etYingYeNumber;
    @BindView(R.id.tv_06)
    TextView tv06;
    @BindView(R.id.et_phone_name)
    EditText etPhoneName;
    @BindView(R.id.ift_05)
    IconFontTextView ift05;
    @BindView(R.id.et_phone_umber)
    EditText etPhoneUmber;

    /**
     * Filled only by a RESULT_OK return from LocationActivity under request code 3001; register
     * reads it only when hasChoiceMap is also true.
     */
    private MapInfo mapInfo;
    private String mEndLat;
    private String mEndLng;
    /**
     * Created together with mLocClient in startLocation and released in onDestroy; its
     * reverse-geocode callback fills poiInfo and businessCircle.
     */
    private GeoCoder geoCoder;

    /**
     * Doubles as the guard in startLocation, so the geocoder and location client are built at most
     * once per activity instance.
     */
    private LocationClient mLocClient;

    /**
     * Sent as the "module" field with every upload request from this screen.
     */
    private String mmodule = "C1";
    /**
     * File name the camera writes into the ExampleApp folder; doChoose rebuilds the same path to
     * read the photo back, so both places must keep using this field.
     */
    private String mTempImgFile = "temp.jpg";
    private BDLocation mbdLocation;
    /**
     * These four flags decide which LocalMedia path onActivityResult reads for a PictureSelector
     * result; only the two single flags are set in this class.
     */
    private boolean mIsMultipleCompress;
    private boolean mIsSingleCut;
    private boolean mIsSingleCompress;
    private boolean mIsMultipleCut;
    /**
     * 0 means single selection; the same value chooses the picker mode and, later, the single or
     * multi branch in onActivityResult.
     */
    private int mSelectImgModel = 0;
    /**
     * The view that the next successful single upload shows its image in; its id also decides
     * whether the URL goes to mTrueheadUrl or midcard_front.
     */
    private ImageView selectSingleIV;
    private int mAuditState = 0;
    /**
     * First entry of the reverse geocode's business circle list; stays empty until a result
     * carries one, and is sent as district only with poiInfo.
     */
    private String businessCircle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the annotated views can be found in the
        // inflated layout.
        setContentView(R.layout.activity_b5_group_create);
        ButterKnife.bind(this);

        // Submission goes through tv_submit, so the title bar's confirm button is hidden.
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("创建群");
        // Starts automatic locating right away so an address can be prefilled before the user
        // opens the map picker.
        startLocation();
    }

    @Override
    protected void onDestroy() {
        // Stops the repeating location requests and releases the geocoder; both stay null if
        // startLocation never created them, hence the checks.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_titile_back, R.id.rl_logo, R.id.rl_cong_ye, R.id.rl_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.rl_logo:
                // The target view and the flags are set before the picker opens because
                // onActivityResult and the upload callback read them when the result comes back.
                selectSingleIV = ivLogo;
                mSelectImgModel = 0;
                mIsSingleCut = true;
                mIsSingleCompress = true;
                // Opens a single-image picker with 1:1 cropping and compression; the result
                // returns under PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(Constant.MAX_SELECT_NUM)
                        .selectionMode(mSelectImgModel == 0 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                        .enableCrop(mIsSingleCut)// 是否裁剪 true or false
                        .compress(mIsSingleCompress)// 是否压缩 true or false
                        .synOrAsy(true)
                        .withAspectRatio(1, 1)//裁剪比例
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_cong_ye:
                // The licence photo goes through the gallery/camera dialog instead; either path
                // ends in RotateImageActivity and request code 1241.
                selectSingleIV = ivCongYe;
                selectImgDialog();
                break;
            case R.id.rl_address:
                // Set as soon as the picker opens, even if the user backs out. In that case
                // mapInfo stays null, so register still falls back to poiInfo.
                hasChoiceMap = true;
                startActivityForResult(new Intent(mContext, LocationActivity.class), 3001);
                break;
            case R.id.tv_submit:
                register();
                break;
        }
    }

    private boolean hasChoiceMap = false;

    /**
     * Only the name and company are required; the other text fields are sent as typed, possibly
     * empty. The image URLs are sent as "" if their upload has not succeeded.
     */
    private void register() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toasty.error(mContext, "为群取个给力的名字吧", Toast.LENGTH_SHORT).show();
            return;
        }
        String company = etCompany.getText().toString().trim();
        if (TextUtils.isEmpty(company)) {
            Toasty.error(mContext, "请填写企业名称", Toast.LENGTH_SHORT).show();
            return;
        }


        RequestParams params = new RequestParams();
        //uid
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("group_name", name);
        params.put("company", company);
        params.put("licence_number", etYingYeNumber.getText().toString());
        // midcard_front holds the licence photo URL and mTrueheadUrl the logo URL, both set by
        // uploadSingleFile.
        params.put("licence_picture", midcard_front);
        params.put("logo", mTrueheadUrl);
        params.put("linkman", etPhoneName.getText().toString());
        params.put("phone", etPhoneUmber.getText().toString());
        params.put("group_introduce", etGroupIntro.getText().toString());
        // If there is neither a picked place nor a geocoded POI, no group_address, lat, lng or
        // district fields are sent at all.
        if (hasChoiceMap && mapInfo != null) {
            params.put("group_address", mapInfo.getAddr());
            params.put("lat", mapInfo.getLat());
            params.put("lng", mapInfo.getLng());
            params.put("district", mapInfo.getBusinessCircle());
        } else if (poiInfo != null) {
            params.put("group_address", poiInfo.address);
            // When a place was picked on the map it always wins, so the address, coordinates and
            // district of the reverse-geocoded POI are sent only if the map picker returned none.
            params.put("lat", poiInfo.location.latitude);
            params.put("lng", poiInfo.location.longitude);
            params.put("district", businessCircle);
        }

        LogUtil.dTag("CarGuideRegister", "开始注册==" + params.toString());
        // On an ok response the activity returns RESULT_OK to its caller and closes; otherwise the
        // server's message is shown and the form stays open for another try.
        SpiderAsyncHttpClient.post("/c1/C1B/add", params, new TextHttpResponseHandler() {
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

    /**
     * 处理回调结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled pick leaves the target view, the URLs
        // and mapInfo unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // 结果码不等于取消时候
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Trace for the logo: cut=true and compress=true make the first test false,
                    // because !compress is false, and the second true, so the compressed path is
                    // uploaded.
                    if (mSelectImgModel == 0) {
                        String realPhotoPath = "";
                        if (mIsSingleCut && !mIsSingleCompress) {
                            realPhotoPath = selectList.get(0).getCutPath();
                        } else if (mIsSingleCompress || (mIsSingleCut && mIsSingleCompress)) {
                            realPhotoPath = selectList.get(0).getCompressPath();
                        } else {
                            realPhotoPath = selectList.get(0).getPath();
                        }
                        uploadSingleFile(realPhotoPath);
                    } else {
                        // In the multi branch, a compressed path is preferred over a cropped path,
                        // which is preferred over the original; the whole list goes to upImgFiles.
                        List<String> clist = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            if (mIsMultipleCompress) {
                                clist.add(localMedia.getCompressPath());
                            } else if (mIsMultipleCut) {
                                clist.add(localMedia.getCutPath());
                            } else {
                                clist.add(localMedia.getPath());
                            }
                        }
                        upImgFiles(clist);
                    }
                    break;
                // Camera result from getImageFromCamera. The photo is in the temp file, so data
                // may carry no Uri.
                case 10021:
                    doChoose(false, data);
                    break;
                // RotateImageActivity returns the final file path in the "path" extra, which is
                // uploaded into whichever view selectSingleIV names.
                case 1241:
                    // 图片裁剪成功结果的回调
                    uploadSingleFile(data.getStringExtra("path"));
                    break;
                case 233:
                    if (data != null) {
                        ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        upImgFiles(list);
                    }
                    break;
                case 666:
                    if (data != null) {
                        ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        list.toString();
                    }
                    break;
                // Gallery result from getImageFromGallery; the picked image is read from data's
                // Uri.
                case 1011:
                    doChoose(true, data);
                    break;
                // LocationActivity returns a serialized MapInfo under "mapInfo"; its address
                // replaces any geocoded address shown in tvAddress.
                case 3001:
                    mapInfo = (MapInfo) data.getExtras().getSerializable("mapInfo");
                    tvAddress.setText(mapInfo.getAddr());
                    break;
            }
        }
    }

    private String mTrueheadUrl = "";
    private String midcard_front = "";

    /**
     * Sends one file as the "file" part together with uid and module. RequestParams.put throws
     * FileNotFoundException when the file is missing, which the catch reports before any request
     * is made.
     */
    private void uploadSingleFile(String realPhotoPath) {
        RequestParams params = new RequestParams();
        try {
            params.put("uid", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            params.put("file", new File(realPhotoPath));
            //单文件用file上传
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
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
                    JSONObject jsonObject = JSON.parseObject(s);
                    // The response's "data" is expected to be a JSON array whose first element
                    // holds urlsmall and urllarge; only urllarge is used.
                    JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                    if (jsonArray == null) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String urlsmall = JSON.parseObject(jsonArray.getString(0)).getString("urlsmall");
                    String urllarge = JSON.parseObject(jsonArray.getString(0)).getString("urllarge");
                    Glide.with(mContext).load(urllarge).into(selectSingleIV);
                    // Only the logo and licence views store their URL; any other target view would
                    // just display the image.
                    switch (selectSingleIV.getId()) {
                        case R.id.iv_logo:
                            mTrueheadUrl = urllarge;
                            break;
                        case R.id.iv_cong_ye:
                            midcard_front = urllarge;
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
     * Index 0 of the camer_item array leads to the gallery and index 1 to the camera, so the array
     * order must match these cases.
     */
    private void selectImgDialog() {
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

    /**
     * 从相册得到图片
     */
    private void getImageFromGallery() {
        // The pick result comes back under request code 1011, which routes to doChoose(true, ...).
        Intent i = new Intent(Intent.ACTION_PICK, null);
        i.setType("image/*");
        mContext.startActivityForResult(i, 1011);
    }

    /**
     * 拍摄图片
     */
    private void getImageFromCamera() {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is launched only if the ExampleApp folder exists or can be created; otherwise
        // nothing happens.
        if (FeatureFunction.newFolder(Environment.getExternalStorageDirectory() + "/ExampleApp/")) {
            File file = new File(Environment.getExternalStorageDirectory() + "/ExampleApp/", mTempImgFile);
            Uri imageUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String packageName = mContext.getApplicationInfo().packageName;
                imageUri = FileProvider.getUriForFile(mContext.getApplicationContext(), packageName + ".provider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            mContext.startActivityForResult(cameraIntent, 10021);
        }

    }

    /**
     * An empty list returns before any request. Each file gets its own part key, for example
     * "file<millis>0" and "file<millis>1", so parts never share a name even when the clock value
     * repeats.
     */
    private void upImgFiles(List<String> list) {
        if (list.size() <= 0) {
            return;
        }
        for (String string : list) {
            Log.d("MerchantRegisterNew", string);
        }
        RequestParams params = new RequestParams();
        try {
            // This upload identifies the user as seller_id, where uploadSingleFile uses uid.
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);

            int size = list.size();
            for (int i = 0; i < size; i++) {
                //文件用file上传
                params.put("file" + System.currentTimeMillis() + i, new File(list.get(i)));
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
     * fromGallery is true for gallery picks; for the camera, data usually has no Uri because
     * EXTRA_OUTPUT was set, so the image is read from the temp file instead.
     */
    private void doChoose(boolean fromGallery, Intent data) {
        if (fromGallery) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                // Rebuilds the same ExampleApp path that getImageFromCamera passed as
                // EXTRA_OUTPUT, then opens RotateImageActivity with type 0, whose result arrives
                // under 1241.
                String path = Environment.getExternalStorageDirectory() + "/ExampleApp/" + mTempImgFile;
                if (FeatureFunction.isPic(path.substring(path.indexOf("."), path.length()))) {
                    Intent intent = new Intent(this, RotateImageActivity.class);
                    intent.putExtra("path", path);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 1241);

                }
            }
        }
    }

    /**
     * 获取原图
     */
    private void originalImage(Intent data) {
        // A Uri with an authority is a content Uri and is resolved through the MediaStore DATA
        // column; without one, its path is used directly as a file path.
        Uri uri = data.getData();
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            Cursor cursor = getContentResolver().query(
                    uri, null, null, null, null);
            if (null == cursor) {
                return;
            }
            // 图片在的路径
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A null path results if the cursor has no rows or no DATA column.
            String strImgePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            Log.d("may", "path=" + strImgePath);
            if (strImgePath == null) {
                Toast.makeText(mContext, R.string.no_found,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // The extension runs from the last dot, for example "/a/b.png" gives ".png"; a path
            // with no dot passes "" to isPic.
            if (FeatureFunction.isPic(strImgePath.lastIndexOf(".") < 0 ? "" : strImgePath.substring(strImgePath.lastIndexOf("."), strImgePath.length()))) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", strImgePath);
                startActivityForResult(intent, 1241);
            }
        } else {
            Log.d("may", "path=" + uri.getPath());
            String path = uri.getPath();
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found,
                        Toast.LENGTH_SHORT).show();
                return;
            }

            if (FeatureFunction.isPic(path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length()))) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 1241);
            }
        }
    }


    /**
     * First POI of the latest reverse geocode that had any; it is the address fallback in register
     * when no map pick exists.
     */
    private PoiInfo poiInfo;
    /**
     * While true, every location fix triggers a reverse geocode; the first result with POIs sets
     * it false.
     */
    private boolean isFirstinitLocation = true;


    // 检索周边信息
    private void startLocation() {
        isFirstinitLocation = true;
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                /**
                 * 定位之后的回调
                 * @param reverseGeoCodeResult
                 */
                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    List<PoiInfo> poiInfoList = reverseGeoCodeResult.getPoiList();
                    // For example, a business circle of "A,B" is stored as "A". An empty value
                    // leaves the previous businessCircle untouched.
                    if (!TextUtils.isEmpty(reverseGeoCodeResult.getBusinessCircle())) {
                        String circles = reverseGeoCodeResult.getBusinessCircle();
                        if (circles.contains(",")) {
                            businessCircle = circles.split(",")[0];
                        } else {
                            businessCircle = circles;
                        }
                    }
                    // Only a non-empty POI list ends the geocoding, so results without POIs let
                    // later fixes try again.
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
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Each fix arrives every second while the flag is set, so several
                    // reverse-geocode requests can be in flight before the first POI comes back.
                    if (isFirstinitLocation) {
                        mbdLocation = bdLocation;
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        LatLng ptCenter = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

                        // 反Geo搜索
                        reverseGeoCodeOption.location(ptCenter);
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            // bd09ll is Baidu's latitude/longitude system, so the coordinates geocoded here and
            // sent as lat/lng are in that system.
            option.setCoorType("bd09ll"); // 设置坐标类型
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            option.setScanSpan(1000); // 设置发起定位请求的间隔时间为1000ms
            mLocClient.setLocOption(option);
            // Fixes keep arriving at the set interval until onDestroy stops the client; after the
            // first POI, the listener ignores them.
            mLocClient.start();
        }
    }
}
