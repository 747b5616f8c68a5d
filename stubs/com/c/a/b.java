// Stand-in bridge to NineOldAndroids 2.4.0 (com.nineoldandroids.animation) Animator.AnimatorListener under the obfuscated name the app uses
// (b = onAnimationEnd).
package com.c.a;

public interface b {

	void b(a_2 animation);
}
