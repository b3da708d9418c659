/*
 * Keeps one socket in webSocket: start and bind both call connect, which returns early while a
 * socket exists, and disconnected clears the field when OkHttp reports the socket closed or
 * failed. Each pushed or fetched message is stored before it is posted, so an EventBus subscriber
 * sees only messages whose insert succeeded.
 */
package com.galvalia.chat.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.frame.app.AppStart;
import com.frame.base.BaseData;
import com.frame.model.ChatMessage;
import com.frame.user.LoginManager;
import com.frame.util.ListUtil;
import com.frame.util.LogUtil;
import com.galvalia.chat.api.ChatApi;
import com.galvalia.chat.model.ChatModel;
import com.galvalia.chat.tools.ChatDBManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import io.reactivex.functions.Consumer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.greenrobot.eventbus.EventBus;

/**
 * The logged-in user's line to the chat server: a web socket on which the server pushes each new
 * message (a ChatModel in JSON), and the unread list asked for when the main screen binds. Each
 * message is stored through ChatDBManager, then posted on the EventBus for the chat screens; one of
 * the conversation on screen (AppStart's chat session) is stored as read.
 */
public class WebSocketService extends Service {
    /** The chat server's socket, with ?uid= of the user (OkHttp opens web sockets from http URLs). */
    public static final String SOCKET_URL = "http://192.168.31.41:8051/websocket";

    /**
     * Every bind returns this one binder; getService gives the bound caller this instance, on
     * which it can call getUnreadMessageList.
     */
    private final ClientBinder binder = new ClientBinder();
    private final Gson gson = new Gson();
    private final OkHttpClient client = new OkHttpClient();
    private WebSocket webSocket;

    public class ClientBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        connect();
        // START_STICKY has the system restart the service after it is killed, and the restart
        // calls onStartCommand, which connects again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A bind alone also opens the socket, so a screen that only binds still receives pushes.
        connect();
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webSocket != null) {
            webSocket.close(1000, null);
        }
    }

    /** Opens the socket unless it is open or nobody is logged in. */
    private synchronized void connect() {
        // An open socket is kept, never doubled; with nobody logged in there is no user id to put
        // in the URL.
        if (webSocket != null || LoginManager.isNotLogin()) {
            return;
        }
        String url = AppStart.backendUrl(SOCKET_URL + "?uid=" + LoginManager.getLoginUser().getUserId());
        // OkHttp calls this listener on its own thread, so receive, the insert and the EventBus
        // posts start there, not on the main thread.
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                receive(gson.fromJson(text, ChatModel.class).getData());
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                disconnected(socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                LogUtil.e("chat socket: " + t);
                disconnected(socket);
            }
        });
    }

    /** A closed socket is opened again by the next start of the service. */
    private synchronized void disconnected(WebSocket socket) {
        // Only the current socket clears the field, so a late report from an older socket can't
        // drop a newer connection.
        if (webSocket == socket) {
            webSocket = null;
        }
    }

    private void receive(final ChatMessage message) {
        message.createSession();
        if (message.isMySession(AppStart.getInstance().getChatSession())) {
            // The user is looking at this conversation, so the message is stored as read.
            message.setIsRed(1);
        }
        // The post waits for the insert, and errors go to LOG_ERROR so they don't reach RxJava's
        // global error handler.
        ChatDBManager.insert(message).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long id) {
                EventBus.getDefault().post(message);
            }
        }, LOG_ERROR);
    }

    /** Fetches the messages sent while the user was away and stores them (call off the main thread). */
    public void getUnreadMessageList() {
        if (LoginManager.isNotLogin()) {
            return;
        }
        try {
            // execute blocks until the server answers; body is null for an unsuccessful HTTP
            // status.
            BaseData<List<ChatModel>> answer = AppStart.getRetrofit().create(ChatApi.class)
                    .getUnreadList(LoginManager.getLoginUser().getUserId()).execute().body();
            if (answer == null || !answer.isSuccess() || ListUtil.isEmpty(answer.getData())) {
                return;
            }
            final List<ChatModel> list = answer.getData();
            // Messages are posted one by one, only after the whole list's insert completes.
            ChatDBManager.insertUnreadList(list).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean stored) {
                    for (ChatModel model : list) {
                        EventBus.getDefault().post(model.getData());
                    }
                }
            }, LOG_ERROR);
        } catch (IOException e) {
            LogUtil.e("unread list: " + e);
        }
    }

    /**
     * Static and set when the class loads, so it is ready before any instance method passes it to
     * subscribe.
     */
    private static final Consumer<Throwable> LOG_ERROR = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable t) {
            LogUtil.e("chat message not stored: " + t);
        }
    };
}
