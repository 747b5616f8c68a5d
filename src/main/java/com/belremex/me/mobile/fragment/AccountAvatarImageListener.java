package com.belremex.me.mobile.fragment;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Avatar load listener for AccountFragment. Of its four callbacks, only the one that carries a
 * reason and the one that carries a bitmap do anything.
 */
class AccountAvatarImageListener implements com.d.a.b.f.a_2 {
    final AccountFragment avatarFragment;

    AccountAvatarImageListener(final AccountFragment accountFragment) {
        avatarFragment = accountFragment;
    }

    @Override
    public void a(final String avatarPath, final View view) {

    }

    @Override
    public void a(final String avatarPath, final View view, final com.d.a.b.a.b_2 reason) {
        avatarFragment.avatarProgress.setVisibility(View.GONE);

    }

    @Override
    public void a(final String avatarPath, final View view, final Bitmap bitmap) {
        // A null bitmap leaves both the current image and the progress view as they were.
        if (bitmap != null) {
            avatarFragment.avatarProgress.setVisibility(View.GONE);
            avatarFragment.avatarView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void b(final String avatarPath, final View view) {
    }
}
