/*
 * Extends the application for the older screens. onCreate keeps a static instance, names this
 * device in the Baidu trace service, and starts a location client that stores each fix and
 * broadcasts it within the package. Trace and gather start states are tracked only through the
 * trace listener's callbacks. Speech is set up lazily: the first spoken text creates the engine,
 * and it is said once initialisation succeeds. The static helpers convert trace points, detect a
 * (0, 0) fix and compute marker angles.
 */
package com.telnonor.spider;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.OnTraceListener;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LocRequest;
import com.bumptech.glide.request.RequestOptions;
import com.telnonor.spider.Entity.CountryList;

import java.util.Locale;

/**
 * The application of the older screens: the running {@link ApplicationStart}, with what those
 * screens take from it (the image options, spoken announcements, the provinces list, and the
 * Baidu trace service that records a driver's way, and the Baidu location fix that they wait for
 * as the broadcast ACTION_GET_GPS).
 */
public class SpiderApplication extends ApplicationStart {

    /** A round head picture; the default head while loading or when there is none. */
    public static final RequestOptions optionsHead = new RequestOptions()
            .circleCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);
    /** A picture cropped to its view; the default head while loading or when there is none. */
    public static final RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_def_head)
            .error(R.drawable.ic_def_head)
            .fallback(R.drawable.ic_def_head);

    /** The trace service of the car channels. */
    public static final long TRACE_SERVICE_ID = 208804L;

    /**
     * Set in onCreate and null before it, so the static helpers that use it must not run earlier.
     */
    private static SpiderApplication instance;
    /**
     * Null until some screen stores the list through setContryList; nothing here loads it.
     */
    private static CountryList contryList;

    /**
     * The engine and speechReady are touched only inside the synchronized speak and onSpeechReady,
     * so both see one consistent state.
     */
    private TextToSpeech textToSpeech;
    private boolean speechReady;
    /** The text asked for before the speech engine was ready, said once it is. */
    private String pendingSpeech;

    /** This device's name in the trace service. */
    public String entityName;
    public Trace mTrace;
    /**
     * Changed only by the trace listener's callbacks; nothing in this class starts the trace
     * itself.
     */
    public boolean isTraceStarted;
    public boolean isGatherStarted;
    private LBSTraceClient mTraceClient;
    private OnTraceListener mTraceListener;
    private LocationClient locationClient;
    /** The last fix of the location client, or null before the first. */
    public BDLocation lastLocation;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // ANDROID_ID gives each device on this service its own entity name, so one device's track
        // is kept apart from another's.
        entityName = "spider_" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Only describes the trace. Starting it is left to callers, through the client and
        // listener exposed by the getters.
        mTrace = new Trace(TRACE_SERVICE_ID, entityName);
        mTraceClient = new LBSTraceClient(this);
        // The older screens' maps wait for the fix in the broadcast's bundle "date", sent every few
        // seconds so that the screens opened later get it too.
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stored before the broadcast, so code that reads lastLocation without listening
                // still has the newest fix.
                lastLocation = location;
                Bundle date = new Bundle();
                date.putParcelable("bdLocation", location);
                // setPackage limits delivery to receivers inside this app.
                sendBroadcast(new Intent("com.research.intent.action.ACTION_GET_GPS")
                        .setPackage(getPackageName()).putExtra("date", date));
            }
        });
        LocationClientOption option = new LocationClientOption();
        // A span of 3000 ms gives a fix about every 3 seconds, so a screen that registers late
        // waits at most about that long.
        option.setScanSpan(3000);
        locationClient.setLocOption(option);
        locationClient.start();
        mTraceListener = new OnTraceListener() {
            @Override
            public void onStartTraceCallback(int status, String message) {
                // Status 0 counts as success, and a failed start never clears an earlier success.
                // Started (true) plus a later start with status 1 stays true.
                isTraceStarted = isTraceStarted || status == 0;
            }

            @Override
            public void onStopTraceCallback(int status, String message) {
                // Clears the flag only on a successful stop. Started plus a stop with status 0
                // gives false; a stop with status 1 keeps true.
                isTraceStarted = isTraceStarted && status != 0;
            }

            @Override
            public void onStartGatherCallback(int status, String message) {
                // Same rule as the trace start: a failed gather start leaves an earlier success in
                // place.
                isGatherStarted = isGatherStarted || status == 0;
            }

            @Override
            public void onStopGatherCallback(int status, String message) {
                isGatherStarted = isGatherStarted && status != 0;
            }
        };
    }

    /**
     * Returns null when called before onCreate.
     */
    public static SpiderApplication getInstance() {
        return instance;
    }

    public LBSTraceClient getmTraceClient() {
        return mTraceClient;
    }

    public OnTraceListener getmTraceListener() {
        return mTraceListener;
    }

    public Trace getmTrace() {
        return mTrace;
    }

    public boolean isTraceStarted() {
        return isTraceStarted;
    }

    public boolean isGatherStarted() {
        return isGatherStarted;
    }

    /**
     * Asks the trace service where this device is now; the fix comes to the entity listener. (The
     * track listener takes the last point of a recorded track, which the service is not asked for.)
     */
    public void getCurrentLocation(OnEntityListener entityListener, OnTrackListener trackListener) {
        // The request names only the service, and the answer goes to the entity listener alone.
        mTraceClient.queryRealTimeLoc(new LocRequest(TRACE_SERVICE_ID), entityListener);
    }

    /** A point of the trace service as a point of the map. */
    public static com.baidu.mapapi.model.LatLng convertTrace2Map(com.baidu.trace.model.LatLng point) {
        return new com.baidu.mapapi.model.LatLng(point.getLatitude(), point.getLongitude());
    }

    /** True for the point (0, 0), which the trace service gives when it has no fix. */
    public static boolean isZeroPoint(double latitude, double longitude) {
        // The tolerance is 1e-6 degrees on each axis. (0.0000005, 0) counts as zero, while
        // (0.00001, 0) does not.
        return Math.abs(latitude) < 1e-6 && Math.abs(longitude) < 1e-6;
    }

    /**
     * The angle to turn a map marker (counter-clockwise from north, 0 to 360) so that it points
     * from one point to the next.
     */
    public static double getAngle(com.baidu.mapapi.model.LatLng from, com.baidu.mapapi.model.LatLng to) {
        // atan2(east, north) gives the clockwise bearing from north, from -180 to 180 degrees.
        // Subtracting it from 360 turns it counter-clockwise, and % 360 folds 360 back to 0. Due
        // east: bearing 90 gives 270; due west: -90 gives 450 % 360 = 90; due north gives 0.
        double heading = Math.toDegrees(Math.atan2(to.longitude - from.longitude, to.latitude - from.latitude));
        return (360 - heading) % 360;
    }

    public static CountryList getContryList() {
        return contryList;
    }

    public static void setContryList(CountryList list) {
        contryList = list;
    }

    /** Says the text aloud, cutting off what was being said. */
    public static void speakingTxt(String text) {
        // Goes through the instance, so it needs onCreate to have run first.
        instance.speak(text);
    }

    /**
     * When the engine is ready it speaks at once and drops what was playing. Otherwise it keeps
     * the text and creates the engine on the first call only.
     */
    private synchronized void speak(String text) {
        if (speechReady) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
            return;
        }
        // Only the latest text waits. Two calls before the engine is ready say only the second.
        pendingSpeech = text;
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // The result goes through onSpeechReady so it is handled under the same lock
                    // as speak.
                    onSpeechReady(status == TextToSpeech.SUCCESS);
                }
            });
        }
    }

    private synchronized void onSpeechReady(boolean ready) {
        speechReady = ready;
        if (!ready) {
            // Dropping the failed engine makes the next speak call create a new one and try again.
            textToSpeech = null;
            return;
        }
        // The language is set on each successful start, before the waiting text is spoken.
        textToSpeech.setLanguage(Locale.CHINA);
        if (pendingSpeech != null) {
            textToSpeech.speak(pendingSpeech, TextToSpeech.QUEUE_FLUSH, null, null);
            pendingSpeech = null;
        }
    }
}
