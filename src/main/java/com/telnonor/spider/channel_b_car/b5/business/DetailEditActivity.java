/*
 * Lets the user build a detail body as a vertical sequence of text boxes and images inside
 * layout_content, then returns it to the caller as a JSON array of strings under the "data" extra.
 * An incoming "data" extra, itself a JSON array string, is split back into image views (entries
 * with an image extension) and text boxes (everything else). Adding a picture goes from a
 * single-image gallery pick (request 200) through onActivityResult to upImgFile, which uploads the
 * file and, on success, appends an image showing the server URL followed by a fresh text box.
 * Image views and submit share tag key 0xFFABCDEF, under which each image's URL is stored.
 */
package com.telnonor.spider.channel_b_car.b5.business;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.galvalia.chat.tools.GlideEngine;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnonor.spider.Constant;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.DisplayUtil;

public class DetailEditActivity extends BaseActivity {

    private LinearLayout layout_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_edit);
        // initView adds a blank text box first, and initData clears the layout only when a "data"
        // extra exists, so the blank box survives only when starting empty.
        initView();
        initData();
    }

    private void initData() {
        String data = getIntent().getStringExtra("data");
        if (data == null) {
            return;
        }
        //data json字符串
        JSONArray jsonarray = JSONArray.parseArray(data);
        // Clears the blank box added by initView so the restored content starts at the top.
        layout_content.removeAllViews();

        for (int i = 0; i < jsonarray.size(); i++) {
            String text = jsonarray.getString(i);
            // The suffix check is case-sensitive against six fixed forms: "a.png" becomes an
            // image, while "a.Png" or "a.gif" becomes a text box holding that string.
            if (text.endsWith(".jpg") || text.endsWith(".JPEG") || text.endsWith(".jpeg") || text.endsWith(".JPG") || text.endsWith(".png") || text.endsWith(".PNG")) {
                addImage(text);
            } else {
                addEditText(text);
            }
        }
    }

    private void initView() {
        layout_content = (LinearLayout) findViewById(R.id.layout_content);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.layout_add_album).setOnClickListener(this);
        addEditText(null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                submit();
                break;

            case R.id.layout_add_album:
                // Single selection with compression; the request code 200 must match the one
                // tested in onActivityResult.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(Constant.MAX_SELECT_NUM)
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(false)
                        .compress(true)// 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .withAspectRatio(1, 1)// 裁剪比例
                        .forResult(200);
                break;
        }
    }

    private void submit() {
        List<String> list = new ArrayList<>();
        // Children are read in layout order, so the returned array keeps the on-screen order of
        // text and images.
        for (int i = 0; i < layout_content.getChildCount(); i++) {
            View view = layout_content.getChildAt(i);
            if (view instanceof EditText) {
                String text = ((EditText) view).getText().toString();
                // Empty text boxes are skipped, which drops the blank boxes appended after each
                // uploaded image.
                if (text.length() > 0) {
                    list.add(text);
                }
            } else if (view instanceof ImageView) {
                // 图片地址保存在该 tag 中
                String tag = (String) view.getTag(0xFFABCDEF);
                // The URL comes from the tag that addImage set, not from the loaded picture, so it
                // is always the server URL or the restored string.
                list.add(tag);
            }
        }

        // With nothing collected the screen closes without setResult, so the caller receives
        // Android's default RESULT_CANCELED and no data.
        if (list.size() == 0) {
            showToast("您没有输入内容");
            finish();
        } else {
            // For example, a box with "Hi" followed by an image at URL u gives ["Hi","u"].
            setResult(RESULT_OK, new Intent().putExtra("data", JSON.toJSONString(list)));
            finish();
        }
    }

    private void addEditText(String text) {
        // Padding of 4dp and a minimum height of 24dp are converted to pixels for the current
        // screen density.
        int pdd = DisplayUtil.dp2px(mContext, 4);
        EditText et_body = new EditText(this);
        et_body.setHint("添加图片和文字让您的产品看起来更诱人");
        et_body.setTextColor(Color.BLACK);
        et_body.setTextSize(12);
        if (text != null) {
            et_body.setText(text);
        }
        et_body.setPadding(pdd, pdd, pdd, pdd);
        et_body.setBackgroundColor(Color.WHITE);
        et_body.setHintTextColor(Color.LTGRAY);
        et_body.setMinHeight(DisplayUtil.dp2px(mContext, 24));
        layout_content.addView(et_body);
    }

    private void addImage(String text) {
        ImageView imageView = new ImageView(this);
        Glide.with(mContext).load(text).into(imageView);
        imageView.setTag(0xFFABCDEF, text);
        layout_content.addView(imageView);
    }

    /**
     * Posts the files with the seller id and the "module" extra, then shows the first returned URL
     * as an image; an empty list sends nothing.
     */
    private void upImgFile(List<String> filename) {
        if (filename.size() <= 0) {
            return;
        }
        RequestParams rp = new RequestParams();
        try {
            rp.put("seller_id", ResearchCommon.getUserId(mContext));
            rp.put("module", getIntent().getStringExtra("module"));
            int count = filename.size();
            for (int i = 0; i < count; i++) {
                // The part name joins the current milliseconds with the index, e.g.
                // "file<millis>0", "file<millis>1", so names in one request stay distinct.
                rp.put("file" + System.currentTimeMillis() + i, new File(filename.get(i)));
            }
            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", rp, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传文件中...", mContext);
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // The dialog is also dismissed in onFinish.
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    dismissProgressDialog();
                    try {
                        JSONObject jo = JSON.parseObject(responseString);
                        // Success requires a "status" key that is true; "data" is then parsed as a
                        // JSON array and only its first entry's "urllarge" value is used.
                        if (jo.containsKey("status") && jo.getBoolean("status")) {
                            JSONArray ja = JSONArray.parseArray(jo.getString("data"));
                            if (ja.size() > 0) {
                                String fileUrl = ja.getJSONObject(0).getString("urllarge");
                                addImage(fileUrl);
                                // A new empty box after the image lets the user keep typing below
                                // it.
                                addEditText(null);
                            }
                        } else {
                            Toasty.error(mContext, "上传失败:" + jo.getString("msg"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parse failure, such as a non-JSON body, ends up here as a generic
                        // upload error.
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (FileNotFoundException e) {
            // Thrown by RequestParams when a selected path does not exist on disk.
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && resultCode == RESULT_OK) {
            //单选多选，都是结束后resultList  则是选完或者拍完图片的结果集，
            List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
            if (resultList.size() > 0) {
                // The compressed copy is preferred when one was made; only the first picked item
                // is used.
                String path = resultList.get(0).isCompressed() ? resultList.get(0).getCompressPath() : resultList.get(0).getPath();
                List<String> list = new ArrayList<>();
                list.add(path);
                upImgFile(list);
            }
        }
    }
}
