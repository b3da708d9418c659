/*
 * Search screen that hands a chosen keyword back to its caller as the carBrand extra with
 * RESULT_OK, then closes. The keyword comes from a fixed suggestion tag, a tag from saved history,
 * or the text field. History lives in SharedPreferences as one comma-terminated string that
 * search() appends to and onCreate splits into tags. It is read only at startup, so a new entry
 * shows up the next time the screen opens.
 */
package com.telnonor.spider.channel_b_car.b8;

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

public class ConsumerSearchActivity extends BaseActivity {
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

    private SharedPreferences sharedPreferences;
    private List<String> conStr = new ArrayList<>();
    private List<String> historyStr = new ArrayList<>();
    private TagAdapter<String> mHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_consumer_search);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);
        // The suggestion list holds this single fixed entry.
        conStr.add("中石化");
        // Set before any adapter is attached, since each adapter's getView inflates its tags with
        // it.
        mInflater = LayoutInflater.from(this);
        mFlow1Layout.setAdapter(new TagAdapter<String>(conStr) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Inflating with the parent but false gives the tag the flow layout's layout
                // params without attaching it; the view is returned for the flow layout to place.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlow1Layout, false);
                tv.setText(o);
                return tv;
            }
        });
        mFlow1Layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String str = conStr.get(position);
                Intent intent = new Intent();
                intent.putExtra("carBrand", str);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return true;
            }
        });

        sharedPreferences = getSharedPreferences("search_history", MODE_PRIVATE);
        // Stored as keywords each followed by a comma, e.g. "a,b,"; split drops the trailing empty
        // piece, giving the two tags a and b. A keyword that itself contains a comma comes back as
        // several tags.
        String history = sharedPreferences.getString("B8history", "");
        if (!TextUtils.isEmpty(history)) {
            String[] strs = history.split(",");
            historyStr = new ArrayList<>(Arrays.asList(strs));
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
        // Set even when no history exists, in which case there are no tags to click; position
        // indexes historyStr, the same list the adapter shows.
        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String str = historyStr.get(position);
                Intent intent = new Intent();
                intent.putExtra("carBrand", str);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return true;
            }
        });

    }

    @OnClick({R.id.left_icon, R.id.tv_search, R.id.iv_clear, R.id.btn_clear_history})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.left_icon:
                // Leaves without calling setResult, so the caller receives the default canceled
                // result.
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
                // Empties the stored value; the next onCreate then sees an empty string and builds
                // no history adapter.
                sharedPreferences.edit().putString("B8history", "").apply();
                historyStr.clear();
                // the adapter only exists when history was present at start
                if (mHistoryAdapter != null) {
                    mHistoryAdapter.notifyDataChanged();
                }
                break;
        }
    }

    private void search() {
        // Trimmed so input made only of spaces is rejected by the empty check below.
        String content = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window supplies the token the keyboard needs; the null checks cover a
        // missing service or an unbound view.
        if (mFlowLayoutHistory != null && imm != null) {
            imm.hideSoftInputFromWindow(mFlowLayoutHistory.getWindowToken(), 0);
        }
        String history = sharedPreferences.getString("B8history", "");
        // Appends without checking for duplicates, so searching the same word twice stores it
        // twice.
        sharedPreferences.edit().putString("B8history", history + content + ",").apply();
        Intent intent = new Intent();
        intent.putExtra("carBrand", content);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
