/*
 * Builds a chat input bar with a text field, a send button, face and more toggles, a
 * press-and-hold voice button, and a panel that pages through ViewPager2 grids of emoticons or
 * categories. A face or more click sets layoutType, reloads the shared KeyboardContentAdapter with
 * that mode's pages, and shows the panel after hiding the soft keyboard. Clicking the same toggle
 * while the panel is open closes it and brings the keyboard back. Grid taps append text in face
 * mode or go to OnToolBoxListener in more mode. Voice touches drive the AudioRecordManager
 * singleton.
 */
package com.galvalia.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.frame.util.FileTools;
import com.frame.util.ToastUtil;
import com.galvalia.chat.R;
import com.galvalia.chat.SoftKeyboardStateHelper;
import com.galvalia.chat.audio.AudioRecordManager;
import com.galvalia.chat.audio.IAudioRecordListener;
import com.galvalia.chat.emoji.EmoticonsManager;
import com.galvalia.chat.emoji.ui.EmoticonsEditView;
import com.galvalia.chat.ui.adapter.ContentCategoryAdapter;
import com.galvalia.chat.ui.adapter.KeyboardContentAdapter;

import java.util.ArrayList;

/**
 * 聊天键盘弹窗
 */
public class ChatKeyboardView extends RelativeLayout implements SoftKeyboardStateHelper.SoftKeyboardStateListener {

    /**
     * Values for layoutType. The toggle buttons only ever pass FACE or MORE to changeLayout, so
     * HIDE appears only as the starting value.
     */
    public static final int LAYOUT_TYPE_HIDE = 0;
    public static final int LAYOUT_TYPE_FACE = 1;
    public static final int LAYOUT_TYPE_MORE = 2;
    private Button mBtnSend;
    private Button mBtnVoice;
    private CheckBox mBtnFace;
    private CheckBox mBtnMore;
    private EmoticonsEditView mEtMsg;
    private RelativeLayout mBoxContent;

    /**
     * hideLayout leaves this unchanged, so after closing it still holds the last chosen mode.
     * isShow, not this field, tells whether the panel is open.
     */
    private int layoutType = LAYOUT_TYPE_HIDE;
    private ViewPager2 viewPager;
    private TextView tvPage;

    /**
     * One adapter serves both modes; changeLayout swaps its type and page list.
     */
    private KeyboardContentAdapter adapter = new KeyboardContentAdapter();

    /**
     * Emoticon pages from EmoticonsManager, one inner list per page, loaded once in initView.
     */
    private ArrayList<ArrayList<String>> emoticonsList;
    /**
     * initView adds one page of category keys here, so the more panel has a single page and its
     * label reads "1/1".
     */
    private ArrayList<ArrayList<String>> categoryList = new ArrayList<>();

    /**
     * onSend receives the typed text. onCategoryClick returns true when the host handled a
     * more-panel item; false makes the view toast the item key. onShowFace runs once the panel is
     * visible.
     */
    public interface OnToolBoxListener {
        void onSend(String message);

        boolean onCategoryClick(int position, String category);

        void onShowFace();
    }

    private OnToolBoxListener boxListener;

    public ChatKeyboardView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors inflate and bind child views here. Keyboard watching starts only in
     * onFinishInflate, which Android calls for views inflated from XML.
     */
    public ChatKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ChatKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initData();
    }

    private void initData() {
        // Only an Activity context has a window decor view to watch. With any other context the
        // panel is not closed automatically when the keyboard opens.
        if (getContext() instanceof Activity) {
            SoftKeyboardStateHelper helper = new SoftKeyboardStateHelper(((Activity) getContext()).getWindow().getDecorView());
            helper.addSoftKeyboardStateListener(this);
        }

    }

    private void initView() {
        inflate(getContext(), R.layout.view_emoticons_page, this);

        mEtMsg = findViewById(R.id.toolbox_et_message);
        mBtnSend = findViewById(R.id.toolbox_btn_send);
        mBtnFace = findViewById(R.id.toolbox_btn_face);
        mBtnMore = findViewById(R.id.toolbox_btn_more);
        mBoxContent = findViewById(R.id.box_content);

        viewPager = findViewById(R.id.pager);
        tvPage = findViewById(R.id.tv_page);

        // This binds mBtnVoice, which the toggle and keyboard callbacks later use through
        // setShowVoiceView.
        initVoiceView();
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is sent and cleared only when a listener is set; otherwise it stays in the
                // field. Empty text is still passed to onSend.
                if (boxListener != null) {
                    String message = mEtMsg.getText().toString();
                    boxListener.onSend(message);
                    mEtMsg.setText(null);
                }
            }
        });
        mBtnFace.setOnClickListener(getFunctionBtnListener(LAYOUT_TYPE_FACE));
        mBtnMore.setOnClickListener(getFunctionBtnListener(LAYOUT_TYPE_MORE));
        mEtMsg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text field closes the panel and unchecks both toggles.
                hideLayout();
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The label is 1-based. With 3 emoticon pages, selecting index 1 shows "2/3".
                tvPage.setText((position + 1) + "/" + viewPager.getAdapter().getItemCount());
            }
        });

        adapter.setOnContentClickListener(new KeyboardContentAdapter.OnContentClickListener() {
            @Override
            public void onContentClick(int categoryPosition, int position, String content) {
                // In more mode the host gets the item index within its page, not the page index.
                // With no listener, or a false return, the key string such as "IMAGE" is shown as
                // a toast.
                if (layoutType == LAYOUT_TYPE_MORE) {
                    boolean result = false;
                    if (boxListener != null)
                        result = boxListener.onCategoryClick(position, content);
                    if (!result) {
                        //TODO 未处理的情况
                        ToastUtil.showToast(content);
                    }
                    return;
                }
                // In face mode the tapped emoticon string goes into the text field.
                mEtMsg.append(content);
            }
        });

        emoticonsList = EmoticonsManager.getEmoticonsList();
        categoryList.add(ContentCategoryAdapter.getCategoryList());


    }

    //////////////功能按钮开始///////////////////////

    /**
     * 获得功能按钮点击事件
     *
     * @param type 功能按钮类型 LAYOUT_TYPE_FACE 表情 LAYOUT_TYPE_MORE更多
     */
    private OnClickListener getFunctionBtnListener(final int type) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing the toggle of the open mode closes the panel and shows the keyboard.
                // Otherwise, whether the panel is hidden or the other toggle was pressed, the mode
                // switches and the panel opens. The CheckBox has already flipped itself on click,
                // so both paths set the checked states explicitly. Example: face open, tap more:
                // layoutType becomes MORE, face is unchecked and more is checked.
                if (isShow() && type == layoutType) {
                    hideLayout();
                    setShowVoiceView(false);
                    showKeyboard(getContext());
                } else {
                    changeLayout(type);
                    showLayout();
                    mBtnFace.setChecked(layoutType == LAYOUT_TYPE_FACE);
                    mBtnMore.setChecked(layoutType == LAYOUT_TYPE_MORE);
                }
            }
        };
    }

    /**
     * 修改模式
     *
     * @param type 切换模式
     */
    private void changeLayout(int type) {
        // The mode is stored before the data swap, and the label is then reset to "1/" plus the
        // new page count. Switching to more mode gives "1/1".
        layoutType = type;
        if (type == LAYOUT_TYPE_MORE) {
            adapter.setCategoryData(type, categoryList);
            tvPage.setVisibility(View.VISIBLE);
        } else {
            adapter.setCategoryData(type, emoticonsList);
            tvPage.setVisibility(View.VISIBLE);
        }
        tvPage.setText("1/" + viewPager.getAdapter().getItemCount());
    }


    ///////////////设置键盘///////////////////

    public void onSoftKeyboardOpened(int keyboardHeight) {
        // An opening soft keyboard closes the panel and the voice button, so only the keyboard
        // stays.
        hideLayout();
        setShowVoiceView(false);
    }

    public void onSoftKeyboardClosed() {
    }
    ///////////////设置键盘///////////////////

    /////////////中间布局处理///////////////////////
    public boolean isShow() {
        // Visibility of mBoxContent is the single record of whether the panel is open.
        return mBoxContent.getVisibility() == View.VISIBLE;
    }

    public void showLayout() {
        // The keyboard is hidden first and the panel shown 50 ms later. Until the posted Runnable
        // runs, isShow still returns false and onShowFace has not fired.
        hideKeyboard(getContext());
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBoxContent.setVisibility(View.VISIBLE);
                if (boxListener != null) {
                    boxListener.onShowFace();
                }
            }
        }, 50);
    }

    public void hideLayout() {
        // Hides the panel and unchecks both toggles; layoutType is kept.
        mBoxContent.setVisibility(View.GONE);
        if (mBtnFace.isChecked()) {
            mBtnFace.setChecked(false);
        }
        if (mBtnMore.isChecked()) {
            mBtnMore.setChecked(false);
        }
    }

    public void hideKeyboard(Context context) {
        // Hiding needs an active input method and a focused view, because the focused view
        // supplies the window token.
        Activity activity = (Activity) context;
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    public static void showKeyboard(Context context) {
        // Uses the focused view's window token, then calls toggleSoftInput to switch keyboard
        // visibility.
        Activity activity = (Activity) context;
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /////////////中间布局处理///////////////////////


    /////////语音处理///////////
    public void setOnToolBoxListener(OnToolBoxListener boxListener) {
        // Holds one listener; a later call replaces the earlier one.
        this.boxListener = boxListener;
    }

    /**
     * 切换
     */
    public void toggleVoiceView() {
        // Showing the voice button also closes the panel. Hiding it leaves the panel as it is.
        if (mBtnVoice.getVisibility() == View.VISIBLE) {
            mBtnVoice.setVisibility(View.GONE);

        } else {
            mBtnVoice.setVisibility(View.VISIBLE);
            hideLayout();
        }
    }

    public void setShowVoiceView(boolean show) {
        mBtnVoice.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void initVoiceView() {
        mBtnVoice = findViewById(R.id.chat_btn_voice);
        mBtnVoice.setOnTouchListener(new OnVoice());

        // Recordings from this view are saved under FileTools.getFilePath("/video") on the shared
        // manager.
        AudioRecordManager.getInstance(getContext()).setAudioSavePath(FileTools.getFilePath("/video"));

    }

    /**
     * Hold to record. Down starts recording when checkSDCard passes. Moves outside the bounds mark
     * the recording to be cancelled, and moving back resumes it. Up or cancel stops and destroys
     * the recording in every case. Returning true keeps the whole gesture on the button.
     */
    class OnVoice implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // ACTION_MASK drops the pointer-index bits so the action can be compared with the base
            // constants.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mBtnVoice.setText(R.string.pressed_to_record_end);
                    if (FileTools.checkSDCard()) {
                        AudioRecordManager.getInstance(getContext()).startRecord();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isCancelled(v, event)) {
                        mBtnVoice.setText(R.string.voice_cancel);
                        AudioRecordManager.getInstance(getContext()).willCancelRecord();
                    } else {
                        mBtnVoice.setText(R.string.pressed_to_record_end);
                        AudioRecordManager.getInstance(getContext()).continueRecord();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mBtnVoice.setText(R.string.pressed_to_record);
                    AudioRecordManager.getInstance(getContext()).stopRecord();
                    AudioRecordManager.getInstance(getContext()).destroyRecord();
                    break;
            }
            return true;
        }

    }


    public void setAudioRecordListener(IAudioRecordListener lis) {
        // A null listener is ignored, so any listener already on the manager stays.
        if (lis == null) {
            return;
        }
        AudioRecordManager.getInstance(getContext()).setAudioRecordListener(lis);
    }

    /**
     * Compares raw screen coordinates with the button's screen bounds. Leaving either side, or
     * rising more than 40 px above the top, cancels; moving below the button does not. Example:
     * button at x=100, width 200, top 800. rawX 350 cancels, rawY 770 does not, rawY 750 does.
     */
    private boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40;
    }
    /////////语音处理///////////

}
