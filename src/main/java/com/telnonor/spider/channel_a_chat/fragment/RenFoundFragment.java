package com.telnonor.spider.channel_a_chat.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnonor.spider.DB.DBHelper;
import com.telnonor.spider.DB.SessionTable;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_a_chat.FriensLoopActivity;
import com.telnonor.spider.channel_a_chat.MettingActivity;
import com.telnonor.spider.channel_a_chat.NearbyPeopleActivity;
import com.telnonor.spider.channel_main.BaseNewFragment;
import com.telnonor.spider.global.ResearchCommon;

/**
 * 发现页面：好友圈、会议、附近的人入口
 */

public class RenFoundFragment extends BaseNewFragment implements View.OnClickListener {
    private Context mParentContext;
    private View mView;
    private static final String TAG = "RenFoundFragment";
    private RelativeLayout mFriendsLoopLayout, mMeetingLayout, nearbyLayout;
    private TextView mNewsFriendsLoopIcon, mNewMeetingIcon;
    private boolean mIsRegisterReceiver = false;
    public static RenFoundFragment newInstance() {
        RenFoundFragment fragment = new RenFoundFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // The cast makes attaching to anything other than an AppCompatActivity fail here with a
        // ClassCastException.
        this.mParentContext = (AppCompatActivity)context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_ren_found, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mFriendsLoopLayout = (RelativeLayout)mView.findViewById(R.id.outlander_content);
        mMeetingLayout = (RelativeLayout)mView.findViewById(R.id.app_news_content);
        mNewsFriendsLoopIcon = (TextView)mView.findViewById(R.id.friends_message_count);
        mNewMeetingIcon = (TextView)mView.findViewById(R.id.app_news_message_count);
        nearbyLayout = (RelativeLayout)mView.findViewById(R.id.people_nearby_content);

        mFriendsLoopLayout.setOnClickListener(this);
        nearbyLayout.setOnClickListener(this);
        mMeetingLayout.setOnClickListener(this);
        register();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("", "\t");
    }

    private void register (){
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("research_action_show_new_friends_loop");
        localIntentFilter.addAction("research_action_hide_new_friends_loop");
        localIntentFilter.addAction("research_action_fragment_show_new_meeting");
        localIntentFilter.addAction("research_action_fragment_hide_new_meeting");
        // Registered on the host activity context rather than the fragment, so it must be
        // unregistered on that same context in onDestroy.
        mParentContext.registerReceiver(mReBoradCast, localIntentFilter);
        mIsRegisterReceiver = true;
    }
    /**
     * Updates the friends-loop and meeting badges from the four actions added in register(); each
     * branch checks its view for null so a broadcast arriving before onActivityCreated has found
     * the views does nothing.
     */
    BroadcastReceiver mReBoradCast =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent != null)
            {
                String str = intent.getAction();
                // getAction() is called on without a null check, so an intent with no action would
                // throw here.
                if (str.equals("research_action_show_new_friends_loop"))
                {
                    if (mNewsFriendsLoopIcon != null){
                        int tag = ResearchCommon.getFriendsLoopTip(mParentContext);
                        // A zero tip count leaves the badge as it was; only a non-zero count shows
                        // it, with the count as its text.
                        if(tag != 0){
                            mNewsFriendsLoopIcon.setVisibility(View.VISIBLE);
                            mNewsFriendsLoopIcon.setText(tag + "");
                        }
                    }
                }else if (str.equals("research_action_hide_new_friends_loop")){
                    if (mNewsFriendsLoopIcon != null){
                        mNewsFriendsLoopIcon.setVisibility(View.GONE);
                    }
                }else if (str.equals("research_action_fragment_show_new_meeting")){
                    if (mNewMeetingIcon != null){
                        SQLiteDatabase db = DBHelper.getInstance(mParentContext).getReadableDatabase();
                        SessionTable table = new SessionTable(db);
                        // The returned count is not used, so the meeting badge is shown with
                        // whatever text it already has.
                        table.queryMeetingSessionCount();
                        mNewMeetingIcon.setVisibility(View.VISIBLE);
                    }
                }else if(str.equals("research_action_fragment_hide_new_meeting")){
                    if (mNewMeetingIcon != null){
                        mNewMeetingIcon.setVisibility(View.GONE);
                    }
                }
            }
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Each entry opens its own screen; the ids match the layouts wired up in
        // onActivityCreated.
        switch (v.getId()){
            case R.id.app_news_content:{
                Intent mettingIntent = new Intent();
                mettingIntent.setClass(mParentContext, MettingActivity.class);
                startActivity(mettingIntent);
                break;
            }
            case R.id.outlander_content:{
                Intent intent = new Intent();
                intent.setClass(mParentContext, FriensLoopActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.people_nearby_content: {
                Intent intentPeopleNearby = new Intent();
                intentPeopleNearby.setClass(mParentContext, NearbyPeopleActivity.class);
                startActivity(intentPeopleNearby);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag keeps unregisterReceiver from being called when register() never ran, since
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        if (mIsRegisterReceiver)
            mParentContext.unregisterReceiver(mReBoradCast);
    }
}
