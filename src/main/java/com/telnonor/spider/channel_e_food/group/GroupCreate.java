/*
 * Runs a form that creates a group: the user fills in text fields, can attach a logo and a licence
 * picture, and submits everything in one POST. On start it runs a Baidu location client. The first
 * fix that reverse-geocodes to a nearby POI fills the address and a business circle. Picking a
 * place on the map screen stores a MapInfo instead. Each picture goes through a picker or the
 * camera, sometimes through a rotate screen, and then through an upload. The returned large URL is
 * stored in a field chosen by which ImageView selectSingleIV points at. register only reads these
 * shared fields, so any upload or geocode that has not finished yet is simply absent or empty in
 * the request.
 */
package com.telnonor.spider.channel_e_food.group;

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
 * mContext, showProgressDialog and dismissProgressDialog are not declared here, so they come from
 * BaseActivity.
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
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;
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
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ift_05)
    IconFontTextView ift05;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.et_phone_name)
    EditText etPhoneName;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.ift_02)
    IconFontTextView ift02;
    @BindView(R.id.et_phone_umber)
    EditText etPhoneUmber;
    @BindView(R.id.tv_06)
    TextView tv06;
    @BindView(R.id.ift_04)
    IconFontTextView ift04;
    @BindView(R.id.et_group_intro)
    EditText etGroupIntro;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Sent as the module parameter with every upload request made by this screen.
     */
    private String mmodule = "E1";
    /**
     * Name of the camera output file in the external directory; getImageFromCamera and doChoose
     * each build the same directory plus this name, so both must keep using it.
     */
    private String mTempImgFile = "temp.jpg";
    private int mSelectImgModel = 0;//选择图片的模式，默认单选
    /**
     * Together with the three flags below, these choose which LocalMedia path (crop, compressed or
     * original) onActivityResult uploads after PictureSelector returns.
     */
    private boolean mIsSingleCut; //是否单独裁切
    private boolean mIsSingleCompress;  //是否单独压缩，看效果而设
    private boolean mIsMultipleCut; //单独裁切
    private boolean mIsMultipleCompress;  //单独压缩多图，看效果而设
    private int mAuditState = 0;
    /**
     * Read only when the upload response arrives, not when it is sent, so starting a second
     * selection before the first upload returns sends the first result to the newly chosen view
     * and its field.
     */
    private ImageView selectSingleIV; //上传单图 操作的对象
    /**
     * Filled by the reverse geocode with the first comma-separated part of the business circle;
     * register sends it as district only when the POI address is used.
     */
    private String businessCircle = "";
    private String mEndLat;//定位纬度
    private String mEndLng; //定位经度
    /**
     * Set as soon as the address row is tapped, before any map result exists; register uses
     * mapInfo only when this flag is true.
     */
    private boolean hasChoiceMap = false;


    /**
     * First POI returned by the reverse geocode of the automatic location fix; null until one
     * arrives.
     */
    private PoiInfo poiInfo;
    /**
     * Place picked on LocationActivity, delivered through request code 3001; stays null if the
     * user never confirms a place.
     */
    private MapInfo mapInfo;

    /**
     * Large URL of the uploaded logo, filled when the upload succeeds; until then the empty string
     * is sent as logo.
     */
    private String mTrueheadUrl = "";//logo
    /**
     * Large URL of the uploaded licence picture, stored by the iv_cong_ye branch of
     * uploadSingleFile and sent as licence_picture.
     */
    private String midcard_front = "";
    private LocationClient mLocClient;
    private BDLocation mbdLocation;
    //判断是否是初始化定位信息
    private boolean isFirstinitLocation = true;
    private GeoCoder geoCoder;//地址解析
    private BDAbstractLocationListener myListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView so the bound views exist, and
        // startLocation runs last because its callbacks write to tvAddress.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_group_create);
        ButterKnife.bind(this);
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("创建群");
        startLocation();
    }

    @Override
    protected void onDestroy() {
        // The listener and the geocoder are released here so fixes and geocode results stop
        // reaching the views of a finished screen; the location client otherwise keeps delivering
        // updates every second.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }


    /**
     * Routes the five clickable views: back, submit, the logo and licence picture rows, and the
     * address row.
     */
    @OnClick({R.id.iv_titile_back, R.id.tv_submit, R.id.rl_logo,   R.id.rl_cong_ye, R.id. rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.rl_address: //定位
                // Example: if the user opens the map and then cancels, mapInfo stays null, so
                // register still falls through to poiInfo when one exists; if neither exists, no
                // address parameters are sent.
                hasChoiceMap = true;
                Intent locationIntent = new Intent(mContext, LocationActivity.class);
                // 3001 is the request code that onActivityResult matches to read the MapInfo
                // extra.
                startActivityForResult(locationIntent, 3001);
                break;
            case R.id.rl_cong_ye:
                // The licence picture goes through the gallery-or-camera dialog and then the
                // rotate screen, not through PictureSelector.
                selectSingleIV = ivCongYe;
                selectImgDialog();
                break;
            case R.id.rl_logo:
                selectSingleIV = ivLogo;
                // The logo uses PictureSelector in single mode with a 1:1 crop and compression
                // turned on; its result comes back as CHOOSE_REQUEST.
                mSelectImgModel = 0;
                mIsSingleCut = true;
                mIsSingleCompress = true;
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())//不要动，改image 和 video 根据业务的接收图片路径的List<String> 来处理跳转
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(Constant.MAX_SELECT_NUM)// 最大图片选择数量 int
                        .selectionMode(mSelectImgModel == 0 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .enableCrop(mIsSingleCut)// 是否裁剪 true or false
                        .compress(mIsSingleCompress)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_submit:
                register();
                break;

            default:
                break;

        }
    }

    /**
     * 提交注册
     */
    private void register() {
        // Only the group name and company are required, after trimming; the other fields are sent
        // untrimmed and may be empty.
        String name1 = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name1)) {
            Toasty.error(mContext, "为群取个给力的名字吧", Toast.LENGTH_SHORT).show();
            return;
        }
        String company1 = etCompany.getText().toString().trim();
        if (TextUtils.isEmpty(company1)) {
            Toasty.error(mContext, "请填写企业名称", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = new RequestParams();

        params.put("uid", ResearchCommon.getUserId(mContext)); //用户id
        params.put("group_name", name1);  //群名称
        params.put("company", company1);  //公司全称
        params.put("licence_number", etYingYeNumber.getText().toString()); //营业执照号码
        // Still the empty string if no licence picture has been uploaded successfully.
        params.put("licence_picture", midcard_front); //营业执照照片地址
        params.put("logo", mTrueheadUrl); //logo
        params.put("linkman", etPhoneName.getText().toString()); //联系人姓名
        params.put("phone", etPhoneUmber.getText().toString()); //联系电话
        params.put("group_introduce", etGroupIntro.getText().toString()); //群介绍

        // An address picked in LocationActivity takes precedence. Otherwise the POI from the
        // automatic reverse geocode is used.
        if (poiInfo != null && mapInfo == null) {
            params.put("group_address", poiInfo.address); //群地址
            params.put("lat", poiInfo.location.latitude);//纬度
            params.put("lng", poiInfo.location.longitude);//经度
            params.put("district", businessCircle);


        } else {
            // Trace: poiInfo set and mapInfo null sends the POI; mapInfo set with the flag true
            // sends the map place even if a POI exists; poiInfo null and mapInfo null sends no
            // address fields.
            if (hasChoiceMap) {
                if (mapInfo != null) {
                    params.put("group_address", mapInfo.getAddr()); //群地址
                    params.put("lat", mapInfo.getLat());//纬度
                    params.put("lng", mapInfo.getLng());//经度
                    params.put("district", mapInfo.getBusinessCircle()); //商圈
                }
            }
        }

        LogUtil.dTag("CarGuideRegister", "开始注册==" + params.toString());

        // onStart shows the progress dialog, and onFinish dismisses it after either the success or
        // the failure callback.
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
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                // Response parses the raw body; its ok() result decides between closing the screen
                // and showing the server's message.
                Response response = new Response(s);

                if (response.ok()) {
                    // RESULT_OK lets the screen that started this activity know the group was
                    // created.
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
        // Only successful results are handled; a cancelled picker, camera or map screen leaves
        // every field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Trace for the logo: cut and compress are both true, so the first test fails
                    // on !mIsSingleCompress and the second picks the compressed path.
                    if (mSelectImgModel == 0) {
                        String path = "";
                        if (mIsSingleCut && !mIsSingleCompress) {
                            path = selectList.get(0).getCutPath();
                        } else if (mIsSingleCompress
                                || (mIsSingleCut && mIsSingleCompress)) {
                            path = selectList.get(0).getCompressPath();
                        } else {
                            path = selectList.get(0).getPath();
                        }
                        uploadSingleFile(path);
                    } else {
                        // In multiple mode each item's path is chosen with the same priority:
                        // compressed, then cropped, then original.
                        List<String> mutiPaths = new ArrayList<>();
                        for (LocalMedia m : selectList) {
                            if (mIsMultipleCompress) {
                                mutiPaths.add(m.getCompressPath());
                            } else if (mIsMultipleCut) {
                                mutiPaths.add(m.getCutPath());
                            } else {
                                mutiPaths.add(m.getPath());
                            }
                        }
                        upImgFiles(mutiPaths);
                    }
                    break;
                case 233:
                    if (data != null) {
                        upImgFiles(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    }
                    break;
                case 3001://地图
                    // Reads the serialized MapInfo extra and shows its address in place of the
                    // geocoded one.
                    Bundle bundle = data.getExtras();
                    mapInfo = (MapInfo) bundle.getSerializable("mapInfo");
                    tvAddress.setText(mapInfo.getAddr());
                    break;
                case 666:
                    if (data != null) {
                        data.getStringArrayListExtra("SELECTED_PHOTOS").toString();
                    }
                    break;
                case 10021:
                    // 10021 is the camera request from getImageFromCamera, and 1011 below is the
                    // gallery request from getImageFromGallery.
                    doChoose(false, data);
                    break;
                case 1011:
                    doChoose(true, data);
                    break;
                case 1241://裁切控件处理返回流程
                    // The rotate screen returns the final image path in the path extra, which is
                    // uploaded into the view held by selectSingleIV.
                    String path = data.getStringExtra("path");
                    uploadSingleFile(path);
                    break;
            }
        }
    }

    //单独上传图片
    private void uploadSingleFile(String path) {
        // Sends uid, module and the file as multipart; if the file does not exist, the put call
        // throws FileNotFoundException and only a toast is shown, with no request made.
        RequestParams params = new RequestParams();
        try {
            params.put("uid", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            File file = new File(path);
            params.put("file", file);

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
                    // The data field holds a JSON array; only its first element is read, and only
                    // its urllarge value is displayed and stored.
                    JSONObject jsonObject = JSON.parseObject(s);

                    JSONArray array = JSON.parseArray(jsonObject.getString("data"));
                    if (array == null) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String smallPic = JSON.parseObject(array.getString(0)).getString("urlsmall");
                    final String bigPic = JSON.parseObject(array.getString(0)).getString("urllarge");
                    Glide.with(mContext).load(bigPic).into(selectSingleIV);

                    // The id of the target view decides which URL field receives the result; any
                    // other view only shows the image.
                    switch (selectSingleIV.getId()) {
                        case R.id.iv_logo:  //logo
                            mTrueheadUrl = bigPic;
                            break;
                        case R.id.iv_cong_ye: //营业执照
                            midcard_front = bigPic;

                            break;
                    }


                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }




    //选择图片使用的dialog和事件处理
    private void selectImgDialog() {
        // Options come from the camer_item array; index 0 opens the gallery, index 1 the camera,
        // and any other choice does nothing.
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

    private void getImageFromGallery() {
        // The result returns with request code 1011, which doChoose handles as a gallery pick.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        mContext.startActivityForResult(intent, 1011);
    }

    private void getImageFromCamera() {
        Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera starts only when FeatureFunction.newFolder returns true for the directory;
        // otherwise the tap has no effect.
        if (FeatureFunction.newFolder(Environment.getExternalStorageDirectory() + "/车在网/")) {
            File file = new File(Environment.getExternalStorageDirectory() + "/车在网/", mTempImgFile);
            //将拍照所得的相片保存到外部存储的 车在网 目录
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果在Android7.0以上,使用FileProvider获取Uri
                String strPckName = mContext.getApplicationInfo().packageName;

                imageUri = FileProvider.getUriForFile(mContext.getApplicationContext(),
                        strPckName + ".provider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }
            // With EXTRA_OUTPUT the camera writes the image to the file, and the returned intent
            // may have no URI, which is why doChoose falls back to the temp file path.
            cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            mContext.startActivityForResult(cameraintent, 10021);
        }
    }

    //批量上传图片
    private void upImgFiles(List<String> paths) {
        // An empty list returns without a request; a null list would throw here.
        if (paths.size() <= 0) {
            return;
        }
        for (String p : paths) {
            Log.d("MerchantRegisterNew", p);
        }
        RequestParams params = new RequestParams();
        try {
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", mmodule);
            int size = paths.size();
            for (int i = 0; i < size; i++) {
                // Each file gets its own key, so several files do not overwrite one another; with
                // time T, two paths become fileT0 and fileT1.
                params.put("file" + System.currentTimeMillis() + i, new File(paths.get(i)));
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
                    JSONArray array = JSON.parseArray(jsonObject.getString("data"));
                    // A missing or empty data array counts as a failed upload.
                    if (array == null || array.isEmpty()) {
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSON.parseObject(array.getString(0)).getString("urlsmall");
                    JSON.parseObject(array.getString(0)).getString("urllarge");
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 逻辑处理
     *
     * @param fromGallery true 来自gallery  false:来自camera
     * @param data     回调的数据     *
     */
    private void doChoose(boolean fromGallery, Intent data) {
        // Gallery results always go to originalImage; camera results do the same only when they
        // carry a URI, otherwise the temp file written through EXTRA_OUTPUT is used.
        if (fromGallery) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                String str;
                String dir = Environment.getExternalStorageDirectory() + "/车在网/";
                str = dir + mTempImgFile;
                // Keeps everything from the first dot in the whole path; for a directory without
                // dots and temp.jpg this gives .jpg, which isPic checks.
                str = str.substring(str.indexOf("."), str.length());

                if (FeatureFunction.isPic(str)) {//图片文件
                    //1.裁切图片
                    Intent intentRotate = new Intent(GroupCreate.this, RotateImageActivity.class);
                    intentRotate.putExtra("path", dir + mTempImgFile);
                    intentRotate.putExtra("type", 0);
                    startActivityForResult(intentRotate, 1241);
                }
            }
        }
    }

    /**
     * 获取原始图片
     *
     * @param data 图库选取返回的data
     */
    private void originalImage(Intent data) {
        String path = "";
        // URIs with an authority, such as content URIs, are resolved through the MediaStore DATA
        // column; URIs without one are treated as plain file paths.
        Uri uri = data.getData();
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            //查询选择图片
            Cursor cursor = getContentResolver().query(uri,
                    null, null, null, null);
            //返回 没找到选择图片
            if (null == cursor) {
                return;
            }
            //光标移动至开头 获取图片路径
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // If the cursor is empty or has no DATA column, path becomes null and the no_found
            // toast is shown.
            path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);
        } else {
            Log.d("may", "path=" + uri.getPath());
            path = uri.getPath();
        }
        if (path != null) {
            // The suffix runs from the last dot, or is empty when the path has no dot; paths that
            // isPic rejects are dropped without a message.
            String suffix = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            if (FeatureFunction.isPic(suffix)) {//图片文件
                //1.裁切图片
                Intent intent = new Intent(GroupCreate.this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 1241);
            }
        } else {
            Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // The flag is reset on every call, but the client and geocoder are built only when
        // mLocClient is null, so repeated calls create no second client.
        isFirstinitLocation = true;
        // 声明LocationClient类
        if (mLocClient == null) {
            //地址解析
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                //            地址反编译（百度经纬度坐标转换成文字）
                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // 获取地址相关的POI信息
                    List<PoiInfo> module = result.getPoiList();
                    // A business circle such as A,B keeps only A; without a comma the whole value
                    // is used.
                    if (!TextUtils.isEmpty(result.getBusinessCircle())) {
                        String businesscirclestr = result.getBusinessCircle();
                        if (businesscirclestr.contains(",")) {
                            businessCircle = businesscirclestr.split(",")[0];
                        } else {
                            businessCircle = result.getBusinessCircle();
                        }

                    }
                    // Only a non-empty POI list clears the flag and fills the address, so fixes
                    // whose geocode returns no POI trigger another geocode on the next fix.
                    if (module != null && module.size() > 0) {
                        isFirstinitLocation = false;
                        poiInfo = module.get(0);
                        tvAddress.setText(poiInfo.address);
                    }
                }

                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                }
            });

            mLocClient = new LocationClient(this);
            //声明LocationClient类实例并配置定位参数
            myListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Each fix starts a new reverse geocode until one returns a POI.
                    if (isFirstinitLocation) {
                        mbdLocation = location;
                        LatLng mEndPoint = new LatLng(location.getLatitude(),
                                location.getLongitude());
                        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(mEndPoint);
                        // 发起反向地理编码
                        geoCoder.reverseGeoCode(option);
                    }

                }
            };
            mLocClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();

            // bd09ll asks for coordinates in Baidu's own latitude and longitude system, the same
            // one the geocoder and MapInfo values are in.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
            option.setIsNeedLocationDescribe(true); // 返回的定位结果包含地址描述信息
            option.setIsNeedLocationPoiList(true);
            // 返回的定位结果包含POI信息（一般需要检索POI信息）
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
            option.setOpenGps(true);
            // Requests a fix every second, and the client runs until the screen is destroyed, so
            // updates keep arriving after the first POI and are dropped by the flag check.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            // 启动定位
            mLocClient.start();
        }
    }
}
