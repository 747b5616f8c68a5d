/*
 * Holds one boolean outcome, given to the constructor.
 */
package com.belremex.me.mobile.model;

public class WXURLSharedEvent {


    public WXURLSharedEvent(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public boolean succeeded;
}
