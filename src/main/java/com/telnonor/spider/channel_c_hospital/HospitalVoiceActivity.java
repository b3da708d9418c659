/*
 * Reuses the canteen voice screen whole, only moving its requests onto the hospital channel
 * through api().
 */
package com.telnonor.spider.channel_c_hospital;

/**
 * The hospital's voice introduction (/c1/C1C/getAudio, addAudio, delAudio): the restaurant's voice
 * screen on the hospital channel's calls.
 */
public class HospitalVoiceActivity extends com.telnonor.spider.channel_e_food.CanteenVoiceActivity {

    @Override
    protected String api(String path) {
        // For example, "/e1/E1C/delAudio" becomes "/c1/C1C/delAudio".
        return path.replace("/e1/E1C/", "/c1/C1C/");
    }
}
