/*
 * Acts on a scanned QR string by its prefix: it looks up a user by phone number, joins a chat
 * room, joins a merchant group and opens its merchant chat, confirms a merchant order or coupon
 * with the server, binds an oil sub-card, or shows an order-confirm dialog. The HTTP actions post
 * through SpiderAsyncHttpClient and do their work in the response callbacks. The phone and room
 * lookups run on new threads and report back through mHandler. mHandler's callback runs on the
 * thread that built this object and does the toasts, the database writes for a joined room and the
 * navigation. The owning MainActivity is the context on every path, and bindOilCard also calls its
 * Jump method.
 */
package com.telnonor.spider.utils;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Constant;
import com.telnonor.spider.DB.DBHelper;
import com.telnonor.spider.DB.RoomTable;
import com.telnonor.spider.DB.SessionTable;
import com.telnonor.spider.DB.UserTable;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.Room;
import com.telnonor.spider.Entity.Session;
import com.telnonor.spider.Entity.UserList;
import com.telnonor.spider.MainActivity;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_a_chat.ChatMainActivity;
import com.telnonor.spider.channel_a_chat.ChatMerchantActivity;
import com.telnonor.spider.channel_a_chat.SearchResultActivity;
import com.telnonor.spider.channel_a_chat.UserInfoActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.dialog.MerchantOrderConfirmDialog;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * Holds only the activity and a message handler, with no per-scan state. Each call to handler is
 * independent, so one instance can take many scan results in turn.
 */
public class QRCodeHandler {
    /**
     * Public message codes. Of these three, only BASE_MSG_NETWORK_ERROR has a case in mHandler's
     * callback, where join sends it when the device is offline.
     */
    public static final int BASE_MSG_NETWORK_ERROR = 69909;
    public static final int BASE_MSG_TIMEOUT_ERROR = 69910;
    public static final int TOAST_TEXT = 69908;
    /**
     * Typed as MainActivity rather than a plain Context because bindOilCard calls its Jump method.
     * It is also the context for every toast, resource lookup, broadcast and activity start here.
     */
    private MainActivity mContext;
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that runs the field
     * initializer, and that thread must have one. Messages sent from the worker threads in
     * findUser and join are then handled there, which is where the toasts, database writes and
     * activity starts in the callback happen.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            String msgText;
            switch (msg.what) {
                case BASE_MSG_NETWORK_ERROR:    // 网络不给力
                    Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_LONG).show();
                    break;
                // Sent by findUser when verifyNetwork fails, before any thread is started. It
                // shows the same network_error toast as BASE_MSG_NETWORK_ERROR.
                case 11306:    // 网络不给力
                    Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_LONG).show();
                    break;
                // Sent by findUser when the search throws ResearchException. The String in msg.obj
                // is shown when present.
                case 11307:    //  访问请求超时
                    msgText = (String) msg.obj;
                    // A null or empty obj falls back to R.string.timeout, so this case never shows
                    // a blank toast.
                    if (msgText == null || msgText.equals("")) {
                        msgText = mContext.getResources().getString(R.string.timeout);
                    }
                    Toast.makeText(mContext, msgText, Toast.LENGTH_LONG).show();
                    break;
                // Generic text toast. msg.obj must be a String or null, because the cast to String
                // fails on any other type. findUser and join put either the server's error text or
                // a resource string there.
                case 11818:
                    Toast.makeText(mContext, (String) msg.obj, Toast.LENGTH_LONG).show();
                    break;
                // Reached from join after the server accepts the room. msg.obj is read as a Room,
                // and a null obj skips the whole branch, so nothing is saved and no chat opens.
                case 11121://创建群聊成功
                    Room mRoom = (Room) msg.obj;
                    if (mRoom != null) {
                        DBHelper dbHelper = DBHelper.getInstance(mContext);
                        SQLiteDatabase database = dbHelper.getWritableDatabase();
                        // Sent before any database work, with type 1 as its only extra. Its
                        // receivers are outside this class.
                        Intent intent = new Intent("com.research.intent.action.DESTORY_ACTION");
                        intent.putExtra("type", 1);
                        mContext.sendBroadcast(intent);
                        String roomId = mRoom.groupId;
                        List<Login> userList = mRoom.mUserList;

                        // Collects member avatars into one comma-joined string, which becomes both
                        // the session heading and the chat header image list.
                        String headsmall = "";
                        //创建好群之后，把群成员存到联系人列表
                        RoomTable roomTable = new RoomTable(database);
                        // The room row is written before its members, so it exists even when
                        // mUserList is null.
                        roomTable.insert(mRoom);
                        // With a null member list, no users are stored and headsmall stays empty
                        // for the session and the chat.
                        if (userList != null) {
                            UserTable userTable = new UserTable(database);
                            for (int i = 0; i < userList.size(); i++) {
                                // The comma is left off only at index groupCount - 1, so the
                                // joining follows groupCount and not the list size. With
                                // groupCount 3 and avatars a, b, c the loop builds "a,b", then
                                // "a,b,", then "a,b,c".
                                if ((mRoom.groupCount - 1) == i) {
                                    headsmall += userList.get(i).headsmall;
                                } else {
                                    headsmall += userList.get(i).headsmall + ",";
                                }
                                // A member whose uid is already in the user table is left
                                // unchanged. Only unknown uids are inserted, each with -999 as the
                                // second argument.
                                Login login = userTable.query(userList.get(i).uid);
                                if (login == null)
                                    userTable.insert(userList.get(i), -999);
                            }
                        }
                        //创建好群之后，在会话列表中插入一条记录
                        Session session = new Session();
                        // Creates a group conversation entry with zero unread messages, titled
                        // with the group name. Its heading is the avatar string built above, and
                        // its time is the moment of joining.
                        session.type = Session.TYPE_GROUP;
                        session.name = mRoom.groupName;
                        session.heading = headsmall;
                        session.lastMessageTime = System.currentTimeMillis();
                        session.setFromId(mRoom.groupId);
                        session.mUnreadCount = 0;
                        SessionTable sessionTable = new SessionTable(database);
                        sessionTable.insert(session);
                        // Sent after sessionTable.insert, so a receiver that reloads the session
                        // list already finds the new row.
                        mContext.sendBroadcast(new Intent("research_action_refresh_session"));

                        // A Login object carries the room to ChatMainActivity. uid holds the group
                        // id, nickname holds the group name, and mIsRoom is set to 300.
                        Login userBean = new Login();
                        userBean.uid = roomId;
                        userBean.nickname = mRoom.groupName;
                        userBean.headsmall = headsmall;
                        userBean.mIsRoom = 300;
                        Intent intent2 = new Intent(mContext, ChatMainActivity.class);
                        intent2.putExtra("data", userBean);
                        mContext.startActivity(intent2);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * mHandler is created during field initialization, which runs before this body. So the
     * constructor must be called on a thread with a Looper, or building the Handler throws.
     */
    public QRCodeHandler(MainActivity context) {
        this.mContext = context;
    }

    /**
     * Tests prefixes from top to bottom and takes the first match, so a new prefix that starts
     * with an earlier one has to be placed above it. result must not be null, since startsWith is
     * called on it directly. Any text that matches no prefix is shown raw in an error toast.
     */
    public void handler(String result) {
        LogUtil.dTag("QRCodeHandler", "ScanResult==" + result);
        // substring(9) removes the 8-character prefix plus one more character. A result exactly 9
        // characters long searches for an empty string, and a result of 8 characters throws
        // StringIndexOutOfBoundsException.
        if (result.startsWith("phoneNum")) {
            findUser(result.substring(9));
        } else if (result.startsWith("RoomId")) {
            join(result.substring(7));
        } else if (result.startsWith("JFBB5B")) {//车汽保
            b5JoinCarGroup(result);
        } else if (result.startsWith("B5C")) {//汽车保养优惠券对账
            b5cOrderConfirm(result);
        } else if (result.startsWith("B5A")) {//汽车配件优惠券使用
            b5aOrderConfirm(result);
        } else if (result.startsWith("C1A")) {//食品对账
            c1aOrderConfirm(result);
        } else if (result.startsWith("D1A")) {//旅游限时优惠对账
            d1aOrderConfirm(result);
        } else if (result.startsWith("E1A")) {//娱乐对账
            e1aOrderConfirm(result);
        } else if (result.startsWith("F1A")) {//餐饮限时优惠对账
            f1aOrderConfirm(result);
        } else if (result.startsWith("I1A")) {//珠宝手表配件
            i1aOrderConfirm(result);
        } else if (result.startsWith("JFBC1B")) {
            c1JoinDoctorGroup(result);
        } else if (result.startsWith("C1C")) {//餐饮优惠卷对账
            c1cOrderConfirm(result);
        } else if (result.startsWith("D1C")) {//旅游限时优惠对账
            d1cOrderConfirm(result);
        } else if (result.startsWith("JFBE1B")) {//怡情
            e1JoinFoodGroup(result);
        } else if (result.startsWith("JFBD1B")) {//旅游酒店
            d1JoinTravelGroup(result);
        } else if (result.startsWith("E1C")) {//娱乐券对账
            e1cOrderConfirm(result);
        } else if (result.startsWith("JFBF1B")) {//餐饮酒店
            f1JoinRecreationGroup(result);
        } else if (result.startsWith("F1C")) {//餐饮优惠卷对账
            f1cOrderConfirm(result);
        } else if (result.startsWith("I1C")) {//珠宝优惠卷对账
            i1cOrderConfirm(result);
        } else if (result.startsWith("JFBI1B")) {//珠宝手表
            i1JoinRecreationGroup(result);
        } else if (result.startsWith("JFBG1B")) {//房产
            // joinHouseGroup chooses the endpoint and chat type from its first argument. The full
            // result is still passed so it can cut off the six-character prefix itself.
            joinHouseGroup("g1", result);
        } else if (result.startsWith("JFBG2B")) {//租房
            joinHouseGroup("g2", result);
        } else if (result.startsWith("JFBG3B")) {//家装
            joinHouseGroup("g3", result);
        } else if (result.startsWith("JFBG4B")) {//工程机械
            joinHouseGroup("g4", result);
        } else if (result.startsWith("JFBI1B")) {//玉器
            i1JoinJewelGroup(result);
        } else if (result.startsWith("JFBBINDOilCARD")) {//绑定油卡
            bindOilCard(result);
        } else if (result.startsWith("JFBORDERCONFIRM")) {//商家订单对账
            // Everything after the prefix goes to the dialog unparsed. This is the only prefix
            // here that opens UI without a network request from this class.
            String dataStr = result.substring("JFBORDERCONFIRM".length());
            MerchantOrderConfirmDialog merchantOrderConfirmDialog = new MerchantOrderConfirmDialog(mContext, dataStr);
            merchantOrderConfirmDialog.show();
        } else {
            Toasty.error(mContext, "无法解析:" + result, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 绑定油卡
     */
    private void bindOilCard(final String result) {
        // Posts the text after JFBBINDOilCARD as subcard, along with the current user id. result
        // is final because the callback cuts the card number out of it again.
        RequestParams params = new RequestParams();
        params.put("subcard", result.substring("JFBBINDOilCARD".length()));
        params.put("uid", ResearchCommon.getUserId(mContext));

        SpiderAsyncHttpClient.post("/Home/OilcardQrcode/bindSubcardToUser", params, new TextHttpResponseHandler() {
            // A transport failure is ignored: no toast is shown and no navigation happens. Only a
            // server reply leads to any action.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtil.dTag("QRCodeHandler", "绑定油卡:" + responseString);
                Response response = new Response(responseString);
                // On ok(), the app switches to the main tab whose title contains 加油.
                if (response.ok()) {
                    //去首页
                    String[] mMainFragmentArray = mContext.getResources().getStringArray(R.array.main_fragment_array);
                    int jump = 0;
                    // The loop has no break, so the last matching title wins, and jump stays 0
                    // when no title matches. With matches at indexes 1 and 3, jump ends at 3.
                    for (int i = 0, len = mMainFragmentArray.length; i < len; i++) {
                        if (mMainFragmentArray[i].contains("加油")) {
                            jump = i;
                        }
                    }
                    // Jump takes the tab index as a String.
                    mContext.Jump(String.valueOf(jump));// 跳转到 "加油" 页面
                } else {
                    String msg = response.getMsg();
                    // These two failure texts navigate just as success does. First the sub-card
                    // number is stored in the static Constant.OIL_OTHERS_CARD_NUMBER, so it
                    // outlives this callback.
                    if (msg.contains("绑定失败") || msg.contains("该副卡已经绑定")) {
                        Constant.OIL_OTHERS_CARD_NUMBER = result.substring("JFBBINDOilCARD".length());

                        //去首页
                        String[] mMainFragmentArray = mContext.getResources().getStringArray(R.array.main_fragment_array);
                        int jump = 0;
                        for (int i = 0, len = mMainFragmentArray.length; i < len; i++) {
                            if (mMainFragmentArray[i].contains("加油")) {
                                jump = i;
                            }
                        }
                        mContext.Jump(String.valueOf(jump));// 跳转到 "加油" 页面
                    } else {
                        // Any other refusal only shows the server's message, and the app stays
                        // where it is.
                        Toasty.info(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void e1JoinRecreationGroup(final String result) {
        // Follows the same flow as the other merchant-group joins. It posts groupid (the text
        // after the six-character prefix) and uid to the e1 endpoint. On okData() it opens
        // ChatMerchantActivity with chat type 704.
        RequestParams params = new RequestParams();
        params.put("groupid", result.substring(6));
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1B/joinGroup", params, new TextHttpResponseHandler() {
            // An empty failure callback: a network error here gives the user no feedback.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // The content is parsed only after okData() passes. The company and logo values
                // become the chat title and avatar, and fastjson's getString gives null for a
                // missing key.
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login mLogin = new Login();
                    // The chat uid is the group id cut from the scan again, not a value returned
                    // by the server.
                    mLogin.uid = result.substring(6);
                    mLogin.nickname = jsonObject.getString("company");
                    mLogin.headsmall = jsonObject.getString("logo");
                    mLogin.mIsRoom = 704;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", mLogin);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void c1JoinFoodGroup(final String result) {
        // Posts groupid and uid to /c1/C1B/joinGroup. On okData() it opens the merchant chat with
        // chat type 701, otherwise it toasts the server message.
        RequestParams params = new RequestParams();
        params.put("groupid", result.substring(6));
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/c1/C1B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // company and logo are read from the response content, while the group id is
                    // taken from the scanned text.
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login mLogin = new Login();
                    mLogin.uid = result.substring(6);
                    mLogin.nickname = jsonObject.getString("company");
                    mLogin.headsmall = jsonObject.getString("logo");
                    mLogin.mIsRoom = 701;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", mLogin);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void e1JoinFoodGroup(final String result) {
        // Reached by JFBE1B. It posts to /e1/E1B/joinGroup and opens the merchant chat with chat
        // type 703.
        RequestParams params = new RequestParams();
        params.put("groupid", result.substring(6));
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login mLogin = new Login();
                    mLogin.uid = result.substring(6);
                    mLogin.nickname = jsonObject.getString("company");
                    mLogin.headsmall = jsonObject.getString("logo");
                    // This chat type is the only value that differs from e1JoinRecreationGroup,
                    // which posts the same request.
                    mLogin.mIsRoom = 703;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", mLogin);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void d1JoinTravelGroup(final String result) {
        // Reached by JFBD1B. It posts to the same e1 endpoint as e1JoinFoodGroup, and only the
        // chat type 702 set on success differs.
        RequestParams params = new RequestParams();
        params.put("groupid", result.substring(6));
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // On a reply that fails okData(), the server's message is toasted and no chat is
                // opened.
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login mLogin = new Login();
                    mLogin.uid = result.substring(6);
                    mLogin.nickname = jsonObject.getString("company");
                    mLogin.headsmall = jsonObject.getString("logo");
                    mLogin.mIsRoom = 702;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", mLogin);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void b5JoinCarGroup(final String result) {
        // Reached by JFBB5B. It posts groupid and uid to /b5/B5B/joinGroup and opens the merchant
        // chat with chat type 700.
        RequestParams params = new RequestParams();
        params.put("groupid", result.substring(6));
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b5/B5B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // The same content parsing as the other joins: company becomes the nickname
                    // and logo becomes the headsmall avatar.
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login mLogin = new Login();
                    mLogin.uid = result.substring(6);
                    mLogin.nickname = jsonObject.getString("company");
                    mLogin.headsmall = jsonObject.getString("logo");
                    mLogin.mIsRoom = 700;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", mLogin);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void b5aOrderConfirm(String result) {
        // Sends the full scanned string as code and the current user id as server_id. The server's
        // message is toasted whatever its status, because ok() is never checked here.
        RequestParams params = new RequestParams();
        params.put("code", result);
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b5/B5A/orderConfirm", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure, the throwable's message is shown after the literal text Message==.
                Toast.makeText(mContext, "Message==" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // response.getMsg() is shown as-is, so the server text is the user's only signal
                // of success or refusal.
                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //订单对账
    private void c1aOrderConfirm(String result) {
        // Reached by C1A. It posts the full code and server_id to /c1/C1A/orderConfirm and toasts
        // the reply message.
        RequestParams params = new RequestParams();
        params.put("code", result);
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/c1/C1A/orderConfirm", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(mContext, "Message==" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //订单对账
    private void d1aOrderConfirm(String result) {
        // Reached by D1A. It posts the full code and server_id to /d1/D1A/orderConfirm and toasts
        // the reply message.
        RequestParams params = new RequestParams();
        params.put("code", result);
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/d1/D1A/orderConfirm", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(mContext, "Message==" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //订单对账
    private void e1aOrderConfirm(String result) {
        // Reached by E1A. It posts the full code and server_id to /e1/E1A/orderConfirm and toasts
        // the reply message.
        RequestParams params = new RequestParams();
        params.put("code", result);
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1A/orderConfirm", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(mContext, "Message==" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //订单对账
    private void f1aOrderConfirm(String result) {
        // Reached by F1A. It posts the full code and server_id to /f1/F1A/orderConfirm and toasts
        // the reply message.
        RequestParams params = new RequestParams();
        params.put("code", result);
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1A/orderConfirm", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(mContext, "Message==" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //订单对账
    private void i1aOrderConfirm(String result) {
        // Reached by I1A. It posts the full code and server_id to /I1/I1A/orderConfirm, whose path
        // starts with an upper-case I, unlike /i1/I1C and /i1/I1B used elsewhere here.
        RequestParams params = new RequestParams();
        params.put("code", result);
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/I1/I1A/orderConfirm", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(mContext, "Message==" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //订单对账
    private void b5cOrderConfirm(String result) {
        // Reached by B5C. It posts the full code and server_id to /b5/B5C/orderConfirm.
        RequestParams params = new RequestParams();
        params.put("code", result);
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b5/B5C/orderConfirm", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                // Unlike the A-variants, this shows the throwable's message with no prefix.
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // Both branches show the server message, so to the user an accepted code and a
                // refused code look alike except for the text.
                if (response.ok()) {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //订单对账
    private void e1cOrderConfirm(String result) {
        // Reached by E1C. It posts the full code and server_id to /e1/E1C/orderConfirm and toasts
        // the reply message on either branch.
        RequestParams params = new RequestParams();
        params.put("code", result);
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1C/orderConfirm", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.ok()) {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //订单对账
    private void f1cOrderConfirm(String result) {
        // Reached by F1C. It posts the full code and server_id to /f1/F1C/orderConfirm and toasts
        // the reply message on either branch.
        RequestParams params = new RequestParams();
        params.put("code", result);
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1C/orderConfirm", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.ok()) {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //订单对账
    private void i1cOrderConfirm(String result) {
        // Reached by I1C. It posts the full code and server_id to /i1/I1C/orderConfirm and toasts
        // the reply message on either branch.
        RequestParams params = new RequestParams();
        params.put("code", result);
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/i1/I1C/orderConfirm", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.ok()) {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //订单对账
    private void c1cOrderConfirm(String result) {
        // Reached by C1C. It posts the full code and server_id to /c1/C1C/orderConfirm and toasts
        // the reply message on either branch.
        RequestParams params = new RequestParams();
        params.put("code", result);
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/c1/C1C/orderConfirm", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.ok()) {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //订单对账
    private void d1cOrderConfirm(String result) {
        // Reached by D1C. It posts the full code and server_id to /d1/D1C/orderConfirm and toasts
        // the reply message on either branch.
        RequestParams params = new RequestParams();
        params.put("code", result);
        params.put("server_id", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/d1/D1C/orderConfirm", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.ok()) {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void c1JoinDoctorGroup(final String result) {
        // Reached by JFBC1B. It posts to /c1/C1B/joinGroup and opens the merchant chat with chat
        // type 701, the same request and type as c1JoinFoodGroup.
        RequestParams params = new RequestParams();
        params.put("groupid", result.substring(6));
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/c1/C1B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login mLogin = new Login();
                    mLogin.uid = result.substring(6);
                    mLogin.nickname = jsonObject.getString("company");
                    mLogin.headsmall = jsonObject.getString("logo");
                    mLogin.mIsRoom = 701;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", mLogin);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void f1JoinRecreationGroup(final String result) {
        // Reached by JFBF1B. It posts to /f1/F1B/joinGroup and opens the merchant chat with chat
        // type 704.
        RequestParams params = new RequestParams();
        params.put("groupid", result.substring(6));
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login mLogin = new Login();
                    mLogin.uid = result.substring(6);
                    mLogin.nickname = jsonObject.getString("company");
                    mLogin.headsmall = jsonObject.getString("logo");
                    mLogin.mIsRoom = 704;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", mLogin);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void i1JoinRecreationGroup(final String result) {
        // Reached by JFBI1B. It posts to /i1/I1B/joinGroup and opens the merchant chat with chat
        // type 709.
        RequestParams params = new RequestParams();
        params.put("groupid", result.substring(6));
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/i1/I1B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login mLogin = new Login();
                    mLogin.uid = result.substring(6);
                    mLogin.nickname = jsonObject.getString("company");
                    mLogin.headsmall = jsonObject.getString("logo");
                    mLogin.mIsRoom = 709;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", mLogin);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void i1JoinJewelGroup(final String result) {
        // Sends the same request as i1JoinRecreationGroup and sets the same chat type, 709.
        RequestParams params = new RequestParams();
        params.put("groupid", result.substring(6));
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/i1/I1B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login mLogin = new Login();
                    mLogin.uid = result.substring(6);
                    mLogin.nickname = jsonObject.getString("company");
                    mLogin.headsmall = jsonObject.getString("logo");
                    mLogin.mIsRoom = 709;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", mLogin);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void joinHouseGroup(String group, final String result) {
        // Maps the group key to an endpoint and chat type: g1 gives 705, g2 gives 706, g3 gives
        // 707 and g4 gives 708. For example, "g3" posts to /g3/G3B/joinGroup and opens a chat with
        // mIsRoom 707.
        RequestParams params = new RequestParams();
        params.put("groupid", result.substring(6));
        params.put("uid", ResearchCommon.getUserId(mContext));
        String url = "/g1/G1B/joinGroup";
        // type is final so the anonymous callback can capture it, and each branch of the if chain
        // assigns it exactly once.
        final int type;
        if (group.equals("g1")) {
            type = 705;
            url = "/g1/G1B/joinGroup";
        } else if (group.equals("g2")) {
            type = 706;
            url = "/g2/G2B/joinGroup";
        } else if (group.equals("g3")) {
            type = 707;
            url = "/g3/G3B/joinGroup";
        } else if (group.equals("g4")) {
            type = 708;
            url = "/g4/G4B/joinGroup";
        } else {
            // Any other key falls back to the g1 endpoint and type 705.
            type = 705;
            url = "/g1/G1B/joinGroup";
        }
        SpiderAsyncHttpClient.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login mLogin = new Login();
                    mLogin.uid = result.substring(6);
                    mLogin.nickname = jsonObject.getString("company");
                    mLogin.headsmall = jsonObject.getString("logo");
                    // The chat type chosen above is the only per-group value carried into
                    // ChatMerchantActivity.
                    mLogin.mIsRoom = type;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", mLogin);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void findUser(final String phoneNum) {
        // The network check runs on the calling thread. When offline, only 11306 is sent and no
        // thread starts.
        if (ResearchCommon.verifyNetwork(mContext)) {
            new Thread() {

                @Override
                public void run() {
                    try {
                        // phoneNum is passed through unchanged, and the second argument is always
                        // 1 here.
                        UserList userList = ResearchCommon.getResearchInfo().search_number(phoneNum, 1);
                        if (userList != null) {
                            // Success means a non-null mState whose code is 0. A null mState goes
                            // to the error branch below.
                            if (userList.mState != null && userList.mState.code == 0) {
                                mHandler.sendEmptyMessage(11113);
                                if (userList.mUserList != null && userList.mUserList.size() > 0) {
                                    // One match opens that user's profile directly. Two or more
                                    // open SearchResultActivity with the whole UserList and the
                                    // searched text.
                                    if (userList.mUserList.size() == 1) {
                                        Intent intent = new Intent(mContext, UserInfoActivity.class);
                                        intent.putExtra("user", userList.mUserList.get(0));
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, SearchResultActivity.class);
                                        intent.putExtra("user_list", userList);
                                        intent.putExtra("searchContent", phoneNum);
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    Message message = new Message();
                                    message.what = 11818;
                                    // A successful search with an empty or null list still ends in
                                    // a toast. The server's errorMsg is preferred, with
                                    // no_search_user as the fallback.
                                    if (userList.mState.errorMsg != null && !userList.mState.errorMsg.equals("")) {
                                        message.obj = userList.mState.errorMsg;
                                    } else {
                                        message.obj = SpiderApplication.getInstance().getResources()
                                                .getString(R.string.no_search_user);
                                    }
                                    mHandler.sendMessage(message);
                                }
                            } else {
                                Message message = new Message();
                                message.what = 11818;
                                // The null check on mState is repeated here because this branch is
                                // also reached when mState is null. load_error is the fallback
                                // text.
                                if (userList.mState != null && userList.mState.errorMsg != null && !userList.mState.errorMsg.equals("")) {
                                    message.obj = userList.mState.errorMsg;
                                } else {
                                    message.obj = SpiderApplication.getInstance().getResources().getString(R.string.load_error);
                                }
                                mHandler.sendMessage(message);
                            }
                        } else {
                            // A null UserList sends 11818 with no obj.
                            mHandler.sendEmptyMessage(11818);
                        }
                    } catch (ResearchException e) {
                        e.printStackTrace();
                        Message message = new Message();
                        message.what = 11307;
                        message.obj = SpiderApplication.getInstance().getResources().getString(R.string.timeout);
                        mHandler.sendMessage(message);
                    }
                }
            }.start();
        } else {
            mHandler.sendEmptyMessage(11306);
        }
    }

    private void join(final String groupId) {
        // Unlike findUser, the network check runs inside the new thread. When offline it sends
        // BASE_MSG_NETWORK_ERROR instead of 11306.
        new Thread() {

            @Override
            public void run() {
                boolean result = ResearchCommon.verifyNetwork(mContext);
                if (result) {
                    try {
                        Room room = ResearchCommon.getResearchInfo().join(groupId);
                        // Success requires a non-null room, a non-null state and code 0.
                        // Everything else is reported through 11818.
                        if (room != null && room.state != null && room.state.code == 0) {
                            // The room goes to mHandler under 11121. That case reads msg.obj as a
                            // Room, stores the room, its members and a session, and then opens the
                            // group chat.
                            ResearchCommon.sendMsg(mHandler, 11121, room);
                        } else {
                            Message message = new Message();
                            message.what = 11818;
                            // The server's errorMsg is preferred when non-empty, otherwise the
                            // operate_failed string is used.
                            if (room != null && room.state.errorMsg != null && !room.state.errorMsg.equals("")) {
                                message.obj = room.state.errorMsg;
                            } else {
                                message.obj = mContext.getString(R.string.operate_failed);
                            }
                            mHandler.sendMessage(message);
                        }
                    } catch (ResearchException e) {
                        // Exceptions are only printed. No message is sent, so the user sees no
                        // toast for them.
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mHandler.sendEmptyMessage(BASE_MSG_NETWORK_ERROR);
                }
            }
        }.start();
    }
}
