/*
 * Lets the user pick type categories and returns them as one comma-joined string. On creation it
 * reads an optional "initValue" extra and posts a request for the type list. When the request
 * succeeds, the list is flattened into rows and the rows named in initValue are pre-selected. Each
 * tap on a row toggles its selection. Confirming returns the selected titles to the caller as the
 * "value" result extra.
 */
package com.telnonor.spider.channel_d_travel.widget;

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
import com.telnonor.spider.channel_d_travel.adapter.CanteenSelectTypeCateAdapter;
import com.telnonor.spider.channel_d_travel.entity.Type;
import com.telnonor.spider.channel_d_travel.entity.TypeCate;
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
     * Comma-separated titles to pre-select; null when the extra is absent.
     */
    private String initValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e1_canteen_select_type_cate);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        ivLeft = (ImageView) findViewById(R.id.left_icon);
        tvSure = (TextView) findViewById(R.id.tv_sure);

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
                // madapter is only set after the type request succeeds, so tapping confirm before
                // then does nothing.
                if (madapter == null) {
                    return;
                }
                List<TypeCate> data = madapter.getData();
                // For example, selected rows titled A and B build "A,B,", and the substring below
                // drops the trailing comma to give "A,B".
                String value = "";
                for (TypeCate typeCate : data) {
                    if (typeCate.isSelect()) {
                        value += typeCate.getTitle() + ",";
                    }
                }
                // With nothing selected, a toast asks the user to choose a type and the screen
                // stays open.
                if (TextUtils.isEmpty(value)) {
                    Toast.makeText(mContext, "请选择类型", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("value", value.substring(0, value.length() - 1));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        getType();
    }

    /**
     * Flattens the types into one list: each Type becomes a row with item type 1, followed by its
     * cates as rows with item type 2.
     */
    private void initView(List<Type> types) {
        List<TypeCate> typeCates = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            Type type = types.get(i);
            TypeCate typeCate = new TypeCate();
            typeCate.setItemType(1).setTitle(type.getTitle()).setId(type.getId());
            typeCates.add(typeCate);

            List<TypeCate> cates = type.getCates();
            // A type with null cates contributes only its own row.
            if (cates == null) {
                continue;
            } else {
                for (int j = 0; j < cates.size(); j++) {
                    TypeCate cate = cates.get(j);
                    cate.setItemType(2);
                    typeCates.add(cate);
                }
            }

        }

        //设置  初始化 数据
        if (!TextUtils.isEmpty(initValue)){
            // Matching is by exact title against both kinds of row, so initValue "A,B" selects
            // every row titled A or B.
            String[] split = initValue.split(",");
            for (TypeCate typeCate : typeCates){
                for (String s : split){
                    if (typeCate.getTitle().equals(s)){
                        typeCate.setSelect(true);
                    }
                }
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        madapter = new CanteenSelectTypeCateAdapter(typeCates);
        mRecyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeCate typeCate = madapter.getItem(position);
                if (typeCate.isSelect()) {
                    typeCate.setSelect(false);
                    // setData puts the same object back at its position, which refreshes that row
                    // so the new selection state is drawn.
                    madapter.setData(position, typeCate);
                } else {
                    typeCate.setSelect(true);
                    madapter.setData(position, typeCate);
                }
            }
        });
    }

    private void getType() {
        RequestParams params = new RequestParams();
        params.put("type", "1");
        // Posts type=1; the progress dialog shown in onStart is dismissed in onFinish on both
        // success and failure.
        SpiderAsyncHttpClient.post("/f1/F1C/getType", params, new TextHttpResponseHandler() {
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
                // On a server-side error the message is shown and the list is never built, so
                // madapter stays null and the confirm button does nothing.
                if (response.okData()) {
                    List<Type> types = response.getResponseArray(Type.class);
                    initView(types);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // A transport failure only dismisses the progress dialog; the list stays empty.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
}
