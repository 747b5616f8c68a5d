// Stand-in bridge to NineOldAndroids 2.4.0 (com.nineoldandroids.animation) ObjectAnimator under the obfuscated name the app uses
// (only the float overload, as the app's int arguments must bind to ofFloat).
package com.c.a;

import com.nineoldandroids.animation.ObjectAnimator;

public class u extends a_2 {

	private u(ObjectAnimator animator) {
		super(animator);
	}

	public static u a(Object target, String propertyName, float... values) {
		return new u(ObjectAnimator.ofFloat(target, propertyName, values));
	}

	public u b(long duration) {
		animator.setDuration(duration);
		return this;
	}
}
