/*
 * Shows the user's server-side list of contacts, each a name and a phone number. The user can pick
 * one, add one, edit one, delete one or make one the default. The pick goes back to the caller as
 * a "linkman" extra with RESULT_OK. Every change posts to the server and, on an ok response,
 * reloads the whole list through getListData, so the adapter always mirrors the server rather than
 * being patched locally. The shared field guideSubscribeAddress holds the row last tapped, and the
 * edit panel's save button reads its id.
 */
package com.telnonor.spider.channel_e_food;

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

/**
 * 我的-选择联系人
 */
public class FoodGuideSubscribeAddressActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_list_add)
    TextView tvListAdd;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
     * Holds the rows from the last successful getListData. Both the back paths and the row
     * listeners read its data by position.
     */
    GuideEducationAdapter myAdapter;
    /**
     * Set by a row tap or a row-button tap. tv_modify_save sends its id, so the edit panel has to
     * be opened through ll_modify first to target the right row.
     */
    private GuideOrderLinkman guideSubscribeAddress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_subscribe_address);
        // Must run after setContentView so the annotated fields find their views. Every use of
        // recyclerView and the panels below depends on this.
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        myAdapter = new GuideEducationAdapter();
        recyclerView.setAdapter(myAdapter);
        // Tapping a row selects it: the row is marked checked, redrawn through setData, returned
        // to the caller as "linkman", and the screen closes.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                guideSubscribeAddress = myAdapter.getData().get(position);
                guideSubscribeAddress.setChecked(true);
                myAdapter.setData(position, guideSubscribeAddress);
                Intent intent = new Intent();
                intent.putExtra("linkman", guideSubscribeAddress);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Buttons inside a row. ll_modify opens the edit panel filled with the row's values,
        // ll_delete removes the row on the server, and tv_set_default makes it the default, which
        // moves the default badge after the reload.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the switch so a later tv_modify_save knows which row is being
                // edited.
                guideSubscribeAddress = myAdapter.getData().get(position);
                RequestParams params;
                switch (view.getId()) {
                    case R.id.ll_modify:
                        rlModify.setVisibility(View.VISIBLE);
                        etUniversityName1.setText(guideSubscribeAddress.getName());
                        etEducationName1.setText(guideSubscribeAddress.getPhone());
                        break;
                    case R.id.ll_delete:
                        params = new RequestParams();
                        params.put("uid", ResearchCommon.getUserId(mContext));
                        params.put("id", guideSubscribeAddress.getId());
                        SpiderAsyncHttpClient.post("/e1/E1A/delAddress", params, new TextHttpResponseHandler() {
                            @Override
                            public void onStart() {
                                showProgressDialog("删除中...");
                            }

                            @Override
                            public void onFinish() {
                                // onFinish runs after both success and failure, so the progress
                                // dialog closes either way.
                                dismissProgressDialog();
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Response response = new Response(responseString);
                                if (response.ok()) {
                                    // Reloads the list instead of removing the row locally, so the
                                    // list shows what the server holds.
                                    getListData();
                                } else {
                                    // A non-ok reply shows the server's message, and the list is
                                    // left as it was.
                                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            }
                        });
                        break;
                    case R.id.tv_set_default:
                        params = new RequestParams();
                        params.put("uid", ResearchCommon.getUserId(mContext));
                        params.put("id", guideSubscribeAddress.getId());
                        SpiderAsyncHttpClient.post("/e1/E1A/setAddress", params, new TextHttpResponseHandler() {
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
                }
                return false;
            }
        });
        getListData();
    }

    /**
     * Fetches all contacts for the current user and replaces the adapter's data in one step. Only
     * a response that passes okData changes the list. Any other reply, and any failed request,
     * leaves the rows already shown. No progress dialog is shown, because the caller's request has
     * already dismissed its own.
     */
    private void getListData() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1A/getAddress", params, new TextHttpResponseHandler() {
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
     * Always finishes with RESULT_OK, even when the list is empty. In that case the intent carries
     * no "linkman", and the caller must handle the missing extra. Example: statuses [0, 1, 0]
     * return the second row, and [0, 0] return the first row.
     */
    @Override
    public void onBackPressed() {
        // Returns the row with status 1, the default. If several rows match, the last one wins. If
        // none matches, the first row, if any, is returned.
        GuideOrderLinkman guideOrderLinkman = null;
        for (GuideOrderLinkman value : myAdapter.getData()) {
            if (value.getStatus() == 1) {
                guideOrderLinkman = value;
            }
        }
        Intent intent = new Intent();
        if (guideOrderLinkman != null || !myAdapter.getData().isEmpty()) {
            intent.putExtra("linkman", guideOrderLinkman != null ? guideOrderLinkman : myAdapter.getData().get(0));
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A single handler for the back icon and the three panel buttons. Each case ends the screen,
     * toggles a panel, or posts a validated form.
     */
    @OnClick({R.id.left_icon, R.id.tv_add_save, R.id.tv_list_add, R.id.tv_modify_save})
    public void onViewClicked(View view) {
        String name;
        String phone;
        GuideOrderLinkman guideOrderLinkman;
        switch (view.getId()) {
            // Does the same as onBackPressed, so the toolbar back icon and the system back key
            // return the same contact.
            case R.id.left_icon:
                guideOrderLinkman = null;
                for (GuideOrderLinkman value : myAdapter.getData()) {
                    if (value.getStatus() == 1) {
                        guideOrderLinkman = value;
                    }
                }
                Intent intent = new Intent();
                if (guideOrderLinkman != null || !myAdapter.getData().isEmpty()) {
                    intent.putExtra("linkman", guideOrderLinkman != null ? guideOrderLinkman : myAdapter.getData().get(0));
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_modify_save:
                // Input is trimmed first, so a name made only of spaces counts as empty. The
                // checks run in order (name present, phone present, phone format), and the first
                // that fails shows its hint and returns without sending anything.
                name = etUniversityName1.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toasty.info(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                phone = etEducationName1.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toasty.info(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isPhoneNumber(phone)) {
                    Toasty.info(mContext, "请输入有效电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams params = new RequestParams();
                // The id of the row chosen through ll_modify. Unlike addAddress, this request
                // sends an id, so the server edits that row.
                params.put("id", guideSubscribeAddress.getId());
                params.put("uid", ResearchCommon.getUserId(mContext));
                params.put("name", name);
                params.put("phone", phone);
                SpiderAsyncHttpClient.post("/e1/E1A/editAddress", params, new TextHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        showProgressDialog("修改中");
                    }

                    // The edit panel is hidden in onFinish, so it closes after success and after
                    // failure alike. On a failure the user's typed changes are not kept in view.
                    @Override
                    public void onFinish() {
                        rlModify.setVisibility(View.GONE);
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
            case R.id.tv_list_add:
                // Only shows the add form. Nothing is sent until tv_add_save passes its checks.
                rlAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_add_save:
                // Uses the same checks as the edit form, but reads the add panel's own two fields.
                name = etUniversityName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toasty.info(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }

                phone = etEducationName.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toasty.info(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!Utils.isPhoneNumber(phone)) {
                    Toasty.info(mContext, "请输入有效电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                // No id is sent here, only the user id, name and phone.
                params = new RequestParams();
                params.put("uid", ResearchCommon.getUserId(mContext));
                params.put("name", name);
                params.put("phone", phone);
                SpiderAsyncHttpClient.post("/e1/E1A/addAddress", params, new TextHttpResponseHandler() {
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
                            // The add panel is hidden only on success, so after an error message
                            // the form stays open with the input kept for another try.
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
        }
    }


    /**
     * 联系人列表适配器
     */
    private class GuideEducationAdapter extends BaseQuickAdapter<GuideOrderLinkman, BaseViewHolder> {

        public GuideEducationAdapter() {
            // Every row uses this one layout. Rows are filled from GuideOrderLinkman items in
            // convert.
            super(R.layout.item_b5_guide_subscribe_address);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuideOrderLinkman item) {
            ImageView ivCheck = helper.getView(R.id.iv_check);
            ivCheck.setImageDrawable(ContextCompat.getDrawable(mContext, item.isChecked() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_nomal));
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
