/*
 * Builds a selection field that opens as a bottom wheel dialog, with its rows collected through
 * chained addRowSelectionData calls.
 */
package com.telnonor.spider.autoview;

import java.util.ArrayList;
import java.util.List;

public class AutoBottomDialogSelection extends EnterApplySelection {

    private List<String> rowSelection = new ArrayList<>();

    private AutoBottomDialogSelection(AutoInputBaseActivity activity) {
        super(activity);
        options.typeOpen = AutoInputBaseActivity.CODE_DIALOG_BOTTOM_WHEEL;
    }

    public static AutoBottomDialogSelection newInstance(AutoInputBaseActivity activity) {
        return new AutoBottomDialogSelection(activity);
    }


    /**
     * Rows keep insertion order and duplicates are kept; returning this allows chained calls.
     */
    public AutoBottomDialogSelection addRowSelectionData(String data) {
        rowSelection.add(data);
        return this;
    }

    public List<String> getRowSelection() {
        return rowSelection;
    }
}
