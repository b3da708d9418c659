/*
 * Shows a strip of square thumbnails that starts with an add image, refills it with chosen
 * pictures, and uploads them. The activity is the click listener for the row and for every
 * thumbnail, and onSelectedReturn takes the chosen paths as a comma string. content holds the
 * row's value throughout: the local paths at first, the server's data string after a successful
 * upload, or the JSON text of an array restored by setValue.
 */
package com.telnonor.spider.autoview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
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

import q.rorbin.badgeview.DisplayUtil;

//相册选择
public class EnterApplyAlbum extends BaseAutoView {//入驻申请用
    private EnterApplyAlbum(AutoInputBaseActivity activity) {
        super(activity, R.layout.input_enter_apply_album);
        setType(ViewType.TYPE_ALBUM);
        optionsOrder = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.order_icon)
                .error(R.drawable.order_icon)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Field initializers run before this constructor body, so the 54 set at the field
        // declaration is replaced here by 54dp converted to pixels.
        imgWidth = DisplayUtil.dp2px(activity, 54);
    }

    public static EnterApplyAlbum newInstance(AutoInputBaseActivity activity) {
        return new EnterApplyAlbum(activity);
    }
    private final RequestOptions optionsOrder;



    private int imgWidth = 54;//图片尺寸
    private LinearLayout layoutAlbum = null;
    /**
     * Each thumbnail stores this row under this key, so a click handler given only the thumbnail
     * can reach the owning row.
     */
    public static final int TAG_KEY = -1127424;



    @Override
    protected void initViewDisplay() {
        ((TextView)view.findViewById(R.id.tv_tip)).setText(options.tip);
        // INVISIBLE, unlike GONE, keeps the marker's space in the layout when the row is optional.
        view.findViewById(R.id.tv_must).setVisibility(options.isMustInput ? View.VISIBLE : View.INVISIBLE);

        layoutAlbum = view.findViewById(R.id.layout_album);
        // Starts with one add image so that the empty row has something to tap.
        addImage(null);
        view.setOnClickListener(activity);

    }

    private String content;//相册return的值
    @Override
    public void onSelectedReturn(String content) {
        super.onSelectedReturn(content);
        layoutAlbum.removeAllViews();
        this.content = content;
        if (content == null || content.length() == 0) {
            addImage(null);
            return;
        }
        // For "a.jpg,b.jpg" this adds two thumbnails and uploads both files in one request. A
        // string of only commas splits into nothing, which leaves the strip empty and skips the
        // upload.
        String[] strings = content.split(",");
        List<String> list = new ArrayList<>();
        for (String s : strings) {
            list.add(s);
            addImage(s);
        }
        upImgFile(list);
    }

    @Override
    public Map<String, Object> getValue() {
        Map<String, Object> map = new HashMap<>();
        // Until an upload succeeds, including after a failed one, this is still the local path
        // string.
        map.put(options.paramName, content);
        return map;
    }

    @Override
    public void setValue(JSONObject jsonObject) {
        try {//此处的值是个数组
            // Expects an array of objects, each with a urlsmall field. A missing key gives null,
            // and the exception is caught before content or the strip changes. An empty array
            // clears the strip and leaves no add image.
            JSONArray array = jsonObject.getJSONArray(options.paramName);
            this.content = array.toJSONString();
            layoutAlbum.removeAllViews();
            for (int i = 0; i < array.size(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String photoUrl = obj.getString("urlsmall");
                addImage(photoUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addImage(String photoUrl) {
        ImageView imageView = new ImageView(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgWidth, imgWidth);
        layoutParams.setMarginStart(DisplayUtil.dp2px(activity, 12));
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (photoUrl == null) {
            Glide.with(activity).load(R.drawable.add_pic_n).apply(optionsOrder).into(imageView);
        }else {
            Glide.with(activity).load(photoUrl).apply(optionsOrder).into(imageView);
        }
        // Every thumbnail, picked or placeholder, sends its clicks to the activity and carries
        // this row under TAG_KEY.
        imageView.setTag(TAG_KEY, this);
        imageView.setOnClickListener(activity);
        layoutAlbum.addView(imageView);
    }

    //上传图片
    private void upImgFile(List<String> putImgPath) {
        if (putImgPath.size() <= 0) return;
        RequestParams params = new RequestParams();
        try {
            params.put("seller_id", ResearchCommon.getUserId(activity));
            params.put("module", activity.getModule());
            int num = putImgPath.size();
            for (int i = 0; i < num; i++) {
                // Part names join the current millisecond and the index: at 1000 ms, the first two
                // become file10000 and file10001, so they differ even within one millisecond. A
                // path with no file throws here, before any request is sent.
                params.put("file" + System.currentTimeMillis() + i, new File(putImgPath.get(i)));
            }
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    // The dialog opened here is closed in onFinish and again in the outcome
                    // callbacks.
                    activity.showProgressDialog("上传文件中...", activity);
                }

                @Override
                public void onFinish() {
                    activity.dismissProgressDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable error) {
                    activity.dismissProgressDialog();
                    Toasty.error(activity, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String res) {
                    activity.dismissProgressDialog();
                    JSONObject jsonObject = JSON.parseObject(res);
                    try {
                        // Only a status field that is true counts as success; the server's data
                        // string then becomes the row's value. Otherwise the server's msg is shown
                        // in the error toast.
                        if ((jsonObject.containsKey("status") && jsonObject.getBoolean("status"))) {
                            content = jsonObject.getString("data");
                        } else {
                            Toasty.error(activity, "上传失败:" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
