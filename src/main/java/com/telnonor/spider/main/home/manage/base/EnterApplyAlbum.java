/*
 * Implements a form field that shows a horizontal strip of picture tiles and keeps their uploaded
 * URLs as one comma-separated string in content. Local paths picked by the user arrive through
 * onSelectedReturn and are sent in a single upload through ComApi. On success the returned URLs
 * are appended to content and the strip is redrawn from it; on failure the strip is rebuilt from
 * the old content. setValue fills content and the tiles from saved JSON, while getValue and
 * isEmptyInput read content back. Each tile's delete button edits content and redraws the strip,
 * and every tile tags itself with this component before passing its clicks to the activity.
 */
package com.telnonor.spider.main.home.manage.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.frame.util.ScreenUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.common.net.OnLoadDataListener;
import com.telnonor.spider.logininfo.ResearchCommon;
import com.telnonor.spider.main.ComApi;
import com.telnonor.spider.main.ComViewFill;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可选择多张图片的组件
 */

public class EnterApplyAlbum extends BaseAutoView {

    private String content;
    /**
     * Starts as a bare 54 but is replaced in the constructor by 54dp converted to pixels, which is
     * the side of each square tile.
     */
    private int imgWidth = 54;

    /**
     * Key under which each picture tile stores this component as a view tag.
     */
    public static final int TAG_KEY = -1127424;

    private LinearLayout layoutAlbum = null;
    private EnterApplyAlbum(AutoInputBaseActivity context) {
        super(context, R.layout.input_enter_apply_album);
        setType(ViewType.TYPE_ALBUM);
        imgWidth = ScreenUtils.dip2px(context, 54);
    }

    public static EnterApplyAlbum newInstance(AutoInputBaseActivity activity){
        return new EnterApplyAlbum(activity);
    }

    @Override
    protected void initViewDisplay() {
        TextView tvTip = view.findViewById(R.id.tv_tip);
        tvTip.setText(options.tip);
        View must = view.findViewById(R.id.tv_must);
        must.setVisibility(options.isMustInput ? View.VISIBLE : View.INVISIBLE);
        layoutAlbum = view.findViewById(R.id.layout_album);
        // The strip starts with one "add" tile, which has no delete button.
        addImage(null);

        view.setOnClickListener(activity);
    }

    @Override
    public void onSelectedReturn(String data) {
        super.onSelectedReturn(data);

        // Clears the strip before uploading; if the upload fails, the strip is rebuilt from
        // content, or shows the "add" tile when content is empty.
        layoutAlbum.removeAllViews();
        List<String> imgs = new ArrayList<>();
        if(!TextUtils.isEmpty(data)){
            // A result such as "a.jpg,b.jpg" becomes two paths that go up in one upload request.
            String[] temp = data.split(",");
            for(String item : temp){
                imgs.add(item);
            }
            upImgFile(imgs);
        }
        else{
            addImage(null);
        }
    }

    @Override
    public Map<String, Object> getValue() {
        Map<String,Object> map = new HashMap<>();
        // content is null or empty until an upload succeeds or setValue runs, and that value is
        // stored as is.
        map.put(options.paramName,content);
        return map;
    }

    @Override
    public boolean isEmptyInput() {
        if(!TextUtils.isEmpty(content)){
            return false;
        }
        return true;
    }

    @Override
    public void setValue(JSONObject jsonObject) {
        try {
            // A missing key yields null, which is treated as empty; any exception is printed and
            // leaves the field unchanged.
            String data = jsonObject.getString(options.paramName);
            List<String> imgs = new ArrayList<>();
            if(!TextUtils.isEmpty(data)){
                String[] temp = data.split(",");
                for(String item : temp){
                    imgs.add(item);
                }
            }

            this.content = data;
            layoutAlbum.removeAllViews();
            for(int i=0;i<imgs.size();i++){
                addImage(imgs.get(i));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void addImage(final String url){

        // Inflated without a parent, so the tile gets its size and start margin from the params
        // set below.
        View view = activity.getLayoutInflater().inflate(R.layout.layout_image_item_edit,null);
        final ImageView ivSelectImage = view.findViewById(R.id.ivSelectImage);
        ImageView ivDelete = view.findViewById(R.id.ivSelectImageDelete);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth,imgWidth);
        params.setMarginStart(ScreenUtils.dip2px(activity,12));
        view.setLayoutParams(params);

        ivSelectImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A null url makes the "add" tile: the delete icon is hidden and gets no click handler.
        if(url==null){
            ivDelete.setVisibility(View.INVISIBLE);
            Glide.with(activity).load(R.drawable.add).apply(ResearchCommon.getOptionsImageDefault()).into(ivSelectImage);

        }
        else{
            ivDelete.setVisibility(View.VISIBLE);
            Glide.with(activity).load(url).apply(ResearchCommon.getOptionsImageDefault()).into(ivSelectImage);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops every entry equal to url, so duplicates go together: content "a,b,a"
                    // minus "a" leaves only "b", which is rejoined through getStringSplit.
                    if(!TextUtils.isEmpty(content)){
                        List<String> temp = new ArrayList<>();
                        String[] imgs = content.split(",");
                        for(String item:imgs){
                            if(!url.equals(item)){
                                temp.add(item);
                            }
                        }
                        content = ComViewFill.getInstance().getStringSplit(temp);
                        layoutAlbum.removeAllViews();
                        // When nothing is left, the strip falls back to the single "add" tile.
                        if(temp.size()>0){
                            for(int i=0;i<temp.size();i++){
                                addImage(temp.get(i));
                            }
                        }
                        else{
                            addImage(null);
                        }
                    }
                }
            });
        }

        // Both picture and "add" tiles carry this component and send their clicks to the activity.
        ivSelectImage.setTag(TAG_KEY,this);
        ivSelectImage.setOnClickListener(activity);
        layoutAlbum.addView(view);
    }

    private void upImgFile(final List<String> imgs){
        // Nothing is sent for an empty list.
        if(imgs.size()<=0) return;

        ComApi.getInstance().uploadFiles(activity, imgs, new OnLoadDataListener<List<String>>() {
            @Override
            public void onLoadSuccess(List<String> data) {
                String urls = ComViewFill.getInstance().getStringSplit(data);
                // The joined new URLs go after a comma when content already holds URLs, otherwise
                // they replace it.
                if(TextUtils.isEmpty(content)){
                    content = urls;
                }
                else{
                    content += ","+urls;
                }

                // onSelectedReturn cleared the strip before the upload, so this draws one tile per
                // URL in content without duplicates.
                if(!TextUtils.isEmpty(content)){
                    String[] temp = content.split(",");
                    for(String item :temp){
                        addImage(item);
                    }
                }

            }

            @Override
            public void onLoadFailed(String msg) {
                activity.showError("上传失败");
                // Restores the tiles from content, or the "add" tile when no upload has succeeded
                // yet.
                layoutAlbum.removeAllViews();
                if(!TextUtils.isEmpty(content)){
                    for(String item : content.split(",")){
                        addImage(item);
                    }
                }
                else{
                    addImage(null);
                }
            }
        });
    }
}
