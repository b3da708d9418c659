/*
 * Shows a grid of the owner's guide videos and lets the owner add, play, delete and upload them.
 * Videos come from /g4/G4A/getVideo and are appended after any recordings already made. A tap on
 * the add tile checks camera, audio and storage permission and then opens CameraActivity, and each
 * recording it returns joins the grid. A tap on a video plays it in VideoExoPlayerActivity, and a
 * long press deletes it either on the server or from local storage. Save uploads every item whose
 * path does not start with "http:" to /g4/G4A/addVideo, and that prefix is the only thing telling
 * server items from local recordings in the two parallel path lists.
 */
package com.telnonor.spider.channel_g_house.house_4_rent;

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

/**
 * Lets the owner view up to MAX guide videos, record new ones, delete them and upload the local
 * ones. The lists selectedVideoScreens and selectedVideoFiles are kept index-aligned: entry i of each is the
 * cover image and the video of the same item.
 */
public class HouseRentGuideVideoActivity extends BaseActivity {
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
    /**
     * Grid cap handed to the adapter only inside the getVideos success callback; until that reply
     * arrives the adapter uses its own default of 6.
     */
    private int MAX = 2;

    private static final String[] PERMISSIONS_MANIFEST = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Serves as the request code both for the permission request and for starting CameraActivity;
     * onActivityResult tells results apart by result code alone, while onRequestPermissionsResult
     * switches on this code.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    private final int PERMISSION_REQUEST_CODE = 1;
    VideoAdapter myAdapter;
    /**
     * Cover image paths, one per grid item: a server entry holds its first_screen URL, a local one
     * a file path.
     */
    private ArrayList<String> selectedVideoScreens = new ArrayList<>();
    /**
     * Video paths matching selectedVideoScreens by index; wherever this class checks them, an
     * entry starting with "http:" counts as already on the server and anything else as a local
     * file to upload.
     */
    private ArrayList<String> selectedVideoFiles = new ArrayList<>();
    /**
     * Server records from the fetch; deleteVideo looks up the key here and removes the record it
     * deletes.
     */
    private List<Video> mVideos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_b5_video);
        ButterKnife.bind(this);

        // initView must run first so that myAdapter exists before the getVideos callback calls
        // setMAX and notifyDataSetChanged on it.
        initView();
        getVideos();
    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        // The grid's own size does not depend on its contents, so item changes need no re-measure
        // of the RecyclerView.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // The adapter holds this same selectedVideoScreens list rather than a copy, so any add or remove on
        // selectedVideoScreens changes what the grid shows once notified.
        myAdapter = new VideoAdapter(mContext, selectedVideoScreens);
        recyclerView.setAdapter(myAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The add tile sits at index selectedVideoScreens.size(), one past the last video, so every
                // other position is a valid index into both lists.
                if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_ADD) {
                    // The new item reaches the lists later, through onActivityResult after
                    // CameraActivity returns.
                    getPermissions();
                } else {
                    //选择预览
                    Intent intent = new Intent(mContext, VideoExoPlayerActivity.class);
                    // This needs selectedVideoFiles to be as long as selectedVideoScreens; result code 101 adds
                    // to both.
                    String filePath = selectedVideoFiles.get(position);
                    String first = selectedVideoScreens.get(position);
                    intent.putExtra("path", filePath);
                    intent.putExtra("pic_path", first);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The add tile has no video behind it, so a long press there does nothing.
                if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_ADD) {
                    return;
                }
                deleteVideo(position);
            }
        }));
    }

    //获取视频
    private void getVideos() {
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        // Nothing is cleared before the reply is appended, so the lists grow by exactly the number
        // of records returned.
        SpiderAsyncHttpClient.post("/g4/G4A/getVideo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response res = new Response(responseString);
                if (res.okData()) {
                    // Replaces mVideos with the parsed records, whose first_screen, url and key
                    // feed the lists below and later deletions.
                    mVideos = res.getResponseArray(Video.class);
                    // Leaves room for an add tile until MAX is reached. For example, 0 or 1 server
                    // video gives a cap of 2 (the videos plus the add tile), while 2 videos give a
                    // cap of 2 with no add tile.
                    myAdapter.setMAX(MAX);

                    // Each record becomes one grid item, its cover and video appended at the same
                    // index so the lists stay aligned.
                    for (Video video : mVideos) {
                        selectedVideoScreens.add(video.getFirst_screen());
                        selectedVideoFiles.add(video.getUrl());

                    }
                    myAdapter.notifyDataSetChanged();
                } else {
                    // A non-ok reply adds no videos but still lowers the cap, so local recordings
                    // are shown up to MAX tiles with the add tile counted.
                    myAdapter.setMAX(MAX);
                }

            }

            // On failure the lists and mVideos stay as they were and the adapter keeps its cap of
            // 6.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Runs only after the user confirms; position is the grid index from the long press, which is
     * never the add tile, so it indexes both lists.
     */
    private void deleteVideo(final int position) {
        new AlertDialog.Builder(mContext)
                .setMessage("是否删除该视频？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both lists lose the same index before the grid refreshes, keeping them
                        // aligned; the removed paths then choose and drive the server or disk
                        // deletion.
                        String screenPath = selectedVideoScreens.remove(position);
                        String filePath = selectedVideoFiles.remove(position);
                        myAdapter.notifyDataSetChanged();

                        // Only the exact "http:" prefix marks a server item; any other string
                        // takes the local-file branch.
                        if (filePath.startsWith("http:")) {
                            //服务器视频
                            RequestParams param = new RequestParams();
                            param.put("server_id", ResearchCommon.getUserId(mContext));
                            // The server record is looked up in mVideos by its URL, since local recordings
                            // added before the server list arrived sit ahead of it in the grid.
                            Video video = null;
                            for (Video v : mVideos)
                                if (filePath.equals(v.getUrl())) video = v;
                            mVideos.remove(video);
                            // The server identifies the video by its key rather than its URL.
                            param.put("key", video.getKey());
                            SpiderAsyncHttpClient.post("/g4/G4A/delVideo", param, new TextHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                    Response res = new Response(responseString);
                                    // The server's message is shown whatever its status, since the
                                    // item has already left the grid either way.
                                    Toasty.normal(mContext, res.getMsg(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                                }
                            });
                        } else {
                            //本地
                            FileUtils.deleteFile(new File(screenPath));
                            // For a result-code 101 recording screenPath and filePath are the same
                            // string, so both calls name one file.
                            FileUtils.deleteFile(new File(filePath));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    //展示视频首屏图
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.PhotoViewHolder> {
        /**
         * 类型  添加 或者视频
         */
        final static int TYPE_ADD = 1;
        final static int TYPE_VIDEO = 2;

        /**
         * Replaced in the constructor by the activity's selectedVideoScreens, so the list built
         * here is never used.
         */
        private ArrayList<String> videoSHPaths = new ArrayList<>();
        private LayoutInflater inflater;
        private Context mContext;
        /**
         * Most tiles shown, add tile included; stays 6 unless the activity calls setMAX.
         */
        int MAX = 6;

        public VideoAdapter(Context mContext, ArrayList<String> videoSHPaths) {
            this.videoSHPaths = videoSHPaths;
            this.mContext = mContext;
            this.inflater = LayoutInflater.from(mContext);
        }

        /**
         * Returns the adapter for chaining and does not notify, so the new cap shows on the next
         * refresh.
         */
        public VideoAdapter setMAX(int MAX) {
            this.MAX = MAX;
            return this;
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            // getItemViewType yields only these two types, so view is always set.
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
            if (getItemViewType(position) == TYPE_VIDEO) {
                // A video tile's position is below videoSHPaths.size(), so this index is in range.
                String path = videoSHPaths.get(position);
                Uri uri;
                // Server covers load from their URL; any other path is read as a local file.
                if (path.startsWith("http:")) {
                    uri = Uri.parse(path);
                } else {
                    uri = Uri.fromFile(new File(path));
                }

                // When canLoadImage rejects the view's context nothing is loaded, and a recycled
                // view keeps the image it last held.
                if (AndroidLifecycleUtils.canLoadImage(holder.ivVideo.getContext())) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.normal)
                            .error(R.drawable.normal);
                    // thumbnail(0.1f) shows a tenth-size version while the full cover loads; the
                    // placeholder and error drawables cover slow and failed loads.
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
            // One slot beyond the paths for the add tile, capped at MAX: with MAX 6 and 3 videos
            // the count is 4, three videos then the add tile; with 6 videos, 7 is cut to 6 and no
            // add tile appears.
            int count = videoSHPaths.size() + 1;
            return count > MAX ? MAX : count;
        }

        @Override
        public int getItemViewType(int position) {
            // The add tile is the slot just after the last path; once the paths fill MAX,
            // getItemCount cuts that slot off, so each shown position is a video.
            return (position == videoSHPaths.size() && position != MAX) ? TYPE_ADD : TYPE_VIDEO;
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivVideo, ivPlay;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                this.ivVideo = itemView.findViewById(R.id.iv_video);
                this.ivPlay = itemView.findViewById(R.id.iv_play);
            }
        }
    }

    //查看权限
    private void getPermissions() {
        // Runtime permission checks apply from API 23; below that the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int w = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int r = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            int c = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            // All three must already be granted; otherwise all three are requested together and
            // the answer arrives in onRequestPermissionsResult.
            if (w == PackageManager.PERMISSION_GRANTED && r == PackageManager.PERMISSION_GRANTED && c == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(mContext, CameraActivity.class), GET_PERMISSION_REQUEST);
            } else {
                //动态申请存储、录音、相机权限
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                }, GET_PERMISSION_REQUEST);
            }
        } else {
            startActivityForResult(new Intent(mContext, CameraActivity.class), GET_PERMISSION_REQUEST);
        }
    }

    @OnClick({R.id.left_icon, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                onBackPressed();
                break;
            case R.id.tv_save:
                submit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Counts recordings not yet uploaded, that is, paths without the "http:" prefix; only
        // those are lost by leaving.
        int num = 0;//需要上传的视频
        for (String e : selectedVideoFiles) {
            if (!e.startsWith("http:"))
                num++;
        }
        if (num == 0) {
            finish();
        } else {
            new AlertDialog.Builder(mContext)
                    .setMessage("资料未保存,是否离开")
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // submit finishes the activity only after a successful upload, so a
                            // failed save keeps the user here.
                            submit();
                        }
                    })
                    .setNegativeButton("离开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            // Clears the video cache directory as the unsent recordings are
                            // abandoned.
                            FileUtils.deleteDir(FileUtils.getVideoCacheDir());
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case GET_PERMISSION_REQUEST:
                // Indices 0, 1 and 2 follow the request order in getPermissions: storage write,
                // audio, camera.
                if (grantResults.length >= 1) {
                    int writeResult = grantResults[0];
                    //读写内存权限
                    boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                    int recordResult = grantResults[1];
                    //读录音权限
                    boolean recordGranted = recordResult == PackageManager.PERMISSION_GRANTED;//录音权限

                    int cameraResult = grantResults[2];
                    //相机权限
                    boolean cameraGrant = cameraResult == PackageManager.PERMISSION_GRANTED;//相机权限
                    // s counts refused permissions; the camera opens only when none were refused,
                    // otherwise the user is pointed to the system settings.
                    int s = 0;
                    if (!writeGranted)
                        s++;
                    if (!recordGranted)
                        s++;
                    if (!cameraGrant)
                        s++;
                    if (s == 0) {
                        startActivityForResult(new Intent(mContext, CameraActivity.class), GET_PERMISSION_REQUEST);
                    } else {
                        Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not requestCode: 101 gives one path used as both cover
        // and video, 102 gives separate cover and video paths, and 103 reports a camera problem.
        if (resultCode == 101) {
            String path = data.getStringExtra("path");
            selectedVideoScreens.add(path);
            selectedVideoFiles.add(path);
            myAdapter.notifyDataSetChanged();
        }
        if (resultCode == 102) {
            String bitmap_path = data.getStringExtra("bitmap_path");
            String video_path = data.getStringExtra("video_path");
            selectedVideoScreens.add(bitmap_path);
            selectedVideoFiles.add(video_path);
            myAdapter.notifyDataSetChanged();
        }
        if (resultCode == 103) {
            Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }

    private void submit() {

        // Counts every item, server ones included, so the empty check stops a save only when the
        // grid has no videos at all.
        int num = selectedVideoFiles.size();//视频数量
        if (num == 0) {
            Toasty.info(mContext, "请先录制视频").show();
            return;
        }

        RequestParams params = new RequestParams();
        try {
            params.put("server_id", ResearchCommon.getUserId(mContext));
            // Part names use the item's index in the whole list, so local items after server ones
            // skip numbers: for [server, local] the parts are file_screen1 and file1. If every
            // item is a server item, only server_id is sent.
            for (int i = 0; i < num; i++) {
                String e = selectedVideoFiles.get(i);//视频
                String first_screen = selectedVideoScreens.get(i);//首屏图片
                if (!e.startsWith("http:")) {//本地资料
                    // Adding a File that does not exist throws FileNotFoundException, which aborts
                    // the save before any request is sent.
                    params.put("file_screen" + i, new File(first_screen));
                    params.put("file" + i, new File(e));
                }
            }

            SpiderAsyncHttpClient.post("/g4/G4A/addVideo", params, new AsyncHttpResponseHandler() {

                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    // A non-ok reply keeps the activity open and the local recordings in place so
                    // the user can retry.
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    // The cache is emptied only after the server accepted the upload, and
                    // RESULT_OK reports the upload to the activity that started this one.
                    FileUtils.deleteDir(FileUtils.getVideoCacheDir());//清空
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                    Log.d("ShopGuidePhotosActivity", "throwable:" + throwable);
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (FileNotFoundException e1) {
            // No request was made, so no progress dialog was shown and none needs dismissing.
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e1.printStackTrace();
        }
    }

    /**
     * Holds one server video record, filled by res.getResponseArray in getVideos; each setter
     * returns this for chaining.
     */
    public static class Video {
        private String first_screen;
        private String url;
        private String key;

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
