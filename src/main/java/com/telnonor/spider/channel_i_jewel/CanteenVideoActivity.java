/*
 * Shows a two-column grid of video thumbnails for the current seller and lets the user record new
 * videos through CameraActivity, play them, delete them and upload the new ones. onCreate binds
 * the views, builds the grid and fetches the seller's existing videos from /i1/i1C/getVideo. Two
 * lists, one of thumbnail paths and one of video paths, are kept paired index by index. The
 * thumbnail list is the same ArrayList the adapter reads, so every change to it is followed by
 * notifyDataSetChanged. Entries starting with "http:" come from the server and the others are
 * local files; only local entries are uploaded by submit or counted as unsaved on back.
 */
package com.telnonor.spider.channel_i_jewel;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.FileUtils;
import com.telnonor.spider.utils.RecyclerItemClickListener;
import com.telnonor.spider.utils.video.CameraActivity;
import com.telnonor.spider.utils.video.VideoExoPlayerActivity;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public class CanteenVideoActivity extends BaseActivity {
    private final int PERMISSION_REQUEST_CODE = 1;
    private static final String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,//获取存储
            Manifest.permission.WRITE_EXTERNAL_STORAGE //内部存储
    };
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    /**
     * Upper bound on grid cells, handed to the adapter once the server list arrives; until then
     * the adapter keeps its own default of 6.
     */
    private int maxVideo = 2;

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
    VideoAdapter myAdapter;
    /**
     * Thumbnail paths in grid order; the adapter holds this same list, so index i here is cell i
     * on screen.
     */
    private ArrayList<String> selectedVideoScreens = new ArrayList<>();
    /**
     * Video paths or URLs, paired by index with selectedVideoScreens; each add and remove here
     * touches both lists at the same index.
     */
    private ArrayList<String> selectedVideoFiles = new ArrayList<>();
    /**
     * Server records from getVideo, kept so that a deleted server video's key can be found from
     * its URL.
     */
    private List<Video> mVideos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_video);
        ButterKnife.bind(this);
        initView();
        getVideos();
    }


    /**
     * Sets up a two-column grid whose click listener sends the add cell to the camera flow and any
     * video cell to the player, passing the two paths stored at that index.
     */
    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        myAdapter = new VideoAdapter(mContext, selectedVideoScreens);
        recyclerView.setAdapter(myAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_ADD) {
                    getPermissions();
                } else {
                    Intent intent = new Intent(mContext, VideoExoPlayerActivity.class);
                    String path_video = selectedVideoFiles.get(position);
                    String path_pic = selectedVideoScreens.get(position);
                    intent.putExtra("path", path_video);
                    intent.putExtra("pic_path", path_pic);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Only video cells can be deleted; a long press on the add cell is ignored.
                if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_VIDEO)
                    deleteVideo(position);
            }
        }));
    }

    /**
     * Asks the server for this seller's videos and appends each url and first_screen to the paired
     * lists, after any entries already recorded locally. On failure nothing changes, so the
     * adapter keeps MAX at 6.
     */
    private void getVideos() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/i1/i1C/getVideo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response rsp = new Response(responseString);
                if (rsp.okData()) {
                    mVideos = rsp.getResponseArray(Video.class);
                    // The cap of maxVideo leaves room for the add button below it: with 0 or 1 video
                    // an add cell shows; with 2 videos the cap is 2 and no add cell shows.
                    myAdapter.setMAX(maxVideo);
                    for (Video mVideo : mVideos) {
                        selectedVideoScreens.add(mVideo.getFirst_screen());
                        selectedVideoFiles.add(mVideo.getUrl());
                    }
                    myAdapter.notifyDataSetChanged();
                } else
                    myAdapter.setMAX(maxVideo);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Asks for confirmation, then removes the entry from both lists. A server entry is also
     * deleted remotely by its key, and the server's message is shown. A local entry has its
     * thumbnail and video files deleted from disk.
     */
    private void deleteVideo(int position) {
        new AlertDialog.Builder(mContext)
                .setMessage("是否删除该视频？")
                .setPositiveButton("删除", (dialogInterface, i) -> {
                    // Both removes use the same position so the lists stay paired; the grid
                    // refreshes before any network reply arrives.
                    String screenPath = selectedVideoScreens.remove(position);
                    String videoPath = selectedVideoFiles.remove(position);
                    myAdapter.notifyDataSetChanged();
                    // The server record is looked up in mVideos by its URL, since local recordings
                    // added before the server list arrived sit ahead of it in the grid.
                    if (videoPath.startsWith("http:")) {
                        Video video = null;
                        for (Video v : mVideos)
                            if (videoPath.equals(v.getUrl())) video = v;
                        mVideos.remove(video);
                        RequestParams params = new RequestParams();
                        params.put("seller_id", ResearchCommon.getUserId(mContext));
                        params.put("key", video.getKey());
                        SpiderAsyncHttpClient.post("/i1/i1C/delVideo", params, new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Response rsp = new Response(responseString);
                                Toasty.normal(mContext, rsp.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                            }
                        });
                    } else {
                        FileUtils.deleteFile(new File(screenPath));
                        FileUtils.deleteFile(new File(videoPath));
                    }
                }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * On Android 6.0 and later the three runtime permissions are checked. If all are held,
     * CameraActivity starts. Otherwise they are requested, and onRequestPermissionsResult starts
     * the camera once all three are granted. Earlier versions grant these permissions at install,
     * so the camera opens directly.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeStoragePermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int recordAudioPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO);
            int cameraPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA);
            if ((writeStoragePermission == PackageManager.PERMISSION_GRANTED) &&
                    (recordAudioPermission == PackageManager.PERMISSION_GRANTED) &&
                    (cameraPermission == PackageManager.PERMISSION_GRANTED)) {
                Intent intent = new Intent(mContext, CameraActivity.class);
                startActivityForResult(intent, GET_PERMISSION_REQUEST);
            } else {
                // The order write storage, record audio, camera fixes which grantResults index
                // onRequestPermissionsResult reads for each permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.RECORD_AUDIO
                        , Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST); //申请权限
            }
        } else {
            Intent intent = new Intent(mContext, CameraActivity.class);
            startActivityForResult(intent, GET_PERMISSION_REQUEST);
        }
    }

    /**
     * The back arrow goes through onBackPressed so its unsaved-work check applies; the save text
     * starts the upload.
     */
    @OnClick({R.id.left_icon, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                onBackPressed();
                break;
            case R.id.tv_save:
                submit(); //提交结果
                break;
        }
    }

    /**
     * 如果没有上传的内容,点击函数直接关闭,否则提醒是否没有上传的内容不会保存
     */
    @Override
    public void onBackPressed() {
        // Counts local recordings, the ones not starting with "http:". With 0 the screen closes at
        // once. Otherwise the user chooses between uploading and leaving, and leaving also empties
        // the video cache directory.
        int size = 0;
        for (String path : selectedVideoFiles) {
            if (!path.startsWith("http:")) ++size;
        }
        if (size == 0) finish();
        else new AlertDialog.Builder(mContext)
                .setMessage("资料未保存,是否离开")
                .setPositiveButton("保存", (dialog, which) -> submit())
                .setNegativeButton("离开", (dialog, which) -> {
                            finish();
                            FileUtils.deleteDir(FileUtils.getVideoCacheDir());
                        }
                ).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case GET_PERMISSION_REQUEST:
                if (grantResults.length >= 1) {
                    // Each denied permission adds its own value, 1, 2 or 4, so the sum is 0 only
                    // when all three are granted. For example, a denied microphone alone gives 2
                    // and shows the settings hint.
                    int WRFlag = (grantResults[0] == PackageManager.PERMISSION_GRANTED) ? 0 : 1;//读写磁盘权限
                    int RecordFlag = (grantResults[1] == PackageManager.PERMISSION_GRANTED) ? 0 : 2;//录音权限
                    int CameraFlag = (grantResults[2] == PackageManager.PERMISSION_GRANTED) ? 0 : 4;//照相权限
                    int finalFlag = WRFlag + RecordFlag + CameraFlag;
                    if (finalFlag == 0) {//全部允许
                        Intent intent = new Intent(mContext, CameraActivity.class);
                        startActivityForResult(intent, GET_PERMISSION_REQUEST);
                    } else {
                        Toast.makeText(CanteenVideoActivity.this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Dispatches on the result code that CameraActivity sets, not on the request code: 101 and 102
     * append a new local entry, and 103 reports a camera problem.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101) {
            String path = data.getStringExtra("path");
            // Code 101 brings only a thumbnail, which goes into both lists so they stay paired.
            selectedVideoScreens.add(path);
            selectedVideoFiles.add(path);
            myAdapter.notifyDataSetChanged();
        }
        if (resultCode == 102) {
            // Code 102 returns a separate thumbnail file and video file, which are added at the
            // same index of the paired lists.
            String filePath = data.getStringExtra("bitmap_path");
            String videoPath = data.getStringExtra("video_path");
            selectedVideoScreens.add(filePath);
            selectedVideoFiles.add(videoPath);
            myAdapter.notifyDataSetChanged();
        }
        if (resultCode == 103) {
            Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 上传视频及缩略图
     */
    private void submit() {
        // An empty grid stops here with a prompt to record a video first.
        int size = selectedVideoFiles.size();
        if (size == 0) {
            Toasty.info(mContext, "请先录制视频").show();
            return;
        }
        // Builds one multipart request holding seller_id plus, for each local entry, its thumbnail
        // and its video file. Server entries are skipped, so with only server entries the request
        // carries just seller_id.
        RequestParams mParams = new RequestParams();
        try {
            mParams.put("seller_id", ResearchCommon.getUserId(mContext));
            for (int i = 0; i < size; i++) {
                String fileName = selectedVideoFiles.get(i);
                String screenName = selectedVideoScreens.get(i);
                if (!fileName.startsWith("http:")) {
                    // Part names join "android_", the user id, the current millis and the index,
                    // with "file_screen" marking the thumbnail. For user 7 at millis 1000 and
                    // index 0 the names are "android_71000file_screen0" and "android_710000". The
                    // index keeps names distinct even when millis repeat.
                    mParams.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "file_screen" + i, new File(screenName));
                    mParams.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + i, new File(fileName));
                }
            }
            // The post is sent only after every file has been attached; a missing file throws
            // FileNotFoundException first, and then nothing is uploaded.
            SpiderAsyncHttpClient.post("/i1/i1C/addVideo", mParams, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body becomes an empty string before parsing; a reply that is not ok
                    // keeps the screen open and shows the server's message.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    // After success the local recordings are on the server, so the cache directory
                    // is emptied and the caller receives RESULT_OK.
                    FileUtils.deleteDir(FileUtils.getVideoCacheDir());
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Log.d("ShopGuidePhotosActivity", "throwable:" + error);
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Grid adapter that draws one cell per thumbnail path plus a trailing add cell, with the total
     * capped at MAX.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.PhotoViewHolder> {
        static final int TYPE_ADD = 1;
        static final int TYPE_VIDEO = 2;
        private ArrayList<String> videoSHPaths = new ArrayList<>();
        private LayoutInflater inflater;
        private Context mContext;
        /**
         * Cell cap; the activity replaces this default once the server list arrives.
         */
        int MAX = 6;

        public VideoAdapter setMAX(int MAX) {
            this.MAX = MAX;
            return this;
        }

        public VideoAdapter(Context mContext, ArrayList<String> videoSHPaths) {
            this.videoSHPaths = videoSHPaths;
            this.mContext = mContext;
            this.inflater = LayoutInflater.from(mContext);
        }

        /**
         * After another list is swapped in, later changes to the activity's selectedVideoScreens
         * no longer reach the grid.
         */
        public void setList(ArrayList<String> videoSHPaths) {
            this.videoSHPaths = videoSHPaths;
            notifyDataSetChanged();
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivVideo;
            private ImageView ivPlay;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                ivVideo = (ImageView) itemView.findViewById(R.id.iv_video);
                ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
            }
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
            return new PhotoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            // Only video cells are bound, since the add cell's layout needs no data. Server
            // thumbnails load from their URL and local ones from a file URI.
            if (getItemViewType(position) == TYPE_VIDEO) {
                String path = videoSHPaths.get(position);
                Uri uri;
                if (path.startsWith("http:")) uri = Uri.parse(path);
                else uri = Uri.fromFile(new File(path));
                // Glide starts only when AndroidLifecycleUtils.canLoadImage allows it for the
                // view's context. The same drawable serves as placeholder and error image, and a
                // tenth-size thumbnail request loads first.
                if (AndroidLifecycleUtils.canLoadImage(holder.ivVideo.getContext())) {
                    RequestOptions options = new RequestOptions();
                    options.centerCrop().placeholder(R.drawable.normal).error(R.drawable.normal);
                    Glide.with(mContext)
                            .load(uri)
                            .apply(options)
                            .thumbnail(0.1f)
                            .into(holder.ivVideo);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Adds one cell for the add button, capped at MAX: with 1 path and MAX 2 the count is
            // 2, and with 2 paths it stays 2.
            int count = videoSHPaths.size() + 1;
            return count > MAX ? MAX : count;
        }

        @Override
        public int getItemViewType(int position) {
            // The add cell sits right after the last path, unless that position equals MAX; with
            // more paths than MAX, every visible cell is a video.
            return position == videoSHPaths.size() && position != MAX ? TYPE_ADD : TYPE_VIDEO;
        }
    }

    /**
     * Server video record filled by Response.getResponseArray. key identifies it for deletion, url
     * is the playable video and the match target on delete, and first_screen is its thumbnail. The
     * setters return this for chaining.
     */
    public static class Video {
        private String key;
        private String url;
        private String first_screen;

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
