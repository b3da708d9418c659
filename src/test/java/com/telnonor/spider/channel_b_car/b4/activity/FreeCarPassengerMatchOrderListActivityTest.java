/*
 * Robolectric tests for the carpool matching flow. Each test saves a login, registers canned
 * server answers on the TestBackend rule and opens a screen with the Intent its caller would
 * build. It then waits for the answers to reach the views and drives taps. The passenger's match
 * list is checked for the request it sends and for the affirm screen it opens. Both match lists
 * are checked to keep a row's time when the row is bound again. The passenger's trip screen is
 * checked to send a payment built from the loaded order number and price. The login is kept in
 * static ResearchCommon state, so it is reset after each test.
 */
package com.telnonor.spider.channel_b_car.b4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarDriverOrder;
import com.telnonor.spider.channel_b_car.b4.Entity.FreeCarPassengerOrder;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FreeCarPassengerMatchOrderListActivityTest {
    /**
     * Serves the canned answers registered with answer() and records each request; the assertions
     * read the requests back through server().
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Runs after every test because saveLoginResult leaves the uid in shared static state, which
     * the next test would otherwise start with.
     */
    @After
    public void logOut() {
        ResearchCommon.setUid("");
    }

    /** Job 5: the passenger's published line is matched with a driver's line, and the passenger invites that driver. */
    @Test
    public void thePassengerInvitesAMatchedDriver() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Login passenger = new Login();
        passenger.uid = "p-1";
        // Stored before the screen opens, because the match request is built from this uid, as the
        // body check below shows.
        ResearchCommon.saveLoginResult(context, passenger);
        // The single matched driver line, dl-3, makes the count label show one match and gives
        // exactly one row to tap.
        backend.answer("home/TrailwindUser/get_consumer_line_match", "{\"status\":true,\"data\":[{\"id\":\"dl-3\",\"uid\":\"d-3\","
                + "\"start_address\":\"Jiefangbei\",\"end_address\":\"Airport\",\"rider_num\":3,\"create_time\":1700000000}]}");
        FreeCarPassengerOrder line = new FreeCarPassengerOrder().setId("pl-1").setFrom("Jiefangbei").setTo("Airport").setStatus(1);
        // As the carpool tab opens it for a line that is waiting.
        Intent open = new Intent(context, FreeCarPassengerMatchOrderListActivity.class).putExtra("order", line);
        // setup() runs create, start and resume, and that is what sends the match request.
        FreeCarPassengerMatchOrderListActivity matches = Robolectric.buildActivity(FreeCarPassengerMatchOrderListActivity.class, open).setup().get();
        TextView count = matches.findViewById(R.id.tv_free_car_wait_car_number);
        // The request is answered off the main thread, so the test polls until the count label
        // shows the single match before it touches any rows.
        TestBackend.waitFor(() -> "1位".equals(count.getText().toString()));
        // The body holds only the logged-in uid, form-encoded as key=value.
        assertEquals("consumer_uid=p-1", backend.server().lastRequest("/home/TrailwindUser/get_consumer_line_match").body);

        RecyclerView rows = matches.findViewById(R.id.recycler_view);
        // Without measure and layout the RecyclerView has bound no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // The invite button of the first row is expected to start the affirm screen rather than
        // send a request itself.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_please).performClick();
        Intent affirm = shadowOf(matches).getNextStartedActivity();
        assertEquals(FreeCarPassengerAffirmOrderActivity.class.getName(), affirm.getComponent().getClassName());
        // Both orders travel as Parcelable extras: the tapped driver line from the answer, and the
        // passenger line the screen was opened with.
        assertEquals("dl-3", ((FreeCarDriverOrder) affirm.getParcelableExtra("driverOrder")).getId());
        assertEquals("pl-1", ((FreeCarPassengerOrder) affirm.getParcelableExtra("passengerOrder")).getId());
    }

    /** Text of the row's time after the list is laid out (again). */
    private static String shownTime(RecyclerView rows) {
        // Measuring and laying out again lets the adapter rebind holders that notifyDataSetChanged
        // marked stale, so a second read sees a fresh bind.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time)).getText().toString();
    }

    /** A matched driver's row drawn again (the same item bound twice) keeps showing its time. */
    @Test
    public void aMatchedDriverRowBoundAgainKeepsItsTime() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Login passenger = new Login();
        passenger.uid = "p-1";
        ResearchCommon.saveLoginResult(context, passenger);
        backend.answer("home/TrailwindUser/get_consumer_line_match", "{\"status\":true,\"data\":[{\"id\":\"dl-3\",\"uid\":\"d-3\","
                + "\"start_address\":\"Jiefangbei\",\"end_address\":\"Airport\",\"rider_num\":3,\"create_time\":1700000000}]}");
        FreeCarPassengerOrder line = new FreeCarPassengerOrder().setId("pl-1").setFrom("Jiefangbei").setTo("Airport").setStatus(1);
        Intent open = new Intent(context, FreeCarPassengerMatchOrderListActivity.class).putExtra("order", line);
        FreeCarPassengerMatchOrderListActivity matches = Robolectric.buildActivity(FreeCarPassengerMatchOrderListActivity.class, open).setup().get();
        TextView count = matches.findViewById(R.id.tv_free_car_wait_car_number);
        TestBackend.waitFor(() -> "1位".equals(count.getText().toString()));

        RecyclerView rows = matches.findViewById(R.id.recycler_view);
        // create_time comes in seconds, so 1700000000 becomes 1700000000000 ms; formatted with the
        // default time zone, it gives the text the row must show.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(1700000000000L));
        assertEquals(time, shownTime(rows));
        // The case under test is rebinding the same item: the time must survive a second
        // onBindViewHolder, not only the first.
        rows.getAdapter().notifyDataSetChanged();
        assertEquals(time, shownTime(rows));
    }

    /** On the car owner's side, a matched passenger's row drawn again keeps showing its time. */
    @Test
    public void aMatchedPassengerRowBoundAgainKeepsItsTime() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Login driver = new Login();
        driver.uid = "d-1";
        ResearchCommon.saveLoginResult(context, driver);
        backend.answer("home/TrailwindUser/get_driver_line_match", "{\"status\":true,\"data\":[{\"id\":\"pl-2\",\"uid\":\"p-2\","
                + "\"start_address\":\"Jiefangbei\",\"end_address\":\"Airport\",\"rider_num\":1,\"create_time\":1700000000}]}");
        FreeCarDriverOrder line = new FreeCarDriverOrder().setId("dl-1").setFrom("Jiefangbei").setTo("Airport").setStatus(1);
        Intent open = new Intent(context, FreeCarDriverMatchOrderListActivity.class).putExtra("order", line);
        // Same shape on the owner's side: the driver's line is the extra, and the list shows
        // matched passenger lines.
        FreeCarDriverMatchOrderListActivity matches = Robolectric.buildActivity(FreeCarDriverMatchOrderListActivity.class, open).setup().get();
        TextView count = matches.findViewById(R.id.tv_free_car_wait_car_number);
        TestBackend.waitFor(() -> "1位".equals(count.getText().toString()));

        RecyclerView rows = matches.findViewById(R.id.recycler_view);
        // The owner's list shows the time only to the minute, unlike the passenger side, which
        // shows seconds.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(1700000000000L));
        assertEquals(time, shownTime(rows));
        rows.getAdapter().notifyDataSetChanged();
        assertEquals(time, shownTime(rows));
    }

    /** Job 5: with the driver come, the passenger confirms boarding; the fare is paid by the chosen way before the line counts as paid. */
    @Test
    public void confirmingBoardingStartsThePayment() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Login passenger = new Login();
        passenger.uid = "p-1";
        ResearchCommon.saveLoginResult(context, passenger);
        // Three answers: the relation naming the matched driver line dl-3, the passenger's own
        // detail with order number SN1 and price 30, and the driver line's detail with its
        // addresses and coordinates.
        backend.answer("home/TrailwindUser/get_relation_status", "{\"status\":true,\"data\":[{\"s_child_line_id\":\"dl-3\",\"uid\":\"d-3\"}]}")
                .answer("Home/TrailwindUser/get_consumer_line_detail", "{\"status\":true,\"data\":{\"oid\":\"pl-1\",\"order_sn\":\"SN1\",\"price\":30,\"status\":2}}")
                .answer("Home/TrailwindUser/get_driver_line_detail", "{\"status\":true,\"data\":{\"oid\":\"dl-3\",\"uid\":\"d-3\",\"start_address\":\"Jiefangbei\","
                        + "\"end_address\":\"Airport\",\"start_lat\":29.56,\"start_lng\":106.55,\"end_lat\":29.72,\"end_lng\":106.64,\"create_time\":1700000000}}");
        Intent open = new Intent(context, FreeCarPassengerGoOrderActivity.class).putExtra("passengerOrderId", "pl-1");
        FreeCarPassengerGoOrderActivity trip = Robolectric.buildActivity(FreeCarPassengerGoOrderActivity.class, open).setup().get();
        TextView please = trip.findViewById(R.id.tv_please);
        TextView from = trip.findViewById(R.id.tv_from);
        // Waiting on both the button label and the start address makes sure the order detail and
        // the driver line detail have both been applied.
        TestBackend.waitFor(() -> "确认上车并支付".equals(please.getText().toString()) && "Jiefangbei".equals(from.getText().toString()));

        please.performClick();
        // The first dialog confirms boarding. Its submit leads to a pay-way dialog, where the
        // option tapped next is sent as pay_type 1, and the second submit sends the payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_alipay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // The payment is posted asynchronously, so the test waits for it to appear in the request
        // log.
        TestBackend.waitFor(() -> backend.server().lastRequest("/pay/Pay/pay") != null);
        String pay = backend.server().lastRequest("/pay/Pay/pay").body;
        // The price 30 is sent with two decimals, as total_amount=30.00, next to the order number
        // from the detail answer.
        assertTrue(pay, pay.contains("order_sn=SN1") && pay.contains("pay_type=1") && pay.contains("total_amount=30.00"));
        // The line must not be saved as paid merely because the payment request went out.
        assertNull(backend.server().lastRequest("/home/TrailwindUser/save_consumer_line"));
    }
}
