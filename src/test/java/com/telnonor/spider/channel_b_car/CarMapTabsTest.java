/*
 * Checks the car channel's map tabs for parks, petrol stations and new-car merchants, each hosted
 * in a bare AppCompatActivity. A test first calls show(), which sets the shared host field that
 * every other helper reads. It then calls locate(), which gets a real fix from the location client
 * and rebroadcasts it under the app's GPS action. The tab must then request places near that fix
 * and draw one marker per place, which markers() finds among the map's children. listFromButton()
 * follows the list button into the list screen and waits for both rows.
 */
package com.telnonor.spider.channel_b_car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b5.BuyNewCarFragment;
import com.telnonor.spider.channel_b_car.b5.customer.MerchantListActivity;
import com.telnonor.spider.channel_b_car.b7.ParkFragment;
import com.telnonor.spider.channel_b_car.b7.ParkListActivity;
import com.telnonor.spider.channel_b_car.b8.PetrolStationFragment;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The car channel's map tabs: a location fix brings the places near it onto the map, and the list button lists them. */
@RunWith(RobolectricTestRunner.class)
public class CarMapTabsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private AppCompatActivity host;

    private void show(Fragment tab) {
        // Builds a fresh host on each call. show must run before locate, markers or
        // listFromButton, since they all read host.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist when this method
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    /** The device's fix, as the location SDK reports it, handed on as the app's GPS broadcast. */
    private void locate() throws Exception {
        List<BDLocation> fixes = new ArrayList<>();
        LocationClient client = new LocationClient(host);
        // The listener only collects fixes; the wait below turns its asynchronous callback into a
        // blocking step.
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                fixes.add(location);
            }
        });
        client.start();
        TestBackend.waitFor(() -> !fixes.isEmpty());
        // Stopped after the first fix, so no later callback adds to the list during the test.
        client.stop();
        Bundle date = new Bundle();
        date.putParcelable("bdLocation", fixes.get(0));
        // The fix is nested twice: the BDLocation goes into a Bundle under "bdLocation", and that
        // Bundle goes into the intent under "date".
        host.sendBroadcast(new Intent("com.research.intent.action.ACTION_GET_GPS").putExtra("date", date));
    }

    private List<View> markers() {
        List<View> markers = new ArrayList<>();
        // A marker is recognised as a child view of the map whose tag is a Marker; any other child
        // is skipped.
        ViewGroup map = host.findViewById(R.id.mapView);
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getTag() instanceof Marker) {
                markers.add(map.getChildAt(i));
            }
        }
        return markers;
    }

    private RecyclerView listFromButton(Class<?> screen) throws Exception {
        host.findViewById(R.id.iv_list).performClick();
        // The list button must start an activity. Its class is checked first, then the list screen
        // is built from that same intent, so any extras the tab put on it reach the list.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        AppCompatActivity list = (AppCompatActivity) Robolectric.buildActivity(screen.asSubclass(AppCompatActivity.class), started).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waits until the adapter holds exactly the two places answered for the tab.
        TestBackend.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        return rows;
    }

    /** Shows the park tab with two parks near the fix, the first priced by the given list, and taps its marker. */
    private void showParksAndTapTheFirst(String price) throws Exception {
        // The price argument is spliced into a JSON string value, so callers pass it with escaped
        // quotes. The Java literal "[{\\\"money\\\":\\\"5\\\"}]" puts the text [{"money":"5"}]
        // into the first park's price field. The second park has no last_num or price field at
        // all.
        String parks = "{\"status\":true,\"data\":[{\"uid\":\"7\",\"seller_name\":\"North lot\",\"lat\":\"29.56\",\"lng\":\"106.55\","
                + "\"last_num\":\"4\",\"price\":\"" + price + "\",\"level\":\"2\",\"score\":\"4\"},"
                + "{\"uid\":\"8\",\"seller_name\":\"South lot\",\"lat\":\"29.55\",\"lng\":\"106.56\",\"level\":\"1\",\"score\":\"3\"}]}";
        // The seller-info answer is registered up front, before any marker is tapped.
        backend.answer("b6/b6B/nearbyList", parks).answer("b6/B6A/getSellerInfo", "{\"status\":true,\"data\":{\"state\":\"3\"}}");
        show(ParkFragment.newInstance());
        locate();

        // Two markers means both parks came back and were placed; tapping the first fills the
        // detail card.
        TestBackend.waitFor(() -> markers().size() == 2);
        markers().get(0).performClick();
    }

    /** The price that the park list's first row shows, once it is bound. */
    private static String firstListedPrice(RecyclerView rows) throws Exception {
        // A view holder exists only once its row is bound and laid out, so both the holder and its
        // price view are awaited before reading.
        TestBackend.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goodness) != null);
        return ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goodness)).getText().toString();
    }

    /** Job 13: parks near the fix show as markers; a tapped one shows its price; the list holds them, with that price. */
    @Test
    public void parksNearTheFixAreShownAndListed() throws Exception {
        // With the price list [{"money":"5"}], both the detail card and the first list row show
        // ￥5.
        showParksAndTapTheFirst("[{\\\"money\\\":\\\"5\\\"}]");
        assertEquals("North lot", ((TextView) host.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("￥5", ((TextView) host.findViewById(R.id.tv_price_info)).getText().toString());
        RecyclerView rows = listFromButton(ParkListActivity.class);
        assertEquals("￥5", firstListedPrice(rows));
        // The first request for nearby parks asks for page 1.
        assertTrue(backend.server().lastRequest("/b6/b6B/nearbyList").body.contains("page=1"));
    }

    /** A park whose price list is empty shows and lists with no price. */
    @Test
    public void aParkWithAnEmptyPriceListIsShownAndListed() throws Exception {
        // "[]" puts an empty price list into the park's price field, and both places then show an
        // empty string.
        showParksAndTapTheFirst("[]");
        assertEquals("", ((TextView) host.findViewById(R.id.tv_price_info)).getText().toString());
        RecyclerView rows = listFromButton(ParkListActivity.class);
        assertEquals("", firstListedPrice(rows));
    }

    /** After a searched place moves the map, the locate button brings the map back to the device's fix and loads the parks there. */
    @Test
    public void locateAfterASearchGoesBackToTheFix() throws Exception {
        showParksAndTapTheFirst("[]");
        MapInfo place = new MapInfo();
        place.setLat("29.60");
        place.setLng("106.60");
        Bundle extras = new Bundle();
        extras.putSerializable("mapInfo", place);
        // Hands the tab what a place search would return: request code 100 with a MapInfo under
        // "mapInfo". onActivityResult is called directly on the tab, the only fragment added to
        // the host.
        host.getSupportFragmentManager().getFragments().get(0).onActivityResult(100, Activity.RESULT_OK, new Intent().putExtras(extras));
        // The reload near the searched place shows up in the request body as its latitude.
        TestBackend.waitFor(() -> backend.server().lastRequest("/b6/b6B/nearbyList").body.contains("lat=29.6"));

        host.findViewById(R.id.iv_ding_wei).performClick();
        // After the locate button, the next request carries the fix's latitude, 29.559059 in this
        // test, instead of the searched 29.6.
        TestBackend.waitFor(() -> backend.server().lastRequest("/b6/b6B/nearbyList").body.contains("lat=29.559059"));
    }

    /** Job 15: petrol stations near the fix show as markers. */
    @Test
    public void petrolStationsNearTheFixAreShown() throws Exception {
        backend.answer("B7/B7AGasStation/listGasStation", "{\"status\":true,\"data\":[{\"id\":\"1\",\"gas_station_name\":\"Sinopec\","
                + "\"latitude\":\"29.56\",\"longitude\":\"106.55\"},{\"id\":\"2\",\"gas_station_name\":\"Shell\",\"latitude\":\"29.57\",\"longitude\":\"106.54\"}]}");
        show(PetrolStationFragment.newInstance());
        locate();

        TestBackend.waitFor(() -> markers().size() == 2);
        // Petrol stations are requested with a latitude parameter rather than lat, so that name is
        // what gets checked.
        assertTrue(backend.server().lastRequest("/B7/B7AGasStation/listGasStation").body.contains("latitude=29.559059"));
    }

    /** Job 7: new-car merchants near the fix show as markers and in the list. */
    @Test
    public void newCarMerchantsNearTheFixAreShownAndListed() throws Exception {
        String sellers = "{\"status\":true,\"data\":[{\"uid\":\"3\",\"recommend\":\"1\",\"seller_name\":\"BYD store\",\"lat\":\"29.56\",\"lng\":\"106.55\"},"
                + "{\"uid\":\"4\",\"recommend\":\"0\",\"seller_name\":\"Geely store\",\"lat\":\"29.57\",\"lng\":\"106.54\"}]}";
        // The search list gets the same two sellers moved under data.list. indexOf('[') finds
        // where the array starts, and length() - 1 drops the closing brace of the whole object, so
        // the substring is exactly the array. It is then wrapped as
        // {"status":true,"data":{"list":[...]}}.
        backend.answer("b5/B5D/nearbyList", sellers).answer("b5/B5D/serchSellerList", "{\"status\":true,\"data\":{\"list\":"
                        + sellers.substring(sellers.indexOf('['), sellers.length() - 1) + "}}")
                .answer("b5/B5C/getSellerInfo", "{\"status\":true,\"data\":{\"state\":\"0\"}}");
        show(BuyNewCarFragment.newInstance());
        locate();

        TestBackend.waitFor(() -> markers().size() == 2);
        // The returned rows are not used; reaching two rows on the merchant list screen is the
        // check.
        listFromButton(MerchantListActivity.class);
    }
}
