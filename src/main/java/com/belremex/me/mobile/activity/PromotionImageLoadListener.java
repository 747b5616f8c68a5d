package com.belremex.me.mobile.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b_2;
import com.d.a.b.f.a_2;

/**
 * The header is shown only after an avatar bitmap has actually been set.
 */
class PromotionImageLoadListener implements a_2{

    PromotionImageLoadListener(PromotionActivity activity) {
        this.activity = activity;
    }

    private final PromotionActivity activity;

    @Override
    public void a(String s, View view) {

    }

    @Override
    public void a(String s, View view, Bitmap bitmap) {
        // A null bitmap here leaves the header's visibility as it was.
        if (bitmap != null) {
            activity.headerView.setVisibility(View.VISIBLE);
            activity.avatarImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void a(String s, View view, b_2 failReason) {
        // The whole header is hidden rather than left with an empty avatar.
        activity.headerView.setVisibility(View.GONE);
    }

    @Override
    public void b(String s, View view) {

    }
}
