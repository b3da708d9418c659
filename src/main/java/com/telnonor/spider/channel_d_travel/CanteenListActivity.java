/*
 * Lists merchants around a location passed in the launching intent and lets the user narrow them
 * by keyword, by a type tag or by a sort order. onCreate makes the first load. getData then chains
 * into getType, which chains into getRank, so the type tags and the fixed sort options are built
 * behind that first request. The two header tabs fill the tag panel with mTypes or mRanks, and a
 * tapped tag comes back through the MyAdapter callback to reload the list. The map icon returns
 * searchContent and searchType to the caller as the activity result.
 */
package com.telnonor.spider.channel_d_travel;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_d_travel.adapter.CanteenAdapter;
import com.telnonor.spider.channel_d_travel.entity.Canteen;
import com.telnonor.spider.channel_d_travel.entity.Type;
import com.telnonor.spider.channel_d_travel.entity.TypeCate;
import com.telnonor.spider.channel_d_travel.widget.TypePopupWindow;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐厅列表
 */

public class CanteenListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.iv_title_map)
    ImageView ivTitleMap;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_title_search)
    TextView tvTitleSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.main_title)
    LinearLayout mainTitle;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.recycler_view_item)
    RecyclerView recyclerViewItem;

    /**
     * Taken from the intent's bdLocation extra. Every request reads its latitude and longitude
     * without a null check, so a launch without it fails on the first load.
     */
    private BDLocation bdLocation;
    private CanteenAdapter canteenAdapter;

    /**
     * mTypes holds the first tab's groups: an added 全部 group followed by the server's groups.
     * mRanks holds one untitled group of four sort options. Both stay empty until the first-load
     * chain fills them.
     */
    private List<Type> mTypes = new ArrayList<>();
    private List<Type> mRanks = new ArrayList<>();

    private MyAdapter itemAdapter;
    private List<Canteen> canteens = new ArrayList<>();
    private int mType = 0;//弹出list的类型0：类型，1：排序
    public static final String 好评优先 = "好评优先";
    /**
     * These two values are what the map icon hands back. searchType starts at -1 and changes only
     * when a sort option is picked, taking that option's id.
     */
    private String searchContent = "";
    private String searchType = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e1_canteen_list);
        ButterKnife.bind(this);
        bdLocation = getIntent().getParcelableExtra("bdLocation");
        // A search passed in by the caller fills the field, places the cursor at its end and makes
        // the map icon visible.
        if (getIntent().hasExtra("searchContent")) {
            searchContent = getIntent().getStringExtra("searchContent");
            etContent.setText(searchContent);
            etContent.setSelection(searchContent.length());
            ivTitleMap.setVisibility(View.VISIBLE);
        }

        // The merchant list and the tag panel each get their own vertical layout manager; only the
        // merchant list gets dividers and a fixed size.
        LinearLayoutManager manager = new LinearLayoutManager(CanteenListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));//添加分割线

        LinearLayoutManager manager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewItem.setLayoutManager(manager1);
        canteenAdapter = new CanteenAdapter();
        // The adapter is bound to its RecyclerView before setEmptyView(int) is called, because
        // that overload inflates the empty layout against the bound view.
        canteenAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(canteenAdapter);
        canteenAdapter.setEmptyView(R.layout.layout_recycler_empty);

        // MyAdapter starts with no data and is filled by a tab click; a tag click calls reback,
        // which hides the panel and reloads the merchant list.
        itemAdapter = new MyAdapter(null, new TypePopupWindow.TypePopLister() {
            @Override
            public void reback(TypeCate cate) {
                recyclerViewItem.setVisibility(View.GONE);
                String title = cate.getTitle();
                // In type mode the picked tag's title becomes searchContent, with 全部 as empty,
                // so the map button returns that type; sort mode keeps the current search.
                if (mType == 0)
                    searchContent = title.equals("全部") ? "" : title;
                // Type mode searches getSellerList by the tag's title and sends an empty title for
                // 全部; for example, a tag titled X posts title=X and sets the hint to 类型:X.
                if (mType == 0) {
                    RequestParams params = new RequestParams();
                    params.put("lat", bdLocation.getLatitude() + "");
                    params.put("lng", bdLocation.getLongitude() + "");
                    String string = cate.getTitle();
                    params.put("title", string.equals("全部") ? "" : string);
                    getData(params, "/e1/E1D/getSellerList", false);
                    etContent.setHint("类型:" + title);
                } else if (mType == 1) {
                    searchType = cate.getId();
                    RequestParams params = new RequestParams();
                    params.put("lat", bdLocation.getLatitude() + "");
                    params.put("lng", bdLocation.getLongitude() + "");
                    params.put("status", cate.getId());
                    getData(params, "/e1/E1D/allSellerList", false);
                    etContent.setHint("排序:" + title);
                }
            }
        });
        recyclerViewItem.setAdapter(itemAdapter);
        // The ll_cu and ll_juan child views and the row itself all open the same shop page in
        // DWebViewActivity, with the merchant's uid as both userid and sid and the current user's
        // id as uid.
        canteenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_cu:
                        Intent intent = new Intent(CanteenListActivity.this.mContext, DWebViewActivity.class);
                        intent.putExtra("url", "/buyershop?ismainpage=1&userid=" + CanteenListActivity.this.canteenAdapter.getData().get(position).getUid() + "&sid=" + CanteenListActivity.this.canteenAdapter.getData().get(position).getUid() + "&uid=" + ResearchCommon.getUserId(CanteenListActivity.this.mContext));
                        CanteenListActivity.this.startActivity(intent);
                        break;
                    case R.id.ll_juan:
                        Intent intent2 = new Intent(CanteenListActivity.this.mContext, DWebViewActivity.class);
                        intent2.putExtra("url", "/buyershop?ismainpage=1&userid=" + CanteenListActivity.this.canteenAdapter.getData().get(position).getUid() + "&sid=" + CanteenListActivity.this.canteenAdapter.getData().get(position).getUid() + "&uid=" + ResearchCommon.getUserId(CanteenListActivity.this.mContext));
                        CanteenListActivity.this.startActivity(intent2);
                        break;
                }
                return false;
            }
        });
        canteenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CanteenListActivity.this.mContext, DWebViewActivity.class);
                intent.putExtra("url", "/buyershop?ismainpage=1&userid=" + CanteenListActivity.this.canteenAdapter.getData().get(position).getUid() + "&sid=" + CanteenListActivity.this.canteenAdapter.getData().get(position).getUid() + "&uid=" + ResearchCommon.getUserId(CanteenListActivity.this.mContext));
                CanteenListActivity.this.startActivity(intent);
            }
        });
        // First load: getSellerList filtered by any search passed in, with getType set to true so
        // the type and sort lists are built after it.
        RequestParams params = new RequestParams();
        params.put("lat", bdLocation.getLatitude() + "");
        params.put("lng", bdLocation.getLongitude() + "");
        params.put("title", TextUtils.isEmpty(searchContent) ? "" : searchContent);
        getData(params, "/e1/E1D/getSellerList", true);
    }

    /**
     * Posts to the given endpoint and replaces the merchant list with the parsed array, or clears
     * it when the response has no data, which leaves the empty view showing. The dialog opened
     * here closes on failure, at the end of a plain load, or in getType/getRank when getType is
     * true, so one dialog covers the whole first-load chain.
     */
    private void getData(RequestParams params, String api, final boolean getType) {
        SpiderAsyncHttpClient.post(api, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                CanteenListActivity.this.showProgressDialog("加载商家中...");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                CanteenListActivity.this.dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    canteens = response.getResponseArray(Canteen.class);
                    canteenAdapter.setNewData(canteens);
                } else {
                    canteenAdapter.setNewData(null);
                }
                if (getType) {
                    getType();
                } else
                    dismissProgressDialog();
            }
        });
    }

    /**
     * Requests type groups with type=1. On a response with data, a 全部 group holding a single 全部
     * tag (id 0, item type 2) is placed ahead of the server's groups; without data mTypes stays
     * empty. getRank runs after any successful response, but not after a failure.
     */
    private void getType() {
        RequestParams params = new RequestParams();
        params.put("type", "1");
        SpiderAsyncHttpClient.post("/e1/E1C/getType", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                CanteenListActivity.this.dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    Type type = new Type();
                    type.setTitle("全部").setId("0");
                    List<TypeCate> list = new ArrayList<>();
                    TypeCate cate = new TypeCate();
                    cate.setItemType(2).setTitle("全部").setId("0");
                    list.add(cate);
                    type.setCates(list);
                    mTypes.add(type);
                    mTypes.addAll(response.getResponseArray(Type.class));

                }
                getRank();
            }
        });
    }

    /**
     * Closes the first-load dialog and builds the sort group locally, without a request. Ids 0 to
     * 3 map to 全部, 离我最近, 好评优先 and 人气最高, and these ids are later sent as status.
     */
    private void getRank() {
        dismissProgressDialog();
        Type type = new Type();
        type.setTitle("").setId("0");
        List<TypeCate> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            TypeCate cate = null;
            if (i == 0) {
                cate = new TypeCate();
                cate.setItemType(2).setTitle("全部").setId(i + "");
            } else if (i == 1) {
                cate = new TypeCate();
                cate.setItemType(2).setTitle("离我最近").setId(i + "");
            } else if (i == 2) {
                cate = new TypeCate();
                cate.setItemType(2).setTitle("好评优先").setId(i + "");
            } else if (i == 3) {
                cate = new TypeCate();
                cate.setItemType(2).setTitle("人气最高").setId(i + "");
            }
            list.add(cate);
        }
        type.setCates(list);
        mRanks.add(type);
    }

    /**
     * Colours the tab at position 0 or 1 green and the other grey. Any other value, such as the
     * 100 passed on clear, greys both.
     */
    public void setBackC(int position) {
        if (position == 0) {
            tv01.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else {
            tv01.setTextColor(0xff777777);
        }
        if (position == 1) {
            tv02.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else {
            tv02.setTextColor(0xff777777);
        }
    }


    @OnClick({R.id.left_icon, R.id.tv_title_search, R.id.iv_et_clear, R.id.iv_title_map, R.id.ll_01, R.id.ll_02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.tv_title_search:
                // The keyword is stored even when empty, so the map icon can return an empty
                // search, but an empty keyword sends no request.
                String keyword = etContent.getText().toString();
                searchContent = keyword;
                if (TextUtils.isEmpty(keyword))
                    return;
                RequestParams params = new RequestParams();
                params.put("lat", bdLocation.getLatitude() + "");
                params.put("lng", bdLocation.getLongitude() + "");
                params.put("title", keyword);
                getData(params, "/e1/E1D/getSellerList", false);
                etContent.setHint("全部商家:" + keyword);
                break;
            // Clearing hides the tag panel, resets the field and the tab colours, and reloads all
            // merchants with an empty title. searchContent and searchType keep their previous
            // values.
            case R.id.iv_et_clear:
                recyclerViewItem.setVisibility(View.GONE);
                etContent.setText("");
                setBackC(100);
                RequestParams params1 = new RequestParams();
                params1.put("lat", bdLocation.getLatitude() + "");
                params1.put("lng", bdLocation.getLongitude() + "");
                params1.put("title", "");
                getData(params1, "/e1/E1D/getSellerList", false);
                etContent.setHint("全部商家");
                break;
            // Finishes with RESULT_OK and passes the current search text and sort id back as
            // extras.
            case R.id.iv_title_map:
                Intent intent = new Intent();
                intent.putExtra("searchContent", searchContent);
                intent.putExtra("searchType", searchType);
                setResult(RESULT_OK, intent);
                finish();
                break;

            // The tabs only show lists built during the first load; nothing is fetched here, so
            // the panel is empty if that chain has not filled them.
            case R.id.ll_01:
                setBackC(0);
                mType = 0;
                recyclerViewItem.setVisibility(View.VISIBLE);
                itemAdapter.setNewData(mTypes);
                break;

            case R.id.ll_02:
                setBackC(1);
                mType = 1;
                recyclerViewItem.setVisibility(View.VISIBLE);
                itemAdapter.setNewData(mRanks);
                break;
        }
    }

    /**
     * Renders each Type as a titled row of tags in a TagFlowLayout, one tag per TypeCate title.
     * The TypeCate behind a tapped tag goes to the listener given at construction.
     */
    private class MyAdapter extends BaseQuickAdapter<Type, BaseViewHolder> {
        private TypePopupWindow.TypePopLister li;

        public MyAdapter(List<Type> data, TypePopupWindow.TypePopLister li) {
            super(R.layout.item_e_type_cate_content, data);
            this.li = li;
        }

        @Override
        protected void convert(BaseViewHolder helper, Type item) {
            helper.setText(R.id.tv_title, item.getTitle());
            TagFlowLayout flowLayout = helper.getView(R.id.flow_layout);
            final List<TypeCate> cates = item.getCates();
            List<String> strings = new ArrayList<>();
            for (TypeCate ss : cates) {
                strings.add(ss.getTitle());
            }
            flowLayout.setAdapter(new TagAdapter<String>(strings) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is a TextView inflated from tv_e1 without attaching it, because the
                    // flow layout adds the returned view itself.
                    TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv_e1,
                            flowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view,int position, FlowLayout parent) {
                    // The tag position indexes cates directly because strings was built from cates
                    // in the same order; returning true reports the tap as handled.
                    TypeCate typeCate = cates.get(position);
                    if (li != null) {
                        li.reback(typeCate);
                    }
                    return true;
                }
            });
        }
    }
}
