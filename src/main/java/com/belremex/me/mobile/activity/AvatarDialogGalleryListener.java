/*
 * Adds nothing to PickAlbumListener: the constructor only forwards the activity and the picker
 * dialog, so a click behaves exactly like the album pick.
 */
package com.belremex.me.mobile.activity;

import android.app.Dialog;

/**
 * Opens the gallery to pick an avatar, then closes the picker dialog, as the custom share's album
 * choice does. Request code 2 identifies the reply.
 */
class AvatarDialogGalleryListener extends PickAlbumListener {

    AvatarDialogGalleryListener(UserInfoActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
