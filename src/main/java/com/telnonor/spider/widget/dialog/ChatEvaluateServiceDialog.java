/*
 * Shows a bottom dialog where the user rates a service with a star bar and a short comment, then
 * posts the rating. The constructor builds the views and starts fetching the tag lists for each
 * star count; while that request runs, the progress bar replaces the content area. Once the tags
 * arrive, initValue wires the rating listener and sets three stars, so each rating change relabels
 * the rating, clears the comment and rebuilds the tag chips from the matching entry. Tapping a
 * chip copies its text into the comment box, and submit sends the comment with the star value.
 */
package com.telnonor.spider.widget.dialog;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.ChatServiceTag;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.BottomDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatEvaluateServiceDialog extends BottomDialog implements View.OnClickListener{

    private View view;
    private Context context;
    private ProgressBar progressBar;
    private RatingBar ratingBar;
    private LinearLayout llContent;
    private TextView tvClassName;
    private TagFlowLayout flowLayout;
    private EditText etContent;

    private LayoutInflater mLayoutInflater;

    /**
     * Id of the party being rated; submit sends it as server_id, while the uid parameter there is
     * the signed-in user's id from ResearchCommon.
     */
    private String uid;

    /**
     * Starts empty so the rating listener's search finds nothing before the tag request succeeds;
     * a successful response replaces the whole list.
     */
    private List<ChatServiceTag> serviceTags = new ArrayList<>();

    public ChatEvaluateServiceDialog(Context context, String uid) {
        super(context);
        this.mLayoutInflater = LayoutInflater.from(context);

        this.context = context;
        this.uid = uid;
        LogUtil.dTag("ChatEvaluateServiceDial", "this.uid==" + this.uid);
        // initView must run before getData, because the request's onStart callback uses
        // progressBar and llContent.
        initView();
        getData();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_b_chat_evaluate_service, null);

        setContentView(view);
        // The back key does not close the dialog; only tv_cancel or a successful submit dismisses
        // it.
        setCancelable(false);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        llContent = (LinearLayout) view.findViewById(R.id.ll_content);
        ratingBar = (RatingBar) view.findViewById(R.id.rb_deng_change);
        tvClassName = (TextView) view.findViewById(R.id.tv_class_name);
        flowLayout = (TagFlowLayout) view.findViewById(R.id.flow_layout);
        etContent = (EditText) view.findViewById(R.id.et_content);
    }

    private void getData() {
        SpiderAsyncHttpClient.get("/home/Index/getServiceTags", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();

                progressBar.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                progressBar.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                // If this check fails, the tags stay empty and initValue is never called, so the
                // rating bar gets no listener and no chips appear.
                if (response.okData()) {
                    serviceTags = response.getResponseArray(ChatServiceTag.class);
                    initValue();
                } else {
                    Toasty.error(context, response.getMsg()).show();
                }
            }
        });
    }

    private void initValue() {
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                // Clearing the comment stops text picked for an earlier rating from being
                // submitted with a new star count.
                etContent.setText("");
                // The rating arrives as a float, so only exactly 3 and exactly 2 get their own
                // labels; every other value, such as 1, 0 or a half step like 2.5, falls to the
                // last label.
                if (rating == 3) {
                    tvClassName.setText("非常好");
                } else if (rating == 2) {
                    tvClassName.setText("一般");
                } else {
                    tvClassName.setText("差");
                }

                // Takes the first tag entry whose star equals the rating; if none matches, the
                // adapter is not replaced and the chips from the previous rating stay on screen.
                ChatServiceTag serviceTag = null;
                for (ChatServiceTag tag : serviceTags) {
                    if (tag.getStar() == rating) {
                        serviceTag = tag;
                        break;
                    }
                }
                if (serviceTag != null) {
                    // Tags come as one semicolon-separated string, so "a;b;c" yields three chips;
                    // this list backs both the adapter and the click handler, which reads it by
                    // position.
                    final List<String> mVals = new ArrayList<>(Arrays.asList(serviceTag.getTags().split(";")));

                    flowLayout.setAdapter(new TagAdapter<String>(mVals) {

                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            // Inflated with attachToRoot false, because the flow layout adds the
                            // returned view itself.
                            TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv,
                                    flowLayout, false);
                            tv.setText(s);
                            return tv;
                        }

                        @Override
                        public void onSelected(int position, View view) {
                            // A selected chip turns green, and unSelected returns it to
                            // text_color.
                            if (view instanceof TextView) {
                                ((TextView) view).setTextColor(ContextCompat.getColor(context, R.color.green));
                            }
                        }

                        @Override
                        public void unSelected(int position, View view) {
                            if (view instanceof TextView) {
                                ((TextView) view).setTextColor(ContextCompat.getColor(context, R.color.text_color));
                            }
                        }
                    });
                    flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // The position indexes mVals, the same list the adapter shows, so the
                            // tapped chip's text replaces the comment and the cursor moves to its
                            // end.
                            String text = mVals.get(position);
                            etContent.setText(text);
                            if (!TextUtils.isEmpty(text)) {
                                etContent.setSelection(text.length());
                            }
                            return true;
                        }
                    });
                }
            }
        });
        // Runs after the listener is set so that, when this changes the rating, the label and
        // chips for three stars are filled in at once.
        ratingBar.setRating(3);
    }

    private void submit() {
        String comment = etContent.getText().toString();
        // An empty comment stops the request with a prompt, so a chip must be tapped or text typed
        // first.
        if (TextUtils.isEmpty(comment)) {
            Toasty.info(context, "请选择，或填写评价语").show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(context));
        params.put("server_id", uid);
        params.put("content", comment);
        // getRating returns a float, so three stars are sent as "3.0".
        params.put("star", String.valueOf(ratingBar.getRating()));
        // This handler has no onFinish override. On success the dialog is dismissed, and on an
        // error response the progress bar is hidden and the content is shown again.
        SpiderAsyncHttpClient.post("/home/Index/addServiceComment", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();

                progressBar.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                progressBar.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.ok()) {
                    dismiss();
                } else {
                    progressBar.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    Toasty.error(context, response.getMsg()).show();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Cancel only dismisses; submit may leave the dialog open if the comment is empty or the
        // server rejects it.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
}
