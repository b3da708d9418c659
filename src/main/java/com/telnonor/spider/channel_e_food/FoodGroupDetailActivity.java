/*
 * Shows one group found by the id extra. getDetail posts the id to the E1B detail path and, on
 * success, stores the parsed group in mCarGroup and fills the title, introduction, address, a
 * four-column member grid and a QR code built from the group's code. The join button posts the
 * group and user ids to the E1B join path; on success it opens a merchant chat built from the
 * response and closes this screen. join returns early until mCarGroup is set, and each server path
 * passes through api() before use.
 */
package com.telnonor.spider.channel_e_food;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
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

import cz.msebera.android.httpclient.Header;

public class FoodGroupDetailActivity extends BaseActivity {

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.btn_join)
    TextView btnJoin;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_02)
    LinearLayout ll02;

    private String mGroupId;
    private CarGroup mCarGroup;
    private MyAdapter myAdapter;

    public static final String GROUPID = "id";
    public static final String SHOWBTN = "showBtn";
    /**
     * Taken from SHOWBTN with a default of true; decides whether the join button is visible once
     * the detail has loaded.
     */
    private boolean isShowBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_car_group_detail);
        ButterKnife.bind(this);

        // Four members per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);

        // Without an id the screen finishes; with one the detail request is sent, and the views
        // are filled only after that request succeeds.
        if (getIntent().hasExtra(GROUPID)) {
            mGroupId = getIntent().getStringExtra(GROUPID);
            isShowBtn = getIntent().getBooleanExtra(SHOWBTN, true);
            getDetail();
        } else {
            finish();
        }
    }

    /**
     * On success the response body becomes mCarGroup and the views are filled; a server error
     * shows its message, and a network failure only closes the progress dialog. In both of those
     * cases mCarGroup stays null, so join does nothing.
     */
    private void getDetail() {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("groupid", mGroupId);
        SpiderAsyncHttpClient.post(api("/e1/E1B/detail"), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    mCarGroup = response.getResponseObject(CarGroup.class);
                    initView();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView() {
        if (isShowBtn) {
            btnJoin.setVisibility(View.VISIBLE);
        } else {
            btnJoin.setVisibility(View.GONE);
        }
        // The title bar and the name field both show the group name.
        tvTitle.setText(mCarGroup.getGroup_name());
        myAdapter.setNewData(mCarGroup.getGroup_user());
        tvIntroduce.setText(mCarGroup.getGroup_introduce());
        tvAddress.setText(mCarGroup.getGroup_address());
        tvName.setText(mCarGroup.getGroup_name());
        // The QR image is set only for a non-empty code; encodeAsBitmap returns null if encoding
        // fails.
        if (!TextUtils.isEmpty(mCarGroup.getCode())) {
            //生成二维码
            Bitmap qrBitmap = encodeAsBitmap(mCarGroup.getCode());
            //显示二维码
            ivCode.setImageBitmap(qrBitmap);
        }

        // If the current user is among the members the button text changes, but a click still
        // calls join; the loop keeps going after a match.
        for (CarGroup.GroupUserBean groupUserBean : mCarGroup.getGroup_user()) {
            if (groupUserBean.getUid().equals(ResearchCommon.getUserId(mContext))) {
                btnJoin.setText("开始聊天");
            }
        }
    }

    @OnClick({R.id.left_icon, R.id.btn_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.btn_join:
                join();
                break;
        }
    }

    /**
     * Sends the group id and the current user id. On success it builds a Login whose uid is the
     * group id, with nickname and head image taken from the "company" and "logo" fields of the
     * response content and mIsRoom set to 703, opens the merchant chat with it, and finishes this
     * screen.
     */
    private void join() {
        if (mCarGroup == null)
            return;
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("groupid", mCarGroup.getId());
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post(api("/e1/E1B/joinGroup"), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login login = new Login();

                    login.uid = mCarGroup.getId();
                    login.nickname = jsonObject.getString("company");
                    login.headsmall = jsonObject.getString("logo");
                    login.mIsRoom = 703;

                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", login);
                    mContext.startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Member grid cells: nickname, head image loaded with the app's shared head options, and the
     * delete button hidden.
     */
    class MyAdapter extends BaseQuickAdapter<CarGroup.GroupUserBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.chat_detail_person_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarGroup.GroupUserBean item) {
            helper.setText(R.id.username, item.getNickname());
            helper.setVisible(R.id.deletebtn, false);
            ImageView header = (ImageView) helper.getView(R.id.header);
            Glide.with(mContext).load(item.getHeadsmall()).apply(SpiderApplication.optionsHead).into(header);
        }
    }

    final int WHITE = 0xFFFFFFFF;
    final int BLACK = 0xFF000000;

    /**
     * Encodes str as a 200 by 200 QR BitMatrix and copies it into an ARGB bitmap, with set cells
     * opaque black and the rest opaque white. Pixels are stored row by row, so cell (x, y) sits at
     * y*w + x; e.g. with w = 200, cell (3, 2) is index 403. Any encode or bitmap error gives null.
     */
    Bitmap encodeAsBitmap(String str) {
        BitMatrix result = null;
        try {
            result = new MultiFormatWriter().encode(str,
                    BarcodeFormat.QR_CODE, 200, 200);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
            return null;
        }

        // Reached with null after a WriterException, since that catch block does not return.
        if (result == null) {
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
            return null;
        }

        return bitmap;
    }

    /** The server path of a call; the hospital channel's screen built on this one gives its own. */
    protected String api(String path) {
        return path;
    }
}
