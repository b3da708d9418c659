/*
 * Exercises the editor for a voucher package's item rows without any backend. One test adds an
 * empty row through the type dialog, and checks that submit is refused with a toast and the screen
 * stays open. The other seeds two stored rows through the data extra and inserts a new row before
 * the second. It then checks the new row's place on screen and its order in the JSON handed back
 * as the activity result.
 */
package com.telnonor.spider.main.home.manage.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telnonor.spider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoucherPackageItemAddTest {

    /** A package item added and left empty is refused on submit. */
    @Test
    public void anEmptyItemIsRefused() {
        VoucherPackageItemAddActivity items = Robolectric.buildActivity(VoucherPackageItemAddActivity.class).setup().get();
        // Adding opens a dialog to pick the row type. llType0 picks the first type, and the row is
        // added once the main looper is idled.
        items.findViewById(R.id.llVoucherItemAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llType0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The new row's text was never filled, so submit must fail validation.
        items.findViewById(R.id.tvVoucherItemDetailSubmit).performClick();

        assertEquals("请填写全部内容", ShadowToast.getTextOfLatestToast());
        // Still running means the refusal kept the screen open rather than returning a result.
        assertFalse(items.isFinishing());
    }

    /** An item inserted before the second of two stored items is shown and sent between them. */
    @Test
    public void anInsertedItemStaysWhereItWasInserted() {
        // Rows a and b are seeded as JSON in the data extra, with sort values 5 and 6.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherPackageItemAddActivity.class)
                .putExtra("data", "[{\"type\":1,\"content\":\"a\",\"sort\":5},{\"type\":1,\"content\":\"b\",\"sort\":6}]");
        VoucherPackageItemAddActivity items = Robolectric.buildActivity(VoucherPackageItemAddActivity.class, intent).setup().get();
        LinearLayout rows = items.findViewById(R.id.layout_content);
        // Child 1 is row b. Its insert control puts the new row at index 1 and pushes b to index
        // 2, as the next assertion checks.
        rows.getChildAt(1).findViewById(R.id.tvVoucherItemInsert).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llType0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("b", ((EditText) rows.getChildAt(2).findViewById(R.id.etVoucherItemDetail)).getText().toString());
        ((EditText) rows.getChildAt(1).findViewById(R.id.etVoucherItemDetail)).setText("n");
        items.findViewById(R.id.tvVoucherItemDetailSubmit).performClick();
        // Submitting sets the result intent. Idling lets any posted work finish before the result
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        String data = shadowOf(items).getResultIntent().getStringExtra("data");
        // Order is checked by where each text first appears in the result JSON: a, then n, then b.
        assertTrue(data, data.indexOf("\"a\"") < data.indexOf("\"n\"") && data.indexOf("\"n\"") < data.indexOf("\"b\""));
    }
}
