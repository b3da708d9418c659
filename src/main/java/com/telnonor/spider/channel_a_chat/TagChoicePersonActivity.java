/*
 * Lets the user pick contacts for a tag. It either chooses members for a new tag, or adds members
 * to an existing tag when the starting Intent carries "oldUsers". onCreate sets the mode, initView
 * wires the title buttons, letter side bar and row clicks, and getData fills mSourceDateList from
 * the local group table or, when that table is empty, from the server on a background thread.
 * Worker results come back as Message codes to mHandler on the main thread, and code 11113 calls
 * updateListView to mark old members, assign index letters, sort and bind the adapter. The confirm
 * button either returns the picks as a result or opens TagDetailActivity with them.
 */
package com.telnonor.spider.channel_a_chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnonor.spider.DB.DBHelper;
import com.telnonor.spider.DB.GroupTable;
import com.telnonor.spider.Entity.Group;
import com.telnonor.spider.Entity.GroupList;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Tag;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.adapter.TagChoicePersonSortAdapter;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.widget.sortlist.CharacterParser;
import com.telnonor.spider.widget.sortlist.PinyinComparator;
import com.telnonor.spider.widget.sortlist.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 为标签选择成员
 */
public class TagChoicePersonActivity extends BaseActivity {
    private ListView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private TagChoicePersonSortAdapter mAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;

    private PinyinComparator pinyinComparator;

    /**
     * 资源集合
     */
    public ArrayList<Login> mSourceDateList = new ArrayList<>();

    /**
     * 选中用户
     */
    public ArrayList<Login> mSelectedList = new ArrayList<>();
    /**
     * Latest server reply from getUserList; written on the worker thread.
     */
    private GroupList mGroup;
    /**
     * Groups loaded from the local table or the server. In the server path it is cleared before
     * the reply's groups are appended (unless type is 503), so index i then matches the reply's
     * group i.
     */
    private List<Group> mGroupList = new ArrayList<>();
    /**
     * Members the tag already has, passed in as "oldUsers" in add mode. They are matched to loaded
     * users by uid only, so those users show as selected and cannot be picked again.
     */
    private ArrayList<Login> oldList = new ArrayList<>();
    /**
     * 添加成员还是选择成员
     */
    private boolean isAddNewPerson;
    private Tag mTag;
    String pid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_choice_person);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        // The presence of the "oldUsers" extra alone switches to add mode; without it the screen
        // picks members for a new tag and oldList stays empty.
        if (getIntent().hasExtra("oldUsers")) {
            isAddNewPerson = true;
            oldList = (ArrayList<Login>) getIntent().getSerializableExtra("oldUsers");
            mTag = getIntent().getParcelableExtra("tag");
        }

        // initView must run before getData, because getData can call updateListView at once, and
        // that needs sortListView to be set.
        initView();
        getData();
    }

    private void initView() {
        if (isAddNewPerson) {
            setTitleContent(R.drawable.back_btn, false, R.drawable.send_map_btn, R.string.title_choice_person_add);
        } else {
            setTitleContent(R.drawable.back_btn, false, R.drawable.send_map_btn, R.string.title_choice_person);
        }

        // Confirmation goes through the text button; the image button is hidden but still routed
        // to onClick.
        mRightTextBtn.setVisibility(View.VISIBLE);
        mRightTextBtn.setText("确定");
        mRightBtn.setOnClickListener(this);
        mRightBtn.setVisibility(View.GONE);
        mRightTextBtn.setOnClickListener(this);
        mLeftBtn.setOnClickListener(this);

        sortListView = (ListView) findViewById(R.id.lv_weibo);
        sortListView.setDivider(null);
        sortListView.setCacheColorHint(0);
        sortListView.setHeaderDividersEnabled(false);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter is asked for the first row of the touched letter; -1 is taken as no
                // such row, and the list is left where it is.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
                // Each touch posts its own reset 2000 ms later, which clears the side bar
                // highlight and hides the letter popup.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sideBar.setBackgroundColor(Color.parseColor("#00000000"));
                        sideBar.setChoose(-1);
                        sideBar.invalidate();
                        dialog.setVisibility(android.view.View.INVISIBLE);
                    }
                }, 2000);
            }
        });

        // onCreate calls initView before getData, so on first creation the list is still empty
        // here.
        if (mSourceDateList != null && mSourceDateList.size() > 0) {
            mSourceDateList.clear();
        }
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes mSourceDateList directly, because the adapter is built over
                // that same list object in its sorted order.
                Login user = mSourceDateList.get(position);
                // In add mode a row can only be added: clicking a row that is already selected,
                // old members included, shows a toast instead of deselecting it.
                if (isAddNewPerson) {
                    if (!user.isSelect) {
                        user.isSelect = true;
                        mSelectedList.add(user);
                    } else {
                        Toast.makeText(mApplication, "请选择新成员", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // In choose mode each click toggles the user in and out of mSelectedList.
                    if (user.isSelect) {
                        user.isSelect = false;
                        mSelectedList.remove(user);
                    } else {
                        user.isSelect = true;
                        mSelectedList.add(user);
                    }
                }

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
            case R.id.right_text_btn:
                // In add mode confirming with no picks just closes the screen; in choose mode an
                // empty selection keeps the screen open with a toast.
                if (isAddNewPerson) {
                    addNewPerson();
                } else {
                    if (mSelectedList.size() > 0) {
                        Intent intent1 = new Intent(mContext, TagDetailActivity.class);
                        intent1.putExtra("logins", mSelectedList);
                        startActivity(intent1);
                        TagChoicePersonActivity.this.finish();
                    } else {
                        Toast.makeText(mContext, "请选择成员", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads cached groups first. When the table holds any group, all members are flattened into
     * one list and shown at once, with no network call; a user listed in several groups is added
     * once per group.
     */
    private void getData() {
        SQLiteDatabase db = DBHelper.getInstance(mContext).getReadableDatabase();
        mGroupList = new GroupTable(db).query();
        if (mGroupList != null && mGroupList.size() != 0) {
            List<Login> users = new ArrayList<>();
            for (int i = 0; i < mGroupList.size(); i++) {
                if (mGroupList.get(i).mUserList != null && mGroupList.get(i).mUserList.size() > 0) {
                    users.addAll(mGroupList.get(i).mUserList);
                }
            }
            mSourceDateList.addAll(users);
            updateListView();
        } else {
            // Only on an empty cache: show the loading dialog through the handler, then fetch from
            // the server with type 501.
            mGroupList = new ArrayList<>();
            Message msg = new Message();
            msg.obj = SpiderApplication.getInstance().getResources().getString(R.string.add_more_loading);
            // 显示加载对话框
            msg.what = 11112;
            mHandler.sendMessage(msg);
            getUserList(501);
        }
    }

    /**
     * The outer thread only checks the network, and the fetch runs on a second thread. type picks
     * the follow-up messages; this class passes only 501, whose 11113 message closes the dialog
     * and rebuilds the list.
     */
    private void getUserList(final int type) {

        new Thread() {
            public void run() {
                if (ResearchCommon.verifyNetwork(mContext)) {
                    new Thread() {
                        public void run() {

                            try {
                                mGroup = ResearchCommon.getResearchInfo()
                                        .getUserList();

                                if (mGroup != null) {
                                    if (mGroup.mState != null
                                            && mGroup.mState.code == 0) {

                                        // Type 503 keeps the groups already held and appends; any
                                        // other type replaces them.
                                        if (type != 503
                                                && mGroupList != null) {
                                            mGroupList.clear();
                                        }
                                        List<Login> users = new ArrayList<>();
                                        if (mGroup.mGroupList != null) {
                                            mGroupList.addAll(mGroup.mGroupList);
                                            // Server groups are written to the local table so the
                                            // next getData can read them without a network call.
                                            SQLiteDatabase db = DBHelper.getInstance(mContext).getWritableDatabase();
                                            new GroupTable(
                                                    db)
                                                    .insert(mGroup.mGroupList);
                                            // The loop counts over the reply's groups but reads
                                            // mGroupList. After the clear above, the first entries
                                            // of mGroupList are those same groups.
                                            for (int i = 0; i < mGroup.mGroupList.size(); i++) {
                                                if (mGroupList.get(i).mUserList != null) {
                                                    users.addAll(mGroupList.get(i).mUserList);
                                                }
                                            }
                                        }
                                        // Code 73 is queued before the type-driven 11113 below.
                                        // mHandler handles messages in order, so the list is
                                        // filled before updateListView runs.
                                        ResearchCommon.sendMsg(mHandler,
                                                73, users);
                                    } else {
                                        // Nonzero state code: the server's errorMsg is used when
                                        // present, else the generic load_error text.
                                        Message msg = new Message();
                                        msg.what = 11818;
                                        if (mGroup.mState != null &&
                                                mGroup.mState.errorMsg != null && !mGroup.mState
                                                .errorMsg.equals("")) {
                                            msg.obj = mGroup.mState.errorMsg;
                                        } else {
                                            msg.obj = SpiderApplication.getInstance().getResources().getString(R.string
                                                    .load_error);
                                        }
                                        mHandler.sendMessage(msg);
                                    }
                                } else {
                                    mHandler.sendEmptyMessage(11818);
                                }
                            } catch (ResearchException e) {
                                e.printStackTrace();
                                Message msg = new Message();
                                msg.what = 11307;
                                msg.obj = SpiderApplication.getInstance().getResources().getString(R.string.timeout);
                                mHandler.sendMessage(msg);
                            }
                            switch (type) {
                                case 501:
                                    mHandler.sendEmptyMessage(11113);
                                    break;
                                case 503:
                                    mHandler.sendEmptyMessage(11106);
                                case 502:
                                    mHandler.sendEmptyMessage(11118);
                                    break;
                            }
                        }
                    }.start();
                } else {
                    // No network: 11113 closes the dialog and shows the current, empty list, then
                    // 11306 shows the network error toast.
                    switch (type) {
                        case 501:
                            mHandler.sendEmptyMessage(11113);
                            break;
                        case 503:
                            mHandler.sendEmptyMessage(11106);
                        case 502:
                            mHandler.sendEmptyMessage(11118);
                            break;
                    }
                    mHandler.sendEmptyMessage(11306);
                }
            }
        }.start();
    }

    /**
     * Runs on the main thread, called from getData or from the 11113 message; rebuilds the whole
     * display from mSourceDateList.
     */
    private void updateListView() {
        if (isAddNewPerson) {

            int listSize = mSourceDateList.size();
            int oldSize = oldList.size();
            // Nested uid match costs listSize × oldSize comparisons; for example 200 users and 5
            // old members give 1,000 comparisons.
            for (int i = 0; i < listSize; i++) {
                for (int j = 0; j < oldSize; j++) {
                    Login login = mSourceDateList.get(i);
                    if (login.uid.equals(oldList.get(j).uid)) {
                        login.isSelect = true;
                    }
                }
            }

        }

        filledData();

        // 根据a-z进行排序源数据
        Collections.sort(mSourceDateList, pinyinComparator);
        // A new adapter is built on each call over the list itself, so later in-place changes show
        // after notifyDataSetChanged.
        mAdapter = new TagChoicePersonSortAdapter(mContext, mSourceDateList);
        sortListView.setAdapter(mAdapter);
    }

    private void filledData() {

        // One try wraps the whole loop. An exception on one entry, such as substring on an empty
        // pinyin string, leaves that entry and all later ones with their earlier sort fields.
        try {
            for (int i = 0; i < mSourceDateList.size(); i++) {
                String remark = "";
                // nameType 1 selects the nickname; otherwise the remark is used, falling back to
                // the nickname when the remark is null or empty.
                if (mSourceDateList.get(i).nameType == 1) {
                    remark = mSourceDateList.get(i).nickname;
                } else {
                    remark = mSourceDateList.get(i).remark;
                }

                if (remark == null || remark.equals("")) {
                    remark = mSourceDateList.get(i).nickname;
                }
                // Only the first pinyin character matters: a pinyin starting with "w" gives "W",
                // while one starting with a digit such as "3" fails [A-Z] and goes under "#".
                String pinyin = characterParser.getSelling(remark);
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    mSourceDateList.get(i).sort = sortString.toUpperCase();
                    mSourceDateList.get(i).sortName = sortString.toUpperCase();
                } else {
                    mSourceDateList.get(i).sortName = "#";
                    mSourceDateList.get(i).sort = "#";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With picks, returns them as "newUsers" with RESULT_OK; with none, finishes without setting a
     * result, so the caller receives RESULT_CANCELED.
     */
    private void addNewPerson() {
        if (mSelectedList.size() > 0) {
            Intent data = new Intent();
            data.putExtra("newUsers", mSelectedList);
            setResult(RESULT_OK, data);
            finish();
        } else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // The adapter exists only once updateListView has run, so it can still be null if the
        // screen closes during loading.
        if (mAdapter != null) {
            mAdapter.clearImageBuffer();
        }
        super.onDestroy();
    }

    /**
     * Created in a field initializer on the main thread, so messages sent from the worker threads
     * are handled on the UI thread, where views and the list may be changed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // 请求超时
                case 11307:
                    String errorString = (String) msg.obj;
                    if (errorString == null || errorString.equals("")) {
                        errorString = SpiderApplication.getInstance().getResources().getString(R.string.timeout);
                    }
                    Toast.makeText(mContext, errorString, Toast.LENGTH_LONG)
                            .show();
                    break;
                // 用户列表已加载
                case 73:
                    // Replaces the list contents. The adapter is notified right after clearing so
                    // it shows no rows that are gone; the new rows appear only when 11113 calls
                    // updateListView.
                    List<Login> userList = (List<Login>) msg.obj;
                    if (mSourceDateList != null && mSourceDateList.size() > 0) {
                        mSourceDateList.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    if (userList != null && userList.size() > 0) {
                        mSourceDateList.addAll(userList);
                    }
                    // Old members are marked here as soon as the data arrives; updateListView
                    // marks them again when it runs.
                    if (isAddNewPerson) {
                        int listSize = mSourceDateList.size();
                        int oldSize = oldList.size();
                        for (int i = 0; i < listSize; i++) {
                            for (int j = 0; j < oldSize; j++) {
                                Login login = mSourceDateList.get(i);
                                if (login.uid.equals(oldList.get(j).uid)) {
                                    login.isSelect = true;
                                }
                            }
                        }
                    }
                    break;
                // 加载失败
                case 11818:
                    String errorMsg = (String) msg.obj;
                    if (errorMsg == null || errorMsg.equals("")) {
                        errorMsg = SpiderApplication.getInstance().getResources().getString(R.string.load_error);
                    }
                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_LONG)
                            .show();
                    break;

                // 显示加载对话框
                case 11112:
                    String showDailogMsg = (String) msg.obj;
                    showProgressDialog(showDailogMsg);
                    break;

                // 关闭加载对话框并刷新列表
                case 11113:
                    // Closing the dialog and rebuilding both happen here, after 73 has filled the
                    // list or, on failure, with the list as it stands.
                    dismissProgressDialog();
                    updateListView();
                    break;

                // 无网络
                case 11306:
                    Toast.makeText(mContext, R.string.network_error,
                            Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };
}
