/*
 * Lets a user book a guide: pick days on a two-week calendar, choose a priced service, pick a
 * payment method, then create and pay for the order. onCreate sets up the week grid and starts
 * three requests: guide info, the default contact and the sesame balance. Guide info builds the
 * service tags and then asks for the guide's calendar, so the weekday filter is in place before
 * the days are drawn. Day taps open a time dialog that fills hashMapSelectedTime and
 * mSelectedServerTimes, and service-tag taps turn those into mServerHourDay. submit needs
 * mServerHourDay and mLinkman, posts the order, and keeps the returned order so a repeated tap
 * with the same inputs pays it again.
 */
package com.telnonor.spider.channel_i_jewel.guide;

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
import com.telnonor.spider.channel_i_jewel.JewelGuideSubscribeAddressActivity;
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
 * 汽车导购下单确认界面
 */

public class CarGuideSubscribeActivity extends BaseActivity {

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
    @BindView(R.id.tv_address_distance)
    TextView tvAddressDistance;
    @BindView(R.id.flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.recycler_view_week)
    RecyclerView recyclerViewWeek;
    @BindView(R.id.iv_selected_zhima)
    ImageView ivSelectedZhima;
    @BindView(R.id.iv_selected_weixin)
    ImageView ivSelectedWeixin;
    @BindView(R.id.iv_selected_zhifubao)
    ImageView ivSelectedZhifubao;
    @BindView(R.id.rl_order_info)
    RelativeLayout rlOrderInfo;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.tv_order_name_phone)
    TextView tvOrderNamePhone;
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
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Intent extra key under which the caller passes the guide's id; without it onCreate shows a
     * toast and finishes.
     */
    public static final String GUIDE_UID = "guide_uid";
    private String mGuideUid;
    /**
     * Services parsed from the guide-info response, in the same order as the tags, so a tag
     * position indexes straight into this list.
     */
    private List<ServerContent> mServerContents;
    private GuideOrderLinkman mLinkman;
    /**
     * Priced summary built when a service tag is tapped; null means nothing can be submitted yet,
     * and several actions reset it to null to force a new choice.
     */
    private ServerHourDay mServerHourDay;
    private LayoutInflater mLayoutInflater;
    /**
     * Payment code sent as pay_type: 1 for the zhifubao row, 2 for the weixin row, 3 for the
     * sesame balance.
     */
    private int mPayWay = 2;//支付方式 默认微信支付
    /**
     * Sesame balance loaded by getZhimaMoney; submit refuses pay type 3 when the price is above
     * it.
     */
    private double mZhimaLi;
    /**
     * Weekdays the guide works, as a comma-separated list of digits 0 (Sunday) to 6; the
     * guide-info response may replace it, and getServerTime reads it to block other weekdays.
     */
    private String mServerWeek = "0,1,2,3,4,5,6";
    private WeekAdapter weekAdapter;
    //存储周面板的数据,共14天,其中包含从后台获取的时间
    private List<ServerTime> mServerTimes = new ArrayList<>();
    //存储选中的时间列表,就是工作日期和工作时间
    private List<ServerTime> mSelectedServerTimes = new ArrayList<>();
    /**
     * Day cell last tapped; the time dialog callback changes this object in place, so it must be
     * set before selectTimeQuantum is called.
     */
    private ServerTime selectedServerTime;//当前选中的时间
    /**
     * Maps each chosen date to the time string the dialog returned; being a TreeMap, iterating it
     * yields dates in ascending order, which fixes the order of the joined server_time text.
     */
    private TreeMap<String, String> hashMapSelectedTime = new TreeMap<>();
    /**
     * Adapter position of selectedServerTime, used to redraw just that cell after the dialog
     * answers.
     */
    private int selectedServerTimePosition;//选中的时间对应的position;
    private ServerContent selectedServerContent;
    /**
     * Order created by the last successful submit, kept with mOrderKey so an identical later tap
     * goes straight to payment.
     */
    private OrderMsg mOrderMsg;
    private String mOrderKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout is set and ButterKnife bound before any view field is touched below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_subscribe);
        ButterKnife.bind(this);
        mLayoutInflater = LayoutInflater.from(mContext);
        // Without a guide id there is nothing to book, so the screen closes right away.
        if (getIntent().hasExtra(GUIDE_UID)) {
            mGuideUid = getIntent().getStringExtra(GUIDE_UID);
        } else {
            Toast.makeText(mContext, "导购不存在", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Seven columns so the 14 day cells show as two rows of seven.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        recyclerViewWeek.setHasFixedSize(true);
        recyclerViewWeek.setLayoutManager(gridLayoutManager);
        weekAdapter = new WeekAdapter();
        recyclerViewWeek.setAdapter(weekAdapter);
        // A day tap drops any service already priced, since the price depends on the chosen days.
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //如果有已经选中的服务项目,则再次清空
                if (tagAdapter != null) {
                    mServerHourDay = null;
                    rlOrderInfo.setVisibility(View.GONE);
                    tvSave.setText("支付");
                    // Setting the same tag adapter again redraws the tags, which clears the
                    // highlighted service so it matches the cleared summary.
                    tagFlowLayout.setAdapter(tagAdapter);
                }
                selectedServerTimePosition = position;
                selectedServerTime = weekAdapter.getItem(position);
                // Only bookable (1) or already chosen (2) days open the time dialog; status 0
                // cells ignore taps.
                if (selectedServerTime.status == 1 || selectedServerTime.status == 2) {
                    String selectedTime = "";
                    // Looks up the time already stored for this date so the dialog can show it
                    // preselected; an empty string means none yet.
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
        // The three requests run in parallel; getServerTime is chained inside the guide-info
        // success handler instead of being started here.
        getGuideInfo();
        getDefaultAddress();
        getZhimaMoney();
    }

    /**
     * Built once guide info arrives and null until then; the day-tap handler only resets the
     * service selection when it exists.
     */
    TagAdapter<String> tagAdapter;

    /**
     * 获取导购信息
     */
    private void getGuideInfo() {
        // Posts the guide id and fills the header, the service tags and mServerWeek from the
        // reply.
        RequestParams params = new RequestParams();
        params.put("server_id", mGuideUid);
        SpiderAsyncHttpClient.post("/i1/I1A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // Shows the progress dialog that the later chained and parallel requests dismiss
                // when they finish.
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
                    // An empty score shows zero stars; any other value is read as a float.
                    rbDeng.setRating(TextUtils.isEmpty(jsonObject.getString("score")) ? 0 : Float.valueOf(jsonObject.getString("score")));
                    tvAddressDistance.setText(jsonObject.getString("district"));

                    Glide.with(mContext).load(jsonObject.getString("trueheadsmall")).into(ivHead);
                    // The server field holds a nested JSON string, so it is parsed a second time
                    // to reach server_week and server_content.
                    JSONObject object = JSON.parseObject(jsonObject.getString("server"));
                    // Keeps the default all-week list when the reply has no server_week key.
                    mServerWeek = object.containsKey("server_week") ? object.getString("server_week") : mServerWeek;
                    mServerContents = JSON.parseArray(object.getString("server_content"), ServerContent.class);
                    // One builder is reused for every label and emptied after each one; for name
                    // A, money 50 and type "1" the label reads "A\t\t50元/小时".
                    StringBuilder serverSb = new StringBuilder();
                    if (mServerContents != null) {
                        List<String> mVals = new ArrayList<>();
                        for (int i = 0, size = mServerContents.size(); i < size; i++) {
                            serverSb.append(mServerContents.get(i).getName());
                            serverSb.append("\t\t");
                            serverSb.append(mServerContents.get(i).getMoney());
                            serverSb.append("元/");
                            serverSb.append(mServerContents.get(i).getType_name());
                            mVals.add(serverSb.toString());
                            serverSb.delete(0, serverSb.length());
                        }

                        // Tag views are inflated from R.layout.tv; a selected tag turns green and
                        // an unselected one goes back to the normal text colour.
                        tagAdapter = new TagAdapter<String>(mVals) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv,
                                        tagFlowLayout, false);
                                tv.setText(s);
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
                        // Tapping a service prices the chosen days; which path runs depends on
                        // whether the service is charged per day (type "2") or otherwise per hour.
                        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                //会员点击完之后，检查是否有时间，有的话生成对象，没有重置为空
                                if (mSelectedServerTimes.size() > 0 && hashMapSelectedTime.size() > 0) {
                                    selectedServerContent = mServerContents.get(position);
                                    //如果点击的是天数则需要让点击的时间提交给后台
                                    if (selectedServerContent.getType().equals("2")) {
                                        //判断是否选择了全天,如果选择全天 则继续判断,如果都是全天则继续安排订单,不是则需要选择全天后才能安排订单
                                        boolean isSelected = true;
                                        for (int i = 0, length = mSelectedServerTimes.size(); i < length; i++) {
                                            if (!mSelectedServerTimes.get(i).isSelectAllDay()) {
                                                isSelected = false;
                                            }
                                        }
                                        if (isSelected) {
                                            mServerHourDay = new ServerHourDay();
                                            mServerHourDay.setServer_type(selectedServerContent.getName() + selectedServerContent.getMoney() + "元/" + selectedServerContent.getType_name());
                                            // Joins the map keys, which are dates, so each chosen
                                            // day counts once.
                                            String serverDay = "";
                                            for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                                                serverDay += entry.getKey() + ",";
                                            }
                                            // Removes the trailing comma; the guard above keeps
                                            // the map non-empty, so the string is never empty
                                            // here.
                                            serverDay = serverDay.substring(0, serverDay.length() - 1);
                                            String[] split = serverDay.split(",");
                                            mServerHourDay.setServer_time(serverDay);
                                            mServerHourDay.setTimes(split.length + "天");
                                            // Price is unit money times the number of days: two
                                            // days at "300" give "600.0", since a double is turned
                                            // into text.
                                            mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * split.length));
                                            LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：天==" + JSON.toJSONString(mServerHourDay));
                                        } else {
                                            //点击的是天数,且没有选择全天时取消选中
                                            mServerHourDay = null;
                                            tvSave.setText("支付");
                                            //弹出提示
                                            new AlertDialog.Builder(mContext)
                                                    .setMessage("请重新选择预约时间,并且勾选'全天'")
                                                    .setPositiveButton("我知道了", (dialog, which) -> dialog.dismiss())
                                                    .show();
                                            // Re-setting the adapter unselects the tapped tag,
                                            // because no price was made for it.
                                            tagFlowLayout.setAdapter(tagAdapter);
                                            //将周面板上选中的取消选中
                                            List<ServerTime> data = weekAdapter.getData();
                                            boolean isChanged = false;
                                            // Every chosen cell (status 2) goes back to bookable
                                            // (1); only when one did change are the map and list
                                            // cleared and the grid redrawn.
                                            for (int i = 0, size = data.size(); i < size; i++) {
                                                if (data.get(i).getStatus() == 2) {
                                                    data.get(i).setStatus(1);
                                                    isChanged = true;
                                                }
                                            }
                                            if (isChanged) {
                                                //将选择的时间段清空,需要用户重新选择
                                                hashMapSelectedTime.clear();
                                                mSelectedServerTimes.clear();
                                                //刷新界面
                                                weekAdapter.setNewData(data);
                                            }
                                        }
                                    } else {
                                        //在点击小时的时候能只能输入小时费用,不能输入天数
                                        mServerHourDay = new ServerHourDay();
                                        mServerHourDay.setServer_type(selectedServerContent.getName() + selectedServerContent.getMoney() + "元/" + selectedServerContent.getType_name());
                                        // Per-hour pricing joins the stored time strings, the map
                                        // values, so each comma-separated slot of any day counts
                                        // as one hour.
                                        String serverDay = "";
                                        for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                                            serverDay += entry.getValue() + ",";
                                        }
                                        serverDay = serverDay.substring(0, serverDay.length() - 1);
                                        // If one day stored two slots and another stored one, the
                                        // split gives 3 pieces: "3小时" and, at "50", a price of
                                        // "150.0".
                                        String[] split = serverDay.split(",");
                                        mServerHourDay.setServer_time(serverDay);
                                        mServerHourDay.setTimes(split.length + "小时");
                                        mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * split.length));
                                        LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：小时==" + JSON.toJSONString(mServerHourDay));
                                    }
                                    // Shows the summary panel only when a price was built; the
                                    // failed all-day case left mServerHourDay null.
                                    if (mServerHourDay != null) {
                                        rlOrderInfo.setVisibility(View.VISIBLE);
                                        tvOrderServerItem.setText(mServerHourDay.getServer_type());
                                        tvOrderTotalTime.setText(mServerHourDay.getTimes());
                                        tvOrderPrice.setText("￥" + mServerHourDay.getMoney());
                                        // The comma-joined dates or slots are shown one per line.
                                        String serverTime = mServerHourDay.getServer_time().replace(",", "\n");
                                        tvOrderTimes.setText(serverTime);
                                        // The pay button shows the same amount as the summary, for
                                        // example "支付￥600.0".
                                        tvSave.setText("支付" + tvOrderPrice.getText().toString());
                                    } else {
                                        rlOrderInfo.setVisibility(View.GONE);
                                        tvSave.setText("支付");
                                    }
                                } else {
                                    tvSave.setText("支付");
                                    rlOrderInfo.setVisibility(View.GONE);
                                    Toasty.info(CarGuideSubscribeActivity.this, "请先选择预约时间").show();
                                    tagFlowLayout.setAdapter(tagAdapter);
                                }
                                // Returning true tells TagFlowLayout the tap is consumed.
                                return true;
                            }
                        });
                    }
                }
                // Runs after every successful HTTP reply, even when okData is false, but not after
                // a failed request.
                getServerTime();
            }

        });
    }

    /**
     * 获取服务时间
     */
    private void getServerTime() {
        // Loads the guide's booked or open days and lays them onto the 14 cell calendar.
        RequestParams params = new RequestParams();
        params.put("server_id", mGuideUid);
        SpiderAsyncHttpClient.post("/i1/I1A/getServerTime", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // Dismissed in onFinish as well as onFailure, so the progress dialog closes on
                // every outcome.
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
                    // week is the cell index where the returned days begin in the 14 cell grid.
                    int week = object.getIntValue("week");
                    // Changes only the first two dashes, so a value shaped yyyy-MM-dd becomes
                    // yyyy年MM月dd for the header.
                    String todayDate = object.getString("today").replaceFirst("-", "年").replaceFirst("-", "月");
                    tvCurrentTime.setText(todayDate);
                    // Fills all 14 cells with status 0 placeholders, which draw blank and ignore
                    // taps, before real days are copied over them.
                    for (int i = 0; i < 14; i++) {
                        ServerTime serverTime = new ServerTime(todayDate, "", 0);
                        mServerTimes.add(serverTime);
                    }
                    // Each parsed day goes through setDate, which derives currentWeek from the
                    // date.
                    List<ServerTime> arrayList = JSON.parseArray(object.getString("time"), ServerTime.class);
                    int timeSize = arrayList.size();
                    int dataSize = mServerTimes.size();
                    //将列表中的天添加到周时间列表中,以实现刚开始就能显示服务端已经预约的时间段
                    for (int i = 0; i < dataSize; i++) {
                        // Returned day n goes to cell week + n: with week 3 and five days, cells 3
                        // to 7 are replaced; days that would fall past cell 13 are dropped.
                        if (i >= week && i < week + timeSize) {
                            mServerTimes.set(i, arrayList.get(i - week));
                        }
                    }
                    //遍历本周时间，将周几不符合服务人员设置的周的修改
                    for (ServerTime serverTime : mServerTimes) {
                        // A bookable day whose weekday digit is missing from mServerWeek is set to
                        // 0, so with "1,2,3,4,5" Sundays (0) and Saturdays (6) cannot be tapped.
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
     * Loads the user's default contact; submit is blocked until mLinkman is set here or by the
     * contact screen result.
     */
    private void getDefaultAddress() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/i1/I1A/getDefaultAddress", params, new TextHttpResponseHandler() {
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
                    // Name and phone are shown tab-separated, the same way onActivityResult shows
                    // a newly picked contact.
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
        // Loads the user's sesame balance, which submit compares against the price when pay type 3
        // is chosen.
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
                    JSONObject object = JSON.parseObject(response.getContentString());
                    // getDoubleValue yields 0 when the field is absent, which then blocks any
                    // sesame payment above zero.
                    mZhimaLi = object.getDoubleValue("money");
                    Log.d("CarGuideSubscribe", "芝麻粒" + mZhimaLi);
                    tvZhima.setText("芝麻支付\n" + mZhimaLi);
                }
            }
        });
    }

    /**
     * Routes the back icon, contact row, three payment rows and the pay button.
     */
    @OnClick({R.id.left_icon, R.id.rl_order_name_phone, R.id.rl_weixin, R.id.rl_zhima, R.id.rl_zhifubao, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            // Request code 77 is the one onActivityResult checks for a returned contact.
            case R.id.rl_order_name_phone:
                //编辑联系人信息
                startActivityForResult(new Intent(mContext, JewelGuideSubscribeAddressActivity.class), 77);
                break;
            case R.id.rl_zhima:
                // Tapping the payment already chosen does nothing; otherwise all rows are reset
                // and only this one gets the red border and tick.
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
            // Creates the order, or reuses the stored one when nothing changed, and then starts
            // payment.
            case R.id.tv_save:
                //校验芝麻粒余额并生成订单
                submit();
                break;
        }
    }

    //提交预约订单
    private void submit() {
        // Checks run in order: a priced service, then a contact, then enough sesame balance when
        // that pay type is chosen.
        if (mServerHourDay == null) {
            Toasty.info(mContext, "请选择服务").show();
            return;
        }
        if (mLinkman == null) {
            Toasty.info(mContext, "请添加联系人").show();
            return;
        }
        // Compares the numeric price text with the balance; at a price of "600.0" and a balance of
        // 500 the order is refused.
        if (mPayWay == 3 && Double.valueOf(mServerHourDay.getMoney()) > mZhimaLi) {
            Toasty.info(mContext, "芝麻余额不足,请选择其它付款方式").show();
            return;
        }
        // The summary JSON is sent as the order detail and is also part of the reuse key below.
        String mServerMsg = JSON.toJSONString(mServerHourDay);
        // Once an order has been created, a later pay tap with the same selection reuses it
        // instead of posting /orderServer again. This avoids a second order for the same booking.
        final String orderKey = mServerMsg + "|" + mPayWay + "|" + mLinkman.getId() + "|" + etOrderRemark.getText().toString();
        if (mOrderMsg != null && orderKey.equals(mOrderKey)) {
            goPay(JSON.toJSONString(mOrderMsg));
            return;
        }
        // The summary goes into server_hour or server_day by the unit in its times text, and the
        // other field is sent as "{}".
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        //导购服务id
        params.put("server_id", mGuideUid);
        //导购服务信息--小时
        params.put("server_hour", mServerHourDay.getTimes().contains("小时") ? mServerMsg : "{}");
        //导购服务信息--天
        params.put("server_day", mServerHourDay.getTimes().contains("天") ? mServerMsg : "{}");
        //导购服务订单金额
        params.put("price", mServerHourDay.getMoney());
        //地址id
        params.put("address_id", mLinkman.getId());
        //订单备注
        params.put("remark", etOrderRemark.getText().toString());
        //付款方式
        params.put("pay_type", mPayWay);

        LogUtil.dTag("CarGuideSubscribe", "提交预约:" + params.toString());
        // The reply's order_sn, pay_type, total_amount and subject become the OrderMsg passed to
        // goPay as JSON.
        SpiderAsyncHttpClient.post("/i1/I1A/orderServer", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // The progress dialog is closed in onFinish, which also runs after a failure.
                showProgressDialog("生成订单中");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject object = JSON.parseObject(response.getContentString());
                    mOrderMsg = new OrderMsg(object.getString("order_sn"), object.getString("pay_type"), object.getString("total_amount"), object.getString("subject"));
                    // The key is stored only after the order exists, so a failed request leaves
                    // reuse off and the next tap posts again.
                    mOrderKey = orderKey;
                    goPay(JSON.toJSONString(mOrderMsg));
                } else {
                    Toasty.error(mContext, response.getMsg()).show();
                }
            }
        });
    }

    @Override
    protected void goPaySuccess() {
        // After the base class handles payment success, a toast confirms the booking and the
        // screen closes.
        super.goPaySuccess();
        Toasty.success(mContext, "预约成功", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Draws one calendar cell per ServerTime: status 2 is solid green with white text and "已选择",
     * status 1 is light green with green text and "预约", and any other status is white on white, so
     * the cell looks empty.
     */
    private static class WeekAdapter extends BaseQuickAdapter<ServerTime, BaseViewHolder> {

        public WeekAdapter() {
            super(R.layout.item_dialog_time_qyantum);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerTime serverTime) {
            // The cell shows the day text from the ServerTime; placeholders have an empty day.
            helper.setText(R.id.tv_time, serverTime.day);
            if (serverTime.status == 2) {
                helper.setText(R.id.tv_type, "已选择");
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.green))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white))
                        .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.white));
            } else if (serverTime.status == 1) {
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
     * Priced booking: service label, joined dates or slots, count with unit such as "2天" or "3小时",
     * and money as text; JSON.toJSONString writes these fields for the order.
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
     * One service from the server_content JSON; type "1" means per hour, and the tap handler
     * treats "2" as per day.
     */
    private static class ServerContent {
        private String name;
        private String money;
        private String type;
        private String sid;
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
            // When no type_name was sent it is filled lazily from type: "1" gives 小时 and any other
            // value gives 天.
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
     * One calendar cell; status 0 blocks taps, 1 is bookable and 2 is chosen, and selectAllDay
     * records the dialog's all-day flag.
     */
    private static class ServerTime {
        private String date;
        private String day;
        private int status;//0时无状态,1预约,2已选择
        private String remark;//备注
        private int currentWeek;
        /**
         * Set from the dialog's allDay value "1"; per-day services need it true on every chosen
         * day.
         */
        private boolean selectAllDay;    //是否选择全天
        /**
         * Each instance has its own Calendar and formatter to turn the date into a weekday.
         */
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);


        public ServerTime() {
        }

        /**
         * Placeholders are built here; with a date that does not parse, the error is printed and
         * currentWeek stays 0.
         */
        public ServerTime(String date, String day, int status) {
            this.date = date;
            this.day = day;
            this.status = status;
            try {
                cal.setTime(dateFm.parse(date));
                // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so minus 1 gives 0 to 6,
                // matching the digits in mServerWeek.
                currentWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        public String getDate() {
            return date;
        }

        /**
         * The setter computes currentWeek too, so days parsed from JSON get their weekday without
         * calling the constructor.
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
         * Used only in the debug log of the loaded calendar.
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

    /**
     * Opens the time-slot dialog for one date and applies its answer to the tapped cell, the time
     * map and the chosen-day list.
     */
    private void selectTimeQuantum(String date, String selectedTime, String selectedDay, String uid) {
        // The dialog gets the guide id, the date, the time already chosen and the slot endpoint,
        // so it loads that day's slots.
        TimeQuantumBottomDialog timeQuantumBottomSheetDialog = new TimeQuantumBottomDialog(mContext, uid, date, selectedTime, "/i1/I1A/getServerTimeslot");
        timeQuantumBottomSheetDialog.setSelectedDay(selectedDay);
        timeQuantumBottomSheetDialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(String day, String time, String allDay) {
                // An empty time means the user cleared the day; it is undone only when the map
                // already holds that date, otherwise nothing changes.
                if (TextUtils.isEmpty(time)) {
                    //删除已经选择的则将原来已经选择的重置
                    for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                        // The cell goes back to bookable, is redrawn at its stored position, and
                        // leaves both the map and the list; list removal matches this same object,
                        // since ServerTime does not override equals.
                        if (entry.getKey().equals(day)) {
                            selectedServerTime.setStatus(1);
                            selectedServerTime.setSelectAllDay(allDay.equals("1"));
                            weekAdapter.setData(selectedServerTimePosition, selectedServerTime);
                            hashMapSelectedTime.remove(day);
                            mSelectedServerTimes.remove(selectedServerTime);
                            break;
                        }
                    }
                } else {
                    // A non-empty time marks the day chosen and stores its times. Picking the same
                    // day again replaces the map entry and keeps the one list entry.
                    selectedServerTime.setStatus(2);
                    selectedServerTime.setSelectAllDay(allDay.equals("1"));
                    weekAdapter.setData(selectedServerTimePosition, selectedServerTime);
                    hashMapSelectedTime.put(day, time);
                    if (!mSelectedServerTimes.contains(selectedServerTime)) {
                        mSelectedServerTimes.add(selectedServerTime);
                    }
                }
            }
        });
        timeQuantumBottomSheetDialog.show();
    }

    /**
     * Puts all three payment rows back to the grey border with no tick, before the tapped row is
     * highlighted.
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
     * Only an OK result for request 77 that carries a "linkman" extra replaces the contact; other
     * results keep the current one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A changed contact alters the reuse key in submit, so the next pay tap creates a new
        // order.
        if (resultCode == Activity.RESULT_OK && requestCode == 77) {
            if (data.hasExtra("linkman")) {
                mLinkman = data.getParcelableExtra("linkman");
                tvOrderNamePhone.setText(mLinkman.getName() + "\t\t" + mLinkman.getPhone());
                LogUtil.dTag("CarGuideSubscribe", mLinkman.toString());
            }
        }
    }
}
