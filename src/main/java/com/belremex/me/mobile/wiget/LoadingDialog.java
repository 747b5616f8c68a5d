/*
 * Small loading dialog with a frame animation, created only through showLoading, which blocks
 * outside-touch cancel and shows it. The screen behind is not dimmed. A back press reports to
 * cancelListener before the default handling closes the dialog.
 */
package com.belremex.me.mobile.wiget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.util.DeviceUtils;

/**
 * 加载提示
 */
public class LoadingDialog extends Dialog {

    /**
     * Assigned by the caller after showLoading; onBackPressed calls its onFinish.
     */
    public ApiCallback cancelListener;

    /**
     * init dialog
     */
    private LoadingDialog(Context context) {
        // Default size: 150 by 120, passed through DeviceUtils.dip2px.
        this(context, DeviceUtils.dip2px(context, 150), DeviceUtils.dip2px(context, 120));
    }

    private LoadingDialog(Context context, int width, int height) {
        super(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recording, null);
        setContentView(view);
        // The cast requires the icon's drawable in dialog_recording to be an AnimationDrawable,
        // otherwise construction fails with a ClassCastException.
        AnimationDrawable loadingAnimation = (AnimationDrawable) ((ImageView) view.findViewById(R.id.iv_recording_icon)).getDrawable();
        loadingAnimation.start();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
        // Clearing FLAG_DIM_BEHIND leaves the content behind the dialog at full brightness.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Show Loading dialog
     */
    public static LoadingDialog showLoading(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        return loadingDialog;
    }

    @Override
    public void onBackPressed() {
        if (cancelListener != null)
            cancelListener.onFinish();
        // The dialog is never made non-cancelable, so the default handling cancels it after the
        // listener runs.
        super.onBackPressed();
    }

}
