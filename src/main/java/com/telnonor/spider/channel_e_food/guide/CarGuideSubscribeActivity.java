/*
 * Lets the user book a guide by the hour or by the day and then pay for it. onCreate reads the
 * guide id and sets up a two-row grid of days. It then starts three requests: guide info, default
 * contact and balance, and the guide-info reply goes on to load the days. Tapping a day opens a
 * TimeQuantumBottomDialog, whose callback stores the picked time per date in hashMapSelectedTime
 * and marks the cell. Tapping a service tag then turns the chosen content and the stored times
 * into a priced mServerHourDay. submit posts that as an order and hands the returned OrderMsg to
 * goPay, and goPaySuccess closes the screen.
 */
package com.telnonor.spider.channel_e_food.guide;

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
import com.telnonor.spider.channel_e_food.FoodGuideSubscribeAddressActivity;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class CarGuideSubscribeActivity extends BaseActivity {

    /**
     * Intent extra key for the guide id; without it onCreate shows a toast and calls finish.
     */
    public static final String GUIDE_UID = "guide_uid";
    private LayoutInflater mLayoutInflater;
    private String mGuideUid;
    /**
     * Sent as pay_type. onViewClicked sets it to 1, 2 or 3 from the three payment rows, and it
     * starts at 2.
     */
    private int mPayWay = 2;
    /**
     * Balance loaded by getZhimaMoney; it stays 0 until that reply arrives, and submit refuses pay
     * way 3 when the price is higher.
     */
    private double mZhimaLi;

    /**
     * Service options from guide info. A tag's position indexes this list because the tag labels
     * are built in the same order.
     */
    private List<ServerContent> mServerContents;
    /**
     * Last order created by submit; it is set only in the success handler, together with
     * mOrderKey.
     */
    private OrderMsg mOrderMsg;
    /**
     * Key of the selection that produced mOrderMsg; submit compares a freshly built key against it
     * to decide whether to post again.
     */
    private String mOrderKey;

    /**
     * Weekday digits the guide serves, 0 for Sunday through 6 for Saturday, the same scale as
     * ServerTime.currentWeek. It is tested with a substring contains, and the default allows all
     * seven days.
     */
    private String mServerWeek = "0,1,2,3,4,5,6";
    /**
     * Fourteen day cells filled by getServerTime and shown by weekAdapter.
     */
    private List<ServerTime> mServerTimes = new ArrayList<>();
    /**
     * Cells the user has picked; selectTimeQuantum keeps it in step with the keys of
     * hashMapSelectedTime, adding a cell at most once.
     */
    private List<ServerTime> mSelectedServerTimes = new ArrayList<>();
    /**
     * Cell tapped most recently; the dialog callback writes its status back through this
     * reference, so it must be set before the dialog opens.
     */
    private ServerTime selectedServerTime;
    private int selectedServerTimePosition;

    /**
     * Keyed by date string; as a TreeMap it iterates keys in ascending order, which for
     * fixed-width yyyy-MM-dd dates is also date order. Values are the time strings returned by the
     * dialog.
     */
    private TreeMap<String, String> hashMapSelectedTime = new TreeMap<>();//选中的时间
    /**
     * Priced selection built by the tag click handler; null means nothing is chosen, and submit
     * then refuses.
     */
    private ServerHourDay mServerHourDay;
    private ServerContent selectedServerContent;
    private WeekAdapter weekAdapter;

    /**
     * Contact sent as address_id; filled by getDefaultAddress or replaced from the picker result
     * with request code 77.
     */
    private GuideOrderLinkman mLinkman;

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_sever_name)
    TextView tvSeverName;
    @BindView(R.id.tv_sever_job_time)
    TextView tvSeverJobTime;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.tv_address_distance)
    TextView tvAddressDistance;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.recycler_view_week)
    RecyclerView recyclerViewWeek;
    @BindView(R.id.flow_layout)
    TagFlowLayout tagFlowLayout;
    /**
     * Stays null until guide info arrives. Setting it on tagFlowLayout again clears the
     * highlighted tag, which the handlers use as a reset.
     */
    TagAdapter<String> tagAdapter;
    @BindView(R.id.tv_order_name_phone)
    TextView tvOrderNamePhone;
    @BindView(R.id.et_order_remark)
    EditText etOrderRemark;
    @BindView(R.id.rl_order_info)
    RelativeLayout rlOrderInfo;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_order_server_item)
    TextView tvOrderServerItem;
    @BindView(R.id.tv_order_total_time)
    TextView tvOrderTotalTime;
    @BindView(R.id.tv_order_times)
    TextView tvOrderTimes;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.iv_selected_zhima)
    ImageView ivSelectedZhima;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.iv_selected_weixin)
    ImageView ivSelectedWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.iv_selected_zhifubao)
    ImageView ivSelectedZhifubao;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_subscribe);
        ButterKnife.bind(this);
        mLayoutInflater = LayoutInflater.from(mContext);

        // Without the id there is nothing to book, so the screen is closed.
        if (getIntent().hasExtra(GUIDE_UID)) {
            mGuideUid = getIntent().getStringExtra(GUIDE_UID);
        } else {
            Toast.makeText(mContext, "导购不存在", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Seven columns, so the fourteen day cells form two rows of a week each.
        GridLayoutManager manager = new GridLayoutManager(mContext, 7);
        recyclerViewWeek.setHasFixedSize(true);
        recyclerViewWeek.setLayoutManager(manager);

        weekAdapter = new WeekAdapter();
        recyclerViewWeek.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //重置
                if (tagAdapter != null) {
                    // A new day tap may change the times, so the priced selection, the order panel
                    // and the tag highlight are discarded before the dialog opens.
                    mServerHourDay = null;
                    rlOrderInfo.setVisibility(View.GONE);
                    tvSave.setText("支付");
                    tagFlowLayout.setAdapter(tagAdapter);
                }

                selectedServerTimePosition = position;
                selectedServerTime = weekAdapter.getItem(position);
                if (selectedServerTime.status == 1 || selectedServerTime.status == 2) {//可预约或已选择
                    // Looks up any time already picked for this date so the dialog can open with
                    // it preselected; it stays empty when none is stored.
                    String selectedTime = "";
                    for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                        if (entry.getKey().equals(selectedServerTime.getDate())) {
                            selectedTime = entry.getValue();
                            break;
                        }
                    }
                    // The date is passed both as the day to query and as the day to preselect.
                    selectTimeQuantum(selectedServerTime.getDate(), selectedTime, selectedServerTime.getDate(), mGuideUid);
                }
            }
        });
        // getGuideInfo chains into getServerTime, so the day grid is built only after mServerWeek
        // is known.
        getGuideInfo();
        getDefaultAddress();
        getZhimaMoney();
    }

    /**
     * Once an order exists, later taps with the same selection only retry payment for that order.
     * This avoids creating a duplicate order on the server.
     */
    private void submit() {
        // Checks run in order: service, then contact, then balance when pay way 3 is chosen; the
        // first failing one shows a toast and stops.
        if (mServerHourDay == null) {
            Toasty.info(mContext, "请选择服务", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mLinkman == null) {
            Toasty.info(mContext, "请添加联系人", Toast.LENGTH_SHORT).show();
            return;
        }
        // money is a String built with String.valueOf(double) in the tag handler, so
        // Double.valueOf reads it back exactly.
        if (mPayWay == 3 && Double.valueOf(mServerHourDay.getMoney()) > mZhimaLi) {
            Toasty.info(mContext, "芝麻余额不足,请选择其它付款方式", Toast.LENGTH_SHORT).show();
            return;
        }

        // Serialized once and used both in the reuse key and as the server_hour or server_day
        // payload.
        String json = JSON.toJSONString(mServerHourDay);
        // Once an order has been created, a later pay tap with the same selection reuses it
        // instead of posting orderServer again. This avoids a second order for the same booking.
        final String orderKey = json + "|" + mPayWay + "|" + mLinkman.getId() + "|" + etOrderRemark.getText().toString();
        // Changing the selection, pay way, contact or remark changes the key. For example, editing
        // only the remark makes the next tap post a new order.
        if (mOrderMsg != null && orderKey.equals(mOrderKey)) {
            goPay(JSON.toJSONString(mOrderMsg));
            return;
        }

        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("server_id", mGuideUid);
        // Exactly one of server_hour and server_day carries the JSON, picked by the unit the tag
        // handler appended to times. For example, "3小时" goes to server_hour and server_day gets
        // "{}".
        params.put("server_hour", mServerHourDay.getTimes().contains("小时") ? json : "{}");
        params.put("server_day", mServerHourDay.getTimes().contains("天") ? json : "{}");
        params.put("price", mServerHourDay.getMoney());
        params.put("address_id", mLinkman.getId());
        params.put("remark", etOrderRemark.getText().toString());
        params.put("pay_type", mPayWay);

        LogUtil.dTag("CarGuideSubscribe", "提交预约:" + params.toString());
        // The progress dialog opens in onStart and is dismissed in onFinish, whatever the outcome.
        SpiderAsyncHttpClient.post("/e1/E1A/orderServer", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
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
                    JSONObject object = JSON.parseObject(response.getContentString());
                    // The order fields and the key are saved before goPay, so a later tap with the
                    // same key skips straight to payment.
                    mOrderMsg = new OrderMsg(object.getString("order_sn"), object.getString("pay_type"), object.getString("total_amount"), object.getString("subject"));
                    mOrderKey = orderKey;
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

    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();
        Toasty.success(mContext, "预约成功", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Loads the guide profile and service list and builds the tags. The progress dialog opened in
     * onStart is dismissed here only on failure. On success getServerTime runs after parsing,
     * whether or not the reply was ok, and its onFinish closes the dialog.
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", mGuideUid);

        SpiderAsyncHttpClient.post("/e1/E1A/getGiudeInfo", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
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
                    JSONObject object = response.getObject();
                    tvSeverName.setText(object.getString("truename"));
                    tvSeverJobTime.setText(object.getString("work"));
                    // An empty score shows as a zero rating instead of being parsed.
                    rbDeng.setRating(TextUtils.isEmpty(object.getString("score")) ? 0 : Float.valueOf(object.getString("score")));
                    tvAddressDistance.setText(object.getString("district"));
                    Glide.with(mContext).load(object.getString("trueheadsmall")).into(ivHead);

                    // The "server" value is itself a JSON string, so it is parsed a second time.
                    JSONObject object1 = JSON.parseObject(object.getString("server"));
                    // Keeps the all-days default when the reply has no server_week.
                    mServerWeek = object1.containsKey("server_week") ? object1.getString("server_week") : mServerWeek;
                    mServerContents = JSON.parseArray(object1.getString("server_content"), ServerContent.class);
                    StringBuilder builder = new StringBuilder();
                    //筛选item项

                    if (mServerContents != null) {
                        List<String> strings = new ArrayList<>();
                        // Each label is name, two tabs, money, then 元/ and the unit. For example,
                        // name A, money 12 and type 1 give "A\t\t12元/小时". The builder is emptied
                        // after each item.
                        for (int i = 0, size = mServerContents.size(); i < size; i++) {
                            builder.append(mServerContents.get(i).getName());
                            builder.append("\t\t");
                            builder.append(mServerContents.get(i).getMoney());
                            builder.append("元/");
                            builder.append(mServerContents.get(i).getType_name());
                            strings.add(builder.toString());
                            builder.delete(0, builder.length());
                        }

                        // Tag views are inflated from R.layout.tv; a selected tag turns green and
                        // an unselected one returns to the normal text color.
                        tagAdapter = new TagAdapter<String>(strings) {
                            @Override
                            public View getView(FlowLayout parent, int position, String o) {
                                TextView textView = (TextView) mLayoutInflater.inflate(R.layout.tv, tagFlowLayout, false);
                                textView.setText(o);
                                return textView;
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
                                // Pricing needs at least one picked day; otherwise the else branch
                                // hides the order panel and clears the tag.
                                if (mSelectedServerTimes.size() > 0 && hashMapSelectedTime.size() > 0) {
                                    selectedServerContent = mServerContents.get(position);
                                    // type is compared as the string "2"; any other value takes
                                    // the per-hour branch.
                                    if (selectedServerContent.getType().equals("2")) {// 服务类型 1每小时  2每天
                                        // Daily pricing needs every picked day to be flagged as
                                        // whole-day in the dialog; a single partial day fails the
                                        // check.
                                        boolean allSelected = true;
                                        for (int i = 0, size = mSelectedServerTimes.size(); i < size; i++) {
                                            if (!mSelectedServerTimes.get(i).isSelectAllDay()) {
                                                allSelected = false;
                                            }
                                        }
                                        if (allSelected) {
                                            mServerHourDay = new ServerHourDay();
                                            mServerHourDay.setServer_type(selectedServerContent.getName() + selectedServerContent.getMoney() + "元/" + selectedServerContent.getType_name());
                                            String selectedTimes = "";
                                            // For daily pricing, server_time is the comma-joined
                                            // dates in ascending order, and the day count is the
                                            // number of dates. For example, money 100 and two
                                            // dates give "2天" and "200.0".
                                            for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                                                selectedTimes += entry.getKey();
                                                selectedTimes += ",";
                                            }
                                            // Removes the trailing comma; the guard above ensures
                                            // the map is not empty, so the string is never empty
                                            // here.
                                            selectedTimes = selectedTimes.substring(0, selectedTimes.length() - 1);
                                            String[] selectedTimeArr = selectedTimes.split(",");
                                            mServerHourDay.setServer_time(selectedTimes);
                                            mServerHourDay.setTimes(selectedTimeArr.length + "天");//设置为天;
                                            mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * selectedTimeArr.length));
                                            LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：天==" + JSON.toJSONString(mServerHourDay));
                                        } else {// 选中的时间有不是全天的,
                                            // Rejects the mix of partial and whole days: the price
                                            // is cleared, a dialog asks for whole-day picks, the
                                            // tag is cleared and every selected cell goes back to
                                            // bookable.
                                            mServerHourDay = null;
                                            tvSave.setText("支付");
                                            new AlertDialog.Builder(mContext).setMessage("请重新选择预约时间,并且勾选'全天'").
                                                    setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).show();

                                            tagFlowLayout.setAdapter(tagAdapter);
                                            List<ServerTime> serverTimes = weekAdapter.getData();
                                            boolean flag = false;
                                            for (int i = 0, size = serverTimes.size(); i < size; i++) {
                                                if (serverTimes.get(i).getStatus() == 2) {
                                                    flag = true;
                                                    serverTimes.get(i).setStatus(1);//重置为可预约
                                                }
                                            }
                                            // Clears both selection stores and redraws only when
                                            // some cell was actually reset.
                                            if (flag) {
                                                hashMapSelectedTime.clear();
                                                mSelectedServerTimes.clear();
                                                weekAdapter.setNewData(serverTimes);
                                            }
                                        }
                                    } else {
                                        // For hourly pricing, the stored time strings are joined,
                                        // not the dates. The hour count is the number of
                                        // comma-separated pieces across all of them. For example,
                                        // values splitting into 1 and 2 pieces give "3小时" and
                                        // money × 3.
                                        mServerHourDay = new ServerHourDay();
                                        mServerHourDay.setServer_type(selectedServerContent.getName() + selectedServerContent.getMoney() + "元/" + selectedServerContent.getType_name());
                                        String selectedTimes = "";
                                        for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                                            selectedTimes += entry.getValue();
                                            selectedTimes += ",";
                                        }
                                        selectedTimes = selectedTimes.substring(0, selectedTimes.length() - 1);
                                        String[] selectedTimeArr = selectedTimes.split(",");
                                        mServerHourDay.setServer_time(selectedTimes);
                                        mServerHourDay.setTimes(selectedTimeArr.length + "小时");//设置为小时;
                                        mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * selectedTimeArr.length));
                                        LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：小时==" + JSON.toJSONString(mServerHourDay));
                                    }
                                    //更新视图
                                    if (mServerHourDay != null) {
                                        rlOrderInfo.setVisibility(View.VISIBLE);
                                        tvOrderServerItem.setText(mServerHourDay.getServer_type());
                                        tvOrderTotalTime.setText(mServerHourDay.getTimes());
                                        tvOrderPrice.setText("￥" + mServerHourDay.getMoney());
                                        // One date or time per line in the summary.
                                        String times = mServerHourDay.getServer_time().replace(",", "\n");
                                        tvOrderTimes.setText(times);
                                        tvSave.setText("支付" + tvOrderPrice.getText().toString());
                                    } else {
                                        rlOrderInfo.setVisibility(View.GONE);
                                        tvSave.setText("支付");
                                    }
                                } else {
                                    tvSave.setText("支付");
                                    rlOrderInfo.setVisibility(View.GONE);
                                    Toasty.info(CarGuideSubscribeActivity.this, "请先选择预约时间", Toast.LENGTH_SHORT).show();
                                    tagFlowLayout.setAdapter(tagAdapter);
                                }
                                // Returning true marks the tag click as handled.
                                return true;
                            }
                        });
                    }
                }
                getServerTime();
            }
        });
    }

    /**
     * Builds the fourteen day cells: placeholders first, then the server's days placed at an
     * offset, then bookable days the guide does not serve are turned off. Cells are appended to
     * mServerTimes, and its onFinish closes the progress dialog left open by getGuideInfo.
     */
    private void getServerTime() {
        RequestParams params = new RequestParams();
        params.put("server_id", mGuideUid);

        SpiderAsyncHttpClient.post("/e1/E1A/getServerTime", params, new TextHttpResponseHandler() {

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
                    JSONObject object = JSON.parseObject(response.getContentString());
                    int week = object.getIntValue("week");
                    // The first two dashes become 年 and 月 for the header, so yyyy-MM-dd shows as
                    // yyyy年MM月dd.
                    String today = object.getString("today").replaceFirst("-", "年").replaceFirst("-", "月");
                    tvCurrentTime.setText(today);
                    // Placeholder cells have status 0 and an empty label, so they draw blank.
                    for (int i = 0; i < 14; i++) {//初始化数据
                        ServerTime serverTime = new ServerTime(today, "", 0);
                        mServerTimes.add(serverTime);
                    }

                    List<ServerTime> times = JSON.parseArray(object.getString("time"), ServerTime.class);
                    // Server days are placed from index week on: cell i takes times[i - week]. For
                    // example, week 3 with 10 entries fills cells 3 to 12, leaves 0 to 2 and 13 as
                    // placeholders, and drops nothing; entries that would land past cell 13 are
                    // skipped.
                    for (int i = 0, size = times.size(), length = mServerTimes.size(); i < length; i++) {
                        if (i >= week && i < week + size) {
                            mServerTimes.set(i, times.get(i - week));
                        }
                    }

                    // currentWeek is computed in setDate when fastjson fills each object. A
                    // bookable day whose weekday digit is not in mServerWeek becomes status 0.
                    for (ServerTime serverTime : mServerTimes) {
                        if (serverTime.status == 1 && !mServerWeek.contains(String.valueOf(serverTime.currentWeek))) {
                            serverTime.status = 0;
                        }
                    }

                    Log.d("CarGuideSubscribe", "获取服务时间:" + mServerTimes.toString());
                    weekAdapter.setNewData(mServerTimes);
                }
            }
        });
    }


    /**
     * Fetches the user's default contact so booking can proceed without opening the picker; an ok
     * reply sets mLinkman and shows the name and phone.
     */
    private void getDefaultAddress() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/e1/E1A/getDefaultAddress", params, new TextHttpResponseHandler() {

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
                    mLinkman = response.getResponseObject(GuideOrderLinkman.class);
                    tvOrderNamePhone.setText(mLinkman.getName() + "\t\t" + mLinkman.getPhone());
                }
            }
        });
    }

    /**
     * Fetches the balance used for pay way 3; fastjson's getDoubleValue yields 0 when money is
     * absent.
     */
    private void getZhimaMoney() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/communal/Communal/getMoney", params, new TextHttpResponseHandler() {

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
                    mZhimaLi = JSON.parseObject(response.getContentString()).getDoubleValue("money");
                    Log.d("CarGuideSubscribe", "芝麻粒" + mZhimaLi);
                    tvZhima.setText("芝麻支付\n" + mZhimaLi);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 77 matches the address picker launched from onViewClicked. The new contact
        // changes the order key, so the next submit posts a fresh order.
        if (resultCode == RESULT_OK && requestCode == 77 && data.hasExtra("linkman")) {
            mLinkman = data.getParcelableExtra("linkman");
            tvOrderNamePhone.setText(mLinkman.getName() + "\t\t" + mLinkman.getPhone());
            LogUtil.dTag("CarGuideSubscribe", mLinkman.toString());
        }
    }

    /**
     * Opens the time dialog for one day. Its callback updates the cell held in selectedServerTime,
     * so it acts on the day tapped most recently.
     */
    private void selectTimeQuantum(String date, String selectedTime, String selectedDay, String uid) {
        TimeQuantumBottomDialog myDialog = new TimeQuantumBottomDialog(mContext, uid, date, selectedTime, "/e1/E1A/getServerTimeslot");
        myDialog.setSelectedDay(selectedDay);
        myDialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(String date, String time, String allDay) {
                // An empty time means the user cleared that day. The cell reverts only if the date
                // was stored before; otherwise nothing changes.
                if (TextUtils.isEmpty(time)) {
                    for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                        if (entry.getKey().equals(date)) {
                            // Returns the cell to bookable and drops it from both selection
                            // stores, so the next pricing ignores it.
                            selectedServerTime.setStatus(1);//可预约
                            selectedServerTime.setSelectAllDay(allDay.equals("1"));         //做标记否点击的是全天
                            weekAdapter.setData(selectedServerTimePosition, selectedServerTime);
                            hashMapSelectedTime.remove(date);
                            mSelectedServerTimes.remove(selectedServerTime);
                            break;
                        }
                    }
                } else {
                    // A non-empty time marks the cell selected and records whether whole-day was
                    // ticked, which the daily pricing check reads.
                    selectedServerTime.setStatus(2);//已选择
                    selectedServerTime.setSelectAllDay(allDay.equals("1"));         //做标记否点击的是全天
                    weekAdapter.setData(selectedServerTimePosition, selectedServerTime);
                    // put replaces the earlier time for the same date. The same cell is added to
                    // mSelectedServerTimes only once.
                    hashMapSelectedTime.put(date, time);
                    // ServerTime does not override equals, so contains compares references and
                    // only skips the same cell object.
                    if (!mSelectedServerTimes.contains(selectedServerTime)) {
                        mSelectedServerTimes.add(selectedServerTime);
                    }
                }
            }
        });
        myDialog.show();

    }

    /**
     * One handler for the back icon, pay button, contact row and three payment rows.
     */
    @OnClick({R.id.left_icon, R.id.tv_save, R.id.rl_order_name_phone, R.id.rl_zhima, R.id.rl_weixin, R.id.rl_zhifubao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_save:
                submit();
                break;
            case R.id.rl_order_name_phone://选择地址
                // The result arrives in onActivityResult under request code 77.
                startActivityForResult(new Intent(mContext, FoodGuideSubscribeAddressActivity.class), 77);
                break;
            case R.id.rl_zhima:
                // Tapping the current choice again does nothing, so no redraw happens.
                if (mPayWay == 3) {
                    return;
                }
                // Grays all three rows before highlighting the new one, so only one row looks
                // selected.
                resetSelectPay();
                mPayWay = 3;
                rlZhima.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhima.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_weixin:
                if (mPayWay == 2) {
                    return;
                }
                resetSelectPay();
                mPayWay = 2;
                rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedWeixin.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_zhifubao:
                if (mPayWay == 1) {
                    return;
                }
                resetSelectPay();
                mPayWay = 1;
                rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhifubao.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Clears the highlight and check icon from all three payment rows.
     */
    private void resetSelectPay() {
        rlZhima.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        ivSelectedZhima.setVisibility(View.GONE);
        ivSelectedWeixin.setVisibility(View.GONE);
        ivSelectedZhifubao.setVisibility(View.GONE);
    }

    /**
     * Draws each day cell by status: 2 is solid green with white text, 1 is light green with green
     * text, and anything else is white text on white, so placeholder and unserved days look blank.
     */
    private static class WeekAdapter extends BaseQuickAdapter<ServerTime, BaseViewHolder> {

        public WeekAdapter() {
            super(R.layout.item_dialog_time_qyantum);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerTime item) {
            // The day label comes from the day field; placeholder cells have an empty one.
            helper.setText(R.id.tv_time, item.day);

            if (item.status == 2) {//已选择
                helper.setText(R.id.tv_type, "已选择");
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.green))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white))
                        .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.white));
            } else if (item.status == 1) {
                helper.setText(R.id.tv_type, "预约");
                helper
                        .setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.green_bg))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.green))
                        .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.green));
            } else {
                helper.setText(R.id.tv_type, "预约");
                helper
                        .setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.white))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white))
                        .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.white));
            }
        }
    }

    /**
     * One bookable service option as parsed from server_content by fastjson.
     */
    private static class ServerContent {
        /**
         * name : 导购1
         * money : 12
         * type : 1
         * type_name : 小时
         * sid : 4
         */

        private String name;
        private String money;
        private String type;
        private String type_name;
        private String sid;

        public ServerContent() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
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
         * Falls back on type when no unit name was sent: "1" gives 小时 and anything else gives 天.
         * The result is stored in the field for later calls.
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
     * Priced selection that submit serializes with fastjson through its getters. server_type is
     * the label, server_time the comma-joined dates or times, times the count plus unit, and money
     * the total as a string.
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
     * One day cell. status is 0 for blank or not bookable, 1 for bookable and 2 for selected. Each
     * instance holds its own Calendar and SimpleDateFormat to compute currentWeek.
     */
    private static class ServerTime {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        private String date;
        private String day;
        private int status;
        private String remark;
        /**
         * Weekday from 0 for Sunday to 6 for Saturday, compared with the digits in mServerWeek.
         */
        private int currentWeek;
        private boolean selectAllDay;//做标记否点击的是全天

        public ServerTime() {
        }

        public ServerTime(String date, String day, int status) {
            this.date = date;
            this.day = day;
            this.status = status;

            try {
                cal.setTime(dateFm.parse(date));
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
                // gives the 0-to-6 scale; for example, Monday is 2 and becomes 1.
                currentWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            // Recomputes the weekday whenever the date is set, which is how fastjson-parsed cells
            // get currentWeek.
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
}
