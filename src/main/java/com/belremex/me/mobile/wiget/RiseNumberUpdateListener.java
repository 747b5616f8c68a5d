package com.belremex.me.mobile.wiget;

import com.c.a.ap;
import com.c.a.aw;
import com.belremex.me.mobile.util.DecimalUtils;

/**
 * Writes each frame's value into the view with grouping and up to two decimals.
 */
class RiseNumberUpdateListener implements aw {

    RiseNumberUpdateListener(RiseNumberTextView riseNumberTextView) {
        view = riseNumberTextView;
    }

    @Override
    public void a(ap animation) {
        if (view.formatEnabled) {
            // "##,###,###.##" turns 1234567.891 into "1,234,567.89".
            view.setText(DecimalUtils.getDecimalFormat("##,###,###.##").format(Double.parseDouble(animation.h().toString())));
            // When the frame value's text equals the target's text, the exact target is written.
            if (animation.h().toString().equalsIgnoreCase("" + view.targetNumber)) {
                view.setText(DecimalUtils.getDecimalFormat("##,###,###.##").format(Double.parseDouble("" + view.targetNumber)));
            }
        } else {

            view.setText("" + DecimalUtils.getDecimalFormat("##,###,###.##").format(Double.parseDouble(animation.h().toString())));
            if (animation.h().toString().equalsIgnoreCase("" + view.targetNumber)) {
                view.setText(DecimalUtils.getDecimalFormat("##,###,###.##").format(Double.parseDouble("" + view.targetNumber)));
            }
        }

        // Once i() reaches 1, the view becomes idle so start() can run again, and onEndListener
        // fires.
        if (animation.i() >= 1f) {
            view.animState = 0;
            if (view.onEndListener != null) {
                view.onEndListener.onEnd();
            }
        }
    }

    final RiseNumberTextView view;
}
