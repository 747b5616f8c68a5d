// Stand-in for the old WeChat SDK's SendMessageToWX: a share request to a chat or to Moments,
// and its response.
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendMessageToWX {
	public static final int COMMAND_TYPE = 2;

	public static class Req extends BaseReq {
		public static final int WXSceneSession = 0;
		/**
		 * The SDK also has WXSceneFavorite (2) for favourites; there is none here.
		 */
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;

		@Override
		public boolean checkArgs() {
			return message != null && message.checkArgs();
		}
	}

	public static class Resp extends BaseResp {
		public Resp() {
		}

		public Resp(Bundle bundle) {
			fromBundle(bundle);
		}

		@Override
		public int getType() {
			return COMMAND_TYPE;
		}
	}
}
