/*
 * Turns each comment-tag string into a TextView inflated from R.layout.tv, so the tags can be
 * shown in the MerchantPreview flow layout.
 */
package com.telnonor.spider.channel_k_quan.customer;

import android.view.View;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class CommentTagAdapter extends TagAdapter<String> {
    private final MerchantPreview preview;

    CommentTagAdapter(MerchantPreview preview, List<String> datas) {
        super(datas);
        this.preview = preview;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Inflating with attachToRoot false returns the view unattached; preview.flowLayout only
        // supplies layout params, and the flow layout adds the view itself.
        TextView tv = (TextView) preview.mLayoutInflater.inflate(R.layout.tv,
                preview.flowLayout, false);
        tv.setText(s);
        return tv;
    }
}
