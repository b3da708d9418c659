/*
 * Creates user_table on construction; insert writes one user with a group number, and query reads
 * one user back by uid. The group number is stored but is not read back into the Login.
 */
package com.telnonor.spider.DB;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telnonor.spider.Entity.Login;

/**
 * The contacts kept on the phone, one row a user, with the group they were stored for.
 */
public class UserTable {

    private static final String TABLE = "user_table";

    private final SQLiteDatabase db;

    public UserTable(SQLiteDatabase db) {
        this.db = db;
        // uid is the primary key, which is what lets insert replace a row and query find a single
        // one.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (uid TEXT PRIMARY KEY, nickname TEXT, "
                + "headsmall TEXT, remark TEXT, phone TEXT, sign TEXT, gender INTEGER, groupId INTEGER)");
    }

    /** Keeps the user, in place of a row with the same id. */
    public void insert(Login user, int groupId) {
        ContentValues values = new ContentValues();
        values.put("uid", user.uid);
        values.put("nickname", user.nickname);
        values.put("headsmall", user.headsmall);
        values.put("remark", user.remark);
        values.put("phone", user.phone);
        values.put("sign", user.sign);
        values.put("gender", user.gender);
        values.put("groupId", groupId);
        // Replacing deletes the old row and writes a new one, so a column not put here would not
        // survive; every column is put above.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The kept user with the id, or null. */
    public Login query(String uid) {
        Cursor cursor = db.query(TABLE, null, "uid = ?", new String[]{uid}, null, null, null);
        try {
            // When no row matches, the caller gets null, not an empty Login.
            if (!cursor.moveToFirst()) {
                return null;
            }
            Login user = new Login();
            // Columns are found by name, so their order in CREATE TABLE doesn't matter; a missing
            // column throws IllegalArgumentException.
            user.uid = cursor.getString(cursor.getColumnIndexOrThrow("uid"));
            user.nickname = cursor.getString(cursor.getColumnIndexOrThrow("nickname"));
            user.headsmall = cursor.getString(cursor.getColumnIndexOrThrow("headsmall"));
            user.remark = cursor.getString(cursor.getColumnIndexOrThrow("remark"));
            user.phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
            user.sign = cursor.getString(cursor.getColumnIndexOrThrow("sign"));
            user.gender = cursor.getInt(cursor.getColumnIndexOrThrow("gender"));
            return user;
        } finally {
            cursor.close();
        }
    }
}
