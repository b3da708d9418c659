/*
 * Tests the new-homes map tab hosted in a bare AppCompatActivity. The backend answers
 * /g1/G1D/nearbyList, or /g1/G1D/goodsList for a filter. showHomesAndTapTheFirst adds the
 * fragment, delivers a location fix by broadcast, waits until a marker view appears on the map,
 * and taps it. The tests then read the card that the tap fills in. Marker views are found among
 * the map's children by their Marker tag.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.Marker;
import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HouseNewFragmentTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** The new homes near the fix are put on the map; a home's marker shows its card, whose call button dials the seller. */
    @Test
    public void aHomeOnTheMapShowsItsCardAndCallsTheSeller() throws Exception {
        // The phone field here is what the card's call button must dial; the name "Riverside" is
        // what the card must show.
        backend.answer("/g1/G1D/nearbyList", "{\"status\":true,\"data\":[{\"id\":\"3\",\"uid\":\"8\",\"titles\":\"Riverside\","
                + "\"lat\":\"29.56\",\"lng\":\"106.56\",\"sale_number\":\"12\",\"average\":\"9000\",\"score\":\"4\",\"phone\":\"13800000001\"}]}");
        AppCompatActivity host = showHomesAndTapTheFirst();
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_content).getVisibility());
        assertEquals("Riverside", ((TextView) host.findViewById(R.id.tv_name)).getText().toString());
        // Tapping the call area starts ACTION_DIAL with "tel:" followed by the home's phone,
        // "tel:13800000001".
        host.findViewById(R.id.ll_call).performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    /** A home sent with an empty picture list is put on the map all the same, and its card shows. */
    @Test
    public void aHomeWithoutPicturesShowsItsCard() throws Exception {
        // "picture" is a JSON string holding an empty array, not an array. The home must still get
        // a marker and a card.
        backend.answer("/g1/G1D/nearbyList", "{\"status\":true,\"data\":[{\"id\":\"3\",\"uid\":\"8\",\"titles\":\"Riverside\","
                + "\"lat\":\"29.56\",\"lng\":\"106.56\",\"score\":\"4\",\"picture\":\"[]\"}]}");
        AppCompatActivity host = showHomesAndTapTheFirst();
        assertEquals("Riverside", ((TextView) host.findViewById(R.id.tv_name)).getText().toString());
    }

    /** The list screen hands back its filter; the homes /g1/G1D/goodsList finds for it replace the near ones on the map. */
    @Test
    public void theListsFilterIsShownOnTheMap() throws Exception {
        // answer returns the backend, so the two paths can be chained.
        backend.answer("/g1/G1D/nearbyList", "{\"status\":true,\"data\":[{\"id\":\"3\",\"uid\":\"8\",\"titles\":\"Riverside\","
                + "\"lat\":\"29.56\",\"lng\":\"106.56\",\"score\":\"4\"}]}")
                .answer("/g1/G1D/goodsList", "{\"status\":true,\"data\":[{\"id\":\"4\",\"uid\":\"9\",\"titles\":\"Hillside\","
                + "\"lat\":\"29.57\",\"lng\":\"106.57\",\"score\":\"4\"}]}");
        AppCompatActivity host = showHomesAndTapTheFirst();
        // Hands the fragment a result directly, with request code 10001 and a "filtration" JSON
        // that holds an empty search term. The fragment must then ask goodsList for that filter.
        host.getSupportFragmentManager().findFragmentById(android.R.id.content)
                .onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("filtration", "{\"searchContent\":\"\"}"));
        ViewGroup map = host.findViewById(R.id.mapView);
        TextView name = host.findViewById(R.id.tv_name);

        // The markers are rebuilt when the filtered homes arrive, so each retry looks the marker
        // up again and clicks it. The wait ends only when the card shows "Hillside", the goodsList
        // home.
        TestBackend.waitFor(() -> marker(map) != null && marker(map).performClick() && "Hillside".equals(name.getText().toString()));
    }

    /** Shows the new-homes tab, sends it a fix and taps the first home's marker once the homes are on the map. */
    private static AppCompatActivity showHomesAndTapTheFirst() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views and receiver exist before the
        // broadcast below is sent.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HouseNewFragment()).commitNow();

        BDLocation fix = new BDLocation();
        fix.setLatitude(29.559059);
        fix.setLongitude(106.555512);
        Bundle date = new Bundle();
        date.putParcelable("bdLocation", fix);
        // The fragment takes its fix from this broadcast action. The BDLocation sits under
        // "bdLocation" in a Bundle placed under the "date" extra.
        host.sendBroadcast(new Intent("com.research.intent.action.ACTION_GET_GPS").putExtra("date", date));
        ViewGroup map = host.findViewById(R.id.mapView);
        // The homes load asynchronously after the fix; a marker view is the sign they reached the
        // map.
        TestBackend.waitFor(() -> marker(map) != null);

        marker(map).performClick();
        return host;
    }

    /**
     * Returns the first child of the map whose tag is a Marker, or null when the map has none yet.
     */
    private static View marker(ViewGroup map) {
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getTag() instanceof Marker) {
                return map.getChildAt(i);
            }
        }
        return null;
    }
}
