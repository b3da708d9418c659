/*
 * Binds each Tag to an item_tag row, showing its name and count.
 */
package com.telnonor.spider.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.Entity.Tag;
import com.telnonor.spider.R;

public class TagsListAdapter extends BaseQuickAdapter<Tag, BaseViewHolder> {

	public TagsListAdapter() {
		super(R.layout.item_tag);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, Tag item) {
		// The count is wrapped in parentheses, e.g. count 5 shows "(5)".
		helper.setText(R.id.tv_name, item.getName())
				.setText(R.id.tv_count, "(" + item.getCount() + ")");
	}
	
}
