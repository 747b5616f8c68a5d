/*
 * GridView that replaces the height spec in onMeasure, so it reports the height of all its rows
 * and an enclosing scroll view can hold the whole grid.
 */
package com.belremex.me.mobile.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * @decription：解决ScrollView嵌套的GridView显示不全的问题
 */
public class ScrollGridView extends GridView {
    public ScrollGridView(Context context) {
        super(context);
    }

    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A MeasureSpec keeps its mode in the top two bits, so the size is shifted right by 2 to
        // fit the 30-bit size field.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
