/*
 * Handles a form field holding an album of images. A tap on the empty area or the album icon goes
 * to the activity with this view as the tag; the paths picked there come back through
 * onSelectedReturn, are uploaded in one request, and the server's JSON array becomes content and
 * the pager's images. setValue loads the same kind of array from saved data, and the delete button
 * removes the shown image from both the pager and content. getValue submits content as a single
 * string under the field's parameter name.
 */
package com.telnonor.spider.autoview;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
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
import com.telnonor.spider.adapter.PagerAdapterV4;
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

public class AutoCommodityAlbum extends BaseAutoView{
    private AutoCommodityAlbum(AutoInputBaseActivity activity){
        super(activity,R.layout.auto_commodity_album);
        setType(ViewType.TYPE_COMMODITY_ALBUN);
    }
    public static AutoCommodityAlbum newInstance(AutoInputBaseActivity activity){
        return new AutoCommodityAlbum(activity);
    }

    /**
     * JSON array text of image objects, each read through its "urllarge" key; null means no images
     * and makes getValue return null.
     */
    private String content = null;


    @Override
    public Map<String, Object> getValue() {
        // Returns null rather than an empty map when nothing has been uploaded or no parameter
        // name is set.
        if (content!=null && options.paramName!=null){
            Map<String,Object> params = new HashMap<>();
            params.put(options.paramName,content);
            return params;
        }
        return null;
    }

    @Override
    public void setValue(JSONObject v) {
        // Expects the parameter to hold a JSON array of objects with a "urllarge" key; a missing
        // key leaves the images as they are.
        JSONArray array = v.getJSONArray(options.paramName);
        if (array != null) {
            setData(array.toJSONString());
        }
    }

    @Override
    protected void initViewDisplay() {
        options.typeOpen = AutoInputBaseActivity.CODE_GET_ALBUM;
        // The activity handles clicks on both views; the tag tells it which field was tapped, and
        // typeOpen tells it to open album selection.
        view.findViewById(R.id.layout_auto_album).setOnClickListener(activity);
        view.findViewById(R.id.layout_auto_album).setTag(this);
        view.findViewById(R.id.ic_to_album).setOnClickListener(activity);
        view.findViewById(R.id.ic_to_album).setTag(this);
    }

    @Override
    public void onSelectedReturn(String data) {
        super.onSelectedReturn(data);
        List<String> imgList = new ArrayList<>();
        // data is a comma-separated list of local file paths, one per picked image.
        for (String url : data.split(",")){
            imgList.add(url);
        }
        upImgFile(imgList);
    }

    //上传文件
    private void upImgFile(final List<String> imgList) {
        // An empty list sends no request.
        if (imgList.size() <= 0) {
            return;
        }
        RequestParams params = new RequestParams();
        try {
            params.put("seller_id", ResearchCommon.getUserId(activity));
            params.put("module", activity.getModule());
            int i = 0;
            int size = imgList.size();
            while (i < size) {
                File file = new File(imgList.get(i));
                // The index suffix keeps each key distinct within one request even when the clock
                // reading is the same for every file.
                params.put("file" + System.currentTimeMillis() + i, file);
                i++;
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
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    activity.dismissProgressDialog();
                    Toasty.error(activity, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    activity.dismissProgressDialog();
                    JSONObject object = JSON.parseObject(responseString);
                    try {
                        // A true status replaces content with the response's data array, so the
                        // pager shows exactly the server's list; any other status shows the
                        // server's msg.
                        if (object.containsKey("status") && object.getBoolean("status")) {
                            setData(object.getString("data"));
                        }else {
                            Toasty.error(activity, "上传失败:"+object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toasty.error(activity, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (FileNotFoundException e) {
            // RequestParams.put throws this for a missing file, which aborts the whole upload
            // before any request is sent.
            Toasty.error(activity, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * content must parse as a JSON array; each element's "urllarge" value becomes one page.
     */
    private void setData(String content){
        this.content = content;
        JSONArray arrayImg = JSONArray.parseArray(this.content);
        final List<String> imgList = new ArrayList<>();
        for (int i = 0; i < arrayImg.size(); i++) {
            imgList.add(arrayImg.getJSONObject((i)).getString("urllarge"));
        }
        setViewPager(imgList);
    }

    private void setViewPager(final List<String> imgList){
        // A fresh adapter is set on every call, so the pager always shows exactly the list passed
        // in.
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        final List<View> imgViews = new ArrayList<>();
        for (String str: imgList){
            ImageView iv = new ImageView(activity);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(activity).load(str).into(iv);
            imgViews.add(iv);
        }
        PagerAdapterV4 adapter = new PagerAdapterV4(imgViews);
        viewPager.setAdapter(adapter);
        final TextView tv = (TextView) view.findViewById(R.id.tvNum);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float v, final int i1) {
            }

            @Override
            public void onPageSelected(final int i) {
                ((TextView) view.findViewById(R.id.tvNum)).setText((i + 1) + "/" + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(final int i) {
            }
        });
        // A non-empty list shows the pager and counter and hides the add area; an empty list does
        // the reverse and detaches the delete handler.
        if (imgList.size()>0){
            tv.setText("1/"+imgList.size());
            view.findViewById(R.id.layout_album).setVisibility(View.VISIBLE);
            view.findViewById(R.id.layout_auto_album).setVisibility(View.GONE);
            view.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imgList.size()<1){
                        return;
                    }
                    // Works from content rather than imgList so the removal also changes the value
                    // getValue submits.
                    JSONArray  imgsJSON = JSONArray.parseArray(content);
                    List<String> list = new ArrayList<>();
                    // With three images and page 1 showing, list keeps entries 0 and 2, the JSON
                    // loses index 1, and the counter restarts at 1/2.
                    int current = viewPager.getCurrentItem();
                    for (int i =0;i<imgsJSON.size();i++){
                        if (current != i){
                            list.add(imgsJSON.getJSONObject(i).getString("urllarge"));
                        }
                    }
                    // 遍历结束后再删除当前图片，避免跳过后一项
                    if (current >= 0 && current < imgsJSON.size()){
                        imgsJSON.remove(current);
                    }
                    content = imgsJSON.toJSONString();
                    // Removing the last image sets content back to null, so getValue returns null
                    // again.
                    if (list.size()<1){
                        content=null;
                    }
                    setViewPager(list);
                }
            });
        }else {
            tv.setText("0/0");
            view.findViewById(R.id.layout_album).setVisibility(View.GONE);
            view.findViewById(R.id.layout_auto_album).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_del).setOnClickListener(null);
        }
    }
}
