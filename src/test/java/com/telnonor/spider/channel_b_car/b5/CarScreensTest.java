package com.telnonor.spider.channel_b_car.b5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b5.business.InAuditActivity;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarScreensTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private CarBrandsActivity brands(String choiceType) throws Exception {
        Utility.carBrands = null;
        backend.answer("b5/B5C/getCarBrand", "{\"status\":true,\"data\":[{\"brand_id\":\"1\",\"brand_name\":\"宝马\"},"
                + "{\"brand_id\":\"2\",\"brand_name\":\"Audi\"},{\"brand_id\":\"3\",\"brand_name\":\"长城\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarBrandsActivity.class);
        if (choiceType != null) {
            intent.putExtra("choiceType", choiceType);
        }
        CarBrandsActivity activity = Robolectric.buildActivity(CarBrandsActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_brands);
        TestBackend.waitFor(() -> list.getCount() == 3);
        return activity;
    }

    /** The brands come sorted by the pinyin of their first letter; a tap gives the brand back. */
    @Test
    public void aTappedBrandIsGivenBack() throws Exception {
        CarBrandsActivity activity = brands(null);
        ListView list = activity.findViewById(R.id.lv_brands);
        shadowOf(list).populateItems();

        assertEquals("Audi", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("宝马", ((TextView) list.getChildAt(1)).getText().toString());
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("长城", shadowOf(activity).getResultIntent().getStringExtra("carBrand"));
    }

    /** With choiceType "2" brands are ticked and confirmed together. */
    @Test
    public void tickedBrandsAreGivenBackTogether() throws Exception {
        CarBrandsActivity activity = brands("2");
        ListView list = activity.findViewById(R.id.lv_brands);
        list.setItemChecked(0, true);
        list.setItemChecked(2, true);
        activity.findViewById(R.id.tv_sure).performClick();

        assertEquals("Audi, 长城", shadowOf(activity).getResultIntent().getStringExtra("carBrand"));
    }

    @Test
    public void inAuditSaysTheApplicationWasSent() {
        InAuditActivity activity = Robolectric.buildActivity(InAuditActivity.class).setup().get();

        assertEquals("申请成功", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Job 10: a brand's models come from the server; the tapped model goes back with its brand. */
    @Test
    public void aTappedModelIsGivenBackWithItsBrand() throws Exception {
        Utility.carBrands = null;
        backend.answer("b5/B5C/getCarBrand", "{\"status\":true,\"data\":[{\"brand_id\":\"1\",\"brand_name\":\"宝马\"},{\"brand_id\":\"2\",\"brand_name\":\"Audi\"}]}")
                .answer("b5/B5C/getCar", "{\"status\":true,\"data\":[{\"car_id\":\"9\",\"brand_id\":\"2\",\"car_name\":\"A4L\"},{\"car_id\":\"10\",\"brand_id\":\"2\",\"car_name\":\"Q5\"}]}");
        CarTypesActivity activity = Robolectric.buildActivity(CarTypesActivity.class).setup().get();
        ListView brands = activity.findViewById(R.id.lv_weibo);
        TestBackend.waitFor(() -> brands.getCount() == 2);
        shadowOf(brands).populateItems();
        brands.performItemClick(brands.getChildAt(0), 0, 0);

        ListView models = activity.findViewById(R.id.lv_cars);
        TestBackend.waitFor(() -> models.getCount() == 2);
        assertTrue(backend.server().lastRequest("/b5/B5C/getCar").body.endsWith("brand_id=2"));
        shadowOf(models).populateItems();
        models.performItemClick(models.getChildAt(1), 1, 1);
        assertEquals("Audi Q5", shadowOf(activity).getResultIntent().getStringExtra("car"));
    }
}
