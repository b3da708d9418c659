/*
 * Lets a seller view, record, delete and upload short videos in a two-column grid. Two parallel
 * lists hold each entry's screenshot path and video path at the same index: getVideos fills them
 * from the server, onActivityResult appends recordings returned by CameraActivity, and deleteVideo
 * removes from both. The adapter reads the screenshot list directly and adds an add cell while
 * below its limit; tapping that cell runs getPermissions, which leads to CameraActivity. Entries
 * whose path starts with "http:" are treated as already stored, so submit uploads only the others
 * and onBackPressed asks before discarding them.
 */
package com.telnonor.spider.channel_c_hospital;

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

public class HospitalVideoActivity extends BaseActivity {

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
     * Given to the adapter as its cell limit once getVideos answers; until then the adapter uses
     * its own default of 6.
     */
    private int maxVideo = 2;

    private static final String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };
    /**
     * Serves both as the permission request code and as the request code for starting
     * CameraActivity; onActivityResult tells outcomes apart by resultCode, not by this value.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    private final int PERMISSION_REQUEST_CODE = 1;


    /**
     * Index i here and in selectedVideoFiles describe the same video; the adapter holds this same
     * list object, so changes made here appear after notifyDataSetChanged.
     */
    private ArrayList<String> selectedVideoScreens = new ArrayList<>();//视频截屏
    private ArrayList<String> selectedVideoFiles = new ArrayList<>();//视频地址
    /**
     * Server records, kept so deleteVideo can find the key that delVideo needs.
     */
    private List<Video> mVideos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_video);
        ButterKnife.bind(this);

        initView();
        // Runs after initView, because the response callback calls setMAX and notifyDataSetChanged
        // on the adapter.
        getVideos();

    }

    private void initView() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        myAdapter = new VideoAdapter(mContext, selectedVideoScreens);
        recyclerView.setAdapter(myAdapter);


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The add cell sits at the position equal to the list size, so there is no entry
                // to read there; it starts the recording flow instead.
                if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_ADD) {
                    getPermissions();
                } else {//视频播放
                    Intent intent = new Intent(mContext, VideoExoPlayerActivity.class);
                    // Grid position works as a list index because video cells come first, in list
                    // order.
                    String videoPath = selectedVideoFiles.get(position);
                    String path = selectedVideoScreens.get(position);
                    intent.putExtra("path", videoPath);//视频源
                    intent.putExtra("pic_path", path);//视频截屏
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long press on the add cell is ignored, since it has no entry to delete.
                if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_ADD) return;
                deleteVideo(position);
            }
        }));
    }

    private void getVideos() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("seller_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/c1/C1C/getVideo", requestParams, new TextHttpResponseHandler() {
            // Nothing happens on failure, so the adapter keeps its default limit of 6.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            @Override
            public void onSuccess(int i, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    mVideos = response.getResponseArray(Video.class);
                    // Leaves room for one add cell while under the limit: 0 or 1 stored video gives
                    // MAX 2 (videos plus add), 2 videos give MAX 2 with no add cell.
                    myAdapter.setMAX(maxVideo);
                    for (Video video : mVideos) {
                        selectedVideoScreens.add(video.getFirst_screen());
                        selectedVideoFiles.add(video.getUrl());
                    }
                    myAdapter.notifyDataSetChanged();
                } else {
                    // The limit is applied even without usable data, so an empty list shows just
                    // the add cell.
                    myAdapter.setMAX(maxVideo);
                }
            }
        });
    }

    private void deleteVideo(final int position) {
        new AlertDialog.Builder(mContext)
                .setMessage("是否删除该视频？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both lists drop the entry before any network call, so the grid updates
                        // at once whatever the server later answers.
                        String path = selectedVideoScreens.remove(position);
                        String videoPath = selectedVideoFiles.remove(position);
                        myAdapter.notifyDataSetChanged();

                        // Entries starting with "http:" are deleted on the server by key; any
                        // other entry is a local recording whose screenshot and video files are
                        // removed from disk.
                        if (videoPath.startsWith("http:")) {
                            // The server record is looked up in mVideos by its URL, since local
                            // videos recorded before getVideos answered sit ahead of it.
                            Video video = null;
                            for (Video v : mVideos)
                                if (videoPath.equals(v.getUrl())) video = v;
                            mVideos.remove(video);
                            RequestParams requestParams = new RequestParams();
                            requestParams.put("seller_id", ResearchCommon.getUserId(mContext));
                            // The server identifies the video by its key, not by its URL.
                            requestParams.put("key", video.getKey());
                            SpiderAsyncHttpClient.post("/c1/C1C/delVideo", requestParams, new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                }

                                @Override
                                public void onSuccess(int i, Header[] headers, String responseString) {
                                    Response response = new Response(responseString);
                                    // The server's message is shown as it comes; a failed request
                                    // shows nothing.
                                    Toasty.normal(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            FileUtils.deleteFile(new File(path));
                            FileUtils.deleteFile(new File(videoPath));
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /*****
     * 获取所有必要权限
     **/
    private void getPermissions() {
        // Runtime permission checks apply from Android 6.0 on; on older versions the camera screen
        // opens directly. The check covers write storage, audio and camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permissionCheck =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

            if (!permissionCheck) {
                // The answer arrives in onRequestPermissionsResult, which opens the camera once
                // all three are granted.
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA}
                        , GET_PERMISSION_REQUEST);
            } else
                startActivityForResult(new Intent(mContext, CameraActivity.class), GET_PERMISSION_REQUEST);
        } else {
            startActivityForResult(new Intent(mContext, CameraActivity.class), GET_PERMISSION_REQUEST);
        }
    }

    /**
     * ButterKnife routes taps on the back arrow and the save button here.
     */
    @SuppressWarnings("ConstantConditions")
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
        // Counts entries not yet on the server, the only ones that leaving would lose.
        int i = 0;
        for (String path : selectedVideoFiles) {
            if (!path.startsWith("http:")) {
                i++;
            }
        }
        // With no local entries, for example only server videos or an empty grid, the screen
        // closes without asking.
        if (i == 0) {
            finish();
        } else {
            new androidx.appcompat.app.AlertDialog.Builder(mContext)
                    .setMessage("资料未保存,是否离开")
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Saving goes through submit, which closes the screen itself only
                            // after a successful upload.
                            submit();
                        }
                    }).setNegativeButton("离开", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Leaving discards the recordings by deleting the whole video cache directory.
                    finish();
                    FileUtils.deleteDir(FileUtils.getVideoCacheDir());
                }
            }).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case GET_PERMISSION_REQUEST:
                if (grantResults.length < 1) break;
                // Counts denials among the first three results, which follow the order requested
                // in getPermissions: storage, audio, camera.
                int i = 0;
                if (!(grantResults[0] == PackageManager.PERMISSION_GRANTED)) i++;
                if (!(grantResults[1] == PackageManager.PERMISSION_GRANTED)) i++;
                if (!(grantResults[2] == PackageManager.PERMISSION_GRANTED)) i++;
                if (i == 0)
                    startActivityForResult(new Intent(mContext, CameraActivity.class), GET_PERMISSION_REQUEST);
                else
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 101 to 103 come from CameraActivity. 101 returns only a screenshot path,
        // which goes into both lists so they stay aligned.
        if (resultCode == 101) {
            String url = data.getStringExtra("path");
            selectedVideoScreens.add(url);
            selectedVideoFiles.add(url);
            myAdapter.notifyDataSetChanged();
        }

        // 102 carries a separate screenshot and video path, appended at the same index in the two
        // lists.
        if (resultCode == 102) {
            String url = data.getStringExtra("bitmap_path");
            String path = data.getStringExtra("video_path");
            selectedVideoScreens.add(url);
            selectedVideoFiles.add(path);
            myAdapter.notifyDataSetChanged();
        }

        // 103 adds no entry; it only asks the user to check the camera permission.
        if (resultCode == 103) {
            Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * One server record parsed from the getVideo response: key is sent back to delete it, url is
     * played, and first_screen is its preview image. Setters return the object so calls can be
     * chained.
     */
    public static class Video {
        private String first_screen;
        private String key;
        private String url;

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

    /**
     * Shows the screenshots from the list it was given and, while room remains, one add cell after
     * them; because it reads the activity's list object, the activity's appends and removals are
     * what it draws.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.PhotoViewHolder> {
        static final int TYPE_ADD = 1;
        static final int TYPE_VIDEO = 2;

        private LayoutInflater inflater;
        private Context mContext;
        private ArrayList<String> videoSHPaths;
        /**
         * Upper bound on cells, the add cell included; replaced through setMAX.
         */
        int MAX = 6;

        public VideoAdapter(Context mContext, ArrayList<String> videoSHPaths) {
            this.videoSHPaths = new ArrayList<>();
            this.videoSHPaths = videoSHPaths;
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        public VideoAdapter setMAX(int MAX) {
            this.MAX = MAX;
            return this;
        }

        public void setList(ArrayList<String> list) {
            this.videoSHPaths = list;
            notifyDataSetChanged();
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            switch (viewType) {
                case TYPE_ADD:
                    view = this.inflater.inflate(R.layout.item_add, parent, false);
                    break;
                case TYPE_VIDEO:
                    view = this.inflater.inflate(R.layout.item_video, parent, false);
                    break;
            }
            return new PhotoViewHolder(view);
        }


        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_VIDEO) {
                String path = videoSHPaths.get(position);
                // Remote screenshots load from their URL, local ones from a file URI built from
                // the path.
                Uri uri = path.startsWith("http:") ? Uri.parse(path) : Uri.fromFile(new File(path));
                if (AndroidLifecycleUtils.canLoadImage(holder.ivVideo.getContext())) {
                    // Placeholder and error show the same drawable; thumbnail(0.1f) first shows a
                    // version at a tenth of the size while the full image loads.
                    RequestOptions options = new RequestOptions();
                    options.centerCrop()
                            .placeholder(R.drawable.normal)
                            .error(R.drawable.normal);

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
            // One extra slot for the add cell, capped at MAX. With MAX 2 and no videos this gives
            // 1, the add cell alone; with 3 entries it gives 2, so the third is not drawn.
            int items = videoSHPaths.size() + 1;
            if (items > this.MAX) {
                return this.MAX;
            } else return items;
        }

        @Override
        public int getItemViewType(int position) {
            // A cell is the add cell only at the first position past the list and only when that
            // position is not MAX; with MAX 2 and one video, position 1 is the add cell.
            return position == videoSHPaths.size() && position != MAX ? TYPE_ADD : TYPE_VIDEO;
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

    private void submit() {
        // Uses the size of the file list; the screenshot list is read at the same indexes.
        int size = selectedVideoFiles.size();
        if (size == 0) {
            Toasty.info(mContext, "请先录制视频").show();
            return;
        }

        RequestParams requestParams = new RequestParams();
        try {
            requestParams.put("seller_id", ResearchCommon.getUserId(mContext));
            // Only local entries are attached as files; server entries add nothing, so a grid of
            // only server videos posts just seller_id.
            for (int i = 0; i < size; i++) {
                String videoPath = selectedVideoFiles.get(i);
                String picPath = selectedVideoScreens.get(i);
                if (!videoPath.startsWith("http:")) {
                    // Part names join the user id, the current time and the index i, with
                    // "file_screen" marking the screenshot; i keeps names apart when several files
                    // are added within the same millisecond.
                    requestParams.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "file_screen" + i, new File(picPath));
                    requestParams.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + i, new File(videoPath));
                }
            }

            // The request is sent only if every file was found; a FileNotFoundException from put
            // skips it and lands in the catch below.
            SpiderAsyncHttpClient.post("/c1/C1C/addVideo", requestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传中...");
                }

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    dismissProgressDialog();
                    // A null body is parsed as an empty string.
                    Response response = new Response(bytes == null ? "" : new String(bytes));
                    if (!response.ok()) {
                        Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    // After a successful upload the local recordings are removed from the cache
                    // directory, and the caller receives RESULT_OK.
                    FileUtils.deleteDir(FileUtils.getVideoCacheDir());
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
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
}
