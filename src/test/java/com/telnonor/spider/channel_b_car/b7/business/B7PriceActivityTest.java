/*
 * Robolectric test of the car park's hourly price editor. The screen reads its price rows from
 * b6/B6A/getPrice and shows each as a row in layout_price. A tap on the add control appends an
 * empty row, and save sends every row as one JSON array to b6/B6A/editPrice with the logged-in
 * seller's id.
 */
package com.telnonor.spider.channel_b_car.b7.business;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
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

import java.net.URLDecoder;

@RunWith(RobolectricTestRunner.class)
public class B7PriceActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @After
    public void logOut() {
        ResearchCommon.setUid("");
    }

    /** Job 14: the car park's hourly prices are read, one more hour is added, and all are saved. */
    @Test
    public void theParkAddsAnHourlyPriceAndSavesThemAll() throws Exception {
        Login seller = new Login();
        seller.uid = "s-1";
        // The save request must carry seller_id=s-1, so the login comes first.
        ResearchCommon.saveLoginResult(RuntimeEnvironment.getApplication(), seller);
        backend.answer("b6/B6A/getPrice", "{\"status\":true,\"data\":[{\"time\":\"第1小时\",\"money\":\"5\"}]}")
                .answer("b6/B6A/editPrice", "{\"status\":true,\"msg\":\"保存成功\"}");
        B7PriceActivity activity = Robolectric.buildActivity(B7PriceActivity.class).setup().get();
        LinearLayout rows = activity.findViewById(R.id.layout_price);
        // The first row shows the read price of 5 only once the reply is handled; adding a row
        // earlier could place it before the loaded one.
        TestBackend.waitFor(() -> backend.server().lastRequest("/b6/B6A/getPrice") != null
                && "5".equals(((EditText) rows.getChildAt(0).findViewById(R.id.et_money)).getText().toString()));

        // The new row becomes child 1, after the loaded row, and is filled through its own name
        // and money fields.
        activity.findViewById(R.id.layout_price_add).performClick();
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_time_name)).setText("第2小时");
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_money)).setText("3");
        activity.findViewById(R.id.tv_bottom_save).performClick();

        TestBackend.waitFor(() -> backend.server().lastRequest("/b6/B6A/editPrice") != null);
        String body = URLDecoder.decode(backend.server().lastRequest("/b6/B6A/editPrice").body, "UTF-8");
        // Rows are sent in layout order, loaded hour first and added hour second, each as a money
        // and time pair. The decoded body shows them as the array text.
        assertTrue(body, body.contains("price=[{\"money\":\"5\",\"time\":\"第1小时\"},{\"money\":\"3\",\"time\":\"第2小时\"}]")
                && body.contains("seller_id=s-1"));
    }
}
