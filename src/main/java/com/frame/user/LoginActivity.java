/*
 * Signs a user in through WeChat. A click asks ShareSDK for the WeChat account, and the platform
 * callbacks come back to this activity, where onComplete hands off to getUniID. getUniID reads the
 * stored token and openid, fetches the WeChat user profile to get the unionid, and passes a
 * parameter map to login, which posts it to the app server. On success the returned user is stored
 * through LoginManager, the main screen opens and the activity closes; every failure path hides
 * the progress dialog and shows a toast. Two other buttons open the agreement and privacy pages in
 * an outside viewer.
 */
package com.frame.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.Toast;

import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.frame.Router;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseData;
import com.frame.base.R;
import com.frame.base.R2;
import com.frame.model.User;
import com.frame.util.DeviceUtil;
import com.frame.util.TaskUtil;
import com.frame.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements PlatformActionListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {


    }


    @OnClick(R2.id.tv_login_new)
    public void onViewClicked() {


        // Login button handler. Registering this activity as listener makes ShareSDK report the
        // result to onComplete, onError or onCancel.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(this);
        platform.SSOSetting(false);
        // A still-valid authorization is removed first, so each click runs a fresh WeChat
        // authorization instead of reusing the cached account.
        if (platform.isAuthValid()) {
            platform.removeAccount(false);
        }
        // Passing null asks for the authorized account's own profile; the result arrives
        // asynchronously through the listener callbacks.
        platform.showUser(null);

    }


    @OnClick(R2.id.tv_agreement)
    public void onViewClickeda() {
        jumpToOutUrl(this, "http://www.appvendor.example/help/protocol.html");
    }


    @OnClick(R2.id.tv_agreement1)
    public void onViewClickeda1() {
        jumpToOutUrl(this, "http://www.appvendor.example/help/privacy.html");
    }

    /**
     * An empty or null URL only shows a toast; otherwise an ACTION_VIEW intent lets the system
     * pick an app to open the page.
     */
    public  void jumpToOutUrl(Context context, String webUrl) {
        if (TextUtils.isEmpty(webUrl)) {
            Toasty.info(context, "未获取到网址地址",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(webUrl));
        context.startActivity(intent);
    }



    @Override
    public void onComplete(final Platform platform, int action, HashMap<String, Object> hashMap) {

        // The result is handled on the UI thread, because getUniID shows a progress dialog and
        // starts the request from there.
        TaskUtil.postOnUiThread(new Runnable() {
            public void run() {
                getUniID(platform);
            }
        });
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {

        hideLoading();
        ToastUtil.safeToast(throwable.getMessage());

    }

    @Override
    public void onCancel(Platform platform, int action) {

        hideLoading();
        ToastUtil.safeToast("取消授权");
    }

    private void getUniID(Platform platform) {
        // Clears any stored login user before starting, so a failed attempt leaves the app logged
        // out rather than on the previous account.
        LoginManager.deleteLoginUser();

        showProgressDialog("微信授权登录中...");

        PlatformDb platformDB = platform.getDb();
        String token = platformDB.getToken();
        String openId = platformDB.getUserId();
        final String nickName = platformDB.getUserName();
        final String headImageUrl = platformDB.getUserIcon();
        final String userGender = platformDB.getUserGender();

        // Maps gender to the server code: "m" gives "0", any other non-empty value such as "f"
        // gives "1", and null or empty gives "2".
        final String sexType = TextUtils.isEmpty(userGender) ? "2" : userGender.equals("m") ? "0" : "1";


        // Calls WeChat's user-info endpoint with the access token and openid. Its response
        // supplies the unionid and openid sent to the server, while nickname, avatar and sex come
        // from the stored platform data.
        AppStart.getRetrofit().create(LoginApi.class).getToken("https://api.weixin.qq.com/sns/userinfo", token, openId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // An empty body hides the progress dialog and returns.
                if (response.body() == null) {
                    hideLoading();
                    ToastUtil.safeToast("登录失败");
                    return;
                }
                ArrayMap<String, String> dizi = new ArrayMap<>();
                try {
                    String result = response.body().string();
                    Gson gson = new Gson();
                    // If the JSON has no "unionid" field, get returns null and getAsString throws;
                    // the catch below then hides the dialog and toasts the message.
                    JsonObject obj = gson.fromJson(result, JsonObject.class);
                    //返回具体微信参数
                    String unionId = obj.get("unionid").getAsString();
                    dizi.put("openId", obj.get("openid").getAsString());
                    dizi.put("unionId", unionId);
                    dizi.put("headImg", headImageUrl);
                    dizi.put("nickname", nickName);
                    dizi.put("sex", sexType);
                    dizi.put("brand", DeviceUtil.getBrand());
                    dizi.put("deviceId", DeviceUtil.UDID(mContext));
                    dizi.put("mobileSystemVersion", DeviceUtil.getReleaseVersion());
                    // The progress dialog stays up across this second request; login hides it when
                    // that call ends.
                    login(dizi,unionId);
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoading();
                    ToastUtil.safeToast(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                hideLoading();
                ToastUtil.safeToast(t.getMessage());

            }
        });
    }

    /**
     * Posts the map to the "v1/user/login" endpoint. unionid is passed separately because it is
     * set onto the returned user before that user is saved.
     */
    private void login(ArrayMap<String, String> params,final String unionid) {
        AppStart.getRetrofit().create(LoginApi.class).login("v1",params).enqueue(new Callback<BaseData<User>>() {
            @Override
            public void onResponse(Call<BaseData<User>> call, Response<BaseData<User>> response) {
                hideLoading();
                BaseData<User> data = response.body();
                if (data != null) {
                    // Success path: saveLoginUser stores the user and posts a UserChangeEvent,
                    // then the main screen opens and finish removes this activity from the back
                    // stack.
                    if (data.isSuccess()) {
                        data.getData().setUnionid(unionid);
                        LoginManager.saveLoginUser(data.getData());
                        ToastUtil.safeToast("登录成功");
                        Router.open("/app/MainActivity");
                        finish();
                    } else {
                        // A server-reported failure shows the server's own message.
                        ToastUtil.safeToast(data.getMsg());
                    }
                } else {
                    ToastUtil.safeToast("登录失败");
                }

            }

            @Override
            public void onFailure(Call<BaseData<User>> call, Throwable t) {
                hideLoading();
                ToastUtil.safeToast(t.getMessage());

            }
        });
    }

}
