package com.telnonor.spider.channel_g_house.house_2_end;

import com.telnonor.spider.channel_g_house.house_3_second.HouseSecondGuideVideoActivity;

/**
 * The tail units' guide's videos: the tail units' guide is the second-hand guide (/g3/G3A), as HouseEndGuideVoiceActivity shows.
 */
public class HouseEndGuideVideoActivity extends HouseSecondGuideVideoActivity {
}
