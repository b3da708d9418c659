/*
 * Tests a shop's detail page against a scripted backend. The first test loads the page for id s5,
 * taps collect, and checks the collect request, the success toast and a second details request.
 * The second test opens the comment screen from the page, submits stars and text, hands that
 * screen's result back to the page, and checks that the page then asks for its comment list. Both
 * start logged in and wait on what the screen shows before acting.
 */
package com.telnonor.spider.main.home.detail;

import static com.telnonor.spider.MainActivityTest.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.main.home.order.SendCommentActivity;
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
public class MerchantDetailTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 5: a shop's page shows the shop of the id handed in; collecting it tells the server and reloads the page. */
    @Test
    public void merchantPageShowsAndCollectsTheShop() throws Exception {
        logIn("union-1");
        // isCollect 0 marks the shop as not yet collected, so the tap below collects it rather
        // than removing it.
        backend.answer("api-shop-user/v1/home/shop/details", ok("{\"id\":\"s5\",\"shopName\":\"Noodles\",\"score\":\"4.5\",\"isCollect\":0}"))
                .answer("api-shop-user/v1/person/collect/insert", ok("{}"));
        MerchantDetailActivity activity = Robolectric.buildActivity(MerchantDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class).putExtra("SHOP_ID", "s5")).setup().get();
        // The shop name shown is the sign that the details answer arrived.
        TestBackend.waitFor(() -> "Noodles".equals(((TextView) activity.findViewById(R.id.tvMerchantDetailShopName)).getText().toString()));
        assertTrue(backend.server().lastRequest("/api-shop-user/v1/home/shop/details").query.contains("id=s5"));

        activity.findViewById(R.id.ivCollect).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/person/collect/insert") != null);
        String query = backend.server().lastRequest("/api-shop-user/v1/person/collect/insert").query;
        // The collect request names the shop as modelId with modelType=1.
        assertTrue(query, query.contains("modelId=s5") && query.contains("modelType=1"));
        // The success toast comes only after the insert answer.
        TestBackend.waitFor(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Two details requests in total: the first load and the reload after collecting.
        TestBackend.waitFor(() -> backend.server().requests().stream().filter(r -> r.path.endsWith("/home/shop/details")).count() == 2);
    }

    /** Writing a comment from a shop's page: stars and text are sent for the shop, and the page reloads its newest comments. */
    @Test
    public void writeACommentOnTheShop() throws Exception {
        logIn("union-1");
        // The details answer carries shopTypeKey food, which the page must pass on to the comment
        // screen; labels, push and list answers are stubbed for that screen and the reload.
        backend.answer("api-shop-user/v1/home/shop/details", ok("{\"id\":\"s5\",\"shopName\":\"Noodles\",\"score\":\"4.5\",\"shopTypeKey\":\"food\"}"))
                .answer("api-shop-user/v1/home/shop/getCommentLabel", ok("{\"list\":[]}"))
                .answer("api-shop-user/v1/home/shop/pushComment", ok("{}"))
                .answer("api-shop-user/v1/home/shop/listComment", ok("{\"list\":[]}"));
        MerchantDetailActivity activity = Robolectric.buildActivity(MerchantDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class).putExtra("SHOP_ID", "s5")).setup().get();
        TestBackend.waitFor(() -> "Noodles".equals(((TextView) activity.findViewById(R.id.tvMerchantDetailShopName)).getText().toString()));
        activity.findViewById(R.id.tvMerchantDetailShopComment).performClick();
        // The comment screen is started for a result, so the page can react when it closes.
        ShadowActivity.IntentForResult write = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("food", write.intent.getStringExtra("SHOP_TYPE_KEY"));

        // Built from the started intent, the comment screen gets the shop id and type key the page
        // put in.
        SendCommentActivity comment = Robolectric.buildActivity(SendCommentActivity.class, write.intent).setup().get();
        // The labels answer is an empty list, so only stars and text are filled in.
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/home/shop/getCommentLabel") != null);
        ((RatingBar) comment.findViewById(R.id.rbCommentStar)).setRating(4);
        ((EditText) comment.findViewById(R.id.etCommentContent)).setText("Good noodles");
        comment.findViewById(R.id.tvCommentSubmit).performClick();
        // The screen finishes only after the push answer succeeds.
        TestBackend.waitFor(comment::isFinishing);
        String body = backend.server().lastRequest("/api-shop-user/v1/home/shop/pushComment").body;
        // The comment is sent as a JSON body holding the shop id and the text.
        assertTrue(body, body.contains("\"shopId\":\"s5\"") && body.contains("Good noodles"));

        // Hands the comment screen's result code to the page as if it had returned; this triggers
        // the reload of the comments.
        shadowOf(activity).receiveResult(write.intent, shadowOf(comment).getResultCode(), null);
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/home/shop/listComment") != null);
        // The reload asks with queryId=3.
        assertTrue(backend.server().lastRequest("/api-shop-user/v1/home/shop/listComment").query.contains("queryId=3"));
    }
}
