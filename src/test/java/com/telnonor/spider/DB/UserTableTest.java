/*
 * Opens the app's database through the DBHelper singleton and checks UserTable and SessionTable
 * against it directly, with no screens involved. Rows are written through one table object and, in
 * the first test, read back through a new one, so the results come from the database rather than
 * from the object.
 */
package com.telnonor.spider.DB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserTableTest {

    /** A group's new members are kept as contacts once; a second insert replaces the row. */
    @Test
    public void contactsAreKeptByTheirId() {
        SQLiteDatabase db = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        UserTable table = new UserTable(db);
        Login user = new Login();
        user.uid = "9";
        user.nickname = "Ann";
        user.remark = "neighbour";
        // Both inserts use the same uid and the same second argument, so the second one must
        // replace the first row rather than add another.
        table.insert(user, -999);
        user.nickname = "Anna";
        table.insert(user, -999);

        // A fresh UserTable reads back the second nickname and the unchanged remark.
        Login kept = new UserTable(db).query("9");
        assertEquals("Anna", kept.nickname);
        assertEquals("neighbour", kept.remark);
        // An id that was never inserted gives null.
        assertNull(table.query("10"));
    }

    /** Only group conversations with unread messages count as new meetings. */
    @Test
    public void newMeetingsAreUnreadGroupConversations() {
        SessionTable table = new SessionTable(DBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase());
        table.insert(session("g1", Session.TYPE_GROUP, 2));
        table.insert(session("g2", Session.TYPE_GROUP, 0));
        table.insert(session("u1", 100, 5));

        // Of the three sessions, only g1 is both of the group type and unread: g2 has 0 unread and
        // u1 is of type 100.
        assertEquals(1, table.queryMeetingSessionCount());
    }

    /**
     * Builds a session from only its id, type and unread count; every other field keeps the
     * default of new Session().
     */
    private static Session session(String fromId, int type, int unread) {
        Session session = new Session();
        session.setFromId(fromId);
        session.type = type;
        session.mUnreadCount = unread;
        return session;
    }
}
