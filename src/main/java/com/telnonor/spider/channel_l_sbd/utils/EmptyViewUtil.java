/*
 * Builds a placeholder "empty list" view: a single TextView with an icon drawn above a hint. The
 * convenience overloads fill in defaults step by step (hint "暂无任何记录~", icon no_data2 or
 * no_data_blue, gray color, size 16). Each one delegates down to the five-argument method, which
 * builds the view.
 */
package com.telnonor.spider.channel_l_sbd.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.telnonor.spider.R;

public class EmptyViewUtil {


    /**
     * 创建默认的空布局，默认布局中的文字为：暂无任何记录~
     * 图标为：mipmap/no_data2
     *
     * @param context 上下文对象
     */
    public static View createDefaultEmptyView(Context context) {
        // Same default hint as the blue variant; only the icon differs.
        return createDefaultEmptyView(context, "暂无任何记录~");
    }

    /**
     * 蓝色 图标为：no_data_blue
     */
    public static View createBlueEmptyView(Context context) {
        return createEmptyView(context, "暂无任何记录~", R.mipmap.no_data_blue);
    }

    /**
     * 蓝色 图标为：no_data_blue
     */
    public static View createBlueEmptyView(Context context, String hint) {
        return createEmptyView(context, hint, R.mipmap.no_data_blue);
    }


    /**
     * 默认的空布局
     * 图标为：mipmap/no_data2
     *
     * @param hint 提示语
     */
    public static View createDefaultEmptyView(Context context, String hint) {
        return createEmptyView(context, hint, R.mipmap.no_data2);
    }

    /**
     * 默认 字体颜色灰色
     *
     * @param icon 图标 mipmap/
     */
    public static View createEmptyView(Context context, String hint, @DrawableRes int icon) {
        // Supplies the gray color, then the four-argument overload adds the text size.
        return createEmptyView(context, hint, R.color.gray, icon);
    }

    /**
     * 根据一个颜色资源设置 图标，字体颜色
     *
     * @param color 颜色资源
     * @param icon  图标 mipmap/
     */
    public static View createEmptyView(Context context, String hint, @ColorRes int color, @DrawableRes int icon) {
        // 16 goes to TextView.setTextSize(float), which reads it as sp, so the default text is
        // 16sp.
        return createEmptyView(context, hint, 16, color, icon);
    }

    /**
     * @param textSize 字体大小
     * @param color    字体颜色
     * @param icon     图标 mipmap/
     */
    public static View createEmptyView(Context context, String hint, int textSize, @ColorRes int color, @DrawableRes int icon) {

        // Width fills the parent and height wraps the content, so the centered text spans the full
        // width of a LinearLayout parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv = new TextView(context);
        Drawable drawable = ContextCompat.getDrawable(context, icon);
        // Putting the drawable in the top slot draws the icon above the hint; relative placement
        // keeps it correct in right-to-left layouts.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
        tv.setCompoundDrawablePadding(ScreenUtils.dip2px(context, 20));
        // The 200dp top padding pushes the icon and text well down from the top edge instead of
        // leaving them flush against it.
        tv.setPadding(0, ScreenUtils.dip2px(context, 200), 0, 0);
        tv.setLayoutParams(params);
        tv.setText(hint);
        tv.setGravity(Gravity.CENTER);

        tv.setTextSize(textSize);
        // The color argument is a resource id, resolved here; passing a raw ARGB int would be read
        // as an id.
        tv.setTextColor(ContextCompat.getColor(context, color));

        return tv;
    }

}
