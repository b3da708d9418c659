/*
 * Binds each Doctor entity to one row of the item_c1_doctor list layout: the base adapter calls
 * convert for every bound row, which loads the portrait through Glide and fills the text fields.
 * Taps on the row's submit button go to the list owner's child-click listener.
 */
package com.telnonor.spider.channel_c_hospital.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_c_hospital.entity.Doctor;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorAdapter extends BaseQuickAdapter<Doctor, BaseViewHolder> {
    private RequestOptions optionsNormal;

    {
        // The same default head image covers three cases: it shows while loading, when loading
        // fails, and when the picture URL is null.
        optionsNormal = new RequestOptions().centerCrop().placeholder(R.drawable.ic_def_head).error(R.drawable.ic_def_head).fallback(R.drawable.ic_def_head);
    }

    public DoctorAdapter() {
        super(R.layout.item_c1_doctor);
    }

    @Override
    protected void convert(BaseViewHolder helper, Doctor item) {
        CircleImageView imageView = helper.getView(R.id.civ_head);
        Glide.with(mContext).load(item.getPicture()).apply(optionsNormal).into(imageView);

        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_class_name, item.getTitles())
                .setText(R.id.tv_price, "￥" + item.getFee())
                .setText(R.id.tv_number, "接诊量 " + item.getOrder_num())
                .setText(R.id.tv_hospital_name, item.getWork_address())
                .setText(R.id.tv_distance, item.getDistance())
        ;

        helper.addOnClickListener(R.id.tv_submit);
    }
}
