/*
 * Shows a three-column grid of up to six guide photos with a trailing add tile, loads the user's
 * stored photos and head image from the server, and lets the user add, preview, delete and upload
 * photos or replace the head image. selectedPhotos is the one list behind the grid: PhotoAdapter
 * holds the same list object, so every change to it is followed by notifyDataSetChanged. Entries
 * starting with "http:" are server URLs and the rest are local file paths; photos keeps the server
 * records so a deletion can send the matching key. Saving uploads only the local files in one
 * multipart post. Picking a head image uploads the file first, then posts the URL the server
 * returns. Every server path except the head-image file upload goes through api(), which the house
 * guides' photo screens override.
 */
package com.telnonor.spider.channel_e_food;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvalia.chat.tools.GlideEngine;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.RecyclerItemClickListener;
import com.telnonor.spider.widget.dialog.MMAlert;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public class FoodGuidePhotosActivity extends BaseActivity {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * Server URLs (prefix "http:") and local file paths in grid order; PhotoAdapter reads this
     * same object, so it is filled and replaced in place rather than reassigned.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    PhotoAdapter myAdapter;
    RequestOptions requestOption;
    private Bitmap mBitmap;
    private static final String TEMP_FILE_NAME = "shi_dao_header.jpg";
    /**
     * Server photo records from getPhoto. deletePhoto finds the record whose origin URL matches
     * the entry it removes from selectedPhotos and sends that record's key.
     */
    List<Photo> photos= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_photo);
        ButterKnife.bind(this);
        requestOption = new RequestOptions().override(80, 50).error(R.drawable.normal).placeholder(R.drawable.normal);
        // Three columns, so MAX of six cells fills two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        myAdapter = new PhotoAdapter(mContext, selectedPhotos);
        recyclerView.setAdapter(myAdapter);
        // A cell's position equals its index in selectedPhotos, because the add tile is only ever
        // placed after the last photo.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The add tile exists only at position == selectedPhotos.size(), so it disappears
                // once six entries are present.
                if (myAdapter.getItemViewType(position) == PhotoAdapter.TYPE_ADD) {
                    // The current list is passed as preselected so the picker returns the whole
                    // new selection, which onActivityResult then puts in place of selectedPhotos.
                    PhotoPicker.builder()
                            .setPhotoCount(PhotoAdapter.MAX)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(FoodGuidePhotosActivity.this);
                } else {
                    // Preview opens at the tapped index; with the delete button hidden it can't
                    // change the list here.
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(FoodGuidePhotosActivity.this);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Only photo cells can be deleted; a long press on the add tile does nothing.
                if (myAdapter.getItemViewType(position) == PhotoAdapter.TYPE_PHOTO) {
                    deletePhoto(position);
                }
            }
        }));
       // Both are independent asynchronous posts; their responses may arrive in either order.
       getPhoto();
        getHeadImg();
    }

    /**
     * Loads the URL carried in the response content into the head image; a failed request leaves
     * the view as it is, with no message.
     */
    private void getHeadImg() {
        RequestParams params = new RequestParams();
        params.put("server_id",ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post(api("/e1/E1A/getHeadimg"), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response=new Response(s);
                if (response.okData()){
                    Glide.with(mContext).load(response.getContentString()).into(ivHead);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });

    }

    /**
     * Appends rather than clears, so any entries already in selectedPhotos stay ahead of the
     * server URLs when the response arrives.
     */
    private void getPhoto() {
        RequestParams params = new RequestParams();
        params.put("server_id",ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post(api("/e1/E1A/getPhoto"), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response=new Response(s);
                if (response.okData()){
                    // Replaces the record list that removeServerPhoto searches; each record's
                    // originUrl is the string added to the grid.
                    photos=response.getResponseArray(Photo.class);
                    for (Photo photo : photos) {
                        selectedPhotos.add(photo.getOriginUrl());
                    }
                    myAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Asks for confirmation first; on confirm the entry leaves selectedPhotos before any request
     * is sent, and the grid refreshes only on an accepted response or when no server call is made.
     */
    private void deletePhoto(final int position) {
        new AlertDialog.Builder(mContext)
                .setMessage("是否删除该照片？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url =selectedPhotos.remove(position);
                        // Local paths skip the lookup: "/sdcard/a.jpg" gives null, so it is just
                        // dropped from the list and the grid refreshes with no request.
                        Photo photo = url.startsWith("http:") ? removeServerPhoto(url) : null;
                        if (photo != null){
                            RequestParams params = new RequestParams();
                            params.put("server_id",ResearchCommon.getUserId(mContext));
                            // The record's key, not its URL, identifies the photo for delPhoto.
                            params.put("key",photo.getKey());
                            SpiderAsyncHttpClient.post(api("/e1/E1A/delPhoto"), params, new TextHttpResponseHandler() {
                                @Override
                                public void onSuccess(int i, Header[] headers, String s) {
                                    Response response=new Response(s);
                                    if (response.ok()){
                                        myAdapter.notifyDataSetChanged();
                                    }else {
                                        Toasty.normal(mContext,response.getMsg()).show();
                                    }
                                }

                                @Override
                                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                                }
                            });
                        }else {
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Linear search by origin URL; removes and returns the first match, or null when the URL isn't
     * among the loaded records.
     */
    private Photo removeServerPhoto(String url) {
        for (int i = 0; i < photos.size(); i++) {
            if (url.equals(photos.get(i).getOriginUrl())) {
                return photos.remove(i);
            }
        }
        return null;
    }

    /**
     * One handler for three views; the clicks are wired by FoodGuidePhotosActivity_ViewBinding.
     */
    @OnClick({R.id.left_icon, R.id.tv_save,R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_head:
                   selectImg();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * 保存
     */
    private void save() {
        // An empty grid shows a prompt and sends nothing.
        int length = selectedPhotos.size();
        if (0 == length) {
            Toasty.normal(mContext, "请选择要上传的照片").show();
            return;
        }
        /**
         * 遍历数组，获取图片文件，公共请求参数，一定在循环外面完成
         */
        RequestParams params= new RequestParams();
        try {
            params.put("server_id", ResearchCommon.getUserId(mContext));
            for (int a = 0; a < length; a++) {
                String filePath= selectedPhotos.get(a);
                // Server URLs are already stored, so only local files are added; a list holding
                // only server URLs still posts with just server_id.
                if (!filePath.startsWith("http:")) {
                    // Part name is "android_" + user id + current millis + "file" + index, e.g.
                    // user 7, millis 1000, index 2 gives "android_71000file2"; the index keeps
                    // names distinct when the millis repeat. A missing file throws
                    // FileNotFoundException here, so the post below is never reached.
                    params.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "file" + a, new File(filePath));
                }
            }
            // Success needs a 2xx status and an ok status in the body before the screen closes
            // with RESULT_OK.
            SpiderAsyncHttpClient.post(api("/e1/E1A/uploadPhoto"), params, new AsyncHttpResponseHandler() {

                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body is read as an empty string, so it reaches the not-ok branch
                    // rather than throwing.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg()).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功").show();
                    // RESULT_OK tells the calling screen the upload was accepted before this one
                    // closes.
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Log.d("ShopGuidePhotosActivity", "throwable:" + error);
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败").show();
                }
            });

        }  catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件").show();
            e.printStackTrace();

        }
    }

    /**
     * Handles two flows: picker or preview results that replace the grid's list, and the single
     * cropped image chosen in selectImg for the head image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // This local shadows the photos field; the server records are not touched by a picker
            // result.
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            // The list is cleared even when no extra came back, which leaves the grid with only
            // the add tile.
            selectedPhotos.clear();

            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            myAdapter.notifyDataSetChanged();

        }
        // The cropped image is shown at once, then uploaded; its returned URL is posted in a
        // second request.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Crop is enabled in selectImg, so the cut path is the file to use; selection is
            // single, so only the first item is read.
            String path = selectList.get(0).getCutPath();
            ivHead.setImageBitmap(BitmapFactory.decodeFile(selectList.get(0).getCutPath()));
            RequestParams params = new RequestParams();
            try {
                params.put("server_id", ResearchCommon.getUserId(mContext));
                params.put("module", "E1");
                params.put("file", new File(path));
                // This path is not passed through api(), so overriding screens post to the same
                // address.
                SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showProgressDialog("上传头像文件中...");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                        Log.d("ShopGuidePhotosActivity", "throwable:" + throwable);
                        dismissProgressDialog();
                        Toasty.error(mContext, "上传失败").show();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        // The progress dialog spans both steps; it is closed on an upload failure,
                        // on an empty result, or in either callback of the second post.
                        setProgressDialogMessage("上传数据中...");
                        Log.d("ShopGuidePhotosActivity", "uploadFile==" + response);
                        JSONObject ob = JSON.parseObject(response);
                        // The body must be a JSON object whose "data" field parses to a non-empty
                        // array; a missing object or an empty array counts as failure.
                        JSONArray array = ob == null ? null : JSON.parseArray(ob.getString("data"));
                        if (array == null || array.isEmpty()) {
                            dismissProgressDialog();
                            Toasty.error(mContext, "上传失败").show();
                            return;
                        }
                        JSONObject o = JSON.parseObject(array.getString(0));
                        // The "urllarge" field of the first element is the value sent as
                        // trueheadsmall.
                        String urlsmall = o.getString("urllarge");
                        Log.d("ShopGuidePhotosActivity", "urlsmall==" + urlsmall);
                        RequestParams params = new RequestParams();
                        params.put("server_id", ResearchCommon.getUserId(mContext));
                        params.put("trueheadsmall", urlsmall);
                        SpiderAsyncHttpClient.post(api("/e1/E1A/eidtHeadimg"), params, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                dismissProgressDialog();
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                dismissProgressDialog();
                                Response response=new Response(s);
                                // Both outcomes show the server's message.
                                if (response.ok()){
                                    Toasty.normal(mContext,response.getMsg()).show();
                                }else {
                                    Toasty.normal(mContext,response.getMsg()).show();
                                }
                            }
                        });
                    }
                });
            } catch (FileNotFoundException e) {
                Toasty.error(mContext, "未找到文件").show();
                e.printStackTrace();
            }

        }
    }
    /**
     * Offers the entries of R.array.camer_item: index 0 opens the gallery and 1 the camera, both
     * single-select with a 1:1 crop and no compression; other indices do nothing. The result comes
     * back to onActivityResult under CHOOSE_REQUEST.
     */
    private void selectImg() {
        MMAlert.showAlert(mContext, "", mContext.getResources().getStringArray(R.array.camer_item), null, new MMAlert.OnAlertSelectId() {
            @Override
            public void onClick(int whichButton) {
                switch (whichButton) {
                    //相册
                    case 0:
                        PictureSelector.create(mContext)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)
                                .enableCrop(true)
                                .compress(false)
                                .synOrAsy(true)
                                .withAspectRatio(1, 1)//裁剪比例
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    //拍照
                    case 1:
                        PictureSelector.create(mContext)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(false)// 是否压缩 true or false
                                .synOrAsy(true)//同步true或异步false 压缩
                                .withAspectRatio(1, 1)//裁剪比例
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                        break;
                }
            }
        });
    }

    /**
     * 图片上传Adapter
     */
    class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
        static final int TYPE_ADD = 1;
        static final int TYPE_PHOTO = 2;
        /**
         * Caps both the grid cells and the number of photos the picker allows.
         */
        static final int MAX = 6;
        private Context mContext;
        private LayoutInflater inflater;
        private ArrayList<String> photoPaths = new ArrayList<>();

        /**
         * Keeps the caller's list object, so changes to selectedPhotos show here after a notify
         * call.
         */
        public PhotoAdapter(Context mContext, ArrayList<String> photoPaths) {
            this.photoPaths = photoPaths;
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            PhotoViewHolder holder = null;
            // getItemViewType returns only these two values; any other type would leave holder
            // null.
            switch (viewType) {
                case TYPE_ADD:
                    itemView = inflater.inflate(R.layout.item_add, parent, false);
                    holder = new PhotoViewHolder(itemView);
                    break;
                case TYPE_PHOTO:
                    itemView = inflater.inflate(R.layout.__picker_item_photo, parent, false);
                    holder = new PhotoViewHolder(itemView);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_PHOTO) {
                String sourcePath = photoPaths.get(position);
                Uri photoUri = null;
                // A "http:" prefix marks a server URL; anything else is read as a local file path.
                if (sourcePath.startsWith("http:")){
                    photoUri = Uri.parse(sourcePath);
                }else {
                    photoUri = Uri.fromFile(new File(sourcePath));
                }
                if (AndroidLifecycleUtils.canLoadImage(holder.ivPhoto.getContext())) {
                    RequestOptions options = new RequestOptions();
                    options.centerCrop()
                            .placeholder(R.drawable.normal)
                            .error(R.drawable.normal);
                    Glide.with(mContext)
                            .load(photoUri)
                            .apply(options)
                            .thumbnail(0.1f)
                            .into(holder.ivPhoto);
                }
            }
        }


        @Override
        public int getItemCount() {
            int count = photoPaths.size() + 1;
            if (count > MAX) {
                count = MAX;
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // When size reaches MAX, no position equals it within the capped count, so every cell
            // is a photo; the MAX check keeps a seventh tile from being an add type.
            return (position == photoPaths.size() && position !=MAX)? TYPE_ADD : TYPE_PHOTO;
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivPhoto;
            private View vSelected;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
                // The picker's photo layout carries a selection marker that this grid hides;
                // item_add may not contain one, hence the null check.
                vSelected = itemView.findViewById(R.id.v_selected);
                if (vSelected != null) {
                    vSelected.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Server photo record: key names it for delPhoto, originUrl is the string shown in the grid
     * and matched in removeServerPhoto, and smallUrl is not read in this file. The no-argument
     * constructor and setters allow it to be filled field by field; setters return the object for
     * chaining.
     */
    public static class Photo{
        private String key;
        private String originUrl;
        private String smallUrl;
   public Photo(){

   }
   public Photo(String key , String originUrl ,String smallUrl){
     this.key=key;
     this.originUrl=originUrl;
     this.smallUrl=smallUrl;
   }
    public String getKey() {
        return key;
    }

    public Photo setKey(String key) {
        this.key = key;
        return this;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public Photo setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
        return this;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public Photo setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
        return this;
    }
}

    /** The server path of a call; the house guides' photo screens built on this one give theirs. */
    protected String api(String path) {
        return path;
    }
}
