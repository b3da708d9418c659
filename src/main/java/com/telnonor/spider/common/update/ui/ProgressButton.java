/*
 * Acts as a button that also serves as a download progress bar, with three states. When idle it
 * shows a pressed/normal state-list background. While in progress, setProgress swaps in a track
 * background and onDraw paints a filled bar sized to the progress. When finished, the text becomes
 * the install label and the listener's onFinish fires. Colors and the corner radius come from
 * styled attributes read once in init. setProgress is ignored while the finished flag is set, so
 * initState() or setFinish(false) must run before a download can be shown again.
 */
package com.telnonor.spider.common.update.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.telnonor.spider.R;

/**
 * @ClassName: ProgressButton
 */
public class ProgressButton extends AppCompatButton {
    // 进度条的最大进度
    private int mMaxProgress = 100;
    // 进度条的最小进度
    private int mMinProgress = 0;
    //  当前进度
    private int mProgress;
    // 圆角半径
    private float cornerRadius;
    // 是否是完成状态
    private boolean isFinish;
    //  正常状态的背景选择器
    private StateListDrawable mNormalDrawable;
    // 进度条
    private GradientDrawable mProgressDrawable;
    // 进度条背景
    private GradientDrawable mProgressDrawableBg;

    private OnStateListener onStateListener;
    //  点击前是否开始标志
    private boolean isStart;
    // 进度是否显示
    private boolean isShowProgress;

    public ProgressButton(Context context) {
        this(context, (AttributeSet) null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mNormalDrawable = new StateListDrawable();
        //mutate 是为了保证资源会创建独立的复制，否则不会有 单独控制的效果
        mProgressDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.rect_progress).mutate();
        mProgressDrawableBg = (GradientDrawable) getResources().getDrawable(R.drawable.rect_progressbg).mutate();
        // The attribute indices used here and in the drawable helpers must match the order
        // declared for progressbutton: 0 radius, 1 normal color, 2 pressed color, 3 track color, 4
        // bar color, 5 show-progress flag.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.progressbutton);
        try {
            cornerRadius = typedArray.getDimension(0, 0f);
            isShowProgress = typedArray.getBoolean(5, true);
            // 点击  选择器
            mNormalDrawable.addState(new int[]{android.R.attr.state_pressed}, getPressedDrawable(typedArray));
            mNormalDrawable.addState(new int[]{}, getNormalDrawable(typedArray));
            int progressColor = typedArray.getColor(4, getResources().getColor(R.color.common_orange));
            mProgressDrawable.setColor(progressColor);
            int progressBgColor = typedArray.getColor(3, getResources().getColor(R.color.progress_bg));
            mProgressDrawableBg.setColor(progressBgColor);
        } finally {
            typedArray.recycle();
        }

        isFinish = false;
        isStart = false;
        mProgressDrawable.setCornerRadius(cornerRadius);
        mProgressDrawableBg.setCornerRadius(cornerRadius);

        setBackgroundCompat(mNormalDrawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A bar is only drawn when progress is above the minimum, at most the maximum, and not
        // finished. For example, 40 of 100 on a 300 px wide button gives bounds 0 to 120. A value
        // above 100 draws nothing and never reaches the finish branch.
        if (mProgress > mMinProgress && mProgress <= mMaxProgress && !isFinish) {
            // 当前宽度
            float percent = (float) getProgress() / mMaxProgress;
            float progress = percent * getMeasuredWidth();
            // 设置ProgressDrawable显示大小
            mProgressDrawable.setBounds(0, 0, (int) progress, getMeasuredHeight());
            mProgressDrawable.draw(canvas);

            // Reaching the maximum switches to the finished state inside the draw pass itself,
            // after the full bar has been painted. Setting isFinish stops later draws from firing
            // onFinish again.
            if (mProgress >= mMaxProgress) {
                setText("安装");
                setBackgroundCompat(mNormalDrawable);
                isFinish = true;
                if (onStateListener != null) {
                    onStateListener.onFinish();
                }
            }
        }
        // The superclass draws the text after the bar, so the label sits on top of the fill.
        super.onDraw(canvas);
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Once finished, progress values are dropped until initState() or setFinish(false) clears
        // the flag.
        if (!isFinish) {
            this.mProgress = progress;
            if (isShowProgress) {
                setText("下载中......" + this.mProgress + " %");
            }
            // The view draws its background before onDraw runs, so this track appears underneath
            // the bar painted there.
            setBackgroundCompat(mProgressDrawableBg);
            invalidate();
        }
    }

    /**
     * 获取进度
     *
     * @return
     */
    public int getProgress() {
        return this.mProgress;
    }

    /**
     * 设置下载状态
     *
     * @param finish
     */
    public void setFinish(boolean finish) {
        // Only the flag changes here and the view is redrawn; the text, background and listener
        // are left alone, unlike setUpdateStatus.
        isFinish = finish;
        invalidate();
    }

    /**
     * 下载是否完成
     *
     * @return
     */
    public boolean isFinish() {
        return isFinish;
    }

    private void setBackgroundCompat(Drawable drawable) {
        int pL = getPaddingLeft();
        int pT = getPaddingTop();
        int pR = getPaddingRight();
        int pB = getPaddingBottom();

        // Platforms older than Jelly Bean only offer setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
        // 设置padding变化的还原 ，避免受到背景改变的影响
        setPadding(pL, pT, pR, pB);
    }

    /**
     * Returns to the idle look and clears progress and flags, but keeps the current text, so the
     * caller must restore the label.
     */
    public void initState() {
        setBackgroundCompat(mNormalDrawable);
        isFinish = false;
        isStart = false;
        mProgress = 0;
    }

    //正常的选择器
    private Drawable getNormalDrawable(TypedArray typedArray) {
        // mutate() gives this instance its own copy, so the radius and color set here do not
        // change other users of the same drawable resource.
        GradientDrawable normal = (GradientDrawable) getResources().getDrawable(R.drawable.rect_normal).mutate();
        normal.setCornerRadius(cornerRadius);
        int normalColor = typedArray.getColor(1, getResources().getColor(R.color.background_color_gry));
        normal.setColor(normalColor);
        return normal;
    }

    //点击时的选择器
    private Drawable getPressedDrawable(TypedArray typedArray) {
        GradientDrawable pressed = (GradientDrawable) getResources().getDrawable(R.drawable.rect_pressed).mutate();
        pressed.setCornerRadius(cornerRadius);
        int pressColor = typedArray.getColor(2, getResources().getColor(R.color.common_bg_highlight));
        pressed.setColor(pressColor);
        return pressed;
    }

    public void setOnStateListener(OnStateListener listener) {
        this.onStateListener = listener;
    }

    public void isShowProgressNum(boolean flag) {
        this.isShowProgress = flag;
    }

    /**
     * Only true has any effect. Passing false leaves an already finished button as it is.
     */
    public void setUpdateStatus(boolean isFinish) {
        if (isFinish) {
            setText("安装");
            setBackgroundCompat(mNormalDrawable);
            this.isFinish = isFinish;
            if (onStateListener != null) {
                onStateListener.onFinish();
            }
        }
    }

    interface OnStateListener {
        void onFinish();

        void onContinue();
    }
}
