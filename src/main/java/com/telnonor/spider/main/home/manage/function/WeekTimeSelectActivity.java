/*
 * Edits business hours as a set of checked weekdays plus one time range, kept as a single string
 * made of the day names followed by the range. initData splits an incoming "data" string into
 * checked weekday boxes and a stored range. selectTime replaces that range with one picked in a
 * dialog. Submit joins the checked days in Monday-to-Sunday order with the newest range and
 * returns the result as "data". A range picked in this session (thisTimeData) takes precedence
 * over the one read from the intent (lastTimeData).
 */
package com.telnonor.spider.main.home.manage.function;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.BaseActivity;
import com.telnonor.spider.R;
import com.telnonor.spider.widget.dialog.DoubleTimeSelectDialog;

/**
 * 营业时间选择
 */
public class WeekTimeSelectActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvSelection)
    TextView tvSelection;
    @BindView(R.id.rbWeek1)
    CheckBox rbWeek1;
    @BindView(R.id.rbWeek2)
    CheckBox rbWeek2;
    @BindView(R.id.rbWeek3)
    CheckBox rbWeek3;
    @BindView(R.id.rbWeek4)
    CheckBox rbWeek4;
    @BindView(R.id.rbWeek5)
    CheckBox rbWeek5;
    @BindView(R.id.rbWeek6)
    CheckBox rbWeek6;
    @BindView(R.id.rbWeek7)
    CheckBox rbWeek7;
    /**
     * Indexes 0 to 6 hold Monday through Sunday; the submit loop depends on this order to choose
     * each day name.
     */
    CheckBox[] rbWeeks = new CheckBox[7];
    /**
     * Range picked in this session; it stays null until the dialog returns one.
     */
    private String thisTimeData;
    /**
     * Range parsed from the incoming data; it stays empty when none was found.
     */
    private String lastTimeData = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_week_time;
    }

    @Override
    protected void initView() {
        tvTitle.setText("营业时间");
        tvRight.setText("提交");
        rbWeeks[0] = rbWeek1;
        rbWeeks[1] = rbWeek2;
        rbWeeks[2] = rbWeek3;
        rbWeeks[3] = rbWeek4;
        rbWeeks[4] = rbWeek5;
        rbWeeks[5] = rbWeek6;
        rbWeeks[6] = rbWeek7;
        // With no incoming data, every day starts checked.
        for (int i = 0; i < rbWeeks.length; i++) {
            rbWeeks[i].setChecked(true);
        }
        initData();
    }

    private void initData() {
        String value = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(value)) {
            // Removing every day name leaves the range, and each box is then checked only if its
            // name occurs. Example: "周一周三" followed by a range R gives time R, with Monday and
            // Wednesday checked.
            if (value.contains("周")) {
                String time = value.replace("周一", "").replace("周二", "").replace("周三", "")
                        .replace("周四", "").replace("周五", "").replace("周六", "").replace("周日", "");
                for (int i = 0; i < rbWeeks.length; i++) {
                    rbWeeks[i].setChecked(false);
                }
                if (value.contains("周一")) {
                    rbWeek1.setChecked(true);
                }
                if (value.contains("周二")) {
                    rbWeek2.setChecked(true);
                }
                if (value.contains("周三")) {
                    rbWeek3.setChecked(true);
                }
                if (value.contains("周四")) {
                    rbWeek4.setChecked(true);
                }
                if (value.contains("周五")) {
                    rbWeek5.setChecked(true);
                }
                if (value.contains("周六")) {
                    rbWeek6.setChecked(true);
                }
                if (value.contains("周日")) {
                    rbWeek7.setChecked(true);
                }
                lastTimeData = time;
                tvSelection.setText("" + time);
            } else {
                // Data without any day name is only displayed. lastTimeData stays empty, so a
                // submit with any day checked needs a newly picked range.
                tvSelection.setText("" + value);
            }
        } else {
            lastTimeData = "";
        }
    }

    @OnClick({R.id.ivLeft, R.id.rlSelectTime, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlSelectTime:
                selectTime();
                break;
            case R.id.tvRight:
                String data = "";
                // Day names are appended in box order, whatever order the incoming string used.
                for (int i = 0; i < rbWeeks.length; i++) {
                    if (rbWeeks[i].isChecked()) {
                        if (i == 0) {
                            data += "周一";
                        } else if (i == 1) {
                            data += "周二";
                        } else if (i == 2) {
                            data += "周三";
                        } else if (i == 3) {
                            data += "周四";
                        } else if (i == 4) {
                            data += "周五";
                        } else if (i == 5) {
                            data += "周六";
                        } else if (i == 6) {
                            data += "周日";
                        }
                    }
                }
                String time = "";
                if (!TextUtils.isEmpty(thisTimeData)) {
                    time = thisTimeData;
                } else {
                    time = lastTimeData;
                }
                Log.e("全部内容", data + time);
                // Accepts only when the days and the range are both empty or both present.
                // Example: Monday checked with no range shows the toast, while nothing checked and
                // no range returns an empty string.
                if ((TextUtils.isEmpty(data) && TextUtils.isEmpty(time)) || (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(time))
                ) {
                    setResult(RESULT_OK, new Intent().putExtra("data", data + time));
                    finish();
                } else {
                    showToast("请选择正确的营业时间！");
                }
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    /**
     * 选择时间
     */
    private void selectTime() {
        // "hm" is the mode passed to the dialog. Each picked value has all its own '-' turned into
        // '.', and the two values are joined by '-', so the stored range has exactly one '-'
        // between start and end.
        DoubleTimeSelectDialog dialog = new DoubleTimeSelectDialog(mContext, "hm");
        dialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {

            @Override
            public void onSelectFinished(String startDate, String endDate) {
                thisTimeData = startDate.replace("-", ".") + "-"
                        + endDate.replace("-", ".");
                tvSelection.setText("" + thisTimeData);
            }
        });
        if (!dialog.isShowing()) {
            dialog.recoverButtonState();
            dialog.show();
        }
    }
}
