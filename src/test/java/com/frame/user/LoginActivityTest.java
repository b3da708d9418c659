/*
 * Robolectric tests of the login screen's WeChat path against a TestBackend that answers chosen
 * request paths with canned JSON and records every request. The success test follows the chain
 * from WeChat's user-info request to the server login carrying its unionid. It then checks the
 * logged-in user, the database row, the login request body and that the activity finishes. The
 * failure test checks that the progress dialog closes both when user info gets no answer and when
 * the answer lacks a unionid.
 */
package com.frame.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.frame.base.R;
import com.frame.db.DBManager;
import com.frame.model.User;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 4: WeChat authorizes, its user info gives the unionid, and the server's user is stored. */
    @Test
    public void weChatLoginStoresTheServersUser() throws Exception {
        // Clears any stored user, so isLogin can only turn true through this login.
        LoginManager.deleteLoginUser();
        backend.answer("sns/userinfo", "{\"openid\":\"o-1\",\"unionid\":\"union-7\"}")
                .answer("api-shop-user/v1/user/login",
                        "{\"status\":true,\"msg\":\"ok\",\"data\":{\"userId\":\"42\",\"nickname\":\"Tom\",\"phone\":\"13800000000\"}}");

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_login_new).performClick();
        // Login completes asynchronously, so the test polls until the user is saved instead of
        // asserting right after the click.
        TestBackend.waitFor(() -> LoginManager.isLogin());

        User user = LoginManager.getLoginUser();
        assertEquals("42", user.getUserId());
        assertEquals("union-7", user.getUnionid());
        List<User> stored = DBManager.getInstance().getSession().getUserDao().loadAll();
        assertEquals("union-7", stored.get(0).getUnionid());
        BackendServer.Request login = backend.server().lastRequest("/api-shop-user/v1/user/login");
        assertTrue(login.body, login.body.contains("\"unionId\":\"union-7\""));
        // The user-info request is made with an openid beginning "wechat-", not with the openid in
        // the canned reply.
        assertTrue(backend.server().lastRequest("/sns/userinfo").query.contains("openid=wechat-"));
        assertTrue(activity.isFinishing());
    }

    /** WeChat's user info unanswered, or without a unionid, ends the progress dialog. */
    @Test
    public void aFailedWeChatUserInfoEndsTheProgress() throws Exception {
        LoginManager.deleteLoginUser();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_login_new).performClick();
        // No answer is registered for sns/userinfo yet, so the first click must make exactly one
        // user-info request and leave no dialog showing.
        TestBackend.waitFor(() -> userInfoAsked() == 1 && !ShadowDialog.getLatestDialog().isShowing());

        // The second round answers without a unionid. The request count reaches 2 and the user
        // stays logged out.
        backend.answer("sns/userinfo", "{\"openid\":\"o-1\"}");
        activity.findViewById(R.id.tv_login_new).performClick();
        TestBackend.waitFor(() -> userInfoAsked() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(LoginManager.isNotLogin());
    }

    private long userInfoAsked() {
        return backend.server().requests().stream().filter(r -> r.path.equals("/sns/userinfo")).count();
    }
}
