// Stand-in bridge to NineOldAndroids 2.4.0 (com.nineoldandroids.animation) ArgbEvaluator under the obfuscated name the app uses.
package com.c.a;

import com.nineoldandroids.animation.ArgbEvaluator;

public class k extends ArgbEvaluator {
}
