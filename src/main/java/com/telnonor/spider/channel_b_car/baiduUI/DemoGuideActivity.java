/*
 * Builds its screen in code as one centred label saying that guidance is running. The intent's
 * extras are not read here, and the back key finishes the activity through Activity's default
 * handling.
 */
package com.telnonor.spider.channel_b_car.baiduUI;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The turn-by-turn guide of a planned route (the "routePlanNode" extra). The guide itself is the
 * Baidu navigation SDK's view, which its stand-in does not draw, so the screen shows that the
 * guide is running and closes with the back key.
 */
public class DemoGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView guide = new TextView(this);
        guide.setGravity(Gravity.CENTER);
        guide.setText("导航中");
        setContentView(guide);
    }
}
