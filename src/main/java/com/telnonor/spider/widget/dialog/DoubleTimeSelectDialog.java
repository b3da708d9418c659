/*
 * A bottom sheet dialog where the user picks a start time and an end time on up to five wheels:
 * year, month, day, hour and minute. Only one of the two times is edited at a time. The
 * constructor chooses the mode, wires the views and calls init with an empty string, so the wheels
 * show the system time and both stored times start out equal. Tapping the begin or end label
 * switches mTimeType and reloads the wheels from that side's stored string. Every wheel change
 * runs onScroll, which rebuilds the active side's string and redraws its label. On OK, both
 * strings are parsed with sdfAll, the start must be strictly earlier than the end, and they are
 * then reformatted with the mode's sdf and handed to the callback.
 */
package com.telnonor.spider.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonor.spider.R;
import com.telnonor.spider.widget.scrollerpicker.NumericWheelAdapter;
import com.telnonor.spider.widget.scrollerpicker.OnWheelChangedListener;
import com.telnonor.spider.widget.scrollerpicker.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 选择开始时间和结束时间的对话框，确定时要求开始时间早于结束时间，然后回调选择结果。
 * 模式："all"：年月日时分都显示；"ymd"：显示年月日；"hm"：显示小时和分钟。
 */
public class DoubleTimeSelectDialog extends Dialog implements View.OnClickListener {

    //默认可以显示的最大年龄
    private final int LARGEST_AGE = 119;
    /**
     * Used for strings, colours, toasts and every NumericWheelAdapter the dialog builds.
     */
    private Context mContext;


    //定义是不是只显示今年吧到今年末
    private boolean isOnlyThisYear = false;

    //是否显示或者隐藏“年月日”相关的信息
    private boolean isShowYMD = true;

    //是否显示或者隐藏“时分”相关的信息
    private boolean isShowHM = true;

    //选中时间的返回格式
    String format;


    //24小时格式
    String formatAll = "yyyy-MM-dd HH:mm";
    String formatYMD = "yyyy-MM-dd";
    String formatHM = "HH:mm";
    /**
     * Always parses mSelectStartTime and mSelectEndTime, because both strings are kept in the full
     * yyyy-MM-dd HH:mm shape in every mode.
     */
    SimpleDateFormat sdfAll = new SimpleDateFormat(formatAll, Locale.CHINA);
    /**
     * Built in the constructor from the chosen mode's pattern. It shapes the callback values, and
     * in initDatePicker it also formats allowedBiggestTime when that string is empty.
     */
    SimpleDateFormat sdf;


    //是否只显示本月
    private boolean isOnlyThisMonth = false;

    /**
     * 时间选择的类型：1.开始时间；2.结束时间；
     */
    private enum TIME_TYPE {
        /**
         * onScroll writes into mSelectStartTime for TYPE_START and into mSelectEndTime otherwise.
         */
        TYPE_START, TYPE_END
    }


    public static final String YEAR = "year";//自定义的年月日
    public static final String MONTH = "month";
    public static final String DAY = "day";

    /**
     * Both fields are static, so every instance shares them. Year wheel index n stands for year
     * START_YEAR + n. initDatePicker overwrites both from the allowed range strings, giving 1900
     * and 2100 with the defaults.
     */
    private static int START_YEAR = 1990, END_YEAR = 2100; //设置时间滚轮的最大值和最小值


    /**
     * Set in initDatePicker. month is zero-based, from Calendar.MONTH. month and day are then
     * replaced by the month minus one and the day of allowedBiggestTime, so the default 2100-12-31
     * gives month 11 and day 31.
     */
    private int year;//当前的系统时间：年
    private int month;//月
    private int day;//日

    //定义的当前时间用来回显
    private int curYear;
    /**
     * curMonth is one-based (1 to 12), unlike month. init fills all five cur fields from the clock
     * and then overrides them from its argument.
     */
    private int curMonth;
    private int curDay;
    private int curHour;
    private int curMinute;


    private LinearLayout mTimeContainerLl;
    private TextView mBeginTimeTv;
    private TextView mEndTimeTv;
    private WheelView mYearView;
    private WheelView mMonthView;
    private WheelView mDayView;
    private WheelView mHourView;
    private WheelView mMinuteView;


    private TIME_TYPE mTimeType = TIME_TYPE.TYPE_START;
    /**
     * Both strings always have the form yyyy-MM-dd HH:mm, even in hm mode, where the hidden date
     * wheels still supply a date.
     */
    private String mSelectStartTime;
    private String mSelectEndTime;
    /**
     * Only the year and the third dash-separated part of this string are read: the year sets
     * START_YEAR, and the day is the lower bound of the day wheel in one branch of initDatePicker.
     */
    private String allowedSmallestTime = "1900-01-01";//允许选择的最小时间;
    private String allowedBiggestTime = "2100-12-31";//允许选择的最大时间

    private OnDateSelectFinished onDateSelectFinished;//返回时间的回调

    /**
     * Month numbers are stored as strings and looked up with String.valueOf of a one-based month.
     * February is in neither list, so it goes to the leap-year test.
     */
    private List<String> mListBig;
    private List<String> mListLittle;

    /**
     * mode must not be null, since mode.equals would throw. Any value other than "all", "ymd" or
     * "hm" falls back to "all".
     */
    public DoubleTimeSelectDialog(Context context, String mode) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        setContentView(R.layout.dialog_double_time_select);
        // The window is pinned to the bottom edge at full width, so the dialog appears as a sheet.
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);

        //设置不同的模式
        if (mode.equals("all")) {
            format = formatAll;
            isShowYMD = true;
            isShowHM = true;
        } else if (mode.equals("ymd")) {
            format = formatYMD;
            isShowYMD = true;
            isShowHM = false;
        } else if (mode.equals("hm")) {
            format = formatHM;
            isShowYMD = false;
            isShowHM = true;
        } else {
            format = formatAll;
            isShowYMD = true;
            isShowHM = true;
        }
        // sdf is created before init, because initDatePicker may call sdf.format.
        sdf = new SimpleDateFormat(format, Locale.CHINA);
        initDialogView();
        // An empty string makes init use the system clock for all the cur fields.
        init("");
        // %02d pads single digits, so hour 9 and minute 5 become "09" and "05". Both stored times
        // are identical at first, so pressing OK at once shows the start-not-before-end toast.
        String curYs = String.format("%02d", curYear);
        String curMs = String.format("%02d", curMonth);
        String curDs = String.format("%02d", curDay);
        String curHs = String.format("%02d", curHour);
        String curMns = String.format("%02d", curMinute);
        mSelectStartTime = curYs + "-" + curMs + "-" + curDs + " " + curHs + ":" + curMns;
        mSelectEndTime = curYs + "-" + curMs + "-" + curDs + " " + curHs + ":" + curMns;
        // In modes that show the date, the labels show only the date part; in hm mode they show
        // HH:mm. The begin label is highlighted because TYPE_START is the initial side.
        if (isShowYMD) {
            mBeginTimeTv.setText(makeFormatContent(mContext.getString(R.string.begin_at), curYs + "-" + curMs + "-" + curDs, true));
            mEndTimeTv.setText(makeFormatContent(mContext.getString(R.string.end_at), curYs + "-" + curMs + "-" + curDs, false));
        } else {
            mBeginTimeTv.setText(makeFormatContent(mContext.getString(R.string.begin_at), curHs + ":" + curMns, true));
            mEndTimeTv.setText(makeFormatContent(mContext.getString(R.string.end_at), curHs + ":" + curMns, false));
        }
    }

    /**
     * The dialog itself is the click listener for cancel, OK and both labels, so all taps go
     * through onClick.
     */
    private void initDialogView() {
        mTimeContainerLl = findViewById(R.id.ll_tclTimeToTime);
        mBeginTimeTv = findViewById(R.id.tv_tclBeginTime);
        mEndTimeTv = findViewById(R.id.tv_tclEndTime);
        findViewById(R.id.tv_tclCancel).setOnClickListener(this);
        findViewById(R.id.tv_tclOk).setOnClickListener(this);
        mBeginTimeTv.setOnClickListener(this);
        mEndTimeTv.setOnClickListener(this);
    }

    //当再次显示时，还是默认选中起始时间
    public void recoverButtonState() {
        mTimeType = TIME_TYPE.TYPE_START;
        init(mSelectStartTime);
        mTimeContainerLl.setBackgroundResource(R.mipmap.begin_time_bg);
        changeSelected(true);
    }

    /**
     * Recovers each value by cutting off the localized prefix by its length, so the label text
     * must begin with exactly that prefix. Both labels are then rebuilt so that only one of them
     * is highlighted.
     */
    private void changeSelected(boolean beginSelect) {
        String beginTimeStr = mBeginTimeTv.getText().toString().substring(mContext.getString(R.string.begin_at).length());
        mBeginTimeTv.setText(makeFormatContent(mContext.getString(R.string.begin_at), beginTimeStr, beginSelect));
        String endTimeStr = mEndTimeTv.getText().toString().substring(mContext.getString(R.string.end_at).length());
        mEndTimeTv.setText(makeFormatContent(mContext.getString(R.string.end_at), endTimeStr, !beginSelect));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tclBeginTime:
                // The wheels are reloaded from the stored string of the side being switched to, so
                // each side keeps its own selection.
                mTimeType = TIME_TYPE.TYPE_START;
                init(mSelectStartTime);
                mTimeContainerLl.setBackgroundResource(R.mipmap.begin_time_bg);
                changeSelected(true);
                break;
            case R.id.tv_tclEndTime:
                mTimeType = TIME_TYPE.TYPE_END;
                init(mSelectEndTime);
                mTimeContainerLl.setBackgroundResource(R.mipmap.end_time_bg);
                changeSelected(false);
                break;
            case R.id.tv_tclOk:
                try {
                    // Compares epoch milliseconds. Equal times are rejected too, and the early
                    // return leaves the dialog open.
                    if (sdfAll.parse(mSelectStartTime).getTime() >= sdfAll.parse(mSelectEndTime).getTime()) {
                        Toast.makeText(mContext, R.string.time_start_larger_end_not_allowed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (onDateSelectFinished != null) {
                        // The values are converted to the mode's shorter format only when a
                        // callback is set. The fields keep the full form that sdfAll parses.
                        String startTime = sdf.format(sdfAll.parse(mSelectStartTime));
                        String endTime = sdf.format(sdfAll.parse(mSelectEndTime));
                        onDateSelectFinished.onSelectFinished(startTime, endTime);
                    }
                    // The dialog closes after a valid check even when no callback is set.
                    dismiss();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_tclCancel:
                dismiss();
                break;
            default:
                break;
        }

    }


    /**
     * 初始化相应的View
     *
     * @param initTime 回显的时间，格式为 yyyy-MM-dd HH:mm，为空时使用当前系统时间
     */
    public void init(String initTime) {
        // The system time is read first, so any field that initTime does not supply keeps the
        // current clock value.
        Calendar c = Calendar.getInstance();
        // 当前系统的时间
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;
        curDay = c.get(Calendar.DAY_OF_MONTH);
        curHour = c.get(Calendar.HOUR_OF_DAY);
        curMinute = c.get(Calendar.MINUTE);
        c.clear();
        //如果当前传进来的initTime不为空，就给上面定义的值
        if (!TextUtils.isEmpty(initTime)) {
            // Splitting on "-" gives three parts for the full form. The third part, such as "07
            // 14:30", is split on a space to give day 7, and "14:30" is split on ":" to give hour
            // 14 and minute 30. A string with fewer than two dashes changes nothing, and
            // non-numeric parts throw NumberFormatException.
            String[] timeArr = initTime.split("-");
            //year-month-day time
            if (timeArr.length > 2) {
                curYear = Integer.parseInt(timeArr[0]);
                curMonth = Integer.parseInt(timeArr[1]);
                timeArr = timeArr[2].split(" ");
                curDay = Integer.parseInt(timeArr[0]);
                if (timeArr.length > 1) {
                    timeArr = timeArr[1].split(":");
                    if (timeArr.length > 1) {
                        // hour and minute change only when the time part has both fields.
                        // Otherwise they keep the current system time.
                        curHour = Integer.parseInt(timeArr[0]);
                        curMinute = Integer.parseInt(timeArr[1]);
                    }
                }
            }
        }

        // The wheels are looked up again on every call, and this must happen before
        // initDatePicker, which reads these fields.
        mYearView = ((WheelView) findViewById(R.id.year));
        mMonthView = ((WheelView) findViewById(R.id.month));
        mDayView = ((WheelView) findViewById(R.id.day));
        mHourView = ((WheelView) findViewById(R.id.hour));
        mMinuteView = ((WheelView) findViewById(R.id.minute));

        //根据isShowYMD设置相应的显示与隐藏
        if (!isShowYMD) {//如果要求隐藏
            mYearView.setVisibility(View.GONE);
            mMonthView.setVisibility(View.GONE);
            mDayView.setVisibility(View.GONE);
        }

        //根据isShowHM设置相应的显示与隐藏
        if (!isShowHM) {//如果要求隐藏
            mHourView.setVisibility(View.GONE);
            mMinuteView.setVisibility(View.GONE);
        }

        //设置单位的显示或者隐藏
        findViewById(R.id.tv_yearUnit).setVisibility(mYearView.getVisibility());
        findViewById(R.id.tv_monthUnit).setVisibility(mMonthView.getVisibility());
        findViewById(R.id.tv_dayUnit).setVisibility(mDayView.getVisibility());
        findViewById(R.id.v_yearAndMonth).setVisibility(isShowYMD ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_monthAndDay).setVisibility(isShowYMD ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_dayAndHour).setVisibility(isShowHM ? View.GONE : View.VISIBLE);
        findViewById(R.id.v_dayAndMinute).setVisibility(isShowHM ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_hourUnit).setVisibility(mHourView.getVisibility());
        findViewById(R.id.tv_minuteUnit).setVisibility(mMinuteView.getVisibility());


        // Adapters and current items are set before the listeners are re-registered below.
        initDatePicker();

        //再次初始化进来时需要先移除
        mYearView.removeChangingListener(yearWheelListener);
        mMonthView.removeChangingListener(monthWheelListener);
        mDayView.removeChangingListener(dayWheelListener);
        mHourView.removeChangingListener(hourWheelListener);
        mMinuteView.removeChangingListener(minuteWheelListener);

        //添加
        mYearView.addChangingListener(yearWheelListener);
        mMonthView.addChangingListener(monthWheelListener);
        mDayView.addChangingListener(dayWheelListener);
        mHourView.addChangingListener(hourWheelListener);
        mMinuteView.addChangingListener(minuteWheelListener);
    }

    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // 当前系统的时间
        year = calendar.get(Calendar.YEAR);
        // Zero-based, so January is 0. This matters where month + 1 is compared with one-based
        // months.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        String[] smallestTimeArray = allowedSmallestTime.split("-");
        // In hm mode sdf produces HH:mm, which has no dashes, so the length checks below then
        // leave END_YEAR, month and day untouched.
        if (TextUtils.isEmpty(allowedBiggestTime)) {
            Date d = new Date(System.currentTimeMillis());
            allowedBiggestTime = sdf.format(d);
        }
        String[] biggestTimeArray = allowedBiggestTime.split("-");
        // Only a string with at least three dash-separated parts changes the range.
        if (smallestTimeArray.length > 2) {//设置picker的最小时间
            START_YEAR = Integer.parseInt(smallestTimeArray[0]);
        }
        if (biggestTimeArray.length > 2) {//设置picker的最大时间
            END_YEAR = Integer.parseInt(biggestTimeArray[0]);
            month = Integer.parseInt(biggestTimeArray[1]) - 1;
            day = Integer.parseInt(biggestTimeArray[2]);
        }


        String[] tempBig = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        String[] tempLittle = new String[]{"4", "6", "9", "11"};
        mListBig = Arrays.asList(tempBig);
        mListLittle = Arrays.asList(tempLittle);


        // 年
        mYearView.setViewAdapter(new NumericWheelAdapter(mContext, START_YEAR, END_YEAR));

        //设置当前年份的选择的下标，如果当前年份为2019，则mYearView的currentItem=2019-START_YEAR
        int currentItem = isOnlyThisYear ? END_YEAR : curYear == 0 ? END_YEAR : curYear;
        currentItem -= START_YEAR;
        mYearView.setCurrentItem(currentItem);
        mYearView.setCyclic(false);// 不可循环滚动


        // 月
        int start = 1;
        // The upper bound is month + 1 when the system year equals curYear, and 12 otherwise. With
        // the default maximum, month is 11, so both cases give 12.
        if (isOnlyThisMonth) start = curMonth + 1;
        mMonthView.setViewAdapter(new NumericWheelAdapter(mContext, start, (year == curYear ? month + 1 : 12)));
        // The index is zero-based, so curMonth 3 selects item 2. isOnlyThisMonth forces the first
        // item, and a zero curMonth falls back to month.
        int currentMonth = isOnlyThisMonth ? 0 : curMonth != 0 ? curMonth - 1 : (month);
        mMonthView.setCurrentItem(currentMonth);
        mMonthView.setCyclic(false);


        // 日
        if (curMonth <= month) {
            if (mListBig.contains(String.valueOf(curMonth)))//31
            {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 31));
            } else if (mListLittle.contains(String.valueOf(curMonth))) {//30
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 30));
            } else {
                // 闰年
                if ((mYearView.getCurrentItem() + START_YEAR) % 4 == 0
                        && (mYearView.getCurrentItem() + START_YEAR) % 100 != 0
                        || (mYearView.getCurrentItem() + START_YEAR) % 400 == 0) {
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 29));
                } else {
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 28));
                }
            }
        } else {
            // Here the day range comes from the allowed bounds: the end side runs from 1 to the
            // biggest day, and the start side runs from the smallest day to day.
            if (mTimeType == TIME_TYPE.TYPE_END) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, Integer.parseInt(biggestTimeArray[2])));
            } else if (mTimeType == TIME_TYPE.TYPE_START) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, Integer.parseInt(smallestTimeArray[2]), day));
            } else {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, day));
            }
        }

        //设置日期的当前基本选择
        int currentDay = curDay != 0 ? curDay : day;//curDay为0时，选择day
        currentDay -= 1;
        mDayView.setCurrentItem(currentDay);
        // Day, hour and minute wrap around; year and month do not.
        mDayView.setCyclic(true);

        //设置小时列表
        mHourView.setViewAdapter(new NumericWheelAdapter(mContext, 0, 23));
        // The hour and minute adapters start at 0, so the item index equals the value, and curHour
        // 14 selects item 14.
        mHourView.setCurrentItem(curHour);
        mHourView.setCyclic(true);

        //设置分钟列表
        mMinuteView.setViewAdapter(new NumericWheelAdapter(mContext, 0, 59));
        mMinuteView.setCurrentItem(curMinute);
        mMinuteView.setCyclic(true);
    }


    /**
     * Runs on every year change. It rebuilds the month range against the system year in year,
     * resets the month wheel to its first item and sizes the day wheel for that month.
     */
    private OnWheelChangedListener yearWheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            int year_num = newValue + START_YEAR;
            // 选中年份小于系统年份时，"月"份可以选择全部12个月
            if (year_num < year) {
                mMonthView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 12));
            } else if (year_num >= year) {
                // 否则"月"份只能选择到month + 1
                mMonthView.setViewAdapter(new NumericWheelAdapter(mContext, 1, month + 1));
            }

            // 将"月份"总置到第一个
            mMonthView.setCurrentItem(0);

            // 获取当前月份，同时判断大小月及是否闰年，用来确定"日"的数据
            if (mListBig.contains(String.valueOf(mMonthView.getCurrentItem() + 1))) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 31));
            } else if (mListLittle.contains(String.valueOf(mMonthView.getCurrentItem() + 1))) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 30));
            } else {
                if ((year_num % 4 == 0) && (year_num % 100 != 0) || (year_num % 400 == 0)) {
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 29));
                } else {
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 28));
                }
            }

            // Runs after the adapters are replaced, so the active side's string reflects the new
            // ranges.
            onScroll();

            // Setting each wheel to its own current item again makes it redraw with the new
            // adapter.
            mMonthView.setCurrentItem(mMonthView.getCurrentItem());// 强制刷新一次当前month
            mDayView.setCurrentItem(mDayView.getCurrentItem());

        }
    };

    private OnWheelChangedListener monthWheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // newValue is zero-based, so item 0 is January.
            int currMonth = newValue + 1;

            // 判断大小月及是否闰年,用来确定"日"的数据
            if (currMonth == month + 1) {// 如果是最大月份,就不能超过day
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, day));
            } else if (mListBig.contains(String.valueOf(currMonth))) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 31));
            } else if (mListLittle.contains(String.valueOf(currMonth))) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 30));
            } else {
                if (((mYearView.getCurrentItem() + START_YEAR) % 4 == 0)
                        && ((mYearView.getCurrentItem() + START_YEAR) % 100 != 0)
                        || ((mYearView.getCurrentItem() + START_YEAR) % 400 == 0)) {
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 29));
                } else {
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 28));
                }
            }

            onScroll();

            // Reapplies the day index so the wheel redraws with the range it just received.
            mDayView.setCurrentItem(mDayView.getCurrentItem());
        }
    };

    private OnWheelChangedListener dayWheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Every value wheel feeds onScroll, so the active side's label follows the wheels
            // live.
            mDayView.setCurrentItem(newValue);
            onScroll();
        }
    };


    private OnWheelChangedListener hourWheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            mHourView.setCurrentItem(newValue);
            onScroll();
        }
    };
    private OnWheelChangedListener minuteWheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            mMinuteView.setCurrentItem(newValue);
            onScroll();
        }
    };


    /**
     * Reads all five wheels, including hidden ones, so the stored string always keeps the full
     * yyyy-MM-dd HH:mm form that sdfAll and init both parse.
     */
    private void onScroll() {
        int cYear = mYearView.getCurrentItem() + START_YEAR;
        // Month and day items are zero-based and shifted by one. Year items are offset by
        // START_YEAR.
        int cMonth = mMonthView.getCurrentItem() + 1;
        int cDay = mDayView.getCurrentItem() + 1;
        int cHour = mHourView.getCurrentItem();
        int cMinute = mMinuteView.getCurrentItem();

        // A four-digit year is unchanged, and month 3 becomes "03", matching the yyyy-MM-dd HH:mm
        // pattern of sdfAll.
        String cYs = String.format("%02d", cYear);
        String cMs = String.format("%02d", cMonth);
        String cDs = String.format("%02d", cDay);
        String cHs = String.format("%02d", cHour);
        String cMns = String.format("%02d", cMinute);

        // Only the active side's string and label change. Its label is passed true, so it stays
        // highlighted.
        if (mTimeType == TIME_TYPE.TYPE_START) {
            mSelectStartTime = cYs + "-" + cMs + "-" + cDs + " " + cHs + ":" + cMns;
            if (isShowYMD)
                mBeginTimeTv.setText(makeFormatContent(mContext.getString(R.string.begin_at), cYs + "-" + cMs + "-" + cDs, true));
            else
                mBeginTimeTv.setText(makeFormatContent(mContext.getString(R.string.begin_at), cHs + ":" + cMns, true));
        } else {
            mSelectEndTime = cYs + "-" + cMs + "-" + cDs + " " + cHs + ":" + cMns;
            if (isShowYMD)
                mEndTimeTv.setText(makeFormatContent(mContext.getString(R.string.end_at), cYs + "-" + cMs + "-" + cDs, true));
            else
                mEndTimeTv.setText(makeFormatContent(mContext.getString(R.string.end_at), cHs + ":" + cMns, true));
        }
    }


    /**
     * The prefix keeps its default style. The value part after it is white when selected, black
     * otherwise, and drawn at 1.33 times its size.
     */
    private SpannableString makeFormatContent(String beginStr, String str, boolean beginSelect) {
        SpannableString sp = new SpannableString(beginStr + str);
        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(beginSelect ? R.color.white : R.color.black)), beginStr.length(), sp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new RelativeSizeSpan(1.33f), beginStr.length(), sp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return sp;
    }


    /**
     * May stay unset. OK then validates and dismisses without reporting anything.
     */
    public void setOnDateSelectFinished(OnDateSelectFinished onDateSelectFinished) {
        this.onDateSelectFinished = onDateSelectFinished;
    }

    /**
     * Both strings arrive in the mode's pattern: yyyy-MM-dd HH:mm, yyyy-MM-dd or HH:mm.
     */
    public interface OnDateSelectFinished {
        //参数1：开始时间；参数2：结束时间
        void onSelectFinished(String beginTime, String endTime);
    }
}
