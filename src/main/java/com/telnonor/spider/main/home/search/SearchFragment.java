/*
 * Hosts a search screen built from the fragment_search layout, with its views injected through
 * butterknife; of the three click targets bound to onViewClicked, only the clear icon has an
 * effect, which is to empty the search box.
 */
package com.telnonor.spider.main.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.BaseFragment;
import com.telnonor.spider.R;

public class SearchFragment extends BaseFragment {

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.etSearchContent)
    EditText etSearchContent;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvSearchList)
    RecyclerView rvSearchList;


    private String search;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick({R.id.ivBack, R.id.ivClear, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClear:
                etSearchContent.setText("");
                break;
        }
    }
}
