/*
 * Wraps each server endpoint the app uses in a synchronous method: it builds a string-to-string
 * parameter map, posts it (or issues a GET) through WebUtils, and parses the JSON reply with
 * ParseUtils into a bean or a short status string. Session state lives in CacheManager. autoLogin
 * reads the session token and user ids there, encrypts a device string with rsaEncrypt, and then
 * either registers anonymously or logs in, storing the register token that loginByDevice later
 * hashes into its request. Many write calls share one result convention: the status "1" on
 * success, the server's message on failure, and an empty string when the reply cannot be parsed.
 * Several methods fall back to city id "23" when no usable city is cached, and refreshUserInfo
 * copies the fetched profile into the cache and posts EventBus events.
 */
package com.it.car.api;

import android.content.Context;

import com.it.car.app.MyApplication;
import com.it.car.bean.ActBean;
import com.it.car.bean.ActListInfoBean;
import com.it.car.bean.AnswerListBean;
import com.it.car.bean.AroundTechBean;
import com.it.car.bean.AskDetailBean;
import com.it.car.bean.AutoRegisterBean;
import com.it.car.bean.BaseBean;
import com.it.car.bean.CarBrandListBean;
import com.it.car.bean.CarModelListBean;
import com.it.car.bean.ChainListBean;
import com.it.car.bean.CommentBean;
import com.it.car.bean.CommentListBean;
import com.it.car.bean.CouponListBean;
import com.it.car.bean.DefaultCarInfoBean;
import com.it.car.bean.EditOrderBean;
import com.it.car.bean.EnterpriseBean;
import com.it.car.bean.GradeListBean;
import com.it.car.bean.HotCarListBean;
import com.it.car.bean.HotCommentBean;
import com.it.car.bean.LocationAddressBean;
import com.it.car.bean.OrderBean;
import com.it.car.bean.PayBean;
import com.it.car.bean.PlanListBean;
import com.it.car.bean.ProgressBean;
import com.it.car.bean.ProjectBean;
import com.it.car.bean.ProjectListBean;
import com.it.car.bean.RadarBean;
import com.it.car.bean.RadarItemBean;
import com.it.car.bean.ScrollMessageBean;
import com.it.car.bean.ServiceListBean;
import com.it.car.bean.ShopBean;
import com.it.car.bean.SubmitProgressReturnBean;
import com.it.car.bean.TechInfoBean;
import com.it.car.bean.TechListBean;
import com.it.car.bean.UsableCityBean;
import com.it.car.bean.UserCarBean;
import com.it.car.bean.UserCarListBean;
import com.it.car.bean.UserFieldBean;
import com.it.car.bean.UserInfoBean;
import com.it.car.bean.UserInfoItemBean;
import com.it.car.bean.ZKQAListBean;
import com.it.car.event.RefreshRedPointEvent;
import com.it.car.event.SetTopCarEvent;
import com.it.car.qa.bean.QAChatSectionBean;
import com.it.car.qa.bean.QAFaqUserInfoBean;
import com.it.car.qa.bean.QAHotKeywordBean;
import com.it.car.qa.bean.QAHotQuestionBean;
import com.it.car.qa.bean.QAMyAnswerListBean;
import com.it.car.qa.bean.QAMyQuestionListBean;
import com.it.car.qa.bean.QuestionBean;
import com.it.car.qa.bean.QuestionListBean;
import com.it.car.utils.CacheManager;
import com.it.car.utils.MD5;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.RSAHelper;
import com.it.car.utils.StringUtils;
import com.it.car.utils.Utils;
import com.it.car.utils.WebUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its only field is the shared instance. Each method takes what it needs from its arguments,
 * CacheManager or MyApplication, so one object can serve every caller.
 */
public class ApiClient {
	/**
	 * Created lazily by getInstance and null until the first call.
	 */
	private static ApiClient instance = null;
	
	public static ApiClient getInstance() {
		// The null test outside the lock avoids synchronizing once the instance exists. The second
		// test inside the lock stops two threads that both saw null from each constructing one.
		if (instance == null) {
			synchronized (ApiClient.class) {
				if (instance == null) {
					instance = new ApiClient();
				}
			}
		}
		return instance;
	}
	
	public boolean isSuccess(BaseBean bean) {
		// A reply counts as successful only when it parsed to a bean whose status string is
		// exactly "1". A null bean (unparseable or empty reply) or any other status, such as "0",
		// is a failure. Calling equals on the literal also copes with a null status.
		return bean != null && "1".equals(bean.getStatus());
	}

	public void refreshSession() {
		// The token returned here is discarded. autoLogin then reads the session token from
		// CacheManager and requests one itself only when that cache entry is blank.
		WebUtils.requestToken(Constants.SESSION_TOKEN_URL);
		autoLogin();
	}
	
	/** 自动登录 **/
	public String autoLogin() {
		// Decision path: a blank cached session token triggers one fresh request, and if the token
		// is still blank nothing else happens. Otherwise the logged-in user id wins, then a
		// previously auto-registered id, and only with neither does it register a new anonymous
		// account. Example: userId blank and autoUserId "42" lead to loginByDevice("42", device,
		// "1").
		String sessionToken = CacheManager.getInstance().getToken();
		if (StringUtils.isBlank(sessionToken)) {
			sessionToken = WebUtils.requestToken(Constants.SESSION_TOKEN_URL);
		}
		if (!StringUtils.isBlank(sessionToken)) {
			String userId = CacheManager.getInstance().getUserId();
			// The encrypted device string is computed once and used by whichever of the three
			// branches runs.
			String device = rsaEncrypt(sessionToken);
			if (!StringUtils.isBlank(userId)) {
				loginByDevice(userId, device, "1");
			} else {
				String autoUserId = CacheManager.getInstance().getAutoUserId();
				if (StringUtils.isBlank(autoUserId)) {
					autoRegister(device, "1");
				} else {
					loginByDevice(autoUserId, device, "1");
				}
			}
		}
		// Every path returns an empty string. The outcome is visible only through the cache writes
		// made by autoRegister and loginByDevice.
		return "";
	}
	
	public String requestSession() {
		// Requests a new session token on each call without consulting the cache. sendVerifyCode
		// and registerByPhone build their signature and device string from it.
		return WebUtils.requestToken(Constants.SESSION_TOKEN_URL);
	}
	
	/**
	 * 使用RSA公钥进行加密
	 */
	public String rsaEncrypt(String sessionToken) {
        // The plaintext is the cached device id and the session token joined by "@". The encrypted
        // device value therefore changes with every new session token.
        String  plainText = CacheManager.getInstance().getDeviceId() + "@" + sessionToken;
        // Stays empty if encryption throws, so callers then send an empty device value instead of
        // seeing an exception.
        String cryptograph = "";
        try {  
            String PublicKey = "-----BEGIN PUBLIC KEY-----MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCz6HcIPVV17gqj9ViTWCNcIYNe4plaahEa6BFSy2vBTXg3Q09zJLTPQIhuuYR759257CEGc86KK67gXzrSRq1TNZqxE2erfpbFYzpaleYkgrZZigTDnCiEp/grBz3dk2CprRY3zwptBK7h8a1mnotGU8v5Ob1yakU9J0mTtpva0wIDAQAB-----END PUBLIC KEY-----";
            //公钥加密
            cryptograph = RSAHelper.encryptWithPublicKey(plainText,PublicKey);
        }  
        catch (Exception e) {
            e.printStackTrace();
        }
        return cryptograph;
    }
	
	public String autoRegister(String device, String type) {
		// Registers an anonymous account for this device. On success the returned user id is
		// cached as the auto user id, not as the logged-in user id, and the returned token becomes
		// the register token that loginByDevice hashes. The raw response is returned whatever the
		// outcome.
		Map<String, String> params = new HashMap<String, String>();
		params.put("device", device);
		params.put("type", type);
		params.put("ext", MyApplication.getInstance().getExt());
		String response = WebUtils.sendPostRequest(Constants.AUTO_REGISTER_URL, null, params);
		AutoRegisterBean bean = ParseUtils.parseAutoRegisterBean(response);
		// Logs only the status, or an empty string when the reply did not parse.
		Utils.logDebug("自动注册返回：" + (bean != null ? bean.getStatus() : ""));
		if (isSuccess(bean)) {
			String userId = bean.getUserId();
			String token = bean.getToken();
			CacheManager.getInstance().setAutoUserId(userId);
			CacheManager.getInstance().setRegisterToken(token);
		}
		return response;
	}
	
	public String loginByDevice(String userId, String device, String type) {
		// The user id passed in may be either the logged-in id or the auto-registered id;
		// autoLogin decides which.
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("device", device);
		// The token is the MD5 of the cached session token followed by the cached register token,
		// upper-cased. Example: session "ab" and register "cd" hash the string "abcd".
		String token = MD5.encode(CacheManager.getInstance().getToken() + CacheManager.getInstance().getRegisterToken()).toUpperCase();
		params.put("token", token);
		params.put("type", type);
		params.put("ext", MyApplication.getInstance().getExt());
		String response = WebUtils.sendPostRequest(Constants.AUTO_LOGIN_URL, null, params);
		AutoRegisterBean bean = ParseUtils.parseAutoRegisterBean(response);
		// On success the register token is replaced by the one in the reply, so the next login
		// hashes the new value, and MyApplication is told this user id logged in.
		if (isSuccess(bean)) {
			String registerToken = bean.getToken();
			CacheManager.getInstance().setRegisterToken(registerToken);
			MyApplication.onUserLogin(userId);
		}
		Utils.logDebug("自动登录返回：" + (bean != null ? bean.getStatus() : ""));
		return response;
	}
	
	public String sendVerifyCode(String phone) {
		// Uses a newly requested session token and returns an empty string before sending anything
		// when none can be obtained.
		String token = requestSession();
		if (StringUtils.isBlank(token)) {
			return "";
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		// MD5 of the token followed by the phone number, lower-cased here, whereas loginByDevice
		// upper-cases its hash.
		String sign = MD5.encode(token + phone).toLowerCase();
		params.put("sign", sign);
		String response = WebUtils.sendPostRequest(Constants.SEND_VCODE_URL, null, params);
		BaseBean bean = ParseUtils.parseBaseBean(response);
		// Result convention shared by many methods below: "1" on success, the server's message on
		// failure, and an empty string when the reply did not parse at all.
		if (isSuccess(bean)) {
			return bean.getStatus();
		} else if (bean != null) {
			return bean.getMesage();
		}
		return "";
	}
	
	public String registerByPhone(String phone, String vcode) {
		String token = requestSession();
		if (StringUtils.isBlank(token)) {
			return "";
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("vcode", vcode);
		// The device string is encrypted with the fresh token from requestSession, not the cached
		// token used by autoLogin.
		String device = rsaEncrypt(token);
		params.put("device", device);
		params.put("type", "1");
		// City and area are optional. Blank cached values are left out of the request rather than
		// sent empty.
		String cityId = CacheManager.getInstance().getCurrentCityCode();
		if (!StringUtils.isBlank(cityId)) {
			params.put("cityId", cityId);
		}
		String area = CacheManager.getInstance().getCurrentArea();
		if (!StringUtils.isBlank(area)) {
			params.put("area", area);
		}
		params.put("ext", MyApplication.getInstance().getExt());
		String response = WebUtils.sendPostRequest(Constants.LOGIN_BY_PHONE_URL, null, params);
		AutoRegisterBean bean = ParseUtils.parseAutoRegisterBean(response);
		Utils.logDebug("注册返回：" + (bean != null ? bean.getStatus() : ""));
		// Success turns the session into a real login. User id, phone and register token are
		// cached and the app is notified, after which autoLogin takes its logged-in branch because
		// getUserId is no longer blank.
		if (isSuccess(bean)) {
			CacheManager.getInstance().setUserId(bean.getUserId());
			CacheManager.getInstance().setPhoneNumber(phone);
			CacheManager.getInstance().setRegisterToken(bean.getToken());
			MyApplication.onUserLogin(bean.getUserId());
			return bean.getStatus();
		} else if (bean != null) {
			return bean.getMesage();
		}
		return "";
	}
	
	public String updateUserProfile(String nick, String cityId, String area) {
		// No user id is added here, unlike the car methods below.
		Map<String, String> params = new HashMap<String, String>();
		if (!StringUtils.isBlank(nick)) {
			params.put("nick", nick);
		}
		// The city id is sent only together with a non-blank area. A city id given with a blank
		// area is dropped, and a blank nick is omitted.
		if (!StringUtils.isBlank(area)) {
			params.put("cityId", cityId);
			params.put("area", area);
		}
		String response = WebUtils.sendPostRequest(Constants.EDIT_USER_URL, null, params);
		BaseBean bean = ParseUtils.parseBaseBean(response);
		if (isSuccess(bean)) {
			return bean.getStatus();
		} else if (bean != null) {
			return bean.getMesage();
		}
		return "";
	}
	
	public String addUserCar(String brandId, String model, String carType,
			String plate, String vin, String odometer, String buyDate) {
		// All seven car fields are put in the map without blank checks. The owner is the cached
		// logged-in user id.
		String userId = CacheManager.getInstance().getUserId();
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("brandId", brandId);
		params.put("model", model);
		params.put("carType", carType);
		params.put("plate", plate);
		params.put("vin", vin);
		params.put("odometer", odometer);
		params.put("buyDate", buyDate);
		String response = WebUtils.sendPostRequest(Constants.ADD_CAR_URL, null, params);
		BaseBean bean = ParseUtils.parseBaseBean(response);
		if (isSuccess(bean)) {
			return bean.getStatus();
		} else if (bean != null) {
			return bean.getMesage();
		}
		return "";
	}
	
	/**
	 * The context argument is not read by this method.
	 */
	public List<UserCarBean> getUserCarList(Context context) {
		String userId = CacheManager.getInstance().getUserId();
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		String response = WebUtils.sendPostRequest(Constants.CAR_LIST_URL, null, params);
		UserCarListBean bean = ParseUtils.parseUserCarListBean(response);
		// Stays null when the call fails or the list is empty, so callers get null rather than an
		// empty list in both cases.
		List<UserCarBean> carList = null;
		if (isSuccess(bean)) {
			if (bean.getCarList() != null && bean.getCarList().size() > 0) {
				carList = bean.getCarList();
				// Marks the first car in server order with type 1 and every other car with 0. For
				// example, three cars become 1, 0, 0. The beans are changed in place inside the
				// parsed list.
				for (int i = 0; i < carList.size(); i++) {
					UserCarBean car = carList.get(i);
					if (i == 0) {
						car.setType(1);
					} else {
						car.setType(0);
					}
				}
			}
		}
		return carList;
	}
	
	public String updateUserCar(String carId, String brandId,
			String model, String carType, String plate, String vin,
			String odometer, String buyDate) {
		String userId = CacheManager.getInstance().getUserId();
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("carId", carId);
		params.put("brandId", brandId);
		params.put("model", model);
		// carType is the only optional field here and is omitted when blank. Every other field is
		// sent as given.
		if (!StringUtils.isBlank(carType)) {
			params.put("carType", carType);
		}
		params.put("plate", plate);
		params.put("vin", vin);
		params.put("odometer", odometer);
		params.put("buyDate", buyDate);
		String response = WebUtils.sendPostRequest(Constants.EDIT_CAR_URL, null, params);
		BaseBean bean = ParseUtils.parseBaseBean(response);
		if (isSuccess(bean)) {
			return bean.getStatus();
		} else if (bean != null) {
			return bean.getMesage();
		}
		return "";
	}
	
	public String submitRepairOrder(String orderId, boolean pushAgain, String carId, 
			String orderType, String odometer, String content, String longitude, String latitude,
			String address, String showImgs, String showVoice, String appTime, String suitId, String planItems,String comId) {
		Map<String, String> params = new HashMap<String, String>();
		// orderId both identifies the order to edit and, below, selects the edit endpoint instead
		// of the add endpoint.
		if (!StringUtils.isBlank(orderId)) {
			params.put("orderId", orderId);
		}
		String userId = CacheManager.getInstance().getUserId();
		params.put("userId", userId);
		params.put("carId", carId);
		String cityId = CacheManager.getInstance().getUsableCityCode();
		// The usable city code falls back to "23" when it is blank or "0". getScrollMessages,
		// getActivities, searchScrollMessages and submitAppointment repeat the same fallback.
		if (StringUtils.isBlank(cityId) || cityId.equals("0")) {
			cityId = "23";
		}
		params.put("cityId", cityId);
		params.put("orderType", orderType);
		params.put("odometer", odometer);
		params.put("content", content);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("address", address);
		params.put("showImgs", showImgs);
		params.put("showVoice", showVoice);
		params.put("appTime", appTime);
		String area = CacheManager.getInstance().getCurrentArea();
		if (!StringUtils.isBlank(area)) {
			params.put("area", area);
		}
		// suitId, planItems and comId are optional and omitted when blank. The fields above them
		// are sent even when empty.
		if(!StringUtils.isBlank(suitId)){
			params.put("suitId", suitId);
		}
		if(!StringUtils.isBlank(planItems)){
			params.put("planItems", planItems);
		}
		if(!StringUtils.isBlank(comId)){
			params.put("comId", comId);
		}
		String response = "";
		// A non-blank orderId edits an existing order and adds pushAgain=1 only when asked.
		// Otherwise a new order is created and pushAgain is ignored. The raw response is returned
		// unparsed.
		if (!StringUtils.isBlank(orderId)) {
			if (pushAgain) {
				params.put("pushAgain", "1");
			}
			response = WebUtils.sendPostRequest(Constants.EDIT_ORDER_URL, null, params);
		} else {
			response = WebUtils.sendPostRequest(Constants.ADD_ORDER_URL, null, params);
		}
		return response;
	}
	
	/**
	 * stateList is a comma-separated list of order state values. The wrappers below build it from
	 * Constants.OrderState and pass page and row as decimal strings, e.g. page 2 and row 10 become
	 * "2" and "10".
	 */
	public OrderBean getOrderListByState(String stateList, String page, String row) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("stateList", stateList);
		params.put("page", page);
		params.put("row", row);
		String response = WebUtils.sendPostRequest(Constants.ORDER_LIST_URL, null, params);
		// The bean is returned without a status check.
		OrderBean bean = ParseUtils.parseOrderBean(response);
		return bean;
	}
	public OrderBean getWaitOfferOrders(int page, int row) {
		return getOrderListByState(Constants.OrderState.WAIT_OFFER.toString(), "" + page, "" + row);
	}
	public OrderBean getSelectedOfferOrders(int page, int row) {
		return getOrderListByState(Constants.OrderState.SELECTED_OFFER.toString(), "" + page, "" + row);
	}
	public OrderBean getInServiceOrders(int page, int row) {
		// The in-service list combines three states: FIXING, BALANCE and PAY.
		return getOrderListByState(Constants.OrderState.FIXING.toString() 
				+ "," + Constants.OrderState.BALANCE.toString()
				+ "," + Constants.OrderState.PAY.toString()
				,"" + page, "" + row);
	}
	public OrderBean getGradeOrders(int page, int row) {
		return getOrderListByState(Constants.OrderState.GRADE.toString(), "" + page, "" + row);
	}
	public OrderBean getMainOrders(int page, int row) {
		// The main list covers WAIT_OFFER through GRADE plus END, but none of ADD, BOOK or
		// WAIT_CONFIRM.
		return getOrderListByState(Constants.OrderState.WAIT_OFFER.toString()
				+ "," + Constants.OrderState.SELECTED_OFFER.toString()
				+ "," + Constants.OrderState.FIXING.toString() 
				+ "," + Constants.OrderState.BALANCE.toString()
				+ "," + Constants.OrderState.PAY.toString()
				+ "," + Constants.OrderState.GRADE.toString()
				+ "," + Constants.OrderState.END.toString(),
				"" + page, "" + row);
	}
	public OrderBean getAllOrders(int page, int row) {
		// The full list adds ADD, BOOK and WAIT_CONFIRM to the six active states but leaves out
		// END, which getEndedOrders fetches on its own.
		return getOrderListByState(Constants.OrderState.WAIT_OFFER.toString()
				+ "," + Constants.OrderState.SELECTED_OFFER.toString()
				+ "," + Constants.OrderState.FIXING.toString() 
				+ "," + Constants.OrderState.BALANCE.toString()
				+ "," + Constants.OrderState.PAY.toString()
				+ "," + Constants.OrderState.GRADE.toString()
				+ "," + Constants.OrderState.ADD.toString()
				+ "," + Constants.OrderState.BOOK.toString()
				+ "," + Constants.OrderState.WAIT_CONFIRM.toString(),
				"" + page, "" + row);
	}
	public OrderBean getEndedOrders(int page, int row) {
		return getOrderListByState(Constants.OrderState.END.toString(), "" + page, "" + row);
	}
	
	public String cancelOrder(String orderId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		// Follows the shared result convention with the order id as the only parameter.
		String response = WebUtils.sendPostRequest(Constants.CANCEL_ORDER_URL, null, params);
		BaseBean bean = ParseUtils.parseBaseBean(response);
		if (isSuccess(bean)) {
			return bean.getStatus();
		} else if (bean != null) {
			return bean.getMesage();
		}
		return "";
	}
	
	public String deleteOrder(String orderId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		// Same shape as cancelOrder against the delete endpoint.
		String response = WebUtils.sendPostRequest(Constants.DEL_ORDER_URL, null, params);
		BaseBean bean = ParseUtils.parseBaseBean(response);
		if (isSuccess(bean)) {
			return bean.getStatus();
		} else if (bean != null) {
			return bean.getMesage();
		}
		return "";
	}
	
	public EditOrderBean getEditOrderDetail(String orderId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		String response = WebUtils.sendPostRequest(Constants.SHOW_ORDER_URL, null, params);
		// The parsed bean is handed back without a status check.
		return ParseUtils.parseEditOrderBean(response);
	}
	
	public List<RadarItemBean> getRadarItems(String orderId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		// Requests page 1 with up to 500 rows, fetching all quotes in one call instead of paging.
		params.put("page", "1");
		params.put("row", "500");
		String userId = CacheManager.getInstance().getUserId();
		params.put("userId", userId);
		String response = WebUtils.sendPostRequest(Constants.QUOTATION_LIST_URL, null, params);
		RadarBean bean = ParseUtils.parseRadarBean(response);
		// Returns null both on failure and when a successful reply carries no list.
		if (isSuccess(bean)) {
			if (bean.getList() != null) {
				return bean.getList();
			}
		}
		return null;
	}

	public String deleteCar(String carId) {
		// Acts on the cached logged-in user's car.
		String userId = CacheManager.getInstance().getUserId();
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("carId", carId);
		String response = WebUtils.sendPostRequest(Constants.DEL_CAR_URL, null, params);
		BaseBean bean = ParseUtils.parseBaseBean(response);
		if (isSuccess(bean)) {
			return bean.getStatus();
		} else if (bean != null) {
			return bean.getMesage();
		}
		return "";
	}

	public String setDefaultCar(String carId) {
		// The cached user id and the car id are the only parameters.
		String userId = CacheManager.getInstance().getUserId();
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("carId", carId);
		String response = WebUtils.sendPostRequest(Constants.SET_DEFAULT_CAR_URL, null, params);
		BaseBean bean = ParseUtils.parseBaseBean(response);
		if (isSuccess(bean)) {
			return bean.getStatus();
		} else if (bean != null) {
			return bean.getMesage();
		}
		return "";
	}
	
	public String confirmQuote(String quotId, String appTime, String total, String assess) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("quotId", quotId);
		params.put("appTime", appTime);
		// earnest is always sent empty, and a blank assess becomes "0".
		params.put("earnest", "");
		params.put("total", total);
		params.put("assess", StringUtils.isBlank(assess) ? "0" : assess);
		String response = WebUtils.sendPostRequest(
				Constants.CHOOSE_QUOTATION_URL,
				null, params);
		BaseBean bean = ParseUtils.parseBaseBean(response);
		if (isSuccess(bean)) {
			return bean.getStatus();
		} else if (bean != null) {
			return bean.getMesage();
		}
		return "";
	}
	
	public ProgressBean getOrderProgress(String orderId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		String response = WebUtils.sendPostRequest(
				Constants.ORDER_TRACE_URL,
				null, params);
		// The parsed bean is returned without a status check.
		return ParseUtils.parseProgressBean(response);
	}
	
	public PayBean pay(String orderId, String payType, String coupons) {
		// Pays against the quotation endpoint and passes the chosen coupons through.
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("payType", payType);
		params.put("coupons", coupons);
		String response = WebUtils.sendPostRequest(
				Constants.PAY_QUOTATION_URL,
				null, params);
		PayBean payBean = ParseUtils.parsePayBean(response);
		return payBean;
	}
	public PayBean payOrder(String orderId, String payType) {
		// Pays against the earnest endpoint. No coupons are sent.
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("payType", payType);
		String response = WebUtils.sendPostRequest(
				Constants.PAY_EARNEST_URL,
				null, params);
		PayBean payBean = ParseUtils.parsePayBean(response);
		return payBean;
	}
	
	public PayBean pay(String orderId, String payType, String coupons, boolean isOrder) {
		// isOrder picks the endpoint. True goes to the earnest payment and drops the coupons;
		// false pays the quotation with them.
		if(isOrder) return payOrder(orderId, payType);
		return pay(orderId, payType, coupons);
	}
	
	public String submitGrade(String orderId, String grade, String gradeText,
			String gradeImgs, String gradeA, String gradeB, String gradeC, String gradeD) {
		// All eight grading fields are sent without blank checks, and the reply follows the shared
		// result convention.
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("grade", grade);
		params.put("gradeText", gradeText);
		params.put("gradeImgs", gradeImgs);
		params.put("gradeA", gradeA);
		params.put("gradeB", gradeB);
		params.put("gradeC", gradeC);
		params.put("gradeD", gradeD);
		String response = WebUtils.sendPostRequest(
				Constants.GRADE_ORDER_URL,
				null, params);
		BaseBean bean = ParseUtils.parseBaseBean(response);
		if (isSuccess(bean)) {
			return bean.getStatus();
		} else if (bean != null) {
			return bean.getMesage();
		}
		return "";
	}
	
	public String submitReplyGrade(String orderId, String repGradeText, String repGradeImgs) {
		// Text and images are sent as given, with no blank checks.
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("repGradeText", repGradeText);
		params.put("repGradeImgs", repGradeImgs);
		String response = WebUtils.sendPostRequest(
				Constants.REP_GRADE_ORDER_URL,
				null, params);
		BaseBean bean = ParseUtils.parseBaseBean(response);
		if (isSuccess(bean)) {
			return bean.getStatus();
		} else if (bean != null) {
			return bean.getMesage();
		}
		return "";
	}
	
	public String getChatsByIds(String chatIds) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("chatIdList", chatIds);
		// The type "2" also appears in getTechInfo, whereas refreshUserInfo posts "1" to the user
		// info endpoint. The raw response is returned for the caller to parse.
		params.put("type", "2");
		return WebUtils.sendPostRequest(
				Constants.USER_INFO_BY_CHAT_ID_URL,
				null, params);
	}
	
	public TechInfoBean getTechInfo(String userId) {
		// Posts the given user id with type "2" to the same endpoint refreshUserInfo uses, but
		// only parses the reply and caches nothing.
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("type", "2");
		String response = WebUtils.sendPostRequest(
				Constants.USER_INFO_URL,
				null, params);
		return ParseUtils.parseTechInfoBean(response);
	}
	
	public CommentListBean getTechComments(String techId, int page, int row) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("techId", techId);
		// page and row are converted to decimal strings by concatenation.
		params.put("page", "" + page);
		params.put("row", "" + row);
		String response = WebUtils.sendPostRequest(
				Constants.TECH_GRADE_LIST_URL, null, params);
		return ParseUtils.parseCommentListBean(response);
	}
	
	public EnterpriseBean getEnterpriseInfo(String comId) {
		Map<String, String> params = new HashMap<String, String>();
		// Each company lookup below posts only comId, apart from the paged comment list.
		params.put("comId", comId);
		String response = WebUtils.sendPostRequest(
				Constants.COM_INFO_URL, null, params);
		return ParseUtils.parseEnterpriseBean(response);
	}
	
	public TechListBean getEnterpriseTechs(String comId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("comId", comId);
		String response = WebUtils.sendPostRequest(
				Constants.COM_TECH_LIST_URL, null, params);
		return ParseUtils.parseTechListBean(response);
	}
	
	public ChainListBean getChainStores(String comId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("comId", comId);
		String response = WebUtils.sendPostRequest(
				Constants.COM_CHAIN_URL, null, params);
		return ParseUtils.parseChainListBean(response);
	}
	
	public CommentListBean getEnterpriseComments(String comId, int page, int row) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("comId", comId);
		// Same paging as getTechComments, keyed by company instead of tech.
		params.put("page", "" + page);
		params.put("row", "" + row);
		String response = WebUtils.sendPostRequest(
				Constants.COM_GRADE_LIST_URL, null, params);
		return ParseUtils.parseCommentListBean(response);
	}
	
	public AroundTechBean getAroundTechs(double lng, double lat, String cityId) {
		Map<String, String> params = new HashMap<String, String>();
		// Coordinates are turned into strings by plain concatenation, so a double such as 116.4 is
		// sent as "116.4".
		params.put("lng", "" + lng);
		params.put("lat", "" + lat);
		params.put("cityId", cityId);
		String response = WebUtils.sendPostRequest(
				Constants.LBS_COUNT_URL, null, params);
		return ParseUtils.parseAroundTechBean(response);
	}
	
	public String reverseGeocode(double lng, double lat) {
		String url = (Constants.API_HOST + "v3/geocode/regeo?location=[LOCATION]&extensions=base&output=json&&key=YOUR_AMAP_KEY")
				.replace("[LOCATION]", lat + "," + lng);
		// GET with no headers or params, because everything is already in the URL.
		String response = WebUtils.sendGetRequest(url, null, null);
		LocationAddressBean bean = ParseUtils.parseLocationAddressBean(response);
		// Only status "1" with a non-blank formatted address yields text. Any other outcome,
		// including an unparseable reply, returns an empty string.
		if (bean != null && "1".equals(bean.getStatus())) {
			if (bean.getRegeocode() != null) {
				if (!StringUtils.isBlank(bean.getRegeocode().getFormatted_address())) {
					return bean.getRegeocode().getFormatted_address();
				}
			}
		}
		return "";
	}
	
	public String getQuotesByIds(String quotIds) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("quotIdList", quotIds);
		// Returns the raw response, so parsing is left to the caller.
		return WebUtils.sendPostRequest(
				Constants.GET_QUOTATION_URL,
				null, params);
	}

	public String bindChatId() {
		Map<String, String> params = new HashMap<String, String>();
		String userId = CacheManager.getInstance().getUserId();
		// Links the cached chat id, which refreshUserInfo stores, to the cached user id.
		params.put("userId", userId);
		params.put("chatId", CacheManager.getInstance().getChatId());
		String response = WebUtils.sendPostRequest(
				Constants.INIT_CHAT_URL,
				null, params);
		BaseBean bean = ParseUtils.parseBaseBean(response);
		if (isSuccess(bean)) {
			return bean.getStatus();
		} else if (bean != null) {
			return bean.getMesage();
		}
		return "";
	}
	
	public String refreshUserInfo() {
		Map<String, String> params = new HashMap<String, String>();
		String userId = CacheManager.getInstance().getUserId();
		params.put("userId", userId);
		// type "1" with the cached user id, as opposed to "2" in getTechInfo.
		params.put("type", "1");
		String response = WebUtils.sendPostRequest(
				Constants.USER_INFO_URL,
				null, params);
		Utils.logDebug("获取用户信息返回：" + response);
		UserInfoBean bean = ParseUtils.parseUserInfoBean(response);
		// Needs both a success status and a non-null user object. A successful reply without user
		// data falls through to the message branch.
		if (isSuccess(bean) && bean.getUserInfo() != null) {
			UserInfoItemBean userInfo = bean.getUserInfo();
			CacheManager.getInstance().setUserId(userInfo.getUserId());
			CacheManager.getInstance().setPhoneNumber(userInfo.getPhone());
			CacheManager.getInstance().setName(userInfo.getNickName());
			CacheManager.getInstance().setHeadUrl(userInfo.getHeadImg());
			CacheManager.getInstance().setChatId(userInfo.getChatId());
			// A blank city or "0" counts as unset and does not overwrite the cached city code.
			if (!StringUtils.isBlank(userInfo.getCityId()) && !userInfo.getCityId().equals("0")) {
				CacheManager.getInstance().setUserInfoCityCode(userInfo.getCityId());
			}
			// Any exception here, such as a null default car, skips the remaining top-car writes
			// and the SetTopCarEvent. The red-point event below is still posted.
			try {
				DefaultCarInfoBean car = userInfo.getDefaultCarInfo();
				CacheManager.getInstance().setTopCarId(car.getCarId());
				CacheManager.getInstance().setTopCarName(car.getBrandName());
				CacheManager.getInstance().setTopCarThirdName(car.getModel());
				CacheManager.getInstance().setTopCarThirdLogo(car.getBrandLogo());
				CacheManager.getInstance().setTopCarOdometer(car.getOdometer());
				CacheManager.getInstance().setTopCarBuyDate(car.getBuyDate());
				// 通知更新首页车辆信息
				EventBus.getDefault().post(new SetTopCarEvent());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The red point is shown when getNickNameTrue or the head image is blank. For example,
			// a nickname with no avatar gives true.
			boolean hasRedPoint = StringUtils.isBlank(userInfo.getNickNameTrue()) ||
					StringUtils.isBlank(userInfo.getHeadImg());
			EventBus.getDefault().post(new RefreshRedPointEvent(hasRedPoint));
			return bean.getStatus();
		} else if (bean != null) {
			return bean.getMesage();
		}
		return "";
	}
	
	public CouponListBean getCoupons(int page, int row, boolean showExpire) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", "" + page);
		params.put("row", "" + row);
		// showExpire is sent as "1" or "0".
		params.put("showExpire", showExpire ? "1" : "0");
		String response = WebUtils.sendPostRequest(
				Constants.COUPONS_LIST_URL,
				null, params);
		return ParseUtils.parseCouponListBean(response);
	}
	
	public CouponListBean getOrderCoupons(int page, int row, String orderId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", "" + page);
		params.put("row", "" + row);
		// Lists the coupons usable on one order, paged like getCoupons.
		params.put("orderId", orderId);
		String response = WebUtils.sendPostRequest(
				Constants.USABLE_COUPONS_LIST_URL,
				null, params);
		return ParseUtils.parseCouponListBean(response);
	}
	
	public ScrollMessageBean getScrollMessages(int page, int row) {
		Map<String, String> params = new HashMap<String, String>();
		String cityId = CacheManager.getInstance().getUsableCityCode();
		// Same "23" fallback as submitRepairOrder.
		if (StringUtils.isBlank(cityId) || cityId.equals("0")) {
			cityId = "23";
		}
		params.put("cityId", cityId);
		params.put("page", "" + page);
		params.put("row", "" + row);
		String response = WebUtils.sendPostRequest(
				Constants.TRENDS_URL,
				null, params);
		return ParseUtils.parseScrollMessageBean(response);
	}
	
	public OrderBean getTechOrders(String techId) {
		Map<String, String> params = new HashMap<String, String>();
		String userId = CacheManager.getInstance().getUserId();
		params.put("userId", userId);
		params.put("techId", techId);
		// Fetches page 1 with up to 100 orders between the cached user and this tech id.
		params.put("page", "1");
		params.put("row", "100");
		String response = WebUtils.sendPostRequest(
				Constants.USER_AND_TECH_ORDER_LIST_URL,
				null, params);
		return ParseUtils.parseOrderBean(response);
	}
	
	public PayBean payOrderDirect(String orderId, String payType) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("payType", payType);
		// Sends the same request to the same endpoint as payOrder.
		String response = WebUtils.sendPostRequest(
				Constants.PAY_EARNEST_URL,
				null, params);
		PayBean payBean = ParseUtils.parsePayBean(response);
		return payBean;
	}

	public String submitFeedback(String advise, String imgs, String appVersion, String channel) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("advise", advise);
		params.put("imgs", imgs);
		// appType "0" and platform "Android" are fixed. version and channel come from the caller.
		params.put("appType", "0");
		params.put("version", appVersion);
		params.put("platform", "Android");
		params.put("channel", channel);
		String response = WebUtils.sendPostRequest(
				Constants.USER_ADVISE_URL,
				null, params);
		BaseBean bean = ParseUtils.parseBaseBean(response);
		// Returns the server message on both success and failure, unlike the shared convention
		// that returns "1" on success. Only an unparseable reply gives an empty string.
		if (isSuccess(bean)) {
			return bean.getMesage();
		} else if (bean != null) {
			return bean.getMesage();
		}
		return "";
	}
	
	public SubmitProgressReturnBean submitProgress(String orderId, String content, 
			String traceType, String imgs) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("traceType", traceType);
		// nowTotal and traceTime are always sent empty; only content, type and images vary.
		params.put("nowTotal", "");
		params.put("content", content);
		params.put("imgs", imgs);
		params.put("traceTime", "");
		String response = WebUtils.sendPostRequest(
				Constants.ADD_ORDER_TRACE_URL,
				null, params);
		return ParseUtils.parseSubmitProgressReturnBean(response);
	}
	
	public CommentBean getOrderComment(String orderId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		// The parsed bean is returned without a status check.
		String response = WebUtils.sendPostRequest(
				Constants.ORDER_GRADE_URL,
				null, params);
		return ParseUtils.parseCommentBean(response);
	}
	
	public UsableCityBean getUsableCities() {
		// GET with no params.
		String response = WebUtils.sendGetRequest(
				Constants.USABLE_CITY_LIST_URL,
				null, null);
		UsableCityBean bean = ParseUtils.parseUsableCityBean(response);
		// The raw JSON is cached only when it parsed to a non-empty list, so a failed or empty
		// fetch leaves any earlier cached city list in place.
		if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
			CacheManager.getInstance().setAllUsableCity(response);
		}
		return bean;
	}
	public ActBean getActivities(String slide) {
		Map<String, String> params = new HashMap<String, String>();
		String cityId = CacheManager.getInstance().getUsableCityCode();
		if (StringUtils.isBlank(cityId) || cityId.equals("0")) {
			cityId = "23";
		}
		params.put("cityId", cityId);
		// Requests page 1 with up to 1000 rows, passing slide through unchanged.
		params.put("page", "1");
		params.put("row", "1000");
		params.put("slide", slide);
		String response = WebUtils.sendPostRequest(
				Constants.SELL_ACTIVITY_LIST_URL,
				null, params);
		// Parsed with the generic parseObject and cast to ActBean.
		return (ActBean) ParseUtils.parseObject(response, ActBean.class);
	}
	public ActListInfoBean getActivityInfo(String activityId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("activityId", activityId);
		String response = WebUtils.sendPostRequest(
				Constants.SELL_ACTIVITY_INFO_URL,
				null, params);
		// Logs the full raw response before parsing.
		Utils.logDebug("得到活动列表信息:" + response);
		ActListInfoBean bean = ParseUtils.parseActListInfoBean(response);
		return bean;
	}
	public CarBrandListBean getCarBrands(){
		// Posts with no parameter map.
		String response = WebUtils.sendPostRequest(Constants.CAR_BRAND_LIST_URL, null, null);
		return ParseUtils.parseTyped(response, CarBrandListBean.class);
	}

	public HotCarListBean getHotCars(boolean full){
		Map<String,String> params = new HashMap<>();
		// full goes as "true" or "false".
		params.put("full", full + "");
		String response = WebUtils.sendPostRequest(Constants.HOT_CAR_URL, null, params);
		return ParseUtils.parseTyped(response, HotCarListBean.class);
	}

	public CarModelListBean getCarModels(String brandId){
		Map<String,String> params = new HashMap<>();
		params.put("brandId", brandId);
		String response = WebUtils.sendPostRequest(Constants.CAR_MODEL_LIST_BY_BRAND_URL, null, params);
		return ParseUtils.parseTyped(response, CarModelListBean.class);
	}

	public ProjectBean getProjects(String type){
		Map<String,String> params = new HashMap<>();
		params.put("type", type);
		// type is passed through as the only parameter.
		String response = WebUtils.sendPostRequest(Constants.ITEM_LIST_URL, null, params);
		return ParseUtils.parseTyped(response, ProjectBean.class);
	}
	public ProjectListBean getProjectListPrimary(){
		// Both project lists use GET and the same ProjectListBean parser, differing only in
		// endpoint.
		String response = WebUtils.sendGetRequest(Constants.FACIAL_ITEM_LIST_URL, null, null);
		return ParseUtils.parseProjectListBean(response);
	}
	public ProjectListBean getProjectListSecondary(){
		String response = WebUtils.sendGetRequest(Constants.REFIT_ITEM_LIST_URL, null, null);
		return ParseUtils.parseProjectListBean(response);
	}

	public BaseBean getQuotationsAgree(String orderId, String agree){
		Map<String,String> params = new HashMap<>();
		params.put("orderId", orderId);
		params.put("agree", agree);
		// agree is passed through unchanged, and the bean comes back without a status check.
		String response = WebUtils.sendPostRequest(Constants.HANDLE_ADD_ORDER_URL, null, params);
		return ParseUtils.parseBaseBean(response);
	}
	/** 同意("1")或拒绝("0")技师追加的项目 */
	public BaseBean respondQuote(String orderId, String agree){
		// Delegates unchanged, so both names reach the same endpoint.
		return getQuotationsAgree(orderId, agree);
	}

	public ZKQAListBean getZkQaList(int page, int row, String stateList, String keyword, String needAnswer){
		Map<String,String> params = new HashMap<>();
		params.put("page", page + "");
		params.put("row", row + "");
		params.put("stateList", stateList);
		params.put("keyword", keyword);
		params.put("needAnswer", needAnswer);
		// Same parameters as getQuestionList but a different endpoint and bean. keyword and
		// needAnswer are put in the map without blank checks.
		String response = WebUtils.sendPostRequest(Constants.FAQ_QUESTION_LIST_URL, null, params);
		return ParseUtils.parseTyped(response, ZKQAListBean.class);
	}
	public QuestionListBean getQuestionList(int page, int row, String stateList, String keyword, String needAnswer){
		Map<String,String> params = new HashMap<>();
		params.put("page", page + "");
		params.put("row", row + "");
		params.put("stateList", stateList);
		params.put("keyword", keyword);
		params.put("needAnswer", needAnswer);
		// Differs from getZkQaList only in endpoint and result type.
		String response = WebUtils.sendPostRequest(Constants.FAQ_QUESTION_LIST_ALT_URL, null, params);
		return ParseUtils.parseTyped(response, QuestionListBean.class);
	}

	public QuestionBean postQuestion(String title, String content, String affixImg, String carId, String carBrand, String carModel, String anonymity, String reward){
		Map<String,String> params = new HashMap<>();
		params.put("title", title);
		params.put("content", content);
		params.put("affixImg", affixImg);
		params.put("carId", carId);
		params.put("carBrand", carBrand);
		params.put("carModel", carModel);
		params.put("anonymity", anonymity);
		params.put("reward", reward);
		// All eight fields go without blank checks, and anonymity and reward are passed as
		// strings.
		String response = WebUtils.sendPostRequest(Constants.ADD_QUESTION_URL, null, params);
		return ParseUtils.parseTyped(response, QuestionBean.class);
	}

	public AskDetailBean getQuestionDetail(String questionId){
		Map<String,String> params = new HashMap<>();
		params.put("questionId", questionId);
		// questionId is the only parameter.
		String response = WebUtils.sendPostRequest(Constants.QUESTION_INFO_URL, null, params);
		return ParseUtils.parseTyped(response, AskDetailBean.class);
	}

	public AnswerListBean getAnswerList(String questionId, int page, int row){
		Map<String,String> params = new HashMap<>();
		params.put("questionId", questionId);
		params.put("page", page + "");
		params.put("row", row + "");
		// page and row are converted to strings by concatenation.
		String response = WebUtils.sendPostRequest(Constants.ANSWER_LIST_URL, null, params);
		return ParseUtils.parseTyped(response, AnswerListBean.class);
	}

	public UserFieldBean getUserFields(String fields){
		Map<String,String> params = new HashMap<>();
		params.put("fields", fields);
		// fields is passed through unchanged as a single string.
		String response = WebUtils.sendPostRequest(Constants.USER_FIELD_URL, null, params);
		return ParseUtils.parseTyped(response, UserFieldBean.class);
	}

	public BaseBean acceptAnswer(String answerId){
		Map<String,String> params = new HashMap<>();
		params.put("answerId", answerId);
		String response = WebUtils.sendPostRequest(Constants.ACCEPT_ANSWER_URL, null, params);
		// Parsed into a plain BaseBean, so a caller can test it with isSuccess.
		return ParseUtils.parseTyped(response, BaseBean.class);
	}

	public BaseBean voteAnswer(String answerId, String voteType){
		Map<String,String> params = new HashMap<>();
		params.put("answerId", answerId);
		params.put("voteType", voteType);
		// voteType is passed through unchanged alongside the answer id.
		String response = WebUtils.sendPostRequest(Constants.VOTE_ANSWER_URL, null, params);
		return ParseUtils.parseTyped(response, BaseBean.class);
	}

	public BaseBean postAnswer(String questionId, String content, String affixImg){
		Map<String,String> params = new HashMap<>();
		params.put("questionId", questionId);
		params.put("content", content);
		params.put("affixImg", affixImg);
		// Same BaseBean result as acceptAnswer.
		String response = WebUtils.sendPostRequest(Constants.ADD_ANSWER_URL, null, params);
		return ParseUtils.parseTyped(response, BaseBean.class);
	}

	/** 汽车问答：获取热门关键词 */
	public QAHotKeywordBean getHotKeywords() {
		// No parameters are posted.
		String response = WebUtils.sendPostRequest(Constants.HOT_KEYWORD_URL, null, null);
		return ParseUtils.parseQAHotKeywordBean(response);
	}
	
	/** 汽车问答：获取热门问题 */
	public QAHotQuestionBean getHotQuestions() {
		// No parameters are posted, as with getHotKeywords.
		String response = WebUtils.sendPostRequest(Constants.HOT_QUESTION_LIST_URL, null, null);
		return ParseUtils.parseQAHotQuestionBean(response);
	}
	
	/** 汽车问答：获取我的问题列表 */
	public QAMyQuestionListBean getMyQuestions(String page, String row, String stateList, String needAnswer){
		Map<String,String> params = new HashMap<>();
		// page and row are already strings here, unlike the int-based list methods above.
		params.put("page", page);
		params.put("row", row);
		params.put("stateList", stateList);
		params.put("needAnswer", needAnswer);
		String response = WebUtils.sendPostRequest(Constants.MY_QUESTION_LIST_URL, null, params);
		return ParseUtils.parseQAMyQuestionListBean(response);
	}
	
	/** 汽车问答：获取我的回答列表 */
	public QAMyAnswerListBean getMyAnswers(String page, String row){
		Map<String,String> params = new HashMap<>();
		params.put("page", page);
		params.put("row", row);
		// Only paging is sent.
		String response = WebUtils.sendPostRequest(Constants.MY_ANSWER_LIST_URL, null, params);
		return ParseUtils.parseQAMyAnswerListBean(response);
	}
	
	/** 汽车问答：获取用户信息 */
	public QAFaqUserInfoBean getFaqUserInfo(String userId, String userType){
		Map<String,String> params = new HashMap<>();
		params.put("userId", userId);
		params.put("userType", userType);
		// userType is passed through unchanged.
		String response = WebUtils.sendPostRequest(Constants.FAQ_USER_INFO_URL, null, params);
		return ParseUtils.parseQAFaqUserInfoBean(response);
	}
	
	/** 搜索动态 */
	public ScrollMessageBean searchScrollMessages(int page, int row, String keyword){
		Map<String,String> params = new HashMap<>();
		String cityId = CacheManager.getInstance().getUsableCityCode();
		// Same city fallback and endpoint as getScrollMessages plus a keyword, but parsed with
		// parseTyped instead of the dedicated parser.
		if(StringUtils.isBlank(cityId) || cityId.equals("0"))
			cityId = "23";
		params.put("cityId", cityId);
		params.put("page", page + "");
		params.put("row", row + "");
		params.put("keyword", keyword);
		String response = WebUtils.sendPostRequest(Constants.TRENDS_URL, null, params);
		return ParseUtils.parseTyped(response, ScrollMessageBean.class);
	}
	
	public BaseBean addReplenish(String repType, String questionId, String answerId, String content, String affixImg){
		Map<String,String> params = new HashMap<>();
		// repType, questionId and answerId are all sent without checks, along with content and
		// images.
		params.put("repType", repType);
		params.put("questionId", questionId);
		params.put("answerId", answerId);
		params.put("content", content);
		params.put("affixImg", affixImg);
		String response = WebUtils.sendPostRequest(Constants.ADD_REPLENISH_URL, null, params);
		return ParseUtils.parseTyped(response, BaseBean.class);
	}
	
	/** 汽车问答：获取回答的对话列表 */
	public QAChatSectionBean getChatSection(String answerId, String page, String row){
		Map<String,String> params = new HashMap<>();
		params.put("answerId", answerId);
		// page and row are taken as strings.
		params.put("page", page);
		params.put("row", row);
		String response = WebUtils.sendPostRequest(Constants.ANSWER_REP_LIST_URL, null, params);
		return ParseUtils.parseTyped(response, QAChatSectionBean.class);
	}
	
	/** 获取精选评论 */
	public HotCommentBean getHotComments(){
		// No parameters are posted.
		String response = WebUtils.sendPostRequest(Constants.HOT_COMMENT_URL, null, null);
		return ParseUtils.parseTyped(response, HotCommentBean.class);
	}

	/** 获取有效套餐 */
	public ServiceListBean getServiceList(String comId){
		Map<String,String> params = new HashMap<>();
		params.put("comId", comId);
		// Page 1 with up to 100 suits for the given company.
		params.put("page", "1");
		params.put("row", "100");
		String response = WebUtils.sendPostRequest(Constants.VALID_SUITS_URL, null, params);
		return ParseUtils.parseTyped(response, ServiceListBean.class);
	}
	
	public ShopBean getShopList(String page, String row, String searchValue, String mainBusiness, String area, String orderType){
		Map<String,String> params = new HashMap<>();
		params.put("page", page);
		params.put("row", row);
		// The position comes from the cached longitude and latitude, not from arguments.
		params.put("lng", CacheManager.getInstance().getLon());
		params.put("lat", CacheManager.getInstance().getLa());
		// Filters are added only when non-blank, under the lower-case keys searchvalue and
		// ordertype. orderType is sent even when blank.
		if(!StringUtils.isBlank(searchValue)) params.put("searchvalue", searchValue);
		if(!StringUtils.isBlank(mainBusiness)) params.put("mainBusiness", mainBusiness);
		if(!StringUtils.isBlank(area)) params.put("area", area);
		params.put("ordertype", orderType);
		String response = WebUtils.sendPostRequest(Constants.AROUND_COMS_URL, null, params);
		return ParseUtils.parseTyped(response, ShopBean.class);
	}
	public ShopBean getShopListByCity(String page, String row){
		Map<String,String> params = new HashMap<>();
		params.put("page", page);
		params.put("row", row);
		String cityId = CacheManager.getInstance().getUsableCityCode();
		String currentCityId = CacheManager.getInstance().getCurrentCityCode();
		// This fallback differs from the other city lookups. A blank usable code takes the current
		// city code first and "23" only when both are blank, while a usable code of "0" is sent
		// unchanged.
		if(StringUtils.isBlank(cityId)){
			if(!StringUtils.isBlank(currentCityId)){
				cityId = currentCityId;
			}else{
				cityId = "23";
			}
		}
		params.put("cityId", cityId);
		String response = WebUtils.sendPostRequest(Constants.FIRST_PUSH_COMS_URL, null, params);
		return ParseUtils.parseTyped(response, ShopBean.class);
	}

	public BaseBean submitShopApply(String comName, String phone, String showImgs, String address){
		Map<String,String> params = new HashMap<>();
		params.put("comName", comName);
		params.put("phone", phone);
		params.put("showImgs", showImgs);
		params.put("address", address);

		// The four fields are sent without blank checks.
		String response = WebUtils.sendPostRequest(Constants.USER_RECOMMEND_COMPANY_URL, null, params);
		return ParseUtils.parseTyped(response, BaseBean.class);
	}

	public GradeListBean getGradeList(String comId, int page, int row){
		Map<String,String> params = new HashMap<>();
		params.put("comId", comId);
		params.put("page", page + "");
		params.put("row", row + "");
		// Uses a second company grade endpoint and GradeListBean, unlike getEnterpriseComments.
		String response = WebUtils.sendPostRequest(Constants.COM_GRADE_LIST_ALT_URL, null, params);
		return ParseUtils.parseTyped(response, GradeListBean.class);
	}

	/***提交预约**/
	public String submitAppointment(String carId,String orderType,String content,String longitude,String latitude,String address,String appTime,String comSuitId){
		// Creates an order through the same add endpoint as submitRepairOrder. It sends no userId,
		// odometer, images, voice or orderId, and uses comSuitId instead of suitId.
		Map<String, String> params = new HashMap<String, String>();
		params.put("carId", carId);
		String cityId = CacheManager.getInstance().getUsableCityCode();
		if (StringUtils.isBlank(cityId) || cityId.equals("0")) {
			cityId = "23";
		}
		params.put("cityId", cityId);
		params.put("orderType", orderType);
		params.put("content", content);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("address", address);
		params.put("appTime", appTime);
		String area = CacheManager.getInstance().getCurrentArea();
		if (!StringUtils.isBlank(area)) {
			params.put("area", area);
		}
		if(!StringUtils.isBlank(comSuitId)){
			params.put("comSuitId", comSuitId);
		}
		// The raw response is returned unparsed.
		return WebUtils.sendPostRequest(Constants.ADD_ORDER_URL, null, params);
	}


	public PlanListBean getPlanList(String orderType){
		Map<String,String> params = new HashMap<>();
		params.put("orderType", orderType);
		// orderType is the only parameter, and the parsed bean is returned without a status check.
		String response = WebUtils.sendPostRequest(Constants.ADVISE_PLAN_LIST_URL, null, params);
		return ParseUtils.parseTyped(response, PlanListBean.class);
	}
}
