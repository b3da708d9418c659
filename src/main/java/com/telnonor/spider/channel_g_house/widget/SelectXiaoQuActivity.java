/*
 * Shows a plain list of estates, fetched once in onCreate, and returns the tapped one to the
 * caller through setResult. The request callback fills two parallel lists, the raw JSON records
 * and their "village" names, and the adapter displays the names list itself. Both lists must
 * therefore grow together, and the adapter is told only after the loop. The back icon finishes
 * without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.telnonor.spider.channel_g_house.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * Picks an estate for the house pages: the estates of the "mark" and "role" extras come from
 * /g1/G1C/getVillageList; the one tapped goes back as the "id" and "name" extras.
 */
public class SelectXiaoQuActivity extends Activity {

    /**
     * villages and names share indices: row i shows names[i] and returns the "id" of villages[i].
     */
    private final List<JSONObject> villages = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ((TextView) findViewById(R.id.title)).setText("选择小区");
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lvVillages = findViewById(R.id.lv_users);
        // The adapter wraps names directly, so entries added to names appear after
        // notifyDataSetChanged without creating a new adapter.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        lvVillages.setAdapter(adapter);
        lvVillages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("id", villages.get(position).getString("id"));
                data.putExtra("name", names.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // Both filters come straight from the starting intent's "mark" and "role" extras.
        RequestParams params = new RequestParams();
        params.put("mark", getIntent().getStringExtra("mark"));
        params.put("role", getIntent().getStringExtra("role"));
        SpiderAsyncHttpClient.post("/g1/G1C/getVillageList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // When the response carries no usable data, its message is shown as a toast and
                // the list stays empty.
                if (!response.okData()) {
                    Toast.makeText(SelectXiaoQuActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONArray array = JSONArray.parseArray(response.getContentString());
                // Each element adds its record and its "village" text at the same index, which
                // keeps the two lists aligned.
                for (int i = 0; i < array.size(); i++) {
                    villages.add(array.getJSONObject(i));
                    names.add(array.getJSONObject(i).getString("village"));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(SelectXiaoQuActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
