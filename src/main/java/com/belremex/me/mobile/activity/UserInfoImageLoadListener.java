package com.belremex.me.mobile.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b_2;
import com.d.a.b.f.a_2;

/**
 * The avatar row is shown only after an avatar bitmap has actually been set.
 */
class UserInfoImageLoadListener implements a_2 {
    UserInfoImageLoadListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    private final UserInfoActivity activity;

    @Override
    public void a(String s, View view) {

    }

    @Override
    public void a(String s, View view, Bitmap bitmap) {
        // A null bitmap here leaves the row's visibility as it was.
        if (bitmap != null) {
            activity.avatarRow.setVisibility(View.VISIBLE);
            activity.avatarView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void a(String s, View view, b_2 failReason) {
        // The whole row is hidden rather than left with an empty avatar.
        activity.avatarRow.setVisibility(View.GONE);
    }

    @Override
    public void b(String s, View view) {

    }
}
