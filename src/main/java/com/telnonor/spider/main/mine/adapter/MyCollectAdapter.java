/*
 * Shows the user's collected entries and supports a multi-select edit mode. autoEdit flips the
 * shared isEdit flag and redraws every row so the checkboxes appear or hide. autoSelected toggles
 * the selected flag stored on one CollectBean, and getSelectedCount and getSelected read those
 * flags back from the adapter's data. Each row's content comes from the item's CollectModelBean,
 * and the prices are shown only for modelType 2.
 */
package com.telnonor.spider.main.mine.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.mine.bean.CollectBean;
import com.telnonor.spider.main.mine.bean.CollectModelBean;

import java.util.ArrayList;
import java.util.List;

public class MyCollectAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

    /**
     * Read by convert for every row; it starts false, so checkboxes stay hidden until autoEdit is
     * first called.
     */
    private boolean isEdit = false;

    public MyCollectAdapter(List<CollectBean> list) {
        super(R.layout.item_mine_favorite, list);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void autoEdit() {
        isEdit = !isEdit;
        // A full refresh is needed because the checkbox visibility of every visible row depends on
        // this flag.
        notifyDataSetChanged();
    }

    /**
     * 获取已经选择的数量
     */
    public int getSelectedCount() {
        // Scans all items, for example three items with the first and third selected return 2;
        // with null data the result is 0.
        int count = 0;
        if (this.getData() != null) {
            int size = this.getData().size();
            for (int i = 0; i < size; i++) {
                if (this.getData().get(i).isSelected()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 获取已选的商品列表
     */
    public ArrayList<CollectBean> getSelected() {
        // Holds the selected CollectBean instances themselves in data order, not copies; with
        // nothing selected it is empty rather than null.
        ArrayList<CollectBean> list = new ArrayList<>();
        if (this.getData() != null) {
            int size = this.getData().size();
            for (int i = 0; i < size; i++) {
                if (this.getData().get(i).isSelected()) {
                    list.add(this.getData().get(i));
                }
            }
        }
        return list;
    }

    public void autoSelected(int position) {
        // A position equal to or past the data size is ignored, so no item changes and no row is
        // redrawn.
        if (this.getData() != null && position < this.getData().size()) {
            this.getData().get(position).setSelected(!this.getData().get(position).isSelected());
            // Only this one row is redrawn, so the other rows keep their current views.
            notifyItemRangeChanged(position, 1);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean item) {
        ImageView iv_sel = helper.getView(R.id.iv_sel);
        ImageView iv_head = helper.getView(R.id.iv_head);
        iv_sel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        iv_sel.setImageResource(item.isSelected() ? R.drawable.ic_checkbox_selected_red : R.drawable.ic_checkbox_nomal);
        CollectModelBean modelVo = item.getModelVo();

        // When modelVo is null, only the checkbox is written and the rest of the row is left
        // untouched.
        if (modelVo != null) {
            ComViewFill.getInstance().loadImageToView(mContext, modelVo.getImg(), iv_head);
            helper.setText(R.id.tv_name, modelVo.getTitle());

            TextView tv_price = helper.getView(R.id.tv_price);
            TextView tv_distance = helper.getView(R.id.tv_distance);
            TextView tv_discount = helper.getView(R.id.tv_discount);

            //原价加删除线, 只有 modelType 为 2 时显示原价和价格
            tv_discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_discount.getPaint().setAntiAlias(true);
            // For example, modelType 1 hides both prices, although their text is still set in the
            // lines below.
            tv_discount.setVisibility(item.getModelType() == 2 ? View.VISIBLE : View.GONE);
            tv_price.setVisibility(item.getModelType() == 2 ? View.VISIBLE : View.GONE);
            tv_discount.setText("￥" + modelVo.getOriginalPrice());
            helper.setText(R.id.tv_price, "￥" + modelVo.getCurrentPrice());

            helper.setText(R.id.tv_district, modelVo.getAddress()); //地址
            helper.setText(R.id.tv_order_num, modelVo.getSales() + " 人消费"); //销量


            RatingBar rb_deng = helper.getView(R.id.rb_deng);
            //刷新评分
            ComViewFill.getInstance().initRatingScore(rb_deng, null, modelVo.getScore());

            //刷新距离
            ComViewFill.getInstance().calculateDistance(modelVo.getLat(), modelVo.getLng(), tv_distance);

        }

    }
}
