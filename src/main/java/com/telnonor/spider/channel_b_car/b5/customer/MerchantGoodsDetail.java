/*
 * Shows the details of one car product sold by a seller, using the seller uid, name, avatar URL
 * and goods id that the launching intent must supply. getData posts the seller and goods ids to
 * the car-detail endpoint and stores the parsed Goods. initView then fills the header image, the
 * prices, the list of car series and a detail section built line by line. getFavorite runs on its
 * own and sets the favorite icon for this seller. The goods field stays null until a load
 * succeeds, and the buy, dial and preview clicks read it. A failed load asks the user to retry or
 * leave. Goods and its nested beans are Parcelable so the buy screen can receive the loaded
 * record.
 */
package com.telnonor.spider.channel_b_car.b5.customer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Login;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.adapter.BaseListAdapter;
import com.telnonor.spider.channel_a_chat.ChatTempActivity;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/**
 * 商家商品详情
 */
public class MerchantGoodsDetail extends BaseActivity {

    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.ift_favorite)
    IconFontTextView iftFavorite;
    @BindView(R.id.ift_more)
    IconFontTextView iftMore;
    @BindView(R.id.iv_goods_head)
    ImageView ivGoodsHead;
    @BindView(R.id.tv_preview_picture)
    TextView tvPreviewPicture;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.list_view)
    MyListView listView;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.tv_bottom_chat)
    LinearLayout tvBottomChat;
    @BindView(R.id.tv_bottom_call)
    LinearLayout tvBottomCall;
    @BindView(R.id.tv_bottom_pay)
    TextView tvBottomPay;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    /**
     * The seller fields come straight from the intent extras and are reused for every request, for
     * the self-purchase check and for the chat target.
     */
    private String sellerUid;
    private String sellerName;
    private String sellerHeadUrl;

    private String goodsId;//商品Id
    /**
     * Null until getData gets a successful response, and assigned again only by a later successful
     * retry.
     */
    private Goods goods;

    /**
     * Rows come from goods.getCar_series(), so the list stays empty until the detail has loaded.
     */
    MyAdapter myAdapter;
    /* 模块类型-B5店商品关注 */
    private static final String mFavoriteModule = "B5DG";
    /**
     * Set by the server in getFavorite, then flipped locally on each tap of the favorite icon.
     */
    private boolean mIsFavorite;

    /**
     * Binds the views, reads the extras, wires the series list, then starts the detail and
     * favorite requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b5_merchant_goods_detail);
        ButterKnife.bind(this);

        // All four extras are required. If any one is missing, a short error toast is shown and
        // the activity is asked to finish.
        if (getIntent().hasExtra("sellerUid") && getIntent().hasExtra("sellerName")
                && getIntent().hasExtra("sellerHeadUrl") && getIntent().hasExtra("goodsId")) {
            sellerUid = getIntent().getStringExtra("sellerUid");
            sellerName = getIntent().getStringExtra("sellerName");
            sellerHeadUrl = getIntent().getStringExtra("sellerHeadUrl");
            goodsId = getIntent().getStringExtra("goodsId");
        } else {
            Toast.makeText(mContext, "传参错误", Toast.LENGTH_SHORT).show();
            finish();
        }

        myAdapter = new MyAdapter(mContext);
        listView.setAdapter(myAdapter);
        // Tapping a series row opens a dialog that shows that series' title and its promotion
        // text, with a single button to close it.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same car_series list that initView gave to the adapter,
                // so row and item stay in step.
                Goods.CarSeriesBean item = goods.getCar_series().get(position);

                new AlertDialog.Builder(mContext)
                        .setTitle(item.getGoods_title())
                        .setMessage(item.getGoods_promotion())
                        .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        // The two requests run independently, and either response may arrive first. Only getData
        // shows the progress dialog.
        getData();
        getFavorite();
    }

    /**
     * Called only after a successful detail response, when goods is non-null. It writes every
     * header field and then appends the detail views to llGoods.
     */
    private void initView() {
        Glide.with(mContext).load(goods.getFirst_picture()).into(ivGoodsHead);

        List<Goods.PictureBean> picture = goods.getPicture();
        // The preview label appears only when there is at least one picture, which keeps the tap
        // handler's picture loop non-empty. For example, three pictures show "3张".
        if (picture != null && picture.size() != 0) {
            tvPreviewPicture.setVisibility(View.VISIBLE);
            tvPreviewPicture.setText(picture.size() + "张");
        } else {
            tvPreviewPicture.setVisibility(View.GONE);
        }

        tvPrice.setText(goods.getPrice());
        // Joins the original price and the car type with tab-padded bars. For example, "25" and
        // "SUV" become "25\t\t|\t\tSUV".
        tvOriginalPrice.setText(goods.getOriginal_price() + "\t\t|\t\t" + goods.getCar_type());
        tvOrderNumber.setText(goods.getOrder_num());
        tvPromotion.setText(goods.getPromotion());
        // Hands the series list to the adapter, which makes the rows appear and enables the
        // item-click dialog.
        myAdapter.setList(goods.getCar_series());
        // The newline puts the deposit amount on a second line under the pay label.
        tvBottomPay.setText("支付定金\n" + goods.getDeposit());

        final List<String> goods_detail = goods.getGoods_detail();
        // Each non-empty entry becomes one full-width child of llGoods, in list order. A null or
        // empty list adds nothing.
        if (goods_detail != null && goods_detail.size() > 0) {
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams
                    .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            for (String text : goods_detail) {
                // Empty strings are skipped, so they add no blank TextView.
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                // Any entry that contains "http" anywhere is treated as an image URL, and every
                // other entry is shown as plain text.
                if (text.contains("http")) {
                    final ImageView imageView = new ImageView(mContext);
                    // With adjustViewBounds and a WRAP_CONTENT height, the view's height follows
                    // the loaded image's aspect ratio across the full width.
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    llGoods.addView(imageView, layoutParams);
                    // The image is loaded into a custom target that sets the drawable once it is
                    // ready. The placeholder view is added first, so the image keeps its place in
                    // the list order.
                    SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super
                                Drawable> transition) {
                            imageView.setImageDrawable(resource);
                        }
                    };
                    Glide.with(mContext).load(text).into(simpleTarget);
                } else {
                    TextView textView = new TextView(mContext);
                    textView.setText(text);
                    llGoods.addView(textView, layoutParams);
                }

            }
        }
    }

    /**
     * Asks the server whether the current user has favorited this seller under the module type.
     * Only a "status" of "1" counts as favorited.
     */
    private void getFavorite() {
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("fid", sellerUid);
        params.put("type", mFavoriteModule);

        // A failed request leaves mIsFavorite false and the icon unchanged.
        SpiderAsyncHttpClient.post("/communal/Communal/getFavorite", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response res = new Response(responseString);
                if (res.okData()) {
                    JSONObject jsonObject = res.getObject();
                    // The icon text is an icon-font glyph: the filled glyph for a favorite, the
                    // outline glyph otherwise.
                    mIsFavorite = jsonObject.getString("status").equals("1");
                    iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Loads the product detail for this seller and goods id. The progress dialog is shown on start
     * and dismissed on finish, whatever the outcome.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        params.put("seller_id", sellerUid);
        params.put("id", goodsId);

        SpiderAsyncHttpClient.post("/b5/B5D/getCarDetail", params, new TextHttpResponseHandler() {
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
                // On a successful response the body is parsed into Goods and the views are filled.
                // Otherwise the server message is shown as an error toast, followed by the retry
                // prompt.
                final Response response = new Response(responseString);
                if (response.okData()) {
                    goods = response.getResponseObject(Goods.class);
                    initView();
                } else {
                    Toasty.error(MerchantGoodsDetail.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    askRetry();
                }
            }

            // A network failure offers the same choice to retry or leave the screen.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                askRetry();
            }
        });
    }

    //让用户选择是重试还是退出
    private void askRetry() {
        // Confirming dismisses the dialog and calls getData again, which shows the progress dialog
        // anew. Cancelling closes the activity.
        new AlertDialog.Builder(mContext)
                .setMessage("重新获取数据")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getData();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).show();
    }

    /**
     * One handler serves all bound click targets and branches on the view id. The buy row and the
     * pay button share one branch.
     */
    @OnClick({R.id.ift_favorite, R.id.ift_more, R.id.iv_titile_back, R.id.rl_buy, R.id.tv_bottom_call, R.id
            .tv_bottom_chat, R.id.tv_bottom_pay, R.id.tv_preview_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ift_favorite: //收藏
                // The flag and icon change before the add or delete request is sent, so the screen
                // reflects the tap at once.
                mIsFavorite = !mIsFavorite;
                iftFavorite.setText(mIsFavorite ? R.string.iconfont_collect_p : R.string.iconfont_collect_n);
                if (mIsFavorite) {
                    addFavorite(ResearchCommon.getUserId(mContext), sellerUid, mFavoriteModule);
                } else {
                    deleteFavorite(ResearchCommon.getUserId(mContext), sellerUid, mFavoriteModule);
                }
                break;
            case R.id.ift_more: //分享
                goShare("");
                break;
            case R.id.iv_titile_back: //返回
                finish();
                break;
            case R.id.rl_buy: //支付
            case R.id.tv_bottom_pay: //支付
                // Compares the seller uid with the logged-in user id. A seller buying their own
                // product gets an info toast and no navigation.
                if (sellerUid.equals(ResearchCommon.getUserId(mContext))) {
                    Toasty.info(mContext, "商家不能购买自己的商品", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(mContext, BuyMerchantGoodsActivity.class);
                    // Passes the loaded Goods as a Parcelable extra, together with the seller uid.
                    intent.putExtra("goods", goods);
                    intent.putExtra("sellerUid", sellerUid);
                    startActivity(intent);
                }
                break;
            case R.id.tv_bottom_call: //打电话
                // The dial action needs the phone number from the loaded detail, so taps before
                // the load succeeds do nothing.
                if (goods == null) {
                    break;
                }
                // The DIAL action opens the dialer with the number already filled in. It does not
                // place the call itself.
                Intent call = new Intent("android.intent.action.DIAL");
                call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                call.setData(Uri.parse("tel:" + goods.getPhone()));
                mContext.startActivity(call);
                break;
            case R.id.tv_bottom_chat: //聊天
                // Builds a minimal Login holding the seller's uid, nickname and small avatar, and
                // passes it as the "data" extra to the chat screen.
                Login talkUser = new Login();
                talkUser.uid = sellerUid;
                talkUser.nickname = sellerName;
                talkUser.headsmall = sellerHeadUrl;

                Intent intent = new Intent(mContext, ChatTempActivity.class);
                intent.putExtra("data", talkUser);
                startActivity(intent);
                break;
            case R.id.tv_preview_picture: //查看大图
                ArrayList<String> listPhoto = new ArrayList<>();
                // Collects the large URL of each picture, in order, for the full-screen preview.
                for (Goods.PictureBean bean : goods.getPicture()) {
                    listPhoto.add(bean.getUrllarge());
                }

                // The preview opens at the first picture, and its delete button is hidden.
                PhotoPreview.builder()
                        .setShowDeleteButton(false)
                        .setCurrentItem(0)
                        .setPhotos(listPhoto)
                        .start(mContext);
                break;
        }
    }

    /**
     * Holds the product detail parsed from the car-detail response. It is passed between screens
     * through a Parcel, so write and read order must match field for field.
     */
    public static class Goods implements Parcelable {

        private String id;
        private String uid;
        private String recommend;
        private String status;
        private String brand;
        private String promotion;
        private String deposit;
        private String car_type;
        private String color;
        private String buy_type;
        private String is_test;
        private String vld;
        private String show;
        private String createtime;
        private String phone;
        private String price;
        private String original_price;
        private String first_picture;
        private String order_num;
        /**
         * Each picture carries a large and a small URL. The preview uses the large one.
         */
        private List<PictureBean> picture;
        /**
         * Mixed content: entries with "http" are rendered as images and the rest as text lines, in
         * list order.
         */
        private List<String> goods_detail;
        /**
         * The car series, shown as rows of the list on this screen.
         */
        private List<CarSeriesBean> car_series;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getPromotion() {
            return promotion;
        }

        public void setPromotion(String promotion) {
            this.promotion = promotion;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBuy_type() {
            return buy_type;
        }

        public void setBuy_type(String buy_type) {
            this.buy_type = buy_type;
        }

        public String getIs_test() {
            return is_test;
        }

        public void setIs_test(String is_test) {
            this.is_test = is_test;
        }

        public String getVld() {
            return vld;
        }

        public void setVld(String vld) {
            this.vld = vld;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getFirst_picture() {
            return first_picture;
        }

        public void setFirst_picture(String first_picture) {
            this.first_picture = first_picture;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public List<PictureBean> getPicture() {
            return picture;
        }

        public void setPicture(List<PictureBean> picture) {
            this.picture = picture;
        }

        public List<String> getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(List<String> goods_detail) {
            this.goods_detail = goods_detail;
        }

        public List<CarSeriesBean> getCar_series() {
            return car_series;
        }

        public void setCar_series(List<CarSeriesBean> car_series) {
            this.car_series = car_series;
        }

        /**
         * One purchasable series or trim, with its title, list price, activity price, promotion
         * text and stock.
         */
        public static class CarSeriesBean implements Parcelable {

            private String id;
            private String goods_id;
            private String goods_title;
            private String goods_price;
            private String goods_activity_price;
            private String goods_promotion;
            private String goods_stock;
            private String show;
            /**
             * Parceled as a single byte, so a selection state survives a trip between screens.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_activity_price() {
                return goods_activity_price;
            }

            public void setGoods_activity_price(String goods_activity_price) {
                this.goods_activity_price = goods_activity_price;
            }

            public String getGoods_promotion() {
                return goods_promotion;
            }

            public void setGoods_promotion(String goods_promotion) {
                this.goods_promotion = goods_promotion;
            }

            public String getGoods_stock() {
                return goods_stock;
            }

            public void setGoods_stock(String goods_stock) {
                this.goods_stock = goods_stock;
            }

            public String getShow() {
                return show;
            }

            public void setShow(String show) {
                this.show = show;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the eight strings and then the select byte. The Parcel constructor below must
             * read them back in exactly this order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.goods_id);
                dest.writeString(this.goods_title);
                dest.writeString(this.goods_price);
                dest.writeString(this.goods_activity_price);
                dest.writeString(this.goods_promotion);
                dest.writeString(this.goods_stock);
                dest.writeString(this.show);
                // 1 means selected and 0 means not. On reading, any nonzero byte counts as
                // selected.
                dest.writeByte(this.select ? (byte) 1 : (byte) 0);
            }

            public CarSeriesBean() {
            }

            protected CarSeriesBean(Parcel in) {
                this.id = in.readString();
                this.goods_id = in.readString();
                this.goods_title = in.readString();
                this.goods_price = in.readString();
                this.goods_activity_price = in.readString();
                this.goods_promotion = in.readString();
                this.goods_stock = in.readString();
                this.show = in.readString();
                this.select = in.readByte() != 0;
            }

            /**
             * Lets Android rebuild CarSeriesBean objects from a Parcel, for example when Goods
             * reads its car_series list.
             */
            public static final Creator<CarSeriesBean> CREATOR = new Creator<CarSeriesBean>() {
                @Override
                public CarSeriesBean createFromParcel(Parcel source) {
                    return new CarSeriesBean(source);
                }

                @Override
                public CarSeriesBean[] newArray(int size) {
                    return new CarSeriesBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The nineteen strings are written first in declaration order, followed by the three
         * lists. Adding a field means changing both this method and the Parcel constructor at the
         * same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.uid);
            dest.writeString(this.recommend);
            dest.writeString(this.status);
            dest.writeString(this.brand);
            dest.writeString(this.promotion);
            dest.writeString(this.deposit);
            dest.writeString(this.car_type);
            dest.writeString(this.color);
            dest.writeString(this.buy_type);
            dest.writeString(this.is_test);
            dest.writeString(this.vld);
            dest.writeString(this.show);
            dest.writeString(this.createtime);
            dest.writeString(this.phone);
            dest.writeString(this.price);
            dest.writeString(this.original_price);
            dest.writeString(this.first_picture);
            dest.writeString(this.order_num);
            // writeList writes each element together with its type, so PictureBean and
            // CarSeriesBean must stay Parcelable.
            dest.writeList(this.picture);
            dest.writeStringList(this.goods_detail);
            dest.writeList(this.car_series);
        }

        public Goods() {
        }

        /**
         * Reads fields in the same order writeToParcel wrote them. Any mismatch would shift every
         * later value.
         */
        protected Goods(Parcel in) {
            this.id = in.readString();
            this.uid = in.readString();
            this.recommend = in.readString();
            this.status = in.readString();
            this.brand = in.readString();
            this.promotion = in.readString();
            this.deposit = in.readString();
            this.car_type = in.readString();
            this.color = in.readString();
            this.buy_type = in.readString();
            this.is_test = in.readString();
            this.vld = in.readString();
            this.show = in.readString();
            this.createtime = in.readString();
            this.phone = in.readString();
            this.price = in.readString();
            this.original_price = in.readString();
            this.first_picture = in.readString();
            this.order_num = in.readString();
            // The lists are created first and then filled by readList, using each bean's class
            // loader to find its Parcelable type.
            this.picture = new ArrayList<PictureBean>();
            in.readList(this.picture, PictureBean.class.getClassLoader());
            // Matches writeStringList, so goods_detail comes back as a fresh ArrayList of strings.
            this.goods_detail = in.createStringArrayList();
            this.car_series = new ArrayList<CarSeriesBean>();
            in.readList(this.car_series, CarSeriesBean.class.getClassLoader());
        }

        /**
         * Lets Android rebuild Goods from a Parcel, as happens when the buy screen reads the
         * "goods" extra.
         */
        public static final Creator<Goods> CREATOR = new Creator<Goods>() {
            @Override
            public Goods createFromParcel(Parcel source) {
                return new Goods(source);
            }

            @Override
            public Goods[] newArray(int size) {
                return new Goods[size];
            }
        };

        /**
         * One product photo, with a key and large and small image URLs.
         */
        public static class PictureBean implements Parcelable {

            private String key;
            private String urllarge;
            private String urlsmall;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getUrllarge() {
                return urllarge;
            }

            public void setUrllarge(String urllarge) {
                this.urllarge = urllarge;
            }

            public String getUrlsmall() {
                return urlsmall;
            }

            public void setUrlsmall(String urlsmall) {
                this.urlsmall = urlsmall;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes key, urllarge and urlsmall in that order, matching the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.key);
                dest.writeString(this.urllarge);
                dest.writeString(this.urlsmall);
            }

            public PictureBean() {
            }

            protected PictureBean(Parcel in) {
                this.key = in.readString();
                this.urllarge = in.readString();
                this.urlsmall = in.readString();
            }

            public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
                @Override
                public PictureBean createFromParcel(Parcel source) {
                    return new PictureBean(source);
                }

                @Override
                public PictureBean[] newArray(int size) {
                    return new PictureBean[size];
                }
            };
        }
    }

    /**
     * Renders car series rows for the list on this screen, using the list set in initView.
     */
    private static class MyAdapter extends BaseListAdapter<Goods.CarSeriesBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        /**
         * Inflates a row only when no recycled view is available and caches its child views in a
         * ViewHolder tag, so recycled rows skip the findViewById calls.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_b5_buy_car_series, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvOriginalPrice = (TextView) convertView.findViewById(R.id.tv_original_price);
                holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
                holder.ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Goods.CarSeriesBean item = getItem(position);

            holder.tvName.setText(item.getGoods_title());
            // Both prices are shown with the "万" unit suffix. For example, a goods_price of "25"
            // is displayed as "25万".
            holder.tvOriginalPrice.setText(item.getGoods_price() + "万");
            holder.tvPrice.setText(item.getGoods_activity_price() + "万");

            // The check mark is always hidden here because this screen only lists the series and
            // has no selection.
            holder.ivCheck.setVisibility(View.GONE);

            return convertView;
        }

        /**
         * Caches one row's child views between getView calls.
         */
        class ViewHolder {
            TextView tvName;
            TextView tvOriginalPrice;
            TextView tvPrice;
            ImageView ivCheck;
        }
    }
}
