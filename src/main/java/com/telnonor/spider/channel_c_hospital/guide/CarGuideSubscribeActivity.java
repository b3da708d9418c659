/*
 * Lets a user book a guide's service. It loads the guide's profile and service items, a two-week
 * schedule, a default contact and a balance, then turns the chosen days, time slots and service
 * item into an order and hands that order to payment. onCreate starts the guide, contact and
 * balance requests; the guide request's success handler then starts the schedule request, so the
 * weekday list it reads is set before the schedule is built. Picking a day opens a slot dialog
 * whose callback records the choice in hashMapSelectedTime and mSelectedServerTimes, and picking a
 * service tag prices those slots into mServerHourDay. submit checks that price, the contact and
 * the pay way, posts the order, caches the result and calls goPay.
 */
package com.telnonor.spider.channel_c_hospital.guide;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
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
import com.telnonor.spider.channel_c_hospital.DoctorGuideSubscribeAddressActivity;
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

public class CarGuideSubscribeActivity extends BaseActivity {
    /**
     * Intent extra key for the guide id; onCreate reads it and each request about the guide sends
     * it as server_id.
     */
    public static final String GUIDE_UID = "guide_uid";
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_sever_name)
    TextView tvSeverName;
    @BindView(R.id.tv_sever_job_time)
    TextView tvSeverJobTime;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.recycler_view_week)
    RecyclerView recyclerViewWeek;
    @BindView(R.id.tv_address_distance)
    TextView tvAddressDistance;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.tv_order_name_phone)
    TextView tvOrderNamePhone;
    @BindView(R.id.tv_order_server_item)
    TextView tvOrderServerItem;
    @BindView(R.id.tv_order_total_time)
    TextView tvOrderTotalTime;
    @BindView(R.id.tv_order_times)
    TextView tvOrderTimes;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.rl_order_info)
    RelativeLayout rlOrderInfo;
    @BindView(R.id.et_order_remark)
    EditText etOrderRemark;
    @BindView(R.id.flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.iv_selected_zhima)
    ImageView ivSelectedZhima;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.iv_selected_weixin)
    ImageView ivSelectedWeixin;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.iv_selected_zhifubao)
    ImageView ivSelectedZhifubao;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Adapter for the 14 day cells shown in the seven-column grid.
     */
    private WeekAdapter weekAdapter;
    /**
     * Sent as pay_type: 1 for the rl_zhifubao row, 2 (the default) for rl_weixin, and 3 for the
     * balance row, which submit checks against mZhimaLi.
     */
    private int mPayWay = 2;//支付方式
    private String mGuideUid;
    private LayoutInflater mLayoutInflater;
    /**
     * Set by getDefaultAddress or by the picker result; submit refuses to post while it is null,
     * and its id is part of the order key.
     */
    private GuideOrderLinkman mLinkman;//联系人
    /**
     * Comma list of weekday digits, 0 being Sunday. getServerTime turns any bookable day whose
     * currentWeek digit is not found in it into an unavailable one. The test is String.contains,
     * so a day stays bookable as long as its digit appears anywhere in the string.
     */
    private String mServerWeek = "0,1,2,3,4,5,6";
    /**
     * The day cells of the grid; getServerTime appends 14 placeholders and then overwrites a range
     * of them with the server's days.
     */
    private List<ServerTime> mServerTimes = new ArrayList<>();
    /**
     * Day cells that currently hold chosen slots. The tag click needs it non-empty, and day
     * pricing needs every entry in it to be all-day.
     */
    private List<ServerTime> mSelectedServerTimes = new ArrayList<>();
    private List<ServerContent> mServerContents;//服务项目
    /**
     * Last order created by submit, reused while the selection key still matches mOrderKey.
     */
    private OrderMsg mOrderMsg;
    /**
     * Selection key that mOrderMsg was created for; it is set only together with mOrderMsg.
     */
    private String mOrderKey;
    /**
     * Maps each chosen date to the slot string the dialog returned for it. As a TreeMap it
     * iterates in ascending key order, so yyyy-MM-dd dates come out in calendar order in
     * server_time.
     */
    private TreeMap<String, String> hashMapSelectedTime = new TreeMap<>();
    /**
     * The day cell last clicked; the slot dialog's callback updates this object and writes it back
     * at selectedServerTimePosition.
     */
    private ServerTime selectedServerTime;
    private int selectedServerTimePosition;
    /**
     * Priced selection built when a service tag is clicked. It is null whenever no valid service
     * is chosen, and submit will not post while it is null.
     */
    private ServerHourDay mServerHourDay;
    /**
     * Balance from getZhimaMoney; it stays 0 until that response arrives, so pay way 3 fails the
     * balance check before then.
     */
    private double mZhimaLi;
    private ServerContent selectedServerContent;
    /**
     * Adapter for the service tags. Setting it on tagFlowLayout again redraws the tags with none
     * selected, which is how this screen clears a service choice.
     */
    TagAdapter<String> tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_subscribe);
        ButterKnife.bind(this);
        mLayoutInflater = LayoutInflater.from(mContext);

        // Without a guide id the screen shows a hint and is closed.
        if (getIntent().hasExtra(GUIDE_UID)) {
            mGuideUid = getIntent().getStringExtra(GUIDE_UID);
        } else {
            Toast.makeText(mContext, "导购不存在", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Seven columns, so the 14 cells fill two rows of one week each.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        recyclerViewWeek.setHasFixedSize(true);
        recyclerViewWeek.setLayoutManager(gridLayoutManager);
        weekAdapter = new WeekAdapter();
        recyclerViewWeek.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A change of days invalidates any priced service, so the service choice, the
                // order summary and the button label are reset before the dialog opens. The null
                // check skips this until the tags exist.
                if (tagAdapter != null) {
                    mServerHourDay = null;
                    rlOrderInfo.setVisibility(View.GONE);
                    tvSave.setText("支付");
                    tagFlowLayout.setAdapter(tagAdapter);
                }
                selectedServerTimePosition = position;
                selectedServerTime = weekAdapter.getItem(position);
                // Only bookable (1) or already chosen (2) days open the slot dialog; clicks on
                // status 0 cells do nothing.
                if (selectedServerTime.status == 1 || selectedServerTime.status == 2) {//预约
                    // The slots already chosen for this date are passed to the dialog so it starts
                    // with them; an empty string means none were chosen.
                    String oldTimes = "";
                    for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                        if (entry.getKey().equals(selectedServerTime.getDate())) {
                            oldTimes = entry.getValue();
                            break;
                        }
                    }
                    selectTimeQuantum(selectedServerTime.getDate(), oldTimes, selectedServerTime.getDate(), mGuideUid);
                }
            }
        });
        // The three requests run in parallel. getServerTime is started later from getGuideInfo's
        // success handler.
        getGuideInfo();
        getDefaultAddress();
        getZhimaMoney();
    }

    //提交订单
    private void submit() {
        // Once an order has been created, paying again with the same selection reuses it instead of
        // posting a new order.
        final String orderKey = mServerHourDay == null || mLinkman == null ? null : JSON.toJSONString(mServerHourDay) + "|" + mPayWay + "|" + mLinkman.getId() + "|" + etOrderRemark.getText().toString();
        // mOrderKey is non-null whenever mOrderMsg is, so the equals call is reached only after an
        // order exists. A changed service, pay way, contact or remark gives a different key, and a
        // new order is then posted.
        if (mOrderMsg != null && mOrderKey.equals(orderKey)) {
            goPay(JSON.toJSONString(mOrderMsg));
        } else {
            // Checks run in order (service, contact, then balance for pay way 3); the first one
            // that fails shows a hint and stops.
            if (mServerHourDay == null) {
                Toasty.info(mContext, "请选择服务", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mLinkman == null) {
                Toasty.info(mContext, "请添加联系人", Toast.LENGTH_SHORT).show();
                return;
            }
            // For example, a price of "150.0" with a balance of 100 is refused under pay way 3;
            // other pay ways skip this check.
            if (mPayWay == 3 && Double.valueOf(mServerHourDay.getMoney()) > mZhimaLi) {
                Toasty.info(mContext, "芝麻余额不足,请选择其它付款方式", Toast.LENGTH_SHORT).show();
                return;
            }
            // The same JSON goes into server_hour or server_day, chosen by the unit in times. For
            // example, "3小时" fills server_hour and sends "{}" as server_day.
            String serverHourDay = JSON.toJSONString(mServerHourDay);
            RequestParams params = new RequestParams();
            params.put("uid", ResearchCommon.getUserId(mContext));
            params.put("server_id", mGuideUid);
            params.put("server_hour", mServerHourDay.getTimes().contains("小时") ? serverHourDay : "{}");
            params.put("server_day", mServerHourDay.getTimes().contains("天") ? serverHourDay : "{}");
            params.put("price", mServerHourDay.getMoney());
            params.put("address_id", mLinkman.getId());
            params.put("remark", etOrderRemark.getText().toString());
            params.put("pay_type", mPayWay);
            LogUtil.dTag("CarGuideSubscribe", "提交预约:" + params.toString());
            SpiderAsyncHttpClient.post("/c1/C1A/orderServer", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("生成订单中");
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }

                // A network failure caches no order, so the next tap posts again; onFinish still
                // closes the progress dialog.
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    Response res = new Response(s);
                    if (res.okData()) {
                        JSONObject jsonObject = JSON.parseObject(res.getContentString());
                        // The order's number, pay type, total and subject from the response are
                        // what goPay receives as JSON.
                        mOrderMsg = new OrderMsg(jsonObject.getString("order_sn"),
                                jsonObject.getString("pay_type"),
                                jsonObject.getString("total_amount"),
                                jsonObject.getString("subject"));
                        // The key was built before the request was sent, so the cached order is
                        // tied to the selection that was actually posted.
                        mOrderKey = orderKey;
                        goPay(JSON.toJSONString(mOrderMsg));
                    } else {
                        Toasty.error(mContext, res.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * BaseActivity hook; here it confirms the booking with a long toast and closes the screen.
     */
    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();
        Toasty.success(mContext, "预约成功", Toast.LENGTH_LONG).show();
        finish();
    }

    //获取导购资料
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", mGuideUid);
        // The progress dialog opened here is closed by this handler's onFailure or by
        // getServerTime's onFinish, and the other requests' onFinish handlers also dismiss it.
        SpiderAsyncHttpClient.post("/c1/C1A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response res = new Response(s);
                if (res.okData()) {
                    JSONObject json = res.getObject();
                    // The response fills the header: name, work text, rating, district and avatar.
                    tvSeverName.setText(json.getString("truename"));
                    tvSeverJobTime.setText(json.getString("work"));
                    // An empty score shows as 0 stars; otherwise the text is parsed as a float.
                    rbDeng.setRating(TextUtils.isEmpty(json.getString("score")) ? 0
                            : Float.valueOf(json.getString("score")));
                    tvAddressDistance.setText(json.getString("district"));
                    Glide.with(mContext).load(json.getString("trueheadsmall")).into(ivHead);
                    // The nested server object carries the working weekdays and the service items.
                    JSONObject server = JSON.parseObject(json.getString("server"));
                    // Keeps the all-week default when server_week is absent.
                    mServerWeek = server.containsKey("server_week") ? server.getString("server_week") : mServerWeek;
                    // If server_content is missing, the list is null, and no tags or tag listener
                    // are set up.
                    mServerContents = JSON.parseArray(server.getString("server_content"), ServerContent.class);
                    StringBuilder stringBuilder = new StringBuilder();
                    if (mServerContents != null) {
                        List<String> strings = new ArrayList<>();
                        // Each label is name, two tabs, price, "元/" and unit. For example, name A,
                        // money 50 and type "1" with no type_name give "A\t\t50元/小时". The builder
                        // is emptied after each item and reused.
                        for (int i1 = 0, count = mServerContents.size(); i1 < count; i1++) {
                            //构造服务项目字符串:名字\t\t价格/计件方式
                            stringBuilder
                                    .append(mServerContents.get(i1).getName())
                                    .append("\t\t")
                                    .append(mServerContents.get(i1).getMoney())
                                    .append("元/")
                                    .append(mServerContents.get(i1).getType_name());
                            strings.add(stringBuilder.toString());
                            stringBuilder.delete(0, stringBuilder.length());
                        }
                        // Selected tags turn green, and unselected ones go back to text_color.
                        tagAdapter = new TagAdapter<String>(strings) {
                            @Override
                            public View getView(FlowLayout parent, int position, String o) {
                                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv,
                                        tagFlowLayout, false);
                                tv.setText(o);
                                return tv;
                            }

                            @Override
                            public void onSelected(int position, View view) {
                                if (view instanceof TextView) {
                                    ((TextView) view).setTextColor(ContextCompat.getColor(mContext, R.color.green));
                                }
                            }

                            @Override
                            public void unSelected(int position, View view) {
                                if (view instanceof TextView) {
                                    ((TextView) view).setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                                }
                            }
                        };
                        tagFlowLayout.setAdapter(tagAdapter);
                        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                //选择预约时间后，才允许选择服务项目
                                if (mSelectedServerTimes.size() <= 0 || hashMapSelectedTime.size() <= 0) {
                                    tvSave.setText("支付");
                                    rlOrderInfo.setVisibility(View.GONE);
                                    Toasty.info(CarGuideSubscribeActivity.this, "请先选择预约时间", Toast.LENGTH_SHORT).show();
                                    tagFlowLayout.setAdapter(tagAdapter);
                                    return true;
                                }
                                // Tag positions match mServerContents indexes because the labels
                                // were built in list order.
                                selectedServerContent = mServerContents.get(position);
                                //检测小时还是天
                                if (selectedServerContent.getType().equals("2")) {//天
                                    // Day pricing needs every chosen day to have its all-day flag
                                    // set; the guard above ensures there is at least one.
                                    boolean isSelectAllDay = true;
                                    for (int i = 0, count = mSelectedServerTimes.size(); i < count; i++) {
                                        if (!mSelectedServerTimes.get(i).isSelectAllDay()) {
                                            isSelectAllDay = false;
                                        }
                                    }
                                    if (isSelectAllDay) {
                                        mServerHourDay = new ServerHourDay();
                                        mServerHourDay.setServer_type(selectedServerContent.getName()
                                                + selectedServerContent.getMoney() + "元/" + selectedServerContent.getType_name());
                                        // Joins the chosen dates with commas, and the substring
                                        // drops the trailing one. For example, two dates at money
                                        // 100 give "2天" and a total of "200.0", because
                                        // String.valueOf of a double always keeps a decimal part.
                                        String times = "";
                                        for (Map.Entry<String, String> stringStringEntry : hashMapSelectedTime.entrySet()) {
                                            times += stringStringEntry.getKey() + ",";
                                        }
                                        times = times.substring(0, times.length() - 1);
                                        String[] days = times.split(",");
                                        mServerHourDay.setServer_time(times);
                                        mServerHourDay.setTimes(days.length + "天");
                                        mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * days.length));
                                        LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：天==" + JSON.toJSONString(mServerHourDay));
                                    } else {
                                        // If any chosen day is partial, the choice is dropped, the
                                        // user is told to choose again with all-day slots, and
                                        // every chosen day reverts to bookable.
                                        mServerHourDay = null;
                                        tvSave.setText("支付");
                                        new AlertDialog.Builder(mContext)
                                                .setMessage("请重新选择预约时间,并且勾选'全天'")
                                                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        dialogInterface.dismiss();
                                                    }
                                                })
                                                .show();
                                        tagFlowLayout.setAdapter(tagAdapter);
                                        List<ServerTime> serverTimes = weekAdapter.getData();
                                        boolean isDataChanged = false;
                                        // Day cells with status 2 go back to 1. Only when at least
                                        // one changed are both selection stores cleared and the
                                        // grid refreshed.
                                        for (int i = 0, count = serverTimes.size(); i < count; i++) {
                                            if (serverTimes.get(i).getStatus() == 2) {
                                                serverTimes.get(i).setStatus(1);
                                                isDataChanged = true;
                                            }
                                        }
                                        if (isDataChanged) {
                                            hashMapSelectedTime.clear();
                                            mSelectedServerTimes.clear();
                                            weekAdapter.setNewData(serverTimes);
                                        }
                                    }
                                } else {//小时
                                    // Hourly pricing joins every date's slot string and counts the
                                    // comma-separated pieces. For example, slot strings "a,b" and
                                    // "c" give "a,b,c", "3小时", and at money 50 a total of "150.0".
                                    mServerHourDay = new ServerHourDay();
                                    mServerHourDay.setServer_type(selectedServerContent.getName()
                                            + selectedServerContent.getMoney() + "元/" + selectedServerContent.getType_name());
                                    String times = "";
                                    for (Map.Entry<String, String> stringStringEntry : hashMapSelectedTime.entrySet()) {
                                        times += stringStringEntry.getValue() + ",";
                                    }
                                    times = times.substring(0, times.length() - 1);
                                    String[] hours = times.split(",");
                                    mServerHourDay.setServer_time(times);
                                    mServerHourDay.setTimes(hours.length + "小时");
                                    mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * hours.length));
                                    LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：小时==" + JSON.toJSONString(mServerHourDay));
                                }

                                // A priced selection shows the summary, with one line per date or
                                // slot, and puts the price on the button. For example, a total of
                                // 150.0 shows "支付￥150.0".
                                if (mServerHourDay != null) {
                                    rlOrderInfo.setVisibility(View.VISIBLE);
                                    tvOrderServerItem.setText(mServerHourDay.getServer_type());
                                    tvOrderTotalTime.setText(mServerHourDay.getTimes());
                                    tvOrderPrice.setText("￥" + mServerHourDay.getMoney());
                                    String timesMul = mServerHourDay.getServer_time().replace(",", "\n");
                                    tvOrderTimes.setText(timesMul);
                                    tvSave.setText("支付" + tvOrderPrice.getText().toString());
                                } else {
                                    rlOrderInfo.setVisibility(View.GONE);
                                    tvSave.setText("支付");
                                }
                                // The click is always consumed.
                                return true;
                            }
                        });
                    }
                }
                // Runs after any successful HTTP response, even when okData is false, but not
                // after onFailure. This ordering means mServerWeek is already updated when the
                // schedule is filtered.
                getServerTime();
            }
        });
    }

    //获取导购排班表
    private void getServerTime() {
        RequestParams params = new RequestParams();
        params.put("server_id", mGuideUid);
        SpiderAsyncHttpClient.post("/c1/C1A/getServerTime", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response res = new Response(s);
                if (res.okData()) {
                    JSONObject json = JSON.parseObject(res.getContentString());
                    // week is the grid index where the server's days begin.
                    int startWeek = json.getIntValue("week");
                    // The first two hyphens of the server's date become the year and month
                    // characters, and the result is shown as the current date.
                    String clientNow = json.getString("today").replaceFirst("-", "年").replaceFirst("-", "月");
                    tvCurrentTime.setText(clientNow);
                    // Fourteen placeholders with status 0 and an empty label, so days before the
                    // start index or past the server's list stay unavailable.
                    for (int i1 = 0; i1 < 14; i1++) {
                        ServerTime serverTime = new ServerTime(clientNow, "", 0);
                        mServerTimes.add(serverTime);
                    }
                    List<ServerTime> serverTimes = JSON.parseArray(json.getString("time"), ServerTime.class);
                    int size = serverTimes.size();
                    int dataSize = mServerTimes.size();
                    // The server's days are copied into indexes startWeek through
                    // startWeek+size-1, and entries beyond index 13 are dropped. For example, week
                    // 3 with 10 days fills indexes 3 to 12, and indexes 0 to 2 and 13 stay
                    // placeholders.
                    for (int i1 = 0; i1 < dataSize; i1++) {
                        if (i1 >= startWeek && i1 < (startWeek + size)) {
                            mServerTimes.set(i1, serverTimes.get(i1 - startWeek));
                        }
                    }
                    // Bookable days on a weekday the guide does not work become unavailable;
                    // chosen and unavailable days are left as they are.
                    Iterator<ServerTime> iterator = mServerTimes.iterator();
                    while (iterator.hasNext()) {
                        ServerTime serverTime = iterator.next();
                        if (serverTime.status == 1) {
                            if (!mServerWeek.contains(String.valueOf(serverTime.currentWeek))) {
                                serverTime.status = 0;
                            }
                        }
                    }
                    Log.d("CarGuideSubscribe", "获取服务时间:" + mServerTimes.toString());
                    weekAdapter.setNewData(mServerTimes);
                }
            }
        });
    }

    //获取地址
    private void getDefaultAddress() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/c1/C1A/getDefaultAddress", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response res = new Response(s);
                if (res.okData()) {
                    // This contact is used until the user picks another one through
                    // rl_order_name_phone.
                    mLinkman = res.getResponseObject(GuideOrderLinkman.class);
                    tvOrderNamePhone.setText(mLinkman.getName() + "\t\t" + mLinkman.getPhone());
                }
            }
        });
    }

    //获取芝麻余额
    private void getZhimaMoney() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/communal/Communal/getMoney", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response res = new Response(s);
                if (res.okData()) {
                    // The balance is shown on the balance pay row; a missing money key reads as 0.
                    mZhimaLi = JSON.parseObject(res.getContentString()).getDoubleValue("money");
                    Log.d("CarGuideSubscribe", "芝麻粒" + mZhimaLi);
                    tvZhima.setText("芝麻支付\n" + mZhimaLi);
                }

            }
        });
    }

    /**
     * date and selectedDay get the same value from the single caller. times pre-fills the dialog,
     * and server_id picks the guide whose slots are loaded from the endpoint below.
     */
    private void selectTimeQuantum(String date, String times, String selectedDay, String server_id) {
        TimeQuantumBottomDialog timeQuantumBottomDialog = new TimeQuantumBottomDialog(mContext, server_id, date, times, "/c1/C1A/getServerTimeslot");
        timeQuantumBottomDialog.setSelectedDay(selectedDay);
        timeQuantumBottomDialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(String date, String times, String selectAll) {
                // An empty result removes the date. The loop acts only if the date was recorded,
                // so clearing a day that was never chosen changes nothing.
                if (TextUtils.isEmpty(times)) {//去除
                    Iterator<Map.Entry<String, String>> iterator = hashMapSelectedTime.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> next = iterator.next();
                        if (next.getKey().equals(date)) {
                            // The cell goes back to bookable and is redrawn in place, and its date
                            // and cell are dropped from both selection stores.
                            selectedServerTime.setStatus(1);
                            selectedServerTime.setSelectAllDay(selectAll.equals("1"));
                            weekAdapter.setData(selectedServerTimePosition, selectedServerTime);
                            hashMapSelectedTime.remove(date);
                            mSelectedServerTimes.remove(selectedServerTime);
                            break;
                        }
                    }
                } else {//新增
                    // A non-empty result marks the day as chosen and stores its all-day flag. The
                    // put replaces any earlier slots for the same date.
                    selectedServerTime.setStatus(2);
                    selectedServerTime.setSelectAllDay(selectAll.equals("1"));//是否是全天
                    weekAdapter.setData(selectedServerTimePosition, selectedServerTime);
                    hashMapSelectedTime.put(date, times);
                    // ServerTime does not override equals, so contains checks identity; editing
                    // the same day again does not add it twice.
                    if (!mSelectedServerTimes.contains(selectedServerTime)) {
                        mSelectedServerTimes.add(selectedServerTime);
                    }
                }
            }
        });
        timeQuantumBottomDialog.show();
    }

    @OnClick({R.id.left_icon, R.id.rl_order_name_phone, R.id.rl_zhima, R.id.rl_weixin, R.id.rl_zhifubao, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.rl_order_name_phone:
                // Request code 77 is matched in onActivityResult to read the chosen contact.
                startActivityForResult(new Intent(mContext, DoctorGuideSubscribeAddressActivity.class), 77);
                break;
            case R.id.rl_zhima:
                // Choosing the row that is already active does nothing. Otherwise every row is
                // reset first, so only one row shows as selected.
                if (mPayWay == 3) return;
                resetSelectPay();
                mPayWay = 3;
                rlZhima.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhima.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_weixin:
                if (mPayWay == 2) return;
                resetSelectPay();
                mPayWay = 2;
                rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedWeixin.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_zhifubao:
                if (mPayWay == 1) return;
                resetSelectPay();
                mPayWay = 1;
                rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhifubao.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_save:
                submit();
                break;
        }
    }

    /**
     * Gray background and a hidden check mark on all three pay rows, before one row is marked
     * again.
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
        // Only an OK result for request 77 that carries a "linkman" extra replaces the contact;
        // other results keep the current one.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 77) {
                if (data.hasExtra("linkman")) {
                    mLinkman = data.getParcelableExtra("linkman");
                    tvOrderNamePhone.setText(mLinkman.getName() + "\t\t" + mLinkman.getPhone());
                    LogUtil.dTag("CarGuideSubscribe", mLinkman.toString());
                }
            }
        }
    }

    /**
     * Draws each day cell from its status: the label and colors differ for 2 (chosen), 1
     * (bookable) and the rest.
     */
    private static class WeekAdapter extends BaseQuickAdapter<ServerTime, BaseViewHolder> {

        public WeekAdapter() {
            super(R.layout.item_dialog_time_qyantum);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerTime item) {
            helper.setText(R.id.tv_time, item.day);
            // Chosen days show the "已选择" label in white on green.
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
     * One day of the schedule grid. The server's days are parsed into it with JSON.parseArray
     * through the no-argument constructor and setters, and setDate also fills in currentWeek.
     */
    @SuppressWarnings("unused")
    private static class ServerTime {
        /**
         * Each instance has its own calendar and yyyy-MM-dd parser, used only to work out
         * currentWeek from date.
         */
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        private String date;//日期
        private String day;//日
        /**
         * Status goes from 1 to 2 when slots are chosen, back to 1 when they are cleared or day
         * pricing is rejected, and from 1 to 0 in getServerTime's weekday filter.
         */
        private int status;//状态1:可预约  0：不可预约 2：已选择
        private String remark;
        private int currentWeek;//该日期的周数，从周日开始，从0开始
        private boolean selectAllDay;

        public ServerTime() {
        }

        public ServerTime(String date, String day, int status) {
            this.date = date;
            this.day = day;
            this.status = status;
            try {
                cal.setTime(dateFm.parse(date));
                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 gives 0 to 6,
                // which matches the digits in mServerWeek.
                currentWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
            } catch (ParseException e) {
                // A date that does not parse leaves currentWeek at its previous value, 0 for a new
                // object.
                e.printStackTrace();
            }
        }

        public String getDate() {
            return date;
        }

        /**
         * Recomputes currentWeek as the constructor does, so days parsed from JSON get a weekday
         * too.
         */
        public void setDate(String date) {
            this.date = date;
            try {
                cal.setTime(dateFm.parse(date));
                currentWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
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
     * One service item from server_content: its price, name, pricing type and unit label.
     */
    @SuppressWarnings("unused")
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

        public String getType_name() {
            // If the server sends no unit label, type "1" is labeled 小时 and any other type 天, and
            // the result is kept for later calls.
            if (TextUtils.isEmpty(type_name)) type_name = getType().equals("1") ? "小时" : "天";
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }

    /**
     * The priced selection: service label, comma-joined dates or slots, count with unit, and
     * total. Its JSON is both the order payload and part of the order key, so identical selections
     * give the same key.
     */
    @SuppressWarnings("unused")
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
}
