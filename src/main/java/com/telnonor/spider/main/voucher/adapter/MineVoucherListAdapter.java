/*
 * Binds a user's owned voucher to a row whose action buttons and status label depend on the item's
 * status code. Each bind first resets the label to gray and visible and hides all three buttons.
 * The status branch then reveals the buttons and text that apply. The reset matters because rows
 * are recycled and would otherwise keep the previous item's buttons. Taps on the three buttons are
 * registered for the hosting screen to handle, and only the first button's label is set here.
 */
package com.telnonor.spider.main.voucher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.DetailVoucherBean;
import com.telnonor.spider.main.voucher.bean.UserVoucherListVO;

/**
 * 我的卡券
 */
public class MineVoucherListAdapter extends BaseQuickAdapter<UserVoucherListVO, BaseViewHolder> {

    public MineVoucherListAdapter( ) {
        super(R.layout.layout_voucher_style_mine_manager);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserVoucherListVO item) {

        ImageView ivVoucherImage   = (ImageView) holder.getView(R.id.ivVoucherImage);

        holder.setText(R.id.tvVoucherShopName, item.getShopName());
        holder.setText(R.id.tvVoucherCount, "数量："+item.getInStockNum());

        DetailVoucherBean voucherVO = item.getVoucherVO();
        if ( voucherVO != null ) {
            ComViewFill.getInstance().loadImageToView( mContext, voucherVO.getImg(), ivVoucherImage);
            holder.setText(R.id.tvVoucherName, voucherVO.getTitle() )
                    .setText(R.id.tvVoucherPrice,("￥" + ComViewFill.getInstance().getBigPriceShow(voucherVO.getOriginalPrice())))
                    .setText(R.id.tvVoucherDueTime, voucherVO.getOverTime()+"到期");

            // This discount text stays only when the status matches none of the branches below;
            // for example, status 9 with discount 8 leaves the label reading 8折.
            holder.setText(R.id.tvVoucherStatus, voucherVO.getDiscount() + "折");
        }
        // Registered for every row, but a hidden button cannot be tapped, so the reachable actions
        // follow the status branch.
        holder.addOnClickListener(R.id.tvVoucherMineBtn0);
        holder.addOnClickListener(R.id.tvVoucherMineBtn1);
        holder.addOnClickListener(R.id.tvVoucherMineBtn2);

        TextView tvVoucherStatus = (TextView) holder.getView(R.id.tvVoucherStatus);
        int status = item.getStatus();
        tvVoucherStatus.setTextColor(mContext.getResources().getColor(R.color.gray_text));

        holder.setVisible(R.id.tvVoucherMineBtn0, false);
        holder.setVisible(R.id.tvVoucherMineBtn1, false);
        holder.setVisible(R.id.tvVoucherMineBtn2, false);

        tvVoucherStatus.setVisibility(View.VISIBLE);

        // Status 1 shows all three buttons, labels the first 出售, and makes the status label
        // invisible while it still takes up its space.
        if (status == 1) { //未出售  操作按钮显示
            holder.setText(R.id.tvVoucherMineBtn0, "出售");
            holder.setVisible(R.id.tvVoucherMineBtn0, true);
            holder.setVisible(R.id.tvVoucherMineBtn1, true);
            holder.setVisible(R.id.tvVoucherMineBtn2, true);
            tvVoucherStatus.setVisibility(View.INVISIBLE);

        }else if (status == 2) {  //待使用
            holder.setVisible(R.id.tvVoucherMineBtn0, true);
            holder.setVisible(R.id.tvVoucherMineBtn2, true);

            holder.setText(R.id.tvVoucherStatus, "待使用");
            holder.setText(R.id.tvVoucherMineBtn0, "券码");

            tvVoucherStatus.setTextColor(mContext.getResources().getColor(R.color.gray_text));

        }  else if ( status == 4) { //交易中

            holder.setVisible(R.id.tvVoucherMineBtn0, true);
            tvVoucherStatus.setTextColor(mContext.getResources().getColor(R.color.orange));

            holder.setText(R.id.tvVoucherStatus, "交易中");
            holder.setText(R.id.tvVoucherMineBtn0, "撤销");

        }else {

            // Statuses 3, 5, 6 and 7 show a text label and no buttons; any other code keeps the
            // discount text set earlier.
            tvVoucherStatus.setTextColor(mContext.getResources().getColor(R.color.gray_text));

            if (status == 5 ){
                holder.setText(R.id.tvVoucherStatus, "交易成功");

            }else if ( status == 3 ){   //已使用
                holder.setText(R.id.tvVoucherStatus, "已使用");

            }else if ( status == 6 ){   //过期
                holder.setText(R.id.tvVoucherStatus, "已过期");

            }else if ( status == 7 ){   //退还
                holder.setText(R.id.tvVoucherStatus, "已退还");
            }
        }

    }
}
