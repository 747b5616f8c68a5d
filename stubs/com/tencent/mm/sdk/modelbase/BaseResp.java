// Stand-in for the old WeChat SDK's BaseResp: WeChat's answer, carried in an intent's extras.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
	public static final String KEY_COMMAND_TYPE = "_wxapi_command_type";
	private static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";
	private static final String KEY_ERR_STR = "_wxapi_baseresp_errstr";
	private static final String KEY_TRANSACTION = "_wxapi_baseresp_transaction";

	/**
	 * Only ERR_OK here; the SDK's ErrCode also has negative codes such as ERR_USER_CANCEL (-2).
	 */
	public interface ErrCode {
		int ERR_OK = 0;
	}

	public int errCode;
	public String errStr;
	public String transaction;

	public abstract int getType();

	public void toBundle(Bundle bundle) {
		bundle.putInt(KEY_COMMAND_TYPE, getType());
		bundle.putInt(KEY_ERR_CODE, errCode);
		bundle.putString(KEY_ERR_STR, errStr);
		bundle.putString(KEY_TRANSACTION, transaction);
	}

	public void fromBundle(Bundle bundle) {
		errCode = bundle.getInt(KEY_ERR_CODE);
		errStr = bundle.getString(KEY_ERR_STR);
		transaction = bundle.getString(KEY_TRANSACTION);
	}
}
