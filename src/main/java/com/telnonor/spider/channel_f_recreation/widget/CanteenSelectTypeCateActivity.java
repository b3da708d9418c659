/*
 * Lets the user pick one or more type tags and returns them to the caller as one comma-joined
 * string. onCreate reads an optional initValue extra, wires the back and confirm buttons, and then
 * calls getType, which posts to the server. On success, initView flattens each Type into a header
 * row followed by its cates, preselects rows whose titles appear in initValue, and installs an
 * adapter that toggles selection on tap. The confirm button depends on madapter, which stays null
 * until that response is handled, and returns the selected titles as the "value" extra with
 * RESULT_OK.
 */
package com.telnonor.spider.channel_f_recreation.widget;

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
import com.telnonor.spider.channel_f_recreation.adapter.CanteenSelectTypeCateAdapter;
import com.telnonor.spider.channel_f_recreation.entity.Type;
import com.telnonor.spider.channel_f_recreation.entity.TypeCate;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/*
* F段 选择类型 标签
*  */
public class CanteenSelectTypeCateActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private ImageView ivLeft;
    private TextView tvSure;
    /**
     * Null until a successful type response reaches initView; the confirm handler checks for this.
     */
    private CanteenSelectTypeCateAdapter madapter;

    /**
     * Comma-separated titles supplied by the caller, e.g. "A,B"; it stays null when the extra is
     * absent.
     */
    private String initValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e1_canteen_select_type_cate);
        mRecyclerView = findViewById(R.id.recycler_view);
        ivLeft = findViewById(R.id.left_icon);
        tvSure = findViewById(R.id.tv_sure);
        if (getIntent().hasExtra("initValue")){
            initValue = getIntent().getStringExtra("initValue");
        }

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each selected title is appended with a trailing comma, so selecting A and C
                // builds "A,C,", which is trimmed to "A,C" below.
                String value = "";
                // 类型列表可能尚未加载
                if (madapter != null) {
                    List<TypeCate> data = madapter.getData();
                    for (TypeCate datum : data) {
                        // Header rows can be toggled by the item click listener too, so a selected
                        // header's title is included like any cate.
                        if (datum.isSelect()){
                            value += datum.getTitle() + ",";
                        }
                    }
                }

                // The string is empty when nothing is selected or the list has not loaded; the
                // toast appears and the activity stays open.
                if (TextUtils.isEmpty(value)){
                    Toast.makeText(mContext, "请选择类型", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                    // value is non-empty here, so dropping its last character removes exactly the
                    // trailing comma.
                    intent.putExtra("value",value.substring(0,value.length() -1));
                    setResult(RESULT_OK,intent);
                    finish();
                }

            }
        });

        getType();

    }

    private void initView(List<Type> types) {
        // Flattened order is each Type's header row (item type 1) immediately followed by its
        // cates (item type 2).
        List<TypeCate> typeCates = new ArrayList<>();
        for (Type type : types) {
            TypeCate typeCate = new TypeCate();
            // The header is a new TypeCate that copies the Type's title and id.
            typeCate.setItemType(1).setTitle(type.getTitle()).setId(type.getId());
            typeCates.add(typeCate);
            List<TypeCate> cates = type.getCates();
            if (cates != null){
                for (TypeCate cate : cates) {
                    // The existing cate objects from the response are marked and reused, not
                    // copied.
                    cate.setItemType(2);
                    typeCates.add(cate);
                }
            }


        }

        // 匹配已选择的值 默认选择
        if (!TextUtils.isEmpty(initValue)){
            // Matching is exact string equality with no trimming, so "A, B" selects A but not "B";
            // a header and a cate with the same title are both selected.
            String[] split = initValue.split(",");
            for (TypeCate acate : typeCates) {
                for (String s : split) {
                    if (acate.getTitle().equals(s)){
                        acate.setSelect(true);
                    }
                }
            }
        }


        // A new layout manager and adapter are installed on each successful load, replacing any
        // earlier list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        madapter = new CanteenSelectTypeCateAdapter(typeCates);
        mRecyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeCate item = madapter.getItem(position);
                // The tapped row's flag is flipped and setData writes the item back at its
                // position so that row is redrawn.
                if (item.isSelect()){
                    item.setSelect(false);
                    madapter.setData(position,item);
                }else {
                    item.setSelect(true);
                    madapter.setData(position,item);
                }
            }
        });
    }


    private void getType() {
        String url = "/f1/F1C/getType";
        RequestParams params = new RequestParams();
        // The request asks for types of kind "1".
        params.put("type", "1");
        SpiderAsyncHttpClient.post(url, params, new TextHttpResponseHandler() {


            @Override
            public void onStart() {
                // The progress dialog covers the whole request; onFinish runs after both success
                // and failure, so the dialog is always closed.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);

                // Only a response that okData accepts builds the list; otherwise the server
                // message is shown and madapter stays null, so confirm shows the select-type
                // toast.
                if (response.okData()) {
                    List<Type> types = response.getResponseArray(Type.class);
                    initView(types);


                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();

                }


            }

            // On failure nothing is shown beyond the dialog being closed by onFinish, and the list
            // stays unloaded.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {


            }
        });

    }
}
