/*
 * Loads the car-brand list once per app run from the server, or re-parses the JSON copy kept in
 * Utility.carBrands, then gives each brand an upper-case initial from the parser's spelling, sorts
 * by it and shows the brands in a list. The side bar jumps to the first brand under a touched
 * letter. In single mode a row tap returns that name at once. In multiple mode the ListView keeps
 * the ticks and the confirm button joins the checked names. The shared brands list is the
 * adapter's backing store, and positions in it are used by the click handler, the side bar and
 * confirm().
 */
package com.telnonor.spider.channel_b_car.b5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.Entity.CarBrand;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.widget.sortlist.CharacterParser;
import com.telnonor.spider.widget.sortlist.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * Picks car brands from the server's list (kept in {@link Utility#carBrands} for the run), sorted
 * by the first letter of their pinyin, with the letters down the side. With no "choiceType" or
 * "1" a tap picks one brand; else brands are ticked and confirmed. The names go back as "carBrand"
 * ("a, b" for several).
 */
public class CarBrandsActivity extends Activity {

    /**
     * True when the "choiceType" extra is absent or "1"; it sets the list's choice mode, the check
     * mark, whether the confirm button shows and whether a tap returns at once.
     */
    private boolean single;
    /**
     * The adapter holds this reference, so show() refills it in place rather than replacing it;
     * every list position indexes into it.
     */
    private final List<CarBrand> brands = new ArrayList<CarBrand>();
    private ArrayAdapter<CarBrand> adapter;
    private ListView lvBrands;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_brands);
        String choiceType = getIntent().getStringExtra("choiceType");
        single = choiceType == null || choiceType.equals("1");
        lvBrands = findViewById(R.id.lv_brands);
        // With no choice mode, single-pick taps leave no tick behind; in multiple mode the
        // ListView records checked positions for confirm() to read.
        lvBrands.setChoiceMode(single ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<CarBrand>(this, android.R.layout.simple_list_item_multiple_choice, brands) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast holds because android.R.layout.simple_list_item_multiple_choice
                // inflates a CheckedTextView.
                CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
                // Uses the brand's name instead of the ArrayAdapter default of toString().
                row.setText(getItem(position).getName());
                row.setCheckMarkDrawable(single ? null : row.getCheckMarkDrawable());
                return row;
            }
        };
        lvBrands.setAdapter(adapter);
        lvBrands.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In multiple mode a tap only toggles the row's tick through the ListView's choice
                // mode.
                if (single) {
                    giveBack(brands.get(position).getName());
                }
            }
        });
        TextView tvSure = findViewById(R.id.tv_sure);
        tvSure.setVisibility(single ? View.GONE : View.VISIBLE);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SideBar sideBar = findViewById(R.id.side_bar);
        sideBar.setTextView((TextView) findViewById(R.id.tv_letter));
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // The list is sorted by sort, so the first match is where that letter's group
                // starts; a letter with no brands leaves the position unchanged.
                for (int i = 0; i < brands.size(); i++) {
                    if (letter.equals(brands.get(i).sort)) {
                        lvBrands.setSelection(i);
                        return;
                    }
                }
            }
        });
        // A null or empty cache triggers the request; otherwise the cached JSON is parsed and no
        // request is made.
        if (Utility.carBrands == null || Utility.carBrands.isEmpty()) {
            loadBrands();
        } else {
            show(JSON.parseArray(Utility.carBrands, CarBrand.class));
        }
    }

    private void loadBrands() {
        SpiderAsyncHttpClient.post("/b5/B5C/getCarBrand", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    List<CarBrand> list = response.getResponseArray(CarBrand.class);
                    // Caches the list as received, before show() tags and sorts it, so every later
                    // open re-tags and re-sorts the parsed copy.
                    Utility.carBrands = JSON.toJSONString(list);
                    show(list);
                } else {
                    Toast.makeText(CarBrandsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only a toast is shown and the list stays empty.
                Toast.makeText(CarBrandsActivity.this, R.string.car_brands_unloaded, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Sorts the brands by their first letter ("#" for any other sign, last) and shows them. */
    private void show(List<CarBrand> list) {
        CharacterParser parser = CharacterParser.getInstance();
        for (CarBrand brand : list) {
            // A null name becomes "" and so falls into the "#" group.
            String name = brand.getName() == null ? "" : parser.getSelling(brand.getName());
            String letter = name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase();
            // Only A to Z counts as a letter: a spelling starting "b" gives "B", while one
            // starting with a digit gives "#".
            brand.sort = letter.matches("[A-Z]") ? letter : "#";
        }
        Collections.sort(list, new Comparator<CarBrand>() {
            @Override
            public int compare(CarBrand a, CarBrand b) {
                if (a.sort.equals(b.sort)) {
                    return 0;
                }
                // "#" always sorts after letters, e.g. ("#", "A") gives 1. Equal letters give 0,
                // and Collections.sort is stable, so brands keep their server order within a
                // letter.
                return a.sort.equals("#") ? 1 : b.sort.equals("#") ? -1 : a.sort.compareTo(b.sort);
            }
        });
        brands.clear();
        brands.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void confirm() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < brands.size(); i++) {
            if (lvBrands.isItemChecked(i)) {
                // Adds ", " before every name but the first, in list order rather than tick order:
                // ticks on rows 2 and 0 named "C" and "A" give "A, C".
                names.append(names.length() == 0 ? "" : ", ").append(brands.get(i).getName());
            }
        }
        // Confirming with nothing ticked shows a hint and keeps the screen open.
        if (names.length() == 0) {
            Toast.makeText(this, R.string.car_brands_pick_one, Toast.LENGTH_SHORT).show();
            return;
        }
        giveBack(names.toString());
    }

    private void giveBack(String carBrand) {
        // Only this path sets RESULT_OK; leaving by the back icon finishes without a result, so
        // the caller gets RESULT_CANCELED.
        setResult(RESULT_OK, new Intent().putExtra("carBrand", carBrand));
        finish();
    }
}
