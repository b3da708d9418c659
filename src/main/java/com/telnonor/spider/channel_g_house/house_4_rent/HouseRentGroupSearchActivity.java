/*
 * Shows a rental search screen that hands the chosen keyword back to the caller rather than
 * searching itself. A fixed suggestion tag, tags of past searches and a text box each put the term
 * in the "content" extra, set RESULT_OK and finish. Past searches are one comma-terminated string
 * under "historyg4b" in the private "search_history" preferences: onCreate reads it once into
 * historyStr, search() appends to it, and the clear button empties both.
 */
package com.telnonor.spider.channel_g_house.house_4_rent;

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
 * 房产-出租房-租房子搜索页
 *
 */
public class HouseRentGroupSearchActivity extends BaseActivity {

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
    private TagAdapter<String> mHistoryAdapter;
    LayoutInflater mInflater;
    private SharedPreferences sharedPreferences;

    /**
     * Backs the fixed suggestion tags; a tag's click position indexes straight into it.
     */
    private List<String> conStr = new ArrayList<>();
    /**
     * Past terms as shown; replaced on load and cleared in place, but search() does not update it
     * because the activity finishes right after.
     */
    private List<String> historyStr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_consumer_search);
        // Must come before any use of the bound views below, since those fields stay null until
        // the binding assigns them.
        ButterKnife.bind(this);
        conStr.add("租房群");
        mInflater = LayoutInflater.from(this);
        mFlow1Layout.setAdapter(new TagAdapter<String>(conStr) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                // Inflating with the flow layout as parent but attachToRoot false gives the tag
                // that parent's layout params and leaves adding it to TagFlowLayout.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlow1Layout, false);
                tv.setText(t);
                return tv;
            }
        });
        mFlow1Layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String strContent = conStr.get(position);
                Intent intent = new Intent();
                intent.putExtra("content", strContent);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
        });

        sharedPreferences = getSharedPreferences("search_history", MODE_PRIVATE);
        String tempHistory = sharedPreferences.getString("historyg4b", "");
        if (!TextUtils.isEmpty(tempHistory)) {
            // The stored form ends with a comma, e.g. "loft,studio," splits to [loft, studio]
            // because String.split drops trailing empty strings; a term containing a comma comes
            // back as two tags.
            String[] searchArray = tempHistory.split(",");
            // Copied into an ArrayList because the fixed-size Arrays.asList list would throw on
            // the clear() in the clear-history branch.
            historyStr = new ArrayList<>(Arrays.asList(searchArray));
            mHistoryAdapter = new TagAdapter<String>(historyStr) {
                @Override
                public View getView(FlowLayout parent, int position, String t) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                            mFlowLayoutHistory, false);
                    tv.setText(t);
                    return tv;
                }
            };
            mFlowLayoutHistory.setAdapter(mHistoryAdapter);
        }
        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String strContent = historyStr.get(position);
                Intent intent = new Intent();
                intent.putExtra("content", strContent);
                setResult(RESULT_OK, intent);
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
                // Storing the empty string makes the next onCreate skip building the history
                // adapter.
                sharedPreferences.edit().putString("historyg4b", "").apply();
                historyStr.clear();
                // the adapter only exists when history was present at startup
                if (mHistoryAdapter != null) {
                    mHistoryAdapter.notifyDataChanged();
                }
                break;
        }
    }

    private void search() {
        String strContent = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(strContent)) {
            Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window supplies the token needed to hide the keyboard.
        if (mFlowLayoutHistory != null && imm != null) {
            imm.hideSoftInputFromWindow(mFlowLayoutHistory.getWindowToken(), 0);
        }
        // Read fresh from preferences; duplicates are not filtered, so searching "loft" twice from
        // empty stores "loft,loft,".
        String tempHistory = sharedPreferences.getString("historyg4b", "");
        sharedPreferences.edit().putString("historyg4b", tempHistory + strContent + ",").apply();

        Intent intent = new Intent();
        intent.putExtra("content", strContent);
        setResult(RESULT_OK, intent);
        finish();
    }
}
