/*
 * Checks the chat entry screens and where they lead. The one-user and merchant-group screens pass
 * straight on to the chat library's activity and close. The rotate screen returns either a new
 * picture file or the original path. The search results and the user card lead to a chat with the
 * chosen user. No backend is used; a temporary folder holds the picture the rotate screen reads.
 */
package com.telnonor.spider.channel_a_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import android.widget.ListView;
import android.widget.TextView;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.UserList;
import com.telnonor.spider.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds a Login whose mIsRoom tells the screen which kind of chat to open; the uid is what
     * the chat must receive.
     */
    private static Intent chatWith(Class<?> screen, String uid, int kind) {
        Login user = new Login();
        user.uid = uid;
        user.nickname = "Seller";
        user.mIsRoom = kind;
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", user);
    }

    /** The chat with one user (mIsRoom 100) opens the chat library's chat with that user. */
    @Test
    public void chatTempOpensTheChatWithTheUser() {
        ChatTempActivity activity = Robolectric.buildActivity(ChatTempActivity.class,
                chatWith(ChatTempActivity.class, "9", 100)).setup().get();

        Intent chat = shadowOf(activity).getNextStartedActivity();
        // The started component is compared with the class name held in
        // ChatTempActivity.CHAT_ACTIVITY, and the screen finishes itself after handing off.
        assertEquals(ChatTempActivity.CHAT_ACTIVITY, chat.getComponent().getClassName());
        assertEquals("9", chat.getStringExtra("uid"));
        assertTrue(activity.isFinishing());
    }

    /** A merchant's group (mIsRoom 702-709) opens the chat with the group's id. */
    @Test
    public void chatMerchantOpensTheChatWithTheGroup() {
        ChatMerchantActivity activity = Robolectric.buildActivity(ChatMerchantActivity.class,
                chatWith(ChatMerchantActivity.class, "g-5", 703)).setup().get();

        // For a group, the id placed in the Login's uid is passed on as the chat's uid extra.
        assertEquals("g-5", shadowOf(activity).getNextStartedActivity().getStringExtra("uid"));
    }

    /** Turning a picture and confirming gives back a new file; confirming unturned, the same path. */
    @Test
    public void rotateImageGivesBackTheTurnedPicture() throws Exception {
        File picture = folder.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40x20 JPEG is written so the screen has an image it can decode and turn.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RotateImageActivity.class)
                .putExtra("path", picture.getAbsolutePath()).putExtra("type", 0);

        RotateImageActivity turned = Robolectric.buildActivity(RotateImageActivity.class, intent).setup().get();
        turned.findViewById(R.id.tv_rotate).performClick();
        turned.findViewById(R.id.tv_confirm).performClick();
        ShadowActivity result = shadowOf(turned);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        String newPath = result.getResultIntent().getStringExtra("path");
        // After a turn the screen writes a new, non-empty file, so the returned path differs from
        // the input.
        assertNotEquals(picture.getAbsolutePath(), newPath);
        assertTrue(new File(newPath).length() > 0);

        // A fresh screen built from the same intent and confirmed without turning must return the
        // original path unchanged.
        ActivityController<RotateImageActivity> same = Robolectric.buildActivity(RotateImageActivity.class, intent).setup();
        same.get().findViewById(R.id.tv_confirm).performClick();
        assertEquals(picture.getAbsolutePath(), shadowOf(same.get()).getResultIntent().getStringExtra("path"));
    }

    /** The users found are listed; one opens his card, whose button opens the chat with him. */
    @Test
    public void aFoundUsersCardOpensTheChat() {
        UserList found = new UserList("{\"data\":[{\"uid\":\"3\",\"nickname\":\"Ann\",\"phone\":\"13800000003\"}],"
                + "\"state\":{\"code\":0}}");
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("user_list", found).putExtra("searchContent", "138");
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        ListView users = results.findViewById(R.id.lv_users);
        // Clicking position 0 opens the card of the only user found.
        users.performItemClick(users, 0, 0);
        Intent card = shadowOf(results).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), card.getComponent().getClassName());

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, card).setup().get();
        assertEquals("Ann", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        // The card's chat button passes the shown user on as a Login in the "data" extra, the
        // shape ChatTempActivity reads in the first test.
        info.findViewById(R.id.tv_chat).performClick();
        Intent chat = shadowOf(info).getNextStartedActivity();
        assertEquals(ChatTempActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("3", ((Login) chat.getSerializableExtra("data")).uid);
    }

    /** From a tag's member list the card is opened by the user's id, from the contacts kept. */
    @Test
    public void aCardOpensByTheUsersId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("uid", "12").putExtra("type", 2);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();

        info.findViewById(R.id.tv_chat).performClick();
        assertEquals("12", ((Login) shadowOf(info).getNextStartedActivity().getSerializableExtra("data")).uid);
    }
}
