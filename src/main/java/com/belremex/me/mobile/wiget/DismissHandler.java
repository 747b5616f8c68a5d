/*
 * Handler bound to the creating thread's Looper: a message with what 1 cancels
 * ToastUtil.currentToast when it is set.
 */
package com.belremex.me.mobile.wiget;

import android.os.Handler;
import android.os.Message;

final class DismissHandler extends Handler {
    DismissHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                if(ToastUtil.currentToast != null) {
                    ToastUtil.currentToast.cancel();
                }
            default:
        }
    }
}
