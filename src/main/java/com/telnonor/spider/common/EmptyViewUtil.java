/*
 * Builds a placeholder TextView for lists with no data, showing an image above a message. The
 * shorter overloads fill in defaults step by step and all end in the five-argument version:
 * message "暂无任何记录~", image no_data2, gray text and size 16.
 */
package com.telnonor.spider.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.tools.ScreenUtils;
import com.telnonor.spider.R;

public class EmptyViewUtil {
  public static View createDefaultEmptyView(Context context) {
    return createDefaultEmptyView(context, "暂无任何记录~");
  }

  public static View createDefaultEmptyView(Context context,String info) {
    return createEmptyView(context, info, R.mipmap.no_data2);
  }

  public static View createEmptyView(Context context,String info, @DrawableRes int drawableId) {
    return createEmptyView(context,info, R.color.gray,drawableId);
  }

  /**
   * The text size of 16 is in scaled pixels, since setTextSize with one argument uses sp.
   */
  public static View createEmptyView(Context context,String info,@ColorRes int colorId, @DrawableRes int drawableId) {
    return createEmptyView(context,info,16,colorId,drawableId);
  }

  /**
   * Only builds the view, with width set to match its parent and height to wrap content; the
   * caller decides where it is added.
   */
  public static View createEmptyView(Context context,String info,int textSize,@ColorRes int colorId, @DrawableRes int drawableId) {
    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    TextView emptyView = new TextView(context);

    // The relative form puts the drawable on top in both left-to-right and right-to-left layouts.
    emptyView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,ContextCompat.getDrawable(context,drawableId),null,null);
    emptyView.setCompoundDrawablePadding(ScreenUtils.dip2px(context,20));

    // A 200dp top padding pushes the image and text well down from the top of the list area;
    // dip2px converts dp to pixels for the current screen.
    emptyView.setPadding(0,ScreenUtils.dip2px(context,200),0,0);
    emptyView.setLayoutParams(mLayoutParams);
    emptyView.setText(info);
    emptyView.setGravity(Gravity.CENTER);
    emptyView.setTextSize(textSize);
    // colorId is a color resource id, so it is resolved through ContextCompat rather than used as
    // a color value.
    emptyView.setTextColor(ContextCompat.getColor(context,colorId));
    return emptyView;
  }
}
