/*
 * Lets a user withdraw part of a balance to a bank card, in a personal mode or a shop mode chosen
 * by the launching intent. onCreate reads the balance and mode from the extras, creates only the
 * card adapter for that mode and loads its cards. As the amount is typed, afterTextChanged checks
 * it against the balance and toggles the submit button. submit re-checks the amount and hands it
 * to apply or shopApply, which find the card flagged as default, open a PayFragment and, when it
 * returns a password, post the withdrawal. The `type` field decides which adapter, HTTP client and
 * endpoint every later step uses, and an add-card screen that returns RESULT_OK with request code
 * 100 triggers a reload.
 */
package com.telnonor.spider.channel_l_sbd.sbd_04_mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.luck.picture.lib.tools.ScreenUtils;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_l_sbd.common.PayFragment;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.ShopBankCardAddActivity;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.bean.ShopBankCard;
import com.telnonor.spider.channel_l_sbd.sbd_02_shop.detail.bean.MerchantShopSelectBean;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter.BankCardAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.adapter.ShopBankCardAdapter;
import com.telnonor.spider.channel_l_sbd.sbd_04_mine.entity.BankCard;
import com.telnonor.spider.channel_l_sbd.utils.EmptyViewUtil;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.JavaApi;
import com.telnonor.spider.net.JavaHttpClient;
import com.telnonor.spider.net.JavaResponseHandler;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.net.entity.BaseEntity;
import com.telnonor.spider.net.entity.BaseListEntity;
import com.telnonor.spider.net.entity.ResultEntity;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * @Desc 钱包提现界面
 */
public class WalletWithdrawActivity extends BaseActivity implements TextWatcher {

    /**
     * Extra key for the balance string, which is later run through Double.parseDouble on every
     * edit and on submit, so callers must pass a numeric string such as "120.50".
     */
    private static final String KEY_MONEY = "yue";

    @BindView(R.id.iv_titile_back)
    ImageView ivTitileBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sure)
    TextView tvTitleSure;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.ll_yu_e)
    LinearLayout llYuE;
    @BindView(R.id.tv_yu_e)
    TextView tvYuE;
    @BindView(R.id.tv_exceed_yu_e)
    TextView tvExceedYuE;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Withdrawable balance as text. It stays "0.00" when the intent has no extras, so then every
     * positive amount exceeds it.
     */
    private String yue = "0.00";
    /**
     * Created only in personal mode and null in shop mode, so personal-path methods must not run
     * when `type` is "SHOP".
     */
    private BankCardAdapter bankCardAdapter;

    /**
     * Created only in shop mode, the counterpart of bankCardAdapter.
     */
    private ShopBankCardAdapter shopBankCardAdapter;
    /**
     * "SHOP" selects the shop path everywhere in this class. Any other value, including the
     * default "PERSON", selects the personal path.
     */
    private String type = "PERSON";
    /**
     * Supplies shopType (htype) and shopId (uid) for the shop withdrawal request. In shop mode
     * onCreate closes the screen if it is absent.
     */
    private MerchantShopSelectBean merchantBean;
    private static final String KEY_DATA = "DATA";


    /**
     * Builds the personal-mode intent. It sets no "TYPE" extra, so onCreate falls back to
     * "PERSON".
     */
    public static Intent getIntent(Context context, String yue) {
        Intent intent = new Intent(context, WalletWithdrawActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MONEY, yue);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds the shop-mode intent. The bean travels as a Serializable extra and must be non-null,
     * or the screen shows a toast and finishes straight away.
     */
    public static Intent getShopIntent(Context context, String yue, MerchantShopSelectBean bean) {
        Intent intent = new Intent(context, WalletWithdrawActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MONEY, yue);
        bundle.putSerializable(KEY_DATA, bean);
        bundle.putString("TYPE", "SHOP");
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_withdraw);
        ButterKnife.bind(this);
        // With no extras at all, `type` and `yue` keep their field defaults, "PERSON" and "0.00".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.type = bundle.getString("TYPE", "PERSON");
            this.yue = bundle.getString(KEY_MONEY, "0.00");
            if ("SHOP".equals(this.type)) {
                this.merchantBean = (MerchantShopSelectBean) bundle.getSerializable(KEY_DATA);
                // Returning right after finish() skips all view setup and network calls, so
                // nothing below runs without the bean.
                if (this.merchantBean == null) {
                    showToast("参数丢失，请重试");
                    finish();
                    return;
                }
            }
        }
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("提现");

        // Shows the balance string exactly as it was passed, with no reformatting.
        tvYuE.setText("可提现余额 " + yue + " 元， ");
        if ("SHOP".equals(this.type)) {
            // Only shop mode swaps the submit button background. Personal mode keeps the one from
            // the layout.
            tvSubmit.setBackgroundResource(R.drawable.bg_btn_blue_25);
            initShopListView();
            getShopBankCardData();
        } else {
            initListView();
            getBankCardData();
        }
        etWithdrawMoney.addTextChangedListener(this);
    }

    /**
     * Sets up the shop card list. The empty view opens ShopBankCardAddActivity with request code
     * 100, and onActivityResult reloads the list when that screen returns OK.
     */
    private void initShopListView() {
        shopBankCardAdapter = new ShopBankCardAdapter();
        recyclerView.setAdapter(shopBankCardAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        shopBankCardAdapter.bindToRecyclerView(recyclerView);
        View emptyView = EmptyViewUtil.createDefaultEmptyView(this, "去添加银行卡");
        // Adds 20dp of top padding to the empty view, converted to pixels for this screen's
        // density.
        emptyView.setPadding(0, ScreenUtils.dip2px(this, 20f), 0, 0);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopBankCardAddActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        shopBankCardAdapter.setEmptyView(emptyView);
        shopBankCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection lives in the card objects themselves. Every card whose accountId
                // equals the tapped card's accountId gets the default flag and all others lose it,
                // so shopApply later finds the choice by scanning for that flag.
                List<ShopBankCard> datas = shopBankCardAdapter.getData();
                ShopBankCard newDefault = datas.get(position);
                for (int i = 0; i < datas.size(); i++) {
                    ShopBankCard card = datas.get(i);
                    if (newDefault.getAccountId().equals(card.getAccountId())) {
                        card.setIsDefault(true);
                    } else {
                        card.setIsDefault(false);
                    }
                }
                // Passes the same list back to the adapter so the rows redraw with the new flags.
                shopBankCardAdapter.setNewData(datas);
            }
        });
    }

    /**
     * Personal counterpart of initShopListView. It uses AddBankCardActivity for the empty view,
     * also with request code 100, and marks the chosen card through is_default 1 or 0.
     */
    private void initListView() {
        bankCardAdapter = new BankCardAdapter();
        recyclerView.setAdapter(bankCardAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        bankCardAdapter.bindToRecyclerView(recyclerView);
        View emptyView = EmptyViewUtil.createDefaultEmptyView(this, "去添加银行卡");
        emptyView.setPadding(0, ScreenUtils.dip2px(this, 20f), 0, 0);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddBankCardActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        bankCardAdapter.setEmptyView(emptyView);
        bankCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BankCard> datas = bankCardAdapter.getData();
                BankCard newDefault = datas.get(position);
                for (int i = 0; i < datas.size(); i++) {
                    BankCard card = datas.get(i);
                    // Ids are compared with equals, so each card's id must be non-null. If two
                    // cards share an id, both get is_default 1.
                    if (newDefault.getId().equals(card.getId())) {
                        card.setIs_default(1);
                    } else {
                        card.setIs_default(0);
                    }
                }
                bankCardAdapter.setNewData(datas);
            }
        });
    }


    /**
     * ButterKnife binds these ids through the generated ViewBinding class. Back closes the screen,
     * submit validates and sends, and withdraw-all copies the balance into the amount field.
     */
    @OnClick({R.id.iv_titile_back, R.id.tv_submit, R.id.tv_withdraw_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titile_back:
                finish();
                break;
            case R.id.tv_submit: {
                submit();
                break;
            }
            case R.id.tv_withdraw_all: {
                // setText fires afterTextChanged, so the full balance goes through the same checks
                // and can enable submit.
                etWithdrawMoney.setText(yue);
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Keeps at most two decimal places and sets which hint shows and whether submit is clickable.
     * Example with yue "10.00": typing "12.345" is rewritten to "12.34", which is above 10, so the
     * balance row hides, the exceed text shows and submit becomes unclickable. Clearing the field
     * shows the balance row again and disables submit.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        if (!TextUtils.isEmpty(str)) {
            // The balance is parsed again on every edit, not cached.
            double maxYue = Double.parseDouble(yue);
            if (str.contains(".")) {
                // The dot is escaped because split takes a regex. "12." gives one part, since
                // trailing empty strings are dropped, so it is not trimmed, and "1.2.3" gives
                // three parts and falls through to the parse below.
                String[] split = str.split("\\.");
                if (split.length == 2) {
                    String begin = split[0];
                    if (split[1].length() > 2) {
                        String dotTewo = split[1].substring(0, 2);
                        String reStr = begin + "." + dotTewo;
                        // Rewriting the field runs this method again with the trimmed text, which
                        // has two decimals and so passes without another rewrite. setSelection
                        // puts the cursor back at the end.
                        etWithdrawMoney.setText(reStr);
                        etWithdrawMoney.setSelection(reStr.length());
                    }
                }
                // Reads the field again rather than str, so the check uses the trimmed value. A
                // lone "." or other non-numeric text disables submit.
                double current;
                try {
                    current = Double.parseDouble(etWithdrawMoney.getText().toString());
                } catch (NumberFormatException e) {
                    llYuE.setVisibility(View.VISIBLE);
                    tvExceedYuE.setVisibility(View.GONE);
                    tvSubmit.setClickable(false);
                    return;
                }
                // An amount equal to the balance is allowed. Only a strictly greater one disables
                // submit.
                if (current > maxYue) {
                    llYuE.setVisibility(View.GONE);
                    tvExceedYuE.setVisibility(View.VISIBLE);
                    tvSubmit.setClickable(false);
                } else {
                    llYuE.setVisibility(View.VISIBLE);
                    tvExceedYuE.setVisibility(View.GONE);
                    tvSubmit.setClickable(true);
                }
            } else {
                // Text with no dot is parsed whole, for example "15" with yue "20.00" keeps submit
                // clickable.
                if (Double.parseDouble(etWithdrawMoney.getText().toString()) > maxYue) {
                    llYuE.setVisibility(View.GONE);
                    tvExceedYuE.setVisibility(View.VISIBLE);
                    tvSubmit.setClickable(false);
                } else {
                    llYuE.setVisibility(View.VISIBLE);
                    tvExceedYuE.setVisibility(View.GONE);
                    tvSubmit.setClickable(true);
                }
            }
        } else {
            // Empty input counts as neither valid nor over the limit, so only the balance row is
            // visible.
            llYuE.setVisibility(View.VISIBLE);
            tvExceedYuE.setVisibility(View.GONE);
            tvSubmit.setClickable(false);
        }
    }

    // 获取银行卡列表
    private void getBankCardData() {
        // Posts the current user id to the card-list endpoint. Only a response that passes
        // okData() replaces the adapter contents, and a failure leaves the current list unchanged.
        RequestParams params = new RequestParams();
        params.put("uid", ResearchCommon.getUserId(mContext));
        SpiderAsyncHttpClient.post("/communal/Communal/getCardList", params, new
                TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Response response = new Response(responseString);
                        if (response.okData()) {
                            // Replacing the list drops any default picked by tapping, so the
                            // default flags now come from the server data.
                            bankCardAdapter.setNewData(response.getResponseArray(BankCard.class));
                        }
                    }
                });
    }

    private void getShopBankCardData() {
        // The TypeReference carries the full generic type, BaseEntity of BaseListEntity of
        // ShopBankCard, to the handler, which needs it to read the response body.
        JavaHttpClient.get(JavaApi.BANK_CARD_LIST, null, new JavaResponseHandler<BaseEntity<BaseListEntity<ShopBankCard>>>(new TypeReference<BaseEntity<BaseListEntity<ShopBankCard>>>() {
        }.getType()) {
            @Override
            public void onSuccess(BaseEntity<BaseListEntity<ShopBankCard>> entity) {
                // The callback arrives asynchronously, so it skips touching the adapter once the
                // activity is destroyed.
                if (isDestroyed()) {
                    return;
                }
                shopBankCardAdapter.setNewData(entity.getData().getList());
            }

            @Override
            public boolean onFailed(int statusCode, String statusType, String msg) {
                return false;
            }
        });
    }


    // 提现部分
    private void submit() {
        // Checks the amount again whatever the button state. Empty, zero or below, and above the
        // balance all give the same toast. Example with yue "50.00": "50" passes and "0" is
        // rejected.
        String money = etWithdrawMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            Toast.makeText(mContext, "请输入正确金额", Toast.LENGTH_SHORT).show();
            return;
        }
        Double aDouble = Double.valueOf(money);
        double maxYue = Double.parseDouble(yue);
        if (aDouble > maxYue || aDouble <= 0) {
            Toast.makeText(mContext, "请输入正确金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // The same mode test as onCreate picks the adapter whose card list the next step scans.
        if ("SHOP".equals(this.type)) {
            shopApply(aDouble);
        } else {
            apply(aDouble);
        }

    }

    private void apply(final Double money) {
        // The scan does not stop at the first match, so if several cards carry is_default 1 the
        // last one is used. If none does, a toast asks the user to choose a card.
        List<BankCard> bankCardLists = bankCardAdapter.getData();
        BankCard mBankCard = null;
        boolean select = false;
        for (BankCard bankCard : bankCardLists) {
            if (bankCard.getIs_default() == 1) {
                mBankCard = bankCard;
                select = true;
            }
        }
        if (!select) {
            Toast.makeText(mContext, "请选择银行卡", Toast.LENGTH_SHORT).show();
            return;
        }

        // Final copies let the anonymous callbacks below reach the activity, the dialog and the
        // chosen card.
        final WalletWithdrawActivity activity = this;
        final PayFragment fragment = new PayFragment();
        final BankCard finalMBankCard = mBankCard;
        // The request is sent only when PayFragment calls back with the entered password. Until
        // then nothing goes to the server.
        fragment.setPayCallBack(new PayFragment.PayCallBack() {
            @Override
            public void callBack(String psw) {
                RequestParams params = new RequestParams();
                params.put("uid", ResearchCommon.getUserId(mContext));
                params.put("bank", finalMBankCard.getId());
                // The amount is sent as String.valueOf of a Double, so 12.5 becomes "12.5" and 100
                // becomes "100.0".
                params.put("money", String.valueOf(money));
                params.put("pay_password", psw);
                SpiderAsyncHttpClient.post("/communal/Communal/putForward", params, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // The progress dialog covers the request from onStart until onFinish
                        // dismisses it, whatever the outcome.
                        activity.showProgressDialog("提现中...");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // 先不处理
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Response response = new Response(responseString);
                        // On success the caller receives RESULT_OK and this screen closes.
                        // Otherwise clear() is called on the payment dialog and the server message
                        // is shown, with the activity still open.
                        if (response.ok()) {
                            activity.setResult(RESULT_OK);
                            activity.finish();
                        } else {
                            fragment.clear();
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        activity.dismissProgressDialog();
                    }
                });
            }
        });
        fragment.show(getSupportFragmentManager(), "Pay");
    }

    /**
     * Shop counterpart of apply. It finds the card through isIsDefault, and again the last flagged
     * card wins. The PayFragment gets "TYPE" set to "SHOP" as an argument, and the request goes
     * through JavaHttpClient to the withdraw endpoint.
     */
    private void shopApply(final Double money) {

        List<ShopBankCard> bankCardLists = shopBankCardAdapter.getData();
        ShopBankCard mBankCard = null;
        boolean select = false;
        for (ShopBankCard bankCard : bankCardLists) {
            if (bankCard.isIsDefault()) {
                select = true;
                mBankCard = bankCard;
            }
        }
        if (!select) {
            Toast.makeText(mContext, "请选择银行卡", Toast.LENGTH_SHORT).show();
            return;
        }

        final WalletWithdrawActivity activity = this;
        final PayFragment fragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "SHOP");
        fragment.setArguments(bundle);
        final ShopBankCard finalMBankCard = mBankCard;
        fragment.setPayCallBack(new PayFragment.PayCallBack() {
            @Override
            public void callBack(String psw) {
                RequestParams params = new RequestParams();
                params.put("accountId", finalMBankCard.getAccountId());
                params.put("money", String.valueOf(money));
                params.put("pwd", psw);
                // merchantBean cannot be null here, because in shop mode onCreate finishes early
                // when it is missing.
                params.put("shopType", merchantBean.getHtype());
                params.put("shopId", merchantBean.getUid());
                JavaHttpClient.post(JavaApi.WITHDRAW_APPLY, params, false, new JavaResponseHandler<ResultEntity>(ResultEntity.class) {
                    @Override
                    public void onStart() {
                        activity.showProgressDialog("提现中...");
                    }

                    @Override
                    public void onFinish() {
                        activity.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResultEntity entity) {
                        // Once the activity is destroyed, the result no longer reaches the user.
                        if (isDestroyed()) {
                            return;
                        }
                        // Shows the server message, then returns RESULT_OK and closes, like the
                        // personal path.
                        activity.showToast(entity.getMsg());
                        activity.setResult(RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    public boolean onFailed(int statusCode, String statusType, String msg) {
                        // Returns true only after the activity is destroyed. Otherwise it returns
                        // false and leaves the failure to JavaResponseHandler.
                        if (isDestroyed()) {
                            return true;
                        }
                        return false;
                    }
                });
            }
        });
        fragment.show(getSupportFragmentManager(), "Pay");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only the list for the current mode, and only when an add-card screen returns OK
        // with code 100. Cancelled results and other codes change nothing.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if ("SHOP".equals(this.type)) {
                getShopBankCardData();
            } else {
                getBankCardData();
            }

        }
    }
}
