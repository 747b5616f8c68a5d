/*
 * Animator callback for RiseNumberTextView's float animation. Each frame it formats the animated
 * value through DecimalUtils with the pattern ##,###,###.## and sets it as the view's text. When
 * the value's string equals the target's, it writes the formatted target instead.
 */
package com.belremex.me.mobile.wiget;

import com.nineoldandroids.animation.ValueAnimator;
import com.belremex.me.mobile.util.DecimalUtils;

class RiseNumberUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    RiseNumberUpdateListener(RiseNumberTextView riseNumberTextView) {
        view = riseNumberTextView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (view.formatEnabled) {
            view.setText(DecimalUtils.getDecimalFormat("##,###,###.##").format(Double.parseDouble(animation.getAnimatedValue().toString())));
            // Both sides use the float's string form, so this matches only when the frame value
            // equals targetNumber exactly.
            if (animation.getAnimatedValue().toString().equalsIgnoreCase("" + view.targetNumber)) {
                view.setText(DecimalUtils.getDecimalFormat("##,###,###.##").format(Double.parseDouble("" + view.targetNumber)));
            }
        } else {

            view.setText(DecimalUtils.getDecimalFormat("##,###,###.##").format(Double.parseDouble(animation.getAnimatedValue().toString())));
            if (animation.getAnimatedValue().toString().equalsIgnoreCase("" + view.targetNumber)) {
                view.setText(DecimalUtils.getDecimalFormat("##,###,###.##").format(Double.parseDouble("" + view.targetNumber)));
            }
        }

        // Once getAnimatedFraction() reaches 1, the view becomes idle so start() can run again, and
        // onEndListener fires.
        if (animation.getAnimatedFraction() >= 1f) {
            view.animState = 0;
            if (view.onEndListener != null) {
                view.onEndListener.onEnd();
            }
        }
    }

    /**
     * The view being updated; its package-visible fields are used directly.
     */
    final RiseNumberTextView view;
}
