/*
 * Robolectric tests cover the payment password screens and phone binding, with a TestBackend rule
 * answering each path. With a password already set, the change path goes from the setting screen
 * to the check screen, where the old password is sent to authPassword, and on success to the
 * confirm screen, which posts the new one to reset. These tests check that both passwords travel
 * as form bodies with no query string, and that a refused check starts nothing. Phone binding asks
 * for an SMS code only for a plausible number, then sends the code and stores the phone on the
 * logged-in user.
 */
package com.telnonor.spider.main.mine.password;

import static com.galvalia.chat.ChatTesting.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.frame.user.LoginManager;
import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayPwdTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 14: with a password set, changing it checks the old one with the server before the new one is asked. */
    @Test
    public void changingThePasswordChecksTheOldOne() throws Exception {
        // isSet answers true, so the setting screen hides its first-time section.
        logIn("42");
        backend.answer("api-shop-user/v1/person/payPassword/isSet", ok("true"))
                .answer("api-shop-user/v1/person/payPassword/authPassword", ok("{}"));
        PayPwdSettingActivity setting = Robolectric.buildActivity(PayPwdSettingActivity.class, PayPwdSettingActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Waits for the isSet request so that visibility is read after the answer.
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/person/payPassword/isSet") != null);
        assertEquals(View.GONE, setting.findViewById(R.id.first_set).getVisibility());
        // Tapping update with a password set opens the check screen.
        setting.findViewById(R.id.update_layout).performClick();
        Intent check = shadowOf(setting).getNextStartedActivity();
        assertEquals(PayPwdCheckActivity.class.getName(), check.getComponent().getClassName());

        PayPwdCheckActivity checkScreen = Robolectric.buildActivity(PayPwdCheckActivity.class, check).setup().get();
        ((EditText) checkScreen.findViewById(R.id.password)).setText("123456");
        checkScreen.findViewById(R.id.btn_commit).performClick();
        // peekNextStartedActivity waits without consuming the Intent, so it is still there for the
        // assertion below.
        TestBackend.waitFor(() -> shadowOf(checkScreen).peekNextStartedActivity() != null);
        // The recorded request's text, body included, carries the typed old password.
        assertTrue(backend.server().lastRequest("/api-shop-user/v1/person/payPassword/authPassword").toString().contains("123456"));
        assertEquals(PayPwdUpdateConfirmActivity.class.getName(), shadowOf(checkScreen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The payment password goes to the server in the request body, not in the address. */
    @Test
    public void thePayPasswordIsSentInTheBody() throws Exception {
        logIn("42");
        backend.answer("api-shop-user/v1/person/payPassword/authPassword", ok("{}"))
                .answer("api-shop-user/v1/person/payPassword/reset", ok("{}"));
        PayPwdCheckActivity checkScreen = Robolectric.buildActivity(PayPwdCheckActivity.class, PayPwdCheckActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) checkScreen.findViewById(R.id.password)).setText("123456");
        checkScreen.findViewById(R.id.btn_commit).performClick();
        TestBackend.waitFor(() -> shadowOf(checkScreen).peekNextStartedActivity() != null);
        // A null query means nothing was appended to the address.
        assertNull(backend.server().lastRequest("/api-shop-user/v1/person/payPassword/authPassword").query);
        // The body is form-encoded, so six digits give password=123456.
        assertEquals("password=123456", backend.server().lastRequest("/api-shop-user/v1/person/payPassword/authPassword").body);

        PayPwdUpdateConfirmActivity confirm = Robolectric.buildActivity(PayPwdUpdateConfirmActivity.class, shadowOf(checkScreen).getNextStartedActivity()).setup().get();
        ((EditText) confirm.findViewById(R.id.password)).setText("654321");
        ((EditText) confirm.findViewById(R.id.password2)).setText("654321");
        confirm.findViewById(R.id.btn_commit).performClick();
        // The confirm screen finishes once reset succeeds with both fields matching.
        TestBackend.waitFor(confirm::isFinishing);
        assertNull(backend.server().lastRequest("/api-shop-user/v1/person/payPassword/reset").query);
        assertEquals("password=654321", backend.server().lastRequest("/api-shop-user/v1/person/payPassword/reset").body);
    }

    /** A wrong old password stays on the check screen. */
    @Test
    public void aRefusedPasswordGoesNoFurther() throws Exception {
        logIn("42");
        // This answer is not wrapped with ok(), so status false reaches the screen, which shows
        // msg as a toast.
        backend.answer("api-shop-user/v1/person/payPassword/authPassword", "{\"status\":false,\"msg\":\"密码错误\"}");
        PayPwdCheckActivity checkScreen = Robolectric.buildActivity(PayPwdCheckActivity.class, PayPwdCheckActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) checkScreen.findViewById(R.id.password)).setText("000000");
        checkScreen.findViewById(R.id.btn_commit).performClick();
        TestBackend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused check starts no confirm screen.
        assertNull(shadowOf(checkScreen).getNextStartedActivity());
    }

    /** Job 14: a phone is bound with the code the server sent, and the logged-in user keeps it. */
    @Test
    public void bindAPhone() throws Exception {
        logIn("42");
        backend.answer("api-shop-user/v1/person/user/getSmsCode", ok("{}"))
                .answer("api-shop-user/v1/person/user/bindTel", ok("{}"));
        BindPhoneDialogActivity bind = Robolectric.buildActivity(BindPhoneDialogActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.phone_number)).setText("12345");
        // Five digits are not accepted as a phone number, so no SMS code is asked for.
        bind.findViewById(R.id.get_valid_code_btn).performClick();
        assertNull(backend.server().lastRequest("/api-shop-user/v1/person/user/getSmsCode"));

        // Idles the looper so the first refusal is done before the number is replaced.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) bind.findViewById(R.id.phone_number)).setText("13912345678");
        bind.findViewById(R.id.get_valid_code_btn).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/person/user/getSmsCode") != null);
        // The full number is the only query parameter: tel=13912345678.
        assertEquals("tel=13912345678", backend.server().lastRequest("/api-shop-user/v1/person/user/getSmsCode").query);
        ((EditText) bind.findViewById(R.id.valid_code)).setText("8888");
        shadowOf(Looper.getMainLooper()).idle();
        // buy_code submits the phone with the typed code 8888 and finishes the dialog on success.
        bind.findViewById(R.id.buy_code).performClick();
        TestBackend.waitFor(bind::isFinishing);
        assertTrue(backend.server().lastRequest("/api-shop-user/v1/person/user/bindTel").query.contains("code=8888"));
        // On success the phone is stored on the logged-in user that LoginManager holds.
        assertEquals("13912345678", LoginManager.getLoginUser().getPhone());
    }
}
