package com.telnonor.spider.channel_f_recreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_e_food.FoodScreensTest;
import com.telnonor.spider.channel_f_recreation.group.GroupCreate;
import com.telnonor.spider.channel_f_recreation.widget.CanteenSelectTypeCateActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.RecreationGuideVideoActivity;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.testing.TestBackend;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecreationScreensTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    /** Job 3: the recreation H5 page loads from the server the app points at; its bridge opens a group. */
    @Test
    public void theH5PageOpensAGroup() {
        FWebViewActivity activity = start(FWebViewActivity.class, new Intent().putExtra(FWebViewActivity.URL, "/index"));
        android.webkit.WebView system = (android.webkit.WebView) ((WebView) activity.findViewById(R.id.webview)).getView();
        ((FWebViewActivity.CompletePerInfoJSI) shadowOf(system).getJavascriptInterface("android")).jumpToRecreationGroupDetailAct("7");

        assertEquals(backend.server().url() + "/f1/index", shadowOf(system).getLastLoadedUrl());
        assertEquals("7", shadowOf(activity).getNextStartedActivity().getStringExtra(RecreationGroupDetailActivity.GROUPID));
    }

    /** Job 3: the categories come from /f1/F1C/getType; the ticked one goes back. */
    @Test
    public void aPickedCategoryGoesBack() throws Exception {
        backend.answer("f1/F1C/getType", "{\"status\":true,\"data\":[{\"id\":\"1\",\"title\":\"娱乐\","
                + "\"cates\":[{\"id\":\"11\",\"title\":\"KTV\"},{\"id\":\"12\",\"title\":\"桌游\"}]}]}");
        CanteenSelectTypeCateActivity activity = start(CanteenSelectTypeCateActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layOut(list);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.tv_sure).performClick();

        assertEquals("桌游", shadowOf(activity).getResultIntent().getStringExtra("value"));
    }

    /** Job 4: a group's page shows the group; joining asks /f1/F1B/joinGroup. */
    @Test
    public void aGroupIsShownAndJoined() throws Exception {
        backend.answer("f1/F1B/detail", "{\"status\":true,\"data\":{\"id\":\"7\",\"group_name\":\"桌游群\","
                + "\"group_introduce\":\"周末\",\"group_address\":\"观音桥\",\"group_user\":[]}}");
        backend.answer("f1/F1B/joinGroup", "{\"status\":false,\"msg\":\"已申请\"}");
        RecreationGroupDetailActivity activity = start(RecreationGroupDetailActivity.class,
                new Intent().putExtra(RecreationGroupDetailActivity.GROUPID, "7"));
        TextView address = activity.findViewById(R.id.tv_address);
        TestBackend.waitFor(() -> "观音桥".contentEquals(address.getText()));
        activity.findViewById(R.id.btn_join).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/f1/F1B/joinGroup") != null);
    }

    /** Job 9: a group is created through /f1/F1B/add; without a name nothing is sent. */
    @Test
    public void aGroupIsCreated() throws Exception {
        backend.answer("f1/F1B/add", "{\"status\":true}");
        GroupCreate activity = start(GroupCreate.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_company)).setText("欢乐谷");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals(null, backend.server().lastRequest("/f1/F1B/add"));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_name)).setText("桌游群");
        activity.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
