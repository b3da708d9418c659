/*
 * Tests the profile editor against scripted user, dictionary and update replies. A shared opener
 * logs in, scripts a full profile and builds the screen. It then waits until the nickname field
 * shows the loaded value, so every field is filled before a test edits. One test changes the
 * nickname and checks that the update body still carries the untouched gender, birth date and
 * signature. The other saves once, ticks the man button and checks that the second update sends
 * gender 1.
 */
package com.telnonor.spider.main.mine;

import static com.galvalia.chat.ChatTesting.logIn;
import static com.telnonor.spider.main.MainTesting.ok;
import static com.telnonor.spider.main.MainTesting.page;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;

import com.telnonor.spider.R;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineInfoEditTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private MineInfoEditActivity openTheProfile() throws Exception {
        logIn("42");
        // Gender is stored as 2 here, and the man button yields 1, so a changed pick shows as a
        // different number in the body.
        backend.answer("api-shop-user/v1/person/user/get", ok("{\"nickname\":\"Ann\",\"phone\":\"13800000000\",\"gender\":2,"
                        + "\"birth\":\"1990-01-02\",\"criName\":\"重庆市\",\"signature\":\"hi\"}"))
                .answer("api-shop-user/v1/person/dict/list", page("[]"))
                .answer("api-shop-user/v1/person/user/update", ok("{}"));
        MineInfoEditActivity edit = Robolectric.buildActivity(MineInfoEditActivity.class).setup().get();
        EditText nickname = edit.findViewById(R.id.etMineInfoNickName);
        TestBackend.waitFor(() -> "Ann".equals(nickname.getText().toString()));
        return edit;
    }

    /** Job 12: the profile is loaded, edited and sent back whole. */
    @Test
    public void editTheProfile() throws Exception {
        MineInfoEditActivity edit = openTheProfile();
        EditText nickname = edit.findViewById(R.id.etMineInfoNickName);
        nickname.setText("Annie");
        // tvRight is the save action; it sends the whole profile, not just the changed field.
        edit.findViewById(R.id.tvRight).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest("/api-shop-user/v1/person/user/update") != null);
        String body = backend.server().lastRequest("/api-shop-user/v1/person/user/update").body;
        assertTrue(body, body.contains("\"nickname\":\"Annie\"") && body.contains("\"gender\":2")
                && body.contains("\"birth\":\"1990-01-02\"") && body.contains("\"signature\":\"hi\""));
    }

    /** A gender picked after a first save is the one the next save sends. */
    @Test
    public void aSecondSaveSendsTheGenderPickedAfterTheFirst() throws Exception {
        MineInfoEditActivity edit = openTheProfile();
        String update = "/api-shop-user/v1/person/user/update";
        // The first save uses the loaded values and is awaited before anything changes, so the two
        // saves do not overlap.
        edit.findViewById(R.id.tvRight).performClick();
        TestBackend.waitFor(() -> backend.server().lastRequest(update) != null);
        ((RadioButton) edit.findViewById(R.id.man)).setChecked(true);
        edit.findViewById(R.id.tvRight).performClick();
        // Counts update requests by path. Two means the second save went out, and lastRequest then
        // holds its body.
        TestBackend.waitFor(() -> backend.server().requests().stream().filter(r -> r.path.equals(update)).count() == 2);
        String body = backend.server().lastRequest(update).body;
        assertTrue(body, body.contains("\"gender\":1"));
    }
}
