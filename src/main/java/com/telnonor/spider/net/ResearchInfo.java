/*
 * Wraps every call of the older server in a typed method built on one private helper, call, which
 * packs alternating names and values into ResearchParameters and posts them. The user calls either
 * hand the raw answer to an entity's constructor or read only its state. The car calls mostly hand
 * back the raw text for the caller to read. JSON faults in the parsing done here are rethrown as
 * ResearchException with the whole answer in the message, so a caller has one exception type to
 * handle. The class keeps no fields of its own.
 */
package com.telnonor.spider.net;

import com.telnonor.spider.Entity.CountryList;
import com.telnonor.spider.Entity.GroupList;
import com.telnonor.spider.Entity.LoginResult;
import com.telnonor.spider.Entity.NearbyPeople;
import com.telnonor.spider.Entity.ResearchJiaState;
import com.telnonor.spider.Entity.Room;
import com.telnonor.spider.Entity.UserInfoResult;
import com.telnonor.spider.Entity.UserList;
import com.telnonor.spider.channel_b_car.Entity.CarInfoResult;
import com.telnonor.spider.channel_b_car.Entity.DesignateInfoResult;
import com.telnonor.spider.channel_b_car.Entity.OrderResult;
import com.telnonor.spider.org.json.JSONArray;
import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The older server's calls, made on the calling thread (never the main one) through
 * {@link Utility#openUrl}, and the addresses of the older web pages and servers. Each call posts
 * its values to {@link #SERVER} plus the call's name. The user calls are answered with
 * {"data": ..., "state": {code, msg}}; the car calls with {status, data, msg}, which they hand
 * back as text.
 */
public class ResearchInfo {

	/**
	 * Call names are appended straight to this, so it has to keep its trailing slash; getLogin,
	 * for example, posts to this base plus getLogin.
	 */
	public static final String SERVER = "http://webapi.spider.example/Na/Api/";
	/** The Java server of {@link JavaHttpClient}. */
	public static final String SERVER_JAVA = JavaApi.HOST_PRO;

	/**
	 * The web page addresses below are this base plus a path, so changing it moves all of them.
	 */
	public static final String H5_BASE_URL = "https://h5.spider.example";
	public static final String H5_BASE_URL_B1 = H5_BASE_URL + "/b1";
	public static final String H5_BASE_URL_B5 = H5_BASE_URL + "/b5";
	public static final String H5_BASE_URL_B6 = H5_BASE_URL + "/b6";
	public static final String H5_BASE_URL_B7 = H5_BASE_URL + "/b7";
	public static final String H5_BASE_URL_C1 = H5_BASE_URL + "/c1";
	public static final String H5_BASE_URL_E1 = H5_BASE_URL + "/e1";
	public static final String H5_BASE_URL_F1 = H5_BASE_URL + "/f1";
	public static final String H5_BASE_URL_I5 = H5_BASE_URL + "/i5";
	public static final String H5_BASE_URL_HOUSE_NEW = H5_BASE_URL + "/house/new";
	public static final String H5_BASE_URL_HOUSE_END = H5_BASE_URL + "/house/end";
	public static final String H5_BASE_URL_HOUSE_SECOND = H5_BASE_URL + "/house/second";
	public static final String H5_BASE_URL_HOUSE_RENT = H5_BASE_URL + "/house/rent";
	public static final String H5_BASE_URL_HOUSE_MANAGER = H5_BASE_URL + "/house/manager";
	public static final String ORDER_BASE_URL = H5_BASE_URL + "/order";

	/**
	 * keysAndValues must alternate name and value, because the loop reads index i+1 for every even
	 * i. call("join", "groupid", g) adds one pair, and a call with no extra arguments adds none.
	 */
	private String call(String name, String... keysAndValues) throws ResearchException {
		ResearchParameters params = new ResearchParameters();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.add(keysAndValues[i], keysAndValues[i + 1]);
		}
		return Utility.openUrl(SERVER + name, "POST", params, 1);
	}

	/** The "state" of a user call's answer. */
	private ResearchJiaState state(String answer) throws ResearchException {
		try {
			// Both a missing state object and text that is not JSON end up here, with the raw
			// answer kept in the message.
			return new ResearchJiaState(new JSONObject(answer).getJSONObject("state"));
		} catch (JSONException e) {
			throw new ResearchException("bad answer: " + answer, e);
		}
	}

	public LoginResult getLogin(String phone, String password) throws ResearchException {
		// The raw answer goes whole to LoginResult, which does its own parsing; nothing here
		// checks the state first.
		return new LoginResult(call("getLogin", "phone", phone, "password", password));
	}

	public LoginResult codeLogin(String phone, String code) throws ResearchException {
		return new LoginResult(call("codeLogin", "phone", phone, "code", code));
	}

	/** Logs in with a WeChat account; gender "0" female, "1" male, "2" unknown. */
	public LoginResult thirdLogin(String token, String openid, String unionid, String nickname,
	                              String headsmall, String gender) throws ResearchException {
		return new LoginResult(call("thirdLogin", "token", token, "openid", openid, "unionid", unionid,
				"nickname", nickname, "headsmall", headsmall, "gender", gender));
	}

	public LoginResult bindPhone(String phone, String code) throws ResearchException {
		return new LoginResult(call("bindPhone", "phone", phone, "code", code));
	}

	public ResearchJiaState forgetPwd(String phone, String password, String code) throws ResearchException {
		// Only the state is read from the answer; any data it carries is ignored.
		return state(call("forgetPwd", "phone", phone, "password", password, "code", code));
	}

	/** Sends a code by SMS; the type tells what it is for (1 binding, 2 log-in, 3 new password). */
	public ResearchJiaState getVerCode(String phone, int type) throws ResearchException {
		// The int type is sent as text, so type 2 goes out as "2".
		return state(call("getVerCode", "phone", phone, "type", String.valueOf(type)));
	}

	/** Switches the spoken announcements on ("1") or off ("0"). */
	public ResearchJiaState setGlobalAudioStatus(String uid, String status) throws ResearchException {
		return state(call("setGlobalAudioStatus", "uid", uid, "status", status));
	}

	/**
	 * Sends no parameters, and the whole answer goes to CountryList.
	 */
	public CountryList getCityAndContryUser() throws ResearchException {
		return new CountryList(call("getCityAndContryUser"));
	}

	public ResearchJiaState addFavorite(String uid, String fid, String module) throws ResearchException {
		// Adding and removing a favourite take the same three values, uid, fid and module, and
		// differ only in the call name.
		return state(call("addFavorite", "uid", uid, "fid", fid, "module", module));
	}

	public ResearchJiaState deleteFavorite(String uid, String fid, String module) throws ResearchException {
		return state(call("deleteFavorite", "uid", uid, "fid", fid, "module", module));
	}

	/** Saves a message of a chat to the user's favourites. */
	public ResearchJiaState favoreiteMoving(String uid, String groupId, String content) throws ResearchException {
		// The group id travels under the server's lowercase name groupid, as it does in the other
		// group calls.
		return state(call("favoreiteMoving", "uid", uid, "groupid", groupId, "content", content));
	}

	public ResearchJiaState changeGroupOwner(String groupId, String fuid) throws ResearchException {
		return state(call("changeGroupOwner", "groupid", groupId, "fuid", fuid));
	}

	public Room join(String groupId) throws ResearchException {
		// The group id goes as groupid, and the raw answer goes to Room.
		return new Room(call("join", "groupid", groupId));
	}

	/** The users near the position, of a gender ("0" men, "1" women, "3" all); none on a failed state. */
	public List<NearbyPeople> getNearbyPeople(String page, double lng, double lat, String gender) throws ResearchException {
		// The coordinates go as String.valueOf of the doubles; for example, 116.4 becomes "116.4".
		String answer = call("getNearbyPeople", "page", page, "lng", String.valueOf(lng), "lat", String.valueOf(lat), "gender", gender);
		List<NearbyPeople> people = new ArrayList<NearbyPeople>();
		try {
			JSONObject json = new JSONObject(answer);
			// A nonzero state code or a null data gives an empty list rather than an exception,
			// while malformed JSON throws.
			if (state(answer).code == 0 && !json.isNull("data")) {
				JSONArray data = json.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					people.add(new NearbyPeople(data.getJSONObject(i)));
				}
			}
		} catch (JSONException e) {
			throw new ResearchException("bad answer: " + answer, e);
		}
		return people;
	}

	/** The user's contacts in their groups. */
	public GroupList getUserList() throws ResearchException {
		return new GroupList(call("getUserList"));
	}

	/**
	 * The phone number is sent under the name search, and the page is sent as text.
	 */
	public UserList search_number(String phone, int page) throws ResearchException {
		return new UserList(call("search_number", "search", phone, "page", String.valueOf(page)));
	}

	/** Pushes a message to one user; "0" when it was sent, else the state's code. */
	public String pushSingle(String uid, String content) throws ResearchException {
		// Only the numeric code of the state is kept; its message is dropped here.
		return String.valueOf(state(call("pushSingle", "uid", uid, "content", content)).code);
	}

	/** Pushes a message to the users of a group; "0" when it was sent, else the state's code. */
	public String pushGroup(String groupId, String content) throws ResearchException {
		return String.valueOf(state(call("pushGroup", "groupid", groupId, "content", content)).code);
	}

	/** Offers an order to the cars around a point, the circle growing with the count. */
	public String pushAllcCar(int count, double lng, double lat, String orderId, int type) throws ResearchException {
		// The raw answer comes back as text; count, coordinates and type are all turned into
		// strings first.
		return call("pushAllcCar", "count", String.valueOf(count), "lng", String.valueOf(lng),
				"lat", String.valueOf(lat), "oid", orderId, "user_car_type", String.valueOf(type));
	}

	/**
	 * OrderResult gets the raw answer and does its own parsing.
	 */
	public OrderResult queryOrder(String orderId, String type) throws ResearchException {
		return new OrderResult(call("queryOrder", "oid", orderId, "user_car_type", type));
	}

	/**
	 * The order calls from here on return the server's raw answer; each one sends the order id as
	 * oid and the kind of order as user_car_type.
	 */
	public String cancelOrder(String orderId, String status, String type) throws ResearchException {
		return call("cancelOrder", "oid", orderId, "status", status, "user_car_type", type);
	}

	public String cancelCarOrder(String orderId, String type, String remark) throws ResearchException {
		return call("cancelCarOrder", "oid", orderId, "user_car_type", type, "remark", remark);
	}

	public String driverGrabOrder(String uid, String orderId, String status, String type) throws ResearchException {
		return call("driverGrabOrder", "uid", uid, "oid", orderId, "status", status, "user_car_type", type);
	}

	public String driverReceivePassengers(String passengerUid, String orderId, String startTime,
	                                      String status, String type) throws ResearchException {
		// Here uid is the passenger's id, not the caller's, and the start time goes as stime.
		return call("driverReceivePassengers", "uid", passengerUid, "oid", orderId, "stime", startTime,
				"status", status, "user_car_type", type);
	}

	public String driverArrive(String passengerUid, String orderId, String mileage, String price,
	                           String minutes, String endTime, String status, String type) throws ResearchException {
		// The trip's figures are sent as given, as text: mileage as travel_mileage, price as
		// real_total_price, minutes as travel_time and the end time as etime.
		return call("driverArrive", "uid", passengerUid, "oid", orderId, "travel_mileage", mileage,
				"real_total_price", price, "travel_time", minutes, "etime", endTime, "status", status,
				"user_car_type", type);
	}

	public String passengerChangeOrder(String driverUid, String orderId, String status, String type)
			throws ResearchException {
		// In this call uid carries the driver's id.
		return call("passengerChangeOrder", "uid", driverUid, "oid", orderId, "status", status,
				"user_car_type", type);
	}

	/** A user (the driver or the passenger of an order) with their last reported position. */
	public UserInfoResult getLocationById(String uid) throws ResearchException {
		// Parsing the answer is left to UserInfoResult, which receives the raw text.
		return new UserInfoResult(call("getLocationById", "uid", uid));
	}

	/** The cars a user registered for a kind of order (1 special car, 2 taxi). */
	public CarInfoResult getUserCar(String uid, int type) throws ResearchException {
		return new CarInfoResult(call("getUserCar", "uid", uid, "user_car_type", String.valueOf(type)));
	}

	/** A user's designated-driver record (type 99). */
	public DesignateInfoResult getUserDesignateInfo(String uid, int type) throws ResearchException {
		return new DesignateInfoResult(call("getUserDesignateInfo", "uid", uid, "user_car_type", String.valueOf(type)));
	}

	/** Puts a car to work ("1") or takes it off ("0"). */
	public String setCarStatus(String carId, String status, int type) throws ResearchException {
		// The car is named by car_id, and the answer comes back raw.
		return call("setCarStatus", "car_id", carId, "status", status, "user_car_type", String.valueOf(type));
	}

	public String UploadDriverLatAndLong(double lng, double lat) throws ResearchException {
		// Sends only the two coordinates, with no user id.
		return call("UploadDriverLatAndLong", "lng", String.valueOf(lng), "lat", String.valueOf(lat));
	}

	/**
	 * Places a passenger's order.
	 *
	 * @return the new order's id and number as "id,order_sn", or "" when none was placed
	 */
	public String UploadPassengerLocationById(String type, String listenCarType, double startLng,
	                                          double startLat, double endLng, double endLat,
	                                          String startAddress, String endAddress, String total,
	                                          int distance, String userCarType) throws ResearchException {
		// The distance int goes as travel_mileage and the total as line_price, both as text.
		String answer = call("UploadPassengerLocationById", "type", type, "listen_car_type", listenCarType,
				"start_lng", String.valueOf(startLng), "start_lat", String.valueOf(startLat),
				"end_lng", String.valueOf(endLng), "end_lat", String.valueOf(endLat),
				"start_address", startAddress, "end_address", endAddress, "line_price", total,
				"travel_mileage", String.valueOf(distance), "user_car_type", userCarType);
		try {
			JSONObject json = new JSONObject(answer);
			// A status that is false or absent, or a null data, means no order was placed and
			// gives "" rather than an exception.
			if (!json.optBoolean("status") || json.isNull("data")) {
				return "";
			}
			JSONObject order = json.getJSONObject("data");
			// For data {"id": "12", "order_sn": "A1"} this returns "12,A1"; a missing id or
			// order_sn throws and becomes a ResearchException below.
			return order.getString("id") + "," + order.getString("order_sn");
		} catch (JSONException e) {
			throw new ResearchException("bad answer: " + answer, e);
		}
	}
}
