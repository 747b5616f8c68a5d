/*
 * Shows a custom toast. showMessage and showShortToast call showToast with the short duration,
 * which wraps the text in a black 16 sp TextView with the toast_background drawable inside a
 * padded RelativeLayout. A null context or a finishing Activity shows nothing. currentToast is
 * shared with DismissHandler, which cancels it on a what-1 message.
 */
package com.belremex.me.mobile.wiget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belremex.me.mobile.R;

/**
 * Toast信息的通知
 */
public class ToastUtil {
    static Toast currentToast;
    private static Handler dismissHandler = new DismissHandler();

    public static void showMessage(Context context, String msg) {
        showShortToast(context, msg);
    }

    public static void showToast(Context context, String text, boolean isLongToast) {
        if (context != null) {
            if (context instanceof Activity && ((Activity) context).isFinishing())
                return;
            Toast toast = new Toast(context);
            if (isLongToast)
                toast.setDuration(Toast.LENGTH_LONG);
            else
                toast.setDuration(Toast.LENGTH_SHORT);
            // Centered on screen, then moved 100 px down by the y offset.
            toast.setGravity(Gravity.CENTER, 0, 100);
            RelativeLayout toastRL = new RelativeLayout(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            toastRL.setLayoutParams(lp);
            TextView v = new TextView(context);
            v.setTextColor(Color.BLACK);
            // The single-argument setTextSize uses scaled pixels.
            v.setTextSize(16);
            v.setText(text);
            v.setBackgroundResource(R.drawable.toast_background);
            v.setGravity(Gravity.CENTER);
            // The padding is 40 raw pixels on each side, not dp, so it looks narrower on dense
            // screens.
            toastRL.setPadding(40, 0, 40, 0);
            toastRL.addView(v);
            toast.setView(toastRL);
            toast.show();
        }
    }

    public static void showShortToast(Context context, String text) {
        showToast(context, text, false);
    }
}
