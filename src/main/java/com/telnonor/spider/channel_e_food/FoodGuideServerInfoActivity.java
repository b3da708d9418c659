/*
 * Lets a food guide set the weekdays and hours they serve, a list of priced service rows and a
 * free-text note, then posts them back. onCreate builds a 7-cell weekday grid and a 24-cell hour
 * grid whose taps toggle a flag, then calls getServerType to load the service catalogue. Only
 * after that succeeds does getOldData load the saved record and fill the grids, the rows and the
 * note. ServerAdapter shares the catalogue arrays and map that the activity built, and its rows
 * are edited in place through pickers and a price watcher. save validates all three parts, joins
 * the picked ids with commas and posts them, with the rows as a JSON array.
 */
package com.telnonor.spider.channel_e_food;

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
 * 美食导游服务信息
 */
public class FoodGuideServerInfoActivity extends BaseActivity {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.recycler_view_week)
    RecyclerView recyclerViewWeek;
    @BindView(R.id.recycler_view_time)
    RecyclerView recyclerViewTime;
    @BindView(R.id.recycler_view_server_type)
    MyListView recyclerViewServerType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private WeekAdapter weekAdapter;
    private TimeAdapter timeAdapter;

    /**
     * Backs the service-type list; its rows are ServerContent entries edited in place and read
     * back by save.
     */
    private ServerAdapter serverAdapter;

    /**
     * Catalogue from getServerType, in response order; index i here matches index i of
     * mServerSelectItems, which the kind picker relies on to map a choice back to an id.
     */
    private List<ServerItem> mServerItems = new ArrayList<>();
    /**
     * Kind names shown by the service picker, one per catalogue entry, so an entry repeated in the
     * catalogue appears twice.
     */
    private String[] mServerSelectItems;
    /**
     * Maps each unit type id to its unit name, one entry per distinct id; the TreeMap keeps ids in
     * string order, so "10" sorts before "2".
     */
    private TreeMap<String, String> mServerUnitItems;
    /**
     * Unit names in the key order of mServerUnitItems, used as the unit picker's choices.
     */
    private String[] mServerUnitSelectItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_server_info);
        ButterKnife.bind(this);

        // Seven columns put all weekdays on one row.
        GridLayoutManager layoutManagerWeek = new GridLayoutManager(mContext, 7);
        recyclerViewWeek.setHasFixedSize(true);
        recyclerViewWeek.setLayoutManager(layoutManagerWeek);
        weekAdapter = new WeekAdapter();
        List<Week> weekList = new ArrayList<>();
        // Each weekday carries an id from 0 to 6 in display order; these ids are what save sends
        // and what getOldData matches.
        weekList.add(new Week("周日", false, 0));
        weekList.add(new Week("周一", false, 1));
        weekList.add(new Week("周二", false, 2));
        weekList.add(new Week("周三", false, 3));
        weekList.add(new Week("周四", false, 4));
        weekList.add(new Week("周五", false, 5));
        weekList.add(new Week("周六", false, 6));
        weekAdapter.setNewData(weekList);
        recyclerViewWeek.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggling mutates the Week object held by the adapter, and setData puts it back
                // at the same position, which redraws that cell.
                Week week = weekAdapter.getData().get(position);
                week.select = !week.select;
                weekAdapter.setData(position, week);
            }
        });

        // Eight columns lay the 24 hour cells out in three rows.
        GridLayoutManager layoutManagerTime = new GridLayoutManager(mContext, 8);
        recyclerViewTime.setHasFixedSize(true);
        recyclerViewTime.setLayoutManager(layoutManagerTime);
        timeAdapter = new TimeAdapter();
        List<Time> timeList = new ArrayList<>();
        // Hours 0 to 23, each cell's id equal to its hour.
        for (int i = 0; i < 24; i++) {
            timeList.add(new Time(i, false));
        }
        timeAdapter.setNewData(timeList);
        recyclerViewTime.setAdapter(timeAdapter);

        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Time time = timeAdapter.getData().get(position);
                time.selelct = !time.selelct;
                timeAdapter.setData(position, time);
            }
        });

        // The adapter starts empty; rows are added only once the catalogue maps are set, since
        // getView reads them.
        serverAdapter = new ServerAdapter(mContext);
        recyclerViewServerType.setAdapter(serverAdapter);
        recyclerViewServerType.setDividerHeight(0);

        // The progress dialog opened by this request stays up through getOldData, which is the one
        // that dismisses it on success.
        getServerType();
    }

    /**
     * 获取服务类型
     */
    private void getServerType() {
        SpiderAsyncHttpClient.get("/e1/E1A/getServerType", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                // Without the catalogue the screen cannot build its pickers, so a failed request
                // closes it.
                finish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // When the response has no usable data, the dialog and the screen are closed, as on
                // a failed load.
                if (response.okData()) {
                    // Each element of the response array becomes a ServerItem.
                    mServerItems = response.getResponseArray(ServerItem.class);
                    mServerSelectItems = new String[mServerItems.size()];
                    // Example: catalogue entries with types "2", "1", "2" give the map {"1":
                    // name1, "2": name2}, since a type already present is skipped.
                    mServerUnitItems = new TreeMap<>();
                    //筛选类型，获得类型名称与id的对应TreeMap
                    for (int i = 0; i < mServerItems.size(); i++) {
                        ServerItem serverItem = mServerItems.get(i);
                        // Same index as mServerItems, so the kind picker's choice index looks up
                        // the id directly.
                        mServerSelectItems[i] = serverItem.getServer_type();
                        if (!mServerUnitItems.containsKey(serverItem.type))
                            mServerUnitItems.put(serverItem.type, serverItem.type_name);
                    }

                    // Filled by walking the sorted keys, so for the example above the unit picker
                    // lists name1 then name2.
                    mServerUnitSelectItems = new String[mServerUnitItems.size()];
                    int j = 0;
                    for (Object o : mServerUnitItems.keySet()) {
                        mServerUnitSelectItems[j] = mServerUnitItems.get(o);
                        j++;
                    }

                    // Both map setters receive the same TreeMap; setServerUnitItems feeds the unit
                    // name display in getView, and setmServerUnitItems feeds the unit picker's
                    // reverse lookup.
                    serverAdapter.setServerUnitItems(mServerUnitItems);
                    serverAdapter.setmServerSelectItems(mServerSelectItems);
                    serverAdapter.setmServerItems(mServerItems);
                    serverAdapter.setmServerUnitItems(mServerUnitItems);
                    serverAdapter.setmServerUnitSelectItems(mServerUnitSelectItems);

                    // Chained here so that saved rows are rendered only once the adapter holds the
                    // catalogue.
                    getOldData();
                } else {
                    dismissProgressDialog();
                    finish();
                }
            }
        });
    }


    /**
     * 获取已保存的服务信息
     */
    private void getOldData() {
        RequestParams params = new RequestParams();
        // The saved record is keyed by the current user id, the same key save sends.
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1A/getServer", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // Closes the dialog opened by getServerType, whichever way this request ends.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                // A failed load still leaves one blank row for the user to fill; that first row
                // has no delete icon.
                serverAdapter.add(new ServerContent());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = response.getObject();
                    // server_week is a comma list of weekday ids such as "0,3".
                    String serverWeek = jsonObject.getString("server_week");
                    //server_week
                    if (!TextUtils.isEmpty(serverWeek)) {
                        // Example: "0,3" splits to ["0","3"], and each token is compared with
                        // every Week's biaoShi, so Sunday and Wednesday become selected. Empty
                        // tokens are skipped. This loop only sets flags and never clears one.
                        String[] serverWeekS = serverWeek.split(",");
                        List<Week> weekList = weekAdapter.getData();
                        for (int i = 0; i < serverWeekS.length; i++) {
                            for (int j = 0; j < weekList.size(); j++) {
                                Week week = weekList.get(j);
                                if (!TextUtils.isEmpty(serverWeekS[i])) {
                                    int week_id = Integer.valueOf(serverWeekS[i]);
                                    if (week.biaoShi == week_id) {
                                        week.select = true;
                                    }
                                }
                            }
                        }
                        // The items were changed in place; passing the same list again makes the
                        // grid redraw.
                        weekAdapter.setNewData(weekList);
                    }
                    String serverTime = jsonObject.getString("server_time");
                    if (!TextUtils.isEmpty(serverTime)) {
                        // The same matching for hours: "9,10" selects the cells whose time is 9
                        // and 10.
                        String[] serverTimeS = serverTime.split(",");
                        List<Time> timeList = timeAdapter.getData();
                        for (int i = 0; i < serverTimeS.length; i++) {
                            for (int j = 0; j < timeList.size(); j++) {
                                Time time = timeList.get(j);
                                if (!TextUtils.isEmpty(serverTimeS[i])) {
                                    int time_id = Integer.valueOf(serverTimeS[i]);
                                    if (time.time == time_id) {
                                        time.selelct = true;
                                    }
                                }
                            }
                        }
                        timeAdapter.setNewData(timeList);
                    }

                    String server_content = jsonObject.getString("server_content");
                    if (!TextUtils.isEmpty(server_content)) {
                        // server_content holds the rows as a JSON array with ServerContent's field
                        // names, the same shape that save sends under server.
                        List<ServerContent> serverContents = JSON.parseArray(server_content, ServerContent.class);
                        serverAdapter.setList(serverContents);
                    } else {
                        // With no saved rows, a single blank row is shown.
                        ServerContent serverContent = new ServerContent();
                        serverAdapter.add(serverContent);
                    }
                    // The note is filled even when server_week or server_time is empty.
                    etContent.setText(jsonObject.getString("goodness"));
                } else {
                    // A reply without usable data is handled like a failed load.
                    serverAdapter.add(new ServerContent());
                }
            }
        });
    }


    /**
     * The back icon leaves without saving; the save button runs save.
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
     * 保存
     */
    private void save() {
        // The checks run in the order weekdays, hours, then rows, and the first check that fails
        // shows a toast and stops.
        List<Week> weekList = weekAdapter.getData();
        int weekSize = weekList.size();
        String serverWeek = "";
        int serverWeekSize = 0;
        // Each selected day appends its id and a comma: Sunday and Wednesday give "0,3," before
        // trimming.
        for (int i = 0; i < weekSize; i++) {
            if (weekList.get(i).select) {
                serverWeek += weekList.get(i).biaoShi + ",";
                serverWeekSize++;
            }
        }
        // The trailing comma is cut only when something was picked; cutting an empty string would
        // call substring with an end of -1.
        if (serverWeekSize == 0) {
            Toasty.info(mContext, "请选择工作时间", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Example: "0,3," becomes "0,3".
            serverWeek = serverWeek.substring(0, serverWeek.length() - 1);
        }
        List<Time> timeList = timeAdapter.getData();
        int timeSize = timeList.size();
        String serverTime = "";
        int serverTimeSize = 0;
        for (int i = 0; i < timeSize; i++) {
            if (timeList.get(i).selelct) {
                // Hours 9 and 10 give "9,10," and then "9,10".
                serverTime += timeList.get(i).time + ",";
                serverTimeSize++;
            }
        }
        if (serverTimeSize == 0) {
            Toasty.info(mContext, "请选择工作时段", Toast.LENGTH_SHORT).show();
            return;
        } else {
            serverTime = serverTime.substring(0, serverTime.length() - 1);
        }

        // Every row, the first included, must pass checkInfoFull; one incomplete row blocks the
        // whole save.
        List<ServerContent> serverContents = serverAdapter.getList();
        for (ServerContent item : serverContents) {
            if (!item.checkInfoFull()) {
                Toasty.info(mContext, "服务类型信息有误或不完整,请认真核对", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // The rows go out as a JSON array of sid, name, money, type and type_name, which
        // getOldData later reads back from server_content.
        String server = JSON.toJSONString(serverAdapter.getList());
        LogUtil.dTag("ShopGuideServerInfo", serverWeek);
        LogUtil.dTag("ShopGuideServerInfo", serverTime);
        LogUtil.dTag("ShopGuideServerInfo", server);

        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));
        params.put("server_week", serverWeek);
        params.put("server_time", serverTime);
        params.put("server", server);
        // The note is trimmed before sending, and an empty note is still sent.
        params.put("goodness", etContent.getText().toString().trim());
        SpiderAsyncHttpClient.post("/e1/E1A/editServer", params, new TextHttpResponseHandler() {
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
                // Only an ok reply closes the screen with RESULT_OK; otherwise the entered data
                // stays on screen.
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
     * List adapter for the service rows: in each row the user picks a kind from the catalogue,
     * enters a price and picks a unit, and the add and delete icons grow or shrink the list. The
     * catalogue fields are set only through the setters, so getView must not run before
     * getServerType has supplied them. New rows start with sid "1", so the sid check passes before
     * a kind is picked, and the empty name is what marks such a row incomplete.
     */
    private static class ServerAdapter extends BaseListAdapter<ServerContent> {

        private String[] mServerSelectItems;
        private List<ServerItem> mServerItems;
        private TreeMap<String, String> mServerUnitItems;
        private String[] mServerUnitSelectItems;
        /**
         * Holds the same map as mServerUnitItems; used only to turn a row's type id into the name
         * shown.
         */
        TreeMap<String, String> serverUnitItems;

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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call and convertView is not reused, so each view
            // gets its own listeners and a single price watcher.
            View view = mInflater.inflate(R.layout.item_b5_guide_server_type, null);
            LinearLayout llName = (LinearLayout) view.findViewById(R.id.ll_name);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            EditText etPrice = (EditText) view.findViewById(R.id.et_price);
            LinearLayout llUnit = (LinearLayout) view.findViewById(R.id.ll_unit);
            TextView tvUnit = (TextView) view.findViewById(R.id.tv_unit);
            IconFontTextView iftAdd = (IconFontTextView) view.findViewById(R.id.ift_add);
            IconFontTextView iftDelete = (IconFontTextView) view.findViewById(R.id.ift_delete);
            // The first row has no delete icon, so the list cannot be emptied from the UI.
            if (position == 0)
                iftDelete.setVisibility(View.GONE);
            else
                iftDelete.setVisibility(View.VISIBLE);

            final ServerContent serverContent = getItem(position);

            tvName.setText(serverContent.getName());
            // Set before the watcher below is attached, so filling the field does not feed back
            // into setMoney.
            etPrice.setText(serverContent.getMoney());
            String typeName = "";
            // A linear scan of unit ids; typeName stays empty when the row has no type or its id
            // is not in the catalogue.
            for (Object o : serverUnitItems.keySet()) {
                String key = (String) o;
                if (!TextUtils.isEmpty(serverContent.getType()) && serverContent.getType().equals(key)) {
                    typeName = serverUnitItems.get(key);
                }
            }
            tvUnit.setText(typeName);

            llName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker lists kind names in catalogue order; an index at or beyond the
                    // list length changes nothing.
                    MMAlert.showAlert(mContext, "服务种类", mServerSelectItems, null, new MMAlert.OnAlertSelectId() {
                        @Override
                        public void onClick(int whichButton) {
                            if (whichButton < mServerSelectItems.length) {
                                // The sid stored is the id of the ServerItem at the picked
                                // position in the list from getServerType.
                                serverContent.setSid(mServerItems.get(whichButton).getId());
                                serverContent.setName(mServerSelectItems[whichButton]);
                                // setData on the same position redraws the row with the new name.
                                setData(position, serverContent);
                            }
                        }
                    });
                }
            });

            llUnit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MMAlert.showAlert(mContext, "", mServerUnitSelectItems, null, new MMAlert.OnAlertSelectId() {
                        @Override
                        public void onClick(int whichButton) {
                            if (whichButton < mServerUnitSelectItems.length) {
                                // The unit picker returns a name, so the id is found by scanning
                                // the map for that name; if two ids share a name, the last one in
                                // key order wins.
                                String value = mServerUnitSelectItems[whichButton];
                                String key = "";
                                for (Object o : mServerUnitItems.keySet()) {
                                    if (value.equals(mServerUnitItems.get((String) o))) {
                                        key = (String) o;
                                    }
                                }
                                // Example: picking name2 from the earlier catalogue sets type "2"
                                // and type_name to name2.
                                serverContent.setType(key);
                                serverContent.setType_name(mServerUnitItems.get(key));
                                setData(position, serverContent);
                            }
                        }
                    });
                }
            });

            iftAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding is allowed only when every existing row is complete, and one toast
                    // appears per incomplete row.
                    boolean isFull = true;
                    List<ServerContent> serverContents = getList();
                    for (ServerContent item : serverContents) {
                        if (!item.checkInfoFull()) {
                            isFull = false;
                            Toasty.info(mContext, "服务类型信息有误或不完整,请认真核对。再添加", Toast.LENGTH_LONG).show();
                        }
                    }
                    if (isFull)
                        add(new ServerContent());
                }
            });

            iftDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // delete uses the position captured when this view was built.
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

                @Override
                public void afterTextChanged(Editable s) {
                    // Trims the price to two decimals. Example: "12.345" splits to ["12","345"]
                    // and becomes "12.34", with the cursor moved to the end; the setText call
                    // re-enters this watcher, which then finds two decimals and changes nothing.
                    // "12." splits to one part and "1.2.3" to three parts, so both pass unchanged.
                    String temp = s.toString().trim();
                    if (!TextUtils.isEmpty(temp) && temp.contains(".")) {
                        String[] values = temp.split("\\.");
                        String value1 = "";
                        if (values.length == 2) {
                            String value0 = values[0];
                            value1 = values[1];
                            if (value1.length() > 2) {
                                value1 = value1.substring(0, 2);
                                temp = value0 + "." + value1;
                                etPrice.setText(temp);
                                etPrice.setSelection(temp.length());
                            }
                        }
                    }
                    // The row's money is updated on every edit, so save and checkInfoFull see the
                    // typed price without reading the field again.
                    ServerContent serverContent = getItem(position);
                    serverContent.setMoney(etPrice.getText().toString().trim());
                }
            });

            return view;
        }
    }

    /**
     * Draws a weekday cell: it hides the type label, shows the day label, and marks selected days
     * with a green background and white text.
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
     * A weekday cell: its label, its selection flag, and biaoShi, the id stored in server_week.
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
     * Draws cells the same way as WeekAdapter, but the label is the hour number.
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
     * An hour cell; time is both the label and the id stored in server_time.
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
     * One priced service row; its fields are what save serializes and what getOldData parses.
     */
    private static class ServerContent {
        //服务类型id
        private String sid = "1";
        //服务类型中文
        private String name;
        //服务的价格
        private String money;
        //价格单位
        private String type;
        /**
         * The unit name is kept next to the unit id, but the row display looks the name up from
         * the map instead of reading this field.
         */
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

        //判断是否填写完整
        public boolean checkInfoFull() {
            // A row is complete only when sid, name, money and unit type are all non-empty and
            // money parses to a value above zero. Text that is not a number counts as incomplete.
            try {
                // Example: money "0" or "-5" fails the second test, "abc" makes Double.valueOf
                // throw and lands in the catch, and "12.5" passes.
                if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(name) ||
                        TextUtils.isEmpty(money) || TextUtils.isEmpty(type)) {
                    return false;
                } else if (!TextUtils.isEmpty(money) && Double.valueOf(money) <= 0) {
                    return false;
                } else
                    return true;
            } catch (NumberFormatException e) {
                return false;
            }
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
     * One catalogue entry from getServerType: id is the kind id stored as a row's sid, server_type
     * is the kind name shown in the picker, and type and type_name are a unit id and name, which
     * several entries may share.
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
