/*
 * Parses a paged product reply. The "data" array is handed whole to
 * Commodity.constructCommodityList and the result is copied into mCommodityList, with "state" and
 * "pageInfo" parsed alongside.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONArray;
import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表(实验所)
 */
public class CommodityList implements Serializable {

    public ResearchJiaState mState; // 执行状态

    public List<Commodity> mCommodityList; // 商品列表

    public PageInfo mPageInfo; // 分页

    private static final long serialVersionUID = 1946436545154L;

    public CommodityList() {
    }

    public CommodityList(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.isNull("data")) {
                // getJSONArray throws when "data" is not an array, and that also skips state and
                // pageInfo.
                JSONArray array = jsonObject.getJSONArray("data");
                if (array != null) {
                    // The list is created before the conversion, so an empty array or a null
                    // result from constructCommodityList gives an empty list, not null.
                    mCommodityList = new ArrayList<>();
                    List<Commodity> list = Commodity
                            .constructCommodityList(array);
                    if (list != null) {
                        mCommodityList.addAll(list);
                    }
                }
            }
            if (!jsonObject.isNull("state")) {
                JSONObject object = jsonObject.getJSONObject("state");
                mState = new ResearchJiaState(object);
            }
            if (!jsonObject.isNull("pageInfo")) {
                JSONObject object = jsonObject.getJSONObject("pageInfo");
                mPageInfo = new PageInfo(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
