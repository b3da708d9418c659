/*
 * Renders one package detail group per list row: a title and a nested list of component lines with
 * name, quantity and price. A sub-row is inflated for each ValueBean and added to the row's
 * LinearLayout. The outer row reuses its ViewHolder through the view tag, but the inner lines are
 * rebuilt on every getView call, so their count always matches the current item.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.adapter.BaseListAdapter;
import com.telnonor.spider.main.home.bean.Goods;

import java.util.List;

public class ProductPackagesDetailItemAdapter extends BaseListAdapter<Goods.GoodsDetailBean> {
    class ViewHolder {
        TextView tvTitle;

        LinearLayout llDetail;
    }


    public ProductPackagesDetailItemAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        List<Goods.GoodsDetailBean.ValueBean> list;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_item_product_packages_detail_item, null);
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_detail_name);
            viewHolder.llDetail = convertView.findViewById(R.id.ll_detail);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Goods.GoodsDetailBean verticalBean=getItem(position);
        viewHolder.tvTitle.setText(verticalBean.getName());
            list = verticalBean.getValue();
            // clear rows left over from a recycled view
            viewHolder.llDetail.removeAllViews();
            // A null or empty value list leaves the container empty, so only the title is shown.
            if(list!=null&&list.size()>0) {
                int size=list.size();
                for (int i = 0; i < size; i++) {
                    // Each sub-row is inflated fresh rather than reused, so the work done per bind
                    // grows with the number of values.
                    View itemView=mInflater.inflate(R.layout.layout_item_product_packages_detail_item_item,null);
                    TextView tvName=itemView.findViewById(R.id.tvProductItemName);
                    TextView tvNum=itemView.findViewById(R.id.tvProductItemNum);
                    TextView tvPrice=itemView.findViewById(R.id.tvProductItemPrice);
                    Goods.GoodsDetailBean.ValueBean valueBean=list.get(i);
                    // Prefixing with "" makes a null name display as the text "null".
                    tvName.setText(""+valueBean.getName());
                    // Quantity is wrapped with the portion unit, so num 2 shows "(2份)", and price
                    // 15 shows "￥15".
                    tvNum.setText("("+valueBean.getNum()+"份)");
                    tvPrice.setText("￥"+valueBean.getPrice());
                    // Lines are appended in list order, so they appear in the same order as
                    // getValue returns them.
                    viewHolder.llDetail.addView(itemView);
                }

            }

        return convertView;
    }
}
