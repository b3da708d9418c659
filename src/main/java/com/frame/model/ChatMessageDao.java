/*
 * greenDAO calls these to map ChatMessage to its table. createTable and dropTable manage the
 * schema, bindValues writes an entity's thirteen fields into an insert or update statement,
 * readEntity fills one back from a cursor row, and the key methods tie _id to SQLite's row id. The
 * column order is the same everywhere: Properties ordinals 0 to 12, statement parameters 1 to 13
 * and cursor offsets offset+0 to offset+12. A new column must go into all of them at the same
 * position.
 */
package com.frame.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access to the CHAT_MESSAGE table.
 */
public class ChatMessageDao extends AbstractDao<ChatMessage, Long> {

    public static final String TABLENAME = "CHAT_MESSAGE";

    /**
     * Each Property gives the ordinal, Java type, field name, whether it is the key, and the
     * column name; queries are built from these.
     */
    public static class Properties {
        public static final Property _id = new Property(0, Long.class, "_id", true, "_id");
        public static final Property Session = new Property(1, String.class, "session", false, "SESSION");
        public static final Property Sender = new Property(2, String.class, "sender", false, "SENDER");
        public static final Property ReceiversUid = new Property(3, String.class, "receiversUid", false, "RECEIVERS_UID");
        public static final Property Code = new Property(4, int.class, "code", false, "CODE");
        public static final Property Type = new Property(5, int.class, "type", false, "TYPE");
        public static final Property Title = new Property(6, String.class, "title", false, "TITLE");
        public static final Property Icon = new Property(7, String.class, "icon", false, "ICON");
        public static final Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public static final Property Msg = new Property(9, String.class, "msg", false, "MSG");
        public static final Property Timestamp = new Property(10, long.class, "timestamp", false, "TIMESTAMP");
        public static final Property IsRed = new Property(11, int.class, "isRed", false, "IS_READ");
        public static final Property Success = new Property(12, int.class, "success", false, "SUCCESS");
    }

    public ChatMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating over an existing table is not an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Text columns may be NULL; the int and long fields are NOT NULL, since their Java types
        // always hold a value.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"SESSION\" TEXT," +
                "\"SENDER\" TEXT," +
                "\"RECEIVERS_UID\" TEXT," +
                "\"CODE\" INTEGER NOT NULL ," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"TITLE\" TEXT," +
                "\"ICON\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"MSG\" TEXT," +
                "\"TIMESTAMP\" INTEGER NOT NULL ," +
                "\"IS_READ\" INTEGER NOT NULL ," +
                "\"SUCCESS\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessage entity) {
        // Clears the values left from the previous entity, so a null field below stays NULL
        // instead of taking the old value.
        stmt.clearBindings();
        Long id = entity.get_id();
        if (id != null) {
            // With no id, the parameter stays NULL and SQLite's AUTOINCREMENT picks the row id.
            stmt.bindLong(1, id);
        }
        String[] texts = {entity.getSession(), entity.getSender(), entity.getReceiversUid()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // i + 2 puts session, sender and receiversUid at parameters 2, 3 and 4.
                stmt.bindString(i + 2, texts[i]);
            }
        }
        stmt.bindLong(5, entity.getCode());
        stmt.bindLong(6, entity.getType());
        texts = new String[]{entity.getTitle(), entity.getIcon(), entity.getContent(), entity.getMsg()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // i + 7 puts title, icon, content and msg at parameters 7 to 10.
                stmt.bindString(i + 7, texts[i]);
            }
        }
        stmt.bindLong(11, entity.getTimestamp());
        stmt.bindLong(12, entity.getIsRed());
        stmt.bindLong(13, entity.getSuccess());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        // Wraps the Android statement so both kinds of statement share the one binding method.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the row's first column, at offset; it is null when that column is NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ChatMessage readEntity(Cursor cursor, int offset) {
        ChatMessage entity = new ChatMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        // Offsets run one below the parameter numbers of bindValues: parameter 2, session, is at
        // offset + 1.
        entity.set_id(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setSession(readString(cursor, offset + 1));
        entity.setSender(readString(cursor, offset + 2));
        entity.setReceiversUid(readString(cursor, offset + 3));
        // NOT NULL columns are read directly, with no null check.
        entity.setCode(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setTitle(readString(cursor, offset + 6));
        entity.setIcon(readString(cursor, offset + 7));
        entity.setContent(readString(cursor, offset + 8));
        entity.setMsg(readString(cursor, offset + 9));
        entity.setTimestamp(cursor.getLong(offset + 10));
        entity.setIsRed(cursor.getInt(offset + 11));
        entity.setSuccess(cursor.getInt(offset + 12));
    }

    private static String readString(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatMessage entity, long rowId) {
        // Puts the row id SQLite gave the insert back on the entity, so a later update or delete
        // finds the row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMessage entity) {
        return entity != null ? entity.get_id() : null;
    }

    @Override
    public boolean hasKey(ChatMessage entity) {
        // An entity without an _id counts as not yet stored.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
