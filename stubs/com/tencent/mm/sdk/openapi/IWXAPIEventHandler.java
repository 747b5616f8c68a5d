// Stand-in for the old WeChat SDK's IWXAPIEventHandler: receives WeChat's responses.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * No onReq here; the SDK's handler also receives WeChat's requests through onReq(BaseReq).
 */
public interface IWXAPIEventHandler {
	void onResp(BaseResp resp);
}
