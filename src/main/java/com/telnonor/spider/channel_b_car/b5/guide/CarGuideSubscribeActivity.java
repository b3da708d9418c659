/*
 * Runs the booking screen for one guide. It loads the guide's profile and service list, then a
 * two-week grid of bookable days, the user's default contact and a balance, each through its own
 * POST. Tapping a grid day opens a time dialog, and its result is kept in hashMapSelectedTime and
 * mSelectedServerTimes; tapping a service tag then prices those picks into mServerHourDay and
 * shows a summary. The pay button checks the summary, a contact and the pay way, then posts the
 * order and hands it to goPay, reusing the cached order when nothing has changed. The grid request
 * is only sent from the guide-info callback, so the working-week filter is known before days are
 * marked.
 */
package com.telnonor.spider.channel_b_car.b5.guide;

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
import com.telnonor.spider.channel_b_car.b5.customer.BuySelectAddressActivity;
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
import java.util.Set;
import java.util.TreeMap;

/**
 * Description：预约详情页面
 */
public class CarGuideSubscribeActivity extends BaseActivity {

    /**
     * Intent extra key holding the guide id; onCreate shows a toast and calls finish when the
     * extra is absent, and the id is then sent as server_id by every guide request.
     */
    public static final String GUIDE_UID = "guide_uid";
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    /**
     * The three pay-way rows are highlighted one at a time by onViewClicked after resetSelectPay
     * clears all of them.
     */
    @BindView(R.id.rl_zhima)
    RelativeLayout rlZhima;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.ift_01)
    IconFontTextView ift01;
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
    /**
     * Holds one tag per service content; re-setting tagAdapter on it is how the code clears the
     * checked tag.
     */
    @BindView(R.id.flow_layout)
    TagFlowLayout tagFlowLayout;
    /**
     * Laid out as a 7-column grid, so the 14 cells built by getServerTime show as two rows of one
     * week each.
     */
    @BindView(R.id.recycler_view_week)
    RecyclerView recyclerViewWeek;
    @BindView(R.id.iv_selected_zhima)
    ImageView ivSelectedZhima;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.iv_selected_weixin)
    ImageView ivSelectedWeixin;
    @BindView(R.id.iv_selected_zhifubao)
    ImageView ivSelectedZhifubao;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_order_name_phone)
    TextView tvOrderNamePhone;
    @BindView(R.id.tv_order_server_item)
    TextView tvOrderServerItem;
    @BindView(R.id.tv_order_total_time)
    TextView tvOrderTotalTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_times)
    TextView tvOrderTimes;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.et_order_remark)
    EditText etOrderRemark;
    /**
     * Order summary panel, made visible only while mServerHourDay holds a priced selection.
     */
    @BindView(R.id.rl_order_info)
    RelativeLayout rlOrderInfo;

    private WeekAdapter weekAdapter;
    private String mGuideUid;
    private GuideOrderLinkman mLinkman;
    /**
     * The 14 grid cells, filled once by getServerTime and then handed to weekAdapter.
     */
    private List<ServerTime> mServerTimes = new ArrayList<ServerTime>();
    /**
     * ServerTime instances currently at status 2. ServerTime does not override equals, so contains
     * and remove on this list match the same object held by the adapter.
     */
    private List<ServerTime> mSelectedServerTimes = new ArrayList<ServerTime>();
    /**
     * Position and item of the cell tapped last; the dialog callback in selectTimeQuantum reads
     * these fields to know which cell to update.
     */
    private int selectedServerTimePosition;
    private ServerTime selectedServerTime;
    /**
     * Chosen date mapped to its time-quantum string. Being a TreeMap, it iterates in ascending key
     * order, and that order is used when keys or values are joined into server_time.
     */
    private TreeMap<String, String> hashMapSelectedTime = new TreeMap<>();
    /**
     * Balance from getZhimaMoney; it stays 0 until that reply arrives, so pay way 3 is refused for
     * any positive price before then.
     */
    private double mZhimaLi;
    /**
     * Parsed from the guide's server_content; a tag's position is used directly as an index into
     * this list.
     */
    private List<ServerContent> mServerContents;
    private ServerContent selectedServerContent;
    /**
     * Null until the guide info loads; the day-tap handler checks it before re-setting the flow
     * layout.
     */
    TagAdapter<String> tagAdapter;
    /**
     * Priced selection built on tag click; null means there is nothing to submit and the summary
     * is hidden.
     */
    private ServerHourDay mServerHourDay;
    // 1.支付宝 2.微信 3.芝麻
    private int mPayWay = 2;
    /**
     * Comma-separated weekday numbers the guide works (0 is Sunday, matching
     * ServerTime.currentWeek). It is tested with String.contains, and the default lets every day
     * through.
     */
    private String mServerWeek = "0,1,2,3,4,5,6";
    /**
     * Last order created by submit, paired with mOrderKey, the selection key it was created for.
     */
    private OrderMsg mOrderMsg;
    private String mOrderKey;
    /**
     * Used by the tag adapter to inflate each tag view.
     */
    private LayoutInflater mLayoutInflater;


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


        // The span of 7 means index i sits in column i mod 7, so the week offset from the server
        // lines cells up under their weekday columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        recyclerViewWeek.setHasFixedSize(true);
        recyclerViewWeek.setLayoutManager(gridLayoutManager);
        weekAdapter = new WeekAdapter();
        recyclerViewWeek.setAdapter(weekAdapter);
        // A day tap opens the time dialog for that day, but only for cells at status 1 or 2.
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Changing the day set invalidates any price already computed, so the summary is
                // hidden, the button label reset and the tag selection cleared by re-setting the
                // adapter.
                if (tagAdapter != null) {
                    mServerHourDay = null;
                    rlOrderInfo.setVisibility(View.GONE);
                    tvSave.setText("支付");
                    tagFlowLayout.setAdapter(tagAdapter);
                }

                selectedServerTimePosition = position;
                selectedServerTime = weekAdapter.getItem(position);
                // Status 0 cells are unavailable or blank placeholders, so a tap on them still
                // clears the summary but opens no dialog.
                if (selectedServerTime.status == 1 || selectedServerTime.status == 2) {
                    String timeQuantum = "";
                    //状态为1.可选的,状态为2.已选的
                    Set<Map.Entry<String, String>> entries = hashMapSelectedTime.entrySet();
                    Iterator<Map.Entry<String, String>> iterator;
                    // Looks up the quantum already chosen for this date so the dialog opens with
                    // it preselected; it stays empty when the date has not been picked yet.
                    for (iterator = entries.iterator(); iterator.hasNext(); ) {
                        Map.Entry<String, String> next = iterator.next();
                        if (next.getKey().equals(selectedServerTime.getDate())) {
                            timeQuantum = next.getValue();
                            break;
                        }
                    }

                    // The cell date is passed both as the query date and as the selected day.
                    selectTimeQuantum(selectedServerTime.getDate(), timeQuantum, selectedServerTime.getDate(), mGuideUid);
                }
            }
        });

        // The three requests run independently; only getServerTime is chained, being started from
        // the guide-info callback.
        getGuideInfo();
        getDefaultAddress();
        getZhimaMoney();
    }

    /**
     * 提交预约
     */
    private void submit() {
        // Checks run in this order: a priced service, then a contact, then enough balance when pay
        // way 3 is chosen. The first failure shows a hint and stops.
        if (mServerHourDay == null) {
            Toasty.info(mContext, "请选择服务", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mLinkman == null) {
            Toasty.info(mContext, "请添加联系人", Toast.LENGTH_SHORT).show();
            return;
        }

        // The money string was produced by String.valueOf(double), so Double.valueOf parses it
        // back; for example a price of "160.0" with a balance of 100 is rejected.
        if (mPayWay == 3 && Double.valueOf(mServerHourDay.getMoney()) > mZhimaLi) {
            Toasty.info(mContext, "芝麻余额不足,请选择其它付款方式", Toast.LENGTH_SHORT).show();
            return;
        }

        // Serialized once and used both inside the reuse key and as the server_hour or server_day
        // parameter.
        String json = JSON.toJSONString(mServerHourDay);
        // Once an order has been created, a later pay tap with the same selection reuses it
        // instead of posting orderServer again. This avoids a second order for the same booking.
        final String orderKey = json + "|" + mPayWay + "|" + mLinkman.getId() + "|" + etOrderRemark.getText().toString();
        if (mOrderMsg != null && orderKey.equals(mOrderKey)) {
            goPay(JSON.toJSONString(mOrderMsg));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("server_id", mGuideUid);
        // times always ends in 小时 or 天, as set by the tag handler, so exactly one of these two
        // parameters carries the JSON; for "3天", server_day gets the JSON and server_hour gets
        // "{}".
        params.put("server_hour", mServerHourDay.getTimes().contains("小时") ? json : "{}");
        params.put("server_day", mServerHourDay.getTimes().contains("天") ? json : "{}");
        // The total already computed on tag click is sent as the price, not recomputed here.
        params.put("price", mServerHourDay.getMoney());
        params.put("address_id", mLinkman.getId());
        params.put("remark", etOrderRemark.getText().toString());
        // Pay way code: 1, 2 or 3, as set by the pay-way rows in onViewClicked.
        params.put("pay_type", mPayWay);
        LogUtil.dTag("CarGuideSubscribe", "提交预约:" + params.toString());
        SpiderAsyncHttpClient.post("/b5/B5A/orderServer", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // The progress dialog opened here is closed in onFinish.
                showProgressDialog("生成订单中");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // mOrderMsg and mOrderKey are only assigned here, together, so the cached order
                // always matches the key it was made for.
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    mOrderMsg = new OrderMsg(jsonObject.getString("order_sn"),jsonObject.getString("pay_type"),jsonObject.getString("total_amount"),jsonObject.getString("subject"));
                    mOrderKey = orderKey;
                    // goPay is inherited from BaseActivity and receives the order fields as a JSON
                    // string.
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
     * For 支付成功
     */
    @Override
    protected void goPaySuccess() {
        // After the base class handling, confirms the booking to the user and closes the screen.
        super.goPaySuccess();
        Toasty.success(mContext, "预约成功", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * 获取导购详情信息
     * truename  用户名
     * trueheadsmall  头像
     * work  工作年限
     * score  评分
     * server  服务内容
     * district  城市名称
     * server_week  正常上班日期
     */
    private void getGuideInfo() {
        // Fills the profile views and builds the service tags. It then always calls getServerTime,
        // whether or not the reply was ok.
        RequestParams params = new RequestParams();
        params.put("server_id", mGuideUid);
        SpiderAsyncHttpClient.post("/b5/B5A/getGiudeInfo", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // This dialog is dismissed here only on failure; on success it is closed by
                // getServerTime's onFinish or onFailure.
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

                    JSONObject guideObj = response.getObject();
                    tvSeverName.setText(guideObj.getString("truename"));
                    tvSeverJobTime.setText(guideObj.getString("work"));

                    String score = guideObj.getString("score");
                    // An empty score shows as zero stars; any other value must parse as a float.
                    float scoreFloat = TextUtils.isEmpty(score) ? 0 : Float.valueOf(score);
                    rbDeng.setRating(scoreFloat);

                    tvAddressDistance.setText(guideObj.getString("district"));
                    Glide.with(mContext).load(guideObj.getString("trueheadsmall")).into(ivHead);

                    // The "server" field is itself a JSON string, so it is parsed a second time to
                    // reach server_week and server_content.
                    JSONObject object = JSON.parseObject(guideObj.getString("server"));
                    // Keeps the all-days default when the guide sends no server_week.
                    mServerWeek = object.containsKey("server_week") ? object.getString("server_week") : mServerWeek;
                    mServerContents = JSON.parseArray(object.getString("server_content"), ServerContent.class);

                    // One builder is reused for every tag and emptied after each label. Content
                    // with name A, money 50 and type "1" gives the label "A\t\t50元/小时".
                    StringBuilder sb = new StringBuilder();
                    if (mServerContents != null) {
                        List<String> mVals = new ArrayList<>();
                        int size = mServerContents.size();
                        for (int i = 0; i < size; i++) {
                            sb.append(mServerContents.get(i).getName());
                            sb.append("\t\t");
                            sb.append(mServerContents.get(i).getMoney());
                            sb.append("元/");
                            sb.append(mServerContents.get(i).getType_name());
                            mVals.add(sb.toString());
                            sb.delete(0, sb.length());
                        }
                        // Labels are added in the same order as mServerContents, so a tag position
                        // maps straight to its service entry.
                        tagAdapter = new TagAdapter<String>(mVals) {
                            @Override
                            public View getView(FlowLayout parent, int position, String o) {
                                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv, tagFlowLayout, false);
                                tv.setText(o);
                                return tv;
                            }

                            @Override
                            public void onSelected(int position, View view) {
                                // The selected tag turns green; unSelected puts it back to the
                                // normal text colour.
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
                                // clears the tag and asks for a time first.
                                if (mSelectedServerTimes.size() > 0 && hashMapSelectedTime.size() > 0) {
                                    selectedServerContent = mServerContents.get(position);
                                    // Type "2" is priced per day; any other type takes the
                                    // per-hour branch.
                                    if (selectedServerContent.getType().equals("2")) {

                                        int size = mSelectedServerTimes.size();
                                        boolean selectedAllDay = true;
                                        // Every picked day must be flagged all-day. A single day
                                        // without the flag sends the whole selection to the reset
                                        // branch.
                                        for (int i = 0; i < size; i++) {
                                            if (!mSelectedServerTimes.get(i).isSelectAllDay()) {
                                                selectedAllDay = false;
                                            }
                                        }
                                        if (selectedAllDay) {
                                            mServerHourDay = new ServerHourDay();
                                            mServerHourDay.setServer_type(selectedServerContent.getName() + selectedServerContent.getMoney() + "元/" + selectedServerContent.getType_name());
                                            String substring = "";
                                            // The per-day branch joins the map keys, which are the
                                            // dates. With two dates at money "80" it gives times
                                            // "2天" and money "160.0".
                                            for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                                                String key = entry.getKey();
                                                substring += key + ",";
                                            }
                                            // Drops the trailing comma; the map is known to be
                                            // non-empty because of the size check above.
                                            substring = substring.substring(0, substring.length() - 1);
                                            String[] split = substring.split(",");
                                            mServerHourDay.setServer_time(substring);
                                            mServerHourDay.setTimes(split.length + "天");
                                            mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * split.length));
                                            LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：天==" + JSON.toJSONString(mServerHourDay));
                                        } else {
                                            // When a day is not all-day, the whole selection is
                                            // undone. Every status-2 day goes back to 1 and the
                                            // date map and mSelectedServerTimes are both cleared.
                                            mServerHourDay = null;
                                            tvSave.setText("支付");
                                            new AlertDialog.Builder(mContext)
                                                    .setMessage("请重新选择预约时间,并且勾选'全天'")
                                                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).show();
                                            // Clears the checked tag, since no service is priced
                                            // after the reset.
                                            tagFlowLayout.setAdapter(tagAdapter);
                                            List<ServerTime> data = weekAdapter.getData();
                                            int size1 = data.size();
                                            boolean statusChange = false;
                                            for (int i = 0; i < size1; i++) {
                                                if (data.get(i).getStatus() == 2) {
                                                    data.get(i).setStatus(1);
                                                    statusChange = true;
                                                }
                                            }
                                            if (statusChange) {
                                                hashMapSelectedTime.clear();
                                                mSelectedServerTimes.clear();
                                                // Redraws the grid so the cells that were reset to
                                                // status 1 show as open again.
                                                weekAdapter.setNewData(data);
                                            }
                                        }
                                    } else {
                                        // The per-hour branch joins the map values, the time
                                        // quanta, and counts every comma-separated piece across
                                        // all of them. Values "a,b" and "c" give "a,b,c", times
                                        // "3小时", and at money "30" a total of "90.0".
                                        mServerHourDay = new ServerHourDay();
                                        mServerHourDay.setServer_type(selectedServerContent.getName() + selectedServerContent.getMoney() + "元/" + selectedServerContent.getType_name());
                                        String substring = "";
                                        for (Map.Entry<String, String> entry : hashMapSelectedTime.entrySet()) {
                                            String value = entry.getValue();
                                            substring += value + ",";
                                        }
                                        substring = substring.substring(0, substring.length() - 1);
                                        String[] split = substring.split(",");
                                        mServerHourDay.setServer_time(substring);
                                        mServerHourDay.setTimes(split.length + "小时");
                                        mServerHourDay.setMoney(String.valueOf(Double.valueOf(selectedServerContent.getMoney()) * split.length));
                                        LogUtil.dTag("CarGuideSubscribe", "ServerHourDay：小时==" + JSON.toJSONString(mServerHourDay));
                                    }
                                    // Shows the summary with server_time split onto one line per
                                    // entry, and puts the price on the pay button, for example
                                    // "支付￥90.0".
                                    if (mServerHourDay != null) {
                                        rlOrderInfo.setVisibility(View.VISIBLE);
                                        tvOrderServerItem.setText(mServerHourDay.getServer_type());
                                        tvOrderTotalTime.setText(mServerHourDay.getTimes());
                                        tvOrderPrice.setText("￥" + mServerHourDay.getMoney());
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

                                // Returning true consumes the tag click.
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
     * 获取导购可预约时间
     * time  服务时间列表
     * week  今日星期
     * today	今日日期
     */
    private void getServerTime() {
        // Builds the two-week grid: 14 blank cells, with the server's days laid in from today's
        // weekday offset, then filtered by the guide's working week.
        RequestParams params = new RequestParams();
        params.put("server_id", mGuideUid);
        SpiderAsyncHttpClient.post("/b5/B5A/getServerTime", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // Also closes the progress dialog opened by getGuideInfo, which has no onFinish of
                // its own.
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
                    // Today's weekday number, used as the grid index where the server's first day
                    // is placed.
                    final int anInt = object.getIntValue("week");
                    String today = object.getString("today");
                    // Replaces the first two hyphens with 年 and 月 to make the display string for
                    // the header.
                    today = today.replaceFirst("-", "年");
                    today = today.replaceFirst("-", "月");

                    tvCurrentTime.setText(today);

                    // Placeholder cells have status 0 and an empty day label; the adapter draws
                    // them white on white, so they look blank and cannot be tapped.
                    for (int i = 0; i < 7 * 2; i++) {
                        ServerTime serverTime = new ServerTime(today, "", 0);
                        mServerTimes.add(serverTime);
                    }

                    List<ServerTime> serverTimes = JSON.parseArray(object.getString("time"), ServerTime.class);
                    int size = serverTimes.size();
                    int size1 = mServerTimes.size();
                    // Server day k lands at index week + k, and only indexes below 14 are filled.
                    // With week 3 and 10 server days, cells 3 to 12 are filled and 0 to 2 and 13
                    // stay blank; server days past index 13 are dropped.
                    for (int i = 0; i < size1; i++) {
                        if (i >= anInt && i < anInt + size)
                            mServerTimes.set(i, serverTimes.get(i - anInt));
                    }
                    //过滤掉不可服务的日期
                    for (ServerTime serverTime : mServerTimes) {
                        if (serverTime.getStatus() == 1) {
                            if (!mServerWeek.contains(String.valueOf(serverTime.currentWeek))) {
                                serverTime.setStatus(0);
                            }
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
        // Loads the default contact. If the reply is not ok, mLinkman stays null until one is
        // picked through BuySelectAddressActivity, and submit refuses to proceed without it.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b5/B5A/getDefaultAddress", params, new TextHttpResponseHandler() {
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
     * 获取芝麻余额
     * money  余额
     */
    private void getZhimaMoney() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        // Loads the pay-way-3 balance shown on its row and checked by submit.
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
                    // getDoubleValue yields 0 when the field is missing.
                    mZhimaLi = jsonObject.getDoubleValue("money");
                    Log.d("CarGuideSubscribe", "芝麻粒" + mZhimaLi);
                    tvZhima.setText("芝麻支付\n" + mZhimaLi);
                }
            }
        });
    }

    /**
     * 选择时间段弹窗
     * /b5/B5A/getServerTimeslot
     *
     * @param date
     * @param serverStartTime
     * @param selectedDay
     * @param uid
     */
    private void selectTimeQuantum(String date, String selectedTime, String selectedDay, String uid) {
        // The endpoint path is handed to the dialog together with the guide id, the date and the
        // quantum chosen earlier for that date.
        TimeQuantumBottomDialog timeQuantumDialog = new TimeQuantumBottomDialog(mContext, uid, date, selectedTime, "/b5/B5A/getServerTimeslot");
        timeQuantumDialog.setSelectedDay(selectedDay);
        timeQuantumDialog.setTimeLinsener(new TimeQuantumBottomDialog.timeLinsener() {
            @Override
            public void getTime(String date, String timeQuantum, String selectAllDay) {
                // An empty quantum means the day was deselected. The cell goes back to status 1
                // and leaves both collections, but only if the date was already in the map;
                // otherwise nothing changes.
                if (TextUtils.isEmpty(timeQuantum)) {
                    Set<Map.Entry<String, String>> entries = hashMapSelectedTime.entrySet();
                    Iterator<Map.Entry<String, String>> iterator;
                    for (iterator = entries.iterator(); iterator.hasNext(); ) {
                        Map.Entry<String, String> next = iterator.next();
                        if (next.getKey().equals(date)) {
                            selectedServerTime.setStatus(1);
                            selectedServerTime.setSelectAllDay(selectAllDay.equals("1"));
                            // Replaces and redraws the single cell at the remembered position.
                            weekAdapter.setData(selectedServerTimePosition, selectedServerTime);
                            hashMapSelectedTime.remove(date);
                            mSelectedServerTimes.remove(selectedServerTime);
                            break;
                        }
                    }
                } else {
                    // A non-empty quantum marks the cell selected (status 2), and "1" from the
                    // dialog marks it all-day.
                    selectedServerTime.setStatus(2);
                    selectedServerTime.setSelectAllDay(selectAllDay.equals("1"));
                    weekAdapter.setData(selectedServerTimePosition, selectedServerTime);
                    // Picking a day that is already stored overwrites its map entry, and
                    // mSelectedServerTimes gets the instance only if it does not hold it yet.
                    hashMapSelectedTime.put(date, timeQuantum);
                    if (!mSelectedServerTimes.contains(selectedServerTime)) {
                        mSelectedServerTimes.add(selectedServerTime);
                    }
                }
            }
        });
        timeQuantumDialog.show();
    }

    /**
     * 重置支付样式
     */
    private void resetSelectPay() {
        // Clears all three highlights; each caller then highlights only the row it selected.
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
        // 77 is the request code used to open BuySelectAddressActivity below, and the
        // result must carry a "linkman" parcelable.
        if (resultCode == RESULT_OK && requestCode == 77) {
            // A result without the "linkman" extra leaves the current contact unchanged.
            if (data.hasExtra("linkman")) {
                mLinkman = data.getParcelableExtra("linkman");
                tvOrderNamePhone.setText(mLinkman.getName() + "\t\t" + mLinkman.getPhone());
                LogUtil.dTag("CarGuideSubscribe", mLinkman.toString());
            }
        }
    }

    @OnClick({R.id.left_icon, R.id.rl_zhima, R.id.rl_weixin, R.id.rl_zhifubao, R.id.tv_save, R.id.rl_order_name_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.rl_order_name_phone:
                startActivityForResult(new Intent(mContext, BuySelectAddressActivity.class), 77);
                break;
            case R.id.rl_zhima:
                // Tapping the pay way that is already selected returns at once without redrawing.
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
            case R.id.tv_save:
                submit();
                break;
        }
    }

    /**
     * One priced service from the guide's server_content. money is kept as a string and parsed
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
         * Fills an empty type_name from type, "1" giving 小时 and anything else 天, and keeps it for
         * later calls.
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
     * One grid cell. It is built either as a blank placeholder or by JSON parsing of the server's
     * time list, and status drives both tapping and drawing.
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
        //0.不可选
        //1.可选
        //2-已选的
        private int status;
        private String remark;
        /**
         * Calendar.DAY_OF_WEEK minus one, so 0 is Sunday and 6 is Saturday, the same numbering as
         * mServerWeek. If the date fails to parse, it keeps its previous value.
         */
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
                currentWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        public String getDate() {
            return date;
        }

        /**
         * Recomputes currentWeek whenever the date is set, so JSON-parsed cells get their weekday
         * from their date.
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
     * The priced selection, serialized to JSON for the order and shown in the summary.
     */
    private static class ServerHourDay {
        /**
         * 规格
         */
        private String server_type;
        /**
         * Comma-joined dates for per-day services, or comma-joined time quanta for per-hour ones.
         */
        private String server_time;
        /**
         * 时长
         */
        private String times;
        /**
         * 金额
         */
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
     * Draws each grid cell from its status.
     */
    private static class WeekAdapter extends BaseQuickAdapter<ServerTime, BaseViewHolder> {

        public WeekAdapter() {
            super(R.layout.item_dialog_time_qyantum);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerTime item) {
            // The cell's top text is the day label; placeholder cells have an empty one.
            helper.setText(R.id.tv_time, item.day);
            // Selected cells are solid green with white text; open cells are light green with
            // green text.
            if (item.status == 2) {//已选
                helper.setText(R.id.tv_type, "已选择");
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.green))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white))
                        .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.white));
            } else if (item.status == 1) {//可选
                helper.setText(R.id.tv_type, "预约");
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.green_bg))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.green))
                        .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.green));
            } else {//不可选
                // Unavailable and placeholder cells use white text on white, so they look empty.
                helper.setText(R.id.tv_type, "预约");
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.white))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white))
                        .setTextColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.white));
            }
        }
    }
}
