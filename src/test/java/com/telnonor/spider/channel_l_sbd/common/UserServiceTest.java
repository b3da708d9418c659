/*
 * Checks how UserService reports whether the logged-in user has a phone and a pay password, under
 * Robolectric with TestBackend serving canned HTTP answers. Each test saves a login through logIn,
 * hands UserService a callback that stores its map in answer, calls queryPhoneAndPwd(true) and
 * reads the two entries as "true" or "false" strings. logOut clears the static login afterwards.
 */
package com.telnonor.spider.channel_l_sbd.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import android.util.ArrayMap;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Atomic because the first test awaits the callback with waitFor, which may see it set from
     * another thread. Null means no answer has come yet.
     */
    private final AtomicReference<ArrayMap<String, String>> answer = new AtomicReference<>();

    private void logIn(String phone, int isSetPayPwd) {
        Login login = new Login();
        login.uid = "7";
        login.api_token = "t-7";
        login.phone = phone;
        login.isSetPayPwd = isSetPayPwd;
        ResearchCommon.saveLoginResult(context, login);
    }

    @After
    public void logOut() {
        ResearchCommon.setUid("");
        ResearchCommon.setToken("");
    }

    /** The server's answer on the pay password is kept on the login and reported with the phone. */
    @Test
    public void theServersAnswerIsKeptAndReported() throws Exception {
        // isSetPayPwd -1 is the case in which the service asks checkPayPass, unlike the 0 of the
        // next test. The server's data "1" then replaces it on the saved login.
        logIn("13800000000", -1);
        backend.answer("/communal/Communal/checkPayPass", "{\"status\":true,\"msg\":\"ok\",\"data\":\"1\"}");

        new UserService(answer::set).queryPhoneAndPwd(true);
        TestBackend.waitFor(() -> answer.get() != null);

        assertEquals("true", answer.get().get(UserService.TYPE_PHONE));
        assertEquals("true", answer.get().get(UserService.TYPE_PWD));
        assertEquals(1, ResearchCommon.getLoginResult(context).isSetPayPwd);
    }

    /** A kept answer is used as it is: no phone and no password, and the server is not asked. */
    @Test
    public void aKeptAnswerIsNotAskedAgain() {
        logIn("", 0);

        // There is no waitFor here, so the kept-answer path must call back before queryPhoneAndPwd
        // returns, or answer.get() below is null.
        new UserService(answer::set).queryPhoneAndPwd(true);

        assertEquals("false", answer.get().get(UserService.TYPE_PHONE));
        assertEquals("false", answer.get().get(UserService.TYPE_PWD));
        assertNull(backend.server().lastRequest("/communal/Communal/checkPayPass"));
    }
}
