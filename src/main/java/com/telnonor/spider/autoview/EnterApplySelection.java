/*
 * A tap-to-choose row; the whole row is tagged and routed to the activity, whose result returns
 * through onSelectedReturn. According to options.typeOpen, that result is shown as text, as a
 * fixed edited label, as an address or as an image, and it is kept in content. getValue reports
 * content under paramName, or for a location expands the stored MapInfo JSON into four keys.
 * setValue reverses this when refilling the form. Picked images are uploaded, and content stays
 * null until the server's data string replaces it.
 */
package com.telnonor.spider.autoview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterApplySelection extends BaseAutoView {

    private TextView tvSelection = null;
    private ImageView icSelected = null;
    private ImageView ivArr = null;
    /**
     * The value getValue reports. Null means nothing is chosen, and getValue then returns null.
     * For a location it holds MapInfo as a JSON string.
     */
    private String content = null;
    private String paramUpload = null;

    public EnterApplySelection(AutoInputBaseActivity activity) {
        super(activity, R.layout.input_enter_apply_selection);
        setType(ViewType.TYPE_SELECTION);
    }

    /**
     * Sets the value directly without changing what the row displays.
     */
    public void setContent(String s) {
        this.content = s;
    }

    public static EnterApplySelection newInstance(AutoInputBaseActivity activity) {
        return new EnterApplySelection(activity);
    }


    public EnterApplySelection setImageParamUpload(String paramUpload) {
        this.paramUpload = paramUpload;
        return this;
    }

    @Override
    protected EnterApplySelection setEnableView(boolean isEnable) {
        super.setEnableView(isEnable);
        tvSelection.setClickable(isEnable);
        tvSelection.setEnabled(isEnable);
        ivArr.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    @Override
    protected void initViewDisplay() {
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        tv_tip.setText(options.tip);
        view.findViewById(R.id.tv_must).setVisibility(options.isMustInput ? View.VISIBLE : View.INVISIBLE);
        tvSelection = (TextView) view.findViewById(R.id.tv_selection);
        icSelected = (ImageView) view.findViewById(R.id.ic_selected);
        ivArr = (ImageView) view.findViewById(R.id.ic_btn_right);
        if (options.hint != null) {
            tvSelection.setText(options.hint);
        }
        // Tagging the root lets the activity's shared click listener find this field from any tap
        // on the row.
        view.setTag(this);
        view.setOnClickListener(activity);
    }

    @Override
    public void onSelectedReturn(String text) {
        super.onSelectedReturn(text);
        if (text != null) {
            switch (options.typeOpen) {
                case AutoInputBaseActivity.CODE_GET_RECREATION_DISH_M:
                case AutoInputBaseActivity.CODE_GET_FOOD_DISH_M:
                case AutoInputBaseActivity.CODE_GET_TEXT_ARTICLE_EDIT:
                case AutoInputBaseActivity.CODE_GET_DETAIL_EDIT:
                    tvSelection.setVisibility(View.VISIBLE);
                    icSelected.setVisibility(View.GONE);
                    tvSelection.setText("已编辑");
                    // The full edited text is stored, but only a fixed label is shown in the row.
                    content = text;
                    break;
                // picked image: show it and upload it
                case AutoInputBaseActivity.CODE_GET_PIC:
                    tvSelection.setVisibility(View.GONE);
                    icSelected.setVisibility(View.VISIBLE);
                    // Cleared until the upload succeeds, so getValue returns null meanwhile and
                    // stays null if the upload fails.
                    content = null;
                    // The local path is shown immediately, before the upload has finished.
                    Glide.with(activity).load(text).into(icSelected);
                    List<String> imgArr = new ArrayList<>();
                    imgArr.add(text);
                    upImgFile(imgArr);
                    break;
                case AutoInputBaseActivity.CODE_CAR_BRAND_SELECT:
                    tvSelection.setVisibility(View.VISIBLE);
                    icSelected.setVisibility(View.GONE);
                    tvSelection.setText(text);
                    content = text;
                    break;
                case AutoInputBaseActivity.CODE_GET_CAR_LEVEL:
                    // The text is JSON here; only its title is kept, so other fields of the choice
                    // are dropped.
                    JSONObject j = JSONObject.parseObject(text);
                    tvSelection.setVisibility(View.VISIBLE);
                    icSelected.setVisibility(View.GONE);
                    tvSelection.setText(j.getString("title"));
                    content = j.getString("title");
                    break;
                // location picked on the map
                case AutoInputBaseActivity.CODE_GET_LOCATION:
                    // The whole JSON text is kept so getValue can parse it again into separate
                    // keys.
                    MapInfo mapInfo = JSON.parseObject(text, MapInfo.class);
                    tvSelection.setVisibility(View.VISIBLE);
                    icSelected.setVisibility(View.GONE);
                    tvSelection.setText("" + mapInfo.getAddr());
                    content = text;
                    break;
                case AutoInputBaseActivity.CODE_GET_RECREATION_BUSINESS_TYPE:
                case AutoInputBaseActivity.CODE_GET_FOOD_BUSINESS_TYPE:
                case AutoInputBaseActivity.CODE_GET_TIME_DISTANCE:
                case AutoInputBaseActivity.CODE_GET_SEX:
                case AutoInputBaseActivity.CODE_GET_DATE:
                case AutoInputBaseActivity.CODE_DIALOG_BOTTOM_WHEEL:
                case AutoInputBaseActivity.CODE_GET_COLOR_SELECT:
                case AutoInputBaseActivity.CODE_GET_DATE_DISTANCE:
                case AutoInputBaseActivity.CODE_GET_CAR_TYPE:
                    tvSelection.setVisibility(View.VISIBLE);
                    icSelected.setVisibility(View.GONE);
                    tvSelection.setText(text);
                    content = text;
                    break;
            }
        }
    }

    @Override
    public Map<String, Object> getValue() {
        Map<String, Object> m = new HashMap<>();
        if (content == null) return null;
        if (options.typeOpen != AutoInputBaseActivity.CODE_GET_LOCATION) {
            m.put(options.paramName, content);
        } else {
            MapInfo mapInfo = JSON.parseObject(content, MapInfo.class);
            m.put("address", mapInfo.getAddr());
            m.put("lat", mapInfo.getLat());
            m.put("lng", mapInfo.getLng());
            m.put("district", mapInfo.getBusinessCircle());
        }
        return m;
    }

    @Override
    public void setValue(JSONObject jsonObject) {
        String input_apply_value = jsonObject.getString(options.paramName);
        if (options.typeOpen != AutoInputBaseActivity.CODE_GET_LOCATION) {
            if (input_apply_value == null) return;
        }
        switch (options.typeOpen) {
            case AutoInputBaseActivity.CODE_GET_RECREATION_DISH_M:
            case AutoInputBaseActivity.CODE_GET_FOOD_DISH_M:
            case AutoInputBaseActivity.CODE_GET_TEXT_ARTICLE_EDIT:
            case AutoInputBaseActivity.CODE_GET_DETAIL_EDIT:
                tvSelection.setVisibility(View.VISIBLE);
                icSelected.setVisibility(View.GONE);
                tvSelection.setText("已编辑");
                content = input_apply_value;
                break;
            case AutoInputBaseActivity.CODE_GET_RECREATION_BUSINESS_TYPE:
            case AutoInputBaseActivity.CODE_GET_FOOD_BUSINESS_TYPE:
            case AutoInputBaseActivity.CODE_GET_TIME_DISTANCE:
            case AutoInputBaseActivity.CODE_GET_SEX:
            case AutoInputBaseActivity.CODE_CAR_BRAND_SELECT:
            case AutoInputBaseActivity.CODE_GET_DATE:
            case AutoInputBaseActivity.CODE_DIALOG_BOTTOM_WHEEL:
            case AutoInputBaseActivity.CODE_GET_COLOR_SELECT:
            case AutoInputBaseActivity.CODE_GET_DATE_DISTANCE:
            // Car level is shown as given. getValue emitted only the title, so a saved value
            // round-trips without being parsed as JSON again.
            case AutoInputBaseActivity.CODE_GET_CAR_LEVEL:
            case AutoInputBaseActivity.CODE_GET_CAR_TYPE:
                tvSelection.setVisibility(View.VISIBLE);
                icSelected.setVisibility(View.GONE);
                tvSelection.setText(input_apply_value);
                content = input_apply_value;
                break;
            // A saved image value is shown and kept as is, without the upload that a fresh pick
            // triggers.
            case AutoInputBaseActivity.CODE_GET_PIC:
                tvSelection.setVisibility(View.GONE);
                icSelected.setVisibility(View.VISIBLE);
                Glide.with(activity).load(input_apply_value).into(icSelected);
                content = input_apply_value;
                break;
            // Rebuilds MapInfo from the four flat keys and stores it as JSON, the same form
            // getValue parses back.
            case AutoInputBaseActivity.CODE_GET_LOCATION: {
                MapInfo mapInfo = new MapInfo();
                mapInfo.setAddr(jsonObject.getString("address"));
                mapInfo.setLat(jsonObject.getString("lat"));
                mapInfo.setLon(jsonObject.getString("lng"));
                mapInfo.setBusinessCircle(jsonObject.getString("district"));
                content = JSON.toJSONString(mapInfo);
                tvSelection.setVisibility(View.VISIBLE);
                icSelected.setVisibility(View.GONE);
                tvSelection.setText("" + mapInfo.getAddr());
                break;
            }
        }
    }


    /**
     * 上传图片
     */
    private void upImgFile(List<String> imgArr) {
        if (imgArr.size() <= 0) return;
        RequestParams params = new RequestParams();
        try {
            params.put("seller_id", ResearchCommon.getUserId(activity));
            params.put("module", activity.getModule());
            int len = imgArr.size();
            for (int i = 0; i < len; i++) {
                String img = imgArr.get(i);
                File file = new File(img);
                if (file.exists()) {
                    // The loop index is appended to the millisecond stamp, so two files added
                    // within the same millisecond still get different field names.
                    params.put("file" + System.currentTimeMillis() + i, file);
                }

            }

            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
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
                                && jsonObject
                                .getBoolean("status")) {
                            // Replaces content with the raw data string, whatever its shape,
                            // without parsing it.
                            content = jsonObject.getString("data");
                        } else {
                            Toasty.error(activity,"上传失败:"
                                            + jsonObject.getString("msg"),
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


    public String getContent() {
        return content;
    }


}
