/*
 * Shows the current seller's video clips in a two-column grid. It loads existing clips from the
 * server, records new ones through CameraActivity, plays a tapped clip and deletes one on a long
 * press. It uploads only the clips recorded on the device. Two lists move in step at matching
 * indices: selectedVideoScreens holds thumbnail paths and selectedVideoFiles holds video paths or
 * URLs. An entry starting with "http:" is a server clip and any other entry is a local file, and
 * this decides what deleting, leaving and saving do.
 */
package com.telnonor.spider.channel_f_recreation;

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
     * Cap handed to the adapter once the server answers; until then the adapter keeps its own
     * default.
     */
    private int maxVideo = 2;
    /**
     * The adapter is given this same list object, so adding or removing here and then notifying is
     * what redraws the grid.
     */
    private ArrayList<String> selectedVideoScreens = new ArrayList<>();
    private ArrayList<String> selectedVideoFiles = new ArrayList<>();
    /**
     * Server records, kept so a deleted server clip's key can be found by its URL.
     */
    private List<Video> mVideos = new ArrayList<>();
    VideoAdapter myAdapter;
    /**
     * Used both as the permission request code and as the request code for starting
     * CameraActivity.
     */
    private final int GET_PERMISSION_REQUEST = 100;     //获取权限 requestCode
    private static final String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_video);
        ButterKnife.bind(this);
        // initView must run first because the getVideos callback calls myAdapter.
        initView();
        getVideos();
    }

    /**
     * The server path of a call of this channel: "C/getVideo" is /f1/F1C/getVideo here; the food
     * channel's screen that extends this one asks the /e1/E1 calls.
     */
    protected String api(String path) {
        return "/f1/F1" + path;
    }

    private void initView() {
        GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        // The adapter reads only the thumbnail list; item positions match indices in both lists.
        myAdapter = new VideoAdapter(mContext, selectedVideoScreens);
        recyclerView.setAdapter(myAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // View type 1 is the add cell at the end of the grid, so tapping it starts
                        // recording instead of playback.
                        if (myAdapter.getItemViewType(position) == 1) {
                            getPermissions();
                        } else {
                            Intent intent = new Intent(mContext, VideoExoPlayerActivity.class);
                            // The same position indexes both lists, which is why every change must
                            // update both together.
                            String selectedVideo = selectedVideoFiles.get(position);
                            String selectedVideoScreen = selectedVideoScreens.get(position);
                            intent.putExtra("path", selectedVideo);
                            intent.putExtra("pic_path", selectedVideoScreen);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        // The add cell has no clip behind it, so a long press on it does nothing.
                        if (myAdapter.getItemViewType(position) != 1) {
                            deleteVideo(position);
                        }
                    }
                }
        ));
    }

    private void getVideos() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post(api("C/getVideo"), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.okData()) {
                    // Server clips are appended after any local recordings already in the lists.
                    mVideos = response.getResponseArray(Video.class);
                    // Fewer than maxVideo clips leaves room for the add cell: MAX stays maxVideo,
                    // so 0 or 1 clip shows an add cell. At maxVideo clips the add cell
                    // disappears.
                    myAdapter.setMAX(maxVideo);
                    for (Video video : mVideos) {
                        selectedVideoScreens.add(video.getFirst_screen());
                        selectedVideoFiles.add(video.getUrl());
                    }
                    myAdapter.notifyDataSetChanged();
                } else {
                    // Without usable data the lists stay as they are, and only the cap is applied.
                    myAdapter.setMAX(maxVideo);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }
        });
    }

    private void deleteVideo(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("是否删除该视频？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Both lists lose the entry before the redraw, keeping indices aligned for
                        // later taps.
                        String firstPath = selectedVideoScreens.remove(position);
                        String url = selectedVideoFiles.remove(position);
                        myAdapter.notifyDataSetChanged();
                        // A URL entry is a server clip and needs a server delete; a local
                        // recording only has files to remove.
                        if (url.startsWith("http:")) {
                            RequestParams params = new RequestParams();
                            params.put("seller_id", ResearchCommon.getUserId(mContext));
                            // The server record is looked up in mVideos by its URL, since local recordings
                            // added before the server list arrived sit ahead of it in the grid.
                            Video video = null;
                            for (Video v : mVideos)
                                if (url.equals(v.getUrl())) video = v;
                            mVideos.remove(video);
                            // The server identifies the clip by the key from its record, not by
                            // its URL.
                            params.put("key", video.getKey());
                            SpiderAsyncHttpClient.post(api("C/delVideo"), params, new TextHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String s) {
                                    Response response = new Response(s);
                                    // The server's message is shown as it comes, whether or not
                                    // the delete took effect.
                                    Toasty.normal(mContext, response.getMsg()).show();
                                }

                                @Override
                                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                }
                            });
                        } else {
                            // A local recording has both a thumbnail file and a video file on
                            // disk, so both are removed.
                            FileUtils.deleteFile(new File(firstPath));
                            FileUtils.deleteFile(new File(url));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    //获取权限
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Recording needs storage, microphone and camera, and asking again happens if any one
            // of the three is missing.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives in onRequestPermissionsResult under the same code, and the
                // camera starts there.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA
                        },
                        GET_PERMISSION_REQUEST
                );
            } else {
                startActivityForResult(new Intent(mContext, CameraActivity.class), GET_PERMISSION_REQUEST);
            }
        } else {
            // Before Android M, permissions are granted at install, so the camera opens directly.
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
        // Counts local recordings that have not been uploaded; server clips need no saving.
        int size = 0;
        for (String url : selectedVideoFiles) {
            if (!url.startsWith("http:")) {
                size++;
            }
        }
        if (size == 0) {
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("资料未保存,是否离开")
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Saving finishes the screen only when the upload succeeds.
                            submit();
                        }
                    })
                    .setNegativeButton("离开", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            CanteenVideoActivity.this.finish();
                            // Leaving discards unsent recordings by removing the whole video cache
                            // directory.
                            FileUtils.deleteDir(FileUtils.getVideoCacheDir());
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_PERMISSION_REQUEST) {
            if (grantResults.length >= 1) {
                int num = 0;
                // grantResults follow the order of the request array: storage, then audio, then
                // camera.
                boolean writeAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!writeAccepted)
                    num++;
                boolean recordAceepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (!recordAceepted)
                    num++;
                boolean cameraAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                if (!cameraAccepted)
                    num++;
                // The camera opens only when all three permissions were granted.
                if (num == 0) {
                    startActivityForResult(new Intent(mContext, CameraActivity.class), GET_PERMISSION_REQUEST);
                } else {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branches test resultCode, not requestCode, so they react to these codes whichever
        // request returned them.
        super.onActivityResult(requestCode, resultCode, data);
        // The numbers 101, 102 and 103 are result codes set by CameraActivity. Code 101 returns
        // only a screenshot, which goes into both lists so they stay in step.
        if (resultCode == 101) {
            String screenshotPath = data.getStringExtra("path");
            selectedVideoScreens.add(screenshotPath);
            selectedVideoFiles.add(screenshotPath);
            myAdapter.notifyDataSetChanged();
        }
        // Code 102 returns a recorded clip: its screenshot goes to the thumbnail list and its
        // video to the file list, at the same index.
        if (resultCode == 102) {
            String screenshotPath = data.getStringExtra("bitmap_path");
            String videoPath = data.getStringExtra("video_path");
            selectedVideoScreens.add(screenshotPath);
            selectedVideoFiles.add(videoPath);
            myAdapter.notifyDataSetChanged();
        }
        if (resultCode == 103) {
            Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }

    private void submit() {
        // An empty grid has nothing to send, so no request is made.
        int size = selectedVideoFiles.size();
        if (size == 0) {
            Toasty.info(mContext, "请先录制视频").show();
            return;
        }
        RequestParams params = new RequestParams();
        try {
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            for (int i = 0; i < size; i++) {
                String videoPath = selectedVideoFiles.get(i);
                String screenPg = selectedVideoScreens.get(i);
                // Server clips are already uploaded and are left out, so the request sends only
                // files.
                if (videoPath.startsWith("http:"))
                    continue;
                // The keys end in the index i so that pairs added within the same millisecond stay
                // distinct; for user 7 at 1000 ms with i=0, the keys are
                // "android_71000file_screen0" and "android_710000".
                params.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "file_screen" + i, new File(screenPg));
                params.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + i, new File(videoPath));
            }
            // If every entry is a server URL, the request still goes out carrying only seller_id.
            SpiderAsyncHttpClient.post(api("C/addVideo"), params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body is parsed as an empty string, which the Response check then
                    // rejects.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg()).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功").show();
                    // Only after a confirmed save are the local files removed and RESULT_OK
                    // returned to the caller.
                    FileUtils.deleteDir(FileUtils.getVideoCacheDir());
                    setResult(RESULT_OK, null);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Log.d("ShopGuidePhotosActivity", "throwable:" + error);
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败").show();
                }
            });
        } catch (FileNotFoundException e) {
            // Thrown when a listed file is gone before it is attached, and then no request is
            // sent.
            Toasty.error(mContext, "未找到文件").show();
            e.printStackTrace();
        }
    }

    /**
     * One clip record from the server: url is the video, first_screen its thumbnail, and key
     * identifies it for deletion.
     */
    static public class Video {
        private String url;
        private String key;
        private String first_screen;

        public String getKey() {
            return key;
        }

        /**
         * The setters return this so that calls can be chained.
         */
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

    /**
     * Draws one cell per thumbnail path plus a trailing add cell, capped at MAX cells.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.PhotoViewHolder> {
        private Context mContext;

        private ArrayList<String> videoSHPaths = new ArrayList<>();

        private LayoutInflater inflater;

        static final int TYPE_ADD = 1;
        static final int TYPE_VIDEO = 2;

        public VideoAdapter(Context mContext, ArrayList<String> videoSHPaths) {
            this.videoSHPaths = videoSHPaths;
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * Default cap of 6 cells, replaced by setMAX when the server list arrives.
         */
        int MAX = 6;

        public VideoAdapter setMAX(int MAX) {
            this.MAX = MAX;
            return this;
        }

        /**
         * Points the adapter at another list and redraws the grid.
         */
        public void setList(ArrayList<String> list) {
            this.videoSHPaths = list;
            notifyDataSetChanged();
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            // The view type from getItemViewType picks the add layout or the video layout.
            switch (viewType) {
                case TYPE_ADD:
                    itemView = inflater.inflate(R.layout.item_add, parent, false);
                    break;
                case TYPE_VIDEO:
                    itemView = inflater.inflate(R.layout.item_video, parent, false);
                    break;
            }
            return new PhotoViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
            RequestOptions requestOptions;
            // The add cell has a fixed layout, so only video cells load an image.
            if (getItemViewType(position) == TYPE_VIDEO) {
                String screenShotPath = videoSHPaths.get(position);
                // Server thumbnails load from their URL and local ones from a file URI.
                Uri uri = screenShotPath.startsWith("http:") ? Uri.parse(screenShotPath) : Uri.fromFile(new File(screenShotPath));
                // Loading is skipped when AndroidLifecycleUtils reports the context cannot load
                // images.
                if (AndroidLifecycleUtils.canLoadImage(holder.ivVideo.getContext())) {
                    requestOptions = new RequestOptions();
                    requestOptions.centerCrop().placeholder(R.drawable.normal).error(R.drawable.normal);
                    // A tenth-size preview shows first; the placeholder also stands in on error.
                    Glide.with(mContext).load(uri).apply(requestOptions).thumbnail(0.1f).into(holder.ivVideo);
                }
            }
        }

        @Override
        public int getItemCount() {
            // One cell is added for the add button, then the total is capped; with MAX 2 and 2
            // clips, 3 becomes 2, so no add cell is shown.
            int count = videoSHPaths.size() + 1;
            if (count > MAX) {
                return MAX;
            } else {
                return count;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only the slot just past the last thumbnail is the add cell, and never when it would
            // sit at MAX; with 1 clip and MAX 2, position 1 is the add cell.
            boolean shouldShowAdd = position == videoSHPaths.size() && position != MAX;
            return shouldShowAdd ? TYPE_ADD : TYPE_VIDEO;
        }

        /**
         * Holds the thumbnail view of a video cell; the add layout may lack these ids.
         */
        class PhotoViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivVideo;
            private ImageView ivPlay;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                ivVideo = (ImageView) itemView.findViewById(R.id.iv_video);
                ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
            }
        }
    }
}
