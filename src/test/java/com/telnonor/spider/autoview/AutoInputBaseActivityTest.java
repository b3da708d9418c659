/*
 * Opens the seller-entry forms built on the auto-input base activity. It checks how their rows are
 * filled from a stored record, what is posted on submit, and how an empty required choice stops
 * the send. A seller login is saved before each test so the forms' requests carry uid s-1, and the
 * uid is cleared afterwards. TestBackend gives canned answers keyed by path, and its server keeps
 * the requests it received for the assertions.
 */
package com.telnonor.spider.autoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b1.business.B1EnterApplyActivity;
import com.telnonor.spider.channel_b_car.b5.business.InAuditActivity;
import com.telnonor.spider.channel_b_car.b7.business.B7EnterApplyActivity;
import com.telnonor.spider.channel_k_quan.business.BusinessManagementActivity;
import com.telnonor.spider.channel_k_quan.business.EnterApplyActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AutoInputBaseActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void logIn() {
        // Only the uid is set; the assertions rely on it reaching the posted form as uid=s-1.
        Login seller = new Login();
        seller.uid = "s-1";
        ResearchCommon.saveLoginResult(RuntimeEnvironment.getApplication(), seller);
    }

    @After
    public void logOut() {
        // Clearing the uid undoes the saved login, so later tests do not start logged in.
        ResearchCommon.setUid("");
    }

    /** The shop's entry form, opened from the shop's management as the program opens it. */
    private EnterApplyActivity openShopDetail() {
        // The form is reached through the management screen's click rather than built directly, so
        // it gets the same intent extras the program passes.
        BusinessManagementActivity shop = Robolectric.buildActivity(BusinessManagementActivity.class).setup().get();
        shop.findViewById(R.id.tv_shop_detail).performClick();
        // getNextStartedActivity also removes the intent from the shadow's queue.
        Intent form = shadowOf(shop).getNextStartedActivity();
        return Robolectric.buildActivity(EnterApplyActivity.class, form).setup().get();
    }

    /** Job 12: the form's rows are filled from the seller's record; the edited form is sent and the entry goes to audit. */
    @Test
    public void theEditedShopFormIsSentForAudit() throws Exception {
        backend.answer("e1/E1D/sellerDetail", "{\"status\":true,\"data\":{\"seller_name\":\"Old Inn\",\"register_number\":\"R1\","
                + "\"linkman\":\"Li\",\"phone\":\"13800000000\",\"seller_type\":\"3\",\"headsmall\":\"h.png\",\"license\":\"l.png\","
                + "\"picture\":[{\"urlsmall\":\"p.png\"}],\"consume\":\"30\",\"worktime\":\"08.00-20.00\",\"address\":\"8 Jiefang Rd\","
                + "\"lat\":\"30.5\",\"lng\":\"114.25\",\"district\":\"Wuchang\",\"introduce\":\"Noodles\"}}")
                .answer("e1/E1C/identify", "{\"status\":true,\"msg\":\"ok\"}");
        EnterApplyActivity form = openShopDetail();
        // The first row under layout_content holds the seller name, so its input is watched to
        // tell when the record has been applied.
        EditText name = ((LinearLayout) form.findViewById(R.id.layout_content)).getChildAt(0).findViewById(R.id.et_content);
        // The record is fetched off the main thread, so the test polls until the old name shows
        // before editing it.
        TestBackend.waitFor(() -> "Old Inn".equals(name.getText().toString()));

        name.setText("New Inn");
        form.findViewById(R.id.tv_submit).performClick();

        TestBackend.waitFor(form::isFinishing);
        String sent = backend.server().lastRequest("/e1/E1C/identify").body;
        // The body is form-encoded, so the space in the new name arrives as "+". The unedited
        // seller type and latitude must be sent back as loaded, along with the logged-in uid.
        assertTrue(sent, sent.contains("seller_name=New+Inn") && sent.contains("seller_type=3") && sent.contains("lat=30.5")
                && sent.contains("uid=s-1"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // After a successful send the form finishes with RESULT_OK and opens InAuditActivity.
        assertEquals(InAuditActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** A stored record without the check-box row's key still fills the rows after it. */
    @Test
    public void aRecordWithoutTheCheckBoxKeyFillsTheForm() throws Exception {
        backend.answer("b6/B6A/getSellerInfo", "{\"status\":true,\"data\":{\"seller_name\":\"Lot 9\",\"introduce\":\"Covered\"}}");
        B7EnterApplyActivity form = Robolectric.buildActivity(B7EnterApplyActivity.class).setup().get();
        LinearLayout rows = form.findViewById(R.id.layout_content);
        // The last row comes after the check-box row, so filling it shows that a missing check-box
        // key does not stop the rows that follow from being filled.
        EditText introduce = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.et_content);

        TestBackend.waitFor(() -> "Covered".equals(introduce.getText().toString()));
    }

    /** Each licence photo is named under its own box: the left tip under the box that takes the left key's photo. */
    @Test
    public void eachLicencePhotoIsNamedUnderItsBox() throws Exception {
        B1EnterApplyActivity form = Robolectric.buildActivity(B1EnterApplyActivity.class).setup().get();

        // Each photo box is found by its own layout id and its tip text is compared directly, so
        // swapping the two boxes' tip labels would fail here.
        assertEquals("本人驾照", ((TextView) form.findViewById(R.id.layout_car_license).findViewById(R.id.tv_left_tip)).getText().toString());
        assertEquals("本人(或他人)行驶证", ((TextView) form.findViewById(R.id.layout_driver_license).findViewById(R.id.tv_right_tip)).getText().toString());
    }

    /** A required choice left empty is named and nothing is sent. */
    @Test
    public void anEmptyRequiredChoiceIsNotSent() throws Exception {
        EnterApplyActivity form = openShopDetail();
        // No answer is set for the record, so the test only waits until the request has been made
        // before pressing submit.
        TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1D/sellerDetail") != null);

        form.findViewById(R.id.tv_submit).performClick();

        // The toast names the seller-type choice, which stays empty here.
        assertEquals("请输入商家分类", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // Once the check fails, no identify request may reach the server.
        assertTrue(backend.server().requests().stream().noneMatch(r -> r.path.endsWith("/e1/E1C/identify")));
    }
}
