/*
 * Wires the gold points screen's views to its activity. The constructor finds the title text, the
 * currency list and the back icon in the given root view. It stores the first two in the
 * activity's fields and sends back-icon clicks to onViewClicked. unbind reverses all of this and
 * may run only once.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonor.spider.R;

public class MyGoldPointsActivity_ViewBinding implements Unbinder {
	private MyGoldPointsActivity target;
	private View                 view7f090621;

	@UiThread
	public MyGoldPointsActivity_ViewBinding(MyGoldPointsActivity target){
		// Searches from the window's decor view, so the activity's content view must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyGoldPointsActivity_ViewBinding(final MyGoldPointsActivity target,View source){
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_currency, "field 'recyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.iv_titile_back, "method 'onViewClicked'");
		view7f090621 = view;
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
		MyGoldPointsActivity target = this.target;
		// A second unbind finds target already null and fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.recyclerView = null;

		view7f090621.setOnClickListener(null);
		view7f090621 = null;
	}
}
