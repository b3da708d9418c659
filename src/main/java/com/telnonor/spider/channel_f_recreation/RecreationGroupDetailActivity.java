/*
 * Shows one group's details, looked up by the id extra, and lets the user join it. onCreate sets
 * up a four-column member grid, then getDetail posts the id to /f1/F1B/detail. On success it
 * stores the parsed CarGroup and fills the views in initView, including a QR image drawn from the
 * group code. The join button posts to /f1/F1B/joinGroup and, on success, opens the merchant chat
 * for the group and closes this screen. A missing id extra finishes the activity before any
 * request is made.
 */
package com.telnonor.spider.channel_f_recreation;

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

/**
 * @aboutType: 群详情
 */
public class RecreationGroupDetailActivity extends BaseActivity {
    /**
     * Opaque ARGB colors for set and unset QR modules in encodeAsBitmap.
     */
    final int WHITE = 0xFFFFFFFF;
    final int BLACK = 0xFF000000;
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
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.btn_join)
    TextView btnJoin;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.tv_name)
    TextView tvName;
    private MyAdapter myAdapter;
    /**
     * Null until the detail request succeeds; join checks it, so a tap before loading does
     * nothing.
     */
    private CarGroup mCarGroup;
    private String mGroupId;
    private boolean isShowBtn;

    public static final String GROUPID="id";
    /**
     * Extra keys: GROUPID carries the group id and SHOWBTN whether the join button is shown,
     * defaulting to true when absent.
     */
    public static final String SHOWBTN="showBtn";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_car_group_detail);
        ButterKnife.bind(this);

        // Members are laid out four per row in a vertically scrolling grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);

        if(getIntent().hasExtra(GROUPID)){
            mGroupId=getIntent().getStringExtra(GROUPID);
            isShowBtn=getIntent().getBooleanExtra(SHOWBTN,true);
            getDetail();
        }else{
            finish();
        }
    }

    private void getDetail() {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("groupid", mGroupId);
        SpiderAsyncHttpClient.post("/f1/F1B/detail", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                // A network failure only hides the progress dialog; the views stay empty.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                dismissProgressDialog();
                Response response = new Response(res);
                // A response without valid data shows the server's message and leaves mCarGroup
                // null.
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
        // Visibility depends only on the SHOWBTN extra read in onCreate.
        if(isShowBtn){
            btnJoin.setVisibility(View.VISIBLE);
        }else{
            btnJoin.setVisibility(View.GONE);
        }
        tvTitle.setText(mCarGroup.getGroup_name());
        myAdapter.setNewData(mCarGroup.getGroup_user());
        tvIntroduce.setText(mCarGroup.getGroup_introduce());
        tvAddress.setText(mCarGroup.getGroup_address());
        tvName.setText(mCarGroup.getGroup_name());
        // The QR image is drawn only when the group has a non-empty code.
        if (!TextUtils.isEmpty(mCarGroup.getCode())) {
            Bitmap qRCode = encodeAsBitmap(mCarGroup.getCode());
            ivCode.setImageBitmap(qRCode);
        }

        // If the current user appears among the members the button label changes to start chat; a
        // click still runs join().
        for(CarGroup.GroupUserBean userBean : mCarGroup.getGroup_user()){
            if(userBean.getUid().equals(ResearchCommon.getUserId(mContext))){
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

    private void join() {
        if (mCarGroup == null) return;
        showProgressDialog();
        RequestParams params = new RequestParams();
        // Uses the id from the loaded group rather than the intent extra, together with the
        // current user id.
        params.put("groupid", mCarGroup.getId());
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/f1/F1B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                dismissProgressDialog();
                Response response = new Response(res);
                if (response.okData()) {
                    // The content carries company and logo, which become the chat peer's nickname
                    // and avatar; the peer uid is the group id.
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login data = new Login();// 商家相关的聊天页面
                    data.uid = mCarGroup.getId();
                    data.nickname = jsonObject.getString("company");
                    data.headsmall = jsonObject.getString("logo");
                    data.mIsRoom = 704;
                    Intent in = new Intent(mContext, ChatMerchantActivity.class);// 申请进入
                    in.putExtra("data", data);
                    mContext.startActivity(in);
                    // This screen closes, so going back from the chat skips past it.
                    finish();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Draws contents as a 200 by 200 QR code; returns null when encoding fails, and initView then
     * passes that null to setImageBitmap.
     */
    Bitmap encodeAsBitmap(String contents) {
        BitMatrix result = null;
        try {

            result = new MultiFormatWriter().encode(contents,
                    BarcodeFormat.QR_CODE, 200, 200);
        } catch (WriterException iae) {
            iae.printStackTrace();
            return null;
        } catch (IllegalArgumentException iae2) {
            iae2.printStackTrace();
            return null;
        }

        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Pixels are stored row by row: pixel (x, y) sits at y * w + x, so with w = 200 the
            // pixel (3, 2) is at index 403.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Stride w matches the row-major layout filled above.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }


    /**
     * Binds each group member to the shared person item layout, hiding its delete button and
     * loading the small avatar with Glide.
     */
    class MyAdapter extends BaseQuickAdapter<CarGroup.GroupUserBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.chat_detail_person_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarGroup.GroupUserBean item) {
            helper.setText(R.id.username, item.getNickname());
            helper.setVisible(R.id.deletebtn, false);
            ImageView header = (ImageView)helper.getView(R.id.header);
            Glide.with(mContext).load(item.getHeadsmall()).apply(SpiderApplication.optionsHead).into(header);
        }
    }
}
