/*
 * Bottom-sheet picker that posts the given id to the floor-list endpoint, fills a single wheel
 * with the returned buildings, and reports the chosen one through houseFloorListener. The
 * constructor runs initView before initData, so the wheel and progress bar exist before the
 * request callbacks touch them. Until the reply arrives, the wheel holds one blank row while
 * saleStatuses stays empty. After that, names and saleStatuses share indexes, so a wheel position
 * maps straight to a record. A failed or not-ok reply closes the dialog, and OK only reports when
 * the selected position falls inside saleStatuses.
 */
package com.telnonor.spider.channel_g_house.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public class SelectFloorDialog extends BottomDialog implements View.OnClickListener {

    private Context context;
    private View view;

    private WheelViewDate wheelViewDate1;

    private ProgressBar progressBar;
    /**
     * May be null; onClick checks it before calling.
     */
    private houseFloorListener listener;
    /**
     * Records from the last good reply; replaced wholesale in onSuccess and indexed by the wheel
     * position in onClick.
     */
    private List<HouseRentStatus> saleStatuses;
    private List<String> names;
    private String id;
    /**
     * id becomes the "id" request parameter, and the request starts from the constructor rather
     * than when the dialog is shown.
     */
    public SelectFloorDialog(Context context,String id, houseFloorListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.id = id;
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

        TextView tvType = this.view.findViewById(R.id.tv_type);
        // The sale-status layout is reused, so its header text is overwritten here to label the
        // wheel as the building choice.
        tvType.setText("所属楼栋");

        this.wheelViewDate1 = this.view.findViewById(R.id.wheel_view_1);

        this.progressBar = this.view.findViewById(R.id.progressbar);
        // One blank placeholder so the wheel has something to show while loading; it has no
        // matching record in saleStatuses.
        names.add("");
        this.wheelViewDate1.setItems(names, 0);
    }

    private void initData() {

        RequestParams requestParams = new RequestParams();
        requestParams.put("id",id);
        SpiderAsyncHttpClient.post("/g1/G1C/getFloorList" ,requestParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Any network failure closes the dialog, since there would be nothing to choose
                // from.
                dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()){
                    saleStatuses = response.getResponseArray(HouseRentStatus.class);
                    // Clearing drops the blank placeholder, and refilling in record order keeps
                    // name i paired with record i; a build of "3" shows as "3#".
                    names.clear();
                    for (HouseRentStatus status : saleStatuses
                            ) {
                        names.add(status.getBuild()+"#");
                    }
                    // Passing the list again refreshes the wheel and puts the selection back on
                    // the first building.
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
                    // The int id goes out as a decimal string (12 becomes "12"), and the title is
                    // the bare build text without the "#" the wheel shows.
                    listener.floor(saleStatuses.get(index1).id+"",saleStatuses.get(index1).build);
                }

                // Dismisses whether or not the listener fired, so pressing OK during loading just
                // closes the dialog.
                dismiss();
                break;
        }
    }


    /**
     * Receives the chosen record's id as text and its build value as the title.
     */
    public interface houseFloorListener {
        void floor(String id,String title);
    }

    /**
     * Element type given to getResponseArray; onClick reads its id and build fields directly,
     * which the enclosing class may do with a private nested class.
     */
    private static class HouseRentStatus{
        private int id;
        private String build;

        public HouseRentStatus() {

        }

        public HouseRentStatus(int id, String build) {
            this.id = id;
            this.build = build;
        }

        public int getId() {
            return id;
        }

        public HouseRentStatus setId(int id) {
            this.id = id;
            return this;
        }

        public String getBuild() {
            return build;
        }

        public HouseRentStatus setBuild(String build) {
            this.build = build;
            return this;
        }
    }
}
