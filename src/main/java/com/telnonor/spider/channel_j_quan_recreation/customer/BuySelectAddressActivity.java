/*
 * Lets the user pick, add, edit, delete or set a default order contact (a name and a phone), then
 * hands the chosen contact back to the calling screen. onCreate wires up the list and its tap
 * handlers and calls getListData, which posts the user id to the server and refills the adapter.
 * Every successful add, edit, delete or set-default request calls getListData again, so the list
 * mirrors the server. The field guideSubscribeAddress is shared state: each row tap or row-button
 * tap stores that row's contact there, and the edit save later reads its id. Leaving by row tap,
 * back key or the left icon sets RESULT_OK with a "linkman" extra, except when the list is empty.
 */
package com.telnonor.spider.channel_j_quan_recreation.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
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
 * rlAdd and rlModify are shown and hidden over the list. The add form's EditTexts are never
 * cleared here, so text typed earlier is still there when the panel is reopened.
 */
public class BuySelectAddressActivity extends BaseActivity {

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
     * Backs the list. getListData replaces its data wholesale, and the click handlers and back
     * handling read that data by position.
     */
    GuideEducationAdapter myAdapter;
    /**
     * Holds the contact of the row whose body or button was tapped most recently. The edit save
     * reads its id, so the edit panel must first have been opened from a row's ll_modify.
     */
    private GuideOrderLinkman guideSubscribeAddress;

    /**
     * ButterKnife.bind must run after setContentView so the bound views exist. The list stays
     * empty until the first getListData response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_subscribe_address);
        ButterKnife.bind(this);

        // Sets up a vertical list with a divider between rows. setHasFixedSize tells RecyclerView
        // that changes to the content do not resize the RecyclerView itself.
        LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(llm);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        myAdapter = new GuideEducationAdapter();
        recyclerView.setAdapter(myAdapter);
        // Tapping a row picks it. The contact is marked checked and the row is redrawn through
        // setData. The same Parcelable object is then returned to the caller as "linkman" and the
        // screen closes.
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
        // Row buttons are told apart by view id. Each id must also be registered with
        // addOnClickListener in the adapter's convert, or this callback never fires for it.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                guideSubscribeAddress = myAdapter.getData().get(position);
                switch (view.getId()) {
                    // Sends the contact id with the user id. On success the list reloads, so the
                    // status-driven labels in convert move to the new default.
                    case R.id.tv_set_default://设置默认
                        RequestParams params = new RequestParams();
                        params.put("uid", ResearchCommon.getUserId(mContext));
                        params.put("id", guideSubscribeAddress.getId());
                        // The progress dialog opens in onStart and closes in onFinish, which the
                        // async client calls after both success and failure.
                        SpiderAsyncHttpClient.post("/f1/F1D/setOrderContact", params, new TextHttpResponseHandler() {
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
                                } else
                                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                            }
                        });
                        break;
                    // Delete posts the same uid/id pair. convert shows ll_delete only on rows with
                    // status 0, so the current default row offers no delete button.
                    case R.id.ll_delete://删除
                        RequestParams params1 = new RequestParams();
                        params1.put("uid", ResearchCommon.getUserId(mContext));
                        params1.put("id", guideSubscribeAddress.getId());
                        SpiderAsyncHttpClient.post("/f1/F1D/delOrderContact", params1, new TextHttpResponseHandler() {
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
                                } else
                                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                            }
                        });
                        break;
                    // Opens the edit panel prefilled with this row's name and phone. No request is
                    // sent until tv_modify_save, which reuses guideSubscribeAddress for the id.
                    case R.id.ll_modify:
                        rlModify.setVisibility(View.VISIBLE);
                        etUniversityName1.setText(guideSubscribeAddress.getName());
                        etEducationName1.setText(guideSubscribeAddress.getPhone());
                        break;
                }
                return false;
            }
        });
        // Loads the list for the first time.
        getListData();

    }

    /**
     * Fetches all contacts for the current user and replaces the adapter data with the parsed
     * GuideOrderLinkman array. It runs once on create and again after each successful change.
     */
    private void getListData() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1D/getOrderContact", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // The list is replaced only when okData() holds; otherwise the rows already shown
                // stay as they are.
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
     * Returns a contact even when the user backs out: the row with status 1 if there is one, else
     * the first row. For example, statuses [0, 1, 0] return the second row, and [0, 0] return the
     * first.
     */
    @Override
    public void onBackPressed() {
        // No contacts to return
        if (myAdapter.getData().isEmpty()) {
            finish();
            return;
        }
        Parcelable defaultAddress = null;
        // The loop has no break, so if several rows had status 1, the last of them would win.
        for (GuideOrderLinkman item : myAdapter.getData())
            if (item.getStatus() == 1)
                defaultAddress = item;

        Intent intent = new Intent();
        intent.putExtra("linkman", defaultAddress == null ? myAdapter.getData().get(0) : defaultAddress);
        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * A single handler serves all four bound clicks, which ButterKnife's binding class routes
     * here.
     */
    @OnClick({R.id.left_icon, R.id.tv_list_add, R.id.tv_add_save, R.id.tv_modify_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Follows the same result rules as onBackPressed, repeated here for the title-bar back
            // icon.
            case R.id.left_icon:
                // No contacts to return
                if (myAdapter.getData().isEmpty()) {
                    this.finish();
                    break;
                }
                Parcelable defaultAddress = null;
                for (GuideOrderLinkman item : myAdapter.getData())
                    if (item.getStatus() == 1)
                        defaultAddress = item;

                Intent intent = new Intent();
                intent.putExtra("linkman", defaultAddress == null ? myAdapter.getData().get(0) : defaultAddress);
                setResult(RESULT_OK, intent);

                this.finish();
                break;
            case R.id.tv_add_save:
                // Validation stops at the first problem and shows an info toast: empty name, then
                // empty phone, then a phone that Utils.isPhoneNumber rejects. Because the input is
                // trimmed, whitespace-only input counts as empty.
                final String name = etUniversityName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toasty.info(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                final String phone = etEducationName.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toasty.info(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isPhoneNumber(phone)) {
                    Toasty.info(mContext, "请输入有效电话", Toast.LENGTH_SHORT).show();
                    return;
                }


                // Add sends uid, name and phone but no id. The new row therefore appears only
                // after the reload in onSuccess.
                RequestParams params = new RequestParams();
                params.put("uid", ResearchCommon.getUserId(mContext));
                params.put("name", name);
                params.put("phone", phone);
                SpiderAsyncHttpClient.post("/f1/F1D/addOrderContact", params, new TextHttpResponseHandler() {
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
                            // The add form hides only on success. On a server error it stays open
                            // with its text, and the message from the response is shown.
                            rlAdd.setVisibility(View.GONE);
                            getListData();
                        } else
                            Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }
                });


                break;
            // Only reveals the add form; text typed earlier is not cleared.
            case R.id.tv_list_add:
                rlAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_modify_save:
                // Applies the same three checks as the add form to the edit fields.
                final String name1 = etUniversityName1.getText().toString().trim();
                if (TextUtils.isEmpty(name1)) {
                    Toasty.info(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                final String phone1 = etEducationName1.getText().toString().trim();
                if (TextUtils.isEmpty(phone1)) {
                    Toasty.info(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!Utils.isPhoneNumber(phone1)) {
                    Toasty.info(mContext, "请输入有效电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The id comes from guideSubscribeAddress, so the edit targets the row whose
                // button was tapped most recently, normally the one whose ll_modify opened this
                // panel.
                RequestParams params3 = new RequestParams();
                params3.put("id", guideSubscribeAddress.getId());
                params3.put("uid", ResearchCommon.getUserId(mContext));
                params3.put("name", name1);
                params3.put("phone", phone1);
                SpiderAsyncHttpClient.post("/f1/F1D/editOrderContact", params3, new TextHttpResponseHandler() {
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
                            // The modify panel closes only on success, so a failed save keeps the
                            // typed values for another try.
                            rlModify.setVisibility(View.GONE);
                            getListData();
                        } else
                            Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();

                    }

                    // Unlike the other requests in this screen, a transport failure on edit shows
                    // an error toast.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Toasty.error(mContext, "修改失败", Toast.LENGTH_SHORT).show();
                    }
                });

                break;
        }
    }

    /**
     * Row adapter for contacts, inflating item_b5_guide_subscribe_address for each row.
     */
    private class GuideEducationAdapter extends BaseQuickAdapter<GuideOrderLinkman, BaseViewHolder> {

        public GuideEducationAdapter() {
            super(R.layout.item_b5_guide_subscribe_address);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GuideOrderLinkman item) {
            ImageView iv_check = helper.getView(R.id.iv_check);
            // The checkbox icon follows isChecked(), which only the row-tap handler sets.
            iv_check.setImageDrawable(item.isChecked() ? ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_selected) : ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_nomal));

            // The status value drives the row's controls. Status 1 shows only the default label;
            // status 0 shows delete and set-default; any other value hides all three. ll_modify's
            // visibility is not changed here.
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
