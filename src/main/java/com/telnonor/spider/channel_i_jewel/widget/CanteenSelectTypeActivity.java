/*
 * Lets the user pick one or more types from a server-supplied list and returns them to the caller
 * as one comma-separated string. onCreate wires the back and confirm buttons, then getType posts
 * the request. Only when the reply is accepted does initView pre-select titles from the optional
 * initValue extra, create the adapter and enable toggling by tap. Confirm joins the selected
 * titles and finishes with RESULT_OK and a "value" extra.
 */
package com.telnonor.spider.channel_i_jewel.widget;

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
import com.telnonor.spider.channel_i_jewel.adapter.CanteenSelectTypeAdapter;
import com.telnonor.spider.channel_i_jewel.entity.Type;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class CanteenSelectTypeActivity extends BaseActivity {


  private RecyclerView mRecyclerView;
  private CanteenSelectTypeAdapter madapter;
  private ImageView ivLeft;
  private TextView tvSure;
  private TextView tvTitle;
  /**
   * Comma-separated titles to pre-select; stays null when the extra is absent.
   */
  private String initValue;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_e1_canteen_select_type_cate);
    mRecyclerView = findViewById(R.id.recycler_view);
    ivLeft = findViewById(R.id.left_icon);
    tvSure = findViewById(R.id.tv_sure);
    tvTitle = findViewById(R.id.tv_title);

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
        // madapter is only created after getType succeeds, so confirm does nothing before the list
        // loads.
        if (madapter == null) {
          return;
        }
        List<Type> data = madapter.getData();
        // Titles are appended with a trailing comma, e.g. A and C selected gives "A,C,", and the
        // substring below cuts the last comma to give "A,C". With nothing selected the string
        // stays empty, a toast asks for a choice and the screen stays open.
        String values = "";
        for (Type dto : data) {
          if (dto.isSelect()) {
            values = values + dto.getTitle() + ",";
          }
        }
        if (TextUtils.isEmpty(values)) {
          Toast.makeText(mContext, "请选择类型", Toast.LENGTH_SHORT).show();
        } else {
          Intent a = new Intent();
          a.putExtra("value", values.substring(0, values.length() - 1));
          setResult(RESULT_OK, a);
          finish();
        }
      }
    });

    getType();
  }


  private void initView(List<Type> data) {
    if (!TextUtils.isEmpty(initValue)) {
      // Each piece must equal a title exactly, so initValue "A, B" selects A but not B because of
      // the leading space.
      String[] split = initValue.split(",");
      for (Type dto : data) {
        for (String str : split) {
          if (dto.getTitle().equals(str)) {
            dto.setSelect(true);
          }
        }
      }
    }

    LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(manager);
    // From here on madapter is set, which turns the confirm button on.
    madapter = new CanteenSelectTypeAdapter(data);
    mRecyclerView.setAdapter(madapter);
    madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Type itemDto = madapter.getItem(position);
        // Each tap flips the item's flag and puts the same item back at its position so the
        // adapter redraws that row.
        if (itemDto.isSelect()) {
          itemDto.setSelect(false);
          madapter.setData(position, itemDto);
        } else {
          itemDto.setSelect(true);
          madapter.setData(position, itemDto);
        }


      }
    });
  }

  private void getType() {
    RequestParams params = new RequestParams();
    params.put("type", "0");
    SpiderAsyncHttpClient.post("/i1/i1C/getType", params, new TextHttpResponseHandler() {
      @Override
      public void onStart() {
        // The dialog shown here is dismissed in onFinish, which the handler calls after either
        // success or failure.
        showProgressDialog();
      }

      @Override
      public void onFinish() {
        dismissProgressDialog();
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, String res) {
        Response response = new Response(res);
        // If the reply is not accepted, the server message is shown and no list is built, so
        // confirm keeps returning early.
        if (response.okData()) {
          List<Type> reses = response.getResponseArray(Type.class);
          initView(reses);
        } else {
          Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String res, Throwable
          throwable) {

      }
    });
  }
}
