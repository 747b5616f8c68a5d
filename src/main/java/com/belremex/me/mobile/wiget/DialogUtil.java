package com.belremex.me.mobile.wiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtil {

    /**
     * context must be an Activity and widthRatio must be non-null. widthRatio is a fraction of
     * screen width: 0.8 on 1080 px gives 864. heightRatio is a height-to-width ratio (0.5 gives
     * 432), and 1.0 keeps the layout's height.
     */
    public static Dialog createDialog(Context context, View view, boolean cancelable, Double widthRatio, Double heightRatio, int gravity, int style) {
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialogWindow.setGravity(gravity);
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * widthRatio); //设置宽度
        if (heightRatio != 1.0) {
            lp.height = (int) (lp.width * heightRatio); //按宽度比例设置高度
        }
        dialogWindow.setAttributes(lp);
        return dialog;
    }


}
