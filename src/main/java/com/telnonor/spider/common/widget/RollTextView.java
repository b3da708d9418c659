/*
 * Inflates a background container, an inner container and a text view, then scrolls the text with
 * an endlessly repeating linear TranslateAnimation, either horizontally or vertically. Starting or
 * setting text measures the text and then waits for the next pre-draw pass. There it reads the
 * view's size and line metrics, computes start and end offsets and a duration, and starts the
 * animation. setPadding and setTextSize stop the animation without restarting it. setDirection and
 * setRollSpeed only store values used at the next start.
 */
package com.telnonor.spider.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonor.spider.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RollTextView extends LinearLayout {

    private boolean vertical = true;//是否是垂直滚动
    private LinearLayout llViewBg;//滚动的总布局
    private LinearLayout llView;//内容
    private TextView tvMsg;//文字
    private Animation rollTranslateAnimation;//文字的滚动动画
    private LinearInterpolator linearInterpolator = new LinearInterpolator();//匀速动画
    private float textSize;//文字大小
    /**
     * Duration in milliseconds, recomputed from RollTime and the travel distance before each
     * start.
     */
    private int RollMilion = 1;//滚动一次的时长
    /**
     * Multiplier for the duration: duration = RollTime * distance / 10.
     */
    private int RollTime = 2000;//自定义滚动时间系数
    private int FromXposition = 0;//文字起始X坐标
    private int FromYposition = 0;//文字起始Y坐标
    private int ToXposition = 0;//文字结束X坐标
    private int ToYposition = 0;//文字结束Y坐标
    /**
     * Text width in pixels; only the horizontal mode reads it.
     */
    private int textLength;//文字长度
    private String crrentMsg = "";
    private Animation verticalTranslateAnimation;//竖直匀速


    //过滤掉左右/上下间距
    private int PdTop = 0;
    /**
     * These four store the inner layout's margins from setPadding and shrink the span the text
     * enters from.
     */
    private int PdLeft = 0;
    private int PdRight = 0;
    private int PdBottom = 0;

    public RollTextView(Context context) {
        super(context);
        init();
    }

    public RollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.rollview_layout, this);
        llView = view.findViewById(R.id.ll_view);
        llViewBg = view.findViewById(R.id.ll_view_bg);
        tvMsg = view.findViewById(R.id.tv_msg);
        // Picks up any text set in the inflated layout, so startViewRoll works without a prior
        // setRollText.
        crrentMsg = tvMsg.getText().toString().trim();
    }

    private void getViewMesureData(String msg) {
        TextPaint textPaint = tvMsg.getPaint();

        if (!vertical) {//横着的情况,去除空白和换行
            if (msg != null) {
                // Removes all whitespace, e.g. "a b\nc" becomes "abc", keeping horizontal text on
                // one line.
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(msg);
                msg = m.replaceAll("");
            }
            tvMsg.setText(msg);
            textLength = (int) textPaint.measureText(msg);
        } else {
            tvMsg.setText(msg);
            textLength = (int) textPaint.measureText(msg);
        }


        // Sizes are read on the next pre-draw, once layout has set the view's width and height and
        // the text's line count.
        ViewTreeObserver vto = llView.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                int viewHeight = getHeight();
                int viewWidth = getWidth();

                int lineHeight = tvMsg.getLineHeight();//文字行高
                int lineCount = tvMsg.getLineCount();//文字行数
                Double.valueOf(textSize).intValue();
                int textHeight = lineHeight * lineCount;//文字实际像素高度
                LayoutParams layoutParams = (LayoutParams) tvMsg.getLayoutParams();
                if (!vertical) {//横着滚
                    // Width is set to the measured text length so the whole line fits on one row.
                    layoutParams.width = textLength;
                    // Horizontal example: a 600 px wide view with no margins and 300 px of text
                    // moves from x 600 to -300. With RollTime 2000, the duration is 2000 * 900 /
                    // 10 = 180000 ms.
                    FromXposition = viewWidth - PdLeft - PdRight;
                    ToXposition = -textLength;
                    FromYposition = 0;
                    ToYposition = 0;
                    RollMilion = RollTime * (textLength + viewWidth) / 10;

                } else {//竖着滚
                    // Text height is line height times line count. The text starts at the inner
                    // bottom edge and ends fully above the top.
                    layoutParams.height = textHeight;
                    FromXposition = 0;
                    ToXposition = 0;
                    FromYposition = viewHeight - PdBottom - PdTop;
                    ToYposition = -textHeight;
                    RollMilion = RollTime * (textHeight + viewHeight) / 10;
                }
                tvMsg.setLayoutParams(layoutParams);
                //开始运行动画
                startRollAnimation();
                // Removed after its first run, so each call starts the animation once; every
                // setRollText or startViewRoll adds a fresh listener.
                llView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

    }

    //文字的滚动动画
    private void startRollAnimation() {
        if (rollTranslateAnimation != null) {
            rollTranslateAnimation = null;
        }
        rollTranslateAnimation = new TranslateAnimation(FromXposition, ToXposition, FromYposition, ToYposition);
        rollTranslateAnimation.setDuration(RollMilion);
        // RESTART with INFINITE repeat makes the text jump back to its start offset after every
        // pass.
        rollTranslateAnimation.setRepeatMode(Animation.RESTART);
        if (linearInterpolator == null) {
            linearInterpolator = new LinearInterpolator();
        }
        rollTranslateAnimation.setInterpolator(linearInterpolator);
        rollTranslateAnimation.setRepeatCount(Animation.INFINITE);//动画无限重复次数
        tvMsg.startAnimation(rollTranslateAnimation);
    }

    /**
     * 停止文字滚动动画
     */
    public void stopViewRoll() {
        if (rollTranslateAnimation != null) {
            rollTranslateAnimation.cancel();
        }
    }


    /**
     * 开始文字滚动动画
     */
    public void startViewRoll() {
        getViewMesureData(crrentMsg);
    }

    /**
     * 设置文字滚动内容
     */
    public void setRollText(String crrentMsg) {
        this.crrentMsg = crrentMsg;
        tvMsg.setText(crrentMsg);
        // Stops the current pass before offsets for the new text are computed.
        stopViewRoll();
        getViewMesureData(this.crrentMsg);
    }

    /**
     * 设置滚动方向
     */
    public void setDirection(String direction) {
        // "1" selects horizontal and "2" vertical; any other value keeps the current direction.
        // The change applies from the next start.
        if (direction.equals("1")) {
            this.vertical = false;
        } else if (direction.equals("2")) {
            this.vertical = true;
        }
    }

    /**
     * 设置动画的背景
     */
    public void setRollbackground(int color) {
        llViewBg.setBackgroundColor(color);
    }

    /**
     * 设置动画的背景
     */
    public void setRollbackground(Drawable drawble) {
        llViewBg.setBackground(drawble);
    }

    /**
     * 设置文字字体大小
     */
    public void setTextSize(int size) {
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        // Scrolling stays stopped; a startViewRoll or setRollText call is needed to scroll with
        // the new size.
        stopViewRoll();
    }

    /**
     * @param left
     * @param top
     * @param right
     * @param bottom 设置文字的内边距
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Applied as margins of the inner layout rather than padding on this view, and kept for
        // the offset calculation.
        LayoutParams layoutParams = (LayoutParams) llView.getLayoutParams();
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        layoutParams.rightMargin = right;
        layoutParams.bottomMargin = bottom;
        llView.setLayoutParams(layoutParams);
        this.PdLeft = left;
        this.PdTop = top;
        this.PdRight = right;
        this.PdBottom = bottom;
        stopViewRoll();
    }

    /**
     * 设置滚动时间系数
     */
    public void setRollSpeed(int timer) {
        // Takes effect at the next start, since the duration is computed only then.
        this.RollTime = timer;
    }


    /**
     * 设置滚动的文字的颜色
     */
    public void setRollTextColor(int color) {
        tvMsg.setTextColor(color);
    }
}
