/*
 * Lets the user choose a group search term in one of three ways: tap one of five preset tags, tap
 * a saved history tag, or type a term and press search. The chosen text goes back to the caller as
 * the "content" extra of an OK result, and the activity finishes. onCreate builds the preset tags,
 * then reads a comma-joined history string from the "search_history" preferences under key
 * "historyc1b" and builds history tags only when that string is non-empty. search() appends typed
 * terms to that same string, and the clear button empties both the stored string and the in-memory
 * list.
 */
package com.telnonor.spider.channel_c_hospital;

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

public class DoctorGroupSearchActivity extends BaseActivity {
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
     * Assigned in onCreate before either setAdapter call, because both anonymous adapters' getView
     * read this field whenever a tag view is inflated.
     */
    LayoutInflater mInflater;

    /**
     * The preset tag adapter is built over this same list instance, so tag n on screen is
     * conStr.get(n), which the tag click listener relies on.
     */
    private List<String> conStr = new ArrayList<>();
    /**
     * Starts empty and is replaced in onCreate when history exists; the history click listener
     * reads the field at click time, so it sees the replaced list.
     */
    private List<String> historyStr = new ArrayList<>();
    /**
     * Stays null when no history was stored at startup; the clear handler checks for that.
     */
    private TagAdapter<String> mHistoryAdapter;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_consumer_search);
        ButterKnife.bind(this);

        conStr.add("儿童群");
        conStr.add("感冒群");
        conStr.add("口腔群");
        conStr.add("眼科群");
        conStr.add("骨科群");

        mInflater = LayoutInflater.from(this);
        mFlow1Layout.setAdapter(new TagAdapter<String>(conStr) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlow1Layout, false);
                tv.setText(s);
                return tv;
            }
        });
        mFlow1Layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position maps directly into conStr because the adapter shares the list;
                // returning true marks the click as consumed.
                String content = conStr.get(position);
                Intent intent = new Intent();
                intent.putExtra("content", content);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return true;
            }
        });

        sharedPreferences = getSharedPreferences("search_history", MODE_PRIVATE);
        // An empty default covers both first launch and a prior clear, and both skip building the
        // history adapter.
        String history = sharedPreferences.getString("historyc1b", "");
        if (!TextUtils.isEmpty(history)) {
            // For example, the stored "a,b," splits to ["a","b"], because String.split drops
            // trailing empty strings, so the trailing comma search() writes never becomes a blank
            // tag; repeated terms stay as separate tags.
            String[] split = history.split(",");
            // Copied into an ArrayList because Arrays.asList is fixed-size, and historyStr.clear()
            // in the clear handler would throw UnsupportedOperationException on it.
            historyStr = new ArrayList<>(Arrays.asList(split));
            mHistoryAdapter = new TagAdapter<String>(historyStr) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayoutHistory, false);
                    tv.setText(s);
                    return tv;
                }
            };
            mFlowLayoutHistory.setAdapter(mHistoryAdapter);
        }
        // Attached even when no history adapter exists; it can only fire once tags are shown, and
        // it indexes historyStr the same way the preset listener indexes conStr.
        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String content = historyStr.get(position);
                Intent intent = new Intent();
                intent.putExtra("content", content);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return true;
            }
        });

    }

    @OnClick({R.id.tv_search, R.id.left_icon, R.id.btn_clear_history})
    public void onViewClicked(View view) {
        // All three ids arrive here through the click listeners set up in the view binding.
        switch (view.getId()) {
            case R.id.tv_search:
                search();
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.btn_clear_history:
                // Writes an empty string instead of removing the key; the next onCreate reads it
                // as empty and builds no history tags.
                sharedPreferences.edit().putString("historyc1b", "").apply();
                historyStr.clear();
                // The adapter only exists when there was saved history on start
                if (mHistoryAdapter != null) {
                    mHistoryAdapter.notifyDataChanged();
                }
                break;
        }
    }

    private void search() {
        // Trimmed first, so whitespace-only input counts as empty and only shows the toast.
        String searchContent = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to this window supplies a usable token; the history layout is used
        // here.
        if (null != mFlowLayoutHistory && null != imm) {
            imm.hideSoftInputFromWindow(mFlowLayoutHistory.getWindowToken(), 0);
        }
        // Read-then-append: stored "a," plus typed "b" becomes "a,b,". Every term ends with a
        // comma, and there is no limit or duplicate check.
        String history = sharedPreferences.getString("historyc1b", "");
        sharedPreferences.edit().putString("historyc1b", history + searchContent + ",").apply();

        // Same result contract as the tag clicks: the caller reads "content" on RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("content", searchContent);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

}
