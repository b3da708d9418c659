/*
 * Builds the update prompt on the dialog_update layout. Chained setters fill the title and append
 * content views. Buttons are stacked in button_layout with a one-pixel divider between neighbours.
 * One button can be marked as the update button; it is kept as a ProgressButton so that download
 * progress and the finished state can be pushed to it later. The finish flag is stored separately,
 * so a state set before that button exists is applied when the button is added.
 */
package com.telnonor.spider.channel_l_sbd.update.ui;

import com.telnonor.spider.common.update.ui.ProgressButton;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.utils.StringUtils;

/**
 * 显示更新界面
 */

public class ZUpdateDialog extends DialogView {

    private String content_official;

    private ProgressButton progressButton;
    private boolean finish;

    private LinearLayout btnLayout;
    private Context context;


    /**
     * Only this constructor sets the context field and btnLayout, and addButton depends on both.
     * The three-argument constructor leaves them unset.
     */
    public ZUpdateDialog(Context context) {
        this(context, R.style.DialogThemeDefalut, R.layout.dialog_update);
        this.context = context;
        btnLayout = ((LinearLayout) getView().findViewById(R.id.button_layout));

        setAnimation(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
    }

    public ZUpdateDialog(Context context, int theme, int layoutResID) {
        super(context, theme, layoutResID);
    }

    public void setCancelable(boolean flag) {
        getBv().setCancelable(flag);
    }

    /**
     * 添加普通的按钮
     */
    public ZUpdateDialog addButton(String title, View.OnClickListener onClickListener) {

        return addButton(title, onClickListener, false);
    }


    /**
     * Each call appends a divider (when buttons already exist) and then the button. Marking a
     * later button as the update button replaces the earlier one as the progress target.
     */
    public ZUpdateDialog addButton(String title, View.OnClickListener onClickListener, boolean isUpdateButton) {

        ProgressButton button = new ProgressButton(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        button.setTextSize(TypedValue.COMPLEX_UNIT_SP ,15);
        button.setTextColor(context.getResources().getColor(R.color.blue_color_dark));
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(layoutParams);
        button.setText(title);
        int padding = ScreenUtils.dip2px(context, 15);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(onClickListener);
        addLine();
        btnLayout.addView(button);

        // The title is kept so that resetUpdatedStatus can put it back as the button text.
        if (isUpdateButton) {

            //更新按钮单独设置
            this.content_official = title;
            this.progressButton = button;
            // Applies any finish state that was set before this button existed.
            setUpdateStatus(finish);

        }
        return this;
    }

    /**
     * 添加分割线
     */
    private void addLine() {
        // A divider goes before every button except the first, so three buttons get two lines; the
        // height of 1 is one pixel.
        if (btnLayout.getChildCount() > 0) {
            View line = new View(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            line.setBackgroundResource(R.color.backgroud_color_gry);
            line.setLayoutParams(layoutParams);
            btnLayout.addView(line);
        }
    }

    /**
     * 设置标题
     */
    public ZUpdateDialog setTitle(String title) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    /**
     * 设置标题
     */
    public ZUpdateDialog setTitle(int title) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    /**
     * 设置显示的内容
     */
    public ZUpdateDialog setContent(String title) {
        // Each call adds a new TextView below the earlier content instead of replacing it.
        TextView textView = new TextView(context);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(context.getResources().getColor(R.color.gray));
        textView.setGravity(Gravity.LEFT);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (StringUtils.isEmpty(title)) {
            title = "";
        }
        textView.setText(title);
        ((ViewGroup) getView().findViewById(R.id.content)).addView(textView);
        return this;
    }

    /**
     * 设置显示的内容
     */
    public ZUpdateDialog setContent(int title) {
        // This overload passes the int to setText as a string resource id, and uses a different
        // colour from the String version.
        TextView textView = new TextView(context);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(context.getResources().getColor(R.color.text_color_sub));
        textView.setGravity(Gravity.LEFT);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(title);
        ((ViewGroup) getView().findViewById(R.id.content)).addView(textView);
        return this;
    }

    /**
     * 设置显示的内容View
     */

    public ZUpdateDialog setContent(View view) {
        ((ViewGroup) getView().findViewById(R.id.content)).addView(view);
        return this;

    }


    /**
     * Has no effect until an update button has been added.
     */
    public void setProgress(int progress) {
        if (progressButton != null) {
            progressButton.setProgress(progress);
        }

    }

    /**
     * Unlike setProgress, this reads progressButton without a null check, so an update button must
     * be added first.
     */
    public boolean isUpdatedFinish() {
        return progressButton.isFinish();
    }

    /**
     * The flag is remembered even when no button exists yet, so addButton can apply it later.
     */
    public void setUpdateStatus(boolean finish) {
        this.finish = finish;
        if (progressButton != null) {
            progressButton.setUpdateStatus(finish);
        }

    }

    /**
     * Clears the stored flag and the button's state, then restores the original title as its text;
     * an update button must already exist.
     */
    public void resetUpdatedStatus() {
        finish = false;
        progressButton.setFinish(false);
        progressButton.initState();
        progressButton.setText(content_official);
    }
}
