/*
 * Stand-in for hongyang's flowlayout (com.zhy.view.flowlayout, not served by any registry): a flow
 * layout of the tags of its TagAdapter. A tap selects the tag (one at a time: the tag selected before
 * is unselected; a second tap unselects it), tells the adapter, then hands the tap to the
 * OnTagClickListener. Setting an adapter clears the selection.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;
    private int selectedPosition = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        adapter.attach(this);
        showTags(true);
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    @SuppressWarnings("unchecked")
    void showTags(boolean clearSelection) {
        removeAllViews();
        if (clearSelection || selectedPosition >= tagAdapter.getCount()) {
            selectedPosition = -1;
        }
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final int position = i;
            addView(tagView);
            if (i == selectedPosition) {
                tagView.setSelected(true);
                tagAdapter.onSelected(i, tagView);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelection(position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void toggleSelection(int position) {
        int previous = selectedPosition;
        if (previous >= 0) {
            View view = getChildAt(previous);
            view.setSelected(false);
            tagAdapter.unSelected(previous, view);
        }
        selectedPosition = previous == position ? -1 : position;
        if (selectedPosition >= 0) {
            View view = getChildAt(selectedPosition);
            view.setSelected(true);
            tagAdapter.onSelected(selectedPosition, view);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
