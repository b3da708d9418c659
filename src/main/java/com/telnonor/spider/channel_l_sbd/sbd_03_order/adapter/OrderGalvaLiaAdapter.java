/*
 * Fills each order row of a list with the goods image, seller and district, goods name, status,
 * exchange and expiry times, coin value and prices, then decides which action buttons show. The
 * price fields and the visible buttons depend on the order's type and status, as traced in
 * convert. Button taps are not handled here: the four button ids are registered as child clicks
 * for whoever listens on the adapter.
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

public class OrderGalvaLiaAdapter extends BaseQuickAdapter<OrderGalvaLiaNew, BaseViewHolder> {
  private final RequestOptions optionsOrder;

  {
    // Built once per adapter and reused for every row's Glide request; the order icon is shown
    // both while loading and when the picture fails to load.
    optionsOrder = new RequestOptions()
        .centerCrop()
        .placeholder(R.drawable.order_icon)
        .error(R.drawable.order_icon)
        .priority(Priority.NORMAL)
        .diskCacheStrategy(DiskCacheStrategy.ALL);
  }

  public OrderGalvaLiaAdapter() {
    super(R.layout.item_order_san_bu_duo);
  }
  @Override
  protected void convert(BaseViewHolder helper, OrderGalvaLiaNew item) {
    String status_msg = item.getStatus_msg();
    ImageView imageView=((ImageView)helper.getView(R.id.tv_shop_img));
    Glide.with(mContext)
        .load(item.getPicture())
        .apply(optionsOrder)
        .into(imageView);
    helper.setText(R.id.tv_shop_name, item.getSeller_name() + "("+ item.getDistrict() +")")
        .setText(R.id.tv_goods_name, item.getGoods_name())
        .setText(R.id.tv_status, status_msg)
        .setText(R.id.tv_order_times, String.format("兑换时间：%s", item.getCreatetime()))
        .setText(R.id.tv_order_gold, item.getCoinvalues() + " 多多豆");
    helper.setText(R.id.tvOrderNum, "数量:" + item.getGoods_num());
    //过期时间
    helper.setText(R.id.tvDueTime, String.format("过期时间：%s", item.getV_overtime()));
    // Types 2 and 3 show cash as the struck-out price and needmoney as the current price; every
    // other type uses goods_price and goods_promotion_price. For example, a type 3 order with cash
    // 50 shows "¥50" struck through.
    if (item.getType() == 2 || item.getType() == 3) {
      //售价
      helper.setText(R.id.tvPrice, String.format("¥%s", item.getCash()))
          .setText(R.id.tvPriceNew, String.format("¥%s", item.getNeedmoney()));
    } else {
      helper.setText(R.id.tvPrice, String.format("¥%s", item.getGoods_price()))
          .setText(R.id.tvPriceNew, String.format("¥%s", item.getGoods_promotion_price()));
    }
    TextView tvPriceOld = helper.getView(R.id.tvPrice);
    TextView tvStatus = helper.getView(R.id.tv_status);
    //添加删除线效果
    tvPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    // Rows are recycled, so on each bind all four buttons are hidden and the status color is reset
    // to gray before the status branches turn back on what applies.
    helper.setVisible(R.id.tvCancel, false).setVisible(R.id.tvPay, false).setVisible(R.id.tvComment, false).setVisible(R.id.tvAgain, false);
    //判断订单状态
    int status = item.getStatus();
    //默认灰色
    tvStatus.setTextColor(mContext.getResources().getColor(R.color.gray_text));
    // Status 0 with type 2 or 3 gives an orange status, a cancel button only for type 2, and a pay
    // button only while pay_status is 0; other types at status 0 show no buttons.
    if(status==0){
      //待支付只针对 type 2,3
      if(item.getType() == 2 || item.getType() == 3){
        //待支付
        tvStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
        //type 2 显示取消,不显示再来一单
        if(item.getType() == 2)
          helper.setVisible(R.id.tvCancel, true);
        if(item.getPay_status()==0)
          helper.setVisible(R.id.tvPay, true);
        else
          helper.setVisible(R.id.tvPay, false);
      }
    }else if(status==1){
      //待使用---待收货
      if(item.getType() == 2 || item.getType() == 3){
        // Status 1 keeps the gray text and offers only the again button, and only for types 2 and
        // 3.
        helper.setVisible(R.id.tvAgain, true);
      }
    }else if (status==2){
      //已完成--绿色
      tvStatus.setTextColor(mContext.getResources().getColor(R.color.green));
      //显示再来一单以及点评
      helper.setVisible(R.id.tvAgain, true);
      // Status 2 shows again and comment for every type, while the other statuses limit their
      // buttons to types 2 and 3.
      helper.setVisible(R.id.tvComment, true);
    }else if(status==3){
      //已取消
    }else {
      // Any status outside 0 to 3 behaves like status 1: gray text, and the again button for types
      // 2 and 3 only.
      if(item.getType() == 2 || item.getType() == 3){
        helper.setVisible(R.id.tvAgain, true);
      }
    }
    //注册按钮点击事件
    helper.addOnClickListener(R.id.tvCancel)
        .addOnClickListener(R.id.tvPay)
        .addOnClickListener(R.id.tvComment)
        .addOnClickListener(R.id.tvAgain);
  }
}
