/*
 * Builds the home screen: a rotating banner of three bundled images, a grid of channel shortcuts
 * and service cards, and a QR code encoding a registration address that carries the current user
 * id. Every shortcut click goes through onClick, which opens the more-channels dialog, opens an
 * external store page, or calls MainActivity.Jump with a string code. The codes for sub-pages are
 * built from the car channel's position in the main tab array. Banner autoplay is started in
 * onStart and stopped in onStop.
 */
package com.telnonor.spider.channel_main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.telnonor.spider.MainActivity;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.BaseNewFragment;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.utils.BannerGlideImageLoader;
import com.telnonor.spider.widget.dialog.MainMoreChannelDialog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseNewFragment implements View.OnClickListener {

    /**
     * Cast from the host in onAttach, so the fragment must be attached to a MainActivity or
     * ClassCastException is thrown; it supplies the screen width, the user id and Jump navigation.
     */
    private MainActivity mainActivity;

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    private Banner banner;
    private LinearLayout llOil, llRen, llCar, ll_car_guide;

    private LinearLayout ll_oil_station, ll_oil_apply, ll_new_car;
    private ImageView iv_oil_url;

    private ImageView ivErCode;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.icon_main_banner_02);
        images.add(R.mipmap.icon_main_banner_03);
        images.add(R.mipmap.icon_main_banner_01);

        // ll_11 to ll_14 are kept in fields while the ll_2x row is wired directly; every click
        // target in this method is routed to this fragment's onClick.
        llOil = (LinearLayout) view.findViewById(R.id.ll_11);
        llRen = (LinearLayout) view.findViewById(R.id.ll_12);
        llCar = (LinearLayout) view.findViewById(R.id.ll_13);
        ll_car_guide = (LinearLayout) view.findViewById(R.id.ll_14);

        view.findViewById(R.id.ll_21).setOnClickListener(this);
        view.findViewById(R.id.ll_22).setOnClickListener(this);
        view.findViewById(R.id.ll_23).setOnClickListener(this);
        view.findViewById(R.id.ll_24).setOnClickListener(this);

        ll_oil_station = (LinearLayout) view.findViewById(R.id.ll_oil_station);
        ivErCode = (ImageView) view.findViewById(R.id.iv_er_code);
        iv_oil_url = (ImageView) view.findViewById(R.id.iv_oil_url);
        ll_oil_apply = (LinearLayout) view.findViewById(R.id.ll_oil_apply);
        ll_new_car = (LinearLayout) view.findViewById(R.id.ll_new_car);
        iv_oil_url.setOnClickListener(this);
        llOil.setOnClickListener(this);
        llRen.setOnClickListener(this);
        llCar.setOnClickListener(this);
        ll_oil_apply.setOnClickListener(this);
        ll_oil_station.setOnClickListener(this);
        ll_new_car.setOnClickListener(this);
        ll_car_guide.setOnClickListener(this);
        // 办事指南
        view.findViewById(R.id.tv_01).setOnClickListener(this);
        view.findViewById(R.id.tv_02).setOnClickListener(this);
        view.findViewById(R.id.tv_03).setOnClickListener(this);
        view.findViewById(R.id.tv_04).setOnClickListener(this);
        view.findViewById(R.id.tv_05).setOnClickListener(this);
        view.findViewById(R.id.tv_06).setOnClickListener(this);
        view.findViewById(R.id.tv_07).setOnClickListener(this);
        view.findViewById(R.id.tv_08).setOnClickListener(this);

        banner = (Banner) view.findViewById(R.id.banner);
        // Minimum height is four tenths of the value from ResearchCommon.mScreenWidth, using
        // integer division: 1080 gives 1080 / 10 * 4 = 432.
        banner.setMinimumHeight(ResearchCommon.mScreenWidth(mainActivity) / 10 * 4);
        //设置图片加载器
        banner.setImageLoader(new BannerGlideImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(images);
        //设置指示器的位置，小点点，左中右。
        banner.setIndicatorGravity(6);
        //必须最后调用的方法，启动轮播图。
        banner.start();
        // Runs after ivErCode is looked up above, since makeErCodeView writes into it.
        makeErCodeView();
    }

    /**
     * If encoding fails, the image view keeps whatever it showed before, because a null bitmap is
     * not applied.
     */
    private void makeErCodeView() {
        String content = "http://www.register-host.example/reg/reg.html?uid=" + ResearchCommon.getUserId(mainActivity);
        Bitmap bitmap = encodeAsBitmap(content);
        if (bitmap != null) {
            ivErCode.setImageBitmap(bitmap);
        }
    }


    /**
     * Renders contents as a 250 x 250 QR code: each set module of the BitMatrix becomes a black
     * pixel and each clear one a white pixel, stored row by row. Example: with w = 250, the module
     * at x = 3, y = 2 lands at pixels[2 * 250 + 3] = 503. Both caught exceptions end with null,
     * since bitmap is still unset when WriterException is caught.
     */
    Bitmap encodeAsBitmap(String contents) {
        BitMatrix result = null;
        Bitmap bitmap = null;
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            result = writer.encode(contents, BarcodeFormat.QR_CODE, 250, 250);
            int w = result.getWidth();
            int h = result.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = result.get(x, y) ?
                            Color.BLACK : Color.WHITE;
                }
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        } catch (WriterException iae) {
            // Unsupported format
            iae.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }


    @Override
    public void onStart() {
        super.onStart();
        // banner is assigned in onViewCreated, which runs before onStart, so autoplay starts only
        // once the banner exists; onStop stops it again.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onClick(View view) {
        // Both indexes are recomputed on every click from main_fragment_array: oilIndex is the
        // last entry containing 加油 and carIndex the last entry equal to 车在网, and each stays 0 when
        // nothing matches.
        int oilIndex = 0;
        int carIndex = 0;
        String[] mainTabArray = getResources().getStringArray(R.array.main_fragment_array);
        for (int i = 0, len = mainTabArray.length; i < len; i++) {
            String item = mainTabArray[i];
            if (item.contains("加油")) {
                oilIndex = i;
            }
            if (item.equals("车在网")) {
                carIndex = i;
            }
        }
        switch (view.getId()) {
            case R.id.ll_11: // 车在网
                mainActivity.Jump("1");
                break;
            case R.id.ll_12: // 房在易
                mainActivity.Jump("2");
                break;
            case R.id.ll_13: // 党责办
                mainActivity.Jump("3");
                break;
            case R.id.ll_14: // 更多
                new MainMoreChannelDialog(mainActivity).show();
                break;

            case R.id.ll_21: // 药在易
                mainActivity.Jump("5");
                break;
            case R.id.ll_22: // 教在易
                mainActivity.Jump("6");
                break;
            case R.id.ll_23: // 邻在易
            // ll_23 falls through to ll_24, so both open the more-channels dialog.
            case R.id.ll_24: // 更多
                new MainMoreChannelDialog(mainActivity).show();
                break;

//--------------------------二级菜单
            case R.id.ll_oil_apply: // 客户自助申请
                mainActivity.Jump(String.valueOf(oilIndex));
                break;
            case R.id.ll_oil_station:  // 查找加油站
                // Sub-page codes append a suffix to carIndex as text: with carIndex 1 this sends
                // "16", the same code tv_08 sends, and tv_05 below would send "141".
                mainActivity.Jump(String.valueOf(carIndex) + "6");
                break;
            case R.id.iv_oil_url:  // 下载
                // Opens the external store page with ACTION_VIEW in a new task instead of going
                // through Jump.
                Uri data = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=com.ionicframework.chongqingapp902978");
                Intent intent = new Intent(Intent.ACTION_VIEW, data);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.ll_new_car:  // 新车大买
                mainActivity.Jump(String.valueOf(carIndex) + "4");
                break;

// ------------------------办事指南  卡牌
            case R.id.tv_01:  // 车在网 推荐车源
                mainActivity.Jump(String.valueOf(carIndex) + "0");
                break;
            case R.id.tv_02:  // 车在网  维修客户通道
                mainActivity.Jump(String.valueOf(carIndex) + "1");
                break;
            case R.id.tv_03:  // 车在网 推荐用车通道
                mainActivity.Jump(String.valueOf(carIndex) + "2");
                break;
            case R.id.tv_04:
                mainActivity.Jump(String.valueOf(carIndex) + "3");
                break;

            case R.id.tv_05:  // 车在网 小微贷款
                mainActivity.Jump(String.valueOf(carIndex) + "41");
                break;
            case R.id.tv_06: //  车在网 新车零售
                mainActivity.Jump(String.valueOf(carIndex) + "4");
                break;

            case R.id.tv_07: // 车在网 服务管家
                mainActivity.Jump(String.valueOf(carIndex) + "5");
                break;
            case R.id.tv_08: // 车在网 加油价客户自助申请
                mainActivity.Jump(String.valueOf(carIndex) + "6");
                break;

            default:
                break;
        }
    }

}
