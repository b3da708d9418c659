/*
 * Tests ResearchCommon's saved login, its mobile number check, and the HTTP client that adds the
 * user to each call. The login tests save a Login built by user into the app's preferences and
 * read it back. The client test sets the static uid and token and checks that they reach the
 * server in the request body. The uid and token are static, so logOut clears both after each test
 * to keep them from leaking into the next one.
 */
package com.telnonor.spider.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.testing.TestBackend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cz.msebera.android.httpclient.Header;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ResearchCommonTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The Robolectric application, whose preferences hold the saved login within a test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void logOut() {
        ResearchCommon.setUid("");
        ResearchCommon.setToken("");
    }

    /**
     * Builds a login with only the uid, the token and a fixed nickname set, so a read-back can
     * tell the saved user by its nickname.
     */
    private static Login user(String uid, String token) {
        Login login = new Login();
        login.uid = uid;
        login.api_token = token;
        login.nickname = "Tom";
        return login;
    }

    /** The saved user comes back after a restart (the id and token are then read from it). */
    @Test
    public void theSavedUserIsReadBack() {
        ResearchCommon.saveLoginResult(context, user("42", "t-42"));

        assertEquals("Tom", ResearchCommon.getLoginResult(context).nickname);
        // The id and token come back from the saved login, not from the static setters, which this
        // test never calls.
        assertEquals("42", ResearchCommon.getUserId(context));
        assertEquals("t-42", ResearchCommon.getUserToken(context));
    }

    /** Logging out removes "login" from "login_shared", as WelcomeActivity does: no one is left. */
    @Test
    public void afterLogOutNoOneIsLoggedIn() {
        ResearchCommon.saveLoginResult(context, user("42", "t-42"));
        // Removes the stored entry directly from the same file and key, using apply; the reads
        // below must then find no login and return empty strings, not null, for the id and token.
        context.getSharedPreferences("login_shared", Context.MODE_PRIVATE).edit().remove("login").apply();

        assertNull(ResearchCommon.getLoginResult(context));
        assertEquals("", ResearchCommon.getUserId(context));
        assertEquals("", ResearchCommon.getUserToken(context));
    }

    /** Setting the payment password is kept in the saved user. */
    @Test
    public void thePayPasswordFlagIsSaved() {
        ResearchCommon.saveLoginResult(context, user("42", "t-42"));
        // Each update rewrites the saved login, so the flag set first must survive the second
        // update, and the uid must stay.
        ResearchCommon.updateIsSetPayPwd(context, 1);
        ResearchCommon.updateIsSetWithDrawPwd(context, 1);

        Login saved = ResearchCommon.getLoginResult(context);
        assertEquals(1, saved.isSetPayPwd);
        assertEquals(1, saved.isSetWithDrawPwd);
        assertEquals("42", saved.uid);
    }

    @Test
    public void mobileNumbersAreElevenDigitsFromOne() {
        // One case per rule: a valid number, a second digit of 2, ten digits, and null, which must
        // return false rather than throw.
        assertTrue(ResearchCommon.isMobileNum("13800000000"));
        assertFalse(ResearchCommon.isMobileNum("12800000000"));
        assertFalse(ResearchCommon.isMobileNum("1380000000"));
        assertFalse(ResearchCommon.isMobileNum(null));
    }

    /** The older screens' client sends every call to the server with the logged-in user's id and token. */
    @Test
    public void theClientSendsTheUsersIdAndToken() throws Exception {
        ResearchCommon.setUid("7");
        ResearchCommon.setToken("t-7");
        backend.answer("communal/Other/getConfig", "{\"status\":true,\"data\":[]}");
        // A one-element array lets the anonymous handler set a value the test can read; null means
        // no reply yet, and "failed" means the failure callback ran.
        final String[] answer = new String[1];

        // The params are null, so the client itself must add member_id and api_token.
        SpiderAsyncHttpClient.post("/communal/Other/getConfig", null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                answer[0] = responseString;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                answer[0] = "failed";
            }
        });
        TestBackend.waitFor(() -> answer[0] != null);

        assertEquals("{\"status\":true,\"data\":[]}", answer[0]);
        BackendServer.Request request = backend.server().lastRequest("/communal/Other/getConfig");
        // The id and token travel in the body as member_id and api_token, taken from the static
        // values set above.
        assertTrue(request.body, request.body.contains("member_id=7"));
        assertTrue(request.body, request.body.contains("api_token=t-7"));
    }
}
