/*
 * Shows a dialog in which a driver enters a total price quote for a long-distance order and
 * submits it. setOrder fills the route, passenger count and departure time and stores the order,
 * and it must run before the confirm button is tapped because grab reads the order number from it.
 * grab checks that the quote is not empty, then posts the driver id, order number and quote. It
 * shows a progress dialog while the request runs, and on an ok response it notifies the
 * successListener and closes.
 */
package com.telnonor.spider.channel_b_car.b4.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b4.Entity.LongDistanceDriverOrder;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.CustomProgressDialog;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 抢单(长途出租的证书写报价)
 */
public class DriverGrabOrderDialog extends Dialog {
    private TextView tvFrom, tvTo, tvPersonNumber, tvTime;
    private EditText etContent;
    private ImageView btnNo;
    private Button btnYes;
    protected CustomProgressDialog mProgressDialog;
    private Context mContext;
    private LongDistanceDriverOrder mOrder;
    /**
     * Called only after the server accepts the quote, and just before the dialog closes.
     */
    private successListener listener;

    /**
     * Formats start times to minute precision, such as "yyyy-MM-dd HH:mm".
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public DriverGrabOrderDialog(@NonNull Context context, successListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_b4_driver_grab_order, null);
        setContentView(layout);
        // Back and outside taps do not close the dialog, so it closes only through the close icon
        // or a successful submit.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            // Stretches the window to full width, with height following the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView(layout);
        initListener();
    }

    private void initView(View view) {
        tvFrom = view.findViewById(R.id.tv_from);
        tvTo = view.findViewById(R.id.tv_to);
        tvPersonNumber = view.findViewById(R.id.tv_person_number);
        tvTime = view.findViewById(R.id.tv_go_time);
        etContent = view.findViewById(R.id.reason_edit);
        btnNo = view.findViewById(R.id.iv_close);
        btnYes = view.findViewById(R.id.yes);

    }

    private void initListener() {
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DriverGrabOrderDialog.this.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grab();
            }
        });
    }

    private void grab() {
        String content = etContent.getText().toString();
        // TextUtils.isEmpty checks only for length zero, so a quote of spaces passes and is sent
        // as-is.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "请填写报价", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = new RequestParams();
        params.put("driver_uid", ResearchCommon.getUserId(mContext));
        params.put("order_sn", mOrder.getOrder_sn());
        params.put("driver_offer", content);
        SpiderAsyncHttpClient.post("/b4/B4ALongDistanceCar/driverSubmitOffer", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // A new progress dialog is created for each request, and onFinish dismisses it
                // whether the request succeeded or failed.
                mProgressDialog = new CustomProgressDialog(mContext);
                mProgressDialog.setMessage(mContext.getString(R.string.refreshloading));
                mProgressDialog.show();
            }

            @Override
            public void onFinish() {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // The server message is shown for both accepted and rejected quotes, and only an
                // ok response closes the dialog.
                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                if (response.ok()) {
                    listener.success();
                    DriverGrabOrderDialog.this.dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });


    }

    public void setOrder(LongDistanceDriverOrder mOrder) {
        this.mOrder = mOrder;
        tvPersonNumber.setText("共" + mOrder.getNumber() + "人乘车");
        // The hint repeats the passenger count so the driver quotes a total for all riders, not a
        // per-person price.
        etContent.setHint("共" + mOrder.getNumber() + "人乘车,收费多少？，请输入您的总报价");
        // start_time is parsed as milliseconds since the epoch, so it must be a numeric string or
        // Long.valueOf throws NumberFormatException.
        tvTime.setText(simpleDateFormat.format(new Date(Long.valueOf(mOrder.getStart_time()))));
        tvFrom.setText(mOrder.getStart_address());
        tvTo.setText(mOrder.getEnd_address());
    }

    public interface successListener {
        void success();
    }
}
