/*
 * Lets a recreation guide edit their working days, working hours, priced service rows and a
 * free-text strengths field, then posts them to the server. onCreate builds a fixed seven-day grid
 * and a 24-hour grid whose cells toggle on tap. getServerType then loads the service catalogue and
 * hands the derived name and unit arrays to ServerAdapter. Only after that does it call
 * getOldData, which marks the saved days and hours and fills the service rows. The progress dialog
 * opened when the catalogue request starts stays up across both requests and is closed by the
 * second one or by a catalogue failure. save reads the adapters' current state, checks it, and
 * sends comma-joined ids plus a JSON array of rows.
 */
package com.telnonor.spider.channel_f_recreation;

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
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**
 * 游乐指导员工作信息完善
 */

public class RecreationGuideServerInfoActivity extends BaseActivity {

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
     * The three adapters hold the screen's live state; save reads selections straight from them
     * rather than from separate fields.
     */
    private WeekAdapter weekAdapter;
    private TimeAdapter timeAdapter;
    private ServerAdapter serverAdapter;
    /**
     * Service names in catalogue order, parallel to mServerItems, so an index picked in the dialog
     * selects the matching ServerItem.
     */
    private String[] mServerSelectItems; // 选择服务类型
    private List<ServerItem> mServerItems = new ArrayList<>();
    /**
     * Maps each unit type id to the type_name of the first catalogue item carrying it; being a
     * TreeMap, its keys iterate in ascending string order.
     */
    private TreeMap<String, String> mServerUnitItems; // 选择服务单位
    /**
     * Unit names in the TreeMap's key order, used as the unit picker's choices; for keys "1", "2",
     * "10" the order is "1", "10", "2", because the keys compare as strings.
     */
    private String[] mServerUnitSelectItems;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_server_info);
        ButterKnife.bind(this);

        // Seven columns put the whole week in one row, in the same Sunday-first order as the list
        // built below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        recyclerViewWeek.setHasFixedSize(true);// 内容确定，可以提高性能
        recyclerViewWeek.setLayoutManager(gridLayoutManager);
        weekAdapter = new WeekAdapter();
        List<Week> list = new ArrayList<>();
        // The third argument is the day id sent to and read back from the server: Sunday is 0,
        // Monday 1, through Saturday 6.
        list.add(new Week("周日", false,0));
        list.add(new Week("周一", false,1));
        list.add(new Week("周二", false,2));
        list.add(new Week("周三", false,3));
        list.add(new Week("周四", false,4));
        list.add(new Week("周五", false,5));
        list.add(new Week("周六", false,6));
        weekAdapter.setNewData(list);
        recyclerViewWeek.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping flips the item in place and passes it back through setData so the cell
                // redraws with the new colors.
                Week week = weekAdapter.getData().get(position);
                week.select = !week.select;
                weekAdapter.setData(position, week);
            }
        });

        // Eight columns lay the 24 hour cells out as three rows of eight.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 8);
        recyclerViewTime.setHasFixedSize(true);// 内容确定，可以提高性能
        recyclerViewTime.setLayoutManager(gridLayoutManager1);
        timeAdapter = new TimeAdapter();
        List<Time> list1 = new ArrayList<>();
        // Hours 0 through 23 each start unselected; the hour value itself is the id sent in
        // server_time.
        for (int i = 0; i < 24; i++) {
            list1.add(new Time(i, false));
        }
        timeAdapter.setNewData(list1);
        recyclerViewTime.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Time time = timeAdapter.getData().get(position);
                time.selelct = !time.selelct;
                timeAdapter.setData(position, time);
            }
        });


        // The adapter starts empty and without its picker arrays; rows are added only from
        // getOldData, after getServerType has supplied the arrays that getView reads.
        serverAdapter = new ServerAdapter(mContext);
        recyclerViewServerType.setAdapter(serverAdapter);
        recyclerViewServerType.setDividerHeight(0);

        // Starts the load chain: the catalogue first, then the saved data.
        getServerType();


    }

    /**
     * Fetches the service catalogue, derives the arrays the row pickers need, and then chains to
     * getOldData; a failed request here closes the screen, since rows cannot be edited without the
     * catalogue.
     */
    private void getServerType() {
        SpiderAsyncHttpClient.get("/f1/F1A/getServerType", new RequestParams(), new TextHttpResponseHandler() {


            @Override
            public void onStart() {
                // Opened here but, on success, closed only in getOldData's callbacks.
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
                // If the reply is not okData, the progress dialog shown in onStart is closed and
                // the screen closes, as on a failure.
                if (response.okData()) {
                    // getResponseArray maps the reply's array onto ServerItem objects, replacing
                    // the empty list the field started with.
                    mServerItems = response.getResponseArray(ServerItem.class);
                    // One name per catalogue item, so a server_type value that repeats appears
                    // twice in the service picker.
                    mServerSelectItems = new String[mServerItems.size()];
                    mServerUnitItems = new TreeMap<>();
                    for (int i = 0; i < mServerItems.size(); i++) {
                        ServerItem shopServerItem = mServerItems.get(i);
                        mServerSelectItems[i] = shopServerItem.getServer_type();
                        // Keeps the first type_name seen for a type id; later items with the same
                        // id but another name are ignored.
                        if (!mServerUnitItems.containsKey(shopServerItem.type)) {
                            mServerUnitItems.put(shopServerItem.type, shopServerItem.type_name);
                        }
                    }

                    mServerUnitSelectItems = new String[mServerUnitItems.size()];
                    // Walks the sorted keys so the names line up with key order; the unit picker
                    // later maps a chosen name back to its key by value.
                    int i = 0;
                    Iterator iterator = mServerUnitItems.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        mServerUnitSelectItems[i++] = mServerUnitItems.get(key);
                    }
                    // setServerUnitItems and setmServerUnitItems receive the same map; getView
                    // reads it for the unit label and the unit picker reads it for the reverse
                    // lookup.
                    serverAdapter.setServerUnitItems(mServerUnitItems);
                    serverAdapter.setmServerSelectItems(mServerSelectItems);
                    serverAdapter.setmServerItems(mServerItems);
                    serverAdapter.setmServerUnitItems(mServerUnitItems);
                    serverAdapter.setmServerUnitSelectItems(mServerUnitSelectItems);
                    // Called only after the arrays are set, because rows are drawn from getOldData
                    // onward and getView iterates serverUnitItems, which is null until set.
                    getOldData();
                } else {
                    dismissProgressDialog();
                    finish();
                }
            }


        });
    }

    /**
     * Loads the guide's saved settings and applies them to the three adapters and the text field;
     * on failure or a non-okData reply it only adds one blank service row, so the list starts with
     * a row to fill.
     */
    private void getOldData() {
        RequestParams params = new RequestParams();
        // The current user's id is sent as server_id, the same key save posts, so the screen reads
        // and writes the same record.
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1A/getServer", params, new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                // Closes the dialog opened by getServerType's onStart, whatever the outcome.
                dismissProgressDialog();
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                serverAdapter.add(new ServerContent());

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = response.getObject();
                    //工作星期
                    String server_week = jsonObject.getString("server_week");

                    // server_week is a comma list of day ids; for example, "1,3" marks Monday and
                    // Wednesday. Non-empty pieces go through Integer.valueOf, so each must be a
                    // decimal integer, and ids with no matching day change nothing.
                    if (!TextUtils.isEmpty(server_week)) {
                        String[] strings = server_week.split(",");
                        List<Week> data = weekAdapter.getData();
                        for (int i = 0; i < strings.length; i++) {
                            for (int j = 0; j < data.size(); j++) {
                                Week week = data.get(j);
                                if (!TextUtils.isEmpty(strings[i])) {
                                    if (week.biaoShi == Integer.valueOf(strings[i])) {
                                        week.select = true;
                                    }
                                }

                            }
                        }
                        // The Week objects were changed in place; setNewData hands the same list
                        // back so the grid redraws.
                        weekAdapter.setNewData(data);
                    }
                    //工作时间
                    String server_time = jsonObject.getString("server_time");
                    // Same matching for hours: "9,10,14" selects the cells for hours 9, 10 and 14.
                    if (!TextUtils.isEmpty(server_time)) {
                        String[] strings2 = server_time.split(",");
                        List<Time> dataTime = timeAdapter.getData();
                        for (int i = 0; i < strings2.length; i++) {
                            for (int j = 0; j < dataTime.size(); j++) {
                                Time time = dataTime.get(j);
                                if (!TextUtils.isEmpty(strings2[i])) {
                                    if (time.time == Integer.valueOf(strings2[i])) {
                                        time.selelct = true;
                                    }
                                }
                            }
                        }
                        timeAdapter.setNewData(dataTime);
                    }

                    //服务类型
                    String server_content = jsonObject.getString("server_content");
                    if (!TextUtils.isEmpty(server_content)) {
                        // fastjson maps each array element onto ServerContent by the property
                        // names sid, name, money, type and type_name.
                        serverAdapter.setList(JSON.parseArray(server_content, ServerContent.class));
                    } else {
                        // With no saved rows, one blank row is added so the list is not empty.
                        serverAdapter.add(new ServerContent());
                    }
                    etContent.setText(jsonObject.getString("goodness"));

                } else {
                    serverAdapter.add(new ServerContent());
                }
            }
        });
    }

    /**
     * Back closes without saving; save closes the screen only after the server accepts the data.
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
     * Validates in order (at least one day, at least one hour, every service row complete) and
     * stops at the first failure with a toast, so nothing is sent unless all three checks pass.
     */
    private void save() {
        int week = 0;
        String week_ids = "";
        List<Week> data = weekAdapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).select) {
                // Builds a list with a trailing comma; for example, Sunday and Wednesday give
                // "0,3,", which the substring below trims to "0,3".
                week_ids += data.get(i).biaoShi + ",";
                week++;
            }
        }
        if (week == 0) {
            Toasty.info(mContext, "请选择工作时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs only when week is at least 1, so there is a trailing comma to cut.
        week_ids = week_ids.substring(0, week_ids.length() - 1);

        int time = 0;
        String time_ids = "";
        List<Time> dataTime = timeAdapter.getData();
        int sizeTime = dataTime.size();
        for (int i = 0; i < sizeTime; i++) {
            if (dataTime.get(i).selelct) {
                time_ids += dataTime.get(i).time + ",";
                time++;
            }
        }
        if (time == 0) {
            Toasty.info(mContext, "请选择工作时段", Toast.LENGTH_SHORT).show();
            return;
        }
        // Same trim as for days: hours 8 and 9 give "8,9," and then "8,9".
        time_ids = time_ids.substring(0, time_ids.length() - 1);

        // Every row is checked, including rows the user never touched; a blank row fails on its
        // empty name even though its sid defaults to "1".
        List<ServerContent> list = serverAdapter.getList();
        for (ServerContent serverContent : list) {
            if (!serverContent.checkInfoFull()) {
                Toasty.info(mContext, "服务类型信息有误或不完整,请认真核对", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The serialised rows go out as the server parameter, with type_name sent alongside each
        // type id.
        String s = JSON.toJSONString(serverAdapter.getList());

        LogUtil.dTag("ShopGuideServerInfo", week_ids);
        LogUtil.dTag("ShopGuideServerInfo", time_ids);
        LogUtil.dTag("ShopGuideServerInfo", s);


        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        params.put("server_week", week_ids);
        params.put("server_time", time_ids);
        params.put("server", s);
        params.put("goodness", etContent.getText().toString().trim());

        SpiderAsyncHttpClient.post("/f1/F1A/editServer", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog("保存中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // Only an ok reply sets RESULT_OK and closes the screen; any other reply leaves
                // the form open with its entries intact.
                if (response.ok()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * One weekday cell: time holds the label shown, select the toggle state, and biaoShi the day
     * id used in server_week.
     */
    private static class Week {
        public String time;
        public boolean select;
        public int biaoShi;

        public Week() {
        }

        public Week(String time, boolean select,int biao) {
            this.time = time;
            this.select = select;
            this.biaoShi = biao;
        }
    }

    /**
     * Draws a weekday cell: selected cells get a green background with white text, others the
     * drawable background and the normal text color; the layout's tv_type view is hidden.
     */
    private static class WeekAdapter extends BaseQuickAdapter<Week, BaseViewHolder> {

        public WeekAdapter() {
            super(R.layout.item_dialog_time_qyantum);
        }

        @Override
        protected void convert(BaseViewHolder helper, Week item) {
            helper.setVisible(R.id.tv_type, false);
            helper.setText(R.id.tv_time, item.time);
            if (item.select == true) {
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.green))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white));
            } else {
                helper.setBackgroundRes(R.id.square_layout, R.drawable.shape_bg_time_quantum_xiuxi)
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.text_color));
            }
        }
    }

    /**
     * One hour cell: time is the hour from 0 to 23 and doubles as its id in server_time; selelct
     * is the toggle state.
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
     * Same look as WeekAdapter on the same layout, but the label is the hour number.
     */
    private static class TimeAdapter extends BaseQuickAdapter<Time, BaseViewHolder> {

        public TimeAdapter() {
            super(R.layout.item_dialog_time_qyantum);
        }

        @Override
        protected void convert(BaseViewHolder helper, Time item) {
            helper.setVisible(R.id.tv_type, false);
            helper.setText(R.id.tv_time, String.valueOf(item.time));
            if (item.selelct == true) {
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.green))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white));
            } else {
                helper.setBackgroundRes(R.id.square_layout, R.drawable.shape_bg_time_quantum_xiuxi)
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.text_color));
            }
        }
    }

    /**
     * One priced service row, filled by the pickers and the price field and sent as an element of
     * the server JSON array; sid is the catalogue item id and type the unit type id.
     */
    private static class ServerContent {
        /**
         * Defaults to "1", so a new row passes the sid part of checkInfoFull before any service is
         * picked.
         */
        private String sid = "1";

        private String name;

        private String money;

        private String type;//单位类型id

        private String type_name;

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
         * A row is complete only when sid, name, money and type are all non-empty and money parses
         * to a value above zero. Money is limited to two decimals by the price watcher; a string
         * Double cannot parse, such as ".", counts as incomplete.
         */
        public boolean checkInfoFull() {
            boolean check = true;
            if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(name) || TextUtils.isEmpty(money) || TextUtils.isEmpty(type)) {
                check = false;
            } else if (!TextUtils.isEmpty(money)) {
                try {
                    // For example, "0" or "0.00" fails here while "12.5" passes.
                    if (Double.valueOf(money) <= 0) {
                        check = false;
                    }
                } catch (NumberFormatException e) {
                    check = false;
                }
            }
            return check;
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
     * List adapter for the service rows; it needs the catalogue arrays from getServerType, set
     * through its setters, before any row is drawn.
     */
    private static class ServerAdapter extends BaseListAdapter<ServerContent> {
        /**
         * Used only to look up the label for a row's saved type id.
         */
        TreeMap<String, String> serverUnitItems;
        /**
         * Service names in the order returned by getServerType; a picked index stores the id of
         * the ServerItem at that index as sid.
         */
        private String[] mServerSelectItems;// 选择服务项目
        /**
         * Parallel to mServerSelectItems; the picked index gives the item whose id becomes the
         * row's sid.
         */
        private List<ServerItem> mServerItems;
        private TreeMap<String, String> mServerUnitItems;// 选择服务单位
        /**
         * Unit names in the ascending key order of mServerUnitItems.
         */
        private String[] mServerUnitSelectItems;

        public ServerAdapter(Context context) {
            super(context);
        }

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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, ignoring convertView, so each view gets its
            // own listeners and no watcher from an earlier binding stays attached.
            View view = mInflater.inflate(R.layout.item_b5_guide_server_type, null);

            LinearLayout llName = (LinearLayout) view.findViewById(R.id.ll_name);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            EditText etPrice = (EditText) view.findViewById(R.id.et_price);
            LinearLayout llUnit = (LinearLayout) view.findViewById(R.id.ll_unit);
            TextView tvUnit = (TextView) view.findViewById(R.id.tv_unit);
            IconFontTextView iftAdd = (IconFontTextView) view.findViewById(R.id.ift_add);
            IconFontTextView iftDelete = (IconFontTextView) view.findViewById(R.id.ift_delete);

            // The first row has no delete button, so it can only be changed, not removed, from its
            // own controls.
            if (position == 0) {
                iftDelete.setVisibility(View.GONE);
            } else {
                iftDelete.setVisibility(View.VISIBLE);
            }
            ServerContent serverContent = getItem(position);
            tvName.setText(serverContent.getName());
            etPrice.setText(serverContent.getMoney());

            // Finds the unit label for the row's type id; a row with no type or an unknown id
            // shows an empty label.
            String unit = "";
            for (String key : serverUnitItems.keySet()) {
                if (!TextUtils.isEmpty(serverContent.getType())) {
                    if (serverContent.getType().equals(key)) {
                        unit = serverUnitItems.get(key);
                    }
                }

            }

            tvUnit.setText(unit);

            llName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choices come in catalogue order; the row object captured here is changed and
                    // handed back through setData for this position.
                    MMAlert.showAlert(mContext, "服务种类", mServerSelectItems, null, new MMAlert.OnAlertSelectId() {
                        @Override
                        public void onClick(int which) {
                            // The chosen service's sid is the id of the ServerItem at that
                            // position.
                            if (which < mServerSelectItems.length) {
                                serverContent.setSid(mServerItems.get(which).getId());
                                serverContent.setName(mServerSelectItems[which]);
                                setData(position, serverContent);
                            }
                        }
                    });
                }
            });

            llUnit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MMAlert.showAlert(mContext, "", mServerUnitSelectItems, null,
                            new MMAlert.OnAlertSelectId() {

                                @Override
                                public void onClick(int which) {
                                    // The choice is a name, so the loop maps it back to its type
                                    // id; if two ids share a name, the last in key order wins.
                                    // type_name is then taken from the map for that id.
                                    if (which < mServerUnitSelectItems.length) {
                                        String nam = mServerUnitSelectItems[which];
                                        String value = "";
                                        for (String key : mServerUnitItems.keySet()) {
                                            if (nam.equals(mServerUnitItems.get(key))) {
                                                value = key;
                                            }
                                        }
                                        serverContent.setType(value);
                                        serverContent.setType_name(mServerUnitItems.get(value));
                                        setData(position, serverContent);
                                    }
                                }
                            });
                }
            });

            // Adds a blank row only when every existing row passes checkInfoFull; one toast is
            // shown for each incomplete row.
            iftAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<ServerContent> list = getList();
                    boolean check = true;
                    for (ServerContent serverContent : list) {
                        if (!serverContent.checkInfoFull()) {
                            check = false;
                            Toasty.info(mContext, "服务类型信息有误或不完整,请认真核对。再添加", Toast.LENGTH_LONG).show();
                        }
                    }
                    if (check) {
                        ServerAdapter.this.add(new ServerContent());
                    }
                }
            });

            // Deletes by the position this view was bound at.
            iftDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ServerAdapter.this.delete(position);
                }
            });

            etPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Caps the price at two decimals: "12.345" splits into "12" and "345" and is
                // rewritten as "12.34" with the cursor at the end. "12." splits into one part and
                // ".5" has a short fraction, so both stay as typed.
                @Override
                public void afterTextChanged(Editable s) {
                    String ss = s.toString().trim();
                    if (!TextUtils.isEmpty(ss)) {
                        if (ss.contains(".")) {
                            String[] split = ss.split("\\.");
                            if (split.length == 2) {
                                String num1 = split[0];
                                String num2 = split[1];
                                if (num2.length() > 2) {
                                    String s1 = num1 + "." + num2.substring(0, 2);
                                    // setText fires this watcher again; on that pass the fraction
                                    // is two digits long, so no further rewrite happens.
                                    etPrice.setText(s1);
                                    etPrice.setSelection(s1.length());
                                }
                            }
                        }
                    }

                    // Stores the remaining text, trimmed, on the row, so the model follows every
                    // edit without a separate save step.
                    getItem(position).setMoney(etPrice.getText().toString().trim());
                }
            });
            return view;
        }
    }

    /**
     * One catalogue entry from the getServerType reply: id becomes a row's sid, server_type is the
     * name shown in the service picker, and type and type_name define the unit choices.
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
}
