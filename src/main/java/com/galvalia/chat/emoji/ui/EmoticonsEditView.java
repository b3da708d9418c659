/*
 * Adds no behaviour to AppCompatEditText; its only constructor is the one layout inflation calls,
 * so the view can be declared in XML.
 */
package com.galvalia.chat.emoji.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The chat input, into which the face panel appends emoticons (Unicode emoji, typed as text).
 */
public class EmoticonsEditView extends AppCompatEditText {

    public EmoticonsEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
