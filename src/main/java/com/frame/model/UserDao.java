/*
 * Maps User objects to rows of the USER table and back for greenDAO. The column order fixed in
 * createTable is shared by three places: the statement parameter indexes in both bindValues
 * methods (1 for _id, 2 to 6 for the text columns), the Properties ordinals, and the cursor
 * offsets in readEntity. Adding or moving a column means changing all of them together. Inserting
 * an entity with a null id lets SQLite pick the key, which updateKeyAfterInsert copies back into
 * the entity.
 */
package com.frame.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access to the USER table.
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    public static class Properties {
        /**
         * The first number is the column's position, matching the offsets readEntity adds; the
         * last string is the real column name, which for userId and nickname differs from the
         * field name.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property UserId = new Property(1, String.class, "userId", false, "UID");
        public static final Property Nickname = new Property(2, String.class, "nickname", false, "NICK_NAME");
        public static final Property Headsmall = new Property(3, String.class, "headsmall", false, "HEADSMALL");
        public static final Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public static final Property Unionid = new Property(5, String.class, "unionid", false, "UNIONID");
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"UID\" TEXT," +
                "\"NICK_NAME\" TEXT," +
                "\"HEADSMALL\" TEXT," +
                "\"PHONE\" TEXT," +
                "\"UNIONID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Statements are reused across entities, so bindings from the previous entity are cleared
        // first; a null field then stays an SQL NULL rather than the earlier value.
        stmt.clearBindings();
        Long id = entity.getId();
        // With no id, parameter 1 stays NULL and SQLite assigns a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getUserId());
        bindString(stmt, 3, entity.getNickname());
        bindString(stmt, 4, entity.getHeadsmall());
        bindString(stmt, 5, entity.getPhone());
        bindString(stmt, 6, entity.getUnionid());
    }

    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // values[i] goes to parameter i + 2, so userId binds at 2 and unionid, at i = 4, binds at
        // 6, the same indexes the other bindValues uses.
        String[] values = {entity.getUserId(), entity.getNickname(), entity.getHeadsmall(), entity.getPhone(), entity.getUnionid()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // offset is where this entity's columns start in the row, so the reads follow the
        // Properties ordinals from there.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUserId(readString(cursor, offset + 1));
        entity.setNickname(readString(cursor, offset + 2));
        entity.setHeadsmall(readString(cursor, offset + 3));
        entity.setPhone(readString(cursor, offset + 4));
        entity.setUnionid(readString(cursor, offset + 5));
    }

    private static String readString(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Stores the generated key in the entity so later update and delete calls find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
