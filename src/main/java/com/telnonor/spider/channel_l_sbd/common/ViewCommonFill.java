/*
 * Shared UI helpers that fill a TabLayout from a string-array resource and report tab positions,
 * show a score on a RatingBar with a text label, and inflate a placeholder view for empty lists.
 * One lazily created instance is reached through getInstance. It holds no state, so each call
 * works only on the views passed in.
 */
package com.telnonor.spider.channel_l_sbd.common;

import android.content.Context;
import com.google.android.material.tabs.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewCommonFill {

    public interface OnSelectedTabListener {
        void selectedIndex(int position);
    }

    private static ViewCommonFill viewCommonFill = null;

    public static ViewCommonFill getInstance() {
        if (viewCommonFill == null) {
            viewCommonFill = new ViewCommonFill();
        }
        return viewCommonFill;
    }

    /**
     * 初始化tablelayout数据和监听
     * @param tabNameArrayId 数据源id
     */
    public void initSwitchTab(TabLayout tabLayout, int tabNameArrayId, final OnSelectedTabListener onSelectedTabListener) {
        // Any missing argument or a non-positive resource id returns without touching the tab
        // layout.
        if(tabLayout == null || tabNameArrayId < 1 || onSelectedTabListener == null) return;

        String[] contents = tabLayout.getContext().getResources().getStringArray(tabNameArrayId);

        List<String> tabNames = new ArrayList<>(Arrays.asList(contents));

        // The listener is attached before the tabs are added, so adding the first tab as selected
        // already reports position 0 to the caller.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (onSelectedTabListener != null) {
                    onSelectedTabListener.selectedIndex(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab reports its position again, so callers get the same
            // callback for a repeated tap.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (onSelectedTabListener != null) {
                    onSelectedTabListener.selectedIndex(tab.getPosition());
                }
            }
        });

        int size = tabNames.size();

        for (int i = 0; i < size; i++) {

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabNames.get(i));
            tabLayout.addTab(tab, i == 0);
        }
    }

    /**
     * 初始化评分
     * @param ratingBar 评分条
     * @param score 评分内容
     */
    public void initRatingScore(RatingBar ratingBar, TextView tvScore, String score) {
        if (ratingBar == null) return;

        // Empty or below-1 scores fall back to the full 5: "0.5" shows 5 and "3.5" shows 3.5; a
        // non-numeric string makes Float.valueOf throw.
        float sco = 5;
        if (!TextUtils.isEmpty(score)) {
            sco = Float.valueOf(score);
            if (sco < 1) {
                sco = 5;
            }
        }
        ratingBar.setRating(sco);
        if (tvScore != null) {
            tvScore.setText(NumberUtils.formatDoubleStr(sco + ""));
        }
    }

    /**
     * 没有数据时的设置
     * @param content
     */
    public View getEmptyView(Context context, String content) {
        // The view is inflated with no parent, so the caller attaches the returned view; an empty
        // content keeps the layout's own title text.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_empty, null);
        TextView tvContent = (TextView)view.findViewById(R.id.tvEmptyTitle);

        if (!TextUtils.isEmpty(content)) tvContent.setText(content);

        return view;
    }
}
