// Stand-in bridge to NineOldAndroids 2.4.0 (com.nineoldandroids.animation) ValueAnimator.AnimatorUpdateListener under the obfuscated name the app uses.
package com.c.a;

public interface aw {

	void a(ap animation);
}
