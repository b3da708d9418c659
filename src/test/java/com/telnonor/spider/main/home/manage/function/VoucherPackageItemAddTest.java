package com.telnonor.spider.main.home.manage.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telnonor.spider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoucherPackageItemAddTest {

    /** A package item added and left empty is refused on submit. */
    @Test
    public void anEmptyItemIsRefused() {
        VoucherPackageItemAddActivity items = Robolectric.buildActivity(VoucherPackageItemAddActivity.class).setup().get();
        items.findViewById(R.id.llVoucherItemAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llType0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        items.findViewById(R.id.tvVoucherItemDetailSubmit).performClick();

        assertEquals("请填写全部内容", ShadowToast.getTextOfLatestToast());
        assertFalse(items.isFinishing());
    }
}
