/*
 * Shows group members passed in through the intent and lets the current user hand group ownership
 * to one of them. onCreate reads the session id, a type and the serialized member list, then
 * builds a BlockListAdapter in mode 10, where each row's button opens a confirmation dialog.
 * Confirming calls changeMetOwner, which makes the ownership request on a background thread and
 * reports back through mHandler messages or runOnUiThread toasts. On success the activity sets
 * RESULT_OK and finishes. The member list is shared by reference between the activity and the
 * adapter.
 */
package com.telnonor.spider.channel_a_chat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.ResearchJiaState;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.global.ImageLoader;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.ResearchException;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupTransferActivity extends BaseActivity {
    private ListView mListView;
    /**
     * Group session id from the intent, sent as the first argument of changeGroupOwner.
     */
    private String sessionid;
    BlockListAdapter mAdapter;
    /**
     * Replaced in onCreate by the intent's serialized "list" extra, then handed to the adapter by
     * reference.
     */
    private List<Login> loginList = new ArrayList<Login>();
    /**
     * Read from the "type" extra, default 101. It is only checked in initCompent to pick the
     * title; the adapter's own mode is fixed at 10.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.block_page);
        sessionid = getIntent().getStringExtra("sessionid");
        mType = getIntent().getIntExtra("type", 101);
        loginList = (List<Login>) getIntent().getSerializableExtra("list");
        // Must run after the extras are read, because it builds the adapter from loginList and
        // checks mType.
        initCompent();

    }

    private void initCompent() {
        // Only type 101, which is also the default when the extra is missing, sets the back icon
        // and the ownership-transfer title. Other types keep the layout's title bar as it is.
        if(mType == 101) {
            setTitleContent(R.drawable.back_btn, 0, R.string.change_met_owner);
        }
        mLeftBtn.setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.contact_list);
        mListView.setCacheColorHint(0);
        mListView.setDivider(null);
        mListView.setSelector(mContext.getResources().getDrawable(R.drawable.transparent_selector));
        // Mode 10 gives each row's button the transfer label and makes it open the confirmation
        // dialog in getView.
        mAdapter = new BlockListAdapter(mContext, loginList, 10);
        mListView.setAdapter(mAdapter);
    }


    /**
     * Created on the main thread, so worker threads use it to show toasts. 100 shows the server
     * text in msg.obj, and 11306 shows a network error. 11307 shows msg.obj, or the timeout text
     * when that is null or empty. Returning false lets the Handler's own handleMessage run as
     * well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    Toast.makeText(mContext, (String) msg.obj, Toast.LENGTH_LONG).show();
                    break;
                case 11306:
                    Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_LONG).show();
                    break;
                case 11307:
                    String errorTxt = (String) msg.obj;
                    if (errorTxt == null || errorTxt.equals("")) {
                        errorTxt = SpiderApplication.getInstance().getResources().getString(R.string.timeout);
                    }
                    Toast.makeText(mContext, errorTxt, Toast.LENGTH_LONG).show();
                    break;
            }

            return false;
        }
    });


    @Override
public void onClick(View v) {
        // super.onClick runs first so BaseActivity's handling still happens. Only the left button
        // is handled here; it closes the screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }

    /**
     * Without a network it posts 11306. Otherwise a new thread calls changeGroupOwner(sessionid,
     * fuid). A null result shows a commit error on the UI thread. Code 0 posts the server message,
     * sets RESULT_OK and finishes. Any other code only posts the message. ResearchException posts
     * 11307 with no text, so the timeout string is shown. Other exceptions send 69907 to
     * mBaseHandler.
     */
    private void changeMetOwner(final String fuid, int position) {
        if(ResearchCommon.verifyNetwork(mContext)){
            Thread thread = new Thread() {
                public void run() {
                    try {
                        ResearchJiaState status = ResearchCommon.getResearchInfo().changeGroupOwner(sessionid, fuid);
                        if (status == null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mContext, R.string.commit_data_error, Toast.LENGTH_LONG).show();
                                }
                            });
                            return;
                        }
                        if (status.code == 0) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 100;
                            msg.obj = status.errorMsg;
                            mHandler.sendMessage(msg);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 100;
                            msg.obj = status.errorMsg;
                            mHandler.sendMessage(msg);
                        }

                    } catch (ResearchException e) {
                        e.printStackTrace();
                        // No obj is attached, so the handler falls back to the timeout string.
                        mHandler.sendEmptyMessage(11307);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mBaseHandler.sendEmptyMessage(69907);
                    }
                }
            };
            thread.start();
        }else{
            mHandler.sendEmptyMessage(11306);
        }

    }


    @Override
    protected void onDestroy() {
        // Clears messages already queued on this handler so none are delivered after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Row adapter whose mType picks the button label and click action. Types 0, 1 and 6 send
     * broadcasts carrying the row's uid, and type 10 opens the transfer dialog.
     */
    private class BlockListAdapter extends BaseAdapter {
        private Context mContext;
        private List<Login> mData;
        private final LayoutInflater mInflater;
        private ImageLoader mImageLoader;
        /**
         * Shadows the activity's mType. This screen always passes 10.
         */
        private int mType;

        public BlockListAdapter(Context context, List<Login> data, int type) {
            this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mContext = context;
            this.mData = data;
            this.mImageLoader = new ImageLoader();
            this.mType = type;
        }

        public int getCount() {
            return mData.size();
        }

        public Object getItem(int position) {
            return mData.get(position);
        }

        public long getItemId(int position) {
            // The position doubles as the id, so rows have no stable ids.
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Views are inflated only for new rows, so the button label is set once per inflated
            // view. This stays consistent because mType does not change for the adapter's
            // lifetime.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.block_item, null);
                holder = new ViewHolder();
                holder.mUserNameTextView = (TextView) convertView.findViewById(R.id.username);
                holder.mContentTextView = (TextView) convertView.findViewById(R.id.sign);
                holder.mHeaderView = (ImageView) convertView.findViewById(R.id.header);
                holder.mCancelBtn = (Button) convertView.findViewById(R.id.cancelbtn);
                // Type 6 shows a remove label, type 10 the transfer text, and type 0 the
                // cancel-block label. Any other type hides the button at inflation.
                if(mType == 6) {
                    holder.mCancelBtn.setVisibility(View.VISIBLE);
                    holder.mCancelBtn.setText(SpiderApplication.getInstance().getResources().getString(R.string.remove));
                }else if(mType == 10) {
                    holder.mCancelBtn.setText("转让");
                } else if (mType != 0){
                    holder.mCancelBtn.setVisibility(View.GONE);
                } else {
                    holder.mCancelBtn.setText(SpiderApplication.getInstance().getResources().getString(R.string.cancel_block));
                }

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Button visibility is reset on every bind, so a recycled view never keeps the
            // previous row's state. The row whose uid equals the current user's id gets no button,
            // so the user is never offered as a target. This overrides any hide set during
            // inflation.
            final Login user = mData.get(position);
            if(user.uid.equals(ResearchCommon.getUserId(SpiderApplication.getInstance()))){
                holder.mCancelBtn.setVisibility(View.GONE);
            }else{
                holder.mCancelBtn.setVisibility(View.VISIBLE);
            }
            if (user != null) {
                holder.mUserNameTextView.setText(user.nickname);
                // Type 4 shows the creation time formatted as year.month.day, and type 0 hides the
                // second line. Any other type, including 10 here, shows the signature.
                if (mType == 4) {
                    holder.mContentTextView.setText("注册时间：" + FeatureFunction.formartTime(user.createtime, "yyyy.MM.dd"));
                } else if (mType == 0) {
                    holder.mContentTextView.setVisibility(View.GONE);
                } else {
                    holder.mContentTextView.setVisibility(View.VISIBLE);
                    holder.mContentTextView.setText(user.sign);
                }
                // The avatar loads only when headsmall is non-null and non-empty, using the
                // app-wide head options.
                if (user.headsmall != null && !user.headsmall.equals("")) {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(user.headsmall)
                            .apply(SpiderApplication.optionsHead)
                            .into(holder.mHeaderView);
                }

            }
            // A new listener is set on each bind, so it captures this row's user and position, not
            // those of the row the view was first inflated for.
            holder.mCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mType == 0) {
                        Intent intent = new Intent("research_cancel_action");
                        intent.putExtra("fuid", user.uid);
                        mContext.sendBroadcast(intent);
                    } else if (mType == 1) {
                        Intent intent = new Intent("research_cancel_follow_action");
                        intent.putExtra("fuid", user.uid);
                        mContext.sendBroadcast(intent);
                    } else if(mType == 10) {
                        // Only the positive button calls changeMetOwner with the row's uid. The
                        // negative button just dismisses the dialog.
                        new AlertDialog.Builder(mContext)
                                .setTitle("转让群主")
                                .setMessage("是否确定将群主转让给:" + user.nickname)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        changeMetOwner(user.uid, position);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                        }).show();
                    } else if (mType == 6) {
                        // Type 6 also puts the row position in the broadcast, next to the uid.
                        Intent intent = new Intent("research_remove_uesr_action");
                        intent.putExtra("fuid", user.uid);
                        intent.putExtra("pos", position);
                        mContext.sendBroadcast(intent);
                    }
                }
            });

            return convertView;
        }

        /**
         * Caches a row's child views in the row's tag, so findViewById runs once per inflated
         * view.
         */
        final class ViewHolder {
            TextView mUserNameTextView;//用户昵称
            TextView mContentTextView; //备注
            ImageView mHeaderView;     //用户头像
            Button mCancelBtn;         //取消黑名单按钮
            /**
             * Sums the hash codes of the four child views, so all four must be non-null.
             */
            public int hashCode() {
                return mUserNameTextView.hashCode() + mContentTextView.hashCode() + mCancelBtn.hashCode() + mHeaderView.hashCode();
            }
        }
    }

}
