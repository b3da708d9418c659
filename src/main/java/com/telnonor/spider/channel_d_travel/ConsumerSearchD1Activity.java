/*
 * Offers a search screen that hands the chosen term back to its caller and closes. The term comes
 * from a fixed tag, a history tag or the typed text, and each of these paths returns it under the
 * "carBrand" extra with RESULT_OK, while the back icon closes without a result. Search history
 * lives in the private "search_history" preferences under "historyD1d" as one comma-terminated
 * string: onCreate reads it into tags, search appends to it, and the clear button empties it.
 */
package com.telnonor.spider.channel_d_travel;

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
 * 消费者搜索activity
 * */
public class ConsumerSearchD1Activity extends BaseActivity {

    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.flow_layout)
    TagFlowLayout mFlow1Layout;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.flow_layout_history)
    TagFlowLayout mFlowLayoutHistory;
    @BindView(R.id.btn_clear_history)
    Button btnClearHistory;
    /**
     * Shared by both tag adapters to inflate R.layout.tv cells.
     */
    LayoutInflater mInflater;

    /**
     * Fixed suggestions, whose order matches the tag positions that the click listener reads.
     */
    private List<String> conStr = new ArrayList<>();
    /**
     * History terms, replaced with the parsed list in onCreate and emptied by the clear button;
     * the history tags and their click listener read from this list.
     */
    private List<String> historyStr = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    /**
     * Null when the history was empty at start, which is why the clear button checks it before
     * notifying.
     */
    private TagAdapter<String> mHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_consumer_search);
        ButterKnife.bind(this);

        // A term passed in prefills the box and places the cursor at its end.
        if (getIntent().hasExtra("searchContent")) {
            String searchContent = getIntent().getStringExtra("searchContent");
            etSearchContent.setText(searchContent);
            etSearchContent.setSelection(searchContent.length());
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
                String str = conStr.get(position);
                Intent intent = new Intent();
                intent.putExtra("carBrand", str);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
        });

        //搜索历史
        sharedPreferences = getSharedPreferences("search_history", Context.MODE_PRIVATE);
        String history = sharedPreferences.getString("historyD1d", "");
        if (!TextUtils.isEmpty(history)) {
            // split drops trailing empty strings, so a stored "a,b," yields two tags, a and b; a
            // term typed with a comma shows as separate tags.
            String[] historyArray = history.split(",");
            historyStr = new ArrayList<>(Arrays.asList(historyArray));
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
        // Set even when there is no history, so tag positions always index historyStr.
        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String str = historyStr.get(position);
                Intent intent = new Intent();
                intent.putExtra("carBrand", str);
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
            case R.id.tv_search:
                search();
                break;
            case R.id.iv_clear:
                etSearchContent.setText("");
                break;
            case R.id.btn_clear_history:
                // Stores an empty string, which onCreate treats as having no history.
                sharedPreferences.edit().putString("historyD1d", "").apply();
                historyStr.clear();
                if (mHistoryAdapter != null) {
                    mHistoryAdapter.notifyDataChanged();
                }
                break;
        }
    }

    private void search() {
        // The text is trimmed; blank input stops here with a toast, and nothing is saved or
        // returned.
        String searchContent = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the history layout's window token, which belongs to this
        // activity's window.
        if (mFlowLayoutHistory != null && imm != null) {
            imm.hideSoftInputFromWindow(mFlowLayoutHistory.getWindowToken(), 0);
        }

        // 保存搜索记录
        String history = sharedPreferences.getString("historyD1d", "");
        // The term is appended with a trailing comma and without checks, so repeats are stored
        // again and the string grows until cleared; for example "a," plus "b" becomes "a,b,".
        sharedPreferences.edit().putString("historyD1d", history + searchContent + ",").apply();

        Intent intent = new Intent();
        intent.putExtra("carBrand", searchContent);
        setResult(RESULT_OK, intent);
        finish();
    }
}
