/*
 * Edits a flat list of recreation packages, each with a name, price, count and a unit picked from
 * units, and returns the list as JSON. Input arrives as a JSON string in the "data" extra and
 * fills details. refreshPage rebuilds one row per package after every add or remove, and the
 * listeners write edits straight into the package object behind their row. Submit needs at least
 * one package with name and price filled, then returns the JSON under "data".
 */
package com.telnonor.spider.autoview.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telnonor.spider.R;
import com.telnonor.spider.autoview.model.RecreationDishDetail;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.widget.dialog.MMAlert;

import java.util.ArrayList;
import java.util.List;

public class RecreationPackageAddActivity extends BaseActivity {
    private List<RecreationDishDetail> details = new ArrayList<>();
    /**
     * Display names for the units; a package's unitsid is an index into this array, so it must be
     * 0 or 1.
     */
    private String[] units = {"份", "个"};
    private LinearLayout layoutContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_package_add);
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Redraws the whole list from details on each call; every row's listeners hold that row's
     * package object rather than a position.
     */
    private void refreshPage() {
        layoutContent.removeAllViews();
        for (int i = 0; i < details.size(); i++) {
            RecreationDishDetail rdd = details.get(i);
            View item = getLayoutInflater().inflate(R.layout.item_package_add_f, null);
            item.findViewById(R.id.tv_sub).setOnClickListener(new OnDelDetailClickListener(rdd));
            EditText etDeNa = item.findViewById(R.id.et_detail_name);
            EditText etDeCo = item.findViewById(R.id.et_detail_count);
            EditText etDePr = item.findViewById(R.id.et_detail_price);
            TextView tvDeUn = item.findViewById(R.id.tv_detail_unit);
            etDeNa.setText(rdd.getName());
            etDeCo.setText(rdd.getNum() + "");
            etDePr.setText(rdd.getPrice());
            tvDeUn.setText(rdd.getName());
            // The label shows the entry for unitsid, e.g. unitsid 1 shows "个".
            tvDeUn.setText(units[rdd.getUnitsid()]);
            tvDeUn.setOnClickListener(new OnUnitClickListener(rdd));
            // Watchers go on after the fields are filled, so setText does not fire them.
            etDeNa.addTextChangedListener(new DishInputWatcher(0, rdd));
            etDePr.addTextChangedListener(new DishInputWatcher(1, rdd));
            etDeCo.addTextChangedListener(new DishInputWatcher(2, rdd));
            layoutContent.addView(item);
        }
    }

    private void initView() {
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.layout_add).setOnClickListener(this);
        findViewById(R.id.left_btn).setOnClickListener(this);
        layoutContent = findViewById(R.id.layout_content);
    }

    private void initData() {
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            try {
                // If parsing throws, details stays the empty list and the page stays blank.
                details = com.alibaba.fastjson.JSON.parseArray(data, RecreationDishDetail.class);
                refreshPage();

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                if (details.size() == 0) {
                    showToast("请至少添加一个套餐");
                    return;
                }
                // Only name and price are required; count and unit are not checked.
                for (RecreationDishDetail rdd : details) {
                    if (rdd.getName().length() == 0 || rdd.getPrice().length() == 0) {
                        showToast("请填写全部内容");
                        return;
                    }
                }
                String addpac = JSON.toJSONString(details);
                Log.e("全部内容", addpac);
                setResult(RESULT_OK, new Intent().putExtra("data", addpac));
                finish();
                break;
            case R.id.layout_add:
                // A new package starts from the model's defaults, and its unitsid must index units
                // for refreshPage to draw it.
                RecreationDishDetail Rdd = new RecreationDishDetail();
                details.add(Rdd);
                refreshPage();
                break;
            case R.id.left_btn:
                finish();
                break;

        }
    }

    private class DishInputWatcher implements TextWatcher {
        // type 名字.0 价格. 1 库存2
        private int type;
        private RecreationDishDetail rdd;

        public DishInputWatcher(int type, RecreationDishDetail rdd) {
            this.type = type;
            this.rdd = rdd;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            switch (type) {
                case 0:
                    rdd.setName(content);
                    break;
                case 1:
                    // Price is stored exactly as typed, so clearing the field empties the price
                    // and submit then rejects the package.
                    rdd.setPrice(content);
                    break;
                case 2:
                    try {
                        // An empty or non-integer count shows a toast and keeps the last number
                        // that parsed.
                        rdd.setNum(Integer.parseInt(content));
                    } catch (Exception e) {
                        showToast("输入内容不合法，请检查");
                    }
                    break;
                case 3:
                    try {
                        rdd.setPrice(Double.parseDouble(content) + "");
                    } catch (Exception e) {
                        showToast("输入内容不合法，请检查");
                    }
                    break;
            }
        }
    }

    private class OnDelDetailClickListener implements View.OnClickListener {
        private RecreationDishDetail rdd;

        public OnDelDetailClickListener(RecreationDishDetail rdd) {
            this.rdd = rdd;
        }

        @Override
        public void onClick(View v) {
            // Removes the package captured when its row was built through List.remove(Object),
            // then redraws the list.
            details.remove(rdd);
            refreshPage();
        }
    }

    private class OnUnitClickListener implements View.OnClickListener {
        private RecreationDishDetail rdd;

        public OnUnitClickListener(RecreationDishDetail rdd) {
            this.rdd = rdd;
        }

        @Override
        public void onClick(final View v) {
            // v is the unit label this listener was set on, hence the TextView cast; the chosen
            // index sets both the label and unitsid, so row and model agree without a redraw.
            MMAlert.showAlert(mContext, "", units, null, new MMAlert.OnAlertSelectId() {
                @Override
                public void onClick(int whichButton) {
                    ((TextView) v).setText(units[whichButton]);
                    rdd.setUnitsid(whichButton);
                }
            });

        }
    }

}
