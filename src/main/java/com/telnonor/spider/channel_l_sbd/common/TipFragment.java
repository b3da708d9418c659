/*
 * Shows a centered message dialog with an optional title, HTML content and a button label, and
 * reports confirm taps to a CallBack. getInstance packs non-empty texts into arguments.
 * onCreateDialog builds the window, and initView finds the views and applies the texts through the
 * chained setters, which skip empty input so the layout's own text stays. Confirm does not close
 * the dialog; only iv_close does, so the callback's owner decides when to dismiss.
 */
package com.telnonor.spider.channel_l_sbd.common;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.utils.StringUtils;

public class TipFragment extends DialogFragment implements View.OnClickListener {
    public static final String EXTRA_TITLE = "TITLE";
    public static final String EXTRA_BTN_TEXT = "BTN_TEXT";
    public static final String EXTRA_CONTENT = "CONTENT";
    TextView tvTitle, tvContent;
    Button btnSure;
    private CallBack callBack;

    /**
     * Each empty or null text is left out. In initView, missing content falls back to
     * text_balance_tip, while a missing title or button label keeps the layout's text.
     */
    public static TipFragment getInstance(String title, String content, String BtnText) {
        TipFragment tipFragment = new TipFragment();
        Bundle bundle = new Bundle();
        if (!StringUtils.isEmpty(title)) {
            bundle.putString(EXTRA_TITLE, title);
        }
        if (!StringUtils.isEmpty(content)) {
            bundle.putString(EXTRA_CONTENT, content);
        }
        if (!StringUtils.isEmpty(BtnText)) {
            bundle.putString(EXTRA_BTN_TEXT, BtnText);
        }
        tipFragment.setArguments(bundle);
        return tipFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_tip);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike the payment dialog, this one sits in the middle of the screen.
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        tvTitle = ((TextView) dialog.findViewById(R.id.tv_title));
        tvContent = ((TextView) dialog.findViewById(R.id.tv_content));
        btnSure = ((Button) dialog.findViewById(R.id.btn_sure));
        btnSure.setOnClickListener(this);
        dialog.findViewById(R.id.iv_close).setOnClickListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString(EXTRA_TITLE);
            // Content is parsed as HTML, so tags in the text render as styling.
            String content = bundle.getString(EXTRA_CONTENT,getString(R.string.text_balance_tip));
            String btnTxt = bundle.getString(EXTRA_BTN_TEXT);
            setTitle(title);
            setContent(Html.fromHtml(content));
            setBtnTxt(btnTxt);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The setters write straight into views found in initView, so they work only after
     * onCreateDialog has run. Before that the view fields are null. Empty input keeps the current
     * text, and each setter returns this for chaining.
     */
    public TipFragment setTitle(String title) {
        if (StringUtils.isEmpty(title)) {
            return this;
        }
        tvTitle.setText(title);
        return this;
    }

    public TipFragment setContent(String content) {
        if (StringUtils.isEmpty(content)) {
            return this;
        }
        tvContent.setText(content);
        return this;
    }

    public TipFragment setContent(Spanned content) {
        // Emptiness is judged on the plain text, so HTML that renders to nothing, such as
        // "<b></b>", keeps the old text.
        if (StringUtils.isEmpty(content.toString())) {
            return this;
        }
        tvContent.setText(content);
        return this;
    }

    public TipFragment setBtnTxt(String btnTxt) {
        if (StringUtils.isEmpty(btnTxt)) {
            return this;
        }
        btnSure.setText(btnTxt);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // Sends the clicked button to the callback and leaves the dialog open. With no
                // callback set, the tap does nothing.
                if (callBack != null) {
                    callBack.callBack(v);
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 点击回调
     */
    public interface CallBack {
        /**
         * Receives the confirm button view that was tapped.
         */
        void callBack(View view);
    }
}
