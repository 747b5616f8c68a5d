// Stand-in bridge to NineOldAndroids 2.4.0 (com.nineoldandroids.animation) ValueAnimator under the obfuscated name the app uses.
package com.c.a;

import com.nineoldandroids.animation.TypeEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

public class ap extends a_2 {

	private final ValueAnimator valueAnimator;

	private ap(ValueAnimator animator) {
		super(animator);
		valueAnimator = animator;
	}

	public static ap a(TypeEvaluator evaluator, Object... values) {
		return new ap(ValueAnimator.ofObject(evaluator, values));
	}

	public static ap b(float... values) {
		return new ap(ValueAnimator.ofFloat(values));
	}

	public static ap b(int... values) {
		return new ap(ValueAnimator.ofInt(values));
	}

	public ap c(long duration) {
		valueAnimator.setDuration(duration);
		return this;
	}

	public void a(final aw listener) {
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				listener.a(ap.this);
			}
		});
	}

	public Object h() {
		return valueAnimator.getAnimatedValue();
	}

	public float i() {
		return valueAnimator.getAnimatedFraction();
	}
}
