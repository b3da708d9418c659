/*
 * Builds the update prompt on top of DialogView. The one-argument constructor inflates the update
 * layout and looks up the button row. Title, content views and buttons are then appended through
 * chained calls. One button can be marked as the progress button, and setProgress, setUpdateStatus
 * and resetUpdatedStatus forward to it. A status set before that button exists is kept in finish
 * and applied once the button is added. Buttons are stacked with one-pixel divider views between
 * them.
 */
package com.telnonor.spider.common.update.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.util.ScreenUtils;
import com.frame.util.StringUtils;
import com.telnonor.spider.R;

/**
 * Describe:  更新对话框视图
 */

public class ZUpdateDialog extends DialogView {
    /**
     * Only the one-argument constructor sets this field and btnLayout, and addButton and the text
     * setContent overloads depend on both.
     */
    private Context context;
    private boolean finish;
    private LinearLayout btnLayout;
    private ProgressButton progressButton;
    /**
     * Holds the label given to the progress button, so resetUpdatedStatus can restore it after the
     * button has switched to the install text.
     */
    private String content_official;

    public ZUpdateDialog(Context context) {
        this(context, R.style.DialogThemeDefault, R.layout.dialog_update);
        this.context = context;
        btnLayout = getView().findViewById(R.id.button_layout);
        setAnimation(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
    }

    public ZUpdateDialog(Context context, int theme, int layout) {
        super(context, theme, layout);
    }

    /**
     * 设置是否可取消
     *
     * @param bool
     */
    public void setCancelable(boolean bool) {
        // getBv() returns null until build() or show() has created the dialog, so this must come
        // after one of them.
        getBv().setCancelable(bool);
    }

    public ZUpdateDialog addButton(String content, View.OnClickListener listener) {

        return addButton(content, listener, false);
    }
    /**
     * 添加按钮
     *
     * @param content    内容
     * @param listener   监听器
     * @param isProgress 是否是进度按钮
     * @return
     */
    public ZUpdateDialog addButton(String content, View.OnClickListener listener, boolean isProgress) {

        // Every added button is a ProgressButton. The white setBackgroundColor below replaces its
        // selector background, and setProgress later swaps in the track drawable.
        ProgressButton button = new ProgressButton(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        int color = context.getResources().getColor(R.color.blue_color_dark);

        button.setTextColor(color);

        button.setGravity(Gravity.CENTER);

        button.setLayoutParams(params);
        button.setText(content);

        int padding = ScreenUtils.dip2px(context, 15);
        button.setPadding(padding, padding, padding, padding);
        button.setBackgroundColor(context.getResources().getColor(R.color.white));
        button.setOnClickListener(listener);

        // The divider is added before the button and only when the row already has children. So
        // the first button gets no divider, and each later button gets one line above it.
        addLine();
        btnLayout.addView(button);

        // If more than one button is marked as progress, the last one wins, because each call
        // overwrites progressButton and content_official.
        if (isProgress) {
            content_official = content;
            progressButton = button;
            // Applies a status recorded earlier by setUpdateStatus. If finish is already true, the
            // new button shows the install text straight away.
            setUpdateStatus(finish);
        }

        return this;
    }

    private void addLine() {

        if (btnLayout.getChildCount() > 0) {
            View view = new View(context);
            // A one-pixel-high full-width gray view serves as the separator line.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            view.setBackgroundResource(R.color.background_color_gry);
            view.setLayoutParams(params);
            btnLayout.addView(view);
        }
    }

    public ZUpdateDialog setTitle(String content) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(content);
        return this;
    }

    public ZUpdateDialog setTitle(int stringId) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(stringId);
        return this;
    }

    /**
     * string content
     *
     * @param content
     * @return
     */
    public ZUpdateDialog setContent(String content) {
        // Each setContent call appends another view to the content container rather than replacing
        // what is already there.
        TextView contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        int color = context.getResources().getColor(R.color.gray);

        contentView.setTextColor(color);

        contentView.setGravity(Gravity.LEFT);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.setText((StringUtils.isEmpty(content) ? "" : content));
        ((ViewGroup) (getView().findViewById(R.id.content))).addView(contentView);
        return this;
    }

    public ZUpdateDialog setContent(int stringId) {
        TextView contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        int color = context.getResources().getColor(R.color.text_color_sub);

        contentView.setTextColor(color);

        contentView.setGravity(Gravity.LEFT);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.setText(stringId);
        ((ViewGroup) (getView().findViewById(R.id.content))).addView(contentView);
        return this;
    }

    /**
     * customer define view
     *
     * @param view 自定义view
     * @return
     */
    public ZUpdateDialog setContent(View view) {
        ((ViewGroup) (getView().findViewById(R.id.content))).addView(view);
        return this;
    }

    public void setProgress(int percent) {
        if (progressButton != null) {
            progressButton.setProgress(percent);
        }
    }

    public boolean isUpdatedFinish() {
        // Unlike setProgress and setUpdateStatus, this method and resetUpdatedStatus assume a
        // progress button has already been added.
        return progressButton.isFinish();
    }

    /**
     * The status is recorded even when no progress button exists yet, so addButton can apply it
     * later. Passing false does not clear a button that is already finished; resetUpdatedStatus
     * does that.
     */
    public void setUpdateStatus(boolean status) {
        finish = status;
        if (progressButton != null) {
            progressButton.setUpdateStatus(status);
        }
    }

    public void resetUpdatedStatus() {
        finish = false;
        progressButton.setFinish(false);
        progressButton.initState();
        // initState leaves the install label in place, so the original label is put back here.
        progressButton.setText(content_official);
    }

}
