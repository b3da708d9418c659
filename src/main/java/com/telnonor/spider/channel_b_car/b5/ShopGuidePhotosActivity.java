/*
 * Loads the head picture and the server's photos when opened, and keeps two lists in step:
 * selectedPhotos, which the grid shows, and photos, which holds the server records behind its
 * first entries. Tapping the cell after the last photo opens the picker, tapping a photo previews
 * it, and a long press asks before removing it; only removing a server photo calls delPhoto. The
 * picker's result replaces the part of selectedPhotos after the server photos, and save() uploads
 * only that part. Choosing a head picture crops it square, shows it at once, uploads the file and
 * then sends the returned address to eidtHeadimg.
 */
package com.telnonor.spider.channel_b_car.b5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.galvalia.chat.tools.GlideEngine;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b7.ParkEvaluateActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.RecyclerItemClickListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cz.msebera.android.httpclient.Header;
import es.dmoral.toasty.Toasty;
import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * A car shop guide's head picture and photos (/b5/B5A/getHeadimg, getPhoto): a new head picture
 * is uploaded at once (/communal/Communal/uploadFile, then eidtHeadimg), photos are added from the
 * picker, removed by a long press (delPhoto for those on the server) and the new ones uploaded on
 * save (uploadPhoto), which returns RESULT_OK.
 */
public class ShopGuidePhotosActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate.
     */
    ImageView leftIcon;
    TextView tvTitle;
    RelativeLayout rlTitle;
    RecyclerView recyclerView;
    TextView tvSave;
    ImageView ivHead;

    /** The photos shown: the server's addresses first, then the picked files' paths. */
    private final ArrayList<String> selectedPhotos = new ArrayList<>();
    /** The server's photos, in the order of their addresses in selectedPhotos. */
    private final List<Photo> photos = new ArrayList<>();
    /**
     * Grid adapter over selectedPhotos itself, so every change to that list needs
     * notifyDataSetChanged to show.
     */
    private ParkEvaluateActivity.PhotoAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_photo);
        ButterKnife.bind(this);
        tvTitle.setText("个人相册");
        // Three photos per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        myAdapter = new ParkEvaluateActivity.PhotoAdapter(mContext, selectedPhotos);
        recyclerView.setAdapter(myAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A position equal to the list's size is the cell after the last photo, which
                // opens the picker. The picker allows up to 6 photos and starts with the current
                // list marked.
                if (position == selectedPhotos.size()) {
                    PhotoPicker.builder().setPhotoCount(6).setShowCamera(true).setPreviewEnabled(false)
                            .setSelected(selectedPhotos).start(ShopGuidePhotosActivity.this);
                } else {
                    // Preview opens without a delete button; photos are removed only through a
                    // long press.
                    PhotoPreview.builder().setPhotos(selectedPhotos).setCurrentItem(position)
                            .setShowDeleteButton(false).start(ShopGuidePhotosActivity.this);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long press on the add cell is ignored.
                if (position < selectedPhotos.size()) {
                    deletePhoto(position);
                }
            }
        }));
        // Both reads use the same params, which carry only the user id.
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b5/B5A/getHeadimg", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.okData()) {
                    // getContentString is loaded as the picture's address; a failed read leaves
                    // the view as it was, with no message.
                    Glide.with(mContext).load(response.getContentString()).into(ivHead);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }
        });
        SpiderAsyncHttpClient.post("/b5/B5A/getPhoto", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.okData()) {
                    // Each server photo is inserted at the index it has in photos, so it lands
                    // before any picked files: with two files already listed, the first server
                    // photo goes to index 0 and the second to index 1, keeping the two lists
                    // aligned.
                    for (Photo photo : response.getResponseArray(Photo.class)) {
                        photos.add(photo);
                        selectedPhotos.add(photos.size() - 1, photo.getOriginUrl());
                    }
                    myAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }
        });
    }

    private void deletePhoto(final int position) {
        // Nothing changes until the user confirms.
        new AlertDialog.Builder(mContext).setMessage("是否删除该照片？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The grid entry is removed first; a position past the server photos was a
                        // picked file, which needs no server call.
                        selectedPhotos.remove(position);
                        myAdapter.notifyDataSetChanged();
                        if (position >= photos.size()) {
                            return;
                        }
                        RequestParams params = new RequestParams();
                        params.put("server_id", ResearchCommon.getUserId(mContext));
                        // Removing from photos at the same index keeps it aligned with
                        // selectedPhotos, and the removed record's key names the photo for the
                        // server.
                        params.put("key", photos.remove(position).getKey());
                        SpiderAsyncHttpClient.post("/b5/B5A/delPhoto", params, new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                Response response = new Response(s);
                                // The photo is already gone from the grid; a refusal only shows
                                // the server's message.
                                if (!response.ok()) {
                                    Toasty.normal(mContext, response.getMsg()).show();
                                }
                            }

                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                Toasty.error(mContext, getString(R.string.network_error)).show();
                            }
                        });
                    }
                }).setNegativeButton("取消", null).show();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_head:
                // Picks one image and crops it to 1:1; the result comes back to onActivityResult
                // under CHOOSE_REQUEST.
                PictureSelector.create(mContext).openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE).enableCrop(true).withAspectRatio(1, 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /** Uploads the photos picked since the screen opened. */
    private void save() {
        if (selectedPhotos.isEmpty()) {
            Toasty.normal(mContext, "请选择要上传的照片").show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        try {
            // Only entries after photos.size() are local files. Each gets a part name built from
            // the user id, the current time and its index, so user 7 at time 1000 with index 3
            // gives android_71000file3.
            for (int i = photos.size(); i < selectedPhotos.size(); i++) {
                params.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "file" + i,
                        new File(selectedPhotos.get(i)));
            }
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, getString(R.string.file_not_exist)).show();
            return;
        }
        SpiderAsyncHttpClient.post("/b5/B5A/uploadPhoto", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("上传中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A null body is parsed as an empty reply.
                Response response = new Response(responseBody == null ? "" : new String(responseBody));
                if (!response.ok()) {
                    Toasty.error(mContext, response.getMsg()).show();
                    return;
                }
                Toasty.success(mContext, "上传成功").show();
                // Success closes the screen with RESULT_OK; a refusal keeps it open and shows the
                // server's message.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toasty.error(mContext, "上传失败").show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or preview changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
            ArrayList<String> picked = data == null ? null : data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            // Drops the previously picked files but keeps the server photos, then appends the new
            // selection. Paths already in the list, such as server addresses handed to the picker,
            // are skipped, so each photo shows once.
            selectedPhotos.subList(photos.size(), selectedPhotos.size()).clear();
            if (picked != null) {
                for (String path : picked) {
                    if (!selectedPhotos.contains(path)) {
                        selectedPhotos.add(path);
                    }
                }
            }
            myAdapter.notifyDataSetChanged();
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // getCutPath is the cropped file's path, because enableCrop was set.
            uploadHead(PictureSelector.obtainMultipleResult(data).get(0).getCutPath());
        }
    }

    private void uploadHead(String path) {
        // Shows the local file at once, before the upload answers.
        Glide.with(mContext).load(new File(path)).into(ivHead);
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        // module B5 goes with the file to the shared upload path.
        params.put("module", "B5");
        try {
            params.put("file", new File(path));
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, getString(R.string.file_not_exist)).show();
            return;
        }
        SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                Toasty.error(mContext, "上传失败").show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // The reply's data array describes the stored file; the urllarge of its first
                // entry becomes the head address sent to eidtHeadimg.
                JSONArray data = JSON.parseObject(response).getJSONArray("data");
                if (data == null || data.isEmpty()) {
                    Toasty.error(mContext, "上传失败").show();
                    return;
                }
                String url = data.getJSONObject(0).getString("urllarge");
                RequestParams params = new RequestParams();
                params.put("server_id", ResearchCommon.getUserId(mContext));
                params.put("trueheadsmall", url);
                SpiderAsyncHttpClient.post("/b5/B5A/eidtHeadimg", params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        Toasty.error(mContext, "上传失败").show();
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        // Only the server's message is shown, because the view already shows the
                        // local file.
                        Toasty.normal(mContext, new Response(s).getMsg()).show();
                    }
                });
            }
        });
    }

    /** A photo on the server: its key for delPhoto and its addresses. */
    public static class Photo {
        /**
         * key names the photo for delPhoto; originUrl is the address the grid lists.
         */
        private String key;
        private String originUrl;
        private String smallUrl;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getOriginUrl() {
            return originUrl;
        }

        public void setOriginUrl(String originUrl) {
            this.originUrl = originUrl;
        }

        public String getSmallUrl() {
            return smallUrl;
        }

        public void setSmallUrl(String smallUrl) {
            this.smallUrl = smallUrl;
        }
    }
}
