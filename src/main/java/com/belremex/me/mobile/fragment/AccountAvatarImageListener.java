/*
 * Receives avatar load events from the image loader for an AccountFragment and updates its avatar
 * views. A failed load only hides the progress view, and a completed load with a bitmap hides it
 * and shows the bitmap. Start and cancel events change nothing.
 */
package com.belremex.me.mobile.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AccountAvatarImageListener implements ImageLoadingListener {
    final AccountFragment avatarFragment;

    AccountAvatarImageListener(final AccountFragment accountFragment) {
        avatarFragment = accountFragment;
    }

    @Override
    public void onLoadingStarted(final String avatarPath, final View view) {

    }

    @Override
    public void onLoadingFailed(final String avatarPath, final View view, final FailReason reason) {
        avatarFragment.avatarProgress.setVisibility(View.GONE);

    }

    @Override
    public void onLoadingComplete(final String avatarPath, final View view, final Bitmap bitmap) {
        // A completion with a null bitmap leaves the progress view showing.
        if (bitmap != null) {
            avatarFragment.avatarProgress.setVisibility(View.GONE);
            avatarFragment.avatarView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadingCancelled(final String avatarPath, final View view) {
    }
}
