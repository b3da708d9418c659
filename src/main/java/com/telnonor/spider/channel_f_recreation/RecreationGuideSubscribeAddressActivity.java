/*
 * Lets the user pick, add, edit, delete and set as default the name-and-phone contacts stored on
 * the server for the current user, then hands the chosen one back to the caller. onCreate builds a
 * list backed by GuideEducationAdapter and calls getListData, which posts the user id and replaces
 * the adapter's contents with the server's list. Every successful add, edit, delete or set-default
 * request calls getListData again, so the list is refetched rather than patched locally. The add
 * and modify panels are RelativeLayouts that are shown or hidden over the list. Leaving through a
 * row tap, the left icon or back sets RESULT_OK with a GuideOrderLinkman under "linkman", except
 * that the left icon and back close without a result when the list is empty.
 */
package com.telnonor.spider.channel_f_recreation;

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

public class RecreationGuideSubscribeAddressActivity extends BaseActivity {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tv_list_add)
    TextView tvListAdd;
    @BindView(R.id.et_education_name_1)
    EditText etEducationName1;
    @BindView(R.id.tv_modify_save)
    TextView tvModifySave;
    @BindView(R.id.rl_modify)
    RelativeLayout rlModify;

    GuideEducationAdapter myAdapter;

    /**
     * Contact from the last row or row-control tap. The edit request reads its id, so a modify tap
     * on a row must set it before the modify panel is saved.
     */
    private GuideOrderLinkman guideSubscribeAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_guide_subscribe_address);
        ButterKnife.bind(this);

        // Vertical list with a divider between rows; fixed size tells RecyclerView that data
        // changes do not resize the view itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        myAdapter = new GuideEducationAdapter();
        recyclerView.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped contact is marked checked, and setData replaces it at that position
                // so convert redraws its checkbox as selected.
                guideSubscribeAddress = myAdapter.getData().get(position);
                guideSubscribeAddress.setChecked(true);
                myAdapter.setData(position, guideSubscribeAddress);

                Intent intent = new Intent();
                intent.putExtra("linkman", guideSubscribeAddress);
                // The result is set before finish so the calling screen receives the tapped
                // contact.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks arrive only for the three control ids registered in convert; the
                // row's contact is captured first so each branch acts on it.
                guideSubscribeAddress = myAdapter.getData().get(position);
                RequestParams requestParams = null;
                switch (view.getId()) {
                    case R.id.tv_set_default:
                        requestParams = new RequestParams();
                        // Setting a default sends both the user id and the contact id; the new
                        // default is seen only after the list is refetched.
                        requestParams.put("uid", ResearchCommon.getUserId(mContext));
                        requestParams.put("id", guideSubscribeAddress.getId());

                        SpiderAsyncHttpClient.post("/f1/F1A/setAddress", requestParams, new TextHttpResponseHandler() {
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
                                    // On success the add panel is hidden and the list reloaded, so
                                    // the default badge and the row controls move to the new
                                    // default.
                                    rlAdd.setVisibility(View.GONE);
                                    getListData();
                                } else {
                                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            // Transport failures show nothing; onFinish still runs and dismisses
                            // the progress dialog.
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                            }
                        });
                        break;
                    case R.id.ll_delete:
                        requestParams = new RequestParams();
                        requestParams.put("uid", ResearchCommon.getUserId(mContext));
                        requestParams.put("id", guideSubscribeAddress.getId());

                        SpiderAsyncHttpClient.post("/f1/F1A/delAddress", requestParams, new TextHttpResponseHandler() {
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
                                    // Only status-0 rows show the delete control, so this path is
                                    // reached for non-default contacts; the list is reloaded to
                                    // drop the row.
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
                        // Opens the modify panel prefilled with the row's name and phone; nothing
                        // is sent until tv_modify_save is tapped.
                        rlModify.setVisibility(View.VISIBLE);
                        etUniversityName1.setText(guideSubscribeAddress.getName());
                        etEducationName1.setText(guideSubscribeAddress.getPhone());
                        break;
                }
                return false;
            }
        });

        // Initial load; until it completes the list is empty, so an early back press closes
        // without a result.
        getListData();
    }

    /**
     * Posts the user id and, only when the response passes okData, replaces the whole adapter list
     * with the parsed array. Any other response or a failure leaves the current list untouched.
     * The call is asynchronous, so callers see the new list only after it returns.
     */
    private void getListData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/f1/F1A/getAddress", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    List<GuideOrderLinkman> listData = response.getResponseArray(GuideOrderLinkman.class);
                    // setNewData swaps in the fetched list and refreshes every row, which also
                    // discards any checked flag set locally.
                    myAdapter.setNewData(listData);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @OnClick({R.id.left_icon, R.id.tv_add_save, R.id.tv_list_add, R.id.tv_modify_save})
    public void onViewClicked(View view) {
        RequestParams requestParams = null;
        switch (view.getId()) {
            case R.id.left_icon:
                // If several contacts have status 1, the last one in list order is returned. If
                // none has it, the first contact is used. If the list is empty, the screen closes
                // without a result.
                GuideOrderLinkman targetLinkman = null;
                for (GuideOrderLinkman subscribeAddress : myAdapter.getData()) {
                    if (subscribeAddress.getStatus() == 1) {
                        targetLinkman = subscribeAddress;
                    }
                }
                if (targetLinkman == null && myAdapter.getData().isEmpty()) {
                    finish();
                    // break is enough here because nothing follows the switch once finish has been
                    // called.
                    break;
                }
                Intent intent = new Intent();
                // Example: for rows [A status 0, B status 1, C status 1] the loop leaves C; for [A
                // status 0, B status 0] the fallback returns A.
                intent.putExtra("linkman", targetLinkman == null ? myAdapter.getData().get(0) : targetLinkman);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_add_save:
                // 保存地址
                String name = etUniversityName.getText().toString().trim();
                // Checks run in order (empty name, empty phone, invalid phone format); the first
                // failure shows an info toast and returns without sending a request.
                if (TextUtils.isEmpty(name)) {
                    Toasty.info(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                String mPhone = etEducationName.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    Toasty.info(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isPhoneNumber(mPhone)) {
                    Toasty.info(mContext, "请输入有效电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Unlike the edit request, the add request sends no contact id, only the user id
                // with the new name and phone.
                requestParams = new RequestParams();
                requestParams.put("uid", ResearchCommon.getUserId(mContext));
                requestParams.put("name", name);
                requestParams.put("phone", mPhone);

                SpiderAsyncHttpClient.post("/f1/F1A/addAddress", requestParams, new TextHttpResponseHandler() {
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
                            // The add panel closes only on success, so after a server rejection
                            // the typed name and phone stay in place for correction.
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
                // Only reveals the add panel; nothing here clears the fields, so text from an
                // earlier add stays in them.
                rlAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_modify_save:
                String name1 = etUniversityName1.getText().toString().trim();
                if (TextUtils.isEmpty(name1)) {
                    Toasty.info(mContext, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                String mPhone1 = etEducationName1.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone1)) {
                    Toasty.info(mContext, "请输入联系人电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isPhoneNumber(mPhone1)) {
                    Toasty.info(mContext, "请输入有效电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestParams = new RequestParams();
                // The id comes from the row whose modify control was tapped last, through
                // guideSubscribeAddress.
                requestParams.put("id", guideSubscribeAddress.getId());
                requestParams.put("uid", ResearchCommon.getUserId(mContext));
                requestParams.put("name", name1);
                requestParams.put("phone", mPhone1);
                SpiderAsyncHttpClient.post("/f1/F1A/editAddress", requestParams, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showProgressDialog("修改中");
                    }

                    @Override
                    public void onFinish() {
                        // Hiding the panel in onFinish closes it whether the edit succeeded, was
                        // rejected or failed in transport, unlike the add panel, which closes only
                        // on success.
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
        }
    }

    @Override
    public void onBackPressed() {
        // Picks the contact exactly as the left-icon branch does. super is not called, so the
        // screen closes only through the explicit finish calls below.
        GuideOrderLinkman targetLinkman = null;
        for (GuideOrderLinkman subscribeAddress : myAdapter.getData()) {
            if (subscribeAddress.getStatus() == 1) {
                targetLinkman = subscribeAddress;
            }
        }
        if (targetLinkman == null && myAdapter.getData().isEmpty()) {
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("linkman", targetLinkman == null ? myAdapter.getData().get(0) : targetLinkman);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Renders one GuideOrderLinkman per row with item_b5_guide_subscribe_address and reports taps
     * on its set-default, delete and modify controls to the child-click listener.
     */
    private class GuideEducationAdapter extends BaseQuickAdapter<GuideOrderLinkman, BaseViewHolder> {
        public GuideEducationAdapter() {
            super(R.layout.item_b5_guide_subscribe_address);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuideOrderLinkman subscribeAddress) {

            // The checkbox icon follows isChecked, which the row-tap handler sets just before
            // returning the contact.
            ImageView ivCheck = helper.getView(R.id.iv_check);
            ivCheck.setImageDrawable(ContextCompat.getDrawable(mContext, subscribeAddress.isChecked()
                    ? R.drawable.ic_checkbox_selected
                    : R.drawable.ic_checkbox_nomal));

            // A status-1 row shows the default badge and hides delete and set-default; a status-0
            // row does the reverse. Any other status hides all three. Modify is registered on
            // every row.
            helper.setText(R.id.tv_name, subscribeAddress.getName())
                    .setText(R.id.tv_phone, subscribeAddress.getPhone())
                    .setVisible(R.id.tv_default_show, subscribeAddress.getStatus() == 1)
                    .setVisible(R.id.ll_delete, subscribeAddress.getStatus() == 0)
                    .setVisible(R.id.tv_set_default, subscribeAddress.getStatus() == 0)
                    .addOnClickListener(R.id.tv_set_default)
                    .addOnClickListener(R.id.ll_delete)
                    .addOnClickListener(R.id.ll_modify);
        }
    }
}
