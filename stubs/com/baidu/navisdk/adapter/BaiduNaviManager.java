/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), which no registry serves: the listeners that
 * the app writes for it. The app never starts a navigation, so nothing calls them.
 */
package com.baidu.navisdk.adapter;

public class BaiduNaviManager {
    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public interface TTSPlayStateListener {
        void playStart();

        void playEnd();
    }
}
