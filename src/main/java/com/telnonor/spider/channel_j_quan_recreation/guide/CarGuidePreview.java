/*
 * Shows a guide's page through the food channel's implementation. It differs only in the booking
 * screen it opens and in binding its own set of view fields. Taps reach onViewClicked and are
 * passed on to the parent's onClick.
 */
package com.telnonor.spider.channel_j_quan_recreation.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyGridView;
import com.telnonor.spider.widget.MyListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A guide's page (the "guideId" extra, else the user's own): the channel's guides are the food
 * channel's (/e1/E1A), shown by the food channel's page with the views its binding holds; booking
 * opens this channel's {@link CarGuideSubscribeActivity}.
 */
public class CarGuidePreview extends com.telnonor.spider.channel_e_food.guide.CarGuidePreview {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that. These are this class's own
     * fields, separate from whatever the parent page keeps.
     */
    LinearLayout llChat;
    LinearLayout llSubscribe;
    ImageView ivTitileBack;
    CircleImageView civHead;
    TextView tvName;
    TextView tvClass;
    TextView tvAge;
    LinearLayout llBottom;
    IconFontTextView iftSex;
    TextView tvAddress;
    IconFontTextView iftAudio;
    IconFontTextView iftFavorite;
    IconFontTextView iftMore;
    TextView tvJobTime;
    TextView tvDealNumber;
    TextView tvGuaranteeJin;
    LinearLayout llPrice;
    TextView tvPrices;
    LinearLayout llGoodness;
    TextView tvGoodness;
    LinearLayout llEducation;
    TextView tvEducation;
    LinearLayout llWork;
    TextView tvWork;
    TextView tvVoice;
    ImageView chatTalkMsgInfoMsgVoice;
    LinearLayout llVoice;
    MyGridView gridViewVideo;
    LinearLayout llVideo;
    TextView tvEvaluateNumber;
    TextView tvScore;
    TextView tvHigherContent;
    TextView tvPraiseContent;
    TagFlowLayout flowLayout;
    MyListView listView;
    RatingBar rbDeng;

    /**
     * The parent's onCreate runs first, so the lookup works against the window as that step leaves
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Booking from this page opens the recreation channel's subscribe screen rather than the food
     * channel's.
     */
    @Override
    protected Class<? extends Activity> subscribeScreen() {
        return CarGuideSubscribeActivity.class;
    }

    /** The binding's taps: back, chat and booking as the food channel's page takes them. */
    public void onViewClicked(View view) {
        onClick(view);
    }
}
