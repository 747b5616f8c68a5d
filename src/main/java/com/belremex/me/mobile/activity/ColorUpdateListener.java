package com.belremex.me.mobile.activity;

/**
 * Casts h() to Integer, so the animator must hold int color values.
 */
class ColorUpdateListener implements com.c.a.aw {
	final ProductShowListener parent;

	ColorUpdateListener(ProductShowListener parent) {
		this.parent = parent;
	}

	@Override
	public void a(com.c.a.ap animator) {
		parent.activity.headerLayout.setBackgroundColor((Integer) animator.h());
	}
}
