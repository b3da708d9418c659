/*
 * Lets the signed-in user edit the service they offer (the weekdays and hours they work, a list of
 * priced service entries and a free text field) and posts it to the server. onCreate builds a
 * 7-day grid and a 24-hour grid, then getServerType loads the service type list and turns it into
 * the picker arrays held by ServerAdapter. Only after that does it call getOldData, which
 * preselects the saved days, hours and entries. The click handlers and the price watcher change
 * the adapters' item objects in place. save reads those same lists back, validates them and sends
 * them to editServer, returning RESULT_OK when the reply is ok.
 */
package com.telnonor.spider.channel_d_travel;

import android.content.Context;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.adapter.BaseListAdapter;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;
import com.telnonor.spider.widget.dialog.MMAlert;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Service rows are added only after getServerType has set the adapter's lookups, because
 * ServerAdapter.getView reads those lookups without a null check.
 */
public class TravelGuideServerInfoActivity extends BaseActivity {


    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recycler_view_week)
    RecyclerView recyclerViewWeek;
    @BindView(R.id.recycler_view_time)
    RecyclerView recyclerViewTime;
    @BindView(R.id.recycler_view_server_type)
    MyListView recyclerViewServerType;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Raw service type records in reply order; index i here matches index i in mServerSelectItems,
     * so a pick at position i in the name dialog maps back to mServerItems.get(i).
     */
    private List<ServerItem> mServerItems = new ArrayList<>();//服务类型
    private String[] mServerSelectItems;
    /**
     * Unit key to unit label, sorted by key, holding only the first label seen for each key.
     */
    private TreeMap<String, String> mServerUnitItems;
    /**
     * Unit labels in the map's key order, used as the choices of the unit dialog.
     */
    private String[] mServerUnitSelectItems;
    private ServerAdapter serverAdapter;
    private WeekAdapter weekAdapter;
    private TimeAdapter timeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_server_info);
        // Binding must run before any bound view is touched below; the view fields are null until
        // then.
        ButterKnife.bind(this);
        //周
        GridLayoutManager weekLayoutManager = new GridLayoutManager(mContext, 7);
        // Seven columns put all days on one row.
        recyclerViewWeek.setHasFixedSize(true);
        recyclerViewWeek.setLayoutManager(weekLayoutManager);
        weekAdapter = new WeekAdapter();
        List<Week> weeks = new ArrayList<>();
        // The third argument is the number stored on the server for that day: 0 for 周日 up to 6 for
        // 周六, in display order.
        weeks.add(new Week("周日", false, 0));
        weeks.add(new Week("周一", false, 1));
        weeks.add(new Week("周二", false, 2));
        weeks.add(new Week("周三", false, 3));
        weeks.add(new Week("周四", false, 4));
        weeks.add(new Week("周五", false, 5));
        weeks.add(new Week("周六", false, 6));
        weekAdapter.setNewData(weeks);
        recyclerViewWeek.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click toggles the Week object in place, and setData hands it back at the
                // same position so only that cell is redrawn with its new colour.
                Week week = weekAdapter.getData().get(position);
                week.select = !week.select;
                weekAdapter.setData(position, week);
            }
        });

        // Eight columns lay the 24 hours out as three rows.
        GridLayoutManager timeLayoutManager = new GridLayoutManager(mContext, 8);
        recyclerViewTime.setHasFixedSize(true);
        recyclerViewTime.setLayoutManager(timeLayoutManager);
        timeAdapter = new TimeAdapter();
        List<Time> times = new ArrayList<>();
        // One cell per hour from 0 to 23; the hour number is both the label and the value that is
        // saved.
        for (int i = 0; i < 24; i++) {
            times.add(new Time(i, false));
        }
        timeAdapter.setNewData(times);
        recyclerViewTime.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Time time = timeAdapter.getData().get(position);
                time.selelct = !time.selelct;
                timeAdapter.setData(position, time);
            }
        });
        // The service list starts empty; rows are added once the server replies.
        serverAdapter = new ServerAdapter(mContext);
        recyclerViewServerType.setAdapter(serverAdapter);
        recyclerViewServerType.setDividerHeight(0);
        getServerType();//获取服务类型,之后获取老数据
    }


    /**
     * Fetches the service type list with GET. The progress dialog opened in onStart stays up until
     * getOldData finishes, because the success path chains straight into that second request
     * instead of dismissing it. A request failure closes the screen, since without this list the
     * name and unit pickers would have no choices.
     */
    private void getServerType() {
        SpiderAsyncHttpClient.get("/d1/D1A/getServerType", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                finish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // If the reply is not ok, the dialog opened in onStart is closed and the screen
                // closes, as on a failure.
                if (response.okData()) {
                    // Each record carries both a service name and a unit; the names go into
                    // mServerSelectItems in the same order, while units are grouped by their type
                    // key.
                    mServerItems = response.getResponseArray(ServerItem.class);
                    mServerSelectItems = new String[mServerItems.size()];
                    mServerUnitItems = new TreeMap<String, String>();
                    //服务类型
                    for (int i = 0; i < mServerItems.size(); i++) {
                        ServerItem serverItem = mServerItems.get(i);
                        mServerSelectItems[i] = serverItem.getServer_type();
                        // Only the first type_name per key is kept: records with type "1" and name
                        // "day", then "1" and "daily", then "2" and "visit" give the map {1=day,
                        // 2=visit}.
                        if (!mServerUnitItems.containsKey(serverItem.type)) {
                            mServerUnitItems.put(serverItem.type, serverItem.type_name);
                        }
                    }
                    //单位
                    mServerUnitSelectItems = new String[mServerUnitItems.size()];
                    int count = 0;
                    // TreeMap iterates keys in string order, so keys "10" and "2" come out as "10"
                    // then "2", and the labels array follows that order.
                    for (String key : mServerUnitItems.keySet()) {
                        mServerUnitSelectItems[count++] = mServerUnitItems.get(key);
                    }
                    serverAdapter.setServerUnitItems(mServerUnitItems);//在getServer之前先初始化对象.setData
                    serverAdapter.setmServerSelectItems(mServerSelectItems);
                    serverAdapter.setmServerItems(mServerItems);
                    // serverUnitItems and mServerUnitItems receive the same map: getView reads the
                    // first to show a row's unit, and the unit picker reads the second to map a
                    // label back to its key.
                    serverAdapter.setmServerUnitItems(mServerUnitItems);
                    serverAdapter.setmServerUnitSelectItems(mServerUnitSelectItems);

                    getOldData();//获取老数据
                } else {
                    dismissProgressDialog();
                    finish();
                }
            }
        });
    }


    //获取老数据先选好
    private void getOldData() {
        // Asks for this user's saved settings, with the user id sent as server_id. onFinish closes
        // the dialog left open by getServerType. In every outcome the service list ends with at
        // least one row: the saved entries when there are any, otherwise one blank ServerContent
        // to fill in.
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/d1/D1A/getServer", params, new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                // A failed request still leaves one blank row, so the user can enter everything
                // from scratch.
                serverAdapter.add(new ServerContent());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = response.getObject();
                    //选好
                    String serverWeek = jsonObject.getString("server_week");
                    // server_week is a comma list of day numbers: "1,5" marks 周一 and 周五. Empty
                    // pieces, such as the middle of "1,,5", are skipped, and a number with no
                    // matching day changes nothing.
                    if (!TextUtils.isEmpty(serverWeek)) {
                        String[] array = serverWeek.split(",");
                        List<Week> data = weekAdapter.getData();
                        for (int i = 0; i < array.length; i++) {
                            for (int j = 0; j < data.size(); j++) {
                                Week week = data.get(j);
                                if (!TextUtils.isEmpty(array[i])) {
                                    if (week.biaoShi == Integer.valueOf(array[i])) {
                                        week.select = true;
                                    }
                                }
                            }
                        }
                        // setNewData with the same list rebinds the whole grid, so every
                        // preselected cell shows green.
                        weekAdapter.setNewData(data);
                    }


                    // Hours are matched the same way: "9,10,14" selects cells 9, 10 and 14.
                    String serverTime = jsonObject.getString("server_time");
                    if (!TextUtils.isEmpty(serverTime)) {
                        String[] array = serverTime.split(",");
                        List<Time> data = timeAdapter.getData();
                        for (int i = 0; i < array.length; i++) {
                            for (int j = 0; j < data.size(); j++) {
                                Time time = data.get(j);
                                if (!TextUtils.isEmpty(array[i])) {
                                    if (time.time == Integer.valueOf(array[i])) {
                                        time.selelct = true;
                                    }
                                }
                            }
                        }
                        timeAdapter.setNewData(data);
                    }

                    //服务类型
                    String server = jsonObject.getString("server_content");
                    if (!TextUtils.isEmpty(server)) {
                        // server_content is a JSON array parsed straight into ServerContent rows,
                        // so its field names must match sid, name, money, type and type_name.
                        serverAdapter.setList(JSON.parseArray(server, ServerContent.class));
                    } else {
                        serverAdapter.add(new ServerContent());
                    }
                    // goodness fills the free text box; save sends it back under the same name.
                    etContent.setText(jsonObject.getString("goodness"));
                } else {
                    // A not-ok reply is handled like a user with nothing saved.
                    serverAdapter.add(new ServerContent());
                }
            }
        });


    }


    /**
     * The back icon leaves without saving; only tv_save sends data.
     */
    @OnClick({R.id.left_icon, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first problem with a toast: at least one day,
     * then at least one hour, then every service row complete. The request is built only when all
     * checks pass, so nothing is sent for a half-filled form.
     */
    private void save() {
        //工作时间
        List<Week> data = weekAdapter.getData();
        int count = data.size();
        int savecount = 0;
        String week = "";
        // Selected days are joined with a trailing comma that is cut off below: choosing 周日 and 周三
        // builds "0,3," and sends "0,3".
        for (int i = 0; i < count; i++) {
            if (data.get(i).select) {
                week += data.get(i).biaoShi + ",";
                savecount++;
            }
        }
        if (savecount == 0) {
            Toasty.info(mContext, "请选择工作时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // The count check above ensures the string ends with a comma, so removing its last
        // character leaves just the numbers.
        week = week.substring(0, week.length() - 1);

        //工作时段
        List<Time> data1 = timeAdapter.getData();
        int count1 = data1.size();
        int savecount1 = 0;
        String time = "";
        // Hours are joined the same way and in grid order, whatever order they were tapped in:
        // picks 14 then 9 become "9,14".
        for (int i = 0; i < count1; i++) {
            if (data1.get(i).selelct) {
                time += data1.get(i).time + ",";
                savecount1++;
            }
        }
        if (savecount1 == 0) {
            Toasty.info(mContext, "请选择工作时段", Toast.LENGTH_SHORT).show();
            return;
        }
        time = time.substring(0, time.length() - 1);
        //服务类型
        for (ServerContent serverContent : serverAdapter.getList()) {
            // One incomplete row blocks the whole save.
            if (!serverContent.checkInfoFull()) {
                Toasty.info(mContext, "服务类型信息有误或不完整,请认真核对", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Rows are serialized through their getters, so the JSON keys are sid, name, money, type
        // and type_name.
        String serverContent = JSON.toJSONString(serverAdapter.getList());

        LogUtil.dTag("ShopGuideServerInfo", week);
        LogUtil.dTag("ShopGuideServerInfo", time);
        LogUtil.dTag("ShopGuideServerInfo", serverContent);
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        params.put("server_week", week);
        params.put("server_time", time);
        // The service rows go out under the key server.
        params.put("server", serverContent);
        params.put("goodness", etContent.getText().toString().trim());
        SpiderAsyncHttpClient.post("/d1/D1A/editServer", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                showProgressDialog("保存中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            // Only an ok reply closes the screen with RESULT_OK; any other reply or a request
            // failure leaves the form open as it is.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.ok()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });


    }

    /**
     * A record of the service type list: id becomes a row's sid, server_type is the name shown in
     * the name picker, and type with type_name are the unit key and label.
     */
    private static class ServerItem {
        private String id;
        private String server_type;
        private String type;
        private String type_name;

        public ServerItem() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getServer_type() {
            return server_type;
        }

        public void setServer_type(String server_type) {
            this.server_type = server_type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }

    /**
     * One priced service row, edited in place by ServerAdapter and sent as JSON by save. sid
     * starts as "1", so a fresh row already has an id and fails checkInfoFull only on name, money
     * or type.
     */
    private static class ServerContent {

        private String sid = "1";
        private String name;
        private String money;
        private String type;
        private String type_name;

        public ServerContent() {
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        /**
         * A row is complete when sid, name, money and type are non-empty and money parses to a
         * number above zero: "3.5" passes, while "0" and "-2" fail. type_name is not checked.
         */
        public boolean checkInfoFull() {
            if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(name) || TextUtils.isEmpty(money) || TextUtils.isEmpty(type)) {
                return false;
            } else {
                if (!TextUtils.isEmpty(money)) {
                    double aDouble;
                    try {
                        aDouble = Double.valueOf(money);
                    } catch (NumberFormatException e) {
                        // e.g. a lone "." typed into the price field
                        return false;
                    }
                    if (aDouble <= 0) {
                        return false;
                    }
                }
            }
            return true;

        }

        @Override
        public String toString() {
            return "ServerContent{" +
                    "sid='" + sid + '\'' +
                    ", name='" + name + '\'' +
                    ", money='" + money + '\'' +
                    ", type='" + type + '\'' +
                    ", type_name='" + type_name + '\'' +
                    '}';
        }
    }

    /**
     * A weekday cell: time is the label shown, select is its toggle state, and biaoShi is the
     * number saved for it.
     */
    private static class Week {
        public String time;
        public boolean select;
        public int biaoShi;

        public Week() {
        }

        public Week(String time, boolean select, int biaoShi) {
            this.time = time;
            this.select = select;
            this.biaoShi = biaoShi;
        }
    }

    /**
     * Draws a weekday cell green with white text when selected, otherwise with the
     * shape_bg_time_quantum_xiuxi background and the normal text colour. Both branches set
     * background and text colour, so a rebound cell never keeps the look of its previous state.
     * tv_type in the shared cell layout is hidden.
     */
    private static class WeekAdapter extends BaseQuickAdapter<Week, BaseViewHolder> {

        public WeekAdapter() {
            super(R.layout.item_dialog_time_qyantum);
        }

        @Override
        protected void convert(BaseViewHolder helper, Week item) {
            helper.setVisible(R.id.tv_type, false);
            helper.setText(R.id.tv_time, item.time);
            if (item.select) {
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.green))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white));
            } else {
                helper.setBackgroundRes(R.id.square_layout, R.drawable.shape_bg_time_quantum_xiuxi)
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.text_color));
            }
        }
    }

    /**
     * An hour cell: time is the hour from 0 to 23, and selelct is its toggle state.
     */
    private static class Time {
        public int time;
        public boolean selelct;

        public Time() {
        }

        public Time(int time, boolean selelct) {
            this.time = time;
            this.selelct = selelct;
        }
    }

    /**
     * Uses the same cell layout and colours as WeekAdapter, labelled with the hour number.
     */
    private static class TimeAdapter extends BaseQuickAdapter<Time, BaseViewHolder> {

        public TimeAdapter() {
            super(R.layout.item_dialog_time_qyantum);
        }

        @Override
        protected void convert(BaseViewHolder helper, Time item) {
            helper.setVisible(R.id.tv_type, false);
            helper.setText(R.id.tv_time, String.valueOf(item.time));
            if (item.selelct) {
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.green))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white));
            } else {
                helper.setBackgroundRes(R.id.square_layout, R.drawable.shape_bg_time_quantum_xiuxi)
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.text_color));
            }
        }
    }

    /**
     * List adapter for the service rows; the setters below must all be called before the first row
     * is shown.
     */
    private static class ServerAdapter extends BaseListAdapter<ServerContent> {
        TreeMap<String, String> serverUnitItems;
        private String[] mServerSelectItems;
        private List<ServerItem> mServerItems;
        private TreeMap<String, String> mServerUnitItems;
        private String[] mServerUnitSelectItems;

        public void setServerUnitItems(TreeMap<String, String> serverUnitItems) {
            this.serverUnitItems = serverUnitItems;
        }

        public void setmServerSelectItems(String[] mServerSelectItems) {
            this.mServerSelectItems = mServerSelectItems;
        }

        public void setmServerItems(List<ServerItem> mServerItems) {
            this.mServerItems = mServerItems;
        }

        public void setmServerUnitItems(TreeMap<String, String> mServerUnitItems) {
            this.mServerUnitItems = mServerUnitItems;
        }

        public void setmServerUnitSelectItems(String[] mServerUnitSelectItems) {
            this.mServerUnitSelectItems = mServerUnitSelectItems;
        }

        public ServerAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call instead of reusing convertView, so each
            // EditText gets exactly one TextWatcher, tied to this position.
            View view = mInflater.inflate(R.layout.item_b5_guide_server_type, null);
            LinearLayout llName = (LinearLayout) view.findViewById(R.id.ll_name);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            final EditText etPrice = (EditText) view.findViewById(R.id.et_price);
            LinearLayout llUnit = (LinearLayout) view.findViewById(R.id.ll_unit);
            TextView tvUnit = (TextView) view.findViewById(R.id.tv_unit);
            IconFontTextView iftAdd = (IconFontTextView) view.findViewById(R.id.ift_add);
            IconFontTextView iftDelete = (IconFontTextView) view.findViewById(R.id.ift_delete);

            // The first row has no delete button, so the list cannot be emptied from the screen.
            if (position == 0) {
                iftDelete.setVisibility(View.GONE);
            } else {
                iftDelete.setVisibility(View.VISIBLE);
            }
            final ServerContent serverContent = getItem(position);

            tvName.setText(serverContent.getName());
            // The price is set before the watcher below is attached, so filling the field does not
            // write back into the row.
            etPrice.setText(serverContent.getMoney());
            String s = "";
            // Finds the unit label for the row's type key; an unknown or empty type leaves the
            // label blank.
            for (String key : serverUnitItems.keySet()) {
                if (!TextUtils.isEmpty(serverContent.getType())) {
                    if (serverContent.getType().equals(key)) {
                        s = serverUnitItems.get(key);
                    }
                }
            }
            tvUnit.setText(s);
            llName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MMAlert.showAlert(mContext,
                            "服务种类",
                            mServerSelectItems, null,
                            new MMAlert.OnAlertSelectId() {
                                @Override
                                public void onClick(int whichButton) {
                                    // Only indexes inside the names list are applied; any other
                                    // index leaves the row unchanged.
                                    if (whichButton < mServerSelectItems.length) {
                                        // sid is the id of the picked entry in the server type list
                                        serverContent.setSid(mServerItems.get(whichButton).getId());
                                        serverContent.setName(mServerSelectItems[whichButton]);
                                        setData(position, serverContent);
                                    }
                                }
                            });

                }
            });
            llUnit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MMAlert.showAlert(mContext,
                            "",
                            mServerUnitSelectItems, null,
                            new MMAlert.OnAlertSelectId() {
                                @Override
                                public void onClick(int whichButton) {
                                    // The picked label is mapped back to its key by scanning the
                                    // map; if two keys share a label, the last one in key order
                                    // wins.
                                    if (whichButton < mServerUnitSelectItems.length) {
                                        String name = mServerUnitSelectItems[whichButton];
                                        String key = "";
                                        for (String k : mServerUnitItems.keySet()) {
                                            if (name.equals(mServerUnitItems.get(k))) {
                                                key = k;
                                            }
                                        }
                                        serverContent.setType(key);
                                        serverContent.setType_name(mServerUnitItems.get(key));
                                        setData(position, serverContent);
                                    }
                                }
                            });
                }
            });
            // A new blank row is added only when every existing row passes checkInfoFull;
            // otherwise a toast is shown for each incomplete row.
            iftAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isEmpty = false;
                    for (ServerContent content : getList()) {
                        if (!content.checkInfoFull()) {
                            Toasty.info(mContext, "服务类型信息有误或不完整,请认真核对。再添加", Toast.LENGTH_LONG).show();
                            isEmpty = true;
                        }
                    }
                    if (!isEmpty) {
                        add(new ServerContent());
                    }
                }
            });
            iftDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by the position captured when this row view was built.
                    delete(position);
                }
            });
            etPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Limits the price to two decimals: "12.345" is rewritten to "12.34" with the
                // cursor at the end. setText fires this watcher again, and it then finds two
                // decimals and leaves the text alone. "12." splits into one part and "1.2.3" into
                // three, so neither is changed.
                @Override
                public void afterTextChanged(Editable s) {
                    String content = s.toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        if (content.contains(".")) {
                            String[] split = content.split("\\.");
                            if (split.length == 2) {
                                String first = split[0];
                                if (split[1].length() > 2) {
                                    String second = split[1].substring(0, 2);
                                    String str = first + "." + second;
                                    etPrice.setText(str);
                                    etPrice.setSelection(str.length());
                                }
                            }
                        }
                    }
                    // Every edit is stored, trimmed, in the row right away, so save sees the
                    // latest price without any extra step.
                    getItem(position).setMoney(etPrice.getText().toString().trim());
                }
            });

            return view;
        }
    }
}
