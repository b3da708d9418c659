/*
 * Fills one row of an order list for each order object, picking one of six row layouts by the
 * item's view type and binding text, button visibility and an image for that layout. The
 * constructor maps each type number to a layout, and convert then fills that layout from the
 * item's getters. All image loads share one Glide options object. Taps on each row's complain area
 * and its action button are registered as child clicks, so the adapter's child-click listener
 * receives them.
 */
package com.telnonor.spider.adapter;

import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.Entity.OrderSuperConsumptionObject;
import com.telnonor.spider.R;

import java.util.List;

/**
 * The adapter only fills views; it keeps no order state of its own besides the image options
 * below.
 */
public class OrderConsumptionAdapter extends BaseMultiItemQuickAdapter<OrderSuperConsumptionObject, BaseViewHolder> {

    /**
     * One options object is shared by every Glide load in this adapter. The order icon appears
     * while an image loads and also when loading fails. The image is center-cropped, and the ALL
     * disk cache strategy keeps both the source and the transformed result.
     */
    private final RequestOptions optionsOrder = new RequestOptions().centerCrop()
            .placeholder(R.drawable.order_icon)
            .error(R.drawable.order_icon)
            .priority(Priority.NORMAL)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * The list passed in is handed to the base adapter, which uses it as its data source.
     */
    public OrderConsumptionAdapter(List<OrderSuperConsumptionObject> data) {
        super(data);
        // Each number here must equal the item type that an order object reports, because convert
        // switches on the same numbers. An object with type 3, for example, is inflated from
        // item_order_guide_a and filled in case 3.
        addItemType(0, R.layout.item_order_default);
        addItemType(1, R.layout.item_order_oil_hcz);
        addItemType(2, R.layout.item_order_car_b);
        addItemType(3, R.layout.item_order_guide_a);
        addItemType(4, R.layout.item_order_b5_new_car);
        addItemType(5, R.layout.item_order_e1c_food);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSuperConsumptionObject item) {
        // Rows are recycled, so each case below sets every status label and button visibility it
        // uses on every call. Without that, a reused row could keep the button state of the order
        // it showed before.
        switch (helper.getItemViewType()) {
            // Type 0 has no action button, so only the complain area is registered for clicks.
            case 0:
                //0,1服务类行的头都一样：
                //头
                helper.setText(R.id.tv_title_name, item.getType_name())
                        .addOnClickListener(R.id.ll_bottom_complain);
                //金额
                helper.setText(R.id.tv_01, "金额：" + item.getPrice() + "元")
                        .setText(R.id.tv_02, "创建时间：" + item.getCreatetime())
                        .setText(R.id.tv_03, "交易单号：" + item.getOrder_sn());

                // Type 0 shows only amount, creation time and order number, with no status or
                // image.
                break;

            // The clicks on ll_bottom_complain and tv_oil_go reach the adapter's child-click listener.
            // The listener that receives them tells rows apart by view id and position.
            case 1:
                //头
                helper.setText(R.id.tv_title_name, item.getType_name())
                        .addOnClickListener(R.id.ll_bottom_complain)
                        .addOnClickListener(R.id.tv_oil_go);
                //金额
                helper.setText(R.id.tv_01, "充值金额：" + item.getPrice() + "元")
                        .setText(R.id.tv_02, "充值时间：" + item.getCreatetime())
                        .setText(R.id.tv_03, "交易单号：" + item.getOrder_sn())
                        .setText(R.id.tv_oil_status, item.getPay_status() == 1 ? "充值成功" : "未付款")
                        .setVisible(R.id.tv_oil_go, item.getPay_status() == 0);

                break;

            // The braces limit iv_head to this case. Case 3 can then declare its own iv_head in
            // the switch's scope, and cases 4 and 5 must use other names to avoid clashing with
            // that one.
            case 2: {
                //头
                helper.setText(R.id.tv_title_name, item.getType_name())
                        .addOnClickListener(R.id.ll_bottom_complain)
                        .addOnClickListener(R.id.tv_car_go);
                //地址
                helper.setText(R.id.tv_01, item.getStart_address())
                        .setText(R.id.tv_02, item.getEnd_address())
                        .setText(R.id.tv_03, "下单时间：" + item.getCreatetime())
                        .setText(R.id.tv_04, "价格：" + item.getReal_total_price());
                //头像
                ImageView iv_head = helper.getView(R.id.iv_head);
                // The avatar here is a local drawable chosen by order type, not a remote picture.
                int head;
                // The match ignores case, so "b2" and "B2" both pick the driver icon. Any type
                // other than B2 or B3 falls through to the third icon.
                if (item.getOrder_type().equalsIgnoreCase("B2")) {
                    head = R.drawable.icon_order_siji;
                } else if (item.getOrder_type().equalsIgnoreCase("B3")) {
                    head = R.drawable.icon_order_czche;
                } else {
                    head = R.drawable.icon_order_zche;
                }
                // A resource id goes through the same shared options, so it is also center-cropped
                // and cached.
                Glide.with(mContext).load(head)
                        .apply(optionsOrder)
                        .into(iv_head);
                //标记
                switch (item.getStatus()) {
                    case 0:
                        helper.setText(R.id.tv_car_status, "未接单")
                                .setVisible(R.id.tv_car_go, false);
                        break;
                    case 1:
                        helper.setText(R.id.tv_car_status, "取消订单")
                                .setVisible(R.id.tv_car_go, false);
                        break;
                    case 2:
                        helper.setText(R.id.tv_car_status, "等待接驾")
                                .setVisible(R.id.tv_car_go, false);
                        break;
                    case 3:
                        helper.setText(R.id.tv_car_status, "进行中")
                                .setVisible(R.id.tv_car_go, false);
                        break;
                    case 4:
                        helper.setText(R.id.tv_car_status, "待付款")
                                .setText(R.id.tv_car_go, "去付款")
                                .setVisible(R.id.tv_car_go, true);
                        break;
                    case 5:
                        helper.setText(R.id.tv_car_status, "待评价")
                                .setText(R.id.tv_car_go, "去评价")
                                .setVisible(R.id.tv_car_go, true);
                        break;
                    // Any status outside 0 to 5, such as 6 or -1, is shown as completed with the
                    // button hidden.
                    default:
                        helper.setText(R.id.tv_car_status, "已完成")
                                .setText(R.id.tv_car_go, "去评价")
                                .setVisible(R.id.tv_car_go, false);
                        break;
                }
            }
            break;

            // Guide orders show a server name, a service type and time, and a status-driven action
            // button.
            case 3:
                //头
                helper.setText(R.id.tv_title_name, item.getType_name())
                        .addOnClickListener(R.id.ll_bottom_complain)
                        .addOnClickListener(R.id.tv_guide_go);
                //主体
                helper.setText(R.id.tv_01, item.getServer_name() + ":" + item.getPrice() + "元")
                        .setText(R.id.tv_02, JSON.parseObject(item.getServer_hour()).getString("server_type"))
                        .setText(R.id.tv_03, "服务时间：" + JSON.parseObject(item.getServer_hour()).getString("server_time"))
                        .setText(R.id.tv_04, "价格：" + item.getPrice());

                //头像
                ImageView iv_head = helper.getView(R.id.iv_head);
                // The server's small head image is loaded from the string the item returns. The
                // shared options show the order icon until it arrives or if it fails.
                Glide.with(mContext).load(item.getServer_headsmall())
                        .apply(optionsOrder)
                        .into(iv_head);

                //标记
                switch (item.getStatus()) {
                    case 0:
                        helper.setText(R.id.tv_guide_status, "未付款")
                                .setText(R.id.tv_guide_go, "去付款")
                                .setVisible(R.id.tv_guide_go, true);
                        break;
                    case 1:
                        helper.setText(R.id.tv_guide_status, "已付款")
                                .setText(R.id.tv_guide_go, "去使用")
                                .setVisible(R.id.tv_guide_go, true);
                        break;
                    case 2:
                        helper.setText(R.id.tv_guide_status, "待评价")
                                .setText(R.id.tv_guide_go, "去评价")
                                .setVisible(R.id.tv_guide_go, true);
                        break;
                    case 3:
                        helper.setText(R.id.tv_guide_status, "已完成")
                                .setText(R.id.tv_guide_go, "去评价")
                                .setVisible(R.id.tv_guide_go, false);
                        break;

                    case 4:
                        helper.setText(R.id.tv_guide_status, "取消订单")
                                .setText(R.id.tv_guide_go, "去评价")
                                .setVisible(R.id.tv_guide_go, false);
                        break;
                    case 5:
                        helper.setText(R.id.tv_guide_status, "退款成功")
                                .setText(R.id.tv_guide_go, "去评价")
                                .setVisible(R.id.tv_guide_go, false);
                        break;
                    case 6:
                        helper.setText(R.id.tv_guide_status, "退款中")
                                .setText(R.id.tv_guide_go, "去评价")
                                .setVisible(R.id.tv_guide_go, false);
                        break;
                    // Statuses other than 0 to 6 fall here and show the ended label.
                    default:
                        helper.setText(R.id.tv_guide_status, "已结束")
                                .setText(R.id.tv_guide_go, "去评价")
                                .setVisible(R.id.tv_guide_go, false);
                        break;
                }

                break;

            // New-car orders use the same status-to-button mapping as guide orders, but bind goods
            // name, creation time and order number.
            case 4:
                //B5新车订单
                //头
                helper.setText(R.id.tv_title_name, item.getType_name())
                        .addOnClickListener(R.id.ll_bottom_complain)
                        .addOnClickListener(R.id.tv_new_car_go);
                //内容
                helper.setText(R.id.tv_01, item.getGoods_name())
                        .setText(R.id.tv_02, "下单时间" + item.getCreatetime())
                        .setText(R.id.tv_03, "交易单号：" + item.getOrder_sn());

                //头像
                ImageView iv_head4 = helper.getView(R.id.iv_head);
                // The goods picture goes through the shared options, so a missing or failed
                // picture shows the order icon.
                Glide.with(mContext).load(item.getGoods_pic())
                        .apply(optionsOrder)
                        .into(iv_head4);

                //标记
                switch (item.getStatus()) {
                    case 0:
                        helper.setText(R.id.tv_new_car_status, "未付款")
                                .setText(R.id.tv_new_car_go, "去付款")
                                .setVisible(R.id.tv_new_car_go, true);
                        break;
                    case 1:
                        helper.setText(R.id.tv_new_car_status, "已付款")
                                .setText(R.id.tv_new_car_go, "去使用")
                                .setVisible(R.id.tv_new_car_go, true);
                        break;
                    case 2:
                        helper.setText(R.id.tv_new_car_status, "待评价")
                                .setText(R.id.tv_new_car_go, "去评价")
                                .setVisible(R.id.tv_new_car_go, true);
                        break;
                    case 3:
                        helper.setText(R.id.tv_new_car_status, "已完成")
                                .setText(R.id.tv_new_car_go, "去评价")
                                .setVisible(R.id.tv_new_car_go, false);
                        break;

                    case 4:
                        helper.setText(R.id.tv_new_car_status, "取消订单")
                                .setText(R.id.tv_new_car_go, "去评价")
                                .setVisible(R.id.tv_new_car_go, false);
                        break;
                    case 5:
                        helper.setText(R.id.tv_new_car_status, "退款成功")
                                .setText(R.id.tv_new_car_go, "去评价")
                                .setVisible(R.id.tv_new_car_go, false);
                        break;
                    case 6:
                        helper.setText(R.id.tv_new_car_status, "退款中")
                                .setText(R.id.tv_new_car_go, "去评价")
                                .setVisible(R.id.tv_new_car_go, false);
                        break;
                    default:
                        helper.setText(R.id.tv_new_car_status, "已结束")
                                .setText(R.id.tv_new_car_go, "去评价")
                                .setVisible(R.id.tv_new_car_go, false);
                        break;
                }
                break;

            // Food orders add quantity, total price and a validity period to the goods name.
            case 5:
                //E1C食品订单
                //头
                helper.setText(R.id.tv_title_name, item.getType_name())
                        .addOnClickListener(R.id.ll_bottom_complain)
                        .addOnClickListener(R.id.tv_food_go);
                //内容
                helper.setText(R.id.tv_01, item.getGoods_name())
                        .setText(R.id.tv_02, "数量：" + item.getGoods_num() + "件 , 总价：" + item.getPrice())
                        .setText(R.id.tv_03, "有效期：" + item.getGoods_vld());

                //头像
                ImageView iv_head5 = helper.getView(R.id.iv_head);
                // The food row's image comes from getPicture rather than the goods picture used in
                // case 4.
                Glide.with(mContext).load(item.getPicture())
                        .apply(optionsOrder)
                        .into(iv_head5);

                //标记
                switch (item.getStatus()) {
                    case 0:
                        helper.setText(R.id.tv_food_status, "未付款")
                                .setText(R.id.tv_food_go, "去付款")
                                .setVisible(R.id.tv_food_go, true);
                        break;
                    case 1:
                        helper.setText(R.id.tv_food_status, "已付款")
                                .setText(R.id.tv_food_go, "去使用")
                                .setVisible(R.id.tv_food_go, true);
                        break;
                    case 2:
                        helper.setText(R.id.tv_food_status, "待评价")
                                .setText(R.id.tv_food_go, "去评价")
                                .setVisible(R.id.tv_food_go, true);
                        break;
                    case 3:
                        helper.setText(R.id.tv_food_status, "已完成")
                                .setText(R.id.tv_food_go, "去评价")
                                .setVisible(R.id.tv_food_go, false);
                        break;

                    case 4:
                        helper.setText(R.id.tv_food_status, "取消订单")
                                .setText(R.id.tv_food_go, "去评价")
                                .setVisible(R.id.tv_food_go, false);
                        break;
                    case 5:
                        helper.setText(R.id.tv_food_status, "退款成功")
                                .setText(R.id.tv_food_go, "去评价")
                                .setVisible(R.id.tv_food_go, false);
                        break;
                    case 6:
                        helper.setText(R.id.tv_food_status, "退款中")
                                .setText(R.id.tv_food_go, "去评价")
                                .setVisible(R.id.tv_food_go, false);
                        break;
                    // As in the other rows, any status outside 0 to 6 shows the ended label with
                    // the button hidden.
                    default:
                        helper.setText(R.id.tv_food_status, "已结束")
                                .setText(R.id.tv_food_go, "去评价")
                                .setVisible(R.id.tv_food_go, false);
                        break;
                }
                // The outer switch has no default. A view type other than 0 to 5 reaches convert
                // without any of its views being filled.
                break;
        }


    }
}
