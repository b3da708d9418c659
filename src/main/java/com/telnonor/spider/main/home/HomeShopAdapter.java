/*
 * Binds one merchant per list row: rating, image, name with district, a paused label, shortened
 * opening hours, distance and a nested voucher list. Package and gold coupons are merged into one
 * list. With more than two coupons, only the first two show, and a toggle row expands or collapses
 * the rest. The toggle's state is not stored in a field; it is read from the nested adapter's
 * current count and the two lists its click listener captured.
 */
package com.telnonor.spider.main.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.common.widget.MyListView;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;

import java.util.ArrayList;
import java.util.List;

public class HomeShopAdapter extends BaseQuickAdapter<MerchantDetailBean, BaseViewHolder> {


    public HomeShopAdapter() {
        super(R.layout.item_voucher);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MerchantDetailBean item) {
        ImageView ivShopImage = helper.getView(R.id.ivShopImage);
        final LinearLayout llVoucherMore = helper.getView(R.id.llVoucherMore);
        final TextView tvShopAddressDistance = helper.getView(R.id.tvShopAddressDistance);
        final View homeVoucherCenterLine = helper.getView(R.id.homeVoucherCenterLine);
        ComViewFill.getInstance().initRatingScore(helper.getView(R.id.rbShopScore),
                helper.getView(R.id.tvShopScore), "" + item.getScore());

        ComViewFill.getInstance().loadImageToView(mContext, item.getHeadImg(), ivShopImage);

        // Without a district, only the shop name is shown; otherwise it is appended in
        // parentheses, e.g. name(district).
        if (TextUtils.isEmpty(item.getDistrict())) {
            helper.setText(R.id.tvShopName, "" + item.getShopName());
        } else {
            helper.setText(R.id.tvShopName, "" + item.getShopName() + "(" + item.getDistrict() + ")");
        }

        // Work status 2 shows the paused-business label. Any other value sets empty text, so a
        // recycled row does not keep the label.
        helper.setText(R.id.tvShopStatus, item.getWorkStatus() == 2 ? "暂停营业" : "");

        // Only the longest matching run of weekday names is collapsed to a range, checked from
        // seven days down to four. For example, 周一周二周三周四周五 09:00 becomes 周一到周五 09:00, because the
        // seven and six day runs do not match first. Runs shorter than four days stay as given.
        if (!TextUtils.isEmpty(item.getWorkTime())) {
            String tempStr = item.getWorkTime();
            if(tempStr.contains("周一周二周三周四周五周六周日")){
                tempStr = tempStr.replace("周一周二周三周四周五周六周日","周一到周日");
            }else if(tempStr.contains("周一周二周三周四周五周六")){
                tempStr = tempStr.replace("周一周二周三周四周五周六","周一到周六");
            }else if(tempStr.contains("周一周二周三周四周五")){
                tempStr = tempStr.replace("周一周二周三周四周五","周一到周五");
            }else if(tempStr.contains("周一周二周三周四")){
                tempStr = tempStr.replace("周一周二周三周四","周一到周四");
            }
            helper.setText(R.id.tvShopOpenTime, "营业时间:" + tempStr);
        } else {
            helper.setText(R.id.tvShopOpenTime, "");
        }

        //计算距离
        ComViewFill.getInstance().calculateDistance(item.getLat(), item.getLng(), tvShopAddressDistance);

        // Raw list holding both coupon types, package coupons first. Null lists are skipped, so a
        // shop with neither has a count of 0 and its voucher area is hidden.
        final List moreList = new ArrayList();
        if (null != item.getPackageCouponList()) {
            moreList.addAll(item.getPackageCouponList());
        }
        if (null != item.getGoldCouponList()) {
            moreList.addAll(item.getGoldCouponList());
        }
        final int listCount = moreList.size();

        MyListView lvVoucherList = helper.getView(R.id.lvVoucherList);
        if (listCount > 0) {
            lvVoucherList.setVisibility(View.VISIBLE);
            homeVoucherCenterLine.setVisibility(View.VISIBLE);
            // A new nested adapter is created on every bind, so a recycled row never shows the
            // previous shop's vouchers.
            final HomeShopItemVoucherAdapter voucherItem = new HomeShopItemVoucherAdapter(mContext);
            lvVoucherList.setAdapter(voucherItem);
            if (listCount > 2) {
                // With 5 coupons, for example, the label reads 更多3个优惠 and the first two are shown.
                helper.setText(R.id.tvVoucherMore, "更多" + (listCount - 2) + "个优惠");
                // subList returns a view backed by moreList, so the collapsed list reflects
                // moreList's first two entries as long as moreList is not resized.
                final List tempList = moreList.subList(0, 2);
                voucherItem.setList(tempList);
                llVoucherMore.setVisibility(View.VISIBLE);
                final TextView tvVoucherMore = helper.getView(R.id.tvVoucherMore);
                llVoucherMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The nested adapter's count tells the state. More than two means
                        // expanded, so a tap collapses back to two with a down arrow; otherwise it
                        // expands to the full list with an up arrow.
                        if (voucherItem.getCount() > 2) {
                            tvVoucherMore.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.arrow_down_black), null);
                            voucherItem.setList(tempList);
                        } else {
                            tvVoucherMore.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.arrow_up_black), null);
                            voucherItem.setList(moreList);
                        }
                    }
                });
            } else {
                // Two or fewer coupons are all shown directly and the toggle row is hidden.
                voucherItem.setList(moreList);
                llVoucherMore.setVisibility(View.GONE);
            }
        } else {
            // With no coupons, the nested list, the toggle row and the divider are all hidden.
            lvVoucherList.setVisibility(View.GONE);
            llVoucherMore.setVisibility(View.GONE);
            homeVoucherCenterLine.setVisibility(View.GONE);
        }
    }

}
