/*
 * Books a paid service with one guide and pays for it. onCreate reads the guide id, then loads the
 * guide's profile and service list (which chains into loading a 14-day schedule), the default
 * contact and the sesame balance. The user taps a bookable day, picks time slots in a bottom
 * dialog that fills hashMapSelectedTime and mSelectedServerTimes, then taps a service tag, which
 * turns those picks into a priced ServerHourDay shown in the order panel. The pay button checks
 * the selection, contact and balance, creates the order through orderServer and hands it to goPay.
 * Tapping a day after a tag has been priced clears that pricing, so a service tag must be tapped
 * again.
 */
package com.telnonor.spider.channel_d_travel.guide;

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
import com.telnonor.spider.channel_d_travel.TravelGuideSubscribeAddressActivity;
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

/**
 * 出游导购预约
 */
public class CarGuideSubscribeActivity extends BaseActivity {

    /**
     * Intent extra key for the guide id; onCreate finishes the screen when the extra is missing.
     */
    public static final String GUIDE_UID = "guide_uid";
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_sever_name)
    TextView tvSeverName;
    @BindView(R.id.tv_sever_job_time)
    TextView tvSeverJobTime;
    @BindView(R.id.tv_address_distance)
    TextView tvAddressDistance;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_view_week)
    RecyclerView recyclerViewWeek;
    @BindView(R.id.flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.et_order_remark)
    EditText etOrderRemark;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    /**
     * Guide id sent as server_id to the guide, schedule and order requests and handed to the
     * time-slot dialog.
     */
    private String mGuideUid;
    /**
     * The 14 grid cells built by getServerTime; list index equals adapter position.
     */
    private List<ServerTime> mServerTimes = new ArrayList<>();
    /**
     * Day cells that currently have slots chosen (status 2); selectTimeQuantum keeps it in step
     * with hashMapSelectedTime, and day-type services test each entry's all-day flag.
     */
    private List<ServerTime> mSelectedServerTimes = new ArrayList<>();
    /**
     * Date string to slot string picked for that day; being a TreeMap, iteration runs in ascending
     * key order, which is the order dates or slots appear in server_time.
     */
    private TreeMap<String, String> hashMapSelectedTime = new TreeMap<>();
    private WeekAdapter weekAdapter;
    /**
     * Stays null until guide info returns a service list; the day click handler uses null to know
     * there are no tags to reset.
     */
    TagAdapter<String> tagAdapter;
    /**
     * Cell the dialog was last opened for; the dialog callback writes status changes back through
     * this field and selectedServerTimePosition, so both must still point at that cell when the
     * callback runs.
     */
    private ServerTime selectedServerTime;
    private int selectedServerTimePosition;
    /**
     * Parsed from server_content; list positions match tag positions, so a tag click index selects
     * the service directly.
     */
    private List<ServerContent> mServerContents;
    private ServerContent selectedServerContent;
    private LayoutInflater mLayoutInflater;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.rl_order_info)
    RelativeLayout rlOrderInfo;
    @BindView(R.id.tv_order_server_item)
    TextView tvOrderServerItem;
    @BindView(R.id.tv_order_total_time)
    TextView tvOrderTotalTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_times)
    TextView tvOrderTimes;
    @BindView(R.id.tv_order_name_phone)
    TextView tvOrderNamePhone;
    @BindView(R.id.iv_selected_weixin)
    ImageView ivSelectedWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.iv_selected_zhima)
    ImageView ivSelectedZhima;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.iv_selected_zhifubao)
    ImageView ivSelectedZhifubao;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    /**
     * Priced selection built on a tag click; null means nothing is ready to pay and submit stops
     * with a prompt.
     */
    private ServerHourDay mServerHourDay;
    /**
     * Last created order, reused by submit only while mOrderKey matches the current inputs.
     */
    private OrderMsg mOrderMsg;
    private String mOrderKey;
    /**
     * Contact from getDefaultAddress or from the picker result; its id is sent as address_id and
     * is part of the order key.
     */
    private GuideOrderLinkman mLinkman;
    /**
     * Sesame balance from getMoney; 0 until that request succeeds, so pay way 3 is refused for any
     * positive price before then.
     */
    private double mZhimaLi;
    /**
     * Each payment row handler ignores a tap on the way already chosen.
     */
    private int mPayWay = 2; //支付方式,支付宝1,微信2,芝麻粒3
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    /**
     * Comma-separated weekday digits with Sunday as 0; the default allows every day, and
     * getServerTime makes bookable days whose digit is absent unbookable.
     */
    private String mServerWeek = "0,1,2,3,4,5,6";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the adapter and listeners below touch them.
        setContentView(R.layout.activity_b5_guide_subscribe);
        ButterKnife.bind(this);
        mLayoutInflater = LayoutInflater.from(mContext);
        // Without the guide id the screen is closed with a toast.
        if (getIntent().hasExtra(GUIDE_UID)) {
            mGuideUid = getIntent().getStringExtra(GUIDE_UID);
        } else {
            Toast.makeText(mContext, "导购不存在", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Seven columns give two rows for the 14 cells; since getServerTime places the first
        // returned day at index nowWeek, each day lands in its weekday column.
        GridLayoutManager manager = new GridLayoutManager(mContext, 7);
        recyclerViewWeek.setHasFixedSize(true);
        recyclerViewWeek.setLayoutManager(manager);
        weekAdapter = new WeekAdapter();
        recyclerViewWeek.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking another day drops any priced selection: mServerHourDay is cleared, the
                // order panel hidden, the button label reset, and setting the adapter again
                // rebuilds the tags unselected, so a service must be chosen again.
                if (tagAdapter != null) {
                    //这里需要重置
                    mServerHourDay = null;
                    rlOrderInfo.setVisibility(View.GONE);
                    tvSave.setText("支付");
                    tagFlowLayout.setAdapter(tagAdapter);
                }

                selectedServerTimePosition = position;
                selectedServerTime = weekAdapter.getItem(position);
                // Only bookable (1) or already picked (2) cells open the dialog; status 0 cells
                // ignore taps.
                if (selectedServerTime.status == 1 || selectedServerTime.status == 2) {
                    String selectedTime = "";//该日已选的时间段
                    // Finds the slots already picked for this date so the dialog can show them;
                    // stays empty when the date has none.
                    for (Map.Entry<String, String> item : hashMapSelectedTime.entrySet()) {
                        if (item.getKey().equals(selectedServerTime.getDate())) {
                            selectedTime = item.getValue();
                            break;
                        }
                    }
                    // The selected date is passed as both the date and the selected day.
                    // The dialog fetches slots for this guide from getServerTimeslot.
                    selectTimeQuantum(selectedServerTime.getDate(), selectedTime, selectedServerTime.getDate(), mGuideUid);//服务id
                }
            }
        });

        // getGuideInfo starts getServerTime once it has answered, so the schedule is filtered with
        // the guide's server_week rather than the default.
        getGuideInfo();
        getDefaultAddress();
        getZhimaMoney();
    }

    @OnClick({
            R.id.left_icon,
            R.id.tv_save,
            R.id.rl_order_name_phone,
            R.id.rl_zhima,
            R.id.rl_zhifubao,
            R.id.rl_weixin
    })
    public void onViewClicked(View view) {
        // Handles back, pay, contact picker and the three payment rows.
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_save:
                submit();
                break;
            case R.id.rl_order_name_phone:
                // Request code 77 is matched in onActivityResult to take the chosen contact.
                startActivityForResult(new Intent(mContext, TravelGuideSubscribeAddressActivity.class), 77);
                break;
            case R.id.rl_weixin:
                if (mPayWay == 2) {
                    return;
                }
                // All three rows are greyed and their ticks hidden before the new row is
                // highlighted, so only one row shows as chosen.
                resetSelectPay();
                mPayWay = 2;
                rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedWeixin.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_zhima:
                if (mPayWay == 3) {
                    return;
                }
                resetSelectPay();
                mPayWay = 3;
                rlZhima.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
                ivSelectedZhima.setVisibility(View.VISIBLE);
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

        }
    }

    private void submit() {
        // Checks run in order: priced selection, then contact, then sesame balance for pay way 3.
        if (mServerHourDay == null) {
            Toasty.info(mContext, "请选择服务", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mLinkman == null) {
            Toasty.info(mContext, "请添加联系人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mPayWay == 3) {
            // Price is compared as a double with the balance: price "150.0" against balance 100 is
            // refused, while an equal balance passes.
            if (Double.valueOf(mServerHourDay.getMoney()) > mZhimaLi) {
                Toasty.info(mContext, "芝麻余额不足,请选择其它付款方式", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The serialized selection is both part of the order key and the payload for server_hour
        // or server_day.
        String jsonStringOfServerTime = JSON.toJSONString(mServerHourDay);
        // Once an order has been created, a later pay tap with the same selection reuses it
        // instead of posting orderServer again. This avoids a second order for the same booking.
        final String orderKey = jsonStringOfServerTime + "|" + mPayWay + "|" + mLinkman.getId() + "|" + etOrderRemark.getText().toString();
        if (mOrderMsg != null && orderKey.equals(mOrderKey)) {
            goPay(JSON.toJSONString(mOrderMsg));
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", ResearchCommon.getUserId(mContext));
        requestParams.put("server_id", mGuideUid);
        // Hour services send the selection as server_hour and "{}" as server_day, day services the
        // reverse; the branch is picked by the unit suffix stored in times.
        requestParams.put("server_hour", mServerHourDay.getTimes().contains("小时") ? jsonStringOfServerTime : "{}");
        requestParams.put("server_day", mServerHourDay.getTimes().contains("天") ? jsonStringOfServerTime : "{}");
        requestParams.put("price", mServerHourDay.getMoney());
        requestParams.put("address_id", mLinkman.getId());
        requestParams.put("remark", etOrderRemark.getText().toString());
        requestParams.put("pay_type", mPayWay);

        LogUtil.dTag("CarGuideSubscribe", "提交预约:" + requestParams.toString());

        // The order and its key are stored before goPay runs, so a second tap with unchanged
        // inputs reuses this order.
        SpiderAsyncHttpClient.post("/d1/D1A/orderServer", requestParams, new TextHttpResponseHandler() {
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
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    // Builds the order message from the response's order number, pay type, total
                    // amount and subject, then passes it serialized to goPay.
                    mOrderMsg = new OrderMsg(jsonObject.getString("order_sn"), jsonObject.getString("pay_type"), jsonObject.getString("total_amount"), jsonObject.getString("subject"));
                    mOrderKey = orderKey;
                    goPay(JSON.toJSONString(mOrderMsg));

                } else {
                    // A server-side refusal shows its message and leaves any earlier order and key
                    // unchanged.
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
        // Runs the base handling first, then confirms the booking and closes the screen.
        super.goPaySuccess();
        Toasty.success(mContext, "预约成功", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * 获取导购信息和服务项
     */
    private void getGuideInfo() {
        // Loads the guide's profile and service list; its success handler also starts the schedule
        // request.
        RequestParams requestParams = new RequestParams();
        requestParams.put("server_id", mGuideUid);
        SpiderAsyncHttpClient.post("/d1/D1A/getGiudeInfo", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // This dialog is dismissed by the schedule request's onFinish, or here on failure;
                // the other startup requests also dismiss it when they finish.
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
                    // An empty score shows zero stars; otherwise the score string is parsed as a
                    // float.
                    rbDeng.setRating(TextUtils.isEmpty(jsonObject.getString("score")) ? 0 : Float.valueOf(jsonObject.getString("score")));
                    tvAddressDistance.setText(jsonObject.getString("district"));
                    Glide.with(mContext).load(jsonObject.getString("trueheadsmall")).into(ivHead);
                    JSONObject jsonObject_server = JSON.parseObject(jsonObject.getString("server"));
                    // Keeps the current weekday list when the server block has no server_week.
                    mServerWeek = jsonObject_server.containsKey("server_week") ? jsonObject_server.getString("server_week") : mServerWeek;
                    mServerContents = JSON.parseArray(jsonObject_server.getString("server_content"), ServerContent.class);
                    //初始化标签
                    StringBuilder stringBuilder = new StringBuilder();

                    if (mServerContents != null) {
                        List<String> mVals = new ArrayList<>();
                        int size = mServerContents.size();
                        for (int j = 0; j < size; j++) {
                            // Tag text is name, two tabs, price with 元, slash and unit: name "A",
                            // money "50", unit 小时 gives "A\t\t50元/小时". The builder is emptied
                            // after each tag.
                            stringBuilder.append(mServerContents.get(j).getName()).append("\t\t").append(mServerContents.get(j).getMoney()).append("元");
                            stringBuilder.append("/").append(mServerContents.get(j).getType_name());
                            mVals.add(stringBuilder.toString());
                            stringBuilder.delete(0, stringBuilder.length());
                        }

                        // Tags turn green when selected and back to the normal text color when
                        // unselected.
                        tagAdapter = new TagAdapter<String>(mVals) {
                            @Override
                            public View getView(FlowLayout parent, int position, final String s) {
                                TextView textView = (TextView) mLayoutInflater.inflate(R.layout.tv, tagFlowLayout, false);
                                textView.setText(s);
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
                                // A service can only be priced after at least one day has slots
                                // chosen.
                                if (mSelectedServerTimes.size() > 0 && hashMapSelectedTime.size() > 0) {
                                    /*****************具体某一个服务项******************/
                                    selectedServerContent = mServerContents.get(position);

                                    //服务类型为天的服务,需要检查用户上班的时间是否为全天
                                    if (selectedServerContent.getType().equals("2")) {
                                        // Day-type pricing needs every picked day marked all-day;
                                        // one day without the flag sends the user to the dialog
                                        // branch.
                                        boolean allServerTime = true;
                                        for (int i = 0, j = mSelectedServerTimes.size(); i < j; i++) {
                                            if (!mSelectedServerTimes.get(i).isSelectAllDay()) {
                                                allServerTime = false;
                                            }
                                        }
                                        if (allServerTime) {
                                            mServerHourDay = new ServerHourDay();
                                            mServerHourDay.setServer_type(selectedServerContent.getName() + selectedServerContent.getMoney() + "元/" + selectedServerContent.getType_name());
                                            String tempTime_day = "";
                                            // Joins the picked dates; two picked days give
                                            // "dayA,dayB," and the last comma is cut off below.
                                            for (Map.Entry<String, String> item : hashMapSelectedTime.entrySet()) {
                                                tempTime_day += item.getKey() + ",";
                                            }
                                            tempTime_day = tempTime_day.substring(0, tempTime_day.length() - 1);
                                            String[] selectedDay = tempTime_day.split(",");
                                            mServerHourDay.setServer_time(tempTime_day);
                                            mServerHourDay.setTimes(selectedDay.length + "天");
                                            // Day price times day count: money "300" and 2 days
                                            // gives "600.0", since String.valueOf formats the
                                            // double product.
                                            mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * selectedDay.length));
                                            LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：天==" + JSON.toJSONString(mServerHourDay));
                                        } else {
                                            // The user is told to pick again with the all-day box;
                                            // tags are redrawn, every picked cell goes back to
                                            // status 1, and both selection stores are cleared so
                                            // the grid and stored picks agree.
                                            mServerHourDay = null;
                                            tvSave.setText("支付");
                                            new AlertDialog.Builder(mContext).setMessage("请重新选择预约时间,并且勾选'全天'").setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                            tagFlowLayout.setAdapter(tagAdapter);
                                            boolean isManualChange = false;
                                            List<ServerTime> tempList_serverTime = weekAdapter.getData();
                                            for (int i = 0, j = tempList_serverTime.size(); i < j; i++) {
                                                if (tempList_serverTime.get(i).getStatus() == 2) {
                                                    tempList_serverTime.get(i).setStatus(1);
                                                    isManualChange = true;
                                                }
                                            }
                                            if (isManualChange) {
                                                hashMapSelectedTime.clear();
                                                mSelectedServerTimes.clear();
                                                weekAdapter.setNewData(tempList_serverTime);
                                            }


                                        }


                                    } else {//服务类型为小时的服务
                                        // Hour pricing counts every comma-separated slot across
                                        // all picked days: values "9:00,10:00" and "14:00" join to
                                        // three slots, so money "50" gives 3小时 and "150.0".
                                        mServerHourDay = new ServerHourDay();
                                        mServerHourDay.setServer_type(selectedServerContent.getName() + selectedServerContent.getMoney() + "元/" + selectedServerContent.getType_name());
                                        String tempTime_hour = "";
                                        for (Map.Entry<String, String> item : hashMapSelectedTime.entrySet()) {
                                            tempTime_hour += item.getValue() + ",";
                                        }
                                        tempTime_hour = tempTime_hour.substring(0, tempTime_hour.length() - 1);

                                        String[] selectedTimes = tempTime_hour.split(",");
                                        mServerHourDay.setServer_time(tempTime_hour);
                                        mServerHourDay.setTimes(selectedTimes.length + "小时");
                                        mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * selectedTimes.length));
                                        LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：小时==" + JSON.toJSONString(mServerHourDay));
                                    }


                                    // Null only after the failed all-day check; the panel is
                                    // hidden and the button label reset.
                                    if (mServerHourDay == null) {
                                        rlOrderInfo.setVisibility(View.GONE);
                                        tvSave.setText("支付");
                                    } else {
                                        rlOrderInfo.setVisibility(View.VISIBLE);

                                        tvOrderServerItem.setText(mServerHourDay.getServer_type());
                                        tvOrderTotalTime.setText(mServerHourDay.getTimes());
                                        tvOrderPrice.setText("￥" + mServerHourDay.getMoney());
                                        //时间之间不加逗号,加换行
                                        String times = mServerHourDay.getServer_time().replace(",", "\n");
                                        tvOrderTimes.setText(times);
                                        // The button shows the total taken from the price text,
                                        // including the currency sign.
                                        tvSave.setText("支付" + tvOrderPrice.getText().toString());
                                    }

                                } else {
                                    // Tapping a tag before choosing a day resets the panel and
                                    // redraws the tags so the tapped tag does not stay selected.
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
                // Runs after every successful HTTP reply, even when the data is refused, so the
                // schedule still loads with the default weekdays.
                getServerTime();//获取服务时间
            }


        });
    }


    /**
     * 获取服务时间
     */
    private void getServerTime() {
        // Builds the 14-cell grid from the guide's schedule and the current weekday.
        RequestParams requestParams = new RequestParams();
        requestParams.put("server_id", mGuideUid);
        SpiderAsyncHttpClient.post("/d1/D1A/getServerTime", requestParams, new TextHttpResponseHandler() {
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
                    // Weekday of today, with 0 for Sunday, used as the grid offset of the first
                    // returned day.
                    int nowWeek = jsonObject.getIntValue("week");//今天是周几:0表示周日
                    // The first two hyphens become year and month markers for the header; the same
                    // text is the placeholder cells' date.
                    String today = jsonObject.getString("today").replaceFirst("-", "年").replaceFirst("-", "月");
                    tvCurrentTime.setText(today);
                    // Fills 14 placeholder cells with status 0 so positions before today and after
                    // the returned range are unbookable.
                    for (int i = 0; i < 14; i++) {
                        ServerTime serverTime = new ServerTime(today, "", 0);
                        mServerTimes.add(serverTime);
                    }

                    List<ServerTime> tempList = JSON.parseArray(jsonObject.getString("time"), ServerTime.class);

                    // Returned day k goes to cell nowWeek + k: with nowWeek 3 and 7 returned days,
                    // cells 3 to 9 are filled and cells 0 to 2 and 10 to 13 stay placeholders.
                    for (int i = 0, k = tempList.size(), l = mServerTimes.size(); i < l; i++) {
                        if (i >= nowWeek && i < nowWeek + k) {
                            mServerTimes.set(i, tempList.get(i - nowWeek));
                        }
                    }
                    for (ServerTime serverTime : mServerTimes) {
                        // Bookable days whose weekday digit is missing from mServerWeek become
                        // unbookable: with "1,2,3,4,5", a Sunday cell (0) drops to status 0.
                        if (serverTime.status == 1) {
                            if (!mServerWeek.contains(String.valueOf(serverTime.getCurrentWeek()))) {
                                serverTime.status = 0;
                            }
                        }
                    }

                    Log.d("CarGuideSubscribe", "获取服务时间:" + mServerTimes.toString());

                    // The adapter gets this same list object, so later status changes on grid
                    // cells also change mServerTimes.
                    weekAdapter.setNewData(mServerTimes);
                }
            }
        });
    }


    /**
     * Loads the user's default contact so an order can be placed without opening the picker.
     */
    private void getDefaultAddress() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/d1/D1A/getDefaultAddress", requestParams, new TextHttpResponseHandler() {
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
                    // Replaces any contact already set; the pick from onActivityResult can be
                    // overwritten if this reply arrives later.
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
        // Loads the sesame balance that submit checks for pay way 3.
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/communal/Communal/getMoney", requestParams, new TextHttpResponseHandler() {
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
                    // A missing money key reads as 0.
                    mZhimaLi = jsonObject.getDoubleValue("money");
                    Log.d("CarGuideSubscribe", "芝麻粒" + mZhimaLi);
                    tvZhima.setText("芝麻支付\n" + mZhimaLi);
                }
            }
        });
    }

    /**
     * Opens the slot dialog for one date, preloaded with that date's current picks and told which
     * endpoint lists the slots.
     */
    private void selectTimeQuantum(String date, String selectedTime, String selectedDay, String serverId) {
        TimeQuantumBottomDialog dialog = new TimeQuantumBottomDialog(mContext, serverId, date, selectedTime, "/d1/D1A/getServerTimeslot");
        dialog.setSelectedDay(selectedDay);
        dialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(String day, String timeQuantum, String allDay) {
                //全部为字符串
                //allDay:是否全天,1全天
                //时间段为空时去掉此日的已选数据,恢复为已预约未选中状态
                if (TextUtils.isEmpty(timeQuantum)) {
                    // An empty result removes the date's picks only when the date was already
                    // picked; otherwise nothing changes.
                    for (Map.Entry<String, String> item : hashMapSelectedTime.entrySet()) {
                        if (item.getKey().equals(day)) {
                            selectedServerTime.setStatus(1);//已预约未选中状态
                            // allDay "1" means all-day; any other string clears the flag.
                            selectedServerTime.setSelectAllDay(allDay.equals("1"));
                            // Writes the changed cell back at its stored position so the grid
                            // redraws it.
                            weekAdapter.setData(selectedServerTimePosition, selectedServerTime);
                            hashMapSelectedTime.remove(day);
                            mSelectedServerTimes.remove(selectedServerTime);
                            break;
                        }
                    }
                } else {
                    // Re-confirming an already picked day overwrites its map entry.
                    // mSelectedServerTimes is a list, so the same ServerTime object is only added
                    // when it is not already in it.
                    selectedServerTime.setStatus(2);//已预约已选中状态
                    // The all-day flag from this pick is what day-type pricing checks later.
                    selectedServerTime.setSelectAllDay(allDay.equals("1"));
                    weekAdapter.setData(selectedServerTimePosition, selectedServerTime);
                    hashMapSelectedTime.put(day, timeQuantum);
                    if (!mSelectedServerTimes.contains(selectedServerTime)) {
                        mSelectedServerTimes.add(selectedServerTime);
                    }
                }

            }
        });
        dialog.show();
    }


    /**
     * Greys all three payment rows and hides every tick; callers then highlight the chosen row.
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
        // Only a successful return from the contact picker (request 77) that carries a linkman
        // extra replaces the contact.
        if (resultCode == RESULT_OK && requestCode == 77) {
            if (data.hasExtra("linkman")) {
                mLinkman = data.getParcelableExtra("linkman");
                tvOrderNamePhone.setText(mLinkman.getName() + "\t\t" + mLinkman.getPhone());
                LogUtil.dTag("CarGuideSubscribe", mLinkman.toString());
            }

        }
    }


    /**
     * Renders a grid cell from its status: green fill for picked (2), light green with green text
     * for bookable (1), and white for the rest.
     */
    private static class WeekAdapter extends BaseQuickAdapter<ServerTime, BaseViewHolder> {

        public WeekAdapter() {
            super(R.layout.item_dialog_time_qyantum);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerTime item) {
            // Shows the cell's day field, not its date.
            helper.setText(R.id.tv_time, item.day);
            if (item.status == 2) {//已选中
                helper.setText(R.id.tv_type, "已选择");
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.green))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white))
                        .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.white));
            } else if (item.status == 1) {//已预约
                helper.setText(R.id.tv_type, "预约");
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.green_bg))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.green))
                        .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.green));
            } else {//未预约

                helper.setText(R.id.tv_type, "预约");
                // Status 0 cells draw white text on a white background, so their labels do not
                // show.
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.white))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white))
                        .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.white));

            }
        }
    }


    /**
     * 服务时间
     */
    private static class ServerTime {
        /**
         * Each instance has its own calendar and formatter, used only to derive currentWeek from
         * the date.
         */
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        private String date;//日期
        private String day;//星期
        /**
         * The day click handler, adapter, schedule filter and dialog callback all branch on these
         * three values.
         */
        private int status;//0 未预约  1 已预约  2 已选择
        private String remark;
        /**
         * Compared by its digit against mServerWeek in getServerTime.
         */
        private int currentWeek;//周几,周日为0
        /**
         * Set from the dialog's allDay result; day-type services require it on every picked day.
         */
        private boolean selectAllDay;

        public ServerTime() {
        }

        /**
         * Derives the weekday from a yyyy-MM-dd date; on a date in any other form the exception is
         * printed and currentWeek stays 0.
         */
        public ServerTime(String date, String day, int status) {
            this.date = date;
            this.day = day;
            this.status = status;
            try {
                cal.setTime(dateFm.parse(date));
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0
                // to 6: a Wednesday gives 4 - 1 = 3.
                this.currentWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        public String getDate() {
            return date;
        }

        /**
         * Recomputes currentWeek the same way so the weekday follows any date set later.
         */
        public void setDate(String date) {
            this.date = date;
            try {
                cal.setTime(dateFm.parse(date));
                this.currentWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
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
     * 具体服务
     */
    private static class ServerContent {

        /**
         * One bookable service: id, unit type, name, price per unit as a string and unit label.
         */
        private String sid;
        /**
         * "1" is treated as hourly by getType_name; onTagClick prices "2" per day and every other
         * value per slot.
         */
        private String type;
        private String name;
        private String money;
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
         * Fills an empty label from type: "1" gives 小时, any other value 天, and the result is kept
         * for later calls.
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
     * 预约的服务项、时间、时长和金额
     */
    private static class ServerHourDay {

        /**
         * Tag label of the chosen service, as shown in the order panel.
         */
        private String server_type;
        /**
         * Comma-joined dates for day services or comma-joined slots for hour services.
         */
        private String server_time;
        /**
         * Count followed by 天 or 小时; submit uses this suffix to decide between server_day and
         * server_hour.
         */
        private String times;
        /**
         * Unit price times count as the text of a double, such as "150.0"; submit parses it again
         * for the balance check and sends it as price.
         */
        private String money;

        public ServerHourDay() {
        }

        /**
         * Fills all four fields at once; onTagClick builds instances with the no-argument
         * constructor and setters.
         */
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
