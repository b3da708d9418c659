/*
 * Binds Hospital entities to rows of a ranked list. Each row shows its position as a rank number,
 * whose colour and size set the top three apart. Each row also shows a Glide-loaded logo, a star
 * rating parsed from the score text, and text fields with defaults for empty values. The
 * constructor flag decides whether the rank is visible.
 */
package com.telnonor.spider.channel_c_hospital.adapter;

import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_c_hospital.entity.Hospital;

public class HospitalAdapter extends BaseQuickAdapter<Hospital, BaseViewHolder> {
    private RequestOptions optionsNormal;
    private boolean isShowSortNumber;

    {
        optionsNormal = new RequestOptions().centerCrop().placeholder(R.drawable.ic_def_head).error(R.drawable.ic_def_head).fallback(R.drawable.ic_def_head);
    }


    public HospitalAdapter(boolean isShowSortNumber) {
        super(R.layout.item_c1_hospital);
        this.isShowSortNumber = isShowSortNumber;
    }

    @Override
    protected void convert(BaseViewHolder helper, Hospital item) {
        // Only visibility depends on the flag, so the rank text and styling below are still set on
        // hidden views.
        helper.setVisible(R.id.tv_sort, isShowSortNumber);
        int postion = helper.getAdapterPosition();
        TextView tvSort = helper.getView(R.id.tv_sort);
        tvSort.setText(String.valueOf(postion + 1));
        // The rank is the zero-based adapter position plus one. Position 2 shows "3" in orange at
        // 24sp, and position 3 shows "4" in gray at 18sp.
        if (postion < 3) {
            tvSort.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            tvSort.setTextSize(24);
        } else {
            tvSort.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            tvSort.setTextSize(18);
        }

        ImageView imageView = helper.getView(R.id.civ_head);
        Glide.with(mContext).load(item.getHeadsmall()).apply(optionsNormal).into(imageView);

        RatingBar ratingBar = helper.getView(R.id.rb_deng);

        // A null or empty score gives zero stars; otherwise the text is parsed, so "4.5" gives 4.5
        // stars.
        ratingBar.setRating(TextUtils.isEmpty(item.getScore()) ? 0 : Float.parseFloat(item.getScore()));
        helper.setText(R.id.tv_name, item.getSeller_name())
                .setText(R.id.tv_number, TextUtils.isEmpty(item.getOrder_num()) ? "0人预约" : item.getOrder_num() + "人预约")
                .setText(R.id.tv_class, item.getRank())
                .setText(R.id.tv_distance, TextUtils.isEmpty(item.getDistance()) ? "" : item.getDistance())
        ;
        helper.addOnClickListener(R.id.tv_submit);

    }
}
