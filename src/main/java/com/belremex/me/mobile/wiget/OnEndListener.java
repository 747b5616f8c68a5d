/*
 * Single callback that RiseNumberTextView calls when its count-up animation ends.
 */
package com.belremex.me.mobile.wiget;

/**
 * Told when a RiseNumberTextView count-up finishes.
 */
public interface OnEndListener {
    void onEnd();
}
