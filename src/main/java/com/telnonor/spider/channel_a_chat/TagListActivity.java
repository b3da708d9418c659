/*
 * Lists the user's tags and starts their creation, editing and deletion. onResume reloads the full
 * list from the server every time, so changes made in TagChoicePersonActivity or TagDetailActivity
 * show up when the user returns. Tapping a tag opens TagDetailActivity in edit mode with the tag
 * as its "tag" extra. Long-pressing asks whether to delete it. The right title button and the
 * empty view's add button open TagChoicePersonActivity with no extras.
 */
package com.telnonor.spider.channel_a_chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.Tag;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.adapter.TagsListAdapter;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchParameters;
import com.telnonor.spider.net.Utility;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TagListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    RecyclerView recyclerView;
    TagsListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_list);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up tags created, renamed or deleted in other screens.
        refreshData();
    }

    /**
     * 刷新标签
     */
    private void refreshData() {
        // Fetches all tags for the current user; reading the user id from the application instance
        // avoids depending on this activity's context.
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                ResearchParameters parameters = new ResearchParameters();
                parameters.add("uid", ResearchCommon.getUserId(SpiderApplication.getInstance()));
                emitter.onSuccess(Utility.openUrl("https://webapi.spider.example/Na/Api/get_user_tags",
                        "POST", parameters, 1));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Response response = new Response(s);
                        if (response.ok()) {
                            // An ok reply replaces the whole adapter data with the parsed Tag
                            // array.
                            mAdapter.setNewData(response.getResponseArray(Tag.class));
                        } else {
                            // Any other reply clears the list, so the empty view with its add
                            // button appears.
                            mAdapter.setNewData(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network errors are ignored, leaving whatever list is already shown.
                    @Override
                    public void accept(Throwable e) throws Exception {

                    }
                });
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        mAdapter = new TagsListAdapter();
        //空视图
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tag_empty, null);
        ((TextView) view.findViewById(R.id.tv_add)).setOnClickListener(this);
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(mAdapter);
        setTitleContent(R.drawable.back_btn, false,
                R.drawable.send_map_btn, R.string.title_tag);

        // The right text button is the visible create control; the image button is hidden, and
        // both route to onClick.
        mRightTextBtn.setVisibility(View.VISIBLE);
        mRightTextBtn.setText("新建");
        mRightBtn.setOnClickListener(this);
        mRightBtn.setVisibility(View.GONE);
        mRightTextBtn.setOnClickListener(this);

        mLeftBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_add:
            case R.id.right_text_btn:
            case R.id.right_btn:
                //新建标签
                startActivity(new Intent(mContext, TagChoicePersonActivity.class));
                break;
            case R.id.left_btn:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 编辑标签
        Tag tag = mAdapter.getData().get(position);
        Intent intent = new Intent(mContext, TagDetailActivity.class);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        final Tag tag = mAdapter.getData().get(position);
        new AlertDialog.Builder(mContext)
                .setMessage("是否删除该标签")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteTag(tag);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
        // Returning true consumes the long press so it does not also count as a tap.
        return true;
    }

    /**
     * 删除标签
     */
    private void deleteTag(final Tag tag) {
        // The row is removed locally before the request, so it disappears before the server
        // answers.
        mAdapter.getData().remove(tag);
        mAdapter.notifyDataSetChanged();
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                ResearchParameters parameters = new ResearchParameters();
                parameters.add("id", tag.getId() + "");
                emitter.onSuccess(Utility.openUrl("https://webapi.spider.example/Na/Api/delete_user_tags",
                        "POST", parameters, 1));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        dismissProgressDialog();
                        Response response = new Response(s);
                        // An ok reply reloads from the server; any other reply only shows the
                        // message, and the row stays hidden until the next refresh.
                        if (response.ok())
                            refreshData();
                        else
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On a network error, the list is reloaded from the server to replace the
                        // local removal.
                        dismissProgressDialog();
                        refreshData();
                    }
                });
    }
}
