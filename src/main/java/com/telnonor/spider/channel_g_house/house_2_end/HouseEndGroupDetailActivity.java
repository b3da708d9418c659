/*
 * Shows one group's details, fetched from the server by id. It lists the members in a four-column
 * grid, draws the group's code as a QR image, and sends a join request whose reply opens a chat
 * screen. onCreate requires the id extra and starts getDetail; on success that stores mCarGroup
 * and calls initView, which fills every view from it. join relies on mCarGroup and does nothing
 * until the detail has loaded. Both request paths pass through api.
 */
package com.telnonor.spider.channel_g_house.house_2_end;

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

public class HouseEndGroupDetailActivity extends BaseActivity {


    /**
     * Created once in onCreate and kept; initView only replaces its data.
     */
    MyAdapter myAdapter;

    /**
     * Intent extra keys: GROUPID carries the group id string and is required, and SHOWBTN is an
     * optional boolean that decides whether the join button is shown.
     */
    public static final String GROUPID = "id";
    public static final String SHOWBTN = "showBtn";
    private String mGroupId;
    private boolean isShowBtn;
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
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.btn_join)
    TextView btnJoin;

    /**
     * Opaque ARGB colours for set and unset QR modules.
     */
    final int WHITE = 0xFFFFFFFF;
    final int BLACK = 0xFF000000;
    /**
     * Null until getDetail succeeds; initView and join both read it.
     */
    private CarGroup mCarGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_car_group_detail);
        ButterKnife.bind(this);
        // Four columns, vertical scrolling, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
        // Without the id there is nothing to load, so the screen closes itself; SHOWBTN defaults
        // to true when it is absent.
        if (getIntent().hasExtra(GROUPID)) {
            mGroupId = getIntent().getStringExtra(GROUPID);
            isShowBtn = getIntent().getBooleanExtra(SHOWBTN, true);
            getDetail();
        } else {
            finish();
        }
    }

    /**
     * Posts the group id and, on an ok response, parses the payload into CarGroup before filling
     * the views. A network failure only hides the progress dialog, leaving the views empty and
     * mCarGroup null with no message; a non-ok reply shows the server's message instead.
     */
    private void getDetail() {
        showProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("groupid", mGroupId);
        SpiderAsyncHttpClient.post(api("/g2/G2B/detail"), requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                dismissProgressDialog();
                Response response = new Response(s);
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
        if(isShowBtn){
            btnJoin.setVisibility(View.VISIBLE);
        }else{
            btnJoin.setVisibility(View.GONE);
        }
        // The group name fills both the title bar and tvName.
        tvTitle.setText(mCarGroup.getGroup_name());
        myAdapter.setNewData(mCarGroup.getGroup_user());


        tvIntroduce.setText(mCarGroup.getGroup_introduce());
        tvAddress.setText(mCarGroup.getGroup_address());
        tvName.setText(mCarGroup.getGroup_name());


        // The QR image is drawn only for a non-empty code; encodeAsBitmap can return null, which
        // leaves the image view empty.
        if (!TextUtils.isEmpty(mCarGroup.getCode())) {
            Bitmap bitmap = encodeAsBitmap(mCarGroup.getCode());
            ivCode.setImageBitmap(bitmap);
        }

        // If the current user's id is among the members, the button gets the chat label; a tap
        // still goes through join, which sends the same request either way.
        for (CarGroup.GroupUserBean groupUserBean : mCarGroup.getGroup_user()) {
            if (groupUserBean.getUid().equals(ResearchCommon.getUserId(mContext))) {
                btnJoin.setText("开始聊天");
            }
        }

    }

    @OnClick({R.id.left_icon, R.id.btn_join})
    public void onViewClicked(View view) {
        // Only the two bound ids reach here; any other id falls through and is ignored.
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
     * Tapping before the detail loads does nothing because mCarGroup is still null.
     */
    private void join() {
        if (mCarGroup == null) {
            return;
        }
        showProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("groupid", mCarGroup.getId());
        requestParams.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post(api("/g2/G2B/joinGroup"), requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                dismissProgressDialog();
                Response response = new Response(s);
                if (response.okData()) {
                    // The reply's content is parsed as a JSON object whose company and logo values
                    // become the chat peer's name and avatar; the peer uid is the group id, not a
                    // user id.
                    JSONObject object = JSON.parseObject(response.getContentString());
                    Login login = new Login();
                    login.uid = mCarGroup.getId();
                    login.nickname = object.getString("company");
                    login.headsmall = object.getString("logo");

                    // mIsRoom is set to 706 on the Login before it is passed to
                    // ChatMerchantActivity under the data key.
                    login.mIsRoom = 706;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", login);
                    mContext.startActivity(intent);
                    // This screen closes once the chat opens, so going back from the chat skips
                    // the detail.
                    finish();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Each member cell shows the nickname and avatar; the delete button in the shared item layout
     * is always hidden here.
     */
    class MyAdapter extends BaseQuickAdapter<CarGroup.GroupUserBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.chat_detail_person_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarGroup.GroupUserBean item) {
            helper.setText(R.id.username, item.getNickname());
            helper.setVisible(R.id.deletebtn, false);
            ImageView header = helper.getView(R.id.header);
            // The avatar loads with the app-wide head image options.
            Glide.with(mContext).load(item.getHeadsmall()).apply(SpiderApplication.optionsHead).into(header);
        }
    }

    /**
     * Encodes str as a QR matrix requested at 200 by 200 and copies it into an ARGB bitmap; width
     * and height are read back from the matrix rather than assumed.
     */
    Bitmap encodeAsBitmap(String str) {
        Bitmap bitmap = null;
        try {
            BitMatrix result = new MultiFormatWriter().encode(str,
                    BarcodeFormat.QR_CODE, 200, 200);

            int w = result.getWidth();

            int h = result.getHeight();

            int[] pixels = new int[w * h];

            for (int y = 0; y < h; y++) {

                // Row-major packing: module (x=3, y=2) of a 200-wide matrix lands at index 2*200+3
                // = 403.
                int offset = y * w;

                for (int x = 0; x < w; x++) {

                    pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;

                }

            }


            bitmap = Bitmap.createBitmap(w, h,
                    Bitmap.Config.ARGB_8888);


            // Offset 0 and stride w match the packing above, so the whole w by h area is written.
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        } catch (WriterException e) {
            // On WriterException bitmap is still null, so null is returned after the catch, the
            // same result as the IllegalArgumentException branch.
            e.printStackTrace();
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /** The server path of a call; the house screens built on this one give theirs. */
    protected String api(String path) {
        return path;
    }
}
