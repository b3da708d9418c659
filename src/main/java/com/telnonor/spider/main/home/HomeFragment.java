/*
 * Drives the home tab. initView builds a TabLayout whose selection swaps a list fragment into
 * flHomeContainer, fills the top menu, and asks for location, storage, camera and phone
 * permissions if any is missing. loadData asks the presenter for banners, which come back through
 * setBannerData and fill the MZBannerView. Its auto-scroll pauses in onPause and restarts in
 * onResume. Tapping the city opens a city picker with request code 50, and onActivityResult writes
 * the chosen name into tvCity. Tapping the search box opens the search screen.
 */
package com.telnonor.spider.main.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.BaseMvpFragment;
import com.frame.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.lljjcoder.style.citylist.CityListSelectActivity;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.telnonor.spider.R;
import com.telnonor.spider.common.PageJumpUtil;
import com.telnonor.spider.main.ComApi;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.bean.HomeBannerBean;
import com.telnonor.spider.main.home.search.SearchByWordActivity;
import com.telnonor.spider.main.voucher.VoucherExchangeListFragment;
import com.telnonor.spider.main.voucher.VoucherTradeListFragment;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends BaseMvpFragment<HomePresenterImpl, HomeModelImpl> implements HomeContract.HomeView {

	@BindView(R.id.tvCity)
	TextView tvCity;
	@BindView(R.id.llHomeTopMenu)
	LinearLayout llHomeTopMenu;
	@BindView(R.id.flHomeContainer)
	FrameLayout flHomeContainer;
	@BindView(R.id.tlHomeTab)
	TabLayout tlHomeTab;
	@BindView(R.id.homeBanner)
	MZBannerView homeBanner;

	private int mTabSelectIndex = 0;

	/**
	 * Index 2 shows VoucherTradeListFragment. Any other index, such as 0 or 1, shows
	 * HomeVoucherListFragment built for that index.
	 */
	private void refreshTab(int tabIndex) {
		mTabSelectIndex = tabIndex;
		if (tabIndex == 2) {//开业便宜券
			switchLowPriceVoucher();
		} else {
			switchVoucher(tabIndex);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home;
	}

	@Override
	protected void initView() {

		// The tab titles come from home_tab_array, and each selection passes its index to
		// refreshTab.
		ComViewFill.getInstance().initSwitchTab(tlHomeTab, R.array.home_tab_array, new ComViewFill.OnSelectedTabListener() {
			@Override
			public void selectedIndex(int index) {
				refreshTab(index);
			}
		});

		tlHomeTab.setVisibility(View.VISIBLE);
		ComApi.getInstance().getNavigateMenu(mContext, llHomeTopMenu, 0);

		String[] params = {
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA,
				android.Manifest.permission.READ_PHONE_STATE,
		};

		//检查权限
		if (!EasyPermissions.hasPermissions(mContext, params)) {
			// Request code 266 comes back through onRequestPermissionsResult, which passes it on
			// to EasyPermissions.
			EasyPermissions.requestPermissions(mContext,
					"进行地理位置定位前需要:定位权限，读写权限.请同意",
					266,
					params);
			return;
		}
	}

	private void initVoucherExchange() {
		Fragment fragment = VoucherExchangeListFragment.newInstance(null);
		FragmentTransaction transaction = mContext.getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.flHomeContainer, fragment);
		transaction.commit();
	}

	private void switchVoucher(int tabIndex) {
		Fragment fragment = HomeVoucherListFragment.newInstance(tabIndex);
		// replace removes whatever fragment is in flHomeContainer, so switching tabs leaves one
		// list in it. The child manager ties that list to this fragment's lifecycle.
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.replace(R.id.flHomeContainer, fragment);
		transaction.commit();
	}

	private void switchLowPriceVoucher() {
		Fragment fragment = VoucherTradeListFragment.newInstance(null);
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.replace(R.id.flHomeContainer, fragment);
		transaction.commit();
	}

	@Override
	protected void loadData() {
		mPresenter.loadBannerData();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (homeBanner != null) {
			homeBanner.pause();//暂停轮播
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (homeBanner != null) {
			homeBanner.start();//开始轮播
		}
	}

	@OnClick({R.id.tvCity, R.id.tvSearchInput})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tvCity:
				// Code 50 is the one onActivityResult checks before it reads the chosen city.
				startActivityForResult(new Intent(mContext, CityListSelectActivity.class), 50);
				break;
			case R.id.tvSearchInput:
				mContext.gotoActivity(SearchByWordActivity.class);
				break;
		}
	}

	@Override
	public void setBannerData(final List<HomeBannerBean> bannerBeans) {
		// A null or empty list leaves the banner exactly as it was.
		if (bannerBeans != null && bannerBeans.size() > 0) {
			//设置页面切换的时间间隔 5秒
			homeBanner.setDelayedTime(5 * 1000);
			ViewGroup.LayoutParams layoutParams = homeBanner.getLayoutParams();
			// The banner is made half as tall as the screen is wide: on a screen 1080 px wide it
			// is 540 px tall, a 2:1 page.
			layoutParams.height = ScreenUtils.getScreenWidth(mContext) / 2;
			homeBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
				@Override
				public void onPageClick(View view, int i) {
					// The click position indexes the same list that was given to setPages.
					HomeBannerBean bean = bannerBeans.get(i);
					String url = bean.getUrl();
					if (!TextUtils.isEmpty(url)) {
						// A URL starting with "http" (https too) opens as an external page. Any
						// other URL is read as &-separated key=value pairs.
						if (url.startsWith("http")) {
							PageJumpUtil.getInstance().jumpToOutUrl(mContext, bean.getUrl());
						} else {
							String[] arrays = url.split("&");
							// Only URLs with at least one '&' are parsed: "bannerType=shop&id=7"
							// gives {bannerType=shop, id=7}, while a single pair such as
							// "bannerType=shop" yields no map.
							if (arrays != null && arrays.length > 1) {
								Map<String, String> paramMap = new HashMap<>();
								for (int index = 0; index < arrays.length; ++index) {
									String[] map = arrays[index].split("=");
									// Pieces with no '=' are skipped. For "a=b=c" only "b" is
									// kept, and a repeated key keeps its last value.
									if (map != null && map.length > 1) {
										paramMap.put(map[0], map[1]);
									}
								}

								//跳转模式 首页没用到
								String bannerType = paramMap.get("bannerType");
								if (!TextUtils.isEmpty(bannerType)) {
									if ("shop".equals(bannerType)) {

									}
								}
							}
						}
					}
				}
			});
			// The creator gives each banner page its own BannerViewHolder.
			homeBanner.setPages(bannerBeans, new MZHolderCreator<BannerViewHolder>() {
				@Override
				public BannerViewHolder createViewHolder() {
					return new BannerViewHolder();
				}
			});
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding the result lets EasyPermissions report the granted and denied sets back to
		// this fragment.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the city picker counts. Missing data, extras or cityinfo
		// leave tvCity unchanged.
		if (resultCode == Activity.RESULT_OK && requestCode == 50) {
			if (data == null)
				return;
			Bundle b = data.getExtras();
			if (b == null)
				return;
			//这是本次选择的地区
			CityInfoBean result = b.getParcelable("cityinfo");
			if (result == null)
				return;
			tvCity.setText(result.getName());
		}
	}
}
