/*
 * Exists as its own check box type so a generated form can find its option boxes. The option's key
 * travels in the tag, which is set outside this class.
 */
package com.telnonor.spider.autoview.customview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box of a generated form's check-box row; its tag is the option's key.
 */
public class CustomAutoCheckBox extends AppCompatCheckBox {

    public CustomAutoCheckBox(Context context) {
        super(context);
    }
}
