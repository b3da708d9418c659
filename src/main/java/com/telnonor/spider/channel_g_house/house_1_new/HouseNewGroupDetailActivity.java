/*
 * Shows one car group fetched from the server and lets the user join it. onCreate takes the group
 * id and a show-button flag from the launching intent, then getDetail posts the id. On a
 * successful reply the parsed CarGroup is kept in mCarGroup, and initView fills the title, text
 * fields, four-column member grid and a QR image built from the group's code. The join button
 * posts the group id and the current user id; on success it opens ChatMerchantActivity with a
 * Login built from the reply and closes this screen. mCarGroup stays null until the detail request
 * succeeds, and join does nothing until then.
 */
package com.telnonor.spider.channel_g_house.house_1_new;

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

public class HouseNewGroupDetailActivity extends BaseActivity {
    /**
     * These are the intent extra keys: GROUPID carries the group id string, and SHOWBTN carries a
     * boolean that controls whether the join button is shown.
     */
    public static final String GROUPID = "id";
    public static final String SHOWBTN = "showBtn";
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.btn_join)
    TextView btnJoin;

    /**
     * mGroupId is sent only in the detail request; join later uses the id taken from the parsed
     * group instead.
     */
    private String mGroupId;
    private MyAdapter myAdapter;
    private CarGroup mCarGroup;
    private boolean isShowBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_car_group_detail);
        ButterKnife.bind(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
        // Without a group id there is nothing to load, so the activity closes at once.
        if (getIntent().hasExtra(GROUPID)) {
            mGroupId = getIntent().getStringExtra(GROUPID);
            //默认显示按钮
            isShowBtn = getIntent().getBooleanExtra(SHOWBTN, true);
            getDetail();
        } else {
            finish();
        }
    }

    private void getDetail() {
        // Both callbacks dismiss the progress dialog. A network failure only closes it and shows
        // no message, while a server reply that is not ok shows its message as a toast.
        showProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("groupid", mGroupId);
        SpiderAsyncHttpClient.post("/g1/G1B/detail", requestParams, new TextHttpResponseHandler() {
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

    /**
     * This runs only after a successful detail response, so mCarGroup is set here.
     */
    private void initView() {
        if (isShowBtn) {
            btnJoin.setVisibility(View.VISIBLE);
        } else {
            btnJoin.setVisibility(View.GONE);
        }
        tvTitle.setText(mCarGroup.getGroup_name());
        myAdapter.setNewData(mCarGroup.getGroup_user());
        tvIntroduce.setText(mCarGroup.getGroup_introduce());
        tvAddress.setText(mCarGroup.getGroup_address());
        tvName.setText(mCarGroup.getGroup_name());
        // An empty or null code leaves ivCode unchanged. encodeAsBitmap may return null, and in
        // that case setImageBitmap clears the image.
        if (!TextUtils.isEmpty(mCarGroup.getCode())) {
            Bitmap bitmap = encodeAsBitmap(mCarGroup.getCode());
            ivCode.setImageBitmap(bitmap);
        }
        // If the current user's id equals any member's uid, only the button label changes to
        // "start chat"; a click still goes through join.
        for (CarGroup.GroupUserBean bean : mCarGroup.getGroup_user()) {
            if (bean.getUid().equals(ResearchCommon.getUserId(mContext))) {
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
        // This guards against clicks that arrive before the detail request has succeeded or after
        // it has failed.
        if (mCarGroup == null) {
            return;
        }
        showProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("groupid", mCarGroup.getId());
        requestParams.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/g1/G1B/joinGroup", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                dismissProgressDialog();
                Response response = new Response(s);
                if (response.okData()) {
                    // The reply content is parsed as JSON, and its company and logo fields become
                    // the chat partner's nickname and head image. The uid is set to the group id,
                    // not to a person.
                    JSONObject jsonObject = JSON.parseObject(response.getContentString());
                    Login login = new Login();
                    login.uid = mCarGroup.getId();
                    login.nickname = jsonObject.getString("company");
                    login.headsmall = jsonObject.getString("logo");
                    login.mIsRoom = 705;
                    Intent intent = new Intent(mContext, ChatMerchantActivity.class);
                    intent.putExtra("data", login);
                    mContext.startActivity(intent);
                    // The chat is started before this activity finishes, so going back from the
                    // chat skips this screen.
                    finish();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opaque ARGB colours, used for the set and unset cells of the QR code.
     */
    final int WHITE = 0xFFFFFFFF;
    final int BLACK = 0xFF000000;

    /**
     * 根据文本内容生成二维码图片
     */
    Bitmap encodeAsBitmap(String content) {
        // Encodes content as a 200 by 200 QR code and copies the BitMatrix into a pixel array row
        // by row. The pixel for column x and row y sits at index y*w + x, so for x=3, y=2 and
        // w=200 it is index 403. The width and height are read back from the matrix rather than
        // taken from the constants.
        MultiFormatWriter writer = new MultiFormatWriter();
        Bitmap bitmap = null;
        try {
            final int QR_WIDTH = 200;
            final int QR_HEIGHT = 200;
            BitMatrix bm = writer.encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT);

            int w = bm.getWidth();
            int h = bm.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = bm.get(x, y) ? BLACK : WHITE;
                }
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Adapter for the member grid. Each item is a group member shown with a nickname and a head
     * image, and the delete button of the shared item layout is hidden.
     */
    class MyAdapter extends BaseQuickAdapter<CarGroup.GroupUserBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.chat_detail_person_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarGroup.GroupUserBean item) {
            helper.setText(R.id.username, item.getNickname());
            helper.setVisible(R.id.deletebtn, false);
            ImageView imageView = helper.getView(R.id.header);
            // The member's small head image is loaded asynchronously with the app-wide head
            // options into the item's header view.
            Glide.with(mContext)
                    .load(item.getHeadsmall())
                    .apply(SpiderApplication.optionsHead)
                    .into(imageView);
        }
    }
}
