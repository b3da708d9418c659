/*
 * Fills one page of an MZBannerView from a HomeBannerBean. createView inflates the page and keeps
 * its image, voice icon and video player, so it must run before onBind uses them. onBind shows
 * either the video player with a thumbnail frame or the still image, and hides the other views.
 * pauseVideoPlayer pauses playback through the shared JZMediaManager, and getNetVideoBitmap reads
 * a frame from the remote video to use as that thumbnail.
 */
package com.telnonor.spider.main.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZMediaManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.HomeBannerBean;
import com.telnonor.spider.main.home.detail.JzvdStdVolumeAfterFullscreen;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.HashMap;

import lombok.SneakyThrows;

public class BannerViewHolder implements MZViewHolder<HomeBannerBean> {
	private ImageView mImageView;
	private ImageView ivTopImageVoice;

	private JzvdStdVolumeAfterFullscreen jzVideoPlayerStandard;

	@Override
	public View createView(Context context) {
		// With a null parent the page is inflated unattached, and the banner view adds it later.
		View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner, null);
		mImageView = (ImageView) view.findViewById(R.id.ivHomeBanner);
		ivTopImageVoice = (ImageView) view.findViewById(R.id.ivTopImageVoice);

		jzVideoPlayerStandard = (JzvdStdVolumeAfterFullscreen) view.findViewById(R.id.videoPlayer);
		return view;
	}

	@Override
	public void onBind(Context context, int position, HomeBannerBean data) {
		if (data == null) {
			return;
		}
		if (data.isVideo()) {
			mImageView.setVisibility(View.GONE);
			ivTopImageVoice.setVisibility(View.VISIBLE);
			jzVideoPlayerStandard.setVisibility(View.VISIBLE);
			jzVideoPlayerStandard.setIvTopImageVoice(ivTopImageVoice);
			// The video address goes through getRelativeNetUrl before playback, and the thumbnail
			// below uses the same resolved address.
			jzVideoPlayerStandard.setUp(ComViewFill.getInstance().getRelativeNetUrl(data.getVideo()), "", 2);
			RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.NONE);
			jzVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// The frame is fetched on the calling thread before onBind returns; if the retriever
			// rejects the URL the bitmap is null and no thumbnail is set.
			jzVideoPlayerStandard.thumbImageView.setImageBitmap(getNetVideoBitmap(ComViewFill.getInstance().getRelativeNetUrl(data.getVideo())));

			jzVideoPlayerStandard.backButton.setVisibility(View.INVISIBLE);
		} else {
			// The image branch hides both video views, so a reused page that last showed a video
			// does not keep its player or voice icon on screen.
			jzVideoPlayerStandard.setVisibility(View.GONE);
			ivTopImageVoice.setVisibility(View.GONE);
			mImageView.setVisibility(View.VISIBLE);
			ComViewFill.getInstance().loadImageToView(context, data.getImg(), mImageView);
		}
	}

	public void pauseVideoPlayer() {
		// Each check guards the next: the player must exist and be prepared, and the shared media
		// interface must exist and be playing, before pause is called.
		if (jzVideoPlayerStandard != null && jzVideoPlayerStandard.isPrepared
				&& JZMediaManager.instance().jzMediaInterface != null
				&& JZMediaManager.instance().jzMediaInterface.isPlaying()) {
			JZMediaManager.instance().jzMediaInterface.pause();
		}
	}

	/**
	 * Lombok's SneakyThrows lets any checked exception from the body escape without a throws
	 * clause.
	 */
	@SneakyThrows
	public static Bitmap getNetVideoBitmap(String videoUrl) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			// An empty header map is passed for the network source.
			retriever.setDataSource(videoUrl, new HashMap<String, String>());// 根据url获取缩略图
			bitmap = retriever.getFrameAtTime(); //默认获取时间的frame数据（在时间位置不一定是指定位置，但它的同步帧）
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} finally {
			// Release runs in finally, so the retriever is freed on success and on a caught
			// failure.
			retriever.release();
		}
		return bitmap;
	}
}
