/*
 * Fills shared widgets on several screens with data: tab bars from string-array resources, Glide
 * images whose relative paths are resolved by getRelativeNetUrl, price, score and distance text,
 * grid menus built as RecyclerViews inside a LinearLayout, a detail banner, and dish rows parsed
 * from JSON. getInstance hands out one lazily created instance, so the countdown state (remaining
 * seconds and target button) is shared by every caller. startGetCode stores the button that
 * mHandler then updates once a second on the main thread until the count reaches zero.
 */
package com.telnonor.spider.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.base.BaseActivity;
import com.frame.util.NumberUtils;
import com.frame.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.telnonor.spider.ApplicationStart;
import com.telnonor.spider.R;
import com.telnonor.spider.common.CustomScanActivity;
import com.telnonor.spider.common.OnCallBackListener;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.logininfo.ResearchCommon;
import com.telnonor.spider.main.home.BannerViewHolder;
import com.telnonor.spider.main.home.bean.DictDataVo;
import com.telnonor.spider.main.home.bean.HomeBannerBean;
import com.telnonor.spider.main.home.detail.CommentTagAdapter;
import com.telnonor.spider.main.home.manage.bean.FoodDishDetail;
import com.telnonor.spider.main.mine.adapter.MenusItemAdapter;
import com.telnonor.spider.main.mine.bean.MenuItem;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Description 页面公共数据的装载
 */
public class ComViewFill {
    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static ComViewFill comViewFill;
    private static final int countTime = 60;// 60秒倒计时
    /**
     * Kept on the shared instance rather than per call: startGetCode removes pending ticks but
     * does not reset this value, so a restart after 20 ticks resumes from 40 instead of 60.
     */
    private int mTotalTime = countTime;// 全局属性，使得在同一时间段获取验证码有效
    /**
     * The button passed to the latest startGetCode call; every handler tick writes its text and
     * enabled state.
     */
    private TextView mReSendCode;
    // 获取验证码
    public static final int CODE_GET_START = 1052;
    public static final int CODE_GET_END = 1053;

    //home 菜单类型-商家
    public static final int MENU_TYPE_MERCHANT = 0;
    //home 菜单类型-交易券
    public static final int MENU_TYPE_TRADE_VOUCHER = 1;
    //home 菜单类型-换购券
    public static final int MENU_TYPE_EXCHANGE_VOUCHER = 2;

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static ComViewFill getInstance() {
        if (comViewFill == null) {
            comViewFill = new ComViewFill();
        }
        return comViewFill;
    }

    /**
     * 给滚动Tab设置视图
     */
    public void initSwitchTab(final TabLayout mViewPagerTab, int titArres,
                              final OnSelectedTabListener onTab) {
        // titArres is a string-array resource id, so values below 1 are treated as absent.
        if (mViewPagerTab == null || titArres < 1 || onTab == null) {
            return;
        }
        String[] split = mViewPagerTab.getContext().getResources()
                .getStringArray(titArres);
        // Up to four titles share the width in fixed mode; five or more scroll, e.g. 4 titles
        // fixed, 5 scrollable.
        if (split.length < 5) {
            mViewPagerTab.setTabMode(TabLayout.MODE_FIXED);
        } else {
            mViewPagerTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        final List<String> tabTitleList = new ArrayList<>(Arrays.asList(split));
        // The listener is registered before any tab exists, so adding the first tab as selected
        // fires onTabSelected and the caller receives index 0 at once.
        mViewPagerTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置Tab切换时的page
                if (onTab != null)
                    onTab.selectedIndex(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting reports the index again so the caller can refresh the current page.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //设置Tab切换时的page
                if (onTab != null)
                    onTab.selectedIndex(tab.getPosition());
            }
        });
        int size = tabTitleList.size();
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = mViewPagerTab.newTab();
            tab.setText(tabTitleList.get(i));
            // Only the first tab is added as selected; the rest are added unselected.
            if (i == 0) {
                mViewPagerTab.addTab(tab, true);
            } else {
                mViewPagerTab.addTab(tab);
            }
        }
    }

    /**
     * Receives the zero-based position of the selected or reselected tab.
     */
    public interface OnSelectedTabListener {
        void selectedIndex(int index);
    }

    /**
     * 图片加载
     */
    public void loadImageToView(Context mContext, String url, ImageView iv) {
        // A null result means the url was empty, so the default voucher image is set directly
        // without a Glide request.
        String Url = getRelativeNetUrl(url);
        if (iv != null) {
            if (Url == null) {
                iv.setImageResource(R.mipmap.voucher_default_image);
            } else {
                Glide.with(mContext)
                        .load(Url)
                        .apply(ResearchCommon.getOptionsImageDefault())
                        .into(iv);
            }
        }
    }

    /**
     * 将过宽的图片宽度调整到全部能显示
     */
    public void loadImageToViewCenterIn(Context mContext, String url, ImageView iv) {
        String Url = getRelativeNetUrl(url);
        if (iv != null) {
            if (Url == null) {
                iv.setImageResource(R.mipmap.voucher_default_image);
            } else {
                // centerInside shrinks wide images to fit without cropping and does not enlarge
                // small ones; placeholder and error share the default image.
                RequestOptions requestOptions = new RequestOptions()
                        .centerInside()
                        .placeholder(R.mipmap.voucher_default_image)
                        .error(R.mipmap.voucher_default_image)
                        .priority(Priority.NORMAL)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(mContext)
                        .load(Url)
                        .apply(requestOptions)
                        .into(iv);
            }
        }
    }

    /**
     * 获取图片完整网络路径
     */
    public String getRelativeNetUrl(String imgUrl) {
        // Null or empty input gives null, which the loaders treat as "show the default image".
        if (TextUtils.isEmpty(imgUrl)) {
            return null;
        } else {
            if (!imgUrl.startsWith("http") && !imgUrl.startsWith("HTTP")) {
                return "https://api.example/file/" + imgUrl;
            } else {
                return imgUrl;
            }
        }
    }

    /**
     * 金额大额展示处理
     */
    public String getBigPriceShow(String bala) {
        // Empty or null amounts display as "0".
        if (TextUtils.isEmpty(bala)) {
            return "0";
        }
        try {
            double balaD = Double.parseDouble(bala);
            // Only amounts strictly above 10000 switch to units of ten thousand: "25000" becomes
            // 2.5, formatted by NumberUtils and suffixed with 万, while "10000" goes through
            // trimZero unchanged.
            if (balaD > 10000) {
                bala.substring(0, 1);
                bala.substring(1, 3);
                return NumberUtils.formatDoubleStr(balaD / 10000 + "") + "万";
            } else {
                return trimZero(bala);
            }
        } catch (Exception e) {
            // An unparseable amount such as "abc" ends here and is returned as given.
            e.printStackTrace();
        }
        return bala;
    }

    /**
     * Trailing zeros are stripped only when a dot appears after the first character, so "100"
     * stays "100" instead of losing its zeros; "12.50" becomes "12.5" and "3.00" becomes "3." and
     * then "3".
     */
    private String trimZero(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 倒计时请求短信
     */
    public void startGetCode(TextView mReSendCode) {
        // The button is stored before the null check, so the handler always targets the most
        // recent argument.
        this.mReSendCode = mReSendCode;
        if (mReSendCode == null) return;
        // Dropping pending ticks keeps one chain alive; two chains would each decrement the shared
        // count every second.
        mHandler.removeMessages(CODE_GET_START);
        Message msg = mHandler.obtainMessage(CODE_GET_START);
        // The first tick comes one second later, so the button first reads 59.
        mHandler.sendMessageDelayed(msg, 1000);
    }

    /**
     * Bound to the main looper, so the text updates run on the UI thread whichever thread called
     * startGetCode.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_GET_START:
                    mReSendCode.setEnabled(false);
                    // Decrement happens before display, so ticks show 59 down to 1; the tick that
                    // reaches 0 sets that text and then, in the same message, restores the button.
                    mTotalTime--;
                    mReSendCode.setText("倒计时" + mTotalTime + "秒");
                    if (mTotalTime > 0) {
                        Message msg1 = mHandler.obtainMessage(CODE_GET_START);
                        mHandler.sendMessageDelayed(msg1, 1000);
                    } else {
                        // Resetting the total lets the next startGetCode run a full 60 seconds.
                        mTotalTime = countTime;
                        mReSendCode.setText("获取验证码");
                        mReSendCode.setEnabled(true);
                        mHandler.removeMessages(CODE_GET_START);
                    }
                    break;
                case CODE_GET_END:
                    // Restores the full count and re-enables the button immediately.
                    mTotalTime = countTime;
                    mReSendCode.setText("获取验证码");
                    mReSendCode.setEnabled(true);
                    break;
            }
        }
    };

    /**
     * Joins the items with commas; null gives "". The empty check is on the text built so far, so
     * leading empty items vanish: ["", "a"] gives "a", while ["a", "", "b"] gives "a,,b".
     */
    public String getStringSplit(List<String> data) {
        String cates = "";
        if (data == null)
            return "";
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.isEmpty(cates)) {
                cates = data.get(i);
            } else {
                cates = cates + "," + data.get(i);
            }
        }
        return cates;
    }

    public void initRatingScore(RatingBar mRatingBar, TextView tvScore, String score) {
        if (mRatingBar == null) {
            return;
        }
        // Missing scores show as 5, and parsed scores below 1 are also raised to 5, e.g. "0.5"
        // shows five stars; "3.26" sets 3.26 stars and the text from formatDoubleStrOne plus 分.
        float scoreF = 5f;
        if (!TextUtils.isEmpty(score)) {
            scoreF = Float.valueOf(score);
            if (scoreF < 1f) {
                scoreF = 5;
            }
        }
        mRatingBar.setRating(scoreF);
        if (tvScore != null) {
            tvScore.setText(NumberUtils.formatDoubleStrOne("" + scoreF) + "分");
        }
    }

    /**
     * 初始化商家分类菜单
     */
    public void initHomeTypeMenu(BaseActivity mContext, LinearLayout mGridMenu, List<MenuItem> menuItems, int type) {
        if (mGridMenu == null) {
            return;
        }
        // No grid is built for an absent or already destroyed activity.
        if (mContext == null || mContext.isDestroyed()) {
            return;
        }
        // A null list is replaced by seven built-in entries whose first is the scan entry; the
        // click handler relies on that position.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
            List<MenuItem> menus = new ArrayList<>();
            MenuItem menuScan = new MenuItem();
            menuScan.iconR = R.mipmap.home_top_menu0;
            menuScan.title = "扫一扫";
            menus.add(menuScan);

            MenuItem menu1 = new MenuItem();
            menu1.iconR = R.mipmap.home_top_menu1;
            menu1.title = "卷中心";
            menus.add(menu1);

            MenuItem menu2 = new MenuItem();
            menu2.iconR = R.mipmap.home_top_menu2;
            menu2.title = "找美食";
            menus.add(menu2);

            MenuItem menu3 = new MenuItem();
            menu3.iconR = R.mipmap.home_top_menu3;
            menu3.title = "寻开心";
            menus.add(menu3);

            MenuItem menu4 = new MenuItem();
            menu4.iconR = R.mipmap.home_top_menu4;
            menu4.title = "酒店民宿";
            menus.add(menu4);

            MenuItem menu5 = new MenuItem();
            menu5.iconR = R.mipmap.home_top_menu5;
            menu5.title = "母婴";
            menus.add(menu5);

            MenuItem menu6 = new MenuItem();
            menu6.iconR = R.mipmap.home_top_menu6;
            menu6.title = "美妆";
            menus.add(menu6);

            menuItems.addAll(menus);
        }
        // A new RecyclerView is created on each call; removeAllViews below replaces the previous
        // grid so repeated calls do not stack grids.
        RecyclerView recyclerView = new RecyclerView(mContext);
        MenusItemAdapter mMenuAdapter = new MenusItemAdapter();
        mMenuAdapter.setNewData(menuItems);
        // Four columns, so the seven default entries lay out as rows of four and three.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));//设置网格布局
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        mMenuAdapter.bindToRecyclerView(recyclerView);
        mMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                MenuItem menuItem = (MenuItem) a.getItem(position);
                if (menuItem != null) {
                    // Position 0 always opens the scanner, whatever item a caller's list holds
                    // there.
                    if (position == 0) {//打开扫一扫界面
                        IntentIntegrator integrator = new IntentIntegrator(mContext);
                        integrator.setOrientationLocked(false);
                        integrator.setCaptureActivity(CustomScanActivity.class);
                        //开始扫描
                        integrator.initiateScan();
                    } else {
                        // type chooses the list page for other positions; a type other than the
                        // three menu constants makes those taps do nothing.
                        if (type == MENU_TYPE_MERCHANT) {
                            PageJumpUtil.getInstance().jumpToMerchantMapList(mContext, menuItem.getTypeName(), menuItem.getTypeKey());
                        } else if (type == MENU_TYPE_TRADE_VOUCHER) {
                            PageJumpUtil.getInstance().jumpToVoucherTradeList(mContext,menuItem.getTypeName(), menuItem.getTypeKey());
                        } else if (type == MENU_TYPE_EXCHANGE_VOUCHER) {
                            PageJumpUtil.getInstance().jumpToVoucherExchangeList(mContext,menuItem.getTypeName(), menuItem.getTypeKey());
                        }
                    }
                }
            }
        });
        mGridMenu.removeAllViews();
        mGridMenu.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /* 地球半径（米） */
    private final double EARTH_RADIUS = 6378137;

    /**
     * Shows the distance between the given coordinates and ApplicationStart.currentLocation,
     * hiding the view when either side is missing.
     */
    public void calculateDistance(String lat, String lng, TextView mTvDistance) {
        if (mTvDistance == null) {
            return;
        }
        // Stays 0 when parsing throws, so malformed coordinates display as "0.0m".
        double mCorrentDistance = 0f;// 两地直接的距离
        if (ApplicationStart.currentLocation != null) {
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                try {
                    mCorrentDistance = gps2m(Double.parseDouble(lat),
                            Double.parseDouble(lng),
                            ApplicationStart.currentLocation.latitude,
                            ApplicationStart.currentLocation.longitude);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // At 500 m or more the text switches to kilometres: 1234 becomes 1.234 passed to
                // formatDoubleStrOne plus "km", while 320 shows as "320.0m".
                if (mCorrentDistance >= 500) {
                    mTvDistance.setText(NumberUtils.formatDoubleStrOne("" + mCorrentDistance/1000) + "km");
                } else {
                    mTvDistance.setText(mCorrentDistance + "m");
                }
                mTvDistance.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the view's space in the layout.
                mTvDistance.setVisibility(View.INVISIBLE);
            }

        } else {
            mTvDistance.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Great-circle distance in metres between two latitude/longitude pairs given in degrees, using
     * the haversine form on a sphere of radius EARTH_RADIUS.
     */
    private double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
        double radLat1 = (lat_a * Math.PI / 180.0);
        double radLat2 = (lat_b * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng_a - lng_b) * Math.PI / 180.0;
        // s is the central angle in radians: 2·asin of the square root of the haversine of the
        // latitude difference plus cos(lat1)·cos(lat2) times the haversine of the longitude
        // difference.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Math.round returns a long, so dividing by 10000 is integer division and the distance
        // comes back as whole metres.
        s = Math.round(s * 10000) / 10000;
        return s;
    }


    /**
     * 初始化商家评论的tag
     */
    public void initCommentTagMenu(BaseActivity mContext, LinearLayout mTagGridMenu, List<DictDataVo> menuItems, OnCallBackListener<DictDataVo> onCallBack) {
        if (mTagGridMenu == null) {
            return;
        }
        if (mContext == null || mContext.isDestroyed()) {
            return;
        }
        // A null list hides the container; an empty list still builds an empty grid.
        if (menuItems == null) {
            mTagGridMenu.setVisibility(View.GONE);
            return;
        }
        RecyclerView recyclerView = new RecyclerView(mContext);
        CommentTagAdapter mMenuAdapter = new CommentTagAdapter();
        mMenuAdapter.setNewData(menuItems);
        // Three tag columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));//设置网格布局
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        mMenuAdapter.bindToRecyclerView(recyclerView);
        mMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                DictDataVo menuItem = (DictDataVo) a.getItem(position);
                // Single selection: every flag is cleared, then the tapped item is marked and the
                // grid reloads from the same list, so at most one tag appears selected.
                for (int i = 0; i < menuItems.size(); i++) {
                    menuItems.get(i).setSelected(false);
                }
                menuItem.setSelected(true);
                a.setNewData(menuItems);
                if (menuItem != null) {
                    // The callback receives the tapped item after its selected flag is set.
                    if (onCallBack != null)
                        onCallBack.onCallBack(menuItem);
                }
            }
        });
        mTagGridMenu.removeAllViews();
        mTagGridMenu.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 初始化轮播图
     */
    public void initDetailBanner(MZBannerView banner, TextView tvTopImageCount, String imgs, String videoUrl) {
        // The counter is hidden first so it stays hidden when the method returns early for missing
        // images.
        if (tvTopImageCount != null)
            tvTopImageCount.setVisibility(View.GONE);
        if (banner == null || TextUtils.isEmpty(imgs)) {
            return;
        }
        // Comma-separated paths, e.g. "a.jpg,b.jpg" gives two image pages.
        String[] split = imgs.split(",");
        final List<HomeBannerBean> bannerBeans = new ArrayList<>();
        // A video, when present, becomes page 0 ahead of the images; onPageSelected relies on
        // this.
        if (!TextUtils.isEmpty(videoUrl)) {
            HomeBannerBean bannerBean = new HomeBannerBean();
            bannerBean.setVideo(true);
            bannerBean.setVideo(videoUrl);
            bannerBeans.add(bannerBean);
        }
        for (String img : split) {
            HomeBannerBean bannerBean = new HomeBannerBean();
            bannerBean.setImg(img);
            bannerBeans.add(bannerBean);
        }
        if (bannerBeans.size() > 0) {
            // With looping off, the position the banner reports indexes bannerBeans directly, and
            // the counter starts at "1/" plus the page count.
            banner.setCanLoop(false);

            if (tvTopImageCount != null) {
                tvTopImageCount.setVisibility(View.VISIBLE);
                tvTopImageCount.setText("1/" + bannerBeans.size());
            }

            banner.setDelayedTime(5000);
            // The creator returns this one holder for every page, so pauseVideoPlayer always acts
            // on the same holder.
            final BannerViewHolder bannerViewHolder = new BannerViewHolder();
            banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    HomeBannerBean homeBannerBean = bannerBeans.get(position);
                    String url = homeBannerBean.getUrl();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                }
            });
            banner.setPages(bannerBeans, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return bannerViewHolder;
                }
            });
            banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (tvTopImageCount != null)
                        tvTopImageCount.setText((position + 1) + "/" + bannerBeans.size());
                    //如果当前位置不是视频，需要暂停视频
                    if (position != 0) {
                        // Leaving page 0, where a video sits when one was given, pauses playback.
                        bannerViewHolder.pauseVideoPlayer();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * 初始化商家菜品
     */
    public void initDetailJson(BaseActivity mContext, LinearLayout mCateContent, String content) {
        // content must be a JSON array of FoodDishDetail; parse errors leave the list empty, which
        // hides the container.
        List<FoodDishDetail> packs = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            try {
                packs.addAll(JSON.parseArray(content, FoodDishDetail.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (packs.size() < 1) {
            mCateContent.setVisibility(View.GONE);
        } else {
            mCateContent.setVisibility(View.VISIBLE);
            mCateContent.removeAllViews();
            // Rows are shown in FoodDishDetail's natural ordering, not the order in the JSON.
            Collections.sort(packs);
            for (int i = 0; i < packs.size(); i++) {
                FoodDishDetail voucherPackVo = packs.get(i);
                View itemView = mContext.getLayoutInflater().inflate(R.layout.item_mm_package_show, null);
                final TextView tvContent = itemView.findViewById(R.id.tvVoucherItemDetail);
                final ImageView ivVoucherItemDetail = itemView.findViewById(R.id.ivVoucherItemDetail);
                // Type 1 shows its content as text and type 2 treats it as an image path; other
                // types keep both views as inflated.
                if (voucherPackVo.getType() == 1) {
                    ivVoucherItemDetail.setVisibility(View.GONE);
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(voucherPackVo.getContent());
                } else if (voucherPackVo.getType() == 2) {
                    tvContent.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(voucherPackVo.getContent())) {
                        ivVoucherItemDetail.setVisibility(View.VISIBLE);
                        try {
                            String netUrl = ComViewFill.getInstance().getRelativeNetUrl(voucherPackVo.getContent());
                            // Loaded as a Bitmap so the real pixel size is known before the view
                            // height is set.
                            Glide.with(mContext).asBitmap().load(netUrl).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    int imageWidth = resource.getWidth();
                                    int imageHeight = resource.getHeight();
                                    // Height keeps the image's aspect ratio across the screen
                                    // width minus 40dp, e.g. a 1080px screen at density 3 leaves
                                    // 960px, so a 1200×600 image gets 480px.
                                    int height = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 40)) * imageHeight / imageWidth;
                                    ivVoucherItemDetail.getLayoutParams().height = height;
                                    // FIT_XY fills the computed box without distortion because the
                                    // height already matches the image's proportions.
                                    ivVoucherItemDetail.setScaleType(ImageView.ScaleType.FIT_XY);
                                    try {//加上try catch块避免大图压倒性加载
                                        ivVoucherItemDetail.setImageBitmap(resource);
                                    } catch (OutOfMemoryError err) {
                                        err.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Each row is added even while its image is still loading, so rows keep the sorted
                // order.
                mCateContent.addView(itemView);
            }
        }
    }
}
