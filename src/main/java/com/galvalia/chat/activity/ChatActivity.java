/*
 * Runs a one-to-one chat screen with the user whose id is in uid. initView sets up a
 * bottom-anchored message list, refuses a chat with oneself, builds a session key from both ids,
 * and wires up the input toolbox, voice recorder and pull-to-refresh. loadData asks the presenter
 * for a page of history, which setChatData prepends; onSend shows an outgoing message at once and
 * hands it to the presenter. The session key is published to AppStart from onResume until
 * onDestroy, and EventBus messages are appended only when they belong to this session.
 */
package com.galvalia.chat.activity;

import android.Manifest;
import android.net.Uri;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.frame.app.AppStart;
import com.frame.base.TitleBarMvpActivity;
import com.frame.model.ChatMessage;
import com.frame.model.User;
import com.frame.user.LoginManager;
import com.frame.util.ListUtil;
import com.frame.util.StringUtils;
import com.frame.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.galvalia.chat.R;
import com.galvalia.chat.R2;
import com.galvalia.chat.activity.contract.ChatContract;
import com.galvalia.chat.activity.model.ChatModelImpl;
import com.galvalia.chat.activity.presenter.ChatPresenterImpl;
import com.galvalia.chat.adapter.ChatListAdapter;
import com.galvalia.chat.audio.AudioRecordListenerImpl;
import com.galvalia.chat.tools.GlideEngine;
import com.galvalia.chat.ui.ChatKeyboardView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 单聊
 */
public class ChatActivity extends TitleBarMvpActivity<ChatPresenterImpl,
        ChatModelImpl> implements ChatContract.ChatView,
        ChatKeyboardView.OnToolBoxListener {


    /**
     * 对方uid
     */
    @Autowired
    public String uid;
    private ChatListAdapter adapter;

    @BindView(R2.id.list)
    RecyclerView list;
    @BindView(R2.id.toolbox)
    ChatKeyboardView toolbox;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Page number for history requests. It starts at 1, and each pull-to-refresh raises it by one
     * before asking for older messages.
     */
    private int page = 1;
    private LinearLayoutManager layoutManager;
    /**
     * Session key for this user and the peer. It stays null if initView stops early because of a
     * self-chat.
     */
    private String chatSession = null;

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so coming back to the screen calls readAllByUid for the peer
        // again.
        mPresenter.readAllByUid(uid);
    }

    @Override
    protected void loadData() {
        mPresenter.loadChat(uid, page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        setTitle("聊天");
        // Registration happens before the self-chat check. Even the early finish path reaches
        // onDestroy, which pairs this call with its unregister.
        EventBus.getDefault().register(this);

        adapter = new ChatListAdapter();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps the bottom rows, where new messages are added, in view.
        layoutManager.setStackFromEnd(true);

        list.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(list);

        // When nobody is logged in, the own id defaults to "0", so the equality check and
        // createSession always get a non-null value.
        String myUid = "0";
        if (LoginManager.isLogin()) {
            myUid = LoginManager.getLoginUser().getUserId();
        }
        // A chat with oneself is refused: the screen closes, the rest of setup is skipped and
        // chatSession stays null.
        if (StringUtils.equal(myUid, uid)) {
            ToastUtil.safeToast("不能和自己聊天");
            finish();
            return;
        }
        // onChatEvent compares incoming messages against this key, and onResume publishes it.
        chatSession = ChatMessage.createSession(myUid, uid);

        toolbox.setOnToolBoxListener(this);
        initAudioRecordListener();

        // A pull loads the next older page. For example, page goes from 1 to 2, loadData requests
        // page 2, and setChatData inserts it above the current rows.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page++;
                loadData();
            }
        });
    }

    /**
     * 设置消息处理标识
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The key is published again on every resume; onDestroy resets it to null.
        AppStart.getInstance().setChatSession(chatSession);
    }

    /**
     * 消除消息处理标识
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppStart.getInstance().setChatSession(null);
    }

    /**
     * 收到新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(ChatMessage message) {
        // Messages for other sessions are ignored. A matching one is appended, and the list
        // scrolls to the new last item.
        if (message.isMySession(chatSession)) {
            adapter.addData(message);
            //自动滚动到底部
            list.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Subscribe
    public void onEvent() {

    }

    @Override
    public void onSend(String content) {
        // Empty input is dropped before any message is built.
        if (StringUtils.isEmpty(content)) {
            return;
        }
        // The sender's nickname, small avatar and id come from the logged-in user.
        User user = LoginManager.getLoginUser();

        ChatMessage message = new ChatMessage();
        message.setTitle(user.getNickname());
        message.setIcon(user.getHeadsmall());
        message.setContent(content);
        message.setMsg("有一条新的消息");
        message.setReceiversUid(uid);
        message.setSender(user.getUserId());
        // Code 100, type 202 and isRed 1 are set as fixed values on every outgoing text message.
        message.setCode(100);
        message.setType(202);
        message.setIsRed(1);


        // The message is added to the list before the presenter sends it, so it appears without
        // waiting for the send result.
        adapter.addData(message);
        list.smoothScrollToPosition(adapter.getItemCount() - 1);
        //发送消息
        mPresenter.send(message);

    }

    @Override
    public void onShowFace() {

    }

    @Override
    public boolean onCategoryClick(int position, String cat) {
        String[] permissions;
        if (StringUtils.equal("IMAGE", cat)) {//图片
            doImage();
            return true;
        }
        if (StringUtils.equal("VOICE", cat)) {//录音
            permissions = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.WAKE_LOCK,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            // With all four permissions granted, the voice panel toggles. Otherwise
            // EasyPermissions requests them with code 266, and the answer comes back through
            // onRequestPermissionsResult.
            if (EasyPermissions.hasPermissions(this, permissions)) {
                toolbox.toggleVoiceView();
            } else {
                EasyPermissions.requestPermissions(this,
                        "开始录音前需要:语音录制权限,文件读写权限.请同意", 266, permissions);
            }
            return true;
        }
        if (StringUtils.equal("VIDEO", cat)) {//视频
            doVideo();
            return true;
        }
        StringUtils.equal("LOCATION", cat);
        return false;
    }

    /**
     * 图片处理
     */
    private void doImage() {
        // Opens the image gallery through the Glide engine in single-selection mode, with
        // compression on and cropping off. The choice is delivered to onResult, and cancelling
        // calls onCancel.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(6)
                .isEnableCrop(false)
                .isCompress(true)
                .synOrAsy(true)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {

                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 视频处理
     */
    private void doVideo() {
        // Uses the same picker setup as doImage, but for videos and with a maximum of one
        // selection.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isEnableCrop(false)
                .isCompress(true)
                .synOrAsy(true)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {

                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 语音处理
     */
    private void initAudioRecordListener() {
        // The listener is built on the activity's root view and handed to the toolbox, which
        // reports each finished recording to finishRecode.
        AudioRecordListenerImpl listener = new AudioRecordListenerImpl(getRootView()) {
            @Override
            public void finishRecode(Uri fileUri, int totalDuration) {
                // A null Uri ends handling. Otherwise the path is toasted if the file exists, or a
                // not-found message is shown if it does not.
                if (fileUri == null) {
                    return;
                }
                String path = fileUri.getPath();
                File file = new File(path);
                if (file.exists()) {
                    ToastUtil.safeToast(file.getPath());
                } else {
                    ToastUtil.safeToast("文件不存在");
                }
            }

            @Override
            public void startRecode() {

            }
        };
        toolbox.setAudioRecordListener(listener);

    }

    @Override
    public void setChatData(List<ChatMessage> data) {
        refresh.setRefreshing(false);
        // An empty page means no older history remains. The spinner stops and pull-to-refresh is
        // disabled, so no further pages are requested.
        if (ListUtil.isEmpty(data)) {
            refresh.setEnabled(false);
            ToastUtil.safeToast("没有更多数据了");
            return;
        }
        // Rows are inserted at position 0, so the older page appears above those already shown.
        adapter.addData(0, data);

    }

    @Override
    public void isSendSuccess(boolean ret, ChatMessage item) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is forwarded to EasyPermissions with this activity as the receiver, so it can
        // match request code 266.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
