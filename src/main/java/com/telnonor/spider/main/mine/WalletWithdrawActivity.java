/*
 * Runs a withdrawal form. initView starts three independent requests: queryBalance fills yue and
 * tvYuE, getRate fills tvWithdrawRate, and getBankCardData fills bankCardAdapter. It then makes
 * the activity the amount field's TextWatcher. afterTextChanged cuts input to two decimals and, by
 * comparing it with yue, decides whether tvSubmit is clickable and which hint view shows. A card
 * tap sets isDefault to 1 on the tapped card's id and 0 on the rest; apply later reads that flag
 * to choose the card it posts with the amount. Coming back from the add-card screen with RESULT_OK
 * and request code 100 reloads the list.
 */
package com.telnonor.spider.main.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.frame.app.AppStart;
import com.frame.base.BaseActivity;
import com.frame.base.BaseModelImpl;
import com.frame.base.MvpListener;
import com.frame.util.NumberUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.telnonor.spider.R;
import com.telnonor.spider.common.EmptyViewUtil;
import com.telnonor.spider.common.net.OnLoadDataListener;
import com.telnonor.spider.main.ComApi;
import com.telnonor.spider.main.home.bean.ResultData;
import com.telnonor.spider.main.mine.adapter.BankCardAdapter;
import com.telnonor.spider.main.mine.bank.AddBankCardActivity;
import com.telnonor.spider.main.mine.bank.BankCard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 钱包-提现
 */
public class WalletWithdrawActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvTitleSure;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.ll_yu_e)
    LinearLayout llYuE;
    @BindView(R.id.tv_yu_e)
    TextView tvYuE;
    @BindView(R.id.tv_exceed_yu_e)
    TextView tvExceedYuE;
    @BindView(R.id.tvWithdrawRate)
    TextView tvWithdrawRate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Holds the card list, and its isDefault flags are the only selection state; apply reads them
     * to pick the card.
     */
    private BankCardAdapter bankCardAdapter;

    /**
     * Bundle key under which getIntent stores the caller's string.
     */
    private static final String KEY_MONEY = "yue";
    private static final String KEY_DATA = "DATA";

    /**
     * 余额
     */
    private String yue = "0.00";


    /**
     * Builds the launch Intent with the passed string under KEY_MONEY; yue itself is later set
     * from the queryBalance result in initView.
     */
    public static Intent getIntent(Context context, String yue) {
        Intent intent = new Intent(context, WalletWithdrawActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MONEY, yue);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initView() {
        tvTitleSure.setVisibility(View.GONE);
        tvTitle.setText("提现");

        // The callback overwrites yue with the formatted server value. Until it arrives, yue stays
        // "0.00", so any positive amount typed earlier counts as exceeding it. On failure, yue and
        // tvYuE keep their values.
        ComApi.getInstance().queryBalance(mContext, new OnLoadDataListener<String>() {
            @Override
            public void onLoadSuccess(String obj) {
                yue = NumberUtils.formatDoubleStr(obj);
                tvYuE.setText("￥" + yue);
            }

            @Override
            public void onLoadFailed(String msg) {
            }
        });
        // The adapter must exist before getBankCardData, whose callback calls setNewData on it.
        initListView();
        getBankCardData();
        getRate();

        // From here on, every edit runs afterTextChanged, including setText from tv_withdraw_all
        // and the two-decimal rewrite.
        etWithdrawMoney.addTextChangedListener(this);

    }

    /**
     * 获取提现费率
     */
    private void getRate() {
        // Each request shows the loading view, and both callbacks hide it, so it always closes.
        showLoading();
        MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModelImpl = new BaseModelImpl();
        Call query = mineCenterApi.getRate("v1");
        baseModelImpl.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData obj) {
                hideLoading();
                if (obj != null) {
                    String str = "";
                    try {
                        // The server rate is a fraction: "0.006" times 100 gives about 0.6, which
                        // formatDoubleStr turns into the percent text. A null or non-numeric rate
                        // is caught and leaves the label unchanged.
                        double rate = Double.parseDouble(obj.getRate());
                        rate = rate * 100;
                        str = NumberUtils.formatDoubleStr(rate + "");
                        tvWithdrawRate.setText("提现手续费:" + str + "%");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, query);
    }

    private void initListView() {
        bankCardAdapter = new BankCardAdapter();
        recyclerView.setAdapter(bankCardAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        bankCardAdapter.bindToRecyclerView(recyclerView);

        // Tapping the empty view opens the add-card screen with request code 100, the code
        // onActivityResult checks for.
        View emptyView = EmptyViewUtil.createDefaultEmptyView(this, "去添加银行卡");

        emptyView.setPadding(0, ScreenUtils.dip2px(this, 20), 0, 0);

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到添加银行卡的界面
                Intent intent = new Intent(mContext, AddBankCardActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        bankCardAdapter.setEmptyView(emptyView);

        bankCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is by id, not position: every card whose id equals the tapped card's
                // id gets isDefault 1, all others get 0, and setNewData redraws the same list.
                List<BankCard> bs = bankCardAdapter.getData();
                BankCard bankCard = bs.get(position);
                for (int i = 0; i < bs.size(); i++) {
                    BankCard b = bs.get(i);
                    if (bankCard.getId().equals(b.getId())) {
                        b.setIsDefault(1);
                    } else {
                        b.setIsDefault(0);
                    }
                }
                bankCardAdapter.setNewData(bs);
            }
        });
    }

    /**
     * The binding class routes taps on all three views to this method.
     */
    @OnClick({R.id.ivLeft, R.id.tv_submit, R.id.tv_withdraw_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tv_withdraw_all:
                // Setting the text fires afterTextChanged, which enables submit because the value
                // equals yue; submit still refuses it when yue is zero.
                etWithdrawMoney.setText(yue);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text shows the normal hint but disables submit. Non-empty text is first cut to two
        // decimals, then compared with yue.
        String withdrawMoney = s.toString();
        if (!TextUtils.isEmpty(withdrawMoney)) {
            // yue starts as "0.00" and is later replaced by formatDoubleStr output, which must
            // parse here.
            double yueD = Double.parseDouble(yue);
            //截取小数点后2位
            if (withdrawMoney.contains(".")) {
                String[] doubleStr = withdrawMoney.split("\\.");
                // Only text with one dot and more than two fraction digits is rewritten. "5."
                // splits into one part and ".5" has a one-digit fraction, so both are left as
                // typed.
                if (doubleStr.length == 2 && doubleStr[1].length() > 2) {
                    String first = doubleStr[0];
                    String second = doubleStr[1].substring(0, 2);
                    String result = first + "." + second;
                    etWithdrawMoney.setText(result);
                    // Puts the cursor at the end, because setText moves it.
                    etWithdrawMoney.setSelection(result.length());
                }

                // This reads the field again rather than withdrawMoney, because setText above
                // re-enters afterTextChanged with the cut value. For example, "12.345" becomes
                // "12.34" and is compared as 12.34. Input such as "." or "1.2.3" disables submit.
                double v;
                try {
                    v = Double.parseDouble(etWithdrawMoney.getText().toString());
                } catch (NumberFormatException e) {
                    llYuE.setVisibility(View.VISIBLE);
                    tvExceedYuE.setVisibility(View.GONE);
                    tvSubmit.setClickable(false);
                    return;
                }
                // An amount equal to yue is allowed; only a strictly larger amount hides llYuE,
                // shows tvExceedYuE and disables submit.
                if (v > yueD) {
                    llYuE.setVisibility(View.GONE);
                    tvExceedYuE.setVisibility(View.VISIBLE);
                    tvSubmit.setClickable(false);
                } else {
                    llYuE.setVisibility(View.VISIBLE);
                    tvExceedYuE.setVisibility(View.GONE);
                    tvSubmit.setClickable(true);
                }
            } else {
                // Without a dot there is nothing to trim, so only the bound check runs.
                double v = Double.parseDouble(etWithdrawMoney.getText().toString());
                if (v > yueD) {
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
            llYuE.setVisibility(View.VISIBLE);
            tvExceedYuE.setVisibility(View.GONE);
            tvSubmit.setClickable(false);
        }
    }


    /**
     * 获取银行卡列表
     */
    private void getBankCardData() {
        showLoading();
        MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModelImpl = new BaseModelImpl();
        Call query = mineCenterApi.bankList("v1");
        baseModelImpl.createListDataReturn(new MvpListener<List<BankCard>>() {
            @Override
            public void onSuccess(List<BankCard> obj) {
                hideLoading();
                if (obj != null) {
                    // Replaces the whole list with the server's objects and their isDefault
                    // values, so a reload drops any selection made by tapping.
                    bankCardAdapter.setNewData(obj);
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, query);
    }

    //提交
    private void submit() {
        // Checks again at tap time, and also refuses zero and negative amounts. For example, with
        // yue "100.00", "0" and "100.01" are refused and "100" passes.
        String withdrawMoney = etWithdrawMoney.getText().toString();
        if (TextUtils.isEmpty(withdrawMoney)) {
            Toast.makeText(mContext, "请输入正确金额", Toast.LENGTH_SHORT).show();
            return;
        }

        Double aDouble = Double.valueOf(withdrawMoney);
        double yueD = Double.parseDouble(yue);
        if (aDouble > yueD || aDouble <= 0) {
            Toast.makeText(mContext, "请输入正确金额", Toast.LENGTH_SHORT).show();
            return;
        }
        apply(aDouble);
    }

    /**
     * 提交提现申请
     */
    private void apply(Double money) {
        // If several cards have isDefault 1, the loop keeps the last one. With none, a toast asks
        // for a card and nothing is sent.
        List<BankCard> data = bankCardAdapter.getData();
        BankCard bankCard = null;
        boolean hasSelected = false;
        for (BankCard b : data) {
            if (b.getIsDefault() == 1) {
                hasSelected = true;
                bankCard = b;
            }
        }
        if (!hasSelected) {
            Toast.makeText(mContext, "请选择银行卡", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        MineCenterApi mineCenterApi = AppStart.getRetrofit().create(MineCenterApi.class);
        BaseModelImpl baseModelImpl = new BaseModelImpl();
        Map<String, Object> params = new HashMap<>();
        // The request body sends accountType 2, plus the card's id, number and holder name, and
        // the amount.
        params.put("accountType", 2);
        params.put("bankCard", bankCard.getId());
        params.put("bankNo", bankCard.getCardNo());
        params.put("money", money);
        params.put("name", bankCard.getUserName());
        params.put("unique", uniqueStr);
        Call call = mineCenterApi.userWithdraw("v1", params);
        baseModelImpl.createDataReturn(new MvpListener<ResultData>() {
            @Override
            public void onSuccess(ResultData obj) {
                hideLoading();
                showToast("提交提现申请成功!");
                // RESULT_OK is set before finish, so a caller that used startActivityForResult
                // receives it.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showError(msg);
            }
        }, call);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 100 reloads the list; a cancel keeps the
        // current one.
        if (resultCode == RESULT_OK && requestCode == 100) {
            getBankCardData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_withdraw;
    }
}
