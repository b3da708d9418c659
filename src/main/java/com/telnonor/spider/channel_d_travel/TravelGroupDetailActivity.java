/*
 * Shows one group fetched by its id. onCreate reads the "id" extra, or closes when it is absent,
 * and getDetail posts that id to "/e1/E1B/detail". On success, initView fills the title,
 * introduction, address, member grid and a QR image of the group's code. The join button posts to
 * "/e1/E1B/joinGroup" and on success opens ChatMerchantActivity, then closes this screen.
 * mCarGroup stays null until the detail request succeeds, and join does nothing before then.
 */
package com.telnonor.spider.channel_d_travel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class TravelGroupDetailActivity extends BaseActivity {
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.btn_join)
    TextView btnJoin;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * GROUPID and SHOWBTN are the intent extra keys, and isShowBtn defaults to true when SHOWBTN
     * is absent.
     */
    private String mGroupId;
    public static final String GROUPID = "id";
    public static final String SHOWBTN = "showBtn";
    private boolean isShowBtn;
    private MyAdapter myAdapter;
    private CarGroup mCarGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_car_group_detail);
        ButterKnife.bind(this);
        // Four columns, so members fill rows of four.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
        if (getIntent().hasExtra(GROUPID)) {
            mGroupId = getIntent().getStringExtra(GROUPID);
            isShowBtn = getIntent().getBooleanExtra(SHOWBTN, true);
            getDetail();
        } else {
            finish();
        }
    }

    private void getDetail() {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("groupid", mGroupId);
        // A failed request only hides the progress dialog, while a reply that fails okData shows
        // the server's message.
        SpiderAsyncHttpClient.post("/e1/E1B/detail", params, new TextHttpResponseHandler() {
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

    /**
     * Reads mCarGroup without a null check, which holds because only the detail success path calls
     * it.
     */
    private void initView() {
        if (isShowBtn) {
            btnJoin.setVisibility(View.VISIBLE);
        }else {
            btnJoin.setVisibility(View.GONE);
        }
        tvTitle.setText(mCarGroup.getGroup_name());
        myAdapter.setNewData(mCarGroup.getGroup_user());
        tvIntroduce.setText(mCarGroup.getGroup_introduce());
        tvAddress.setText(mCarGroup.getGroup_address());
        tvName.setText(mCarGroup.getGroup_name());
        // A null or empty code leaves the QR view untouched. encodeAsBitmap can return null, and
        // that clears the image.
        if(!TextUtils.isEmpty(mCarGroup.getCode())){
            Bitmap bitmap = encodeAsBitmap(mCarGroup.getCode());
            ivCode.setImageBitmap(bitmap);
        }
        // Any member whose uid equals the current user id changes the button label. Several
        // matches set the same text.
        for (CarGroup.GroupUserBean bean : mCarGroup.getGroup_user()){
            if (bean.getUid().equals(ResearchCommon.getUserId(mContext))){
                btnJoin.setText("开始聊天");
            }
        }
    }


    /**
     * The back icon closes the screen. The join button calls join() whatever label initView set.
     */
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
        if (mCarGroup == null) {
            return;
        }
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("groupid", mCarGroup.getId());
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/e1/E1B/joinGroup", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                Response response = new Response(responseString);
                if (response.okData()) {
                    // The content is parsed as a JSON object for "company" and "logo". The Login's
                    // uid is the group id, not a user id, and mIsRoom is set to 702 as it stands.
                    JSONObject object = JSON.parseObject(response.getContentString());
                    Login info = new Login();
                    info.uid = mCarGroup.getId();
                    info.nickname = object.getString("company");
                    info.headsmall = object.getString("logo");
                    info.mIsRoom = 702;
                    final Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", info);
                    mContext.startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Opaque ARGB colors whose alpha byte is FF.
     */
    final int WHITE = 0xFFFFFFFF;
    final int BLACK = 0xFF000000;

    /**
     * Encodes str as a 200 by 200 QR code and copies it into an ARGB bitmap, with set modules
     * black and the rest white. A WriterException leaves bitmap null and an
     * IllegalArgumentException returns null, so a caller gets null on either failure.
     */
    Bitmap encodeAsBitmap(String str) {
        Bitmap bitmap = null;
        BitMatrix result = null;
        try {
            result = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, 200, 200);
            int w = result.getWidth();
            int h = result.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    // Pixels are stored row-major. With w = 200, the module at x = 5, y = 2 lands
                    // at 2*200+5 = 405.
                    pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
                }
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        } catch (WriterException iae) {
            iae.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }


    /**
     * Binds each member to the chat person item layout with the nickname and the small avatar,
     * loaded with SpiderApplication.optionsHead. The layout's delete button is hidden.
     */
    class MyAdapter extends BaseQuickAdapter<CarGroup.GroupUserBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.chat_detail_person_item);
        }


        @Override
        protected void convert(BaseViewHolder baseViewHolder, CarGroup.GroupUserBean info) {
            baseViewHolder.setText(R.id.username, info.getNickname());
            baseViewHolder.setVisible(R.id.deletebtn, false);
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.header);
            Glide.with(mContext).load(info.getHeadsmall()).apply(SpiderApplication.optionsHead).into(imageView);
        }
    }
}
