/*
 * Drives GuideMoreFilterAdapter by hand: it binds two filter rows parsed from JSON and clicks
 * their option views. It checks that each filter keeps at most one picked value and that
 * getFilter() renders the picks as a JSON object keyed by each filter's key.
 */
package com.telnonor.spider.adapter;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.telnonor.spider.Entity.GuideMoreFilter;
import com.telnonor.spider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuideMoreFilterAdapterTest {

    /** Tapping options picks one per filter (a second tap unpicks it); the picks make the condition. */
    @Test
    public void thePickedOptionsMakeTheCondition() {
        List<GuideMoreFilter> filters = JSON.parseArray("[{\"name\":\"Gender\",\"key\":\"gender\",\"options\":"
                + "[{\"name\":\"Male\",\"value\":\"1\"},{\"name\":\"Female\",\"value\":\"2\"}]},"
                + "{\"name\":\"Age\",\"key\":\"age\",\"options\":[{\"name\":\"20-30\",\"value\":\"20\"}]}]",
                GuideMoreFilter.class);
        GuideMoreFilterAdapter adapter = new GuideMoreFilterAdapter(filters,
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // Both holders are created against the same plain parent; binding position 0 gives the
        // gender row and position 1 gives the age row.
        GuideMoreFilterAdapter.Holder gender = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(gender, 0);
        LinearLayout options = gender.itemView.findViewById(R.id.ll_options);
        options.getChildAt(0).performClick();
        // Tapping the second option after the first replaces the pick, so gender ends as "2", not
        // "1".
        options.getChildAt(1).performClick();
        GuideMoreFilterAdapter.Holder age = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(age, 1);
        LinearLayout ageOptions = age.itemView.findViewById(R.id.ll_options);
        ageOptions.getChildAt(0).performClick();
        // The second tap on the same option unpicks it, which is why the expected condition has no
        // "age" key.
        ageOptions.getChildAt(0).performClick();

        assertEquals("{\"gender\":\"2\"}", adapter.getFilter());
    }
}
