/*
 * Builds a centered, full-width tip dialog with a title, HTML content and one action button.
 * getInstance stores only non-empty texts in the arguments. onCreateDialog creates the window, and
 * initView reads those arguments back; missing content falls back to the text_balance_tip string,
 * and a missing title or button label keeps the layout's own text. The action button only forwards
 * to the registered CallBack, while the close icon dismisses.
 */
package com.telnonor.spider.main.home.manage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.frame.util.StringUtils;
import com.telnonor.spider.R;

/**
 * 提示类型的
 */
public class TipFragment extends DialogFragment implements View.OnClickListener{
    public static final String EXTRA_TITLE = "TITLE";
    public static final String EXTRA_CONTENT = "CONTENT";
    public static final String EXTRA_BTN_TEXT = "BTN_TEXT";

    TextView tvTitle;
    TextView tvContent;
    Button btnSure;

    /**
     * Empty strings are left out of the bundle so that initView keeps the defaults for them.
     */
    public static TipFragment getInstance(String title, String content, String btnTxt){
        TipFragment fragment = new TipFragment();
        Bundle args = new Bundle();
        if(!StringUtils.isEmpty(title)){
            args.putString(EXTRA_TITLE, title);
        }
        if(!StringUtils.isEmpty(content)){
            args.putString(EXTRA_CONTENT, content);
        }
        if(!StringUtils.isEmpty(btnTxt)){
            args.putString(EXTRA_BTN_TEXT, btnTxt);
        }

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_tip);
        // Touches outside the dialog do not close the tip.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        // A transparent window background lets the layout's own background define the visible
        // shape.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window spans the full screen width and is centered.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        initView(dialog);

        return dialog;
    }

    private void initView(Dialog dialog) {
        tvTitle = dialog.findViewById(R.id.tv_title);
        tvContent = dialog.findViewById(R.id.tv_content);
        btnSure = dialog.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);
        dialog.findViewById(R.id.iv_close).setOnClickListener(this);

        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString(EXTRA_TITLE);
            // Content is parsed as HTML, so markup in the text becomes formatting; without a
            // CONTENT key the balance tip string is used.
            String content = args.getString(EXTRA_CONTENT, getString(R.string.text_balance_tip));
            String btnTxt = args.getString(EXTRA_BTN_TEXT);

            setTitle(title);
            setContent(Html.fromHtml(content));
            setBtnTxt(btnTxt);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These setters skip empty input, keep what is already shown and return this for chaining;
     * they write to the views, so they work only after onCreateDialog has run.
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
        // Checks the plain text of the span, so HTML that renders to nothing is ignored.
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

    /**
     * The action button does not dismiss: a callback that wants to close the tip must call dismiss
     * itself, and with no callback the button does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_sure:
                if(callBack != null){
                    callBack.callBack(view);
                }
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }

    private CallBack callBack;

    public interface CallBack {
        public void callBack(View view);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
