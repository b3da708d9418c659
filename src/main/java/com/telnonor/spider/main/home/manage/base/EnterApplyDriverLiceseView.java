/*
 * Implements a form field with two image slots, each bound to a parameter key and an optional tip
 * set through setLeftImageParams and setRightImageParams. Tapping either slot reaches the activity
 * with this component as the tag, and typeOpen is set to CODE_GET_LICENSE. The choice comes back
 * as JSON in onSelectedReturn, and the local file named under a slot's key is posted to the upload
 * endpoint. The first returned item's urllarge is put under that key and passed to setValue, which
 * loads the image into the matching ImageView and records the URL in the map that getValue
 * returns.
 */
package com.telnonor.spider.main.home.manage.base;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.R;
import com.telnonor.spider.common.net.SpiderAsyncHttpClient;
import com.telnonor.spider.logininfo.ResearchCommon;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class EnterApplyDriverLiceseView extends BaseAutoView {

    /**
     * Builds up one entry per slot key across calls; getValue hands back this same instance.
     */
    private Map<String,Object> map = new HashMap<String,Object>();
    private ImageView ic_car_license;
    private ImageView ic_driver_license;
    /**
     * keyLeft pairs with ic_car_license and keyRight with ic_driver_license, both in setValue and
     * when choosing which file to upload.
     */
    private String keyLeft,keyRight,tipLeft,tipRight;

    public static EnterApplyDriverLiceseView newInstance(AutoInputBaseActivity activity){
        return new EnterApplyDriverLiceseView(activity);
    }

    private EnterApplyDriverLiceseView(AutoInputBaseActivity context) {
        super(context, R.layout.auto_driver_license);
    }

    @Override
    public Map<String, Object> getValue() {
        return map;
    }

    @Override
    public void setValue(JSONObject jsonObject) {
        Log.e("setValue",jsonObject.toString());
        if(jsonObject.containsKey(keyLeft)) {
            Glide.with(activity).load(jsonObject.getString(keyLeft)).into(ic_car_license);
            map.put(keyLeft, jsonObject.getString(keyLeft));
        }
        if(jsonObject.containsKey(keyRight)) {
            Glide.with(activity).load(jsonObject.getString(keyRight)).into(ic_driver_license);
            map.put(keyRight, jsonObject.getString(keyRight));
        }

    }


    public EnterApplyDriverLiceseView setLeftImageParams(String key,String tip) {
        this.keyLeft=key;
        this.tipLeft=tip;
        return this;
    }

    public String getKeyLeft() {
        return keyLeft;
    }

    public String getKeyRight() {
        return keyRight;
    }

    public EnterApplyDriverLiceseView setRightImageParams(String key,String tip) {
        this.keyRight=key;
        this.tipRight=tip;
        return this;
    }

    @Override
    public void onSelectedReturn(String result) {
        super.onSelectedReturn(result);
        Log.e("onSelectedReturn",result);

        String imgFile=null;
        String key = null;
        JSONObject jsonObject= JSON.parseObject(result);
        // Only one file goes up per result: if both keys are present, the right key is checked
        // second and wins.
        if(jsonObject.containsKey(keyLeft)) {
            key=keyLeft ;
            imgFile=jsonObject.getString(keyLeft);
        } if(jsonObject.containsKey(keyRight)) {
            key=keyRight;
            imgFile=jsonObject.getString(keyRight);
        }
        // A result carrying neither key is ignored.
        if(key==null){
            return;
        }
        upImgFile(key,imgFile);
    }

    @Override
    protected void initViewDisplay() {
        options.typeOpen = AutoInputBaseActivity.CODE_GET_LICENSE;
        view.findViewById(R.id.layout_driver_license).setOnClickListener(activity);
        view.findViewById(R.id.layout_driver_license).setTag(this);

        view.findViewById(R.id.layout_car_license).setOnClickListener(activity);
        view.findViewById(R.id.layout_car_license).setTag(this);

        ic_car_license = view.findViewById(R.id.ic_car_license);
        ic_driver_license = view.findViewById(R.id.ic_driver_license);
        // Tips are shown only if both were set before this runs; otherwise the layout's own text
        // stays.
        if(tipLeft!=null&&tipRight!=null) {
            TextView tv_left_tip = view.findViewById(R.id.tv_left_tip);
            TextView tv_right_tip = view.findViewById(R.id.tv_right_tip);
            tv_left_tip.setText(tipLeft);
            tv_right_tip.setText(tipRight);
        }

    }

    private void upImgFile(final String key, String imgFile){
        RequestParams params = new RequestParams();
        try {
            // The seller id from ResearchCommon is sent with every upload.
            params.put("seller_id", ResearchCommon.getUserId(activity));

            File file = new File(imgFile);
            // A path that does not exist returns silently, with no request and no message.
            if(!file.exists()){
                return;
            }
            // The current time makes the part name differ on each upload.
            params.put("file"+System.currentTimeMillis(),file);

            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {

                @Override
                public void onStart() {
                    activity.showLoading();
                }

                @Override
                public void onFinish() {
                    activity.dismissProgressDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // onFinish runs after this as well, so the dialog is dismissed twice on
                    // failure.
                    activity.dismissProgressDialog();
                    Toasty.error(activity,"上传失败",Toasty.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    //关闭上传弹窗等待
                    activity.dismissProgressDialog();
                    JSONObject result = JSON.parseObject(responseString);

                    try {
                        // A missing status counts as failure, and the server's msg is shown in the
                        // toast.
                        boolean status = result.containsKey("status") && result.getBoolean("status");
                        if(status){
                            JSONArray jsonArray = JSONArray.parseArray(result.getString("data"));
                            if(jsonArray.size()>0){
                                JSONObject jsonSubObject = jsonArray.getJSONObject(0);
                                // Copies urllarge under the slot key so setValue loads it into the
                                // matching image; the other fields of the item are ignored there.
                                jsonSubObject.put(key,jsonSubObject.getString("urllarge"));
                                setValue(jsonSubObject);


                            }
                        }
                        else{
                            Toasty.error(activity,"上传失败:"+result.getString("msg"),Toasty.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        Toasty.error(activity,"上传失败",Toasty.LENGTH_SHORT).show();
                    }

                }
            });

        } catch (FileNotFoundException e) {
            // Raised by RequestParams.put when the file cannot be opened.
            Toasty.error(activity,"未找到文件",Toasty.LENGTH_SHORT).show();
            e.printStackTrace();

        }


    }
}
