/*
 * Defers finishing the product detail screen until the animator it is added to ends, so the
 * animation is not cut short. A cancelled animator also reports its end, so cancelling still
 * closes the screen.
 */
package com.belremex.me.mobile.activity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Finishes the activity when this listener's onAnimationEnd callback fires.
 */
class ExitAnimationEnd extends AnimatorListenerAdapter {
	final ProductDetailActivity activity;

	ExitAnimationEnd(ProductDetailActivity instance) {
		this.activity = instance;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.finish();
	}
}
