/*
 * Lets a user book a guide over a two-week calendar. It loads the guide's profile and service
 * list, then the bookable days, lets the user confirm days and time slots through a bottom dialog,
 * prices that selection when a service tag is tapped, and submits an order that is passed to
 * goPay. Shared fields link the steps: hashMapSelectedTime and mSelectedServerTimes hold the
 * confirmed days, mServerHourDay the priced selection, mLinkman the contact from getDefaultAddress
 * or the address screen, and mOrderMsg the created order. Tapping a day clears the priced service
 * and the order, so a service tag has to be chosen after the days. When goPaySuccess reports a
 * payment, the screen toasts and closes.
 */
package com.telnonor.spider.channel_k_quan.guide;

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
 * Extends BaseActivity, whose mContext, progress dialog helpers and goPay/goPaySuccess pair this
 * screen relies on.
 */
public class CarGuideSubscribeActivity extends BaseActivity {


    /**
     * Intent extra key for the guide id. Without it the screen shows a toast and calls finish().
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
    @BindView(R.id.tv_address_distance)
    TextView tvAddressDistance;
    @BindView(R.id.tv_order_name_phone)
    TextView tvOrderNamePhone;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.recycler_view_week)
    RecyclerView recyclerViewWeek;
    @BindView(R.id.flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.rl_order_info)
    RelativeLayout rlOrderInfo;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.iv_selected_zhima)
    ImageView ivSelectedZhima;
    @BindView(R.id.iv_selected_weixin)
    ImageView ivSelectedWeixin;
    @BindView(R.id.iv_selected_zhifubao)
    ImageView ivSelectedZhifubao;

    @BindView(R.id.tv_order_server_item)
    TextView tvOrderServerItem;
    @BindView(R.id.tv_order_total_time)
    TextView tvOrderTotalTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_times)
    TextView tvOrderTimes;

    @BindView(R.id.et_order_remark)
    EditText etOrderRemark;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
    private WeekAdapter weekAdapter;
    /**
     * Service options parsed from the guide's server_content. A tag's position indexes this list
     * directly, so the tag labels and this list must keep the same order.
     */
    private List<ServerContent> mServerContents;
    /**
     * Built in getGuideInfo and null until then. The day click only resets the tags when this
     * exists.
     */
    TagAdapter<String> tagAdapter;
    /**
     * Grid index of the last tapped day. The dialog callback writes the updated cell back at this
     * index, so it must still match selectedServerTime when the dialog returns.
     */
    private int selectedServerTimePosition;
    private ServerTime selectedServerTime;
    private ServerContent selectedServerContent;
    /**
     * The priced selection. It is set only when a service tag is tapped with days confirmed, and
     * submit refuses to send while it is null.
     */
    private ServerHourDay mServerHourDay;
    private LayoutInflater mLayoutInflater;

    /**
     * Code sent as pay_type: 1 for rlZhifubao, 2 for rlWeixin, 3 for rlZhima. It starts as 2.
     */
    private int mPayWay = 2;
    /**
     * Balance from getZhimaMoney. It stays 0 until that request succeeds, so pay way 3 is refused
     * for any positive price before then.
     */
    private double mZhimaLi;
    private OrderMsg mOrderMsg;

    private String mGuideUid;

    /**
     * Comma-separated weekday digits, 0 for Sunday up to 6 for Saturday, as ServerTime.currentWeek
     * counts them. It keeps all seven days when the guide's server block has no server_week.
     */
    private String mServerWeek = "0,1,2,3,4,5,6";
    /**
     * The fourteen cells behind the two-row grid, appended in getServerTime.
     */
    private List<ServerTime> mServerTimes = new ArrayList<>();

    /**
     * Cells the user has confirmed, kept in step with hashMapSelectedTime. The day-billing check
     * walks this list for the all-day flag.
     */
    private List<ServerTime> mSelectedServerTimes = new ArrayList<>();
    private GuideOrderLinkman mLinkman;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_subscribe);
        ButterKnife.bind(this);

        mLayoutInflater = LayoutInflater.from(mContext);
        if (getIntent().hasExtra(GUIDE_UID)) {
            mGuideUid = getIntent().getStringExtra(GUIDE_UID);
        } else {
            Toast.makeText(mContext, "导购不存在", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Seven columns, so the fourteen cells built in getServerTime form two week rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        recyclerViewWeek.setHasFixedSize(true);
        recyclerViewWeek.setLayoutManager(gridLayoutManager);
        weekAdapter = new WeekAdapter();
        recyclerViewWeek.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any day tap invalidates the priced service and the cached order. Re-setting the
                // adapter rebuilds the tags without a highlighted one, so the user must pick a
                // service again.
                if (tagAdapter != null) {//重置服务内容
                    mServerHourDay = null;
                    mOrderMsg = null;
                    rlOrderInfo.setVisibility(View.GONE);
                    tvSave.setText("支付");
                    tagFlowLayout.setAdapter(tagAdapter);
                }

                selectedServerTimePosition = position;
                selectedServerTime = weekAdapter.getItem(selectedServerTimePosition);
                // Status 0 cells (placeholders and days outside the guide's week) ignore taps.
                // Both 1 and 2 open the slot dialog.
                switch (selectedServerTime.status) {
                    case 0:
                        break;
                    case 1://预设置的时间
                    case 2: {//选择的时间
                        String selectedTime = "";
                        //循环hashMap 获取到已选择的时间,回显已选时间
                        for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                            if (entry.getKey().equals(selectedServerTime.getDate())) {
                                selectedTime = entry.getValue();
                                break;
                            }
                        }
                        // The same date goes in as both the date and the selected day. The dialog
                        // callback then changes selectedServerTime, so it has to be set before
                        // this call.
                        selectTimeQuantum(selectedServerTime.getDate(), selectedTime, selectedServerTime.getDate(), mGuideUid);
                    }
                    break;
                }
            }
        });

        // getServerTime is started from this request's success callback, so mServerWeek is set
        // before the week filter runs. The address and balance requests run alongside.
        getGuideInfo();
        getDefaultAddress();

        //获取芝麻余额
        getZhimaMoney();
    }

    //提交订单
    private void submit() {
        //已生成订单则直接支付
        if (mOrderMsg != null) {
            // A cached order is paid again as it is, skipping every check below.
            goPay(JSON.toJSONString(mOrderMsg));
            return;
        }
        // Guards run in order: service, contact, then the balance for pay way 3.
        if (mServerHourDay == null) {
            Toasty.info(mContext, "请选择服务", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mLinkman == null) {
            Toasty.info(mContext, "请添加联系人", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only pay way 3 is compared with the loaded balance. For example, a price of 600.0 with a
        // balance of 500 stops here.
        if (mPayWay == 3 && Double.valueOf(mServerHourDay.getMoney()) > mZhimaLi) {
            Toasty.info(mContext, "芝麻余额不足,请选择其它付款方式", Toast.LENGTH_SHORT).show();
            return;
        }

        // Serialized once and sent in whichever of the two slots below matches its unit.
        String serverHourDayString = JSON.toJSONString(mServerHourDay);

        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("server_id", mGuideUid);
        // The unit suffix in times picks the slot. 小时 fills server_hour, 天 fills server_day, and
        // the other slot gets the empty JSON object {}.
        params.put("server_hour", mServerHourDay.getTimes().contains("小时") ? serverHourDayString : "{}");
        params.put("server_day", mServerHourDay.getTimes().contains("天") ? serverHourDayString : "{}");
        // The price string built in the tag handler, such as 600.0.
        params.put("price", mServerHourDay.getMoney());
        // The contact is sent by its id; name and phone stay on screen only.
        params.put("address_id", mLinkman.getId());
        params.put("remark", etOrderRemark.getText().toString());
        params.put("pay_type", mPayWay);

        LogUtil.dTag("CarGuideSubscribe", "提交预约:" + params.toString());
        SpiderAsyncHttpClient.post("/e1/E1A/orderServer", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // The progress dialog covers the request from start to finish, whatever the
                // outcome.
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
                    // The created order is cached in mOrderMsg before paying, so a failed or
                    // cancelled payment can be retried without a new order. A change of day,
                    // service or pay way clears it.
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    // Reads order_sn, pay_type, total_amount and subject from the content. The
                    // stored OrderMsg is what goPay receives as JSON, here and on a later retry.
                    mOrderMsg = new OrderMsg(jsonObject.getString("order_sn"), jsonObject.getString("pay_type"),
                            jsonObject.getString("total_amount"), jsonObject.getString("subject"));
                    goPay(JSON.toJSONString(mOrderMsg));
                } else {
                    // A rejected order leaves mOrderMsg null, so the next tap on tv_save submits
                    // again.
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
        // Calls the base handler first, then shows a toast and closes the booking screen.
        super.goPaySuccess();
        Toasty.success(mContext, "预约成功", Toast.LENGTH_LONG).show();
        finish();
    }

    /*获取导购数据*/
    private void getGuideInfo() {
        RequestParams params = new RequestParams();
        params.put("server_id", mGuideUid);

        SpiderAsyncHttpClient.post("/e1/E1A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // This onSuccess does not dismiss the dialog. It is closed by onFailure here or by
                // the onFinish of the other requests, including getServerTime, which starts from
                // onSuccess.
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
                    // An empty score rates 0; otherwise the string is parsed as a float.
                    rbDeng.setRating(TextUtils.isEmpty(jsonObject.getString("score")) ? 0f : Float.valueOf(jsonObject.getString("score")));
                    tvAddressDistance.setText(jsonObject.getString("district"));
                    Glide.with(mContext).load(jsonObject.getString("trueheadsmall")).into(ivHead);

                    // server is a JSON string nested inside the object, hence the second parse.
                    JSONObject serverJsonObject = JSON.parseObject(jsonObject.getString("server"));
                    // Keeps the all-days default when server_week is absent.
                    mServerWeek = serverJsonObject.containsKey("server_week") ? serverJsonObject.getString("server_week") : mServerWeek;
                    mServerContents = JSON.parseArray(serverJsonObject.getString("server_content"), ServerContent.class);
                    StringBuilder stringBuilder = new StringBuilder();
                    // With no server_content the tags are never built and tagAdapter stays null.
                    if (mServerContents != null) {
                        List<String> serverTypes = new ArrayList<>();
                        int serverTypeSize = mServerContents.size();
                        for (int i = 0; i < serverTypeSize; i++) {
                            // Each label is name, two tabs, money, 元/ and the unit. For example,
                            // money 200 with type 2 reads name\t\t200元/天. The builder is emptied
                            // after each label so it can be reused.
                            stringBuilder.append(mServerContents.get(i).getName());
                            stringBuilder.append("\t\t");
                            stringBuilder.append(mServerContents.get(i).getMoney());
                            stringBuilder.append("元/");
                            stringBuilder.append(mServerContents.get(i).getType_name());
                            serverTypes.add(stringBuilder.toString());
                            stringBuilder.delete(0, stringBuilder.length());
                        }
                        tagAdapter = new TagAdapter<String>(serverTypes) {

                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                // Each tag is a TextView inflated from R.layout.tv without
                                // attaching it, and the flow layout adds it itself.
                                TextView itemTv = (TextView) mLayoutInflater.inflate(R.layout.tv,
                                        tagFlowLayout, false);
                                itemTv.setText(s);
                                return itemTv;
                            }

                            @Override
                            public void onSelected(int position, View view) {
                                // Highlight and un-highlight only recolour the text: green when
                                // selected, the normal text colour otherwise.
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
                                // Any tag tap drops the cached order, since the priced selection
                                // may change.
                                mOrderMsg = null;
                                // Pricing needs at least one confirmed day in both the list and
                                // the map. Otherwise the last branch hides the summary, rebuilds
                                // the tags and asks for a day first.
                                if (mSelectedServerTimes.size() > 0 && hashMapSelectedTime.size() > 0) {
                                    // The tag position indexes mServerContents because the labels
                                    // were built in the same order.
                                    selectedServerContent = mServerContents.get(position);
                                    if (selectedServerContent.getType().equals("2")) {//按天结算
                                        // Day billing needs every confirmed day to carry the
                                        // all-day flag. A single day without it sends the user
                                        // back to reselect.
                                        int mSelectedServerTimesSize = mSelectedServerTimes.size();
                                        boolean isAllSelectedAllDay = true;
                                        for (int i = 0; i < mSelectedServerTimesSize; i++) {
                                            if (!mSelectedServerTimes.get(i).isSelectAllDay()) {
                                                isAllSelectedAllDay = false;
                                            }
                                        }
                                        if (isAllSelectedAllDay) {
                                            mServerHourDay = new ServerHourDay();
                                            mServerHourDay.setServer_type(selectedServerContent.getName() + selectedServerContent.getMoney()
                                                    + "元/" + selectedServerContent.getType_name());
                                            String tempServerTime = "";
                                            //拼接已选择的日期
                                            for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                                                // Keys are dates, and TreeMap iteration yields them
                                                // in ascending string order, which for yyyy-MM-dd
                                                // strings is calendar order.
                                                tempServerTime += entry.getKey() + ",";
                                            }
                                            // Drops the trailing comma. The map is non-empty here,
                                            // so the string has at least one character before the
                                            // cut.
                                            tempServerTime = tempServerTime.substring(0, tempServerTime.length() - 1);
                                            String[] timeQuantumArrays = tempServerTime.split(",");

                                            mServerHourDay.setServer_time(tempServerTime);
                                            // One billed day per date. For example, three dates at
                                            // money 200 give 3天 and 600.0, since String.valueOf of
                                            // a double keeps the .0.
                                            mServerHourDay.setTimes(timeQuantumArrays.length + "天");
                                            mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * timeQuantumArrays.length));

                                            LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：天==" + JSON.toJSONString(mServerHourDay));
                                        } else {
                                            // Clearing mServerHourDay makes the block below hide
                                            // the order summary.
                                            mServerHourDay = null;
                                            tvSave.setText("支付");
                                            new AlertDialog.Builder(mContext)
                                                    .setMessage("请重新选择预约时间,并且勾选'全天'")
                                                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .show();
                                            // Rebuilding the tags removes the highlight from the
                                            // tapped day-billed service.
                                            tagFlowLayout.setAdapter(tagAdapter);
                                            //重置日期选择
                                            List<ServerTime> tempServerTimes = weekAdapter.getData();
                                            boolean isReset = false;
                                            int tempServerTimesSize = tempServerTimes.size();
                                            for (int i = 0; i < tempServerTimesSize; i++) {
                                                if (tempServerTimes.get(i).getStatus() == 2) {
                                                    tempServerTimes.get(i).setStatus(1);
                                                    isReset = true;
                                                }
                                            }
                                            if (isReset) {
                                                hashMapSelectedTime.clear();
                                                mSelectedServerTimes.clear();
                                                weekAdapter.setNewData(tempServerTimes);
                                            }
                                        }
                                    } else {
                                        // Hour billing has no all-day requirement and prices every
                                        // stored slot.
                                        mServerHourDay = new ServerHourDay();
                                        mServerHourDay.setServer_type(selectedServerContent.getName() + selectedServerContent.getMoney()
                                                + "元/" + selectedServerContent.getType_name());
                                        String tempServerTime = "";
                                        //拼接已选择的时间段
                                        for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                                            // Values are the slot strings per date, so the count
                                            // below is the number of comma-separated pieces after
                                            // joining. For example, values a and b,c join to a,b,c
                                            // and bill 3小时.
                                            tempServerTime += entry.getValue() + ",";
                                        }
                                        tempServerTime = tempServerTime.substring(0, tempServerTime.length() - 1);
                                        String[] timeQuantumArrays = tempServerTime.split(",");

                                        mServerHourDay.setServer_time(tempServerTime);
                                        mServerHourDay.setTimes(timeQuantumArrays.length + "小时");
                                        // At money 50 those three pieces cost 150.0.
                                        mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * timeQuantumArrays.length));

                                        LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：小时==" + JSON.toJSONString(mServerHourDay));
                                    }
                                    // Only a successful pricing shows the summary. The day-billing
                                    // rejection reaches the else branch and hides it.
                                    if (mServerHourDay != null) {
                                        rlOrderInfo.setVisibility(View.VISIBLE);
                                        tvOrderServerItem.setText(mServerHourDay.getServer_type());
                                        tvOrderTotalTime.setText(mServerHourDay.getTimes());
                                        tvOrderPrice.setText("￥" + mServerHourDay.getMoney());
                                        // Each date or slot goes on its own line.
                                        String serverTimeText = mServerHourDay.getServer_time().replace(",", "\n");
                                        tvOrderTimes.setText(serverTimeText);
                                        // The button echoes the price with its currency sign, for
                                        // example 支付￥150.0.
                                        tvSave.setText("支付" + tvOrderPrice.getText().toString());
                                    } else {
                                        rlOrderInfo.setVisibility(View.GONE);
                                        tvSave.setText("支付");
                                    }
                                } else {
                                    tvSave.setText("支付");
                                    rlOrderInfo.setVisibility(View.GONE);
                                    Toasty.info(CarGuideSubscribeActivity.this, "请先选择预约时间", Toast.LENGTH_SHORT).show();
                                    // Rebuilding the tags removes the highlight that the tap just
                                    // set, since nothing could be priced.
                                    tagFlowLayout.setAdapter(tagAdapter);
                                }
                                return true;
                            }
                        });
                    }
                }
                // Runs on every successful HTTP response, whether or not okData passed, so the
                // calendar still loads with the default week when the guide data is unusable.
                getServerTime();
            }
        });
    }

    /*获取服务时间内容*/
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
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    // week is the grid offset where the server's days start.
                    final int currentWeek = jsonObject.getIntValue("week");
                    // Replaces the first two hyphens of today with 年 and 月 for display, so
                    // yyyy-MM-dd becomes yyyy年MM月dd.
                    String currentDate = jsonObject.getString("today").replaceFirst("-", "年").replaceFirst("-", "月");
                    tvCurrentTime.setText(currentDate);//设置当前日期
                    //初始化数据,两周
                    for (int i = 0; i < 14; i++) {
                        //占位数据,不可选择
                        ServerTime tempServerTime = new ServerTime(currentDate, "", 0);
                        // Placeholders carry the display date, which does not match the yyyy-MM-dd
                        // pattern. The constructor's parse therefore falls into its catch and
                        // currentWeek stays 0, and their status 0 keeps them out of the week
                        // filter below.
                        mServerTimes.add(tempServerTime);
                    }

                    final List<ServerTime> tempServerTime = JSON.parseArray(jsonObject.getString("time"), ServerTime.class);
                    int tempServerTimeSize = tempServerTime.size();
                    for (int i = 0, count = mServerTimes.size(); i < count; i++) {
                        // Server day k goes to cell week + k. For example, week 3 with five days
                        // fills cells 3 to 7, and the other cells keep placeholders. Days that
                        // would land past cell 13 are dropped.
                        if (i >= (currentWeek) && i < (currentWeek + tempServerTimeSize)) {
                            mServerTimes.set(i, tempServerTime.get(i - currentWeek));
                        }
                    }

                    // The check is a substring test. Each cell's weekday digit, 0 to 6, is looked
                    // up in a string such as 1,2,3,4,5, which would turn bookable Sunday (0) and
                    // Saturday (6) cells to 0.
                    for (ServerTime serverTime : mServerTimes) {
                        if (serverTime.status == 1) {//status  0:不可选择(默认值) 1:可预约 2:被自己选中的
                            if (!mServerWeek.contains(String.valueOf(serverTime.currentWeek))) {//是否属于服务周期,如果该条数据存在于服务周期,不修改其status
                                //不在服务周期内的设为status  0:不可选择
                                serverTime.status = 0;
                            }
                        }
                    }


                    Log.d("CarGuideSubscribe", "获取服务时间:" + mServerTimes.toString());
                    // The adapter receives mServerTimes itself, so later status changes through
                    // weekAdapter.getData() touch these same cells.
                    weekAdapter.setNewData(mServerTimes);
                }
            }
        });
    }

    //获取默认地址
    private void getDefaultAddress() {
        RequestParams params = new RequestParams();
        // Only the user id is sent. The default contact fills mLinkman, which submit requires, and
        // the picker result in onActivityResult replaces it.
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
                    // Name and phone are shown separated by two tabs.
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
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    // getDoubleValue gives 0 when money is absent.
                    mZhimaLi = jsonObject.getDoubleValue("money");
                    Log.d("CarGuideSubscribe", "芝麻粒" + mZhimaLi);
                    // The label shows the balance on a second line under its caption.
                    tvZhima.setText("芝麻支付\n" + mZhimaLi);
                }
            }
        });
    }

    /**
     * Maps a date to its confirmed slot string. As a TreeMap, every join over it runs in ascending
     * key order. Only the dialog callback and the day-billing reset change it.
     */
    private TreeMap<String, String> hashMapSelectedTime = new TreeMap<>();

    private void selectTimeQuantum(final String date, final String selectedTime,
                                   final String selectedDay, String guideUid) {
        // The dialog gets the guide id, the date, the slots already stored for that date and the
        // slot endpoint path.
        TimeQuantumBottomDialog timeQuantumBottomDialog = new TimeQuantumBottomDialog(mContext,
                guideUid, date, selectedTime, "/e1/E1A/getServerTimeslot");
        timeQuantumBottomDialog.setSelectedDay(selectedDay);
        timeQuantumBottomDialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(String date, String selectedTime, String isAllDay) {
                if (TextUtils.isEmpty(selectedTime)) {//删除已选时间
                    // Only a date already in the map is cleared, so an empty result for an
                    // unconfirmed date changes nothing. A cleared cell goes back to status 1 and
                    // leaves both the map and the list.
                    for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                        if (entry.getKey().equals(date)) {
                            selectedServerTime.setStatus(1);
                            selectedServerTime.setSelectAllDay(isAllDay.equals("1"));//是否预约了整天
                            weekAdapter.setData(selectedServerTimePosition, selectedServerTime);
                            hashMapSelectedTime.remove(date);
                            // ServerTime does not override equals, so remove and contains match
                            // the very instance the adapter holds.
                            mSelectedServerTimes.remove(selectedServerTime);
                            break;
                        }
                    }
                } else {
                    // A non-empty result marks the cell as picked and stores or replaces the slots
                    // for that date. The cell is appended to mSelectedServerTimes on its first
                    // confirm.
                    selectedServerTime.setStatus(2);
                    selectedServerTime.setSelectAllDay(isAllDay.equals("1"));//是否预约了整天
                    weekAdapter.setData(selectedServerTimePosition, selectedServerTime);
                    // put replaces any earlier slots for the same date.
                    hashMapSelectedTime.put(date, selectedTime);
                    if (!mSelectedServerTimes.contains(selectedServerTime)) {
                        mSelectedServerTimes.add(selectedServerTime);
                    }
                }
            }
        });
        timeQuantumBottomDialog.show();
    }

    /**
     * Greys all three pay options, hides their ticks and drops the cached order. The caller then
     * highlights the option it picked.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 77 is the request code used when opening FoodGuideSubscribeAddressActivity below.
        // Results without a linkman extra are ignored.
        if (resultCode == RESULT_OK && requestCode == 77) {
            if (data.hasExtra("linkman")) {
                mLinkman = data.getParcelableExtra("linkman");
                tvOrderNamePhone.setText(mLinkman.getName() + "\t\t" + mLinkman.getPhone());
                LogUtil.dTag("CarGuideSubscribe", mLinkman.toString());
            }
        }
    }

    /**
     * ButterKnife routes taps on these six views here.
     */
    @OnClick({R.id.left_icon, R.id.tv_save, R.id.rl_zhima, R.id.rl_weixin, R.id.rl_zhifubao, R.id.rl_order_name_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_save:
                submit();
                break;
            case R.id.rl_order_name_phone:
                Intent intent = new Intent(mContext, FoodGuideSubscribeAddressActivity.class);
                startActivityForResult(intent, 77);
                break;
            case R.id.rl_zhima:
                // Tapping the pay way already chosen returns at once and keeps the cached order.
                // Choosing a different one resets the options and so drops the order.
                if (mPayWay == 3) {
                    return;
                }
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
        }
    }

    /**
     * One service option from server_content, filled by fastjson through its setters. money and
     * type stay strings as sent, and money is parsed as a double when pricing.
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

        public String getType_name() {
            // Falls back on type: 1 gives 小时, anything else gives 天. The result is stored, so
            // later calls skip the check.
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
     * One grid cell. Each instance owns its Calendar and SimpleDateFormat, used only to derive
     * currentWeek from date.
     */
    private static class ServerTime {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        private String date;//yyyy-MM-dd
        private String day;//日期
        private String remark;
        private int status;//状态: 0:不可选择(默认值) 1:可预约 2:被自己选中的
        private int currentWeek;
        private boolean selectAllDay;

        public ServerTime() {

        }

        public ServerTime(String date, String day, int status) {
            this.date = date;
            this.day = day;
            this.status = status;

            try {
                cal.setTime(dateFm.parse(date));
                // Calendar counts Sunday as 1, so subtracting 1 gives 0 for Sunday through 6 for
                // Saturday, the digits that mServerWeek uses.
                currentWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
            } catch (ParseException e) {
                // A date that fails to parse leaves currentWeek at its earlier value, which is 0
                // for a new instance.
                e.printStackTrace();
            }
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
            // Cells parsed by fastjson go through this setter, so their weekday is re-derived from
            // date on each call, as in the constructor.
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
            // Leaves out remark and selectAllDay.
            return "ServerTime{" +
                    "date='" + date + '\'' +
                    ", day='" + day + '\'' +
                    ", status=" + status +
                    ", currentWeek=" + currentWeek +
                    '}';
        }
    }

    /**
     * The priced selection. JSON.toJSONString turns its getters into the keys server_type,
     * server_time, times and money for the order request.
     */
    private static class ServerHourDay {
        private String server_type;//服务内容,格式化之后保存
        private String server_time;//预约的日期或时间段,逗号分隔
        private String times;//计费的小时数/天数,带单位,如：1小时、1天
        private String money;//价格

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
     * Draws each cell by status. Confirmed cells are green with white text and read 已选择, bookable
     * cells are light green with green text, and others show white text on white so their labels
     * do not show. The last two both read 预约.
     */
    private static class WeekAdapter extends BaseQuickAdapter<ServerTime, BaseViewHolder> {


        public WeekAdapter() {
            super(R.layout.item_dialog_time_qyantum);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerTime item) {
            // The day label is drawn for every cell, placeholders included. Their empty day gives
            // a blank label.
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
}
