/*
 * Shows a titled page with an address line. Any click other than the back button opens the map
 * picker for a result, and the address of the picked place fills the line.
 */
package com.telnonor.spider.channel_main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnonor.spider.Entity.MapInfo;
import com.telnonor.spider.R;

import butterknife.ButterKnife;

/**
 * The "more" page of the older version: my address, picked on the map (LocationActivity).
 */
public class MoreActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks to recognise the picker's answer.
     */
    private static final int REQUEST_ADDRESS = 1;

    ImageView leftIcon;
    TextView title;
    TextView tvAddress;
    ImageView ivSettingAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        title.setText("更多");
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        } else {
            startActivityForResult(new Intent(mContext, LocationActivity.class), REQUEST_ADDRESS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the picker without RESULT_OK, or without a MapInfo, leaves the shown
        // address unchanged.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            MapInfo mapInfo = (MapInfo) data.getSerializableExtra("mapInfo");
            if (mapInfo != null) {
                tvAddress.setText(mapInfo.getAddr());
            }
        }
    }
}
