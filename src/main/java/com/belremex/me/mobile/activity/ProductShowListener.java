package com.belremex.me.mobile.activity;

import android.graphics.Color;
import android.view.View;

import com.belremex.me.mobile.R;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Switches the backgrounds to base_bg and shows the header. It then starts a header animator from
 * rgb(236,236,236) to rgb(255,90,132) and a title scale from 0 to 1.
 */
class ProductShowListener extends com.c.a.c_2 {
	final ProductDetailActivity activity;

	ProductShowListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void b(com.c.a.a_2 animation) {
		activity.contentLayout.setBackgroundResource(R.color.base_bg);
		activity.scrollView.setBackgroundResource(R.color.base_bg);
		activity.rootLayout.setBackgroundResource(R.color.base_bg);

		// Made visible before the animator starts, so its first updates land on a shown view.
		activity.headerLayout.setVisibility(View.VISIBLE);

		ValueAnimator headerAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
				Color.rgb(236, 236, 236), Color.rgb(255, 90, 132));
		headerAnimation.addUpdateListener(new ColorUpdateListener(this));
		headerAnimation.setDuration(1000);
		headerAnimation.start();

		com.c.a.d titleAnimation = new com.c.a.d();
		titleAnimation.a(com.c.a.u.a(activity.titleText, "scaleX", 0, 1).b(200))
				.a(com.c.a.u.a(activity.titleText, "scaleY", 0, 1).b(200));
		titleAnimation.b(200).a();
		// Shown after the scale set starts, so its first frame is at scale 0.
		activity.titleText.setVisibility(View.VISIBLE);
	}

}
