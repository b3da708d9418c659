/*
 * Shows a scrolling list of flash-sale offers and sends taps on an item or its buttons to a
 * preview, trade-detail, cash-purchase or currency-exchange screen. On creation it reads an
 * optional search keyword from the intent, sets up the adapter, and fills the list at once from
 * the JSON string built by initData and parsed in getData(boolean, int). Searching and scrolling
 * use getdatas instead, which posts the keyword, status and page to the server and then replaces
 * or appends the results. The shared mCurrentPage field is reset to 1 before a fresh search and
 * advanced by onLoadMoreRequested before each next-page request.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_j_quan_recreation.customer.MerchantPreview;
import com.telnonor.spider.channel_k_quan.customer.BuyMerchantGoodsActivity;
import com.telnonor.spider.channel_k_quan.customer.BuyMerchantQuanActivity;
import com.telnonor.spider.channel_k_quan.customer.BuyMerchantQuanByCurrencyActivity;
import com.telnonor.spider.channel_k_quan.customer.MerchantGoodsTradeDetail;
import com.telnonor.spider.main.home.bean.Goods;
import com.telnonor.spider.channel_k_quan.entity.Quan;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.adapter.ShopHomeRecommendAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopHomeRecommend;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 秒抢
 */
public class QuanRushListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Labels the request-parameter log written by getdatas.
     */
    private static final String TAG = "QuanRushListActivity";
    /**
     * Extra key under which voucherTrade sends the seller id a second time, next to the
     * "sellerUid" key.
     */
    public static final String SELLER_UID = "SellerUId"; //商家id
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_et_clear)
    ImageView ivEtClear;
    @BindView(R.id.tv_title_search)
    TextView tvTitleSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rb_all)
    TextView rbAll;
    @BindView(R.id.rb_discount)
    RadioButton rbDiscount;
    @BindView(R.id.rb_distance)
    RadioButton rbDistance;
    @BindView(R.id.rb_sales)
    RadioButton rbSales;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ShopHomeRecommendAdapter adapter;
    /**
     * Read from the "bdLocation" intent extra; it is null when the launching intent does not carry
     * it.
     */
    private BDLocation bdLocation;
    /**
     * Sent as the "title" parameter. It is set from the "brand" extra, replaced by the trimmed
     * search text, and emptied by the clear button.
     */
    private String brand = ""; //搜索关键字

    /**
     * One-based page sent as "page". Searches and initQuanData reset it to 1, and each load-more
     * request increments it first.
     */
    private int mCurrentPage = 1;

    /**
     * Sent unchanged as the "status" parameter of every server request.
     */
    private String status = "3"; //商家类型（1：美食 2：娱乐 0：全部,3:秒抢）


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_sbd_goods_quan_list);
        ButterKnife.bind(this);
        bdLocation = getIntent().getParcelableExtra("bdLocation");
        // The keyword is only overwritten when the extra is present; otherwise it keeps its
        // default value.
        if (getIntent().hasExtra("brand")) brand = getIntent().getStringExtra("brand");
        // Must run before getData, because getData writes into the adapter that initView creates.
        initView();
        // The first page comes from the JSON built by initData rather than from the server; true
        // makes it replace the adapter contents.
        getData(true,0);
    }

    private void initView() {
        etContent.setText(brand);
        // Starts with no data; bindToRecyclerView ties the adapter to this list so it can host the
        // empty and load-more views.
        adapter = new ShopHomeRecommendAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The adapter shows this view whenever its data list is empty, for example after a refresh
        // that returns zero items.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_recycler_empty, null);
        adapter.setEmptyView(emptyView);
        // Reaching the end of the list calls onLoadMoreRequested on this activity.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because this class only ever gives the adapter ShopHomeRecommend
                // items.
                ShopHomeRecommend shopHomeRecommend = (ShopHomeRecommend) adapter.getItem(position);
                LogUtil.d("ShopFragment", shopHomeRecommend.getTitle());
                voucherTrade(shopHomeRecommend);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopHomeRecommend shopHomeRecommend = (ShopHomeRecommend) adapter.getItem(position);
                // Only the exchange and buy buttons are handled; clicks on any other child view do
                // nothing.
                switch (view.getId()) {
                    case R.id.tv_dui_fan: //兑换
                        LogUtil.d("ShopFragment", shopHomeRecommend.getTitle() + "==兑换");
                        BuyVoucherByCurrency(shopHomeRecommend);
                        break;
                    case R.id.btn_quan_bottom_buy: //购买
                        BuyVoucherByCash(shopHomeRecommend);
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Chooses the detail screen by testing in order: itemType 0 or channel "food" opens the
     * channel_k_quan preview; then itemType 1 or channel "recreation" opens the recreation
     * preview; anything else opens a trade-detail screen picked by channel. Because the first test
     * accepts either condition, an item with itemType 1 and channel "food" still opens the
     * channel_k_quan preview.
     */
    private void voucherTrade(ShopHomeRecommend shopHomeRecommend) {
        Intent intent;
        if (shopHomeRecommend.getItemType() == 0 || shopHomeRecommend.getChannel().equals("food")) {
            intent = new Intent(mContext, com.telnonor.spider.channel_k_quan.customer.MerchantPreview.class);
        } else if (shopHomeRecommend.getItemType() == 1 || shopHomeRecommend.getChannel().equals("recreation")) {
            intent = new Intent(mContext, MerchantPreview.class);
        } else if (shopHomeRecommend.getChannel().equals("food")) {
            if (shopHomeRecommend.getType().equals("goods")) {
                intent = new Intent(mContext, MerchantGoodsTradeDetail.class);
            } else {
                intent = new Intent(mContext, MerchantGoodsTradeDetail.class);
            }
        } else {
            if (shopHomeRecommend.getType().equals("goods")) {
                intent = new Intent(mContext, com.telnonor.spider.channel_j_quan_recreation.customer.MerchantGoodsTradeDetail.class);
            } else {
                intent = new Intent(mContext, com.telnonor.spider.channel_j_quan_recreation.customer.MerchantGoodsTradeDetail.class);
            }
        }

        //传递必要参数
        intent.putExtra("sellerUid", shopHomeRecommend.getSellerId());
        // The header URL and phone are sent as empty strings, and the seller id goes under both
        // "sellerUid" and SELLER_UID.
        intent.putExtra("sellerName", shopHomeRecommend.getSeller_name());
        intent.putExtra("sellerHeadUrl", "");
        intent.putExtra("sellerPhone", "");
        intent.putExtra("goodsId", shopHomeRecommend.getId());
        intent.putExtra(SELLER_UID, shopHomeRecommend.getSellerId());
        startActivity(intent);
    }

    /**
     * 现金购买
     */
    public void BuyVoucherByCash(ShopHomeRecommend goods) {
        // Channel "food" selects the channel_k_quan purchase screens, and any other channel
        // selects the recreation ones. Within each, type "goods" sends a Goods and any other type
        // sends a Quan, and either object carries only the item id under "goods".
        Intent intent;
        if (goods.getChannel().equals("food")) {
            if (goods.getType().equals("goods")) {
                intent = new Intent(mContext, BuyMerchantGoodsActivity.class);
                Goods good = new Goods();
                good.setId(goods.getId());
                intent.putExtra("goods", good);
            } else {
                intent = new Intent(mContext, BuyMerchantQuanActivity.class);
                Quan quan = new Quan();
                quan.setId(goods.getId());
                intent.putExtra("goods", quan);
            }
        } else {
            if (goods.getType().equals("goods")) {
                intent = new Intent(mContext, com.telnonor.spider.channel_j_quan_recreation.customer.BuyMerchantGoodsActivity.class);
                Goods good = new Goods();
                good.setId(goods.getId());
                intent.putExtra("goods", good);
            } else {
                intent = new Intent(mContext, com.telnonor.spider.channel_j_quan_recreation.customer.BuyMerchantQuanActivity.class);
                Quan quan = new Quan();
                quan.setId(goods.getId());
                intent.putExtra("goods", quan);
            }
        }
        // Every branch also passes the item id and the seller details as plain extras.
        intent.putExtra("goodsId", goods.getId());
        intent.putExtra("sellerUid", goods.getSellerId());
        intent.putExtra("sellerName", goods.getSeller_name());
        startActivity(intent);

    }

    /**
     * 兑换
     */
    public void BuyVoucherByCurrency(ShopHomeRecommend goods) {
        Intent intent;

        // Exchange is refused with a toast when the item's seller is the signed-in user, and this
        // check comes before any screen is chosen.
        String sellerId = goods.getSellerId();
        if (sellerId.equals(ResearchCommon.getUserId(mContext))) {
            Toasty.info(mContext, "商家不能购买自己的商品", Toast.LENGTH_SHORT).show();
            return;
        }

        // Type "goods" opens the recreation currency goods screen with a Goods that holds only the
        // id; any other type opens the currency voucher screen with a Quan that holds only the id.
        if (goods.getItemType() == 0) {
            if (goods.getType().equals("goods")) {
                intent = new Intent(mContext, com.telnonor.spider.channel_j_quan_recreation.customer.BuyMerchantGoodsByCurrencyActivity.class);
                Goods good = new Goods();
                good.setId(goods.getId());
                intent.putExtra("goods", good);
            } else {
                intent = new Intent(mContext, BuyMerchantQuanByCurrencyActivity.class);
                Quan quan = new Quan();
                quan.setId(goods.getId());
                intent.putExtra("goods", quan);
            }
        } else {
            if (goods.getType().equals("goods")) {
                intent = new Intent(mContext, com.telnonor.spider.channel_j_quan_recreation.customer.BuyMerchantGoodsByCurrencyActivity.class);
                Goods good = new Goods();
                good.setId(goods.getId());
                intent.putExtra("goods", good);
            } else {
                intent = new Intent(mContext, BuyMerchantQuanByCurrencyActivity.class);
                Quan quan = new Quan();
                quan.setId(goods.getId());
                intent.putExtra("goods", quan);
            }
        }
        intent.putExtra("goodsId", goods.getId());
        intent.putExtra("sellerUid", sellerId);
        intent.putExtra("sellerName", goods.getSeller_name());
        startActivity(intent);
    }


    /**
     * Back closes the screen. Clear empties the box and the keyword without reloading the list.
     * Search reloads page 1 from the server.
     */
    @OnClick({R.id.left_icon, R.id.iv_et_clear, R.id.tv_title_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.iv_et_clear:
                etContent.setText("");
                brand = "";
                break;
            case R.id.tv_title_search:
                getDataByBrand();
                break;
        }
    }


    private void getDataByBrand() {
        // Trimming means a query of " noodles " is sent as "noodles". The page is reset before the
        // refresh request so the results start at page 1.
        brand = etContent.getText().toString().trim();
        mCurrentPage = 1;
        getdatas(true);
    }


    /**
     * Reaches the server through initQuanData: it requests page 1 and appends it, with no progress
     * dialog.
     */
    private void getData() {
        List<ShopHomeRecommend> datas = new ArrayList<>();
        initQuanData();

    }

    private void initQuanData() {
        mCurrentPage = 1;
        getdatas(false);
    }


    /**
     * 生成本地模拟列表数据（美食、娱乐交替，共10条）
     */
    private String initData(int pageNum) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msg", "操作成功");
        jsonObject.put("status", true);
        jsonObject.put("data", jsonArray);
        for (int i = 0; i < 10; i++) {
            JSONObject jsonObject1 = new JSONObject();
            if (i % 2 == 0) {
                jsonObject1.put("id", "24");
                jsonObject1.put("itemType", 0);
                jsonObject1.put("title", "美食套餐" + i);
                jsonObject1.put("sellerName", "美食专卖店");
                jsonObject1.put("sellerUid", "1213");
                jsonObject1.put("score", Math.random() * 10);
                jsonObject1.put("district", "解放碑");
                jsonObject1.put("distance", "1.1");
                jsonObject1.put("price", "100");
                jsonObject1.put("promotionPrice", "50");
                jsonObject1.put("discount", "5");
                jsonObject1.put("discountTrade", "5");
                jsonObject1.put("priceOldTrade", "20");
                jsonObject1.put("priceNewTrade", "10");
                jsonObject1.put("gameCurrency", "5000");
                jsonObject1.put("type", "goods");
                jsonObject1.put("channel", "food");
                jsonArray.add(jsonObject1);
            } else {
                jsonObject1.put("id", "7");
                jsonObject1.put("itemType", 1);
                jsonObject1.put("title", "娱乐" + i);
                jsonObject1.put("sellerName", "娱乐专卖店");
                jsonObject1.put("sellerUid", "1213");
                jsonObject1.put("score", Math.random() * 10);
                jsonObject1.put("district", "解放碑");
                jsonObject1.put("distance", "1.1");
                jsonObject1.put("price", "100");
                jsonObject1.put("promotionPrice", "50");
                jsonObject1.put("discount", "5");
                jsonObject1.put("discountTrade", "5");
                jsonObject1.put("priceOldTrade", "20");
                jsonObject1.put("priceNewTrade", "10");
                jsonObject1.put("gameCurrency", "5000");
                jsonObject1.put("type", "goods");
                jsonObject1.put("channel", "recreation");
                jsonArray.add(jsonObject1);
            }
        }
        return jsonObject.toJSONString();
    }

    /**
     * Parses the JSON from initData through Response and copies each element's fields into a
     * ShopHomeRecommend, passing "" as the second constructor argument. It then replaces the
     * adapter data when refreshing and appends otherwise. If okData fails, the list stays empty,
     * so a refresh shows the empty view.
     */
    private void getData(boolean isRefresh,int pageNum){
        List<ShopHomeRecommend> list = new ArrayList<>();
        Response response = new Response(initData(pageNum));
        if (response.okData()){
            JSONArray array = response.getJSONArray();
            for (int i = 0; i < array.size(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String id = jsonObject.getString("id");
                // getInteger returns an Integer, so unboxing it into int throws when "itemType" is
                // absent.
                int itemType = jsonObject.getInteger("itemType");
                String title = jsonObject.getString("title");
                String sellerName = jsonObject.getString("sellerName");
                String sellerUid = jsonObject.getString("sellerUid");
                String score = jsonObject.getString("score");
                String district = jsonObject.getString("district");
                String distance = jsonObject.getString("distance");
                String price = jsonObject.getString("price");
                String promotionPrice = jsonObject.getString("promotionPrice");
                String discount = jsonObject.getString("discount");
                String gameCurrency = jsonObject.getString("gameCurrency");
                String type = jsonObject.getString("type");
                String channel = jsonObject.getString("channel");
                String discountTrade = jsonObject.getString("discountTrade");
                String priceOldTrade = jsonObject.getString("priceOldTrade");
                String priceNewTrade = jsonObject.getString("priceNewTrade");
                ShopHomeRecommend shopHomeRecommend = new ShopHomeRecommend(itemType, "", title,
                        sellerName, score, district, distance, price,promotionPrice, gameCurrency,discount);
                shopHomeRecommend.setType(type);
                shopHomeRecommend.setChannel(channel);
                shopHomeRecommend.setDiscountTrade(discountTrade);
                shopHomeRecommend.setPriceOldTrade(priceOldTrade);
                shopHomeRecommend.setPriceNewTrade(priceNewTrade);
                // Seller id and item id are set separately because the constructor does not take
                // them; the click handlers read both.
                shopHomeRecommend.setSellerId(sellerUid);
                shopHomeRecommend.setId(id);
                if (i%2==0){
                }
                list.add(shopHomeRecommend);
            }
        }
        if (isRefresh){
            adapter.setNewData(list);

        }else{
            adapter.addData(list);
        }
    }


    /**
     * Posts the current keyword, the status, near=1, the page and a page size of 10. isRefresh
     * decides whether a progress dialog appears and whether the results replace or extend the
     * list.
     */
    public void getdatas(boolean isRefresh) {
        RequestParams params = new RequestParams();
        params.put("title", brand);
        params.put("status", status);
        params.put("near", "1");//离我最近的
        params.put("page", mCurrentPage);
        params.put("num", 10);
        LogUtil.dTag(TAG, "params==" + params.toString());
        SpiderAsyncHttpClient.post("/e1/E1D/serchSellerList", params, new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                // Only a refresh shows the dialog, but onFinish dismisses it in both cases.
                if (isRefresh) showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Marks the load-more footer as failed for this page.
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResponseList responseList = new ResponseList(responseString);
                if (responseList.okData()) {
                    // Each Quan becomes an item with itemType 0 whose title is the order number;
                    // no other field is copied.
                    List<Quan> data = responseList.getResponseArray(Quan.class);
                    List<ShopHomeRecommend> shopHomeRecommendList = new ArrayList<>();
                    for (Quan quan : data) {
                        ShopHomeRecommend shopHomeRecommend  = new ShopHomeRecommend();
                        shopHomeRecommend.setItemType(0);
                        shopHomeRecommend.setTitle(quan.getOrder_num());
                        shopHomeRecommendList.add(shopHomeRecommend);
                    }

                    if (isRefresh) {
                        adapter.setNewData(shopHomeRecommendList);
                    } else {
                        adapter.addData(shopHomeRecommendList);
                    }

                    // hasNextPageData is given the page just fetched. While more pages exist,
                    // load-more stays enabled; otherwise the footer shows the end. When okData is
                    // false, neither the list nor the load-more state changes.
                    if (responseList.hasNextPageData(mCurrentPage)) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }

                }
            }
        });

    }


    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, for example from 1 to 2, so getdatas asks for
        // the next page.
        mCurrentPage++;
        getdatas(false);
    }


}
