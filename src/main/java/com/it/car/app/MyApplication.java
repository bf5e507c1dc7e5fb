/*
 * Sets up the process and holds shared state. onCreate stores the instance, records the screen
 * width and the longer screen side, and configures the image loader with a 50 MB disk cache. It
 * then starts the chat helper and registers lifecycle callbacks that keep a list of live
 * activities and remember the MainActivity. That list lets finishAllActivities close every open
 * screen, and getTabHost returns the main screen or null. The static getters return null until
 * onCreate has run.
 */
package com.it.car.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.it.car.MainActivity;
import com.it.car.api.Constants;
import com.it.car.utils.AppUtils;
import com.it.car.utils.CacheManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

	private static MyApplication instance;

	/** 屏幕宽度（像素） */
	public static int screenWidth;
	/** 查看大图时解码的最大边长（像素） */
	public static int maxImageSize;

	/** 环信聊天 */
	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();

	private static Activity tabHost;
	private final List<Activity> activities = new ArrayList<Activity>();

	public static MyApplication getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		// Using the longer side sizes large images for either orientation; on a 1080 by 1920
		// screen this gives 1920.
		maxImageSize = Math.max(dm.widthPixels, dm.heightPixels);

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(Constants.LOADING_IMAGE_OPTIONS)
				.diskCacheSize(50 * 1024 * 1024)
				.build();
		ImageLoader.getInstance().init(config);

		hxSDKHelper.onInit(this);

		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				activities.add(activity);
				if (activity instanceof MainActivity) {
					tabHost = activity;
				}
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				activities.remove(activity);
				// tabHost is cleared only when it is the activity being destroyed, so an older
				// MainActivity ending after a newer one was created leaves the newer one in place.
				if (activity == tabHost) {
					tabHost = null;
				}
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
		});
	}

	/** 首页（带底部四个标签的 MainActivity），没有时为 null */
	public static Activity getTabHost() {
		return tabHost;
	}

	/** 关闭所有打开的界面 */
	public void finishAllActivities() {
		// Loops over a copy so that removals from the live list cannot disturb the iteration.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
	}

	/** 注册、登录时带给服务器的设备和版本信息 */
	public String getExt() {
		JSONObject ext = new JSONObject();
		try {
			ext.put("platform", "Android");
			ext.put("osVersion", Build.VERSION.RELEASE);
			ext.put("model", Build.MODEL);
			ext.put("appVersion", AppUtils.getVersionName(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If a put fails, the fields added before the failure are still returned.
		return ext.toString();
	}

	/** 登录（自动登录或手机号登录）成功：记下聊天帐号并交给聊天服务 */
	public static void onUserLogin(String userId) {
		// The chat id derived from the user id is cached first and then handed to the chat helper.
		String chatId = AppUtils.getInstance().getChatId(userId);
		CacheManager.getInstance().setChatId(chatId);
		hxSDKHelper.setHXId(chatId);
	}
}
