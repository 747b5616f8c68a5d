/*
 * Subclasses override onCheckedChanged; the default does nothing. index is the child position that
 * TabController matched to checkedId.
 */
package com.belremex.me.mobile.adapter;

import android.widget.RadioGroup;

/**
 * Hook told by TabController after it has switched to the tab at index.
 */
public class RadioListenerBase {
    protected final TabController controller;

    public RadioListenerBase(TabController controller) {
        this.controller = controller;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId, int index) {
    }
}
