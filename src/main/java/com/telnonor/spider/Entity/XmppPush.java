/*
 * Carries the fields of a push message, set through chained setters that each return this object,
 * and sends finished message text to one user through the shared ResearchCommon info object. The
 * int codes name the kinds of push that pushType can hold. Nothing here builds message text from
 * the fields; sendMessage takes the jid and the text directly, so filling fields and sending are
 * separate steps.
 */
package com.telnonor.spider.Entity;

import androidx.annotation.WorkerThread;

import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;

public class XmppPush {

    /**
     * Push kind codes, one per kind and numbered 1 to 7, of the same int type that setPushType
     * stores.
     */
    public final static int PUSH_CHAT_FRIEND_MAP_STATUS = 1;//拉取好友距离开始和停止的状态
    public final static int PUSH_CHAT_LOOK_FRIEND_LOCATION_STATUS = 2;//看他的推送
    public final static int PUSH_CHAT_GROUP_MANAGER_REFRESH_MAP = 3;
    public final static int PUSH_CHAT_SINGLE_FRIEND_CHANGE_MAP_MODE = 4;
    public final static int PUSH_LONG_DISTANCE = 5;//长途模式推送打开或者关闭 社交距离
    public final static int PUSH_REFREASH_CONSUMER_ORDER_QRCODE = 6;//消费者刷新二维码
    public final static int PUSH_CHAT_OPEN_MT_DELETE = 7;//陌陌删除聊天
    /**
     * 拉取好友地图状态
     */
    private String fChatMapStatus;
    /**
     * 拉取好友地图时间间隔
     */
    private String fChatMapDuration;
    private String chatMTStatus;
    private String identify;
    private int pushType;
    /**
     * lookFriendLocationStatus and lookFriendLocation are stored separately; setting one does not
     * change the other.
     */
    private boolean lookFriendLocationStatus;
    private int lookFriendLocation;
    private String user_car_type;
    private String fid;
    private String fName;
    private String friendNickName;
    private String oid;//房东绑定的业务员 orderId
    private String chatGroupId;

    public XmppPush() {
    }

    /**
     * 发送xmpp推送协议
     *
     * @param jid     用户
     * @param message 消息
     * @throws ResearchException
     */
    @WorkerThread
    public void sendMessage(final String jid,
                            final String message) throws ResearchException {
        // pushSingle hands back its reply as a return value, so this waits until the server
        // answers; keep it off the main thread, as @WorkerThread marks.
        String ret = ResearchCommon.getResearchInfo().pushSingle(jid, message);
        // Any reply other than "0" counts as failure and the send is retried once; a second failure
        // is not retried.
        if (!"0".equals(ret)) {//失败
            // The retry's reply is ignored, so the method returns normally even if it fails too;
            // only a ResearchException from either call reaches the caller.
            ResearchCommon.getResearchInfo().pushSingle(jid, message);
        }
    }

    public String getFid() {
        return fid;
    }

    /**
     * Like every setter here it returns this, so calls chain, e.g. new
     * XmppPush().setFid(id).setPushType(PUSH_LONG_DISTANCE).
     */
    public XmppPush setFid(String fid) {
        this.fid = fid;
        return this;
    }

    public String getfName() {
        return fName;
    }

    public XmppPush setfName(String fName) {
        this.fName = fName;
        return this;
    }

    public String getOid() {
        return oid;
    }

    public XmppPush setOid(String oid) {
        this.oid = oid;
        return this;
    }

    public String getUser_car_type() {
        return user_car_type;
    }

    public XmppPush setUser_car_type(String user_car_type) {
        this.user_car_type = user_car_type;
        return this;
    }

    public String getIdentify() {
        return identify;
    }

    public int getPushType() {
        return pushType;
    }

    public XmppPush setPushType(int pushType) {
        this.pushType = pushType;
        return this;
    }

    public XmppPush setIdentify(String identify) {
        this.identify = identify;
        return this;
    }

    public boolean isfChatMapStatus() {
        // True only for the exact string "1"; "0", "true" or any other text gives false, and the
        // status must be set before this is called.
        return fChatMapStatus.equals("1");
    }

    public String getfChatMapStatus() {
        return fChatMapStatus;
    }

    public XmppPush setfChatMapStatus(String fChatMapStatus) {
        this.fChatMapStatus = fChatMapStatus;
        return this;
    }

    public String getfChatMapDuration() {
        return fChatMapDuration;
    }

    public String getChatMTStatus() {
        return chatMTStatus;
    }

    public XmppPush setChatMTStatus(String chatMTStatus) {
        this.chatMTStatus = chatMTStatus;
        return this;
    }

    public XmppPush setfChatMapDuration(String fChatMapDuration) {
        this.fChatMapDuration = fChatMapDuration;
        return this;
    }

    public int getLookFriendLocation() {
        return lookFriendLocation;
    }

    public XmppPush setLookFriendLocation(int lookFriendLocation) {
        this.lookFriendLocation = lookFriendLocation;
        return this;
    }

    public boolean isLookFriendLocationStatus() {
        return lookFriendLocationStatus;
    }

    public XmppPush setLookFriendLocationStatus(boolean lookFriendLocationStatus) {
        this.lookFriendLocationStatus = lookFriendLocationStatus;
        return this;
    }

    public String getFriendNickName() {
        return friendNickName;
    }

    public XmppPush setFriendNickName(String friendNickName) {
        this.friendNickName = friendNickName;
        return this;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public XmppPush setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
        return this;
    }
}
