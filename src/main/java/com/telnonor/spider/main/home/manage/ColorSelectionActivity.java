package com.telnonor.spider.main.home.manage;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.frame.base.BaseActivity;
import com.telnonor.spider.R;

/**
 * Edits a list of colour names, given and returned comma-joined ("colors" in, "data" out with
 * RESULT_OK); a row is removed by its delete icon, and the last row is always empty for a new
 * colour. Blank rows are dropped.
 */
public class ColorSelectionActivity extends BaseActivity {

    private LinearLayout layoutRow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_color_selection;
    }

    @Override
    protected void initView() {
        layoutRow = findViewById(R.id.layout_row);
        String colors = getIntent().getStringExtra("colors");
        if (colors != null) {
            for (String color : colors.split(",")) {
                addRow(color);
            }
        }
        addRow("");
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder data = new StringBuilder();
                for (int i = 0; i < layoutRow.getChildCount(); i++) {
                    String color = ((EditText) layoutRow.getChildAt(i).findViewById(R.id.et_color)).getText().toString().trim();
                    if (color.length() > 0) {
                        data.append(data.length() > 0 ? "," : "").append(color);
                    }
                }
                setResult(RESULT_OK, new Intent().putExtra("data", data.toString()));
                finish();
            }
        });
    }

    private void addRow(String color) {
        final View row = getLayoutInflater().inflate(R.layout.item_color_management, layoutRow, false);
        ((EditText) row.findViewById(R.id.et_color)).setText(color);
        row.findViewById(R.id.ic_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutRow.removeView(row);
            }
        });
        layoutRow.addView(row);
    }
}
