package com.telnonor.spider.main.home.detail;

import static com.telnonor.spider.MainActivityTest.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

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
public class MerchantDetailTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 5: a shop's page shows the shop of the id handed in; collecting it tells the server and reloads the page. */
    @Test
    public void merchantPageShowsAndCollectsTheShop() throws Exception {
        logIn("union-1");
        backend.answer("api-shop-user/v1/home/shop/details", ok("{\"id\":\"s5\",\"shopName\":\"Noodles\",\"score\":\"4.5\",\"isCollect\":0}"))
                .answer("api-shop-user/v1/person/collect/insert", ok("{}"));
        MerchantDetailActivity activity = Robolectric.buildActivity(MerchantDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class).putExtra("SHOP_ID", "s5")).setup().get();
        TestBackend.waitFor(() -> "Noodles".equals(((TextView) activity.findViewById(R.id.tvMerchantDetailShopName)).getText().toString()));
        assertTrue(backend.server().lastRequest("/api-shop-user/v1/home/shop/details").query.contains("id=s5"));

        activity.findViewById(R.id.ivCollect).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/person/collect/insert") != null);
        String query = backend.server().lastRequest("/api-shop-user/v1/person/collect/insert").query;
        assertTrue(query, query.contains("modelId=s5") && query.contains("modelType=1"));
        TestBackend.waitFor(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, backend.server().requests().stream().filter(r -> r.path.endsWith("/home/shop/details")).count());
    }
}
