/*
 * Bottom sheet that lets the user pick a ship-express name from a wheel and hands the choice to a
 * listener. The constructor creates the names list, then initView inflates the layout and seeds
 * the wheel with one empty entry, then initData posts to the server for the real list. A
 * successful response replaces the wheel items, while a failed request or a response that fails
 * okData closes the dialog. Confirming looks up the wheel's selected position in names and passes
 * that string to the listener before dismissing.
 */
package com.telnonor.spider.channel_i_jewel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

public class SelectShipExpressDialog extends BottomDialog implements View.OnClickListener {

    private View view;
    private ProgressBar progressBar;
    private Context context;

    private WheelViewDate wheelViewDate1;
    /**
     * Wheel positions index into this list, so each change to it here is followed by setItems.
     */
    private List<String> names;

    private JewelSelectShipExpressListener listener;

    public SelectShipExpressDialog(Context context, JewelSelectShipExpressListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // Must exist before initView, which adds the placeholder entry to it.
        names = new ArrayList<>();
        initView();
        initData();
    }


    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_jewel_select_ship_express, null);
        setContentView(view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);

        wheelViewDate1 = view.findViewById(R.id.wheel_view_1);
        progressBar = view.findViewById(R.id.progressbar);

        // The empty entry gives the wheel one item while the request runs, so confirming early
        // passes "" instead of indexing an empty list.
        names.add("");
        wheelViewDate1.setItems(names, 0);

    }

    private void initData(){
        // The request sends no parameters, and the progress bar is shown at start and hidden at
        // finish whatever the outcome.
        SpiderAsyncHttpClient.post("/i1/I1C/getShipExpressList", new RequestParams(), new TextHttpResponseHandler() {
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
                dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                Response response = new Response(s);
                if (response.okData()) {
                    // Clearing drops the empty entry; if the returned list is empty, the empty
                    // entry is restored so confirming still passes "".
                    names.clear();
                    // The content is read as an object whose "list" array holds strings, copied in
                    // order so wheel position i maps to array element i.
                    JSONObject obj = JSON.parseObject(response.getContentString());
                    JSONArray array = obj.getJSONArray("list");
                    int size = array.size();
                    for (int i = 0; i < size; i++) {
                        names.add(array.getString(i));
                    }
                    if (names.isEmpty()) {
                        names.add("");
                    }
                    // Resets the selection to the first item, since the old position may not exist
                    // in the new list.
                    wheelViewDate1.setItems(names, 0);
                }else {
                    dismiss();
                }
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // The listener is optional, but the dialog closes either way.
                int position1 = wheelViewDate1.getSelectedPosition();

                if (listener != null){
                    listener.saleStatus(names.get(position1));
                }
                dismiss();
                break;
        }
    }


    /**
     * 选择回调
     */
    public  interface  JewelSelectShipExpressListener{
        void saleStatus(String status);
    }
}
