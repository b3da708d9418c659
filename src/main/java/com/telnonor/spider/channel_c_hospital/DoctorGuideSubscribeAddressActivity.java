/*
 * Shows the user's contacts, each a name and a phone fetched from the server, and lets the user
 * add, edit, delete or set a default, or tap one to return it to the caller under the "linkman"
 * extra. After any server change succeeds, getListData reloads the whole list into the adapter
 * instead of patching rows locally. Three areas share the screen: the list, an add panel (rlAdd)
 * and a modify panel (rlModify), switched by visibility. guideSubscribeAddress holds the row last
 * touched, and the modify save depends on it. Leaving by back or by the left icon returns the
 * default contact, or else the first row.
 */
package com.telnonor.spider.channel_c_hospital;

import android.content.Context;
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

public class DoctorGuideSubscribeAddressActivity extends BaseActivity {
    @BindView(R.id.et_university_name)
    EditText etUniversityName;
    @BindView(R.id.et_education_name)
    EditText etEducationName;
    @BindView(R.id.tv_add_save)
    TextView tvAddSave;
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
     * The row last tapped or acted on. The item and child click handlers set it, and the modify
     * save reads its id. The modify panel opens only from a row's modify button, which sets this
     * field before showing the panel.
     */
    private GuideOrderLinkman guideSubscribeAddress;
    /**
     * Holds the current contact list. The back and left-icon paths scan its data to choose what to
     * return.
     */
    GuideEducationAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_subscribe_address);

        // Must follow setContentView and come before recyclerView is used, because bind fills
        // every @BindView field.
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                mContext, DividerItemDecoration.VERTICAL));
        // The adapter is attached before getListData runs, because the request's callback writes
        // straight into myAdapter.
        myAdapter = new GuideEducationAdapter();
        recyclerView.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row picks it. The row is marked checked and returned under "linkman",
                // then the screen finishes.
                guideSubscribeAddress = myAdapter.getData().get(position);
                guideSubscribeAddress.setChecked(true);
                // Replaces the row at position and refreshes it, so the checkbox icon changes
                // before the screen finishes.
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
                // Child clicks come only from the three views registered in convert. The row is
                // recorded first so that each branch, including the later modify save, works on
                // the same contact.
                guideSubscribeAddress = myAdapter.getData().get(position);
                switch (view.getId()) {
                    // Shown only on rows with status 0. After success, the list is reloaded so the
                    // default label moves to the new row.
                    case R.id.tv_set_default:
                        RequestParams params = new RequestParams();
                        params.put("uid", ResearchCommon.getUserId(mContext));
                        params.put("id", guideSubscribeAddress.getId());
                        SpiderAsyncHttpClient.post("/c1/C1A/setAddress", params, new TextHttpResponseHandler() {
                            @Override
                            public void onStart() {
                                showProgressDialog("设置中...");
                            }

                            @Override
                            public void onFinish() {
                                dismissProgressDialog();
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String response) {
                                Response response1 = new Response(response);
                                if (response1.ok()) {
                                    rlAdd.setVisibility(View.GONE);
                                    getListData();
                                } else {
                                    Toasty.error(mContext, response1.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {

                            }
                        });
                        break;
                    // Also shown only on rows with status 0, so this screen offers no delete for
                    // the row marked as default.
                    case R.id.ll_delete:
                        params = new RequestParams();
                        params.put("uid", ResearchCommon.getUserId(mContext));
                        params.put("id", guideSubscribeAddress.getId());
                        SpiderAsyncHttpClient.post("/c1/C1A/delAddress", params, new TextHttpResponseHandler() {
                            @Override
                            public void onStart() {
                                showProgressDialog("删除中...");
                            }

                            @Override
                            public void onFinish() {
                                dismissProgressDialog();
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String response) {
                                Response response1 = new Response(response);
                                if (response1.ok()) {
                                    getListData();
                                } else {
                                    Toasty.error(mContext, response1.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String errorResponse,
                                                  Throwable throwable) {

                            }
                        });
                        break;
                    // Only fills the modify panel with the row's name and phone. The edit request
                    // is sent later, from tv_modify_save.
                    case R.id.ll_modify:
                        rlModify.setVisibility(View.VISIBLE);
                        etUniversityName1.setText(guideSubscribeAddress.getName());
                        etEducationName1.setText(guideSubscribeAddress.getPhone());
                        break;
                }
                return false;
            }
        });

        // First load. Later loads happen only after a successful add, edit, delete or set-default.
        getListData();

    }

    /*
     * 获取列表数据
     */
    private void getListData() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        // Sends only the user id. When okData holds, setNewData replaces the whole adapter list
        // with freshly parsed objects. Otherwise, or when the request fails, the list already
        // shown stays unchanged.
        SpiderAsyncHttpClient.post("/c1/C1A/getAddress", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Response response1 = new Response(response);
                if (response1.okData()) {
                    myAdapter.setNewData(response1.getResponseArray(GuideOrderLinkman.class));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {

            }
        });
    }

    /**
     * Binds one contact per row of the item layout and registers the three child views whose
     * clicks reach setOnItemChildClickListener.
     */
    private class GuideEducationAdapter extends BaseQuickAdapter<GuideOrderLinkman, BaseViewHolder> {

        public GuideEducationAdapter() {
            super(R.layout.item_b5_guide_subscribe_address);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuideOrderLinkman item) {
            // The checkbox icon follows isChecked, which the item click sets just before returning
            // the row.
            ImageView imageView = helper.getView(R.id.iv_check);
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext,
                    item.isChecked() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_nomal));
            // Status 1 marks the default. Such a row shows the default label and hides delete and
            // set-default. A status 0 row shows both and hides the label. A row with any other
            // status shows none of the three. Modify is clickable on every row.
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

    /**
     * Returns the last row whose status is 1, because the loop does not stop at the first match.
     * With no such row it returns row 0. Example: statuses [0,1,0] return row 1, and [0,0] return
     * row 0. With an empty list no result is set before finish. The left_icon branch in
     * onViewClicked runs the same selection, so keep the two in step.
     */
    @Override
    public void onBackPressed() {
        GuideOrderLinkman linkman = null;
        for (GuideOrderLinkman bean : myAdapter.getData()) {
            if (bean.getStatus() == 1) {
                linkman = bean;
            }
        }
        if (linkman == null && !myAdapter.getData().isEmpty()) {
            linkman = myAdapter.getData().get(0);
        }
        if (linkman != null) {
            Intent intent = new Intent();
            intent.putExtra("linkman", linkman);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * One handler for the four ids bound to it, dispatching on view id.
     */
    @OnClick({R.id.tv_add_save, R.id.left_icon, R.id.tv_list_add, R.id.tv_modify_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_save:
                // Checks run in order: name not empty, phone not empty, then Utils.isPhoneNumber.
                // The first check that fails shows a toast and returns without a request. Input is
                // trimmed, so a value of only spaces counts as empty.
                String name = etUniversityName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toasty.info(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }

                String phoneNumber = etEducationName.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    Toasty.info(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!Utils.isPhoneNumber(phoneNumber)) {
                    Toasty.info(mContext, "请输入有效电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams params = new RequestParams();
                params.put("uid", ResearchCommon.getUserId(mContext));
                params.put("name", name);
                params.put("phone", phoneNumber);
                // On success the add panel closes and the list reloads. When the server rejects
                // the request, its message is toasted and the panel stays open with the input
                // kept.
                SpiderAsyncHttpClient.post("/c1/C1A/addAddress", params, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showProgressDialog("添加中...");
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        Response response1 = new Response(response);
                        if (response1.ok()) {
                            rlAdd.setVisibility(View.GONE);
                            getListData();
                        } else {
                            Toasty.error(mContext, response1.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {

                    }
                });

                break;
            // Same selection as onBackPressed: the last status 1 row, else the first row, else no
            // result.
            case R.id.left_icon:
                GuideOrderLinkman linkman = null;
                for (GuideOrderLinkman bean : myAdapter.getData()) {
                    if (bean.getStatus() == 1) {
                        linkman = bean;
                    }
                }
                if (linkman == null && !myAdapter.getData().isEmpty()) {
                    linkman = myAdapter.getData().get(0);
                }
                if (linkman != null) {
                    Intent intent = new Intent();
                    intent.putExtra("linkman", linkman);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.tv_list_add:
                // Only shows the panel. The input fields are not cleared, so text from an earlier
                // add is still there.
                rlAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_modify_save:
                //保存
                String updateName = etUniversityName1.getText().toString().trim();
                if (TextUtils.isEmpty(updateName)) {
                    Toasty.info(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }

                String updatePhoneNumber = etEducationName1.getText().toString().trim();
                if (TextUtils.isEmpty(updatePhoneNumber)) {
                    Toasty.info(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!Utils.isPhoneNumber(updatePhoneNumber)) {
                    Toasty.info(mContext, "请输入有效电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                params = new RequestParams();
                // Edits the row held in guideSubscribeAddress, sending its id together with the
                // new name and phone.
                params.put("id", guideSubscribeAddress.getId());
                params.put("uid", ResearchCommon.getUserId(mContext));
                params.put("name", updateName);
                params.put("phone", updatePhoneNumber);
                SpiderAsyncHttpClient.post("/c1/C1A/editAddress", params, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showProgressDialog("修改中");
                    }

                    @Override
                    public void onFinish() {
                        // The modify panel is hidden in onFinish, so it closes whether the edit
                        // succeeded, was rejected or failed. Only a success triggers a reload.
                        rlModify.setVisibility(View.GONE);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        Response response1 = new Response(response);
                        if (response1.ok()) {
                            getListData();
                        } else {
                            Toasty.error(mContext, response1.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {

                    }
                });

                break;
        }
    }
}
