/*
 * Turns JSON response strings into bean objects with Gson. Each method builds a new Gson and
 * deserializes into one target type. On any exception it prints the stack trace and returns null,
 * so callers must null-check the result. Gson also returns null for an empty response. parseObject
 * and parseTyped take the target class as an argument, and parseAlternativeList reads a top-level
 * JSON array into a list.
 */
package com.it.car.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.it.car.bean.ActListInfoBean;
import com.it.car.bean.AlternativeBean;
import com.it.car.bean.AroundTechBean;
import com.it.car.bean.AutoRegisterBean;
import com.it.car.bean.BaseBean;
import com.it.car.bean.ChainListBean;
import com.it.car.bean.CommentBean;
import com.it.car.bean.CommentListBean;
import com.it.car.bean.CouponListBean;
import com.it.car.bean.EditOrderBean;
import com.it.car.bean.EditQuotationBean;
import com.it.car.bean.EnterpriseBean;
import com.it.car.bean.FrontPayDetailBean;
import com.it.car.bean.HotCarListBean;
import com.it.car.bean.LocationAddressBean;
import com.it.car.bean.OrderBean;
import com.it.car.bean.PayBean;
import com.it.car.bean.ProgressBean;
import com.it.car.bean.ProjectListBean;
import com.it.car.bean.RadarBean;
import com.it.car.bean.RadarItemBean;
import com.it.car.bean.RegisterBean;
import com.it.car.bean.ScrollMessageBean;
import com.it.car.bean.SendOrderResultBean;
import com.it.car.bean.SubmitProgressReturnBean;
import com.it.car.bean.TechInfoBean;
import com.it.car.bean.TechListBean;
import com.it.car.bean.UpLoadHeadBean;
import com.it.car.bean.UsableCityBean;
import com.it.car.bean.UserCarListBean;
import com.it.car.bean.UserInfoBean;
import com.it.car.bean.UserInfoItemBean;
import com.it.car.bean.VerificationCodeBean;
import com.it.car.qa.bean.QAFaqUserInfoBean;
import com.it.car.qa.bean.QAHotKeywordBean;
import com.it.car.qa.bean.QAHotQuestionBean;
import com.it.car.qa.bean.QAMyAnswerListBean;
import com.it.car.qa.bean.QAMyQuestionListBean;

import java.lang.reflect.Type;
import java.util.List;

public class ParseUtils {

	public static BaseBean parseBaseBean(String response) {
		BaseBean baseBean = null;
		try {
			// JSON keys missing from the response leave the matching BaseBean fields at their Java
			// defaults (null, 0, false) rather than failing.
			baseBean = new Gson().fromJson(response, BaseBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return baseBean;
	}

	/**
	 * The raw Class parameter makes the result a plain Object that callers must cast; parseTyped
	 * below does the same parse with a typed result.
	 */
	public static Object parseObject(String response,Class clz) {
		Object object;
		try {
			Gson gson = new Gson();
			 object = gson.fromJson(response, clz);
		} catch (Exception e) {
			// The explicit null keeps the variable definitely assigned for the return after a
			// failure, which the compiler requires.
			object = null;
			e.printStackTrace();
		}
		return object;
	}

	public static VerificationCodeBean parseVerificationCodeBean(String response) {
		VerificationCodeBean mVerificationCode = null;
		try {
			// Keys in the response that VerificationCodeBean has no field for are ignored, so
			// extra server fields do not break the parse.
			mVerificationCode = new Gson().fromJson(response,
					VerificationCodeBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mVerificationCode;
	}

	public static RegisterBean parseRegisterBean(String response) {
		RegisterBean mRegister = null;
		try {
			// A top-level JSON array or bare string where an object is expected throws, and the
			// caller receives null.
			mRegister = new Gson().fromJson(response, RegisterBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mRegister;
	}

	public static UpLoadHeadBean parseUpLoadHeadBean(String response) {
		UpLoadHeadBean mUpLoadHeadBean = null;
		try {
			// A value with an incompatible shape, such as an object where a string field is
			// expected, fails the whole parse, not just that field.
			mUpLoadHeadBean = new Gson().fromJson(response, UpLoadHeadBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mUpLoadHeadBean;
	}

	public static HotCarListBean parseHotCarListBean(String response) {
		HotCarListBean mHotCarList = null;
		try {
			// Nothing is shared between calls; a fresh Gson each time means concurrent calls
			// cannot affect one another.
			mHotCarList = new Gson().fromJson(response, HotCarListBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mHotCarList;
	}

	public static UserCarListBean parseUserCarListBean(String response) {
		UserCarListBean mUserCarList = null;
		try {
			// A null result here does not say whether the response was empty or malformed; only
			// the printed stack trace tells them apart.
			mUserCarList = new Gson().fromJson(response, UserCarListBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mUserCarList;
	}

	public static LocationAddressBean parseLocationAddressBean(String bdLocation) {
		LocationAddressBean mLocationAddress = null;
		try {
			// The input is parsed as JSON text like every other method here; the parameter's name
			// changes nothing about that.
			mLocationAddress = new Gson().fromJson(bdLocation,
					LocationAddressBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mLocationAddress;
	}

	public static OrderBean parseOrderBean(String response) {
		OrderBean mOrder = null;
		try {
			// Gson fills fields by reflection, so OrderBean needs no setters, but its field names
			// must match the JSON keys unless the bean maps them otherwise.
			mOrder = new Gson().fromJson(response, OrderBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mOrder;
	}

	public static ScrollMessageBean parseScrollMessageBean(String response) {
		ScrollMessageBean mScrollMessage = null;
		try {
			// Malformed JSON, such as a truncated body, shows up as a caught exception and yields
			// null.
			mScrollMessage = new Gson().fromJson(response, ScrollMessageBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mScrollMessage;
	}

	public static FrontPayDetailBean parseFrontPayDetailBean(String response) {
		FrontPayDetailBean mFrontPayDetail = null;
		try {
			// Nested objects and lists inside the response are built into the bean's field types
			// in this same single call.
			mFrontPayDetail = new Gson().fromJson(response,
					FrontPayDetailBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mFrontPayDetail;
	}

	public static EditOrderBean parseEditOrderBean(String response) {
		EditOrderBean mFrontPayDetail  = null;
		try {
			// Whatever the local variable is called, the result is an EditOrderBean.
			mFrontPayDetail  = new Gson().fromJson(response,
					EditOrderBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mFrontPayDetail ;
	}

	public static UserInfoBean parseUserInfoBean(String response) {
		UserInfoBean mFrontPayDetail  = null;
		try {
			// Parses into UserInfoBean; UserInfoItemBean has its own method further down.
			mFrontPayDetail  = new Gson().fromJson(response,
					UserInfoBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mFrontPayDetail ;
	}

	public static AutoRegisterBean parseAutoRegisterBean(String response) {
		AutoRegisterBean mFrontPayDetail  = null;
		try {
			// Produces an AutoRegisterBean, a separate type from the RegisterBean returned by
			// parseRegisterBean.
			mFrontPayDetail  = new Gson().fromJson(response,
					AutoRegisterBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mFrontPayDetail ;
	}

	public static RadarBean parseRadarBean(String response) {
		RadarBean mRadar = null;
		try {
			// A response that is just the JSON literal null yields null without any exception.
			mRadar = new Gson().fromJson(response,
					RadarBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mRadar;
	}

	public static List<AlternativeBean> parseAlternativeList(String response) {
		List<AlternativeBean> mAlternativeList = null;
		try {
			// The anonymous TypeToken subclass keeps the element type that List.class would lose;
			// without it Gson would build generic maps instead of AlternativeBean items.
			Type listType = new TypeToken<List<AlternativeBean>>() {}.getType();
			// The response must be a top-level JSON array: [{...},{...}] gives a two-item list,
			// while an object at the top level throws and returns null.
			mAlternativeList = new Gson().fromJson(response,listType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAlternativeList;
	}

	public static RadarItemBean parseRadarItemBean(String response) {
		RadarItemBean mRadarItem = null;
		try {
			// Parses a single RadarItemBean; parseRadarBean handles the RadarBean type.
			mRadarItem = new Gson().fromJson(response,
					RadarItemBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mRadarItem;
	}

	public static ProgressBean parseProgressBean(String response) {
		ProgressBean mProgress = null;
		try {
			// Progress data goes into ProgressBean; the reply to submitting progress uses
			// parseSubmitProgressReturnBean instead.
			mProgress = new Gson().fromJson(response,
					ProgressBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mProgress;
	}

	public static UserInfoItemBean parseUserInfoItemBean(String response) {
		UserInfoItemBean mUserInfoItem = null;
		try {
			mUserInfoItem = new Gson().fromJson(response,
					UserInfoItemBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mUserInfoItem;
	}

	public static CommentListBean parseCommentListBean(String response) {
		CommentListBean mCommentList = null;
		try {
			// This is the list form; a single comment goes through parseCommentBean below.
			mCommentList = new Gson().fromJson(response,
					CommentListBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mCommentList;
	}

	public static TechInfoBean parseTechInfoBean(String response) {
		TechInfoBean mTechInfo = null;
		try {
			// Technician data is split across three types: TechInfoBean here, plus TechListBean
			// and AroundTechBean further down.
			mTechInfo = new Gson().fromJson(response,
					TechInfoBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mTechInfo;
	}

	public static EnterpriseBean parseEnterpriseBean(String response) {
		EnterpriseBean mEnterprise = null;
		try {
			// Numbers sent as quoted strings, such as "12", still fill numeric fields, but text
			// like "abc" in such a field fails the parse.
			mEnterprise = new Gson().fromJson(response,
					EnterpriseBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEnterprise;
	}

	public static TechListBean parseTechListBean(String response) {
		TechListBean mTechList = null;
		try {
			mTechList = new Gson().fromJson(response,
					TechListBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mTechList;
	}

	public static ChainListBean parseChainListBean(String response) {
		ChainListBean mChainList = null;
		try {
			// An empty object {} parses to a ChainListBean with every field at its default, not to
			// null.
			mChainList = new Gson().fromJson(response,
					ChainListBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mChainList;
	}

	public static AroundTechBean parseAroundTechBean(String response) {
		AroundTechBean mAroundTech = null;
		try {
			mAroundTech = new Gson().fromJson(response,
					AroundTechBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAroundTech;
	}

	public static EditQuotationBean parseEditQuotationBean(String response) {
		EditQuotationBean mEditQuotation = null;
		try {
			// An integer value beyond int range, such as 3000000000, in an int field fails with a
			// number format error and returns null.
			mEditQuotation = new Gson().fromJson(response,
					EditQuotationBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mEditQuotation;
	}

	public static CouponListBean parseCouponListBean(String response) {
		CouponListBean mCouponList = null;
		try {
			// Failures are only printed; nothing is rethrown, so the caller's own error handling
			// never sees them.
			mCouponList= new Gson().fromJson(response,
					CouponListBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mCouponList;
	}

	public static PayBean parsePayBean(String response) {
		PayBean mPay = null;
		try {
			// A fractional value like 9.5 in an int field fails the parse, while a double field
			// keeps it.
			mPay = new Gson().fromJson(response,
					PayBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mPay;
	}

	public static SubmitProgressReturnBean parseSubmitProgressReturnBean(String response) {
		SubmitProgressReturnBean mSubmitProgressReturn = null;
		try {
			mSubmitProgressReturn = new Gson().fromJson(response,
					SubmitProgressReturnBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mSubmitProgressReturn;
	}

	public static SendOrderResultBean parseSendOrderResultBean(String response) {
		SendOrderResultBean mSendOrderResult = null;
		try {
			// Each call keeps no state, so it can run on any thread.
			mSendOrderResult = new Gson().fromJson(response,
					SendOrderResultBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mSendOrderResult;
	}

	public static CommentBean parseCommentBean(String response) {
		CommentBean mComment = null;
		try {
			mComment = new Gson().fromJson(response,
					CommentBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mComment;
	}

	public static UsableCityBean parseUsableCityBean(String response) {
		UsableCityBean mUsableCity = null;
		try {
			// As with the other object parsers, the top level must be a JSON object for a
			// UsableCityBean to come back.
			mUsableCity = new Gson().fromJson(response,
					UsableCityBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mUsableCity;
	}

	public static ActListInfoBean parseActListInfoBean(String response) {
		ActListInfoBean mActListInfo = null;
		try {
			mActListInfo = new Gson().fromJson(response,
					ActListInfoBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mActListInfo;
	}

	public static ProjectListBean parseProjectListBean(String response) {
		ProjectListBean mProjectList = null;
		try {
			mProjectList = new Gson().fromJson(response,
					ProjectListBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mProjectList;
	}

	public static QAHotKeywordBean parseQAHotKeywordBean(String response) {
		QAHotKeywordBean mQAHotKeyword = null;
		try {
			// First of the question-and-answer parsers at the end of the class; each targets its
			// own type in com.it.car.qa.bean.
			mQAHotKeyword = new Gson().fromJson(response,
					QAHotKeywordBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mQAHotKeyword;
	}

	public static QAHotQuestionBean parseQAHotQuestionBean(String response) {
		QAHotQuestionBean mQAHotQuestion = null;
		try {
			mQAHotQuestion = new Gson().fromJson(response,
					QAHotQuestionBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mQAHotQuestion;
	}

	public static QAMyQuestionListBean parseQAMyQuestionListBean(String response) {
		QAMyQuestionListBean mQAMyQuestionList = null;
		try {
			// My-question and my-answer lists parse into separate bean types, so the method must
			// match the request that produced the response.
			mQAMyQuestionList = new Gson().fromJson(response,
					QAMyQuestionListBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mQAMyQuestionList;
	}

	public static QAMyAnswerListBean parseQAMyAnswerListBean(String response) {
		QAMyAnswerListBean mQAMyAnswerList = null;
		try {
			mQAMyAnswerList = new Gson().fromJson(response,
					QAMyAnswerListBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mQAMyAnswerList;
	}

	public static QAFaqUserInfoBean parseQAFaqUserInfoBean(String response) {
		QAFaqUserInfoBean mQAFaqUserInfo = null;
		try {
			mQAFaqUserInfo = new Gson().fromJson(response,
					QAFaqUserInfoBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mQAFaqUserInfo;
	}

	/**
	 * Generic form of parseObject: T comes from clazz, so parseTyped(json, PayBean.class) returns
	 * a PayBean with no cast. Generic targets such as List<X> still need a TypeToken, as in
	 * parseAlternativeList.
	 */
	public static <T> T parseTyped(String response, Class<T> clazz) {
		T t = null;
		try {
			Gson gson = new Gson();
			t = gson.fromJson(response, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

}
