/*
 * Shows the merchant information form for the current user and saves it through the fixed identify
 * endpoint. There is no separate add mode. getDataUrl builds the detail request from the user id
 * in ResearchCommon. initViews first relabels the inherited submit button as "保存" with a blue
 * rounded background. It then builds the ordered field list for initContent, grouping the fields
 * into business details, contact and hours, and spending and contact person.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.autoview.AutoEmptyView;
import com.telnonor.spider.autoview.AutoInputBaseActivity;
import com.telnonor.spider.autoview.BaseAutoView;
import com.telnonor.spider.autoview.EnterApplyAlbum;
import com.telnonor.spider.autoview.EnterApplyInput;
import com.telnonor.spider.autoview.EnterApplySelection;
import com.telnonor.spider.autoview.EnterApplyTextArea;
import com.telnonor.spider.global.ResearchCommon;

import java.util.ArrayList;
import java.util.List;

public class E1EnterApplyActivity extends AutoInputBaseActivity {
    @Override
    public String getDataUrl() {
        // Both query values come from the same getUserId call, so seller_id and uid are always
        // equal.
        return "/e1/E1D/sellerDetail?seller_id=" + ResearchCommon.getUserId(mContext) + "&uid=" + ResearchCommon.getUserId(mContext);
    }

    @Override
    public String getModule() {
        return "E1";
    }

    @Override
    public void initViews() {
        // Relies on the inherited layout containing R.id.tv_submit. If it does not, the setText
        // call below fails with a NullPointerException.
        TextView tv = (TextView) findViewById(R.id.tv_submit);
        tv.setText("保存");
        tv.setBackground(mContext.getResources().getDrawable(R.drawable.btn_corners_bg_blue_22));

        List<BaseAutoView> list = new ArrayList<>();

        list.add(EnterApplyInput.newInstance(this).options.setParamName("seller_name").isMustInput(true).setTip("商家名称")
                .setHint("输入商家名称").getView());

        list.add(EnterApplySelection.newInstance(this).options.setParamName("seller_type").isMustInput(true).setTip("商家分类")
                .setHint("请选择").setTypeOpen(65521).getView());
        // The head image and the business license share open type 65534. They differ in the upload
        // key passed to setImageParamUpload, "urlsmall" versus "urllarge". That call is made on
        // the view before its options are configured.
        list.add(EnterApplySelection.newInstance(this).setImageParamUpload("urlsmall").options.setParamName("headsmall").isMustInput(true).setTip("商家头像")
                .setHint("上传").setTypeOpen(65534).getView());
        list.add(EnterApplySelection.newInstance(this).setImageParamUpload("urllarge").options.setParamName("license").isMustInput(true)
                .setTip("营业执照").setHint("上传").setTypeOpen(65534).getView());
        list.add(EnterApplyInput.newInstance(this).options.setParamName("register_number").isMustInput(true).setTip("注册号")
                .setHint("请输入营业执照注册号").getView());
        // The shop photos use EnterApplyAlbum with its own open type, 65533, unlike the
        // single-image selections above.
        list.add(EnterApplyAlbum.newInstance(this).options.setParamName("picture").isMustInput(true).setTip("商家照片")
                .setTypeOpen(65533).getView());

        list.add(AutoEmptyView.newInstance(this).options.getView());
        list.add(EnterApplyInput.newInstance(this).options.setParamName("salephone").isMustInput(true).setTip("咨询热线")
                .setHint("请填写咨询电话").getView());
        // Working hours use open type 65522, the same value the voucher form uses for its use-time
        // field.
        list.add(EnterApplySelection.newInstance(this).options.setParamName("worktime").isMustInput(true).setTip("营业时间")
                .setHint("请选择").setTypeOpen(65522).getView());
        list.add(EnterApplySelection.newInstance(this).options.setParamName("address").isMustInput(true).setTip("商家地址")
                .setTypeOpen(65532).getView());
        list.add(AutoEmptyView.newInstance(this).options.getView());

        list.add(EnterApplyInput.newInstance(this).options.setParamName("consume").isMustInput(true).setTip("人均消费")
                .setHint("￥").getView());
        list.add(EnterApplyTextArea.newInstance(this).options.setParamName("introduce").isMustInput(false).setTip("商家介绍")
                .setHint("请输入商家介绍").getView());
        list.add(EnterApplyInput.newInstance(this).options.setParamName("linkman").isMustInput(true).setTip("联系人")
                .setHint("请输入联系人").getView());
        // setHasPhoneCode(true) is set only on the contact phone field. The mandatory verification
        // code field follows it.
        list.add(EnterApplyInput.newInstance(this).options.setParamName("phone").isMustInput(true).setTip("联系电话")
                .setHint("请输联系电话").setHasPhoneCode(true).getView());
        list.add(EnterApplyInput.newInstance(this).options.setParamName("code").isMustInput(true).setTip("验证码")
                .setHint("请输入验证码").getView());
        list.add(AutoEmptyView.newInstance(this).options.getView());

        initContent(list);

    }

    @Override
    public String getPostUrl() {
        return "/e1/E1C/identify";
    }

    @Override
    public int getPageType() {
        // Page type 61183 is distinct from the 61182 used by the commodity and voucher forms.
        return 61183;
    }

    @Override
    protected String getTitleStr() {
        return "商家信息";
    }
}
