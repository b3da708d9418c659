/*
 * Reports to one registered callback whether the logged-in user has a phone number and, if asked,
 * a payment password. The answer is a map whose TYPE_PHONE and TYPE_PWD entries hold the strings
 * "true" or "false". queryPhoneAndPwd reads the phone and any cached password flag from the stored
 * login. Only when that flag is negative does it fall through to checkPwd, which posts to the
 * server and passes the result to ResearchCommon.updateIsSetPayPwd. The callback is set through a
 * constructor or setCallBack before querying; with none set, results are dropped.
 */
package com.telnonor.spider.channel_l_sbd.common;

import android.util.ArrayMap;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_l_sbd.utils.StringUtils;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

public class UserService {

    //判断手机和支付密码是否设置
    public static final String TYPE_PHONE = "PHONE";
    public static final String TYPE_PWD = "PWD";

    public interface CallBack {

        void onCallBack(ArrayMap<String, String> map);
    }

    private CallBack callBack;

    public UserService() {}


    public UserService(CallBack callBack) {
        this.callBack = callBack;
    }

    public UserService setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Each query path ends here exactly once; a null callback silently discards the result.
     */
    private void checkCallBack(ArrayMap<String, String> map) {
        if (this.callBack != null) {
            callBack.onCallBack(map);
        }
    }

    /**
     * 查询用户是否绑定手机号和设置支付密码
     * @param isQueryPwd 是否查询支付密码
     */
    public void queryPhoneAndPwd(boolean isQueryPwd) {
        // Both keys start as "false", so the callback receives both entries even when nothing is
        // known.
        final ArrayMap<String, String> map = new ArrayMap<>();
        map.put(TYPE_PHONE, String.valueOf(false));
        map.put(TYPE_PWD, String.valueOf(false));

        SpiderApplication application = SpiderApplication.getInstance();
        Login login = ResearchCommon.getLoginResult(application);

        if (login != null && StringUtils.isNotBlank(login.phone)) {
            map.put(TYPE_PHONE, String.valueOf(true));
        }

        //判断是否查询支付密码
        if (!isQueryPwd) {
            checkCallBack(map);
            return;
        }

        // A negative isSetPayPwd means no cached answer; 1 maps to "true", and 0 or any other
        // non-negative value maps to "false", e.g. 2 gives "false".
        if (login != null && login.isSetPayPwd >= 0) {
            //已经查询过支付密码的
            map.put(TYPE_PWD, String.valueOf((login.isSetPayPwd == 1)));
            checkCallBack(map);
            return;
        }
        //未查询过的，判断是否已设置支付密码
        checkPwd(map);
    }

    /**
     * Passing null starts from a fresh all-false map; otherwise the caller's map is filled in
     * place and handed back to the callback.
     */
    public void checkPwd(ArrayMap<String, String> map) {
        if (map == null) {
            map = new ArrayMap<>();
            map.put(TYPE_PHONE, String.valueOf(false));
            map.put(TYPE_PWD, String.valueOf(false));
        }

        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", ResearchCommon.getUserId(SpiderApplication.getInstance()));

        final ArrayMap<String, String> data = map;
        SpiderAsyncHttpClient.post("/communal/Communal/checkPayPass", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                Response response = new Response(res);
                SpiderApplication application = SpiderApplication.getInstance();

                // Any response that Response.ok() rejects is recorded as no password and leaves
                // TYPE_PWD as it was in the map.
                if (!response.ok()) {
                    // 未设置支付密码
                    ResearchCommon.updateIsSetPayPwd(application, 0);
                } else {
                    // 已设置支付密码
                    ResearchCommon.updateIsSetPayPwd(application, 1);
                    data.put(TYPE_PWD, String.valueOf(true));
                }
                checkCallBack(data);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                // On a network failure nothing is passed to updateIsSetPayPwd and TYPE_PWD keeps
                // its incoming value.
                checkCallBack(data);
            }
        });
    }
}
