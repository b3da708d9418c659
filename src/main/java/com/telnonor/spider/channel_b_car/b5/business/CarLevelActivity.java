/*
 * Lets the user pick one car type from a list fetched from the getCarType endpoint and returns it
 * to the caller. The response array feeds a CarLevelAdapter whose selectedPosition, set by row
 * taps, decides which row shows the checked icon. The confirm button sends that row's JSON text
 * back as the "data" result extra and closes the screen.
 */
package com.telnonor.spider.channel_b_car.b5.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

public class CarLevelActivity extends BaseActivity {
    private ListView listView;
    /**
     * Stays null until the car-type response arrives, so the row-tap handler and the confirm
     * handler both check it before use.
     */
    private CarLevelAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_level);
        initView();
        initData();
    }

    private void initData () {
        // Sends no parameters. It expects {"status": bool, "data": [objects with "title"]} and
        // toasts msg when status is false. Any exception here, such as unboxing a missing status,
        // is only printed, which leaves the list empty.
        SpiderAsyncHttpClient.post("/b5/B5C/getCarType", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(responseString);
                    if (jsonObject.getBoolean("status")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        adapter = new CarLevelAdapter(jsonArray, CarLevelActivity.this);
                        listView.setAdapter(adapter);
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView () {
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (adapter != null) {
                    // Records the tapped index, and notifyDataSetChanged then redraws the rows so
                    // only that index shows the selected icon.
                    adapter.selectedPosition = i;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.btn_sure:
                // nothing to return until the car types have loaded
                if (adapter == null || adapter.getCount() == 0) {
                    break;
                }
                // selectedPosition starts at 0, so confirming without a tap returns the first
                // type. The item is sent as its JSON text.
                setResult(RESULT_OK, new Intent().putExtra("data", adapter.getItem(adapter.selectedPosition).toString()));
                finish();
                break;
        }
    }

    /**
     * Holds the fetched car-type array and the current selection. Each row shows the item's title
     * and a checkbox icon that is selected only at selectedPosition.
     */
    public static class CarLevelAdapter extends BaseAdapter {
        private JSONArray jsonArray = null;
        private Context mContext = null;
        /**
         * Written directly by the activity's row-tap listener and read in getView on each redraw.
         */
        public  int selectedPosition = 0;

        public CarLevelAdapter(JSONArray jsonArray, Context context) {
            this.jsonArray = jsonArray;
            mContext = context;
        }

        @Override
        public int getCount() {
            return jsonArray.size();
        }

        @Override
        public JSONObject getItem(int position) {
            return jsonArray.getJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0; the shown click handling uses the position instead.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Assumes the context is a CarLevelActivity and uses its inflater; the row is
                // inflated without a parent.
                convertView = ((CarLevelActivity)mContext).getLayoutInflater().inflate(R.layout.item_car_level, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                // A recycled row reuses the holder stored in its tag, so its child views are not
                // looked up again.
                holder = (ViewHolder) convertView.getTag();
            }
            holder.setData(position, jsonArray, selectedPosition);
            return convertView;
        }

        public static class ViewHolder {
            private TextView tvName;
            private ImageView icSelection;

            public ViewHolder (View view) {
                tvName = (TextView) view.findViewById(R.id.tv_name);
                icSelection = (ImageView)view.findViewById(R.id.ic_selection);
            }

            /**
             * Re-reads the item at position on every bind, so a recycled row always shows its
             * current title and selection state.
             */
            public void setData (int position, JSONArray jsonArray, int selectedPosition) {
                JSONObject jsonObject = jsonArray.getJSONObject(position);
                tvName.setText(jsonObject.getString("title"));
                icSelection.setImageResource(position == selectedPosition ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_nomal);
            }
        }
    }
}
