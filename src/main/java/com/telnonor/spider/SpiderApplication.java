package com.telnonor.spider;

import android.speech.tts.TextToSpeech;

import com.bumptech.glide.request.RequestOptions;
import com.telnonor.spider.Entity.CountryList;

import java.util.Locale;

/**
 * The application of the older screens: the running {@link ApplicationStart}, with what those
 * screens take from it (the image options, spoken announcements, the provinces list).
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

    private static SpiderApplication instance;
    private static CountryList contryList;

    private TextToSpeech textToSpeech;
    private boolean speechReady;
    /** The text asked for before the speech engine was ready, said once it is. */
    private String pendingSpeech;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static SpiderApplication getInstance() {
        return instance;
    }

    public static CountryList getContryList() {
        return contryList;
    }

    public static void setContryList(CountryList list) {
        contryList = list;
    }

    /** Says the text aloud, cutting off what was being said. */
    public static void speakingTxt(String text) {
        instance.speak(text);
    }

    private synchronized void speak(String text) {
        if (speechReady) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
            return;
        }
        pendingSpeech = text;
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    onSpeechReady(status == TextToSpeech.SUCCESS);
                }
            });
        }
    }

    private synchronized void onSpeechReady(boolean ready) {
        speechReady = ready;
        if (!ready) {
            textToSpeech = null;
            return;
        }
        textToSpeech.setLanguage(Locale.CHINA);
        if (pendingSpeech != null) {
            textToSpeech.speak(pendingSpeech, TextToSpeech.QUEUE_FLUSH, null, null);
            pendingSpeech = null;
        }
    }
}
