/*
 * Lets the user choose a search term and returns it to the calling activity. A fixed tag row
 * offers one preset term, a history tag row shows past searches loaded from private preferences in
 * onCreate, and the search button takes the typed text. Each of these three paths puts the text
 * under the "content" extra with RESULT_OK and finishes, while the back icon finishes without
 * setting a result. History is kept as one comma-separated preference string that each search
 * appends to and the clear button empties.
 */
package com.telnonor.spider.channel_g_house.house_2_end;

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

public class HouseEndGroupSearchActivity extends BaseActivity {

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
    private List<String> conStr = new ArrayList<>();
    /**
     * Past searches split from the stored string; the history tag listener reads it by position,
     * and the clear button empties this same list.
     */
    private List<String> historyStr = new ArrayList<>();
    LayoutInflater mInflater;
    private SharedPreferences sharedPreferences;
    /**
     * Stays null when onCreate found no stored history, so any code touching it must check for
     * null first.
     */
    private TagAdapter<String> mHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_consumer_search);
        ButterKnife.bind(this);

        conStr.add("尾房群");
        mInflater = LayoutInflater.from(this);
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
                String content = conStr.get(position);
                Intent intent=new Intent();
                intent.putExtra("content",content);
                setResult(RESULT_OK,intent);
                finish();
                return true;
            }
        });
        //读取搜索栏保存的信息
        sharedPreferences=getSharedPreferences("search_history", Context.MODE_PRIVATE);
        // Stored format is each term followed by a comma, e.g. "a,b,"; split drops the trailing
        // empty piece, giving [a, b]. An empty string means no history, so no adapter is set.
        String history = sharedPreferences.getString("historyg3b", "");
        if (!TextUtils.isEmpty(history)) {
          historyStr= new ArrayList<>(Arrays.asList(history.split(",")));
            mHistoryAdapter=new TagAdapter<String>(historyStr) {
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
        // Registered even when nothing was loaded; with no adapter there are no history tags, so
        // the listener only ever acts on loaded entries.
        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String content = historyStr.get(position);
                Intent intent=new Intent();
                intent.putExtra("content",content);
                setResult(RESULT_OK,intent);
                finish();
                return true;
            }
        });
    }
    @OnClick({R.id.left_icon, R.id.tv_search,R.id.btn_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.btn_clear_history:
                //清除历史记录
                sharedPreferences.edit().putString("historyg3b", "").apply();
                historyStr.clear();
                // Null when nothing was loaded at start, in which case there is no adapter to
                // refresh.
                if (mHistoryAdapter != null) {
                    mHistoryAdapter.notifyDataChanged();
                }
                break;
        }
    }
    private void search() {
        // Trimmed so whitespace-only input counts as empty and is rejected with a toast, without
        // saving or finishing.
        String searchString = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(searchString)) {
            Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        InputMethodManager manager = ((InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE));
        if (mFlowLayoutHistory != null && manager != null) {
            manager.hideSoftInputFromWindow(mFlowLayoutHistory.getWindowToken(), 0);
        }
        //保存搜索历史
        String history = sharedPreferences.getString("historyg3b", "");
        // Read-then-append: with stored "a," and search "b" the new value is "a,b,". Repeating a
        // term appends it again, so the same tag can show twice on a later visit; the on-screen
        // history is not refreshed because the activity finishes next.
        sharedPreferences.edit().putString("historyg3b", history + searchString + ",").apply();
        Intent intent=new Intent();
        intent.putExtra("content",searchString);
        setResult(RESULT_OK,intent);
        finish();
    }
}
