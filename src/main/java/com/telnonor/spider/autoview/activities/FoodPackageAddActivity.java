/*
 * Edits a list of food packages, each holding a name and a list of dishes with name, count and
 * price, and hands the list back to the caller as JSON. The list arrives as a JSON string in the
 * "data" extra and is kept in details. refreshPage redraws every row from details after each add
 * or remove. Text watchers write each edit straight into the model object their row was built
 * from, so views are never read back. Submit checks that the fields are filled, serialises details
 * and returns it.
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

import com.alibaba.fastjson.JSON;
import com.telnonor.spider.R;
import com.telnonor.spider.autoview.model.FoodDishDetail;
import com.telnonor.spider.channel_main.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FoodPackageAddActivity extends BaseActivity {
    /**
     * The only copy of the screen's data: initData replaces it when input is given, otherwise it
     * starts empty and grows through the add button.
     */
    private List<FoodDishDetail> details = new ArrayList<>();
    private LinearLayout layoutContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_package_add);
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Drops all rows and inflates one item per package with one child row per dish, so the
     * positions captured by the watchers always match the current list; e.g. two packages with 1
     * and 3 dishes give 2 items holding 4 child rows.
     */
    private void refreshPage() {
        layoutContent.removeAllViews();
        for (int i = 0; i < details.size(); i++) {
            FoodDishDetail fdd = details.get(i);
            View item = getLayoutInflater().inflate(R.layout.item_package_add, null);
            item.findViewById(R.id.tv_del).setOnClickListener(new OnDelDetailClickListener(fdd));
            // This local shadows the field: it is the dish container inside the package item,
            // while this.layoutContent below is the screen's list.
            LinearLayout layoutContent = item.findViewById(R.id.layout_content);
            EditText etName = item.findViewById(R.id.et_detail_name);
            etName.setText(fdd.getName());
            // Watchers are added only after setText, so filling the field does not fire them and
            // write the same value back.
            etName.addTextChangedListener(new DishInputWatcher(0, fdd, i, 0));
            for (int j = 0; j < fdd.getValue().size(); j++) {
                FoodDishDetail.ValueBean vb = fdd.getValue().get(j);
                View dishView = getLayoutInflater().inflate(R.layout.item_package_add_child, null);
                // INVISIBLE keeps the button's space but hides it, so the dish at position 0
                // cannot be removed and a package that has dishes keeps at least one.
                if (j == 0) {
                    dishView.findViewById(R.id.tv_dish_sub).setVisibility(View.INVISIBLE);
                }
                EditText etDishName = dishView.findViewById(R.id.et_dish_name);
                EditText etDishCount = dishView.findViewById(R.id.et_dish_count);
                EditText etDishPrice = dishView.findViewById(R.id.et_dish_price);
                etDishName.setText(vb.getName());
                etDishCount.setText(vb.getNum() + "");
                etDishPrice.setText(vb.getPrice());
                etDishName.addTextChangedListener(new DishInputWatcher(1, fdd, i, j));
                etDishCount.addTextChangedListener(new DishInputWatcher(2, fdd, i, j));
                etDishPrice.addTextChangedListener(new DishInputWatcher(3, fdd, i, j));
                dishView.findViewById(R.id.tv_dish_sub).setOnClickListener(new OnSubClickListener(fdd, vb));
                // Every dish row's add button appends an empty dish to the end of this package,
                // not after that row.
                dishView.findViewById(R.id.tv_dish_add).setOnClickListener(new OnAddClickListener(fdd));
                layoutContent.addView(dishView);
            }
            this.layoutContent.addView(item);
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
                // If parsing throws, the exception is dropped and details stays the empty list, so
                // no rows are drawn.
                details = com.alibaba.fastjson.JSON.parseArray(data, FoodDishDetail.class);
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
                // Checks stop at the first problem with a single toast; dish counts are not
                // checked.
                if (details.size() == 0) {
                    showToast("请至少添加一个套餐");
                    return;
                }
                for (FoodDishDetail fdd : details) {
                    if (fdd.getName().length() == 0) {
                        showToast("请填写全部内容");
                        return;
                    }
                    for (FoodDishDetail.ValueBean vb : fdd.getValue()) {
                        if (vb.getName().length() == 0 || vb.getPrice().length() == 0) {
                            showToast("请填写全部内容");
                            return;
                        }
                    }

                }
                // The JSON goes back under the same "data" key that initData reads, so the caller
                // can pass it in again for further editing.
                String pac = JSON.toJSONString(details);
                Log.e("全部内容", pac);
                setResult(RESULT_OK, new Intent().putExtra("data", pac));
                finish();
                break;
            case R.id.layout_add:
                // A new package starts with one empty dish, so its item shows a first row to type
                // into.
                FoodDishDetail fdd = new FoodDishDetail();
                List<FoodDishDetail.ValueBean> vaList = fdd.getValue();
                vaList.add(new FoodDishDetail.ValueBean());
                details.add(fdd);
                refreshPage();
                break;
            case R.id.left_btn:
                finish();
                break;
        }
    }

    /**
     * Copies one edited field into the model: type picks the field, fdd the package and index1 the
     * dish within it.
     */
    private class DishInputWatcher implements TextWatcher {
        // type 0 表示套餐名， 1表示套餐的某一个菜的名字，2,表示数量，3表示价格
        private int type;
        private FoodDishDetail fdd;
        private int index;
        private int index1;

        public DishInputWatcher(int type, FoodDishDetail fdd, int index, int cindex) {
            this.type = type;
            this.fdd = fdd;
            this.index = index;
            this.index1 = cindex;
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
                    fdd.setName(content);
                    break;
                case 1:
                    fdd.getValue().get(index1).setName(content);
                    break;
                case 2:
                    // An empty or non-integer field fails to parse, shows a toast and keeps the
                    // previous count; e.g. clearing "3" leaves num at 3.
                    try {
                        fdd.getValue().get(index1).setNum(Integer.parseInt(content));
                    } catch (Exception e) {
                        showToast("输入内容不合法，请检查");
                    }
                    break;
                case 3:
                    if (content.length() == 0) {
                        fdd.getValue().get(index1).setPrice("");
                        break;
                    }
                    try {
                        // The price is stored as the string of the parsed double, so "5" is kept
                        // as "5.0"; an empty field clears the price, and other text that does not
                        // parse leaves the old price.
                        fdd.getValue().get(index1).setPrice(Double.parseDouble(content) + "");
                    } catch (Exception e) {
                        showToast("输入内容不合法，请检查");
                    }
                    break;
            }
        }
    }

    private class OnAddClickListener implements View.OnClickListener {
        private FoodDishDetail fdd;

        public OnAddClickListener(FoodDishDetail fdd) {
            this.fdd = fdd;
        }

        @Override
        public void onClick(View v) {
            FoodDishDetail.ValueBean vb = new FoodDishDetail.ValueBean();
            fdd.getValue().add(vb);
            refreshPage();
        }
    }

    /**
     * Removes the package captured when its row was built through List.remove(Object), then
     * redraws so the positions held by the watchers are renumbered.
     */
    private class OnDelDetailClickListener implements View.OnClickListener {
        private FoodDishDetail fdd;

        public OnDelDetailClickListener(FoodDishDetail fdd) {
            this.fdd = fdd;
        }

        @Override
        public void onClick(View v) {
            details.remove(fdd);
            refreshPage();
        }
    }

    private class OnSubClickListener implements View.OnClickListener {
        private FoodDishDetail fdd;
        private FoodDishDetail.ValueBean vb;

        public OnSubClickListener(FoodDishDetail fdd, FoodDishDetail.ValueBean vb) {
            this.fdd = fdd;
            this.vb = vb;
        }

        @Override
        public void onClick(View v) {
            // Removes the dish by the object captured for its row, then redraws so the remaining
            // rows get new positions.
            fdd.getValue().remove(vb);
            refreshPage();
        }
    }
}
