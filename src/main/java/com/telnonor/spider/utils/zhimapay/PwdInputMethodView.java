/*
 * Builds a four-row grid of TextView keys in code and routes each tap through press to the one
 * InputReceiver set on it, such as a PayPwdView. Digit keys send their label to receive, and the
 * key labelled KEY_DELETE calls deleteLast. Taps made before a receiver is set do nothing.
 */
package com.telnonor.spider.utils.zhimapay;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The number pad under a pay password: keys 1 to 9, 0 and a delete key, handed to the password
 * view that listens to it.
 */
public class PwdInputMethodView extends LinearLayout {

    public static final String KEY_DELETE = "删除";

    /**
     * What the pad types into.
     */
    public interface InputReceiver {
        void receive(String number);

        void deleteLast();
    }

    private InputReceiver receiver;

    public PwdInputMethodView(Context context) {
        this(context, null);
    }

    public PwdInputMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The empty bottom-left cell is a grey spacer with no click listener, so it keeps the 0
        // key in the middle column.
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", KEY_DELETE}};
        // Each row is 48 dp: on a density 2.0 screen a key is 96 px high.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        for (String[] keys : rows) {
            LinearLayout row = new LinearLayout(context);
            for (final String key : keys) {
                TextView button = new TextView(context);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                button.setTextSize(20);
                button.setTextColor(Color.BLACK);
                button.setBackgroundColor(key.isEmpty() ? 0xFFD1D5DB : Color.WHITE);
                if (!key.isEmpty()) {
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            press(key);
                        }
                    });
                }
                // Width 0 with weight 1 splits each row into three equal columns.
                LayoutParams params = new LayoutParams(0, height, 1);
                params.setMargins(1, 1, 1, 1);
                row.addView(button, params);
            }
            addView(row);
        }
    }

    public void setInputReceiver(InputReceiver receiver) {
        this.receiver = receiver;
    }

    private void press(String key) {
        if (receiver == null) {
            return;
        }
        // The delete key is told apart by its label, so changing KEY_DELETE's text changes both
        // the shown key and this test.
        if (KEY_DELETE.equals(key)) {
            receiver.deleteLast();
        } else {
            receiver.receive(key);
        }
    }
}
