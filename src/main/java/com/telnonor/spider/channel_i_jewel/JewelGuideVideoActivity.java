/*
 * api() drops the path's first character and prefixes /i1/I1A, so A/getVideo becomes
 * /i1/I1A/getVideo; an empty path throws StringIndexOutOfBoundsException.
 */
package com.telnonor.spider.channel_i_jewel;

/**
 * A jewellery guide's videos (/i1/I1A/getVideo, addVideo, delVideo): the recreation venue's video
 * screen on the jewellery guides' calls.
 */
public class JewelGuideVideoActivity extends com.telnonor.spider.channel_f_recreation.CanteenVideoActivity {

    @Override
    protected String api(String path) {
        return "/i1/I1A" + path.substring(1);
    }
}
