/*
 * Feeds NearbyPeopleActivity a position through the app's ACTION_GET_GPS broadcast. It checks the
 * list built from the nearby-people answer, the distance each row shows, and the phone search that
 * leads to the user's card. Both backend answers are set before the screen opens.
 */
package com.telnonor.spider.channel_a_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NearbyPeopleActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** The first position fix lists the people near it; tapping one finds him by phone and opens his card. */
    @Test
    public void peopleNearTheFixAreListedAndOpen() throws Exception {
        backend.answer("/Na/Api/getNearbyPeople", "{\"data\":[{\"nickname\":\"Ann\",\"sign\":\"hi\",\"gender\":\"1\","
                + "\"lat\":\"29.569059\",\"lng\":\"106.555512\",\"phone\":\"13800000000\"}],\"state\":{\"code\":0,\"msg\":\"\"}}");
        backend.answer("/Na/Api/search_number", "{\"data\":[{\"uid\":\"7\",\"nickname\":\"Ann\"}],\"state\":{\"code\":0,\"msg\":\"\"}}");
        NearbyPeopleActivity activity = Robolectric.buildActivity(NearbyPeopleActivity.class).setup().get();

        BDLocation fix = new BDLocation();
        fix.setLatitude(29.559059);
        fix.setLongitude(106.555512);
        // The position travels as the parcelable "bdLocation" inside a Bundle under the extra
        // "date", the shape the receiver unpacks.
        Bundle date = new Bundle();
        date.putParcelable("bdLocation", fix);
        activity.sendBroadcast(new Intent("com.research.intent.action.ACTION_GET_GPS").putExtra("date", date));
        ListView list = activity.findViewById(R.id.nearby_list);
        // The list fills only after the request started by the broadcast is answered, so the test
        // polls the adapter count.
        TestBackend.waitFor(() -> list.getAdapter().getCount() == 1);

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ann", ((TextView) row.findViewById(R.id.nearby_name)).getText().toString());
        // The broadcast position lies 0.01 degrees of latitude south of the person at the same
        // longitude; at about 111.2 km per degree that is 1.11 km.
        assertEquals("1.11km", ((TextView) row.findViewById(R.id.nearby_distance)).getText().toString());
        // No gender is picked on screen, and the request carries gender=3.
        assertTrue(backend.server().lastRequest("/Na/Api/getNearbyPeople").body.contains("gender=3"));
        row.performClick();
        // Tapping the row first searches by the person's phone, and the card opens only when that
        // answer comes back.
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), card.getComponent().getClassName());
        // The card receives the Login from the search answer under "user", so its uid is 7, a
        // value the nearby list never contained.
        assertEquals("7", ((Login) card.getSerializableExtra("user")).uid);
        assertTrue(backend.server().lastRequest("/Na/Api/search_number").body.contains("search=13800000000"));
    }
}
