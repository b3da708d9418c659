/*
 * Bottom-sheet picker that loads status options from the g4 getSaleStatus endpoint with no
 * parameters, shows their titles on one wheel, and reports the chosen id and title through
 * houseSaleStatusListener. initView must run before initData because the response callbacks use
 * the wheel and progress bar. Once the reply arrives, names and saleStatuses share indexes. Before
 * then, the wheel shows one blank row with no backing record. A failure or a not-ok reply
 * dismisses the dialog.
 */
package com.telnonor.spider.channel_g_house.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.BottomDialog;
import com.telnonor.spider.widget.wheelviewdate.WheelViewDate;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class SelectRentStatusDialog extends BottomDialog implements View.OnClickListener {

    private Context context;
    private View view;

    private WheelViewDate wheelViewDate1;

    private ProgressBar progressBar;
    private houseSaleStatusListener listener;
    /**
     * Filled only by a good reply; onClick checks the wheel position against its size before
     * reading it.
     */
    private List<HouseRentStatus> saleStatuses;
    private List<String> names;
    public SelectRentStatusDialog(Context context, houseSaleStatusListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        saleStatuses = new ArrayList<>();
        names = new ArrayList<>();
        initView();
        initData();
    }

    private void initView() {
        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_house_select_sale_status, null);
        this.setContentView(view);

        this.view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        this.view.findViewById(R.id.tv_ok).setOnClickListener(this);

        this.wheelViewDate1 = this.view.findViewById(R.id.wheel_view_1);

        this.progressBar = this.view.findViewById(R.id.progressbar);

        // Placeholder row so the wheel is not empty while the request runs; it has no record
        // behind it.
        names.add("");
        this.wheelViewDate1.setItems(names, 0);
    }

    private void initData() {

        // The request goes out from the constructor with an empty parameter set.
        SpiderAsyncHttpClient.post("/g4/G4C/getSaleStatus", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // The progress bar is visible from start to finish of the request, whatever the
                // outcome.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Closing on failure means the user never confirms against the placeholder list.
                dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()){
                    saleStatuses = response.getResponseArray(HouseRentStatus.class);
                    // Clearing before refilling drops the blank placeholder, keeping title i
                    // paired with record i.
                    names.clear();
                    for (HouseRentStatus status : saleStatuses
                            ) {
                        names.add(status.getTitle());
                    }
                    // Reapplying the list makes the wheel show the titles with the first one
                    // selected.
                    wheelViewDate1.setItems(names,0);
                }else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_ok:
                int index1 = wheelViewDate1.getSelectedPosition();
                // the list is still empty while loading
                if (listener != null && index1 >= 0 && index1 < saleStatuses.size()){
                    // The int id becomes a decimal string (5 becomes "5"), while the title passes
                    // through unchanged.
                    listener.saleStatus(saleStatuses.get(index1).id+"",saleStatuses.get(index1).title);
                }

                dismiss();
                break;
        }
    }

    /**
     * Receives the chosen record's id as text and its title.
     */
    public interface houseSaleStatusListener {
        void saleStatus(String id,String title);
    }

    /**
     * Element type given to getResponseArray; only id and title are read, through direct field
     * access from onClick.
     */
    private static class HouseRentStatus{
        private int id;
        private String title;

        public HouseRentStatus() {

        }

        public HouseRentStatus(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public HouseRentStatus setId(int id) {
            this.id = id;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public HouseRentStatus setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
