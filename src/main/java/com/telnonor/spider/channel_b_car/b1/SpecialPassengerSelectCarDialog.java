/*
 * A bottom-anchored, full-screen-width dialog that cannot be cancelled and lets a passenger choose
 * one or more of four ride types, then place a call. setCarPrice posts the start and end points
 * and fills four reference prices from the reply. Taps on the options toggle selectCarTypes, and
 * reFreshView redraws the ticks, the submit label and the caller's waiting TextView. Submit builds
 * listen_car_type and starts a thread that runs run(), which reads coordinates from the RouteLine
 * given to setLine, uploads the request and hands the returned order id to the goto listener.
 * Index i means the same ride type in selectCarTypes, selectCarNames and total0..total3.
 */
package com.telnonor.spider.channel_b_car.b1;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

/**
 * Implements Runnable so that submit can start a new Thread with this dialog as its target. Fields
 * set by the setters and by the price reply are read on that thread.
 */
public class SpecialPassengerSelectCarDialog extends Dialog implements View.OnClickListener, Runnable {
    Activity context;
    private TextView priceCloseBtn, specialCarsTxt, specialCarsTxt1;
    private TextView specialMTCarsTxt, specialSLCarsTxt;
    private LinearLayout priceDmortBtn, pricemotorBtn, pricecarsBtn, pricecarsBtn1;
    private ImageView dmortGouView, motorGouView, carsGouView, carsGouView1;
    private OnCloseListener mCloseListener;
    private OnGotoListener mGotoListener;

    TextView waitCartvName;

    private TextView tvSubmit;

    /**
     * Index 3 starts selected, which matches the default listen_car_type "[3]". Any combination,
     * including none, can be toggled on.
     */
    private boolean[] selectCarTypes = {false, false, false, true};
    private String[] selectCarNames = {"优享车", "摩托车", "三轮车", "专车"};

    /**
     * waitCartvName belongs to the caller. reFreshView rewrites its text whenever the selection
     * changes.
     */
    public SpecialPassengerSelectCarDialog(Activity context, TextView waitCartvName) {
        super(context, R.style.MyReasonDialog);
        getWindow().setGravity(Gravity.BOTTOM);
        this.context = context;
        this.waitCartvName = waitCartvName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_special_price);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the dialog to the full screen width. This must be done after setContentView,
        // because the window attributes are applied to the created layout.
        lp.width = ResearchCommon.mScreenWidth(context);
        dialogWindow.setAttributes(lp);
        // The dialog can't be dismissed by touch or the back key. Only the close button, a failed
        // price reply or the paths in run() close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        priceCloseBtn = (TextView) findViewById(R.id.fragment_special_price_close);
        pricecarsBtn1 = (LinearLayout) findViewById(R.id.fragment_special_1_cars);
        pricecarsBtn = (LinearLayout) findViewById(R.id.fragment_special_cars);
        pricemotorBtn = (LinearLayout) findViewById(R.id.fragment_special_motor);
        priceDmortBtn = (LinearLayout) findViewById(R.id.fragment_special_dmort);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        priceCloseBtn.setOnClickListener(this);
        pricecarsBtn1.setOnClickListener(this);
        pricecarsBtn.setOnClickListener(this);
        pricemotorBtn.setOnClickListener(this);
        priceDmortBtn.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        carsGouView1 = (ImageView) findViewById(R.id.fragment_special_1_cars_gou);
        carsGouView = (ImageView) findViewById(R.id.fragment_special_cars_gou);
        motorGouView = (ImageView) findViewById(R.id.fragment_special_motor_gou);
        dmortGouView = (ImageView) findViewById(R.id.fragment_special_dmort_gou);

        specialCarsTxt1 = (TextView) findViewById(R.id.special_1_cars_txt);
        specialCarsTxt = (TextView) findViewById(R.id.special_cars_txt);
        specialMTCarsTxt = (TextView) findViewById(R.id.special_motuo_cars_txt);
        specialSLCarsTxt = (TextView) findViewById(R.id.special_sanlun_cars_txt);
    }

    private boolean flags = false;
    private RouteLine route = null;
    private String stAddr = "";
    private String enAddr = "";

    public void setFlags(boolean flags) {
        this.flags = flags;
    }

    @Override
    public void onClick(View v) {
        // Each option case flips only its own flag, so several types can be selected at once. The
        // total set here is recomputed from the selection at submit.
        switch (v.getId()) {
            case R.id.fragment_special_1_cars:
                total = total3;
                selectCarTypes[3] = !selectCarTypes[3];
                reFreshView();
                break;
            case R.id.fragment_special_cars:
                total = total0;
                selectCarTypes[0] = !selectCarTypes[0];
                reFreshView();
                break;
            case R.id.fragment_special_dmort:
                total = total2;
                selectCarTypes[2] = !selectCarTypes[2];
                reFreshView();
                break;
            case R.id.fragment_special_motor:
                total = total1;
                selectCarTypes[1] = !selectCarTypes[1];
                reFreshView();
                break;
            case R.id.fragment_special_price_close:
                // mCloseListener must be registered through setCloseClickListener before the close
                // button is tapped.
                mCloseListener.closeClick();
                break;
            case R.id.tv_submit:
                String carType = "";
                // Collects the selected indexes, e.g. options 0 and 3 give "0,3,". The price sent is
                // that of the first selected type, the first one in listen_car_type.
                for (int i = 0; i < selectCarTypes.length; i++) {
                    if (selectCarTypes[i]) {
                        if (TextUtils.isEmpty(carType)) {
                            total = new String[]{total0, total1, total2, total3}[i];
                        }
                        carType += String.valueOf(i) + ",";
                    }
                }
                if (TextUtils.isEmpty(carType)) {
                    Toasty.info(context, "请选择乘坐车型", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Drops the trailing comma, so "0,3," becomes "[0,3]". The earlier empty check
                // guarantees there is at least one character to drop.
                listen_car_type = "[" + carType.substring(0, carType.length() - 1) + "]";
                // The upload runs off the UI thread. Any toast from run() is therefore posted
                // through runOnUiThread.
                new Thread(this).start();
                break;
        }
    }

    /**
     * Shows the tick for each selected option. It also joins the selected names with "+", so types
     * 1 and 3 give the label 呼叫摩托车+专车.
     */
    private void reFreshView() {
        carsGouView.setVisibility(selectCarTypes[0] ? View.VISIBLE : View.GONE);
        motorGouView.setVisibility(selectCarTypes[1] ? View.VISIBLE : View.GONE);
        dmortGouView.setVisibility(selectCarTypes[2] ? View.VISIBLE : View.GONE);
        carsGouView1.setVisibility(selectCarTypes[3] ? View.VISIBLE : View.GONE);

        int selectCarNum = 0;
        String carNames = "";
        for (int i = 0; i < selectCarTypes.length; i++) {
            if (selectCarTypes[i]) {
                selectCarNum++;
                carNames += selectCarNames[i] + "+";
            }
        }
        if (selectCarNum > 0) {
            // The substring removes the final "+". This is only reached when at least one name was
            // appended.
            String carName = "呼叫" + carNames.substring(0, carNames.length() - 1);
            tvSubmit.setText(carName);
            waitCartvName.setText("正在努力为您" + carName);
        } else {
            waitCartvName.setText("正在努力为您呼叫专车");
            tvSubmit.setText("呼叫");
        }
    }

    /**
     * type "1" is sent as the first upload argument. The total fields stay empty until the price
     * reply arrives, so a submit before that sends an empty price.
     */
    private String type = "1";
    private String listen_car_type = "[3]";
    private double start_lng = 0, strat_lat = 0, end_lng = 0, end_lat = 0;
    private String total = "";
    private String total0 = "";
    private String total1 = "";
    private String total2 = "";
    private String total3 = "";
    private String orderID = "";

    public void setCloseClickListener(OnCloseListener Listener) {
        this.mCloseListener = Listener;
    }

    @Override
    public void run() {
        // Without a route there are no coordinates to send, so the dialog closes without making a
        // request.
        if (route == null) {
            dismiss();
            return;
        }
        LatLng st = route.getStarting().getLocation();
        LatLng en = route.getTerminal().getLocation();
        start_lng = st.longitude;
        strat_lat = st.latitude;
        end_lng = en.longitude;
        end_lat = en.latitude;
        // The distance sent comes from the route line itself.
        int distance = route.getDistance();
        // A negative latitude is treated as an inaccurate position. The user is told, and the
        // close listener runs on the UI thread.
        if (strat_lat < 0 || end_lat < 0) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "位置不准确", Toast.LENGTH_SHORT).show();
                    mCloseListener.closeClick();
                }
            });
            return;
        }

        try {
            orderID = "";
            // The call runs on the worker thread. Its return value becomes the order id passed to
            // the goto listener.
            orderID = ResearchCommon.getResearchInfo().UploadPassengerLocationById
                    (type, listen_car_type, start_lng, strat_lat,
                            end_lng, end_lat, stAddr, enAddr, total, distance, String.valueOf(1));
            // GotoClick is invoked on the worker thread, so the listener has to post any view work
            // to the UI thread itself.
            mGotoListener.GotoClick(orderID);
        } catch (ResearchException e) {
            e.printStackTrace();
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "呼叫失败，请重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void setGotoListener(OnGotoListener Listener) {
        this.mGotoListener = Listener;
    }


    public interface OnCloseListener {
        void closeClick();
    }

    //Goto button
    public interface OnGotoListener {
        void GotoClick(String id);
    }

    /**
     * Posts the start and end coordinates with type "b1" to the reference-price endpoint. The
     * reply is handled asynchronously in the handler below.
     */
    public void setCarPrice(LatLng start, LatLng end) {
        RequestParams params = new RequestParams();
        params.put("type", "b1");
        params.put("startLat", start.latitude);
        params.put("startLng", start.longitude);
        params.put("endLat", end.latitude);
        params.put("endLng", end.longitude);
        SpiderAsyncHttpClient.post("/home/Index/getReferencePrice", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A reply that arrives after the dialog has closed is ignored, so hidden views are
                // not updated.
                if (!isShowing()) {
                    return;
                }
                Response response = new Response(responseString);
                if (response.okData()) {
                    // The array is read by fixed position: 0 motorcycle, 1 tricycle, 2 gszc, 3
                    // car. These are stored into total1, total2, total3 and total0 so that each
                    // price matches its selectCarTypes index.
                    JSONArray array = JSON.parseArray(response.getContentString());
                    total1 = array.getJSONObject(0).getString("mo_money");
                    total2 = array.getJSONObject(1).getString("san_money");
                    total3 = array.getJSONObject(2).getString("gszc_money");
                    total0 = array.getJSONObject(3).getString("car_money");
                    // The default selected option's price; submit sends the price of the selection.
                    total = total3;

                    specialCarsTxt1.setText("参考价:" + total3 + "元");
                    specialCarsTxt.setText("参考价:" + total0 + "元");
                    specialMTCarsTxt.setText("参考价:" + total1 + "元");
                    specialSLCarsTxt.setText("参考价:" + total2 + "元");
                } else {
                    // A reply that is not OK closes the dialog, because no prices are available to
                    // show.
                    dismiss();
                }
            }
        });
    }

    /**
     * This must be called before submit; otherwise run() dismisses the dialog without a request.
     */
    public void setLine(RouteLine line) {
        route = line;
    }

    /**
     * Both strings are passed unchanged as the start and end addresses of the upload.
     */
    public void setAddr(String stAddr, String enAddr) {
        this.stAddr = stAddr;
        this.enAddr = enAddr;
    }

    public void setDistance(int distance) {
    }
}
