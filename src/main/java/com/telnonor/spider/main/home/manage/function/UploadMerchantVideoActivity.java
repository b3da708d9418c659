/*
 * Manages the single video shown for a shop: playing, adding, deleting and saving it. On start it
 * loads the shop's stored video URL into two paired lists, one of thumbnail sources and one of
 * playable files. The grid adapter reads the thumbnail list directly, and every add or delete path
 * changes both lists at the same index. Tapping the add tile leads to the camera screen, or below
 * Android M to the gallery picker, and each result appends one pair. Saving uploads the first file
 * and records the returned URL for the shop; deleting a stored video records an empty path
 * instead, and either success closes the screen with RESULT_OK.
 */
package com.telnonor.spider.main.home.manage.function;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.frame.app.AppStart;
import com.frame.base.BaseData;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.user.LoginManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.galvalia.chat.tools.GlideEngine;
import com.telnonor.spider.R;
import com.telnonor.spider.common.CameraActivity;
import com.telnonor.spider.common.FileUtils;
import com.telnonor.spider.utils.video.VideoExoPlayerActivity;
import com.telnonor.spider.logininfo.ResearchCommon;
import com.telnonor.spider.main.home.BannerViewHolder;
import com.telnonor.spider.main.home.HomeApi;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.home.manage.MerchantManageApi;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;
import com.telnonor.spider.utils.RecyclerItemClickListener;
import com.telnonor.spider.main.mine.MineCenterApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class UploadMerchantVideoActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private static final String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Passed to the adapter through setMAX in getVideos; with 1, the add tile shows only while the
     * list is empty.
     */
    private int maxVideo = 1;
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    private final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Thumbnail sources, shared by reference with the adapter; index i pairs with
     * selectedVideoFiles index i, so entries are added to and removed from both together.
     */
    private ArrayList<String> selectedVideoScreens = new ArrayList<>();
    /**
     * Playable paths or URLs; an entry starting with "http:" or "https:" is already stored on the
     * server, and any other is a local file not yet saved.
     */
    private ArrayList<String> selectedVideoFiles = new ArrayList<>();
    VideoAdapter myAdapter;
    private String shopId;
    private List<Video> mVideos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_video;
    }

    @Override
    protected void initView() {
        tvTitle.setText("视频管理");
        tvRight.setVisibility(View.GONE);
        // The shop id keys both the detail request and the save request.
        shopId = getIntent().getStringExtra("SHOP_ID");
        // One column, so the tiles form a single vertical list.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        myAdapter = new VideoAdapter(mContext, selectedVideoScreens);
        recyclerView.setAdapter(myAdapter);
        // The position this listener reports indexes both lists directly, because video tiles
        // occupy positions below the list size and the add tile sits at the list size.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int type = myAdapter.getItemViewType(position);
                if (type == VideoAdapter.TYPE_ADD) {
                    getPermissions();
                } else {
                    Intent intent = new Intent(mContext, VideoExoPlayerActivity.class);
                    // The tile position is also the list index, so the file and its thumbnail come
                    // from the same pair.
                    String path = selectedVideoFiles.get(position);
                    String picPath = selectedVideoScreens.get(position);
                    intent.putExtra("path", path);
                    intent.putExtra("pic_path", picPath);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The add tile has no entry behind it, so a long press on it must not reach
                // deleteVideo, which removes from the lists at that index.
                if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_ADD) {
                    return;
                }
                deleteVideo(position);
            }
        }));
        // getData fills the lists asynchronously, while getVideos sets the adapter's cap right
        // away, so the first layout already shows only the add tile.
        getData(shopId);
        getVideos();
    }

    private void getVideos() {
        // Replaces the adapter's default cap of 6 with maxVideo and redraws.
        myAdapter.setMAX(maxVideo);
        myAdapter.notifyDataSetChanged();
    }

    private void getData(String shopId) {
        showLoading();
        HomeApi mModel = AppStart.getRetrofit().create(HomeApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Call<BaseData<MerchantDetailBean>> call = mModel.getMerchantDetail("v1", shopId);
        model.createDataReturn(new MvpListener<MerchantDetailBean>() {
            @Override
            public void onSuccess(MerchantDetailBean bean) {
                hideLoading();
                // A shop with no stored video leaves both lists empty; otherwise the URL serves as
                // both thumbnail source and playable file, and the adapter draws it through its
                // network branch.
                if (bean != null && !TextUtils.isEmpty(bean.getVideo())) {
                    UploadMerchantVideoActivity.Video video = new UploadMerchantVideoActivity.Video();
                    video.setUrl(bean.getVideo());
                    selectedVideoScreens.add(video.getUrl());
                    selectedVideoFiles.add(video.getUrl());
                    myAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, call);
    }

    /**
     * Removes the entries at the same index from both lists to keep them paired. A remote entry
     * ("http:" or "https:") also clears the shop's stored path on the server. A local entry is only dropped
     * from the lists.
     */
    private void deleteVideo(int position) {    //删除
        // Nothing is removed until the user confirms; cancelling only closes the dialog.
        new AlertDialog.Builder(mContext).setMessage("是否删除该视频？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除视频
                        String screenPath = selectedVideoScreens.remove(position);
                        String filePath = selectedVideoFiles.remove(position);
                        myAdapter.notifyDataSetChanged();
                        if (filePath.startsWith("http:") || filePath.startsWith("https:")) {
                            // On success saveVideoPath finishes the screen, so deleting a stored
                            // video also closes it.
                            saveVideoPath(filePath, true);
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

    private void getPermissions() {
        // From Android M the camera, audio and storage grants are checked at run time; any that
        // are missing are requested first, and the camera screen opens only once all three are
        // held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //相机权限
            int permissionCAMERA = ContextCompat.checkSelfPermission(UploadMerchantVideoActivity.this, Manifest.permission.CAMERA);
            int permissionRECORD_AUDIO = ContextCompat.checkSelfPermission(UploadMerchantVideoActivity.this, Manifest.permission.RECORD_AUDIO);
            int permissionWRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(UploadMerchantVideoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCAMERA != PackageManager.PERMISSION_GRANTED ||
                    permissionRECORD_AUDIO != PackageManager.PERMISSION_GRANTED || permissionWRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED
            ) {
                // onRequestPermissionsResult relies on this order, reading grantResults[0] as
                // storage, [1] as audio and [2] as camera.
                final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
                ActivityCompat.requestPermissions(UploadMerchantVideoActivity.this, permissions, GET_PERMISSION_REQUEST);
            } else {
                // onActivityResult ignores this request code and dispatches on the result code the
                // camera screen returns.
                startActivityForResult(new Intent(mContext, CameraActivity.class), 100);
            }
        } else {
            // Below M no runtime request is made and the gallery picker opens directly; its result
            // comes back through the callback, not onActivityResult.
            PictureSelector.create(mContext).openGallery(PictureMimeType.ofVideo())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)// 最大选择数量
                    .videoMaxSecond(30)// 过滤视频时长
                    .recordVideoSecond(20)//视频秒数录制
                    .isEnableCrop(true)// 裁剪
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .isCompress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .selectionMode(PictureConfig.SINGLE)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> selectList) {
                            if (selectList != null && selectList.size() > 0) {
                                // Only the first item is taken, matching single selection; the
                                // video path doubles as its own thumbnail source, which the
                                // adapter loads from file through Glide.
                                String path = selectList.get(0).getPath();
                                selectedVideoFiles.add(path);
                                selectedVideoScreens.add(path);
                                myAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    @OnClick({R.id.ivLeft, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                // The back icon goes through onBackPressed, so unsaved local videos still trigger
                // the leave prompt.
                onBackPressed();
                break;
            case R.id.tv_save:
                submit();
                break;
        }
    }

    /**
     * Entries not starting with "http:" or "https:" are local, unsaved recordings. With none, the screen
     * closes at once. Otherwise the user is asked to save, or to leave and wipe the video cache
     * directory.
     */
    @Override
    public void onBackPressed() {
        int count = 0;
        for (String path : selectedVideoFiles) {
            if (!path.startsWith("http:") && !path.startsWith("https:")) {
                count++;
            }
        }
        if (count == 0) {
            finish();
        } else {
            new AlertDialog.Builder(mContext).setMessage("资料未保存,是否离开")
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submit();
                        }
                    })
                    .setNegativeButton("离开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UploadMerchantVideoActivity.this.finish();
                            // finish() does not stop this handler, so the cache directory is still
                            // wiped after it.
                            FileUtils.deleteDir(FileUtils.getVideoCacheDir());
                        }
                    }).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {  //回调
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made in getPermissions is handled; other codes reach the default case.
        switch (requestCode) {
            case GET_PERMISSION_REQUEST:
                int size = 0;
                // An empty result array does nothing; otherwise size counts denials, so storage
                // granted with audio and camera denied gives 2 and shows the settings toast.
                if (grantResults.length >= 1) {
                    int writeResult = grantResults[0];
                    //读写内存权限
                    boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;
                    if (!writeGranted) {
                        size++;
                    }
                    //录音权限
                    int recordPermissionResult = grantResults[1];
                    boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
                    if (!recordPermissionGranted) {
                        size++;
                    }
                    //相机权限
                    int cameraPermissionResult = grantResults[2];
                    boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
                    if (!cameraPermissionGranted) {
                        size++;
                    }
                    if (size == 0) {
                        startActivityForResult(new Intent(mContext, CameraActivity.class), 100);
                    } else {
                        Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相机返回
        if (resultCode == 101) {
            String pic_path = data.getStringExtra("path");
            selectedVideoScreens.add(pic_path);
            selectedVideoFiles.add(pic_path);
            myAdapter.notifyDataSetChanged();
        }

        // Here the thumbnail image and the video file come back as separate extras.
        if (resultCode == 102) {
            String pic_path = data.getStringExtra("bitmap_path");
            String file_path = data.getStringExtra("video_path");
            selectedVideoScreens.add(pic_path);
            selectedVideoFiles.add(file_path);
            myAdapter.notifyDataSetChanged();
        }
//权限
        if (resultCode == 103) {
            Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }

    private void submit() {
        // With no entry there is nothing to upload.
        if (selectedVideoFiles.size() == 0) {
            showToast("请先录制视频");
            return;
        }
        // Only index 0 is uploaded, which fits the one-video cap set by maxVideo.
        String file = selectedVideoFiles.get(0);
        // size type 3: megabytes
        double fileOrFilesSize = FileUtils.getFileOrFilesSize(file, 3);
        // Compared in megabytes, so a 10.5 file is rejected while exactly 10 passes.
        if (fileOrFilesSize > 10) {
            showToast("视频大小请限制在10M以内");
            return;
        }
        String videoFile = selectedVideoScreens.get(0);
        showLoading();
        // The upload name joins the user id and the current time in milliseconds, so user 7 at
        // time t gives "7_t.mp4" and repeated uploads by one user differ by time.
        final String fileName = LoginManager.getLoginUser().getUserId() + "_" + System.currentTimeMillis() + ".mp4";
        File mFile = new File(file);
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), mFile);
        // Sent as a multipart part named "file" with type video/mp4.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, requestFile);
        MineCenterApi mModel = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Call<BaseData<String>> call = mModel.uploadFile("v1", body);
        model.createDataReturn(new MvpListener<String>() {
            @Override
            public void onSuccess(String path) {
                hideLoading();
                showToast("上传成功!");
                // The server returns a relative path, which is prefixed with the file host to form
                // the URL stored for the shop.
                String realImgPath = "https://api.example/file/" + path;
                // The cache is cleared only after a successful upload; a failed upload leaves the
                // local file and both list entries in place for another try.
                FileUtils.deleteDir(FileUtils.getVideoCacheDir());
                // Saving the record, not the upload, is what finishes the screen.
                saveVideoPath(realImgPath, false);
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, call);

    }

    /**
     * Writes the shop's video path to the server: the given URL when saving, or an empty string
     * when isDelete is set, in which case path is not sent.
     */
    private void saveVideoPath(String path, boolean isDelete) {
        showLoading();
        MerchantManageApi mModel = AppStart.getRetrofit().create(MerchantManageApi.class);
        BaseModelImpl model = new BaseModelImpl();
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("path", isDelete ? "" : path);
        Call<BaseData<ResultData>> call = mModel.insertShopVideo("v1", map);
        model.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData bean) {
                hideLoading();
                showToast(isDelete ? "视频删除成功!" : "视频保存成功!");
                // RESULT_OK tells the starting screen that the shop's video changed; the screen
                // closes after either a save or a delete.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, call);

    }

    /**
     * Adapter over the thumbnail list it shares with the activity, so the activity's
     * notifyDataSetChanged calls show its edits; one add tile follows the videos while the count
     * stays under MAX.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.PhotoViewHolder> {
        static final int TYPE_ADD = 1;
        static final int TYPE_VIDEO = 2;
        /**
         * The constructor swaps this for the caller's list, so adapter and activity see the same
         * entries.
         */
        private ArrayList<String> videoSHPaths = new ArrayList<>();
        /**
         * Total tile cap, add tile included; 6 until setMAX changes it.
         */
        int MAX = 6;
        private LayoutInflater inflater;
        private Context mContext;

        public VideoAdapter(Context mContext, ArrayList<String> videoSHPaths) {
            this.videoSHPaths = videoSHPaths;
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        public VideoAdapter setMAX(int MAX) {
            this.MAX = MAX;
            return this;
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            switch (viewType) {
                case TYPE_ADD:
                    view = inflater.inflate(R.layout.item_add, parent, false);
                    break;
                case TYPE_VIDEO:
                    view = inflater.inflate(R.layout.item_video, parent, false);
                    break;
            }
            PhotoViewHolder holder = new PhotoViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final PhotoViewHolder holder, int position) {
            // The add tile's layout needs no binding, so only video tiles are filled in.
            int type = getItemViewType(position);
            if (type == TYPE_VIDEO) {  //视频缩略图显示布局
                String path = videoSHPaths.get(position);
                // Stored videos get a frame from the URL through BannerViewHolder; local files
                // load through Glide with a tenth-size thumbnail first, and only when canLoadImage
                // allows it for the holder's context.
                if (path.startsWith("http:") || path.startsWith("https:")) {
                    holder.ivVideo.setImageBitmap(BannerViewHolder.getNetVideoBitmap(path));
                } else {
                    Uri uri = Uri.fromFile(new File(path));
                    if (AndroidLifecycleUtils.canLoadImage(holder.ivVideo.getContext())) {
                        Glide.with(mContext).load(uri)
                                .apply(ResearchCommon.getOptionsImageDefault())
                                .thumbnail(0.1f)
                                .into(holder.ivVideo);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // Videos plus one add tile, capped at MAX: with MAX 1, an empty list gives 1 (the add
            // tile) and one video gives 2, capped to 1, so the add tile drops out.
            int count = videoSHPaths.size() + 1;
            if (count > MAX) {
                return MAX;
            }
            return count;
        }

        /*
         * 这里根据条目位置返回ViewType,以判断要加载哪个布局
         */
        @Override
        public int getItemViewType(int position) {
            // The add tile sits right after the last video; with MAX 1 and one video, getItemCount
            // hides position 1, so position 0 is a video.
            if (position == videoSHPaths.size() && position != MAX) {
                return TYPE_ADD;
            } else {
                return TYPE_VIDEO;
            }
        }

        /**
         * Holds the thumbnail view and play icon looked up in whichever layout was inflated.
         */
        class PhotoViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivVideo;
            private ImageView ivPlay;

            public PhotoViewHolder(View view) {
                super(view);
                ivVideo = (ImageView) view.findViewById(R.id.iv_video);
                ivPlay = (ImageView) view.findViewById(R.id.iv_play);
            }
        }
    }

    /**
     * Value holder for one video; the setters return this for chaining, and in this class only url
     * is set and read.
     */
    public static class Video {
        private String key;
        private String url;  //视频地址
        private String first_screen;  //视频截图地址

        public String getKey() {
            return key;
        }

        public Video setKey(String key) {
            this.key = key;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public Video setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getFirst_screen() {
            return first_screen;
        }

        public Video setFirst_screen(String first_screen) {
            this.first_screen = first_screen;
            return this;
        }
    }
}
