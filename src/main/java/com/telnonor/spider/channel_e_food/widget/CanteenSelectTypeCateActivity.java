/*
 * Shows a server-fetched list of categories and returns the user's chosen ones as comma-joined
 * titles. onCreate wires the views, reads the optional "initValue" extra and then calls getType.
 * On a successful response, initView flattens each Type into a header row (item type 1) followed
 * by its cates (item type 2), preselects entries whose titles appear in initValue, and installs
 * the adapter, whose item clicks toggle selection. The confirm button returns the selected titles
 * under "value" with RESULT_OK.
 */
package com.telnonor.spider.channel_e_food.widget;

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
import com.telnonor.spider.channel_e_food.adapter.CanteenSelectTypeCateAdapter;
import com.telnonor.spider.channel_e_food.entity.Type;
import com.telnonor.spider.channel_e_food.entity.TypeCate;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CanteenSelectTypeCateActivity extends BaseActivity {
  private RecyclerView  mRecyclerView;
  private ImageView  ivLeft;
  private TextView  tvSure;
  private CanteenSelectTypeCateAdapter madapter;
  /**
   * Comma-separated titles from the caller, such as "A,B"; stays null when the extra is absent.
   */
  private String initValue;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_e1_canteen_select_type_cate);
    mRecyclerView=findViewById(R.id.recycler_view);
    ivLeft=findViewById(R.id.left_icon);
    tvSure=findViewById(R.id.tv_sure);

    if (getIntent().hasExtra("initValue")) {
      initValue = getIntent().getStringExtra("initValue");
    }

    ivLeft.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    tvSure.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Join the selected titles with commas
        String value = "";
        // madapter is only set after getType() succeeds, so a tap before then, or after a failed
        // load, does nothing.
        if (madapter == null) {
          return;
        }
        // Header rows are included too, since item clicks toggle any position. For example,
        // selected titles Rice and Noodles build "Rice,Noodles,", and the substring below drops
        // the trailing comma to give "Rice,Noodles".
        for (TypeCate testFlowBean : madapter.getData()) {
          if (testFlowBean.isSelect()) {
            value += testFlowBean.getTitle() + ",";
          }
        }
        // An empty value means nothing is selected, so the screen stays open with a prompt.
        if (TextUtils.isEmpty(value)) {
          Toast.makeText(mContext, "请选择类型", Toast.LENGTH_SHORT).show();
        } else {
          Intent intent = new Intent();
          intent.putExtra("value", value.substring(0, value.length() - 1));
          CanteenSelectTypeCateActivity.this.setResult(RESULT_OK, intent);
          finish();
        }
      }
    });

    getType();
  }


  private void initView(List<Type> types){
    List<TypeCate> data = new ArrayList<>();
    for (Type t : types) {
      TypeCate testFlowBean = new TypeCate();
      // The header row takes the Type's title and id; the TypeCate setters return the object, so
      // they chain.
      testFlowBean.setItemType(1).setTitle(t.getTitle()).setId(t.getId());
      data.add(testFlowBean);
      List<TypeCate> cates = t.getCates();
      if (cates != null) {
        for (TypeCate c : cates) {
          // The cate objects from the response are reused as list rows, with their item type
          // switched to 2.
          c.setItemType(2);
          data.add(c);
        }
      }
    }
    // Matching is by exact title against every row, headers included. For example, initValue
    // "Rice" selects every row titled Rice.
    if (!TextUtils.isEmpty(initValue)) {
      String[] split = initValue.split(",");
      for (TypeCate testFlowBean : data) {
        for (String s : split) {
          if (testFlowBean.getTitle().equals(s)) {
            testFlowBean.setSelect(true);
          }
        }
      }
    }

    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    // Assigning madapter here is what enables the confirm button.
    madapter =
        new CanteenSelectTypeCateAdapter(data);
    mRecyclerView.setAdapter(madapter);
    madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // setData writes the toggled item back at the same position, so the adapter redraws that
        // row with its new selection state.
        TypeCate item = madapter.getItem(position);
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


  private void getType(){
    RequestParams requestParams=new RequestParams();
    requestParams.put("type","1");
    SpiderAsyncHttpClient.post("/e1/E1C/getType", requestParams,new TextHttpResponseHandler() {
      @Override
      public void onStart() {
        // The progress dialog shown here is dismissed in onFinish, which runs after either success
        // or failure.
        showProgressDialog();
      }

      @Override
      public void onFinish() {
        dismissProgressDialog();
      }

      @Override
      public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

      }

      @Override
      public void onSuccess(int i, Header[] headers, String s) {
        Response response=new Response(s);
        // The payload is parsed into Type objects only when okData reports success; otherwise the
        // server message is shown and no list is built.
        if (response.okData()){
          List<Type> list = response.getResponseArray(Type.class);
          initView(list);
        } else {
          Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

}
