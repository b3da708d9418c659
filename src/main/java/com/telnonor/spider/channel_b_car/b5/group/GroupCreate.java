/*
 * Shows a form for creating a group and posts it to the server. On open it starts repeated
 * location fixes and reverse-geocodes them until one returns a place of interest; that place fills
 * the address field and is the fallback address sent with the form. The logo is picked, cropped
 * and compressed through PictureSelector. The licence picture is picked from the gallery or
 * camera, then passed through RotateImageActivity (request 1241). Each image is uploaded on its
 * own, and the returned URL is stored in mTrueheadUrl or midcard_front, depending on which
 * ImageView selectSingleIV points at. selectSingleIV must therefore be set before a picker opens,
 * and register sends whatever URLs are stored at that moment.
 */
package com.telnonor.spider.channel_b_car.b5.group;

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
 * mContext, showProgressDialog and dismissProgressDialog are not declared in this class and come
 * from BaseActivity.
 */
public class GroupCreate extends BaseActivity {
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company)
    EditText etCompany;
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
    @BindView(R.id.et_group_intro)
    EditText etGroupIntro;
    @BindView(R.id.ift_02)
    IconFontTextView ift02;
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ift_04)
    IconFontTextView ift04;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.ift_05)
    IconFontTextView ift05;
    @BindView(R.id.tv_06)
    TextView tv06;

    /**
     * First place of interest from the reverse geocode of an automatic fix; register uses it when
     * no place was picked on the map.
     */
    private PoiInfo poiInfo;

    private LocationClient mLocClient;
    /**
     * Place returned by LocationActivity under request code 3001; register prefers it only when
     * hasChoiceMap is also true.
     */
    private MapInfo mapInfo;
    /**
     * Crop and compress flags decide which LocalMedia path onActivityResult reads, because the
     * picker returns up to three paths per image.
     */
    private boolean mIsSingleCompress;
    private boolean mIsSingleCut;
    private boolean mIsMultipleCut;
    private boolean mIsMultipleCompress;

    /**
     * Module name sent with every upload, by both uploadSingleFile and upImgFiles.
     */
    private String mmodule = "B5"; // 上传图片的Module
    /**
     * File name inside the app folder that the camera writes to; doChoose reads the same name back
     * when the camera returns no Uri.
     */
    private String mTempImgFile = "temp.jpg";
    /**
     * 单选0  多选1
     */
    private int mSelectImgModel = 0;//默认单选
    private int mAuditState = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_group_create);
        // Binding must come before the title views are touched on the next lines.
        ButterKnife.bind(this);
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("创建群");
        // Location starts as soon as the form opens, so an address can be filled in before the
        // user picks one.
        startLocation();
    }

    @Override
    protected void onDestroy() {
        // Both objects are created only inside startLocation, so either may be null here; stopping
        // the client ends the one-second fixes it requested.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

    /**
     * Dispatches the five clickable views; only the address and image rows set state that later
     * callbacks depend on.
     */
    @OnClick({R.id.iv_titile_back, R.id.rl_address, R.id.rl_cong_ye, R.id.rl_logo, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;

            case R.id.rl_address:
                // The flag is set before the result comes back, so backing out of LocationActivity
                // leaves it true with mapInfo still null; register then falls back to poiInfo,
                // because it needs both.
                hasChoiceMap=true;
                startActivityForResult(new Intent(mContext, LocationActivity.class), 3001);
                break;

            case R.id.rl_cong_ye:
                // The licence row goes through the gallery or camera dialog; selectSingleIV
                // decides which URL field the later upload writes into.
                selectSingleIV = ivCongYe;
                selectImgDialog();
                break;

            case R.id.rl_logo:
                selectSingleIV = ivLogo;
                // The logo is a single square crop with compression on; with both flags true,
                // onActivityResult takes the compressed path.
                mSelectImgModel = 0;
                mIsSingleCut = true;
                mIsSingleCompress = true;
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(Constant.MAX_SELECT_NUM)
                        .selectionMode(mSelectImgModel == 0 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                        .enableCrop(mIsSingleCut)// 是否裁剪
                        .compress(mIsSingleCompress)// 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;

            case R.id.tv_submit:
                register();
                break;
        }
    }

    /**
     * Only the name and company are checked; every other field is sent as typed, even when empty,
     * and the image URLs stay empty strings until an upload succeeds.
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
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("group_name", name);
        params.put("company", company);
        params.put("licence_number", etYingYeNumber.getText().toString());
        // Holds the URL returned for the image uploaded from the ivCongYe row.
        params.put("licence_picture", midcard_front);
        params.put("logo", mTrueheadUrl);
        params.put("linkman", etPhoneName.getText().toString());
        params.put("phone", etPhoneUmber.getText().toString());
        params.put("group_introduce", etGroupIntro.getText().toString());
        // A place picked in LocationActivity wins over the address from automatic location, the
        // first POI of the reverse geocode. The POI is sent only when no place was picked.
        // With neither, the address, lat, lng and district fields are left out.
        if (hasChoiceMap && mapInfo!=null) {
            params.put("group_address", mapInfo.getAddr());
            params.put("lat", mapInfo.getLat());
            params.put("lng", mapInfo.getLng());
            params.put("district", mapInfo.getBusinessCircle());
        } else if (poiInfo != null) {
            params.put("group_address", poiInfo.address);
            params.put("lat", poiInfo.location.latitude);
            params.put("lng", poiInfo.location.longitude);
            params.put("district", businessCircle);
        }

        LogUtil.dTag("CarGuideRegister", "开始注册==" + params.toString());
        // onStart and onFinish wrap the request in the progress dialog; a reply that passes
        // resp.ok() closes the form with RESULT_OK, and any other reply shows the server's
        // message.
        SpiderAsyncHttpClient.post("/b5/B5B/add", params, new TextHttpResponseHandler() {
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
                Response resp = new Response(responseString);
                if (resp.ok()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toasty.error(GroupCreate.this, resp.getMsg()).show();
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
        // Cancelled or failed results fall through untouched, so a backed-out picker changes no
        // state.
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
                    if (mSelectImgModel == 0) {
                        String path;
                        if (mIsSingleCut && !mIsSingleCompress) {
                            path = selectList.get(0).getCutPath();
                        } else if (!mIsSingleCompress && (!mIsSingleCut || !mIsSingleCompress)) {
                            path = selectList.get(0).getPath();
                        } else {
                            path = selectList.get(0).getCompressPath();
                        }
                        uploadSingleFile(path);
                    } else {
                        // For multiple images, the compressed path beats the cut path, which beats
                        // the original.
                        List<String> selectPathList = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            if (mIsMultipleCompress) {
                                selectPathList.add(localMedia.getCompressPath());
                            } else if (mIsMultipleCut) {
                                selectPathList.add(localMedia.getCutPath());
                            } else {
                                selectPathList.add(localMedia.getPath());
                            }
                        }
                        upImgFiles(selectPathList);
                    }

                    break;

                case 666:
                    if (data != null) {
                        ArrayList<String> mSelectedPics = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        mSelectedPics.toString();
                    }
                    break;

                case 3001:
                    // The extras must carry a MapInfo under "mapInfo"; its address replaces
                    // whatever the reverse geocode put in the field.
                    Bundle mbundle = data.getExtras();
                    mapInfo = (MapInfo) mbundle.getSerializable("mapInfo");
                    tvAddress.setText(mapInfo.getAddr());
                    break;


                // 10021 is the camera and 1011 the gallery, matching the codes used in
                // getImageFromCamera and getImageFromGallery; both lead through doChoose to
                // RotateImageActivity.
                case 10021:
                    doChoose(false, data);
                    break;
                case 1011:
                    doChoose(true, data);
                    break;

                case 1241:
                    // RotateImageActivity returns the final file path, which is uploaded into
                    // whichever view selectSingleIV holds.
                    String path = data.getStringExtra("path");
                    uploadSingleFile(path);
                    break;
                case 233:
                    if (data != null) {
                        // A list of picked paths is uploaded in one request through upImgFiles.
                        ArrayList<String> mSelectedPics = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        upImgFiles(mSelectedPics);
                    }
                    break;
            }
        }

    }

    /**
     * 上传单个文件
     *
     * @param path
     */
    private void uploadSingleFile(String path) {

        // RequestParams.put with a File throws FileNotFoundException when the file does not exist,
        // which the catch below turns into a toast before any request is sent.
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
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    dismissProgressDialog();
                    // The reply's "data" field is parsed as a JSON array whose first element
                    // carries urlsmall and urllarge; a missing or non-array field yields null and
                    // a failure toast.
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(responseString);
                    JSONArray mimgsArray = JSON.parseArray(jsonObject.getString("data"));
                    if (mimgsArray == null) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String urlsmall = JSON.parseObject(mimgsArray.getString(0)).getString("urlsmall");
                    String urllarge = JSON.parseObject(mimgsArray.getString(0)).getString("urllarge");

                    // The large URL is shown in the selected view and then stored by that view's
                    // id: the logo goes to mTrueheadUrl and the licence to midcard_front, while
                    // any other id is ignored.
                    Glide.with(mContext).load(urllarge).into(selectSingleIV);
                    int id = selectSingleIV.getId();
                    switch (id) {
                        case R.id.iv_logo:
                            mTrueheadUrl = urllarge;
                            break;
                        case R.id.iv_cong_ye:
                            midcard_front = urllarge;
                            break;
                        default:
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
     * 选择图片的对话框
     */
    private void selectImgDialog() {
        // Index 0 opens the gallery and index 1 the camera, in the order of the entries of
        // R.array.camer_item.
        MMAlert.OnAlertSelectId onAlertSelectId = new MMAlert.OnAlertSelectId() {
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
        };
        MMAlert.showAlert(mContext, mContext.getResources()
                .getString(R.string.select_image), mContext.getResources()
                .getStringArray(R.array.camer_item), null, onAlertSelectId);
    }

    /**
     * Shared between the click handler and the upload callback; it keeps the last row tapped until
     * another image row is tapped.
     */
    private ImageView selectSingleIV;
    /**
     * Both start as empty strings, so register sends empty values for images that were never
     * uploaded.
     */
    private String mTrueheadUrl = "";
    private String midcard_front = "";

    /**
     * 选择图片
     */
    private void getImageFromGallery() {
        // Picks a single image by MIME type; request code 1011 is handled by the gallery branch of
        // onActivityResult.
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK,
                null);
        intentFromGallery.setType("image/*");
        mContext.startActivityForResult(intentFromGallery, 1011);
    }

    /**
     * 拍照
     */
    private void getImageFromCamera() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The folder is created if it is missing; when newFolder reports failure, the camera is
        // not started and nothing is shown.
        if (FeatureFunction
                .newFolder(android.os.Environment
                        .getExternalStorageDirectory() + "/" + "车在网" + "/")) {
            File file = new File(android.os.Environment
                    .getExternalStorageDirectory() + "/" + "车在网" + "/",
                    mTempImgFile);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                String packageName = mContext.getApplicationInfo().packageName;
                String authority = packageName + ".provider";
                uri = FileProvider.getUriForFile(mContext.getApplicationContext(), authority, file);
            } else {
                uri = Uri.fromFile(file);
            }
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            mContext.startActivityForResult(intentFromCapture, 10021);
        }
    }

    /**
     * 上传多个文件
     *
     * @param mPathlist
     */
    private void upImgFiles(List<String> mPathlist) {
        // An empty list returns before any request or progress dialog.
        if (mPathlist.size() <= 0) {
            return;
        }
        for (String path : mPathlist) {
            Log.d("MerchantRegisterNew", path);
        }
        RequestParams params = new RequestParams();
        try {
            // The user id goes out as seller_id here, unlike uploadSingleFile, which uses uid.
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            int j = mPathlist.size();
            for (int i = 0; i < j; i++) {
                // Each file gets its own key; the index keeps keys apart within one call, e.g. a
                // time of 5000 with i 0 and 1 gives file50000 and file50001.
                params.put("file" + System.currentTimeMillis() + i, new File(mPathlist.get(i)));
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

                    // The reply has the same shape as in uploadSingleFile; here an empty array
                    // also counts as a failure.
                    JSONObject jsonObject = JSON.parseObject(responseString);
                    LogUtil.dTag("B5WebViewActivity", "上传图片墙 onSuccess : data = " + jsonObject.getString("data"));
                    JSONArray mimgsArray = JSON.parseArray(jsonObject.getString("data"));
                    if (mimgsArray == null || mimgsArray.isEmpty()) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String urlsmall = JSON.parseObject(mimgsArray.getString(0)).getString("urlsmall");
                    String urllarge = JSON.parseObject(mimgsArray.getString(0)).getString("urllarge");


                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Gallery picks always carry a Uri in data. The camera returns one only on some devices. When
     * there is none, the image is read back from the temp.jpg path given as EXTRA_OUTPUT.
     */
    private void doChoose(boolean fromGallery, Intent data) {
        // A gallery result goes straight to originalImage, while a camera result does so only when
        // it carries a Uri.
        if (fromGallery) {
            originalImage(data);
        } else if (data != null && data.getData() != null) {
            originalImage(data);
        } else {
            // The path is rebuilt exactly as in getImageFromCamera; the suffix starts at the first
            // dot, so ".../temp.jpg" gives ".jpg" for the isPic check.
            String path = Environment.getExternalStorageDirectory() + "/" + "车在网" + "/" + mTempImgFile;
            String sub = path.substring(
                    path.indexOf("."), path.length());
            if (FeatureFunction.isPic(sub)) {
                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("type", 0);
                // The file is opened in RotateImageActivity, whose result comes back under 1241
                // and is uploaded.
                startActivityForResult(intent, 1241);
            }
        }
    }

    /**
     * A Uri with an authority is a content Uri and is resolved to a file path through the DATA
     * column; a Uri without one is read as a plain file path. Either way the path goes to
     * RotateImageActivity only if its suffix passes isPic, and otherwise nothing happens.
     */
    private void originalImage(Intent data) {
        Uri originalUri = null;

        Cursor cursor;
        originalUri = data.getData();
        if (!TextUtils.isEmpty(originalUri.getAuthority())) {
            cursor = this.getContentResolver().query(originalUri,
                    null, null, null, null);
            if (cursor == null) {
                return;
            }
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            // If the cursor is empty or has no DATA column, the path is null and the not-found
            // toast below is shown.
            String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            cursor.close();
            Log.d("may", "path=" + path);
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            // A path without a dot gives an empty suffix, which is not a picture.
            String sub = path.lastIndexOf(".") < 0 ? "" : path.substring(
                    path.lastIndexOf("."), path.length());
            if (FeatureFunction.isPic(sub)) {

                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);

                startActivityForResult(intent, 1241);
            }
        } else {
            Log.d("may", "path=" + originalUri.getPath());
            // A Uri without an authority, such as a file Uri, is taken to point directly at the
            // file.
            String path = originalUri.getPath();
            if (path == null) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            String sub = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."),
                    path.length());
            if (FeatureFunction.isPic(sub)) {

                Intent intent = new Intent(this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 1241);
            }
        }

    }

    /**
     * State for automatic location; businessCircle holds the first comma-separated part of the
     * geocoder's business area and is sent as the district with poiInfo.
     */
    private BDLocation mbdLocation;
    private boolean isFirstinitLocation = true;
    private String mEndLat;
    private String mEndLng;
    private GeoCoder geoCoder;
    private String businessCircle = "";
    /**
     * Becomes true only when the address row is tapped.
     */
    private boolean hasChoiceMap=false;

    /**
     * The client and geocoder are created on the first call only; resetting the flag lets the next
     * fix start a reverse geocode again.
     */
    private void startLocation() {
        isFirstinitLocation = true;
        if (mLocClient == null) {
            geoCoder = GeoCoder.newInstance();
            OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

                // 反地理编码查询结果回调函数
                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // The geocoder may return no place list, which the check below treats as a
                    // miss.
                    List<PoiInfo> poiList = result.getPoiList();

                    if (!TextUtils.isEmpty(result.getBusinessCircle())) {
                        String business_circle = result.getBusinessCircle();
                        if(business_circle.contains(",")){
                            // For example, "A,B" keeps only "A".
                            businessCircle = business_circle.split(",")[0];
                        }else{
                            businessCircle = business_circle;
                        }

                    }
                    if (poiList != null && poiList.size() > 0) {
                        // Only a non-empty place list clears the flag, so a fix with no places
                        // lets the next fix, about a second later, try again.
                        isFirstinitLocation = false;


                        poiInfo = poiList.get(0);
                        // The first place becomes the fallback address for register and is shown
                        // in the address field.
                        tvAddress.setText(poiInfo.address);

                    }


                }

                // 地理编码查询结果回调函数
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                }
            };

            geoCoder.setOnGetGeoCodeResultListener(listener);


            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Fixes repeat about every second, as set by setScanSpan. This flag is what
                    // stops each one from issuing another reverse geocode.
                    if (isFirstinitLocation) {
                        mbdLocation = bdLocation;
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                        reverseGeoCodeOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                }
            });

            LocationClientOption option = new LocationClientOption();

            // Asks for Baidu bd09ll latitude and longitude, which are handed straight to the
            // reverse geocode.
            option.setCoorType("bd09ll");   //设置坐标类型
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            // A span of 1000 ms keeps fixes coming about every second until onDestroy stops the
            // client.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            mLocClient.start();
        }
    }
}
