/*
 * Keeps app settings and session data in three private SharedPreferences files, reached through
 * one shared instance built from MyApplication's context. Plain values go to the default file, and
 * clear() wipes only that file. Expiry stamps live in a second file, written by setExpiry and read
 * by isExpired. Location, saved phone numbers and welcome flags live in a third file that clear()
 * never touches. Each typed setter and getter is a fixed key over saveString/getString,
 * saveLong/getLong or saveInt/getInt, so a key that was never written reads as an empty string or
 * as -1.
 */
package com.it.car.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.it.car.app.MyApplication;

public class CacheManager {

	/**
	 * These names select the files on disk. Renaming one leaves the values saved under the old
	 * name behind, so reads through the new name return defaults.
	 */
	public static final String PREF_NAME = "com_it_car";
	public static final String PREF_EXPIRED_NAME = "com_it_car_expired";
	public static final String PREF_NOT_CLEAR_NAME = "com_it_car_not_clear";
	/**
	 * getInstance fills this lazily. The constructor is public, so other instances can also be
	 * created, and they read and write the same named files.
	 */
	public static CacheManager instance;

	private Context context;

	/**
	 * Double-checked locking. The outer null test skips the lock once the instance exists. The
	 * inner test stops a second thread that also saw null from building another instance after the
	 * first has finished.
	 */
	public static CacheManager getInstance() {
		if (null == instance) {
			synchronized (CacheManager.class) {
				if (null == instance) {
					// If MyApplication.getContext() returns null at this point, every later
					// preference call on this instance throws a NullPointerException.
					instance = new CacheManager(MyApplication.getContext());
				}
			}
		}
		return instance;
	}

	public CacheManager(Context context) {
		this.context = context;
	}

	/**
	 * MODE_PRIVATE limits the file to this app. The file is looked up by name on every call, so
	 * callers do not need to keep the returned object.
	 */
	public SharedPreferences getPreferences(String prefName) {
		return context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
	}

	public SharedPreferences getDefaultPreferences() {
		return this.getPreferences(PREF_NAME);
	}

	public SharedPreferences getExpiredPreferences() {
		return this.getPreferences(PREF_EXPIRED_NAME);
	}

	public SharedPreferences getNotClearPreferences() {
		return this.getPreferences(PREF_NOT_CLEAR_NAME);
	}

	/**
	 * apply() updates memory at once and writes to disk in the background, so a read right after
	 * sees the new value, but a crash just after the call can lose it.
	 */
	public void saveString(String key, String value) {
		this.getDefaultPreferences().edit().putString(key, value).apply();
	}

	public String getString(String key) {
		// A missing key gives an empty string rather than null; getDeviceId and getName test for
		// emptiness to supply their fallbacks.
		return this.getDefaultPreferences().getString(key, "");
	}

	public void saveLong(String key, long value) {
		this.getDefaultPreferences().edit().putLong(key, value).apply();
	}

	public long getLong(String key) {
		// -1 stands for an absent long, so a stored -1 cannot be told apart from no value at all.
		return this.getDefaultPreferences().getLong(key, -1);
	}

	public void saveInt(String key, int value) {
		this.getDefaultPreferences().edit().putInt(key, value).apply();
	}

	public int getInt(String key) {
		// This uses the same -1 marker as getLong, so getUnReadCount and getSendCount report -1,
		// not 0, before their first write.
		return this.getDefaultPreferences().getInt(key, -1);
	}

	public boolean isExpired(String key, long period) {
		// The stamp is kept under the key plus "_expired". A missing stamp reads as 0, which is
		// always in the past, so a key that never had an expiry set counts as expired.
		long expired = this.getExpiredPreferences().getLong(key + "_expired", 0);
		// Expired when the stamp has already passed, or when it lies more than period ahead of
		// now. Example: setExpiry(k, 60000) at t=1000 stores 61000. At t=30000 with period 60000
		// the gap is 31000, so it is not expired. At t=70000 the stamp has passed, so it is
		// expired. At t=1000 with period 30000 the gap of 60000 exceeds 30000, so it is also
		// expired.
		if (expired < System.currentTimeMillis() || Math.abs(expired - System.currentTimeMillis()) > period) {
			return true;
		}
		return false;
	}

	public void setExpiry(String key, long period) {
		// commit() writes synchronously, unlike the apply() used elsewhere, so the stamp is on
		// disk when this returns; its boolean result is ignored.
		this.getExpiredPreferences().edit().putLong(key + "_expired", System.currentTimeMillis() + period).commit();
	}

	public void clear() {
		// Only the default file is emptied. Expiry stamps and the not-clear store survive, so
		// location, saved phones and welcome flags outlast this call.
		this.getDefaultPreferences().edit().clear().commit();
	}

	public void setCookie(String cookie) {
		saveString("cookie", cookie);
	}

	public String getCookie() {
		return getString("cookie");
	}

	public void setToken(String token) {
		saveString("token", token);
	}

	public String getToken() {
		return getString("token");
	}

	public void setRegisterToken(String register_token) {
		try {
			// The decrypted result is stored, not the token that was passed in, and the key text
			// here is fixed in code. If decryption throws, the exception is printed and nothing is
			// saved, so any earlier register_token stays.
			saveString("register_token", RSAHelper.decryptBase64WithPrivateKey(register_token,
					"-----BEGIN PUBLIC KEY-----MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCz6HcIPVV17gqj9ViTWCNcIYNe4plaahEa6BFSy2vBTXg3Q09zJLTPQIhuuYR759257CEGc86KK67gXzrSRq1TNZqxE2erfpbFYzpaleYkgrZZigTDnCiEp/grBz3dk2CprRY3zwptBK7h8a1mnotGU8v5Ob1yakU9J0mTtpva0wIDAQAB-----END PUBLIC KEY-----"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getRegisterToken() {
		return getString("register_token");
	}

	public void setUserId(String user_id) {
		saveString("user_id", user_id);
	}

	public String getUserId() {
		return getString("user_id");
	}

	public void setAutoUserId(String auto_user_id) {
		saveString("auto_user_id", auto_user_id);
	}

	public String getAutoUserId() {
		return getString("auto_user_id");
	}

	public void setDeviceId(String deviceId) {
		saveString("deviceId", deviceId);
	}

	public String getDeviceId() {
		// The id is resolved once and then kept under "deviceId"; later calls return the stored
		// value without asking the telephony service.
		String deviceId = getString("deviceId");
		if (StringUtils.isEmpty(deviceId)) {
			try {
				// Reading the telephony id can throw SecurityException when the phone-state
				// permission is missing. The exception is printed, and the still-empty value falls
				// through to the generated one.
				deviceId = ((TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			} catch (SecurityException e) {
				e.printStackTrace();
			}
			if (StringUtils.isEmpty(deviceId)) {
				// The fallback hashes the device name, OS release and current time with MD5.md5.
				// The time part makes each generated value different, which is why it is saved at
				// once, so the app keeps a single id.
				deviceId = MD5.md5(String.valueOf(Build.DEVICE
						+ Build.VERSION.RELEASE
						+ System.currentTimeMillis()));
			}
			setDeviceId(deviceId);
		}
		return deviceId;
	}

	public void setVerificationCode(String verification_code) {
		saveString("verification_code", verification_code);
	}

	public String getVerificationCode() {
		return getString("verification_code");
	}

	public void setVerificationCodeTime(long verification_code_time) {
		saveLong("verification_code_time", verification_code_time);
	}

	public long getVerificationCodeTime() {
		return getLong("verification_code_time");
	}

	public void setPhoneNumber(String phone_number) {
		saveString("phone_number", phone_number);
	}

	public String getPhoneNumber() {
		return getString("phone_number");
	}

	public void setChatId(String username) {
		saveString("chat_id", username);
	}

	public String getChatId() {
		return getString("chat_id");
	}

	public void setHeadUrl(String url) {
		saveString("head_url", url);
	}

	public String getHeadUrl() {
		return getString("head_url");
	}

	public void setName(String name) {
		saveString("name", name);
	}

	public String getName() {
		String name = getString("name");
		// An empty stored name is swapped for a fixed placeholder on read only; nothing is written
		// back.
		if (StringUtils.isEmpty(name)) {
			name = "游客";
		}
		return name;
	}

	public void setHotCar(String name) {
		saveString("hot_car", name);
	}

	public String getHotCar() {
		return getString("hot_car");
	}

	public void setSendCount(String time, int count) {
		// Each time string gets its own counter: time "t1" uses key send_count_t1, and a counter
		// that was never set reads -1.
		saveInt("send_count_" + time, count);
	}

	public int getSendCount(String time) {
		return getInt("send_count_" + time);
	}

	public void setTopCarId(String name) {
		saveString("top_car_id", name);
	}

	public String getTopCarId() {
		return getString("top_car_id");
	}

	public void setTopCarName(String name) {
		saveString("top_car_name", name);
	}

	public String getTopCarName() {
		return getString("top_car_name");
	}

	public void setTopCarThirdName(String name) {
		saveString("top_car_third_name", name);
	}

	public String getTopCarThirdName() {
		return getString("top_car_third_name");
	}

	public void setTopCarThirdLogo(String name) {
		saveString("top_car_third_logo", name);
	}

	public String getTopCarThirdLogo() {
		return getString("top_car_third_logo");
	}

	public void setTopCarOdometer(String name) {
		saveString("top_car_odometer", name);
	}

	public String getTopCarOdometer() {
		return getString("top_car_odometer");
	}

	public void setTopCarBuyDate(String name) {
		saveString("top_car_buyDate", name);
	}

	public String getTopCarBuyDate() {
		return getString("top_car_buyDate");
	}

	public void setRadarOrderId(String orderId) {
		saveString("radar_orderId", orderId);
	}

	public String getRadarOrderId() {
		return getString("radar_orderId");
	}

	public void setMusic(boolean isMusic) {
		// Booleans skip the typed helpers and write the default file directly. isMusic defaults to
		// true and isDisturb to false when unset.
		this.getDefaultPreferences().edit().putBoolean("music", isMusic).apply();
	}

	public boolean isMusic() {
		return this.getDefaultPreferences().getBoolean("music", true);
	}

	public void setDisturb(boolean isDisturb) {
		this.getDefaultPreferences().edit().putBoolean("disturb", isDisturb).apply();
	}

	public boolean isDisturb() {
		return this.getDefaultPreferences().getBoolean("disturb", false);
	}

	public void setDisturbStartTime(String disturb_start_time) {
		saveString("disturb_start_time", disturb_start_time);
	}

	public String getDisturbStartTime() {
		return getString("disturb_start_time");
	}

	public void setDisturbEndTime(String disturb_end_time) {
		saveString("disturb_end_time", disturb_end_time);
	}

	public String getDisturbEndTime() {
		return getString("disturb_end_time");
	}

	public void setChatUserListInfo(String pushInfo) {
		saveString("chat_user_list_info", pushInfo);
	}

	public String getChatUserListInfo() {
		return getString("chat_user_list_info");
	}

	public void setUnReadCount(int unReadCount) {
		saveInt("unReadCount", unReadCount);
	}

	public int getUnReadCount() {
		return getInt("unReadCount");
	}

	public void setUserInfoCityCode(String cityCode) {
		saveString("userInfo_city_code", cityCode);
	}

	public String getUserInfoCityCode() {
		return getString("userInfo_city_code");
	}

	public void setCurrentCityCode(String cityCode) {
		// City, area, address and coordinate values go to the not-clear store, so they keep their
		// values across clear(); their getters default to an empty string.
		this.getNotClearPreferences().edit().putString("current_city_code", cityCode).apply();
	}

	public String getCurrentCityCode() {
		return this.getNotClearPreferences().getString("current_city_code", "");
	}

	public void setUsableCityCode(String cityCode) {
		this.getNotClearPreferences().edit().putString("usable_city_code", cityCode).apply();
	}

	public String getUsableCityCode() {
		return this.getNotClearPreferences().getString("usable_city_code", "");
	}

	public void setUsableCityName(String cityName) {
		this.getNotClearPreferences().edit().putString("usable_city_name", cityName).apply();
	}

	public String getUsableCityName() {
		return this.getNotClearPreferences().getString("usable_city_name", "");
	}

	public void setCurrentAddress(String address) {
		this.getNotClearPreferences().edit().putString("current_address", address).apply();
	}

	public String getCurrentAddress() {
		return this.getNotClearPreferences().getString("current_address", "");
	}

	public void setLon(String lon) {
		// Coordinates are kept as the strings given, with no numeric parsing or range check here.
		this.getNotClearPreferences().edit().putString("lon", lon).apply();
	}

	public String getLon() {
		return this.getNotClearPreferences().getString("lon", "");
	}

	public void setLa(String la) {
		this.getNotClearPreferences().edit().putString("la", la).apply();
	}

	public String getLa() {
		return this.getNotClearPreferences().getString("la", "");
	}

	public void setUserInfoArea(String area) {
		saveString("userInfo_area", area);
	}

	public String getUserInfoArea() {
		return getString("userInfo_area");
	}

	public void setCurrentArea(String area) {
		this.getNotClearPreferences().edit().putString("current_area", area).apply();
	}

	public String getCurrentArea() {
		return this.getNotClearPreferences().getString("current_area", "");
	}

	public void setCurrentAreaCode(String areaCode) {
		this.getNotClearPreferences().edit().putString("current_area_code", areaCode).apply();
	}

	public String getCurrentAreaCode() {
		return this.getNotClearPreferences().getString("current_area_code", "");
	}

	public void setAllUsableCity(String allUsableCity) {
		this.getNotClearPreferences().edit().putString("all_usable_city", allUsableCity).apply();
	}

	public String getAllUsableCity() {
		return this.getNotClearPreferences().getString("all_usable_city", "");
	}

	public void addPhone(String phone) {
		// Keeps a comma-separated list without duplicates. Example: with "a,b" stored, adding "b"
		// returns early with no write, and adding "c" stores "a,b,c". With nothing stored, the
		// phone alone is written.
		String exists_phones = getPhones();
		if(!StringUtils.isEmpty(exists_phones)){
			String split [] = exists_phones.split(",");
			for (String temp: split) {
				// Empty pieces, such as those from a leading or doubled comma, are skipped before
				// comparing.
				if(!StringUtils.isEmpty(temp) && temp.equals(phone)) return;
			}
			phone = exists_phones+","+phone;
		}
		this.getNotClearPreferences().edit().putString("phones", phone).apply();
	}

	public String getPhones() {
		return this.getNotClearPreferences().getString("phones", "");
	}

	public void setHasShowWelcome() {
		// These flags are only ever set to true, and no method here resets them.
		this.getNotClearPreferences().edit().putBoolean("hasShowWelcome", true).apply();
	}

	public boolean hasShowWelcome() {
		return this.getNotClearPreferences().getBoolean("hasShowWelcome", false);
	}

	public void setHasShowWelcome2() {
		this.getNotClearPreferences().edit().putBoolean("hasShowWelcome2", true).apply();
	}

	public boolean hasShowWelcome2() {
		return this.getNotClearPreferences().getBoolean("hasShowWelcome2", false);
	}

}
