// Stand-in bridge to NineOldAndroids 2.4.0 (com.nineoldandroids.animation) AnimatorSet under the obfuscated name the app uses.
package com.c.a;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

public class d extends a_2 {

	private final AnimatorSet set;

	public d() {
		this(new AnimatorSet());
	}

	private d(AnimatorSet set) {
		super(set);
		this.set = set;
	}

	public void a(a_2... animators) {
		Animator[] items = new Animator[animators.length];
		for (int i = 0; i < animators.length; i++) {
			items[i] = animators[i].animator;
		}
		set.playTogether(items);
	}

	public g a(a_2 animator) {
		return new g(set.play(animator.animator));
	}

	public d b(long duration) {
		set.setDuration(duration);
		return this;
	}
}
