/*
 * Android application that, in onCreate, reads device and manifest metadata into fields, then
 * starts the error messages, request queues, database helper, image loaders, WeChat API and push
 * agent in a fixed order. Static fields hold state shared by the whole process: the instance, the
 * database helper, the push agent, and cached token and uid strings. getToken and getUid load
 * lazily from UserPrefs through the static databaseHelper, so they rely on onCreate having run
 * first. The push handlers call isAppInBackground and restartApp to decide how to open the app
 * from a notification.
 */
package com.belremex.me.mobile.application;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.belremex.me.mobile.api.ErrorMessages;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.storage.DatabaseHelper;
import com.belremex.me.mobile.storage.UserPrefs;
import com.belremex.me.mobile.util.DeviceUtils;
import com.belremex.me.mobile.util.HttpImageDownloader;
import com.belremex.me.mobile.util.WeChatShare;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.umeng.message.PushAgent;

import java.util.List;

import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONObject;

public class CustomApplication extends Application {
	// APP Key
	public static String appKey = null;
	// 渠道号
	public String channel;
	// 设备IMEI号
	public String imei;
	// 设备Device Token号
	public String deviceToken;
	// 设备ID
	public static String deviceId;
	// 设备UUID
	public String deviceUuid;
	// 设备型号
	public String deviceModel;

	public int versionCode;

	static CustomApplication instance = null;
	public static DatabaseHelper databaseHelper;
	// 微信分享
	public static IWXAPI wxApi;
	// 推送相关
	public static PushAgent pushAgent;
	public static JSONObject sharedData = null;
	/**
	 * An empty string means not loaded yet; getToken and getUid fill these on first use.
	 */
	public static String token = "";
	public static String uid = "";

	public static CustomApplication getInstance() {
		if (instance == null) {
			synchronized (new Object()) {
				instance = new CustomApplication();
			}
		}
		return instance;
	}

	public static String getToken() {
		// The stored token is read once. If none is stored, "-1000" is cached instead, so a fresh
		// install returns "-1000" and later calls skip the database until setToken changes the
		// value.
		if ("".equals(token)) {
			token = new UserPrefs(databaseHelper).getToken();
			if ("".equals(token))
				token = "-1000";
		}
		return token;
	}

	/**
	 * Updates only the in-memory copy; nothing is written to UserPrefs here.
	 */
	public static void setToken(String theToken) {
		token = theToken;
	}

	public static String getUid() {
		// Same lazy load as getToken, with "-1000" cached when no uid is stored.
		if ("".equals(uid)) {
			uid = new UserPrefs(databaseHelper).getUid();
			if ("".equals(uid))
				uid = "-1000";
		}
		return uid;
	}

	public static void setUid(String theUid) {
		uid = theUid;
	}

	private void initPush() {
		pushAgent = PushAgent.getInstance(this);
		pushAgent.setDebugMode(false);
		CustomMessageHandler handler = new CustomMessageHandler(this);
		pushAgent.setMessageHandler(handler);

		NotificationClickHandler clickHandler = new NotificationClickHandler(
				this);
		pushAgent.setNotificationClickHandler(clickHandler);
	}

	/**
	 * Creates the shared static helper at most once; getToken and getUid build UserPrefs on it.
	 */
	private synchronized DatabaseHelper getDatabaseHelper() {
		if (databaseHelper == null)
			databaseHelper = DatabaseHelper.getInstance(this);
		return databaseHelper;
	}

	public void initImageLoader(Context context) {
		// Connect and read timeouts are both 10000 ms (10 s), and redirects and stale-connection
		// checks are turned off.
		int timeout = 10000;
		HttpParams httpParams = new BasicHttpParams();
		// 设置连接超时和 Socket 超时
		HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
		HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
		HttpConnectionParams.setSoTimeout(httpParams, timeout);
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
		HttpClientParams.setRedirecting(httpParams, false);
		HttpProtocolParams.setUserAgent(httpParams, "some_randome_user_agent"); // 设置
																				// user-agent
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));
		// The thread-safe manager lets one DefaultHttpClient serve the loader's download thread,
		// with http mapped to port 80 and https to 443.
		ClientConnectionManager manager = new ThreadSafeClientConnManager(
				httpParams, schemeRegistry);

		// Create a configuration for image loader
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(1).memoryCache(new WeakMemoryCache())
				.imageDownloader(
						new HttpImageDownloader(context, new DefaultHttpClient(
								manager, httpParams))).build();

		// The loader uses a single download thread and a weak-reference memory cache, so cached
		// bitmaps can be reclaimed under memory pressure.
		ImageLoader.getInstance().init(configuration);
	}

	public boolean isAppInBackground() {
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// Looks only at the top task. It returns true when that task's top activity belongs to
		// another package, and false when it is ours or when no task comes back.
		List<RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
		if (tasks != null && !tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			if (!topActivity.getPackageName().equals(getPackageName())) {
				return true;
			}
		}
		return false;
	}

	public void restartApp() {
		// Starts the launcher activity from the package's launch intent, tagged with the extra
		// flag=reStart.
		Intent intent = getPackageManager().getLaunchIntentForPackage(
				getPackageName());
		intent.putExtra("flag", "reStart");
		startActivity(intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// instance is set first, so getInstance returns this object instead of building a new one.
		instance = this;
		appKey = DeviceUtils.getMetaData(this, "appkey");
		channel = DeviceUtils.getMetaData(this, "APP_CHANNEL");
		imei = DeviceUtils.getImei(this);
		deviceToken = DeviceUtils.getDeviceToken(this);
		deviceModel = DeviceUtils.getDeviceModel();
		versionCode = DeviceUtils.getVersionCode(this);
		deviceId = DeviceUtils.getDeviceId(this);
		deviceUuid = DeviceUtils.getDeviceUuid();
		ErrorMessages.loadErrorMessages(this);
		MallApi.initQueues(this);
		// Sets the static databaseHelper that getToken and getUid read through.
		getDatabaseHelper();
		this.initImageLoader(this);
		wxApi = WeChatShare.createWXApi(this);
		// 初始化图片加载工具
		Fresco.initialize(this);
		// initPush assigns pushAgent, so it has to run before enable() is called on that field.
		this.initPush();
		pushAgent.enable();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
}
