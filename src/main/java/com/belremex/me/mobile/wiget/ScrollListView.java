/*
 * ListView that replaces the height spec in onMeasure, so it measures every row and reports that
 * full height, letting an enclosing scroll view show the entire list.
 */
package com.belremex.me.mobile.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * @className：ScrollListView
 * @decription：解决ScrollView嵌套的ListView显示不全的问题
 */
public class ScrollListView extends ListView {
    public ScrollListView(Context context) {
        super(context);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The mode takes the top two bits of a MeasureSpec, so MAX_VALUE >> 2 is the largest size
        // that fits beside AT_MOST.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
