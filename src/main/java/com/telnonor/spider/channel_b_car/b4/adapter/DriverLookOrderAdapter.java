/*
 * Binds each long-distance driver order to one row of item_b4_driver_look_order. For each row it
 * loads the passenger avatar, registers the grab, call, chat and cancel buttons as child clicks
 * for the hosting list, fills in the text fields, and then sets which views are visible from the
 * numeric status. Visibility is set again on every bind because rows are recycled. The
 * adapter-wide grab flag, set through isGrab, changes how every status 2 row looks, so it must be
 * set before those rows are bound again.
 */
package com.telnonor.spider.channel_b_car.b4.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_b_car.b4.Entity.LongDistanceDriverOrder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DriverLookOrderAdapter extends BaseQuickAdapter<LongDistanceDriverOrder, BaseViewHolder> {

    /**
     * Shared by all rows. It formats start_time as a millisecond timestamp in the device's time
     * zone, since Locale.CHINA sets only the locale, not the zone.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);


    public DriverLookOrderAdapter() {
        super(R.layout.item_b4_driver_look_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, LongDistanceDriverOrder item) {
        ImageView head = helper.getView(R.id.iv_head);

        Glide.with(mContext).load(item.getPassenger_avatar())
                .apply(SpiderApplication.optionsHead)
                .into(head);

        // These child clicks go to the adapter's item-child-click listener, which tells the four
        // buttons apart by the clicked view's id.
        helper.addOnClickListener(R.id.iv_grab);
        helper.addOnClickListener(R.id.iv_call);
        helper.addOnClickListener(R.id.iv_chat);
        helper.addOnClickListener(R.id.iv_cancel);


        // This default is shown when total_mileage is null or empty.
        String mileage = "0.0";

        if (!TextUtils.isEmpty(item.getTotal_mileage())) {
            // total_mileage holds whole metres as a string, and a non-numeric value throws
            // NumberFormatException. For example, "12346" gives 12.346, which rounds half up to
            // 12.35 and shows as "12.35"; "1500" gives 1.50, but doubleValue drops the trailing
            // zero, so it shows as "1.5".
            double v = Integer.parseInt(item.getTotal_mileage()) / 1000d;
            BigDecimal bigDecimal = new BigDecimal(v);
            BigDecimal setScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

            mileage = setScale.doubleValue() + "";
        }

        // A null status throws here; status "101" picks the first label and any other status picks
        // the second.
        String cancel = item.getStatus().equals("101") ? "我取消原因: " : "乘客取消原因: ";

        // between_distance is divided by 1000 with no rounding, so 2500 shows as 2.5. start_time
        // is a millisecond string parsed with Long.valueOf.
        helper.setText(R.id.tv_name, item.getPassenger_nickname())
                .setText(R.id.tv_distance, "距您 "+(item.getBetween_distance() / 1000d) + "km")
                .setText(R.id.tv_time, simpleDateFormat.format(new Date(Long.valueOf(item.getStart_time()))))
                .setText(R.id.tv_person_number, "共 " + item.getNumber() + " 人")
                .setText(R.id.tv_from, item.getStart_address())
                .setText(R.id.tv_to, item.getEnd_address())
                .setText(R.id.tv_status, item.getStatusName())
                .setText(R.id.tv_require, item.getRequirement_tags())
                .setText(R.id.tv_total_distance, "总路程 "+ mileage + " km")
                .setText(R.id.tv_price, "参考价 "+item.getReference_price() + " 元/人")
                .setText(R.id.tv_bao_jia_price, "我的总报价: "+item.getDriver_offer() + " 元")
                .setText(R.id.tv_zhong_biao_price, "中标价: " + item.getWin_bid_offer() + " 元")
                .setText(R.id.tv_cancel_reason, cancel + item.getCancel_reason());

        // Both views start hidden on every bind so a recycled row does not keep them; only case 4
        // shows iv_cancel, and only cases 100 and 101 show the cancel reason.
        helper.setVisible(R.id.iv_cancel, false);
        helper.setVisible(R.id.tv_cancel_reason, false);
        // The same status string is parsed as an int here, so it must be numeric. Most cases set
        // the grab button, the status text and both price lines, but 100 and 101 set only the grab
        // button and the status text.
        switch (Integer.valueOf(item.getStatus())) {
            case 1:
                helper.setVisible(R.id.iv_grab, true);
                helper.setVisible(R.id.tv_status, false);
                helper.setVisible(R.id.tv_bao_jia_price, false);
                helper.setVisible(R.id.tv_zhong_biao_price, false);
                break;
            case 2:
                // Status 2 depends on the adapter-wide flag, not on the item. With grab true the
                // row shows the status and the driver's own offer; otherwise it shows the grab
                // button, as in status 1.
                if (grab) {
                    helper.setVisible(R.id.iv_grab, false);
                    helper.setVisible(R.id.tv_status, true);
                    helper.setVisible(R.id.tv_bao_jia_price, true);
                    helper.setVisible(R.id.tv_zhong_biao_price, false);
                } else {
                    helper.setVisible(R.id.iv_grab, true);
                    helper.setVisible(R.id.tv_status, false);
                    helper.setVisible(R.id.tv_bao_jia_price, false);
                    helper.setVisible(R.id.tv_zhong_biao_price, false);
                }
                break;

            case 3:
                helper.setVisible(R.id.iv_grab, false);
                helper.setVisible(R.id.tv_status, true);

                helper.setVisible(R.id.tv_bao_jia_price, true);
                helper.setVisible(R.id.tv_zhong_biao_price, true);
                break;

            case 4:
                helper.setVisible(R.id.iv_grab, false);
                helper.setVisible(R.id.tv_status, true);
                helper.setVisible(R.id.iv_cancel, true);

                helper.setVisible(R.id.tv_bao_jia_price, true);
                helper.setVisible(R.id.tv_zhong_biao_price, true);
                break;

            case 5:
                helper.setVisible(R.id.iv_grab, false);
                helper.setVisible(R.id.tv_status, true);

                helper.setVisible(R.id.tv_bao_jia_price, true);
                helper.setVisible(R.id.tv_zhong_biao_price, false);
                break;
            case 11:
                helper.setVisible(R.id.iv_grab, false);
                helper.setVisible(R.id.tv_status, true);

                helper.setVisible(R.id.tv_bao_jia_price, true);
                helper.setVisible(R.id.tv_zhong_biao_price, false);
                break;
            case 12:
                helper.setVisible(R.id.iv_grab, false);
                helper.setVisible(R.id.tv_status, true);

                helper.setVisible(R.id.tv_bao_jia_price, true);
                helper.setVisible(R.id.tv_zhong_biao_price, true);
                break;
            case 100:
                helper.setVisible(R.id.tv_cancel_reason, true);
                helper.setVisible(R.id.iv_grab, false);
                helper.setVisible(R.id.tv_status, true);
                break;
            case 101:
                helper.setVisible(R.id.tv_cancel_reason, true);
                helper.setVisible(R.id.iv_grab, false);
                helper.setVisible(R.id.tv_status, true);
                break;
            // Any status not listed hides the grab button, the status text and both prices.
            default:
                helper.setVisible(R.id.iv_grab, false);
                helper.setVisible(R.id.tv_status, false);
                helper.setVisible(R.id.tv_bao_jia_price, false);
                helper.setVisible(R.id.tv_zhong_biao_price, false);
                break;
        }

    }

    /**
     * Read by convert only for status 2 rows; it stays false until isGrab is called.
     */
    private boolean grab = false;

    /**
     * Only stores the flag; rows already on screen change only when they are bound again.
     */
    public void isGrab(boolean grab) {
        this.grab = grab;
    }
}
