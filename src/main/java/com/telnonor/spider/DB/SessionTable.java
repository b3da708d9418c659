/*
 * Creates its table on construction and then serves two calls: insert replaces a conversation by
 * the other side's id, and queryMeetingSessionCount counts the unread group conversations.
 */
package com.telnonor.spider.DB;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telnonor.spider.Entity.Session;

/**
 * The conversations list kept on the phone, one row a conversation.
 */
public class SessionTable {

    private static final String TABLE = "session_table";

    private final SQLiteDatabase db;

    public SessionTable(SQLiteDatabase db) {
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (fromId TEXT PRIMARY KEY, type INTEGER, "
                + "name TEXT, heading TEXT, lastMessageTime INTEGER, unreadCount INTEGER)");
    }

    /** Keeps the conversation, in place of the one with the same other side. */
    public void insert(Session session) {
        ContentValues values = new ContentValues();
        values.put("fromId", session.getFromId());
        values.put("type", session.type);
        values.put("name", session.name);
        values.put("heading", session.heading);
        values.put("lastMessageTime", session.lastMessageTime);
        values.put("unreadCount", session.mUnreadCount);
        // fromId is the primary key, so a second insert for the same fromId overwrites every
        // column, unreadCount included, rather than adding to it.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** How many group conversations (meetings, type 300) have messages not read yet. */
    public int queryMeetingSessionCount() {
        // Counts conversations, not messages: group conversations with 5, 0 and 2 unread give 2.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + TABLE + " WHERE type = ? AND unreadCount > 0",
                new String[]{String.valueOf(Session.TYPE_GROUP)});
        try {
            // COUNT(*) always yields a row; the 0 only covers an empty cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
