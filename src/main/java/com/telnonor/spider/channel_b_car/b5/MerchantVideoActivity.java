/*
 * Shows a seller's videos in a two-column grid, lets the user record new ones and uploads them to
 * the server. On start it fetches the saved videos and fills two parallel lists, thumbnail paths
 * and video paths, where the same index names the same video. The adapter reads the thumbnail list
 * directly, so each change to those lists is followed by notifyDataSetChanged. Entries whose path
 * begins with "http:" are already on the server; any other entry is a local recording waiting for
 * submit. Tapping the add tile checks permissions and opens CameraActivity, whose result appends
 * entries; a long press deletes one, and save or back decides whether local entries are uploaded
 * or discarded.
 */
package com.telnonor.spider.channel_b_car.b5;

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

public class MerchantVideoActivity extends BaseActivity {

    /**
     * Request code used both for the permission request and for starting CameraActivity;
     * onActivityResult does not check it and branches on resultCode instead.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    private static final String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final int PERMISSION_REQUEST_CODE = 1;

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
     * Given to the adapter as its MAX once the first fetch answers, capping the grid at two tiles.
     */
    private int maxVideo = 2;
    /**
     * Thumbnail paths, shared by reference with the adapter and kept index-aligned with
     * selectedVideoFiles, so every add or remove must touch both lists at the same index.
     */
    private ArrayList<String> selectedVideoScreens = new ArrayList<>();
    /**
     * Video paths or URLs; an entry starting with "http:" is a saved server video, and any other
     * entry is a local recording not yet uploaded.
     */
    private ArrayList<String> selectedVideoFiles = new ArrayList<>();

    /**
     * Server records from the fetch, searched by URL to find the key needed to delete a saved
     * video.
     */
    private List<Video> mVideos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_video);
        // Binding must come before initView, which uses recyclerView, and initView must come
        // before getVideos because the response handler uses myAdapter.
        ButterKnife.bind(this);
        initView();
        getVideos();

    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        myAdapter = new VideoAdapter(mContext, selectedVideoScreens);
        recyclerView.setAdapter(myAdapter);
        // Clicks map straight to list indices: video tiles occupy positions 0 to size-1, and the
        // add tile, when present, sits at position size.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_ADD) {
                    getPermissions();
                    return;
                }
                //普通item对应的点击事件
                Intent intent = new Intent(mContext, VideoExoPlayerActivity.class);
                // The tile position indexes both lists, so the player gets the video path together
                // with its own thumbnail.
                String filePath = selectedVideoFiles.get(position);
                String screenPath = selectedVideoScreens.get(position);
                intent.putExtra("path", filePath);
                intent.putExtra("pic_path", screenPath);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Long-pressing the add tile does nothing; only video tiles can be deleted.
                if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_ADD) {
                    return;
                }
                deleteVideo(position);
            }
        }));

    }

    /**
     * Loads the seller's saved videos and sizes the grid. MAX is maxVideo 2: with 0 or 1 video
     * there is an add tile, with 2 or more there is none.
     */
    private void getVideos() {
        RequestParams params = new RequestParams();
        params.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b5/B5C/getVideo", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.okData()) {
                    mVideos = response.getResponseArray(Video.class);
                    // Both branches set MAX to 2; if the request itself fails, MAX keeps its
                    // initial value of 6.
                    myAdapter.setMAX(maxVideo);
                    // Appends rather than replaces, so server entries land after anything already
                    // in the lists.
                    for (Video video : mVideos) {
                        selectedVideoScreens.add(video.getFirst_screen());
                        selectedVideoFiles.add(video.getUrl());
                    }
                    myAdapter.notifyDataSetChanged();
                } else {
                    myAdapter.setMAX(maxVideo);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Asks for confirmation, then removes the entry from both lists and the grid at once. A saved
     * video is removed on the server by its key, and a local one by deleting its thumbnail and
     * video files. The server reply is only shown as a toast, so the grid does not wait for it.
     */
    private void deleteVideo(int index) {
        new AlertDialog.Builder(mContext)
                .setMessage("是否删除该视频？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removing at the same index from both lists keeps them aligned.
                        String screenPath = selectedVideoScreens.remove(index);
                        String filePath = selectedVideoFiles.remove(index);

                        myAdapter.notifyDataSetChanged();

                        if (filePath.startsWith("http:")) {
                            // 按地址查找对应的视频，删除后列表下标会变化
                            String key = null;
                            // key stays null when no fetched record has this URL.
                            for (Video video : mVideos) {
                                if (filePath.equals(video.getUrl())) {
                                    key = video.getKey();
                                    break;
                                }
                            }
                            RequestParams params = new RequestParams();
                            params.put("seller_id", ResearchCommon.getUserId(mContext));
                            params.put("key", key);
                            SpiderAsyncHttpClient.post("/b5/B5C/delVideo", params, new TextHttpResponseHandler() {
                                @Override
                                public void onSuccess(int i, Header[] headers, String s) {
                                    Response response = new Response(s);
                                    Toasty.normal(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                                }
                            });
                        } else {
                            FileUtils.deleteFile(new File(screenPath));
                            FileUtils.deleteFile(new File(filePath));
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
     * On Android 6.0 (API 23) and above, permissions are checked at run time; only storage
     * writing, audio recording and camera are checked, in the order onRequestPermissionsResult
     * reads them back. Below that level they were granted at install, so the camera opens
     * directly.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                            PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(mContext, CameraActivity.class), GET_PERMISSION_REQUEST);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA},
                        GET_PERMISSION_REQUEST);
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

    /**
     * Leaves at once when every entry is on the server; otherwise asks whether to save first.
     * Example: one "http:" entry and one local file give unUpdatedSize 1, so the dialog appears.
     */
    @Override
    public void onBackPressed() {
        int unUpdatedSize = 0;
        for (String path : selectedVideoFiles) {
            if (!path.startsWith("http:")) {
                unUpdatedSize++;
            }
        }
        if (unUpdatedSize == 0) {
            finish();
        } else {
            new AlertDialog.Builder(mContext)
                    .setMessage("资料未保存,是否离开")
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submit();
                        }
                    })
                    .setNegativeButton("离开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Leaving without saving also deletes the directory returned by
                            // FileUtils.getVideoCacheDir().
                            finish();
                            FileUtils.deleteDir(FileUtils.getVideoCacheDir());
                        }
                    }).show();
        }
    }

    /**
     * grantResults follows the order requested in getPermissions: storage write, audio, camera.
     * The camera opens only if all three were granted; otherwise the user is told to enable them
     * in settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_PERMISSION_REQUEST) {
            if (grantResults.length >= 1) {
                int writeResult = grantResults[0];
                //读写内存权限
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;
                int recordPermissionResult = grantResults[1];
                boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
                int cameraPermissionResult = grantResults[2];
                boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
                if (!writeGranted || !recordPermissionGranted || !cameraPermissionGranted) {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                } else {
                    startActivityForResult(new Intent(mContext, CameraActivity.class), GET_PERMISSION_REQUEST);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 returns a single path, which is stored in both lists so it serves as both
        // thumbnail and file.
        if (resultCode == 101) {
            String screenPath = data.getStringExtra("path");
            selectedVideoScreens.add(screenPath);
            selectedVideoFiles.add(screenPath);
            myAdapter.notifyDataSetChanged();
        }
        // Code 102 returns a separate thumbnail image path and video path.
        if (resultCode == 102) {
            String screenPath = data.getStringExtra("bitmap_path");
            String filePath = data.getStringExtra("video_path");
            selectedVideoScreens.add(screenPath);
            selectedVideoFiles.add(filePath);
            myAdapter.notifyDataSetChanged();
        }
        if (resultCode == 103) {
            Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uploads local entries in one multipart request. Entries starting with "http:" are skipped,
     * so with only saved videos the request carries just seller_id; unUpdatedSize counts all
     * entries, not only local ones.
     */
    private void submit() {
        int unUpdatedSize = selectedVideoFiles.size();
        if (unUpdatedSize == 0) {
            Toasty.info(mContext, "请先录制视频").show();
            return;
        }
        RequestParams params = new RequestParams();
        try {
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            for (int i = 0; i < unUpdatedSize; i++) {
                String filePath = selectedVideoFiles.get(i);
                String screenPath = selectedVideoScreens.get(i);
                if (!filePath.startsWith("http:")) {
                    // Part names join the user id, the current time and the index; the index keeps
                    // names apart when the clock reads the same. Example: user id 7, time 1000 and
                    // i 0 give android_71000file_screen0 for the thumbnail and android_710000 for
                    // the video.
                    params.put("android_" + ResearchCommon.getUserId(mContext) +
                            System.currentTimeMillis() + "file_screen" + i, new File(screenPath));
                    params.put("android_" + ResearchCommon.getUserId(mContext) +
                            System.currentTimeMillis() + i, new File(filePath));
                }
            }
            SpiderAsyncHttpClient.post("/b5/B5C/addVideo", params, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    dismissProgressDialog();
                    // A null body is parsed as an empty string.
                    Response response = new Response(responseBody == null ? "" : new String(responseBody));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    // On success the cache directory is cleared and RESULT_OK is returned to the
                    // caller before closing.
                    FileUtils.deleteDir(FileUtils.getVideoCacheDir());
                    MerchantVideoActivity.this.setResult(RESULT_OK);
                    MerchantVideoActivity.this.finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Log.d("ShopGuidePhotosActivity", "throwable:" + error);
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }

            });
        } catch (FileNotFoundException e) {
            // RequestParams.put with a File throws this when the file does not exist, and the
            // request is then not sent.
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Grid adapter that draws thumbnails from the list it is given, plus one trailing add tile
     * while the total stays under MAX.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.PhotoViewHolder> {


        static final int TYPE_ADD = 1;
        static final int TYPE_VIDEO = 2;

        private Context mContext;
        private LayoutInflater inflater;
        private ArrayList<String> videoSHPaths = new ArrayList<>();
        /**
         * Upper bound on tiles, add tile included; 6 until setMAX is called.
         */
        int MAX = 6;

        public VideoAdapter(Context context, ArrayList<String> paths) {
            // Keeps the caller's list itself, so changes the activity makes appear after a notify.
            this.videoSHPaths = paths;
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);
        }


        /**
         * Returns the adapter for chaining; it does not notify, so the new bound shows on the next
         * refresh.
         */
        public VideoAdapter setMAX(int MAX) {
            this.MAX = MAX;
            return this;
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // 根据不同的viewtype加载不同的布局
            View v = null;
            // getItemViewType returns only these two types, so v is always set.
            switch (viewType) {
                case TYPE_VIDEO:
                    v = inflater.inflate(R.layout.item_video, viewGroup, false);
                    break;
                case TYPE_ADD:
                    v = inflater.inflate(R.layout.item_add, viewGroup, false);
                    break;

            }
            return new PhotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            // 判断条目的类型进行绑定
            // 当不是添加条目，进行图片的加载
            if (getItemViewType(position) == TYPE_VIDEO) {
                String path = videoSHPaths.get(position);
                // Server thumbnails load from their URL, local ones from a file Uri.
                Uri uri = path.startsWith("http:") ? Uri.parse(path) : Uri.fromFile(new File(path));
                // 用GLide加载图片
                if (AndroidLifecycleUtils.canLoadImage(holder.ivVideo.getContext())) {
                    // Reached only when AndroidLifecycleUtils.canLoadImage returns true for the
                    // view's context; the image is center-cropped, with R.drawable.normal shown
                    // while loading and on error.
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.normal)
                            .error(R.drawable.normal);
                    // thumbnail(0.1f) first shows a copy at a tenth of the size while the full
                    // image loads.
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
            // One extra slot for the add tile, capped at MAX. With MAX 2, zero paths give 1 tile,
            // one path gives 2, and two or more paths give 2 tiles and no add tile.
            int count = videoSHPaths.size() + 1;
            if (count > MAX) {
                return MAX;
            } else {
                return count;
            }
        }


        /**
         * Swaps in another list; after this the adapter no longer reads the list shared with the
         * activity.
         */
        public void setList(ArrayList<String> thumbnailPaths) {
            this.videoSHPaths = thumbnailPaths;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // 判断不是最后一个条目的时候，为图片类型。反之进行添加的实现
            if (position == videoSHPaths.size() && position != MAX) {
                return TYPE_ADD;
            } else {
                return TYPE_VIDEO;
            }
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivVideo;
            private ImageView ivPlay;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                ivVideo = itemView.findViewById(R.id.iv_video);
                ivPlay = itemView.findViewById(R.id.iv_play);
            }
        }
    }


    /**
     * Server video record holding the key used for deletion, the video URL and the URL of its
     * first-screen thumbnail; setters return this so calls can chain.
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
