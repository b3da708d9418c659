/*
 * Shows a two-column grid of a user's shop guide videos, which come from the server and from
 * recordings made in CameraActivity, and uploads the new recordings. Two parallel lists hold the
 * thumbnail path and the video path at the same index. The adapter reads the thumbnail list by
 * reference, so every add or remove must change both lists and then notify the adapter. A path
 * that starts with "http:" marks a video already on the server and anything else a local file;
 * that prefix decides what is deleted, what counts as unsaved and what submit uploads.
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

public class ShopGuideVideoActivity extends BaseActivity {
	/**
	 * getPermissions checks only indices 0, 1 and 3. Its request lists write, record audio and
	 * camera in that order, and onRequestPermissionsResult reads the results by position.
	 */
	private static final String[] permissionManifest = {
			Manifest.permission.CAMERA,
			Manifest.permission.RECORD_AUDIO,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};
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
	 * Given to the adapter as its cell limit once the server list returns; until then the adapter
	 * uses its own default of 6.
	 */
	private int maxVideo = 2;
	/**
	 * Used both for the permission request and for starting CameraActivity. onActivityResult does
	 * not check it and chooses only by result code.
	 */
	private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
	private final int PERMISSION_REQUEST_CODE = 1;
	/**
	 * One thumbnail path per grid cell. This same list object is the adapter's data, so it must be
	 * changed in place and never reassigned.
	 */
	private ArrayList<String> selectedVideoScreens;
	/**
	 * The video path or URL for the thumbnail at the same index in selectedVideoScreens.
	 */
	private ArrayList<String> selectedVideoFiles;
	/**
	 * Server records from the last fetch, kept so that a URL can be mapped back to its key when
	 * deleting.
	 */
	private List<Video> mVideos;

	/**
	 * The lists are created before onCreate so that initView can hand selectedVideoScreens to the
	 * adapter.
	 */
	public ShopGuideVideoActivity() {
		selectedVideoScreens = new ArrayList<>();
		selectedVideoFiles = new ArrayList<>();
		mVideos = new ArrayList<>();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_b5_video);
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
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// TYPE_ADD is the adapter's "add" cell. Any other cell is an existing video, and its
				// position indexes both parallel lists.
				if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_ADD) {
					getPermissions();
				} else {
					Intent intent = new Intent(mContext, VideoExoPlayerActivity.class);
					String path = selectedVideoFiles.get(position);  //视频路径
					String pic_path = selectedVideoScreens.get(position);  //图片路径
					intent.putExtra("path", path);
					intent.putExtra("pic_path", pic_path);
					startActivity(intent);
				}

			}

			@Override
			public void onItemLongClick(View view, int position) {
				// A long press on the add cell does nothing; a long press on any video cell asks
				// whether to delete it.
				if (myAdapter.getItemViewType(position) == VideoAdapter.TYPE_ADD) {
					return;
				}
				deleteVideo(position);
			}
		}));
	}

	/**
	 * Loads the user's saved videos and sizes the grid. MAX is maxVideo 2: 0 or 1 video leaves an
	 * add cell, and 2 or more gives no add cell.
	 */
	private void getVideos() {
		RequestParams params = new RequestParams();

		// The server identifies the user by server_id in every request.
		params.put("server_id", ResearchCommon.getUserId(mContext));
		SpiderAsyncHttpClient.post("/b5/B5A/getVideo", params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString) {
				Response response = new Response(responseString);
				if (response.okData()) {
					// mVideos can be replaced because the adapter never reads it. The loop below
					// appends, so recordings added earlier stay ahead of the server entries.
					mVideos = response.getResponseArray(Video.class);
					// This leaves room for an "add" cell while the count is below maxVideo.
					myAdapter.setMAX(maxVideo);
					for (Video v : mVideos) {
						selectedVideoScreens.add(v.getFirst_screen());
						selectedVideoFiles.add(v.getUrl());
					}
					myAdapter.notifyDataSetChanged();
				} else {
					// On a response that is not ok, only the limit is applied and both lists stay
					// as they were.
					myAdapter.setMAX(maxVideo);
				}
			}

			// A failed fetch is ignored, which leaves the adapter at its default limit of 6 cells.
			@Override
			public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable e) {

			}
		});
	}

	/**
	 * After confirmation, removes the entry from both lists and refreshes the grid before any
	 * deletion runs, so the cell goes away even while the server call is still pending.
	 */
	private void deleteVideo(final int position) {
		new AlertDialog.Builder(mContext).setMessage("是否删除该视频？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				String screen = selectedVideoScreens.remove(position);
				String video = selectedVideoFiles.remove(position);
				myAdapter.notifyDataSetChanged();
				// A URL means a server video, which is deleted remotely by its key; any other path
				// is a local recording, which is deleted from disk.
				if (video.startsWith("http:")) {
					//删除服务器视频
					RequestParams rp = new RequestParams();
					rp.put("server_id", ResearchCommon.getUserId(mContext));
					// The server record is looked up in mVideos by its URL, since local recordings
					// added before the server list arrived sit ahead of it in the grid.
					Video server = null;
					for (Video v : mVideos)
						if (video.equals(v.getUrl())) server = v;
					mVideos.remove(server);
					rp.put("key", server.getKey());
					// The server's message is shown as a toast on success. A failure gives no
					// feedback, and the cell is already gone.
					SpiderAsyncHttpClient.post("/b5/B5A/delVideo", rp, new TextHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString) {
							Response response = new Response(responseString);
							Toasty.normal(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable e) {

						}
					});
				} else {
					//删除本地视频
					FileUtils.deleteFile(new File(screen));
					// A local recording has a separate thumbnail file and video file, and both are
					// removed.
					FileUtils.deleteFile(new File(video));
				}
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		}).show();
	}

	private void getPermissions() {
		// On API 23 and later, recording starts only when write, record audio and camera are all
		// granted; otherwise those three are requested. Earlier versions grant permissions at
		// install time, so recording starts at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this, permissionManifest[3]) == PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(this, permissionManifest[1]) == PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(this, permissionManifest[0]) == PackageManager.PERMISSION_GRANTED) {
				Intent intent = new Intent(mContext, CameraActivity.class);
				startActivityForResult(intent, GET_PERMISSION_REQUEST);
			} else {
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
						GET_PERMISSION_REQUEST);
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
		// Counts local recordings, meaning paths without "http:"; these have not been uploaded
		// yet.
		int count = 0;
		for (String s : selectedVideoFiles) {
			if (!s.startsWith("http:"))
				count++;
		}
		if (count == 0) {
			this.finish();
		} else {
			new AlertDialog.Builder(mContext).setMessage("资料未保存,是否离开")
					.setPositiveButton("保存", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							// Save runs submit, which finishes the activity only after a
							// successful upload.
							submit();
						}
					}).setNegativeButton("离开", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					ShopGuideVideoActivity.this.finish();
					// Leaving throws away the unsaved recordings by deleting the video cache
					// directory.
					FileUtils.deleteDir(FileUtils.getVideoCacheDir());
				}
			}).show();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == GET_PERMISSION_REQUEST) {
			// The results arrive in the order of the request: write, record audio, camera.
			if (grantResults.length >= 1) {
				int writeResult = grantResults[0];
				//读写内存权限
				boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;
				int recordPermissionResult = grantResults[1];
				boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
				int cameraPermissionResult = grantResults[2];
				boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
				// If any of the three is denied, a toast is shown; if all are granted, recording
				// starts.
				if (!writeGranted || !recordPermissionGranted || !cameraPermissionGranted) {
					Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent(mContext, CameraActivity.class);
					startActivityForResult(intent, GET_PERMISSION_REQUEST);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 101 carries one path under "path", and it is stored as both the thumbnail
		// and the file.
		if (resultCode == 101) {
			String path = data.getStringExtra("path");
			selectedVideoScreens.add(path);
			selectedVideoFiles.add(path);
			myAdapter.notifyDataSetChanged();
		}
		// Result code 102 carries separate thumbnail and video paths.
		if (resultCode == 102) {
			String pic_path = data.getStringExtra("bitmap_path");
			String path = data.getStringExtra("video_path");
			selectedVideoScreens.add(pic_path);
			selectedVideoFiles.add(path);
			myAdapter.notifyDataSetChanged();
		}
		if (resultCode == 103) {  //录制失败时提示
			Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * 提交信息
	 */
	private void submit() {
		int fileSize = selectedVideoFiles.size();
		if (fileSize == 0) {
			Toasty.info(mContext, "请先录制视频").show();
		} else {
			RequestParams params = new RequestParams();
			try {
				params.put("server_id", ResearchCommon.getUserId(mContext));
				// Only local files are attached, because server videos are already stored. If
				// every path is a URL, the post still goes out with only server_id.
				for (int i = 0; i < fileSize; i++) {
					// 遍历文件,如果为新文件则上传
					String videoPath = selectedVideoFiles.get(i);
					String pic_path = selectedVideoScreens.get(i);
					if (!videoPath.startsWith("http:")) {
						// 封装图片到请求对象
						params.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "file_screen" + i, new File(pic_path));
						params.put("android_" + ResearchCommon.getUserId(mContext) + System.currentTimeMillis() + "file" + i, new File(videoPath));
					}
				}

				//上传
				SpiderAsyncHttpClient.post("/b5/B5A/addVideo", params, new AsyncHttpResponseHandler() {
					@Override
					public void onStart() {
						ShopGuideVideoActivity.this.showProgressDialog("上传中...");
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						ShopGuideVideoActivity.this.dismissProgressDialog();
						// A null body is parsed as an empty string.
						Response response = new Response(responseBody == null ? "" : new String(responseBody));
						if (!response.ok()) {
							Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
							return;
						}
						Toasty.success(mContext, "上传成功", Toast.LENGTH_SHORT).show();
						// On success the local cache is cleared and RESULT_OK is returned to the
						// caller before the activity closes.
						FileUtils.deleteDir(FileUtils.getVideoCacheDir());
						setResult(RESULT_OK);
						finish();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
						Log.d("ShopGuidePhotosActivity", "throwable:" + throwable);
						ShopGuideVideoActivity.this.dismissProgressDialog();
						Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
					}
				});
			} catch (FileNotFoundException e) {
				Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}

		}
	}


	/**
	 * One server record. key identifies the video for deletion, url is stored as the video path
	 * and first_screen as the thumbnail; each setter returns this so calls can be chained.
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
	 * Shows the thumbnails from the shared list, plus a trailing add cell while there is room,
	 * with at most MAX cells in total.
	 */
	class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.PhotoViewHolder> {
		static final int TYPE_ADD = 1;
		static final int TYPE_VIDEO = 2;
		private ArrayList<String> videoSHPaths = new ArrayList<>();
		/**
		 * Stays at the default of 6 until setMAX is called.
		 */
		int MAX = 6;
		private LayoutInflater inflater;
		private Context mContext;


		public VideoAdapter(Context mContext, ArrayList<String> videoPaths) {
			// Keeps a reference to the caller's list, so changes the activity makes show up here
			// after a notify.
			this.videoSHPaths = videoPaths;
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
					view = inflater.inflate(R.layout.item_add, parent,false);
					break;
				case TYPE_VIDEO:
					view = inflater.inflate(R.layout.item_video, parent,false);
					break;
			}
			return new VideoAdapter.PhotoViewHolder(view);
		}

		@Override
		public void onBindViewHolder(PhotoViewHolder holder, int position) {
			int itemViewType = getItemViewType(position);
			// The add cell is a fixed layout and needs no binding.
			if (itemViewType == TYPE_VIDEO) {
				String path = videoSHPaths.get(position);
				Uri uri;
				// A URL is loaded as is, and a local path is turned into a file URI.
				if (path.startsWith("http:")) {
					uri = Uri.parse(path);
				} else {
					uri = Uri.fromFile(new File(path));
				}
				if (AndroidLifecycleUtils.canLoadImage(holder.ivVideo.getContext())) {
					RequestOptions requestOptions = new RequestOptions();
					requestOptions.centerCrop()
							.placeholder(R.drawable.normal)
							.error(R.drawable.normal);

					// thumbnail(0.1f) first shows a copy at one tenth of the size while the full
					// image loads.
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
			// The +1 is for the add cell, which the cap then drops. With MAX 2: 0 videos gives 1
			// cell, 1 video gives 2 cells, and 3 videos gives 2 cells.
			int total = videoSHPaths.size() + 1;
			return total > MAX ? MAX : total;
		}

		@Override
		public int getItemViewType(int position) {
			// Only the position just past the last thumbnail is the add cell. With 1 video and MAX
			// 2, position 1 equals the size and is not MAX, so it is TYPE_ADD.
			if (position != videoSHPaths.size() || position == MAX) {
				return TYPE_VIDEO;
			} else {
				return TYPE_ADD;
			}
		}


		class PhotoViewHolder extends RecyclerView.ViewHolder {

			private ImageView ivVideo;
			private ImageView ivPlay;

			public PhotoViewHolder(View itemView) {
				super(itemView);
				// Looks these ids up in whichever item layout was inflated for this holder.
				ivVideo = itemView.findViewById(R.id.iv_video);
				ivPlay = itemView.findViewById(R.id.iv_play);
			}

		}

	}
}
