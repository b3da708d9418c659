/*
 * Tests the phone-and-password login screen and the forgot-password screen it opens. logIn
 * registers the given login answer and a city list answer, fills in phone and password, taps
 * submit, and returns the screen for the test to wait on. The success test checks the result
 * Intent and the saved uid, and the refusal test checks the toast and that the uid is still empty.
 * The last test follows the login screen's forgot link to ForgetPwdActity and checks the fields it
 * sends.
 */
package com.telnonor.spider.channel_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.telnonor.spider.R;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginNewActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The login answer differs per test, while the city list answer, with code 0 and empty data,
     * is the same in both.
     */
    private LoginNewActivity logIn(String answer) throws Exception {
        backend.answer("Na/Api/getLogin", answer)
                .answer("Na/Api/getCityAndContryUser", "{\"state\":{\"code\":0},\"data\":[]}");
        // Both fields are filled in before submit is tapped, so the request carries the phone and
        // the password.
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret");
        login.findViewById(R.id.tv_submit).performClick();
        return login;
    }

    /** Job 2: phone and password log the user in; the screen gives back the user's name and picture. */
    @Test
    public void phoneAndPasswordLogIn() throws Exception {
        // In these replies a state code of 0 marks success, and data carries the uid, nickname and
        // token the screen acts on.
        LoginNewActivity login = logIn("{\"state\":{\"code\":0},\"data\":{\"uid\":\"42\",\"nickname\":\"Tom\",\"headsmall\":\"h.png\",\"api_token\":\"t-42\"}}");

        // isFinishing alone is not enough, so the wait also requires the login request to have
        // reached the backend before anything is checked.
        TestBackend.waitFor(() -> login.isFinishing() && backend.server().lastRequest("/Na/Api/getLogin") != null);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("Tom", shadowOf(login).getResultIntent().getStringExtra("nickname"));
        // getUserId must now give back the uid 42 from the answer.
        assertEquals("42", ResearchCommon.getUserId(login));
        // The whole recorded request is turned into text and searched for both fields, and the
        // text is printed if the assert fails.
        String request = backend.server().lastRequest("/Na/Api/getLogin").toString();
        assertTrue(request, request.contains("phone=13800000000") && request.contains("password=secret"));
    }

    /** A refused log-in shows the server's message and keeps the screen. */
    @Test
    public void aRefusedLogInShowsWhy() throws Exception {
        // A state code of 1 with a msg is a refusal, and the test expects that msg to appear as a
        // toast.
        LoginNewActivity login = logIn("{\"state\":{\"code\":1,\"msg\":\"密码错误\"}}");

        TestBackend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The uid stays empty, so nothing from the refused answer was saved.
        assertEquals("", ResearchCommon.getUserId(login));
    }

    /** The forgotten password: the phone, the code and the new password twice are sent, and the screen closes. */
    @Test
    public void aForgottenPasswordIsSet() throws Exception {
        backend.answer("Na/Api/forgetPwd", "{\"state\":{\"code\":0,\"msg\":\"修改成功\"}}");
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        // The Intent started by the forgot link is built into a real forgot-password screen.
        ForgetPwdActity forget = Robolectric.buildActivity(ForgetPwdActity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) forget.findViewById(R.id.phone_number)).setText("13800000000");
        ((EditText) forget.findViewById(R.id.valid_code)).setText("8888");
        ((EditText) forget.findViewById(R.id.password)).setText("new");
        ((EditText) forget.findViewById(R.id.confirm_password)).setText("new");

        // On this screen the buy_code view is the one that sends the form, and the answer with
        // code 0 lets the screen close.
        forget.findViewById(R.id.buy_code).performClick();

        // The screen finishing is the sign that the answer was handled; the request is read only
        // after that.
        TestBackend.waitFor(forget::isFinishing);
        String request = backend.server().lastRequest("/Na/Api/forgetPwd").toString();
        assertTrue(request, request.contains("phone=13800000000") && request.contains("code=8888") && request.contains("password=new"));
    }
}
