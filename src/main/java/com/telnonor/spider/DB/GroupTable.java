/*
 * Groups exist only as the groupId column of user_table: insert writes each group's users there
 * through UserTable, and query rebuilds groups from the distinct ids and their rows. Only a
 * group's id and its users come back.
 */
package com.telnonor.spider.DB;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telnonor.spider.Entity.Group;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact groups kept on the phone: each group's users are kept in the user table under the
 * group's number.
 */
public class GroupTable {

    private final SQLiteDatabase db;
    private final UserTable users;

    public GroupTable(SQLiteDatabase db) {
        this.db = db;
        // Making the UserTable also creates user_table if needed, before either method queries it.
        this.users = new UserTable(db);
    }

    /** Keeps the groups' users under their group's number. */
    public void insert(List<Group> groups) {
        for (Group group : groups) {
            // A group with a null user list writes nothing, so it won't come back from query.
            if (group.mUserList != null) {
                for (Login user : group.mUserList) {
                    // uid is the key, so a user in two groups ends up in the later one: stored in
                    // group 1 and then in group 2, query lists that user only under 2.
                    users.insert(user, group.id);
                }
            }
        }
    }

    /** The kept groups in their order, each with its users; empty when none are kept. */
    public List<Group> query() {
        List<Group> groups = new ArrayList<Group>();
        Cursor cursor = db.rawQuery("SELECT DISTINCT groupId FROM user_table ORDER BY groupId", null);
        try {
            while (cursor.moveToNext()) {
                Group group = new Group(new JSONObject());
                group.id = cursor.getInt(0);
                group.mUserList = new ArrayList<Login>();
                Cursor uids = db.rawQuery("SELECT uid FROM user_table WHERE groupId = ?",
                        new String[]{String.valueOf(group.id)});
                try {
                    while (uids.moveToNext()) {
                        group.mUserList.add(users.query(uids.getString(0)));
                    }
                } finally {
                    uids.close();
                }
                groups.add(group);
            }
        } finally {
            cursor.close();
        }
        return groups;
    }
}
