/*
 * Drives the tag list and tag detail screens in Robolectric against the backend held by the rule,
 * whose answers each test registers by path. The list loads tags from get_user_tags, and a tapped
 * row starts the detail screen with the tag in its intent. The detail screen shows the tag's name
 * and members and saves a new name through save_user_tags. Each test checks the screen state and
 * the request bodies the backend recorded.
 */
package com.telnonor.spider.channel_a_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Tag;
import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TagScreensTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh backend and no
     * answers or recorded requests carry over.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /** A member whose removal fails on the network stays in the tag, and the failure is told. */
    @Test
    public void aMemberWhoseRemovalFailsStays() throws Exception {
        // The tag is built by hand and passed as the "tag" extra, so the detail screen opens
        // without the list screen and without any tag request.
        Login bo = new Login();
        bo.uid = "9";
        bo.nickname = "Bo";
        Tag tag = new Tag();
        tag.setId(4);
        tag.setName("Family");
        tag.setLoginList(new ArrayList<>(Collections.singletonList(bo)));
        TagDetailActivity detail = Robolectric.buildActivity(TagDetailActivity.class, new Intent().putExtra("tag", tag)).setup().get();
        GridView grid = detail.findViewById(R.id.gridview);

        // Bo is the tag's only member, so he sits at position 0. The long click on that cell comes
        // first, then a plain click on the same cell.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        grid.performItemClick(null, 0, 0);

        // No answer is registered in this test, so the removal request gets none. The toast that
        // follows is the network-failure message ("network error, please try again later").
        TestBackend.waitFor(() -> getTextOfLatestToast() != null);
        assertEquals("网络异常，请稍后重试", getTextOfLatestToast());
        // 3 is the cell count right after opening a one-member tag, as the rename test shows. An
        // unchanged count means Bo was kept.
        assertEquals(3, grid.getAdapter().getCount());
    }

    /** The tags are listed from the server; a tag opens with its members, and a new name is saved. */
    @Test
    public void aTagIsOpenedAndRenamed() throws Exception {
        // The member list rides along in the list response, so the tag handed to the detail screen
        // carries one member, which gives the 3 cells checked below.
        backend.answer("/Na/Api/get_user_tags", "{\"status\":true,\"data\":[{\"id\":4,\"name\":\"Family\",\"count\":1,"
                + "\"loginList\":[{\"uid\":\"9\",\"nickname\":\"Bo\"}]}]}");
        backend.answer("/Na/Api/save_user_tags", "{\"status\":true,\"data\":\"\"}");
        TagListActivity list = Robolectric.buildActivity(TagListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Rows arrive asynchronously, so the adapter's data is polled until the single tag is in.
        TestBackend.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        // A RecyclerView creates view holders only once it is laid out. It is therefore measured,
        // laid out at 480 by 800 and the main looper drained before a holder is looked up.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The started intent is turned into a real detail activity, which reads the tag from that
        // intent.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(TagDetailActivity.class.getName(), open.getComponent().getClassName());

        TagDetailActivity detail = Robolectric.buildActivity(TagDetailActivity.class, open).setup().get();
        EditText name = detail.findViewById(R.id.et_tag_name);
        assertEquals("Family", name.getText().toString());
        assertEquals(3, ((GridView) detail.findViewById(R.id.gridview)).getAdapter().getCount());
        name.setText("Kin");
        detail.findViewById(R.id.right_text_btn).performClick();
        // Saving finishes the screen, and waiting on isFinishing lets the save request be recorded
        // before its body is read.
        TestBackend.waitFor(detail::isFinishing);

        String body = backend.server().lastRequest("/Na/Api/save_user_tags").body;
        // The body is form-encoded, so the id and the new name appear as key=value pairs. The body
        // itself serves as the assertion message.
        assertTrue(body, body.contains("id=4") && body.contains("tags=Kin"));
    }

    /** A tag whose delete fails on the network is listed again. */
    @Test
    public void aTagWhoseDeleteFailsIsListedAgain() throws Exception {
        backend.answer("/Na/Api/get_user_tags", "{\"status\":true,\"data\":[{\"id\":4,\"name\":\"Family\",\"count\":0}]}");
        TagListActivity list = Robolectric.buildActivity(TagListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        TestBackend.waitFor(() -> adapter.getData().size() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();

        // A long click on the row opens a confirmation AlertDialog, and its positive button starts
        // the delete.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // delete_user_tags has no registered answer here, so the request is recorded but fails.
        // The list then shows the one tag again.
        TestBackend.waitFor(() -> backend.server().lastRequest("/Na/Api/delete_user_tags") != null);
        TestBackend.waitFor(() -> adapter.getData().size() == 1);
    }
}
