/*
 * Wraps reads and writes on the CHAT_MESSAGE table in RxJava Observables that run on the io
 * scheduler. Each method opens a fresh DAO session from DBManager when subscribed, so nothing
 * touches the database until a subscriber attaches. Writes go through the greenDAO DAO or raw SQL.
 * Reads return pages of messages or one summary row per conversation session. The insert and query
 * methods emit one value without signalling completion, while the Boolean-returning writes emit
 * true and then complete.
 */
package com.galvalia.chat.tools;

import android.database.Cursor;
import android.text.TextUtils;

import com.frame.db.DBManager;
import com.frame.model.ChatMessage;
import com.frame.model.ChatMessageDao;
import com.frame.model.DaoSession;
import com.frame.user.LoginManager;
import com.frame.util.NumberUtils;
import com.galvalia.chat.model.ChatModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库操作
 */

public class ChatDBManager {

    /**
     * 新增一条聊天消息
     */
    public static Observable<Long> insert(final ChatMessage chatMessage) {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) throws Exception {
                // The emitted value is the row id greenDAO assigns; a database exception thrown
                // here reaches subscribers through onError.
                long id = DBManager.getInstance().getNewSession().getChatMessageDao().insert(chatMessage);
                e.onNext(id);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 批量插入离线消息
     */
    public static Observable<Boolean> insertUnreadList(final List<ChatModel> list) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                ChatMessageDao dao = DBManager.getInstance().getNewSession().getChatMessageDao();
                List<ChatMessage> rows = new ArrayList<>();

                // Each offline model is converted to a ChatMessage row before any write, so an
                // empty list leads to an empty batch insert and still emits true.
                for (ChatModel model : list) {
                    rows.add(model.getData().createSession());
                }
                // insertInTx writes the whole batch inside one transaction rather than one
                // transaction per row.
                dao.insertInTx(rows);

                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 删除会话中的所有聊天消息根据session
     */
    public static Observable<Boolean> delChatSession(final String session) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // A null or empty session is rejected with onError before any SQL runs, so nothing
                // is deleted.
                if (TextUtils.isEmpty(session)) {
                    e.onError(new Throwable("session 为空"));
                    return;
                }
                // The session is bound as a parameter, and every message sharing that session
                // value is removed.
                DBManager.getInstance().getNewSession().getDatabase().execSQL("DELETE FROM CHAT_MESSAGE WHERE SESSION = ?", new Object[]{session});

                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 根据code分页获取聊天消息
     */
    public static Observable<List<ChatMessage>> getChatListByCode(final String code, final int pageNum, final int pageSize) {
        return Observable.create(new ObservableOnSubscribe<List<ChatMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ChatMessage>> e) throws Exception {
                // Converts the 1-based page number into a row offset; for example pageNum 3 with
                // pageSize 20 gives offset 40, so rows 41 to 60 are returned.
                int page = (pageNum - 1) * pageSize;
                // SQLite reads LIMIT a,b as offset a and count b, and the ordering yields the
                // newest messages first.
                List<ChatMessage> list = DBManager.getInstance().getNewSession().getChatMessageDao().queryRaw(" WHERE CODE = ?  ORDER BY TIMESTAMP DESC LIMIT ?,?", code, String.valueOf(page), String.valueOf(pageSize));
                e.onNext(list);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 获取私聊列表消息
     *
     * @param pageNum  页数
     * @param pageSize 每页数量
     */
    public static Observable<List<ChatMessage>> getPrivateChatList(final String receiversUid, final int pageNum, final int pageSize) {
        return Observable.create(new ObservableOnSubscribe<List<ChatMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ChatMessage>> e) throws Exception {
                int page = (pageNum - 1) * pageSize;
                // Needs a logged-in user, because the query matches both directions of the
                // conversation.
                String uid = LoginManager.getLoginUser().getUserId();
                // Matches code 100 messages sent either from the other user to the current user or
                // the reverse.
                List<ChatMessage> list = DBManager.getInstance().getNewSession().getChatMessageDao().queryRaw(" WHERE CODE = 100 AND ((RECEIVERS_UID = ? AND SENDER = ?) OR (RECEIVERS_UID = ? AND SENDER = ?)) ORDER BY TIMESTAMP DESC LIMIT ?,?", receiversUid, uid
                        , uid, receiversUid, String.valueOf(page), String.valueOf(pageSize));
                e.onNext(list);
            }
        }).flatMapSingle(new Function<List<ChatMessage>, Single<List<ChatMessage>>>() {
            @Override
            public Single<List<ChatMessage>> apply(List<ChatMessage> list) throws Exception {//将查询出来的聊天数据反过来
                // The page was fetched newest first, so sorting by ascending _id puts its messages
                // back into insertion order, oldest first.
                return Observable.fromIterable(list).toSortedList(new Comparator<ChatMessage>() {
                    @Override
                    public int compare(ChatMessage o1, ChatMessage o2) {
                        if (o1.get_id() < o2.get_id()) return -1;
                        if (o1.get_id() > o2.get_id()) return 1;
                        return 0;
                    }
                }).subscribeOn(Schedulers.newThread());
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 获取聊天列表记录
     */
    public static Observable<List<ChatMessage>> getChatGroupList(final int pageNum, final int pageSize) {
        return Observable.create(new ObservableOnSubscribe<List<ChatMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ChatMessage>> e) throws Exception {
                DaoSession newDaoSession = DBManager.getInstance().getNewSession();
                ChatMessageDao chatMessageDao = newDaoSession.getChatMessageDao();
                Database db = newDaoSession.getDatabase();
                // SQLite fills bare columns next to MAX from the row holding the latest timestamp,
                // so each session yields its newest message, and SUM(IS_READ=0) counts its unread
                // rows under the alias num.
                String sql = "SELECT *, MAX(TIMESTAMP), SUM(IS_READ=0) num from CHAT_MESSAGE GROUP BY SESSION ORDER BY TIMESTAMP DESC";
                Cursor cursor = db.rawQuery(sql, null);
                List<ChatMessage> list = new ArrayList<>();
                // list stays empty when the query returns no rows.
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // Offset 0 works because SELECT * places the entity's columns first, ahead
                        // of the two aggregate columns.
                        ChatMessage chatMessage = chatMessageDao.readEntity(cursor, 0);
                        // The last column is num, the unread count for this session.
                        int idx = cursor.getColumnCount() - 1;
                        chatMessage.setCount(NumberUtils.parseInt(cursor.isNull(idx) ? null : cursor.getString(idx), 0));
                        list.add(chatMessage);
                    }
                }
                // The cursor is closed only after every row has been copied into the list.
                cursor.close();
                e.onNext(list);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 已读所有信息根据uid
     */
    public static Observable<Boolean> readAllByUid(final String uid) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // Marks as read every message whose sender is this uid, in all sessions.
                DBManager.getInstance().getNewSession().getDatabase().execSQL("UPDATE CHAT_MESSAGE SET IS_READ = 1 WHERE SENDER = ?", new Object[]{uid});
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
