/*
 * A selection field whose tap opens the bottom wheel dialog, carrying the list of row strings for
 * that dialog.
 */
package com.telnonor.spider.main.home.manage.base;

import java.util.ArrayList;
import java.util.List;

public class AutoBottomDialogSelection extends EnterApplySelection {


    private List<String> rowSelection;

    private AutoBottomDialogSelection(AutoInputBaseActivity activity) {
        super(activity);
        this.rowSelection = new ArrayList<>();
        // Overrides the open code set by the parent so a tap opens the wheel dialog.
        this.options.typeOpen = AutoInputBaseActivity.CODE_DIALOG_BOTTOM_WHEEL;
    }

    public static AutoBottomDialogSelection newInstance(AutoInputBaseActivity activity) {
        return new AutoBottomDialogSelection(activity);
    }

    /**
     * Rows keep the order of the calls, duplicates are kept, and the method returns this for
     * chaining.
     */
    public AutoBottomDialogSelection addRowSelectionData(String rowSelection) {
        this.rowSelection.add(rowSelection);
        return this;
    }

    public List<String> getRowSelection() {
        return rowSelection;
    }
}
