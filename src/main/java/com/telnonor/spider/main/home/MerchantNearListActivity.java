/*
 * Shows nearby merchants in a single-fragment screen. initView hides the right title button, sets
 * the title to "附近商家" (nearby merchants) and puts a MerchantNearListFragment in the container,
 * built from the intent's shop type key, latitude and longitude with an empty search string. The
 * back button closes the screen.
 */
package com.telnonor.spider.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.base.BaseActivity;
import com.telnonor.spider.R;

/**
 * <pre>
 *     作用:    附近商家列表
 * </pre>
 */

public class MerchantNearListActivity extends BaseActivity {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * The layout's right title button, bound under the name tvTitleSure and hidden in initView.
     */
    @BindView(R.id.tvRight)
    TextView tvTitleSure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_fagment;
    }

    @Override
    protected void initView() {
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("附近商家");
        switchFragment();
    }


    private void switchFragment() {
        FragmentTransaction fragmentTransaction = mContext.getSupportFragmentManager().beginTransaction();
        // Coordinates come from the intent as strings and are passed on unchanged, null included
        // if the extras are absent.
        String MAP_LAT = getIntent().getStringExtra("MAP_LAT");
        String MAP_LNG = getIntent().getStringExtra("MAP_LNG");
        // The search argument is always an empty string on this screen.
        MerchantNearListFragment merchantListFragment = MerchantNearListFragment.newInstance(
                getIntent().getStringExtra("SHOP_TYPE_KEY"), "", MAP_LAT, MAP_LNG);
        fragmentTransaction.replace(R.id.flFragmentContainer, merchantListFragment);
        fragmentTransaction.commit();
    }


    /**
     * Only the back button is bound for clicks here.
     */
    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }
}
