/*
 * Lets the user view, record, delete and upload the videos of one record whose id arrives in the
 * launching intent. On start the server list is fetched and appended to two lists that stay paired
 * by index: screenshots and video paths. The grid adapter reads the shared screenshot list.
 * Entries starting with "http:" are server videos and all others are local recordings. Tapping the
 * add cell checks permissions and opens the camera screen, whose result appends a new pair; a long
 * press deletes a pair, remotely or from disk, and save uploads only the local pairs.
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

public class HouseSecondVideoActivity extends BaseActivity {

  @BindView(R.id.left_icon) ImageView leftIcon;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.rl_title) RelativeLayout rlTitle;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.tv_save) TextView tvSave;

  private String mId;
  /**
   * Cap on grid cells, handed to the adapter once the server answers; with it the add cell
   * disappears when two videos are present.
   */
  private int maxVideo = 2;
  private static final String[] permissionManifest = {
    android.Manifest.permission.CAMERA,
    android.Manifest.permission.RECORD_AUDIO,
    android.Manifest.permission.READ_EXTERNAL_STORAGE,
    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
  };
  /**
   * Serves both as the permission request code and as the request code for the camera screen;
   * onActivityResult goes by the result code, not by this one.
   */
  private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
  private final int PERMISSION_REQUEST_CODE = 1;
  VideoAdapter myAdapter;
  /**
   * Kept index-aligned with selectedVideoFiles: entry i of each list describes grid cell i, and
   * every add and remove touches both lists at the same index.
   */
  private ArrayList<String> selectedVideoScreens = new ArrayList<>();// 视频截图路径集合
  /**
   * Paths starting with "http:" are server URLs and every other entry is a local file; that prefix
   * decides delete, upload and back-press behavior.
   */
  private ArrayList<String> selectedVideoFiles = new ArrayList<>();// 视频路径集合
  /**
   * Server records from the last getVideos response, kept only to find a video's key by its URL
   * when it is deleted.
   */
  private List<Video> mVideos = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_b5_video);
    ButterKnife.bind(this);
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
    GridLayoutManager manager = new GridLayoutManager(mContext, 2);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(manager);
    // The adapter receives the selectedVideoScreens object itself, so appending to that list and
    // calling notifyDataSetChanged is all it takes to update the grid.
    myAdapter = new VideoAdapter(mContext, selectedVideoScreens);
    recyclerView.setAdapter(myAdapter);
    recyclerView.addOnItemTouchListener(
        new RecyclerItemClickListener(HouseSecondVideoActivity.this, recyclerView,
            new RecyclerItemClickListener.OnItemClickListener() {
              @Override public void onItemClick(View view, int position) {
                // The add cell sits at index size, one past the end of both lists, so it must be
                // tested before either list is indexed.
                if (myAdapter.getItemViewType(position)
                    == VideoAdapter.TYPE_ADD) {// 判断点击的是加号，调取录制按钮
                  getPermissions();
                } else {
                  Intent intent =
                      new Intent(mContext, VideoExoPlayerActivity.class);
                  String paths = selectedVideoFiles.get(position);
                  String imgPath = selectedVideoScreens.get(position);
                  intent.putExtra("path", paths);
                  intent.putExtra("pic_path", imgPath);
                  startActivity(intent);
                }
              }

              // Long-pressing the add cell does nothing; any video cell goes through a
              // confirmation dialog first.
              @Override public void onItemLongClick(View view, int position) {
                // 删除录制的视频以及视频截图
                if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_ADD) {
                  return;
                }
                deleteVideo(position);
              }
            }));
  }

  /**
   * Appends each saved video's screenshot and URL after any entries already in the lists. Until
   * the response arrives the adapter keeps its default MAX of 6, and a failed request leaves it
   * there.
   */
  private void getVideos() {
    RequestParams params = new RequestParams();
    params.put("id", mId);
    SpiderAsyncHttpClient.post(api("/g3/G3C/getSecondHousVideo"), params,
        new TextHttpResponseHandler() {
          @Override public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Response r = new Response(responseString);
            if (r.okData()) {
              // The list is replaced, not merged, so later deletes look keys up only among the
              // records of this response.
              mVideos = r.getResponseArray(Video.class);
              // Example: with 0 or 1 server video and maxVideo 2, MAX becomes 2 (the videos plus the
              // add cell). With 2 videos, MAX is 2 and there is no add cell.
              myAdapter.setMAX(maxVideo);
              for (Video video : mVideos){
                selectedVideoScreens.add(video.getFirst_screen());
                selectedVideoFiles.add(video.getUrl());
              }
              myAdapter.notifyDataSetChanged();
            } else {
              myAdapter.setMAX(maxVideo);
            }
          }

          @Override public void onFailure(int statusCode, Header[] headers, String responseString,
              Throwable throwable) {
          }
        });
  }

  /**
   * On confirm, removes index position from both lists first. It then deletes the server copy by
   * key for an "http:" URL, or the local screenshot and video files otherwise. Cancel only
   * dismisses.
   */
  private void deleteVideo(final int position) {
    new AlertDialog.Builder(mContext).setMessage("是否删除该视频？")
        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            String imgPath = selectedVideoScreens.remove(position);
            String paths = selectedVideoFiles.remove(position);
            myAdapter.notifyDataSetChanged();
            if (paths.startsWith("http:")){
              RequestParams params = new RequestParams();
              params.put("id", mId);
              // The server record is looked up in mVideos by its URL, since local recordings
              // added before the server list arrived sit ahead of it in the grid.
              Video video = null;
              for (Video v : mVideos)
                if (paths.equals(v.getUrl())) video = v;
              mVideos.remove(video);
              params.put("key", video.getKey());
              SpiderAsyncHttpClient.post(api("/g3/G3C/delSecondHousVideo"), params,
                  new TextHttpResponseHandler() {
                    @Override public void onSuccess(int statusCode, Header[] headers, String responseString) {
                      Response r = new Response(responseString);
                      Toasty.normal(mContext, r.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override public void onFailure(int statusCode, Header[] headers, String responseString,
                        Throwable throwable) {

                    }});
            }else {
              // A local entry owns both its screenshot file and its video file, so both are
              // removed from disk.
              FileUtils.deleteFile(new File(imgPath));
              FileUtils.deleteFile(new File(paths));
            }
          }
        })
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
          }
        })
        .show();
  }

  /**
   * Opens the camera screen at once when storage, audio and camera permissions are all held, and
   * always below Android 6.0. Otherwise it requests them, and onRequestPermissionsResult opens the
   * screen once all are granted.
   */
  private void getPermissions() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
          == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
          Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
          == PackageManager.PERMISSION_GRANTED) {
        Intent intent = new Intent(mContext, CameraActivity.class);
        startActivityForResult(intent, GET_PERMISSION_REQUEST);
      } else {
        // The order write, audio, camera matters: onRequestPermissionsResult reads grantResults by
        // position 0, 1 and 2 in exactly this order.
        ActivityCompat.requestPermissions(this, new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        }, GET_PERMISSION_REQUEST);
      }
    } else {
      // 权限在安装是已获取
      Intent intent = new Intent(mContext, CameraActivity.class);
      startActivityForResult(intent, GET_PERMISSION_REQUEST);
    }
  }

  /**
   * @param requestCode onRequestPermissionsResult获取的请求code passed automatically
   * @param permissions 申请权限的String嘛 passed automatically
   * @param grantResults 权限申请结果 passed automatically
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == GET_PERMISSION_REQUEST) {
      if (grantResults.length >= 1) {
        int writeStorage = grantResults[0];
        // 写入权限
        boolean writeStorageGranted = writeStorage == PackageManager.PERMISSION_GRANTED;// PERMISSION_GRANTED=0
        int audioResult = grantResults[1];
        // 录音权限
        boolean audioGranted = audioResult == PackageManager.PERMISSION_GRANTED;
        int cameraResult = grantResults[2];
        // 相机权限
        boolean cameraGranted = cameraResult == PackageManager.PERMISSION_GRANTED;
        // Any single denial shows the settings hint; only when all three are granted does the
        // camera screen open.
        if (!cameraGranted | !audioGranted | !writeStorageGranted) {
          Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
        } else {
          // 拥有权限，可以执行涉及到录制视频的操作
          Intent intent = new Intent(mContext, CameraActivity.class);
          startActivityForResult(intent, GET_PERMISSION_REQUEST);
        }
      }
    }
  }

  /**
   * Works from the result code alone; any other code, such as a cancel, adds nothing to the lists.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result codes 101, 102 and 103 are set by CameraActivity. 101 brings only a screenshot, which
    // goes into both lists so they stay paired.
    if (resultCode == 101) {
      String path = data.getStringExtra("path");
      selectedVideoScreens.add(path);
      selectedVideoFiles.add(path);
      myAdapter.notifyDataSetChanged();
    }
    // 102 brings a screenshot and a video, appended at the same index so the pair stays aligned.
    if (resultCode == 102) {
      String bitmapPath = data.getStringExtra("bitmap_path");
      String videoPath = data.getStringExtra("video_path");
      selectedVideoScreens.add(bitmapPath);
      selectedVideoFiles.add(videoPath);
      myAdapter.notifyDataSetChanged();
    }
    if (resultCode == 103) {// 无相机权限的情况下，返回码为103
      Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
    }
  }

  @OnClick({ R.id.left_icon, R.id.tv_save }) public void onViewClicked(View view) {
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
   * Counts entries not starting with "http:", meaning recordings not yet uploaded. With none it
   * closes at once; otherwise it offers to save through submit or to leave, and leaving also
   * empties the local video cache directory.
   */
  @Override public void onBackPressed() {
    //只有录制视频后，才提示是否保存
    int n = 0;
    for (String path : selectedVideoFiles) {
      if (!path.startsWith("http:")) {
        n += 1;
      }
    }
    if (n == 0) {
      finish();
    } else {
      new AlertDialog.Builder(mContext).setMessage("资料未保存,是否离开")
          .setPositiveButton("保存", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
              submit();
            }
          })
          .setNegativeButton("离开", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
              finish();
              FileUtils.deleteDir(FileUtils.getVideoCacheDir());
            }
          })
          .show();
    }
  }

  /**
   * Uploads every local pair in one multipart post, keyed by grid index. With a server video at
   * index 0 and a recording at index 1, the parts are file1 and file_screen1. Server entries are
   * skipped because they already exist remotely.
   */
  private void submit() {
    int length = selectedVideoFiles.size();
    if (length == 0) {
      Toasty.info(mContext, "请先录制视频").show();
      return;
    }
    RequestParams params = new RequestParams();
    // Adding a local file that does not exist throws here, before anything is sent, and the catch
    // below reports it.
    try {
      params.put("id", mId);
      for (int j = 0; j < length; j++) {
        String path = selectedVideoFiles.get(j);
        String imgPath = selectedVideoScreens.get(j);
        if (!path.startsWith("http:")){
          params.put("file_screen" + j, new File(imgPath));
          params.put("file" + j, new File(path));
        }
      }
      SpiderAsyncHttpClient.post(api("/g3/G3C/addSecondHousVideo"), params, new AsyncHttpResponseHandler() {
        @Override public void onStart() {
          showProgressDialog("上传中...");
        }

        @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
          dismissProgressDialog();
          // A null body becomes an empty string so a Response can still be built and its ok check
          // decides the outcome.
          Response response = new Response(responseBody == null ? "" : new String(responseBody));
          if (!response.ok()) {
            Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
            return;
          }
          Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
          // After a successful upload the cached recordings are no longer needed, and RESULT_OK is
          // returned to the launching screen.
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
   * Server video record: key identifies it for deletion, url is the video address and first_screen
   * its screenshot. The setters return this so calls can be chained.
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

  /**
   * Draws one cell per screenshot plus a trailing add cell, capped at MAX cells in total.
   */
  class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.PhotoViewHolder> {
    static final int TYPE_ADD = 1;
    static final int TYPE_VIDEO = 2;
    private ArrayList<String> videoSHPaths = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Total cell cap, add cell included; the activity sets it to maxVideo once the server answers.
     */
    int MAX = 6;

    public VideoAdapter(Context mContext, ArrayList<String> listUrls) {
      this.videoSHPaths = listUrls;
      this.mContext = mContext;
      inflater = LayoutInflater.from(mContext);
    }

    public VideoAdapter setMAX(int MAX) {
      this.MAX = MAX;
      return this;
    }

    @Override public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = null;
      switch (viewType) {
        case VideoAdapter.TYPE_VIDEO:
          itemView = inflater.inflate(R.layout.item_video, parent, false);
          break;
        case VideoAdapter.TYPE_ADD:
          itemView = inflater.inflate(R.layout.item_add, parent, false);
          break;
      }
      return new PhotoViewHolder(itemView);
    }

    @Override public void onBindViewHolder(PhotoViewHolder holder, int position) {
      switch (getItemViewType(position)) {
        case VideoAdapter.TYPE_ADD:
          break;
        case VideoAdapter.TYPE_VIDEO:
          String path = videoSHPaths.get(position);
          // Server screenshots load from their URL, local ones from a file Uri.
          Uri uri = path.startsWith("http:")?Uri.parse(path) : Uri.fromFile(new File(path));
          // Skips loading when the lifecycle helper reports that the view's context can no longer
          // load images.
          if (AndroidLifecycleUtils.canLoadImage(holder.ivVideo.getContext())) {
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                .placeholder(R.drawable.normal)
                .error(R.drawable.normal);
            // thumbnail(0.1f) shows a tenth-size version first while the full image loads.
            Glide.with(mContext)
                .load(uri)
                .apply(options)
                .thumbnail(0.1f)
                .into(holder.ivVideo);
          }
          break;
      }
    }

    /**
     * Example with MAX 2: no videos gives 1 cell (add), one video gives 2 cells (video, add), and
     * two videos give min(3, 2) = 2 cells with no add cell.
     */
    @Override public int getItemCount() {
      int count = videoSHPaths.size() + 1;
      if (count > MAX) {
        count = MAX;
      }
      return count;
    }

    @Override public int getItemViewType(int position) {
      // A position equal to the list size marks the add cell; for example, with one video,
      // position 1 is the add cell and position 0 is a video.
      return position == videoSHPaths.size() && position != MAX ? TYPE_ADD : TYPE_VIDEO;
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

    /** The server path of a call; the house screens built on this one give theirs. */
    protected String api(String path) {
        return path;
    }
}
