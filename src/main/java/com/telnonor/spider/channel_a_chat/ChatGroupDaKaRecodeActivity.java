/*
 * Shows the clock-in records of one member of a group chat for a chosen date range. onCreate reads
 * the group from the intent and copies locally stored remarks onto its members. It also preselects
 * the current user and, for role 1, sets up a member picker in rlUser. selectTime's dialog
 * callback writes the range into tvStartTime and tvEndTime and calls getRecode, which posts the
 * query and fills RecodeAdapter. Picking a member reuses the dates already shown in those two
 * views, and mSelectLogin holds whose records are requested.
 */
package com.telnonor.spider.channel_a_chat;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.DB.DBHelper;
import com.telnonor.spider.DB.UserTable;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Room;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.dialog.DoubleTimeSelectDialog;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Lists one member's records; group admins can switch between members through a panel opened from
 * the title.
 */
public class ChatGroupDaKaRecodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.recycler_view_user)
    RecyclerView recyclerViewUser;

    /**
     * Group read from the "GroupDetail" extra; its mUserList feeds the member list, role decides
     * whether the picker appears, and groupId is sent as sessionid.
     */
    private Room mGroupDetail;
    private RecodeAdapter recodeAdapter;
    /**
     * Member whose records are loaded; stays null when the current user is not in mUserList, in
     * which case selectTime falls back to the current user id.
     */
    private Login mSelectLogin;
    private RecodeUserAdapter userAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group_da_ka_recode);
        ButterKnife.bind(this);
        // Cast without a null check, so the activity needs this extra to start.
        mGroupDetail = (Room) getIntent().getSerializableExtra("GroupDetail");

        tvTitle.setText("打卡记录");
        tvTitleSure.setText("导出记录");
        tvTitleSure.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recodeAdapter = new RecodeAdapter();
        recyclerView.setAdapter(recodeAdapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding has to
        // happen before it.
        recodeAdapter.bindToRecyclerView(recyclerView);
        recodeAdapter.setEmptyView(R.layout.layout_recycler_empty);

        SQLiteDatabase db = DBHelper.getInstance(SpiderApplication.getInstance()).getWritableDatabase();
        UserTable table = new UserTable(db);
        // Mutates the Login objects in mUserList in place, so the picker adapter, which shares
        // this list, shows the same remarks.
        for (Login user : mGroupDetail.mUserList) {
            Login query = table.query(user.uid);
            // A local remark replaces the in-memory one only when it is non-empty; otherwise the
            // server-provided remark stays.
            if (query != null && !TextUtils.isEmpty(query.remark))
                user.remark = query.remark;
            // The last matching entry becomes the default selection; a non-admin therefore only
            // ever sees their own records.
            if (user.uid.equals(ResearchCommon.getUserId(mContext))){
                mSelectLogin = user;
            }
        }

        // Only role 1 gets the picker; for other roles userAdapter stays null and clicking the
        // title does nothing.
        if (mGroupDetail.role == 1) {
            /**
             * 管理员
             */
            Drawable nav_up = getResources().getDrawable(R.drawable.arrow_down);
            // setCompoundDrawables draws using the drawable's own bounds, so they must be set
            // first or the arrow has zero size.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, null, nav_up);

            LinearLayoutManager linearLayoutManagerUser = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerViewUser.setLayoutManager(linearLayoutManagerUser);
            userAdapter = new RecodeUserAdapter(mGroupDetail.mUserList);
            recyclerViewUser.setAdapter(userAdapter);
            userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    rlUser.setVisibility(View.GONE);
                    Drawable nav_up = getResources().getDrawable(R.drawable.arrow_down);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tvTitle.setCompoundDrawables(null, null, null, nav_up);
                    // Title shows the remark when set, else the nickname; the reload uses whatever
                    // text the date views currently hold.
                    mSelectLogin = userAdapter.getData().get(position);
                    tvTitle.setText(TextUtils.isEmpty(mSelectLogin.remark)?mSelectLogin.nickname:mSelectLogin.remark);
                    getRecode(tvStartTime.getText().toString(), tvEndTime.getText().toString(), mSelectLogin.uid);
                }
            });
        }

        // Opening the range dialog at once means nothing is fetched until the user confirms a
        // range.
        selectTime();

    }

    private void selectTime() {
        DoubleTimeSelectDialog dialog = new DoubleTimeSelectDialog(mContext, "ymd");
        dialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
            @Override
            public void onSelectFinished(final String startTime, final String endTime) {
                tvStartTime.setText(startTime);
                tvEndTime.setText(endTime);
                if (mSelectLogin != null)
                    tvTitle.setText(TextUtils.isEmpty(mSelectLogin.remark)?mSelectLogin.nickname:mSelectLogin.remark);
                // With no selected member, the request is made for the current user's id.
                getRecode(startTime, endTime, mSelectLogin==null?ResearchCommon.getUserId(mContext):mSelectLogin.uid);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        if (!dialog.isShowing()) {
            dialog.recoverButtonState();
            dialog.show();
        }
    }

    /**
     * Posts the range, the group id as sessionid and the member uid; onStart and onFinish bracket
     * the request with a progress dialog.
     */
    private void getRecode(String starttime,String endtime,final String uid){
        RequestParams params = new RequestParams();
        params.put("start_time",starttime);
        params.put("end_time",endtime);
        params.put("sessionid",mGroupDetail.groupId);
        params.put("uid",uid);
        SpiderAsyncHttpClient.post("/session/api/getTimeClockList", params, new TextHttpResponseHandler() {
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
                // "state" arrives as a nested JSON string, so it is parsed a second time; code 0
                // means success.
                JSONObject state = JSON.parseObject(JSON.parseObject(responseString).getString("state"));
                if (state.getIntValue("code") == 0) {
                    String dataString = JSON.parseObject(responseString).getString("data");
                    // Only a value starting with "[" is treated as a record list; any other data
                    // clears the list and shows a no-records toast.
                    if (dataString.startsWith("[")){
                        List<DakaRecode> data = JSON.parseArray(dataString, DakaRecode.class);
                        recodeAdapter.setNewData(data);
                    }else {
                        recodeAdapter.setNewData(null);
                        Toasty.success(mContext,"暂无记录").show();
                    }
                } else {
                    // A non-zero code clears previously shown records and shows the server's msg.
                    recodeAdapter.setNewData(null);
                    Toasty.error(mContext, state.getString("msg")).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Receives every click wired up by the view-binding class.
     */
    @OnClick({R.id.iv_titile_back, R.id.tv_title, R.id.tv_title_sure, R.id.tv_user_close, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.tv_title:
                // Opens the member panel and flips the arrow up; tv_user_close or a member click
                // flips it back down.
                if (mGroupDetail.role == 1) {
                    /**
                     * 管理员
                     */
                    rlUser.setVisibility(View.VISIBLE);
                    Drawable nav_up = getResources().getDrawable(R.drawable.arrow_up);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tvTitle.setCompoundDrawables(null, null, null, nav_up);
                }
                break;
            case R.id.tv_title_sure:
                // When records exist this case ends without action; only an empty list shows the
                // cannot-export toast.
                if (recodeAdapter.getData().size()>0)
                    break;
                Toast.makeText(mContext, "暂无记录无法导出", Toast.LENGTH_SHORT).show();
                break;
            // Either date view reopens the range dialog, whose confirmation reloads records.
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                selectTime();
                break;
            case R.id.tv_user_close:
                rlUser.setVisibility(View.GONE);
                Drawable nav_up = getResources().getDrawable(R.drawable.arrow_down);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvTitle.setCompoundDrawables(null, null, null, nav_up);
                break;
            default:
                break;
        }
    }

    /**
     * Each row shows the name, raw clock time and address, plus a weekday and time-of-day label
     * derived from the clock time.
     */
    private class RecodeAdapter extends BaseQuickAdapter<DakaRecode, BaseViewHolder> {

        /**
         * clock_time must match this pattern; a mismatch throws ParseException, which skips the
         * label but still fills the other fields.
         */
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);

        public RecodeAdapter() {
            super(R.layout.itemt_chat_group_da_ka_recode);
        }

        @Override
        protected void convert(BaseViewHolder helper, DakaRecode item) {
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(simpleDateFormat.parse(item.getClock_time()));
                String from = "";
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                // Hours map as 0–5, 6–11, 12, 13–17, 18–23; for example 12:30 gives hour 12 (noon)
                // and 13:05 gives hour 13 (afternoon).
                if (hour >= 0 && hour < 6) {
                    from = " 凌晨";
                } else if (hour >= 6 && hour < 12) {
                    from = " 早上";
                } else if (hour == 12) {
                    from = " 中午";
                } else if (hour > 12 && hour < 18) {
                    from = " 下午";
                } else if (hour >= 18) {
                    from = " 晚上";
                }
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; subtracting 1 and
                // remapping 0 to 7 yields 1 for Monday through 7 for Sunday, so a Wednesday (4)
                // becomes 3.
                int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                if (weekday == 0) weekday = 7;
                String week = "";
                switch (weekday) {
                    case 1:
                        week = "周一";
                        break;
                    case 2:
                        week = "周二";
                        break;
                    case 3:
                        week = "周三";
                        break;
                    case 4:
                        week = "周四";
                        break;
                    case 5:
                        week = "周五";
                        break;
                    case 6:
                        week = "周六";
                        break;
                    case 7:
                        week = "周日";
                        break;
                }
                // The period string carries a leading space, giving a label such as weekday,
                // space, period.
                helper.setText(R.id.tv_week,week+from);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Set outside the try block so these fields appear even when the time fails to parse.
            helper.setText(R.id.tv_name, item.getUser_name())
                    .setText(R.id.tv_time, item.getClock_time())
                    .setText(R.id.tv_address, item.getClock_address());

        }
    }

    /**
     * Lists the same Login objects as mGroupDetail.mUserList, labelled with the remark when
     * non-empty, else the nickname.
     */
    private class RecodeUserAdapter extends BaseQuickAdapter<Login, BaseViewHolder> {

        public RecodeUserAdapter(List<Login> data) {
            super(R.layout.item_tag, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Login item) {
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.remark)?item.nickname:item.remark);
        }
    }

    /**
     * fastjson fills each element of the data array through the no-arg constructor and setters,
     * matching JSON keys to these field names. Only clock_time, clock_address and user_name are
     * displayed.
     */
    private static class DakaRecode {

        private String id;
        private String sessionid;
        private String uid;
        private String type;
        private String clock_time;
        private String clock_address;
        private String session_name;
        private String user_name;

        public DakaRecode() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSessionid() {
            return sessionid;
        }

        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getClock_time() {
            return clock_time;
        }

        public void setClock_time(String clock_time) {
            this.clock_time = clock_time;
        }

        public String getClock_address() {
            return clock_address;
        }

        public void setClock_address(String clock_address) {
            this.clock_address = clock_address;
        }

        public String getSession_name() {
            return session_name;
        }

        public void setSession_name(String session_name) {
            this.session_name = session_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
