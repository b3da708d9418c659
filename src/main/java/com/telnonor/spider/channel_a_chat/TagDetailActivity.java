/*
 * Shows the members of one contact tag in a grid and lets the user create a tag, or rename, delete
 * or change the members of an existing one. The launching intent sets the mode. A "logins" extra
 * starts add mode with a preselected member list, and a "tag" extra starts edit mode using that
 * tag's own members. mUserList holds the member Logins and mList mirrors it as grid cells: type 0
 * for each member, then two trailing control cells, type 1 (add member) and type 2 (toggle delete
 * mode). Each server call runs through an RxJava Single on an io thread, and its reply is handled
 * on the main thread.
 */
package com.telnonor.spider.channel_a_chat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonor.spider.Entity.ChatDetailEntity;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.Tag;
import com.telnonor.spider.R;
import com.telnonor.spider.adapter.ChatPersonAdapter;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchParameters;
import com.telnonor.spider.net.Utility;
import com.telnonor.spider.widget.MyGridView;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TagDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    EditText etTagName;
    ImageView ivClear;
    MyGridView mGridView;

    /**
     * Set when the intent carries "logins"; it makes the save controls call addTag and makes
     * kickPerson remove members locally without a request.
     */
    private boolean isAddPattern;
    /**
     * Set when the intent carries "tag"; it makes removals and additions go to the server first,
     * with the lists changed only after an ok reply.
     */
    private boolean isEditPattern;
    private TextView tvDelete;
    private ChatPersonAdapter mAdapter;
    /**
     * Member Logins in display order; for every member, index i here is the same person as index i
     * in mList, which kickPerson relies on when it removes the same position from both.
     */
    private ArrayList<Login> mUserList = new ArrayList<>();
    /**
     * Grid cells: all members first, then the two control cells last; onActivityResult and
     * addNewPerson drop those two cells, append new members and re-append them to keep that order.
     */
    private ArrayList<ChatDetailEntity> mList = new ArrayList<>();
    /**
     * Set only from the "tag" extra; initView, editTag, deleteTag, kickPerson, addNewPerson and
     * the member picker read it.
     */
    private Tag mTag;
    /** A failed request closes the progress dialog and says so. */
    private final Consumer<Throwable> networkError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            dismissProgressDialog();
            Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Comma-joined uid list built by addTag and addNewPerson just before a request; held in a
     * field so the anonymous subscribe body can read it.
     */
    String pid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_detail);

        if (getIntent().hasExtra("logins")) {
            isAddPattern = true;
            // Add mode: members come in preselected as a serialized list.
            mUserList = (ArrayList<Login>) getIntent().getSerializableExtra("logins");
        }
        if (getIntent().hasExtra("tag")) {
            isEditPattern = true;
            mTag = getIntent().getParcelableExtra("tag");
            // Edit mode: the tag's own member list replaces anything set above.
            mUserList = (ArrayList<Login>) mTag.getLoginList();
        }
        // Each member becomes a type-0 cell, so mList index i matches mUserList index i.
        for (Login login : mUserList) {
            ChatDetailEntity entity = new ChatDetailEntity();
            entity.mLogin = login;
            entity.mType = 0;
            mList.add(entity);
        }
        // Control cells go after every member; the click handlers and list updates expect them to
        // be the last two entries.
        mList.add(new ChatDetailEntity(null, 1));
        mList.add(new ChatDetailEntity(null, 2));

        initView();
    }

    private void initView() {
        etTagName = findViewById(R.id.et_tag_name);
        ivClear = findViewById(R.id.iv_clear);
        tvDelete = findViewById(R.id.tv_delete_tag);
        tvDelete.setOnClickListener(this);
        ivClear.setOnClickListener(this);

        mGridView = findViewById(R.id.gridview);
        mGridView.setOnItemClickListener(this);
        mGridView.setOnItemLongClickListener(this);
        mAdapter = new ChatPersonAdapter(mContext, mList);
        mGridView.setAdapter(mAdapter);
        // Add mode only sets the save title; edit mode also shows the delete button and fills the
        // name field with the cursor at its end.
        if (isAddPattern) {
            setTitleContent(R.drawable.back_btn, false,
                    R.drawable.send_map_btn, R.string.title_tag_save);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
            etTagName.setText(mTag.getName());
            etTagName.setSelection(mTag.getName().length());
            setTitleContent(R.drawable.back_btn, false,
                    R.drawable.send_map_btn, R.string.title_tag_edit);
        }

        // The right text button is the visible save control; the image button is hidden, and both
        // route to onClick.
        mRightTextBtn.setVisibility(View.VISIBLE);
        mRightTextBtn.setText("保存");
        mRightBtn.setOnClickListener(this);
        mRightBtn.setVisibility(View.GONE);
        mRightTextBtn.setOnClickListener(this);

        mLeftBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_delete_tag:
                // The tag is deleted only after the user confirms in this dialog.
                new AlertDialog.Builder(mContext)
                        .setMessage("标签中的联系人不会被删除，是否删除标签？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteTag(mTag);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            // Every save control goes through here; the mode decides whether a new tag is created
            // or the existing one is renamed.
            case R.id.tv_add:
            case R.id.right_text_btn:
            case R.id.right_btn:
                if (isAddPattern)
                    addTag();
                else
                    editTag();
                break;
            case R.id.left_btn:
                finish();
                break;
            case R.id.iv_clear:
                etTagName.setText("");
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position at or past mList.size() only leaves delete mode; inside the list, the cell
        // type chooses the action.
        if (position < mList.size()) {
            // Member cell: in delete mode it removes that member, otherwise it opens the member's
            // profile with type 2.
            if (mList.get(position).mType == 0) {
                if (mAdapter.getIsDelete()) {
                    kickPerson(position);
                } else {
                    Intent intent = new Intent(mContext, UserInfoActivity.class);
                    intent.putExtra("uid", mList.get(position).mLogin.uid);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            } else if (mList.get(position).mType == 1) {//添加成员
                // The add cell first leaves delete mode if it is on; otherwise it opens the picker
                // with current members and tag, using request code 100, which onActivityResult
                // checks.
                if (mAdapter.getIsDelete()) {
                    mAdapter.setIsDelete(false);
                    mAdapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(mContext, TagChoicePersonActivity.class);
                    intent.putExtra("oldUsers", mUserList);
                    intent.putExtra("tag", mTag);
                    startActivityForResult(intent, 100);
                }
            } else {
                // The last control cell toggles delete mode on and off.
                if (mAdapter.getIsDelete()) {
                    mAdapter.setIsDelete(false);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.setIsDelete(true);
                    mAdapter.notifyDataSetChanged();
                }
            }

        } else {
            if (mAdapter.getIsDelete()) {
                mAdapter.setIsDelete(false);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Long-pressing a member turns on delete mode and consumes the press; control cells return
        // false so the press is not consumed.
        if (position < mList.size() && mList.get(position).mType == 0) {
            if (!mAdapter.getIsDelete()) {
                mAdapter.setIsDelete(true);
                mAdapter.notifyDataSetChanged();
            }
            return true;
        }
        return false;
    }

    /**
     * 创建标签
     */
    private void addTag() {
        // A new tag needs a non-empty trimmed name and at least one member; either gap shows a
        // toast and sends nothing.
        final String tagName = etTagName.getText().toString().trim();
        int size = mUserList.size();
        if (TextUtils.isEmpty(tagName)) {
            Toast.makeText(mContext, "请填写标签名", Toast.LENGTH_SHORT).show();
        } else if (size == 0) {
            Toast.makeText(mContext, "请添加成员", Toast.LENGTH_SHORT).show();
        } else {
            // Example: uids "7" and "12" build "7,12," and the trailing comma is cut to give
            // "7,12"; size > 0 guarantees at least one comma, so the substring is valid.
            pid = "";
            for (int i = 0; i < mUserList.size(); i++) {
                pid += mUserList.get(i).uid + ",";
            }
            pid = pid.substring(0, pid.length() - 1);

            showProgressDialog("保存标签中...");
            // The request runs on an io thread and its reply is handled on the main thread, where
            // the UI can be touched.
            Single.create(new SingleOnSubscribe<String>() {
                @Override
                public void subscribe(SingleEmitter<String> emitter) throws Exception {
                    ResearchParameters parameters = new ResearchParameters();
                    parameters.add("uid", ResearchCommon.getUserId(mContext));
                    parameters.add("tags", tagName);
                    parameters.add("pid", pid);
                    emitter.onSuccess(Utility.openUrl("https://webapi.spider.example/Na/Api/add_user_tags",
                            "POST", parameters, 1));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            dismissProgressDialog();
                            Response response = new Response(s);
                            // An ok reply closes the screen; any other reply shows the server's
                            // message and keeps the screen open.
                            if (response.ok())
                                finish();
                            else
                                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }, networkError);
        }
    }

    /**
     * 删除标签
     */
    private void deleteTag(final Tag tag) {

        // Posts only the tag id; an ok reply closes the screen, and TagListActivity reloads its
        // list in onResume.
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
                        if (response.ok())
                            finish();
                        else
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();

                    }
                }, networkError);
    }

    /**
     * 修改标签
     */
    private void editTag() {

        // Sends only the tag id and trimmed name; member changes go in separate requests from
        // kickPerson and addNewPerson.
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                ResearchParameters parameters = new ResearchParameters();
                parameters.add("id", mTag.getId() + "");
                parameters.add("tags", etTagName.getText().toString().trim());
                emitter.onSuccess(Utility.openUrl("https://webapi.spider.example/Na/Api/save_user_tags",
                        "POST", parameters, 1));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        dismissProgressDialog();
                        Response response = new Response(s);
                        if (response.ok())
                            finish();
                        else
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();

                    }
                }, networkError);
    }

    /**
     * 从标签中移除联系人
     */
    private void kickPerson(final int pos) {
        // Add mode removes the same index from both lists, which keeps them aligned without a
        // request.
        if (isAddPattern) {
            mUserList.remove(pos);
            mList.remove(pos);
            mAdapter.notifyDataSetChanged();
        } else if (isEditPattern) {
            new Thread() {
                @Override
                public void run() {
                    // Edit mode checks the network first; without it, the base handler gets
                    // message 69909 and nothing is sent.
                    if (ResearchCommon.verifyNetwork(mContext)) {

                        Single.create(new SingleOnSubscribe<String>() {
                            @Override
                            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                                ResearchParameters parameters = new ResearchParameters();
                                parameters.add("id", mTag.getId() + "");
                                // The removed member is identified by its uid at pos, read from
                                // mUserList.
                                parameters.add("pid", mUserList.get(pos).uid);
                                emitter.onSuccess(Utility.openUrl("https://webapi.spider.example/Na/Api/delete_user_one",
                                        "POST", parameters, 1));
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        dismissProgressDialog();
                                        Response response = new Response(s);
                                        if (response.ok()) {
                                            // Both lists lose the entry only after an ok reply, so
                                            // the grid still shows the member if the server
                                            // refuses.
                                            Login login = mUserList.remove(pos);
                                            mList.remove(pos);
                                            mAdapter.notifyDataSetChanged();
                                            Toast.makeText(mContext, login.nickname + "已被移除", Toast.LENGTH_SHORT).show();
                                        } else
                                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();

                                    }
                                }, networkError);
                    } else
                        mBaseHandler.sendEmptyMessage(69909);
                }
            }.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a confirmed result from the member picker started with request code 100.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            //选择标签成员
            ArrayList<Login> newUsers = (ArrayList<Login>) data.getSerializableExtra("newUsers");
            // Edit mode sends the new members to the server before showing them.
            if (isEditPattern) {
                addNewPerson(newUsers);
            } else {
                mUserList.addAll(newUsers);
                // Add mode updates only locally. Example: [A, B, add, del] drops to [A, B], grows
                // to [A, B, C], then becomes [A, B, C, add, del].
                mList.remove(mList.size() - 1);
                mList.remove(mList.size() - 1);
                for (Login login : newUsers) {
                    ChatDetailEntity entity = new ChatDetailEntity();
                    entity.mLogin = login;
                    entity.mType = 0;
                    mList.add(entity);
                }
                mList.add(new ChatDetailEntity(null, 1));
                mList.add(new ChatDetailEntity(null, 2));
                mAdapter.notifyDataSetChanged();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 为标签添加新成员
     */
    private void addNewPerson(final ArrayList<Login> newUser) {
        // Builds the comma-joined uid list the same way addTag does, from the new members only.
        pid = "";
        for (int i = 0; i < newUser.size(); i++) {
            pid += newUser.get(i).uid + ",";
        }
        pid = pid.substring(0, pid.length() - 1);

        showProgressDialog("添加新成员中...");
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                ResearchParameters parameters = new ResearchParameters();
                parameters.add("uid", ResearchCommon.getUserId(mContext));
                parameters.add("id", mTag.getId() + "");
                parameters.add("pid", pid);
                emitter.onSuccess(Utility.openUrl("https://webapi.spider.example/Na/Api/add_newUser",
                        "POST", parameters, 1));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        dismissProgressDialog();
                        Response response = new Response(s);
                        // The lists are extended only after an ok reply, using the same
                        // remove-controls, append, re-append steps as the add-mode branch.
                        if (response.ok()) {
                            Toast.makeText(mContext, "已成功添加新成员", Toast.LENGTH_SHORT).show();
                            mUserList.addAll(newUser);
                            mList.remove(mList.size() - 1);
                            mList.remove(mList.size() - 1);
                            for (Login login : newUser) {
                                ChatDetailEntity entity = new ChatDetailEntity();
                                entity.mLogin = login;
                                entity.mType = 0;
                                mList.add(entity);
                            }
                            mList.add(new ChatDetailEntity(null, 1));
                            mList.add(new ChatDetailEntity(null, 2));
                            mAdapter.notifyDataSetChanged();
                        } else
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();

                    }
                }, networkError);
    }

}
