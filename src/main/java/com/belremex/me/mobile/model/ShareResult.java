package com.belremex.me.mobile.model;

/**
 * Uses a boolean success instead of status, msg and code, and has no parser.
 */
public class ShareResult {

    public boolean success;

    public ShareResult$Data data;
}
