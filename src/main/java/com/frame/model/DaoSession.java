/*
 * Holds one UserDao and one ChatMessageDao bound to the same database, each with its own copy of
 * the master's config, so their entity caches belong to this session only. clear empties both
 * caches without touching stored rows.
 */
package com.frame.model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one database session.
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig userDaoConfig;
    private final UserDao userDao;
    private final DaoConfig chatMessageDaoConfig;
    private final ChatMessageDao chatMessageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps the identity scope set up on the next line private to this session;
        // without it, sessions from the same master would share cached entities.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);
        userDao = new UserDao(userDaoConfig, this);
        registerDao(User.class, userDao);
        chatMessageDaoConfig = daoConfigMap.get(ChatMessageDao.class).clone();
        chatMessageDaoConfig.initIdentityScope(type);
        chatMessageDao = new ChatMessageDao(chatMessageDaoConfig, this);
        registerDao(ChatMessage.class, chatMessageDao);
    }

    /**
     * After this, loads read fresh objects from the database rather than returning earlier cached
     * ones.
     */
    public void clear() {
        userDaoConfig.clearIdentityScope();
        chatMessageDaoConfig.clearIdentityScope();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public ChatMessageDao getChatMessageDao() {
        return chatMessageDao;
    }
}
