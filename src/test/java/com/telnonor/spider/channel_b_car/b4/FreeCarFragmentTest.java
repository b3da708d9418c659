/*
 * Tests the carpool tab inside the car channel, hosted in a bare AppCompatActivity. openCarpool()
 * shows the channel, waits for its FreeCarFragment child to have a view, and keeps that view in
 * the shared tab field. pick() taps a place field, runs the place picker it starts, chooses the
 * first listed place, and feeds the picker's result back to the host. The tests confirm a rider
 * count and a time, submit, and check the line body the backend recorded, or check how a listed
 * line shows its riders and price.
 */
package com.telnonor.spider.channel_b_car.b4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.LocationActivity;
import com.telnonor.spider.channel_main.fragment.CheFragment;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FreeCarFragmentTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private AppCompatActivity host;
    private View tab;

    /** Taps the field, picks the first place that the picker lists (after moving its map there, if given) and hands it back. */
    private void pick(int field, LatLng moveTo) throws Exception {
        // Tapping the field must start the picker; its intent is kept so the result can later be
        // delivered against it.
        tab.findViewById(field).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, open).setup().get();
        // Moving the picker's map changes which places it lists. Without a move, the first place
        // is whatever the picker lists at start.
        if (moveTo != null) {
            ((MapView) picker.findViewById(R.id.map_view)).getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(moveTo));
        }
        ListView places = picker.findViewById(R.id.lv_places);
        // After a move to 29.72, the wait lasts until the first item starts with "29.7", so a
        // place listed before the move is not picked.
        TestBackend.waitFor(() -> places.getCount() > 0 && (moveTo == null || places.getItemAtPosition(0).toString().startsWith("29.7")));
        places.performItemClick(places, 0, 0);
        // Delivers the picker's result code and intent to the host under the original intent, as
        // if the picker had finished.
        shadowOf(host).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Shows the car channel on its carpool tab, with the backend taking a published line. */
    private void openCarpool() throws Exception {
        // Registered before the tab exists, so the submit at the end of a test finds an answer.
        backend.answer("Home/TrailwindUser/add_consumer_line", "{\"status\":true}");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Stored before the channel is added, so the value is already in place when the channel is
        // created.
        host.getSharedPreferences("spiderConfig", 0).edit().putString("Key_Navigation_history", "0,3").commit();
        CheFragment che = CheFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, che).commitNow();
        // The carpool tab is a child fragment of the channel and may be added after commitNow
        // returns, so the wait is for it to exist with a view.
        TestBackend.waitFor(() -> che.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FreeCarFragment && f.getView() != null));
        // tab is the fragment's root view, and every later lookup in the tests goes through it.
        tab = che.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FreeCarFragment).findFirst().get().getView();
    }

    /** Job 5: on the carpool tab a passenger picks the start and the end on the map, one rider and the first time, and publishes the line. */
    @Test
    public void aPassengerPublishesALine() throws Exception {
        openCarpool();

        pick(R.id.tv_from, null);
        pick(R.id.tv_to, new LatLng(29.72, 106.64));
        // A dialog follows the second pick. The first tv_ok confirms it, and the second confirms
        // the dialog that is then latest, for one rider and the first time.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        tab.findViewById(R.id.tv_free_car_submit).performClick();

        TestBackend.waitFor(() -> backend.server().lastRequest("/Home/TrailwindUser/add_consumer_line") != null);
        String line = backend.server().lastRequest("/Home/TrailwindUser/add_consumer_line").body;
        // start_lat comes from the picker's first place with its map unmoved, end_lat is the
        // moved-to 29.72, and rider_num=1 is the first choice confirmed.
        assertTrue(line, line.contains("start_lat=29.559059") && line.contains("end_lat=29.72") && line.contains("rider_num=1"));
    }

    /** Rider count and time confirmed before the route search answers: the price is the start price, and the shared ride sends the shared price. */
    @Test
    public void aLineConfirmedBeforeTheRouteIsSentWithTheSharedPrice() throws Exception {
        openCarpool();

        pick(R.id.tv_from, null);
        pick(R.id.tv_to, new LatLng(29.72, 106.64));
        // Unlike the first test there is no wait, so both dialogs are confirmed before the route
        // search can answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Read from the label after confirming, this is the shared price the body must carry.
        String shared = ((TextView) tab.findViewById(R.id.tv_free_car_ping_price)).getText().toString();
        tab.findViewById(R.id.tv_free_car_submit).performClick();

        TestBackend.waitFor(() -> backend.server().lastRequest("/Home/TrailwindUser/add_consumer_line") != null);
        String line = backend.server().lastRequest("/Home/TrailwindUser/add_consumer_line").body;
        // The trailing "&" forces a match on the whole value rather than on a prefix of a longer
        // one. The non-empty check stops an empty label from passing trivially.
        assertTrue(line, line.contains("pinDan=1") && line.contains("price=" + shared + "&") && !shared.isEmpty());
    }

    /** The passenger's own lines are listed with the number of riders and the price of each. */
    @Test
    public void aPassengerLineShowsItsRidersAndPrice() throws Exception {
        // Answered before the tab opens, so the tab's first load of the passenger's lines gets
        // this row.
        backend.answer("Home/TrailwindUser/get_consumer_line_lists", "{\"status\":true,\"data\":[{\"id\":\"pl-1\",\"start_address\":\"Jiefangbei\","
                + "\"end_address\":\"Airport\",\"rider_num\":2,\"price\":35.5,\"status\":1,\"create_time\":1700000000}]}");
        openCarpool();

        RecyclerView rows = tab.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> backend.server().lastRequest("/Home/TrailwindUser/get_consumer_line_lists") != null
                && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no view holders until it is measured and laid out, so it is given
        // a size before row 0 is asked for.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // rider_num 2 shows as the number followed by 人.
        assertEquals("2人", ((TextView) row.findViewById(R.id.tv_person_number)).getText().toString());
        // price 35.5 shows with two decimals followed by 元.
        assertEquals("35.50元", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
    }
}
