/*
 * Wraps the inflated footer layout and offers the calls XListView uses. setState switches the
 * spinner and the hint. The bottom margin on the content grows the footer as the user pulls up.
 * hide and show collapse the content to zero height or return it to its wrapped height.
 */
package com.belremex.me.mobile.wiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belremex.me.mobile.R;

/**
 * XListView's load-more footer. The pull-up grows its content's bottom margin; state 0 is normal,
 * 1 ready to load on release and 2 loading.
 */
class FooterView extends LinearLayout {
    private final View content;
    private final View progress;
    private final TextView hint;

    FooterView(XListView owner, Context context) {
        super(context);
        View footer = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
        addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        content = footer.findViewById(R.id.xlistview_footer_content);
        progress = footer.findViewById(R.id.xlistview_footer_progressbar);
        hint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
    }

    void setState(int state) {
        // In state 2 only the spinner shows. Otherwise the hint shows, with the ready text only in
        // state 1 and the normal text for every other value.
        progress.setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);
        hint.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
        hint.setText(state == 1 ? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
    }

    void setBottomMargin(int height) {
        // A negative margin is ignored, so the margin keeps its last value instead of going below
        // zero.
        if (height < 0) {
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) content.getLayoutParams();
        lp.bottomMargin = height;
        content.setLayoutParams(lp);
    }

    int getBottomMargin() {
        return ((LinearLayout.LayoutParams) content.getLayoutParams()).bottomMargin;
    }

    void hide() {
        // Hiding keeps the footer in the list and only zeroes its content's height.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) content.getLayoutParams();
        lp.height = 0;
        content.setLayoutParams(lp);
    }

    void show() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) content.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        content.setLayoutParams(lp);
    }
}
