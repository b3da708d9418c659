/*
 * Robolectric tests that drive the address-management and collected-items screens against the test
 * backend, with user "42" logged in before each test. The address test selects the listed address
 * and checks the request that is sent. It then starts the add screen from the intent the list
 * screen produced. A form without a phone number is refused without a request, and the completed
 * form is sent and closes with a result. The collect test taps a listed shop and checks that the
 * detail screen is started for it.
 */
package com.telnonor.spider.main.mine.address;

import static com.galvalia.chat.ChatTesting.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static com.telnonor.spider.main.MainTesting.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonor.spider.R;
import com.telnonor.spider.main.home.detail.MerchantDetailActivity;
import com.telnonor.spider.main.mine.MyCollectListActivity;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressAndCollectTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own backend.
     * Answers registered in one test do not carry into another.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        // The id logged in here is the uid that the create request must carry, which is checked at
        // the end of manageAddresses.
        logIn("42");
    }

    /** Job 15: an address is made the default and a new one added; an incomplete one is not sent. */
    @Test
    public void manageAddresses() throws Exception {
        // The single listed address has id ad1, which is the id the select tap must send to the
        // top endpoint. The top and create endpoints both reply with an empty success.
        backend.answer("api-shop-user/v1/person/address/all", page("[{\"id\":\"ad1\",\"name\":\"Ann\",\"mobile\":\"138\",\"address\":\"1 Road\"}]"))
                .answer("api-shop-user/v1/person/address/top", ok("{}"))
                .answer("api-shop-user/v1/person/address/create", ok("{}"));
        AddressManageActivity addresses = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        RecyclerView list = addresses.findViewById(R.id.recycler_view);
        // The list is filled after the address reply arrives, so the test waits until the first
        // row exists and has its select icon before tapping it.
        TestBackend.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.ivSelect) != null);
        list.getChildAt(0).findViewById(R.id.ivSelect).performClick();
        // The top request is not sent synchronously with the tap, so the assertion waits until the
        // server has recorded it.
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/person/address/top") != null);
        assertTrue(backend.server().lastRequest("/api-shop-user/v1/person/address/top").query.contains("addressId=ad1"));

        addresses.findViewById(R.id.tv_submit).performClick();
        // Robolectric only records started activities. The add screen is built from the captured
        // intent so that it receives whatever extras the list screen put in.
        Intent add = shadowOf(addresses).getNextStartedActivity();
        AddAddressActivity addScreen = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();
        ((EditText) addScreen.findViewById(R.id.etAddressName)).setText("Bo");
        addScreen.findViewById(R.id.tv_submit).performClick();
        // The toast and the absence of a create request are checked right after the click with no
        // wait. This shows the form is refused with only the name filled.
        assertEquals("请填写收货人联系方式", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server().lastRequest("/api-shop-user/v1/person/address/create"));
        // Runs the tasks the refused submit queued on the main looper, so they do not interleave
        // with the second attempt.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) addScreen.findViewById(R.id.etAddressPhone)).setText("13900000000");
        ((EditText) addScreen.findViewById(R.id.etAddressInfo)).setText("2 Street");
        addScreen.findViewById(R.id.tv_submit).performClick();
        // The screen finishing is the sign that the create call completed. Only after that are the
        // result code and the request read.
        TestBackend.waitFor(addScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(addScreen).getResultCode());
        String query = backend.server().lastRequest("/api-shop-user/v1/person/address/create").query;
        // The query is passed as the failure message so that a mismatch shows what was actually
        // sent.
        assertTrue(query, query.contains("uid=42") && query.contains("mobile=13900000000"));
    }

    /** Job 15: a collected shop opens its detail page. */
    @Test
    public void aCollectedShopOpensItsPage() throws Exception {
        // The row's modelId s5 differs from its own id c1. The SHOP_ID check at the end therefore
        // shows that the detail opens the collected shop, not the collect record.
        backend.answer("api-shop-user/v1/person/collect/list", page("[{\"id\":\"c1\",\"modelId\":\"s5\",\"modelType\":1,\"modelVo\":{\"title\":\"Noodles\"}}]"));
        MyCollectListActivity collects = Robolectric.buildActivity(MyCollectListActivity.class).setup().get();
        RecyclerView list = collects.findViewById(R.id.rvCommonList);
        // Waits until the first row is bound, which is seen through its iv_sel view, before
        // clicking the row itself.
        TestBackend.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.iv_sel) != null);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(collects).getNextStartedActivity();
        assertEquals(MerchantDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s5", detail.getStringExtra("SHOP_ID"));
    }
}
