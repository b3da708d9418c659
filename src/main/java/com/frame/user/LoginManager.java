/*
 * Keeps the signed-in user in a static field mirrored by the user table. initialize loads a row at
 * startup, and getLoginUser, isLogin and isNotLogin read the field. saveLoginUser and
 * deleteLoginUser change both field and table and post a UserChangeEvent so listeners can react.
 * test inserts sample users, logs a grouped count query and then empties the user table.
 */
package com.frame.user;

import android.database.Cursor;

import com.frame.db.DBManager;
import com.frame.model.DaoSession;
import com.frame.model.User;
import com.frame.model.UserDao;
import com.frame.util.ListUtil;
import com.frame.util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginManager {
    private static User loginUser;

    /**
     * Only the first loaded row is used; an empty table leaves loginUser null, so isLogin returns
     * false until saveLoginUser runs.
     */
    public static void initialize() {
        List<User> users = DBManager.getInstance().getSession().getUserDao().loadAll();
        if (ListUtil.isNotEmpty(users)) {
            loginUser = users.get(0);
        }
    }

    public static User getLoginUser() {
        return loginUser;
    }

    public static boolean isLogin() {
        return (getLoginUser() != null);
    }

    public static boolean isNotLogin() {
        return getLoginUser() == null;
    }


    /**
     * Does nothing when nobody is logged in. Otherwise the cached object is changed and saved, and
     * because it is the same instance, saveLoginUser takes its update branch.
     */
    public static void updateLoginUserPhone(String phone) {
        if (loginUser != null) {
            loginUser.setPhone(phone);
            saveLoginUser(loginUser);
        }
    }

    /**
     * Saving null is treated as logout.
     */
    public static void saveLoginUser(User user) {
        if (user == null) {
            deleteLoginUser();
            return;
        }
        synchronized (LoginManager.class) {
            UserDao userDao = DBManager.getInstance().getSession().getUserDao();
            // When the same user is already loaded it is updated; a different user replaces the
            // stored row so only one user is kept.
            if (loginUser == null) {
                userDao.insert(user);
                loginUser = user;
            } else if (loginUser != user) {
                userDao.deleteAll();
                userDao.insert(user);
                loginUser = user;
            } else {
                userDao.update(loginUser);
            }
            // Posted in every non-null branch, carrying the saved user.
            EventBus.getDefault().post(new UserChangeEvent(user));
        }
    }

    /**
     * Only acts when a user is cached, so calling it while logged out posts no event.
     */
    public static void deleteLoginUser() {
        if (loginUser != null) {
            DBManager.getInstance().getNewSession().getUserDao().deleteAll();
            loginUser = null;
            EventBus.getDefault().post(new UserChangeEvent());
        }
    }

    public static void test() {
        try {

            DaoSession session = DBManager.getInstance().getSession();

            User p1 = new User();
            p1.setNickname("a");
            p1.setUserId("1");
            session.getUserDao().insert(p1);

            User p2 = new User();
            p2.setNickname("a");
            p2.setUserId("2");
            session.getUserDao().insert(p2);

            User p3 = new User();
            p3.setNickname("b");
            p3.setUserId("3");
            session.getUserDao().insert(p3);


            // With the three rows above, grouping by nickname yields two rows: "a" with count 2
            // and "b" with count 1; the UID shown for a group comes from one of its rows.
            Cursor c = session.getDatabase().rawQuery("select NICK_NAME, UID, count(NICK_NAME) NUM_COUNT  " +
                    "from USER " +
                    "group by NICK_NAME ", null);
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    LogUtil.dTag("RawQueryTest", "NickName=" + c.getString(c.getColumnIndex(UserDao.Properties.Nickname.columnName)) +
                            ", Uid=" + c.getString(c.getColumnIndex(UserDao.Properties.UserId.columnName)) +
                            ", count=" + c.getString(c.getColumnIndex("NUM_COUNT")));
                }

            }

            // Removes all user rows, including any stored login user.
            session.getUserDao().deleteAll();
        } catch (Exception e) {
            LogUtil.dTag("RawQueryTest", e.getMessage());
            e.printStackTrace();
        }
    }

}
