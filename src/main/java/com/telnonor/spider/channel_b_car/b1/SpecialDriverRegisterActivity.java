/*
 * Hosts the driver-registration web page and connects it to native image picking, vehicle-type
 * picking and file upload. The page's script calls the "android" bridge object. call() keeps the
 * page's JSON in jsTxt and offers gallery or camera; both paths end in RotateImageActivity under
 * REQUEST_GET_BITMAP, and the file it returns is decoded, Base64-encoded and passed to
 * jiazhaoimgdata along with jsTxt. choiceCar() keeps a car id and opens CarTypesActivity, whose
 * result under request 122 goes to getCar. Picture-selector results are uploaded, and the large
 * URL goes to hybrid.getImgData, with every value quoted by toJsString.
 */
package com.telnonor.spider.channel_b_car.b1;

import android.app.Activity;
import android.content.Intent;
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

public class SpecialDriverRegisterActivity extends BaseWebViewActivity{
    /**
     * Raw JSON text from the page's last call(). It stays null until that call and is handed back
     * unchanged with the next decoded image.
     */
    private  String jsTxt;
    private static final int REQUEST_GET_URI = 101;
    /**
     * Request code under which RotateImageActivity returns the path of the image to decode; both
     * the gallery and the camera flows end here.
     */
    public static final int REQUEST_GET_BITMAP = 102;
    public static final int REQUEST_GET_IMAGE_BY_CAMERA = 103;
    /**
     * Car id the page passed to choiceCar(). It is sent back to the page with the vehicle type
     * when request 122 returns.
     */
    private String selectedCarId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Module tag sent as the "module" field of the upload request below.
        mmodule = "B1";
        tvTitle.setText("提交资料");
        // The bridge is registered before loadUrl, so the page's script finds the "android" object
        // on its first load.
        mJavaScriptInterface = new JavaScriptinterface(this, webView);

        webView.addJavascriptInterface(mJavaScriptInterface, "android");
        // The user id is always appended, and carId only when the launching intent carried one,
        // e.g. sharedCar-reg.html?uid=42&carId=7.
        String path = ResearchInfo.H5_BASE_URL_B1+"/shareCar/sharedCar-reg.html?uid="+ResearchCommon.getUserId(this);
        if(getIntent().hasExtra("carId")){
            path+="&carId="+getIntent().getStringExtra("carId");
        }
        Log.e("SpecialDriverRegister",path);
        webView.loadUrl(path);
    }
    /**
     * Bridge methods that page script calls through the name "android". Each one acts on the
     * enclosing activity.
     */
    public class JavaScriptinterface extends BaseJavaScriptInterface{
        AppCompatActivity context;
        public JavaScriptinterface(AppCompatActivity context, X5WebView webView) {
            super(context, webView,false);
        }
        @JavascriptInterface
        public void call(String jsonTxt){
            jsTxt = jsonTxt;
            selectImgxx();
        }
        @JavascriptInterface
        public void OpenWindow(String jsonStr){
            SpecialDriverRegisterActivity.this.finish();
        }

        @JavascriptInterface
        public void choiceCar(String type,String carid) {
            SpecialDriverRegisterActivity.this.selectedCarId = carid;
            Intent t = new Intent(mContext, CarTypesActivity.class);
            SpecialDriverRegisterActivity.this .startActivityForResult(t, 122);


        }
    }
    /*
     * 选择拍照/图片
     */
    private void selectImgxx() {
        // Option 0 opens the gallery and option 1 the camera; any other index does nothing.
        MMAlert.showAlert(SpecialDriverRegisterActivity.this, getResources().getString(R.string.select_image),
                getResources().getStringArray(R.array.camer_item), null,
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
                        }
                    }
                });
    }
    //从相册中获取
    /**
     * Android手机自带的图片选择器
     */
    private void getImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GET_URI);
    }

    //拍照
    private void getImageFromCamera() {
        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //set folder exist and not, then create
        if (!FeatureFunction.newFolder(Environment.getExternalStorageDirectory()
                + "/车在网/")) {
            return;
        }
        // Every capture writes to this same file, so a new photo replaces the previous one.
        File file = new File(Environment.getExternalStorageDirectory()
                + "/车在网/", "moving.jpg");
        Uri uri;
        // From Android N on, passing a file URI to another app throws, so a FileProvider content
        // URI is used instead; its authority must match the provider declared for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = mContext.getApplicationInfo().packageName + ".provider";
            uri = FileProvider.getUriForFile(mContext.getApplicationContext(), authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent1, REQUEST_GET_IMAGE_BY_CAMERA);
    }
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip all handling here but still reach super below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_GET_IMAGE_BY_CAMERA:

                    // A camera app may or may not return an intent with data, so doChoose picks
                    // between the returned URI and the fixed output file.
                    doChoose(false, data);

                    break;

                case REQUEST_GET_URI:
                    doChoose(true, data);
                    break;

                case REQUEST_GET_BITMAP:
                    // The "path" extra is expected to hold the file chosen in RotateImageActivity;
                    // the whole file is decoded before Base64 encoding.
                    Bitmap photo = getSDCardImg(data.getStringExtra("path"));
                    String t = FileUtils.bitmapToBase64(photo);
                    // Both arguments go through toJsString, so the Base64 text and the page's JSON
                    // arrive as single-quoted literals that cannot end the call early.
                    webView.loadUrl("javascript:jiazhaoimgdata(" + toJsString(t) + "," + toJsString(jsTxt) + ")");

                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    //如果压缩了，以压缩路径为准
                    if (mJavaScriptInterface.getSelectImgModel()==0){
                        String path;
                        // The cropped path is used only when compression is off. Compression wins
                        // whenever it is on; otherwise the original path is sent.
                        if (mJavaScriptInterface.isSingleCut()&&!mJavaScriptInterface.isSingleCompress()){
                            path = selectList.get(0).getCutPath();
                        }else if (mJavaScriptInterface.isSingleCompress()){
                            path = selectList.get(0).getCompressPath();
                        }else {
                            path = selectList.get(0).getPath();
                        }
                        RequestParams requestParams = new RequestParams();
                        try {
                            requestParams.put("uid", ResearchCommon.getUserId(mContext));
                            requestParams.put("module", mmodule);
                            // RequestParams throws FileNotFoundException here when the file is
                            // missing, and the catch below turns that into a toast.
                            requestParams.put("file", new File(path));
                            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", requestParams, new TextHttpResponseHandler() {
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
                                    JSONObject jsonObject = JSON.parseObject(responseString);
                                    // The response is expected as {"data":[{...}]}; an empty or
                                    // missing array is reported as a failed upload.
                                    JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                                    if (jsonArray == null || jsonArray.isEmpty()) {
                                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    JSONObject jsonObject1 = JSON.parseObject(jsonArray.getString(0));
                                    String urlsmall = jsonObject1.getString("urlsmall");
                                    String urllarge = JSON.parseObject(jsonArray.getString(0)).getString("urllarge");
                                    // The large-image URL is returned with the id of the page
                                    // element that asked for the single image.
                                    webView.loadUrl("javascript:hybrid.getImgData(" + toJsString(urllarge) + "," + toJsString(mJavaScriptInterface.getSelectSingleImgId()) + ")");
                                }
                            });
                        } catch (FileNotFoundException e) {
                            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    break;
                case 122:
                    // CarTypesActivity returns the chosen type in the "car" extra, and it is
                    // paired with the car id that choiceCar saved.
                    String carType = data.getStringExtra("car");
                    webView.loadUrl("javascript:getCar (" + toJsString(selectedCarId) + "," + toJsString(carType) + ")");
            }
        }

        // Runs for every request and result code, after any handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a single-quoted JavaScript string literal. ASCII letters and digits pass through as
     * they are, and every other char becomes a four-hex-digit unicode escape, so quotes,
     * backslashes and line breaks can't end the literal. A null value becomes the quoted text
     * null.
     */
    private static String toJsString(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                // OR-ing with 0x10000 forces five hex digits, so substring(1) keeps exactly four
                // with leading zeros. For '-' (0x2d) the hex text is 1002d, which gives 002d.
                sb.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
            }
        }
        sb.append('\'');
        return sb.toString();
    }
    /**
     * fromGallery true means gallery, false means camera.
     */
    private void doChoose(boolean fromGallery, Intent data) {
        // Gallery results always come here with a URI, so they go straight to originalImage.
        if (fromGallery) {
            originalImage(data);
        } else {
            String path;
            // When the camera app returned a URI, it is handled like a gallery pick.
            if (data != null && data.getData() != null) {
                originalImage(data);

            } else {
                // Otherwise the photo is read from the fixed file that was given to the camera as
                // EXTRA_OUTPUT.
                path = Environment.getExternalStorageDirectory() + "/车在网/"
                        + "moving.jpg";
                // The suffix starts at the first '.' in the path. Only when isPic accepts it is
                // RotateImageActivity opened, with type 0; otherwise nothing more happens.
                String name = path.substring(path.indexOf("."), path.length());
                if (FeatureFunction.isPic(name)) {
                    Intent in = new Intent(SpecialDriverRegisterActivity.this,
                            RotateImageActivity.class);
                    in.putExtra("path", path);
                    in.putExtra("type", 0);
                    SpecialDriverRegisterActivity.this.startActivityForResult(in, REQUEST_GET_BITMAP);
                }


            }
        }
    }

    /**
     * 原图
     */
    private void originalImage(Intent data) {
        // A URI with an authority is resolved through the content resolver's _data column; one
        // without an authority is treated as a plain file path.
        Uri uri = data.getData();
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            Cursor cursor = getContentResolver().query(uri,
                    null, null, null, null);
            if (null == cursor) {
                return;
            }
            // The cursor is never closed here.
            int index = cursor.getColumnIndex("_data");
            // The path stays null when the cursor is empty or has no _data column, which leads to
            // the not-found toast.
            String path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
            Log.d("may", "path=" + path);
            if (null == path) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // A path with no '.' gives an empty suffix, which is not a picture.
            String name = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            if (FeatureFunction.isPic(name)) {
                Intent in = new Intent(SpecialDriverRegisterActivity.this,
                        RotateImageActivity.class);
                in.putExtra("path", path);
                SpecialDriverRegisterActivity.this.startActivityForResult(in, REQUEST_GET_BITMAP);
            }
        } else {
            Log.d("may", "path=" + uri.getPath());
            String path = uri.getPath();
            if (null == path) {
                Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
                return;
            }

            // The suffix starts at the last '.', e.g. /x/a.b.jpg gives .jpg. Files that isPic
            // rejects are dropped with no message.
            String name = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
            if (FeatureFunction.isPic(name)) {

                Intent in = new Intent(SpecialDriverRegisterActivity.this,
                        RotateImageActivity.class);
                in.putExtra("path", path);
                SpecialDriverRegisterActivity.this.startActivityForResult(in, REQUEST_GET_BITMAP);
            }
        }
    }
    /**
     * Decodes the file into a bitmap of exactly w by h. A bounds-only pass comes first, and the
     * sample size is the larger of the two size ratios, cut to an int. Example: a 2000x1000 file
     * with w=h=500 gives ratios 4 and 2, so inSampleSize is 4 and the decode is 500x250, which is
     * then stretched to 500x500. An image already within bounds leaves the scale at 0, which
     * BitmapFactory treats as 1.
     */
    public static Bitmap GetBitmap(String path, int w, int h) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 设置为ture只获取图片大小
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // 返回为空
        BitmapFactory.decodeFile(path, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        float scaleWidth = 0.f, scaleHeight = 0.f;
        if (width > w || height > h) {
            // 缩放
            scaleWidth = ((float) width) / w;
            scaleHeight = ((float) height) / h;
        }
        opts.inJustDecodeBounds = false;
        float scale = Math.max(scaleWidth, scaleHeight);
        opts.inSampleSize = (int) scale;
        WeakReference<Bitmap> weak = new WeakReference<Bitmap>(
                BitmapFactory.decodeFile(path, opts));
        return Bitmap.createScaledBitmap(weak.get(), w, h, true);
    }
    /*
     * 功能描述：取本地指定位置的图片
     */
    public static Bitmap getNativeImage(String imagePath) {
        int scale = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        float multiple = options.outHeight / 200f;
        int multipleInteger = (int) multiple;
        if (options.outHeight % 200 / 200f >= 0.5)
            multipleInteger += 1;
        options.inSampleSize = multipleInteger > 0 ? multipleInteger : scale;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        return bitmap;
    }
    /**
     * Decodes the whole file without subsampling, in RGB_565 at two bytes per pixel; used for the
     * image that RotateImageActivity returns.
     */
    public static Bitmap getSDCardImg(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        return bitmap;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first Back press reports RESULT_OK to the caller and closes the screen; held-key
        // repeats go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void handScanResult(String scanResult) {

    }

}
