/*
 * Lists favorites with an edit mode in which each row shows a checkbox. autoEdit flips the mode
 * and redraws every row, and autoSelected toggles one item's selected flag and redraws only that
 * row. getSelectedCount and getSelected read those flags back from the adapter's data, so
 * selection is stored on the Favorite objects rather than in the adapter. convert hides or shows
 * the price pair by favorite type and loads the first picture as the thumbnail.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_l_sbd.common.ViewCommonFill;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.Favorite;

import java.util.ArrayList;
import java.util.List;

public class MyFavoriteAdapter extends BaseQuickAdapter<Favorite, BaseViewHolder> {

    /**
     * Starts false, so checkboxes stay hidden until autoEdit is first called.
     */
    private boolean isEdit = false;

    public MyFavoriteAdapter(List<Favorite> favoriteList) {
        super(R.layout.item_l1_sbd_favorite, favoriteList);
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Only the mode flips; item selections are kept, so leaving and re-entering edit mode shows
     * the earlier checks again.
     */
    public void autoEdit() {
        isEdit = !isEdit;
        notifyDataSetChanged();
    }

    /**
     * Counts items whose selected flag is set, and returns 0 when the data is null or empty.
     */
    public int getSelectedCount() {
        int count = 0;
        if (getData() != null) {
            for (int i = 0, n = getData().size(); i < n; i++) {
                if (getData().get(i).isSelected())
                    count += 1;
            }
        }
        return count;
    }

    /**
     * Returns a new list holding the selected Favorite objects in data order; it is empty when
     * nothing is selected.
     */
    public ArrayList<Favorite> getSelected() {
        ArrayList<Favorite> selected = new ArrayList<>();
        if (getData() != null) {
            Favorite favorite;
            for (int i = 0, n = getData().size(); i < n; i++) {
                favorite = getData().get(i);
                if (favorite.isSelected())
                    selected.add(favorite);
            }
        }
        return selected;
    }

    public void autoSelected(int position) {

        // Positions at or past the end are ignored; for example, position 5 with 5 items returns
        // without changing anything.
        if (getData() == null || position >= getData().size())
            return;


        getData().get(position).setSelected(!getData().get(position).isSelected());
        // Only this one row is refreshed, so convert redraws just its checkbox icon.
        notifyItemRangeChanged(position, 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, Favorite item) {

        ImageView iv_sel = helper.getView(R.id.iv_sel);
        // GONE removes the checkbox's space entirely when the list is not in edit mode.
        iv_sel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        iv_sel.setImageResource(item.isSelected() ? R.drawable.ic_checkbox_selected_red : R.drawable.check);
        helper.setText(R.id.tv_name, item.getTitles());

        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_discount = helper.getView(R.id.tv_discount);
        tv_discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间添加横线
        tv_discount.getPaint().setAntiAlias(true);//去锯齿
        // Favorites of type "F1DS" or "E1DS" show no prices. All other types show the original
        // price struck through next to the promotion price.
        if ("F1DS".equals(item.getType()) || "E1DS".equals(item.getType())) {
            tv_price.setVisibility(View.GONE);
            tv_discount.setVisibility(View.GONE);
        } else {
            tv_price.setVisibility(View.VISIBLE);
            tv_discount.setVisibility(View.VISIBLE);

            // tv_discount carries the original price and tv_price the promotion price, both
            // prefixed with the yen sign.
            tv_discount.setText("￥" + item.getPrice());
            helper.setText(R.id.tv_price, "￥" + item.getPromotion_price());
        }


        helper.setText(R.id.tv_district, item.getDistrict());
        helper.setText(R.id.tv_distance, ">" + item.getDistance());
        helper.setText(R.id.tv_order_num, item.getSum() + " 人消费");
        RatingBar rb_deng = helper.getView(R.id.rb_deng);
        ViewCommonFill.getInstance().initRatingScore(rb_deng, null, item.getStar());

        ImageView iv_head = helper.getView(R.id.iv_head);

        // Starts empty so that a favorite with a null or empty picture list still issues a load
        // into the recycled image view instead of skipping it.
        String url = "";

        if (item.getPicture() != null && item.getPicture().size() > 0) {
            url = item.getPicture().get(0).getUrlsmall();
        }

        Glide.with(mContext)
                .load(url)
                .apply(SpiderApplication.optionsHead)
                .into(iv_head);
    }
}
