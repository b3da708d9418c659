/*
 * Adapts the main game tab by changing only the user name it reports.
 */
package com.telnonor.spider.channel_l_sbd.sbd_01_game;

import com.telnonor.spider.global.ResearchCommon;

/**
 * The older main screen's game tab: the game tab of the main screen, handed the older screens'
 * user (ResearchCommon), whose id the older splash matches with the game's USER_ID.
 */
public class GameFragment extends com.telnonor.spider.main.game.GameFragment {

    public static GameFragment newInstance() {
        return new GameFragment();
    }

    /**
     * getContext() returns null while the fragment is detached, so this should run only when it is
     * attached.
     */
    @Override
    protected String getUserName() {
        return ResearchCommon.getUserId(getContext());
    }
}
