/*
 * Shows a list of nearby users around the device's location and opens a user's profile when a row
 * is tapped. A GPS broadcast stores the latest location, and the first one posts a download
 * request to the main-thread handler. The handler fetches the list on a worker thread and posts it
 * back to fill the adapter. The filter dialog posts the same request with a different sex code,
 * and row taps search by the row's phone number on another worker thread. List results and
 * failures come back through the handler by message code, which also closes the progress dialog.
 */
package com.telnonor.spider.channel_a_chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.telnonor.spider.Entity.NearbyPeople;
import com.telnonor.spider.Entity.UserList;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;
import com.telnonor.spider.widget.NearbyPeopleDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 附近的人
 */
public class NearbyPeopleActivity extends BaseActivity {

    /**
     * Message codes for the handler: 1001 carries a downloaded list to show, and 1002 carries a
     * sex code string and starts a download.
     */
    public static final int UPDATA_APAPTER_DATA = 1001;
    public static final int DOWNLOAD_APAPTER_DATA = 1002;

    private ListView nearbyList;
    private MyAdapter mAdapter;

    /**
     * Latest fix from the GPS broadcast. It is read by both the download thread and getView, and
     * is set before the first download is requested.
     */
    private BDLocation bdLocation;
    private LinearLayout moreBtn;
    /**
     * Guards onDestroy so the receiver is unregistered only once, and only if it was registered.
     */
    private boolean mIsRegisterReceiver = false;
    /**
     * 广播
     **/
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.research.intent.action.ACTION_GET_GPS")) {
                Bundle bd = intent.getBundleExtra("date");
                bdLocation = bd.getParcelable("bdLocation");
                // Only the first fix starts a download, with sex code "3", the same code the
                // dialog's all option sends. Later fixes just replace bdLocation, so distances
                // change only when rows are bound again.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    Message msg = new Message();
                    msg.obj = "3";
                    msg.what = DOWNLOAD_APAPTER_DATA;
                    mHandler.sendMessage(msg);
                }
            }
        }
    };
    private boolean isFirstLoc = true; // 是否首次定位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__nearby_people);

        // Stays up until the handler gets a list or one of the error codes.
        showProgressDialog("搜寻中...");

        mAdapter = new MyAdapter(this);
        nearbyList = (ListView) findViewById(R.id.nearby_list);
        nearbyList.setAdapter(mAdapter);
        registerMyReceiver();

        moreBtn = (LinearLayout) findViewById(R.id.right_layout);
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built and wired on the first tap; later taps only show it again,
                // keeping the same listener.
                if (myNearbyDialog == null) {
                    myNearbyDialog = new NearbyPeopleDialog(NearbyPeopleActivity.this);
                    NearbyPeopleDialog();
                } else {// 只弹出框
                    myNearbyDialog.show();
                }
            }
        });
        findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 注册广播
     */
    private void registerMyReceiver() {
        IntentFilter makeFilter = new IntentFilter();
        makeFilter.addAction("com.research.intent.action.ACTION_GET_GPS");
        // Registered as not exported, so broadcasts sent by other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(this, mReceiver, makeFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        mIsRegisterReceiver = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mIsRegisterReceiver) {
            mIsRegisterReceiver = false;
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Caches a row's child views in the view's tag so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public TextView name;
        public TextView autograph;
        public TextView distance;
        public ImageView head;
        public ImageView ivSex;
    }

    private class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context context;
        /**
         * Replaced as a whole by setData rather than filled in place.
         */
        private List<NearbyPeople> nearList = new ArrayList<NearbyPeople>();

        public MyAdapter(Context context) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return nearList.size();
        }

        @Override
        public Object getItem(int i) {
            return nearList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewgroup) {
            ViewHolder holder;
            if (view == null) {
                view = mInflater.inflate(R.layout.item_nearby_people, null);
                holder = new ViewHolder();
                holder.name = (TextView) view.findViewById(R.id.nearby_name);
                holder.distance = (TextView) view.findViewById(R.id.nearby_distance);
                holder.autograph = (TextView) view.findViewById(R.id.nearby_autograph);
                holder.head = (ImageView) view.findViewById(R.id.nearby_head);
                holder.ivSex = (ImageView) view.findViewById(R.id.iv_sex);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // 基本数据
            holder.name.setText(nearList.get(position).getNincname());
            String otherSigne = nearList.get(position).getSign();
            // An empty or null signature hides the line entirely, so the row collapses.
            if (TextUtils.isEmpty(otherSigne)) {
                holder.autograph.setVisibility(View.GONE);
            } else {
                holder.autograph.setVisibility(View.VISIBLE);
                holder.autograph.setText(otherSigne);
            }
            Glide.with(context).load(nearList.get(position).getHeadsmall()).into(holder.head);
            String gender = nearList.get(position).getGender();
            // Gender "1" shows the woman icon; any other value shows the man icon.
            Glide.with(context).load(gender.equals("1") ? R.drawable.ic_woman : R.drawable.ic_man).into(holder.ivSex);

            // Straight-line distance in metres between the stored fix and the person's
            // coordinates, which arrive as strings and are parsed here. bdLocation is set by then
            // because the list loads only after the first fix.
            double distance = DistanceUtil.getDistance(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()),
                    new LatLng(Double.parseDouble(nearList.get(position).getLat()),
                            Double.parseDouble(nearList.get(position).getLng())));
            // Above 1000 m the value is shown in km, rounded half-up to two places: 1534.6 m gives
            // 1.5346, then 1.53km. Up to and including 1000 m the metres are truncated, so 999.9
            // gives 999m and exactly 1000 gives 1000m.
            if (distance > 1000) {
                double km = distance / 1000;
                double decimalD = new BigDecimal(km).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                holder.distance.setText(decimalD + "km");
            } else {
                int m = (int) distance;
                holder.distance.setText(m + "m");
            }
            // The listener is set on each bind, so a recycled row opens the person now at this
            // position; the tap searches by that person's phone.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String phone = nearList.get(position).getPhone();
                    findUser(phone);
                }
            });
            return view;
        }

        /**
         * Swaps the whole list and redraws; it is called on the main thread from the handler.
         */
        public void setData(List<NearbyPeople> list) {
            nearList = list;
            notifyDataSetChanged();
        }
    }


    /**
     * Created while the activity is constructed, so it runs on the main thread's looper; worker
     * threads post here for all UI work.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATA_APAPTER_DATA:
                    dismissProgressDialog();
                    List<NearbyPeople> list = (List<NearbyPeople>) msg.obj;
                    mAdapter.setData(list);
                    break;

                // The obj is the sex code from the first fix or from the dialog. Each request runs
                // on a new thread and each reply replaces the list, so with overlapping requests
                // the last reply to arrive is shown.
                case DOWNLOAD_APAPTER_DATA:
                    final String sex = (String) msg.obj;
                    new Thread() {
                        public void run() {
                            try {
                                List<NearbyPeople> array = ResearchCommon.getResearchInfo().getNearbyPeople("1",
                                        bdLocation.getLongitude(), bdLocation.getLatitude(), sex);
                                Message msg = new Message();
                                msg.obj = array;
                                msg.what = UPDATA_APAPTER_DATA;
                                mHandler.sendMessage(msg);
                            } catch (ResearchException e) {
                                e.printStackTrace();
                                // A failed download posts 11818 with no text, so the generic load
                                // error is shown.
                                mHandler.sendEmptyMessage(11818);
                            }
                        }
                    }.start();
                    break;

                // Failed download or search: closes the dialog and shows the message, or the
                // generic load error text when none is given.
                case 11818:
                case 11307:
                case 11306:
                    // 11818 comes from a failed download or search, 11307 from a search exception
                    // carrying the timeout text, and 11306 from findUser when verifyNetwork fails.
                    dismissProgressDialog();
                    Toast.makeText(NearbyPeopleActivity.this, msg.obj != null ? (String) msg.obj
                            : getString(R.string.load_error), Toast.LENGTH_SHORT).show();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    NearbyPeopleDialog myNearbyDialog = null;

    /**
     * Binds the three filter choices to sex codes ("1" for girls, "0" for boys, "3" for everyone),
     * each posting a download and closing the dialog, then shows it. myNearbyDialog must already
     * be assigned.
     */
    public void NearbyPeopleDialog() {
        myNearbyDialog.setNearbyPeopleListener(new NearbyPeopleDialog.OnNearbyPeopleListener() {
            //女
            @Override
            public void girlClick() {
                Message msg = new Message();
                msg.obj = "1";
                msg.what = DOWNLOAD_APAPTER_DATA;
                mHandler.sendMessage(msg);
                myNearbyDialog.dismiss();//销毁弹框
            }

            @Override
            public void boyClick() {
                Message msg = new Message();
                msg.obj = "0";
                msg.what = DOWNLOAD_APAPTER_DATA;
                mHandler.sendMessage(msg);

                myNearbyDialog.dismiss();//销毁弹框
            }

            @Override
            public void allClick() {
                Message msg = new Message();
                msg.obj = "3";
                msg.what = DOWNLOAD_APAPTER_DATA;
                mHandler.sendMessage(msg);

                myNearbyDialog.dismiss();//销毁弹框
            }
        });
        myNearbyDialog.show();//弹出框
    }

    /**
     * 按手机号查找用户
     */
    private void findUser(final String name) {
        // The name parameter carries the tapped row's phone number; without network nothing is
        // searched and 11306 is posted.
        if (ResearchCommon.verifyNetwork(NearbyPeopleActivity.this)) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Runs on a worker thread because the search is a blocking network call.
                        UserList searchList = ResearchCommon.getResearchInfo().search_number(name, 1);
                        if (searchList != null) {
                            // State code 0 means the search succeeded; any other code, or a
                            // missing state, falls to the error branch below.
                            if (searchList.mState != null && searchList.mState.code == 0) {
                                mHandler.sendEmptyMessage(11113);

                                if (searchList.mUserList != null && searchList.mUserList.size() > 0) {
                                    // A single match opens its profile directly; several matches
                                    // open the result list, passing the whole result and the
                                    // query.
                                    if (searchList.mUserList.size() == 1) {
                                        Intent mIntent = new Intent(NearbyPeopleActivity.this, UserInfoActivity.class);
                                        mIntent.putExtra("user", searchList.mUserList.get(0));
                                        startActivity(mIntent);
                                    } else {
                                        Intent mIntent = new Intent();
                                        mIntent.setClass(NearbyPeopleActivity.this, SearchResultActivity.class);
                                        mIntent.putExtra("user_list", searchList);
                                        mIntent.putExtra("searchContent", name);
                                        startActivity(mIntent);
                                    }
                                } else {
                                    // A successful search with no users reports the server's
                                    // message, or the no-user text when that message is empty.
                                    Message msg = new Message();
                                    msg.what = 11818;
                                    if (searchList.mState.errorMsg != null && !searchList.mState.errorMsg.equals("")) {
                                        msg.obj = searchList.mState.errorMsg;
                                    } else {
                                        msg.obj = SpiderApplication.getInstance().getResources().getString(R.string.no_search_user);
                                    }
                                    mHandler.sendMessage(msg);
                                }
                            } else {
                                Message msg = new Message();
                                msg.what = 11818;
                                if (searchList.mState != null && searchList.mState.errorMsg != null && !searchList.mState.errorMsg.equals("")) {
                                    msg.obj = searchList.mState.errorMsg;
                                } else {
                                    msg.obj = SpiderApplication.getInstance().getResources().getString(R.string.load_error);
                                }
                                mHandler.sendMessage(msg);
                            }
                        } else {
                            // A null result posts 11818 without text, so the generic load error
                            // appears.
                            mHandler.sendEmptyMessage(11818);
                        }
                    } catch (ResearchException e) {
                        e.printStackTrace();
                        // Search exceptions are reported as a timeout, whatever their cause.
                        Message msg = new Message();
                        msg.what = 11307;
                        msg.obj = SpiderApplication.getInstance().getResources().getString(R.string.timeout);
                        mHandler.sendMessage(msg);
                    }
                }
            }.start();
        } else {
            mHandler.sendEmptyMessage(11306);
        }
    }
}
