/*
 * Fetches a merchant's join status and the first page of a seller's comments over HTTP, then binds
 * the results to views. DataBindMerchantApplyState calls getMerchantApplyState with a listener,
 * then maps the returned state to a label and a click action on the given TextView.
 * initListViewComment sends its own request and fills the list. Each request shows the activity's
 * progress dialog on start and dismisses it on finish, so every Context passed in, and every
 * view's context, must be a BaseActivity. The class keeps no state besides its single shared
 * instance.
 */
package com.telnonor.spider.channel_l_sbd.sbd_02_shop.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.channel_l_sbd.common.OnLoadDataListener;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.adapter.DetailCommentAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.CommentContent;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.MerchantStateBean;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.widget.MyListView;

import cz.msebera.android.httpclient.Header;

public class MerchantDataBind {

    /**
     * Single shared instance, created lazily by getInstance; since the class has no other fields,
     * sharing it carries no per-caller state.
     */
    private static MerchantDataBind merchantDataBind;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MerchantDataBind getInstance() {
        if (merchantDataBind == null) {
            merchantDataBind = new MerchantDataBind();
        }
        return merchantDataBind;
    }

    /**
     * 得到商家加盟状态
     */
    public void getMerchantApplyState(final Context context, final OnLoadDataListener<MerchantStateBean> onLoadDataListener) {
        RequestParams params = new RequestParams();
        // The current user's id is the only parameter sent; the server reply alone decides the
        // state.
        params.put("uid", ResearchCommon.getUserId(context));
        SpiderAsyncHttpClient.post("/Communal/Other/getMerchantState", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                ((BaseActivity) context).showProgressDialog();
            }

            @Override
            public void onFinish() {
                ((BaseActivity) context).dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (null != onLoadDataListener) {
                    // Transport failures pass only the exception message; a null listener is
                    // allowed, and the result is then discarded.
                    onLoadDataListener.onLoadFailed(throwable.getMessage());
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A reply that arrives after the activity is destroyed is dropped without calling
                // the listener, so callers cannot count on a callback; the failure path has no
                // such check.
                if (((BaseActivity) context).isDestroyed()) return;
                final Response response = new Response(responseString);
                // A reply that does not pass okData is reported as a failure carrying the raw
                // response text, not a parsed message.
                if (response.okData()) {
                    MerchantStateBean merchantStateBean = response.getResponseObject(MerchantStateBean.class);
                    if (null != onLoadDataListener) {
                        onLoadDataListener.onLoadSuccess(merchantStateBean);
                    }
                } else {
                    if (null != onLoadDataListener) {
                        onLoadDataListener.onLoadFailed(responseString);
                    }
                }
            }
        });
    }

    /**
     * 设置商家信息内的我要加盟状态
     */
    public void DataBindMerchantApplyState(final TextView tvBottomStatus) {
        if (tvBottomStatus == null) return;
        // The view must live in a BaseActivity or this cast throws; if that activity is already
        // destroyed, no request is made.
        final BaseActivity baseActivity = (BaseActivity) tvBottomStatus.getContext();
        if (baseActivity == null || baseActivity.isDestroyed()) return;

        getMerchantApplyState(baseActivity, new OnLoadDataListener<MerchantStateBean>() {
            @Override
            public void onLoadSuccess(final MerchantStateBean merchantStateBean) {
                if (null == merchantStateBean) return;
                // The label becomes visible only once a non-null state arrives; a failed load
                // hides it instead.
                tvBottomStatus.setVisibility(View.VISIBLE);
                // 状态无法解析时按未申请处理
                int state = 0;
                try {
                    // A null or non-numeric state makes parseInt throw NumberFormatException, so
                    // state stays at its initial 0.
                    state = Integer.parseInt(merchantStateBean.getState());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Values outside 0 to 3 match no case, so the view keeps whatever text it had. A
                // click on it then falls to the final else branch, the same as state 1.
                switch (state) {
                    case 0://未申请
                        tvBottomStatus.setText("商家加盟");
                        break;
                    case 1://待审核
                        tvBottomStatus.setText("审核中");
                        break;
                    case 2://未通过审核，需重新提交
                        tvBottomStatus.setText("重新审核");
                        break;
                    case 3://通过
                        tvBottomStatus.setText("商家管理");
                        break;
                }
                // Copied to an effectively final local so that the click listener below can
                // capture the parsed value.
                final int finalState = state;
                tvBottomStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalState == 0 || finalState == 2) {//未申请或未通过审核
                            baseActivity.pageJumpUtil.jumpToMerchantJoin(baseActivity, 100);
                        } else if (finalState == 3) {
                            // For state 3, exactly "e1c" in the type passes 1 to the management
                            // page. Anything else, including a null or empty type, passes 2.
                            if (!TextUtils.isEmpty(merchantStateBean.getType()) && merchantStateBean.getType().equals("e1c")) {
                                baseActivity.pageJumpUtil.jumpToMerchantManagement(baseActivity, 1);
                            } else {
                                baseActivity.pageJumpUtil.jumpToMerchantManagement(baseActivity, 2);
                            }
                        } else {
                            baseActivity.showToast("正在审核中...");
                        }
                    }
                });
            }

            @Override
            public void onLoadFailed(String failedMessage) {
                tvBottomStatus.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 设置列表评论
     */
    public void initListViewComment(final MyListView listViewComment, String sellerId, String interfaceAddress) {
        // The list's context must be a BaseActivity; the request is skipped if that activity is
        // already destroyed.
        final BaseActivity baseActivity = (BaseActivity) listViewComment.getContext();
        if (baseActivity == null || baseActivity.isDestroyed()) return;
        RequestParams params = new RequestParams();
        params.put("seller_id", sellerId);
        // Only the first page is ever requested, so the list shows at most one page of comments.
        params.put("p", "1");
        SpiderAsyncHttpClient.post(interfaceAddress, params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                baseActivity.showProgressDialog();
            }

            @Override
            public void onFinish() {
                baseActivity.dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A new adapter is built on every success, replacing any earlier one only if it
                // gets attached below.
                DetailCommentAdapter commentAdapter = new DetailCommentAdapter(baseActivity);
                Response response = new Response(responseString);
                // The adapter is attached only when the reply passes okData. Otherwise the new
                // adapter gets a null list but is never attached, so the list keeps any adapter it
                // already had.
                if (response.okData()) {
                    commentAdapter.setList(response.getResponseArray(CommentContent.class));
                    listViewComment.setAdapter(commentAdapter);
                } else {
                    commentAdapter.setList(null);
                }
            }

            // Network failures leave the list untouched; only the progress dialog is dismissed,
            // through onFinish.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

}
