/*
 * Robolectric tests cover the merchant application form, whose rows are found by their tip text
 * through row(). The first test picks the address on LocationActivity, started for result, and
 * feeds that result back so the form's address row is filled. Submitting that form with no shop
 * name sends nothing. The second test opens the form with a SHOP_ID extra, answers shopDetails
 * without a business state, and waits for the contact row to fill.
 */
package com.telnonor.spider.main.home.manage.function;

import static com.galvalia.chat.ChatTesting.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.main.home.manage.LocationActivity;
import com.telnonor.spider.main.home.manage.base.AutoInputBaseActivity;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MerchantEnterApplyTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 19: the shop's place is picked on the map screen and shown in the form; an empty form is not sent. */
    @Test
    public void pickTheShopsPlace() throws Exception {
        logIn("42");
        MerchantEnterApplyActivity apply = Robolectric.buildActivity(MerchantEnterApplyActivity.class).setup().get();
        // The address row has no id of its own, so it is found by its tip 商家地址 inside
        // layout_content.
        View addressRow = row(apply.findViewById(R.id.layout_content), "商家地址");
        addressRow.performClick();
        // The map screen is started for a result, so the request code can be checked as well as
        // the target.
        ShadowActivity.IntentForResult place = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), place.intent.getComponent().getClassName());
        assertEquals(AutoInputBaseActivity.CODE_GET_LOCATION, place.requestCode);

        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, place.intent).setup().get();
        ((EditText) location.findViewById(R.id.etBusinessAddress)).setText("8 Jiefang Rd");
        // Confirming on the map screen sets its result code and a result Intent with the typed
        // address.
        location.findViewById(R.id.tvRight).performClick();
        // Robolectric does not route results between built activities, so the map screen's result
        // is passed to the form by hand.
        shadowOf(apply).receiveResult(place.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        assertEquals("8 Jiefang Rd", ((TextView) addressRow.findViewById(R.id.tv_selection)).getText().toString());

        // Only the address is filled, so the first check fails on the missing shop name.
        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入商家名称", ShadowToast.getTextOfLatestToast());
        // A refused form must record no insertShop request.
        assertTrue(backend.server().requests().stream().noneMatch(r -> r.path.endsWith("/merchant/shop/insertShop")));
    }

    /** Job 19: a shop's details without a business state still fill the form's other rows. */
    @Test
    public void detailsWithoutAStateFillTheForm() throws Exception {
        logIn("42");
        // The details hold no business-state field; the test checks that the other fields still
        // reach the form.
        backend.answer("api-shop-user/v1/merchant/shop/shopDetails", ok("{\"shopName\":\"Noodles\",\"address\":\"8 Jiefang Rd\","
                + "\"lat\":29.56,\"lng\":106.55,\"linkMan\":\"Li\"}"));
        // The SHOP_ID extra makes the form load the shop's details from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantEnterApplyActivity.class).putExtra("SHOP_ID", "s1");
        MerchantEnterApplyActivity edit = Robolectric.buildActivity(MerchantEnterApplyActivity.class, intent).setup().get();
        TextView linkMan = row(edit.findViewById(R.id.layout_content), "联系人").findViewById(R.id.et_content);
        // The contact row's et_content is filled from linkMan once the async answer arrives.
        TestBackend.waitFor(() -> "Li".equals(linkMan.getText().toString()));
    }

    /** The form row whose tip is the text. */
    private static View row(ViewGroup content, String tip) {
        // Child views that have no tv_tip are skipped, because findViewById returns null for them.
        for (int i = 0; i < content.getChildCount(); i++) {
            TextView tipView = content.getChildAt(i).findViewById(R.id.tv_tip);
            // contentEquals compares the tip's CharSequence without converting it to a String
            // first.
            if (tipView != null && tip.contentEquals(tipView.getText())) {
                return content.getChildAt(i);
            }
        }
        // An AssertionError fails the test with the missing tip named, instead of a later
        // NullPointerException.
        throw new AssertionError("no row " + tip);
    }
}
