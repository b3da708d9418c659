/*
 * ViewPager whose finger swiping can be switched off, which it is by default, while pages can
 * still be changed in code. With noScroll set, both touch hooks return false, so the pager neither
 * claims nor handles a gesture and its children get the touches.
 */
package com.telnonor.spider.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

	private boolean noScroll = true;
	private OnClickViewPager onClickViewPager;
	
	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollViewPager(Context context) {
		super(context);
	}

	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}
	
	public void setOnClickViewPager(OnClickViewPager onClickViewPager2) {
		onClickViewPager = onClickViewPager2;
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (noScroll) {
			return false;
		} else {
			return super.onTouchEvent(ev);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		if(onClickViewPager != null){
			// Fires for every event offered for interception, not once per tap, and before the
			// noScroll check, so it runs even while swiping is off.
			onClickViewPager.onClick();
		}
		
		if (noScroll) {
			return false;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		// Ignores the passed flag and always animates, while the one-argument form below always
		// jumps without animation.
		super.setCurrentItem(item, true);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item, false);
	}
	
	public interface OnClickViewPager{
		void onClick();
	}
}
