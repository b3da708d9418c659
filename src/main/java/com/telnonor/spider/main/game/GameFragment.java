package com.telnonor.spider.main.game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.BaseFragment;
import com.frame.user.LoginManager;
import com.frame.util.StringUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.common.update.AppBean;
import com.telnonor.spider.common.update.UpdateService;
import com.telnonor.spider.common.update.VersionUpdate;
import com.telnonor.spider.common.update.event.UpdateProgressEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that hands off to a separately installed game package, and offers the download dialog
 * when that package cannot be launched.
 */
public class GameFragment extends BaseFragment {

    @BindView(R.id.tv_start)
    ImageView tvStart;

    private VersionUpdate versionUpdate;

    public static GameFragment newInstance() {
        GameFragment fragment = new GameFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    protected void initView() {
        versionUpdate = new VersionUpdate(mContext);
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.tv_start)
    public void onViewClicked() {
        startGame();
    }

    /**
     * Any exception while launching, including a null launch intent when the package is absent,
     * falls through to the download dialog instead of crashing.
     */
    private void startGame() {
        String mUserName = getUserName();
        try {
            // getLaunchIntentForPackage returns null when the package is not installed; the
            // putExtra or setFlags call then throws, which the catch below relies on.
            Intent packageManager = getContext().getPackageManager().getLaunchIntentForPackage("com.galvalia.fangka");
            if (StringUtils.isNotEmpty(mUserName)) {
                packageManager.putExtra("USER_ID", mUserName);
            }
            // NEW_TASK is set so the other app's activity starts in its own task.
            packageManager.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(packageManager);

            // The explicit intent for a fixed activity class of the same package, with the same
            // USER_ID extra when one is set, is not started: the launch intent above already
            // starts the game, and a second start would stack another copy of it.
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.galvalia.fangka", "org.cocos2dx.lua.AppActivity"));
            if (StringUtils.isNotEmpty(mUserName)) {
                intent.putExtra("USER_ID", mUserName);
            }
        } catch (Exception e) {
            showDownload();
        }
    }

    /** The id handed to the game as USER_ID: the logged-in user's unionid. */
    protected String getUserName() {
        return LoginManager.getLoginUser().getUnionid();
    }

    /**
     * Becoming visible once the view is made launches the game at once, so showing this tab and
     * tapping the start image both lead to startGame. A pager may say it is visible before it is
     * attached; that hint starts nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            startGame();
        }
    }

    /**
     * A null bean means no download info is available, so only a toast is shown; otherwise the
     * update dialog opens with the second argument set to true.
     */
    private void showDownload() {
        AppBean bean = AppBean.getGameAppInfo(getContext());
        if (null == bean) {
            Toast.makeText(getActivity(), "您还未安装【星河】游戏", Toast.LENGTH_LONG).show();
            return;
        }
        versionUpdate.showUpdateDialog(bean, true);
    }

    private void copy(String label, String Content) {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(label, Content);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Runs on the main thread because it touches the update dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateProgressEvent event) {
        if (versionUpdate != null) {
            versionUpdate.setUpdateProgress(event.progress);
            // The finished signal is a raw progress of 200: 200 / 100f gives exactly 2.0, so the
            // float comparison below is exact only for that value.
            float progress = event.progress / 100f;
            if (progress == 2) {//执行完成，自动停止这个服务
                Intent intent = new Intent(mContext, UpdateService.class);
                mContext.stopService(intent);
                versionUpdate.onUpdateFinished(event.apkUri, event.fileName);
            }
        }
    }

    /**
     * Unregisters from EventBus to balance the register in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (versionUpdate != null)
            versionUpdate.destroy();
    }
}
