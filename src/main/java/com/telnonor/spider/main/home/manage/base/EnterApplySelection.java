/*
 * A form row that shows one picked value, keeps it in content as a string, and handles each picker
 * according to options.typeOpen. The row puts itself in the view tag and uses the host activity as
 * its click listener. The activity later passes the picker's result to onSelectedReturn, which
 * updates the label or image and stores content. getValue turns content into request parameters,
 * parsing JSON back for the category and location types, and setValue fills the row from a server
 * JSON object with the reverse mapping. For a picture, the local file is previewed and uploaded,
 * and content stays null until the upload succeeds.
 */
package com.telnonor.spider.main.home.manage.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.frame.app.AppStart;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.user.LoginManager;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.manage.bean.TypeCate;
import com.telnonor.spider.main.mine.MineCenterApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 入驻申请--点击跳转到选择页面
 */
public class EnterApplySelection extends BaseAutoView{

    /**
     * These views are null until initViewDisplay binds them, so setEnableView, onSelectedReturn
     * and setValue need the view set up first.
     */
    private TextView tvSelection = null;
    private ImageView icSelected = null;
    private ImageView ivArr = null;

    /**
     * Its form depends on typeOpen: TypeCate JSON, MapInfo JSON, plain text, or an uploaded file's
     * URL; null means nothing is chosen and makes getValue return null.
     */
    private String content = null;
    private String paramUpload =  null;

    public EnterApplySelection(AutoInputBaseActivity activity) {
        super(activity, R.layout.input_enter_apply_selection);
        setType(ViewType.TYPE_SELECTION);
    }

    /**
     * Replaces the stored value without touching the label or image.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public static EnterApplySelection newInstance(AutoInputBaseActivity activity){
       return new EnterApplySelection(activity);
    }



    public EnterApplySelection setImageParamUpload(String paramUpload) {
        this.paramUpload = paramUpload;
        return EnterApplySelection.this;
    }

    /**
     * The arrow is hidden with INVISIBLE rather than GONE, so the row keeps its layout width when
     * disabled; returns this for chaining.
     */
    @Override
    protected EnterApplySelection setEnableView(boolean enable){
        super.setEnableView(enable);
        tvSelection.setClickable(enable);
        tvSelection.setEnabled(enable);
        ivArr.setVisibility(enable ? View.VISIBLE: View.INVISIBLE);
        return EnterApplySelection.this;
    }



    @Override
    protected void initViewDisplay() {
        ((TextView) view.findViewById(R.id.tv_tip)).setText(options.tip);
        view.findViewById(R.id.tv_must).setVisibility(options.isMustInput ? View.VISIBLE : View.INVISIBLE);
        tvSelection = view.findViewById(R.id.tv_selection);
        icSelected = view.findViewById(R.id.ic_selected);
        ivArr = view.findViewById(R.id.ic_btn_right);
        // Here the hint is real label text and not an EditText hint, so it stays until a selection
        // overwrites it.
        if (options.hint != null) {
            tvSelection.setText(options.hint);
        }
        // The tag lets the activity's click handler find which row was tapped.
        view.setTag(EnterApplySelection.this);
        view.setOnClickListener(activity);
    }

    @Override
    public void onSelectedReturn(String result) {
        super.onSelectedReturn(result);
        // A null result, or a typeOpen not listed below, leaves the display and content unchanged.
        if (result == null) return;
        switch (options.typeOpen) {
            // 分类选择
            case AutoInputBaseActivity.CODE_GET_FOOD_BUSINESS_TYPE:
                // content keeps the whole JSON so getValue can read the ids later; "" + turns a
                // null name into the text "null".
                TypeCate cate = JSON.parseObject(result, TypeCate.class);
                tvSelection.setVisibility(View.VISIBLE);
                icSelected.setVisibility(View.GONE);
                tvSelection.setText("" + cate.getScName());
                this.content = result;
                break;
            // 直接显示返回的文本
            case AutoInputBaseActivity.CODE_GET_TIME_HM:
            case AutoInputBaseActivity.CODE_GET_TIME_DISTANCE:
            case AutoInputBaseActivity.CODE_GET_SEX:
            case AutoInputBaseActivity.CODE_GET_DATE:
            case AutoInputBaseActivity.CODE_DIALOG_BOTTOM_WHEEL:
            case AutoInputBaseActivity.CODE_GET_COLOR_SELECT:
            case AutoInputBaseActivity.CODE_GET_DATE_DISTANCE:
                tvSelection.setVisibility(View.VISIBLE);
                icSelected.setVisibility(View.GONE);
                tvSelection.setText(result);
                this.content = result;
                break;
            // 图片，选中后上传
            case AutoInputBaseActivity.CODE_GET_PIC:
                tvSelection.setVisibility(View.GONE);
                icSelected.setVisibility(View.VISIBLE);
                // Cleared first so getValue returns null while the upload runs, or if it fails;
                // the preview loads from the local path.
                this.content = null;
                Glide.with(activity).load(result).into(icSelected);
                uploadFile(result);
                break;
            // 只提示已编辑，不显示内容
            case AutoInputBaseActivity.CODE_GET_FOOD_DISH_M:
            case AutoInputBaseActivity.CODE_GET_TEXT_ARTICLE_EDIT:
            case AutoInputBaseActivity.CODE_GET_DETAIL_EDIT:
                tvSelection.setVisibility(View.VISIBLE);
                icSelected.setVisibility(View.GONE);
                // Only marks the field as edited; the full result is still stored for submission.
                tvSelection.setText("已编辑");
                this.content = result;
                break;
            // 地图选点
            case AutoInputBaseActivity.CODE_GET_LOCATION:
                MapInfo mapInfo = JSON.parseObject(result, MapInfo.class);
                tvSelection.setVisibility(View.VISIBLE);
                icSelected.setVisibility(View.GONE);
                tvSelection.setText("" + mapInfo.getAddr());
                this.content = result;
                break;
        }
    }

    @Override
    public Map<String, Object> getValue() {
        Map<String, Object> map = new HashMap<>();
        // A null content returns null, not the empty map, so callers must handle null.
        if (content == null) return null;
        switch (options.typeOpen) {
            case AutoInputBaseActivity.CODE_GET_FOOD_BUSINESS_TYPE:
                TypeCate cate = JSON.parseObject(content, TypeCate.class);
                // Ids are sent as integers only when isIntData is set, otherwise this type adds
                // nothing. A parse failure is caught, so with id "12" and type id "x" only
                // shopClassId 12 is put.
                if(options.isIntData){
                    try{
                        map.put("shopClassId", Integer.parseInt(cate.getId()));
                        map.put("shopTypeId", Integer.parseInt(cate.getScTypeId()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
                break;

            case AutoInputBaseActivity.CODE_GET_LOCATION:
                // Location spreads over five fixed keys instead of options.paramName.
                MapInfo mapInfo = JSON.parseObject(content, MapInfo.class);
                map.put("address", mapInfo.getAddr());
                map.put("lat", mapInfo.getLat());
                map.put("lng", mapInfo.getLng());
                map.put("shopGroupName", mapInfo.getBusinessCircle());
                map.put("district", mapInfo.getDistrict());
                break;

            default:
                // Every other type sends the stored string as is, including an image URL.
                map.put(options.paramName, content);
                break;
        }
        return map;
    }

    @Override
    public void setValue(JSONObject obj) {
        String value = obj.getString(options.paramName);
        // Location is rebuilt from its own keys below, so it goes on even when options.paramName
        // is absent; every other type keeps its current state when the key is missing.
        if (options.typeOpen != AutoInputBaseActivity.CODE_GET_LOCATION) {
            if (value == null) return;
        }
        switch (options.typeOpen) {
            case AutoInputBaseActivity.CODE_GET_FOOD_BUSINESS_TYPE:
                TypeCate cate = new TypeCate();
                cate.setId(obj.getString("shopClassId"));
                cate.setScTypeId(obj.getString("shopTypeId"));
                cate.setScName(obj.getString("shopClassName"));
                // Re-serialized so content has the same JSON form onSelectedReturn stores, which
                // getValue parses.
                this.content = JSON.toJSONString(cate);
                tvSelection.setVisibility(View.VISIBLE);
                icSelected.setVisibility(View.GONE);
                tvSelection.setText("" + cate.getScName());
                break;
            case AutoInputBaseActivity.CODE_GET_TIME_HM:
            case AutoInputBaseActivity.CODE_GET_TIME_DISTANCE:
            case AutoInputBaseActivity.CODE_GET_SEX:
            case AutoInputBaseActivity.CODE_GET_DATE:
            case AutoInputBaseActivity.CODE_DIALOG_BOTTOM_WHEEL:
            case AutoInputBaseActivity.CODE_GET_COLOR_SELECT:
            case AutoInputBaseActivity.CODE_GET_DATE_DISTANCE:
                tvSelection.setVisibility(View.VISIBLE);
                icSelected.setVisibility(View.GONE);
                tvSelection.setText(value);
                this.content = value;
                break;
            case AutoInputBaseActivity.CODE_GET_PIC:
                tvSelection.setVisibility(View.GONE);
                icSelected.setVisibility(View.VISIBLE);
                // Here value is already a stored URL, so it is shown and kept without uploading
                // again.
                Glide.with(activity).load(value).into(icSelected);
                this.content = value;

                break;
            case AutoInputBaseActivity.CODE_GET_FOOD_DISH_M:
            case AutoInputBaseActivity.CODE_GET_TEXT_ARTICLE_EDIT:
            case AutoInputBaseActivity.CODE_GET_DETAIL_EDIT:
                tvSelection.setVisibility(View.VISIBLE);
                icSelected.setVisibility(View.GONE);
                tvSelection.setText("已编辑");
                this.content = value;
                break;

            case AutoInputBaseActivity.CODE_GET_LOCATION:
                MapInfo mapInfo = new MapInfo();
                mapInfo.setAddr(obj.getString("address"));
                mapInfo.setLat(obj.getDouble("lat"));
                mapInfo.setLng(obj.getDouble("lng"));
                mapInfo.setDistrict(obj.getString("district"));
                mapInfo.setBusinessCircle(obj.getString("shopGroupName"));
                // Stored as MapInfo JSON, matching what getValue expects for this type.
                this.content = JSON.toJSONString(mapInfo);
                tvSelection.setVisibility(View.VISIBLE);
                icSelected.setVisibility(View.GONE);
                tvSelection.setText("" + mapInfo.getAddr());
                break;
        }
    }


    private void uploadFile(String imagePath) {
        // An empty or null path uploads nothing and leaves content null.
        if (TextUtils.isEmpty(imagePath))
            return;
        // The name joins the user id and the current milliseconds, e.g. user 42 at 1000 ms gives
        // "42_1000.jpg".
        String imageName = LoginManager.getLoginUser().getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        File file = new File(imagePath);


        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imageName,
                RequestBody.create(MediaType.parse("image/jpeg"), file));


        // Both callbacks hide the loading indicator, so it is cleared on success and on error.
        activity.showLoading();

        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);

        BaseModelImpl model = new BaseModelImpl();
        Call call = api.uploadFile("v1", body);
        model.createDataReturn(new MvpListener<String>() {
            @Override
            public void onSuccess(String data) {
                activity.hideLoading();
                // The returned data is joined to a fixed file-server prefix, and that URL is what
                // getValue sends.
                content = "https://api.example/file/" + data;

            }

            @Override
            public void onError(String msg) {
                // content stays null after a failed upload, so the field reads as unfilled.
                activity.hideLoading();
                activity.showError(msg);

            }
        }, call);
    }

    public String getContent(){
        return content;
    }

}
