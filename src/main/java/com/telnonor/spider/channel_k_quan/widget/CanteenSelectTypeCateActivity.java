/*
 * Lets the user choose categories from a two-level list loaded from the server, and returns the
 * choice as a comma-joined string. onCreate wires the back and confirm buttons, then getType posts
 * the request. On a good response, initView flattens each Type into a header row followed by its
 * TypeCate rows, pre-selects rows whose title appears in the initValue extra, and installs the
 * adapter. Tapping a row toggles its selection. Confirm joins the titles of the selected rows and
 * returns them under "value" with RESULT_OK.
 */
package com.telnonor.spider.channel_k_quan.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_k_quan.adapter.CanteenSelectTypeCateAdapter;
import com.telnonor.spider.channel_k_quan.entity.Type;
import com.telnonor.spider.channel_k_quan.entity.TypeCate;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CanteenSelectTypeCateActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private ImageView ivLeft;
    private TextView tvSure;
    private CanteenSelectTypeCateAdapter madapter;

    /**
     * Comma-separated titles passed in by the caller to pre-select rows; null when the extra is
     * absent.
     */
    private String initValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k1_sbd_canteen_select_type_cate);
        mRecyclerView = findViewById(R.id.recycler_view);
        ivLeft = findViewById(R.id.left_icon);
        tvSure = findViewById(R.id.tv_sure);
        if (getIntent().hasExtra("initValue")) {
            initValue = getIntent().getStringExtra("initValue");
        }

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selected title is added with a trailing comma, and that last comma is cut
                // off below: selected rows "A" and "C" build "A,C," and return "A,C".
                String value = "";
                // madapter is only set once getType succeeds, so tapping before that, or after a
                // failed load, does nothing.
                if (madapter == null) {
                    return;
                }
                List<TypeCate> data = madapter.getData();
                for (TypeCate datum : data) {
                    // Header rows built in initView are TypeCate objects too, so a selected
                    // header's title is collected the same way as a category's.
                    if (datum.isSelect()) {
                        value += datum.getTitle() + ",";
                    }
                }
                // With nothing selected the string stays empty; a toast is shown and the activity
                // stays open.
                if (TextUtils.isEmpty(value)) {
                    Toast.makeText(mContext, "请选择类型", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // value is non-empty here, so length minus one is never negative and exactly
                    // the final comma is dropped.
                    intent.putExtra("value", value.substring(0, value.length() - 1));
                    CanteenSelectTypeCateActivity.this.setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        getType();
    }

    /**
     * Builds one flat list in server order: a header for each Type, then that Type's own TypeCate
     * objects, reused as rows.
     */
    private void initView(List<Type> data) {
        List<TypeCate> list = new ArrayList<>();
        for (Type type : data) {
            // Header rows get item type 1 and carry the Type's title and id; category rows get
            // item type 2, which tells the two kinds of row apart in the same list.
            TypeCate typeCate2 = new TypeCate();
            typeCate2.setItemType(1).setTitle(type.getTitle()).setId(type.getId());
            list.add(typeCate2);
            List<TypeCate> cates = type.getCates();
            // A Type with a null cates list adds only its header row.
            if (cates != null) {
                for (TypeCate cate : cates) {
                    cate.setItemType(2);
                    list.add(cate);
                }
            }
        }

        // Matching is by exact title across headers and categories alike: initValue "A,C" selects
        // every row titled "A" or "C", and a title that contains a comma can never match.
        if (!TextUtils.isEmpty(initValue)) {
            String[] initV = initValue.split(",");
            for (TypeCate cate : list) {
                for (String s : initV) {
                    if (cate.getTitle().equals(s)) {
                        cate.setSelect(true);
                    }
                }
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        madapter = new CanteenSelectTypeCateAdapter(list);
        mRecyclerView.setAdapter(madapter);
        // Each tap flips the row's select flag; setData puts the item back at the same position so
        // that row is redrawn with its new state.
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeCate typeCate = madapter.getItem(position);
                if (typeCate.isSelect()) {
                    typeCate.setSelect(false);
                    madapter.setData(position, typeCate);
                } else {
                    typeCate.setSelect(true);
                    madapter.setData(position, typeCate);
                }
            }
        });
    }

    /**
     * Posts type=1 to the type endpoint. The progress dialog opens in onStart and closes in
     * onFinish, which runs after both success and failure.
     */
    private void getType() {
        RequestParams params = new RequestParams();
        params.put("type", "1");
        SpiderAsyncHttpClient.post("/e1/E1C/getType", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    initView(response.getResponseArray(Type.class));
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
}
