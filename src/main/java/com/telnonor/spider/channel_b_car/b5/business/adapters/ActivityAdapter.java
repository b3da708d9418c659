/*
 * Binds B5Activity items to list rows and handles the delete and edit buttons on each row. convert
 * fills in the title, creation time and deposit, registers the adapter itself as the click
 * listener, and stores the item as each button's tag so onClick can tell which row was tapped.
 * Edit opens NewActivityActivity with the item. Delete asks for confirmation, then delActivity
 * posts the deletion and, on an ok reply, asks the hosting ActivityListActivity to reload its
 * data. The context passed in must be an ActivityListActivity, because the request callbacks cast
 * it to that type, and the cast throws otherwise.
 */
package com.telnonor.spider.channel_b_car.b5.business.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_b_car.Entity.B5Activity;
import com.telnonor.spider.channel_b_car.b5.business.ActivityListActivity;
import com.telnonor.spider.channel_b_car.b5.business.NewActivityActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class ActivityAdapter extends BaseMultiItemQuickAdapter<B5Activity, BaseViewHolder> implements View.OnClickListener {
    private final RequestOptions optionsOrder = new RequestOptions().centerCrop()
            .placeholder(R.drawable.order_icon)//加载成功之前占位图
            .error(R.drawable.order_icon)//加载错误之后的错误图
            .priority(Priority.NORMAL)//设置优先级
            .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存所有版本的图片

    /**
     * Host screen, used to build the dialog and start the edit screen, and cast to
     * ActivityListActivity in the request callbacks.
     */
    private Activity mContext;

    public ActivityAdapter(List<B5Activity> data, Activity context) {
        super(data);
        this.mContext = context;
        // Only type 0 is registered, so this one row layout serves items whose type is 0.
        addItemType(0, R.layout.item_b5_activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, B5Activity item) {
        // Appending "" turns each value into text, so a null title shows as "null" and a deposit
        // of 500 shows as ￥500. Rows are recycled, so the listeners and tags are set again on
        // every bind; onClick reads the tag to know which item the button belongs to.
        helper
                .setText(R.id.tv_title, item.getTitle() + "")
                .setText(R.id.tv_date, item.getCreatetime() + "")
                .setText(R.id.tv_deposit, "￥" + item.getDeposit())
                .setOnClickListener(R.id.tv_del, this)
                .setOnClickListener(R.id.tv_edit, this)
                .setTag(R.id.tv_del, item)
                .setTag(R.id.tv_edit, item);
    }

    @Override
    public void onClick(View v) {
        // Both buttons carry the same item as their tag, so it is read once before the two buttons
        // are told apart by id.
        B5Activity data = (B5Activity) v.getTag();
        switch (v.getId()) {
            case R.id.tv_del:
                // The item is deleted only from the positive button; the negative button just
                // closes the dialog.
                new AlertDialog.Builder(mContext).setTitle("提示")
                        .setMessage("确定执行此操作？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                delActivity(data);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(mContext, NewActivityActivity.class);
                // The edit screen receives the whole item under the key "data".
                intent.putExtra("data", data);
                mContext.startActivity(intent);
                break;
        }
    }

    private void delActivity(B5Activity activity) {
        RequestParams requestParams = new RequestParams();
        // The server gets the current user's id as the seller and the id of the item to delete.
        requestParams.put("seller_id", ResearchCommon.getUserId(mContext));
        requestParams.put("id", activity.getId());
        SpiderAsyncHttpClient.post("/b5/B5C/delActivity", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                ((ActivityListActivity) mContext).showProgressDialog(false);
            }

            @Override
            public void onFinish() {
                ((ActivityListActivity) mContext).dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ((ActivityListActivity) mContext).dismissProgressDialog();
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.e(TAG, responseString);
                Response response = new Response(responseString);
                // Only an ok reply triggers a reload from the host screen; a failed or non-ok
                // reply leaves the shown list unchanged.
                if (response.ok()) {
                    ((ActivityListActivity) mContext).requestData();
                }
            }
        });
    }
}
