/*
 * Callback given the zero-based index of a tapped CustomTopIndicator tab.
 */
package com.belremex.me.mobile.wiget;

public interface TabSelectListener {
    public abstract void onTabSelected(int position);
}
