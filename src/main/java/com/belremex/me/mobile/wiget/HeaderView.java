/*
 * Wraps the inflated header layout in a bottom-gravity LinearLayout whose container starts at
 * height 0. XListView shows the pull by setting the container's height and reads it back. setState
 * switches the arrow, the spinner and the hint text together.
 */
package com.belremex.me.mobile.wiget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belremex.me.mobile.R;

/**
 * XListView's pull-down header. Its visible height follows the pull; state 0 is normal, 1 ready
 * to refresh on release and 2 refreshing.
 */
class HeaderView extends LinearLayout {
    private final View container;
    private final View arrow;
    private final View progress;
    private final TextView hint;
    private int state = 0;

    HeaderView(XListView owner, Context context) {
        super(context);
        container = LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
        // Height 0 keeps the header hidden until it is pulled. Bottom gravity keeps the arrow and
        // hint at the lower edge, next to the list, as the height grows.
        addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);
        arrow = container.findViewById(R.id.xlistview_header_arrow);
        progress = container.findViewById(R.id.xlistview_header_progressbar);
        hint = (TextView) container.findViewById(R.id.xlistview_header_hint_textview);
    }

    void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        // A negative height clamps to 0.
        lp.height = Math.max(height, 0);
        container.setLayoutParams(lp);
    }

    int getVisibleHeight() {
        // This is the layout-param height that setVisibleHeight stored, not a measured height.
        return container.getLayoutParams().height;
    }

    void setState(int newState) {
        // A call with the current state returns at once and leaves the views untouched.
        if (newState == state) {
            return;
        }
        state = newState;
        arrow.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
        progress.setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);
        // The arrow points up while a release would refresh.
        arrow.setRotation(state == 1 ? 180f : 0f);
        if (state == 1) {
            hint.setText(R.string.xlistview_header_hint_ready);
        } else if (state == 2) {
            hint.setText(R.string.xlistview_header_hint_loading);
        } else {
            hint.setText(R.string.xlistview_header_hint_normal);
        }
    }
}
