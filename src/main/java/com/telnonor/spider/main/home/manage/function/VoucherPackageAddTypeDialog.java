/*
 * Shows a dialog offering two ways to add an item and reports the choice through
 * OnSelectTypeListener. The first option reports 1 and the second reports 2, then the dialog
 * closes. The back icon closes it without reporting.
 */
package com.telnonor.spider.main.home.manage.function;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.telnonor.spider.R;

public class VoucherPackageAddTypeDialog extends Dialog {
    private Context mContext;
    private View llType0, llType1;
    private ImageView ivBack;
    private final LayoutInflater inflater;
    private final View view;
    private OnSelectTypeListener onSelectTypeListener;

    public VoucherPackageAddTypeDialog(Context context, OnSelectTypeListener listener) {
        super(context);
        this.mContext = context;
        this.onSelectTypeListener = listener;
        inflater = LayoutInflater.from(mContext);
        // Inflated with no parent because the dialog window becomes its host once setContentView
        // runs.
        view = inflater.inflate(R.layout.dialog_voucher_select_add_type, null);

        //去除标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置点击window之外区域是否可dismiss
        this.setCanceledOnTouchOutside(true);
        //点击返回键是否可dismiss
        setCancelable(false);
        // The window feature request above has to come before this call, since Android rejects
        // feature requests once content is set.
        this.setContentView(view);
        llType0 = view.findViewById(R.id.llType0);
        llType1 = view.findViewById(R.id.llType1);
        ivBack = view.findViewById(R.id.left_icon);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        llType0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, tapping an option only closes the dialog.
                if (onSelectTypeListener != null) {
                    onSelectTypeListener.onSelectType(1);
                }
                dismiss();
            }
        });
        llType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelectTypeListener != null) {
                    onSelectTypeListener.onSelectType(2);
                }
                dismiss();
            }
        });
    }

    public interface OnSelectTypeListener {
        /**
         * Receives 1 for the first option and 2 for the second; this dialog sends no other value.
         */
        void onSelectType(int type);
    }
}
