/*
 * Checks the pay password setting screen when the server reports that none is set. The test saves
 * a login with a bound phone, answers checkPayPass with status false, and waits for the first-set
 * view to appear. Tapping that view must open the confirm screen. logIn is static and
 * package-level so WalletTest can reuse it, and logOut clears the uid and token after each test.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Saves a login with uid 7, token t-7 and the given phone; isSetPayPwd is left unset.
     */
    static void logIn(Context context, String phone) {
        Login login = new Login();
        login.uid = "7";
        login.api_token = "t-7";
        login.phone = phone;
        ResearchCommon.saveLoginResult(context, login);
    }

    @After
    public void logOut() {
        ResearchCommon.setUid("");
        ResearchCommon.setToken("");
    }

    /** Job 12: no pay password yet, so the screen offers to set one; with a phone bound that opens the new-password form. */
    @Test
    public void aMissingPayPasswordIsSetWithTheBoundPhone() throws Exception {
        logIn(context, "13800000000");
        backend.answer("/communal/Communal/checkPayPass", "{\"status\":false,\"msg\":\"未设置\"}");
        PayPwdSettingActivity activity = Robolectric.buildActivity(PayPwdSettingActivity.class,
                PayPwdSettingActivity.getIntent(context)).setup().get();
        View firstSet = activity.findViewById(R.id.first_set);
        // The view's turning visible is taken as the sign that the checkPayPass answer has been
        // read, so the click waits for it.
        TestBackend.waitFor(() -> firstSet.getVisibility() == View.VISIBLE);

        firstSet.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayPwdUpdateConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The regex keeps only the digits after uid= in the body, which proves the check was sent
        // for the saved uid 7. If uid= were missing, the whole body would come back and the
        // compare would fail.
        assertEquals("7", backend.server().lastRequest("/communal/Communal/checkPayPass").body.replaceAll(".*uid=(\\d+).*", "$1"));
    }
}
