// Stand-in bridge to NineOldAndroids 2.4.0 (com.nineoldandroids.animation) Animator under the obfuscated name the app uses;
// the common base of the wrappers ap, u and d.
package com.c.a;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class a_2 {

	final Animator animator;

	a_2(Animator animator) {
		this.animator = animator;
	}

	public void a() {
		animator.start();
	}

	public void a(final b listener) {
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				listener.b(a_2.this);
			}
		});
	}
}
