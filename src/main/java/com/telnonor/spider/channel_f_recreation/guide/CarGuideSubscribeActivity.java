/*
 * Books a guide's services for chosen days and pays for the order. onCreate reads the guide uid
 * from the intent and starts three requests. getGuideInfo fills the guide card and builds the
 * service tags, then calls getServerTime, which lays out a 14-cell day grid. getDefaultAddress
 * loads the contact, and getZhimaMoney loads the amount that pay method 3 must cover. Tapping a
 * day opens TimeQuantumBottomDialog, whose callback records the chosen times in
 * hashMapSelectedTime and mSelectedServerTimes. Tapping a service tag prices those times into
 * mServerHourDay. submit sends that, the pay method, the contact and the remark to orderServer,
 * then hands the result to goPay.
 */
package com.telnonor.spider.channel_f_recreation.guide;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.GuideOrderLinkman;
import com.telnonor.spider.Entity.OrderMsg;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_f_recreation.RecreationGuideSubscribeAddressActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.TimeQuantumBottomDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * All request callbacks and click handlers read and write the fields below, so the selection state
 * they hold is shared by the day grid, the service tags, the time dialog and submit.
 */
public class CarGuideSubscribeActivity extends BaseActivity {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.recycler_view_week)
    RecyclerView recyclerViewWeek;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.et_order_remark)
    EditText etOrderRemark;
    @BindView(R.id.flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_order_server_item)
    TextView tvOrderServerItem;
    @BindView(R.id.tv_order_total_time)
    TextView tvOrderTotalTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_times)
    TextView tvOrderTimes;
    @BindView(R.id.rl_order_info)
    RelativeLayout rlOrderInfo;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_sever_name)
    TextView tvSeverName;
    @BindView(R.id.tv_sever_job_time)
    TextView tvSeverJobTime;
    @BindView(R.id.tv_address_distance)
    TextView tvAddressDistance;

    @BindView(R.id.tv_order_name_phone)
    TextView tvOrderNamePhone;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.iv_selected_zhima)
    ImageView ivSelectedZhima;
    @BindView(R.id.iv_selected_weixin)
    ImageView ivSelectedWeixin;
    @BindView(R.id.iv_selected_zhifubao)
    ImageView ivSelectedZhifubao;

    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;

    /**
     * Intent extra key for the guide uid; onCreate shows a toast and calls finish when the extra
     * is absent.
     */
    public static final String GUIDE_UID = "guide_uid";
    private String mGuideUid;
    /**
     * Parsed from the guide's server_content in the same order as the tag labels, so a tag's
     * position is also its index in this list.
     */
    private List<ServerContent> mServerContents;
    /**
     * Filled by getZhimaMoney and 0 until it returns; submit refuses pay method 3 while the order
     * total is above this value.
     */
    private double mZhimaLi;

    /**
     * Sent as pay_type and set to 1, 2 or 3 by the payment tiles; part of the key that decides
     * whether submit reuses an order.
     */
    private int mPayWay = 2;//选择的支付方式
    /**
     * Comma-separated weekday digits, where 0 is Sunday and 6 is Saturday, matching
     * ServerTime.currentWeek. It is tested with String.contains, and the default enables all seven
     * days.
     */
    private String mServerWeek = "0,1,2,3,4,5,6";//服务时间
    /**
     * The 14 day cells built by getServerTime; this same list is handed to weekAdapter.
     */
    private List<ServerTime> mServerTimes = new ArrayList<>();//每天的预约状态
    /**
     * The day objects currently marked status 2. Kept in step with the keys of hashMapSelectedTime
     * by the dialog callback, and cleared together with it when a day service is rejected.
     */
    private List<ServerTime> mSelectedServerTimes = new ArrayList<>();//选中的所有时间集合
    /**
     * The priced selection built by a tag tap; null means nothing is priced, and submit then asks
     * the user to pick a service.
     */
    private ServerHourDay mServerHourDay;
    private ServerContent selectedServerContent;//选中的服务项目(hour or day)
    /**
     * The last order returned by orderServer and the request key it was created for; submit
     * compares the key to decide between reusing the order and posting a new one.
     */
    private OrderMsg mOrderMsg;
    private String mOrderKey;

    private LayoutInflater mLayoutInflater;
    private WeekAdapter weekAdapter;
    private GuideOrderLinkman mLinkman;

    /**
     * Maps a date to the comma-separated time slots chosen for it. The TreeMap iterates in key
     * order, so the joined server_time lists dates in sorted string order.
     */
    private TreeMap<String, String> hashMapSelectedTime = new TreeMap<>();

    /**
     * The last tapped day cell and its position; the dialog callback updates this object and
     * refreshes the cell at this position.
     */
    private int selectedServerTimePosition;
    private ServerTime selectedServerTime;

    /**
     * Null until getGuideInfo has built the service tags; re-setting it on tagFlowLayout redraws
     * the tags with no selection.
     */
    TagAdapter<String> tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_subscribe);
        ButterKnife.bind(this);

        // Used by the tag adapter to inflate each service label.
        mLayoutInflater = LayoutInflater.from(mContext);

        if (getIntent().hasExtra(GUIDE_UID)) {
            mGuideUid = getIntent().getStringExtra(GUIDE_UID);
        } else {
            Toast.makeText(mContext, "导购不存在", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Seven columns, so the 14 day cells show as two rows of one week each.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 7);
        recyclerViewWeek.setHasFixedSize(true);
        recyclerViewWeek.setLayoutManager(layoutManager);
        weekAdapter = new WeekAdapter();
        recyclerViewWeek.setAdapter(weekAdapter);
        // A day tap clears any priced service first, because the price depends on the selected
        // times. It then opens the time dialog only for cells with status 1 or 2.
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //切换其他时间后，清空已选的服务项目
                if (tagAdapter != null) {
                    mServerHourDay = null;
                    rlOrderInfo.setVisibility(View.GONE);
                    tvSave.setText("支付");
                    // Setting the adapter again drops the highlighted tag, so the user must pick
                    // the service again for the new times.
                    tagFlowLayout.setAdapter(tagAdapter);
                }
                selectedServerTimePosition = position;
                selectedServerTime = weekAdapter.getItem(position);
                //当天不可约 status == 0
                //已选择 status == 2
                if (selectedServerTime.status == 1 || selectedServerTime.status == 2) {
                    String selectedTimeQuantum = "";
                    // Looks up the slots already chosen for this date so the dialog opens with
                    // them preselected; an empty string means none were chosen yet.
                    for (Map.Entry<String, String> stringStringEntry : hashMapSelectedTime.entrySet()) {
                        if (stringStringEntry.getKey().equals(selectedServerTime.getDate())) {
                            selectedTimeQuantum = stringStringEntry.getValue();
                            break;
                        }
                    }
                    selectTimeQuantum(selectedServerTime.getDate(), selectedTimeQuantum, selectedServerTime.getDate(), mGuideUid);
                }
            }
        });
        // getServerTime is not started here; getGuideInfo calls it from its success handler, so
        // mServerWeek is already updated when the day cells are filtered.
        getGuideInfo();
        getDefaultAddress();
        getZhimaMoney();
    }

    /**
     * One cell of the day grid. It is built directly as a placeholder, or created by fastjson from
     * the time array in getServerTime through the no-arg constructor and setters.
     */
    private static class ServerTime {
        /**
         * Each instance has its own Calendar and formatter, used only to turn date into
         * currentWeek.
         */
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        private String date;
        private String day;
        private int status;//0-不可预约  1-可预约  2-已选择
        private String remark;
        private int currentWeek;
        private boolean selectAllDay;

        public ServerTime() {
        }

        /**
         * DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so subtracting 1 gives 0 to 6; a
         * Monday gives 2 - 1 = 1. If date does not match yyyy-MM-dd, the stack trace is printed
         * and currentWeek stays 0.
         */
        public ServerTime(String date, String day, int status) {
            this.date = date;
            this.day = day;
            this.status = status;
            try {
                cal.setTime(dateFm.parse(date));
                currentWeek = (cal.get(Calendar.DAY_OF_WEEK) - 1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        public String getDate() {
            return date;
        }

        /**
         * Recomputes currentWeek whenever fastjson sets date during deserialization, so cells
         * parsed from JSON get a weekday. On a parse failure the previous currentWeek is kept.
         */
        public void setDate(String date) {
            this.date = date;
            try {
                cal.setTime(dateFm.parse(date));
                currentWeek = (cal.get(Calendar.DAY_OF_WEEK) - 1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getCurrentWeek() {
            return currentWeek;
        }

        public void setCurrentWeek(int currentWeek) {
            this.currentWeek = currentWeek;
        }

        /**
         * Set from the dialog's allDay flag, which counts as true only when it equals "1"; a day
         * service is priced only when every selected day has this set.
         */
        public boolean isSelectAllDay() {
            return selectAllDay;
        }

        public void setSelectAllDay(boolean selectAllDay) {
            this.selectAllDay = selectAllDay;
        }

        @Override
        public String toString() {
            return "ServerTime{" +
                    "date='" + date + '\'' +
                    ", day='" + day + '\'' +
                    ", status=" + status +
                    ", currentWeek=" + currentWeek +
                    '}';
        }
    }

    /**
     * One bookable service of the guide, as listed in server_content. The money string is parsed
     * with Double.valueOf when a total is computed.
     */
    private static class ServerContent {
        private String money;
        private String name;
        private String sid;
        private String type;
        private String type_name;

        public ServerContent() {
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Falls back to a unit derived from type and caches it in the field: type "1" gives 小时,
         * any other type gives 天.
         */
        public String getType_name() {
            if (TextUtils.isEmpty(type_name)) {
                type_name = getType().equals("1") ? "小时" : "天";
            }
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }

    /**
     * The priced booking that submit serializes with JSON.toJSONString. server_type is the display
     * label, server_time holds the comma-joined dates or slots, times holds the count plus unit
     * (for example 3小时), and money holds the total.
     */
    private static class ServerHourDay {
        private String server_type;
        private String server_time;
        private String times;
        private String money;

        public ServerHourDay() {
        }

        public ServerHourDay(String server_type, String server_time, String times, String money) {
            this.server_type = server_type;
            this.server_time = server_time;
            this.times = times;
            this.money = money;
        }

        public String getServer_type() {
            return server_type;
        }

        public void setServer_type(String server_type) {
            this.server_type = server_type;
        }

        public String getServer_time() {
            return server_time;
        }

        public void setServer_time(String server_time) {
            this.server_time = server_time;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * Draws one day cell per ServerTime, with its style chosen by status.
     */
    private static class WeekAdapter extends BaseQuickAdapter<ServerTime, BaseViewHolder> {

        public WeekAdapter() {
            super(R.layout.item_dialog_time_qyantum);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerTime item) {
            // Status 2 gets a solid green cell labelled 已选择, and status 1 gets green text on a
            // light green background. Any other status gets white text on a white background, so
            // the cell shows blank.
            helper.setText(R.id.tv_time, item.day);
            if (item.status == 2) {
                helper.setText(R.id.tv_type, "已选择");
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.green))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white))
                        .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.white));
            } else if (item.status == 1) {
                helper.setText(R.id.tv_type, "预约");
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.green_bg))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.green))
                        .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.green));
            } else {
                helper.setText(R.id.tv_type, "预约");
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.white))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white))
                        .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.white));
            }

        }
    }

    /**
     * Once an order has been created, repeated taps with the same selection pay that same order
     * again; a changed service, times, pay method, contact or remark creates a new order.
     */
    private void submit() {
        // Checks run in order: a priced service, then a contact, then enough amount for pay method
        // 3. Each check shows a toast and stops.
        if (mServerHourDay == null) {
            Toasty.info(mContext, "请选择服务", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mLinkman == null) {
            Toasty.info(mContext, "请添加联系人", Toast.LENGTH_SHORT).show();
            return;
        }
        //选择芝麻,但是小于导购所需金额
        if (mPayWay == 3 && (Double.valueOf(mServerHourDay.getMoney()) > mZhimaLi)) {
            Toasty.info(mContext, "芝麻余额不足,请选择其它付款方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // The same JSON string is both the request payload and the first part of the reuse key.
        String hour_day = JSON.toJSONString(mServerHourDay);
        // Once an order has been created, a later pay tap with the same selection reuses it
        // instead of posting orderServer again. This avoids a second order for the same booking.
        final String orderKey = hour_day + "|" + mPayWay + "|" + mLinkman.getId() + "|" + etOrderRemark.getText().toString();
        if (mOrderMsg != null && orderKey.equals(mOrderKey)) {
            goPay(JSON.toJSONString(mOrderMsg));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("server_id", mGuideUid);
        // The unit in times picks the field that carries the payload, and the other field gets
        // "{}". For example, "2天" fills server_day and leaves server_hour as "{}".
        params.put("server_hour", mServerHourDay.getTimes().contains("小时") ? hour_day : "{}");
        params.put("server_day", mServerHourDay.getTimes().contains("天") ? hour_day : "{}");
        params.put("price", mServerHourDay.getMoney());
        params.put("address_id", mLinkman.getId());
        params.put("remark", etOrderRemark.getText().toString());
        params.put("pay_type", mPayWay);//1-支付宝 2-微信 3-芝麻粒
        LogUtil.dTag("CarGuideSubscribe", "提交预约:"+params.toString());
        SpiderAsyncHttpClient.post("/f1/F1A/orderServer",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // The progress dialog stays up until onFinish, which runs after both
                        // success and failure.
                        showProgressDialog("生成订单中");
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Response response = new Response(responseString);
                        if (response.okData()) {
                            JSONObject jsonObject = JSON.parseObject(response.getContentString());
                            // The order and its key are stored only after the server confirms, so
                            // a rejected or failed request lets the next tap post a fresh order.
                            mOrderMsg = new OrderMsg(
                                    jsonObject.getString("order_sn"),
                                    jsonObject.getString("pay_type"),
                                    jsonObject.getString("total_amount"),
                                    jsonObject.getString("subject")
                            );
                            mOrderKey = orderKey;
                            // The order is passed to goPay as a JSON string; goPaySuccess below
                            // handles the completed payment.
                            goPay(JSON.toJSONString(mOrderMsg));
                        } else {
                            Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }
                });
    }

    /**
     * Runs after the base class handles a successful payment: it confirms the booking with a toast
     * and closes the screen.
     */
    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();
        Toasty.success(mContext, "预约成功", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * 获取导购信息
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", mGuideUid);
        // On success this fills the guide card and builds the service tags from the nested server
        // object, then calls getServerTime.
        SpiderAsyncHttpClient.post("/f1/F1A/getGiudeInfo",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // No onFinish is overridden here, so after a success this dialog stays up
                        // until getServerTime's onFinish dismisses it.
                        showProgressDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Response response = new Response(responseString);
                        if (response.okData()) {
                            JSONObject jsonObject = response.getObject();
                            tvSeverName.setText(jsonObject.getString("truename"));
                            tvSeverJobTime.setText(jsonObject.getString("work"));
                            // An empty score shows as a rating of 0; otherwise the string is
                            // parsed as a float.
                            rbDeng.setRating(TextUtils.isEmpty(jsonObject.getString("score")) ? 0 : Float.valueOf(jsonObject.getString("score")));
                            tvAddressDistance.setText(jsonObject.getString("district"));
                            Glide.with(mContext).load(jsonObject.getString("trueheadsmall")).into(ivHead);
                            // The server field holds JSON text, so it is parsed again to reach
                            // server_week and server_content.
                            JSONObject serverJson = JSON.parseObject(jsonObject.getString("server"));
                            // Keeps the all-days default when the guide sends no server_week.
                            mServerWeek = serverJson.containsKey("server_week") ? serverJson.getString("server_week") : mServerWeek;
                            mServerContents = JSON.parseArray(serverJson.getString("server_content"), ServerContent.class);
                            StringBuilder typeName = new StringBuilder();
                            if (mServerContents != null) {
                                List<String> serverTypes = new ArrayList<>();
                                // Each label is name, two tabs, money, 元/ and the unit. For
                                // example, name A, money 50 and type 1 give "A\t\t50元/小时". The
                                // builder is cleared after each label so it can be reused.
                                for (int i = 0, length = mServerContents.size(); i < length; i++) {
                                    typeName.append(mServerContents.get(i).getName());
                                    typeName.append("\t\t");
                                    typeName.append(mServerContents.get(i).getMoney());
                                    typeName.append("元/");
                                    typeName.append(mServerContents.get(i).getType_name());
                                    serverTypes.add(typeName.toString());
                                    typeName.delete(0, typeName.length());
                                }

                                tagAdapter = new TagAdapter<String>(serverTypes) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String o) {
                                        TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv, tagFlowLayout, false);
                                        tv.setText(o);
                                        return tv;
                                    }

                                    @Override
                                    public void onSelected(int posiion, View view) {
                                        if (view instanceof TextView)
                                            ((TextView) view).setTextColor(ContextCompat.getColor(mContext, R.color.green));
                                    }

                                    @Override
                                    public void unSelected(int position, View view) {
                                        if (view instanceof TextView)
                                            ((TextView) view).setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                                    }
                                };

                                tagFlowLayout.setAdapter(tagAdapter);
                                // A tag tap prices the current selection into mServerHourDay and
                                // updates the order summary. It returns true in every case.
                                tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        // With no selected times nothing can be priced, so the tag
                                        // selection is cleared by re-setting the adapter and the
                                        // summary is hidden.
                                        if (mSelectedServerTimes.size() <= 0 || hashMapSelectedTime.size() <= 0) {
                                            tvSave.setText("支付");
                                            rlOrderInfo.setVisibility(View.GONE);
                                            Toasty.info(CarGuideSubscribeActivity.this,"请先选择预约时间" ,Toast.LENGTH_SHORT).show();
                                            tagFlowLayout.setAdapter(tagAdapter);
                                            return true;
                                        }

                                            // Type "2" is the per-day path; every other type is
                                            // priced per time slot.
                                            selectedServerContent = mServerContents.get(position);
                                            if (selectedServerContent.getType().equals("2")) {
                                                int size = mSelectedServerTimes.size();
                                                boolean hadAllDay = true;
                                                // Every selected day must be marked all-day; the
                                                // guard above ensures at least one day is selected
                                                // here.
                                                for (int i = 0; i < size; i++) {
                                                    if (!mSelectedServerTimes.get(i).isSelectAllDay())
                                                        hadAllDay = false;
                                                }
                                                if (hadAllDay) {//计算所选天数
                                                    mServerHourDay = new ServerHourDay();
                                                    mServerHourDay.setServer_type(selectedServerContent.getName() + selectedServerContent.getMoney() + "元/" + selectedServerContent.getType_name());

                                                    String times = "";
                                                    // Counts the selected dates. For example, two dates
                                                    // at money 100 give times "2天" and money "200.0",
                                                    // because String.valueOf of a double keeps the
                                                    // decimal.
                                                    for (Map.Entry<String, String> stringStringEntry : hashMapSelectedTime.entrySet()) {
                                                        times += stringStringEntry.getKey() + ",";
                                                    }
                                                    times = times.substring(0, times.length() - 1);
                                                    String[] temp = times.split(",");
                                                    mServerHourDay.setServer_time(times);
                                                    mServerHourDay.setTimes(temp.length + "天");
                                                    mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * temp.length));
                                                    LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：天==" + JSON.toJSONString(mServerHourDay));
                                                } else {//不是全天，重新更改时间
                                                    mServerHourDay = null;
                                                    tvSave.setText("支付");
                                                    new androidx.appcompat.app.AlertDialog.Builder(mContext)
                                                            .setMessage("请重新选择预约时间,并且勾选'全天'")
                                                            .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    dialogInterface.dismiss();
                                                                }
                                                            })
                                                            .show();
                                                    //重置已选择的天
                                                    tagFlowLayout.setAdapter(tagAdapter);
                                                    List<ServerTime> data = weekAdapter.getData();
                                                    int serverTimesSize = data.size();
                                                    int resetCount = 0;
                                                    for (int i = 0; i < serverTimesSize; i++) {
                                                        if (data.get(i).getStatus() == 2) {
                                                            data.get(i).setStatus(1);
                                                            resetCount++;
                                                        }
                                                    }
                                                    // The collections and the grid are reset only when
                                                    // at least one cell was changed.
                                                    if (resetCount != 0) {
                                                        hashMapSelectedTime.clear();
                                                        mSelectedServerTimes.clear();
                                                        weekAdapter.setNewData(data);
                                                    }
                                                }
                                            } else {
                                                // Joins every date's slot list and counts the
                                                // entries. For example, one date with two slots and
                                                // another with one slot, at money 30, give "3小时" and
                                                // "90.0".
                                                mServerHourDay = new ServerHourDay();
                                                mServerHourDay.setServer_type(selectedServerContent.getName() + selectedServerContent.getMoney() + "元/" + selectedServerContent.getType_name());

                                                String times = "";
                                                for (Map.Entry<String, String> stringStringEntry : hashMapSelectedTime.entrySet()) {
                                                    times += stringStringEntry.getValue() + ",";
                                                }
                                                times = times.substring(0, times.length() - 1);
                                                String[] temp = times.split(",");
                                                mServerHourDay.setServer_time(times);
                                                mServerHourDay.setTimes(temp.length + "小时");
                                                mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * temp.length));
                                                LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：小时==" + JSON.toJSONString(mServerHourDay));
                                            }
                                        // Shows the summary with one date or slot per line, and
                                        // puts the total on the pay button, for example 支付￥90.0.
                                        if (mServerHourDay != null){
                                            rlOrderInfo.setVisibility(View.VISIBLE);
                                            tvOrderServerItem.setText(mServerHourDay.getServer_type());
                                            tvOrderTotalTime.setText(mServerHourDay.getTimes());
                                            tvOrderPrice.setText("￥"+mServerHourDay.getMoney());
                                            String time = mServerHourDay.getServer_time().replace(",","\n");
                                            tvOrderTimes.setText(time);
                                            tvSave.setText("支付"+tvOrderPrice.getText().toString());
                                        }else{
                                            rlOrderInfo.setVisibility(View.GONE);
                                            tvSave.setText("支付");
                                        }

                                        return true;
                                    }
                                });

                            }
                        }
                        //导购信息获取成功，拿到服务时间，最终获取可预约时间
                        getServerTime();
                    }
                });
    }

    /**
     * 获取可预约的服务时间
     */
    private void getServerTime() {
        RequestParams params = new RequestParams();
        params.put("server_id", mGuideUid);
        SpiderAsyncHttpClient.post("/f1/F1A/getServerTime",
                params, new TextHttpResponseHandler() {

                    @Override
                    public void onFinish() {
                        // Dismisses the progress dialog that getGuideInfo opened.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Response response = new Response(responseString);
                        if (response.okData()) {
                            JSONObject jsonObject = JSON.parseObject(response.getContentString());
                            // week is the index of the first of the 14 cells that the server's
                            // time array fills.
                            int week = jsonObject.getIntValue("week");
                            // Only the first two dashes are replaced, turning yyyy-MM-dd into
                            // yyyy年MM月dd for the header.
                            String today = jsonObject.getString("today").replaceFirst("-", "年").replaceFirst("-", "月");
                            tvCurrentTime.setText(today);

                            // Placeholder cells with status 0 and empty labels. Their date is the
                            // reformatted today, which ServerTime cannot parse, so their
                            // currentWeek stays 0.
                            for (int i = 0; i < 14; i++) {
                                ServerTime item = new ServerTime(today, "", 0);
                                mServerTimes.add(item);
                            }

                            // Cell i takes entry i - week. For example, week 3 with 10 entries
                            // replaces cells 3 through 12, leaves cells 0 to 2 and 13 as
                            // placeholders, and drops any entry past index 13.
                            List<ServerTime> temp = JSON.parseArray(jsonObject.getString("time"), ServerTime.class);
                            int tempSize = temp.size();
                            int serverTimesSize = mServerTimes.size();
                            for (int i = 0; i < serverTimesSize; i++) {
                                if (i >= week && i < week + tempSize) {
                                    mServerTimes.set(i, temp.get(i - week));
                                }
                            }

                            // A bookable cell whose weekday digit does not appear in mServerWeek
                            // becomes unbookable. For example, with "1,2,3,4,5" a Sunday
                            // (currentWeek 0) is turned off.
                            for (ServerTime item : mServerTimes) {
                                if (item.status == 1 && !mServerWeek.contains(String.valueOf(item.currentWeek))) {
                                    item.status = 0;
                                }
                            }
                            Log.d("CarGuideSubscribe", "获取服务时间:" + mServerTimes.toString());
                            weekAdapter.setNewData(mServerTimes);
                        }
                    }
                });
    }

    /**
     * 获取默认的联系人
     */
    private void getDefaultAddress() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1A/getDefaultAddress",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Response response = new Response(responseString);
                        // Without an ok response mLinkman stays null, and submit asks the user to
                        // add a contact until one is picked through onActivityResult.
                        if (response.okData()) {
                            mLinkman = response.getResponseObject(GuideOrderLinkman.class);
                            tvOrderNamePhone.setText(mLinkman.getName() + "\t\t" + mLinkman.getPhone());
                        }
                    }
                });
    }

    /**
     * 获取芝麻粒
     */
    private void getZhimaMoney() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/communal/Communal/getMoney",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Response response = new Response(responseString);
                        if (response.okData()) {
                            JSONObject jsonObject = JSON.parseObject(response.getContentString());
                            // fastjson's getDoubleValue returns 0 when money is absent.
                            mZhimaLi = jsonObject.getDoubleValue("money");
                            Log.d("CarGuideSubscribe", "芝麻粒" + mZhimaLi);
                            tvZhima.setText("芝麻支付\n" + mZhimaLi);
                        }
                    }
                });
    }

    /**
     * Opens the slot dialog for one date with its earlier slots preselected. The callback then
     * adds the day to the selection or removes it, through the selectedServerTime and
     * selectedServerTimePosition fields captured by the last day tap.
     */
    private void selectTimeQuantum(final String date, String selectedTimes, String selectedDay, String serverUid) {
        TimeQuantumBottomDialog tqbd = new TimeQuantumBottomDialog(mContext, serverUid, date, selectedTimes, "/f1/F1A/getServerTimeslot");
        tqbd.setSelectedDay(selectedDay);
        tqbd.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(String server_date, String times, String allDay) {
                //预约日期，选择的时间段，是否全天
                if (TextUtils.isEmpty(times)) {
                    Iterator<Map.Entry<String, String>> iterator = hashMapSelectedTime.entrySet().iterator();
                    while (iterator.hasNext()) {
                        String k = iterator.next().getKey();
                        if (k.equals(server_date)) {
                            selectedServerTime.setStatus(1);
                            selectedServerTime.setSelectAllDay(allDay.equals("1"));
                            weekAdapter.setData(selectedServerTimePosition, selectedServerTime);
                            hashMapSelectedTime.remove(server_date);
                            mSelectedServerTimes.remove(selectedServerTime);
                            // The map is changed while its iterator is open, so leaving the loop
                            // at once avoids a ConcurrentModificationException from a further
                            // next().
                            break;
                        }
                    }
                } else {
                    // Non-empty times mark the day as selected. put replaces any earlier slots for
                    // that date, and the contains check keeps the day from being added twice.
                    selectedServerTime.setStatus(2);
                    selectedServerTime.setSelectAllDay(allDay.equals("1"));
                    weekAdapter.setData(selectedServerTimePosition, selectedServerTime);
                    hashMapSelectedTime.put(server_date, times);
                    if (!mSelectedServerTimes.contains(selectedServerTime))
                        mSelectedServerTimes.add(selectedServerTime);

                }
            }
        });
        tqbd.show();
    }

    /**
     * Clears the highlight from all three tiles so that only the tile chosen next is marked.
     */
    private void resetSelectPay() {
        rlZhima.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        ivSelectedZhima.setVisibility(View.GONE);
        ivSelectedWeixin.setVisibility(View.GONE);
        ivSelectedZhifubao.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 已选择联系人返回
        if (resultCode == RESULT_OK && requestCode == 77) {
            if (data.hasExtra("linkman")) {
                mLinkman = data.getParcelableExtra("linkman");
                tvOrderNamePhone.setText(mLinkman.getName() + "\t\t" + mLinkman.getPhone());
                LogUtil.dTag("CarGuideSubscribe", mLinkman.toString());
            }
        }
    }

    @OnClick({R.id.left_icon, R.id.tv_save, R.id.rl_zhima, R.id.rl_weixin, R.id.rl_zhifubao, R.id.rl_order_name_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_save:
                submit();
                break;
            // Each payment tile does nothing when it is already the chosen method; otherwise it
            // clears all highlights and marks itself.
            case R.id.rl_zhima:
                if (mPayWay == 3)
                    return;
                resetSelectPay();
                mPayWay = 3;
                rlZhima.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhima.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_weixin:
                if (mPayWay == 2)
                    return;
                resetSelectPay();
                mPayWay = 2;
                rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedWeixin.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_zhifubao:
                if (mPayWay == 1)
                    return;
                resetSelectPay();
                mPayWay = 1;
                rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhifubao.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_order_name_phone://添加联系人
                startActivityForResult(new Intent(mContext, RecreationGuideSubscribeAddressActivity.class), 77);
                break;
        }
    }
}
