/*
 * A search screen that returns one keyword to its caller. Tapping a preset department tag, tapping
 * a history tag or submitting typed text each set a RESULT_OK intent with the word under
 * "carBrand" and then finish. History is kept in private preferences as one comma-joined string.
 * onCreate reads it once into historyStr, which backs both the history adapter and its click
 * listener. Submitting appends the word to the stored string, and the clear button empties both
 * that string and the list.
 */
package com.telnonor.spider.channel_c_hospital;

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

public class ConsumerSearchC1Activity extends BaseActivity{


    @BindView(R.id.left_icon)
    ImageView leftIcon;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.btn_clear_history)
    Button btnClearHistory;
    @BindView(R.id.flow_layout)
    TagFlowLayout mFlow1Layout;
    @BindView(R.id.flow_layout_history)
    TagFlowLayout mFlowLayoutHistory;

    private TagAdapter<String> mHistoryAdapter;
    /**
     * conStr backs the fixed tag layout and historyStr the history layout; click positions index
     * into these lists.
     */
    private List<String> conStr = new ArrayList<>();
    private List<String> historyStr = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    LayoutInflater mInflater;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_consumer_search);
        ButterKnife.bind(this);
        //初始化标签数据
        conStr.add("泌尿外科");
        conStr.add("神经外科");
        conStr.add("烧伤科");
        conStr.add("妇产科");
        mInflater = LayoutInflater.from(this);
        mFlow1Layout.setAdapter(new TagAdapter<String>(conStr) {
            @Override
            public View getView(FlowLayout parent, final int position, String s) {
                //引入布局获取TextView
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlow1Layout,
                        false);
                tv.setText(s);
                return tv;
            }
        });
        //第一个tag字符串添加点击事件
        mFlow1Layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String tag = conStr.get(position);
                Intent intent=new Intent();
                intent.putExtra("carBrand", tag);
                // The caller reads the word from the "carBrand" extra. Tapping a preset finishes
                // at once, so presets are never added to history.
                setResult(RESULT_OK, intent);
                ConsumerSearchC1Activity.this.finish();
                return true;
            }
        });


        sharedPreferences = getSharedPreferences("search_history", Context.MODE_PRIVATE);
        // Stored as each entry followed by a comma, such as "a,b,". split drops the trailing empty
        // piece, giving ["a","b"].
        String histroy = sharedPreferences.getString("historyc1d", "");
        // With no stored history the adapter stays null and historyStr stays empty, which the
        // clear button allows for.
        if (!TextUtils.isEmpty(histroy)) {
            String[] histroyNum = histroy.split(",");
            historyStr = new ArrayList<>(Arrays.asList(histroyNum));
            mHistoryAdapter = new TagAdapter<String>(historyStr) {
                @Override
                public View getView(FlowLayout parent, final int position, String s) {
                    //引入布局获取TextView
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayoutHistory,
                            false);
                    tv.setText(s);
                    return tv;
                }
            };
            mFlowLayoutHistory.setAdapter(mHistoryAdapter);
        }
        //历史记录tag添加点击事件
        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes historyStr, the same list the adapter displays.
                String tag = historyStr.get(position);
                Intent intent=new Intent();
                intent.putExtra("carBrand", tag);
                setResult(RESULT_OK, intent);
                ConsumerSearchC1Activity.this.finish();
                return true;
            }
        });
    }




    private void search() {
        String content = etSearchContent.getText().toString().trim();
        // Blank or whitespace-only input is refused with a toast and the screen stays open.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);// 隐藏 软件盘
        if (mFlowLayoutHistory != null && imm != null) {
            imm.hideSoftInputFromWindow(mFlowLayoutHistory.getWindowToken(), 0);
        }
        String histroy = sharedPreferences.getString("historyc1d", "");
        // Appends without removing duplicates, so searching "x" twice stores "x,x,". Text
        // containing a comma is read back as separate tags.
        sharedPreferences.edit().putString("historyc1d", histroy + content + ",").apply();
        Intent intent=new Intent();
        intent.putExtra("carBrand", content);
        setResult(RESULT_OK, intent);

        finish();
    }

    @OnClick({R.id.left_icon, R.id.tv_search, R.id.btn_clear_history, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                // Leaving by the back icon sets no result.
                hideSoftInput(mContext);
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.btn_clear_history:
                // Writes an empty string rather than removing the key; onCreate treats both the
                // same.
                sharedPreferences.edit().putString("historyc1d", "").apply();
                historyStr.clear();
                // 没有历史记录时适配器未创建
                if (mHistoryAdapter != null) {
                    // Redraws from the now-empty list that backs the adapter.
                    mHistoryAdapter.notifyDataChanged();
                }
                break;
            case R.id.iv_clear:
                etSearchContent.setText("");
                break;
        }
    }
}
