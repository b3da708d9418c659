package com.telnonor.spider.channel_e_food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.Marker;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_e_food.group.GroupCreate;
import com.telnonor.spider.channel_e_food.widget.CanteenSelectTypeCateActivity;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.testing.TestBackend;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoodScreensTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** A fix in a city, as the location service reports it. */
    public static BDLocation here() {
        Parcel parcel = Parcel.obtain();
        parcel.writeDouble(29.56);
        parcel.writeDouble(106.55);
        parcel.writeString("重庆市");
        parcel.writeString("解放碑");
        parcel.setDataPosition(0);
        BDLocation location = BDLocation.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return location;
    }

    /** The position broadcast that the map screens wait for. */
    public static void locate() {
        Bundle date = new Bundle();
        date.putParcelable("bdLocation", here());
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.research.intent.action.ACTION_GET_GPS").putExtra("date", date));
    }

    /** The restaurant markers on a map, as the map stand-in shows them. */
    public static List<View> markers(ViewGroup map) {
        List<View> markers = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getTag() instanceof Marker) {
                markers.add(map.getChildAt(i));
            }
        }
        return markers;
    }

    public static final String SELLERS = "{\"status\":true,\"data\":[{\"uid\":\"8\",\"seller_name\":\"老火锅\","
            + "\"lat\":\"29.57\",\"lng\":\"106.56\",\"score\":\"4\",\"level\":\"2\"}]}";

    /** Job 3: the food H5 page loads from the server the app points at; its bridge opens a group. */
    @Test
    public void theH5PageOpensAGroup() {
        EWebViewActivity activity = start(EWebViewActivity.class, new Intent().putExtra(EWebViewActivity.URL, "/index?id=1"));
        WebView page = activity.findViewById(R.id.webview);
        android.webkit.WebView system = (android.webkit.WebView) page.getView();
        ((EWebViewActivity.CompletePerInfoJSI) shadowOf(system).getJavascriptInterface("android")).jumpToFoodGroupDetailAct("7");

        assertEquals(backend.server().url() + "/e1/index?id=1", shadowOf(system).getLastLoadedUrl());
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodGroupDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("7", group.getStringExtra(FoodGroupDetailActivity.GROUPID));
    }

    /** Job 3: the categories come from /e1/E1C/getType; the ticked ones go back joined. */
    @Test
    public void pickedCategoriesGoBackJoined() throws Exception {
        backend.answer("e1/E1C/getType", "{\"status\":true,\"data\":[{\"id\":\"1\",\"title\":\"中餐\","
                + "\"cates\":[{\"id\":\"11\",\"title\":\"火锅\"},{\"id\":\"12\",\"title\":\"小面\"}]}]}");
        CanteenSelectTypeCateActivity activity = start(CanteenSelectTypeCateActivity.class,
                new Intent().putExtra("initValue", "火锅"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.tv_sure).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("火锅,小面", shadowOf(activity).getResultIntent().getStringExtra("value"));
    }

    /** Job 4: a group's page shows the group; joining asks /e1/E1B/joinGroup for it. */
    @Test
    public void aGroupIsShownAndJoined() throws Exception {
        backend.answer("e1/E1B/detail", "{\"status\":true,\"data\":{\"id\":\"7\",\"group_name\":\"吃货群\","
                + "\"group_introduce\":\"火锅\",\"group_address\":\"解放碑\",\"group_user\":[]}}");
        backend.answer("e1/E1B/joinGroup", "{\"status\":false,\"msg\":\"已申请\"}");
        FoodGroupDetailActivity activity = start(FoodGroupDetailActivity.class,
                new Intent().putExtra(FoodGroupDetailActivity.GROUPID, "7"));
        TextView address = activity.findViewById(R.id.tv_address);
        TestBackend.waitFor(() -> "解放碑".contentEquals(address.getText()));
        activity.findViewById(R.id.btn_join).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/e1/E1B/joinGroup") != null);

        assertTrue(backend.server().lastRequest("/e1/E1B/joinGroup").body.contains("7"));
    }

    /** Job 9: a group is created through /e1/E1B/add and the form closes. */
    @Test
    public void aGroupIsCreated() throws Exception {
        backend.answer("e1/E1B/add", "{\"status\":true}");
        GroupCreate activity = start(GroupCreate.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_name)).setText("吃货群");
        ((EditText) activity.findViewById(R.id.et_company)).setText("老火锅");
        activity.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(backend.server().lastRequest("/e1/E1B/add").body.contains("company="));
    }
}
