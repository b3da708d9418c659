/*
 * Shows a bottom sheet where the user picks hourly slots for one date. The constructor inflates
 * the layout and wires up the buttons, the grid and the all-day checkbox, but no data loads until
 * setSelectedDay runs getData. getData posts the server id, the current user id and the date to
 * the given URL. A successful reply fills the grid with Item slots, pre-selects the hours listed
 * in selectedTime and sets the all-day box. Tapping a bookable slot toggles it, and zidongQuantian
 * together with the syncingAllDay flag keeps the box and the slots consistent. Confirming reports
 * the date, the chosen slots and the all-day flag to timeLinsener.
 */
package com.telnonor.spider.widget;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.adapter.BaseListAdapter;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import com.telnonor.cameralibrary.view.SquareItemLayout;

public class TimeQuantumBottomDialog extends BottomDialog implements AdapterView.OnItemClickListener {
    private Context mContext;
    private View outerView;
    private View tv_ok;
    private View tv_cancel;
    timeLinsener timeLinsener;
    private GridView gridView;
    private MyAdapter myAdapter;
    /**
     * Each comma-separated entry of selectedTime must parse with this pattern. Only its hour of
     * day is used, and it is matched against Item.time.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * This list is replaced on each successful load, and zidongQuantian counts the bookable slots
     * in it.
     */
    private List<Item> items = new ArrayList<>();
    private String uid;
    private String time;
    private String selectedTime;
    private CheckBox cbAllDay;
    private String selectedDay;
    private String url;
    private ProgressBar progressBar;
    /**
     * This flag is true only while zidongQuantian sets the checkbox from code. Without it, the
     * checkbox listener would push that state back onto every slot. For example, deselecting one
     * of five fully selected slots would unchecks the box, and the listener would then clear the
     * other four.
     */
    private boolean syncingAllDay;


    public TimeQuantumBottomDialog(Context mContext, String uid, String time, String selectedTime, String url) {
        super(mContext, R.style.ActionSheetDialogStyle);
        this.uid = uid;
        this.mContext = mContext;
        this.time = time;
        this.selectedTime = selectedTime;
        this.url = url;
        LogUtil.dTag("TimeQuantumBottomDialog", "uid=" + uid + ":time=" + time + ":selectedTime=" + selectedTime + ":url=" + url);
        outerView = LayoutInflater.from(mContext).inflate(R.layout.dialog_time_quantum, null);
        setContentView(outerView);
        tv_ok = outerView.findViewById(R.id.tv_ok);
        tv_cancel = outerView.findViewById(R.id.tv_cancel);
        cbAllDay = (CheckBox) outerView.findViewById(R.id.cb_all_day);
        gridView = (GridView) outerView.findViewById(R.id.gridview);
        progressBar = (ProgressBar) outerView.findViewById(R.id.progressbar);
        // The empty view shows a loading message until data arrives. If the server's reply is not
        // OK, the same view shows the server's message instead.
        TextView emptyTv = new TextView(mContext);
        emptyTv.setText("加载数据中...");
        gridView.setEmptyView(emptyTv);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, but the listener below is still called from this
                // same click.
                dismiss();
                ArrayList<Item> selectedItems = new ArrayList<Item>();
                for (Item item : myAdapter.getList()) {
                    if (item.isSelect()) {
                        selectedItems.add(item);
                    }
                }
                if (timeLinsener != null && selectedItems.size() > 0) {
                    String times = "";
                    for (Item item : selectedItems) {
                        // The hour is zero-padded to two digits. For example, 9 becomes " 09:00"
                        // and 14 becomes " 14:00", and each is prefixed with the date and followed
                        // by a comma.
                        String s = (item.getTime() < 10 ? " 0" + item.getTime() : " " + item.getTime()) + ":00";
                        times += time + s + ",";
                    }
                    // Since at least one slot was added, times always ends with a comma. Dropping
                    // the last character leaves, for hours 9 and 14, time+" 09:00,"+time+" 14:00".
                    String s = times.substring(0, times.length() - 1);
                    timeLinsener.getTime(time, s, cbAllDay.isChecked() ? "1" : "0");
                } else if (timeLinsener != null) {
                    timeLinsener.getTime(time, "", cbAllDay.isChecked() ? "1" : "0");
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        myAdapter = new MyAdapter(mContext);
        gridView.setAdapter(myAdapter);
        gridView.setOnItemClickListener(this);
        cbAllDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the user toggles the box, the new state is applied to type-1 slots only;
                // slots of type 0 and type 2 never change selection.
                if (syncingAllDay) {
                    return;
                }
                List<Item> list = myAdapter.getList();
                for (Item item : list) {
                    if (item.getType() == 1) {
                        item.setSelect(isChecked);
                    }
                }
                myAdapter.setList(list);
            }
        });
    }

    /**
     * The argument is stored and the load starts straight away, so this call is what fills the
     * dialog. The value must not be null, because the success handler compares it with "1".
     */
    public void setSelectedDay(String selectedDay) {
        this.selectedDay = selectedDay;
        Log.d("TimeQuantumBottomDialog", "selectedDay==" + this.selectedDay);
        Log.d("TimeQuantumBottomDialog", "time==" + this.time);
        Log.d("TimeQuantumBottomDialog", "selectedTime==" + this.selectedTime);
        getData(mContext, uid, this.time, this.selectedTime, this.url);
    }

    public void setTimeLinsener(timeLinsener timeLinsener) {
        this.timeLinsener = timeLinsener;
    }

    private void getData(Context context, String uid, String time, String selectedTime, String url) {
        RequestParams requestParams = new RequestParams();
        // The dialog's uid field is sent as server_id. The request's uid parameter is the
        // logged-in user's id taken from ResearchCommon.
        requestParams.put("server_id", uid);
        requestParams.put("uid", ResearchCommon.getUserId(mContext));
        requestParams.put("date", time);
        // The progress bar is shown when the request starts and hidden when it finishes, whether
        // the request succeeded or failed.
        SpiderAsyncHttpClient.post(url, requestParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed request shows an error toast and closes the dialog, so the user never
                // sees an empty grid.
                Toasty.error(context, "加载失败", Toast.LENGTH_SHORT).show();
                dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Response handles the OK check and the data array. The body is also parsed
                // separately to read the top-level allday field.
                Response response = new Response(responseString);
                JSONObject jsonObject = JSON.parseObject(responseString);
                // The visibility is set before zidongQuantian runs, because that method does
                // nothing while the box is hidden.
                cbAllDay.setVisibility(jsonObject.getIntValue("allday") == 1 ? View.VISIBLE : View.GONE);
                if (response.okData()) {
                    items = response.getResponseArray(Item.class);
                    // Each entry selects the bookable slots whose hour matches it. For example,
                    // entries at 09:00 and 14:00 select the slots with t=9 and t=14. An entry that
                    // cannot be parsed is skipped after its stack trace is printed.
                    if (!(TextUtils.isEmpty(selectedTime))) {
                        String[] split = selectedTime.split(",");
                        Calendar calendar = Calendar.getInstance();
                        for (String s : split) {
                            try {
                                calendar.setTime(simpleDateFormat.parse(s));
                                int i = calendar.get(Calendar.HOUR_OF_DAY);
                                for (Item item : items) {
                                    if (item.getTime() == (i) && item.getType() == 1) {
                                        item.setSelect(true);
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    myAdapter.setList(items);
                    // Changing the box's state fires its listener. Going to checked selects every
                    // bookable slot, and going to unchecked clears them all; if the box is already
                    // unchecked, "0" leaves the hours picked from selectedTime in place.
                    cbAllDay.setChecked(selectedDay.equals("1"));
                    // The box is then set again from the real selection. For example, if every
                    // bookable hour was listed in selectedTime, the box ends up checked even when
                    // selectedDay is "0".
                    zidongQuantian();
                } else {
                    TextView view = (TextView) gridView.getEmptyView();
                    view.setText(response.getMsg());
                }

            }
        });
    }

    public interface timeLinsener {
        void getTime(String time, String selectedTime, String allDay);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only bookable (type 1) slots respond to a tap; taps on other slots are ignored.
        Item item = myAdapter.getItem(position);
        if (item.getType() == 1) {
            if (item.isSelect()) {
                item.setSelect(false);
                myAdapter.notifyDataSetChanged();
            } else {
                item.setSelect(true);
                myAdapter.notifyDataSetChanged();
            }
            // The all-day box is re-derived after every toggle, so selecting the last free slot
            // checks it and deselecting any slot unchecks it.
            zidongQuantian();
        }
    }

    //自动全选
    private void zidongQuantian() {
        if (cbAllDay.getVisibility() == View.VISIBLE) {
            // The box is checked exactly when the selected count equals the bookable count. With 6
            // bookable slots, 6 selected checks it and 5 unchecks it; with 0 bookable and 0
            // selected it is checked.
            int type1 = 0;
            for (Item item : items) {
                if (item.getType() == 1) {
                    type1++;
                }
            }
            ArrayList<Item> s = new ArrayList<>();
            for (Item item : myAdapter.getList()) {
                if (item.isSelect()) {
                    s.add(item);
                }
            }
            Log.d("TimeQuantumBottomDialog", "selectedItems.size():" + s.size());
            Log.d("TimeQuantumBottomDialog", "type1:" + type1);
            syncingAllDay = true;
            if (s.size() == type1) {
                cbAllDay.setChecked(true);
            } else {
                cbAllDay.setChecked(false);
            }
            syncingAllDay = false;
        }

    }

    class MyAdapter extends BaseListAdapter<Item> {

        public MyAdapter(Context context) {
            super(context);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells reuse their ViewHolder from the tag, which saves a findViewById
            // lookup on each bind.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_dialog_time_qyantum, null);
                viewHolder.layout = (SquareItemLayout) convertView.findViewById(R.id.square_layout);
                viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Item item = mList.get(position);
            // The hour is zero-padded for display, so 8 shows as "08:00" and 13 as "13:00".
            String time = (item.getTime() < 10 ? "0" + item.getTime() : item.getTime()) + ":00";
            viewHolder.tvTime.setText(time);
            // The label comes from the server's remark field, but bookable cells replace it below
            // depending on whether they are selected.
            viewHolder.tvType.setText(item.getTypeName());
            switch (item.getType()) {
                case 0:   //休息
                    viewHolder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_time_quantum_xiuxi));
                    viewHolder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                    viewHolder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                    break;
                case 1:    //可约
                    if (item.isSelect()) {
                        viewHolder.layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green));
                        viewHolder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        viewHolder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        viewHolder.tvType.setText("预约");
                    } else {
                        viewHolder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_time_quantum_keyue));
                        viewHolder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                        viewHolder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                        viewHolder.tvType.setText("可约");
                    }
                    break;
                case 2:    //已约
                    viewHolder.layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_time_quantum_yiyue));
                    viewHolder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                    viewHolder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                    break;
            }
            return convertView;
        }


        class ViewHolder {
            SquareItemLayout layout;
            TextView tvTime;
            TextView tvType;
        }
    }


    /**
     * The t, s and remark JSON fields map to the hour, the slot type and the label. isSelect holds
     * the dialog's selection state. Each setter returns this, so calls can be chained.
     */
    public static class Item {
        @JSONField(name = "t")
        private int time;
        @JSONField(name = "s")
        private int type;
        @JSONField(name = "remark")
        private String typeName;
        private boolean isSelect;

        public int getTime() {
            return time;
        }

        public Item setTime(int time) {
            this.time = time;
            return this;
        }

        public int getType() {
            return type;
        }

        public Item setType(int type) {
            this.type = type;
            return this;
        }

        public String getTypeName() {
            return typeName;
        }

        public Item setTypeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public Item setSelect(boolean select) {
            isSelect = select;
            return this;
        }
    }

}
