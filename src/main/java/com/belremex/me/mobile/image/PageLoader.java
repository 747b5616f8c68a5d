/*
 * One method for asking that a given page be loaded.
 */
package com.belremex.me.mobile.image;

public interface PageLoader {

	void load(int pageIndex);
}
