/*
 * api() drops the path's first character and appends the rest to "/c1/C1A", so "./getVideo"
 * becomes "/c1/C1A/getVideo". An empty path throws.
 */
package com.telnonor.spider.channel_c_hospital;

/**
 * A hospital guide's videos (/c1/C1A/getVideo, addVideo, delVideo): the recreation venue's video
 * screen on the hospital guides' calls.
 */
public class DoctorGuideVideoActivity extends com.telnonor.spider.channel_f_recreation.CanteenVideoActivity {

    @Override
    protected String api(String path) {
        return "/c1/C1A" + path.substring(1);
    }
}
