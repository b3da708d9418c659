/*
 * Lets a user record house videos, see those already on the server and upload new recordings.
 * onCreate binds the views, sets up a two-column grid whose adapter reads selectedVideoScreens
 * directly, and then fetches the server list. Everywhere in this class, an "http:" prefix marks a
 * server entry. Tapping the add tile checks permissions and opens CameraActivity, whose result
 * appends a thumbnail and a file path; tapping a video plays it, and a long press offers deletion.
 * Saving posts only the local entries, then clears the video cache and finishes.
 */
package com.telnonor.spider.channel_g_house.house_3_second;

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
 * 房源视频录制
 */
public class HouseSecondGuideVideoActivity extends BaseActivity {
    /**
     * Request code shared by the runtime permission request and the CameraActivity launch;
     * onRequestPermissionsResult checks it, while onActivityResult looks only at the result code.
     */
    private final int GET_PERMISSION_REQUEST = 100; //获取权限

    private final int PERMISSION_REQUEST_CODE = 1;
    VideoAdapter myAdapter;

    /**
     * Thumbnail paths or URLs, one per video tile; the adapter is given this same list object, so
     * every change here must be followed by notifyDataSetChanged.
     */
    private ArrayList<String> selectedVideoScreens = new ArrayList<>();
    /**
     * Video paths or URLs at the same indexes as selectedVideoScreens; every add and remove in
     * this class touches both lists together to keep them aligned.
     */
    private ArrayList<String> selectedVideoFiles = new ArrayList<>();
    /**
     * Server records from the last getVideos reply, kept so that a deleted server video's key can
     * be found from its URL.
     */
    private List<Video> mVideos = new ArrayList<>();

    private static final String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * One server video as returned by getVideo: key identifies it to delVideo, url is the video
     * and first_screen its thumbnail; the setters return this for chaining.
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

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Passed to the adapter as its tile cap once the server list has been answered.
     */
    private int maxVideo = 2;//允许最大视频数
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_video);
        ButterKnife.bind(this);
        initView();
        getVideos();
    }

    private void initView() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        myAdapter = new VideoAdapter(mContext, selectedVideoScreens);
        recyclerView.setAdapter(myAdapter);
        // For a video tile, the position indexes both parallel lists; the add tile sits at index
        // size, one past the last video.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_ADD) {
                    // Recording can only start through the permission check.
                    getPermissions();
                } else {
                    Intent intent = new Intent(mContext, VideoExoPlayerActivity.class);
                    String path = selectedVideoFiles.get(position);
                    String pic_path = selectedVideoScreens.get(position);
                    intent.putExtra("path", path);
                    intent.putExtra("pic_path", pic_path);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long press on the add tile is ignored; that position is past the end of the
                // lists.
                if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_ADD) {
                    return;
                }
                deleteVideo(position);
            }
        }));
    }

    //加载服务器视频
    private void getVideos() {
        // Fetches the user's server videos and appends them after any entries already in the
        // lists, so recordings made before the reply arrives stay first.
        RequestParams rp = new RequestParams();
        rp.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post(api("/g3/G3A/getVideo"),
                rp,
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Response response = new Response(responseString);
                        if (response.okData()) {
                            mVideos = response.getResponseArray(Video.class);
                            //判断按钮显示
                            // Leaves room for an add tile: 0 or 1 video gives MAX 2, the
                            // video tiles plus an add tile.
                            myAdapter.setMAX(maxVideo);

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
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }
                });
    }

    /**
     * Asks for confirmation, then drops the tile from both lists and refreshes the grid. A server
     * entry is taken out of mVideos and deleted on the server by its key, and the server's message
     * is shown as a toast. A local entry instead has its thumbnail and video files deleted from
     * disk. The lists change before the request runs, so the tile is gone whatever the server
     * answers.
     */
    private void deleteVideo(final int position) {
        new AlertDialog.Builder(mContext).setMessage("是否删除该视频？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String video_screen = selectedVideoScreens.remove(position);
                        String file = selectedVideoFiles.remove(position);
                        myAdapter.notifyDataSetChanged();
                        if (file.startsWith("http:")) {
                            RequestParams rp = new RequestParams();
                            rp.put("server_id", ResearchCommon.getUserId(mContext));
                            // The server record is looked up in mVideos by its URL, since local recordings
                            // added before the server list arrived sit ahead of it in the grid.
                            Video video = null;
                            for (Video v : mVideos)
                                if (file.equals(v.getUrl())) video = v;
                            mVideos.remove(video);
                            rp.put("key", video.getKey());
                            SpiderAsyncHttpClient.post(api("/g3/G3A/delVideo"),
                                    rp, new TextHttpResponseHandler() {
                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                            Response response = new Response(responseString);
                                            Toasty.normal(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                                        }
                                    });
                        } else {
                            FileUtils.deleteFile(new File(video_screen));
                            FileUtils.deleteFile(new File(file));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    /**
     * Opens CameraActivity at once when storage, audio and camera permissions are all granted, or
     * below Android 6 where they are granted at install. Otherwise it requests all three and
     * leaves the launch to onRequestPermissionsResult.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED)
                    ) {
                startActivityForResult(new Intent(mContext, CameraActivity.class), GET_PERMISSION_REQUEST);
            } else {
                // The order of this array fixes the order of grantResults: write, then record,
                // then camera.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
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
        // Counts local recordings, meaning entries without the "http:" prefix, since only these
        // are unsaved. Example: one server video and one new recording give count 1, so the
        // save-or-leave dialog appears.
        int count = 0;
        for (String file : selectedVideoFiles) {
            if (!file.startsWith("http:")) {
                count++;
            }
        }
        if (count == 0) {
            finish();
        } else {
            new AlertDialog.Builder(mContext).setMessage("资料未保存,是否离开")
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            submit();
                        }
                    })
                    .setNegativeButton("离开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                            // Leaving throws away the unsaved recordings by deleting the video
                            // cache directory.
                            FileUtils.deleteDir(FileUtils.getVideoCacheDir());//删除缓存视频
                        }
                    }).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_PERMISSION_REQUEST) {
            if (grantResults.length >= 1) {
                //读写内存权限
                int writeResult = grantResults[0];
                boolean writeGranted = (writeResult == PackageManager.PERMISSION_GRANTED);
                //录音权限
                int recordResult = grantResults[1];
                boolean recordGranted = (recordResult == PackageManager.PERMISSION_GRANTED);
                //相机权限
                int cameraResult = grantResults[2];
                boolean cameraGranted = (cameraResult == PackageManager.PERMISSION_GRANTED);
                // A single refusal only shows a hint to grant permissions in settings; the camera
                // opens only when all three are granted.
                if (!writeGranted || !recordGranted || !cameraGranted) {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                } else {
                    startActivityForResult(new Intent(mContext, CameraActivity.class), GET_PERMISSION_REQUEST);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart by resultCode alone, whatever request code started them.
        super.onActivityResult(requestCode, resultCode, data);
        //来自(CameraActivity)
        if (resultCode == 101) {
            String path = data.getStringExtra("path");
            // Code 101 carries a single path, which is stored as both the thumbnail and the video
            // file.
            selectedVideoScreens.add(path);
            selectedVideoFiles.add(path);
            myAdapter.notifyDataSetChanged();
        }
        //来自(CameraActivity)
        if (resultCode == 102) {
            String bitmap_path = data.getStringExtra("bitmap_path");
            String video_path = data.getStringExtra("video_path");
            // Code 102 carries separate thumbnail and video paths, appended at the same index.
            selectedVideoScreens.add(bitmap_path);
            selectedVideoFiles.add(video_path);
            myAdapter.notifyDataSetChanged();
        }
        //来自(CameraActivity)
        if (resultCode == 103) {
            Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }

    private void submit() {
        // count includes server entries, so this check fires only when the grid holds no videos at
        // all.
        int count = selectedVideoFiles.size();
        if (count == 0) {
            Toasty.info(mContext, "请先录制视频").show();
            return;
        }

        String url = api("/g3/G3A/addVideo");
        RequestParams params = new RequestParams();
        try {
            params.put("server_id", ResearchCommon.getUserId(mContext));
            for (int i = 0; i < count; i++) {
                String file = selectedVideoFiles.get(i);
                String first_screen = selectedVideoScreens.get(i);
                if (file.startsWith("http:")) {
                    continue;
                }
                // Form keys use the index in the full list, so numbers can skip. With a server
                // video at 0 and a recording at 1, the fields are file_screen1 and file1.
                params.put("file_screen" + i, new File(first_screen));
                params.put("file" + i, new File(file));
            }
            // A missing file makes a put above throw FileNotFoundException, which skips this post
            // and lets the catch report it.
            SpiderAsyncHttpClient.post(url, params, new AsyncHttpResponseHandler() {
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
                    // After a successful upload the local recordings are no longer needed, so the
                    // cache directory is cleared and RESULT_OK goes back to the caller.
                    FileUtils.deleteDir(FileUtils.getVideoCacheDir());  //清空缓存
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
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    /**
     * Grid adapter over the shared thumbnail list: one video tile per entry and, while under the
     * cap, one trailing add tile.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.PhotoViewHolder> {
        private Context mContext;
        private LayoutInflater inflater;
        private ArrayList<String> videoSHPaths = new ArrayList<>();
        /**
         * Tile cap, which stays 6 until getVideos calls setMAX.
         */
        int MAX = 6;

        static final int TYPE_ADD = 1;
        static final int TYPE_VIDEO = 2;

        public VideoAdapter(Context mContext, ArrayList<String> paths) {
            this.videoSHPaths = paths;
            this.mContext = mContext;
            this.inflater = LayoutInflater.from(mContext);
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivVideo;
            private ImageView ivPlay;

            public PhotoViewHolder(View v) {
                super(v);
                ivVideo = v.findViewById(R.id.iv_video);
                ivPlay = v.findViewById(R.id.iv_play);
            }
        }

        public VideoAdapter setMAX(int MAX) {
            this.MAX = MAX;
            return this;
        }


        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = null;
            switch (viewType) {
                case TYPE_ADD:
                    v = inflater.inflate(R.layout.item_add, parent, false);
                    break;
                case TYPE_VIDEO:
                    v = inflater.inflate(R.layout.item_video, parent, false);
                    break;
            }
            return new PhotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final PhotoViewHolder holder, int position) {
            // Add tiles have nothing to bind.
            if (getItemViewType(position) == TYPE_VIDEO) {
                String path = videoSHPaths.get(position);
                Uri uri;
                // Server thumbnails load from their URL and local ones from a file URI.
                if (path.startsWith("http:")) {
                    uri = Uri.parse(path);
                } else {
                    uri = Uri.fromFile(new File(path));
                }

                // The image load is skipped when the tile's context reports that it cannot take
                // one.
                if (AndroidLifecycleUtils.canLoadImage(holder.ivVideo.getContext())) {
                    RequestOptions requestOptions = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.normal)
                            .error(R.drawable.normal);

                    // Glide shows a tenth-size preview first, then the centre-cropped image, using
                    // the placeholder drawable while loading and on error.
                    Glide.with(mContext)
                            .load(uri)
                            .apply(requestOptions)
                            .thumbnail(0.1f)
                            .into(holder.ivVideo);
                }
            }
        }

        @Override
        public int getItemCount() {
            // One tile per video plus the add tile, capped at MAX. With MAX 2, no videos give 1
            // tile, one video gives 2, and two videos give 2 with no add tile.
            int i = videoSHPaths.size() + 1;
            if (i > MAX) {
                i = MAX;
            }
            return i;
        }

        @Override
        public int getItemViewType(int position) {
            // The add tile is the position just past the last video, unless that position equals
            // MAX; when the list is full, getItemCount already leaves it out.
            if (position == videoSHPaths.size() && position != MAX) {
                return TYPE_ADD;
            }
            return TYPE_VIDEO;
        }
    }

    /** The server path of a call; the house screens built on this one give theirs. */
    protected String api(String path) {
        return path;
    }
}
