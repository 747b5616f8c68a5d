/*
 * Switches the fragment shown in containerId whenever the RadioGroup's checked button changes. The
 * constructor adds the initial fragment and then registers itself. Each change maps checkedId to a
 * child index, then in one transaction hides the current fragment and shows or adds the new one.
 * It then records the index and tells the optional listener. currentIndex is the only state and
 * has to match the fragment on screen.
 */
package com.belremex.me.mobile.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.belremex.me.mobile.fragment.BaseFragment;

import java.util.List;

/**
 * Shows one fragment per radio button in the container: the i-th child of the group selects the
 * i-th fragment. Fragments are added on first use and hidden, not removed, when left.
 */
public class TabController implements RadioGroup.OnCheckedChangeListener {
    private final FragmentActivity activity;
    private final List<BaseFragment> fragments;
    private final int containerId;
    private int currentIndex;
    private RadioListenerBase listener;

    public TabController(FragmentActivity activity, List<BaseFragment> fragments, int containerId,
                         RadioGroup group, int initialIndex) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
        this.currentIndex = initialIndex;
        // The initial button is checked before this controller listens, so it shows the first tab
        // itself.
        activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragments.get(initialIndex)).commit();
        group.setOnCheckedChangeListener(this);
    }

    public void setOnTabChangedListener(RadioListenerBase listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index comes from child order, not from ids, so the fragments must be listed in
        // button order. A checkedId not found among the children, such as -1 after clearCheck,
        // does nothing.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() != checkedId) {
                continue;
            }
            // Checking the current tab again changes no fragment but still reaches the listener.
            if (i != currentIndex) {
                BaseFragment target = fragments.get(i);
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                ft.hide(fragments.get(currentIndex));
                if (target.isAdded()) {
                    ft.show(target);
                } else {
                    ft.add(containerId, target);
                }
                // commit is queued rather than run at once; currentIndex changes now, so the next
                // switch hides the right fragment.
                ft.commit();
                currentIndex = i;
            }
            if (listener != null) {
                listener.onCheckedChanged(group, checkedId, i);
            }
            return;
        }
    }
}
