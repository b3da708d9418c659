/*
 * Lists the user's authentication types and opens the screen that matches a tapped entry, passing
 * along the latest device location. onCreate binds the views, sets up the list adapter, registers
 * a receiver for location broadcasts, and then posts a request whose result fills the adapter. Row
 * taps (go) and taps on fixed views (onViewClicked) need a stored BDLocation, because each target
 * URL embeds its latitude, longitude and the user id. Until the first broadcast arrives those taps
 * do nothing, except the back icon. The receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package com.telnonor.spider.channel_main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.b5.B5WebViewActivity;
import com.telnonor.spider.channel_b_car.b7.ParkManageInfoActivity;
import com.telnonor.spider.channel_c_hospital.CWebViewActivity;
import com.telnonor.spider.channel_d_travel.DWebViewActivity;
import com.telnonor.spider.channel_e_food.EWebViewActivity;
import com.telnonor.spider.channel_f_recreation.FWebViewActivity;
import com.telnonor.spider.channel_g_house.HouseMangerWebViewActivity;
import com.telnonor.spider.channel_g_house.house_1_new.HouseNewWebViewActivity;
import com.telnonor.spider.channel_g_house.house_2_end.HouseEndWebViewActivity;
import com.telnonor.spider.channel_g_house.house_3_second.HouseSecondWebViewActivity;
import com.telnonor.spider.channel_g_house.house_4_rent.HouseRentWebViewActivity;
import com.telnonor.spider.channel_i_jewel.JewelWebViewActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import java.util.List;

import cz.msebera.android.httpclient.Header;

public class MyAuthenticationCenterActivity extends BaseActivity {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_che_zhu)
    TextView tvCheZhu;
    @BindView(R.id.rl_che_zhu)
    RelativeLayout rlCheZhu;
    @BindView(R.id.tv_che_dao)
    TextView tvCheDao;
    @BindView(R.id.rl_che_dao)
    RelativeLayout rlCheDao;
    @BindView(R.id.tv_shi_dao)
    TextView tvShiDao;
    @BindView(R.id.rl_shi_dao)
    RelativeLayout rlShiDao;
    @BindView(R.id.tv_lv_dao)
    TextView tvLvDao;
    @BindView(R.id.rl_lv_dao)
    RelativeLayout rlLvDao;

    /**
     * Created empty with the activity. Only a successful getTypes response puts rows into it, and
     * until then the empty view set in onCreate is shown.
     */
    AuthenticationAdapter authenticationAdapter = new AuthenticationAdapter();

    /**
     * Posts the user id to the types endpoint. The progress dialog opens in onStart and closes in
     * onFinish, whatever the outcome. A failed request only closes the dialog and leaves the list
     * as it was.
     */
    private void getTypes() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", ResearchCommon.getUserId(mContext));
        requestParams.put("type", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/orders/Orders/getTypes", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // okData decides between filling the list and showing the server's own message. A
                // response that is not OK leaves the current rows in place.
                if (response.okData()) {
                    List<Authentication> authenticationList = response.getResponseArray(Authentication.class);
                    // setNewData replaces the adapter's list rather than appending to it, so a
                    // repeated call cannot duplicate rows.
                    authenticationAdapter.setNewData(authenticationList);
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_service_manage);
        ButterKnife.bind(this);
        recyclerView.setAdapter(authenticationAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // Must come before setEmptyView below, because the layout-id form of setEmptyView inflates
        // the empty view against the bound RecyclerView.
        authenticationAdapter.bindToRecyclerView(recyclerView);
        authenticationAdapter.setEmptyView(R.layout.layout_recycler_empty);
        authenticationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the tapped row's own
                // Authentication is passed to go.
                Authentication authentication = authenticationAdapter.getData().get(position);
                go(authentication);
            }
        });

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action. Registering before
        // getTypes means a location can arrive while the list is still loading.
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        getTypes();
    }

    /**
     * Returns silently until a location has been stored. The type code is compared without regard
     * to case, and each code picks one screen. Codes ending in A open "/myuser" with lng before
     * lat and also attach the location as "location". Codes ending in C open "/shopcentre" with
     * lat before lng and attach no location. For example, type "g2c" with lat 30.5, lng 114.3 and
     * user id 42 opens HouseEndWebViewActivity with url
     * "/shopcentre?ismainpage=1&lat=30.5&lng=114.3&uid=42". A code that matches no branch does
     * nothing.
     */
    private void go(Authentication authentication) {
        if (bdLocation == null){
            return;
        }
        String type = authentication.getType();
        if (type.equalsIgnoreCase("B5A")) {
            Intent intent = new Intent(mContext,B5WebViewActivity.class);
            intent.putExtra("url", "/myuser?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            intent.putExtra("location", bdLocation);
            startActivity(intent);
        } else if (type.equalsIgnoreCase("B5C")) {
            Intent intent = new Intent(mContext,B5WebViewActivity.class);
            intent.putExtra("url", "/shopcentre?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            startActivity(intent);
        } else if (type.equalsIgnoreCase("B6A")) {
            // This branch opens a native screen instead of a web page, so there is no url. The
            // location goes under the key "bdLocation", not "location".
            startActivity(new Intent(mContext, ParkManageInfoActivity.class).putExtra("bdLocation",bdLocation));
        } else if (type.equalsIgnoreCase("C1A")) {
            Intent intent = new Intent(mContext,CWebViewActivity.class);
            intent.putExtra("url", "/myuser?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            intent.putExtra("location", bdLocation);
            startActivity(intent);
        } else if (type.equalsIgnoreCase("C1C")) {
            Intent intent = new Intent(mContext,CWebViewActivity.class);
            intent.putExtra("url", "/shopcentre?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            startActivity(intent);
        } else if (type.equalsIgnoreCase("D1A")) {
            Intent intent = new Intent(mContext,DWebViewActivity.class);
            intent.putExtra("url", "/myuser?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            intent.putExtra("location", bdLocation);
            startActivity(intent);
        } else if (type.equalsIgnoreCase("D1C")) {
            Intent intent = new Intent(mContext,DWebViewActivity.class);
            intent.putExtra("url", "/shopcentre?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            startActivity(intent);
        } else if (type.equalsIgnoreCase("E1A")) {
            Intent intent = new Intent(mContext,EWebViewActivity.class);
            intent.putExtra("url", "/myuser?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            intent.putExtra("location", bdLocation);
            startActivity(intent);
        } else if (type.equalsIgnoreCase("E1C")) {
            Intent intent = new Intent(mContext,EWebViewActivity.class);
            intent.putExtra("url", "/shopcentre?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            startActivity(intent);
        } else if (type.equalsIgnoreCase("F1A")) {
            Intent intent = new Intent(mContext,FWebViewActivity.class);
            intent.putExtra("url", "/myuser?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            intent.putExtra("location", bdLocation);
            startActivity(intent);
        } else if (type.equalsIgnoreCase("F1C")) {
            Intent intent = new Intent(mContext,FWebViewActivity.class);
            intent.putExtra("url", "/shopcentre?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            startActivity(intent);
        } else if (type.equalsIgnoreCase("G1A")) {
            Intent intent = new Intent(mContext,HouseNewWebViewActivity.class);
            intent.putExtra("url", "/myuser?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            intent.putExtra("location", bdLocation);
            startActivity(intent);
        } else if (type.equalsIgnoreCase("G1C")) {
            Intent intent = new Intent(mContext,HouseNewWebViewActivity.class);
            intent.putExtra("url", "/shopcentre?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            startActivity(intent);
        } else if (type.equalsIgnoreCase("G2A")) {
            Intent intent = new Intent(mContext,HouseEndWebViewActivity.class);
            intent.putExtra("url", "/myuser?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            intent.putExtra("location", bdLocation);
            startActivity(intent);
        } else if (type.equalsIgnoreCase("G2C")) {
            Intent intent = new Intent(mContext,HouseEndWebViewActivity.class);
            intent.putExtra("url", "/shopcentre?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            startActivity(intent);
        } else if (type.equalsIgnoreCase("G3A")) {
            Intent intent = new Intent(mContext,HouseSecondWebViewActivity.class);
            intent.putExtra("url", "/myuser?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            intent.putExtra("location", bdLocation);
            startActivity(intent);
        } else if (type.equalsIgnoreCase("G3C")) {
            Intent intent = new Intent(mContext,HouseSecondWebViewActivity.class);
            intent.putExtra("url", "/shopcentre?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            startActivity(intent);
        } else if (type.equalsIgnoreCase("G4A")) {
            Intent intent = new Intent(mContext,HouseRentWebViewActivity.class);
            intent.putExtra("url", "/myuser?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            intent.putExtra("location", bdLocation);
            startActivity(intent);
        } else if (type.equalsIgnoreCase("G4C")) {
            Intent intent = new Intent(mContext,HouseRentWebViewActivity.class);
            intent.putExtra("url", "/shopcentre?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            startActivity(intent);
        } else if (type.equalsIgnoreCase("I1A")) {
            Intent intent = new Intent(mContext,JewelWebViewActivity.class);
            intent.putExtra("url", "/myuser?ismainpage=1&lng=" + bdLocation.getLongitude() + "&lat=" + bdLocation.getLatitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            intent.putExtra("location", bdLocation);
            startActivity(intent);
        } else if (type.equalsIgnoreCase("I1C")) {
            Intent intent = new Intent(mContext,JewelWebViewActivity.class);
            intent.putExtra("url", "/shopcentre?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mContext));
            startActivity(intent);
        }
    }

    /**
     * Reads the location from the Bundle extra "date", under the key "bdLocation". Each broadcast
     * overwrites the previous value, so taps always use the most recent location received.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle b = intent.getBundleExtra("date");
                bdLocation = b.getParcelable("bdLocation");
            }
        }
    };
    /**
     * Null until the first location broadcast. Both go and onViewClicked check it before building
     * a URL, because every URL reads its coordinates.
     */
    private BDLocation bdLocation;
    private boolean isFirstLocation = true;

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate. Without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Every listed view comes here. The switch acts only on the ids it has cases for, and any
     * other id reaches default and does nothing.
     */
    @OnClick({2131297898, 2131299436, 2131299435, 2131299485, 2131299490, 2131299450, 2131299433, 2131299434,
            2131299452, 2131299465, 2131299487})
    public void onViewClicked(View view) {
        // This check skips left_icon, so the back button works even before a location has
        // arrived.
        if (bdLocation == null && view.getId() != R.id.left_icon) {
            return;
        }
        switch (view.getId()) {
            // This is the only target that uses the "/managerindex" path. Like the "/shopcentre"
            // URLs, it puts lat before lng and attaches no location extra.
            case R.id.rl_house_manager:
                //房产管家认证页面
                Intent intent = new Intent(mContext, HouseMangerWebViewActivity.class);
                intent.putExtra("url", "/managerindex?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mContext));
                startActivity(intent);
                break;
            // Back closes this activity. Thanks to the check above, it works even while the
            // location is still null.
            case R.id.left_icon:
                finish();
                break;
            case R.id.rl_hospital:
                Intent intent1 = new Intent(mContext, CWebViewActivity.class);
                intent1.putExtra("url", "/shopcentre?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mContext));
                startActivity(intent1);
                break;
            // Passes the raw location object under "bdLocation", the same way the B6A branch of go
            // does.
            case R.id.rl_ting_che:
                startActivity(new Intent(mContext, ParkManageInfoActivity.class).putExtra("bdLocation", bdLocation));
                break;
            case R.id.rl_canteen:
                Intent intent2 = new Intent(mContext, EWebViewActivity.class);
                intent2.putExtra("url", "/shopcentre?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mContext));
                startActivity(intent2);
                break;
            case R.id.rl_canteen_1:
                Intent intent3 = new Intent(mContext, FWebViewActivity.class);
                intent3.putExtra("url", "/shopcentre?ismainpage=1&lat=" + bdLocation.getLatitude() + "&lng=" + bdLocation.getLongitude() + "&uid=" + ResearchCommon.getUserId(mContext));
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * Inflates one item layout per row and fills the row's name view from type_name. The type code
     * itself is never shown.
     */
    private class AuthenticationAdapter extends BaseQuickAdapter<Authentication, BaseViewHolder> {

        public AuthenticationAdapter() {
            super(R.layout.item_main_authentication_center);
        }

        @Override
        protected void convert(BaseViewHolder helper, Authentication item) {
            helper.setText(R.id.tv_name, item.getType_name());
        }
    }

    /**
     * One entry from the types response. getResponseArray fills it, type selects the target screen
     * in go, and type_name is the label the adapter displays.
     */
    public static class Authentication {

        private String type;
        private String type_name;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
