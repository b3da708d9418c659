/*
 * Shows a rating and review form for one voucher order and sends the review to the server. The
 * voucher arrives as a serializable intent extra, fills the header views, and its htype picks the
 * API prefix that both the tag request and the comment request use. Tags fetched from the server
 * are drawn in a flow layout, and tapping a tag toggles the selected flag stored on the tag object
 * itself. Photos are chosen through a four-column grid backed by selectedPhotos, which the adapter
 * shares by reference. On submit, any photos are uploaded first and the returned data string is
 * stored in mPictures; only then is comment called, because comment reads mPictures.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine.aftersale;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.OrderCommentTag;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.vouchermanage.MyVoucherBean;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.utils.RecyclerItemClickListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public class OrderEvaluateActivity extends BaseActivity {

    public static final String ORDER_ID="orderId";
    public static final String ORDER_TYPE="orderType";
    public static final String ORDER_SN="orderSn";
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_sever_name)
    TextView tvSeverName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.rb_deng)
    RatingBar rbDeng;
    @BindView(R.id.ll_complain)
    LinearLayout llComplain;
    @BindView(R.id.ll_ke_fu)
    LinearLayout llKeFu;
    @BindView(R.id.rb_deng_change)
    RatingBar rbDengChange;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Passed to PhotoAdapter and kept there as photoPaths, so the grid and this activity read the
     * same list; it must be changed in place rather than replaced.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();


    private LayoutInflater mLayoutInflater;
    private PhotoAdapter myAdapter;

    /**
     * Stays empty unless an upload succeeds, so a review without photos is posted with an empty
     * picture value.
     */
    private String mPictures = "";

    /**
     * Replaced by the server's tag list, and each tag carries its own selection state, which
     * submit later reads.
     */
    private List<OrderCommentTag> orderCommentTags = new ArrayList<>();
    private MyVoucherBean myVoucherBean;

   /**
    * Set only when the intent carries the voucher extra; both server requests prepend it to their
    * paths.
    */
   private String prefixCode;

    /**
     * Shared by the header image load and every photo cell in PhotoAdapter.
     */
    final RequestOptions options = new RequestOptions();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        ButterKnife.bind(this);
        // Must run before initView, because initView loads the header image with these options.
        options.centerCrop().placeholder(R.drawable.normal).error(R.drawable.normal);
        // Needed before the tag response arrives, since initCommentTag inflates each tag view with
        // it.
        mLayoutInflater = LayoutInflater.from(mContext);
        initView();



    }

    private void initView() {

        tvTitle.setText("评价");

        ivRight.setVisibility(View.GONE);


        if(getIntent().hasExtra("flag_my_voucher")){
            myVoucherBean= (MyVoucherBean) getIntent().getSerializableExtra("flag_my_voucher");

            // The voucher type selects which API module handles tags and comments
            if (myVoucherBean.getHtype()==1){

                prefixCode="/e1/E1D/";
            }else {
                prefixCode="/f1/F1D/";
            }

            Glide.with(mContext).load(myVoucherBean.getPicture()).apply(options).into(ivHead);
            tvStoreName.setText(myVoucherBean.getSeller_name()+"("+myVoucherBean.getDistrict()+")");
            tvSeverName.setText(""+myVoucherBean.getVoucher_name());
            tvDesc.setText(myVoucherBean.getCoinvalues()+"多多豆");
            tvNum.setText("×"+myVoucherBean.getCount());
            tvAmount.setText("￥"+myVoucherBean.getNeedmoney());
            tvTime.setText("到期时间:"+myVoucherBean.getOver_time());

        }else {
            // An empty bean lets comment read id and order number without a null check.
            myVoucherBean=new MyVoucherBean();
        }


        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        myAdapter = new PhotoAdapter(mContext, selectedPhotos);
        recyclerView.setAdapter(myAdapter);


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (myAdapter.getItemViewType(position) == PhotoAdapter.TYPE_ADD) {
                    // Passing the current selection lets the picker start with earlier choices
                    // marked, and its result replaces the whole list in onActivityResult.
                    PhotoPicker.builder()
                            .setPhotoCount(PhotoAdapter.MAX)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(mContext);

                } else {

                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(mContext);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Long-pressing the add slot, whose position equals the photo count, is ignored so
                // only real photos can be removed.
                if (position == selectedPhotos.size()) return;
                selectedPhotos.remove(position);
                myAdapter.notifyDataSetChanged();
            }
        }));


        // The listener is set up in initValue before it sets the rating, so the rating label is
        // filled in at once.
        initValue();

        // Runs after prefixCode is set above, because the tag request path depends on it.
        initTag();

    }

    private void initTag() {
        RequestParams params=new RequestParams();
        SpiderAsyncHttpClient.post(prefixCode+"getCommentTags", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {

                    // The selection flags start on these fresh objects, and initCommentTag builds
                    // its views from this list.
                    orderCommentTags = response.getResponseArray(OrderCommentTag.class);
                    initCommentTag();
                }else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private void initValue() {


        rbDengChange.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Thresholds are checked from the top down, so a rating of 4.5 fails the first
                // test, passes the second and gets the second label; anything under 2 gets the
                // last label.
                if (rating >= 5) {
                    tvClassName.setText("非常好");
                } else if (rating >= 4) {
                    tvClassName.setText("很好");
                } else if (rating >= 3) {
                    tvClassName.setText("好");
                } else if (rating >= 2) {
                    tvClassName.setText("一般");
                } else {
                    tvClassName.setText("差");
                }


            }
        });
        // Starts at full marks, so submit's zero-rating check only stops the user after they clear
        // the stars.
        rbDengChange.setRating(5);
    }



    private void initCommentTag() {

        // With no tag list, no tag views are built and nothing can be selected.
        if (orderCommentTags == null) {
            return;
        }
        List<String> mList = new ArrayList<>();
        for (OrderCommentTag h : orderCommentTags) {
            mList.add(h.getTags());
        }
        // Built from the tag texts only, while getView reads the selection from orderCommentTags
        // by position, so both lists must keep the same order.
        final TagAdapter tagAdapter=new TagAdapter<String>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_order_eva_tag, flowLayout, false);
                tv.setText(s);
                if (!orderCommentTags.get(position).isSelected()){
                    tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_gray));
                }else {
                    tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_corners_bg_orange));
                }
                return tv;
            }
        };

        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout parent) {

               OrderCommentTag orderCommentTag= orderCommentTags.get(i);
               // Flips the flag on the model, then notifyDataChanged rebuilds the views so getView
               // redraws this tag with its new background.
               orderCommentTag.setSelected(!orderCommentTag.isSelected());

               tagAdapter.notifyDataChanged();
                // Returning true marks the click as handled.
                return true;
            }
        });



    }



    private void submit(){
        String content=etContent.getText().toString().trim();
        String mTag="";
        for (OrderCommentTag orderCommentTag:orderCommentTags){
            if (orderCommentTag.isSelected()){
                // Collects selected tag ids with a trailing comma; for ids 3 and 7 this builds
                // "3,7," and the substring below trims it to "3,7".
                mTag+=orderCommentTag.getId()+",";
            }
        }
        if (!TextUtils.isEmpty(mTag)){
            mTag=mTag.substring(0, mTag.length() - 1);
        }
        float rank=rbDengChange.getRating();
        // A zero rating stops submission before any upload or request starts.
        if (rank==0){
            Toasty.info(mContext, "请选择评价等级", Toast.LENGTH_SHORT).show();
            return;
        }
        // With photos the comment is sent only from the upload callback; without them it is sent
        // at once with the current mPictures.
        if (selectedPhotos.size()>0){
            upImgFile(selectedPhotos, content, mTag,rank);
        }else {
            comment(content, mTag,rank);
        }
    }

    private void comment(String content,String mTag,float rank){
        RequestParams requestParams=new RequestParams();
        requestParams.put("id",myVoucherBean.getId());
        requestParams.put("uid", ResearchCommon.getUserId(mContext));

        requestParams.put("star",String.valueOf(rank));
        requestParams.put("order_sn",myVoucherBean.getX_order_sn());
        // Holds the upload result when photos were sent, otherwise the empty initial value.
        requestParams.put("picture",mPictures);
        requestParams.put("tags",mTag);
        requestParams.put("content",content);
        SpiderAsyncHttpClient.post(prefixCode+"comment", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                setProgressDialogMessage("评价中...");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToastE(throwable.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response=new Response(responseString);
                if (response.ok()){

                    Toasty.success(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the calling screen that the review was posted.
                    setResult(RESULT_OK);
                    finish();
                }else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }






    /**
     * Uploads all picked files in one multipart request; the comment request starts only after the
     * server replies with success.
     */
    private void upImgFile(List<String> imgs, final String content, final String mTag, final float rank) {

        final RequestParams params = new RequestParams();


        for (String filePath : imgs) {
            LogUtil.dTag("OrderEvaluateActivity", filePath);
        }

        try {
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", "orderComment");

            int imgSize = imgs.size();
            for (int i = 0; i < imgSize; i++) {
                // The timestamp plus the loop index gives each file its own part name, even when
                // several files are added in the same millisecond.
                params.put("file" + System.currentTimeMillis() + i, new File(imgs.get(i)));

            }

            SpiderAsyncHttpClient.post("/communal/Communal/uploadFile", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    showProgressDialog("上传文件中...");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dismissProgressDialog();
                    Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = JSON.parseObject(responseString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Fails when the body is not JSON or the response reports failure; either way
                    // the progress dialog is closed and no comment is sent.
                    if (jsonObject == null || !new Response(responseString).ok()) {
                        dismissProgressDialog();
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The progress dialog is left open here; the comment request then changes its
                    // message and closes it in its own onFinish.
                    mPictures = jsonObject.getString("data");
                    comment(content, mTag,rank);
                }
            });

        } catch (FileNotFoundException e) {
            // Raised by RequestParams when a picked path no longer points to a file; no request is
            // sent in that case.
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ivLeft, R.id.ll_complain, R.id.ll_ke_fu, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_complain:
                break;
            case R.id.ll_ke_fu:
                consultCustomerService();
                break;
            case R.id.tv_pay:
                submit();
                break;
        }
    }








    /**
     * Shows the picked photos followed by one add slot, capped at MAX cells in total.
     */
    class PhotoAdapter extends RecyclerView.Adapter<OrderEvaluateActivity.PhotoAdapter.PhotoViewHolder> {
        static final int TYPE_ADD = 1;
        static final int TYPE_PHOTO = 2;

        /**
         * Also the photo count passed to the picker, so the grid and the picker share one limit.
         */
        static final int MAX = 5;

        private ArrayList<String> photoPaths = new ArrayList<>();
        private LayoutInflater inflater;
        private Context mContext;


        public PhotoAdapter(Context mContext, ArrayList<String> photoPaths) {
            this.photoPaths = photoPaths;
            this.mContext = mContext;
            this.inflater = LayoutInflater.from(mContext);
        }






        @Override
        public OrderEvaluateActivity.PhotoAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            View itemView = null;

            switch (viewType) {
                case TYPE_ADD:
                    itemView = inflater.inflate(R.layout.item_add, parent, false);
                    break;
                case TYPE_PHOTO:
                    itemView = inflater.inflate(R.layout.__picker_item_photo, parent, false);
                    break;
            }
            return new PhotoViewHolder(itemView);


        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {

            int itemViewType = getItemViewType(position);
            // The add cell uses a fixed layout with nothing to bind.
            if (itemViewType == TYPE_ADD) {
                return;
            }



            if (itemViewType == TYPE_PHOTO){
                String path = photoPaths.get(position);

                Uri uri;
                // Paths that start with "http:" are treated as remote addresses; all others are
                // read as local files.
                if (path.startsWith("http:")) {
                    uri = Uri.parse(path);
                } else {
                    uri = Uri.fromFile(new File(path));
                }
                // Skips the Glide load when canLoadImage rejects the cell's context.
                if (AndroidLifecycleUtils.canLoadImage((Context)(holder.ivPhoto.getContext()))) {
                    Glide.with(mContext)
                            .load(uri)
                            .apply(options)
                            .thumbnail(0.1f)
                            .into(holder.ivPhoto);
                }
            }
        }

        @Override
        public int getItemCount() {

            int count = photoPaths.size() + 1;


            // One cell more than the photo count for the add slot, capped at MAX; with 2 photos
            // there are 3 cells, with 5 photos the count of 6 is cut to 5 and every cell is a
            // photo.
            return count > MAX ? MAX : count;


        }

        // The slot after the last photo is the add button, until MAX photos are picked
        @Override
        public int getItemViewType(int position) {

            // With 4 photos, position 4 equals the size and is not MAX, so it becomes the add
            // slot; with 5 photos getItemCount never reaches position 5, so no add slot appears.
            return position == photoPaths.size() && position != MAX ? TYPE_ADD : TYPE_PHOTO;
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {

            private ImageView ivPhoto;
            private View vSelected;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
                vSelected = itemView.findViewById(R.id.v_selected);

                // The photo cell layout may hold a selection marker, which this grid hides.
                if (vSelected != null) {
                    vSelected.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> photos = null;


        // Both the picker and the preview return their result under the same selected-photos key.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE
                || requestCode == PhotoPreview.REQUEST_CODE)) {

            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }


            // Clearing and refilling keeps the list instance the adapter holds; if the result has
            // no list, all photos are removed.
            selectedPhotos.clear();

            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            myAdapter.notifyDataSetChanged();
        }
    }

}
