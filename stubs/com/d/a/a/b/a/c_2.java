// Stand-in bridge to Universal Image Loader 1.9.5 (com.nostra13.universalimageloader) WeakMemoryCache under the obfuscated name the app uses.
package com.d.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

public class c_2 extends WeakMemoryCache {
}
