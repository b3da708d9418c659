/*
 * Fetches one car group by the "id" extra and fills the title, name, introduction, address, a
 * four-column member grid and a QR bitmap of the group's code. If the current user is among the
 * members, the join button is relabelled. The join button posts joinGroup, and on success opens
 * ChatMerchantActivity with a Login built from the group id and the reply's company and logo, then
 * closes this screen. mCarGroup stays null until the detail request succeeds, and onViewClicked
 * checks it, so a join tap before then does nothing.
 */
package com.telnonor.spider.channel_b_car.b5;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.SpiderApplication;
import com.telnonor.spider.channel_a_chat.ChatMerchantActivity;
import com.telnonor.spider.channel_b_car.Entity.CarGroup;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import butterknife.ButterKnife;
import cz.msebera.android.httpclient.Header;

/**
 * A car group: its name, introduction, address, members and QR code (/b5/B5B/detail with the
 * "id" extra); joining it (/b5/B5B/joinGroup) opens its chat, which members are offered at once.
 */
public class CarGroupDetailActivity extends BaseActivity {

    ImageView leftIcon;
    TextView tvTitle;
    RelativeLayout rlTitle;
    RecyclerView recyclerView;
    TextView tvIntroduce;
    LinearLayout ll01;
    TextView tvAddress;
    LinearLayout ll02;
    TextView tvName;
    ImageView ivCode;
    TextView btnJoin;

    /**
     * Null until the detail reply arrives; showGroup() and join() both read it.
     */
    private CarGroup mCarGroup;
    private MemberAdapter memberAdapter = new MemberAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_car_group_detail);
        // Must follow setContentView, because binding looks views up in the inflated layout.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(memberAdapter);
        // Without an id no request is sent and the screen closes at once.
        if (!getIntent().hasExtra("id")) {
            finish();
            return;
        }
        RequestParams params = new RequestParams();
        // The server expects the id under "groupid" even though the extra is "id".
        params.put("groupid", getIntent().getStringExtra("id"));
        SpiderAsyncHttpClient.post("/b5/B5B/detail", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // The dialog spans onStart to onFinish, so it is dismissed after both success and
                // failure.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(getString(R.string.network_error));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // Stored before showGroup(), which reads only this field.
                    mCarGroup = response.getResponseObject(CarGroup.class);
                    showGroup();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showGroup() {
        tvTitle.setText(mCarGroup.getGroup_name());
        tvName.setText(mCarGroup.getGroup_name());
        tvIntroduce.setText(mCarGroup.getGroup_introduce());
        tvAddress.setText(mCarGroup.getGroup_address());
        // Replaces the grid's data with the member list from this reply.
        memberAdapter.setNewData(mCarGroup.getGroup_user());
        if (!TextUtils.isEmpty(mCarGroup.getCode())) {
            try {
                // Encodes the code as a 200 by 200 pixel QR bitmap. An encoding error is only
                // logged and leaves the image unset; an empty code skips this step.
                ivCode.setImageBitmap(new BarcodeEncoder().encodeBitmap(mCarGroup.getCode(), BarcodeFormat.QR_CODE, 200, 200));
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        // Compares the current user's id with each member's uid. A match only changes the label,
        // and the button still calls join() when tapped.
        String uid = ResearchCommon.getUserId(mContext);
        if (mCarGroup.getGroup_user() != null) {
            for (CarGroup.GroupUserBean user : mCarGroup.getGroup_user()) {
                if (uid.equals(user.getUid())) {
                    btnJoin.setText("开始聊天");
                }
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.btn_join:
                if (mCarGroup != null) {
                    join();
                }
                break;
        }
    }

    private void join() {
        RequestParams params = new RequestParams();
        // Uses the loaded group's id, not the intent extra.
        params.put("groupid", mCarGroup.getId());
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/b5/B5B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(getString(R.string.network_error));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    // The reply's content is parsed as a JSON object to read the group's "company"
                    // and "logo".
                    JSONObject group = JSON.parseObject(response.getContentString());
                    Login login = new Login();
                    // The chat target is described as a Login: the group id goes in uid, company
                    // in nickname and logo in headsmall, and mIsRoom is set to 703 as given. It is
                    // passed as the "data" extra.
                    login.uid = mCarGroup.getId();
                    login.nickname = group.getString("company");
                    login.headsmall = group.getString("logo");
                    login.mIsRoom = 703;
                    startActivity(new Intent(mContext, ChatMerchantActivity.class).putExtra("data", login));
                    // Closes the detail screen, so going back from the chat skips it.
                    finish();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Shows each member with the chat_detail_person_item layout: nickname as text, delete button
     * hidden, and avatar loaded by Glide with SpiderApplication.optionsHead.
     */
    class MemberAdapter extends BaseQuickAdapter<CarGroup.GroupUserBean, BaseViewHolder> {

        MemberAdapter() {
            super(R.layout.chat_detail_person_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarGroup.GroupUserBean item) {
            helper.setText(R.id.username, item.getNickname());
            helper.setVisible(R.id.deletebtn, false);
            Glide.with(mContext).load(item.getHeadsmall()).apply(SpiderApplication.optionsHead)
                    .into((ImageView) helper.getView(R.id.header));
        }
    }
}
