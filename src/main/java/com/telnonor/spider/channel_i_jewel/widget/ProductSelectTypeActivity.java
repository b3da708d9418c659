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
import com.telnonor.spider.channel_i_jewel.adapter.ProductSelectTypeAdapter;
import com.telnonor.spider.channel_i_jewel.entity.Type;
import com.telnonor.spider.channel_i_jewel.entity.TypeCate;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level variant of the type picker: parent types and their categories share one list, and the
 * result entries take the form "parent_child", or "parent" for a selected parent row.
 */
public class ProductSelectTypeActivity extends BaseActivity {


  private RecyclerView mRecyclerView;
  private ProductSelectTypeAdapter madapter;
  private ImageView ivLeft;
  private TextView tvSure;
  private TextView tvTitle;
  private String initValue;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_e1_canteen_select_type_cate);
    mRecyclerView = findViewById(R.id.recycler_view);
    ivLeft = findViewById(R.id.left_icon);
    tvSure = findViewById(R.id.tv_sure);
    tvTitle = findViewById(R.id.tv_title);
    // Shares the canteen layout, so only the title text differs.
    tvTitle.setText("产品类目");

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
        if (madapter == null) {
          return;
        }
        List<TypeCate> data = madapter.getData();
        String values = "";
        for (TypeCate dto : data) {
          if (dto.isSelect()) {
            // Each entry is built from the parent title, an underscore and the item title, e.g.
            // "Food_Cake,". A selected parent row has no titleFather, so it gives its title alone.
            values = values + (dto.getTitleFather() == null ? "" : dto.getTitleFather() + "_") + dto.getTitle() + ",";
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


  /**
   * Item type 1 marks a parent row and 2 a child row; children carry their parent's title so the
   * result can be prefixed.
   */
  private void initView(List<Type> data) {
    List<TypeCate> typeCates = new ArrayList<>();

    // Flatten: each parent type is followed by its child categories
    for (Type type : data) {
      TypeCate dto = new TypeCate();
      dto.setItemType(1).setTitle(type.getTitle()).setId(type.getId());
      typeCates.add(dto);
      List<TypeCate> list = type.getCates();
      // A type with no categories contributes only its parent row.
      if (list != null) {
        for (TypeCate cate : list) {
          cate.setItemType(2);
          cate.setTitleFather(type.getTitle());
          typeCates.add(cate);
        }
      }
    }

    // Only titles are matched, not the "parent_child" form returned, so passing a previous result
    // back as initValue selects none of its "parent_child" entries unless a title contains the
    // underscore. A bare title selects every row with that title under any parent.
    if (!TextUtils.isEmpty(initValue)) {
      String[] split = initValue.split(",");
      for (TypeCate dto : typeCates) {
        for (String str : split) {
          if (dto.getTitle().equals(str)) {
            dto.setSelect(true);
          }
        }
      }
    }

    LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(manager);
    madapter = new ProductSelectTypeAdapter(typeCates);
    mRecyclerView.setAdapter(madapter);
    madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Parent rows toggle like children, so they can also be selected and returned.
        TypeCate itemDto = madapter.getItem(position);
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

  /**
   * The response's types must carry their categories for any child rows to appear.
   */
  private void getType() {
    RequestParams params = new RequestParams();
    params.put("type", "0");
    SpiderAsyncHttpClient.post("/i1/i1C/getType", params, new TextHttpResponseHandler() {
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
