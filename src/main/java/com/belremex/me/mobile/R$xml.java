/*
 * Holds the single XML resource ID: type slot 0x06, index 0.
 */
package com.belremex.me.mobile;

public final class R$xml {
    public static final int custom_radio_group_info = 0x7f060000;
}
