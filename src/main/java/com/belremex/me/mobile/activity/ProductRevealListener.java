/*
 * When the animator it is added to ends, it builds the rest of the product detail screen. It
 * places the description under the image, makes the bars, related list, buttons and price labels
 * visible, runs a circular reveal over the scroll view, and animates both price labels into place.
 */
package com.belremex.me.mobile.activity;

import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

class ProductRevealListener extends AnimatorListenerAdapter {
	final ProductDetailActivity activity;

	ProductRevealListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Uses integer division: with a screenWidth of 1080 and an imageWidth of 360 the ratio is
		// 3, so the margin is 2 times the image view's height; with an imageWidth of 400 the ratio
		// is 2, so the margin is 1 times the height.
		lp.topMargin = ((activity.screenWidth / activity.imageWidth) - 1)
				* activity.productImage.getLayoutParams().height;
		activity.descText.setLayoutParams(lp);
		activity.descText.setText(activity.product.getDesc());
		activity.descText.setVisibility(View.VISIBLE);

		activity.bottomBar.setVisibility(View.VISIBLE);
		activity.divider.setVisibility(View.VISIBLE);
		activity.salesText.setVisibility(View.VISIBLE);
		activity.relatedList.setVisibility(View.VISIBLE);

		activity.couponButton.setVisibility(View.VISIBLE);
		activity.actionBar.setVisibility(View.VISIBLE);
		activity.shareButton.setVisibility(View.VISIBLE);
		activity.priceText.setVisibility(View.VISIBLE);
		activity.originalPriceText.setVisibility(View.VISIBLE);

		// This is the framework's Animator, which needs API 21 for circular reveal, not the
		// imported nineoldandroids one. The centre is the screen's horizontal middle at y equal to
		// imageWidth/2, and the radius grows from screenWidth to screenHeight over 1500 ms.
		android.animation.Animator revealAnimation = ViewAnimationUtils.createCircularReveal(
				activity.scrollView,
				activity.screenWidth / 2,
				activity.imageWidth / 2,
				activity.screenWidth,
				activity.screenHeight);
		revealAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		revealAnimation.setDuration(1500);
		revealAnimation.start();

		// Moves priceText along x from minus its layout width to plus its layout width over 500
		// ms, so it ends shifted right by that width.
		ObjectAnimator.ofFloat(
				activity.priceText,
				"translationX",
				-activity.priceText.getLayoutParams().width,
				activity.priceText.getLayoutParams().width).setDuration(500).start();

		// Moves originalPriceText down from its layout height minus 40 to its full layout height,
		// a 40-pixel drop over 500 ms.
		ObjectAnimator.ofFloat(
				activity.originalPriceText,
				"translationY",
				activity.originalPriceText.getLayoutParams().height - 40,
				activity.originalPriceText.getLayoutParams().height).setDuration(500).start();
        // The label text is set after the animators start. The price is prefixed with the yuan
        // sign, and the commission is shown as a per-time amount.
        activity.priceText.setText("￥" + activity.product.getMoney());
		activity.originalPriceText.setText("佣金 " + activity.product.getShareMoney() + "/次");
		activity.priceText.setVisibility(View.VISIBLE);
		activity.originalPriceText.setVisibility(View.VISIBLE);
	}

}
