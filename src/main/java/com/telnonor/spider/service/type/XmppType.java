/*
 * Holds fixed string keys for the stored XMPP credential entry and for each connection state, from
 * start through login, authentication error and re-authentication to stop.
 */
package com.telnonor.spider.service.type;

public class XmppType {
    /**
     * 用户id（identify）和token
     */
    public static final String	XMPP_KEY			= "xskey";

    /**
     * xmpp启动
     */
    public static final String	XMPP_STATE_START	= "xsstart";

    /**
     * xmpp已登录
     */
    public static final String	XMPP_STATE_AUTHENTICATION	= "xsauth";

    /**
     * xmpp认证出错状态
     */
    public static final String	XMPP_STATE_AUTHERR	= "xserauth";

    /**
     * xmpp重新认证
     */
    public static final String	XMPP_STATE_REAUTH	= "xsreauth";
    /**
     * xmpp关闭
     */
    public static final String	XMPP_STATE_STOP	= "xsstop";

}
