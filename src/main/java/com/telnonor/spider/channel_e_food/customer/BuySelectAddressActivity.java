/*
 * Lets the user choose the contact (name and phone) for an order from the contacts the server
 * keeps for the current user, and add, edit, delete or mark a contact as default. onCreate sets up
 * the list and loads it through getListData, and each successful add, edit, delete or default
 * change calls getListData again, so the rows are rebuilt from the server's reply after every
 * change. The chosen GuideOrderLinkman goes back to the caller as the "linkman" extra with
 * RESULT_OK. A tapped row returns that row, while leaving by back or the left icon returns the
 * default contact, or else the first one. The add and edit panels are overlays shown and hidden by
 * visibility, and guideSubscribeAddress records which row the row buttons and the edit panel act
 * on.
 */
package com.telnonor.spider.channel_e_food.customer;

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
     * The contact last taken from a row by a tap or a row button. The edit panel's save sends this
     * contact's id, so the panel must be opened from ll_modify on the intended row first.
     */
    private GuideOrderLinkman guideSubscribeAddress;

    /**
     * The server path of a call of this channel: "D/getOrderContact" is /e1/E1D/getOrderContact
     * here; the recreation channel's screen that extends this one asks the /f1/F1 calls.
     */
    protected String api(String path) {
        return "/e1/E1" + path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_subscribe_address);
        ButterKnife.bind(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        myAdapter = new GuideEducationAdapter();
        recyclerView.setAdapter(myAdapter);

        // A tap on the body of a row picks that contact and closes the screen at once.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                guideSubscribeAddress = myAdapter.getData().get(position);
                // Marking the contact checked and writing it back with setData redraws that row
                // with the selected checkbox before finish runs.
                guideSubscribeAddress.setChecked(true);
                myAdapter.setData(position, guideSubscribeAddress);


                Intent intent = new Intent();
                // putExtra compiles here only because GuideOrderLinkman is Parcelable or
                // Serializable. The caller reads the result under the key "linkman".
                intent.putExtra("linkman", guideSubscribeAddress);
                setResult(RESULT_OK, intent);
                finish();

            }
        });

        // Receives clicks only from the three child views that convert registers: tv_set_default,
        // ll_delete and ll_modify.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Stored before the switch so that a later tv_modify_save knows which contact the
                // edit panel belongs to.
                guideSubscribeAddress = myAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_set_default://设置默认
                        // The server identifies the contact by its id together with the user's
                        // uid.
                        RequestParams params = new RequestParams();
                        params.put("uid", ResearchCommon.getUserId(mContext));
                        params.put("id", guideSubscribeAddress.getId());

                        SpiderAsyncHttpClient.post(api("D/setOrderContact"), params, new TextHttpResponseHandler() {
                            @Override
                            public void onStart() {
                                showProgressDialog("设置中...");
                            }

                            @Override
                            public void onFinish() {
                                dismissProgressDialog();
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                Response response = new Response(s);
                                if (response.ok()) {
                                    rlAdd.setVisibility(View.GONE);
                                    // The reload brings back the new status values, so the default
                                    // marker and the delete and set-default buttons move to the
                                    // new default row.
                                    getListData();
                                } else {
                                    Toasty.error(mContext, response.getMsg()).show();
                                }
                            }

                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                            }
                        });
                        break;

                    // Only rows with status 0 show ll_delete, so the default contact cannot be
                    // deleted from its own row.
                    case R.id.ll_delete://删除
                        params = new RequestParams();
                        params.put("uid", ResearchCommon.getUserId(mContext));
                        params.put("id", guideSubscribeAddress.getId());

                        SpiderAsyncHttpClient.post(api("D/delOrderContact"), params, new TextHttpResponseHandler() {
                            @Override
                            public void onStart() {
                                showProgressDialog("删除中...");
                            }

                            @Override
                            public void onFinish() {
                                dismissProgressDialog();
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                Response response = new Response(s);
                                if (response.ok()) {
                                    getListData();
                                } else {
                                    Toasty.error(mContext, response.getMsg()).show();
                                }
                            }

                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                            }
                        });
                        break;

                    case R.id.ll_modify://修改
                        // Opens the edit panel filled with this row's name and phone. Nothing is
                        // sent until tv_modify_save is clicked.
                        rlModify.setVisibility(View.VISIBLE);
                        etUniversityName1.setText(guideSubscribeAddress.getName());
                        etEducationName1.setText(guideSubscribeAddress.getPhone());

                        break;
                }
                return false;
            }
        });


        // First load. The list stays empty until this reply arrives.
        getListData();

    }

    /**
     * Fetches every contact of the current user and replaces the adapter's rows with them. The
     * rows change only when response.okData() holds, so any other reply, or a transport failure,
     * leaves the current list as it is.
     */
    private void getListData() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post(api("D/getOrderContact"), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.okData()) {
                    myAdapter.setNewData(response.getResponseArray(GuideOrderLinkman.class));
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });

    }


    /**
     * With no contacts the screen closes without setResult, so the caller gets RESULT_CANCELED and
     * no extra. Otherwise it returns the contact whose status is 1. The loop does not stop at the
     * first match, so the last match wins, and with no match the first row is used. Example:
     * statuses [0, 1, 0] return the second row, and [0, 0] return the first.
     */
    @Override
    public void onBackPressed() {

        if (myAdapter.getData().isEmpty()) {
            finish();
            return;
        }

        GuideOrderLinkman defaultAddressBean = null;
        for (GuideOrderLinkman bean : myAdapter.getData()) {
            if (bean.getStatus() == 1) {//默认
                defaultAddressBean = bean;
            }
        }

        Intent intent = new Intent();
        intent.putExtra("linkman", defaultAddressBean == null ? myAdapter.getData().get(0) : defaultAddressBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The binding class routes clicks on these four views here.
     */
    @OnClick({R.id.left_icon, R.id.tv_list_add, R.id.tv_add_save, R.id.tv_modify_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same result rule as onBackPressed: no result when the list is empty, otherwise the
            // default contact or the first row.
            case R.id.left_icon:
                if (myAdapter.getData().isEmpty()) {
                    finish();
                    break;
                }
                GuideOrderLinkman defaultAddressBean = null;
                for (GuideOrderLinkman bean : myAdapter.getData()) {
                    if (bean.getStatus() == 1) {//默认
                        defaultAddressBean = bean;
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("linkman", defaultAddressBean == null ? myAdapter.getData().get(0) : defaultAddressBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_list_add:
                // Only shows the add panel. A successful save hides it again.
                rlAdd.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_add_save:
                // The checks run in a fixed order: name present, phone present, phone valid. The
                // first one that fails shows a toast and returns before any request is built.
                String university_name = etUniversityName.getText().toString().trim();
                if (TextUtils.isEmpty(university_name)) {
                    Toasty.info(mContext, "请输入联系人姓名").show();
                    return;
                }

                String education_name = etEducationName.getText().toString().trim();
                if (TextUtils.isEmpty(education_name)) {
                    Toasty.info(mContext, "请输入联系人电话").show();
                    return;
                }

                if (!Utils.isPhoneNumber(education_name)) {
                    Toasty.info(mContext, "请输入有效电话").show();
                    return;
                }

                // A new contact is sent without an id. The reload then shows the new row as the
                // server stores it.
                RequestParams params = new RequestParams();
                params.put("uid", ResearchCommon.getUserId(mContext));
                params.put("name", university_name);
                params.put("phone", education_name);

                SpiderAsyncHttpClient.post(api("D/addOrderContact"), params, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showProgressDialog("添加中...");
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        Response response = new Response(s);
                        if (response.ok()) {
                            rlAdd.setVisibility(View.GONE);
                            getListData();
                        } else {
                            Toasty.error(mContext, response.getMsg()).show();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                    }
                });
                break;

            case R.id.tv_modify_save://修改
                // Same checks as the add form, applied to the edit panel's fields.
                final String address = etUniversityName1.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    Toasty.info(mContext, "请输入联系人姓名").show();
                    return;
                }

                final String student_name = etEducationName1.getText().toString().trim();
                if (TextUtils.isEmpty(student_name)) {
                    Toasty.info(mContext, "请输入联系人电话").show();
                    return;
                }
                // Captured at click time, so the success callback updates the contact that was
                // actually sent, even if a row tap replaces guideSubscribeAddress while the
                // request is in flight.
                final GuideOrderLinkman editedLinkman = guideSubscribeAddress;


                if (!Utils.isPhoneNumber(student_name)) {
                    Toasty.info(mContext, "请输入有效电话").show();
                    return;
                }

                params = new RequestParams();
                // The id tells the server which contact to overwrite.
                params.put("id", guideSubscribeAddress.getId());
                params.put("uid", ResearchCommon.getUserId(mContext));
                params.put("name", address);
                params.put("phone", student_name);

                SpiderAsyncHttpClient.post(api("D/editOrderContact"), params, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showProgressDialog("修改中");
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        Response response = new Response(s);
                        if (response.ok()) {
                            // The edit panel closes only on success, so a failed save keeps the
                            // typed values for another try.
                            rlModify.setVisibility(View.GONE);
                            // Updates the captured object in place, which matters wherever it is
                            // still referenced, for example through guideSubscribeAddress. The
                            // reload that follows then replaces the adapter's rows.
                            editedLinkman.setName(address);
                            editedLinkman.setPhone(student_name);
                            getListData();
                        } else {
                            Toasty.error(mContext, response.getMsg()).show();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        // A transport failure shows a toast and also leaves the panel open.
                        Toasty.error(mContext, "修改失败").show();
                    }
                });

                break;
        }
    }


    /**
     * Created in onCreate. Every handler reads its current data as the user's list of contacts.
     */
    GuideEducationAdapter myAdapter;

    /**
     * Row adapter for contacts. The checkbox reflects isChecked, and status decides which actions
     * a row offers.
     */
    private class GuideEducationAdapter extends BaseQuickAdapter<GuideOrderLinkman, BaseViewHolder> {

        public GuideEducationAdapter() {
            super(R.layout.item_b5_guide_subscribe_address);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuideOrderLinkman item) {

            ImageView checkImage = helper.getView(R.id.iv_check);
            checkImage.setImageDrawable(ContextCompat.getDrawable(mContext, item.isChecked() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_nomal));


            // Status 1 shows only the default marker, status 0 shows delete and set-default, and
            // any other status shows none of the three. Registering the three child ids is what
            // routes their clicks to onItemChildClick.
            helper.setText(R.id.tv_name, item.getName()).
                    setText(R.id.tv_phone, item.getPhone()).
                    setVisible(R.id.tv_default_show, item.getStatus() == 1).
                    setVisible(R.id.ll_delete, item.getStatus() == 0)
                    .setVisible(R.id.tv_set_default, item.getStatus() == 0)
                    .addOnClickListener(R.id.tv_set_default)
                    .addOnClickListener(R.id.ll_delete)
                    .addOnClickListener(R.id.ll_modify);
        }
    }
}
