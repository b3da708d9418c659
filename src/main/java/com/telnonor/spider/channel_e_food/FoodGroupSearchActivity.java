/*
 * Runs a food-group keyword search and returns the chosen word to the caller. Typed text is saved
 * to the history before returning, while a tapped suggestion or history tag returns at once
 * without being saved. Subclasses change only suggestions() and historyKey(), so each keeps its
 * own history in the same preferences file. The history list is read once in onCreate and backs
 * its tag adapter, so it must be changed in place and the adapter told.
 */
package com.telnonor.spider.channel_e_food;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search of food groups: a keyword typed, or picked among the suggested ones and the earlier
 * searches (kept in the "search_history" preferences), goes back as the "content" extra with
 * RESULT_OK. The recreation channel's search extends this one with its own suggestions and history.
 */
public class FoodGroupSearchActivity extends BaseActivity {

    private SharedPreferences sharedPreferences;
    /**
     * The adapter holds this same list, so clearing it in place is what empties the shown tags.
     */
    private final List<String> historyStr = new ArrayList<>();
    private TagAdapter<String> mHistoryAdapter;

    /**
     * An overridable list shown as tags; tapping one returns it as the search.
     */
    protected List<String> suggestions() {
        return Arrays.asList("火锅群", "自助餐群", "小吃群", "烧烤群");
    }

    /** The preferences key of this search's history: the keywords, each followed by a comma. */
    protected String historyKey() {
        return "historye1b";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_consumer_search);
        final EditText etSearchContent = findViewById(R.id.et_search_content);
        sharedPreferences = getSharedPreferences("search_history", MODE_PRIVATE);
        String history = sharedPreferences.getString(historyKey(), "");
        if (!TextUtils.isEmpty(history)) {
            // String.split drops trailing empty strings, so the stored "a,b," gives the two
            // keywords a and b; a keyword saved twice appears twice.
            historyStr.addAll(Arrays.asList(history.split(",")));
        }
        // The suggestion adapter is not kept because the suggestions never change.
        showTags((TagFlowLayout) findViewById(R.id.flow_layout), suggestions());
        mHistoryAdapter = showTags((TagFlowLayout) findViewById(R.id.flow_layout_history), historyStr);
        findViewById(R.id.left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etSearchContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                    return;
                }
                hideSoftInput(mContext);
                // Appends instead of replacing: with "a," stored, searching for b stores "a,b,".
                // The shown list is not updated, since the screen closes right after.
                String saved = sharedPreferences.getString(historyKey(), "");
                sharedPreferences.edit().putString(historyKey(), saved + content + ",").apply();
                back(content);
            }
        });
        findViewById(R.id.btn_clear_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPreferences.edit().putString(historyKey(), "").apply();
                historyStr.clear();
                // notifyDataChanged redraws the tags from the now cleared list.
                mHistoryAdapter.notifyDataChanged();
            }
        });
    }

    /** Shows the words as tags; a tapped tag is the search. */
    private TagAdapter<String> showTags(final TagFlowLayout flowLayout, final List<String> words) {
        final LayoutInflater inflater = LayoutInflater.from(this);
        TagAdapter<String> adapter = new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated without attaching, since the TagFlowLayout adds the returned view
                // itself.
                TextView tv = (TextView) inflater.inflate(R.layout.tv, flowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        flowLayout.setAdapter(adapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Uses the same list the adapter shows, so the tapped position picks the tapped
                // word; returning true marks the tap as handled.
                back(words.get(position));
                return true;
            }
        });
        return adapter;
    }

    private void back(String content) {
        setResult(RESULT_OK, new Intent().putExtra("content", content));
        finish();
    }
}
