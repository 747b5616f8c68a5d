// Stand-in bridge to NineOldAndroids 2.4.0 (com.nineoldandroids.animation) AnimatorListenerAdapter under the obfuscated name the app uses.
package com.c.a;

public abstract class c_2 implements b {

	@Override
	public void b(a_2 animation) {
	}
}
