/*
 * A form field with two image slots, left and right, for licence pictures. Clicks on either slot
 * go to the hosting activity, and its pick result comes back as JSON to onSelectedReturn, which
 * uploads the local file through upImgFile. A successful upload feeds the server URL into
 * setValue, which loads it into the matching ImageView and stores it in the shared map that
 * getValue returns. Keys and tips come from setLeftImageParams and setRightImageParams. The tips
 * only appear if both are set before initViewDisplay runs.
 */
package com.telnonor.spider.autoview;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.R;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class EnterApplyDriverLiceseView extends BaseAutoView {

    private ImageView ic_car_license;
    private ImageView ic_driver_license;

    /**
     * Holds the uploaded URLs under keyLeft and keyRight. getValue hands out this same instance
     * rather than a new map, so a caller holding it sees later uploads.
     */
    private Map<String, Object> map = new HashMap<>();
    private String keyLeft;
    private String tipLeft;
    private String keyRight;
    private String tipRight;

    public static EnterApplyDriverLiceseView newInstance(AutoInputBaseActivity activity) {
        return new EnterApplyDriverLiceseView(activity);
    }

    private EnterApplyDriverLiceseView(AutoInputBaseActivity activity) {
        super(activity, R.layout.auto_driver_license);
    }

    @Override
    public Map<String, Object> getValue() {
        return map;
    }

    @Override
    public void setValue(JSONObject jsonObject) {
        Log.e("setValue", jsonObject.toString());
        if (jsonObject.containsKey(keyLeft)) {
            Glide.with(activity).load(jsonObject.getString(keyLeft)).into(ic_car_license);
            map.put(keyLeft, jsonObject.getString(keyLeft));
        }
        if (jsonObject.containsKey(keyRight)) {
            Glide.with(activity).load(jsonObject.getString(keyRight)).into(ic_driver_license);
            map.put(keyRight, jsonObject.getString(keyRight));
        }
    }

    /**
     * Returns this so both setters can be chained on the result of newInstance.
     */
    public EnterApplyDriverLiceseView setLeftImageParams(String keyLeft, String tipLeft) {
        this.keyLeft = keyLeft;
        this.tipLeft = tipLeft;
        return this;
    }

    public String getKeyLeft() {
        return keyLeft;
    }

    public String getKeyRight() {
        return keyRight;
    }

    public EnterApplyDriverLiceseView setRightImageParams(String keyRight, String tipRight) {
        this.keyRight = keyRight;
        this.tipRight = tipRight;
        return this;
    }

    @Override
    public void onSelectedReturn(String text) {
        super.onSelectedReturn(text);
        Log.e("onSelectedReturn", text);
        JSONObject j = JSON.parseObject(text);
        String key = null;
        String value = null;
        if (j.containsKey(keyLeft)) {
            key = keyLeft;
            value = j.getString(keyLeft);
        }
        if (j.containsKey(keyRight)) {
            key = keyRight;
            value = j.getString(keyRight);
        }
        if (key == null) return;
        upImgFile(key, value);
    }

    @Override
    protected void initViewDisplay() {
        // Sets the open type before any click can reach the activity through the listeners below.
        options.typeOpen = AutoInputBaseActivity.CODE_GET_LICENSE;
        view.findViewById(R.id.layout_driver_license).setOnClickListener(activity);
        // Both slots carry the same tag, so the activity's shared click listener can recover this
        // view from whichever layout was clicked.
        view.findViewById(R.id.layout_driver_license).setTag(this);
        view.findViewById(R.id.layout_car_license).setOnClickListener(activity);
        view.findViewById(R.id.layout_car_license).setTag(this);
        ic_car_license = (ImageView) view.findViewById(R.id.ic_car_license);
        ic_driver_license = (ImageView) view.findViewById(R.id.ic_driver_license);
        // Tips are applied only when both are set; if just one is configured, neither TextView is
        // updated.
        if (tipLeft != null && tipRight != null) {
            TextView tv_left_tip = (TextView) view.findViewById(R.id.tv_left_tip);
            // Each tip is shown on its own TextView.
            TextView tv_right_tip = (TextView) view.findViewById(R.id.tv_right_tip);
            tv_left_tip.setText(tipLeft);
            tv_right_tip.setText(tipRight);
        }
    }

    /**
     * 上传图片
     */
    private void upImgFile(final String key, String value) {
        RequestParams params = new RequestParams();
        try {
            params.put("seller_id", ResearchCommon.getUserId(activity));
            params.put("module", activity.getModule());
            File file = new File(value);
            if (file.exists()) {
                // The millisecond suffix makes the form field name differ for each upload.
                params.put("file" + System.currentTimeMillis(), file);
            } else {
                return;
            }
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile",
                    params, new TextHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            activity.showProgressDialog("上传文件中...", activity);
                        }

                        @Override
                        public void onFinish() {
                            activity.dismissProgressDialog();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              String responseString, Throwable throwable) {
                            activity.dismissProgressDialog();
                            Toasty.error(activity, "上传失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              String responseString) {
                            activity.dismissProgressDialog();
                            JSONObject jsonObject = JSON.parseObject(responseString);
                            try {
                                if (jsonObject.containsKey("status")
                                        && jsonObject.getBoolean("status")) {
                                    JSONArray arr = JSONArray.parseArray(jsonObject
                                            .getString("data"));
                                    // An empty data array updates nothing and shows no error.
                                    if (arr.size() > 0) {
                                        JSONObject retJson = arr.getJSONObject(0);
                                        // Copying urllarge under the slot key is what makes
                                        // setValue's containsKey check match, so the right
                                        // ImageView and map entry get the URL.
                                        retJson.put(key, retJson.getString("urllarge"));
                                        setValue(retJson);
                                    }
                                } else {
                                    // Reached when status is missing or false; the server's msg is
                                    // appended to the toast.
                                    Toasty.error(activity,"上传失败:" + jsonObject.getString("msg"),
                                            Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toasty.error(activity, "上传失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        } catch (FileNotFoundException e) {
            Toasty.error(activity, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
