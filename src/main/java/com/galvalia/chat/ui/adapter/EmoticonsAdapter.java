/*
 * Shows one emoticon string per grid cell by setting it as the text of an EmoticonsTextView. Every
 * item uses the same item_emoticons layout.
 */
package com.galvalia.chat.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvalia.chat.R;
import com.galvalia.chat.emoji.ui.EmoticonsTextView;

public class EmoticonsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EmoticonsAdapter() {
        super(R.layout.item_emoticons);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        EmoticonsTextView textView = helper.getView(R.id.icon);
        textView.setText(item);
    }
}
