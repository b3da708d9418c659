/*
 * Walks the shop manager flow. The manager list for a shop loads one unconfirmed manager and shows
 * its pending label, and the add button starts the add screen, which is built here from the
 * recorded intent. The add screen loads two permissions and refuses submit while none is ticked.
 * After the second permission is ticked, submit sends an insert whose JSON holds the shop id, that
 * single authority id and the phone, and the screen finishes with RESULT_OK.
 */
package com.telnonor.spider.main.home.manage.owner;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class ShopOwnerTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 22: the shop's managers are listed; a new one is added with the permissions ticked. */
    @Test
    public void addAManagerWithPermissions() throws Exception {
        logIn("42");
        // isConfirm 0 is the unconfirmed state; the list shows it as the pending label asserted
        // below.
        backend.answer("api-shop-user/v1/merchant/manager/list", page("[{\"id\":\"m1\",\"name\":\"Bo\",\"tel\":\"139\",\"shopName\":\"Noodles\",\"isConfirm\":0}]"))
                .answer("api-shop-user/v1/merchant/manager/authority/list", page("[{\"id\":\"a1\",\"code\":\"scan_code_collection\",\"name\":\"收款\"},{\"id\":\"a2\",\"code\":\"admin_order\",\"name\":\"订单\"}]"))
                .answer("api-shop-user/v1/merchant/manager/insert", ok("\"m2\""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOwnerManageActivity.class).putExtra("SHOP_ID", "s1");
        ShopOwnerManageActivity managers = Robolectric.buildActivity(ShopOwnerManageActivity.class, intent).setup().get();
        RecyclerView list = managers.findViewById(R.id.list);
        TestBackend.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_type) != null);
        assertEquals("待确认", ((TextView) list.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());

        managers.findViewById(R.id.btn_add).performClick();
        Intent add = shadowOf(managers).getNextStartedActivity();
        // The add screen is built from the intent the list screen started. That is how shop id s1
        // reaches the insert body checked at the end.
        ShopOwnerAddActivity addScreen = Robolectric.buildActivity(ShopOwnerAddActivity.class, add).setup().get();
        RecyclerView permissions = addScreen.findViewById(R.id.list);
        // Both permission rows must be laid out before the second one can be clicked.
        TestBackend.waitFor(() -> permissions.getChildCount() == 2);
        ((EditText) addScreen.findViewById(R.id.et_name)).setText("Cy");
        ((EditText) addScreen.findViewById(R.id.et_phone)).setText("13700000000");
        // Name and phone are filled but no permission is ticked, so submit is refused before any
        // request is sent.
        addScreen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择店长权限", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server().lastRequest("/api-shop-user/v1/merchant/manager/insert"));

        // Row 1 is the second permission, a2, so the insert must list exactly that one id.
        permissions.getChildAt(1).performClick();
        // Lets the tick's UI update run before submit reads the selection.
        shadowOf(Looper.getMainLooper()).idle();
        addScreen.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitFor(addScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(addScreen).getResultCode());
        String body = backend.server().lastRequest("/api-shop-user/v1/merchant/manager/insert").body;
        assertTrue(body, body.contains("\"shopId\":\"s1\"") && body.contains("\"authorityIds\":[\"a2\"]") && body.contains("13700000000"));
    }
}
