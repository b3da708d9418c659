/*
 * Makes an EnterApplyInput field that uses the commodity input layout, created through
 * newInstance.
 */
package com.telnonor.spider.autoview;

import com.telnonor.spider.R;

public class AutoCommodityInput extends EnterApplyInput {
    private AutoCommodityInput(AutoInputBaseActivity activity) {
        super(activity, R.layout.auto_commodity_h_input);
    }
    public static AutoCommodityInput newInstance(AutoInputBaseActivity activity){
        return new AutoCommodityInput(activity);
    }
}
