/*
 * Edits one user's service settings: a grid of seven weekdays, a grid of 24 hours, a list of
 * service rows (service, price, unit) and a free-text field. getServerType first loads the service
 * catalogue and hands its label arrays and unit map to ServerAdapter. Only after that does
 * getOldData load the saved settings and mark the grids, fill the rows and set the text. If the
 * catalogue request fails, the screen closes. save checks the selections and rows, joins the
 * chosen indices into comma-separated strings, sends the rows as JSON, and on an ok reply sets
 * RESULT_OK and finishes.
 */
package com.telnonor.spider.channel_c_hospital;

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

public class DoctorGuideServerInfoActivity extends BaseActivity {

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


    private WeekAdapter weekAdapter;
    private TimeAdapter timeAdapter;
    private ServerAdapter serverAdapter;

    /**
     * Catalogue entries in server order; index i here matches index i of mServerSelectItems, which
     * lets a picker index fetch the entry's id.
     */
    private List<ServerItem> mServerItems = new ArrayList<>();
    /**
     * Service labels shown in the service picker, parallel to mServerItems.
     */
    private String[] mServerSelectItems;
    /**
     * Unit map from type to type_name, one entry per distinct type; as a TreeMap it iterates in
     * ascending string order of type.
     */
    private TreeMap<String, String> mServerUnitItems;
    /**
     * Unit names in the key order of mServerUnitItems, shown in the unit picker.
     */
    private String[] mServerUnitSelectItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_server_info);
        ButterKnife.bind(this);

        // Seven columns put the whole week in one grid row.
        GridLayoutManager weekLayoutManager = new GridLayoutManager(mContext,7);
        recyclerViewWeek.setHasFixedSize(true);
        recyclerViewWeek.setLayoutManager(weekLayoutManager);
        weekAdapter = new WeekAdapter();
        List<Week> weeks = new ArrayList<>();
        // The label is only displayed; the int index (0 to 6) is what save sends in server_week
        // and what getOldData matches.
        weeks.add(new Week("周日", false ,0));
        weeks.add(new Week("周一", false ,1));
        weeks.add(new Week("周二", false ,2));
        weeks.add(new Week("周三", false ,3));
        weeks.add(new Week("周四", false ,4));
        weeks.add(new Week("周五", false ,5));
        weeks.add(new Week("周六", false ,6));
        weekAdapter.setNewData(weeks);
        recyclerViewWeek.setAdapter(weekAdapter);
        // Toggles the tapped day in place; setData redraws just that cell.
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Week item = weekAdapter.getData().get(position);
                item.select = !item.select;
                weekAdapter.setData(position,item);
            }
        });

        // Eight columns lay the 24 hours out as three rows.
        GridLayoutManager timeLayoutManager = new GridLayoutManager(mContext,8);
        recyclerViewTime.setHasFixedSize(true);
        recyclerViewTime.setLayoutManager(timeLayoutManager);
        timeAdapter = new TimeAdapter();
        List<Time> times = new ArrayList<>();
        // Each Time holds its hour 0 to 23, the value save sends in server_time.
        for (int i = 0; i < 24; i++) {
            times.add(new Time(i, false));
        }
        timeAdapter.setNewData(times);
        recyclerViewTime.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Time item = timeAdapter.getData().get(position);
                item.selelct = !item.selelct;
                timeAdapter.setData(position,item);
            }
        });

        // The adapter starts with no rows; rows are added only in getOldData, after the catalogue
        // arrays have been set.
        serverAdapter = new ServerAdapter(mContext);
        recyclerViewServerType.setAdapter(serverAdapter);
        recyclerViewServerType.setDividerHeight(0);

        // Starts the load chain: catalogue first, then saved settings.
        getServerType();
    }

    /**
     * Fetches the service catalogue and derives the service labels and the unit map from it, then
     * chains to getOldData.
     */
    private void getServerType() {
        SpiderAsyncHttpClient.get("/c1/C1A/getServerType", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // The dialog opened here stays up across both requests; the success path below
                // does not dismiss it, and getOldData's onFinish does.
                showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                // Without the catalogue the pickers would have nothing to offer, so the screen
                // closes.
                finish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response res = new Response(responseString);
                if (res.okData()){

                    mServerItems = res.getResponseArray(ServerItem.class);

                    mServerSelectItems = new String[mServerItems.size()];
                    mServerUnitItems = new TreeMap<>();
                    // Example: entries (type "1", name A), (type "1", name B), (type "2", name C)
                    // give three service labels but two unit entries, "1"→A and "2"→C.
                    for (int i = 0;i<mServerItems.size();i++){
                        ServerItem item = mServerItems.get(i);
                        mServerSelectItems[i] = item.getServer_type();
                        // First occurrence wins: a later entry with the same type does not
                        // overwrite the name.
                        if (!mServerUnitItems.containsKey(item.type))
                            mServerUnitItems.put(item.type,item.type_name);
                    }
                    mServerUnitSelectItems = new String[mServerUnitItems.size()];
                    int j = 0;
                    // Walks the keys in TreeMap order, so for keys "10" and "2" the unit array
                    // lists "10" first.
                    Iterator it = mServerUnitItems.keySet().iterator();
                    while (it.hasNext()){
                        mServerUnitSelectItems[j] = mServerUnitItems.get(it.next());
                        j++;
                    }


                    // The same map goes to both adapter fields; getView reads one for display and
                    // the unit picker reads the other.
                    serverAdapter.setServerUnitItems(mServerUnitItems);
                    serverAdapter.setmServerSelectItems(mServerSelectItems);
                    serverAdapter.setmServerItems(mServerItems);
                    serverAdapter.setmServerUnitItems(mServerUnitItems);
                    serverAdapter.setmServerUnitSelectItems(mServerUnitSelectItems);

                    // Chained here so that no row is drawn before the adapter holds the unit map
                    // that getView iterates.
                    getOldData();
                }else{
                    dismissProgressDialog();
                    finish();
                }
            }
        });
    }

    /**
     * Loads the saved settings for the current user id and applies them on top of the default
     * grids and the empty row list.
     */
    private void getOldData(){
        RequestParams params = new RequestParams();
        params.put("server_id", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/c1/C1A/getServer", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // Closes the dialog opened in getServerType, whatever the outcome.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                // A failed load still leaves one blank row so the user can start entering
                // services.
                serverAdapter.add(new ServerContent());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response res = new Response(responseString);
                if (res.okData()) {
                    JSONObject jsonObject = res.getObject();

                    /**
                     * 工作时间
                     */
                    String serverWeek = jsonObject.getString("server_week");
                    // server_week is a list of day indices such as "1,3,5", which selects the days
                    // with biaoShi 1, 3 and 5; empty pieces, such as after a trailing comma, are
                    // skipped. Days are only ever set, never cleared.
                    if (!TextUtils.isEmpty(serverWeek)) {
                        String[] split = serverWeek.split(",");
                        List<Week> weeks = weekAdapter.getData();
                        for (int i = 0; i < split.length; i++) {
                            for (int j = 0; j < weeks.size(); j++) {
                                Week item = weeks.get(j);
                                if (!TextUtils.isEmpty(split[i]) && item.biaoShi == Integer.valueOf(split[i])){
                                    item.select = true;
                                }
                            }
                        }
                        // The same list is handed back so the grid redraws with the new flags.
                        weekAdapter.setNewData(weeks);
                    }

                    /**
                     * 工作时段
                     */
                    String serverTime = jsonObject.getString("server_time");
                    // server_time works the same way on hours: "8,9,10" selects cells 8, 9 and 10.
                    if (!TextUtils.isEmpty(serverTime)){
                        String[] split = serverTime.split(",");
                        List<Time> times = timeAdapter.getData();
                        for (int i = 0; i < split.length; i++) {
                            for (int j = 0; j < times.size(); j++) {
                                Time item = times.get(j);
                                if (!TextUtils.isEmpty(split[i]) && item.time == Integer.valueOf(split[i]))
                                    item.selelct = true;
                            }
                        }
                        timeAdapter.setNewData(times);
                    }

                    /**
                     * 服务类型
                     */
                    String server = jsonObject.getString("server_content");
                    if (!TextUtils.isEmpty(server)){
                       // A non-empty server_content is parsed as a JSON array of rows and replaces
                       // the adapter's list.
                       serverAdapter.setList(JSON.parseArray(server,ServerContent.class));
                    }else{
                        // With no saved rows, one blank row is shown to edit.
                        serverAdapter.add(new ServerContent());
                    }

                    /**
                     * 擅长
                     */
                    etContent.setText(jsonObject.getString("goodness"));
                } else {
                    // A reply without ok data also falls back to one blank row.
                    serverAdapter.add(new ServerContent());
                }
            }
        });
    }


    /**
     * Back closes without saving; save validates and posts.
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
     * Validates in a fixed order (days, then hours, then service rows) and stops at the first
     * failed check with a toast; only when all pass does it post the three values and the text.
     */
    private void save(){

        List<Week> weekData = weekAdapter.getData();
        String serverWeek = "";
        int i1 = 0;
        for (int i = 0, size = weekData.size(); i < size; i++) {
            if (weekData.get(i).select) {
                // Example: with days 1 and 3 selected the loop builds "1,3,", and the substring
                // below trims it to "1,3".
                serverWeek += weekData.get(i).biaoShi + ",";
                i1++;
            }
        }
        // Counting selections guarantees the string is non-empty, so dropping its last character
        // below cannot fail.
        if (i1 == 0){
            Toasty.info(mContext, "请选择工作时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Removes the trailing comma left by the loop.
        serverWeek = serverWeek.substring(0,serverWeek.length() - 1 );


        List<Time> timeData = timeAdapter.getData();
        String serverTime = "";
        int i2 = 0;
        for (int i = 0, size = timeData.size(); i < size; i++) {
            if (timeData.get(i).selelct) {
                // Example: hours 9 and 10 build "9,10," and become "9,10" after the trim.
                serverTime += timeData.get(i).time + ",";
                i2++;
            }
        }
        if (i2 == 0){
            Toasty.info(mContext, "请选择工作时段", Toast.LENGTH_SHORT).show();
            return;
        }
        serverTime = serverTime.substring(0,serverTime.length() - 1 );

        // Every row must pass checkInfoFull, so a single untouched blank row blocks the whole
        // save.
        List<ServerContent> serverContents = serverAdapter.getList();
        for (ServerContent serverContent : serverContents){
            if (!serverContent.checkInfoFull()){
                Toasty.info(mContext, "服务类型信息有误或不完整,请认真核对", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Serialises all rows, including type_name, as one JSON array.
        String server = JSON.toJSONString(serverContents);

        LogUtil.dTag("ShopGuideServerInfo",serverWeek);
        LogUtil.dTag("ShopGuideServerInfo",serverTime);
        LogUtil.dTag("ShopGuideServerInfo",server);

        RequestParams params  = new RequestParams();
        // Same user id key that getOldData sends when loading.
        params.put("server_id", ResearchCommon.getUserId(mContext));
        params.put("server_week",serverWeek);
        params.put("server_time",serverTime);
        // Rows go under the key server, whereas getOldData reads them back from server_content.
        params.put("server",server);
        params.put("goodness", etContent.getText().toString().trim());
        SpiderAsyncHttpClient.post("/c1/C1A/editServer", params, new TextHttpResponseHandler() {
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
                Response res = new Response(responseString);
                // Only an ok reply reports RESULT_OK and closes; otherwise the screen stays open
                // with the user's edits.
                if (res.ok()){
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }


    /**
     * One weekday cell: label, selected flag and the index biaoShi used in server_week.
     */
    private static class Week{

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
     * Draws a day cell in the layout shared with TimeAdapter: it hides tv_type, then shows a green
     * background with white text when selected and the default background with normal text
     * otherwise.
     */
    private static class WeekAdapter extends BaseQuickAdapter<Week, BaseViewHolder>{

        public WeekAdapter() {
            super(R.layout.item_dialog_time_qyantum);
        }

        @Override
        protected void convert(BaseViewHolder helper, Week item) {
            helper.setVisible(R.id.tv_type,false);
            helper.setText(R.id.tv_time, item.time);
            if (item.select){
                helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext,R.color.green))
                        .setTextColor(R.id.tv_time,ContextCompat.getColor(mContext,R.color.white));
            }else{
                helper.setBackgroundRes(R.id.square_layout, R.drawable.shape_bg_time_quantum_xiuxi)
                        .setTextColor(R.id.tv_time,ContextCompat.getColor(mContext,R.color.text_color));
            }
        }
    }

    /**
     * One hour cell: the hour 0 to 23 and its selected flag.
     */
    private static class Time{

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
     * Same cell layout and selection colours as WeekAdapter, with the hour number as the label.
     */
    private static class TimeAdapter extends BaseQuickAdapter<Time, BaseViewHolder>{

        public TimeAdapter() {
            super(R.layout.item_dialog_time_qyantum);
        }

        @Override
        protected void convert(BaseViewHolder helper, Time item) {
            helper.setVisible(R.id.tv_type,false);
            // The raw hour number is the label, so cell 9 shows "9".
            helper.setText(R.id.tv_time, String.valueOf(item.time));
            if (item.selelct){
                helper.setBackgroundColor(R.id.square_layout,ContextCompat.getColor(mContext,R.color.green))
                        .setTextColor(R.id.tv_time,ContextCompat.getColor(mContext,R.color.white));
            }else{
                helper.setBackgroundRes(R.id.square_layout, R.drawable.shape_bg_time_quantum_xiuxi)
                      .setTextColor(R.id.tv_time,ContextCompat.getColor(mContext,R.color.text_color));
            }
        }
    }

    /**
     * Renders the service rows; each row opens pickers built from the catalogue arrays the
     * activity sets after getServerType succeeds.
     */
    private static class ServerAdapter extends BaseListAdapter<ServerContent>{

        /**
         * Used by getView to show each row's unit name; the activity passes the same map as
         * mServerUnitItems.
         */
        TreeMap<String, String> serverUnitItems;
        private String[] mServerSelectItems;
        private List<ServerItem> mServerItems;
        private TreeMap<String, String> mServerUnitItems;
        private String[] mServerUnitSelectItems;


        public ServerAdapter(Context mContext) {
            super(mContext);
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
            // Inflates a new view on every call and binds fresh listeners that capture this call's
            // position and row.
            convertView = mInflater.inflate(R.layout.item_b5_guide_server_type,null);
            LinearLayout llName = convertView.findViewById(R.id.ll_name);
            TextView        tvName = convertView.findViewById(R.id.tv_name);
            EditText        etPrice = convertView.findViewById(R.id.et_price);
            LinearLayout llUnit = convertView.findViewById(R.id.ll_unit);
            TextView        tvUnit = convertView.findViewById(R.id.tv_unit);
            IconFontTextView iftAdd = convertView.findViewById(R.id.ift_add);
            IconFontTextView iftDelete = convertView.findViewById(R.id.ift_delete);


            // The first row gets no delete button, so it cannot be removed from here.
            if (position == 0){
                iftDelete.setVisibility(View.GONE);
            }else{
                iftDelete.setVisibility(View.VISIBLE);
            }

            final ServerContent serverContent = getItem(position);

            tvName.setText(serverContent.getName());
            // The price is set before the TextWatcher is attached below, so filling the field does
            // not trigger a write back into the row.
            etPrice.setText(serverContent.getMoney());
            String unitName = "";
            // Finds the unit name for the row's type; it stays empty when the row has no type yet
            // or the type is not in the map.
            Iterator it = serverUnitItems.keySet().iterator();
            while (it.hasNext()){
                String key = (String) it.next();
                if (!TextUtils.isEmpty(serverContent.getType()) && serverContent.getType().equals(key)){
                    unitName = serverUnitItems.get(key);
                }
            }
            tvUnit.setText(unitName);

            llName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lists the service labels; the chosen index also indexes mServerItems, since
                    // both were built in the same loop.
                    MMAlert.showAlert(mContext, "服务种类", mServerSelectItems, null, new MMAlert.OnAlertSelectId() {
                        @Override
                        public void onClick(int which) {
                            // Ignores any index past the end of the label array.
                            if (which < mServerSelectItems.length){
                                // The stored sid is the id field of the ServerItem picked in the
                                // dialog.
                                serverContent.setSid(mServerItems.get(which).getId());
                                // The row's name is the catalogue label; setData stores the row
                                // and redraws the list.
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

                    // Lists the unit names in map key order.
                    MMAlert.showAlert(mContext, "", mServerUnitSelectItems, null, new MMAlert.OnAlertSelectId() {
                        @Override
                        public void onClick(int which) {
                            if (which < mServerUnitSelectItems.length){
                                String item = mServerUnitSelectItems[which];
                                String type = "";
                                // Maps the chosen name back to its type key; if two keys share one
                                // name, the last key in ascending order is kept.
                                Iterator it = mServerUnitItems.keySet().iterator();
                                while (it.hasNext()){
                                    String key = (String) it.next();
                                    if (item.equals(mServerUnitItems.get(key))){
                                        type = key;
                                    }
                                }
                                serverContent.setType(type);
                                // type_name is read from the map again, so it always matches the
                                // key just stored.
                                serverContent.setType_name(mServerUnitItems.get(type));
                                setData(position, serverContent);
                            }
                        }
                    });
                }
            });

            iftAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Adds a row only when every existing row passes checkInfoFull; a toast is
                    // shown once for each incomplete row.
                    boolean isAdd = true;
                    for (ServerContent content : getList()){
                        if (!content.checkInfoFull()){
                            isAdd = false;
                            Toasty.info(mContext, "服务类型信息有误或不完整,请认真核对。再添加", Toast.LENGTH_LONG).show();
                        }
                    }

                    if (isAdd)
                       add(new ServerContent());
                }
            });
            iftDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row at the position captured when this view was bound.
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
                    // Keep at most two decimal places
                    String temp = s.toString().trim();
                    // Example: "12.345" splits into "12" and "345" and is cut to "12.34"; "12."
                    // splits into one piece and is left as is.
                    if (!TextUtils.isEmpty(temp) && temp.contains(".")){
                        String[] split = temp.split("\\.");
                        if (split.length == 2 && split[1].length() > 2){
                            String price = split[0] + "." + split[1].substring(0, 2);
                            // setText runs this watcher again, and on that pass the text already
                            // has two decimals, so it is not cut a second time.
                            etPrice.setText(price);
                            // Puts the caret at the end after the text is replaced.
                            etPrice.setSelection(price.length());
                        }
                    }
                    // Copies the trimmed field text into the row, which is what save and
                    // checkInfoFull read.
                    getItem(position).setMoney(etPrice.getText().toString().trim());
                }
            });

            return convertView;
        }
    }

    /**
     * One service row as sent in the JSON: catalogue id, service label, price text, unit type and
     * unit name.
     */
    private static class ServerContent{

        /**
         * Starts as "1", so a new row already has a non-empty sid before any service is picked.
         */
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
         * 检查信息是否完整
         */
        public boolean checkInfoFull(){
            // sid, name, money and type are all required; type_name is not checked.
            if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(name) || TextUtils.isEmpty(money) || TextUtils.isEmpty(type)){
                return false;
            }
            // The price must parse as a number above zero: "abc" and "0.00" fail, "5" and "0.01"
            // pass.
            if (!TextUtils.isEmpty(money)){
                double v;
                try {
                    v = Double.valueOf(money);
                } catch (NumberFormatException e) {
                    return false;
                }
                if (v <= 0){
                    return false;
                }
            }
            return true;
        }

        @Override
        public String toString() {
            // Lists every field, for debug output.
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
     * One catalogue entry from getServerType: id is copied into a row's sid, server_type is the
     * picker label, and type with type_name form a unit pair.
     */
    private static class ServerItem{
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
