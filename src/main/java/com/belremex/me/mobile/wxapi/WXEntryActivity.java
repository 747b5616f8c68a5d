/*
 * Builds its own IWXAPI for APP_ID and hands each intent it receives to that API. WeChat answers
 * through onResp, which posts the outcome and closes the screen.
 */
package com.belremex.me.mobile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belremex.me.mobile.model.WXURLSharedEvent;
import com.belremex.me.mobile.util.WeChatShare;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * WeChat starts this screen with the result of a share. The result is posted as a
 * WXURLSharedEvent on the event bus (EventBus.getDefault()) the product and promotion pages subscribe to; the
 * screen then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeChatShare.APP_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent when the screen is reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An intent the API does not handle closes the screen at once rather than leaving it open.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK counts as shared; a cancel or any error posts false.
        EventBus.getDefault().post(new WXURLSharedEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
        finish();
    }
}
