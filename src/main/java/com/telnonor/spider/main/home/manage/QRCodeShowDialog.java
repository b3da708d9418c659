/*
 * Shows a voucher QR image in a dialog and polls the server until the voucher is reported used.
 * The constructor loads the image, shows the voucher id and posts the first START message five
 * seconds later. Each START runs handlerMerchantScan, which queries scanVoucherStatus; unless the
 * dialog was dismissed, it posts the next START two seconds after a non-success answer or an
 * error. A success answer calls the listener and dismisses. dismiss sets the dismissed flag and
 * posts END, which removes queued polls, so the flag and END together stop the loop.
 */
package com.telnonor.spider.main.home.manage;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.app.AppStart;
import com.frame.base.BaseData;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.util.ScreenUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.manage.bean.PayOrderInfo;
import com.telnonor.spider.main.mine.MineCenterApi;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;

public class QRCodeShowDialog extends Dialog {
    private Context mContext;
    private String voucherId;
    /**
     * Set once dismiss runs; the response callbacks check it so that a reply arriving after
     * closing schedules no further poll.
     */
    private boolean dismissed;

    public static final int SCAN_PAY_STATUS_START = 1;
    public static final int SCAN_PAY_STATUS_END = 2;

    /**
     * Created in the field initializer without a looper argument, so it handles messages on the
     * thread that builds the dialog, one at a time in order.
     */
    public Handler mHandler= new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SCAN_PAY_STATUS_START:
                    handlerMerchantScan();
                    break;
                case SCAN_PAY_STATUS_END:
                    // Only polls already queued are removed; a request in flight posts no new
                    // START once the dialog is dismissed.
                    mHandler.removeMessages(SCAN_PAY_STATUS_START);
                    break;
            }

            return false;
        }

    });

    private final View view;
    private final LayoutInflater inflater;
    private ImageView ivTwoCode;
    private TextView tvCodeContent;
    private ImageView ivBack;

    public QRCodeShowDialog(Context context, String qrCodeImg, String voucherId, OnMerchantScanSuccessListener onMerchantScanSuccessListener) {
        super(context);
        this.voucherId = voucherId;
        this.mContext = context;
        this.onMerchantScanSuccessListener = onMerchantScanSuccessListener;
        inflater = LayoutInflater.from(context);
        view =  inflater.inflate(R.layout.dialog_webview_show_qr_code, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setCancelable(false);

        setContentView(view);

        ivTwoCode = view.findViewById(R.id.ivTwoCode);
        tvCodeContent = view.findViewById(R.id.tvCodeContent);
        ivBack = view.findViewById(R.id.left_icon);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        if (TextUtils.isEmpty(qrCodeImg)){
            Toasty.error(context, "券码信息有误，请联系商家").show();
            dismiss();
        }

        tvCodeContent.setText("券码信息:" + voucherId);

        // The QR image is a square 55% of the screen width; e.g. a 1080 px wide screen gives 594
        // px per side.
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        int img_w = (int) (screenWidth*  0.55);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(img_w, img_w);
        ivTwoCode.setLayoutParams(layoutParams);
        ComViewFill.getInstance().loadImageToView(mContext, qrCodeImg, ivTwoCode);

        //开启轮询
        Message msg = new Message();
        msg.what = SCAN_PAY_STATUS_START;
        mHandler.sendMessageDelayed(msg, 5000);
    }

    @Override
    public void dismiss() {
        // Setting the flag first means any response handled after this point queues no new poll,
        // while END removes the polls already queued.
        dismissed = true;
        Message msg1 = new Message();
        msg1.what = SCAN_PAY_STATUS_END;
        mHandler.sendMessage(msg1);

        super.dismiss();
    }

    /**
     * Runs one status check; an empty voucherId ends polling at once without a request.
     */
    private void handlerMerchantScan() {
        if (TextUtils.isEmpty(voucherId)){
            Message msg1 = new Message();
            msg1.what = SCAN_PAY_STATUS_END;
            mHandler.sendMessage(msg1);
            return;
        }
        MineCenterApi userService = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Call<BaseData<PayOrderInfo>> request = userService.scanVoucherStatus("v1" , voucherId);
        baseModel.createDataReturn(new MvpListener<PayOrderInfo>() {
            @Override
            public void onSuccess(PayOrderInfo data) {
                // A null or unsuccessful result means the voucher is not yet used, and while the
                // dialog is open another check follows in two seconds.
                if (data != null && data.isSuccess()){
                    Message msg1 = new Message();
                    msg1.what = SCAN_PAY_STATUS_END;
                    mHandler.sendMessage(msg1);

                    //核销成功
                    if (onMerchantScanSuccessListener != null){
                        // The listener receives null, so it learns only that the voucher was used,
                        // not the returned order details.
                        onMerchantScanSuccessListener.callBack(null);
                    }

                    dismiss();
                }else if (!dismissed) {
                    Message msg1 = new Message();
                    msg1.what = SCAN_PAY_STATUS_START;
                    mHandler.sendMessageDelayed(msg1, 2000);
                }
            }

            @Override
            public void onError(String e) {
                if (dismissed) {
                    return;
                }
                // Errors retry on the same two-second interval with no retry limit and stop once
                // the dialog is dismissed.
                Message msg1 = new Message();
                msg1.what = SCAN_PAY_STATUS_START;
                mHandler.sendMessageDelayed(msg1, 2000);
            }
        }, request);
    }

    private OnMerchantScanSuccessListener onMerchantScanSuccessListener;
    /**
     * Callback invoked when a status check reports success, before the dialog closes.
     */
    public interface OnMerchantScanSuccessListener{
        void callBack(PayOrderInfo payOrderInfo);
    }
}
