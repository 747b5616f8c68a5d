// Stand-in bridge to Universal Image Loader 1.9.5 (com.nostra13.universalimageloader) FailReason under the obfuscated name the app uses.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b_2 {

	public final FailReason reason;

	public b_2(FailReason reason) {
		this.reason = reason;
	}
}
