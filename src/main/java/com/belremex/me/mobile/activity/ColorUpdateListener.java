package com.belremex.me.mobile.activity;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Casts getAnimatedValue() to Integer, so the animator must hold int color values.
 */
class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final ProductShowListener parent;

	ColorUpdateListener(ProductShowListener parent) {
		this.parent = parent;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		parent.activity.headerLayout.setBackgroundColor((Integer) animator.getAnimatedValue());
	}
}
