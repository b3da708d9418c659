/*
 * Shows a list of goods detail groups, where each row has a group title and a nested list of value
 * lines. getView reuses recycled rows through a ViewHolder stored as the view's tag. It then
 * rebuilds the nested lines from scratch by inflating one child layout per value, which is why the
 * container is emptied before it is refilled.
 */
package com.telnonor.spider.main.home.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.base.BaseListAdapter;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.Goods;

import java.util.List;

public class ProductDetailItemAdapter extends BaseListAdapter<Goods.GoodsDetailBean> {
    public ProductDetailItemAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A holder is created only for a newly inflated row. Recycled rows get their holder back
        // from the tag, which saves the findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The row is inflated with a null parent, so any layout parameters set on the layout's
            // root element are not applied.
            convertView = mInflater.inflate(R.layout.layout_item_product_detail_item, null);
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_detail_name);
            viewHolder.llDetail = convertView.findViewById(R.id.ll_detail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Goods.GoodsDetailBean goodsListBean = getItem(position);
        viewHolder.tvTitle.setText(goodsListBean.getName());
        List<Goods.GoodsDetailBean.ValueBean> valueBeanList = goodsListBean.getValue();
        // clear rows left over from a recycled view
        viewHolder.llDetail.removeAllViews();
        // A null or empty value list leaves the container empty, so the row shows only its title.
        if (valueBeanList != null && valueBeanList.size() > 0) {
            for (int i = 0, size = valueBeanList.size(); i < size; i++) {
                // Child views are inflated anew for every value on every getView call; they are
                // never recycled.
                View itemView = mInflater.inflate(R.layout.layout_item_product_detail_item_item, null);
                TextView tvProductItemName = itemView.findViewById(R.id.tvProductItemName);
                TextView tvProductItemNum = itemView.findViewById(R.id.tvProductItemNum);
                TextView tvProductItemPrice = itemView.findViewById(R.id.tvProductItemPrice);
                Goods.GoodsDetailBean.ValueBean valueBean = valueBeanList.get(i);
                // Appending an empty string makes a null name display as the text "null" rather
                // than passing null to setText.
                tvProductItemName.setText(valueBean.getName() + "");
                // The quantity is wrapped in parentheses with a unit suffix; for example, a count
                // of 2 displays as "(2份)".
                tvProductItemNum.setText("(" + valueBean.getNum() + "份)");
                // Price formatting is delegated to the ComViewFill singleton, and the result is
                // prefixed with the yuan sign.
                tvProductItemPrice.setText("￥" + ComViewFill.getInstance().getBigPriceShow(valueBean.getPrice()));
                viewHolder.llDetail.addView(itemView);
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        LinearLayout llDetail;
    }
}
