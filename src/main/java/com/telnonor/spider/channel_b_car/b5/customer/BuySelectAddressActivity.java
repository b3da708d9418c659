/*
 * Lets the user pick an order contact (name and phone) from a list kept on the server, and add,
 * edit, delete or mark one as default. The chosen contact goes back to the caller under the
 * "linkman" extra. onCreate builds the list and calls getListData, which fetches the user's
 * contacts and replaces the adapter data. Each change posts to its own endpoint with the user id,
 * and each successful reply calls getListData again so the rows match the server. The row last
 * touched is kept in guideSubscribeAddress, and the edit save reads its id from there.
 */
package com.telnonor.spider.channel_b_car.b5.customer;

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

import java.util.List;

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
 * One screen with a contact list plus two overlay forms, rlAdd for a new contact and rlModify for
 * editing one, shown and hidden by their visibility.
 */
public class BuySelectAddressActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add_save)
    TextView tvAddSave;
    @BindView(R.id.et_university_name)
    EditText etUniversityName;
    @BindView(R.id.et_education_name)
    EditText etEducationName;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_modify_save)
    TextView tvModifySave;
    @BindView(R.id.et_university_name_1)
    EditText etUniversityName1;
    @BindView(R.id.et_education_name_1)
    EditText etEducationName1;
    @BindView(R.id.rl_modify)
    RelativeLayout rlModify;
    @BindView(R.id.tv_list_add)
    TextView tvListAdd;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;

    /**
     * Holds the rows shown in recyclerView. Its data list is what the toolbar icon and the back
     * key choose from, and getListData replaces it as a whole.
     */
    GuideEducationAdapter myAdapter;

    /**
     * Row most recently tapped or acted on. It is set before any child-view action runs and is
     * read by the edit save for the contact id, so the edit form relies on having been opened from
     * a row's modify control.
     */
    private GuideOrderLinkman guideSubscribeAddress;

    /**
     * Single handler for the four clickable views, dispatching on view id; the add and edit
     * branches check their input before posting anything.
     */
    @OnClick({R.id.left_icon, R.id.tv_add_save, R.id.tv_list_add, R.id.tv_modify_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.left_icon:
                // Return the default contact, or the first one if none is marked default
                GuideOrderLinkman guideOrderLinkman = null;
                // There is no break, so if several rows have status 1 the last one is taken.
                for (GuideOrderLinkman linkman : myAdapter.getData()) {
                    if (linkman.getStatus() == 1) {
                        guideOrderLinkman = linkman;
                    }
                }
                // An empty list always leaves guideOrderLinkman null, so this test catches just
                // the no-rows case and finishes without calling setResult.
                if (guideOrderLinkman == null && myAdapter.getData().isEmpty()) {
                    finish();
                    break;
                }
                Intent intent = new Intent();
                // Falls back to the first row; with no rows the screen closes without a result.
                intent.putExtra("linkman", guideOrderLinkman == null ? myAdapter.getData().get(0) :
                        guideOrderLinkman);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_add_save:
                // Checks run in the order name, empty phone, then phone format via
                // Utils.isPhoneNumber; the first failure shows a toast and returns without sending
                // a request.
                String et_modify_two = etUniversityName.getText().toString().trim();
                if (TextUtils.isEmpty(et_modify_two)) {
                    Toasty.info(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }

                String et_modify_three = etEducationName.getText().toString().trim();
                if (TextUtils.isEmpty(et_modify_three)) {
                    Toasty.info(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!Utils.isPhoneNumber(et_modify_three)) {
                    Toasty.info(mContext, "请输入有效电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends only uid, name and phone; unlike the edit request there is no contact id.
                RequestParams params1 = new RequestParams();
                params1.put("uid", ResearchCommon.getUserId(mContext));
                params1.put("name", et_modify_two);
                params1.put("phone", et_modify_three);
                SpiderAsyncHttpClient.post("/b5/B5D/addOrderContact", params1, new TextHttpResponseHandler() {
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
                        // On success the add form is hidden and the list reloaded so the new row
                        // appears; nothing clears the typed text, so it is still there the next
                        // time the form opens.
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
            case R.id.tv_list_add:
                // Only shows the add form; nothing is sent until tv_add_save is tapped.
                rlAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_modify_save:
                // Same three checks as the add form, read from the edit form's own fields.
                String et_modify_one = etUniversityName1.getText().toString().trim();
                if (TextUtils.isEmpty(et_modify_one)) {
                    Toasty.info(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }

                String et_modify_two1 = etEducationName1.getText().toString().trim();
                if (TextUtils.isEmpty(et_modify_two1)) {
                    Toasty.info(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isPhoneNumber(et_modify_two1)) {
                    Toasty.info(mContext, "请输入有效电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams params2 = new RequestParams();
                // The id picks which contact the server overwrites and comes from
                // guideSubscribeAddress, set when the row's modify control opened this form.
                params2.put("id", guideSubscribeAddress.getId());
                params2.put("uid", ResearchCommon.getUserId(mContext));
                params2.put("name", et_modify_one);
                params2.put("phone", et_modify_two1);
                SpiderAsyncHttpClient.post("/b5/B5D/editOrderContact", params2, new TextHttpResponseHandler() {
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
                            // The edit form closes only on success, so a failed save keeps the
                            // typed values for another try.
                            rlModify.setVisibility(View.GONE);
                            getListData();
                        } else {
                            Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // A transport failure, with no parsed reply, shows a generic toast and
                        // leaves the edit form open with its values.
                        Toasty.error(mContext, "修改失败", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_subscribe_address);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager
                .VERTICAL, false);
        // Adapter updates don't change the RecyclerView's own size, so it can skip re-measuring
        // itself when rows change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration
                .VERTICAL));
        myAdapter = new GuideEducationAdapter();
        recyclerView.setAdapter(myAdapter);

        // A tap on the row body, as opposed to its child controls, selects the row. It marks the
        // row checked, redraws it, returns it as "linkman" with RESULT_OK and closes the screen.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                guideSubscribeAddress = myAdapter.getData().get(position);
                guideSubscribeAddress.setChecked(true);
                // setData puts the item back at the same position and notifies the adapter, so
                // convert redraws that row with the selected checkbox.
                myAdapter.setData(position, guideSubscribeAddress);
                Intent intent = new Intent();
                intent.putExtra("linkman", guideSubscribeAddress);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The child controls reach this listener because convert registers them with
        // addOnClickListener; position is the row they belong to.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Captured before the switch so every child action, including opening the edit
                // form, works on this row.
                guideSubscribeAddress = myAdapter.getData().get(position);
                switch (view.getId()) {
                    default:
                        break;
                    case R.id.tv_set_default:
                        // Asks the server to make this contact the default; the reload that
                        // follows moves the status-1 badge and swaps which rows show delete and
                        // set-default, as convert decides.
                        RequestParams params = new RequestParams();
                        params.put("uid", ResearchCommon.getUserId(mContext));
                        params.put("id", guideSubscribeAddress.getId());
                        SpiderAsyncHttpClient.post("/b5/B5D/setOrderContact", params, new
                                TextHttpResponseHandler() {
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
                                            // Hides the add form if it was open, then reloads to
                                            // pick up the new status values.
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
                    case R.id.ll_modify:
                        // Prefills the edit form with the row's current values; tv_modify_save
                        // reads them back from etUniversityName1 and etEducationName1.
                        rlModify.setVisibility(View.VISIBLE);
                        etUniversityName1.setText(guideSubscribeAddress.getName());
                        etEducationName1.setText(guideSubscribeAddress.getPhone());
                        break;
                    case R.id.ll_delete:
                        // Deletes this contact by id; there is no confirmation step, and on
                        // success the reload drops the row.
                        RequestParams params2 = new RequestParams();
                        params2.put("uid", ResearchCommon.getUserId(mContext));
                        params2.put("id", guideSubscribeAddress.getId());
                        SpiderAsyncHttpClient.post("/b5/B5D/delOrderContact", params2, new
                                TextHttpResponseHandler() {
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
                }
                return false;
            }
        });
        // The list stays empty until this first reply arrives.
        getListData();
    }

    /**
     * Fetches the user's contacts and replaces the adapter data with them. It runs when the screen
     * opens and after each successful add, edit, set-default or delete. It shows no progress
     * dialog, and when okData is false or the request fails the current rows stay as they are.
     */
    private void getListData() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b5/B5D/getOrderContact", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    List<GuideOrderLinkman> cs = response.getResponseArray(GuideOrderLinkman.class);
                    // The rows are replaced by freshly parsed objects, so local changes such as
                    // setChecked on an earlier row are not carried over.
                    myAdapter.setNewData(cs);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Same result logic as the toolbar icon, so the system back key also returns the status-1
     * contact, or the first row, rather than cancelling.
     */
    @Override
    public void onBackPressed() {
        GuideOrderLinkman guideOrderLinkman = null;
        for (GuideOrderLinkman linkman : myAdapter.getData()) {
            if (linkman.getStatus() == 1) {
                guideOrderLinkman = linkman;
            }
        }
        if (guideOrderLinkman == null && myAdapter.getData().isEmpty()) {
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("linkman", guideOrderLinkman == null ? myAdapter.getData().get(0) :
                guideOrderLinkman);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Renders one contact row and exposes its three child controls to onItemChildClick.
     */
    private class GuideEducationAdapter extends BaseQuickAdapter<GuideOrderLinkman,
            BaseViewHolder> {

        public GuideEducationAdapter() {
            super(R.layout.item_b5_guide_subscribe_address);
        }

        @Override
        protected void convert(final BaseViewHolder helper, GuideOrderLinkman item) {
            ImageView ivcheck = helper.getView(R.id.iv_check);
            // The checkbox icon follows the item's checked flag, which the row-tap handler sets
            // just before returning the row.
            ivcheck.setImageDrawable(ContextCompat.getDrawable(mContext, item.isChecked() ? R
                    .drawable.ic_checkbox_selected : R.drawable.ic_checkbox_nomal));
            // Status 1 rows show the default badge and hide delete and set-default, status 0 rows
            // the reverse, and any other status hides all three. Modify is wired for every row.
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
