/*
 * Lets the user pick a search keyword and returns it to the caller as the "carBrand" extra with
 * RESULT_OK. The keyword can come from a fixed tag list, from saved search history or from the
 * text field, and choosing any of them finishes the screen at once. History is one comma-separated
 * string stored under "historyf1d" in the "search_history" preferences. onCreate splits it into
 * historyStr for the history tags, search() appends to the stored string, and the clear button
 * empties both the stored string and the list.
 */
package com.telnonor.spider.channel_f_recreation;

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

public class ConsumerSearchF1Activity extends BaseActivity {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.flow_layout)
    TagFlowLayout mFlow1Layout;
    @BindView(R.id.flow_layout_history)
    TagFlowLayout mFlowLayoutHistory;     //搜索历史记录Flow
    @BindView(R.id.btn_clear_history)
    Button btnClearHistory;

    /**
     * Fixed keywords for the upper tag list; tag clicks look them up by position.
     */
    private List<String> conStr = new ArrayList<>();
    /**
     * In-memory copy of the saved history. The history adapter is built on this same list, so
     * clearing it and notifying the adapter empties the tags.
     */
    private List<String> historyStr = new ArrayList<>();
    /**
     * Created only when saved history is non-empty, so it can be null.
     */
    private TagAdapter<String> mHistoryAdapter;
    LayoutInflater mInflater;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_consumer_search);
        ButterKnife.bind(this);

        // Fills the field with text passed by the caller and puts the cursor after it.
        if (getIntent().hasExtra("searchContent")) {
            String text = getIntent().getStringExtra("searchContent");
            etSearchContent.setText(text);
            etSearchContent.setSelection(text.length());
        }
        // 搜索关键字
        conStr.add("欢乐迪");
        conStr.add("电影");
        conStr.add("洗浴");
        conStr.add("SPA");
        mInflater = LayoutInflater.from(this);
        mFlow1Layout.setAdapter(new TagAdapter<String>(conStr) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlow1Layout,
                        false);
                tv.setText(s);
                return tv;
            }
        });

        mFlow1Layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String selectItem = conStr.get(position);
                Intent intent = new Intent();
                intent.putExtra("carBrand", selectItem);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
        });
        sharedPreferences = getSharedPreferences("search_history", MODE_PRIVATE);
        String longhistory = sharedPreferences.getString("historyf1d", "");
        if (!TextUtils.isEmpty(longhistory)) {
            // split drops trailing empty strings, so the stored form "电影,SPA," gives exactly the
            // two tags 电影 and SPA.
            String[] hisArrays = longhistory.split(",");
            historyStr = new ArrayList<String>(Arrays.asList(hisArrays));
            mHistoryAdapter = new TagAdapter<String>(historyStr) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayoutHistory,
                            false);
                    tv.setText(s);
                    return tv;
                }
            };
            mFlowLayoutHistory.setAdapter(mHistoryAdapter);

        }
        // Registered even when no history adapter was set; the position indexes into historyStr.
        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String selectItem = historyStr.get(position);
                Intent intent = new Intent();
                intent.putExtra("carBrand", selectItem);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
        });
    }

    @OnClick({R.id.left_icon, R.id.tv_search, R.id.iv_clear, R.id.btn_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                hideSoftInput(mContext);
                finish();
                break;
            case R.id.iv_clear:     //清空搜索文本内容
                etSearchContent.setText("");
                break;
            case R.id.tv_search:    //搜索
                search();
                break;
            case R.id.btn_clear_history:        //清空搜索历史记录
                // Clears the stored string and the shown list together, so the next onCreate finds
                // no history.
                sharedPreferences.edit().putString("historyf1d", "").apply();
                historyStr.clear();
                if (mHistoryAdapter != null) {
                    mHistoryAdapter.notifyDataChanged();
                }
                break;
        }
    }

    private void search() {
        final String content = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }

        // Hides the keyboard before finishing, using the history layout's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mFlowLayoutHistory != null && imm != null) {
            imm.hideSoftInputFromWindow(mFlowLayoutHistory.getWindowToken(), 0);
        }

        // Each search appends the trimmed text and a comma, and duplicates are kept: stored "电影,"
        // plus a search for "SPA" becomes "电影,SPA,". Text that contains a comma itself turns into
        // several tags on the next load.
        String longhistory = sharedPreferences.getString("historyf1d", "");
        longhistory += content + ",";
        sharedPreferences.edit().putString("historyf1d", longhistory).apply();
        // Uses the same "carBrand" key as tag clicks, so the caller receives all three sources the
        // same way.
        Intent intent = new Intent();
        intent.putExtra("carBrand", content);
        setResult(RESULT_OK, intent);
        finish();
    }
}
