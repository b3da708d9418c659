/*
 * Binds order-earnings records to rows of a multi-type RecyclerView list and handles the call and
 * message buttons on each row. The constructor maps item types 0 to 8 to layouts. convert fills
 * the shared fields, then picks the picture and description by item type, then sets the status
 * text from a table chosen by item type. Both buttons carry the bound record as their view tag and
 * share this adapter as their click listener. onClick reads the record back from the tag, then
 * either dials a phone number or opens a chat screen with a Login built from that record.
 */
package com.telnonor.spider.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.OrderSuperEarningsObject;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;

import java.util.List;

public class OrderEarnAdapter extends BaseMultiItemQuickAdapter<OrderSuperEarningsObject, BaseViewHolder>
        implements View.OnClickListener {
    /**
     * One request setup serves every picture load in convert. The same order icon shows while
     * loading and on failure, and DiskCacheStrategy.ALL keeps both the source and the cropped
     * result on disk.
     */
    private final RequestOptions optionsOrder = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.order_icon)
            .error(R.drawable.order_icon)
            .priority(Priority.NORMAL)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    public OrderEarnAdapter(List<OrderSuperEarningsObject> list) {
        super(list);
        // Only type 2 gets the car layout; every other registered type shares the default layout.
        // So each view id used in convert's type-specific branches has to exist in the layout for
        // that type.
        addItemType(0, R.layout.item_order_earn_default);
        addItemType(1, R.layout.item_order_earn_default);
        addItemType(2, R.layout.item_order_earn_b_car);
        addItemType(3, R.layout.item_order_earn_default);

        addItemType(4, R.layout.item_order_earn_default);
        addItemType(5, R.layout.item_order_earn_default);
        addItemType(6, R.layout.item_order_earn_default);
        addItemType(7, R.layout.item_order_earn_default);
        addItemType(8, R.layout.item_order_earn_default);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderSuperEarningsObject item) {
        // The fields common to all types are set first, and the type branches below may overwrite
        // them. For example, type 2 blanks tv_order_price and replaces tv_buyer_name. Null order
        // number, goods count and remark become empty text. A count of 3 shows as "×3", and an
        // absent count shows nothing.
        holder.setText(R.id.tv_type_str, "[" + item.getType_name() + "]")
                .setText(R.id.tv_order_serial, "订单号：" + (item.getOrder_sn()==null?"":item.getOrder_sn()))
                .setText(R.id.tv_order_price, "￥" + item.getPrice())
                .setText(R.id.tv_order_goods_num, item.getGoods_num() == null ? "" : "×" + item.getGoods_num())
                .setText(R.id.tv_create_time, "" + item.getCreate_time())
                .setText(R.id.tv_remark, item.getRemark() != null ? item.getRemark() : "")
                .setText(R.id.tv_buyer_name, item.getName())
                .setTag(R.id.ic_msg, item)
                .setTag(R.id.ic_call, item)
                .setOnClickListener(R.id.ic_msg, this)
                .setOnClickListener(R.id.ic_call, this)
        ;
        ImageView iv_order_avatar = holder.getView(R.id.iv_order_avatar);

        // Hides the remark block when the remark is null or empty, and shows it otherwise.
        holder.setVisible(R.id.layout_remark, !(item.getRemark() == null || item.getRemark().length() < 1));

        int itemType = item.getItemType();
        // Type 8 takes the else branch, which runs the same goods picture and description steps as
        // the switch's default case. Types 0, 1 and 4 to 7 reach that default case.
        if (itemType !=8){
            switch (itemType) {
                case 2:
                    // Type 2 always shows a fixed local drawable instead of a downloaded picture,
                    // but the shared request setup still applies.
                    Glide.with(mContext).load(R.drawable.icon_order_czche).apply(optionsOrder).into(iv_order_avatar);
                    holder
                            .setText(R.id.tv_buyer_name, item.getName())
                            .setText(R.id.tv_order_price, "")
                            .setText(R.id.tv_order_start, item.getStart_address() == null ? "" : item.getStart_address())
                            .setText(R.id.tv_buyer_name, item.getUser())
                            .setText(R.id.tv_order_over, item.getEnd_address() == null ? "" : item.getEnd_address())
                    ;
                    break;
                case 3:
                    Glide.with(mContext).load(item.getHeadsmall()).apply(optionsOrder).into(iv_order_avatar);
                    holder
                            .setText(R.id.tv_buyer_name, item.getName())
                            .setText(R.id.tv_order_desc, item.getServer_hour() == null ? "" : (item.getServer_hour().getServer_type()))
                            .setText(R.id.tv_order_time_start, item.getServer_hour() == null ? "" : item.getServer_hour().getServer_time().replaceAll(",", "\n"))
                    ;
                    break;

                default:
                    Glide.with(mContext).load(item.getGoods_pic()).apply(optionsOrder).into(iv_order_avatar);
                    holder
                            .setText(R.id.tv_order_desc, "" + (item.getGoods_name() == null ? "" : item.getGoods_name()))
                            .setText(R.id.tv_order_time_start, item.getGoods_vld() != null ? item.getGoods_vld().replaceAll(",", "\n") : "")
                    ;
                    break;
            }
        } else {
            Glide.with(mContext).load(item.getGoods_pic()).apply(optionsOrder).into(iv_order_avatar);
            holder
                    .setText(R.id.tv_order_desc, "" + (item.getGoods_name() == null ? "" : item.getGoods_name()))
                    .setText(R.id.tv_order_time_start, item.getGoods_vld() != null ? item.getGoods_vld().replaceAll(",", "\n") : "")
            ;
        }

        // Each item type uses its own meaning for the status codes. For example, status 4 is
        // "cancelled" for type 0 but "awaiting payment" for type 2. A status code outside a type's
        // cases, and any type from 6 to 8, leaves tv_order_status empty.
        holder.setText(R.id.tv_order_status, "");
        // Statuses are looked up by item type again, separately from the picture switch above,
        // because the numbering differs per type.
        switch (item.getItemType()) {
            case 0:
                // Type 0 covers status codes 0 through 7, with 7 meaning a system-timeout close.
                switch (item.getStatus()) {
                    case 7:
                        holder.setText(R.id.tv_order_status, "关闭订单（系统超时关闭）");
                        break;
                    case 6:
                        holder.setText(R.id.tv_order_status, "退款待审核");
                        break;
                    case 5:
                        holder.setText(R.id.tv_order_status, "退款成功");
                        break;
                    case 4:
                        holder.setText(R.id.tv_order_status, "取消订单");
                        break;
                    case 3:
                        holder.setText(R.id.tv_order_status, "已完成");
                        break;
                    case 2:
                        holder.setText(R.id.tv_order_status, "待评价");
                        break;
                    case 1:
                        holder.setText(R.id.tv_order_status, "已付款");
                        break;
                    case 0:
                        holder.setText(R.id.tv_order_status, "待付款");
                        break;
                }
                break;
            case 2:
                // Type 2 covers codes 0 through 6 in its own order: 0 is not yet accepted, 1 is
                // cancelled and 6 is completed. So the same number means something different here
                // than for types 0 and 3 to 5.
                switch (item.getStatus()) {
                    case 6:
                        holder.setText(R.id.tv_order_status, "已完成");
                        break;
                    case 5:
                        holder.setText(R.id.tv_order_status, "待评价");
                        break;
                    case 4:
                        holder.setText(R.id.tv_order_status, "待付款");
                        break;
                    case 3:
                        holder.setText(R.id.tv_order_status, "进行中");
                        break;
                    case 2:
                        holder.setText(R.id.tv_order_status, "等待接驾");
                        break;
                    case 1:
                        holder.setText(R.id.tv_order_status, "取消订单");
                        break;
                    case 0:
                        holder.setText(R.id.tv_order_status, "未接单");
                        break;
                }
                break;
            case 3:
                // Types 3, 4 and 5 use identical tables, covering codes 0 through 7. A change to
                // one of them has to be repeated in the other two to keep them aligned.
                switch (item.getStatus()) {
                    case 7:
                        holder.setText(R.id.tv_order_status, "关闭订单");
                        break;
                    case 6:
                        holder.setText(R.id.tv_order_status, "退款中");
                        break;
                    case 5:
                        holder.setText(R.id.tv_order_status, "退款成功");
                        break;
                    case 4:
                        holder.setText(R.id.tv_order_status, "取消订单");
                        break;
                    case 3:
                        holder.setText(R.id.tv_order_status, "已完成");
                        break;
                    case 2:
                        holder.setText(R.id.tv_order_status, "待评价");
                        break;
                    case 1:
                        holder.setText(R.id.tv_order_status, "已付款");
                        break;
                    case 0:
                        holder.setText(R.id.tv_order_status, "未付款");
                        break;
                }
                break;
            case 4:
                switch (item.getStatus()) {
                    case 7:
                        holder.setText(R.id.tv_order_status, "关闭订单");
                        break;
                    case 6:
                        holder.setText(R.id.tv_order_status, "退款中");
                        break;
                    case 5:
                        holder.setText(R.id.tv_order_status, "退款成功");
                        break;
                    case 4:
                        holder.setText(R.id.tv_order_status, "取消订单");
                        break;
                    case 3:
                        holder.setText(R.id.tv_order_status, "已完成");
                        break;
                    case 2:
                        holder.setText(R.id.tv_order_status, "待评价");
                        break;
                    case 1:
                        holder.setText(R.id.tv_order_status, "已付款");
                        break;
                    case 0:
                        holder.setText(R.id.tv_order_status, "未付款");
                        break;
                }
                break;
            case 5:
                switch (item.getStatus()) {
                    case 7:
                        holder.setText(R.id.tv_order_status, "关闭订单");
                        break;
                    case 6:
                        holder.setText(R.id.tv_order_status, "退款中");
                        break;
                    case 5:
                        holder.setText(R.id.tv_order_status, "退款成功");
                        break;
                    case 4:
                        holder.setText(R.id.tv_order_status, "取消订单");
                        break;
                    case 3:
                        holder.setText(R.id.tv_order_status, "已完成");
                        break;
                    case 2:
                        holder.setText(R.id.tv_order_status, "待评价");
                        break;
                    case 1:
                        holder.setText(R.id.tv_order_status, "已付款");
                        break;
                    case 0:
                        holder.setText(R.id.tv_order_status, "未付款");
                        break;
                }
                break;
            // Type 1 ignores getStatus and reads getPay_status instead: 1 gives the success text,
            // and any other value, such as 0 or 2, gives the unpaid text. The colour is set on
            // every bind, so a reused row never keeps a colour from an earlier record.
            case 1:
                // Red when recharged, green otherwise
                holder
                        .setText(R.id.tv_order_status, item.getPay_status() == 1 ? "充值成功" : "未付款")
                        .setTextColor(R.id.tv_order_status, item.getPay_status() == 1 ? Color.RED : -16728500)
                ;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The tag was set to the bound record in convert, so the cast matches what both buttons
        // carry.
        OrderSuperEarningsObject object = (OrderSuperEarningsObject) v.getTag();
        switch (v.getId()) {
            case R.id.ic_call:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, so this keeps the dial working whatever mContext is.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // getPhone is preferred, and getUser_phone is used only when it is null. For
                // example, phone null with user_phone "555" gives "tel:555". ACTION_DIAL only
                // opens the dialler; it does not place the call.
                Uri data = Uri.parse("tel:" + (object.getPhone() == null ? object.getUser_phone() : object.getPhone()));
                    intent.setData(data);
                    mContext.startActivity(intent);
                break;
            case R.id.ic_msg:
                // The chat screen receives a Login filled from the record under the "data" extra.
                // The nickname falls back from getName to getUser, and the avatar falls back from
                // getHeadsmall to getGoods_pic, the same fallbacks convert uses for display.
                Login login = new Login();
                login.uid = object.getUid();
                login.nickname = object.getName() == null ? object.getUser() : object.getName();
                login.headsmall = object.getHeadsmall() == null ? object.getGoods_pic() : object.getHeadsmall();
                Intent msgIntent = new Intent(mContext, ChatTempActivity.class);
                msgIntent.putExtra("data", login);
                mContext.startActivity(msgIntent);
                break;
        }
    }
}
