/*
 * Binds the wallet screen's views into its activity's fields and sends clicks on the back button,
 * the month label and the cash-out view to onViewClicked, each through its own debouncing
 * listener. The three clickable views are kept in fields so unbind can detach their listeners.
 * unbind also nulls every bound field and may run only once.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
	private MyWalletActivity target;
	private View       view7f09054a;
	private View       view7f091029;
	private View       view7f090e9e;

	@UiThread
	public MyWalletActivity_ViewBinding(MyWalletActivity target){
		// Takes the window's decor view as the search root, so the content view must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyWalletActivity_ViewBinding(final MyWalletActivity target,View source){
		this.target = target;

		View view;
		// A view that is both a field and a click target is looked up once, then cast to its type
		// and kept for unbind.
		view = Utils.findRequiredView(source, R.id.ib_action_back, "field 'ibBack' and method 'onViewClicked'");
		target.ibBack = Utils.castView(view, R.id.ib_action_back, "field 'ibBack'", ImageButton.class);
		view7f09054a = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View p0){
				target.onViewClicked(p0);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_pay_record, "field 'rvRecord'", RecyclerView.class);
		target.tvWalletTotalAssets = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvWalletTotalAssets'", TextView.class);
		target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvWalletBalance'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
		target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
		view7f091029 = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View p0){
				target.onViewClicked(p0);
			}
		});
		target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
		target.tvExpend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'tvExpend'", TextView.class);
		// The cash-out view has no field, so only its reference for the listener is kept.
		view = Utils.findRequiredView(source, R.id.tv_cash_out, "method 'onViewClicked'");
		view7f090e9e = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View p0){
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind(){
		MyWalletActivity target = this.target;
		// Fails on a second call, because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ibBack = null;
		target.tvTitle = null;
		target.rvRecord = null;
		target.tvWalletTotalAssets = null;
		target.tvWalletBalance = null;
		target.tvTime = null;
		target.tvIncome = null;
		target.tvExpend = null;

		// Removes the listeners, which hold the activity, so the views no longer reference it
		// after unbind.
		view7f09054a.setOnClickListener(null);
		view7f09054a = null;
		view7f091029.setOnClickListener(null);
		view7f091029 = null;
		view7f090e9e.setOnClickListener(null);
		view7f090e9e = null;
	}
}
