/*
 * Checks that the authentication centre lists the user's service types from the server, and that
 * tapping a type starts its channel's page with the last broadcast location and the user id in the
 * URL. The uid is set statically in ResearchCommon before the screen is built and is cleared after
 * each test. The location must be broadcast before the taps, because both expected URLs carry its
 * coordinates.
 */
package com.telnonor.spider.channel_main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b7.ParkManageInfoActivity;
import com.telnonor.spider.channel_c_hospital.CWebViewActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;
import com.telnonor.spider.utils.X5WebView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAuthenticationCenterActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @After
    public void logOut() {
        ResearchCommon.setUid("");
    }

    /** Taps the row (the list lies below the fixed rows, out of Robolectric's small screen). */
    private static void tap(RecyclerView list, int row) {
        // Measuring and laying out at 1080x1920 makes the RecyclerView create views for its rows;
        // without this, getChildAt(row) can return null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).performClick();
    }

    /** Job 8: my centre lists my service types; a type opens its channel's page at the place last located. */
    @Test
    public void aServiceTypeOpensItsChannelsPage() throws Exception {
        ResearchCommon.setUid("42");
        backend.answer("orders/Orders/getTypes", "{\"status\":true,\"data\":[{\"type\":\"C1C\",\"type_name\":\"医院\"},"
                + "{\"type\":\"B6A\",\"type_name\":\"停车\"}]}");
        MyAuthenticationCenterActivity centre = Robolectric.buildActivity(MyAuthenticationCenterActivity.class).setup().get();
        RecyclerView types = centre.findViewById(R.id.recycler_view);
        // Waits for the request and for both adapter items, so the taps below find rows; the order
        // of the answer's array makes row 0 C1C and row 1 B6A.
        TestBackend.waitFor(() -> backend.server().lastRequest("/orders/Orders/getTypes") != null && types.getAdapter().getItemCount() == 2);

        BDLocation here = new BDLocation();
        here.setLatitude(30.5);
        here.setLongitude(114.25);
        Bundle date = new Bundle();
        date.putParcelable("bdLocation", here);
        // The location travels as a Parcelable inside a Bundle under "date"; idling the main
        // looper delivers the broadcast before any tap reads the coordinates.
        centre.sendBroadcast(new Intent("com.research.intent.action.ACTION_GET_GPS").putExtra("date", date));
        shadowOf(Looper.getMainLooper()).idle();

        tap(types, 0);
        Intent hospital = shadowOf(centre).getNextStartedActivity();
        assertEquals(CWebViewActivity.class.getName(), hospital.getComponent().getClassName());
        // The hospital page gets a relative path with lat before lng, while the parking page below
        // loads a full server URL with lng first.
        assertEquals("/shopcentre?ismainpage=1&lat=30.5&lng=114.25&uid=42", hospital.getStringExtra("url"));

        tap(types, 1);
        Intent park = shadowOf(centre).getNextStartedActivity();
        // The parking intent is checked by building the started activity from it and reading the
        // URL its web view loaded.
        ParkManageInfoActivity parking = Robolectric.buildActivity(ParkManageInfoActivity.class, park).setup().get();
        assertEquals(backend.server().url() + "/b6/myuser?ismainpage=1&lng=114.25&lat=30.5&uid=42",
                ((X5WebView) parking.findViewById(R.id.webview)).getUrl());
    }
}
