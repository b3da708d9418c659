/*
 * Edits a list of colour names that arrives as the comma-separated "colors" extra and returns the
 * edited list as comma-separated "data". setLayout rebuilds a grid from the list, colCount cells
 * per row, followed by a trailing add cell and invisible fillers. Typing writes into the list in
 * place, while delete and add change the list and rebuild the whole grid.
 */
package com.telnonor.spider.channel_b_car.b5.business;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ColorSelectionActivity extends BaseActivity {
    private LinearLayout layout_row;
    private List<String> colors = new ArrayList<>();
    /**
     * Cells per row, and the wrap point used by setLayout.
     */
    private int colCount = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_selection);
        initView();
        initData();
    }

    private void initData () {
        // For example, "red,blue" becomes [red, blue]; an empty string gives one empty entry; a
        // missing extra leaves the list empty.
        String colors = getIntent().getStringExtra("colors");
        if (colors != null) {
            for (String s : colors.split(",")) {
                this.colors.add(s);
            }
        }
        setLayout();
    }

    private void initView () {
        layout_row = (LinearLayout) findViewById(R.id.layout_row);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        // This first pass runs before initData has filled colors, so it draws only the add cell;
        // initData then rebuilds the grid.
        setLayout();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                // Joins the colours with a comma after each one and then drops the final comma,
                // for example [red, blue] gives "red,blue," and then "red,blue"; an empty list
                // returns "".
                String data = "";
                for (int i = 0; i < colors.size(); i++) {
                    data += colors.get(i) + ",";
                }
                if (data.length() > 0) {
                    data = data.substring(0, data.length() - 1);
                }
                setResult(RESULT_OK, new Intent().putExtra("data", data));
                finish();
                break;
        }
    }

    /**
     * Worked examples with colCount 3: four colours give a full first row and a second row with
     * one colour, the add cell and one invisible filler. Three colours fill the first row, so the
     * add cell starts a new row with two fillers. No colours leave layoutCol null, so a new row
     * holds the add cell and two fillers.
     */
    private void setLayout () {
        layout_row.removeAllViews();
        LinearLayout layoutCol = null;
        View view = null;
        for (int i = 0; i < colors.size(); i++) {
            // A new row starts at indexes 0, 3, 6 and so on, so layoutCol is never null when a
            // colour view is added.
            if (i % colCount == 0) {
                layoutCol = getNewColLayout();
            }
            view = initItemView(i);
            layoutCol.addView(view);
        }
        if (layoutCol == null || layoutCol.getChildCount() == colCount) {
            layoutCol = getNewColLayout();
        }
        layoutCol.addView(getItemViewBtn());
        int count = layoutCol.getChildCount();
        for (int i = 0; i < colCount - count; i ++) {
            View view1 = getItemViewBtn();
            // Invisible fillers still take their weight, which keeps the add cell the same width
            // as the colour cells in a short row.
            view1.setVisibility(View.INVISIBLE);
            layoutCol.addView(view1);
        }
    }

    /**
     * The position is captured by both listeners. This stays correct because every add and delete
     * rebuilds all cells through setLayout, which renumbers them, while typing only replaces the
     * entry at the same index.
     */
    private View initItemView (final int position) {
        View view = getLayoutInflater().inflate(R.layout.item_color_management, null);
        final EditText et_name = (EditText) view.findViewById(R.id.et_color);
        final ImageView ic_del = (ImageView) view.findViewById(R.id.ic_del);
        View v_color = view.findViewById(R.id.v_color);
        ic_del.setVisibility(View.VISIBLE);
        et_name.setVisibility(View.VISIBLE);
        v_color.setVisibility(View.GONE);
        et_name.setFocusable(true);
        // The text is set before the watcher is attached, so filling the field does not write back
        // into the list.
        et_name.setText(colors.get(position));
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                colors.set(position, s.toString());
            }
        });
        ic_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colors.remove(position);
                setLayout();
            }
        });
        // Zero width with weight 1 shares each row's width equally among its cells.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        view.setLayoutParams(params);
        return view;
    }

    private View getItemViewBtn () {
        View view = getLayoutInflater().inflate(R.layout.item_color_management, null);
        EditText et_name = (EditText) view.findViewById(R.id.et_color);
        ImageView ic_del = (ImageView) view.findViewById(R.id.ic_del);
        View v_color = view.findViewById(R.id.v_color);
        et_name.setText("自定义");
        ic_del.setVisibility(View.GONE);
        v_color.setVisibility(View.VISIBLE);
        et_name.setVisibility(View.GONE);
        v_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends an empty entry and rebuilds the grid, so the new editable cell appears
                // before the add cell.
                colors.add("");
                setLayout();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        view.setLayoutParams(params);
        return view;
    }

    private LinearLayout getNewColLayout () {
        // Each new row is attached to layout_row at once, so rows appear in the order they are
        // created.
        LinearLayout layout_col = new LinearLayout(ColorSelectionActivity.this);
        layout_col.setOrientation(LinearLayout.HORIZONTAL);
        layout_col.setBackgroundColor(Color.WHITE);
        layout_row.addView(layout_col);
        return layout_col;
    }
}
