// Stand-in for the old WeChat SDK's IWXAPI implementation (no WeChat here): a valid share request
// is recorded in sentRequests and answered as WeChat does, by starting the app's
// <package>.wxapi.WXEntryActivity with a success response in the intent (read by handleIntent).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

public class WXApiImplV10 implements IWXAPI {
	public static final List<BaseReq> sentRequests = new ArrayList<BaseReq>();

	private final Context context;
	private String appId;

	WXApiImplV10(Context context, String appId) {
		this.context = context.getApplicationContext();
		this.appId = appId;
	}

	@Override
	public boolean registerApp(String appId) {
		this.appId = appId;
		return true;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		// Only SendMessageToWX requests succeed here; the SDK also sends other request types to
		// WeChat.
		if (appId == null || !(req instanceof SendMessageToWX.Req) || !req.checkArgs()) {
			return false;
		}
		sentRequests.add(req);
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = BaseResp.ErrCode.ERR_OK;
		resp.transaction = req.transaction;
		Bundle extras = new Bundle();
		resp.toBundle(extras);
		String packageName = context.getPackageName();
		Intent intent = new Intent().setClassName(packageName, packageName + ".wxapi.WXEntryActivity")
				.putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		// Only share responses reach the handler here; the SDK also hands WeChat's requests to
		// onReq.
		if (intent == null || intent.getIntExtra(BaseResp.KEY_COMMAND_TYPE, 0) != SendMessageToWX.COMMAND_TYPE) {
			return false;
		}
		handler.onResp(new SendMessageToWX.Resp(intent.getExtras()));
		return true;
	}
}
