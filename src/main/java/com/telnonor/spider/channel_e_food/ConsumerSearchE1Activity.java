/*
 * Lets the user pick a search keyword and returns it to the calling screen as the "carBrand" extra
 * with RESULT_OK. Keywords come from a fixed tag list, from a history tag list read from shared
 * preferences, or from the text field. A keyword typed into the field is also appended to that
 * history. Every choice finishes the screen, so the history shown is always the one loaded in
 * onCreate. The history is one comma-joined string under a single key, oldest entry first.
 */
package com.telnonor.spider.channel_e_food;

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
 * 搜索界面
 */
public class ConsumerSearchE1Activity extends BaseActivity {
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
    TagFlowLayout mFlowLayoutHistory;
    @BindView(R.id.btn_clear_history)
    Button btnClearHistory;

    /**
     * Fixed suggestion tags; the tag click handler uses the clicked position as an index into this
     * list.
     */
    private List<String> conStr = new ArrayList<>();
    private List<String> historyStr = new ArrayList<>();
    /**
     * Stays null when the stored history was empty at start, so the clear button then has no
     * adapter to refresh.
     */
    private TagAdapter<String> mHistoryAdapter;
    LayoutInflater mInflater;
    private SharedPreferences sharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_consumer_search);
        ButterKnife.bind(this);

        //获取搜索内容必须在setContentView()方法后面，否则会出现空指针
        if (getIntent().hasExtra("searchContent")) {
            // Fills the field with the caller's text and puts the cursor at its end.
            String content = getIntent().getStringExtra("searchContent");
            etSearchContent.setText(content);
            etSearchContent.setSelection(content.length());
        }
        conStr.add("原味火锅");
        conStr.add("老火锅");
        conStr.add("自助餐");
        conStr.add("小吃");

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
                String carBrand = conStr.get(position);
                Intent intent = new Intent();
                intent.putExtra("carBrand", carBrand);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
        });
        sharedPreferences = getSharedPreferences("search_history", Context.MODE_PRIVATE);
        String str = sharedPreferences.getString("historye1d", "");
        if (!TextUtils.isEmpty(str)) {
            // Saved entries end with a comma, and split drops trailing empty strings, so "a,b,"
            // gives ["a","b"]. A keyword containing a comma comes back as two entries, and
            // repeated keywords are kept.
            String[] split = str.split(",");
            historyStr = new ArrayList<>(Arrays.asList(split));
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
        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String carBrand = historyStr.get(position);
                Intent intent = new Intent();
                intent.putExtra("carBrand", carBrand);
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
            case R.id.iv_clear:
                etSearchContent.setText("");
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.btn_clear_history:
                // Clears both the stored string and the in-memory list that the history tag click
                // reads.
                sharedPreferences.edit().putString("historye1d", "").apply();
                historyStr.clear();
                if (mHistoryAdapter != null) {
                    mHistoryAdapter.notifyDataChanged();
                }
                break;
        }
    }

    private void search() {
        // Input is trimmed, so text made only of whitespace counts as empty.
        String content = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the history layout's window token; if either value is null,
        // hiding is skipped rather than failing.
        if (null != mFlowLayoutHistory && null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(
                    mFlowLayoutHistory.getWindowToken(), 0);
        }

        // For example, stored "a," plus the keyword "b" becomes "a,b,"; the newest keyword goes
        // last.
        String historyKey = sharedPreferences.getString("historye1d", "");
        //我需要把关键字按照顺序拼起来，并保存起来。
        sharedPreferences.edit().putString("historye1d", historyKey + content + ",").apply();
        Intent intent = new Intent();
        intent.putExtra("carBrand", content);
        setResult(RESULT_OK, intent);
        finish();
    }
}
