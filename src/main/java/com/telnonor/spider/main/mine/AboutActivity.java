/*
 * Shows an about screen whose text comes from the server. On setup it sets the title and starts a
 * request through MineCenterApi. It shows a loading indicator until the MvpListener callback
 * reports success or an error. One click handler serves the back arrow and the logout button.
 * Logout deletes the stored login user, asks AppManager to finish all activities, opens the login
 * route and then finishes this activity.
 */
package com.telnonor.spider.main.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.Router;
import com.frame.app.AppStart;
import com.frame.base.AppManager;
import com.frame.base.BaseActivity;
import com.frame.base.BaseData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.user.LoginManager;
import com.telnonor.spider.R;
import com.telnonor.spider.main.home.bean.ResultData;

import retrofit2.Call;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvAboutInfo)
    TextView tvAboutInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        tvTitle.setText("" + "关于我们");
        // Runs after the views are bound, so tvAboutInfo already exists when the response arrives.
        getAbout();
    }


    private void getAbout() {
        showLoading();
        MineCenterApi service = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl model = new BaseModelImpl();
        // "v1" fills the {version} path segment, so the request goes to v1/person/about/get.
        Call<BaseData<ResultData>> call = service.getAbout("v1");
        // BaseModelImpl runs the call and routes the outcome to exactly one of these callbacks;
        // both paths hide the loading indicator first.
        model.createDataReturn(new MvpListener<ResultData>() {

            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                // A null payload leaves the about text as it was rather than showing "null".
                if(data!=null)
                    tvAboutInfo.setText("" + data.getContent());
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        }, call);
    }

    @OnClick({R.id.ivLeft, R.id.btnLoginOut, R.id.tvRight})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.btnLoginOut:
                // The stored user is removed before the login screen opens, so that screen starts
                // signed out.
                LoginManager.deleteLoginUser();
                AppManager.getAppManager().finishAllActivity();
                Router.open("/MvpFrame/LoginActivity");
                finish();
                break;
        }
    }
}
