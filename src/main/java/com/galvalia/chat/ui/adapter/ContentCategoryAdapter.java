/*
 * Renders more-panel category keys as grid cells with an icon and a Chinese caption, each chosen
 * from the key string. getCategoryList gives the fixed key list that ChatKeyboardView puts on its
 * single more page. Tapped keys travel back to the host unchanged through onContentClick.
 */
package com.galvalia.chat.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.frame.util.StringUtils;
import com.galvalia.chat.R;

import java.util.ArrayList;

/**
 * 更多面板的功能类别
 */
public class ContentCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * These strings are both the cell data and the content passed to onCategoryClick.
     */
    public static final String KEY_IMAGE = "IMAGE";
    public static final String KEY_VOICE = "VOICE";
    public static final String KEY_VIDEO = "VIDEO";
    public static final String KEY_LOCATION = "LOCATION";
    public static final String KEY_OTHER = "OTHER";

    public static ArrayList<String> getCategoryList() {
        // A new list each call, in the order image, voice, video, location. KEY_OTHER is not
        // included.
        ArrayList<String> list = new ArrayList<>();
        list.add(KEY_IMAGE);
        list.add(KEY_VOICE);
        list.add(KEY_VIDEO);
        list.add(KEY_LOCATION);
        return list;
    }

    public ContentCategoryAdapter() {
        super(R.layout.item_content_category);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView view = helper.getView(R.id.icon);
        TextView textDesc = helper.getView(R.id.tv_desc);
        // Only KEY_IMAGE has its own icon. Every other key shares icon_chat_photo and differs only
        // by caption, and any unknown key gets the "其它" caption.
        if (StringUtils.equal(KEY_IMAGE, item)) {
            view.setImageResource(R.mipmap.icon_chat_image);
            textDesc.setText("照片");
        } else if (StringUtils.equal(KEY_VOICE, item)) {
            view.setImageResource(R.mipmap.icon_chat_photo);
            textDesc.setText("语音");
        } else if (StringUtils.equal(KEY_VIDEO, item)) {
            view.setImageResource(R.mipmap.icon_chat_photo);
            textDesc.setText("视频");
        } else if (StringUtils.equal(KEY_LOCATION, item)) {
            view.setImageResource(R.mipmap.icon_chat_photo);
            textDesc.setText("位置");
        } else {
            view.setImageResource(R.mipmap.icon_chat_photo);
            textDesc.setText("其它");
        }
    }
}
