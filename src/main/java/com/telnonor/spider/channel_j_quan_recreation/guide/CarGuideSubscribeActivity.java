/*
 * Runs a screen for booking a guide: it loads the guide's profile and service list, builds a
 * 14-cell calendar of bookable days, and fetches the default contact and a balance. Tapping a day
 * opens a slot dialog whose callback records the choice in hashMapSelectedTime and
 * mSelectedServerTimes. Tapping a service tag then prices those choices into mServerHourDay.
 * submit turns that into a server order held in mOrderMsg and hands it to goPay. getGuideInfo
 * starts getServerTime only after it completes, so the guide's working weekdays are known before
 * the calendar is filtered; each day tap throws away the priced service and any created order.
 */
package com.telnonor.spider.channel_j_quan_recreation.guide;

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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * mContext, showProgressDialog, dismissProgressDialog, goPay and goPaySuccess are inherited from
 * BaseActivity; this class only adds the booking flow on top.
 */
public class CarGuideSubscribeActivity extends BaseActivity {
    /**
     * Intent extra key carrying the guide id; it is sent as server_id in every guide request, and
     * without it the activity shows a toast and finishes.
     */
    public static final String GUIDE_UID = "guide_uid";
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_sever_name)
    TextView tvSeverName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_sever_job_time)
    TextView tvSeverJobTime;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.tv_address_distance)
    TextView tvAddressDistance;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.recycler_view_week)
    RecyclerView recyclerViewWeek;
    @BindView(R.id.flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.et_order_remark)
    EditText etOrderRemark;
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
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_order_name_phone)
    TextView tvOrderNamePhone;
    @BindView(R.id.iv_selected_zhima)
    ImageView ivSelectedZhima;
    @BindView(R.id.iv_selected_weixin)
    ImageView ivSelectedWeixin;
    @BindView(R.id.iv_selected_zhifubao)
    ImageView ivSelectedZhifubao;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Pay-type code sent as pay_type: the rl_zhifubao row sets 1, rl_weixin sets 2 and rl_zhima
     * sets 3, and only 3 is checked against the mZhimaLi balance before submitting.
     */
    private int mPayWay = 2;
    /**
     * Comma-separated weekday digits, 0 for Sunday through 6 for Saturday, matched against
     * ServerTime.currentWeek with String.contains; the default allows every day until the guide's
     * server_week replaces it.
     */
    private String mServerWeek = "0,1,2,3,4,5,6";
    private String mGuideUid;
    /**
     * Drives the 7-column calendar grid; its data list is the same mServerTimes instance once
     * getServerTime has loaded it.
     */
    private WeekAdapter weekAdapter;
    /**
     * Fourteen calendar cells, filled once by getServerTime; cells without server data stay
     * status-0 placeholders.
     */
    private List<ServerTime> mServerTimes = new ArrayList<>();
    /**
     * Parsed from the guide's server_content; tag positions in tagAdapter index directly into this
     * list.
     */
    private List<ServerContent> mServerContents;
    private LayoutInflater mLayoutInflater;
    /**
     * Stays null until guide info arrives, which is why the day-tap handler checks it before
     * resetting the tags.
     */
    TagAdapter<String> tagAdapter;
    /**
     * Position and object of the last tapped day cell; the slot dialog's callback writes status
     * and the full-day flag back to this cell.
     */
    private int selectedServerTimePosition;
    private ServerTime selectedServerTime;
    /**
     * Day cells currently marked status 2, kept without duplicates; the per-day pricing rule
     * requires every entry here to be full-day.
     */
    private List<ServerTime> mSelectedServerTimes = new ArrayList<>();
    /**
     * Priced selection built in onTagClick; null means there is nothing to submit, and it is
     * serialized whole as the order body.
     */
    private ServerHourDay mServerHourDay;
    /**
     * Contact used as address_id; filled by getDefaultAddress or by the picker result, and submit
     * refuses to proceed while it is null.
     */
    private GuideOrderLinkman mLinkman;
    private ServerContent selectedServerContent;
    /**
     * 用于接收用户选择好的时间段
     */
    private TreeMap<String, String> hashMapSelectedTime = new TreeMap<>();
    /**
     * Order returned by orderServer; set only in submit's success callback and reused by later
     * taps on the pay button.
     */
    private OrderMsg mOrderMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_subscribe);
        ButterKnife.bind(this);
        // Used by the tag adapter to inflate one TextView per service label.
        mLayoutInflater = LayoutInflater.from(mContext);
        if (getIntent().hasExtra(GUIDE_UID)) {
            mGuideUid = getIntent().getStringExtra(GUIDE_UID);
        } else {
            Toast.makeText(mContext, "导购不存在", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Seven columns lay out the 14 cells as two rows of one week each.
        GridLayoutManager manager = new GridLayoutManager(mContext, 7);
        recyclerViewWeek.setHasFixedSize(true);
        recyclerViewWeek.setLayoutManager(manager);
        weekAdapter = new WeekAdapter();
        recyclerViewWeek.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Changing the day invalidates any priced service and created order, so these are
                // cleared and the tags reset; the user must pick the service again after the new
                // slots are stored.
                if (tagAdapter != null) {
                    mServerHourDay = null;
                    mOrderMsg = null;
                    rlOrderInfo.setVisibility(View.GONE);
                    tvSave.setText("支付");
                    tagFlowLayout.setAdapter(tagAdapter);//重置服务选择
                }
                selectedServerTimePosition = position;
                selectedServerTime = weekAdapter.getItem(position);
                // Only status 1 (bookable) and status 2 (already chosen) open the slot dialog;
                // status 0 cells ignore taps.
                if (selectedServerTime.status == 1 || selectedServerTime.status == 2) {
                    String selectedTime = "";
                    // Looks up the slots already stored for this date so the dialog can preselect
                    // them; an empty string means nothing was chosen for it yet.
                    for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                        if (entry.getKey().equals(selectedServerTime.getDate())) {
                            selectedTime = entry.getValue();
                            break;
                        }
                    }
                    selectTimeQuantum(selectedServerTime.getDate(), selectedTime, selectedServerTime.getDate(), mGuideUid);
                }
            }
        });
        getGuideInfo();
        getDefaultAddress();
        getZhimaMoney();
    }

    /**
     * Validates the selection, posts it to orderServer, and on success stores the returned order
     * and starts payment through goPay.
     */
    private void submit() {
        // Once the server has created an order, further taps go straight to payment with the same
        // order instead of creating a new one. A change of day, service or pay way clears it.
        if (mOrderMsg != null) {//确保订单只生成一次
            goPay(JSON.toJSONString(mOrderMsg));
            return;
        }
        if (mServerHourDay == null) {
            Toasty.info(mContext, "请选择服务", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mLinkman == null) {
            Toasty.info(mContext, "请添加联系人", Toast.LENGTH_SHORT).show();
            return;
        }
        // With pay way 3, the total is compared with the balance fetched by getZhimaMoney; that
        // balance stays 0 until the fetch succeeds, so any positive price is refused before then.
        if (mPayWay == 3 && Double.valueOf(mServerHourDay.getMoney()) > mZhimaLi) {
            Toasty.info(mContext, "芝麻余额不足,请选择其它付款方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // The same JSON goes into either server_hour or server_day, chosen by the unit in times;
        // for example, times "3小时" sends it as server_hour and "{}" as server_day, while "2天" does
        // the reverse.
        String orderJson = JSON.toJSONString(mServerHourDay);
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("server_id", mGuideUid);
        params.put("server_hour", mServerHourDay.getTimes().contains("小时") ? orderJson : "{}");
        params.put("server_day", mServerHourDay.getTimes().contains("天") ? orderJson : "{}");
        params.put("price", mServerHourDay.getMoney());
        params.put("address_id", mLinkman.getId());
        params.put("remark", etOrderRemark.getText().toString());
        params.put("pay_type", mPayWay);
        LogUtil.dTag("CarGuideSubscribe", "提交预约:" + params.toString());
        SpiderAsyncHttpClient.post("/e1/E1A/orderServer", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("生成订单中");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            // The order fields are read from the response content and kept in mOrderMsg, so a
            // later tap pays this order instead of posting again.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    mOrderMsg = new OrderMsg(jsonObject.getString("order_sn"), jsonObject.getString("pay_type"), jsonObject.getString("total_amount"), jsonObject.getString("subject"));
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
     * Called after payment succeeds; shows the booked toast and closes the screen.
     */
    @Override
    protected void goPaySuccess() {
        super.goPaySuccess();
        Toasty.success(mContext, "预约成功", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Loads the guide's profile and service list, builds the service tags with their click
     * handler, then chains getServerTime.
     */
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", mGuideUid);
        // The progress dialog opened here is dismissed by onFailure, or otherwise by the onFinish
        // of the chained getServerTime request.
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
                    // An empty score yields a rating of 0; any other value is parsed as a float.
                    rbDeng.setRating(TextUtils.isEmpty(object.getString("score")) ? 0 : Float.valueOf(object.getString("score")));
                    tvAddressDistance.setText(object.getString("district"));
                    Glide.with(mContext).load(object.getString("trueheadsmall")).into(ivHead);
                    JSONObject serverObject = JSON.parseObject(object.getString("server"));
                    // Keeps the all-days default when the guide's server object has no server_week
                    // key.
                    mServerWeek = serverObject.containsKey("server_week") ? serverObject.getString("server_week") : mServerWeek;
                    mServerContents = JSON.parseArray(serverObject.getString("server_content"), ServerContent.class);

                    /**
                     * 获取服务内容 封装成字符串用于 FlowLayout 显示
                     */
                    StringBuilder sb = new StringBuilder();
                    if (mServerContents != null) {
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0, n = mServerContents.size(); i < n; i++) {
                            sb.append(mServerContents.get(i).getName());
                            sb.append("\t\t");
                            sb.append(mServerContents.get(i).getMoney());
                            sb.append("元/");
                            sb.append(mServerContents.get(i).getType_name());
                            stringList.add(sb.toString());
                            sb.delete(0, sb.length());
                        }
                        tagAdapter = new TagAdapter<String>(stringList) {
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
                                    ((TextView) view).
                                            setTextColor(ContextCompat.getColor(mContext, R.color.green));
                                }
                            }

                            @Override
                            public void unSelected(int position, View view) {
                                if (view instanceof TextView) {
                                    ((TextView) view).
                                            setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                                }
                            }
                        };
                        tagFlowLayout.setAdapter(tagAdapter);
                        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                mOrderMsg = null;
                                // A service needs at least one chosen day; otherwise the summary
                                // is hidden and the adapter is reset so the tapped tag does not
                                // stay highlighted.
                                if (mSelectedServerTimes.size() <= 0 || hashMapSelectedTime.size() <= 0) {
                                    tvSave.setText("支付");
                                    rlOrderInfo.setVisibility(View.GONE);
                                    Toasty.info(CarGuideSubscribeActivity.this, "请先选择预约时间", Toast.LENGTH_SHORT).show();
                                    tagFlowLayout.setAdapter(tagAdapter);//防止点击了服务后未选择时间
                                    return true;
                                }
                                selectedServerContent = mServerContents.get(position);
                                // Type "2" is priced per day. The loop keeps going after finding a
                                // non-full-day cell, but the outcome is the same: one such cell
                                // fails the check.
                                if (selectedServerContent.getType().equals("2")) {//判定是否为后台设置的天计算
                                    boolean isSelectedAllDay = true;
                                    int itemCount = mSelectedServerTimes.size();
                                    for (int i = 0; i < itemCount; i++) {//是否全选了全天数据
                                        if (!mSelectedServerTimes.get(i).isSelectAllDay()) {//有一个没选全天 即不满足
                                            isSelectedAllDay = false;
                                        }
                                    }
                                    if (isSelectedAllDay) {
                                        mServerHourDay = new ServerHourDay();
                                        mServerHourDay.setServer_type(selectedServerContent.getName() + selectedServerContent.getMoney() + "元/" + selectedServerContent.getType_name());
                                        // Dates are joined in TreeMap key order; for example, two
                                        // full-day dates at money "200" give times "2天" and money
                                        // "400.0", since String.valueOf(double) keeps the decimal.
                                        String string = "";
                                        for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                                            string += entry.getKey() + ",";
                                        }
                                        // The trailing comma is cut safely here, because the size
                                        // check above guarantees at least one entry.
                                        string = string.substring(0, string.length() - 1);
                                        String[] selectedTimes = string.split(",");//分割获取时间段总数
                                        mServerHourDay.setServer_time(string);
                                        mServerHourDay.setTimes(selectedTimes.length + "天");
                                        mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * selectedTimes.length));//总价
                                        LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：天==" + JSON.toJSONString(mServerHourDay));
                                    } else {
                                        mServerHourDay = null;
                                        tvSave.setText("支付");
                                        new AlertDialog.Builder(mContext).
                                                setMessage("请重新选择预约时间,并且勾选'全天'").
                                                setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface di, int i) {
                                                        di.dismiss();
                                                    }
                                                }).show();
                                        tagFlowLayout.setAdapter(tagAdapter);//重置服务选择
                                        // Every chosen cell is reverted from 2 to 1, and both
                                        // selection collections are cleared only if at least one
                                        // cell actually changed; the adapter is then refreshed
                                        // with the same list.
                                        List<ServerTime> serverTimes = weekAdapter.getData();
                                        int size = serverTimes.size();
                                        boolean isRefresh = false;
                                        for (int i = 0; i < size; i++) {
                                            if (serverTimes.get(i).getStatus() == 2) {
                                                serverTimes.get(i).setStatus(1);
                                                isRefresh = true;
                                            }
                                        }
                                        if (isRefresh) {
                                            hashMapSelectedTime.clear();
                                            mSelectedServerTimes.clear();
                                            weekAdapter.setNewData(serverTimes);
                                        }
                                    }
                                } else {
                                    // Per-slot pricing counts comma-separated pieces across all
                                    // stored slot strings; for example, one date holding one slot
                                    // and another holding two gives three pieces, so times "3小时"
                                    // and money "30" becomes "90.0".
                                    mServerHourDay = new ServerHourDay();
                                    mServerHourDay.setServer_type(selectedServerContent.getName() + selectedServerContent.getMoney() + "元/" + selectedServerContent.getType_name());
                                    String string = "";
                                    for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                                        string += entry.getValue() + ",";
                                    }
                                    string = string.substring(0, string.length() - 1);
                                    String[] selectedTimes = string.split(",");//分割获取时间段总数
                                    mServerHourDay.setServer_time(string);
                                    mServerHourDay.setTimes(selectedTimes.length + "小时");
                                    mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * selectedTimes.length));//总价
                                    LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：小时==" + JSON.toJSONString(mServerHourDay));
                                }
                                // The summary shows each date or slot on its own line by turning
                                // commas into newlines, and the pay button shows the price text.
                                if (mServerHourDay != null) {
                                    rlOrderInfo.setVisibility(View.VISIBLE);
                                    tvOrderServerItem.setText(mServerHourDay.getServer_type());
                                    tvOrderTotalTime.setText(mServerHourDay.getTimes());//总天数或小时数
                                    tvOrderPrice.setText("￥" + mServerHourDay.getMoney());
                                    String text = mServerHourDay.getServer_time().replace(",", "\n");
                                    tvOrderTimes.setText(text);
                                    tvSave.setText("支付" + tvOrderPrice.getText().toString());
                                } else {
                                    rlOrderInfo.setVisibility(View.GONE);
                                    tvSave.setText("支付");
                                }
                                return true;
                            }
                        });
                    }
                }
                // Runs whether or not the response was ok, so the calendar loads even when the
                // guide data is missing; it is not reached from onFailure.
                getServerTime();
            }
        });
    }

    /**
     * 获取预约时间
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
                    int startWeek = object.getIntValue("week");
                    // Turns the first two hyphens into the year and month characters for the
                    // header; the placeholders below are built from this reformatted text.
                    String today = object.getString("today").replaceFirst("-", "年").replaceFirst("-", "月");
                    tvCurrentTime.setText(today);
                    for (int i = 0; i < 14; i++) {
                        // Placeholders have status 0 and an empty day label, so they render blank
                        // and never open the slot dialog.
                        ServerTime time = new ServerTime(today, "", 0);
                        mServerTimes.add(time);
                    }
                    List<ServerTime> serverTimes = JSON.parseArray(object.getString("time"), ServerTime.class);
                    int weekServerSize = serverTimes.size();
                    int mServerTimesSize = mServerTimes.size();
                    for (int i = 0; i < mServerTimesSize; i++) {
                        // Server entries fill cells startWeek onward; for example, with week 3 and
                        // five entries, cells 3 to 7 are replaced, and entries that would go past
                        // cell 13 are dropped.
                        if (i >= startWeek && i < startWeek + weekServerSize) {
                            mServerTimes.set(i, serverTimes.get(i - startWeek));
                        }
                    }
                    // Only bookable cells are checked: one whose weekday digit does not appear in
                    // mServerWeek becomes status 0.
                    for (ServerTime s : mServerTimes) {
                        if (s.status == 1 && !mServerWeek.contains(String.valueOf(s.getCurrentWeek()))) {
                            s.status = 0;//不在服务星期内的日期设为不可预约
                        }
                    }
                    Log.d("CarGuideSubscribe", "获取服务时间:" + mServerTimes.toString());
                    weekAdapter.setNewData(mServerTimes);
                }
            }
        });
    }

    /**
     * Loads the user's default contact into mLinkman and shows its name and phone; if the response
     * is not ok, mLinkman stays null and submit asks the user to add one.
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
     * Balance used both for the pay-way-3 check in submit and for the rl_zhima row label; 0 until
     * getZhimaMoney succeeds.
     */
    private double mZhimaLi;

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

    /**
     * Opens the slot dialog for one date, passing previously chosen slots and the timeslot
     * endpoint; its callback updates the tapped cell and both selection collections.
     */
    private void selectTimeQuantum(String date, String selectedTime, String selectedDay, String uid) {
        TimeQuantumBottomDialog timeQuantumBottomDialog = new TimeQuantumBottomDialog(mContext, uid, date, selectedTime, "/e1/E1A/getServerTimeslot");
        timeQuantumBottomDialog.setSelectedDay(selectedDay);
        timeQuantumBottomDialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(String date, String timeQuantum, String allDay) {
                // An empty timeQuantum means the date was deselected: it is reverted to bookable
                // only if it was stored before, and otherwise nothing changes.
                if (TextUtils.isEmpty(timeQuantum)) {
                    for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                        if (entry.getKey().equals(date)) {
                            selectedServerTime.setStatus(1);
                            selectedServerTime.setSelectAllDay(allDay.equals("1"));
                            weekAdapter.setData(selectedServerTimePosition, selectedServerTime);//设置数据 触发刷新
                            hashMapSelectedTime.remove(date);//从已选时间中删除该日期
                            // ServerTime does not override equals, so remove and contains match by
                            // identity; this works because the same cell object from the adapter
                            // list is stored.
                            mSelectedServerTimes.remove(selectedServerTime);
                            return;
                        }
                    }
                } else {
                    // Status 2 marks the cell as chosen. The full-day flag comes from allDay "1" and
                    // is what the per-day service check reads.
                    selectedServerTime.setStatus(2);
                    selectedServerTime.setSelectAllDay(allDay.equals("1"));
                    weekAdapter.setData(selectedServerTimePosition, selectedServerTime);//设置数据 触发刷新
                    hashMapSelectedTime.put(date, timeQuantum);
                    if (!mSelectedServerTimes.contains(selectedServerTime)) {
                        mSelectedServerTimes.add(selectedServerTime);
                    }
                }
            }
        });
        timeQuantumBottomDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 77 is the contact picker started from rl_order_name_phone; the chosen
        // contact comes back as the "linkman" parcelable.
        if (resultCode == RESULT_OK && requestCode == 77 && data.hasExtra("linkman")) {
            mLinkman = data.getParcelableExtra("linkman");
            tvOrderNamePhone.setText(mLinkman.getName() + "\t\t" + mLinkman.getPhone());
            LogUtil.dTag("CarGuideSubscribe", mLinkman.toString());
        }
    }

    /**
     * Grays out all three pay rows and hides their ticks, and drops any created order so the next
     * submit posts again with the new pay_type; callers then highlight one row.
     */
    private void resetSelectPay() {
        mOrderMsg = null;
        rlZhima.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
        ivSelectedZhima.setVisibility(View.GONE);
        ivSelectedWeixin.setVisibility(View.GONE);
        ivSelectedZhifubao.setVisibility(View.GONE);
    }

    @OnClick({R.id.left_icon, R.id.tv_save, R.id.rl_order_name_phone, R.id.rl_zhima, R.id.rl_weixin, R.id.rl_zhifubao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.rl_order_name_phone:
                startActivityForResult(new Intent(mContext, FoodGuideSubscribeAddressActivity.class), 77);
                break;
            case R.id.rl_zhima:
                // Tapping the pay way already chosen returns early, so an existing order is kept
                // and not cleared.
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
     * Renders each calendar cell from its status: 2 shows green with white "已选择", 1 shows a light
     * background with green "预约", and anything else is white on white, so the cell looks empty.
     */
    private static class WeekAdapter extends BaseQuickAdapter<ServerTime, BaseViewHolder> {
        public WeekAdapter() {
            super(R.layout.item_dialog_time_qyantum);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerTime item) {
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
     * Service item parsed from the guide's server_content; type "2" means per-day pricing in
     * onTagClick, and money is parsed with Double.valueOf when pricing.
     */
    private static class ServerContent {
        private String name;
        private String sid;
        private String money;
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
         * Fills in a missing unit name on first read: type "1" becomes "小时" and any other type
         * becomes "天"; the result is cached in the field.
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
     * Priced selection serialized as-is into the order body; times carries the count plus unit,
     * which submit inspects to choose the server_hour or server_day field.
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
     * One calendar cell; status 0 is not bookable, 1 is bookable and 2 is chosen. The Calendar and
     * formatter are per-instance helpers used to derive currentWeek from date.
     */
    private static class ServerTime {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        private String date;
        private String day;
        private int status;
        private String remark;
        private int currentWeek;
        private boolean selectAllDay;

        public ServerTime() {
        }

        public ServerTime(String date, String day, int status) {
            this.date = date;
            this.day = day;
            this.status = status;
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6;
            // for example, a Monday gives 1. A parse failure is printed and leaves currentWeek
            // unchanged.
            try {
                cal.setTime(dateFm.parse(date));
                currentWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        public String getDate() {
            return date;
        }

        /**
         * JSON parsing goes through this setter, so server-provided cells get currentWeek derived
         * from their date the same way the constructor does it.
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

        /**
         * The helper Calendar and formatter are left out, keeping the logged calendar to the
         * booking fields.
         */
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
