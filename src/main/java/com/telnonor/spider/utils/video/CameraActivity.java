package com.telnonor.spider.utils.video;

/**
 * Records a short video and gives it back with its first frame, as
 * {@link com.telnonor.spider.common.CameraActivity} (result 102: "video_path", "bitmap_path").
 */
public class CameraActivity extends com.telnonor.spider.common.CameraActivity {
}
