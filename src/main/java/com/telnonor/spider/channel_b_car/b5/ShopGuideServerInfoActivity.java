/*
 * Lets the user edit their service settings (working weekdays, working hours, a list of priced
 * service rows and a free-text description) and posts them back to the server. onCreate builds a
 * seven-column weekday grid and an eight-column grid of hours 0 to 23, then getServerType fetches
 * the service catalogue. Only after the catalogue succeeds does getOldData fetch the saved values
 * and preselect them. The catalogue arrays are handed to ServerAdapter, whose ServerContent rows
 * are edited in place through pickers and a price field. save validates all three parts, joins the
 * selections as comma-separated identifiers and sends the rows serialized as JSON.
 */
package com.telnonor.spider.channel_b_car.b5;

import android.content.Context;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.adapter.BaseListAdapter;
import com.telnonor.spider.channel_main.BaseActivity;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.net.SpiderAsyncHttpClient;
import com.telnonor.spider.utils.LogUtil;
import com.telnonor.spider.widget.IconFontTextView;
import com.telnonor.spider.widget.MyListView;
import com.telnonor.spider.widget.dialog.MMAlert;

import cz.msebera.android.httpclient.Header;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ShopGuideServerInfoActivity extends BaseActivity {
	@BindView(R.id.left_icon)
	ImageView leftIcon;
	@BindView(R.id.tv_save)
	TextView tvSave;
	@BindView(R.id.recycler_view_week)
	RecyclerView recyclerViewWeek;
	@BindView(R.id.recycler_view_time)
	RecyclerView recyclerViewTime;
	@BindView(R.id.recycler_view_server_type)
	MyListView recyclerViewServerType;
	@BindView(R.id.et_content)
	EditText etContent;
	private WeekAdapter weekAdapter;
	private TimeAdapter timeAdapter;
	private ServerAdapter serverAdapter;
	/**
	 * Catalogue entries as returned by getServerType, in response order; the name picker uses a
	 * row's index here to look up the id.
	 */
	private List<ServerItem> mServerItems = new ArrayList<>();
	/**
	 * Holds the server_type of each catalogue entry, index-aligned with mServerItems so that
	 * picker position i refers to mServerItems.get(i).
	 */
	private String[] mServerSelectItems;
	/**
	 * Unit display names ordered by ascending type key, because they are copied out of the
	 * TreeMap's key iteration.
	 */
	private String[] mServerUnitSelectItems;
	/**
	 * Maps each distinct type to the type_name of the first catalogue entry that carried it.
	 */
	private TreeMap<String, String> mServerUnitItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_b5_guide_server_info);
		ButterKnife.bind(this);

		// Seven columns put all weekday cells on one row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
		recyclerViewWeek.setHasFixedSize(true);
		recyclerViewWeek.setLayoutManager(gridLayoutManager);
		weekAdapter = new WeekAdapter();
		List<Week> weekList = new ArrayList<>();
		// Each weekday gets an identifier from 0 to 6; that identifier, not the label, is what
		// save sends and getOldData matches against.
		weekList.add(new Week("周日", false, 0));
		weekList.add(new Week("周一", false, 1));
		weekList.add(new Week("周二", false, 2));
		weekList.add(new Week("周三", false, 3));
		weekList.add(new Week("周四", false, 4));
		weekList.add(new Week("周五", false, 5));
		weekList.add(new Week("周六", false, 6));
		weekAdapter.setNewData(weekList);
		recyclerViewWeek.setAdapter(weekAdapter);
		// A tap flips the stored flag on the shared Week object and rebinds that one position, so
		// save later reads the toggled state straight from the adapter data.
		weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Week week = weekAdapter.getData().get(position);
				week.select = !week.select;
				weekAdapter.setData(position, week);
			}
		});

		// Eight columns lay the 24 hour cells out as three rows of eight.
		GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 8);
		recyclerViewTime.setHasFixedSize(true);
		recyclerViewTime.setLayoutManager(gridLayoutManager2);
		timeAdapter = new TimeAdapter();
		List<Time> timeList = new ArrayList<>();
		for (int i = 0; i < 24; i++) {
			timeList.add(new Time(i, false));
		}
		timeAdapter.setNewData(timeList);
		recyclerViewTime.setAdapter(timeAdapter);
		timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Time time = timeAdapter.getData().get(position);
				time.selelct = !time.selelct;
				timeAdapter.setData(position, time);
			}
		});

		// The list starts empty; rows only appear once getOldData adds or replaces them, by which
		// point the catalogue maps are already set on the adapter.
		serverAdapter = new ServerAdapter(mContext);
		recyclerViewServerType.setAdapter(serverAdapter);
		recyclerViewServerType.setDividerHeight(0);

		getServerType();
	}

	@SuppressWarnings("unchecked")
	private void getServerType() {
		final RequestParams params = new RequestParams();
		// The progress dialog opened in onStart is not dismissed on success, so it stays up across
		// the chained getOldData request and is closed in that request's onFinish.
		SpiderAsyncHttpClient.get("/b5/B5A/getServerType", params, new TextHttpResponseHandler() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
				dismissProgressDialog();
				// Without the catalogue the service rows cannot be filled in, so a network failure
				// closes the screen.
				finish();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String res) {
				Response mResponse = new Response(res);
				if (mResponse.okData()) {
					mServerItems = mResponse.getResponseArray(ServerItem.class);
					mServerSelectItems = new String[mServerItems.size()];
					mServerUnitItems = new TreeMap<>();
					for (int i = 0; i < mServerItems.size(); i++) {
						ServerItem serverItem = mServerItems.get(i);
						mServerSelectItems[i] = serverItem.getServer_type();
						// For duplicate types only the first type_name is kept. For example,
						// entries typed "2", "1", "2" give the keys "1" and "2", with "2" keeping
						// the name from the first entry.
						if (!mServerUnitItems.containsKey(serverItem.type)) {
							mServerUnitItems.put(serverItem.type, serverItem.type_name);
						}
					}
					// Because TreeMap iterates keys in ascending order, unit names land in this
					// array sorted by type key, not in catalogue order.
					mServerUnitSelectItems = new String[mServerUnitItems.size()];
					int index = 0;
					for (String s : mServerUnitItems.keySet()) {
						mServerUnitSelectItems[index] = mServerUnitItems.get(s);
						index++;
					}
					// Both unit-map setters receive the same map: the adapter uses one copy for
					// display and the other for picker lookups.
					serverAdapter.setServerUnitItems(mServerUnitItems);
					serverAdapter.setmServerSelectItems(mServerSelectItems);
					serverAdapter.setmServerItems(mServerItems);
					serverAdapter.setmServerUnitItems(mServerUnitItems);
					serverAdapter.setmServerUnitSelectItems(mServerUnitSelectItems);

					// Saved data is requested only after the catalogue arrives, because the
					// service rows need the unit map to show unit names. If the catalogue response
					// is not ok, the progress dialog is dismissed and the screen closes.
					getOldData();
				} else {
					dismissProgressDialog();
					finish();
				}
			}
		});
	}

	/**
	 * Loads the user's saved settings and merges them into the grids and the service list.
	 * Whatever the outcome, the service list ends with at least one row: the saved rows, or a
	 * single blank ServerContent.
	 */
	private void getOldData() {
		RequestParams requestParams = new RequestParams();
		// The saved settings are keyed by the current user id, which save sends under the same
		// parameter name.
		requestParams.put("server_id", ResearchCommon.getUserId(mContext));
		SpiderAsyncHttpClient.post("/b5/B5A/getServer", requestParams, new TextHttpResponseHandler() {
			@Override
			public void onFinish() {
				dismissProgressDialog();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
				dismissProgressDialog();
				serverAdapter.add(new ServerContent());
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String res) {
				Response response = new Response(res);
				if (response.okData()) {
					JSONObject resData = response.getObject();

					String server_week = resData.getString("server_week");
					if (!TextUtils.isEmpty(server_week)) {
						// Each comma-separated piece is compared numerically to every Week
						// identifier. For example, "1,3" marks the cells with identifiers 1 and 3,
						// and pieces left blank by ",," are skipped.
						String[] split = server_week.split(",");
						List<Week> oldWeekData = weekAdapter.getData();
						for (int i = 0; i < split.length; i++) {
							for (int j = 0; j < oldWeekData.size(); j++) {
								Week week = oldWeekData.get(j);
								if (!TextUtils.isEmpty(split[i])) {
									if (week.biaoShi == Integer.valueOf(split[i])) {
										week.select = true;
									}
								}
							}
						}
						// Setting the same list object again forces a full rebind so the restored
						// selections become visible.
						weekAdapter.setNewData(oldWeekData);
					}

					String server_time = resData.getString("server_time");
					if (!TextUtils.isEmpty(server_time)) {
						// Hour pieces are matched the same way, against each Time's hour value
						// from 0 to 23.
						String[] split = server_time.split(",");
						List<Time> oldTimeData = timeAdapter.getData();
						for (int i = 0; i < split.length; i++) {
							for (int j = 0; j < oldTimeData.size(); j++) {
								Time time = oldTimeData.get(j);
								if (!TextUtils.isEmpty(split[i])) {
									if (time.time == Integer.valueOf(split[i])) {
										time.selelct = true;
									}
								}
							}
						}
						timeAdapter.setNewData(oldTimeData);
					}
					String server_content = resData.getString("server_content");
					if (!TextUtils.isEmpty(server_content)) {
						// The saved rows are stored as a JSON array string and parsed straight
						// into ServerContent objects, which replace the adapter's list.
						List<ServerContent> serverContentList = JSON.parseArray(server_content, ServerContent.class);
						serverAdapter.setList(serverContentList);
					} else {
						serverAdapter.add(new ServerContent());
					}

					String goodness = resData.getString("goodness");
					// The saved description is put back in the text box, where save reads and
					// trims it.
					etContent.setText(goodness);
				} else {
					// A response that is not ok still leaves one blank row to fill in, matching
					// the failure path.
					serverAdapter.add(new ServerContent());
				}
			}
		});
	}

	@OnClick({R.id.left_icon, R.id.tv_save})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.left_icon:
				finish();
				break;
			case R.id.tv_save:
				save();
				break;
		}
	}

	/**
	 * Checks the inputs in order (weekdays, then hours, then every service row) and stops with a
	 * toast at the first empty or invalid part, so no request is sent until all three pass.
	 */
	private void save() {
		StringBuilder stringBuilder = new StringBuilder();
		int isEmpty = 0;
		List<Week> data = weekAdapter.getData();
		int size = data.size();
		for (int i = 0; i < size; i++) {
			if (data.get(i).select) {
				// Selected identifiers are appended in grid order, each followed by a comma. For
				// example, picking identifiers 0 and 2 builds "0,2,".
				stringBuilder.append(data.get(i).biaoShi).append(",");
				isEmpty += 1;
			}
		}
		if (isEmpty == 0) {
			Toasty.info(mContext, "请选择工作时间", Toast.LENGTH_SHORT).show();
			return;
		}
		String strWeek = stringBuilder.toString();
		// Drops the trailing comma, turning "0,2," into "0,2". The earlier count check guarantees
		// at least one entry, so the string is never empty here.
		strWeek = strWeek.substring(0, strWeek.length() - 1);

		stringBuilder = new StringBuilder();
		isEmpty = 0;
		List<Time> times = timeAdapter.getData();
		size = times.size();
		for (int i = 0; i < size; i++) {
			if (times.get(i).selelct) {
				// Hours are joined the same way. For example, hours 9, 10 and 14 give "9,10,14"
				// after the trailing comma is cut.
				stringBuilder.append(times.get(i).time).append(",");
				isEmpty += 1;
			}
		}
		if (isEmpty == 0) {
			Toasty.info(mContext, "请选择工作时段", Toast.LENGTH_SHORT).show();
			return;
		}
		String strTime = stringBuilder.toString();
		strTime = strTime.substring(0, strTime.length() - 1);

		List<ServerContent> serverContentList = serverAdapter.getList();
		// Every row must pass checkInfoFull. A single incomplete row, including a blank one added
		// by the add button, blocks saving.
		for (ServerContent serverContent : serverContentList) {
			if (!serverContent.checkInfoFull()) {
				Toasty.info(mContext, "服务类型信息有误或不完整,请认真核对", Toast.LENGTH_LONG).show();
				return;
			}
		}
		// The rows are serialized with every ServerContent field, including the type_name that the
		// unit picker sets.
		String strServerContent = JSON.toJSONString(serverAdapter.getList());

		LogUtil.dTag("ShopGuideServerInfo", strWeek);
		LogUtil.dTag("ShopGuideServerInfo", strTime);
		LogUtil.dTag("ShopGuideServerInfo", strServerContent);


		final RequestParams params = new RequestParams();
		params.put("server_id", ResearchCommon.getUserId(mContext));
		params.put("server_week", strWeek);
		params.put("server_time", strTime);
		params.put("server", strServerContent);
		// The description is trimmed before sending, so whitespace-only input is sent as an empty
		// string.
		params.put("goodness", etContent.getText().toString().trim());
		SpiderAsyncHttpClient.post("/b5/B5A/editServer", params, new TextHttpResponseHandler() {
			@Override
			public void onStart() {
				showProgressDialog("保存中...");
			}

			@Override
			public void onFinish() {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String res) {
				Response mResponse = new Response(res);
				// Only an ok response sets RESULT_OK and closes the screen; otherwise the user
				// stays on the form with their edits intact.
				if (mResponse.ok()) {
					setResult(RESULT_OK);
					finish();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {

			}
		});
	}

	/**
	 * Renders one weekday cell in the shared time-cell layout, hiding its type label: green with
	 * white text when selected, the rest-state background otherwise.
	 */
	private static class WeekAdapter extends BaseQuickAdapter<Week, BaseViewHolder> {

		public WeekAdapter() {
			super(R.layout.item_dialog_time_qyantum);
		}

		@Override
		protected void convert(BaseViewHolder helper, Week item) {
			helper.setVisible(R.id.tv_type, false);
			helper.setText(R.id.tv_time, item.time);
			if (item.select) {
				helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.green))
						.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white));
			} else {
				helper.setBackgroundRes(R.id.square_layout, R.drawable.shape_bg_time_quantum_xiuxi)
						.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.text_color));
			}

		}
	}

	/**
	 * Same rendering as WeekAdapter, but the cell shows the hour number as text.
	 */
	private static class TimeAdapter extends BaseQuickAdapter<Time, BaseViewHolder> {

		public TimeAdapter() {
			super(R.layout.item_dialog_time_qyantum);
		}

		@Override
		protected void convert(BaseViewHolder helper, Time item) {
			helper.setVisible(R.id.tv_type, false);
			helper.setText(R.id.tv_time, String.valueOf(item.time));
			if (item.selelct) {
				helper.setBackgroundColor(R.id.square_layout, ContextCompat.getColor(mContext, R.color.green))
						.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white));
			} else {
				helper.setBackgroundRes(R.id.square_layout, R.drawable.shape_bg_time_quantum_xiuxi)
						.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.text_color));
			}
		}
	}

	/**
	 * One hour cell: time is the hour from 0 to 23 that save sends, and selelct is its toggle
	 * state.
	 */
	private static class Time {
		public int time;
		public boolean selelct;

		public Time() {
		}

		public Time(int time, boolean selelct) {
			this.time = time;
			this.selelct = selelct;
		}
	}

	/**
	 * Renders each ServerContent as an editable row with a name picker, a price field, a unit
	 * picker and add and delete icons. Every edit writes into the row's ServerContent object, and
	 * save reads those objects back through getList.
	 */
	private static class ServerAdapter extends BaseListAdapter<ServerContent> {
		private String[] mServerSelectItems;
		private List<ServerItem> mServerItems;
		private String[] mServerUnitSelectItems;
		private TreeMap<String, String> mServerUnitItems;
		/**
		 * Used only to turn a row's type into its display name; it receives the same map as
		 * mServerUnitItems.
		 */
		TreeMap<String, String> serverUnitItems;

		public void setServerUnitItems(TreeMap<String, String> serverUnitItems) {
			this.serverUnitItems = serverUnitItems;
		}

		public void setmServerSelectItems(String[] mServerSelectItems) {
			this.mServerSelectItems = mServerSelectItems;
		}

		public void setmServerItems(List<ServerItem> mServerItems) {
			this.mServerItems = mServerItems;
		}

		public void setmServerUnitItems(TreeMap<String, String> mServerUnitItems) {
			this.mServerUnitItems = mServerUnitItems;
		}

		public void setmServerUnitSelectItems(String[] mServerUnitSelectItems) {
			this.mServerUnitSelectItems = mServerUnitSelectItems;
		}

		public ServerAdapter(Context context) {
			super(context);

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh row view is inflated on every call, so the listeners below are attached to
			// new views and always capture the current position.
			View rootView = mInflater.inflate(R.layout.item_b5_guide_server_type, null);
			LinearLayout llName = rootView.findViewById(R.id.ll_name);
			final TextView tvName = rootView.findViewById(R.id.tv_name);
			final EditText etPrice = rootView.findViewById(R.id.et_price);
			LinearLayout llUnit = rootView.findViewById(R.id.ll_unit);
			final TextView tvUnit = rootView.findViewById(R.id.tv_unit);
			final IconFontTextView ifAdd = rootView.findViewById(R.id.ift_add);
			final IconFontTextView ifDelete = rootView.findViewById(R.id.ift_delete);

			// The first row never shows a delete icon, so the list can never be emptied from the
			// UI.
			if (position == 0) {
				ifDelete.setVisibility(View.GONE);
			} else {
				ifDelete.setVisibility(View.VISIBLE);
			}

			final ServerContent serverContent = getItem(position);
			tvName.setText(serverContent.getName());
			etPrice.setText(serverContent.getMoney());
			// Looks up the unit name for the row's type key. A row with no type, or with a type
			// missing from the catalogue, shows an empty unit.
			String unitName = "";
			for (String key : serverUnitItems.keySet()) {
				if (!TextUtils.isEmpty(serverContent.getType())) {
					if (serverContent.getType().equals(key)) {
						unitName = serverUnitItems.get(key);
					}
				}
			}
			tvUnit.setText(unitName);

			llName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MMAlert.showAlert(mContext, "服务种类", mServerSelectItems, null, new MMAlert.OnAlertSelectId() {
						@Override
						public void onClick(int i) {
							// Indexes outside the item array are ignored, so no row is changed for
							// them.
							if (i < mServerSelectItems.length) {
								// The chosen sid is the id of the ServerItem at that position in
								// the catalogue list.
								serverContent.setSid(mServerItems.get(i).getId());
								serverContent.setName(mServerSelectItems[i]);
								setData(position, serverContent);
							}
						}
					});
				}
			});
			llUnit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The unit picker lists the names in ascending type-key order, as built in
					// getServerType.
					MMAlert.showAlert(mContext, "", mServerUnitSelectItems, null, new MMAlert.OnAlertSelectId() {
						@Override
						public void onClick(int i) {
							if (i < mServerUnitSelectItems.length) {
								String type_name = mServerUnitSelectItems[i];
								String type = "";
								// Maps the chosen name back to its type key by scanning the whole
								// map. If two types share a name, the last matching key in
								// ascending order wins.
								for (String s : mServerUnitItems.keySet()) {
									if (type_name.equals(mServerUnitItems.get(s))) {
										type = s;
									}
								}

								serverContent.setType(type);
								// type_name is taken back from the map by key, so it always
								// matches the type just stored.
								serverContent.setType_name(mServerUnitItems.get(type));
								setData(position, serverContent);
							}
						}
					});
				}
			});

			ifAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A new blank row is added only when every existing row passes checkInfoFull.
					// This keeps at most one unfinished row at a time.
					List<ServerContent> serverContentList = getList();
					boolean isOk = true;
					for (ServerContent serverContent : serverContentList) {
						if (!serverContent.checkInfoFull()) {
							Toasty.info(mContext, "服务类型信息有误或不完整,请认真核对。再添加", Toast.LENGTH_LONG).show();
							isOk = false;
						}
					}
					if (isOk) {
						add(new ServerContent());
					}
				}
			});
			ifDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Deletes the row at the position captured when this view was built.
					delete(position);
				}
			});

			etPrice.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Keeps at most two decimal digits. For example, "12.345" splits into "12" and
					// "345" and is rewritten to "12.34" with the cursor moved to the end. Input
					// like "12." or "1.2.3" does not split into exactly two parts, so it is left
					// as typed.
					String newString = s.toString().trim();
					// Limit the price to two decimal places
					if (!TextUtils.isEmpty(newString) && newString.contains(".")) {
						String[] split = newString.split("\\.");
						if (split.length == 2) {
							String firstStr = split[0];
							String lastStr = split[1];
							if (lastStr.length() > 2) {
								newString = firstStr + "." + lastStr.substring(0, 2);
								etPrice.setText(newString);
								etPrice.setSelection(newString.length());
							}
						}
					}
					// The stored money is read back from the field after any truncation, so the
					// row always holds the trimmed, shortened text.
					getItem(position).setMoney(etPrice.getText().toString().trim());

				}
			});

			return rootView;
		}
	}

	/**
	 * One weekday cell: time is the label shown, select is its toggle state, and biaoShi is the
	 * numeric identifier from 0 to 6 that is sent and matched.
	 */
	private static class Week {
		public String time;
		public boolean select;
		public int biaoShi;

		public Week() {
		}

		public Week(String time, boolean select, int biaoShi) {
			this.time = time;
			this.select = select;
			this.biaoShi = biaoShi;
		}
	}

	/**
	 * One catalogue entry from getServerType. id becomes a row's sid, server_type is the service
	 * name shown in the picker, and type with type_name give a unit key and its display name.
	 */
	private static class ServerItem {
		private String id;
		private String type;
		private String server_type;
		private String type_name;

		public ServerItem() {
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getServer_type() {
			return server_type;
		}

		public void setServer_type(String server_type) {
			this.server_type = server_type;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getType_name() {
			return type_name;
		}

		public void setType_name(String type_name) {
			this.type_name = type_name;
		}
	}

	private static class ServerContent {
		/**
		 * A new row starts with sid "1", so it is never empty before a service is picked;
		 * checkInfoFull therefore catches a missing choice through name instead.
		 */
		private String sid = "1";
		private String name;
		private String money;
		private String type;
		private String type_name;

		public ServerContent() {
		}

		public String getSid() {
			return sid;
		}

		public void setSid(String sid) {
			this.sid = sid;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getType_name() {
			return type_name;
		}

		public void setType_name(String type_name) {
			this.type_name = type_name;
		}

		/**
		 * A row passes only when sid, name, money and type are all non-empty and money parses as a
		 * number greater than zero. For example, "0", "-3" and "abc" all fail, while type_name is
		 * not checked.
		 */
		public boolean checkInfoFull() {
			boolean isOk = true;
			if (TextUtils.isEmpty(sid)
					|| TextUtils.isEmpty(name)
					|| TextUtils.isEmpty(money)
					|| TextUtils.isEmpty(type)) {
				isOk = false;
			} else {
				if (!TextUtils.isEmpty(money)) {
					try {
						Double aDouble = Double.valueOf(money);
						if (aDouble <= 0) {
							isOk = false;
						}
					} catch (NumberFormatException e) {
						isOk = false;
					}
				}
			}
			return isOk;
		}

		@Override
		public String toString() {
			return "ServerContent{" +
					"sid='" + sid + '\'' +
					", name='" + name + '\'' +
					", money='" + money + '\'' +
					", type='" + type + '\'' +
					", type_name='" + type_name + '\'' +
					'}';
		}
	}

}
