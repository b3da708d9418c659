/*
 * Receives the outcome of BaiduNaviManager route planning: on success it opens DemoGuideActivity
 * with the planned route node, and on failure it shows a short toast.
 */
package com.telnonor.spider.channel_b_car.baiduUI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;

/**
 * 算路成功，跳转至诱导页面
 */

public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {
    private Context mParentContext;
    private BNRoutePlanNode mBNRoutePlanNode = null;

    public DemoRoutePlanListener(Context context, BNRoutePlanNode routePlanNode) {
        mParentContext = context;
        mBNRoutePlanNode = routePlanNode;
    }

    @Override
    public void onJumpToNavigator() {
        Intent intent = new Intent(mParentContext, DemoGuideActivity.class);
        Bundle bundle = new Bundle();
        // The node is passed as a serializable extra under the key "routePlanNode", and the guide
        // screen has to read it with that same key.
        bundle.putSerializable("routePlanNode", mBNRoutePlanNode);
        intent.putExtras(bundle);
        mParentContext.startActivity(intent);
    }

    @Override
    public void onRoutePlanFailed() {
        // The message is shown with the context given at construction.
        Toast.makeText(mParentContext, "算路失败", Toast.LENGTH_SHORT).show();
    }
}
