/*
 * One SQLiteOpenHelper per process over research.db at version 1. onCreate and onUpgrade do
 * nothing because every table class runs CREATE TABLE IF NOT EXISTS itself.
 */
package com.telnonor.spider.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The older screens' local database. Each table class makes its table when it is first used.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String NAME = "research.db";
    private static final int VERSION = 1;

    private static DBHelper instance;

    private DBHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the singleton, which lives as long as the
            // process, holds no activity.
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
