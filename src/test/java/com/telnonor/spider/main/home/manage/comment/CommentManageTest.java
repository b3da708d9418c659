/*
 * Tests the merchant's comment management screen against a scripted backend. The list answer is
 * one page whose single element holds the shop's score summary and its comments. The first test
 * opens a comment's reply pane, sends a reply and checks its request. The second rebinds a row
 * that showed a replied comment with a comment that has no reply and checks that the old reply is
 * gone.
 */
package com.telnonor.spider.main.home.manage.comment;

import static com.galvalia.chat.ChatTesting.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static com.telnonor.spider.main.MainTesting.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommentManageTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** Job 21: the merchant replies to a comment of the shop. */
    @Test
    public void replyToAComment() throws Exception {
        logIn("42");
        // scoreCount and commentLabelCount feed the summary; commentVOList holds the one comment
        // c1.
        backend.answer("api-shop-user/v1/merchant/comment/list", page("[{\"score\":\"4.5\",\"scoreCount\":[{\"score\":\"5\",\"commentSum\":1,\"ratio\":100}],\"commentLabelCount\":[],\"commentVOList\":[{\"id\":\"c1\",\"userName\":\"Ann\",\"content\":\"Good\"}]}]"))
                .answer("api-shop-user/v1/merchant/comment/reply", ok("{}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentManageActivity.class).putExtra("SHOP_ID", "s1");
        CommentManageActivity comments = Robolectric.buildActivity(CommentManageActivity.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.recycler_view);
        // Comment rows start at position 1, so child 1 is c1's row; the wait needs its reply
        // button bound.
        TestBackend.waitFor(() -> list.getChildCount() > 1 && list.getChildAt(1).findViewById(R.id.btn_reply) != null);
        list.getChildAt(1).findViewById(R.id.btn_reply).performClick();
        // The reply button shows the screen's reply pane.
        assertEquals(View.VISIBLE, comments.findViewById(R.id.rlMerchantCommentManagerReply).getVisibility());
        ((EditText) comments.findViewById(R.id.etMerchantCommentManagerReply)).setText("Thanks");
        comments.findViewById(R.id.btnMerchantCommentManagerReplySubmit).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/merchant/comment/reply") != null);
        String reply = backend.server().lastRequest("/api-shop-user/v1/merchant/comment/reply").toString();
        // The reply must carry the comment id c1 and the typed text.
        assertTrue(reply, reply.contains("c1") && reply.contains("Thanks"));
        // The list was asked for the shop handed in.
        assertTrue(backend.server().lastRequest("/api-shop-user/v1/merchant/comment/list").query.contains("shopId=s1"));
    }

    /** A row that showed a replied comment shows no reply once it holds a comment without one. */
    @Test
    public void aReusedRowDropsTheOtherCommentsReply() throws Exception {
        logIn("42");
        // c1 has a reply and c2 has none; they sit at positions 1 and 2.
        backend.answer("api-shop-user/v1/merchant/comment/list", page("[{\"score\":\"4.5\",\"scoreCount\":[],\"commentLabelCount\":[],\"commentVOList\":["
                + "{\"id\":\"c1\",\"userName\":\"Ann\",\"content\":\"Good\",\"replyContent\":\"Thanks\"},{\"id\":\"c2\",\"userName\":\"Bob\",\"content\":\"Fine\"}]}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentManageActivity.class).putExtra("SHOP_ID", "s1");
        CommentManageActivity comments = Robolectric.buildActivity(CommentManageActivity.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> list.getChildCount() > 1 && list.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Thanks", ((TextView) row.itemView.findViewById(R.id.tv_reply_content)).getText().toString());

        // Binds position 2 (c2) into the row that held c1, as a recycled row would be; the row
        // must then show c2's text and an empty reply.
        list.getAdapter().bindViewHolder(row, 2);
        assertEquals("Fine", ((TextView) row.itemView.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_reply_content)).getText().toString());
    }
}
