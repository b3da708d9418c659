/*
 * Static settings shared across the app: a default district, city, province, code and coordinates,
 * plus timing, paging, selection, sharing and service values. Fields without final can be
 * reassigned at runtime by any code, so the values written here are only their starting values.
 */
package com.telnonor.spider;

public class Constant {

    public static String LocalDistrict = "南岸区";

    public static String LocalCity = "重庆市";

    public static String LocalProvince = "重庆市";

    public static String LocalCityCode = "500000";

    public static double LocalLat = 29.559059;

    public static double LocalLng = 106.555512;

    public static boolean isSendActionGps =  true;

    public static final int DEFAULT_PACK_INTERVAL = 30;

    public static final int DEFAULT_GATHER_INTERVAL = 10;

    public static final int TIME_ONE_SECOND = 1000;

    /**
     * 2 minutes expressed in milliseconds: 2 × 60 × 1000 = 120000.
     */
    public static final int TIME_TWO_MINUTE = 120000;

    public static final int PAGESIZE = 10;

    /**
     * 开屏页时间
     */
    public static final int SPLASH_TIME = 3000;

    public static final int STAY_TIME = 60;



    public final static String shareQQContent = "优选优惠券";
    public final static String shareQQUrl = "http://www.coupon-app.example/reg/reg.html";

    /**
     * Built from shareQQUrl, so changing that URL also changes this text; both are final String
     * constants, so the joined value is fixed when the class is compiled.
     */
    public final static String shareWXContent = "优选优惠券下载:"+shareQQUrl;

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 60 × 60 × 1000 = 3,600,000 ms, one hour.
     */
    public static final long START_XMPP_SERVICE = 60*60*1000;

    public static final String LAST_LOCATION = "last_location";

    public static final boolean FOREGROUND_NOTIFICATION = false;

    public static final int LOC_INTERVAL = 10;

    public static final int ANALYSIS_QUERY_INTERVAL = 60;

    /**
     * Also 3,600,000 ms, the same span as START_XMPP_SERVICE, but not final, so other code may
     * change it.
     */
    public static int BaiDuMapScanSpanTime = 60 * 1000 * 60;

    public static final String  GUAN_FANG_KE_FU_UID = "104";

    public static String OIL_OTHERS_CARD_NUMBER = "";

    // 发车间隔(毫秒)
    public static int CAR_INTERVAL_TIME = 1000 * 10;

    // 最大选择数量
    public static int MAX_SELECT_NUM = 6;

    /**
     * 登录有效时间，7天
     */
    public static final long LOGIN_VALID_TIME = 1000 * 60 * 60 * 24 * 7;

    /**
     * WebView缓存清除
     */
    public static final long CLEAR_WEB_VIEW_TIME = 1000 * 60 * 60 * 24 * 7;

    // 获取gps的周期
    public static int ACTION_GET_GPS_Time = 5000;


}
