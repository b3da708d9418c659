/*
 * Search picker that hands a chosen keyword back to the caller. It shows four fixed tags and a
 * history list read from the "search_history" preferences, where past keywords are stored as one
 * comma-joined string under "historyI1d". Tapping a tag in either list, or searching a typed
 * keyword, finishes with RESULT_OK and the text in the "carBrand" extra. A search also appends the
 * keyword to the stored history.
 */
package com.telnonor.spider.channel_i_jewel;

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

public class ConsumerSearchI1Activity extends BaseActivity {

    private TagAdapter<String> mHistoryAdapter;
    LayoutInflater mInflater;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.flow_layout)
    TagFlowLayout mFlow1Layout;
    @BindView(R.id.btn_clear_history)
    Button btnClearHistory;
    @BindView(R.id.flow_layout_history)
    TagFlowLayout mFlowLayoutHistory;

    private List<String> conStr = new ArrayList<>();
    private List<String> historyStr = new ArrayList<>();
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_consumer_search);
        ButterKnife.bind(this);
        // An incoming "searchContent" prefills the box, with the cursor placed after its last
        // character.
        if (getIntent().hasExtra("searchContent")) {
            String searchContent = getIntent().getStringExtra("searchContent");
            etSearchContent.setText(searchContent);
            etSearchContent.setSelection(searchContent.length());
        }

        conStr.add("周生生");
        conStr.add("周大福");
        conStr.add("刘福珠宝");
        conStr.add("金志尊");

        mInflater = LayoutInflater.from(this);
        // Each tag inflates R.layout.tv and shows its string. The click listener below indexes
        // conStr by the same position.
        mFlow1Layout.setAdapter(new TagAdapter<String>(conStr) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlow1Layout, false);
                tv.setText(o);
                return tv;
            }
        });
        mFlow1Layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s = conStr.get(position);
                //跳转回填
                Intent intent = new Intent();
                intent.putExtra("carBrand", s);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return true;
            }
        });

        //根据历史记录分割数据
        sharedPreferences = getSharedPreferences("search_history", Activity.MODE_PRIVATE);
        // History looks like "gold,ring,". split drops the trailing empty piece, so it becomes
        // ["gold", "ring"], and repeated searches appear as repeated tags.
        String shopHistory = sharedPreferences.getString("historyI1d", "");
        if (!TextUtils.isEmpty(shopHistory)){
            String[] split = shopHistory.split(",");
            // Copied into an ArrayList because Arrays.asList is fixed-size and the clear-history
            // button calls clear() on this list.
            historyStr = new ArrayList<>(Arrays.asList(split));
            // The adapter is created only when some history was stored. Otherwise mHistoryAdapter
            // stays null, which is why the clear button checks for it.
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


        // Registered even without an adapter. A tapped history tag returns its text the same way a
        // fixed tag does.
        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s = historyStr.get(position);
                //跳转回填
                Intent intent = new Intent();
                intent.putExtra("carBrand", s);
                setResult(Activity.RESULT_OK, intent);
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
                // Empties the stored string and the in-memory list, then redraws the history tags
                // if an adapter was ever set.
                sharedPreferences.edit().putString("historyI1d","").apply();
                historyStr.clear();
                if (mHistoryAdapter != null)
                    mHistoryAdapter.notifyDataChanged();
                break;
        }
    }

    private void search() {
        String searchContent = etSearchContent.getText().toString().trim();
        // The keyword is trimmed first, so blank input only shows a toast and keeps the screen
        // open.
        if (TextUtils.isEmpty(searchContent)){
            Toast.makeText(mContext,"请输入搜索关键字",Toast.LENGTH_SHORT).show();
        }else{
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if(mFlowLayoutHistory!=null && imm!=null)
                imm.hideSoftInputFromWindow(
                        mFlowLayoutHistory.getWindowToken(), 0);
            String shopHistory = sharedPreferences.getString("historyI1d", "");
            // Appends the keyword and a comma without checking for duplicates, e.g. "" then "gold"
            // stores "gold,", and searching "gold" again gives "gold,gold,".
            sharedPreferences.edit().putString("historyI1d",shopHistory+searchContent+",")
                    .apply();
            Intent intent = new Intent();
            intent.putExtra("carBrand", searchContent);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
