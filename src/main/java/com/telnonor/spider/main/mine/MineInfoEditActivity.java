/*
 * Lets the user view and edit their profile. On start it requests the user's details and fills the
 * form. It also stores the head image, gender, birth date and interest labels in fields, which
 * pickers and dialogs then change. Saving puts the text inputs and those fields into one parameter
 * map and sends them in a single update request. Interest labels come from a dictionary list
 * fetched on demand and chosen in a multi-choice dialog; initLabels both stores and draws them.
 */
package com.telnonor.spider.main.mine;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.app.AppStart;
import com.frame.base.BaseData;
import com.frame.base.BaseListData;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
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
import com.telnonor.spider.main.home.bean.DictDataVo;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.mine.bean.UserModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;

public class MineInfoEditActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvMineInfoBirthday)
    TextView tvMineInfoBirthday;
    @BindView(R.id.tvMineCityContent)
    TextView tvMineCityContent;
    @BindView(R.id.tvMineInfoLabel)
    TextView tvMineInfoLabel;
    @BindView(R.id.flowLayoutLabel)
    TagFlowLayout flowLayoutLabel;
    @BindView(R.id.etMineInfoNickName)
    EditText etMineInfoNickName;
    @BindView(R.id.etMineInfoPhone)
    EditText etMineInfoPhone;
    @BindView(R.id.etMineInfoSign)
    EditText etMineInfoSign;
    @BindView(R.id.rgUserSex)
    RadioGroup rgUserSex;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.woman)
    RadioButton woman;
    @BindView(R.id.ivHeadImage)
    CircleImageView ivHeadImage;

    /**
     * Values sent on save that have no input widget of their own. Each starts empty or 0, is
     * overwritten by the detail response, and is then changed by the pickers. headsmall holds the
     * string returned by the upload, not a local file path.
     */
    String headsmall = "";
    String birth = "";
    String savor = "";
    /**
     * Gender code: the radio listener sets 1 for man and 2 for woman; 0 is the value before any
     * data arrives or any button is checked.
     */
    int gender = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_info_edit;
    }

    @Override
    protected void initView() {
        tvTitle.setText("个人信息管理");
        tvRight.setText("保存");

        // Every kind of input is turned off for the phone field, so its text comes only from the
        // detail response and is sent back unchanged on save.
        etMineInfoPhone.setEnabled(false);
        etMineInfoPhone.setClickable(false);
        etMineInfoPhone.clearFocus();
        etMineInfoPhone.setFocusable(false);
        etMineInfoPhone.setFocusableInTouchMode(false);

        // Both callbacks below call hideLoading to match this showLoading.
        showLoading();
        BaseModelImpl baseModel = new BaseModelImpl();
        MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        Call<BaseData<UserModel>> call = mineCenterApi.getUserDetailInfo("v1");
        baseModel.createDataReturn(new MvpListener<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                hideLoading();
                // A null body leaves the form blank and the fields at their defaults.
                if (data != null) {
                    headsmall = data.getHeadsmall();
                    gender = data.getGender();
                    birth = data.getBirth();
                    tvMineCityContent.setText(data.getCriName());
                    etMineInfoNickName.setText(data.getNickname());
                    etMineInfoPhone.setText(data.getPhone());
                    etMineInfoSign.setText(data.getSignature());
                    tvMineInfoBirthday.setText(birth);
                    ComViewFill.getInstance().loadImageToView(mContext, headsmall, ivHeadImage);
                    // Clearing first means exactly one button ends up checked. A server gender of
                    // 2 checks woman; any other value, including 0, checks man.
                    rgUserSex.clearCheck();
                    if (gender == 2)
                        woman.setChecked(true);
                    else
                        man.setChecked(true);

                    // Stores the savor string and draws its comma-separated labels.
                    initLabels(data.getSavor());
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, call);

        // Checking a button rewrites gender to 1 or 2. clearCheck reports -1, which matches no
        // case, so gender keeps its value.
        rgUserSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.man:
                        gender = 1;
                        break;
                    case R.id.woman:
                        gender = 2;
                        break;
                }
            }
        });
    }

    /**
     * Makes str the savor value to be saved and draws it. A null or empty string shows the add
     * prompt. Otherwise the prompt is hidden and each comma-separated part becomes one tag, so
     * "A,B" shows two tags, A and B.
     */
    private void initLabels(String str) {
        savor = str;
        tvMineInfoLabel.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(str)) {
            tvMineInfoLabel.setVisibility(View.GONE);
            String[] mVals = str.split(",");
            TagAdapter mAdapter = new TagAdapter<String>(mVals) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = new TextView(parent.getContext());
                    tv.setTextColor(resources.getColor(R.color.orange_deep));
                    tv.setPadding(20, 5, 20, 5);
                    tv.setBackground(resources.getDrawable(R.drawable.bg_solid_white_line_orange22));
                    tv.setText(s);
                    return tv;
                }
            };
            flowLayoutLabel.setAdapter(mAdapter);
            // Returning true consumes tag taps, so tapping a tag does nothing further.
            flowLayoutLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    return true;
                }
            });
        }
    }

    /**
     * Checks nickname, then phone, then signature; the first empty one shows a toast and returns
     * before any request is made. Otherwise the whole profile is sent.
     */
    private void updateInfo(){
        hideSoftInput(mContext);
        String nickname = etMineInfoNickName.getText().toString();
        String phone = etMineInfoPhone.getText().toString();
        String sign = etMineInfoSign.getText().toString();
        if (TextUtils.isEmpty(nickname)){
            showToast("请输入用户昵称!");
            return;
        }
        if (TextUtils.isEmpty(phone)){
            showToast("请输入手机号!");
            return;
        }
        if (TextUtils.isEmpty(sign)){
            showToast("请输入个性签名!");
            return;
        }

        showLoading();
        MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        // Keys are the server's field names. The city comes from the label text, so it is whatever
        // the detail response or the city picker last wrote there.
        Map<String, Object> params = new HashMap<>();
        params.put("gender", gender);
        params.put("birth", birth);
        params.put("criName", tvMineCityContent.getText().toString());
        params.put("nickname", nickname);
        params.put("headsmall", headsmall);
        params.put("phone", phone);
        params.put("savor", savor);
        params.put("signature", sign);
        Call<BaseData<ResultData>> call = mineCenterApi.userDetailInfoUpdate("v1", params);
        baseModel.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                hideLoading();
                // The success toast needs a non-null result; an empty body only hides the loader.
                if (data != null){
                    showToast("修改成功!");
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, call);
    }

    /**
     * Fetches the SavorType dictionary on each tap of the label prompt or add button. A non-null
     * list opens the interest chooser.
     */
    private void getDataList(){
        showLoading();
        MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModel = new BaseModelImpl();
        Call<BaseData<BaseListData<List<DictDataVo>>>> call = mineCenterApi.getDictList("v1","SavorType");
        baseModel.createListDataReturn(new MvpListener<List<DictDataVo>>() {
            @Override
            public void onSuccess(List<DictDataVo> data) {
                hideLoading();
                if (data != null){
                    showMAlertDialog(data);
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, call);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, hides the keyboard and finishes.
        super.onBackPressed();
        hideSoftInput(mContext);
        finish();
    }

    /**
     * One handler for all bound clicks, dispatched by view id. The label prompt and the add button
     * both open the interest chooser; the image and its update text both open the image picker.
     */
    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.tvMineInfoBirthday, R.id.tvMineInfoLabel, R.id.tvMineCityContent, R.id.tvHeadImageUpdate,
    R.id.tvMineInfoLabelAdd, R.id.ivHeadImage, R.id.tvMineInfoCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.tvRight:
                updateInfo();
                break;
            case R.id.tvMineCityContent:
                selectAddress();
                break;
            case R.id.tvMineInfoLabel:
            case R.id.tvMineInfoLabelAdd:
                getDataList();
                break;
            case R.id.tvHeadImageUpdate:
            case R.id.ivHeadImage:
                // Picks one image in single mode, crops it square and compresses it.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .isEnableCrop(true)
                        .withAspectRatio(1, 1)
                        .isCompress(true)
                        .synOrAsy(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // The first result's compressed file is uploaded. Only a
                                // successful upload replaces headsmall and redraws the image; a
                                // failed one keeps the previous value.
                                if (result != null && result.size() > 0) {
                                    String path = result.get(0).getCompressPath();
                                    ComApi.getInstance().uploadFile(mContext, path, new OnLoadDataListener<String>() {
                                        @Override
                                        public void onLoadSuccess(String data) {
                                            headsmall = data;
                                            ComViewFill.getInstance().loadImageToView(mContext, headsmall, ivHeadImage);
                                        }

                                        @Override
                                        public void onLoadFailed(String msg) {
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.tvMineInfoBirthday:
                // Four-digit year, two-digit month and two-digit day joined by dashes; this is the
                // form stored in birth and sent on save.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // The range ends now and starts 32850 days earlier. The long cast makes the whole
                // product 64-bit, since 32850 * 86,400,000 = 2,838,240,000,000 exceeds the int
                // maximum.
                TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                        .setTitleStringId("请选择您的出生日期")
                        .setMinMillseconds(System.currentTimeMillis() - (long) 32850 * 24 * 60 * 60 * 1000)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millSec) {
                                // The chosen date updates both the saved birth value and the
                                // label.
                                String text = df.format(new Date(millSec));
                                birth = text;
                                tvMineInfoBirthday.setText(text);
                            }
                        })
                        .build();
                mDialogYearMonthDay.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
        }
    }

    /**
     * Opens a cyclic province/city/district wheel. Only the chosen city's name goes into the
     * label, and that label is what save sends as the city.
     */
    private void selectAddress() {
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setCityCyclic(true);
        CityPickerView mPicker = new CityPickerView();
        mPicker.init(mContext);
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                tvMineCityContent.setText(city.getName() + "");
            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Holds the latest interest dialog so its button handlers, created before it exists, can
     * dismiss it.
     */
    AlertDialog alertDialog3 = null;

    /**
     * Builds a multi-choice list from the dictionary names and records each item's checked state
     * on its DictDataVo. Confirming joins the selected names, in list order, into the savor
     * string.
     */
    public void showMAlertDialog(final List<DictDataVo> mVals) {
        if (mVals == null)
            return;
        String[] items=new String[mVals.size()];
        for (int i = 0; i < mVals.size(); i++) {
            items[i] = mVals.get(i).getDictName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择您的兴趣爱好");
        // Passing null for the checked array means every item starts unchecked.
        builder.setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (isChecked){
                    mVals.get(which).setSelected(true);
                }else {
                    mVals.get(which).setSelected(false);
                }
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Example: with items A, B, C and D, checking B and D gives label "B,D" and num 2.
                // Checking all four gives num 4, which shows the toast and leaves the labels
                // unchanged.
                String label = "";
                int num = 0;
                for (int i = 0; i < mVals.size(); i++) {
                    DictDataVo dictDataVo = mVals.get(i);
                    if (dictDataVo.isSelected()){
                        num++;
                        if (TextUtils.isEmpty(label)){
                            label = dictDataVo.getDictName();
                        }else {
                            label = label + "," + dictDataVo.getDictName();
                        }
                    }
                }
                if (num > 3){
                    showToast("最多只能选择三个兴趣爱好!");
                    return;
                }
                // Confirming with nothing checked passes "", which hides nothing and brings the
                // add prompt back.
                initLabels(label);
                alertDialog3.dismiss();
            }
        });
        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog3.dismiss();
            }
        });
        alertDialog3 = builder.create();
        alertDialog3.show();
    }
}
