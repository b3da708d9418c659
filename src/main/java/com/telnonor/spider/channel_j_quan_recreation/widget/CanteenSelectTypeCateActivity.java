/*
 * Lets the user pick one or more entries from a server-provided type list and returns them as a
 * comma-joined string. onCreate wires the back and confirm buttons and calls getType. On success,
 * initView flattens the types into header and entry rows, preselects any titles passed in as
 * "initValue", and lets taps toggle each row's select flag. Confirm collects the selected titles
 * and finishes with RESULT_OK and a "value" extra; back finishes without setting a result.
 */
package com.telnonor.spider.channel_j_quan_recreation.widget;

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
import com.telnonor.spider.channel_j_quan_recreation.adapter.CanteenSelectTypeCateAdapter;
import com.telnonor.spider.channel_j_quan_recreation.entity.Type;
import com.telnonor.spider.channel_j_quan_recreation.entity.TypeCate;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CanteenSelectTypeCateActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private CanteenSelectTypeCateAdapter madapter;
    private ImageView ivLeft;
    private TextView tvSure;
    /**
     * Comma-separated titles from the caller, used for preselection; null when no extra was
     * passed.
     */
    private String initValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k1_sbd_canteen_select_type_cate);
        mRecyclerView = ((RecyclerView) findViewById(R.id.recycler_view));
        ivLeft = (ImageView)findViewById(R.id.left_icon);
        tvSure = (TextView)findViewById(R.id.tv_sure);
        if (getIntent().hasExtra("initValue"))
            initValue = getIntent().getStringExtra("initValue");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = "";
                // madapter is only set once getType succeeds. If the user taps confirm before
                // that, or after a failed request, this does nothing.
                if (madapter == null) {
                    return;
                }
                for (TypeCate typeCate : madapter.getData()) {
                    if (typeCate.isSelect()) {
                        // With A and B selected this builds "A,B,", and the trailing comma is cut
                        // below to give "A,B". The loop checks only isSelect and not the item
                        // type, so a selected header row is collected too.
                        title += typeCate.getTitle() + ",";
                    }
                }
                // An empty string means nothing was selected; the toast shows and the screen stays
                // open.
                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(mContext, "请选择类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // The title is at least "X," here, so cutting one character is always in range.
                intent.putExtra("value",title.substring(0,title.length() - 1));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        getType();
    }

    private void initView(List<Type> types) {
        // Each type becomes a header row followed by its cates as entry rows, in server order. The
        // TypeCate objects from the response are added as they are, with their item type changed
        // in place.
        List<TypeCate> typeCates = new ArrayList<>();
        TypeCate typeCate;
        for (Type type : types) {
            typeCate = new TypeCate();
            // 1 = category header row, 2 = selectable entry row
            typeCate.setItemType(1).setTitle(type.getTitle()).setId(type.getId());
            typeCates.add(typeCate);
            List<TypeCate> cates = type.getCates();
            if (cates != null) {
                for (TypeCate cates1 : cates) {
                    cates1.setItemType(2);
                    typeCates.add(cates1);
                }
            }
        }
        // Preselection matches exact titles, so a header and an entry sharing a title are both
        // selected, and titles with no match are ignored. For example, "A,C" selects the rows
        // titled A and C.
        if (!TextUtils.isEmpty(initValue)) {
            String[] split = initValue.split(",");
            for (TypeCate typeCate1 : typeCates) {
                for (String title : split) {
                    if (typeCate1.getTitle().equals(title)) typeCate1.setSelect(true);
                }
            }

        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created only here, after a successful response, which is what the null
        // check in the confirm handler depends on.
        madapter = new CanteenSelectTypeCateAdapter(typeCates);
        mRecyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeCate item = madapter.getItem(position);
                // Flips the flag and writes the same item back at its position so that row
                // redraws. Header rows toggle as well, because the item type is not checked.
                if (item.isSelect()) {
                    item.setSelect(false);
                    madapter.setData(position, item);
                } else {
                    item.setSelect(true);
                    madapter.setData(position, item);
                }
            }
        });
    }

    private void getType() {
        RequestParams params = new RequestParams();
        params.put("type", "1");
        // Posts type=1. onStart and onFinish show and hide the progress dialog around the request
        // whatever its outcome.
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
            public void onSuccess(int statusCode, Header[] headers, String res) {
                Response response = new Response(res);
                // On okData the array is parsed into Type objects and shown; otherwise the server
                // message is toasted, madapter stays null, and the list stays empty.
                if (response.okData()) {
                    List<Type> objects = response.getResponseArray(Type.class);
                    initView(objects);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable error) {
            }
        });
    }
}
