/*
 * Shows the current user's saved contacts, each a name and a phone, as fetched from the server.
 * The user can pick, add, edit, delete or set as default an entry, and the chosen entry is
 * returned to the caller as an extra under "linkman". Every change is a POST that carries the user
 * id, and on success the screen refetches the whole list through getListData instead of patching
 * rows. The add form (rlAdd) and the edit form (rlModify) are overlays that clicks show and hide.
 * The field guideSubscribeAddress carries the last row entry touched over to the edit-form save,
 * so an edit needs an earlier tap on that row's modify control.
 */
package com.telnonor.spider.channel_d_travel;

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

import java.util.List;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

/**
 * 预定地点列表 b-5
 */
public class TravelGuideSubscribeAddressActivity extends BaseActivity {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_list_add)
    TextView tvListAdd;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    /**
     * Contact name in the add form, read and trimmed by the tv_add_save branch.
     */
    @BindView(R.id.et_university_name)
    EditText etUniversityName;
    /**
     * Contact phone in the add form, checked with Utils.isPhoneNumber before it is sent.
     */
    @BindView(R.id.et_education_name)
    EditText etEducationName;
    @BindView(R.id.tv_add_save)
    TextView tvAddSave;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    /**
     * Edit-form counterparts of the two add-form fields, filled from the row entry when its modify
     * control is tapped.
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
     * Entry of the row most recently tapped or child-clicked. The edit save sends its id and, on
     * success, writes the new name and phone into it.
     */
    private GuideOrderLinkman guideSubscribeAddress;
    /**
     * Holds the displayed list. Each getListData response replaces its data, and both back
     * handlers read it to choose the result.
     */
    GuideEducationAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_subscribe_address);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip resizing itself when rows change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        myAdapter = new GuideEducationAdapter();
        recyclerView.setAdapter(myAdapter);
        // Tapping a row picks it. The entry is flagged checked, handed back to the caller, and the
        // screen closes.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                guideSubscribeAddress = myAdapter.getData().get(position);
                guideSubscribeAddress.setChecked(true);
                // setData replaces the item at this position and notifies that row, so its
                // checkbox redraws with the checked state.
                myAdapter.setData(position, guideSubscribeAddress);
                Intent intent = new Intent();
                intent.putExtra("linkman", guideSubscribeAddress);
                // RESULT_OK with the picked entry under "linkman", the same key that both back
                // handlers use.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Handles the three row controls registered in convert. The row's entry goes into the
        // shared field first, so both the edit branch and the later edit save see it.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                guideSubscribeAddress = myAdapter.getData().get(position);
                RequestParams requestParams;
                switch (view.getId()) {
                    case R.id.ll_delete:
                        requestParams = new RequestParams();
                        requestParams.put("uid", ResearchCommon.getUserId(mContext));
                        requestParams.put("id", guideSubscribeAddress.getId());
                        // Deletes by entry id. On success the list is refetched; on a server-side
                        // error its message is toasted and the list stays as it is.
                        SpiderAsyncHttpClient.post("/d1/D1A/delAddress", requestParams, new TextHttpResponseHandler() {
                            @Override
                            public void onStart() {
                                showProgressDialog("删除中...");
                            }

                            @Override
                            public void onFinish() {
                                // onFinish runs after both success and failure, so the dialog
                                // opened in onStart is closed either way.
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
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                            }
                        });
                        break;
                    case R.id.ll_modify:
                        //先取地址修改
                        rlModify.setVisibility(View.VISIBLE);
                        // Fills the edit form from the entry; nothing is sent until tv_modify_save
                        // is tapped.
                        etUniversityName1.setText(guideSubscribeAddress.getName());
                        etEducationName1.setText(guideSubscribeAddress.getPhone());
                        break;
                    case R.id.tv_set_default:
                        requestParams = new RequestParams();
                        requestParams.put("uid", ResearchCommon.getUserId(mContext));
                        requestParams.put("id", guideSubscribeAddress.getId());
                        // Marks the entry as default on the server. The new status arrives with
                        // the refetched list, and convert then shows the default label for it.
                        SpiderAsyncHttpClient.post("/d1/D1A/setAddress", requestParams, new TextHttpResponseHandler() {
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
                                    // The add form is hidden as well, so a successful set-default
                                    // leaves only the list on screen.
                                    rlAdd.setVisibility(View.GONE);
                                    getListData();
                                } else {
                                    Toasty.error(mContext, response1.getMsg(), Toast.LENGTH_SHORT).show();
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
        // First load; the list stays empty until this response arrives.
        getListData();
    }

    /**
     * Fetches every entry for the current user and replaces the adapter data. If the response has
     * no usable data, or the request fails, the adapter keeps the list it already holds.
     */
    private void getListData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid",ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/d1/D1A/getAddress", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Response response1 = new Response(response);
                // Checked with okData rather than ok before the response is parsed as a
                // GuideOrderLinkman array. setNewData then swaps the whole list in one step.
                if (response1.okData()) {
                    myAdapter.setNewData(response1.getResponseArray(GuideOrderLinkman.class));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Back always ends with RESULT_OK. The result is the last entry with status 1, otherwise the
     * first entry, otherwise no extra at all. For example, statuses [0, 1, 0] return index 1, [0,
     * 0] return index 0, and an empty list returns an intent without "linkman".
     */
    @Override
    public void onBackPressed() {
        GuideOrderLinkman linkman = null;
        List<GuideOrderLinkman> list = myAdapter.getData();
        // The loop never breaks, so when several entries have status 1 the last one wins.
        for (GuideOrderLinkman guideSubscribeAddress : list) {
            if (guideSubscribeAddress.getStatus() == 1) {
                linkman = guideSubscribeAddress;
            }
        }
        Intent intent = new Intent();
        if (linkman != null || !list.isEmpty()) {
            // get(0) is reached only when linkman is null and the list is not empty, so the index
            // is always in range.
            intent.putExtra("linkman", linkman == null ? myAdapter.getData().get(0) : linkman);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.left_icon, R.id.tv_list_add, R.id.tv_add_save, R.id.tv_modify_save})
    public void onViewClicked(View view) {
        RequestParams requestParams;
        String name;
        String phone;
        switch (view.getId()) {
            // Picks the result exactly as onBackPressed does, so the back icon and the system back
            // key return the same entry.
            case R.id.left_icon:
                GuideOrderLinkman linkman = null;
                List<GuideOrderLinkman> list = myAdapter.getData();
                for (GuideOrderLinkman guideSubscribeAddress : list) {
                    if (guideSubscribeAddress.getStatus() == 1) {
                        linkman = guideSubscribeAddress;
                    }
                }
                Intent intent = new Intent();
                if (linkman != null || !list.isEmpty()) {
                    intent.putExtra("linkman", linkman == null ? myAdapter.getData().get(0) : linkman);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_list_add:
                // Only shows the add form; no request is made until tv_add_save is tapped.
                rlAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_add_save:
                // Checks run in order: name present, phone present, then phone format. The first
                // failure shows a toast and returns without a request. trim makes input of only
                // spaces count as empty.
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
                requestParams = new RequestParams();
                requestParams.put("uid", ResearchCommon.getUserId(mContext));
                requestParams.put("name", name);
                requestParams.put("phone", phone);
                // The server assigns the new entry's id, and the entry shows up only through the
                // refetch on success.
                SpiderAsyncHttpClient.post("/d1/D1A/addAddress", requestParams, new TextHttpResponseHandler() {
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
                        // On success the add form closes and the list reloads. On a server error
                        // the form stays open with its text.
                        if (response1.ok()) {
                            rlAdd.setVisibility(View.GONE);
                            getListData();
                        } else {
                            Toasty.error(mContext, response1.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }
                });
                break;
            case R.id.tv_modify_save:
                // Final because the response handler below reads these values after the request
                // returns.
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

                requestParams = new RequestParams();
                // The id selects which entry the server edits. Name and phone are the edited
                // values; the entry itself is updated only after the server accepts them.
                requestParams.put("id", guideSubscribeAddress.getId());
                requestParams.put("uid", ResearchCommon.getUserId(mContext));
                requestParams.put("name", name1);
                requestParams.put("phone", phone1);
                // Depends on guideSubscribeAddress having been set by a tap on the row's modify
                // control, which is the only path in this class that makes rlModify visible.
                SpiderAsyncHttpClient.post("/d1/D1A/editAddress", requestParams, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showProgressDialog("修改中");
                    }

                    @Override
                    public void onFinish() {
                        // The edit form is hidden in onFinish, so it closes on success, on a
                        // server error and on a network failure.
                        rlModify.setVisibility(View.GONE);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        Response response1 = new Response(response);
                        if (response1.ok()) {
                            // Updates the held object at once, and the refetch that follows then
                            // replaces the adapter's whole list.
                            guideSubscribeAddress.setName(name1);
                            guideSubscribeAddress.setPhone(phone1);
                            getListData();
                        } else {
                            Toasty.error(mContext, response1.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Row adapter over GuideOrderLinkman that inflates one item layout per entry.
     */
    private class GuideEducationAdapter extends BaseQuickAdapter<GuideOrderLinkman, BaseViewHolder> {
        public GuideEducationAdapter() {
            super(R.layout.item_b5_guide_subscribe_address);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, GuideOrderLinkman guideSubscribeAddress) {
            ImageView imageView = viewHolder.getView(R.id.iv_check);
            // The checkbox image follows isChecked, and among the handlers here only the row tap
            // sets that flag.
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, guideSubscribeAddress.isChecked() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_nomal));
            // Status 1 marks the default entry: it shows the default label and hides delete and
            // set-default, so this list cannot delete the default. Status 0 shows both controls,
            // and the modify control is always shown. The three ids registered with
            // addOnClickListener are delivered to onItemChildClick.
            viewHolder.setText(R.id.tv_name, guideSubscribeAddress.getName())
                    .setText(R.id.tv_phone, guideSubscribeAddress.getPhone())
                    .setVisible(R.id.tv_default_show, guideSubscribeAddress.getStatus() == 1)
                    .setVisible(R.id.ll_delete, guideSubscribeAddress.getStatus() == 0)
                    .setVisible(R.id.tv_set_default, guideSubscribeAddress.getStatus() == 0)
                    .addOnClickListener(R.id.tv_set_default)
                    .addOnClickListener(R.id.ll_delete)
                    .addOnClickListener(R.id.ll_modify);
        }
    }
}
