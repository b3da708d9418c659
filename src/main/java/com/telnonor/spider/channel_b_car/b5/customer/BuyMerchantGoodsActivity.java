/*
 * Shows a purchase form for one merchant goods item and turns the user's choices into a server
 * order that is then paid. The goods and seller id come from the launching intent; onCreate fills
 * a car-series list and two tag rows from them, then starts two background requests for the
 * default contact and the Zhima balance. Selections live in fields, while the quantity lives only
 * in the tvNumber text and is re-parsed whenever it is needed. submit validates the fields, posts
 * the order and passes the returned order to goPay, whose success hook opens the consumption
 * orders screen.
 */
package com.telnonor.spider.channel_b_car.b5.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.GuideOrderLinkman;
import com.telnonor.spider.Entity.OrderMsg;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.adapter.BaseListAdapter;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.channel_main.order.ConsumptionOrdersActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BuyMerchantGoodsActivity extends BaseActivity {
	@BindView(R.id.flow_layout_color)
	TagFlowLayout flowLayoutColor;
	@BindView(R.id.flow_layout_buy_type)
	TagFlowLayout flowLayoutBuyType;
	@BindView(R.id.list_view)
	MyListView listView;
	@BindView(R.id.tv_order_name_phone)
	TextView tvOrderNamePhone;
	@BindView(R.id.et_order_remark)
	EditText etOrderRemark;
	@BindView(R.id.tv_zhima)
	TextView tvZhima;
	@BindView(R.id.rl_zhima)
	RelativeLayout rlZhima;
	@BindView(R.id.rl_weixin)
	RelativeLayout rlWeixin;
	@BindView(R.id.rl_zhifubao)
	RelativeLayout rlZhifubao;
	@BindView(R.id.iv_selected_zhima)
	ImageView ivSelectedZhima;
	@BindView(R.id.iv_selected_weixin)
	ImageView ivSelectedWeixin;
	@BindView(R.id.iv_selected_zhifubao)
	ImageView ivSelectedZhifubao;
	@BindView(R.id.tv_number)
	TextView tvNumber;
	@BindView(R.id.tv_save)
	TextView tvSave;

	LayoutInflater mLayoutInflater;
	MyAdapter myAdapter;
	/**
	 * Parsed from the intent. Its deposit string may be rewritten to "0.01" in onCreate, and every
	 * price shown or sent is computed from that string.
	 */
	private MerchantGoodsDetail.Goods goods;
	private GuideOrderLinkman mLinkman;
	/**
	 * Filled only by a successful getZhimaMoney response. Until then it stays 0, so paying with
	 * type 3 fails the balance check for any positive total.
	 */
	private double mZhimaLi;
	// Pay type: 1 = Alipay, 2 = WeChat, 3 = Zhima balance
	private int mPayWay = 2;
	List<MerchantGoodsDetail.Goods.CarSeriesBean> car_series;
	MerchantGoodsDetail.Goods.CarSeriesBean mSelectCar;
	/**
	 * Starts at 0, so the first tap clears row 0's flag before it sets the tapped row, even if row
	 * 0 was never checked.
	 */
	private int selectCarLastPosition = 0;
	/**
	 * Both tag values stay empty strings and are sent that way if the user never taps a tag in
	 * that row.
	 */
	private String mSelectColor = "";
	private String mBuyType = "";
	private String sellerUid;
	private OrderMsg orderMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_b5_buy_goods);
		ButterKnife.bind(this);
		mLayoutInflater = LayoutInflater.from(mContext);
		// Both extras are required. Without them the activity finishes at once, and the return
		// keeps the rest of setup from reading a null goods.
		if (getIntent().hasExtra("goods") && getIntent().hasExtra("sellerUid")) {
			goods = getIntent().getParcelableExtra("goods");
			sellerUid = getIntent().getStringExtra("sellerUid");
		} else {
			Toast.makeText(mContext, "传参错误", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		myAdapter = new MyAdapter(mContext);
		// The adapter and the click listener share this same list, so flag changes made by the
		// listener appear when the adapter redraws a row.
		car_series = goods.getCar_series();
		myAdapter.setList(car_series);
		listView.setAdapter(myAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The old row is cleared before the new one is set. If the user taps the row that
				// is already checked, it still ends up checked, because setting runs after
				// clearing.
				car_series.get(selectCarLastPosition).setSelect(false);
				myAdapter.setData(selectCarLastPosition, car_series.get(selectCarLastPosition));
				selectCarLastPosition = position;
				car_series.get(selectCarLastPosition).setSelect(true);
				myAdapter.setData(selectCarLastPosition, car_series.get(selectCarLastPosition));
				mSelectCar = car_series.get(selectCarLastPosition);
			}
		});

		// The comma list becomes one tag per entry, so "red,white" gives two tags. An empty color
		// string still gives one empty tag, because split returns a single empty element.
		final List<String> colors = new ArrayList<>(Arrays.asList(goods.getColor().split(",")));
		flowLayoutColor.setAdapter(new TagAdapter<String>(colors) {
			@Override
			public View getView(FlowLayout parent, int position, String o) {
				TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv,
						flowLayoutColor, false);
				tv.setText(o);
				return tv;
			}

			@Override
			public void onSelected(int position, View view) {
				if (view instanceof TextView) {
					((TextView) view).setTextColor(ContextCompat.getColor(
							mContext, R.color.green));
				}
			}

			@Override
			public void unSelected(int position, View view) {
				if (view instanceof TextView) {
					((TextView) view).setTextColor(ContextCompat.getColor(
							mContext, R.color.text_color));
				}
			}
		});
		// Only a tap writes mSelectColor. The highlight itself is handled by the adapter's
		// onSelected and unSelected callbacks.
		flowLayoutColor.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				mSelectColor = colors.get(position);
				return true;
			}
		});

		final List<String> buyTypes = new ArrayList<>(Arrays.asList(goods.getBuy_type().split(",")));
		flowLayoutBuyType.setAdapter(new TagAdapter<String>(buyTypes) {
			@Override
			public View getView(FlowLayout parent, int position, String o) {
				TextView tv = (TextView) mLayoutInflater.inflate(R.layout.tv,
						flowLayoutBuyType, false);
				tv.setText(o);
				return tv;
			}

			@Override
			public void onSelected(int position, View view) {
				if (view instanceof TextView) {
					((TextView) view).setTextColor(ContextCompat.getColor(
							mContext, R.color.green));
				}
			}

			@Override
			public void unSelected(int position, View view) {
				if (view instanceof TextView) {
					((TextView) view).setTextColor(ContextCompat.getColor(
							mContext, R.color.text_color));
				}
			}
		});
		flowLayoutBuyType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				mBuyType = buyTypes.get(position);
				return true;
			}
		});

		String deposit = goods.getDeposit();
		// An empty or zero deposit is replaced by "0.01", so the pay button and the order price
		// are never zero. A deposit of "500" is kept as it is.
		if (TextUtils.isEmpty(deposit) || Double.valueOf(deposit) == 0) {
			goods.setDeposit("0.01");
		}
		tvSave.setText("支付订金￥" + goods.getDeposit());

		// Both requests run in the background and finish in any order. mLinkman and mZhimaLi stay
		// unset until their responses arrive.
		getDefaultAddress();
		getZhimaMoney();
	}

	@OnClick({R.id.left_icon, R.id.tv_add, R.id.tv_minus, R.id.rl_order_name_phone, R.id.rl_zhima, R.id.rl_weixin,
			R.id.rl_zhifubao, R.id.tv_save})
	public void onViewClicked(View view) {
		// The count shown on screen is the only stored quantity, so it is parsed again on every
		// click, including clicks that do not change it.
		int num = Integer.valueOf(tvNumber.getText().toString());
		switch (view.getId()) {
			case R.id.left_icon:
				finish();
				break;
			case R.id.tv_add:
				num += 1;
				// A changed count needs a new order with a new price, so the cached order is
				// dropped.
				orderMsg = null;
				tvNumber.setText(String.valueOf(num));
				// The total is the deposit times the count, printed as a double: a deposit of
				// "500" with a count of 2 shows 1000.0.
				tvSave.setText("支付订金￥" + Double.valueOf(goods.getDeposit()) * num);
				break;
			case R.id.tv_minus:
				// The count never drops below 1, so minus does nothing at 1 and the cached order
				// is kept.
				if (num > 1) {
					num -= 1;
					orderMsg = null;
					tvNumber.setText(String.valueOf(num));
					tvSave.setText("支付订金￥" + Double.valueOf(goods.getDeposit()) * num);
				}
				break;
			case R.id.rl_order_name_phone:
				// Request code 77 must match the check in onActivityResult, or the chosen contact
				// is ignored.
				startActivityForResult(new Intent(mContext, BuySelectAddressActivity.class), 77);
				break;
			case R.id.rl_zhima:
				// Tapping the method that is already chosen returns early, so the highlight and
				// the cached order both stay as they are.
				if (mPayWay == 3) {
					return;
				}
				// All three highlights are cleared before the chosen one is drawn, so only one
				// method ever shows as selected.
				resetSelectPay();
				mPayWay = 3;
				orderMsg = null;
				rlZhima.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
				ivSelectedZhima.setVisibility(View.VISIBLE);
				break;
			case R.id.rl_weixin:
				if (mPayWay == 2) {
					return;
				}
				resetSelectPay();
				mPayWay = 2;
				orderMsg = null;
				rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
				ivSelectedWeixin.setVisibility(View.VISIBLE);
				break;
			case R.id.rl_zhifubao:
				if (mPayWay == 1) {
					return;
				}
				resetSelectPay();
				mPayWay = 1;
				orderMsg = null;
				rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_red);
				ivSelectedZhifubao.setVisibility(View.VISIBLE);
				break;
			case R.id.tv_save:
				submit();
				break;
			default:
				break;
		}
	}

	private void submit() {
		// Once the server has created an order, further taps go straight to payment with the
		// cached order instead of creating a duplicate; changing the count or pay type clears it
		// so a new order is sent.
		if (orderMsg != null) {
			goPay(JSON.toJSONString(orderMsg));
			return;
		}
		if (mSelectCar == null) {
			Toasty.info(mContext, "请选择车辆", Toast.LENGTH_SHORT).show();
			return;
		}
		if (mLinkman == null) {
			Toasty.info(mContext, "请选择联系人", Toast.LENGTH_SHORT).show();
			return;
		}
		// Uses the same deposit-times-count formula as the pay button, so the sent price matches
		// the amount the user was shown.
		double totalPrice = Double.valueOf(goods.getDeposit()) * Integer.valueOf(tvNumber.getText().toString());
		// The balance is checked only for Zhima payment. The other two methods go straight to the
		// server.
		if (mPayWay == 3) {
			if (totalPrice > mZhimaLi) {
				Toasty.info(mContext, "芝麻余额不足,请选择其它付款方式", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		RequestParams params = new RequestParams();
		params.put("id", mSelectCar.getId());
		params.put("uid", ResearchCommon.getUserId(mContext));
		params.put("seller_id", sellerUid);
		params.put("goods_color", mSelectColor);
		params.put("buy_type", mBuyType);
		params.put("goods_num", tvNumber.getText().toString());
		params.put("remark", etOrderRemark.getText().toString());
		// mLinkman is only set by getDefaultAddress or the address picker; submit returns
		// earlier if neither has delivered a contact.
		params.put("contact", mLinkman.getId());
		// This is the total for all units, not the unit deposit: 500 × 2 is sent as "1000.0".
		params.put("price", String.valueOf(totalPrice));
		params.put("pay_type", String.valueOf(mPayWay));
		LogUtil.dTag("BuyMerchantGoods", "提交订单==" + params.toString());
		SpiderAsyncHttpClient.post("/b5/B5D/orderPay", params, new TextHttpResponseHandler() {
			@Override
			public void onStart() {
				showProgressDialog("支付中...");
			}

			@Override
			public void onFinish() {
				dismissProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
					throwable) {
				Toasty.error(mContext, "网络错误", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Response response = new Response(responseString);
				if (response.okData()) {
					Toasty.success(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
					// The cached order is built from the server's fields (number, pay type,
					// amount, subject), not from local values, so payment uses the amounts the
					// server accepted.
					JSONObject object = response.getObject();
					orderMsg = new OrderMsg(object.getString("order_sn"), object.getString("pay_type"),
							object.getString("total_amount"), object.getString("subject"));
					goPay(JSON.toJSONString(orderMsg));
				} else {
					Toasty.error(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	protected void goPaySuccess() {
		super.goPaySuccess();
		startActivity(new Intent(mContext, ConsumptionOrdersActivity.class));
		finish();
	}

	/**
	 * Sets mLinkman when the request succeeds. If the user has already picked a contact before
	 * this response arrives, the default contact replaces it.
	 */
	private void getDefaultAddress() {
		RequestParams params = new RequestParams();
		params.put("uid", ResearchCommon.getUserId(mContext));
		SpiderAsyncHttpClient.post("/b5/B5D/getDefaultContact", params, new TextHttpResponseHandler() {
			@Override
			public void onFinish() {
				dismissProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
					throwable) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Response response = new Response(responseString);
				if (response.okData()) {
					mLinkman = response.getResponseObject(GuideOrderLinkman.class);
					tvOrderNamePhone.setText(mLinkman.getName() + "\t\t" + mLinkman.getPhone());
				}
			}
		});
	}

	private void getZhimaMoney() {
		RequestParams params = new RequestParams();
		params.put("uid", ResearchCommon.getUserId(mContext));
		SpiderAsyncHttpClient.post("/communal/Communal/getMoney", params, new TextHttpResponseHandler() {
			@Override
			public void onFinish() {
				dismissProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
					throwable) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Response response = new Response(responseString);
				if (response.okData()) {
					String contentString = response.getContentString();
					// fastjson's getDoubleValue yields 0 when "money" is missing, so the balance
					// reads 0 in that case.
					mZhimaLi = JSON.parseObject(contentString).getDoubleValue("money");
					Log.d("CarGuideSubscribe", "芝麻粒" + mZhimaLi);
					tvZhima.setText("芝麻支付\n" + mZhimaLi);
				}
			}
		});
	}

	/**
	 * Returns all three payment rows to gray with their check marks hidden. Callers then highlight
	 * one row.
	 */
	private void resetSelectPay() {
		rlZhima.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
		rlWeixin.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
		rlZhifubao.setBackgroundResource(R.drawable.shape_solid_white_rectangle_gray);
		ivSelectedZhima.setVisibility(View.GONE);
		ivSelectedWeixin.setVisibility(View.GONE);
		ivSelectedZhifubao.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Only results from the contact picker (code 77) that carry a "linkman" extra replace
			// the contact. Any other result leaves it unchanged.
			if (requestCode == 77 && data.hasExtra("linkman")) {
				mLinkman = data.getParcelableExtra("linkman");
				tvOrderNamePhone.setText(mLinkman.getName() + "\t\t" + mLinkman.getPhone());
				LogUtil.dTag("CarGuideSubscribe", mLinkman.toString());
			}
		}
	}

	/**
	 * Being static, the adapter holds no reference to the activity. It keeps the passed context
	 * only to look up checkbox drawables.
	 */
	private static class MyAdapter extends BaseListAdapter<MerchantGoodsDetail.Goods.CarSeriesBean> {

		Context context;

		public MyAdapter(Context context) {
			super(context);
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled rows reuse the holder stored in their tag, so findViewById runs only when a
			// row view is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_b5_buy_car_series, null);
				holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tvOriginalPrice = (TextView) convertView.findViewById(R.id.tv_original_price);
				holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
				holder.ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
				holder.iconFontTextView = (IconFontTextView) convertView.findViewById(R.id.ift_01);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The icon is hidden on every bind, so a recycled row never shows it either.
			holder.iconFontTextView.setVisibility(View.INVISIBLE);
			MerchantGoodsDetail.Goods.CarSeriesBean bean = getItem(position);
			holder.tvName.setText(bean.getGoods_title());
			holder.tvOriginalPrice.setText(bean.getGoods_price() + "万");
			holder.tvPrice.setText(bean.getGoods_activity_price() + "万");
			// The checkbox image follows the bean's select flag, which the activity's item-click
			// listener flips before it calls setData.
			holder.ivCheck.setImageDrawable(bean.isSelect() ? ContextCompat.getDrawable(context, R.drawable
					.ic_checkbox_selected) : ContextCompat.getDrawable(context, R.drawable.ic_checkbox_nomal));
			return convertView;
		}

		class ViewHolder {
			TextView tvName, tvOriginalPrice, tvPrice;
			IconFontTextView iconFontTextView;
			ImageView ivCheck;
		}
	}

}
