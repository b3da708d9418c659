package com.telnonor.spider.channel_a_chat;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagChoicePersonActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** The member picker fetches the contacts once and keeps them: the next picker lists them from the phone. */
    @Test
    public void contactsAreFetchedOnceAndKept() throws Exception {
        backend.answer("/Na/Api/getUserList", "{\"state\":{\"code\":0,\"msg\":\"\"},\"data\":[{\"list\":["
                + "{\"uid\":\"2\",\"nickname\":\"Bo\"},{\"uid\":\"3\",\"nickname\":\"Al\"}]}]}");
        TagChoicePersonActivity first = Robolectric.buildActivity(TagChoicePersonActivity.class).setup().get();
        ListView firstList = first.findViewById(R.id.lv_weibo);
        TestBackend.waitFor(() -> firstList.getAdapter() != null && firstList.getAdapter().getCount() == 2);
        assertEquals(1, backend.server().requests().stream().filter(r -> r.path.equals("/Na/Api/getUserList")).count());

        TagChoicePersonActivity second = Robolectric.buildActivity(TagChoicePersonActivity.class).setup().get();
        ListView secondList = second.findViewById(R.id.lv_weibo);
        assertEquals(2, secondList.getAdapter().getCount());
        assertEquals(1, backend.server().requests().stream().filter(r -> r.path.equals("/Na/Api/getUserList")).count());
    }
}
