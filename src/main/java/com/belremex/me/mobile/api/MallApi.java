/*
 * Exposes one static method per shop API endpoint; each builds its parameters and hands them, with
 * the caller's ApiCallback, to sendGet or sendRequest. Both senders check for a context and a
 * network connection and report a failure straight to the callback. Otherwise they build an
 * ApiRequest and add it to the shared Volley queue, and replies come back through the callback.
 * initQueues must run before any call is sent, since the queue field is null until then. Query
 * strings for GET endpoints are built by plain concatenation of the given values.
 */
package com.belremex.me.mobile.api;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.belremex.me.mobile.application.CustomApplication;
import com.belremex.me.mobile.util.DeviceUtils;
import com.belremex.me.mobile.util.NetworkUtil;
import com.belremex.me.mobile.util.PasswordUtil;
import com.belremex.me.mobile.wiget.ToastUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MallApi {
	/**
	 * Created by initQueues and shared by every request; all sends go through this queue.
	 */
	private static RequestQueue requestQueue;
	private static RequestQueue backupRequestQueue;

	/**
	 * Each queue is created only while its field is still null, so calling this again keeps the
	 * queues created first.
	 */
	public static void initQueues(Context context) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context);
        }
		if (backupRequestQueue == null) {
			backupRequestQueue = Volley.newRequestQueue(context);
        }
	}

	/*******************安全中心******************/

    /**
     * 密码重置
     * @param context
     * @param mobile
     * @param password
     * @param code
     * @param callback
     */
    public static void resetPassword(Context context, String mobile, String password, String code, ApiCallback callback) {
        // The password goes through PasswordUtil.encode before sending; mobile and code go as
        // given, as form fields of a POST.
        sendRequest(context, "https://shop.example/cpc/account/rePassword", new String[][]{
                        {"mobile", mobile},
                        {"password", PasswordUtil.encode(password)},
                        {"code", code}},
                callback);
    }

    /**
     * 验证码
     * @param context
     * @param mobile
     * @param type
     * @param callback
     */
    public static void verifyCode(Context context, String mobile, String type, ApiCallback callback) {
        sendRequest(context, "https://shop.example/cpc/account/verifyCode", new String[][]{
                {"mobile", mobile},
                {"type", type}},
                callback);
    }

    /**
     * 注册
     * @param context
     * @param mobile
     * @param password
     * @param code
     * @param callback
     */
    public static void register(Context context, String mobile, String password, String code, ApiCallback callback) {
        sendRequest(context, "https://shop.example/cpc/account/register", new String[][]{
                {"mobile", mobile},
                {"password", PasswordUtil.encode(password)},
                {"code", code}},
                callback);
    }

    /**
     * 登陆
     * @param context
     * @param mobile
     * @param password
     * @param callback
     */
    public static void login(Context context, String mobile, String password, ApiCallback callback) {
        // Sends the push registration id, the fixed device type and DeviceUtils' device version
        // alongside the encoded password.
        String pushId = CustomApplication.pushAgent.getRegistrationId();
        sendRequest(context, "https://shop.example/cpc/account/login", new String[][]{
                        {"mobile", mobile},
                        {"password", PasswordUtil.encode(password)},
                        {"jpushid", pushId},
                        {"device_type", "android"},
                        {"device_version", DeviceUtils.getDeviceVersion()}},
                callback);
    }

    /**
     * 刷新token
     * @param context
     * @param callback
     */
    public static void refreshToken(Context context, ApiCallback callback) {
        // An empty String[][] still makes a POST, with no form fields; the caller's identity goes
        // only through the HTTP_AUTH header built in ApiRequest.getHeaders.
        sendRequest(context, "https://shop.example/cpc/account/refreshToken", new String[][]{
                },
                callback);
    }

    /*******************个人信息******************/

    /**
     * 更新用户信息
     * @param context
     * @param image
     * @param nick_name
     * @param callback
     */
    public static void updateInfo(Context context, String image, String nick_name, ApiCallback callback) {
        sendRequest(context, "https://shop.example/cpc/credit/updateInfo", new String[][]{
                        {"image", image},
                        {"nickname", nick_name}},
                callback);
    }

    /**
     * 获取我的积分
     * @param context
     * @param callback
     */
    public static void getMyCredit(Context context, ApiCallback callback) {
        sendRequest(context, "https://shop.example/cpc/credit/getMyCredit", new String[][]{
        },
                callback);
    }

    /**
     * 获取用户地址
     * @param context
     * @param callback
     */
    public static void getAddressList(Context context, ApiCallback callback) {
        // A GET with no parameters, so sendGet attaches no body.
        sendGet(context, "https://shop.example/cpc/gift/address", callback);
    }

    /**
     * 添加用户地址
     * @param context
     * @param username
     * @param mobile
     * @param address_content
     * @param callback
     */
    public static void addAddress(Context context, String username, String mobile, String address_content, ApiCallback callback) {
        sendRequest(context, "https://shop.example/cpc/gift/addAddress", new String[][]{
                        {"name", username},
                        {"phone", mobile},
                        {"address", address_content}},
                callback);
    }

    /**
     * 选择用户地址
     * @param context
     * @param address_id
     * @param callback
     */
    public static void chooseAddress(Context context, int address_id, ApiCallback callback) {
        // The integer id becomes a string by concatenation with an empty string; for example 12
        // becomes "12".
        sendRequest(context, "https://shop.example/cpc/gift/chooseAddress", new String[][]{
                        {"aid", address_id + ""},
                },
                callback);
    }

    /*******************提现管理******************/

    /**
     * 提现
     * @param context
     * @param withdrawal_id
     * @param amount
     * @param callback
     */
    public static void applyWithdraw(Context context, int withdrawal_id, double amount, ApiCallback callback) {
        // The amount is sent in double's default string form, so 50 becomes "50.0" and 0.1 + 0.2
        // would be sent as "0.30000000000000004".
        sendRequest(context, "https://shop.example/cpc/credit/applyWithdraw", new String[][]{
                        {"id", withdrawal_id + ""},
                        {"money", amount + ""},
                },
                callback);
    }

    /**
     * 获取提现账号列表
     * @param context
     * @param callback
     */
    public static void getWithdrawalWayList(Context context, ApiCallback callback) {
        sendGet(context, "https://shop.example/cpc/credit/withdrawalWayList", callback);
    }

    /**
     * 获取我的提现订单
     * @param context
     * @param page_size
     * @param page_index
     * @param callback
     */
    public static void getMyWithdrawOrders(Context context, int page_size, int page_index, ApiCallback callback) {
        // The form fields are limit and page; this method takes the size before the index, while
        // getGiftList takes the index first.
        sendRequest(context, "https://shop.example/cpc/credit/getMyWithdrawOrder", new String[][]{
                        {"limit", String.valueOf(page_size)},
                        {"page", String.valueOf(page_index)}},
                callback);
    }

    /**
     * 添加提现账号
     * @param context
     * @param params
     * @param callback
     */
    public static void addWithdrawalWay(Context context,  Map<String, String> params, ApiCallback callback) {
        // Passes the caller's map through, so sendRequest picks the Map constructor, where a null
        // map becomes an empty one.
        sendRequest(context, "https://shop.example/cpc/credit/addWithdrawalWay", params, callback);
    }

    /**
     * 填写意见反馈
     * @param context
     * @param content
     */
    public static void addSuggest(Context context, String content, ApiCallback callback) {
        sendRequest(context, "https://shop.example/cpc/suggest/addSuggest", new String[][]{
                        {"content", content}
                },
                callback);
    }

    /*******************商城******************/
	/**
	 * 礼品列表
	 * @param context
	 * @param page_index
	 * @param page_size
	 * @param callback
	 */
	public static void getGiftList(Context context, String page_index, String page_size, ApiCallback callback) {
		// Values are appended unencoded, so a page of "2" and a size of "10" give the suffix
		// ?page=2&limit=10.
		sendGet(context, "https://shop.example/cpc/gift/giftList" + "?page=" + page_index + "&limit=" + page_size, callback);
	}

	/**
	 * 确认购买
	 * @param context
	 * @param address_id
	 * @param gift_id
	 * @param callback
	 */
	public static void confirmBuy(Context context, int address_id, int gift_id, ApiCallback callback) {
		sendRequest(context, "https://shop.example/cpc/gift/confirmBuy", new String[][]{
						{"aid", address_id + ""},
						{"gid", gift_id + ""},
				},
				callback);
	}

	/**
	 * 获取订单列表
	 * @param context
	 * @param callback
	 */
	public static void getOrderList(Context context, ApiCallback callback) {
		sendGet(context, "https://shop.example/cpc/gift/orderList", callback);
	}

	/**
	 *获取任务列表
	 * @param context
	 * @param callback
	 */
	public static void getTaskList(Context context, int cateId, int page, int limit, String kw, ApiCallback callback) {
		// Every value is appended as given; a null kw produces the text kw=null.
		sendGet(context, "https://shop.example/cpc/task/taskList" + "?cid=" + cateId + "&page=" + page + "&limit=" + limit + "&kw=" + kw, callback);
	}

	/**
	 *我的任务订单
	 * @param context
	 * @param page
	 * @param limit
	 * @param callback
	 */
	public static void getMyTaskOrders(Context context, String page, String limit, ApiCallback callback) {
		sendGet(context, "https://shop.example/cpc/task/myTaskOrder" + "?page=" + page + "&limit=" + limit, callback);
	}

	/**
	 * 我的消息列表
	 * @param page
	 * @param limit
	 * @param context
     * @param callback
     */
	public static void getMessageList(Context context, String page, String limit, ApiCallback callback) {
		sendGet(context, "https://shop.example/cpc/message/messageList" + "?page=" + page + "&limit=" + limit, callback);
	}

	/**
	 * 获取商品类别
	 * @param context
     * @param callback
     */
	public static void getProductCategory(Context context, ApiCallback callback) {
		sendGet(context, "https://shop.example/cpc/task/productCategory", callback);
	}

	/**
	 * 获取任务详情
	 * @param context
     * @param task_id
     * @param callback
     */
	public static void getTaskDetail(Context context, String task_id,  ApiCallback callback) {
		sendGet(context, "https://shop.example/cpc/task/taskDetail" + "?id=" + task_id, callback);
	}

	/**
	 * 获取任务订单详情
	 * @param context
	 * @param task_order_id
	 * @param callback
	 */
	public static void getTaskOrderDetail(Context context, String task_order_id,  ApiCallback callback) {
		sendGet(context, "https://shop.example/cpc/task/taskOrderDetail" + "?id=" + task_order_id, callback);
	}

	/**
	 * 添加任务订单
	 * @param context
	 * @param productId
	 * @param deviceType
	 * @param userTaskId
	 * @param deviceIds
	 * @param callback
	 */
	public static void addTaskOrder(Context context, String productId, String deviceType, String userTaskId, String deviceIds, ApiCallback callback) {
		// The form fields id, type, content and pids take productId, deviceType, userTaskId and
		// deviceIds, in that order.
		sendRequest(context, "https://shop.example/cpc/task/addTaskOrder",new String[][]{
				{"id", productId},
				{"type", deviceType},
				{"content", userTaskId},
				{"pids", deviceIds}},
				callback);
	}

	/*******************基础******************/

	/**
	 * 发送get请求
	 * @param context
	 * @param url
	 * @param callback
	 */
	public static void sendGet(Context context, String url, ApiCallback callback) {
		// Without a context, connectivity cannot be checked, so the error goes straight to the
		// callback, which dismisses any dialog and calls onErrorDetail.
		if (context == null) {
			callback.onErrorResponse(new VolleyError("context can't be null!"));
			return;
		}

		// NetworkUtil.getNetworkType must be above 0; otherwise a NetworkError goes to the
		// callback and nothing is queued.
		if (!isNetworkAvailable(context)) {
			callback.onErrorResponse(new NetworkError());
			return;
		}
		ApiRequest request = new ApiRequest(url, callback);
		// A 15000 ms timeout, 0 retries and a backoff multiplier of 1, so a request is tried once
		// and ends as a TimeoutError after 15 seconds.
		request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1));
		// Throws if initQueues has not run, because requestQueue is still null.
		requestQueue.add(request);
	}

	/**
     * 发送请求
     * @param context
     * @param url
     * @param params
     * @param callback
     */
	public static void sendRequest(Context context, String url, Object params, ApiCallback callback) {
		if (context == null) {
			callback.onErrorResponse(new VolleyError("context can't be null!"));
			return;
		}

		if (!isNetworkAvailable(context)) {
			callback.onErrorResponse(new NetworkError());
			return;
		}

		ApiRequest request;
		// The runtime type of params picks the ApiRequest constructor: Map and String[][] become
		// form fields, while JSONObject and String become a raw UTF-8 body.
		if (params instanceof Map) {
			request = new ApiRequest(url, (Map<String, String>) params,callback);
		} else if (params instanceof JSONObject) {
			request = new ApiRequest(url, (JSONObject) params,callback);
		} else if (params instanceof String[][]) {
			request = new ApiRequest(url, (String[][]) params,callback);
        } else if (params instanceof String) {
            request = new ApiRequest(url, (String) params,callback);
        } else {
			// Any other type, including null, returns without queuing and without calling the
			// callback, so its loading dialog is not dismissed here.
			return;
		}

		//add to queue
		request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1));
		requestQueue.add(request);
	}

	public static void postEncoded(Context context, String url, String operation, String[][] params, ApiCallback callback) {
		try {
			// Builds {"info": {...}} from the pairs and posts it as a JSON body through
			// sendRequest.
			JSONObject reqData = RequestParams.buildParams(operation, params);
			sendRequest(context, url, reqData, callback);
		} catch (JSONException e) {
			// On a JSON failure only a toast is shown, and the callback is not called.
			ToastUtil.showMessage(context, ErrorMessages.networkErrorMessage);
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		// Any network type above 0 counts as connected.
		return NetworkUtil.getNetworkType(context) > 0;
	}
}
