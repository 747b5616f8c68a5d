// Stand-in bridge to NineOldAndroids 2.4.0 (com.nineoldandroids.animation) AnimatorSet.Builder under the obfuscated name the app uses.
package com.c.a;

import com.nineoldandroids.animation.AnimatorSet;

public class g {

	private final AnimatorSet.Builder builder;

	g(AnimatorSet.Builder builder) {
		this.builder = builder;
	}

	public g a(a_2 animator) {
		builder.with(animator.animator);
		return this;
	}
}
