/*
 * Lets the user build an ordered list of package detail entries and hands it back as JSON; each
 * entry is either editable text (type 1) or an uploaded image (type 2). initData parses the
 * incoming "data" extra into details. Every insert, delete, move-up and edit goes through that one
 * shared list, and refreshPage then throws away every row and re-inflates them all from the
 * re-sorted list. Row listeners capture the row index at inflation, so each change to the list
 * must be followed by refreshPage to keep those indexes matching. Submitting checks that every
 * entry has content and returns the list as the "data" result.
 */
package com.telnonor.spider.main.home.manage.function;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.frame.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.galvalia.chat.tools.GlideEngine;
import com.telnonor.spider.R;
import com.telnonor.spider.common.net.OnLoadDataListener;
import com.telnonor.spider.main.ComApi;
import com.telnonor.spider.main.ComViewFill;
import com.telnonor.spider.main.home.manage.bean.FoodDishDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 代金券套餐详情新增页面
 */
public class VoucherPackageItemAddActivity extends BaseActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvVoucherItemDetailSubmit)
    TextView tvVoucherItemDetailSubmit;
    @BindView(R.id.llVoucherItemAdd)
    public LinearLayout llVoucherItemAdd;
    @BindView(R.id.layout_content)
    public LinearLayout layoutContent;

    /**
     * Shared list backing every row. initData replaces it with the parsed intent data, and the
     * insert, delete, move-up, upload and text callbacks change it in place.
     */
    private List<FoodDishDetail> details = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mm_package_add;
    }

    @Override
    protected void initView() {
        tvTitle.setText("详情");
        tvRight.setVisibility(View.GONE);
        initData();
    }

    //刷新本页面
    private void refreshPage() {
        // The add-first-entry button shows only while the list is empty, and the submit button
        // only while it is not.
        if (details.size() < 1) {
            tvVoucherItemDetailSubmit.setVisibility(View.GONE);
            llVoucherItemAdd.setVisibility(View.VISIBLE);
        } else {
            tvVoucherItemDetailSubmit.setVisibility(View.VISIBLE);
            llVoucherItemAdd.setVisibility(View.GONE);
        }
        // Rows are rebuilt from scratch on each call, so the indexes captured by the listeners
        // below always match the current list.
        layoutContent.removeAllViews();
        // Re-sorts by FoodDishDetail's own ordering before drawing; a move-up, which only changes
        // sort values, becomes visible through this step.
        Collections.sort(details);
        for (int i = 0; i < details.size(); i++) {
            FoodDishDetail detail = details.get(i);
            View contentView = getLayoutInflater().inflate(R.layout.item_mm_package_add, null);
            EditText etVoucherItemDetail = contentView.findViewById(R.id.etVoucherItemDetail);
            ImageView ivVoucherItemDetail = contentView.findViewById(R.id.ivVoucherItemDetail);
            TextView tvVoucherItemDelete = contentView.findViewById(R.id.tvVoucherItemDelete);
            TextView tvVoucherItemUpload = contentView.findViewById(R.id.tvVoucherItemUpload);
            TextView tvVoucherItemInsert = contentView.findViewById(R.id.tvVoucherItemInsert);
            // The first row has no entry above it, so its move-up control is hidden.
            // OnUpClickListener reads position - 1 and depends on this.
            if (i == 0) {
                tvVoucherItemUpload.setVisibility(View.GONE);
            } else {
                tvVoucherItemUpload.setVisibility(View.VISIBLE);
            }
            // Type 1 rows show the text editor filled with the content. Type 2 rows show the
            // image, which is loaded only when the content is non-empty. For any other type
            // neither branch runs, and the views keep the item layout's visibility.
            if (detail.getType() == 1) {
                ivVoucherItemDetail.setVisibility(View.GONE);
                etVoucherItemDetail.setVisibility(View.VISIBLE);
                etVoucherItemDetail.setText(detail.getContent());
            } else if (detail.getType() == 2) {
                ivVoucherItemDetail.setVisibility(View.VISIBLE);
                etVoucherItemDetail.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(detail.getContent())) {
                    ComViewFill.getInstance().loadImageToView(mContext, detail.getContent(), ivVoucherItemDetail);
                }
                ivVoucherItemDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //选择详情图片
                        PictureSelector.create(mContext)
                                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .maxSelectNum(1)// 最大图片选择数量
                                .isCompress(true)// 是否压缩
                                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                                .selectionMode(PictureConfig.SINGLE)//多选or单选
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Only the first pick is used, and its compressed path is
                                        // uploaded. On success the returned string becomes the
                                        // entry's content and is shown in the row. A failed upload
                                        // or a cancel leaves the content unchanged.
                                        if (result != null && result.size() > 0) {
                                            String path = result.get(0).getCompressPath();
                                            ComApi.getInstance().uploadFile(mContext, path, new OnLoadDataListener<String>() {
                                                @Override
                                                public void onLoadSuccess(String data) {
                                                    detail.setContent(data);
                                                    ComViewFill.getInstance().loadImageToView(mContext, data, ivVoucherItemDetail);
                                                }

                                                @Override
                                                public void onLoadFailed(String message) {

                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                });
            }
            // Each listener captures index i, not the entry, so it acts on whatever sits at that
            // index in details when it is clicked.
            tvVoucherItemDelete.setOnClickListener(new VoucherPackageItemAddActivity.OnDelDetailClickListener(i));
            tvVoucherItemUpload.setOnClickListener(new VoucherPackageItemAddActivity.OnUpClickListener(i));
            tvVoucherItemInsert.setOnClickListener(new VoucherPackageItemAddActivity.OnInertClickListener(i));
            // Type 0 makes the watcher copy the editor's full text into this entry after every
            // edit. Image rows get a watcher too, but their editor is hidden.
            etVoucherItemDetail.addTextChangedListener(new VoucherPackageItemAddActivity.DishInputWatcher(0, detail, i, 0));
            layoutContent.addView(contentView);
        }
    }

    /**
     * Without a "data" extra, or when parsing throws, refreshPage is not called here. details
     * stays the empty list, and the first view state comes from the layout.
     */
    private void initData() {
        String value = getIntent().getStringExtra("data");
        if (value != null) {
            try {
                details = JSON.parseArray(value, FoodDishDetail.class);
                refreshPage();
            } catch (Exception e) {

            }
        }
    }

    @OnClick({R.id.ivLeft, R.id.llVoucherItemAdd, R.id.tvVoucherItemDetailSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvVoucherItemDetailSubmit:
                // Submit needs at least one entry, and every entry needs non-empty content,
                // whether typed text or an uploaded image result.
                if (details.size() == 0) {
                    showToast("请至少添加一个套餐详情");
                    return;
                }
                for (FoodDishDetail dish : details) {
                    // getContent() may be null here; a newly inserted entry has content
                    // only after typing or upload.
                    if (TextUtils.isEmpty(dish.getContent())) {
                        showToast("请填写全部内容");
                        return;
                    }
                }
                // The list is serialized in its current order, together with the sort values that
                // inserts renumber.
                String data = JSON.toJSONString(details);
                Log.e("全部内容", data);
                setResult(RESULT_OK, new Intent().putExtra("data", data));
                finish();
                break;
            case R.id.llVoucherItemAdd:
                // This button is visible only while the list is empty, so inserting at 0 adds the
                // first entry.
                inertNewDetail(0);
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    //插入详情
    private void inertNewDetail(int position) {
        // Nothing changes until a type is chosen in the dialog. The new entry goes in at position
        // and pushes the entry already there down one. Example: with A, B, C and position 1, the
        // list becomes A, new, B, C, and the loop renumbers sort to 0, 1, 2, 3.
        VoucherPackageAddTypeDialog dialog = new VoucherPackageAddTypeDialog(mContext, new VoucherPackageAddTypeDialog.OnSelectTypeListener() {
            @Override
            public void onSelectType(int type) {
                // The guard avoids calling get(position) on an empty list, which is the case when
                // the first entry is added at 0.
                if (details.size() != 0) {
                    details.get(position).setSort(position + 1);
                }
                FoodDishDetail detail = new FoodDishDetail();
                detail.setType(type);
                detail.setSort(position);
                details.add(position, detail);
                // Every entry then takes its index as sort, so the order stays as shown.
                for (int i = 0; i < details.size(); i++) {
                    details.get(i).setSort(i);
                }
                refreshPage();
            }
        });
        dialog.show();
    }

    /**
     * Text watcher tied to the entry object captured when its row was inflated. The watcher writes
     * only to that entry, so a rebuild that creates new rows also creates new watchers.
     */
    private class DishInputWatcher implements TextWatcher {

        private int type;
        private FoodDishDetail detail;
        private int position;
        private int value;

        public DishInputWatcher(int type, FoodDishDetail detail, int position, int value) {
            this.type = type;
            this.detail = detail;
            this.position = position;
            this.value = value;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            if (type == 0) {
                detail.setContent(content);
            }
        }
    }

    /**
     * Removes the entry at the captured index and rebuilds the page, so later rows move up and get
     * fresh indexes.
     */
    private class OnDelDetailClickListener implements View.OnClickListener {

        private int position;

        public OnDelDetailClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            details.remove(position);
            refreshPage();
        }
    }

    private class OnUpClickListener implements View.OnClickListener {

        private int position;

        public OnUpClickListener(int position) {
            this.position = position;
        }

        /**
         * Gives the entry above this row's sort value and lowers this row's value by one, then
         * refreshPage re-sorts. Example: rows with sort 2 and 3 become 3 and 2. This amounts to a
         * swap only while sort values equal list indexes, as inertNewDetail leaves them.
         */
        @Override
        public void onClick(View v) {
            FoodDishDetail upDetail = details.get(position - 1);
            FoodDishDetail nowDetail = details.get(position);

            upDetail.setSort(nowDetail.getSort());
            nowDetail.setSort(nowDetail.getSort() - 1);
            refreshPage();
        }
    }

    /**
     * Insert control on a row. It opens the type dialog, and the new entry goes in before this
     * row.
     */
    private class OnInertClickListener implements View.OnClickListener {

        private int position;

        public OnInertClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            inertNewDetail(position);
        }
    }
}
