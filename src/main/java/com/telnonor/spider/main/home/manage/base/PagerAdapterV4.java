/*
 * A pager adapter whose pages are the prebuilt Views in the given list; it adds and removes those
 * same instances.
 */
package com.telnonor.spider.main.home.manage.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 以View列表为页面的PagerAdapter
 */
public class PagerAdapterV4 extends PagerAdapter {
    private List<View> views = null;

    public PagerAdapterV4(List<View> views) {
        super();
        this.views = views;
    }


    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as its key.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //Warning：不要在这里调用removeView
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes by position from the list rather than using the passed object.
        container.removeView(views.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Titles are only numbered placeholders, e.g. position 2 gives "标题2".
        return "标题" + position;
    }


}
