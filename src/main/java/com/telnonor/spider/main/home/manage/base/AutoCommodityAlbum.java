/*
 * Form field for a product image album that keeps the image URLs as one comma-joined string, shows
 * them in a ViewPager with a page counter, and lets the user delete the current image. A picked
 * result from the activity is uploaded through ComApi, and the returned URLs replace the album.
 * setValue loads an existing string the same way. setData is the single path that updates the
 * string and redraws the pager, and getValue hands the string back under the configured parameter
 * name.
 */
package com.telnonor.spider.main.home.manage.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.telnonor.spider.R;
import com.telnonor.spider.common.net.OnLoadDataListener;
import com.telnonor.spider.main.ComApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品设置 通用 相册
 */
public class AutoCommodityAlbum extends BaseAutoView {
    /**
     * Comma-joined image URLs; null means nothing is set, and getValue then returns null.
     */
    private String content = null;


    private AutoCommodityAlbum(AutoInputBaseActivity activity) {
        super(activity, R.layout.auto_commodity_album);
        setType(ViewType.TYPE_COMMODITY_ALBUN);
    }

    @Override
    public void onSelectedReturn(String result) {
        super.onSelectedReturn(result);
        List<String> list = new ArrayList<String>();
        // The result is read as comma-separated paths, so "a,b" becomes two entries that are
        // uploaded in one call.
        String result1[] = result.split(",");
        for (String results : result1) {
            list.add(results);
        }
        upImgFile(list);
    }


    /**
     * Rebuilt from scratch on every content change: each URL becomes a center-cropped ImageView
     * loaded by Glide, and the pager gets a fresh adapter.
     */
    private void setViewPager(List<String> imgUrls) {
        ViewPager viewPager = view.findViewById(R.id.viewPager);

        List<View> list = new ArrayList<>();
        for (String urls : imgUrls) {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(activity).load(urls).into(imageView);
            list.add(imageView);
        }
        viewPager.setAdapter(new PagerAdapterV4(list));
        TextView tvNum = view.findViewById(R.id.tvNum);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                ((TextView) view.findViewById(R.id.tvNum)).setText(i + 1 + "/" + imgUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // With images, the album is shown and the add placeholder hidden; with none, the reverse
        // happens and the delete button loses its listener.
        if (imgUrls.size() > 0) {
            tvNum.setText("1" + "/" + imgUrls.size());
            view.findViewById(R.id.layout_album).setVisibility(View.VISIBLE);
            view.findViewById(R.id.layout_auto_album).setVisibility(View.GONE);
            view.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (imgUrls.size() < 1) {
                        return;
                    }

                    // Rebuilds the list from content, skipping the entry at the current page; with
                    // "a,b,c" on page 1 the new content is "a,c".
                    List<String> list1 = new ArrayList<>();
                    if (!TextUtils.isEmpty(content)) {
                        String[] postions = content.split(",");
                        for (int i = 0; i < postions.length; i++) {
                            if (viewPager.getCurrentItem() != i) {
                                list1.add(postions[i]);
                            }
                        }
                    }

                    // Deleting the last image leaves an empty string here, so getValue then
                    // returns an empty value rather than null.
                    content = getStringSplit(list1);

                    if (imgUrls.size() < 1) {
                        content = null;
                    }

                    setViewPager(list1);
                }
            });

        } else {
            tvNum.setText("0" + "/" + "0");
            view.findViewById(R.id.layout_album).setVisibility(View.GONE);
            view.findViewById(R.id.layout_auto_album).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_del).setOnClickListener(null);
        }

    }


    public static AutoCommodityAlbum newInstance(AutoInputBaseActivity activity) {
        return new AutoCommodityAlbum(activity);
    }


    @Override
    public Map<String, Object> getValue() {
        // Returns null, not an empty map, when no album is set or no parameter name is configured.
        if (content == null) return null;
        if (options.paramName == null) return null;
        Map<String, Object> map = new HashMap<>();
        map.put(options.paramName, content);
        return map;
    }

    @Override
    public void setValue(JSONObject json) {
        // A missing key gives null, which setData treats as an empty album.
        setData(json.getString(options.paramName));
    }

    @Override
    protected void initViewDisplay() {
        // Both the placeholder and the album icon send clicks to the activity and are tagged with
        // this field, so the activity can tell which field was tapped.
        options.typeOpen = AutoInputBaseActivity.CODE_GET_ALBUM;
        view.findViewById(R.id.layout_auto_album).setOnClickListener(activity);
        view.findViewById(R.id.layout_auto_album).setTag(this);
        view.findViewById(R.id.ic_to_album).setOnClickListener(activity);
        view.findViewById(R.id.ic_to_album).setTag(this);
    }


    private void upImgFile(List<String> imgUrl) {
        // An empty list skips the upload; on failure the current album is left unchanged and an
        // error is shown.
        if (imgUrl.size() <= 0) return;
        ComApi.getInstance().uploadFiles(activity, imgUrl, new OnLoadDataListener<List<String>>() {
            @Override
            public void onLoadSuccess(List<String> data) {
                // The uploaded URLs replace the whole album rather than being added to it.
                String content = getStringSplit(data);
                setData(content);
            }

            @Override
            public void onLoadFailed(String error) {
                activity.showError("上传失败");
            }
        });


    }

    /**
     * Joins with commas and no trailing separator; ["a","b"] gives "a,b" and an empty list gives
     * "".
     */
    private String getStringSplit(List<String> data) {
        String content = "";
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.isEmpty(content)) {
                content = data.get(i);
            } else {
                content = content + "," + data.get(i);
            }
        }
        return content;
    }

    /**
     * Stores the new string and redraws the pager from it; null or empty content gives the empty
     * album view.
     */
    private void setData(String content1) {

        content = content1;

        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(content1)) {
            String result1[] = content1.split(",");
            for (String results : result1) {
                list.add(results);
            }
        }
        setViewPager(list);

    }


}
