/*
 * Binds each income row by loading the goods picture through Glide and writing the seller, goods
 * name, coin value, count, sale time and three price groups: the goods price pair, the sale price
 * pair and the discount. Both the original goods price and the cash sale price are drawn struck
 * through, leaving the promotion price and needmoney as the visible current prices. Each bind
 * writes every field, so recycled rows need no reset.
 */
package com.telnonor.spider.channel_l_sbd.sbd_03_order.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_03_order.bean.OrderGalvaLiaNew;

/**
 * List adapter for income rows, built from the same bean as OrderGalvaLiaAdapter but with a fixed
 * layout and no status handling.
 */
public class OrderIncomeAdapter extends BaseQuickAdapter<OrderGalvaLiaNew, BaseViewHolder> {
  private final RequestOptions optionsOrder;

  {
    // Shared by all rows; order_icon covers both loading and failed loads.
    optionsOrder = new RequestOptions()
        .centerCrop()
        .placeholder(R.drawable.order_icon)
        .error(R.drawable.order_icon)
        .priority(Priority.NORMAL)
        .diskCacheStrategy(DiskCacheStrategy.ALL);
  }

  public OrderIncomeAdapter() {
    super(R.layout.item_order_income);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderGalvaLiaNew item) {
    ImageView imageView=((ImageView)helper.getView(R.id.tv_shop_img));
    Glide.with(mContext)
        .load(item.getPicture())
        .apply(optionsOrder)
        .into(imageView);
    helper.setText(R.id.tv_shop_name, item.getSeller_name() + "("+ item.getDistrict() +")")
        .setText(R.id.tv_goods_name, item.getGoods_name())
        .setText(R.id.tv_order_gold, item.getCoinvalues() + " 多多豆");

    // Sale time comes from pay_time, not createtime as in the status list; the discount appends 折
    // to the raw value, so "8.5" shows as "8.5折".
    helper.setText(R.id.tvOrderNum, "数量:" + item.getGoods_num())
        .setText(R.id.tvSaleTime, String.format("成交时间：%s", item.getPay_time()))
        .setText(R.id.tvPrice, String.format("¥%s", item.getGoods_price()))
        .setText(R.id.tvPriceNew, String.format("¥%s", item.getGoods_promotion_price()))
        //售价
        .setText(R.id.tvSalePrice, String.format("¥%s", item.getCash()))
        .setText(R.id.tvSalePriceNew, String.format("¥%s", item.getNeedmoney()))
        .setText(R.id.tvDiscount, String.format("%s折", item.getSaleDiscount()));
    TextView tvPriceOld = helper.getView(R.id.tvPrice);
    TextView tvSalePrice = helper.getView(R.id.tvSalePrice);
    //添加删除线效果
    tvPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    // setPaintFlags replaces the whole flag set, so anti-aliasing is added back alongside the
    // strike-through on both price views.
    tvSalePrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
  }
}
