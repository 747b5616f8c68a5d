// Stand-in bridge to CircularReveal's SupportAnimator under the obfuscated name the app uses; it holds the
// platform's reveal Animator (android.view.ViewAnimationUtils).
package io.codetail.a;

import android.animation.Animator;
import android.view.animation.Interpolator;

public class g {

	private final Animator animator;

	g(Animator animator) {
		this.animator = animator;
	}

	public void a(Interpolator interpolator) {
		animator.setInterpolator(interpolator);
	}

	public void a(int duration) {
		animator.setDuration(duration);
	}

	public void a() {
		animator.start();
	}
}
