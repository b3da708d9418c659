/*
 * Hosts the taxi-driver registration H5 page in the base web view and feeds it images and car
 * choices picked through native screens. The page calls the "android" bridge: call() stores a tag
 * and opens a gallery/camera chooser, and choiceCar() opens the car type list. Gallery and camera
 * results go through doChoose and originalImage to RotateImageActivity. The bitmap it returns is
 * sent back to the page as base64 together with the stored tag. Multi-picker results are uploaded
 * to the server instead, and only the returned large-image URL goes to the page.
 */
package com.telnonor.spider.channel_b_car.b3;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.RotateImageActivity;
import com.telnonor.spider.channel_b_car.b5.CarTypesActivity;
import com.telnonor.spider.channel_main.BaseWebViewActivity;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchInfo;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.BaseJavaScriptInterface;
import com.telnonor.spider.utils.FileUtils;
import com.telnonor.spider.utils.X5WebView;
import com.telnonor.spider.widget.dialog.MMAlert;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.List;

public class TaxiDriverRegisterActivity extends BaseWebViewActivity {

    /**
     * Tag from the page's last call(), echoed back as the second argument of jiazhaoimgdata when
     * the image returns; it stays null until the page calls call().
     */
    private String jsTxt;
    /**
     * Request codes 101–103 must differ from 122 and PictureConfig.CHOOSE_REQUEST, because
     * onActivityResult routes on the code alone.
     */
    private static final int REQUEST_GET_URI = 101;
    public static final int REQUEST_GET_BITMAP = 102;
    public static final int REQUEST_GET_IMAGE_BY_CAMERA = 103;

    /**
     * Car id received in choiceCar(); it is sent back unchanged with the car name the picker
     * returns.
     */
    private String selectedCarId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module tag is also sent as the "module" field of the upload request in
        // onActivityResult.
        mmodule = "B3";
        tvTitle.setText("提交资料");
        mJavaScriptInterface = new JavaScriptinterface(TaxiDriverRegisterActivity.this,webView);
        webView.addJavascriptInterface(mJavaScriptInterface , "android");

        // The page gets the user id, plus the caller's "carId" extra when one was given, as query
        // parameters.
        String linkUrl = ResearchInfo.H5_BASE_URL_B1 + "/taxiCar/taxi-reg.html?uid="
                + ResearchCommon.getUserId(this);
        if(getIntent().hasExtra("carId")) {
            linkUrl += "&carId=" + getIntent().getStringExtra("carId");
        }
        webView.loadUrl(linkUrl);
    }

    private void selectImgxx() {
        Resources res = getResources();
        // Item 0 of the camer_item array opens the gallery and item 1 opens the camera; any other
        // index does nothing.
        MMAlert.showAlert(TaxiDriverRegisterActivity.this, res.getString(R.string.select_image), res.getStringArray(R.array.camer_item),
                null, new MMAlert.OnAlertSelectId() {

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
     * <p>
     * Title: getImageFromGallery
     * </p>
     * <p>
     * Description: 从图库中获取图片
     * </p>
     */
    private void getImageFromGallery() {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
        // 设置文件类型，圖片類型为image/*
        intentFromGallery.setType("image/*");
        startActivityForResult(intentFromGallery, REQUEST_GET_URI);// 用户点击了从图库选取
    }

    /**
     * <p>
     * Title: getImageFromCamera
     * </p>
     * <p>
     * Description: 从照相机获取图片
     * </p>
     */
    private void getImageFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断sdcard是否存在,否则不执行存储操作
        if (FeatureFunction
                .newFolder(Environment.getExternalStorageDirectory()
                        + "/车在网/")) {

            // Every capture writes to this same fixed file, so each new photo overwrites the last
            // one; doChoose reads it back from this path.
            File out = new File(Environment.getExternalStorageDirectory() + "/车在网/", "moving.jpg");
            Uri  uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //如果在Android7.0以上,使用FileProvider获取Uri
                String packageName = mContext.getApplicationInfo().packageName;
                String authority = packageName + ".provider";
                uri = FileProvider.getUriForFile(mContext.getApplicationContext(),authority, out);
            } else {
                uri = Uri.fromFile(out);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_GET_IMAGE_BY_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 结果码不等于取消时候
        switch (requestCode) {
            // Codes 101 and 103 start the crop and rotate step, and 102 receives its output.
            // Cancelled results are dropped silently.
            case REQUEST_GET_URI:
                if (resultCode == RESULT_OK) {
                    doChoose(true, data);
                }
                break;
            case REQUEST_GET_IMAGE_BY_CAMERA: // 用户点击了从照相机获取
                if (resultCode == RESULT_OK) {
                    doChoose(false, data);
                }
                break;
            case REQUEST_GET_BITMAP: {
                if (resultCode == RESULT_OK) {
                    // RotateImageActivity returns a file path; it is decoded as RGB_565 and
                    // base64-encoded before it goes into the JavaScript call.
                    String path = data.getStringExtra("path");
                    String plainString = FileUtils.bitmapToBase64(getSDCardImg(path));
                    webView.loadUrl("javascript:jiazhaoimgdata('" + plainString + "','" + jsStringContent(jsTxt) + "')");
                }
                break;
            }
            case PictureConfig.CHOOSE_REQUEST: {
                if(resultCode == RESULT_OK){
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only select model 0 is handled here; the model and the cut/compress flags
                    // come from the bridge's base class and belong to the page's last picker
                    // request.
                    if(mJavaScriptInterface.getSelectImgModel() == 0) {
                        String realPath;
                        // Compression wins whenever it is on. Cut alone uses the cut path, and
                        // with neither flag the original path is used; only the first selected
                        // item is uploaded.
                        if(mJavaScriptInterface.isSingleCut() && !mJavaScriptInterface.isSingleCompress()) {
                            realPath = selectList.get(0).getCutPath();
                        } else if(mJavaScriptInterface.isSingleCompress() || (mJavaScriptInterface.isSingleCut() && mJavaScriptInterface.isSingleCompress())){
                            realPath = selectList.get(0).getCompressPath();
                        } else {
                            realPath = selectList.get(0).getPath();
                        }
                        RequestParams params = new RequestParams();
                        try {
                            // A missing file shows up as FileNotFoundException from params.put
                            // before any request is sent, so no progress dialog is shown in that
                            // case.
                            params.put("uid", ResearchCommon.getUserId(mContext));
                            params.put("module", mmodule);
                            params.put("file", new File(realPath));
                            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {

                                @Override
                                public void onStart() {
                                    showProgressDialog("上传文件中...");
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                                    dismissProgressDialog();
                                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String res) {
                                    dismissProgressDialog();
                                    JSONObject object = JSON.parseObject(res);
                                    // The "data" field must be a JSON array whose first element
                                    // carries urllarge; an empty or absent array is treated as a
                                    // failed upload.
                                    JSONArray array = JSON.parseArray(object.getString("data"));
                                    if (array == null || array.isEmpty()) {
                                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    String urlsmall = JSON.parseObject(array.getString(0)).getString("urlsmall");
                                    String urllarge = JSON.parseObject(array.getString(0)).getString("urllarge");

                                    // Both values pass through jsStringContent so they stay inside
                                    // the single-quoted JavaScript literals.
                                    webView.loadUrl("javascript:hybrid.getImgData('"+jsStringContent(urllarge)+"','"+jsStringContent(mJavaScriptInterface.getSelectSingleImgId())+"')");
                                }
                            });
                        } catch (FileNotFoundException e) {
                            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;
            // 122 is the request code that choiceCar uses for CarTypesActivity; the returned "car"
            // extra is the car name.
            case 122 :
                if (resultCode == RESULT_OK) {
                    String carName = data.getStringExtra("car");
                    webView.loadUrl("javascript:getCar ('" + jsStringContent(selectedCarId) + "','"+ jsStringContent(carName) + "')");

                }
                break;
        }
        // Every code, handled here or not, still reaches the base class, so request codes it
        // starts itself are processed there.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private static String jsStringContent(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == ':' || c == '/') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /*根据相册或者相机返回不同的图片数据*/
    private void doChoose(boolean fromGallery, Intent data) {
        // Gallery results always carry a URI. A camera result carries one only if the camera app
        // chose to return it; otherwise the photo is read from the fixed file named in
        // getImageFromCamera.
        if (fromGallery) {
            originalImage(data);
        } else {
            if (data != null && data.getData() != null) {
                originalImage(data);
            } else {
                String path = Environment.getExternalStorageDirectory() + "/车在网/moving.jpg";
                // The suffix runs from the first dot in the fixed path to its end and is checked
                // by isPic; if the check fails, nothing is shown or returned.
                String suffixPhoto = path.substring(path.indexOf("."),
                        path.length());
                if (FeatureFunction.isPic(suffixPhoto)) {
                    Intent intent = new Intent(TaxiDriverRegisterActivity.this, RotateImageActivity.class);
                    intent.putExtra("path", path);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, REQUEST_GET_BITMAP);
                }
            }
        }
    }

    private void originalImage(Intent data) {
        Uri uri = data.getData();
        String path;

        if (!TextUtils.isEmpty(uri.getAuthority())) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (null == cursor) {
                return;
            }
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // The path is null when the cursor is empty or has no DATA column; that case shows the
            // "not found" toast.
            path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);
            if (null == path) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // The suffix starts at the last dot. A path with no dot gives an empty suffix, which
            // is passed to isPic like any other.
            String suffixPhoto = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."),
                    path.length());
            if (FeatureFunction.isPic(suffixPhoto)) {
                Intent intent = new Intent(TaxiDriverRegisterActivity.this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, REQUEST_GET_BITMAP);
            }
        } else {
            Log.d("may", "path=" + uri.getPath());
            path = uri.getPath();
            if (null == path) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            String suffixPhoto = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."),
                    path.length());
            if (FeatureFunction.isPic(suffixPhoto)) {
                Intent intent = new Intent(TaxiDriverRegisterActivity.this, RotateImageActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, REQUEST_GET_BITMAP);
            }
        }

    }


    /**
     * Decodes in two passes. The first reads only the size, and the second subsamples by the
     * larger of the two ratios and then stretches to exactly width x height. Example: 4000x3000
     * into 1000x1000 gives ratios 4 and 3, sample 4, a 1000x750 decode, then a stretch to
     * 1000x1000. An image already within bounds leaves the sample at 0, which BitmapFactory treats
     * as 1.
     */
    public static Bitmap GetBitmap(String pathName, int width, int height) {


        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap resultBitmap = BitmapFactory.decodeFile(pathName, options);
        int rawWidth = options.outWidth;
        int rawHeight = options.outHeight;


        float scaleWidth = 0;
        float scaleHeight = 0;
        if (rawWidth > width || rawHeight > height) {
            scaleWidth = (float) rawWidth / width;
            scaleHeight = (float) rawHeight / height;
        }
        options.inJustDecodeBounds = false;
        int inSampleSize = (int) Math.max(scaleWidth, scaleHeight);
        options.inSampleSize = inSampleSize;
        Bitmap weakBitmap = new WeakReference<Bitmap>(BitmapFactory.decodeFile(pathName, options)).get();
        resultBitmap = Bitmap.createScaledBitmap(weakBitmap, width, height, true);
        return resultBitmap;
    }


    /**
     * Subsamples so the height comes out near 200 px, rounding outHeight/200 to the nearest
     * integer. Example: height 1100 gives 5, and the remainder 100/200 = 0.5 bumps it to 6. Height
     * 90 gives 0 with remainder 0.45, so the sample is clamped to 1.
     */
    public static Bitmap getNativeImage(String imagePath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int heightSample = (int) (options.outHeight / 200f);
        if (options.outHeight % 200 / 200f >= 0.5) {
            heightSample += 1;
        }
        options.inSampleSize = heightSample > 0 ? heightSample : 1;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        return bitmap;
    }


    /**
     * RGB_565 uses two bytes per pixel instead of four, with no alpha. decodeFile returns null for
     * a file it cannot decode, and that null goes straight to bitmapToBase64.
     */
    public static Bitmap getSDCardImg(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        // 获取资源图片
        Bitmap resizeBmp = BitmapFactory.decodeFile(path, opts);

        return resizeBmp;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first back-key event closes the page with RESULT_OK and an empty
                // intent; repeats from a held key go to the base handler.
                if (event.getRepeatCount() == 0) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handScanResult(String resault) {

    }

    /**
     * Exposed to page script as "android". The base class keeps the picker settings that
     * onActivityResult reads.
     */
    public class JavaScriptinterface extends BaseJavaScriptInterface {

        AppCompatActivity context;

        /** Instantiate the interface */
        public JavaScriptinterface(AppCompatActivity c, X5WebView mX5VebView) {
            super(c,mX5VebView,false);
        }

        /**
         * 关闭当前页面
         */
        @JavascriptInterface
        public void OpenWindow(String news) {
            // The argument is ignored; the call only closes this screen.
            TaxiDriverRegisterActivity.this.finish();
        }


        @JavascriptInterface
        public void call(String text) {
            // The tag must be stored before the chooser opens, because the image result is matched
            // to it only through this field.
            jsTxt = text;
            selectImgxx();
        }
        @JavascriptInterface
        public void choiceCar(String text, String carId) {
            // Only the id is kept here; the picker returns just the name, and onActivityResult
            // pairs the two.
            selectedCarId = carId;
            Intent intent = new Intent(mContext, CarTypesActivity.class);
            TaxiDriverRegisterActivity.this.startActivityForResult(intent, 122);
        }

    }

}
