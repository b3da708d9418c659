/*
 * Gives the banner viewer a pager over views built beforehand, passing the list unchanged to
 * PagerAdapterV4, which does all the paging.
 */
package com.telnonor.spider.adapter;

import android.view.View;

import java.util.List;

/**
 * The banner viewer's pages: pre-built picture views, paged as {@link PagerAdapterV4} pages them.
 */
public class ImagePagerAdapter extends PagerAdapterV4 {

    public ImagePagerAdapter(List<View> views) {
        super(views);
    }
}
