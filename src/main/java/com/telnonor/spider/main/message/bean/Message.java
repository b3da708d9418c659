/*
 * A list item model whose multi-item view type is always zero, so every instance reports one type.
 */
package com.telnonor.spider.main.message.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.frame.base.BaseDataModel;

public class Message implements MultiItemEntity, BaseDataModel {
    @Override
    public int getItemType() {
        return 0;
    }
}
