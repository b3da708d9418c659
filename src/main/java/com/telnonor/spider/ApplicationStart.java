/*
 * Sets up app-wide services when the process starts, in a fixed order: logging, crash reporting,
 * login state, directories, sharing, emoticons, routing and city data, then a location client. The
 * location client reports every 2000 ms in high-accuracy mode and keeps the latest good fix in the
 * static currentLocation for other code to read. Crash uploads are enabled only in the process
 * whose name matches the package name, found by reading /proc. Router is torn down in onTerminate.
 */
package com.telnonor.spider;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.frame.Router;
import com.frame.app.AppStart;
import com.frame.user.LoginManager;
import com.frame.util.FileTools;
import com.frame.util.LogUtil;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.galvalia.chat.emoji.EmoticonsManager;
import com.telnonor.spider.util.ShareUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ApplicationStart extends AppStart {

    /**
     * Created in onCreate; startLocation checks it for null before restarting updates.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Null until the first fix with error code 0 arrives; afterwards always the latest such fix.
     */
    public static LatLng currentLocation;

    @Override
    public void onCreate() {
        super.onCreate();
        // Logging is set up first so that the later init steps can log.
        initLogUtil(true);
        initBugly();
        LoginManager.initialize();
        FileTools.initDirectory();
        ShareUtil.init();
        EmoticonsManager.init();
        Router.init(true, this);
        // Starts loading city data for the city picker.
        CityListLoader.getInstance().loadCityData(this);//开启城市数据读取
        //声明定位回调监听器
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        // The listener runs once per location result, at the interval set below.
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only an error code of 0 updates currentLocation; any other code is logged with
                // its error info and the previous value is kept.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        aMapLocation.getLatitude();//获取纬度
                        aMapLocation.getLongitude();//获取经度
                        aMapLocation.getAccuracy();//获取精度信息
                        currentLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                        String date = df.format(new Date(aMapLocation.getTime()));
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        LogUtil.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });

        // The options must be filled and set on the client before startLocation, or the client
        // runs with its default settings.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);//默认2秒，单次定位无效
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * Restarts updates on the same client and options; does nothing when no client exists.
     */
    public void startLocation() {
        if (null != mlocationClient) {
            mlocationClient.startLocation();
        }
    }

    /**
     * Builds the shared LogUtil config; only console output depends on isDubug, while writing to
     * file stays off and the log switch stays on.
     */
    public void initLogUtil(boolean isDubug) {
        final LogUtil.Config config = LogUtil.getConfig()
                .setLogSwitch(true)// 设置log总开关，包括输出到控制台和文件，默认开
                .setConsoleSwitch(isDubug)// 设置是否输出到控制台开关，默认开
                .setGlobalTag("logUtil")// 设置log全局标签，默认为空
                // 当全局标签不为空时，我们输出的log全部为该tag，
                // 为空时，如果传入的tag为空那就显示类名，否则显示tag
                .setLogHeadSwitch(true)// 设置log头信息开关，默认为开
                .setLog2FileSwitch(false)// 打印log到文件的开关，默认关
                .setDir("")// 当自定义路径为空时，写入应用的/cache/log/目录中
                .setFilePrefix("")// 当文件前缀为空时，默认为"util"，即写入文件为"util-MM-dd.txt"
                .setBorderSwitch(true)// 输出日志是否带边框开关，默认开
                .setConsoleFilter(2)// 输出到控制台的日志类型开关，默认V
                .setFileFilter(2)// 输出到文件的日志类型开关，默认V
                .setStackDeep(1);
        // The config is printed once on a separate thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(config.toString());
            }
        }).start();
    }

    /**
     * Sets up Bugly with a strategy that enables crash upload only in the process named after the
     * package, or when the process name cannot be read.
     */
    private void initBugly() {
        Context context=getApplicationContext();
        String packageName=context.getPackageName();
        String processName=getProcessName(Process.myPid());
        CrashReport.UserStrategy strategy=new CrashReport.UserStrategy(context);
        // A process such as "pkg:remote" differs from "pkg", so it gets no uploads; a null name
        // counts as the main process.
        strategy.setUploadProcess(processName==null||processName.equals(packageName));
        strategy.setAppPackageName(packageName);
        strategy.setAppChannel("default");
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * Reads the process name from /proc/<pid>/cmdline; returns null on any failure, including a
     * missing file.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim also strips NUL characters, which cmdline uses to separate and end its
                // entries, so the name compares equal to the package name.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when an exception was caught above.
        return null;
    }

    /**
     * Releases the Router set up in onCreate.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        Router.destroy();
    }
}
