/*
 * Lets the user pick a search keyword and hands it back to the calling screen. A click on the
 * fixed hot tag, a click on a saved history tag, and a typed search each put the keyword under
 * "content", call setResult with RESULT_OK and finish. Search history lives in the
 * "search_history" preferences under the key "historyg3b" as a comma-terminated string. A typed
 * search appends to it and the clear button empties it. ButterKnife fills the view fields in
 * onCreate, so they are null before that call.
 */
package com.telnonor.spider.channel_g_house.house_3_second;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * com.telnonor.spider.channel_g_house.house_3_second
 * 二手群搜索
 */

public class HouseSecondGroupSearchActivity extends BaseActivity {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.flow_layout)
    TagFlowLayout mFlow1Layout;
    @BindView(R.id.flow_layout_history)
    TagFlowLayout mFlowLayoutHistory;
    @BindView(R.id.btn_clear_history)
    Button btnClearHistory;

    LayoutInflater mInflater;
    /**
     * Fixed hot tags; the tag click listener indexes this list by position, so it must stay in the
     * same order as the adapter built over it.
     */
    private List<String> conStr = new ArrayList<>();
    /**
     * Starts as an empty list so clearing works even when nothing was saved; onCreate replaces it
     * with a mutable list that the history adapter is built over.
     */
    private List<String> historyStr = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    /**
     * Stays null when there was no saved history at startup.
     */
    private TagAdapter<String> mHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_consumer_search);
        // Must follow setContentView, because binding looks the views up in the layout inflated
        // there.
        ButterKnife.bind(this);

        //热门标签
        conStr.add("二手群");

        mInflater = LayoutInflater.from(this);

        mFlow1Layout.setAdapter(new TagAdapter<String>(conStr) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Inflated with the flow layout as parent but not attached, so the tag's layout
                // params apply while the flow layout adds the view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlow1Layout, false);
                tv.setText(o);
                return tv;
            }
        });

        mFlow1Layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String searchKey = conStr.get(position);

                Intent intent = new Intent();
                intent.putExtra("content", searchKey);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return true;
            }
        });

        //搜索记录标签
        sharedPreferences = getSharedPreferences("search_history", Context.MODE_PRIVATE);
        // The empty default means a first run shows no history tags.
        String history = sharedPreferences.getString("historyg3b", "");
        if (!TextUtils.isEmpty(history)) {
            // split drops trailing empty strings, so "a,b," gives the two tags "a" and "b"; a
            // keyword that itself contains a comma comes back as separate tags.
            String[] historyArr = history.split(",");
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
            // clear button later calls clear() on this list.
            historyStr = new ArrayList<>(Arrays.asList(historyArr));
            mHistoryAdapter = new TagAdapter<String>(historyStr) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                            mFlowLayoutHistory, false);
                    tv.setText(o);
                    return tv;
                }
            };

            mFlowLayoutHistory.setAdapter(mHistoryAdapter);
        }

        // Registered even without an adapter; it can only fire once history tags exist.
        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String searchKey = historyStr.get(position);

                Intent intent = new Intent();
                intent.putExtra("content", searchKey);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return true;
            }
        });
    }

    @OnClick({R.id.left_icon, R.id.tv_search, R.id.btn_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.btn_clear_history:
                // An empty string is read by onCreate the same way as no saved history.
                sharedPreferences.edit().putString("historyg3b", "").apply();
                // Empties the same list the adapter renders, so the redraw below shows no tags.
                historyStr.clear();
                // the adapter only exists when there was saved history at startup
                if (mHistoryAdapter != null) {
                    mHistoryAdapter.notifyDataChanged();
                }
                break;
        }
    }

    private void search() {
        // Trimmed so input made only of spaces is rejected below.
        String searchKey = etSearchContent.getText().toString().trim();

        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (mFlowLayoutHistory != null && imm != null){
            imm.hideSoftInputFromWindow(mFlowLayoutHistory.getWindowToken(), 0);
        }

        // Appends to the end with a trailing comma, e.g. "a," plus "b" becomes "a,b,"; repeated
        // keywords are stored again, and the on-screen tags are not refreshed because the activity
        // finishes right after.
        String history = sharedPreferences.getString("historyg3b", "");
        sharedPreferences.edit().putString("historyg3b", history+searchKey+",").apply();

        Intent intent = new Intent();
        intent.putExtra("content", searchKey);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
