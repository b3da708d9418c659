/*
 * A plain AppCompatTextView: emoji need no spans or images, so it declares only the constructor
 * XML inflation uses.
 */
package com.galvalia.chat.emoji.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows text with the emoticons of EmoticonsManager, which are Unicode emoji and draw as text.
 */
public class EmoticonsTextView extends AppCompatTextView {

    public EmoticonsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
