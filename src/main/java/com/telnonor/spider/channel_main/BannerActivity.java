/*
 * Full-screen pager that shows image URLs passed in the intent, one page per URL, with an n/N page
 * counter in the title bar. onCreate reads the list, and initComponent inflates a page view for
 * every URL up front and gives them to ImagePagerAdapter. onPageSelected loads the selected page's
 * image with Glide and updates the counter. A main-thread Handler applies work posted from
 * elsewhere: result toasts, spinner visibility, placeholders and bitmap recycling. Pages and
 * mPaths share the same index, and onDestroy clears the page images and recycles whatever
 * mBitmapCache still holds.
 */
package com.telnonor.spider.channel_main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telnonor.spider.Entity.Picture;
import com.telnonor.spider.Entity.ResearchJiaState;
import com.telnonor.spider.R;
import com.telnonor.spider.adapter.ImagePagerAdapter;
import com.telnonor.spider.global.FeatureFunction;
import com.telnonor.spider.widget.PhotoView;
import com.telnonor.spider.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 广告栏点击详情界面
 *
 */
public class BannerActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private static final String TAG = BannerActivity.class.getSimpleName();
    private List<Picture> mPictureList;

    /**
     * Intent extra key; its value is read with getStringArrayListExtra as a list of image URLs.
     */
    public static final String DATA = "paths";

    private RelativeLayout mTitleLayout;

    private ViewPager mViewPager;
    /**
     * One inflated page per URL, indexed like mPaths; entries are null only between the two loops
     * in initComponent.
     */
    LinkedList<View> mDetailList;

    private ImagePagerAdapter mPagerAdapter;

    private int mPosition;
    private int mSize;

    private List<String> mPaths = new ArrayList<>();

    /**
     * Bitmaps keyed by page position. SoftReference lets the system reclaim them under memory
     * pressure, so readers check get() for null before use.
     */
    private HashMap<Integer, SoftReference<Bitmap>> mBitmapCache;

    private static final int LOAD_SIZE = 6;

    /**
     * SHOW_IMAGE, HIDE_PROGRESSBAR, SHOW_PROGRESSBAR and RECYCLE_BITMAP carry a page index in
     * arg1, and SET_BITMAP_NULL carries an ImageView in obj.
     */
    public static final int SHOW_IMAGE = 11110;
    public static final int NETWORK_ERROR = 11112;
    private static final int IMAGE_GETTER_CALLBACK = 1;
    private static final int HIDE_PROGRESSBAR = 11119;
    private static final int SHOW_PROGRESSBAR = 11120;
    public static final int RECYCLE_BITMAP = 11123;
    public static final int RECYCLE_BEFORE_BITMAP = 11124;
    public static final int RECYCLE_AFTER_BITMAP = 11125;
    public static final int SET_BITMAP_NULL = 11126;
    /**
     * 图片保存成功
     */
    private static final int SAVE_SUCCESS = 5126;

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * messages from background threads touch views on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int position;
            switch (msg.what) {
                // Codes 64 and 65 carry a ResearchJiaState, and both stop with a toast when it is
                // null or its code is non-zero. Only 65 acts on success: it broadcasts a refresh
                // action and closes the screen.
                case 64:
                    ResearchJiaState result = (ResearchJiaState) msg.obj;
                    if (result == null) {
                        Toast.makeText(mContext, R.string.commit_dataing, Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (result.code != 0) {
                        Toast.makeText(mContext, result.errorMsg, Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                case 65:
                    ResearchJiaState resultS = (ResearchJiaState) msg.obj;
                    if (resultS == null) {
                        Toast.makeText(mContext, R.string.commit_data_error, Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (resultS.code != 0) {
                        Toast.makeText(mContext, resultS.errorMsg, Toast.LENGTH_LONG).show();
                        return;
                    }

                    Intent refreshCircleIntent = new Intent("research_refresh_friends_loop_action");
                    sendBroadcast(refreshCircleIntent);

                    finish();
                    break;
                case 68:
                    Toast.makeText(mContext, R.string.no_sd_card_hint, Toast.LENGTH_LONG).show();
                    break;
                // Drops the page's bitmap and restores the normal placeholder; freeBitmap sends
                // this so views stop pointing at bitmaps it recycles.
                case SET_BITMAP_NULL:
                    ImageView imageNull = (ImageView) msg.obj;
                    if (imageNull != null) {
                        imageNull.setImageBitmap(null);
                        imageNull.setImageResource(R.drawable.normal);
                    }
                    break;
                // Recycles the cached bitmap at arg1 only when the entry and its referent both
                // exist and it is not already recycled, so a repeated message does nothing.
                case RECYCLE_BITMAP:
                    position = msg.arg1;
                    if (mBitmapCache != null) {
                        if (mBitmapCache.get(position) != null) {
                            if (mBitmapCache.get(position).get() != null) {
                                if (!mBitmapCache.get(position).get().isRecycled()) {
                                    mBitmapCache.get(position).get().recycle();
                                }
                            }
                        }
                    }
                    break;
                // Runs a posted Runnable on this handler's thread.
                case IMAGE_GETTER_CALLBACK:
                    Runnable runnable = (Runnable) msg.obj;
                    runnable.run();
                    break;
                // Shows the string in obj, falling back to load_error when it is null or empty.
                case 11818: // Load error message
                    String errorMsgData = (String) msg.obj;

                    if (errorMsgData != null && !errorMsgData.equals("")) {
                        Toast.makeText(mContext, errorMsgData, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mContext, R.string.load_error, Toast.LENGTH_LONG).show();
                    }
                    break;
                // Hides the page's spinner and loads the page's URL from mPaths at arg1 with
                // Glide, rather than drawing the bitmap in obj.
                case SHOW_IMAGE:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    int position3 = msg.arg1;

                    if (mDetailList != null) {
                        if (mDetailList.get(position3) != null) {
                            ProgressBar loading = mDetailList.get(position3).findViewById(R.id.loading);
                            if (loading.getVisibility() == View.VISIBLE) {
                                loading.setVisibility(View.GONE);
                            }

                            PhotoView image = mDetailList.get(position3).findViewById(R.id.image);
                            String url = mPaths.get(position3);
                            Glide.with(BannerActivity.this).load(url).into(image);
                            image.setVisibility(View.VISIBLE);
                        }
                    }
                    break;

                case HIDE_PROGRESSBAR:
                    int position2 = msg.arg1;

                    if (mDetailList != null) {
                        if (mDetailList.get(position2) != null) {
                            ProgressBar loading2 = mDetailList.get(position2).findViewById(R.id.loading);
                            if (loading2.getVisibility() == View.VISIBLE) {
                                loading2.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case SHOW_PROGRESSBAR:
                    int positionShow = msg.arg1;
                    // The size check keeps an out-of-range arg1 from throwing in get.
                    if (positionShow < mDetailList.size()) {
                        if (mDetailList != null) {
                            if (mDetailList.get(positionShow) != null) {
                                ProgressBar loadingShow = mDetailList.get(positionShow).findViewById(R.id.loading);
                                loadingShow.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case SAVE_SUCCESS:
                    Toast.makeText(mContext,
                            mContext.getString(R.string.save_picture_to_ablun), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before addView and the toasts use it.
        mContext = BannerActivity.this;
        setContentView(R.layout.activity_banner);
        // Without the extra, mPaths stays the empty list and mSize is 0.
        if (getIntent().hasExtra(DATA)) {
            mPaths = getIntent().getStringArrayListExtra(DATA);
        }
        mSize = mPaths.size();
        // finish does not end onCreate, so initComponent still runs with mSize 0; its loops then
        // do nothing and the mSize guard skips onPageSelected(0).
        if(mSize==0){
            Toast.makeText(mContext, "请传入图片地址", Toast.LENGTH_SHORT).show();
            finish();
        }
        initComponent();
    }

    private void initComponent() {
        mBitmapCache = new HashMap<>();

        // Back icon on the left and no right label. Both buttons route to onClick, but only the
        // left one has a branch there.
        setTrowMenuTitleContent(R.drawable.back_btn, 0, "", "1/" + mSize);
        mRightBtn.setOnClickListener(this);
        mLeftBtn.setOnClickListener(this);

        mTitleLayout = (RelativeLayout) findViewById(R.id.title_layout);

        // Filled with nulls first so that set(i) in the second loop has a slot for every index.
        mDetailList = new LinkedList<>();
        for (int i = 0; i < mSize; i++) {
            mDetailList.add(null);
        }

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        for (int i = 0; i < mSize; i++) {
            // Every page is inflated before the adapter is set, and the adapter receives this same
            // list, so pager page i is mDetailList i and shows mPaths i.
            mDetailList.set(i, addView(mContext));
        }
        mPagerAdapter = new ImagePagerAdapter(mDetailList);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(this);
        // Title starts at "1/N" from initComponent. Page 0 may not fire onPageSelected, so its
        // image is loaded here directly.
        mViewPager.setCurrentItem(0);
        // Needed because onPageSelected(0) calls mDetailList.get(0), which throws on an empty
        // list.
        if (mSize > 0) {
            onPageSelected(0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        }
    }

    /**
     * On a new thread, inserts the current page's cached bitmap into MediaStore and resolves that
     * entry's file path. It then writes the bitmap as a quality-100 JPEG under the
     * getPhotoFileName name in the same folder. Only when compress succeeds is the
     * MediaStore-created file deleted, the stream closed, a media scan broadcast and SAVE_SUCCESS
     * posted; exceptions are only printed.
     */
    private void savePicture() {
        new Thread() {
            @Override
            public void run() {

                String rkIngrePath = FeatureFunction.getPhotoFileName(0);
                String photoPath = null;

                // Returns quietly when the soft reference has already been cleared.
                Bitmap mIngredientBitmap = mBitmapCache.get(mPosition).get();
                if (mIngredientBitmap == null) {
                    return;
                }

                String mIngredientPath = MediaStore.Images.Media.insertImage(getContentResolver(), mIngredientBitmap,
                        rkIngrePath, "");

                photoPath = FeatureFunction.getFilePathByContentResolver(mContext, Uri.parse(mIngredientPath));
                // Keeps the directory including its trailing slash: /a/b/x.jpg becomes /a/b/
                // followed by rkIngrePath.
                String listPathName = photoPath.substring(0, photoPath.lastIndexOf("/") + 1) +
                        rkIngrePath;
                try {
                    File file = new File(listPathName);
                    FileOutputStream out = new FileOutputStream(file);
                    if (mIngredientBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        File f = new File(photoPath);
                        if (f.exists()) {
                            f.delete();
                        }
                        out.flush();
                        out.close();
                        // Notify the media scanner of the new file
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        mContext.sendBroadcast(intent);

                        mHandler.sendEmptyMessage(SAVE_SUCCESS);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Does nothing on an empty map. Otherwise it queues SET_BITMAP_NULL for each page image, then
     * recycles every live bitmap not yet recycled, clears the map and asks for a garbage
     * collection. The queued placeholder messages run later on the main thread, after this method
     * returns.
     */
    private void freeBitmap(HashMap<Integer, SoftReference<Bitmap>> bitmap) {
        if (bitmap.isEmpty()) {
            return;
        }
        for (int i = 0; i < mDetailList.size(); i++) {
            if (mDetailList.get(i) != null) {
                ImageView imageView = mDetailList.get(i).findViewById(R.id.image);
                if (imageView != null) {
                    Message msg = new Message();
                    msg.obj = imageView;
                    msg.what = SET_BITMAP_NULL;
                    mHandler.sendMessage(msg);
                }
            }
        }

        for (SoftReference<Bitmap> bitmapData : bitmap.values()) {
            if (bitmapData.get() != null) {
                if (!bitmapData.get().isRecycled()) {
                    bitmapData.get().recycle();
                }
            }
        }

        bitmap.clear();
        System.gc();
    }

    public View addView(Context context) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // Inflated with no parent; the pager adapter attaches the page later.
        View view = mLayoutInflater.inflate(R.layout.item_pager_image, null);
        PhotoView image = view.findViewById(R.id.image);
        ProgressBar loading = view.findViewById(R.id.loading);
        loading.setVisibility(View.VISIBLE);
        image.setImageResource(R.drawable.normal);
        return view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is zero-based, so page index 1 of 3 shows 2/3. When mTrowTitle is null,
        // only the image is loaded.
        if (mTrowTitle != null) {
            String title = (position + 1) + "/" + mSize;
            mTrowTitle.setText(title);
        }
        if (mDetailList != null) {
            if (mDetailList.get(position) != null) {

                // The spinner is hidden as soon as loading starts, and Glide's pic_normal
                // placeholder and error image cover the wait and any failure.
                ProgressBar loading2 = mDetailList.get(position).findViewById(R.id.loading);
                if (loading2.getVisibility() == View.VISIBLE) {
                    loading2.setVisibility(View.GONE);
                }
                PhotoView image = mDetailList.get(position).findViewById(R.id.image);
                String url = mPaths.get(position);
                // DiskCacheStrategy.NONE means a revisited page fetches its URL again;
                // thumbnail(0.1f) first shows a version at a tenth of the size.
                RequestOptions mOptions = new RequestOptions()
                        .error(R.drawable.pic_normal)
                        .placeholder(R.drawable.pic_normal).diskCacheStrategy(DiskCacheStrategy.NONE);
                Log.d(TAG,"onPageSelected=="+url);

                Glide.with(this).load(url).apply(mOptions)
                        .thumbnail(0.1f).into(image);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The Glide memory cache is cleared and each page image is emptied right away, before
        // freeBitmap recycles the cached bitmaps, so no view is left showing one of them.
        Glide.get(this).clearMemory();

        for (int i = 0; i < mDetailList.size(); i++) {
            if (mDetailList.get(i) != null) {
                ImageView imageView = mDetailList.get(i).findViewById(R.id.image);
                if (imageView != null) {
                    imageView.setImageBitmap(null);
                }
            }
        }
        freeBitmap(mBitmapCache);
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is acted on at key down and consumed here, so the screen finishes without the event
        // reaching super.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
