/*
 * Hosts a web registration page for drivers and bridges it to native screens. onCreate registers a
 * JavaScriptinterface under the name "android" and loads the page for the current user. The page's
 * calls start other activities, and onActivityResult sends their results back by injecting
 * JavaScript calls. Images from the gallery or camera pass through RotateImageActivity, are
 * decoded and sent to the page as Base64. PictureSelector images are uploaded over HTTP instead,
 * and the page receives the large image URL. The bridge stores jsTxt and selectedCarId before
 * launching a screen, and the matching result reads them back, so each bridge call must come
 * before its result.
 */
package com.telnonor.spider.channel_b_car.b2;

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

//司机提交资料页面
public class DesignateDriverRegisterActivity extends BaseWebViewActivity {
	/**
	 * Request codes passed to startActivityForResult; onActivityResult dispatches on them,
	 * together with the literal code 122 (car type) and PictureConfig.CHOOSE_REQUEST (picture selector), so new codes must
	 * not collide with any of these.
	 */
	private static final int REQUEST_GET_URI = 101;
	public static final int REQUEST_GET_BITMAP = 102;
	public static final int REQUEST_GET_IMAGE_BY_CAMERA = 103;
	/**
	 * Text from the page's most recent call(); it is echoed back as the second argument of
	 * jiazhaoimgdata, so a newer call replaces it.
	 */
	private String jsTxt;
	/**
	 * Car id given by choiceCar; it is returned as the first argument of getCar when the car-type
	 * screen finishes.
	 */
	private String selectedCarId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sent as the "module" field of every upload made from the picture-selector branch.
		mmodule="B2";
		tvTitle.setText("提交资料");
		// The bridge is added before loadUrl, so the page can reach window.android from its first
		// script.
		mJavaScriptInterface = new JavaScriptinterface(this, webView);
		webView.addJavascriptInterface(mJavaScriptInterface, "android");
		String url = ResearchInfo.H5_BASE_URL_B1 + "/shareDriver/sharedDriver-reg.html?uid=" + ResearchCommon.getUserId(this);
		// carId is optional; when the extra is absent the URL carries only uid.
		if (getIntent().hasExtra("carId")){
			String carId = getIntent().getStringExtra("carId");
			url+="&carId="+carId;
		}
		Log.e(DesignateDriverRegisterActivity.class.getSimpleName(),url);
		webView.loadUrl(url);
	}

	@Override
	public void handScanResult(String result) {

	}
	// 选择图片
	private void selectImgxx() {
		MMAlert.showAlert(this, getResources().getString(R.string.select_image),
				getResources().getStringArray(R.array.camer_item), null, new MMAlert.OnAlertSelectId() {
					@Override
					public void onClick(int which) {
						// The indexes follow the order of the camer_item array: 0 opens the
						// gallery, 1 opens the camera, and any other choice does nothing.
						switch (which) {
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

	/*** 从相册中取图片 ***/
	private void getImageFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_GET_URI);
	}

	/*** 相机取图片 ***/
	private void getImageFromCamera() {
		Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
		// The camera starts only when FeatureFunction.newFolder returns true for the folder;
		// otherwise the tap has no effect.
		if (FeatureFunction.newFolder((Environment.getExternalStorageDirectory() + "/" + "车在网" + "/"))) {
			// Each capture writes to the same moving.jpg, so a new photo overwrites the last one;
			// doChoose later reads this same path.
			File file = new File((Environment.getExternalStorageDirectory() + "/" + "车在网" + "/"), "moving.jpg");
			Uri photoUri;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				String authority = mContext.getApplicationInfo().packageName + ".provider";
				photoUri = FileProvider.getUriForFile(mContext.getApplicationContext(), authority, file);
			} else {
				photoUri = Uri.fromFile(file);
			}
			getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			startActivityForResult(getImageByCamera, REQUEST_GET_IMAGE_BY_CAMERA);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each branch acts only on RESULT_OK, so a cancelled picker or screen sends nothing to the
		// page.
		switch (requestCode) {
			case REQUEST_GET_URI:
				if (resultCode == RESULT_OK) {
					doChoose(true, data);
				}
				break;
			case REQUEST_GET_BITMAP:
				if (resultCode == RESULT_OK) {
					// RotateImageActivity returns the final image path in "path".
					String path= data.getStringExtra("path");
					Bitmap bit = getSDCardImg(path);
					String imgdata = FileUtils.bitmapToBase64(bit);
					// Base64 characters (letters, digits, + / =) pass through escapeJsString
					// unchanged; only jsTxt is likely to need escaping.
					webView.loadUrl("javascript:jiazhaoimgdata('" + escapeJsString(imgdata) + "','"+escapeJsString(jsTxt)+"')");
				}
				break;
			case REQUEST_GET_IMAGE_BY_CAMERA:
				if (resultCode == RESULT_OK) {
					doChoose(false, data);
				}
				break;
			// 122 is the request code used by choiceCar.
			case 122:
				if(resultCode == Activity.RESULT_OK){
					String data1 = data.getStringExtra("car");
					webView.loadUrl("javascript:getCar ('"+escapeJsString(selectedCarId)+"','"+escapeJsString(data1)+"')");
				}
				break;
			case PictureConfig.CHOOSE_REQUEST:
				if (resultCode == Activity.RESULT_OK) {
					List<LocalMedia> resultImages = PictureSelector.obtainMultipleResult(data);
					// Only selection model 0 is handled here; for any other model the result is
					// ignored.
					switch (mJavaScriptInterface.getSelectImgModel()) {
						case 0:
							String path;
							// The second condition reduces to "not compressed". Cut and not
							// compressed gives the cut path, neither gives the original path, and
							// compressed gives the compress path whatever the cut flag is.
							if (mJavaScriptInterface.isSingleCut() && !mJavaScriptInterface.isSingleCompress()) {
								path = resultImages.get(0).getCutPath();
							} else if (!mJavaScriptInterface.isSingleCompress() && (!mJavaScriptInterface.isSingleCut() || !mJavaScriptInterface.isSingleCompress())) {
								path = resultImages.get(0).getPath();
							} else {
								path = resultImages.get(0).getCompressPath();
							}

							RequestParams params = new RequestParams();
							try {
								params.put("uid", ResearchCommon.getUserId(mContext));
								params.put("module", mmodule);
								// RequestParams.put opens the file at once, so a missing file
								// throws FileNotFoundException here and shows the toast below
								// instead of starting the upload.
								params.put("file", new File(path));
								SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
									@Override
									public void onStart() {
										showProgressDialog("上传文件中...");
									}

									@Override
									public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
										dismissProgressDialog();
										Toasty.error(mContext, "上传失败",Toast.LENGTH_SHORT).show();
									}

									@Override
									public void onSuccess(int statusCode, Header[] headers, String responseString) {
										dismissProgressDialog();
										JSONObject jsonObject = JSON.parseObject(responseString);
										// The response's "data" field is a JSON array held as a
										// string, and its first element holds urlsmall and
										// urllarge. A missing or empty array counts as a failed
										// upload.
										JSONArray data = JSON.parseArray(jsonObject.getString("data"));
										if (data == null || data.isEmpty()) {
											Toasty.error(mContext, "上传失败",Toast.LENGTH_SHORT).show();
											return;
										}
										String smallUrl = JSON.parseObject(data.getString(0)).getString("urlsmall");
										String largeUrl = JSON.parseObject(data.getString(0)).getString("urllarge");
										// Only the large URL goes to the page, paired with the
										// image slot id the page chose.
										webView.loadUrl("javascript:hybrid.getImgData('"+escapeJsString(largeUrl)+"','"+escapeJsString(String.valueOf(mJavaScriptInterface.getSelectSingleImgId()))+"')");
									}
								});
							} catch (FileNotFoundException e) {
								Toasty.error(mContext, "未找到文件",Toast.LENGTH_SHORT).show();
								e.printStackTrace();
							}

							break;
					}
				}
				break;
		}

		// The superclass sees every result after the local handling, including codes this method
		// does not know.
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 将值转为可放入单引号 JS 字符串中的形式
	private static String escapeJsString(String value) {
		// String.valueOf turns null into "null", so a missing value reaches the page as that text
		// and does not throw.
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| c == '+' || c == '/' || c == '=' || c == '-' || c == '_' || c == '.'
					|| c == ':' || c == ',' || c == '@' || c == ' ') {
				sb.append(c);
			} else {
				sb.append(String.format(java.util.Locale.US, "\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	private void doChoose(boolean fromGallery, Intent data) {
		// A gallery pick always carries a URI. A camera capture carries one only on some devices;
		// otherwise the photo is read from the fixed moving.jpg.
		if (fromGallery) {
			originalImage(data);
		} else {
			if (data != null && data.getData() != null) {
				originalImage(data);
			} else {
				String imgPath = Environment.getExternalStorageDirectory()
						+ "/"	+ "车在网" + "/" + "moving.jpg";
				int sDotIndex = imgPath.indexOf(".");
				String type = imgPath.substring(sDotIndex, imgPath.length());
				if (FeatureFunction.isPic(type)) {
					Intent intent = new Intent(this, RotateImageActivity.class);
					intent.putExtra("path", imgPath);
					// Type 0 is set only on this camera-file path; the URI path in originalImage
					// sends no type.
					intent.putExtra("type", 0);
					startActivityForResult(intent, REQUEST_GET_BITMAP);
				}
			}
		}
	}

	private void originalImage(Intent data) {
		String path = null;
		Uri originalUri = data.getData();
		// A URI with an authority is resolved through the content resolver's MediaStore DATA
		// column. Without an authority, the URI's path is used directly as a file path.
		if (!TextUtils.isEmpty(originalUri.getAuthority())) {
			Cursor cursor = getContentResolver().query(originalUri, null, null, null, null);
			if (cursor == null) {
				return;
			}
			int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			// An empty cursor or a missing DATA column both give a null path and end with the "not
			// found" toast.
			path = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
			Log.d("may", "path=" + path);
			if (path == null) {
				Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
				return;
			}
			int sDotIndex = path.lastIndexOf(".");
			// The extension runs from the last dot, for example ".jpg". A path with no dot gives
			// "" and is passed to FeatureFunction.isPic as that.
			String type = sDotIndex < 0 ? "" : path.substring(sDotIndex, path.length());
			if (FeatureFunction.isPic(type)) {// 是图像图片
				Intent intent = new Intent(this, RotateImageActivity.class);
				intent.putExtra("path", path);
				startActivityForResult(intent, REQUEST_GET_BITMAP);
			}
		} else {// 无 authority 时直接取路径
			Log.d("may", "path=" + originalUri.getPath());
			path = originalUri.getPath();
			if (path == null) {
				Toast.makeText(mContext, R.string.no_found, Toast.LENGTH_SHORT).show();
				return;
			}
			int sDotIndex = path.lastIndexOf(".");
			String type = sDotIndex < 0 ? "" : path.substring(sDotIndex, path.length());
			if (FeatureFunction.isPic(type)) {// 是图像图片

				Intent intent = new Intent(this, RotateImageActivity.class);
				intent.putExtra("path", path);
				startActivityForResult(intent, REQUEST_GET_BITMAP);
			}

		}
	}

	// 获取缩略图
	@SuppressWarnings("rawtypes")
	public static Bitmap GetBitmap(String path, int bmpWidth, int bmpHeight) {
		// The first decode reads only the width and height, so no pixels are loaded before the
		// sample size is chosen.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		BitmapFactory.decodeFile(path, opts);
		int nowWidth = opts.outWidth;
		int nowHeight = opts.outHeight;
		float scaleWidth = 0.f, scaleHeight = 0.f;
		// An image that already fits leaves both scales at 0, which BitmapFactory treats as a
		// sample size of 1.
		if (nowWidth <= bmpWidth && nowHeight <= bmpHeight) {

		} else {
			// 缩放
			scaleWidth = ((float) nowWidth) / bmpWidth;
			scaleHeight = ((float) nowHeight) / bmpHeight;
		}
		opts.inJustDecodeBounds = false;
		float scale = Math.max(scaleWidth, scaleHeight);
		// The cast truncates the larger ratio. For a 4000x3000 image and a 400x300 target, both
		// ratios are 10, so the sample size is 10. A ratio of 2.5 becomes 2.
		opts.inSampleSize = (int) scale;
		WeakReference weak = new WeakReference(BitmapFactory.decodeFile(path, opts));
		// The decoded bitmap is stretched to exactly bmpWidth by bmpHeight, whatever its own
		// aspect ratio.
		return Bitmap.createScaledBitmap((Bitmap) weak.get(), bmpWidth, bmpHeight, true);
	}

	@SuppressWarnings("deprecation")
	public static Bitmap getNativeImage(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		int i = 0;
		Bitmap bitmap = null;

		options.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(path, options);

		// The sample size is the height divided by 200, rounded to the nearest whole number, with
		// a minimum of 1. A height of 1100 gives 5 with remainder 100 (0.5), so 6. A height of 150
		// gives 0 with 0.75, so 1. A height of 90 gives 0 with 0.45, so it falls back to 1.
		int k = options.outHeight % 200;
		i = (int) (options.outHeight / 200.0f);
		float f = k / 200.0f;
		if (f >= 0.5)
			i = i + 1;

		if (i > 0)
			options.inSampleSize = i;
		else
			options.inSampleSize = 1;
		options.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(path, options);
		return bitmap;
	}

	@SuppressWarnings("deprecation")
	public static Bitmap getSDCardImg(String path) {
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The image is decoded at full resolution but with RGB_565, which uses 2 bytes per pixel
		// instead of 4.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		bitmap = BitmapFactory.decodeFile(path, options);
		return bitmap;
	}

	/**
	 * As an inner class, the bridge writes the activity's jsTxt and selectedCarId fields and
	 * starts activities directly.
	 */
	public class JavaScriptinterface extends BaseJavaScriptInterface {
		AppCompatActivity context;

		public JavaScriptinterface(AppCompatActivity context, X5WebView webView) {
			super(context, webView, false);
		}

		@JavascriptInterface
		public void call(String txt) {

			// jsTxt is stored before the chooser opens, so the later jiazhaoimgdata call can
			// return it.
			jsTxt=txt;
			selectImgxx();

		}

		@JavascriptInterface
		public void OpenWindow(String info) {
			// The page's argument is ignored; any call closes the screen.
			finish();
		}

		@JavascriptInterface
		public void choiceCar(String type, String carId){
			// The type argument is unused; only the car id is kept, for the getCar callback.
			selectedCarId = carId;
			Intent intent = new Intent(mContext, CarTypesActivity.class);
			startActivityForResult(intent, 122);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// The first back press returns RESULT_OK with an empty intent and closes the page
				// without going back through web history. Repeat events from a held key go to the
				// superclass.
				if (event.getRepeatCount() == 0) {
					Intent intent = new Intent();
					setResult(Activity.RESULT_OK, intent);
					finish();
					return true;
				}
				break;
			default:
				break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
