/*
 * Serves a fixed list of ready-made views as ViewPager pages. Each view is added to the container
 * when its page is created and removed again when the page is destroyed.
 */
package com.telnonor.spider.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PagerAdapterV4 extends androidx.viewpager.widget.PagerAdapter {
    private List<View> views;

    public PagerAdapterV4(List<View> views){
        this.views = views;
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = this.views.get(position);
        container.addView(v);
        // The view itself is returned as the page key, which isViewFromObject later matches by
        // identity.
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.views.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each title is the fixed prefix plus the zero-based position, so page 2 ends in "2".
        return "标题" + position;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
