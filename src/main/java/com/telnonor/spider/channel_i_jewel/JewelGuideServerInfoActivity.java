/*
 * Lets the signed-in user edit their service offer: which weekdays and which of 24 hours they
 * work, a list of priced service rows and a free-text description. onCreate builds the day and
 * hour grids, then getServerType loads the service catalogue. The catalogue's picker arrays and
 * type map go into ServerAdapter, and then getOldData fills the grids, rows and text from the
 * saved record. save() checks the input, joins the picked days and hours into comma lists, turns
 * the rows into JSON and posts it all; on success the screen returns RESULT_OK. The catalogue must
 * load before any row is shown, because each row's view reads the type-name map.
 */
package com.telnonor.spider.channel_i_jewel;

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
 * 服务项目界面
 */
public class JewelGuideServerInfoActivity extends BaseActivity {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_save)
    TextView tvSave;

    //工作时间
    @BindView(R.id.recycler_view_week)
    RecyclerView recyclerViewWeek;

    private WeekAdapter weekAdapter;

    @BindView(R.id.recycler_view_time)
    RecyclerView recyclerViewTime;
    private TimeAdapter timeAdapter;

    //服务类型
    @BindView(R.id.recycler_view_server_type)
    MyListView recyclerViewServerType;
    private ServerAdapter serverAdapter;

    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Catalogue items in server order; an index into this list matches the same index in
     * mServerSelectItems.
     */
    private List<ServerItem> mServerItems = new ArrayList<>();
    //服务类型集合
    private String[] mServerSelectItems;
    /**
     * Type names in the key order of mServerUnitItems, shown by the unit picker; picker index i is
     * the i-th key of the map.
     */
    private String[] mServerUnitSelectItems;
    private TreeMap<String, String> mServerUnitItems; //key:类型id  value:类型名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_server_info);
        ButterKnife.bind(this);

        // Seven columns so the seven day cells fill one grid row.
        GridLayoutManager glm = new GridLayoutManager(mContext, 7);
        recyclerViewWeek.setHasFixedSize(true);
        recyclerViewWeek.setLayoutManager(glm);
        weekAdapter = new WeekAdapter();

        // biaoShi 0 to 6 follows list order; it is the value saved in server_week and matched when
        // old data loads.
        List<Week> weeks = new ArrayList<>();
        weeks.add(new Week("周日", false, 0));
        weeks.add(new Week("周一", false, 1));
        weeks.add(new Week("周二", false, 2));
        weeks.add(new Week("周三", false, 3));
        weeks.add(new Week("周四", false, 4));
        weeks.add(new Week("周五", false, 5));
        weeks.add(new Week("周六", false, 6));
        weekAdapter.setNewData(weeks);
        recyclerViewWeek.setAdapter(weekAdapter);
        // Toggles the tapped day in place; setData on BaseQuickAdapter replaces the item at that
        // position and redraws that cell.
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Week data = weekAdapter.getData().get(position);
                data.select = !data.select;
                weekAdapter.setData(position, data);
            }
        });

        // Eight columns, so the 24 hour cells form three rows.
        GridLayoutManager glm2 = new GridLayoutManager(mContext, 8);
        recyclerViewTime.setHasFixedSize(true);
        recyclerViewTime.setLayoutManager(glm2);
        timeAdapter = new TimeAdapter();

        List<Time> times = new ArrayList<>();
        // Each hour value 0 to 23 is both the cell label and the value saved in server_time.
        for (int i = 0; i < 24; i++) {
            times.add(new Time(i, false));
        }
        timeAdapter.setNewData(times);
        recyclerViewTime.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Time data = timeAdapter.getData().get(position);
                data.selelct = !data.selelct;
                timeAdapter.setData(position, data);
            }
        });

        // The adapter starts with no rows; rows are only added inside getOldData, after the
        // catalogue maps are set.
        serverAdapter = new ServerAdapter(mContext);
        recyclerViewServerType.setAdapter(serverAdapter);
        recyclerViewServerType.setDividerHeight(0);

        // Starts the load chain: catalogue first, then the saved record.
        getServerType();
    }

    /**
     * 填充服务项目类型
     */
    private void getServerType() {
        SpiderAsyncHttpClient.get("/i1/I1A/getServerType", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // The dialog stays up through both requests and is closed by getOldData's
                // onFinish, or here on failure.
                showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                // Closing on failure means the screen is never used without a catalogue for the
                // pickers.
                finish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // When the response has no data the progress dialog is closed and the screen
                // closes, as on a failure.
                if (response.okData()) {
                    mServerItems = response.getResponseArray(ServerItem.class);

                    // Service names stay in server order; the sid stored for a row is the id of
                    // the item at the picked index.
                    mServerSelectItems = new String[mServerItems.size()];
                    mServerUnitItems = new TreeMap<>();

                    for (int i = 0; i < mServerItems.size(); i++) {
                        ServerItem item = mServerItems.get(i);
                        mServerSelectItems[i] = item.getServer_type();

                        // Only the first type_name seen for a type id is kept; for items (type
                        // "2", "A") and (type "2", "B") the map holds "2" -> "A".
                        if (!mServerUnitItems.containsKey(item.type)) {
                            mServerUnitItems.put(item.type, item.type_name);
                        }
                    }

                    // TreeMap orders keys as strings, so "10" comes before "2"; the array of names
                    // follows that order.
                    mServerUnitSelectItems = new String[mServerUnitItems.size()];
                    Iterator<String> it = mServerUnitItems.keySet().iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        mServerUnitSelectItems[i++] = mServerUnitItems.get(it.next());
                    }

                    // The same map goes into two adapter fields: one is read for row labels, the
                    // other by the unit picker, so both setters are needed.
                    serverAdapter.setServerUnitItems(mServerUnitItems);
                    serverAdapter.setmServerSelectItems(mServerSelectItems);
                    serverAdapter.setmServerItems(mServerItems);
                    serverAdapter.setmServerUnitItems(mServerUnitItems);
                    serverAdapter.setmServerUnitSelectItems(mServerUnitSelectItems);

                    // Called only here, so saved rows load after every picker array and map is in
                    // place.
                    getOldData();
                } else {
                    dismissProgressDialog();
                    finish();
                }
            }
        });
    }

    /**
     * 获取已有的数据
     */
    private void getOldData() {
        RequestParams params = new RequestParams();
        // The user id is sent as server_id to fetch that user's saved record.
        params.put("server_id", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/i1/I1A/getServer", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // Closes the progress dialog opened by getServerType's onStart.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                // On failure the list gets one blank row, so there is always a row to fill in.
                serverAdapter.add(new ServerContent());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = response.getObject();

                    String server_week = jsonObject.getString("server_week");
                    if (!TextUtils.isEmpty(server_week)) {
                        // For "1,3,5" the days with biaoShi 1, 3 and 5 are marked; empty pieces
                        // such as the gap in "1,,3" are skipped, and a piece that is not an
                        // integer makes Integer.valueOf throw NumberFormatException.
                        String[] split = server_week.split(",");
                        List<Week> data = weekAdapter.getData();

                        for (int i = 0; i < split.length; i++) {
                            for (int j = 0; j < data.size(); j++) {
                                Week week = data.get(j);
                                if (!TextUtils.isEmpty(split[i]) && week.biaoShi == Integer.valueOf(split[i])) {
                                    week.select = true;
                                }
                            }
                        }
                        // The flags were changed in place, so the whole list is set again to
                        // redraw every cell.
                        weekAdapter.setNewData(data);
                    }

                    String server_time = jsonObject.getString("server_time");
                    if (!TextUtils.isEmpty(server_time)) {
                        String[] split = server_time.split(",");
                        List<Time> data = timeAdapter.getData();

                        // Same matching as for days, against hour values 0 to 23.
                        for (int i = 0; i < split.length; i++) {
                            for (int j = 0; j < data.size(); j++) {
                                Time time = data.get(j);
                                if (!TextUtils.isEmpty(split[i]) && time.time == Integer.valueOf(split[i])) {
                                    time.selelct = true;
                                }
                            }
                        }
                        timeAdapter.setNewData(data);
                    }

                    String server = jsonObject.getString("server_content");
                    if (!TextUtils.isEmpty(server)) {
                        // The saved rows come back as a JSON array whose keys match
                        // ServerContent's setters.
                        serverAdapter.setList(JSON.parseArray(server, ServerContent.class));
                    } else {
                        // With no saved rows, one blank row is shown, as on failure.
                        serverAdapter.add(new ServerContent());
                    }

                    etContent.setText(jsonObject.getString("goodness"));
                } else {
                    // A response without data still leaves one blank row.
                    serverAdapter.add(new ServerContent());
                }
            }
        });
    }

    /**
     * The back icon closes without saving; the save text runs the checks and the upload.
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
        // Collects the biaoShi of every picked day and counts them.
        List<Week> data = weekAdapter.getData();
        int count = data.size();
        String week = "";
        int con = 0;
        for (int i = 0; i < count; i++) {
            if (data.get(i).select) {
                week += data.get(i).biaoShi + ",";
                con++;
            }
        }

        if (con == 0) {
            Toasty.info(mContext, "请选择工作时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // Drops the trailing comma: picks 0 and 3 give "0,3," and then "0,3". The count check
        // above makes sure the string is not empty here.
        week = week.substring(0, week.length() - 1);

        List<Time> times = timeAdapter.getData();
        count = times.size();
        con = 0;
        String time = "";
        for (int i = 0; i < count; i++) {
            if (times.get(i).selelct) {
                time += times.get(i).time + ",";
                con++;
            }
        }

        if (con == 0) {
            Toasty.info(mContext, "请选择工作时段", Toast.LENGTH_SHORT).show();
            return;
        }

        // Same trim for hours: picks 8 and 9 give "8,9".
        time = time.substring(0, time.length() - 1);

        // Every row must pass checkInfoFull; the first failing row stops the save with one toast.
        List<ServerContent> list = serverAdapter.getList();
        for (ServerContent serverContent : list) {
            if (!serverContent.checkInfoFull()) {
                Toasty.info(mContext, "服务类型信息有误或不完整,请认真核对", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // fastjson builds the JSON from the getters, so each row gives keys sid, name, money, type
        // and type_name.
        String serverJson = JSON.toJSONString(serverAdapter.getList());

        LogUtil.dTag("ShopGuideServerInfo", week);
        LogUtil.dTag("ShopGuideServerInfo", time);
        LogUtil.dTag("ShopGuideServerInfo", serverJson);

        RequestParams params = new RequestParams();
        // Days, hours, rows and trimmed description are posted with the user id as server_id.
        params.put("server_id", ResearchCommon.getUserId(mContext));
        params.put("server_week", week);
        params.put("server_time", time);
        params.put("server", serverJson);
        params.put("goodness", etContent.getText().toString().trim());

        SpiderAsyncHttpClient.post("/i1/I1A/editServer", params, new TextHttpResponseHandler() {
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

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // Only a response that reports ok returns RESULT_OK and closes; otherwise the
                // screen stays open and onFinish closes the dialog.
                if (response.ok()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Draws one day cell in the shared time-cell layout: the type label is hidden, and a picked
     * day has a green background with white text.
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
     * Same cell layout and colours as WeekAdapter, but the label is the hour number as text.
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
     * One day cell: time is the label shown, select the picked flag, biaoShi the code saved and
     * matched.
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
     * One hour cell: time is the hour 0 to 23, selelct the picked flag.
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
     * 服务类型
     */
    private static class ServerItem {
        /**
         * Fields are filled from the catalogue response; id becomes a row's sid, server_type its
         * name, type and type_name its unit.
         */
        private String id;
        private String server_type;//服务类型
        private String type;//服务类型类型
        private String type_name;//服务类型类型名称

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

    private static class ServerContent {
        /**
         * A new row starts with sid "1" until a name is picked;
         * name is still empty, so the row is incomplete until the user chooses one.
         */
        private String sid = "1";//服务类型id
        /**
         * Name, unit and money are empty until set by the pickers and the price field.
         */
        private String name;//服务类型名称
        private String money;//价格
        private String type;//服务类型类型
        private String type_name;//服务类型类型名称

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
         * 校验必要项目是否填写完整
         */
        public boolean checkInfoFull() {
            // Each of sid, name, money and type must be present: a row with money "0" or "-3"
            // fails, "12.5" passes.
            if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(name) || TextUtils.isEmpty(money) || TextUtils.isEmpty(type)) {
                return false;
            } else if (!TextUtils.isEmpty(money)) {
                // Money must parse as a number above zero. A non-numeric string such as "abc"
                // counts as incomplete.
                try {
                    if (Double.valueOf(money) <= 0) {
                        return false;
                    }
                } catch (NumberFormatException e) {
                    return false;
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
     * Holds the editable service rows; each row's view wires pickers for name and unit, add and
     * delete icons, and a price field that writes back into the row.
     */
    private static class ServerAdapter extends BaseListAdapter<ServerContent> {
        private String[] mServerSelectItems;
        private List<ServerItem> mServerItems;
        private String[] mServerUnitSelectItems;
        private TreeMap<String, String> mServerUnitItems; //key:类型id  value:类型名称

        /**
         * Read by getView to show the unit name; the other map field is read by the unit picker.
         */
        TreeMap<String, String> serverUnitItems;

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
            // convertView is not reused, so each call builds a fresh view and its listeners are
            // attached only once.
            View view = mInflater.inflate(R.layout.item_b5_guide_server_type, null);

            LinearLayout llName = view.findViewById(R.id.ll_name);
            TextView tvName = view.findViewById(R.id.tv_name);
            EditText etPrice = view.findViewById(R.id.et_price);
            LinearLayout llUnit = view.findViewById(R.id.ll_unit);
            TextView tvUnit = view.findViewById(R.id.tv_unit);
            IconFontTextView ivAdd = view.findViewById(R.id.ift_add);
            IconFontTextView ivDelete = view.findViewById(R.id.ift_delete);

            // The first row has no delete icon, so the list cannot be emptied by deleting.
            if (position == 0) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }

            ServerContent serverContent = getItem(position);
            tvName.setText(serverContent.getName());
            etPrice.setText(serverContent.getMoney());

            // Looks up the row's type among the keys: type "2" in map {"2" -> "A"} shows "A"; no
            // type or no match shows an empty label.
            Iterator<String> it = serverUnitItems.keySet().iterator();
            String unitName = "";
            while (it.hasNext()) {
                String key = it.next();
                if (!TextUtils.isEmpty(serverContent.getType()) && serverContent.getType().equals(key)) {
                    unitName = serverUnitItems.get(key);
                }
            }
            tvUnit.setText(unitName);

            llName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the catalogue names; the picked index chooses both the name and the
                    // item whose id becomes the sid.
                    MMAlert.showAlert(mContext, "服务种类", mServerSelectItems, null, new MMAlert.OnAlertSelectId() {
                        @Override
                        public void onClick(int whichId) {
                            // Indexes at or past the array length are ignored and the row is left
                            // as it was.
                            if (whichId < mServerSelectItems.length) {
                                // The stored sid is the id of the picked item in the server's
                                // list.
                                serverContent.setSid(mServerItems.get(whichId).getId());
                                serverContent.setName(mServerSelectItems[whichId]);
                                // Writes the changed row back at the position captured when this
                                // view was built.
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
                        public void onClick(int whichId) {
                            if (whichId < mServerUnitSelectItems.length) {
                                String serverType = mServerUnitSelectItems[whichId];

                                // Finds the key whose name was picked; if two types share a name,
                                // the last key in sorted order wins.
                                String key = "";
                                Iterator<String> it = mServerUnitItems.keySet().iterator();
                                while (it.hasNext()) {
                                    String keyT = it.next();
                                    if (serverType.equals(mServerUnitItems.get(keyT))) {
                                        key = keyT;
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

            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks every row; each incomplete row shows its own toast, and a new row is
                    // added only when all are complete.
                    boolean isAllFull = true;

                    List<ServerContent> list = getList();
                    for (ServerContent serverContent : list) {
                        if (!serverContent.checkInfoFull()) {
                            isAllFull = false;

                            Toasty.info(mContext, "服务类型信息有误或不完整,请认真核对。再添加", Toast.LENGTH_LONG).show();
                        }
                    }

                    if (isAllFull) {
                        add(new ServerContent());
                    }
                }
            });

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row at the position captured when this view was built.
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
                    // 小数点后最多保留两位
                    String text = s.toString().trim();
                    // Keeps two decimals: "12.345" becomes "12.34". setText fires this method
                    // again, but the second pass has only two decimals and changes nothing. Text
                    // with more than one dot, such as "1.2.3", is left as it is.
                    if (!TextUtils.isEmpty(text) && text.contains(".")) {
                        String[] split = text.split("\\.");

                        String rear = "";
                        if (split.length == 2 && split[1].length() > 2) {
                            rear = split[1].substring(0, 2);

                            String resultStr = split[0] + "." + rear;
                            etPrice.setText(resultStr);
                            etPrice.setSelection(resultStr.length());// 光标移到末尾
                        }
                    }

                    // Stores the current text, after any cut, as the row's money.
                    ServerContent serverContent = getItem(position);
                    serverContent.setMoney(etPrice.getText().toString().trim());
                }
            });

            return view;
        }
    }
}
