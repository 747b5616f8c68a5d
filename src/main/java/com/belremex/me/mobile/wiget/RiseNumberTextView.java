/*
 * Text view that counts up to a number. setNumber records the target and resets the start to 0,
 * then start runs a nineoldandroids ValueAnimator for one second, and its update listener writes
 * each value into the text. animState 1 blocks a second start until the listener sees the
 * animation finish, resets the state and calls onEndListener.
 */
package com.belremex.me.mobile.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;

public class RiseNumberTextView extends TextView {

    static final int[] SIZE_TABLE = {9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};

    private long duration = 1000;
    /**
     * Only the value 1 selects animateInt, and setNumber always sets 2.
     */
    private int animType = 2; //1:int, 2:float
    private float startNumber;
    /**
     * Package-visible because RiseNumberUpdateListener reads and writes these fields directly.
     */
    float targetNumber;
    int animState = 0;
    boolean formatEnabled = true;


    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context) {
        super(context);
    }

    private void animateFloat() {
        ValueAnimator animator = ValueAnimator.ofFloat(startNumber, targetNumber);
        animator.setDuration(duration);
        animator.addUpdateListener(new RiseNumberUpdateListener(this));
        animator.start();
    }

    private void animateInt() {
        ValueAnimator animator = ValueAnimator.ofInt((int) startNumber, (int) targetNumber);
        animator.setDuration(duration);
        animator.addUpdateListener(new RiseNumberIntUpdateListener(this));
        animator.start();
    }


    public RiseNumberTextView setNumber(float number) {
        System.out.println(number);
        this.targetNumber = number;
        animType = 2;
        this.startNumber = 0;

        return this;
    }


    OnEndListener onEndListener = null;


    public boolean isAnimating() {
        return animState == 1;
    }

    public void start() {
        // Calls made while an animation runs are ignored; without an earlier setNumber the
        // animation runs from 0 to 0.
        if (!isAnimating()) {
            animState = 1;
            if (animType == 1) {
                animateInt();
            } else {
                animateFloat();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setOnEnd(OnEndListener listener) {
        this.onEndListener = listener;
    }
}
