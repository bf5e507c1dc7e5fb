/*
 * Shared app-level helpers: a lazily created singleton plus static methods for login state,
 * service-city checks, quiet-hours alerts, order and company type mapping, rating averages and
 * stars, price and distance text, image loading and app info. Many answers come from CacheManager
 * values or from parsing strings. Parse failures fall back to a default such as "0", "" or -1
 * instead of throwing. Several methods are plain aliases that delegate to one real implementation,
 * so changing that one changes all of them.
 */
package com.it.car.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.it.car.MainActivity;
import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.bean.OrderItemBean;
import com.it.car.bean.UsableCityBean;
import com.it.car.bean.UsableCityItemBean;
import com.it.car.login.LoginActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.Calendar;

/**
 * 应用级的通用判断和格式化：登录状态、服务城市、订单类型、评分、价格、距离、图片显示
 */
public class AppUtils {

    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from
     * creating two instances.
     */
    private static AppUtils instance;

    /**
     * Static, so every instance shares it; init stores the application context, which is not tied
     * to any one activity's lifetime.
     */
    private static Context context;
    /**
     * Chat user id set by setCurrentUser and cleared to null by clearSession.
     */
    private static String currentUser;
    /**
     * Set true by onHomeShown and never reset in this class.
     */
    private static boolean homeShown;

    public static synchronized AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /**
     * ctx must be non-null; only its application context is kept.
     */
    public void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /* ---------------- 登录 ---------------- */

    /** 用手机号登录过（自动注册的游客不算） */
    public static boolean isLogin() {
        // Logged in simply means CacheManager holds a non-blank user id; nothing is checked with
        // the server.
        return !StringUtils.isBlank(CacheManager.getInstance().getUserId());
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /** 去登录，登录成功后按 type 继续（见 MainActivity.onEventMainThread(RegisterBean)） */
    public static void toLogin(Context ctx, int type) {
        // Pass an Activity context, since no new-task flag is added before startActivity.
        Intent intent = new Intent(ctx, LoginActivity.class);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    /** 登录成功后回到首页 */
    public void jumpToMain(Context ctx) {
        Intent intent = new Intent(ctx, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and closes the activities
        // above it instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ctx.startActivity(intent);
    }

    /** 换了用户，清掉之前用户的会话信息 */
    public void clearSession() {
        currentUser = null;
    }

    /** 当前聊天用户 */
    public void setCurrentUser(String userId) {
        currentUser = userId;
    }

    /** 用户在聊天服务中的帐号 */
    public String getChatId(String userId) {
        // The chat account is the user id with a fixed "yx" prefix; for example, user 42 becomes
        // yx42.
        return "yx" + userId;
    }

    public void onHomeShown() {
        homeShown = true;
    }

    /* ---------------- 服务城市 ---------------- */

    /** 选择的城市（或定位到的城市）是否开通了服务 */
    public boolean isCurrentAreaUsable() {
        CacheManager cache = CacheManager.getInstance();
        String usableCode = cache.getUsableCityCode();
        // A stored usable code other than blank or "0" counts as usable without looking at the
        // current city.
        if (!StringUtils.isBlank(usableCode) && !"0".equals(usableCode)) {
            return true;
        }
        String cityCode = cache.getCurrentCityCode();
        if (StringUtils.isBlank(cityCode)) {
            return false;
        }
        // Falls back to the cached list of usable cities; a null parse result or a null list gives
        // false. Example: usable code "0", current code "c1" and a list containing cityId "c1"
        // returns true.
        UsableCityBean bean = ParseUtils.parseUsableCityBean(cache.getAllUsableCity());
        if (bean != null && bean.getList() != null) {
            for (UsableCityItemBean item : bean.getList()) {
                if (cityCode.equals(item.getCityId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /* ---------------- 提醒 ---------------- */

    /** 通知是否响铃震动：开了声音，且不在免打扰时段（HH:mm） */
    public static boolean isAlertEnabled() {
        CacheManager cache = CacheManager.getInstance();
        // With sound off there is no alert, whatever the quiet hours are.
        if (!cache.isMusic()) {
            return false;
        }
        if (!cache.isDisturb()) {
            return true;
        }
        int start = toMinutes(cache.getDisturbStartTime());
        int end = toMinutes(cache.getDisturbEndTime());
        // An unparsable start or end disables quiet hours instead of blocking alerts.
        if (start < 0 || end < 0) {
            return true;
        }
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // start <= end means a same-day window; otherwise the window wraps midnight, and end is
        // exclusive. Example: 22:00 to 07:00 gives 1320 and 420; at 23:30 (1410) it is quiet, so
        // the result is false; at 12:00 (720) alerts are on. Equal start and end never mutes.
        boolean inDisturb = start <= end ? (minutes >= start && minutes < end) : (minutes >= start || minutes < end);
        return !inDisturb;
    }

    /**
     * Turns "HH:mm" into minutes since midnight, e.g. "07:30" gives 450. Null, a missing colon or
     * non-numbers give -1. Values are not range-checked, so "25:00" gives 1500.
     */
    private static int toMinutes(String time) {
        try {
            String[] parts = time.split(":");
            return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /* ---------------- 订单 ---------------- */

    /** 订单类型：0 保养，1 维修，2 美容，3 改装，99 套餐 */
    public static String getOrderTypeName(String orderType) {
        // Unknown or null codes fall through to the generic service name.
        if ("0".equals(orderType)) {
            return "保养";
        } else if ("1".equals(orderType)) {
            return "维修";
        } else if ("2".equals(orderType)) {
            return "美容";
        } else if ("3".equals(orderType)) {
            return "改装";
        } else if ("99".equals(orderType)) {
            return "套餐";
        }
        return "服务";
    }

    /**
     * Alias of getOrderTypeName.
     */
    public static String getOrderTypeText(String orderType) {
        return getOrderTypeName(orderType);
    }

    /**
     * Only codes 0 and 1 have their own backgrounds; every other code, including 2, 3 and 99,
     * shares the service background.
     */
    public static int getOrderTypeBackground(String orderType) {
        if ("0".equals(orderType)) {
            return R.drawable.order_type_maintenance_bg;
        } else if ("1".equals(orderType)) {
            return R.drawable.order_type_fix_bg;
        }
        return R.drawable.order_type_service_bg;
    }

    /**
     * Alias of getOrderTypeBackground.
     */
    public static int getOrderTypeBg(String orderType) {
        return getOrderTypeBackground(orderType);
    }

    /** 美容、改装必须选择服务项目 */
    public boolean isServiceRequired(String orderType) {
        return "2".equals(orderType) || "3".equals(orderType);
    }

    /** 只选项目、不用描述的订单类型（维修以外） */
    public boolean isSimpleOrderType(String orderType) {
        // Any code but "1" counts as simple, including null and unknown codes.
        return !"1".equals(orderType);
    }

    /** 还在等待报价的订单可以修改 */
    public static boolean isOrderEditable(OrderItemBean order) {
        // order must be non-null; a null state gives false because the constant's text is the
        // receiver of equals.
        return Constants.OrderState.WAIT_OFFER.toString().equals(order.getState());
    }

    /* ---------------- 商家 ---------------- */

    /** 企业类型：2 综合维修，3 快修，4 改装，5 救援，其它 */
    public static int getTypeLogoRes(int comType) {
        // Codes outside 2-5, such as 0 or 1, get the generic icon.
        switch (comType) {
            case 2:
                return R.drawable.ic_comtype_zong;
            case 3:
                return R.drawable.ic_comtype_kuai;
            case 4:
                return R.drawable.ic_comtype_gai;
            case 5:
                return R.drawable.ic_comtype_jiu;
            default:
                return R.drawable.ic_comtype_other;
        }
    }

    /**
     * Alias of getTypeLogoRes.
     */
    public static int getEnterpriseTypeLogo(int comType) {
        return getTypeLogoRes(comType);
    }

    public int getComTypeIcon(String comType) {
        // A non-numeric or null comType is logged and treated as 0, which maps to the generic
        // icon.
        int type = 0;
        try {
            type = Integer.parseInt(comType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return getTypeLogoRes(type);
    }

    /** 企业资质 */
    public int getQualificationIcon(String qualification) {
        // Matched by exact text; any other wording, or null, gets the generic level icon.
        if ("一级企业资质".equals(qualification)) {
            return R.drawable.ic_comlevel1;
        } else if ("二级企业资质".equals(qualification)) {
            return R.drawable.ic_comlevel2;
        } else if ("三级企业资质".equals(qualification)) {
            return R.drawable.ic_comlevel3;
        }
        return R.drawable.ic_comlevel_other;
    }

    /* ---------------- 评分：grade 为总分，gradeCount 为评价人数，5 分制 ---------------- */

    /** 平均分，一位小数，没有评价时为 "0" */
    public static String getAverage(String grade, String gradeCount) {
        // Example: grade "23" and count "5" give "4.6". Count 0, a negative count or unparsable
        // input gives "0". String.format uses the default locale, so the decimal separator can be
        // a comma.
        try {
            int count = Integer.parseInt(gradeCount);
            if (count > 0) {
                return String.format("%.1f", Double.parseDouble(grade) / count);
            }
        } catch (Exception e) {
            // 没有评分
        }
        return "0";
    }

    /**
     * Same result as getAverage.
     */
    public static String formatGrade(String grade, String gradeCount) {
        return getAverage(grade, gradeCount);
    }

    /**
     * Returns the average text, not an id.
     */
    public static String getGradeId(String grade, String gradeCount) {
        return getAverage(grade, gradeCount);
    }

    /**
     * Returns the average text, not a rank.
     */
    public static String getGradeRank(String grade, String gradeCount) {
        return getAverage(grade, gradeCount);
    }

    /** 平均分对应的星数 0-5 */
    public static int parseStarValue(String average) {
        try {
            // Rounds half up to whole stars, then clamps to 0-5: "4.5" gives 5, "2.4" gives 2, "7"
            // gives 5 and "-1" gives 0. Unparsable text, including a comma decimal such as "4,6",
            // gives 0.
            int stars = (int) Math.round(Double.parseDouble(average));
            return Math.max(0, Math.min(5, stars));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Alias of parseStarValue.
     */
    public static int getStarCount(String average) {
        return parseStarValue(average);
    }

    /**
     * Alias of parseStarValue.
     */
    public static int getGradeIndex(String average) {
        return parseStarValue(average);
    }

    /**
     * Alias of parseStarValue.
     */
    public static int getGradeLevel(String average) {
        return parseStarValue(average);
    }

    /* ---------------- 价格、距离 ---------------- */

    /** 价格：整数不带小数，否则保留两位 */
    public static String formatPrice(String price) {
        try {
            double value = Double.parseDouble(price);
            // A whole value drops its decimals, so "30.0" gives "30", while "12.5" gives "12.50".
            // Unparsable or null input gives "0".
            if (value == Math.floor(value)) {
                return String.valueOf((long) value);
            }
            return String.format("%.2f", value);
        } catch (Exception e) {
            return "0";
        }
    }

    /** 距离（米）：不到 1 公里显示米，否则显示公里 */
    public static String formatDistance(String distance) {
        try {
            double meters = Double.parseDouble(distance);
            // Below 1000 m the value is truncated to whole meters, e.g. 999.9 gives "999m"; 1500
            // gives "1.5km".
            if (meters < 1000) {
                return (int) meters + "m";
            }
            return String.format("%.1fkm", meters / 1000);
        } catch (Exception e) {
            return "";
        }
    }

    /** 当前位置到给定经纬度的距离 */
    public String getDistance(String longitude, String latitude) {
        try {
            double lon1 = Double.parseDouble(CacheManager.getInstance().getLon());
            double lat1 = Double.parseDouble(CacheManager.getInstance().getLa());
            double lon2 = Double.parseDouble(longitude);
            double lat2 = Double.parseDouble(latitude);
            double dLat = Math.toRadians(lat2 - lat1);
            double dLon = Math.toRadians(lon2 - lon1);
            // Haversine distance on a sphere of radius 6371000 m between the cached position and
            // the given point. Arguments are longitude then latitude. Any missing or unparsable
            // coordinate returns an empty string.
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                    * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            double meters = 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            return formatDistance(String.valueOf(meters));
        } catch (Exception e) {
            return "";
        }
    }

    /* ---------------- 图片 ---------------- */

    /** 服务器给的是相对路径，本地文件是绝对路径 */
    private static String toImageUri(String url) {
        // Blank input is returned as is, so callers see the same blank value.
        if (StringUtils.isBlank(url)) {
            return url;
        }
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            return url;
        }
        if (url.startsWith("/")) {
            return "file://" + url;
        }
        return Constants.API_HOST + url;
    }

    public void displayImage(String url, ImageView imageView) {
        // This form loads at the view's own size with LOADING_IMAGE_OPTIONS and has no fallback
        // image for a blank URL.
        ImageLoader.getInstance().displayImage(toImageUri(url), imageView, Constants.LOADING_IMAGE_OPTIONS);
    }

    public void displayImage(String url, ImageView imageView, int size) {
        // Uses the sampled options with pic_default as the fallback.
        displayImage(url, imageView, size, Constants.LOADING_IMAGE_SAMPLED_OPTIONS, R.drawable.pic_default);
    }

    /** 按 size 解码显示，没有地址时显示 defaultRes */
    public void displayImage(String url, ImageView imageView, int size, DisplayImageOptions options, int defaultRes) {
        if (StringUtils.isBlank(url)) {
            imageView.setImageResource(defaultRes);
            return;
        }
        // The square ImageSize limits decoding to size by size pixels; the two nulls mean no
        // loading listener and no progress listener.
        ImageLoader.getInstance().displayImage(toImageUri(url), new ImageViewAware(imageView), options,
                new ImageSize(size, size), null, null);
    }

    /**
     * Alias of the three-argument displayImage.
     */
    public void loadImage(String url, ImageView imageView, int size) {
        displayImage(url, imageView, size);
    }

    /* ---------------- 应用信息 ---------------- */

    public static String getVersionName(Context ctx) {
        try {
            // Returns "" if the package cannot be found.
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 渠道号，来自 manifest 的 UMENG_CHANNEL */
    public String getChannelId(Context ctx) {
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            // With no meta-data block, metaData is null and the catch returns ""; a block without
            // this key returns null instead.
            return info.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            return "";
        }
    }
}
