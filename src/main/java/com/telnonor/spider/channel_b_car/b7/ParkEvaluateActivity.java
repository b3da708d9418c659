/*
 * Lets the user rate a seller, pick review tags tied to the star score, write a text review and
 * attach photos, then posts the review. onCreate reads the seller id and name from the intent,
 * sets up the photo grid and requests the tag catalogue; only when that arrives does initValue
 * hook the rating bar, which rebuilds the tag chips on each score change. Grid taps open the photo
 * picker or a preview, and onActivityResult writes the picked paths back into selectedPhotos, the
 * list the adapter also holds. Submitting checks the text and rating, uploads any photos first,
 * stores the returned value in mPictures and then posts the review.
 */
package com.telnonor.spider.channel_b_car.b7;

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
import com.telnonor.spider.Entity.CommentTags;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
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
import java.util.Objects;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

/**
 * 商家评价
 */
public class ParkEvaluateActivity extends BaseActivity {
    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.tv_sever_name)
    TextView tvSeverName;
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
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Same list instance the adapter renders, so a change here only needs notifyDataSetChanged to
     * appear in the grid.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private PhotoAdapter myAdapter;
    /**
     * Intent extra keys; a caller that omits SELLER_ID gets an error toast and the activity
     * finishes.
     */
    public static final String SELLER_ID = "seller_id";
    public static final String SELLER_NAME = "seller_name";
    private String mSELLER_ID;
    private String mSellerName;
    /**
     * Server value for the uploaded photos; it stays empty when no photos are attached, so
     * comment() then sends an empty picture field.
     */
    private String mPictures = "";
    private LayoutInflater mLayoutInflater;
    /**
     * Tag catalogue from the server, one CommentTags entry per score, replaced as a whole when
     * initTag succeeds.
     */
    private List<CommentTags> tags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        ButterKnife.bind(this);
        mLayoutInflater = LayoutInflater.from(mContext);

        tvTitle.setText("评价");

        // The seller name is read only together with the id; without the id extra an error is
        // shown and finish() is requested.
        if (getIntent().hasExtra(SELLER_ID)) {
            mSELLER_ID = getIntent().getStringExtra(SELLER_ID);
            mSellerName = getIntent().getStringExtra(SELLER_NAME);
        } else {
            Toasty.error(mContext, "传参错误", Toast.LENGTH_SHORT).show();
            finish();
        }

        ivHead.setVisibility(View.INVISIBLE);
        tvSeverName.setText(mSellerName);

        // Three columns; the adapter caps the items at PhotoAdapter.MAX, so the grid holds at most
        // two rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        myAdapter = new PhotoAdapter(mContext, selectedPhotos);
        recyclerView.setAdapter(myAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The add tile opens the picker seeded with the current selection, so the result
                // that reaches onActivityResult is the full new selection; a photo tile opens a
                // preview at that position, which equals the photo index because the add tile
                // always comes last.
                if (myAdapter.getItemViewType(position) == PhotoAdapter.TYPE_ADD) {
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
                // the "add" item has no photo behind it
                if (position < selectedPhotos.size()) {
                    selectedPhotos.remove(position);
                    myAdapter.notifyDataSetChanged();
                }
            }
        }));

        // Tags are fetched before the rating listener exists; until the request succeeds, changing
        // the stars updates neither the label nor the chips.
        initTag();
    }

    /**
     * On a successful response with data it replaces tags and wires the rating bar through
     * initValue; an error response shows the server message, and a transport failure is ignored.
     */
    private void initTag() {
        SpiderAsyncHttpClient.get("/b6/B6B/getCommenttags", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.okData()) {
                    tags = response.getResponseArray(CommentTags.class);
                    initValue();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * The listener is attached first and the rating set to five afterwards, so that when this
     * changes the rating the listener fills the label and tags for the default score.
     */
    private void initValue() {
        rbDengChange.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Exact float comparisons: whole scores 2 to 5 get their own label, and every
                // other value, including 1, 0 or a half step such as 3.5, falls to the last label.
                if (rating == 5.0f) {
                    tvClassName.setText("非常好");

                } else if (rating == 4.0f) {
                    tvClassName.setText("很好");
                } else if (rating == 3.0f) {
                    tvClassName.setText("好");
                } else if (rating == 2.0f) {
                    tvClassName.setText("一般");
                } else {
                    tvClassName.setText("差");

                }
                // The first catalogue entry whose score equals the rating wins, e.g. a rating of
                // 4.0 picks the entry with score 4. With no match, listBeans and the chips on
                // screen stay from the previous score.
                CommentTags commentTags = null;
                for (int i = 0; i < tags.size(); i++) {
                    CommentTags temp = tags.get(i);
                    if (temp.getScore() == rating) {
                        commentTags = temp;
                        break;

                    }
                }
                if (commentTags != null) {
                    // listBeans is replaced and every bean's flag reset, so tags picked under
                    // another score are dropped and submit only sends tags for the current score.
                    listBeans = commentTags.getTag_list();
                    List<String> strlist = new ArrayList<>();
                    for (CommentTags.TagListBean listBean : listBeans) {
                        listBean.setSelected(false);
                        strlist.add(listBean.getTags());
                    }

                    //添加标签
                    flowLayout.setAdapter(new TagAdapter<String>(strlist) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv, flowLayout, false);
                            tv.setText(s);
                            return tv;
                        }
                    });
                    //标签选中
                    flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // The tap only flips the bean's flag, which submit later reads;
                            // positions line up because strlist was built in listBeans order.
                            CommentTags.TagListBean bean = listBeans.get(position);
                            bean.setSelected(!bean.isSelected());
                            return true;
                        }
                    });
                }
            }
        });
        rbDengChange.setRating(5);
    }

    /**
     * Beans behind the chips currently shown, carrying the selection flags that submit turns into
     * the tags parameter.
     */
    List<CommentTags.TagListBean> listBeans = new ArrayList<>();

    /**
     * Checks in order: non-empty trimmed text, then a non-zero rating, showing a hint and stopping
     * at the first that is missing.
     */
    private void submit() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toasty.info(mContext, "请输入评价内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // This local string shadows the tags field. Selected ids are joined with a trailing comma
        // that is then cut: ids 3 and 7 give "3,7," and then "3,7"; no selection leaves an empty
        // string.
        String tags = "";
        for (CommentTags.TagListBean bean : listBeans) {
            if (bean.isSelected()) {
                tags += bean.getId() + ",";
            }
        }
        if (!TextUtils.isEmpty(tags))
            tags = tags.substring(0, tags.length() - 1);

        float star = rbDengChange.getRating();
        if (star == 0) {
            Toasty.info(mContext, "请选择评价等级", Toast.LENGTH_SHORT).show();
            return;
        }

        // With photos, the review is posted only from the upload's success callback, after
        // mPictures is set; without photos it goes out directly with mPictures as it stands.
        if (selectedPhotos.size() > 0) {
            upImgFile(selectedPhotos, content, tags, star);
        } else {
            comment(content, tags, star);
        }
    }

    /**
     * Sends the seller id from the intent and the current user id; star travels as text, e.g. 4.0f
     * becomes "4.0". An ok response returns RESULT_OK to the caller and closes the screen; an
     * error response shows the server message, and a transport failure does nothing.
     */
    private void comment(String content, String tags, float star) {

        RequestParams params = new RequestParams();
        params.put("seller_id", mSELLER_ID);
        params.put("uid", ResearchCommon.getUserId(mContext));
        params.put("star", String.valueOf(star));
        params.put("picture", mPictures);
        params.put("tags", tags);
        params.put("content", content);

        LogUtil.dTag("OrderEvaluateActivity", "评价内容==" + params.toString());

        SpiderAsyncHttpClient.post("/b6/B6B/comment", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                setProgressDialogMessage("评价中...");
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the dialog closes either way,
                // including the one upImgFile left open.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Response response = new Response(responseString);
                if (response.ok()) {
                    Toasty.success(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });

    }

    /**
     * Sends every photo in one multipart request and chains into comment on success. A file that
     * can't be opened throws FileNotFoundException while the parameters are built, so no request
     * goes out and only a toast is shown.
     */
    private void upImgFile(List<String> photos, final String content, final String tags, final float star) {
        for (String photo : photos) {
            LogUtil.dTag("OrderEvaluateActivity", photo);
        }
        RequestParams params = new RequestParams();
        try {
            params.put("seller_id", ResearchCommon.getUserId(mContext));
            params.put("module", "orderComment");
            for (int i = 0, len = photos.size(); i < len; i++) {
                // Each part name joins the clock with the index, so parts stay distinct even
                // within one millisecond: time 1000 with indexes 0 and 1 gives "file10000" and
                // "file10001".
                params.put("file" + System.currentTimeMillis() + i, new File(photos.get(i)));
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
                    // An unparseable body and a non-ok response both count as failure; the dialog
                    // is closed here because comment() is not reached on this path.
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = JSON.parseObject(responseString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject == null || !new Response(responseString).ok()) {
                        dismissProgressDialog();
                        Toasty.error(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The data field is kept as text and later sent as picture. The progress
                    // dialog is not closed here; comment's onFinish closes it.
                    mPictures = jsonObject.getString("data");
                    comment(content, tags, star);
                }
            });
        } catch (FileNotFoundException e) {
            Toasty.error(mContext, "未找到文件", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * The binding class routes clicks on these four views here; the complaint screen receives the
     * seller id under the "seller_id" key.
     */
    @OnClick({R.id.iv_titile_back, R.id.ll_complain, R.id.ll_ke_fu, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.ll_complain:
                startActivity(new Intent(mContext, ParkComplainActivity.class).putExtra("seller_id", mSELLER_ID));
                break;
            case R.id.ll_ke_fu:
                consultCustomerService();
                break;
            case R.id.tv_pay:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        //相册选择
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            List<String> photos = null;
            if (intent != null) {
                photos = intent.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The list is replaced rather than appended to, because the picker was given the
            // current selection and returns the whole set; a result without the extra clears every
            // photo.
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            myAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Equality and hash use only key, so two Photo objects with the same key but different URLs
     * compare equal.
     */
    private static class Photo {
        private String key;
        private String originUrl;
        private String smallUrl;

        public Photo() {
        }

        public Photo(String key, String originSource, String smallSource) {
            this.key = key;
            this.originUrl = originSource;
            this.smallUrl = smallSource;
        }

        public String getKey() {
            return key;
        }

        public Photo setKey(String key) {
            this.key = key;
            return this;
        }

        public String getOriginUrl() {
            return originUrl;
        }

        public Photo setOriginUrl(String originUrl) {
            this.originUrl = originUrl;
            return this;
        }

        public String getSmallUrl() {
            return smallUrl;
        }

        public Photo setSmallUrl(String smallUrl) {
            this.smallUrl = smallUrl;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Photo photo = (Photo) o;
            return Objects.equals(key, photo.key);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key);
        }
    }

    /**
     * Shows the chosen photos followed by one add tile, never more than MAX items, over the list
     * reference it is given rather than a copy.
     */
    public static class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
        static final int TYPE_ADD = 1;
        static final int TYPE_PHOTO = 2;
        static final int MAX = 6;
        private ArrayList<String> photoPaths = new ArrayList<>();
        private LayoutInflater inflater;
        private Context mContext;

        public PhotoAdapter(Context mContext, ArrayList<String> photoPaths) {
            this.photoPaths = photoPaths;
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
            int type = getItemViewType(position);
            if (type == TYPE_PHOTO) {

                String itemPath = photoPaths.get(position);

                // Paths starting with "http:" are parsed as URIs; anything else is treated as a
                // local file path.
                Uri uri = itemPath.startsWith("http:") ? Uri.parse(itemPath) : Uri.fromFile(new File(itemPath));

                // Loading is skipped when canLoadImage reports that the view's context can no
                // longer load images.
                if (AndroidLifecycleUtils.canLoadImage(holder.ivPhoto.getContext())) {
                    final RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.normal)
                            .error(R.drawable.normal);

                    // Centre-cropped, with one placeholder for both loading and errors;
                    // thumbnail(0.1f) first shows a copy at a tenth of the size.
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
            // One extra slot for the add tile, capped at MAX: 2 photos give 3 items, 5 give 6, and
            // 6 give 6 with no add tile.
            int size = photoPaths.size() + 1;
            if (size > MAX) {
                return MAX;
            }
            return size;
        }

        @Override
        public int getItemViewType(int position) {
            // The add tile sits right after the last photo unless that index is MAX: with 2 photos
            // position 2 is the add tile; with 6 photos the count is 6, so position 6 is never
            // asked for and every item is a photo.
            return (position == photoPaths.size() && position != MAX) ? TYPE_ADD : TYPE_PHOTO;
        }

        /**
         * One grid cell; the selection overlay in the picker's item layout is hidden when the
         * inflated layout has one.
         */
        class PhotoViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivPhoto;
            private View vSelected;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
                vSelected = itemView.findViewById(R.id.v_selected);
                if (vSelected != null) {
                    vSelected.setVisibility(View.GONE);
                }
            }
        }
    }
}
