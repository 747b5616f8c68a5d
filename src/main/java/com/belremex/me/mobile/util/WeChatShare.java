/*
 * Builds WeChat web-page share requests and sends them through CustomApplication.wxApi, which must
 * be non-null by the time share runs. createWXApi makes an IWXAPI for APP_ID and registers the app
 * with it. shareToSession and shareToTimeline differ only in the scene they pass. thumbData
 * shrinks and compresses the optional thumbnail.
 */
package com.belremex.me.mobile.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.belremex.me.mobile.application.CustomApplication;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to a WeChat chat or to Moments through CustomApplication.wxApi. The result
 * comes back through wxapi.WXEntryActivity.
 */
public final class WeChatShare {
	/** Placeholder: the real WeChat AppID is not in the sources. */
	public static final String APP_ID = "wx0000000000000000";
	private static final int THUMB_SIZE = 150;
	private static final int THUMB_MAX_BYTES = 32 * 1024;

	private WeChatShare() {
	}

	public static IWXAPI createWXApi(Context context) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
		api.registerApp(APP_ID);
		return api;
	}

	public static void shareToSession(String url, String title, String description, Bitmap thumb) {
		share(url, title, description, thumb, SendMessageToWX.Req.WXSceneSession);
	}

	public static void shareToTimeline(String url, String title, String description, Bitmap thumb) {
		share(url, title, description, thumb, SendMessageToWX.Req.WXSceneTimeline);
	}

	private static void share(String url, String title, String description, Bitmap thumb, int scene) {
		WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
		message.title = title;
		message.description = description;
		// thumb is null while the product image is still loading; the share then goes without one.
		if (thumb != null) {
			message.thumbData = thumbData(thumb);
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction carries the current time, so each request gets its own id.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = message;
		req.scene = scene;
		CustomApplication.wxApi.sendReq(req);
	}

	/** JPEG of the bitmap scaled to fit THUMB_SIZE, lowering the quality until it is under 32 KB. */
	private static byte[] thumbData(Bitmap thumb) {
		// The scale only ever shrinks: a 600x400 bitmap gets 0.25 and becomes 150x100, while a
		// 100x50 bitmap keeps scale 1.
		float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(thumb.getWidth(), thumb.getHeight()));
		// Each side is kept at least 1 pixel, since a very thin bitmap could otherwise round to 0.
		Bitmap scaled = Bitmap.createScaledBitmap(thumb, Math.max(1, Math.round(thumb.getWidth() * scale)),
				Math.max(1, Math.round(thumb.getHeight() * scale)), true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 90;
		do {
			out.reset();
			scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
			// Quality steps down through 90, 80 and on to 10. After the pass at 10 the loop stops,
			// even if the data is still over 32 KB.
			quality -= 10;
		} while (out.size() > THUMB_MAX_BYTES && quality > 0);
		return out.toByteArray();
	}
}
