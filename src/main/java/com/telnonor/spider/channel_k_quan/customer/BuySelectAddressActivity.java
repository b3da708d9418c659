/*
 * Shows the user's order contacts in a list loaded from the server and hands one of them back to
 * the calling screen as the "linkman" extra with RESULT_OK. getListData fills the adapter at
 * start, and again after each successful set-default, delete, add or edit request, so the rows
 * shown after a change come from the server. Tapping a row returns that contact at once. Leaving
 * by the back key or the left icon returns the status-1 contact, or else the first one. The add
 * panel (rlAdd) and the edit panel (rlModify) open over the list, and the edit save sends the id
 * of the contact kept in guideSubscribeAddress by the last row interaction.
 */
package com.telnonor.spider.channel_k_quan.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

import java.util.List;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

public class BuySelectAddressActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the contact rows; its data list is what row taps, child clicks and the back or
     * left-icon result read from.
     */
    GuideEducationAdapter myAdapter;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Contact last touched in the list: set on every row tap and every child click (set default,
     * delete, edit). The edit save sends its id, so the edit panel has to be opened from a row's
     * ll_modify before tv_modify_save is pressed.
     */
    private GuideOrderLinkman guideSubscribeAddress;
    @BindView(R.id.tv_list_add)
    TextView tvListAdd;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    /**
     * Add panel inputs: etUniversityName is read as the contact name and etEducationName as the
     * phone.
     */
    @BindView(R.id.et_university_name)
    EditText etUniversityName;
    @BindView(R.id.et_education_name)
    EditText etEducationName;
    @BindView(R.id.tv_add_save)
    TextView tvAddSave;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    /**
     * Edit panel inputs, prefilled by ll_modify from the tapped contact and read back as name and
     * phone by the edit save.
     */
    @BindView(R.id.et_university_name_1)
    EditText etUniversityName1;
    @BindView(R.id.et_education_name_1)
    EditText etEducationName1;
    @BindView(R.id.tv_modify_save)
    TextView tvModifySave;
    @BindView(R.id.rl_modify)
    RelativeLayout rlModify;

    /**
     * Sets up the list, wires the row and child-click handlers, then starts the first load; the
     * list stays empty until getListData's response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_subscribe_address);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Tells RecyclerView that changes to its items do not change its own size, so adapter
        // updates need no relayout of the list view itself.
        recyclerView.setHasFixedSize(true);
        //设置RecyclerView 布局管理器为 线性布局
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        //添加分割线
        recyclerView.addItemDecoration(dividerItemDecoration);
        //设置适配器
        myAdapter = new GuideEducationAdapter();
        recyclerView.setAdapter(myAdapter);
        // A row tap picks that contact: it is marked checked and rebound in the adapter, then sent
        // back as the "linkman" extra with RESULT_OK before the screen closes.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                guideSubscribeAddress = myAdapter.getData().get(position);
                guideSubscribeAddress.setChecked(true);
                myAdapter.setData(position, guideSubscribeAddress);
                Intent intent = new Intent();
                intent.putExtra("linkman", guideSubscribeAddress);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // convert registers child clicks only for tv_set_default, ll_delete and ll_modify, so
        // these three ids are the cases here. The tapped contact is stored first so the edit save
        // can use its id later.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                guideSubscribeAddress = myAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_set_default:
                        // Asks the server to make this contact the default for the current uid;
                        // the labels and buttons shown per row then follow the status values in
                        // the reloaded list.
                        RequestParams requestParams = new RequestParams();
                        requestParams.put("uid", ResearchCommon.getUserId(mContext));
                        requestParams.put("id", guideSubscribeAddress.getId());
                        SpiderAsyncHttpClient.post("/e1/E1D/setOrderContact", requestParams, new TextHttpResponseHandler() {
                            // The loopj handler calls onFinish after both success and failure, so
                            // the progress dialog opened in onStart is closed either way; the
                            // other requests in this file use the same pairing.
                            @Override
                            public void onStart() {
                                showProgressDialog("设置中...");
                            }

                            @Override
                            public void onFinish() {
                                dismissProgressDialog();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Response response = new Response(responseString);
                                // On success the add panel is hidden and the list reloaded;
                                // otherwise the server's message is shown and the list is left as
                                // it was.
                                if (response.ok()) {
                                    rlAdd.setVisibility(View.GONE);
                                    getListData();
                                } else {
                                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        break;
                    case R.id.ll_delete:
                        // Deletes the contact on the server and reloads. The delete button is
                        // visible only on status-0 rows, so the status-1 contact cannot be deleted
                        // from its row.
                        RequestParams requestParams1 = new RequestParams();
                        requestParams1.put("uid", ResearchCommon.getUserId(mContext));
                        requestParams1.put("id", guideSubscribeAddress.getId());
                        SpiderAsyncHttpClient.post("/e1/E1D/delOrderContact", requestParams1, new TextHttpResponseHandler() {
                            @Override
                            public void onStart() {
                                showProgressDialog("删除中...");
                            }

                            @Override
                            public void onFinish() {
                                dismissProgressDialog();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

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
                        });
                        break;
                    // Opens the edit panel prefilled with the tapped contact's name and phone;
                    // nothing is sent until tv_modify_save is pressed.
                    case R.id.ll_modify:
                        rlModify.setVisibility(View.VISIBLE);
                        etUniversityName1.setText(guideSubscribeAddress.getName());
                        etEducationName1.setText(guideSubscribeAddress.getPhone());
                        break;
                }
                return false;
            }
        });
        getListData();
    }

    /**
     * Loads the current user's contacts (by uid) and replaces the adapter data with them. A
     * failure, or a response that fails okData, leaves the current list untouched.
     */
    private void getListData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1D/getOrderContact", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The response can arrive after the screen has been destroyed; the adapter update
                // is then skipped.
                if (mContext.isDestroyed()) {
                    return;
                }
                Response response = new Response(responseString);
                if (response.okData()) {
                    List<GuideOrderLinkman> data = response.getResponseArray(GuideOrderLinkman.class);
                    // setNewData replaces the whole list rather than merging, so deleted contacts
                    // drop out and the rows are rebuilt from the parsed response.
                    myAdapter.setNewData(data);
                }
            }
        });
    }

    /**
     * Back returns a contact instead of only closing: the last status-1 contact in the list, or
     * the first contact if none has status 1. For example, statuses [0, 1, 0] return the second
     * row and [0, 0] the first. With an empty list the screen closes and no result is set.
     */
    @Override
    public void onBackPressed() {
        GuideOrderLinkman guideOrderLinkman = null;
        // The loop does not stop at a match, so with several status-1 contacts the last one is
        // returned.
        for (GuideOrderLinkman linkman : myAdapter.getData()) {
            if (linkman.getStatus() == 1) {
                guideOrderLinkman = linkman;
            }
        }
        // No contacts to hand back
        if (guideOrderLinkman == null && myAdapter.getData().isEmpty()) {
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("linkman", guideOrderLinkman == null ? myAdapter.getData().get(0) : guideOrderLinkman);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Handles the four views bound as clickable: the left icon, the add-panel opener, and the add
     * and edit save buttons.
     */
    @OnClick({R.id.left_icon, R.id.tv_list_add, R.id.tv_add_save, R.id.tv_modify_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                // Same choice as onBackPressed, so leaving by the title icon hands back the same
                // contact as the back key.
                GuideOrderLinkman guideOrderLinkman = null;
                for (GuideOrderLinkman linkman : myAdapter.getData()) {
                    if (linkman.getStatus() == 1) {
                        guideOrderLinkman = linkman;
                    }
                }
                // No contacts to hand back
                if (guideOrderLinkman == null && myAdapter.getData().isEmpty()) {
                    finish();
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("linkman", guideOrderLinkman == null ? myAdapter.getData().get(0) : guideOrderLinkman);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_list_add:
                // Only shows the panel; no code in this file clears its inputs, so text from an
                // earlier add stays in them.
                rlAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_add_save:
                // Checks run in the order name present, phone present, phone format. The first to
                // fail shows a hint and returns before any request; a name of only spaces is
                // trimmed to empty and stopped by the first check.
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
                RequestParams requestParams = new RequestParams();
                requestParams.put("uid", ResearchCommon.getUserId(mContext));
                requestParams.put("name", name);
                requestParams.put("phone", phone);
                // On success the add panel closes and the list reloads with the new contact; on a
                // server error the panel stays open with the typed values.
                SpiderAsyncHttpClient.post("/e1/E1D/addOrderContact", requestParams, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showProgressDialog("添加中...");
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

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
                });
                break;
            case R.id.tv_modify_save:
                String nameModify = etUniversityName1.getText().toString().trim();
                if (TextUtils.isEmpty(nameModify)) {
                    Toasty.info(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phoneModify = etEducationName1.getText().toString().trim();
                if (TextUtils.isEmpty(phoneModify)) {
                    Toasty.info(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isPhoneNumber(phoneModify)) {
                    Toasty.info(mContext, "请输入有效电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The id comes from guideSubscribeAddress, the contact whose ll_modify opened this
                // panel, unless a later row action has replaced it.
                RequestParams requestParamsModify = new RequestParams();
                requestParamsModify.put("id", guideSubscribeAddress.getId());
                requestParamsModify.put("uid", ResearchCommon.getUserId(mContext));
                requestParamsModify.put("name", nameModify);
                requestParamsModify.put("phone", phoneModify);
                SpiderAsyncHttpClient.post("/e1/E1D/editOrderContact", requestParamsModify, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showProgressDialog("修改中");
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // A network failure shows a generic failure toast and leaves the edit
                        // panel open with its values.
                        Toasty.error(mContext, "修改失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Response response = new Response(responseString);
                        if (response.ok()) {
                            // The edit panel closes only on success, so a failed save keeps the
                            // typed values for another try.
                            rlModify.setVisibility(View.GONE);
                            getListData();
                        } else {
                            Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Renders one contact row; the item's status value decides which actions the row offers.
     */
    private class GuideEducationAdapter extends BaseQuickAdapter<GuideOrderLinkman, BaseViewHolder> {
        public GuideEducationAdapter() {
            super(R.layout.item_b5_guide_subscribe_address);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuideOrderLinkman item) {
            ImageView iv_check = helper.getView(R.id.iv_check);
            // The checkbox image follows the item's checked flag, which only a row tap sets.
            iv_check.setImageDrawable(item.isChecked() ? ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_selected) : ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_nomal));
            // Status 1 shows the default label and hides delete and set-default; status 0 shows
            // both buttons and hides the label; any other status hides all three. Edit is offered
            // on every row. The three addOnClickListener calls send those taps to
            // onItemChildClick.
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
