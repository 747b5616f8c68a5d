package com.belremex.me.mobile.wiget;

import com.c.a.ap;
import com.c.a.aw;

/**
 * Writes each frame's whole-number value into the view and returns it to idle at the end.
 */
class RiseNumberIntUpdateListener implements aw {

    RiseNumberIntUpdateListener(RiseNumberTextView riseNumberTextView) {
        view = riseNumberTextView;
    }

    @Override
    public void a(ap animation) {
        view.setText(animation.h().toString());
        if (animation.i() >= 1f) {
            view.animState = 0;
            if (view.onEndListener != null) {
                view.onEndListener.onEnd();
            }
        }
    }

    final RiseNumberTextView view;
}
