/*
 * Shows a form for a new address, checks that the recipient, phone and detail fields are filled,
 * and posts them together with the logged-in user's id. Clicks reach onViewClicked through the
 * ButterKnife annotations: the back arrow closes the screen and submit runs add(). On success the
 * screen sets RESULT_OK and finishes, so the screen that opened it can reload; on error the
 * loading indicator is hidden and the message is shown.
 */
package com.telnonor.spider.main.mine.address;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.user.LoginManager;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.mine.MineCenterApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvTitleSure;
    @BindView(R.id.etAddressName)
    EditText etAddressName;
    @BindView(R.id.etAddressPhone)
    EditText etAddressPhone;
    @BindView(R.id.etAddressInfo)
    EditText etAddressInfo;

    public AddAddressActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_add_address;
    }

    @Override
    protected void initView() {
        tvTitle.setText("添加收货地址");
        // The right-hand title action bound as tvRight has no use on this screen, so it is hidden.
        tvTitleSure.setVisibility(View.GONE);
    }

    @OnClick({R.id.ivLeft, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                this.finish();
                break;
            case R.id.tv_submit:
                add();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order (name, phone, address) on trimmed text and stops at the
     * first empty one, so only one toast ever appears. For example, a name of "  " trims to empty,
     * so the recipient prompt is shown and the phone is not checked. A field with only spaces
     * counts as empty.
     */
    private boolean verity() {
        String name = this.etAddressName.getText().toString().trim();
        String phone = this.etAddressPhone.getText().toString().trim();
        String address = this.etAddressInfo.getText().toString().trim();
        boolean flag = false;
        String hit = "";
        if (TextUtils.isEmpty(name)) {
            hit = "请填写收货人";
        } else if (TextUtils.isEmpty(phone)) {
            hit = "请填写收货人联系方式";
        } else if (TextUtils.isEmpty(address)) {
            hit = "请填写收货详细地址";
        } else {
            flag = true;
        }
        // hit is assigned only on a failing branch, so this toast shows only when validation
        // fails.
        if (!TextUtils.isEmpty(hit)) {
            Toast.makeText(mContext, hit, Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    private void add() {
        if (!verity()) {
            return;
        }
        // Both callbacks below call hideLoading, so the indicator is cleared whether the request
        // succeeds or fails.
        showLoading();
        MineCenterApi api = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginManager.getLoginUser().getUserId());
        // The name is sent as typed, while mobile and address are sent trimmed, as verity checked
        // them.
        map.put("name", etAddressName.getText().toString());
        map.put("mobile", etAddressPhone.getText().toString().trim());
        map.put("address", etAddressInfo.getText().toString().trim());
        // The call is only built here; createDataReturn runs it and delivers the parsed ResultData
        // to the listener.
        Call call = api.addressAdd("v1", map);
        baseModel.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                showToast("添加成功");
                // AddressManageActivity reloads its list only when it gets RESULT_OK for request
                // code 100.
                setResult(Activity.RESULT_OK);
                AddAddressActivity.this.finish();
            }

            @Override
            public void onError(String str) {
                hideLoading();
                showError(str);
            }
        }, call);
    }
}
