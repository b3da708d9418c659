/*
 * Builds a form for submitting a driver's details under car type 1 and supplies the URLs used to
 * load an existing record and to post the form. An id from the launching intent or from the loaded
 * JSON is kept in a field, and getPostUrl appends it to the post URL once it is set. Every field
 * is optional, and fields show in the order they are added.
 */
package com.telnonor.spider.channel_b_car.b2.business;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.autoview.AutoBottomDialogSelection;
import com.telnonor.spider.autoview.AutoEmptyView;
import com.telnonor.spider.autoview.AutoInputBaseActivity;
import com.telnonor.spider.autoview.EnterApplyDriverLiceseView;
import com.telnonor.spider.autoview.EnterApplyInput;
import com.telnonor.spider.autoview.EnterApplySelection;
import com.telnonor.spider.global.ResearchCommon;

import java.util.ArrayList;
import java.util.List;

public class B2EnterApplyActivity extends AutoInputBaseActivity {

	/**
	 * Stays null until getDataUrl reads it from the intent or getDataIntent takes it from loaded
	 * JSON; while null, the post URL has no id parameter.
	 */
	private String id = null;

	@Override
	public String getPostUrl() {
		// Both branches share uid and user_car_type=1; for example, id "7" adds "&id=7" to the
		// end.
		if (id != null)
		{
			return "/Home/User/user_driver_reg?uid="+ResearchCommon
					.getUserId(mContext)+"&user_car_type=1&id="+id;
		}
		else
		{
			return "/Home/User/user_driver_reg?uid="+ResearchCommon
					.getUserId(mContext)+"&user_car_type=1";
		}
	}

	@Override
	public String getDataUrl() {
		// The "request" extra defaults to true when absent, so only an explicit false skips
		// loading; in that case the intent's id is never read either.
		if(!getIntent().getBooleanExtra("request",true))
		{
			return null;
		}

		if (getIntent().hasExtra("id"))
		{
			// Setting id here is a side effect of building the data URL, which getPostUrl later
			// relies on.
			id = getIntent().getStringExtra("id");
		}
		return  "/home/User/get_user_driver_status?uid="+ResearchCommon.getUserId(mContext)+"&user_car_type=1";
	}

	@Override
	public void initViews() {
		List objs = new ArrayList<>();

		objs.add(EnterApplyInput.newInstance(this).options
				.setParamName("real_name")
				.isMustInput(false)
				.setTip("真实姓名")
				.setHint("真实姓名")
				.getView());

		objs.add(AutoEmptyView.newInstance(this).options.getView());

		// Sex and the two date fields open their pickers through the base class's request codes,
		// and both date fields share CODE_GET_DATE.
		objs.add(EnterApplySelection.newInstance(this).options
				.setParamName("sex")
				.isMustInput(false)
				.setTip("性别")
				.setHint("请选择")
				.setTypeOpen(CODE_GET_SEX)
				.getView());

		objs.add(EnterApplySelection.newInstance(this).options
				.setParamName("birthday")
				.isMustInput(false)
				.setTip("出生年月日")
				.setHint("请选择")
				.setTypeOpen(CODE_GET_DATE)
				.getView());

		objs.add(EnterApplySelection.newInstance(this).options
				.setParamName("jz_create_time")
				.isMustInput(false)
				.setTip("驾照申请日期")
				.setHint("请选择")
				.setTypeOpen(CODE_GET_DATE)
				.getView());

		// Sixteen licence-class rows, listed in the order shown, are submitted under jz_car_type.
		objs.add(AutoBottomDialogSelection.newInstance(this)
				.addRowSelectionData("A1")
				.addRowSelectionData("A2")
				.addRowSelectionData("A3")
				.addRowSelectionData("B1")
				.addRowSelectionData("B2")
				.addRowSelectionData("B3")
				.addRowSelectionData("C1")
				.addRowSelectionData("C2")
				.addRowSelectionData("C3")
				.addRowSelectionData("C4")
				.addRowSelectionData("D")
				.addRowSelectionData("E")
				.addRowSelectionData("F")
				.addRowSelectionData("M")
				.addRowSelectionData("N")
				.addRowSelectionData("P")
				.options
				.setParamName("jz_car_type")
				.isMustInput(false)
				.setTip("准驾类型")
				.setHint("请选择")
				.getView());

		objs.add(AutoEmptyView.newInstance(this).options.getView());

		objs.add(EnterApplyDriverLiceseView.newInstance(this)
				.setLeftImageParams("jz_photo","驾照照片")
				.setRightImageParams("photo_head","头像")
				.options.getView());

		initContent(objs);
	}

	@Override
	public void getDataIntent(JSONObject json) {
		super.getDataIntent(json);
		// Runs after the base handling and overwrites any id taken from the intent; fastjson
		// returns null for a missing key, which clears id.
		id = json.getString("id");
	}

	@Override
	protected String getTitleStr() {
		return "提交资料";
	}

	@Override
	public String getModule() {
		return "B2";
	}

	@Override
	public int getPageType() {
		return PAGE_BUSINESS_APPLY;
	}


}
