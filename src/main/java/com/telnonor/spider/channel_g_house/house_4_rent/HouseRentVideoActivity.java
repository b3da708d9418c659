/*
 * Lets the user attach up to two videos to a rental-house record, identified by an id from the
 * intent. It loads the record's existing videos from the server, records new ones through
 * CameraActivity, and lets the user play, delete or upload them. Two parallel lists hold a cover
 * image and a video location at the same index. Entries starting with "http:" are already on the
 * server; the rest are local files waiting for upload. The grid adapter reads the cover list
 * directly, so every change to the lists is followed by notifyDataSetChanged.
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

//第五步:视频
public class HouseRentVideoActivity extends BaseActivity {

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
     * Used both for the permission request and for starting CameraActivity; onActivityResult does
     * not look at it.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码

    private static final String[] permissionManifest = { //权限数组
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Handed to the adapter as its tile cap once the server answers; until then the adapter's own
     * default applies.
     */
    private int maxVideo = 2;//视频最大数量
    /**
     * Record id, sent as "id" with the fetch, delete and upload requests.
     */
    private String mId;
    VideoAdapter myAdapter;
    /**
     * Cover image path or URL per tile; this same list object is given to the adapter, which reads
     * it directly.
     */
    private ArrayList<String> selectedVideoScreens = new ArrayList<>();
    /**
     * Video path or URL at the same index as its cover; both lists must be added to and removed
     * from together or a tile opens the wrong video.
     */
    private ArrayList<String> selectedVideoFiles = new ArrayList<>();
    /**
     * Server records from the last fetch, kept so a deletion can find the key of a server video.
     */
    private List<Video> mVideos = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_video);
        ButterKnife.bind(this);

        // Without an id nothing can be loaded or saved, so the screen shows a message and closes.
        if (getIntent().hasExtra("id")) {
            mId = getIntent().getStringExtra("id");
        } else {
            Toast.makeText(mContext, "请传入id", Toast.LENGTH_SHORT).show();
            finish();
        }

        initView();

        getVideos();

    }


    private void initView() {
        final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);

        myAdapter = new VideoAdapter(mContext, selectedVideoScreens);
        recyclerView.setAdapter(myAdapter);

        // For video tiles the position is also the index into both parallel lists, because the add
        // tile, when shown, comes last.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_ADD) {
                    getPermissions(); //获取权限
                } else {
                    //进入视频播放器
                    Intent intent = new Intent(mContext, VideoExoPlayerActivity.class);
                    String video = selectedVideoFiles.get(position);
                    String first_screen = selectedVideoScreens.get(position);
                    intent.putExtra("path", video);
                    intent.putExtra("pic_path", first_screen);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // Long-pressing the add tile does nothing.
                if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_ADD) {
                    return;
                }
                deleteVideo(position);
            }
        }));

    }


    private void getVideos() {
        RequestParams params = new RequestParams();
        params.put("id", mId);
        // Server entries are appended after any local recordings already in the lists, so their
        // grid positions need not match their indices in mVideos.
        SpiderAsyncHttpClient.post("/g4/G4C/getRentHouseVideo", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    mVideos = response.getResponseArray(Video.class);
                    // This sets the grid cap to maxVideo. With none or one video there is an add
                    // tile. With two videos the cap is 2, so there is no add tile.
                    myAdapter.setMAX(maxVideo);
                    for (Video video : mVideos) {
                        selectedVideoScreens.add(video.getFirst_screen());
                        selectedVideoFiles.add(video.getUrl());
                    }
                    myAdapter.notifyDataSetChanged();
                } else {
                    // The cap is set even when the server reports no data, so the grid still
                    // allows up to two entries.
                    myAdapter.setMAX(maxVideo);
                }

            }

            // Failures are silent; the adapter keeps its default cap.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Asks for confirmation first; on confirm the entry is removed from both lists before any
     * network call, so the grid updates at once whatever the server answers.
     */
    private void deleteVideo(final int position) {
        new AlertDialog.Builder(mContext)
                .setMessage("是否删除该视频？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String first_screen = selectedVideoScreens.remove(position);
                        String file = selectedVideoFiles.remove(position);
                        myAdapter.notifyDataSetChanged();
                        // Server entries are deleted remotely by key; local recordings have their
                        // cover and video files removed from storage instead.
                        if (file.startsWith("http:")) {
                            RequestParams params = new RequestParams();
                            params.put("id", mId);
                            // The server record is looked up in mVideos by its URL, since local recordings
                            // added before the server list arrived sit ahead of it in the grid.
                            Video video = null;
                            for (Video v : mVideos)
                                if (file.equals(v.getUrl())) video = v;
                            mVideos.remove(video);
                            params.put("key", video.getKey());
                            SpiderAsyncHttpClient.post("/g4/G4C/delRentHouseVideo", params, new TextHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                    Response response = new Response(responseString);
                                    // The server's message is shown whether or not it reports
                                    // success; the tile is already gone either way.
                                    Toasty.normal(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                                }
                            });
                        } else {
                            FileUtils.deleteFile(new File(first_screen));
                            FileUtils.deleteFile(new File(file));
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

    /**
     * 获取权限
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
            //检查该权限是否已经获取
            boolean isWriteFlag = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean isRecordFlag = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            boolean isCameraFlag = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

            // The camera opens directly only when storage, audio and camera are all granted;
            // otherwise all three are requested and onRequestPermissionsResult opens it once
            // granted.
            if (isWriteFlag && isRecordFlag && isCameraFlag) {
                Intent intent = new Intent(mContext, CameraActivity.class);
                startActivityForResult(intent, GET_PERMISSION_REQUEST);
            } else {
                // This order (storage, audio, camera) fixes the grantResults index each answer
                // arrives at.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            }
        } else {
            Intent intent = new Intent(mContext, CameraActivity.class);
            startActivityForResult(intent, GET_PERMISSION_REQUEST);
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
        // Counts entries without the "http:" prefix, that is, local recordings not yet uploaded;
        // with none the screen closes at once.
        int unPost = 0;
        for (String path : selectedVideoFiles) {
            if (!path.startsWith("http:")) {
                unPost++;
            }
        }
        if (unPost == 0) {
            finish();
        } else {
            new AlertDialog.Builder(mContext)
                    .setMessage("资料未保存,是否离开")
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Saving runs the upload, which closes the screen only on success.
                            submit();
                        }
                    })
                    .setNegativeButton("离开", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Leaving clears the video cache directory as well as closing.
                            finish();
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
                // Indices follow the order getPermissions requested in: 0 storage, 1 audio, 2
                // camera.
                int writeResult = grantResults[0];
                //读写内存权限
                boolean writeFlag = writeResult == PackageManager.PERMISSION_GRANTED;
                int recordPermissionResult = grantResults[1];
                //录音权限
                boolean recordPermissionFlag = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
                int cameraPermissionResult = grantResults[2];
                //相机权限
                boolean cameraPermissionFlag = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;


                // Any refusal shows a hint to enable permissions in settings; only all three
                // granted opens the camera.
                if (!writeFlag || !recordPermissionFlag || !cameraPermissionFlag) {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(mContext, CameraActivity.class);
                    startActivityForResult(intent, GET_PERMISSION_REQUEST);
                }

            }
        }

    }

    private final int PERMISSION_REQUEST_CODE = 1;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes come from CameraActivity. 101 adds a screenshot to both lists, 102 adds a
        // screenshot and a video together, and 103 reports a camera permission problem. The request code is
        // not checked.
        if (resultCode == 101) {
            String bitmapPath = data.getStringExtra("path");
            selectedVideoScreens.add(bitmapPath);
            selectedVideoFiles.add(bitmapPath);
            myAdapter.notifyDataSetChanged();
        }
        if (resultCode == 102) {
            // Cover and video arrive under separate keys and are appended at the same index so
            // they stay paired.
            String bitmapPath = data.getStringExtra("bitmap_path");
            String videoPath = data.getStringExtra("video_path");
            selectedVideoScreens.add(bitmapPath);
            selectedVideoFiles.add(videoPath);
            myAdapter.notifyDataSetChanged();
        }
        if (resultCode == 103) {
            Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Grid adapter over the cover list: one image tile per cover, plus a trailing add tile while
     * the total stays below MAX.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.PhotoViewHolder> {

        private LayoutInflater inflater;
        private ArrayList<String> videoSHPaths = new ArrayList<>();
        /**
         * Upper bound on tiles, add tile included.
         */
        int MAX = 6;

        final static int TYPE_ADD = 1; //添加视频
        final static int TYPE_VIDEO = 2;//视频图片

        private Context mContext;

        /**
         * Returns the adapter for chaining; the grid redraws only on the next
         * notifyDataSetChanged.
         */
        public VideoAdapter setMAX(int MAX) {
            this.MAX = MAX;
            return this;
        }

        public VideoAdapter(Context mContext, ArrayList<String> videoPaths) {
            // Keeps the caller's list object, so entries the activity adds or removes show up
            // after notifyDataSetChanged.
            this.videoSHPaths = videoPaths;
            this.mContext = mContext;
            this.inflater = LayoutInflater.from(mContext);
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
            if (getItemViewType(position) == TYPE_VIDEO) {
                String video = videoSHPaths.get(position);

                Uri uri = null;
                // Server covers load from their URL, local ones as file URIs.
                if (video.startsWith("http:")) {
                    uri = Uri.parse(video);
                } else {
                    File file1 = new File(video);
                    uri = Uri.fromFile(file1);
                }

                // When the lifecycle check says images cannot load for this context, the tile is
                // left unbound.
                if (AndroidLifecycleUtils.canLoadImage(holder.ivVideo.getContext())) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.normal) //正在加载的图片
                            .error(R.drawable.normal); //加载错误之后的错误图

                    // Glide shows a preview at a tenth of full size first, and the placeholder
                    // while loading or on error.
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
            // One tile per cover plus the add tile, capped at MAX: with MAX 2, one cover gives 2
            // tiles (cover, add), and two covers give 3, cut to 2 (both covers).
            int count = videoSHPaths.size() + 1;
            if (count > MAX) {
                return MAX;
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            int viewType;

            // The add tile is the slot just past the last cover, unless that slot equals MAX; with
            // MAX 2 and one cover, position 1 is the add tile.
            if (position == videoSHPaths.size() && position != MAX) {
                viewType = TYPE_ADD;
            } else {
                viewType = TYPE_VIDEO;
            }

            return viewType;
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {

            private ImageView ivVideo, ivPlay;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                ivVideo = itemView.findViewById(R.id.iv_video);
                ivPlay = itemView.findViewById(R.id.iv_play);
            }
        }
    }


    /**
     * Uploads only local entries, each as a file pair keyed by its grid index: a local recording
     * at index 1 goes as file_screen1 and file1, and server entries are skipped, so the indices
     * may have gaps.
     */
    private void submit() {
        int size = selectedVideoFiles.size();
        if (size == 0) {
            Toasty.info(mContext, "请先录制视频").show();
            return;
        }
        RequestParams params = new RequestParams();
        try {
            params.put("id", mId);
            for (int i = 0; i < size; i++) {
                String file_video = selectedVideoFiles.get(i);
                String file_screen = selectedVideoScreens.get(i);
                if (!file_video.startsWith("http:")) {
                    // A missing file makes put throw, caught below, and then nothing is sent.
                    params.put("file_screen" + i, new File(file_screen));
                    params.put("file" + i, new File(file_video));
                }
            }
            SpiderAsyncHttpClient.post("/g4/G4C/addRentHouseVideo", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    dismissProgressDialog();
                    // A null body is parsed as empty text.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    // On success the video cache is cleared and the caller receives RESULT_OK.
                    FileUtils.deleteDir(FileUtils.getVideoCacheDir());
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

    /**
     * Server record for one video: url to play, first_screen as its cover, and key used to delete
     * it; setters return the object for chaining.
     */
    public static class Video {

        private String url;
        private String first_screen;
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
