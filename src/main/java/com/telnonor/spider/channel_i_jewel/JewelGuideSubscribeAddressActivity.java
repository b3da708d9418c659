/*
 * Shows the user's contact list (name and phone) from the server and lets the user add, edit,
 * delete or mark one as default. Each of these requests calls getListData on success, which
 * replaces the adapter's rows. The result sent back to the caller is a GuideOrderLinkman under the
 * extra "linkman". Tapping a row returns that row. Back, or the left icon, returns the default
 * row, or else the first row. The field guideSubscribeAddress carries the row last touched from
 * the list into the edit-save request.
 */
package com.telnonor.spider.channel_i_jewel;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.GuideOrderLinkman;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.Utils;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

public class JewelGuideSubscribeAddressActivity extends BaseActivity {
  @BindView(R.id.left_icon)
  ImageView leftIcon;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_list_add)
  TextView tvListAdd;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.rl_list)
  RelativeLayout rlList;
  @BindView(R.id.et_university_name)
  EditText etUniversityName;
  @BindView(R.id.et_education_name)
  EditText etEducationName;
  @BindView(R.id.tv_add_save)
  TextView tvAddSave;
  @BindView(R.id.rl_add)
  RelativeLayout rlAdd;
  @BindView(R.id.et_university_name_1)
  EditText etUniversityName1;
  @BindView(R.id.et_education_name_1)
  EditText etEducationName1;
  @BindView(R.id.tv_modify_save)
  TextView tvModifySave;
  @BindView(R.id.rl_modify)
  RelativeLayout rlModify;
  /**
   * Holds the rows last loaded by getListData; both back paths read it to choose the returned row.
   */
  GuideEducationAdapter myAdapter;
  /**
   * Set whenever a row or one of its child views is tapped; the edit-save request sends its id, so
   * it must point at the row opened through ll_modify.
   */
  private GuideOrderLinkman guideSubscribeAddress;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_b5_guide_subscribe_address);
    ButterKnife.bind(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    // Fixed size means the RecyclerView's bounds do not depend on the adapter contents, so item
    // changes do not force a full relayout.
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    myAdapter = new GuideEducationAdapter();
    recyclerView.setAdapter(myAdapter);
    myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the tapped row checked and pushes it back through setData so convert redraws its
        // checkbox, then returns it with RESULT_OK and closes.
        guideSubscribeAddress = myAdapter.getData().get(position);
        guideSubscribeAddress.setChecked(true);
        myAdapter.setData(position, guideSubscribeAddress);
        Intent intent = new Intent();
        intent.putExtra("linkman", guideSubscribeAddress);
        setResult(RESULT_OK, intent);
        finish();
      }
    });
    myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is captured before the switch so each branch, and a later tv_modify_save click,
        // works on the row whose child was tapped.
        guideSubscribeAddress = myAdapter.getData().get(position);
        switch (view.getId()) {
          case R.id.tv_set_default:
            // Asks the server to make this row the default; a successful reload then moves the
            // default label, since convert shows it by status.
            RequestParams defaultParams = new RequestParams();
            defaultParams.put("uid", ResearchCommon.getUserId(mContext));
            defaultParams.put("id", guideSubscribeAddress.getId());
            SpiderAsyncHttpClient.post("/i1/I1A/setAddress", defaultParams, new TextHttpResponseHandler() {
              @Override
              public void onStart() {
                showProgressDialog("设置中...");
              }

              @Override
              public void onFinish() {
                dismissProgressDialog();
              }

              @Override
              public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.ok()) {
                  // Also hides the add panel if it was left open, then reloads the list.
                  rlAdd.setVisibility(View.GONE);
                  getListData();
                } else {
                  Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
              }

              @Override
              public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

              }
            });
            break;
          case R.id.ll_delete:
            //删除
            RequestParams params = new RequestParams();
            // In convert, ll_delete is visible only on status 0 rows, so from the list only
            // non-default rows offer delete.
            params.put("uid", ResearchCommon.getUserId(mContext));
            params.put("id", guideSubscribeAddress.getId());
            SpiderAsyncHttpClient.post("/i1/I1A/delAddress", params, new TextHttpResponseHandler() {
              @Override
              public void onStart() {
                showProgressDialog("删除中...");
              }

              @Override
              public void onFinish() {
                dismissProgressDialog();
              }

              @Override
              public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.ok()) {
                  getListData();
                } else {
                  Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
              }

              @Override
              public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

              }
            });
            break;
          case R.id.ll_modify:
            // Opens the edit panel filled with this row's name and phone; nothing is sent until
            // tv_modify_save is clicked.
            rlModify.setVisibility(View.VISIBLE);
            etUniversityName1.setText(guideSubscribeAddress.getName());
            etEducationName1.setText(guideSubscribeAddress.getPhone());
            break;
          default:
            break;
        }
        return false;
      }
    });
    // Initial load; every later refresh comes from a successful add, edit, set-default or delete.
    getListData();
  }

  /**
   * Posts only the user id with no progress dialog. When okData holds, the parsed array replaces
   * all rows. Otherwise, or on network failure, the current rows are left unchanged.
   */
  private void getListData() {
    RequestParams params = new RequestParams();
    params.put("uid", ResearchCommon.getUserId(mContext));
    SpiderAsyncHttpClient.post("/i1/I1A/getAddress", params, new TextHttpResponseHandler() {
      @Override
      public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Response response = new Response(responseString);
        if (response.okData()) {
          myAdapter.setNewData(response.getResponseArray(GuideOrderLinkman.class));
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

      }
    });
  }

  /**
   * Returns the row with status 1, or the last such row if there are several. Otherwise it returns
   * the first row, if any. The left_icon branch repeats this logic, so keep the two in step.
   */
  @Override
  public void onBackPressed() {
    // Example: for statuses [0, 1, 0, 1] the loop ends holding the fourth row; for [0, 0] sub
    // stays null and row 0 is sent.
    GuideOrderLinkman sub = null;
    for (GuideOrderLinkman subscribe : myAdapter.getData()) {
      if (subscribe.getStatus() == 1) {
        sub = subscribe;
      }
    }
    Intent intent = new Intent();
    // With an empty list no extra is put, yet RESULT_OK is still set, so the caller receives an
    // intent without "linkman".
    if (sub != null || !myAdapter.getData().isEmpty()) {
      intent.putExtra("linkman", sub == null ? myAdapter.getData().get(0) : sub);
    }
    setResult(RESULT_OK, intent);
    finish();
  }

  @OnClick({R.id.left_icon, R.id.tv_list_add, R.id.tv_add_save, R.id.tv_modify_save})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Same selection as onBackPressed, so the toolbar icon and the system back key return the
      // same row.
      case R.id.left_icon:
        GuideOrderLinkman sub = null;
        for (GuideOrderLinkman subscribe : myAdapter.getData()) {
          if (subscribe.getStatus() == 1) {
            sub = subscribe;
          }
        }
        Intent intent = new Intent();
        if (sub != null || !myAdapter.getData().isEmpty()) {
          intent.putExtra("linkman", sub == null ? myAdapter.getData().get(0) : sub);
        }
        setResult(RESULT_OK, intent);
        finish();
        break;
      case R.id.tv_list_add:
        // Only reveals the add panel; the request is sent from tv_add_save.
        rlAdd.setVisibility(View.VISIBLE);
        break;
      case R.id.tv_add_save:
        // Checks run in a fixed order: name not empty, phone not empty, then phone format. The
        // first one that fails shows a hint and returns without sending. Input is trimmed first,
        // so a name of only spaces counts as empty.
        String name = etUniversityName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
          Toasty.info(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
          return;
        }
        String phone = etEducationName.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
          Toasty.info(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
          return;
        }
        if (!Utils.isPhoneNumber(phone)) {
          Toasty.info(mContext, "请输入有效电话", Toast.LENGTH_SHORT).show();
          return;
        }

        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("name", name);
        params.put("phone", phone);
        SpiderAsyncHttpClient.post("/i1/I1A/addAddress", params, new TextHttpResponseHandler() {
          @Override
          public void onStart() {
            showProgressDialog("添加中...");
          }

          @Override
          public void onFinish() {
            dismissProgressDialog();
          }

          @Override
          public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Response response = new Response(responseString);
            if (response.ok()) {
              // The panel closes only on success, so a rejected add keeps the typed fields for
              // another try.
              rlAdd.setVisibility(View.GONE);
              getListData();
            } else {
              Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
          }

          @Override
          public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

          }
        });
        break;
      case R.id.tv_modify_save:
        //保存联系人修改
        String name1 = etUniversityName1.getText().toString().trim();
        // Same three checks in the same order as the add path, applied to the edit panel's fields.
        if (TextUtils.isEmpty(name1)) {
          Toasty.info(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
          return;
        }
        String phone1 = etEducationName1.getText().toString().trim();
        if (TextUtils.isEmpty(phone1)) {
          Toasty.info(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
          return;
        }
        if (!Utils.isPhoneNumber(phone1)) {
          Toasty.info(mContext, "请输入有效电话", Toast.LENGTH_SHORT).show();
          return;
        }

        // Sends the row id with the trimmed name and phone.
        RequestParams editParams = new RequestParams();
        editParams.put("id", guideSubscribeAddress.getId());
        editParams.put("uid", ResearchCommon.getUserId(mContext));
        editParams.put("name", name1);
        editParams.put("phone", phone1);
        SpiderAsyncHttpClient.post("/i1/I1A/editAddress", editParams, new TextHttpResponseHandler() {
          @Override
          public void onStart() {
            showProgressDialog("修改中");
          }

          @Override
          public void onFinish() {
            dismissProgressDialog();
          }

          @Override
          public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Response response = new Response(responseString);
            if (response.ok()) {
              // The edit panel closes only on success, so a failed save keeps the typed values
              // for another try.
              rlModify.setVisibility(View.GONE);
              getListData();
            } else {
              Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
          }

          @Override
          public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Unlike the other requests in this class, a network failure on edit shows an error
            // toast.
            Toasty.error(mContext, "修改失败", Toast.LENGTH_SHORT).show();
          }
        });
        break;
      default:
        break;
    }
  }

  /**
   * Each row is drawn from item_b5_guide_subscribe_address. The child views registered for clicks
   * in convert are the ones whose taps reach the OnItemChildClickListener set in onCreate.
   */
  private class GuideEducationAdapter extends BaseQuickAdapter<GuideOrderLinkman, BaseViewHolder> {
    public GuideEducationAdapter() {
      super(R.layout.item_b5_guide_subscribe_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideOrderLinkman item) {
      // isChecked is set only by the row click handler, so rows show the unselected image until
      // tapped.
      ImageView imageView = helper.getView(R.id.iv_check);
      imageView.setImageDrawable(ContextCompat.getDrawable(mContext,
          item.isChecked() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_nomal));
      // A status 1 row shows the default label and hides delete and set-default. A status 0 row
      // shows delete and set-default instead. Any other status hides all three. ll_modify is
      // registered for every row regardless of status.
      helper.setText(R.id.tv_name, item.getName())
          .setText(R.id.tv_phone, item.getPhone())
          .setVisible(R.id.tv_default_show, item.getStatus() == 1)
          .setVisible(R.id.ll_delete, item.getStatus() == 0)
          .setVisible(R.id.tv_set_default, item.getStatus() == 0)
          .addOnClickListener(R.id.tv_set_default)
          .addOnClickListener(R.id.ll_delete)
          .addOnClickListener(R.id.ll_modify);
    }
  }
}
