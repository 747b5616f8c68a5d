/*
 * Animator update listener bound to one RiseNumberTextView, which shows the animated value's text
 * on every frame.
 */
package com.belremex.me.mobile.wiget;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Writes each frame's whole-number value into the view and returns it to idle at the end.
 */
class RiseNumberIntUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    RiseNumberIntUpdateListener(RiseNumberTextView riseNumberTextView) {
        view = riseNumberTextView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setText(animation.getAnimatedValue().toString());
        // A fraction of 1 marks the last frame. Only then is animState reset to 0 and
        // onEndListener called, if one is set.
        if (animation.getAnimatedFraction() >= 1f) {
            view.animState = 0;
            if (view.onEndListener != null) {
                view.onEndListener.onEnd();
            }
        }
    }

    final RiseNumberTextView view;
}
