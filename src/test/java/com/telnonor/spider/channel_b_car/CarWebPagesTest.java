/*
 * Checks that three car-service web pages load a URL built from the backend's base URL and the
 * logged-in uid. Each fragment gets its own bare host activity. The evaluation screen takes the
 * order id and type from its intent, and its URL carries them as query parameters. Logging in
 * through saveLoginResult comes before the screens are built, and the teardown clears the uid
 * afterwards.
 */
package com.telnonor.spider.channel_b_car;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b6.CarInsuranceNewFragment;
import com.telnonor.spider.channel_b_car.b9.CarManagerFragment;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;
import com.telnonor.spider.utils.X5WebView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarWebPagesTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @After
    public void logOut() {
        ResearchCommon.setUid("");
    }

    /** Job 16: the insurance and car-manager tabs and the order evaluation show their pages for the user, from the app's server. */
    @Test
    public void theCarServicePagesOpenForTheUser() {
        Context context = RuntimeEnvironment.getApplication();
        Login login = new Login();
        login.uid = "42";
        // The saved uid 42 is what each URL below ends with, as uid=42.
        ResearchCommon.saveLoginResult(context, login);
        // Every expected URL starts with the test backend's base URL, so the app's server address
        // points there during the test.
        String server = backend.server().url();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CarInsuranceNewFragment.newInstance()).commitNow();
        assertEquals(server + "/m/Insurance/car-insurance.html?uid=42", ((X5WebView) host.findViewById(R.id.webview)).getUrl());

        // A fresh host, so the second fragment's webview is the only one found under R.id.webview.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CarManagerFragment.newInstance()).commitNow();
        assertEquals(server + "/device/carIndex.html?uid=42", ((X5WebView) host.findViewById(R.id.webview)).getUrl());

        Intent evaluate = new Intent(context, CarOrderEvaluateActivity.class)
                .putExtra(CarOrderEvaluateActivity.ORDER_ID, "88").putExtra(CarOrderEvaluateActivity.ORDER_TYPE, "1");
        CarOrderEvaluateActivity page = Robolectric.buildActivity(CarOrderEvaluateActivity.class, evaluate).setup().get();
        // Order 88 and type 1 appear as orderId=88 and orderType=1 after the fixed ismainpage=1.
        assertEquals(server + "/order/buyercaraccess?ismainpage=1&orderId=88&orderType=1", ((X5WebView) page.findViewById(R.id.webview)).getUrl());
    }
}
