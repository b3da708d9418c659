/*
 * Loads the user's favourites once and lists them. The 编辑 button toggles the adapter's edit mode,
 * relabels itself and shows or hides the delete button. While edit mode is on, a row tap toggles
 * that row's selection. Deleting calls deleteFavorite for each selected item and removes it from
 * the list at once, without waiting for any server answer.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter.MyFavoriteAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.Favorite;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.channel_l_sbd.utils.ConstantsDefine;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * My favourites (我的收藏) of ConstantsDefine.REQUEST_URL_GET_FAVORITE_LIST. 编辑 turns the rows into a
 * selection, 删除 removes the selected ones (BaseActivity.deleteFavorite, under their type as the
 * module) and takes them off the list.
 */
public class MyFavoriteSbdActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private MyFavoriteAdapter adapter;
    private TextView tvEdit;
    private TextView tvDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_sbd_list);
        ((TextView) findViewById(R.id.tv_title)).setText("我的收藏");
        tvEdit = findViewById(R.id.tv_title_sure);
        tvEdit.setText("编辑");
        tvEdit.setOnClickListener(this);
        tvDelete = findViewById(R.id.tv_bottom);
        tvDelete.setText("删除");
        tvDelete.setOnClickListener(this);
        findViewById(R.id.left_icon).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data. Rows appear only when the list request succeeds, and a
        // failed or non-okData answer leaves the screen empty.
        adapter = new MyFavoriteAdapter(null);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post(ConstantsDefine.REQUEST_URL_GET_FAVORITE_LIST, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    adapter.setNewData(response.getResponseArray(Favorite.class));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Outside edit mode a tap does nothing.
        if (this.adapter.isEdit()) {
            this.adapter.autoSelected(position);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.left_icon) {
            finish();
        } else if (v.getId() == R.id.tv_title_sure) {
            adapter.autoEdit();
            // The label and the delete button both follow the adapter's mode after toggling, so
            // they can't drift from it.
            tvEdit.setText(adapter.isEdit() ? "完成" : "编辑");
            tvDelete.setVisibility(adapter.isEdit() ? View.VISIBLE : View.GONE);
        } else if (v.getId() == R.id.tv_bottom) {
            String uid = ResearchCommon.getUserId(mContext);
            for (Favorite favorite : adapter.getSelected()) {
                // The item's own type is passed as the module. Removal from the list happens
                // whatever that request's outcome is, so a failed delete still vanishes until the
                // screen is reopened.
                deleteFavorite(uid, favorite.getId(), favorite.getType());
                adapter.getData().remove(favorite);
            }
            // The list is refreshed once after all the removals. Edit mode stays on afterwards.
            adapter.notifyDataSetChanged();
        }
    }
}
