/*
 * Binds a mixed home-page recommendation list in which each ShopHomeRecommend row is drawn with
 * one of three layouts chosen by its item type: 0 and 1 are goods rows and 2 is a voucher row.
 * Types 0 and 1 fill the same view ids from fields on the item itself. Type 2 reads every value
 * from the nested MyVoucherBean and, when a device location is held in ConstantsDefine.bdLocation,
 * computes a distance with gps2m. Each branch registers one child click id, so the hosting screen
 * handles button taps through the adapter's child-click listener rather than the row click.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_l_sbd.common.ViewCommonFill;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopHomeRecommend;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.MyVoucherBean;
import com.telnonor.spider.channel_l_sbd.utils.ConstantsDefine;

import java.util.List;

public class ShopHomeRecommendAdapter extends BaseMultiItemQuickAdapter<ShopHomeRecommend, BaseViewHolder> {

    /**
     * Registers the type-to-layout map that convert's switch mirrors; a new type needs both a
     * layout here and a case there, because the switch has no default and a type without a case is
     * left unbound.
     */
    public ShopHomeRecommendAdapter(List<ShopHomeRecommend> data) {
        super(data);
        /*普通商品布局*/
        addItemType(0, R.layout.item_l1_sbd_shop_home_food);
        /*娱乐商品*/
        addItemType(1, R.layout.item_l1_sbd_shop_home_recreation);
        /*代金券*/
        addItemType(2, R.layout.item_l1_sbd_shop_home_voucher_trade);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopHomeRecommend item) {
        switch (helper.getItemViewType()) {
            case 0:
                TextView tvPriceOldFood = helper.getView(R.id.tv_price_old_count);
                ImageView ivHeadFood = helper.getView(R.id.iv_head);
                // setPaintFlags replaces all flags, so anti-aliasing is ORed in alongside the
                // strike-through to keep the crossed-out original price smooth.
                tvPriceOldFood.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加删除线
                //灯等级评分控件
                ViewCommonFill.getInstance().initRatingScore((RatingBar)helper.getView(R.id.rb_deng),null,""+item.getScore());

                // District and distance are joined by two spaces, prices get a ￥ prefix and the
                // discount gets 折 appended, so a discount of 8.5 shows as "8.5折".
                helper.setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_shop_name, item.getSeller_name())
                        .setText(R.id.tv_business_distance, item.getDistrict() + "  " + item.getDistance())
                        .setText(R.id.tv_price_now, "￥" + item.getPromotionPrice())
                        .setText(R.id.tv_price_old_count, "￥" + item.getPrice())
                        .setText(R.id.tv_zhe_kou, item.getDiscount() + "折")
                        .setText(R.id.tv_jin_bi, item.getGameCurrency() + "多多豆");//金币奖励
                // Only the first picture's small URL is loaded; a null or empty list falls back to
                // the launcher icon so a recycled row never keeps the previous item's image.
                if (null != item.getPicture() && item.getPicture().size() > 0) {
                    Glide.with(mContext)
                            .load(item.getPicture().get(0).getUrlsmall())
                            .apply(SpiderApplication.optionsNormal)
                            .into(ivHeadFood);
                } else {
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.mipmap.ic_launcher))
                            .apply(SpiderApplication.optionsNormal)
                            .into(ivHeadFood);
                }
                // The tv_dui_fan tap is delivered through the adapter's child-click callback, not
                // the row click.
                helper.addOnClickListener(R.id.tv_dui_fan);
                break;
            // Same binding as type 0 against the recreation layout, which uses the same view ids.
            case 1:
                TextView tvPriceOldActivity = helper.getView(R.id.tv_price_old_count);
                ImageView ivHeadActivity = helper.getView(R.id.iv_head);
                tvPriceOldActivity.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加删除线
                //灯等级评分控件
                ViewCommonFill.getInstance().initRatingScore((RatingBar)helper.getView(R.id.rb_deng),null,""+item.getScore());

                helper.setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_shop_name, item.getSeller_name())
                        .setText(R.id.tv_business_distance, item.getDistrict() + "  " + item.getDistance())
                        .setText(R.id.tv_price_now, "￥" + item.getPromotionPrice())
                        .setText(R.id.tv_price_old_count, "￥" + item.getPrice())
                        .setText(R.id.tv_zhe_kou, item.getDiscount() + "折")
                        .setText(R.id.tv_jin_bi, item.getGameCurrency() + "多多豆");//金币奖励
                if (null != item.getPicture() && item.getPicture().size() > 0) {
                    Glide.with(mContext)
                            .load(item.getPicture().get(0).getUrlsmall())
                            .apply(SpiderApplication.optionsNormal)
                            .into(ivHeadActivity);
                } else {
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.mipmap.ic_launcher))
                            .apply(SpiderApplication.optionsNormal)
                            .into(ivHeadActivity);
                }
                helper.addOnClickListener(R.id.tv_dui_fan);
                break;
            case 2:
                // Voucher rows take their values from the nested voucher bean rather than from the
                // recommendation item's own fields.
                MyVoucherBean myVoucherBean = item.getMyVoucherBean();
                TextView tvTitlePrice = helper.getView(R.id.tv_price);
                tvTitlePrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加删除线
                TextView tvPriceOld = helper.getView(R.id.tv_quan_price_old_bottom);
                tvPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//加删除线

                ImageView ivHead = helper.getView(R.id.iv_head);

                // Distance text is added only when a device location exists and the voucher has
                // both coordinates; otherwise the row shows just the district.
                if (null != ConstantsDefine.bdLocation && !TextUtils.isEmpty(myVoucherBean.getLat()) && !TextUtils.isEmpty(myVoucherBean.getLng())) {
                    double distantce = 0;
                    // An unparsable coordinate is caught and leaves the distance at 0, which then
                    // falls into the meters branch and shows as "0.0m".
                    try {
                        distantce = gps2m(Double.parseDouble(myVoucherBean.getLat()),
                                Double.parseDouble(myVoucherBean.getLng()),
                                ConstantsDefine.bdLocation.getLatitude(),
                                ConstantsDefine.bdLocation.getLongitude());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // From 500 m up the value is divided by 1000 and shown in km, so 1234 becomes
                    // "1.234km"; below that it stays in meters, and because it is a double 320
                    // shows as "320.0m".
                    if (distantce >= 500) {
                        helper.setText(R.id.tv_business_distance, myVoucherBean.getDistrict()+"\t\t" + distantce / 1000 + "km");
                    } else {
                        helper.setText(R.id.tv_business_distance, myVoucherBean.getDistrict()+"\t\t" + distantce + "m");
                    }
                } else {
                    helper.setText(R.id.tv_business_distance, myVoucherBean.getDistrict());
                }


                // The stock line fills the R.string.stock format with the count as a string, and
                // the bottom old price is labeled "原价：" (original price).
                helper.setText(R.id.tv_voucher_title, myVoucherBean.getVoucher_name())
                        .setText(R.id.tv_shop_name, myVoucherBean.getSeller_name())

                        .setText(R.id.tv_promotion_price, "￥" + myVoucherBean.getPromotion_price())
                        .setText(R.id.tv_price, "￥" + myVoucherBean.getPrice())
                        .setText(R.id.tv_discount, myVoucherBean.getDiscountpoint() + "折")
                        .setText(R.id.tv_jin_bi, myVoucherBean.getCoinvalues() + "多多豆")
                        .setText(R.id.tv_quan_stock, String.format(mContext.getResources().getString(R.string.stock), myVoucherBean.getCount() + ""))
                        .setText(R.id.tv_quan_price_old_bottom, "原价：￥" + myVoucherBean.getCash())
                        .setText(R.id.tv_quan_discount_bottom, myVoucherBean.getSaleDiscount() + "折")
                        .setText(R.id.tv_quan_price_new_bottom, "￥" + myVoucherBean.getNeedmoney())
                ;
                //灯等级评分控件
                ViewCommonFill.getInstance().initRatingScore((RatingBar)helper.getView(R.id.rb_deng),null,""+myVoucherBean.getScore());
                // Here the picture value is handed to Glide directly; only null falls back to the
                // launcher icon.
                if (null != myVoucherBean.getPicture()) {
                    Glide.with(mContext)
                            .load(myVoucherBean.getPicture())
                            .apply(SpiderApplication.optionsNormal)
                            .into(ivHead);
                } else {
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.mipmap.ic_launcher))
                            .apply(SpiderApplication.optionsNormal)
                            .into(ivHead);
                }
                // The buy button tap reaches the host through the child-click callback.
                helper.addOnClickListener(R.id.btn_quan_bottom_buy);
                break;
        }
    }

    /**
     * Equatorial radius of the WGS-84 ellipsoid in meters, used to turn the central angle into a
     * ground distance.
     */
    private final double EARTH_RADIUS = 6378137.0;

    /**
     * Returns the great-circle distance in meters between two latitude/longitude pairs given in
     * degrees, using the haversine formula on a sphere of EARTH_RADIUS.
     */
    private double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
        double radLat1 = (lat_a * Math.PI / 180.0);
        double radLat2 = (lat_b * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng_a - lng_b) * Math.PI / 180.0;
        // s is the central angle in radians between the two points; identical points give a and b
        // of 0 and so an angle of 0.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        // Scaling by the radius gives meters, e.g. an angle of 0.0001 rad is about 637.8137 m.
        s = s * EARTH_RADIUS;
        // Math.round yields a long, so dividing by the int 10000 is integer division and only
        // whole meters remain: 637.8137 becomes 6378137, then 637.
        s = Math.round(s * 10000) / 10000;
        return s;
    }
}
