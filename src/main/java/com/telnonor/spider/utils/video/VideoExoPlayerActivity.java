/*
 * Plays one video, whose address comes from the "path" intent extra, in a Jzvd standard player,
 * and uses Glide to load a cover image from "pic_path" into the player's thumbnail. If the path is
 * empty the activity finishes before any layout is inflated. Back presses go to the player first.
 * Pausing the activity releases every player, so playback stops whenever the screen leaves the
 * foreground.
 */
package com.telnonor.spider.utils.video;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telnonor.spider.R;

/**
 * 播放的activity
 */
public class VideoExoPlayerActivity extends AppCompatActivity {

    private String mPath;
    private String mPicPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole time this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPath = getIntent().getStringExtra("path");
        mPicPath = getIntent().getStringExtra("pic_path");
        // Returning right after finish() keeps a null or empty path away from setContentView and
        // setUp.
        if (TextUtils.isEmpty(mPath)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_video_exoplayer);

        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoExoPlayerActivity.this.finish();
            }
        });

        JzvdStd jzVideoPlayerStandard = (JzvdStd) findViewById(R.id.videoplayer);
        // Passes an empty title.
        jzVideoPlayerStandard.setUp(mPath, "", 0);
        RequestOptions options = new RequestOptions();
        // The cover is fetched again on each visit rather than stored in Glide's disk cache.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this)
                .load(mPicPath)
                .apply(options)
                .into(jzVideoPlayerStandard.thumbImageView);
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled the press, the activity's default back handling,
        // which closes the screen, is skipped.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
