package com.telnonor.spider.main.home.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.frame.base.BaseListAdapter;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.ShopHomeRecommend;

/**
 * A row shows the item's title, type, district and score; the image is loaded from getDistrict(),
 * as the item holds no picture.
 */
public class GoodsRecommendAdapter extends BaseListAdapter<ShopHomeRecommend> {

    public GoodsRecommendAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsRecommendHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_recommend_good, null);
            // The holder binds its views once per inflated row through ButterKnife and is then
            // kept as the row's tag.
            holder = new GoodsRecommendHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (GoodsRecommendHolder) convertView.getTag();
        ShopHomeRecommend item = getItem(position);
        ComViewFill.getInstance().loadImageToView(mContext, item.getDistrict(), holder.ivRecommendImage);
        // Appending "" turns a null field into the text "null" instead of passing null to
        // setText.
        holder.tvRecommendName.setText(item.getTitle() + "");
        holder.tvRecommendContent.setText(item.getDistrict()  + "");
        holder.tvRecommendType.setText(item.getType()  + "");
        holder.tvRecommendPraise.setText(item.getScore()  + "");
        // A new listener is attached on every bind, replacing the one from the row's earlier item.
        holder.tvRecommendPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recommendPraise();
            }
        });
        return convertView;
    }

    /**
     * The body is empty, so a tap on the praise view does nothing here.
     */
    public void recommendPraise() {
    }
}
