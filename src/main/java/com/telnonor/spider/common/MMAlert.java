/*
 * Builds a platform AlertDialog listing options and passes the index of the tapped one back
 * through OnAlertSelectId. showAlert makes and shows the dialog. showNiceAler turns menu items
 * into their names, calls showAlert with no cancel button, and adds the cancel listener to the
 * dialog it gets back, so that dialog is already on screen when the listener is set.
 */
package com.telnonor.spider.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.telnonor.spider.Entity.GridViewMenuItem;

import java.util.List;

/**
 * Choice dialogs: a list of options, the tapped one's index goes to the listener.
 */
public class MMAlert {

    public interface OnAlertSelectId {
        void onClick(int whichButton);
    }

    /** A list of the items, titled when title isn't empty, with a cancel button named exit if it isn't empty. */
    public static Dialog showAlert(Context context, String title, String[] items, String exit, final OnAlertSelectId alertDo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the position in items, so 0 is the first option; a list dialog closes
                // itself after a tap.
                alertDo.onClick(which);
            }
        });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(exit)) {
            // A null listener makes the button only close the dialog, calling neither alertDo nor
            // a cancel listener.
            builder.setNegativeButton(exit, null);
        }
        return builder.show();
    }

    /**
     * The menu items' names as a list under the title; the tapped one's index goes to alertDo, a
     * dismissal without a choice to cancelListener (when not null).
     */
    public static Dialog showNiceAler(Context context, String title, List<GridViewMenuItem> items, int height,
                                      final OnAlertSelectId alertDo, DialogInterface.OnCancelListener cancelListener) {
        // The names line up with items by index, so the index alertDo receives also picks the item
        // out of items.
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).menu_name;
        }
        Dialog dialog = showAlert(context, title, names, null, alertDo);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
}
