/*
 * Shows a voucher's code as text and as a QR image, then polls the server until the voucher is
 * redeemed. The constructor builds the view, renders the QR bitmap and queues the first poll on
 * mHandler five seconds later. Each poll posts the user id and voucher id. On a failure or a
 * non-ok reply, another poll is queued two seconds later unless the dialog was dismissed. An ok
 * reply stops polling, passes the parsed order to the listener and dismisses the dialog. dismiss
 * sets a flag and posts an END message that removes queued polls.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.luck.picture.lib.tools.ScreenUtils;
import com.telnonor.spider.Entity.OrderMsg;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.common.util.QRCodeUtil;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.manage.TwoCodeHandler;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

public class QRCodeShowDialog extends Dialog {

    /**
     * START makes the handler run one poll, and END removes every START still waiting in the
     * queue.
     */
    public static final int SCAN_PAY_STATUS_START = 1;
    public static final int SCAN_PAY_STATUS_END = 2;

    private Context mContext;
    private final View view;
    private final LayoutInflater inflater;
    private TextView tvCodeContent;
    private OnMerchantScanSuccessListener onMerchantScanSuccessListener;

    private ImageView ivBack, ivTwoCode;
    private MyVoucherBean myVoucherBean;
    /**
     * Set by dismiss and read in the request callbacks, so a reply that arrives after dismissal
     * schedules no further poll.
     */
    private boolean dismissed;

    public QRCodeShowDialog(@NonNull Context context, MyVoucherBean myVoucherBean,
                            OnMerchantScanSuccessListener onMerchantScanSuccessListener) {
        super(context);
        this.mContext = context;
        this.myVoucherBean = myVoucherBean;
        this.onMerchantScanSuccessListener = onMerchantScanSuccessListener;
        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_webview_show_qr_code, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        setContentView(view);
        ivTwoCode = (ImageView) view.findViewById(R.id.ivTwoCode);
        tvCodeContent = (TextView) view.findViewById(R.id.tvCodeContent);
        ivBack = (ImageView) view.findViewById(R.id.left_icon);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The back listener is set before this check, and mHandler already exists because field
        // initializers run before the constructor body. So an invalid voucher gets an error toast
        // and a dismiss, and no poll is ever queued.
        if (this.myVoucherBean == null || TextUtils.isEmpty(this.myVoucherBean.getCode())) {
            Toasty.error(context, "券码信息有误，请联系商家").show();
            dismiss();
            return;
        }

        tvCodeContent.setText("券码信息:" + this.myVoucherBean.getCode());
        // The QR payload is built from the voucher code, the current user id and the voucher id.
        String content = TwoCodeHandler.handlerCreateCode(this.myVoucherBean.getCode(),
                ResearchCommon.getUserId(mContext), this.myVoucherBean.getId());
        // Gives a square image three quarters of the screen width; for example, a 1080-pixel-wide
        // screen yields an 810 by 810 bitmap.
        int qrCodeDimension = (int) (ScreenUtils.getScreenWidth(mContext) * 0.75);
        ivTwoCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(content,
                qrCodeDimension, qrCodeDimension));

        //商家核销轮询
        Message message = new Message();
        // The first poll waits 5000 ms, and the callbacks below space later polls 2000 ms apart.
        message.what = SCAN_PAY_STATUS_START;
        mHandler.sendMessageDelayed(message, 5000);
    }

    @Override
    public void dismiss() {
        // The flag is set before END is posted, so callbacks running from now on skip rescheduling
        // even before END is handled.
        dismissed = true;
        mHandler.sendEmptyMessage(SCAN_PAY_STATUS_END);
        super.dismiss();
    }

    //商家扫描检测
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SCAN_PAY_STATUS_START:
                    handlerMerchantScan();
                    break;

                case SCAN_PAY_STATUS_END:
                    // This removes only polls still waiting. A request already sent can still
                    // reply, but schedules no further poll once the dialog is dismissed.
                    mHandler.removeMessages(SCAN_PAY_STATUS_START);
                    break;
            }
            // Returning false passes the message on to the Handler's own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });

    //检测商家核销状态
    private void handlerMerchantScan() {
        // With no voucher there is nothing to ask about, so polling stops instead of posting a
        // request.
        if (myVoucherBean == null) {
            mHandler.sendEmptyMessage(SCAN_PAY_STATUS_END);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("id", myVoucherBean.getId());
        SpiderAsyncHttpClient.post("/Communal/Order/userPollSaoQuan", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // A failed request retries every 2000 ms for as long as the dialog stays
                        // open.
                        if (dismissed) {
                            return;
                        }
                        Message message = new Message();
                        message.what = SCAN_PAY_STATUS_START;
                        mHandler.sendMessageDelayed(message, 2000);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Response response = new Response(responseString);
                        if (response.ok()) {
                            // END goes out before the listener runs, so no queued poll fires
                            // afterward; the END that dismiss posts again simply finds nothing
                            // left to remove.
                            mHandler.sendEmptyMessage(SCAN_PAY_STATUS_END);
                            OrderMsg orderMsg = response.getResponseObject(OrderMsg.class);
                            if (onMerchantScanSuccessListener != null) {
                                onMerchantScanSuccessListener.callBack(orderMsg);
                            }
                            dismiss();
                        } else if (!dismissed) {
                            Message message = new Message();
                            message.what = SCAN_PAY_STATUS_START;
                            mHandler.sendMessageDelayed(message, 2000);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public interface OnMerchantScanSuccessListener {
        public void callBack(OrderMsg orderMsg);
    }

}
