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
     * context must be an Activity and width must be non-null. width is a fraction of screen width:
     * 0.8 on 1080 px gives 864. Y_width is a height-to-width ratio (0.5 gives 432), and 1.0 keeps
     * the layout's height.
     */
    public static Dialog createDialog(Context context, View views, boolean isClickOK, Double width, Double Y_width, int leftandright_corner, int style) {
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(views);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(isClickOK);
        dialog.setCanceledOnTouchOutside(isClickOK);
        // leftandright_corner is applied as the window's Gravity value.
        dialogWindow.setGravity(leftandright_corner);
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * width); //设置宽度
        if (Y_width != 1.0) {
            lp.height = (int) (lp.width * Y_width); //按宽度比例设置高度
        }
        dialogWindow.setAttributes(lp);
        return dialog;
    }


}
