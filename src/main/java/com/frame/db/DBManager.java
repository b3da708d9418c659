/*
 * Opens frame.db through DaoMaster's helper when first asked, and keeps one DaoMaster and one
 * shared session; getNewSession gives further sessions on the same database.
 */
package com.frame.db;

import com.frame.app.AppStart;
import com.frame.model.DaoMaster;
import com.frame.model.DaoSession;

/**
 * The app's database: one shared session, and new sessions for work that must not see the
 * shared session's cached entities.
 */
public class DBManager {
    private static final String DB_NAME = "frame.db";
    private static DBManager instance;

    private final AppStart application;
    private final DaoMaster daoMaster;
    private final DaoSession session;

    private DBManager(AppStart application) {
        this.application = application;
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(application, DB_NAME);
        // The database is opened writable at construction, so the first getInstance call does the
        // opening.
        daoMaster = new DaoMaster(helper.getWritableDb());
        session = daoMaster.newSession();
    }

    /** The database of the running application (opened anew when the application is new). */
    public static synchronized DBManager getInstance() {
        // If AppStart holds a different application than the one this instance was built with, a
        // new instance is made on the new application.
        if (instance == null || instance.application != AppStart.getInstance()) {
            instance = new DBManager(AppStart.getInstance());
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }

    public DaoSession getNewSession() {
        return daoMaster.newSession();
    }
}
