/*
 * Draws a two-option switch as a rounded white pill split into left and right halves, each with a
 * centered label. It outlines the half that the slider position falls in, colors that label green
 * and colors the other label black. The position currentX is set by setChecked, by onSizeChanged
 * from toggleState, and by touches, and onDraw reads only currentX to pick the side. When the
 * finger lifts, the half under it sets toggleState, and the listener hears only of real changes,
 * while setChecked notifies it on every call.
 */
package com.telnonor.spider.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telnonor.spider.R;
import com.telnonor.spider.global.FeatureFunction;

public class MyToggleButton extends View {
	private Boolean toggleState = false;//当前开关状态，false-关闭，true-打开
	/**
	 * Horizontal slider position in pixels. onDraw only compares it with half the width, so all
	 * that matters is which side of the middle it lies on.
	 */
	private float currentX;
	private OnToggleStateChangeListener listener;

	/**
	 * 状态切换接口
	 */
	public interface OnToggleStateChangeListener {
		public void onToggleStateChange(Boolean toggleState);
	}

	Rect leftRect;
	Rect rightRect;
	/**
	 * Default labels, replaced in the constructor by the styled attributes at index 0 and 1 when
	 * the layout sets them.
	 */
	String leftString = "买车";
	String rightString = "4S店";
	Paint paintBG = new Paint();
	Paint paintStroke ;
	Paint leftPaint;
	Paint rightPaint;

	public MyToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		paintBG.setColor(getResources().getColor(R.color.white));
		paintBG.setStyle(Paint.Style.FILL_AND_STROKE);// 设置实心
		paintBG.setStrokeWidth(2);
		
		// 滑块边框画笔
		paintStroke = new Paint();
		paintStroke.setColor(getResources().getColor(R.color.gray));
		paintStroke.setStyle(Paint.Style.STROKE);//设置空心
		paintStroke.setStrokeWidth(2);
	
		leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 设置抗锯齿
		leftPaint.setStrokeWidth(1); // 设置粗细
		leftPaint.setTextSize(FeatureFunction.sp2px(getContext(), 14));
		leftPaint.setColor(Color.BLUE);
		leftPaint.setTextAlign(Paint.Align.CENTER); // 左右居中
		
		rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 设置抗锯齿
		rightPaint.setStrokeWidth(1); // 设置粗细
		rightPaint.setTextSize(FeatureFunction.sp2px(getContext(), 14));
		rightPaint.setColor(Color.BLUE);
		rightPaint.setTextAlign(Paint.Align.CENTER); // 左右居中
		
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.MyToggleButton);
		// 未设置属性时保留默认文字
		String left = a.getString(0);
		if (left != null) {
			leftString = left;
		}
		String right = a.getString(1);
		if (right != null) {
			rightString = right;
		}

		// Returns the TypedArray to the system, so it must not be read after this line.
		a.recycle();
	}

	public MyToggleButton(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// 尺寸变化后按当前状态重新定位滑块
		currentX = toggleState ? (float) (w / 2 + 50) : (float) (w / 2 - 50);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 左右两半的区域
		leftRect = new Rect(0, 0, getWidth() / 2, getHeight());
		rightRect = new Rect(getWidth() / 2, 0, getWidth(), getHeight());

		// 画滑块背景
		canvas.drawRoundRect((float)0.0, (float)0.0, getWidth(), getHeight(), FeatureFunction.dip2px(getContext(),20), FeatureFunction.dip2px(getContext(),20), paintBG);
		// 划出滑块效果
		if (currentX < getWidth() / 2) {
			// Outline inset 10 pixels inside the left half, drawn with a stroke-only paint so the
			// white fill shows through.
			canvas.drawRoundRect(10, 10, getWidth()/2-10, getHeight()-10, FeatureFunction.dip2px(getContext(),20), FeatureFunction.dip2px(getContext(),20), paintStroke);
			
			leftPaint.setColor(getResources().getColor(R.color.green));
			rightPaint.setColor(getResources().getColor(R.color.black));
		} else {
			canvas.drawRoundRect(getWidth()/2+10, 10, getWidth()-10, getHeight()-10, FeatureFunction.dip2px(getContext(),20), FeatureFunction.dip2px(getContext(),20), paintStroke);
			
			leftPaint.setColor(getResources().getColor(R.color.black));
			rightPaint.setColor(getResources().getColor(R.color.green));
		}
		
		// 画文字
		Paint.FontMetricsInt fmi = leftPaint.getFontMetricsInt(); 
		// Centers the text vertically in the half. With top 0, bottom 100, fmi.top -40 and
		// fmi.bottom 10, the baseline is (100 + 0 - 10 + 40) / 2 = 65.
		int baselineLeft = (leftRect.bottom + leftRect.top - fmi.bottom - fmi.top) / 2 ;
		canvas.drawText(leftString, leftRect.centerX(), baselineLeft, leftPaint);
		
		Paint.FontMetricsInt fmi1 = rightPaint.getFontMetricsInt(); 
		int baselineRight = (rightRect.bottom + rightRect.top - fmi1.bottom - fmi1.top) / 2 ;
		canvas.drawText(rightString, rightRect.centerX(), baselineRight, rightPaint);
	}

	/**
	 * Calls the listener on every call, even when flag equals the current state. If the view has
	 * no width yet, currentX ends up at ±50 around 0 until onSizeChanged places it.
	 */
	public void setChecked(boolean flag) {
		toggleState = flag;

		if (toggleState) {
			currentX = (float) (getWidth() / 2 + 50);
		} else {
			currentX = (float) (getWidth() / 2 - 50);
		}
		if (listener != null) {
			listener.onToggleStateChange(flag);
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Truncates to a whole pixel. DOWN and MOVE then overwrite it with the exact float, while
		// UP keeps the truncated value.
		currentX = (int) event.getX();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			currentX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			currentX = event.getX();
			break;
		// currentX stays where the finger lifted, so the next onDraw outlines that half, which
		// matches the state just set.
		case MotionEvent.ACTION_UP:
			// 抬起时根据所在的一半切换状态
			if (currentX < getWidth() / 2) {
				if (toggleState) {
					toggleState = false;
					if (listener != null) {
						listener.onToggleStateChange(toggleState);
					}
				}
			} else {
				if (!toggleState) {
					toggleState = true;
					if (listener != null) {
						listener.onToggleStateChange(toggleState);
					}
				}
			}
		default:
		}

		invalidate();
		// Consumes every event, including ACTION_DOWN, so the view keeps receiving the MOVE and UP
		// events of the gesture.
		return true;
	}

	/**
	 * 设置监听事件
	 */
	public void setOnToggleStateChangeListener(
			OnToggleStateChangeListener listener) {
		this.listener = listener;
	}

}
