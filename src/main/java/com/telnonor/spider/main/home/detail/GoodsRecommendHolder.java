/*
 * Holds the five views of a recommendation row. The constructor passes the row view to
 * ButterKnife, which fills every @BindView field from its matching id in that view.
 */
package com.telnonor.spider.main.home.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnonor.spider.R;

public class GoodsRecommendHolder {

    @BindView(R.id.ivRecommendImage)
    public ImageView ivRecommendImage;
    @BindView(R.id.tvRecommendType)
    public TextView tvRecommendType;
    @BindView(R.id.tvRecommendName)
    public TextView tvRecommendName;
    @BindView(R.id.tvRecommendContent)
    public TextView tvRecommendContent;
    @BindView(R.id.tvRecommendPraise)
    public TextView tvRecommendPraise;

    public GoodsRecommendHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
