/*
 * Shows the user's photo grid and head image, and lets the user add, preview, remove and upload
 * photos and replace the head image. onCreate binds views and sets up a three-column grid whose
 * adapter shares the selectedPhotos list, then loads the stored photos and the head image from the
 * server. selectedPhotos mixes remote addresses (starting with "http:") and local file paths, and
 * the code tells them apart only by that prefix. Picker and preview results come back through
 * onActivityResult, which refills selectedPhotos in place, and save uploads only the local paths.
 * Head-image changes start in selectImg and finish in a two-request upload chain inside
 * onActivityResult.
 */
package com.telnonor.spider.channel_f_recreation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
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
import android.widget.Toast;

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

/**
 * Screen state lives in two lists: selectedPhotos, which the grid shows, and photos, the server
 * records that hold the key needed to delete each remote photo.
 */
public class RecreationGuidePhotosActivity extends BaseActivity {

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

    RequestOptions requestOption;
    PhotoAdapter myAdapter;

    /**
     * Shared by reference with myAdapter, so it must be changed in place and followed by a notify
     * call; reassigning the field would leave the grid showing the old list.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    //照片
    List<Photo> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_photo);
        ButterKnife.bind(this);

        requestOption = new RequestOptions()
                .override(80, 50)
                .error(R.drawable.normal)
                .placeholder(R.drawable.normal);

        // Three cells per row; the adapter appends one add cell until MAX cells are shown.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        myAdapter = new PhotoAdapter(mContext, selectedPhotos);
        recyclerView.setAdapter(myAdapter);
        // Taps are routed by cell type: the add cell opens the multi-picker seeded with the
        // current selection and capped at MAX, and a photo cell opens a preview at that position,
        // which maps straight to selectedPhotos because photo cells always come before the add
        // cell.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(RecreationGuidePhotosActivity.this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (myAdapter.getItemViewType(position) == PhotoAdapter.TYPE_ADD) {
                    PhotoPicker.builder()
                            .setPhotoCount(PhotoAdapter.MAX)
                            .setShowCamera(true).setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(RecreationGuidePhotosActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(RecreationGuidePhotosActivity.this);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long press on the add cell is ignored, since that position is past the end of
                // selectedPhotos.
                if (myAdapter.getItemViewType(position) == PhotoAdapter.TYPE_ADD) {
                    return;
                }
                deletePhoto(position);
            }
        }));

        // getPhoto appends to selectedPhotos rather than replacing it.
        getPhoto();

        //获取头像
        getHeadImg();
    }

    /**
     * Fetches the head image address for the current user and loads it into ivHead; a failed
     * request is ignored, so the layout's own image stays.
     */
    private void getHeadImg() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1A/getHeadimg", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.okData()) {
                    Glide.with(mContext).load(response.getContentString()).into(ivHead);
                }
            }
        });

    }

    /**
     * Fetches the stored photos; each record's origin address is appended to selectedPhotos so the
     * grid shows it, while photos keeps the records for the key lookup in deletePhoto. A failed
     * request leaves the grid unchanged.
     */
    private void getPhoto() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1A/getPhoto", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.okData()) {
                    // Replaces the photos list, where deletePhoto finds a key by its address.
                    photos = response.getResponseArray(Photo.class);
                    for (Photo photo : photos) {
                        selectedPhotos.add(photo.getOriginUrl());
                    }
                    myAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * After confirmation the entry leaves selectedPhotos at once. A remote entry is also deleted
     * on the server by its key, and the grid is refreshed only when the server answers ok; a local
     * path just refreshes the grid.
     */
    private void deletePhoto(final int position) {
        new AlertDialog.Builder(mContext).setMessage("是否删除该照片？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String path = selectedPhotos.remove(position);
                if (path.startsWith("http:")) {
                    RequestParams params = new RequestParams();
                    params.put("server_id", ResearchCommon.getUserId(mContext));
                    // Takes the record with this address out of photos, as the grid's order can
                    // differ from the server's once photos are picked.
                    String key = null;
                    for (int i = 0; i < photos.size(); i++) {
                        if (path.equals(photos.get(i).getOriginUrl())) {
                            key = photos.remove(i).getKey();
                            break;
                        }
                    }
                    // If no record matched the address, key stays null and is still sent.
                    params.put("key", key);
                    SpiderAsyncHttpClient.post("/f1/F1A/delPhoto", params, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            Response response = new Response(s);
                            // Both lists were already trimmed before this request, so a refused
                            // delete only shows the server's message.
                            if (response.ok()) {
                                myAdapter.notifyDataSetChanged();
                            } else {
                                Toasty.normal(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    myAdapter.notifyDataSetChanged();
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * The generated binding class wires these three ids to this method.
     */
    @OnClick({R.id.left_icon, R.id.tv_save, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.iv_head:
                selectImg();
                break;
        }
    }

    /**
     * Sends every local path in selectedPhotos as a file part of one request and skips remote
     * addresses. With an empty selection it shows a toast and sends nothing; with only remote
     * entries the request still goes out carrying server_id alone.
     */
    private void save() {
        final int size = selectedPhotos.size();
        if (size == 0){
            Toasty.normal(mContext, "请选择要上传的照片", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        // RequestParams.put with a File throws FileNotFoundException for a missing file, which
        // aborts before anything is sent.
        try {
            params.put("server_id", ResearchCommon.getUserId(mContext));
            for (int i = 0; i < size; i++) {
                String path = selectedPhotos.get(i);
                if (!path.startsWith("http:")) {
                    // Example: for the selection [http:…/a.jpg, /sdcard/b.jpg], only index 1 is
                    // added, under "android_" + user id + current millis + "file1". The index
                    // suffix keeps part names distinct even when the millis repeat within the
                    // loop.
                    params.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "file" + i, new File(path));
                }
            }
            // The progress dialog opens in onStart and is dismissed in both outcomes; on success
            // the activity returns RESULT_OK and closes.
            SpiderAsyncHttpClient.post("/f1/F1A/uploadPhoto", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body becomes an empty string before it is parsed.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //RESULT_OK
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                // This local list shadows the field photos, so the server records are not touched
                // here.
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                // Cleared in place, not reassigned, because the adapter holds this same list; a
                // missing extra leaves the selection empty.
                selectedPhotos.clear();

                if (photos != null) {
                    selectedPhotos.addAll(photos);
                }
                myAdapter.notifyDataSetChanged();
            }
        }


        // Runs regardless of the branch above, since the request codes differ.
        switch (requestCode) {
            // 图片选择结果回调
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // selectImg asks for a single image with cropping on, so only the first item is
                // read and its cut path points to the cropped square image.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                String filePath = selectList.get(0).getCutPath();
                // Shows the cropped image right away, before the upload is confirmed.
                ivHead.setImageBitmap(BitmapFactory.decodeFile(selectList.get(0).getCutPath()));
                //上传头像
                RequestParams params = new RequestParams();
                try {
                    params.put("server_id", ResearchCommon.getUserId(mContext));
                    params.put("module", "F1");
                    params.put("file", new File(filePath));


                    // Two-request chain: upload the file, then save its returned address as the
                    // head image. One progress dialog spans both requests, its message changes
                    // between them, and each handler that ends the chain dismisses it.
                    SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            showProgressDialog("上传头像文件中...");
                        }


                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            Log.d("ShopGuidePhotosActivity","throwable:"+throwable);
                            dismissProgressDialog();
                            Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            setProgressDialogMessage("上传数据中...");
                            Log.d("ShopGuidePhotosActivity","uploadFile=="+s);
                            // The data field holds a JSON array; only the urllarge value of its
                            // first element is used, and an empty or missing array ends the chain
                            // with an error toast.
                            JSONObject jsonObject = JSON.parseObject(s);
                            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                            if (jsonArray == null || jsonArray.isEmpty()) {
                                dismissProgressDialog();
                                Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String data = jsonArray.getString(0);
                            JSONObject jsonObject2 = JSON.parseObject(data);
                            String urlsmall = jsonObject2.getString("urllarge");
                            Log.d("ShopGuidePhotosActivity","urlsmall=="+urlsmall);

                            RequestParams requestParams = new RequestParams();
                            requestParams.put("server_id", ResearchCommon.getUserId(mContext));
                            // The large-image address is sent under the trueheadsmall parameter.
                            requestParams.put("trueheadsmall",urlsmall);

                            SpiderAsyncHttpClient.post("/f1/F1A/eidtHeadimg",requestParams,new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                    //修改数据失败
                                    dismissProgressDialog();
                                }

                                @Override
                                public void onSuccess(int i, Header[] headers, String s) {
                                    //修改数据成功
                                    dismissProgressDialog();
                                    Response response = new Response(s);
                                    // Both branches show the server's message, whatever the
                                    // result.
                                    if (response.ok()){
                                        Toasty.normal(mContext,response.getMsg(),Toast.LENGTH_SHORT).show();
                                    }else {
                                        Toasty.normal(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });




                } catch (FileNotFoundException e) {
                    Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }


                break;
        }
    }


    /**
     * Server photo record: key identifies it in delete requests, and originUrl is the address put
     * into the grid and matched on delete. Setters return this so calls can be chained.
     */
    public static class Photo {

        private String key;
        private String originUrl;
        private String smallUrl;


        public Photo() {
        }


        public Photo(String key, String originUrl, String smallUrl) {
            this.key = key;
            this.originUrl = originUrl;
            this.smallUrl = smallUrl;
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

    /**
     * Renders photoPaths as photo cells followed by one add cell and never shows more than MAX
     * cells. Example: 2 paths give 3 cells with the add cell at position 2; 6 paths give 6 photo
     * cells and no add cell; with more than 6 paths only the first 6 show.
     */
    class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

        static final int TYPE_ADD = 1;
        static final int TYPE_PHOTO = 2;
        private LayoutInflater inflater;
        private Context mContext;
        static final int MAX = 6;
        private ArrayList<String> photoPaths = new ArrayList<>();

        /**
         * Keeps the caller's list itself, so later changes to that list show after a notify call.
         */
        public PhotoAdapter(Context context, ArrayList<String> photoPaths) {
            this.photoPaths = photoPaths;
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Picks the layout from the type that getItemViewType returned for the position.
            View v = null;
            switch (viewType) {
                case TYPE_ADD:
                    v = inflater.inflate(R.layout.item_add, viewGroup, false);
                    break;
                case TYPE_PHOTO:
                    v = inflater.inflate(R.layout.__picker_item_photo, viewGroup, false);
                    break;
                default:
                    break;
            }
            return new PhotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoViewHolder viewHolder, final int position) {
            // Only photo cells need binding; the add cell shows its layout as inflated.
            int type = getItemViewType(position);
            if (type == TYPE_PHOTO) {
                String path = photoPaths.get(position);
                // Remote addresses load as given, and other paths are local files wrapped in a
                // file Uri.
                Uri uri = path.startsWith("http:") ? Uri.parse(path) : Uri.fromFile(new File(path));
                // Skips the load when AndroidLifecycleUtils reports that the view's context can't
                // take one.
                if (AndroidLifecycleUtils.canLoadImage(viewHolder.ivPhoto.getContext())) {
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.centerCrop()
                            .placeholder(R.drawable.normal)
                            .error(R.drawable.normal);
                    // thumbnail(0.1f) shows a tenth-size version first; the placeholder and error
                    // image are both the default drawable.
                    Glide.with(mContext)
                            .load(uri)
                            .apply(requestOptions)
                            .thumbnail(0.1f)
                            .into(viewHolder.ivPhoto);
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

        /**
         * The add cell sits right after the last path, and position != MAX keeps it out once the
         * count is capped. Example: with 5 paths position 5 is the add cell; with 6 paths
         * positions 0 to 5 are all photos.
         */
        @Override
        public int getItemViewType(int position) {
            return position == photoPaths.size() && position != MAX ? TYPE_ADD : TYPE_PHOTO;
        }

        /**
         * Hides the selection marker when the layout has one; the add layout may lack it, so
         * findViewById can return null.
         */
        class PhotoViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivPhoto;
            private View vSelected;

            PhotoViewHolder(@NonNull View itemView) {
                super(itemView);
                ivPhoto = itemView.findViewById(R.id.iv_photo);
                vSelected = itemView.findViewById(R.id.v_selected);
                if (vSelected != null) {
                    vSelected.setVisibility(View.GONE);
                }
            }
        }


    }

    private static final String TEMP_FILE_NAME = "shi_dao_header.jpg";

    private Bitmap mBitmap;


    /**
     * Offers the camer_item choices: index 0 opens the gallery and index 1 the camera, and other
     * indexes do nothing. Both ask for one image with a forced 1:1 crop and no compression, and
     * report back to onActivityResult under CHOOSE_REQUEST.
     */
    private void selectImg() {

        MMAlert.showAlert(mContext, "", mContext.getResources().getStringArray(R.array.camer_item), null, new MMAlert.OnAlertSelectId() {
            @Override
            public void onClick(int whichButton) {
                switch (whichButton) {
                    case 0:
                        PictureSelector.create(mContext)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                                .enableCrop(true)
                                .compress(false)
                                .synOrAsy(true)
                                .withAspectRatio(1, 1)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case 1:
                        PictureSelector.create(mContext)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                                .enableCrop(true)
                                .compress(false)
                                .synOrAsy(true)
                                .withAspectRatio(1, 1)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;

                }
            }
        });
    }


}
