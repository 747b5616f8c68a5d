package com.belremex.me.mobile.activity;

/**
 * Finishes the activity when this listener's b callback fires.
 */
class ExitAnimationEnd extends com.c.a.c_2 {
	final ProductDetailActivity activity;

	ExitAnimationEnd(ProductDetailActivity instance) {
		this.activity = instance;
	}

	@Override
	public void b(com.c.a.a_2 animation) {
		activity.finish();
	}
}
