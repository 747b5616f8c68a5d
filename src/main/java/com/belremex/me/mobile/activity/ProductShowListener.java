/*
 * When the animator it is added to ends, it sets the content, scroll and root layouts to the base
 * background and shows the header. It then fades the header colour over one second through
 * ColorUpdateListener and pops in the title text by scaling both axes from 0 to 1.
 */
package com.belremex.me.mobile.activity;

import android.graphics.Color;
import android.view.View;

import com.belremex.me.mobile.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

class ProductShowListener extends AnimatorListenerAdapter {
	final ProductDetailActivity activity;

	ProductShowListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.contentLayout.setBackgroundResource(R.color.base_bg);
		activity.scrollView.setBackgroundResource(R.color.base_bg);
		activity.rootLayout.setBackgroundResource(R.color.base_bg);

		activity.headerLayout.setVisibility(View.VISIBLE);

		// ArgbEvaluator blends each channel separately. At the midpoint of the run the colour is
		// about rgb(245, 163, 184), between rgb(236, 236, 236) and rgb(255, 90, 132).
		ValueAnimator headerAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
				Color.rgb(236, 236, 236), Color.rgb(255, 90, 132));
		headerAnimation.addUpdateListener(new ColorUpdateListener(this));
		headerAnimation.setDuration(1000);
		headerAnimation.start();

		AnimatorSet titleAnimation = new AnimatorSet();
		titleAnimation.play(ObjectAnimator.ofFloat(activity.titleText, "scaleX", 0, 1).setDuration(200))
				.with(ObjectAnimator.ofFloat(activity.titleText, "scaleY", 0, 1).setDuration(200));
		// A duration set on the AnimatorSet overrides its children's durations, and here it is
		// also 200 ms. The scale starts at 0, so the text appears from nothing once it is made
		// visible.
		titleAnimation.setDuration(200).start();
		activity.titleText.setVisibility(View.VISIBLE);
	}

}
