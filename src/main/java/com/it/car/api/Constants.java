package com.it.car.api;

import android.graphics.Bitmap;
import android.os.Environment;

import com.it.car.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class Constants {

	/** 后台地址，来自设置 car.api.host，以 / 结尾 */
	public static final String API_HOST = System.getProperty("car.api.host", "http://127.0.0.1:8080").replaceAll("/+$", "") + "/";

	/** 图片、语音等资源地址，来自设置 car.res.host，默认与后台相同（后台也提供这些文件），以 / 结尾 */
	public static final String RES_HOST = System.getProperty("car.res.host", API_HOST).replaceAll("/+$", "") + "/";

	/**
	 * Every endpoint is API_HOST + "api/name". Changing the host property after this class loads
	 * has no effect.
	 */
	public static final String ACCEPT_ANSWER_URL = API_HOST + "api/acceptAnswer";
	public static final String ADD_ANSWER_URL = API_HOST + "api/addAnswer";
	public static final String ADD_CAR_URL = API_HOST + "api/addCar";
	public static final String ADD_ORDER_TRACE_URL = API_HOST + "api/addOrderTrace";
	public static final String ADD_ORDER_URL = API_HOST + "api/addOrder";
	public static final String ADD_QUESTION_URL = API_HOST + "api/addQuestion";
	public static final String ADD_REPLENISH_URL = API_HOST + "api/addReplenish";
	public static final String ADVISE_PLAN_LIST_URL = API_HOST + "api/advisePlanList";
	public static final String ANSWER_LIST_URL = API_HOST + "api/answerList";
	public static final String ANSWER_REP_LIST_URL = API_HOST + "api/answerRepList";
	public static final String AROUND_COMS_URL = API_HOST + "api/aroundComs";
	public static final String AUTO_LOGIN_URL = API_HOST + "api/autoLogin";
	public static final String AUTO_REGISTER_URL = API_HOST + "api/autoRegister";
	public static final String CANCEL_ORDER_URL = API_HOST + "api/cancelOrder";
	public static final String CAR_BRAND_LIST_URL = API_HOST + "api/carBrandList";
	public static final String CAR_LIST_URL = API_HOST + "api/carList";
	public static final String CAR_MODEL_LIST_BY_BRAND_URL = API_HOST + "api/carModelListByBrand";
	public static final String CHOOSE_QUOTATION_URL = API_HOST + "api/chooseQuotation";
	public static final String COM_CHAIN_URL = API_HOST + "api/comChain";
	public static final String COM_GRADE_LIST_ALT_URL = API_HOST + "api/comGradeListAlt";
	public static final String COM_GRADE_LIST_URL = API_HOST + "api/comGradeList";
	public static final String COM_INFO_URL = API_HOST + "api/comInfo";
	public static final String COM_TECH_LIST_URL = API_HOST + "api/comTechList";
	public static final String COUPONS_LIST_URL = API_HOST + "api/couponsList";
	public static final String DEL_CAR_URL = API_HOST + "api/delCar";
	public static final String DEL_ORDER_URL = API_HOST + "api/delOrder";
	public static final String EDIT_CAR_URL = API_HOST + "api/editCar";
	public static final String EDIT_ORDER_URL = API_HOST + "api/editOrder";
	public static final String EDIT_USER_URL = API_HOST + "api/editUser";
	public static final String FACIAL_ITEM_LIST_URL = API_HOST + "api/facialItemList";
	public static final String FAQ_QUESTION_LIST_ALT_URL = API_HOST + "api/faqQuestionListAlt";
	public static final String FAQ_QUESTION_LIST_URL = API_HOST + "api/faqQuestionList";
	public static final String FAQ_USER_INFO_URL = API_HOST + "api/faqUserInfo";
	public static final String FIRST_PUSH_COMS_URL = API_HOST + "api/firstPushComs";
	public static final String GET_QUOTATION_URL = API_HOST + "api/getQuotation";
	public static final String GRADE_ORDER_URL = API_HOST + "api/gradeOrder";
	public static final String HANDLE_ADD_ORDER_URL = API_HOST + "api/handleAddOrder";
	public static final String HOT_CAR_URL = API_HOST + "api/hotCar";
	public static final String HOT_COMMENT_URL = API_HOST + "api/hotComment";
	public static final String HOT_KEYWORD_URL = API_HOST + "api/hotKeyword";
	public static final String HOT_QUESTION_LIST_URL = API_HOST + "api/hotQuestionList";
	public static final String INIT_CHAT_URL = API_HOST + "api/initChat";
	public static final String ITEM_LIST_URL = API_HOST + "api/itemList";
	public static final String LBS_COUNT_URL = API_HOST + "api/lbsCount";
	public static final String LOGIN_BY_PHONE_URL = API_HOST + "api/loginByPhone";
	public static final String MY_ANSWER_LIST_URL = API_HOST + "api/myAnswerList";
	public static final String MY_QUESTION_LIST_URL = API_HOST + "api/myQuestionList";
	public static final String ORDER_GRADE_URL = API_HOST + "api/orderGrade";
	public static final String ORDER_LIST_URL = API_HOST + "api/orderList";
	public static final String ORDER_TRACE_URL = API_HOST + "api/orderTrace";
	public static final String PAY_EARNEST_URL = API_HOST + "api/payEarnest";
	public static final String PAY_QUOTATION_URL = API_HOST + "api/payQuotation";
	public static final String QUESTION_INFO_URL = API_HOST + "api/questionInfo";
	public static final String QUOTATION_LIST_URL = API_HOST + "api/quotationList";
	public static final String REFIT_ITEM_LIST_URL = API_HOST + "api/refitItemList";
	public static final String REP_GRADE_ORDER_URL = API_HOST + "api/repGradeOrder";
	public static final String SELL_ACTIVITY_INFO_URL = API_HOST + "api/sellActivityInfo";
	public static final String SELL_ACTIVITY_LIST_URL = API_HOST + "api/sellActivityList";
	public static final String SEND_VCODE_URL = API_HOST + "api/sendVcode";
	public static final String SESSION_TOKEN_URL = API_HOST + "api/sessionToken";
	public static final String SET_DEFAULT_CAR_URL = API_HOST + "api/setDefaultCar";
	public static final String SFT_SHOW_PAGE_URL = API_HOST + "api/sftShowPage";
	public static final String SHOW_ORDER_URL = API_HOST + "api/showOrder";
	public static final String TECH_GRADE_LIST_URL = API_HOST + "api/techGradeList";
	public static final String TRENDS_URL = API_HOST + "api/trends";
	/**
	 * Ends in "?id=", so callers append the id directly.
	 */
	public static final String UGC_SHOW_URL = API_HOST + "api/ugcShow?id=";
	public static final String UPLOAD_FILE_URL = API_HOST + "api/uploadFile";
	public static final String UPLOAD_HEAD_IMG_URL = API_HOST + "api/uploadHeadImg";
	public static final String USABLE_CITY_LIST_URL = API_HOST + "api/usableCityList";
	public static final String USABLE_COUPONS_LIST_URL = API_HOST + "api/usableCouponsList";
	public static final String USER_ADVISE_URL = API_HOST + "api/userAdvise";
	public static final String USER_AND_TECH_ORDER_LIST_URL = API_HOST + "api/userAndTechOrderList";
	public static final String USER_FIELD_URL = API_HOST + "api/userField";
	public static final String USER_INFO_BY_CHAT_ID_URL = API_HOST + "api/userInfoByChatId";
	public static final String USER_INFO_URL = API_HOST + "api/userInfo";
	public static final String USER_RECOMMEND_COMPANY_URL = API_HOST + "api/userRecommendCompany";
	public static final String VALID_SUITS_URL = API_HOST + "api/validSuits";
	public static final String VOTE_ANSWER_URL = API_HOST + "api/voteAnswer";

	/** 拍照保存的路径 */
	public static String CAMERA_PHOTO_PATH = Environment.getExternalStorageDirectory() + "/it/car/camera.jpg";
	/**
	 * Not final and built at class load. All three image files share one directory on external
	 * storage.
	 */
	public static String PHOTO_PATH = Environment.getExternalStorageDirectory() + "/it/car/photo.jpg";
	public static String CAMERA_PICTURE_PATH = Environment.getExternalStorageDirectory() + "/it/car/picture.jpg";

	/** 分享订单的标题和内容，下标一一对应 */
	public static final String[] SLOGANS_MAIN = {
		"我在一修大师修好了爱车，省心又省钱！",
		"一修大师：技师上门报价，价格透明",
		"爱车保养找一修大师，附近技师抢单"
	};
	/**
	 * Entries pair with SLOGANS_MAIN by index, so both arrays must keep the same length.
	 */
	public static final String[] SLOGANS_SEASON = {
		"发布需求，附近技师马上报价，快来试试吧。",
		"保养、维修、美容，多位技师报价任你选。",
		"换季用车多检查，一修大师帮你找好技师。"
	};

	/**
	 * One placeholder covers loading, empty URI and failure.
	 */
	public static final DisplayImageOptions HEAD_IMAGE_OPTIONS = options(R.drawable.head, false);
	public static final DisplayImageOptions LOADING_IMAGE_OPTIONS = options(R.drawable.pic_default, false);
	public static final DisplayImageOptions LOADING_IMAGE_SAMPLED_OPTIONS = options(R.drawable.pic_default, true);
	public static final DisplayImageOptions DEFAULT_IMAGE_OPTIONS = options(R.drawable.default_bg, false);
	public static final DisplayImageOptions DEFAULT_LOGO_OPTIONS = options(R.drawable.ic_default_en, false);
	public static final DisplayImageOptions DEFAULT_GOODS_OPTIONS = options(R.drawable.pic_default, true);
	/**
	 * The lower-case names share the same option objects. bannerOptions is a separate instance
	 * with the same settings as DEFAULT_IMAGE_OPTIONS.
	 */
	public static final DisplayImageOptions headOptions = HEAD_IMAGE_OPTIONS;
	public static final DisplayImageOptions bannerOptions = options(R.drawable.default_bg, false);
	public static final DisplayImageOptions imageOptions = DEFAULT_IMAGE_OPTIONS;
	public static final DisplayImageOptions picOptions = LOADING_IMAGE_SAMPLED_OPTIONS;

	/**
	 * Sampled options decode at a reduced size in RGB_565, 2 bytes per pixel instead of 4. A
	 * 1080×1920 bitmap then takes about 4 MB instead of 8 MB. Unsampled options stretch to the
	 * exact view size.
	 */
	private static DisplayImageOptions options(int defaultRes, boolean sampled) {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultRes)
				.showImageForEmptyUri(defaultRes)
				.showImageOnFail(defaultRes)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(sampled ? ImageScaleType.IN_SAMPLE_INT : ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(sampled ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888)
				.build();
	}

	/** 订单状态，服务器以数字字符串返回 */
	public enum OrderState {
		/**
		 * Codes 1–10. toString gives the code, so "state=" + PAY yields "state=8".
		 */
		BOOK(1), WAIT_CONFIRM(2), WAIT_OFFER(3), SELECTED_OFFER(4), FIXING(5), ADD(6), BALANCE(7), PAY(8), GRADE(9), END(10);

		public final int code;

		OrderState(int code) {
			this.code = code;
		}

		@Override
		public String toString() {
			return String.valueOf(code);
		}
	}

	/** 订单进度类型 */
	public enum TraceType {
		/**
		 * Codes 0–6. toString gives the code, e.g. SUGGEST -> "6".
		 */
		NORMAL(0), ACCEPT_CAR(1), BEGIN_FIX(2), END(3), ADD_ITEM(4), DEL_ITEM(5), SUGGEST(6);

		public final int code;

		TraceType(int code) {
			this.code = code;
		}

		@Override
		public String toString() {
			return String.valueOf(code);
		}
	}

	public static class IntentExtra {
		/**
		 * Extra key "orderId". Sender and receiver must both use this constant.
		 */
		public static final String USER_ORDER_ID = "orderId";
	}
}
