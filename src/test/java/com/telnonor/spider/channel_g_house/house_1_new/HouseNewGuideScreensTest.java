/*
 * Tests two new-homes screens against the TestBackend rule. One is the guides map, built with a
 * location fix and filled from /g1/G1A/guideList. Tapping a guide's marker and then the card's
 * detail area starts the new-homes web view on that guide's page. The other is that web view
 * itself: its bridge opens ConsumerSearchHouseActivity, and the search screen's result is fed back
 * so the page receives the term by script. Only markers carrying extra info count as guide
 * markers.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.Marker;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_g_house.ConsumerSearchHouseActivity;
import com.telnonor.spider.channel_g_house.HouseWebPages;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HouseNewGuideScreensTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** The guides near the user are on the map; a guide's card opens his page in the new homes' web view. */
    @Test
    public void aGuideOnTheMapOpensHisPage() throws Exception {
        // The uid "U5" must appear as both userid and sid in the page path the card opens.
        backend.answer("/g1/G1A/guideList", "{\"status\":true,\"data\":[{\"uid\":\"U5\",\"truename\":\"Li\",\"score\":\"4.5\",\"lat\":\"29.56\",\"lng\":\"106.56\"}]}");
        BDLocation fix = new BDLocation();
        fix.setLatitude(29.559059);
        fix.setLongitude(106.555512);
        HouseNewGuideMapListActivity guides = Robolectric.buildActivity(HouseNewGuideMapListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseNewGuideMapListActivity.class).putExtra("bdLocation", fix)).setup().get();
        ViewGroup map = guides.findViewById(R.id.map_view);
        TestBackend.waitFor(() -> guideMarker(map) != null);

        guideMarker(map).performClick();
        // The marker tap fills the card; ll_detail on that card starts the web view.
        guides.findViewById(R.id.ll_detail).performClick();

        Intent page = shadowOf(guides).getNextStartedActivity();
        assertEquals(HouseNewWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("/guideinfos?ismainpage=1&userid=U5&sid=U5", page.getStringExtra("url"));
    }

    /** A listing page loads from the server; its search asks the house search screen and hands the term back to the page. */
    @Test
    public void theListingPagesSearchGoesBackToThePage() throws Exception {
        HouseNewWebViewActivity page = Robolectric.buildActivity(HouseNewWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseNewWebViewActivity.class).putExtra("url", "/buyershop?sid=3")).setup().get();
        // The new-homes web view puts the server address and "/house/new" in front of the relative
        // path it is given.
        assertEquals(backend.server().url() + "/house/new/buyershop?sid=3", HouseWebPages.lastLoadedUrl(page));

        // "G1C" is handed to the search screen and comes back in the script together with the
        // typed term.
        HouseWebPages.callBridge(page, "jumpToHouseSearchAct", "G1C");
        Intent ask = shadowOf(page).getNextStartedActivity();
        ConsumerSearchHouseActivity search = Robolectric.buildActivity(ConsumerSearchHouseActivity.class, ask).setup().get();
        ((EditText) search.findViewById(R.id.et_search_content)).setText("学区房");
        search.findViewById(R.id.tv_search).performClick();
        // Feeds the search screen's own result intent back into the page's onActivityResult, under
        // the request the page started.
        shadowOf(page).receiveResult(ask, Activity.RESULT_OK, shadowOf(search).getResultIntent());

        assertEquals("javascript:hybrid.getSearchContent('G1C','学区房')", HouseWebPages.lastLoadedUrl(page));
    }

    /**
     * Skips Marker views without extra info, so a marker carrying no guide data is never tapped.
     * Returns null while no guide marker exists.
     */
    private static View guideMarker(ViewGroup map) {
        for (int i = 0; i < map.getChildCount(); i++) {
            Object tag = map.getChildAt(i).getTag();
            if (tag instanceof Marker && ((Marker) tag).getExtraInfo() != null) {
                return map.getChildAt(i);
            }
        }
        return null;
    }
}
