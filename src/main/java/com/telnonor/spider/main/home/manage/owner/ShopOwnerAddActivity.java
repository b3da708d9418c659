/*
 * Adds a shop manager or edits one, depending on whether a ShopManagerVo came in the Intent.
 * initView prefills the form when editing and loads the permission list into the adapter; submit
 * checks the form, builds one parameter map and sends it to insert or update. shopId starts from
 * the Intent and is replaced when a shop is picked in BusinessShopSelectActivity, so a save goes
 * to the shop picked last.
 */
package com.telnonor.spider.main.home.manage.owner;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseData;
import com.frame.base.BaseListData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.bean.MerchantDetailBean;
import com.telnonor.spider.main.home.manage.BusinessShopSelectActivity;
import com.telnonor.spider.main.home.manage.MerchantManageApi;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 新增/修改店长: a manager's name, WeChat and phone and the permissions picked from
 * GET merchant/manager/authority/list, saved with POST merchant/manager/insert (or /update for the
 * manager of the "MANAGER" extra); the shop can be switched by tapping its name. Saved closes
 * with RESULT_OK.
 */
public class ShopOwnerAddActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to read the shop picked on the select screen.
     */
    private static final int CODE_SHOP = 1;

    ImageView ivLeft;
    TextView tvTitle;
    TextView tvRight;
    TextView tvShop;
    ImageView ivArr;
    EditText etName;
    EditText etWeixin;
    EditText etPhone;
    TextView tvSubmit;
    RecyclerView list;

    private String shopId;
    private ShopManagerVo manager;
    private ShopOwnerPromiseAdapter adapter;

    public static Intent getAddIntent(Context context, String shopId) {
        return new Intent(context, ShopOwnerAddActivity.class).putExtra("SHOP_ID", shopId);
    }

    /**
     * Builds on the add Intent, so both modes carry SHOP_ID and only editing adds MANAGER.
     */
    public static Intent getEditIntent(Context context, String shopId, ShopManagerVo manager) {
        return getAddIntent(context, shopId).putExtra("MANAGER", manager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_shopowner_add;
    }

    @Override
    protected void initView() {
        shopId = getIntent().getStringExtra("SHOP_ID");
        manager = (ShopManagerVo) getIntent().getSerializableExtra("MANAGER");
        // Whether manager is null decides add or edit, here for the title and in submit for the
        // call.
        tvTitle.setText(manager == null ? "新增店长" : "修改店长");
        tvRight.setVisibility(View.GONE);
        if (manager != null) {
            tvShop.setText(manager.getShopName());
            etName.setText(manager.getName());
            etPhone.setText(manager.getTel());
        }
        adapter = new ShopOwnerPromiseAdapter();
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        new BaseModelImpl().createDataReturn(new MvpListener<BaseListData<List<AuthorityEntity>>>() {
            @Override
            public void onSuccess(BaseListData<List<AuthorityEntity>> data) {
                // A null answer leaves the permission list empty; a failure only shows the
                // message.
                if (data != null) {
                    adapter.setNewData(data.getList());
                }
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        }, AppStart.getRetrofit().create(MerchantManageApi.class).getMerchantManagerAuthorityList("v1"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tv_shop:
                // Opens the shop picker for a result, which arrives in onActivityResult under
                // CODE_SHOP.
                startActivityForResult(new Intent(mContext, BusinessShopSelectActivity.class), CODE_SHOP);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Name and phone are trimmed first, so whitespace alone counts as empty; the WeChat field
        // is optional and may be sent empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            showToast("请填写店长姓名和手机号");
            return;
        }
        // At least one permission must be picked before anything is sent.
        if (adapter.getSelectedIds().isEmpty()) {
            showToast("请选择店长权限");
            return;
        }
        BaseModelImpl baseModel = new BaseModelImpl();
        Map<String, Object> params = baseModel.getBaseMap();
        params.put("shopId", shopId);
        params.put("name", name);
        params.put("weixin", etWeixin.getText().toString().trim());
        params.put("tel", phone);
        params.put("authorityIds", adapter.getSelectedIds());
        MerchantManageApi api = AppStart.getRetrofit().create(MerchantManageApi.class);
        Call<BaseData<String>> call;
        // Without a manager the map goes to insert; with one, its id is added so update knows
        // which manager to change.
        if (manager == null) {
            call = api.addMerchantManager("v1", params);
        } else {
            params.put("id", manager.getId());
            call = api.updateMerchantManager("v1", params);
        }
        // Loading is shown only after validation passes, so a refused form never shows it; both
        // callbacks hide it.
        showLoading();
        baseModel.createDataReturn(new MvpListener<String>() {
            @Override
            public void onSuccess(String data) {
                hideLoading();
                // RESULT_OK carries no data; the caller learns only that the save went through.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showError(message);
            }
        }, call);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_SHOP && resultCode == RESULT_OK && data != null) {
            // The picked shop's id replaces shopId, so the next submit saves the manager to that
            // shop, and the label shows its name.
            MerchantDetailBean shop = (MerchantDetailBean) data.getSerializableExtra("flag_merchant_bean");
            shopId = shop.getId();
            tvShop.setText(shop.getShopName());
        }
    }
}
