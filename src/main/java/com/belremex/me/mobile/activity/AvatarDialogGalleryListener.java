package com.belremex.me.mobile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery to pick an avatar, then closes the picker dialog. Request code 2 identifies
 * the reply.
 */
class AvatarDialogGalleryListener implements View.OnClickListener {

    AvatarDialogGalleryListener(UserInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private final UserInfoActivity activity;

    private final Dialog dialog;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ((Activity) activity.context).startActivityForResult(intent, 2);
        dialog.dismiss();
    }
}
