/*
 * An EnterApplyInput field that only swaps in the commodity input layout; all input handling comes
 * from the parent class.
 */
package com.telnonor.spider.main.home.manage.base;

import com.telnonor.spider.R;

public class AutoCommodityInput extends EnterApplyInput {


    private AutoCommodityInput(AutoInputBaseActivity activity) {
        super(activity, R.layout.auto_commodity_h_input);
    }



    public static AutoCommodityInput newInstance(AutoInputBaseActivity activity) {

        return new AutoCommodityInput(activity);
    }

}
