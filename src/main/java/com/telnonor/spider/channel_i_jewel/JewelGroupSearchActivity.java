/*
 * Lets the user pick a search keyword and returns it to the calling activity as the "content"
 * extra with RESULT_OK. The keyword comes from one of three places: a fixed tag list of group
 * names, a tag list of past searches, or the text box. Past searches live in the "search_history"
 * preferences under "historyi1b" as one comma-joined string. onCreate reads that string into
 * historyStr, and search() appends to it. The clear button empties both the stored string and the
 * shown list.
 */
package com.telnonor.spider.channel_i_jewel;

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
 * Description:   珠宝群组搜索
 */
public class JewelGroupSearchActivity extends BaseActivity
{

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


    /**
     * Holds the fixed group names shown in mFlow1Layout. The tag click listener reads this list by
     * position, so its order must match what the adapter shows.
     */
    private List<String> conStr = new ArrayList<>();
    /**
     * The same list object is handed to mHistoryAdapter, so clear() here and get(position) in the
     * click listener stay in step with the shown tags. onCreate replaces it only before the
     * adapter is built.
     */
    private List<String> historyStr = new ArrayList<>();


    /**
     * Stays null when no history was stored at start, so every use must check for null.
     */
    private TagAdapter<String> mHistoryAdapter;

    /**
     * Opened once in onCreate. search() and the clear button both use it, so the clear button's
     * handler depends on onCreate having run.
     */
    private SharedPreferences sharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_consumer_search);

        // Must come before any use of the bound views below, which are null until this call.
        ButterKnife.bind(this);

        //填充群组
        conStr.add("黄金群");
        conStr.add("翡翠群");

        mInflater = LayoutInflater.from(this);
        mFlow1Layout.setAdapter(new TagAdapter<String>(conStr)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                // Passing false inflates with the flow layout's layout params but leaves attaching
                // the view to TagFlowLayout.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlow1Layout, false);
                tv.setText(s);
                return tv;
            }
        });
        mFlow1Layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent)
            {
                // The position indexes conStr directly, e.g. 1 picks the second group name.
                String name = conStr.get(position);

                Intent intent = new Intent();
                intent.putExtra("content", name);
                // Every selection path ends with this same result shape: RESULT_OK plus the chosen
                // text under "content".
                setResult(RESULT_OK, intent);
                finish();

                return true;
            }
        });

        sharedPreferences = getSharedPreferences("search_history", MODE_PRIVATE);

        // An empty default means no saved history, and the history adapter is then never created.
        String historyString = sharedPreferences.getString("historyi1b", "");

        if (!TextUtils.isEmpty(historyString))
        {
            // The stored form ends in a comma, and split drops trailing empty strings, so "a,b,"
            // yields ["a","b"]. A keyword that itself holds a comma comes back as separate tags.
            String[] histories = historyString.split(",");

            // Arrays.asList gives a fixed-size list, and the clear button's clear() would throw on
            // it, so it is copied into an ArrayList.
            historyStr = new ArrayList<>(Arrays.asList(histories));


            mHistoryAdapter = new TagAdapter<String>(historyStr)
            {
                @Override
                public View getView(FlowLayout parent, int position, String s)
                {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayoutHistory, false);
                    tv.setText(s);
                    return tv;
                }
            };

            mFlowLayoutHistory.setAdapter(mHistoryAdapter);

        }

        // Registered even when no adapter was set. With no tags shown, it is never called.
        mFlowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent)
            {
                // historyStr is the adapter's backing list, so the position maps to the shown tag.
                String name = historyStr.get(position);

                Intent intent = new Intent();
                intent.putExtra("content", name);
                setResult(RESULT_OK, intent);
                finish();

                return true;
            }
        });


    }

    @OnClick({R.id.left_icon, R.id.tv_search, R.id.btn_clear_history})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.left_icon:
                // Finishes without calling setResult, so the caller receives RESULT_CANCELED and
                // no "content" extra.
                finish();
                break;
            case R.id.tv_search:     //搜索
                search();
                break;
            case R.id.btn_clear_history:    //清空历史
                // The empty string matches the empty default that onCreate checks for, so the next
                // launch shows no history.
                sharedPreferences.edit().putString("historyi1b", "").apply();
                historyStr.clear();
                // The adapter is null when nothing was stored at launch. In that case only the
                // in-memory list is cleared.
                if (mHistoryAdapter != null)
                {
                    mHistoryAdapter.notifyDataChanged();
                }
                break;
        }
    }

    private void search()
    {
        // The text is trimmed first, so input made only of spaces counts as empty and is rejected
        // with a toast.
        String text = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(text))
        {
            Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }

        /**
         * 搜索之前先隐藏软键盘
         */

        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (mFlowLayoutHistory != null && imm != null)
        {
            // Any view in this window supplies a usable window token. The flow layout is used here
            // only as that source.
            imm.hideSoftInputFromWindow(mFlowLayoutHistory.getWindowToken(), 0);
        }

        // The keyword and a trailing comma are appended with no duplicate check, so "a," plus "b"
        // stores "a,b,", and searching "a" again adds a second "a".
        String historyString = sharedPreferences.getString("historyi1b", "");

        //将关键字保存到本地，下次进入时显示
        sharedPreferences.edit().putString("historyi1b", historyString+ text + ",").apply();

        Intent intent = new Intent();
        intent.putExtra("content", text);
        setResult(RESULT_OK, intent);
        finish();



    }
}
