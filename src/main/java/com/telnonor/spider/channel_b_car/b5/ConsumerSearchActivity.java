/*
 * Lets the user pick a car brand by tapping a fixed hot tag, tapping a past search or typing a
 * term, and returns the pick to the caller as the "carBrand" extra with RESULT_OK. Past searches
 * are kept in the private "search_history" preferences under "history" as one comma-terminated
 * string. onCreate splits that string into tags, search appends to it, and the clear-history
 * button empties it.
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

public class ConsumerSearchActivity extends BaseActivity {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.flow_layout)
    TagFlowLayout mFlow1Layout;

    /**
     * Hot brand tags, filled in onCreate; the tag click listener looks them up by position.
     */
    private List<String> conStr = new ArrayList<>();
    LayoutInflater mInflater;
    @BindView(R.id.flow_layout_history)
    TagFlowLayout mFlowLayoutHistory;
    @BindView(R.id.btn_clear_history)
    Button btnClearHistory;
    private SharedPreferences sharedPreferences;
    /**
     * Backs the history tags; replaced with the parsed history in onCreate and emptied by the
     * clear-history button.
     */
    private List<String> historyStr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_consumer_search);
        ButterKnife.bind(this);
        conStr.add("大众");
        conStr.add("本田");
        conStr.add("哈弗");
        conStr.add("宝骏");
        conStr.add("丰田");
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
                Intent data=new Intent();
                data.putExtra("carBrand",carBrand);
                setResult(RESULT_OK,data);
                finish();
                return true;
            }
        });
        sharedPreferences = this.getSharedPreferences("search_history", Context.MODE_PRIVATE); //私有数据
        String searchHistory = sharedPreferences.getString("history", "");
        if(!TextUtils.isEmpty(searchHistory)){
            // split drops trailing empty strings, so stored text "x,y," yields the two tags "x"
            // and "y" and no empty tag.
            String[] split = searchHistory.split(",");
            historyStr = new ArrayList<>(Arrays.asList(split));
            // The history adapter is only built when stored history is non-empty; otherwise
            // mHistoryAdapter stays null.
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
        // The listener is set in both cases; without an adapter there are no history tags to
        // click.
        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String carBrand = historyStr.get(position);
                Intent data=new Intent();
                data.putExtra("carBrand",carBrand);
                setResult(RESULT_OK,data);
                finish();
                return true;
            }
        });
    }

    private TagAdapter<String> mHistoryAdapter;

    @OnClick({R.id.left_icon, R.id.tv_search,R.id.iv_clear,R.id.btn_clear_history})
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
                // Writing an empty string makes the next onCreate skip the history tags, while
                // clearing historyStr and notifying the adapter updates the tags shown now.
                sharedPreferences.edit().putString("history","").apply();
                historyStr.clear();
                // the history adapter only exists when history was stored at startup
                if (mHistoryAdapter != null) {
                    mHistoryAdapter.notifyDataChanged();
                }
                break;
        }
    }

    private void search() {
        // The term is trimmed, so an entry of only spaces counts as empty and is rejected.
        String searchContent = etSearchContent.getText().toString().trim();
        if(TextUtils.isEmpty(searchContent)){
            Toast.makeText(mContext,"请输入搜索关键字",Toast.LENGTH_SHORT).show();
            return;
        }

        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard through the history layout's window token before the screen closes.
        if (mFlowLayoutHistory != null && inputmanger != null) {
            inputmanger.hideSoftInputFromWindow(mFlowLayoutHistory.getWindowToken(), 0);
        }

        String searchHistory = sharedPreferences.getString("history", "");
        // Each search appends the term and a comma with no duplicate check, so searching "x" twice
        // stores "x,x,". A term that contains a comma becomes several tags on the next load.
        sharedPreferences.edit().putString("history",searchHistory + searchContent + ",").apply();
        Intent data=new Intent();
        data.putExtra("carBrand",searchContent);
        setResult(RESULT_OK,data);
        finish();
    }
}
