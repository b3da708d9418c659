/*
 * Lays out images from URL strings as a vertical stack of horizontal rows, filled in list order
 * with at most MAX_PER_ROW_COUNT square cells per row. Cell size depends on the view's own width,
 * so setList only adds placeholder content until a measure pass reports a width. onMeasure then
 * stores that width and rebuilds from the saved list. Images load through Glide with one shared
 * set of options. Clicks report the image's index in the full list to the registered listener.
 */
package com.telnonor.spider.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.frame.util.ScreenUtils;
import com.telnonor.spider.R;

import java.util.List;

/**
 * <p>文件描述：多图布局</p>
 */
public class MultiImageView extends LinearLayout {


    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 最大宽度
     */
    private int MAX_WIDTH = 0;

    /**
     * 根据长度，转换成应该放得下改几个图片则是高
     */
    private int pxMoreWandH = 0;

    /**
     * 图片间的内边距
     */
    private int pxImagePadding = ScreenUtils.dip2px(getContext(), 3);

    /**
     * 每行显示最大数量
     */
    private int MAX_PER_ROW_COUNT = 3;

    /**
     * moreParaColumnFirst has no margin and is used for the first image of each row. morePara adds
     * a left gap of pxImagePadding for the others. Both stay null until a width is known.
     */
    private LayoutParams morePara, moreParaColumnFirst;
    private LayoutParams rowPara;

    private OnItemClickListener mOnItemClickListener;
    private List<String> imagesList;

    /**
     * Shared by every image: centre crop, the voucher_default_image resource while loading and on
     * error, and full disk caching.
     */
    RequestOptions optionsNormal = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.voucher_default_image)
            .error(R.mipmap.voucher_default_image)
            .priority(Priority.NORMAL)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * 设置图片点击监听
     *
     * @param OnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    /**
     * 收到需要显示图片地址集合
     *
     * @param imagesList
     */
    public void setList(List<String> imagesList) throws IllegalArgumentException {
        if (imagesList == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        this.imagesList = imagesList;
        if (MAX_WIDTH > 0) {
            // Example with three columns, a 300 px width and a 9 px gap: (300 - 18) / 3 = 94.
            // Three cells plus two gaps then fill 94 * 3 + 18 = 300.
            pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / MAX_PER_ROW_COUNT;
            //创建那个多个图片的宽高
            initImageLayoutParams();
        }
        initView();
    }

    /**
     * 设置最大列数
     * @param max
     */
    public MultiImageView setMaxRow(int max) {
        // Only stores the column count; the layout is not rebuilt until the next setList call.
        MAX_PER_ROW_COUNT = max;
        return this;
    }

    /**
     * 设置最大列数and显示图片地址集合
     *
     * @param maxSize 列数
     * @param list
     * @throws IllegalArgumentException
     */
    public void setList(List<String> list, int maxSize) throws IllegalArgumentException {
        MAX_PER_ROW_COUNT = maxSize;
        setList(list);
    }

    /**
     * 首次测量得到宽度后记录 MAX_WIDTH，并用已有的图片集合重新布局
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The rebuild runs once, because later passes find MAX_WIDTH set and go straight to
        // default measuring. A width of 0 leaves MAX_WIDTH at 0, so the check repeats on the next
        // pass.
        if (MAX_WIDTH == 0) {
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                if (imagesList != null && imagesList.size() > 0) {
                    // Children are replaced before super.onMeasure, so the new rows are measured
                    // in this same pass.
                    setList(imagesList);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 根据容器实际大小定义控件宽
     *
     * @param measureSpec
     * @return
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.EXACTLY:
                return specSize;
            case MeasureSpec.AT_MOST:
                // Under AT_MOST the full available width is used.
                return specSize;
        }
        // UNSPECIFIED mode gives no usable bound, so 0 is returned and read as "width not known
        // yet".
        return 0;
    }

    /**
     * 创建那个多个图片的宽高
     */
    private void initImageLayoutParams() {


        moreParaColumnFirst = new LayoutParams(pxMoreWandH, pxMoreWandH);

        morePara = new LayoutParams(pxMoreWandH, pxMoreWandH);


        //非每行首张图片左侧留出间距
        morePara.setMargins(pxImagePadding, 0, 0, 0);

        rowPara = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 动态显示
     */
    private void initView() {
        //将多个布局设置为垂直显示
        setOrientation(VERTICAL);
        //移除其他view后产生的数据闪动
        removeAllViews();
        // Without a width the cell size is unknown. A bare child is added so the layout gets
        // measured and onMeasure can supply the width.
        if (MAX_WIDTH == 0) {
            //为了触发测量
            addView(new View(getContext()));
            return;
        }
        //没有需要显示的图片，则什么都不用做
        if (imagesList == null || imagesList.size() == 0) {
            return;
        }

        int imageOnclickIndex = 0;

        //行数 = 所有元素个数 / 每行元素个数限制 + [（所有元素个数 % 每行元素个数限制)] > 0? 1 : 0
        int allChildCount = imagesList.size();
        int perRowMaxCount = MAX_PER_ROW_COUNT;
        // Ceiling division, e.g. 7 images at 3 per row: 7 / 3 = 2, and remainder 1 adds a row,
        // giving 3 rows.
        int rowCount = allChildCount / perRowMaxCount + ((allChildCount % perRowMaxCount) > 0 ? 1 : 0);
        //循环创建行
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            //行设为水平
            rowLayout.setOrientation(HORIZONTAL);
            rowLayout.setLayoutParams(rowPara);
            //顶行的话则不管
            if (rowIndex != 0) {
                rowLayout.setPadding(0, pxImagePadding, 0, 0);
            }
            //每行需要显示的列数，只有最后一行可能不满
            int columnCount = (allChildCount % perRowMaxCount != 0 && rowIndex == rowCount - 1)
                    ? allChildCount % perRowMaxCount
                    : perRowMaxCount;
            // Only the last row can take the remainder, so 7 images at 3 per row give rows of 3, 3
            // and 1.
            addView(rowLayout);
            //根据需要显示的列数循环创建
            for (int columnIndex = 0; columnIndex < columnCount; columnIndex++, imageOnclickIndex++) {
                //加载图片方法
                rowLayout.addView(createImageView(imageOnclickIndex));
            }
        }
    }

    /**
     * 创建图片
     *
     * @param index
     * @return
     */
    private ImageView createImageView(int index) {
        String url = imagesList.get(index);
        ImageView imageView = new ImageView(getContext());
        //最后需要显示拉伸的效果显示，这里用centerCrop
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //位置参数，这里的参数就是上面initImageLayoutParams()里的参数
        LayoutParams childPara = (index % MAX_PER_ROW_COUNT == 0) ? moreParaColumnFirst : morePara;
        // Rows are filled in order and only the last can be short, so index % MAX_PER_ROW_COUNT ==
        // 0 marks each row's first image. At 3 per row these are indices 0, 3 and 6, which get the
        // margin-free params.
        imageView.setLayoutParams(childPara);

        imageView.setId(View.generateViewId());
        //图片的点击监听，需要将每个图片需要显示那数据做一个标记
        imageView.setOnClickListener(new ImageOnClickListener(index));
        Glide.with(getContext()).load(url).apply(optionsNormal).into(imageView);
        return imageView;
    }


    /**
     * 图片点击回调定义
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }


    private class ImageOnClickListener implements OnClickListener {

        private int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The listener is read at click time, so one set after setList still applies. Clicks
            // before any listener is set are ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position);
            }
        }
    }

}
