/*
 * Lets the user pick a search keyword, either by typing it or by tapping a preset or previously
 * used tag, and returns it to the calling activity as the "content" result extra before finishing.
 * ButterKnife binds the views in onCreate, then initdata fills the preset flow layout and rebuilds
 * the history flow layout from a comma-joined string in the "search_history" preferences. search()
 * appends each typed keyword to that string, and the clear button empties both the stored string
 * and the in-memory list the history adapter displays.
 */
package com.telnonor.spider.channel_b_car.b5;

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

public class CarGroupSearchActivity extends BaseActivity {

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

    /**
     * Fixed preset labels; the tag click listener indexes this list by position, so its order must
     * match the adapter's.
     */
    private List<String> conStr = new ArrayList<>();
    /**
     * The same list instance backs mHistoryAdapter and the history click listener, so clearing it
     * in onViewClicked empties what the adapter shows.
     */
    private List<String> historyStr = new ArrayList<>();

    /**
     * Stays null when no history was stored at startup, which is why the clear handler checks it.
     */
    private TagAdapter<String> mHistoryAdapter;
    private SharedPreferences sharedPreferences;

    LayoutInflater mInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_consumer_search);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initdata uses the bound flow layouts.
        initdata();
    }

    private void initdata() {
        conStr.add("捷达群");
        conStr.add("大众群");
        conStr.add("宝马群");
        conStr.add("奔驰群");
        conStr.add("宾利群");

        mInflater = LayoutInflater.from(this);
        mFlow1Layout.setAdapter(new TagAdapter<String>(conStr) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false because TagFlowLayout adds the returned view
                // itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlow1Layout, false);
                tv.setText(s);
                return tv;
            }
        });

        mFlow1Layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String content = conStr.get(position);
                Intent intent = new Intent();
                intent.putExtra("content", content);
                // Hands the chosen label back under the "content" extra, the same key that
                // search() and the history tags use.
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
        });

        // Load saved search history (comma-separated)
        sharedPreferences = getSharedPreferences("search_history", Context.MODE_PRIVATE);
        String result = sharedPreferences.getString("historyb5b", "");
        if (!TextUtils.isEmpty(result)) {
            // With a stored "A,B," the trailing empty token is dropped by split, giving tags "A"
            // and "B"; repeated searches appear as repeated tags.
            String[] histories = result.split(",");
            historyStr = new ArrayList<String>(Arrays.asList(histories));
            mHistoryAdapter = new TagAdapter<String>(historyStr) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayoutHistory, false);
                    tv.setText(o);
                    return tv;
                }
            };
            mFlowLayoutHistory.setAdapter(mHistoryAdapter);
        }

        // Registered even without an adapter; with no history there are simply no tags to tap.
        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String content = historyStr.get(position);
                Intent intent = new Intent();
                intent.putExtra("content", content);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
        });
    }

    @OnClick({R.id.btn_clear_history, R.id.left_icon, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear_history:
                // Writing an empty string makes initdata treat the history as absent on the next
                // launch.
                sharedPreferences.edit().putString("historyb5b", "").apply();
                historyStr.clear();
                if (mHistoryAdapter != null) {
                    mHistoryAdapter.notifyDataChanged();
                }
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    //搜索方法
    private void search() {
        // Trimmed, so input made only of spaces counts as empty and is rejected with a toast.
        final String content = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }

        // Hides the keyboard using the history layout's window token before the activity closes.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mFlowLayoutHistory != null && imm != null) {
            imm.hideSoftInputFromWindow(mFlowLayoutHistory.getWindowToken(), 0);
        }

        String result = sharedPreferences.getString("historyb5b", "");
        // Appends with a trailing comma, so "A," plus search "B" becomes "A,B,". No de-duplication
        // is done.
        result += content + ",";
        sharedPreferences.edit().putString("historyb5b", result).apply();

        Intent intent = new Intent();
        intent.putExtra("content", content);
        setResult(RESULT_OK, intent);
        // The history tags on this screen are not refreshed because the activity finishes right
        // away; the new entry shows on the next launch.
        finish();
    }
}
