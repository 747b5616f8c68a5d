/*
 * Horizontal pager. Children are laid side by side, and the scroll offset chooses the page:
 * currentIndex times the layout width. A drag scrolls the content directly. On release, snapToPage
 * animates with a Scroller, driven frame by frame through computeScroll, to the neighbor page on a
 * fast fling or to the nearest page otherwise, then reports the new index to the PageLoader. Page
 * arithmetic uses getWidth(), so pages line up only while each child measures to the layout's own
 * width.
 */
package com.belremex.me.mobile.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.belremex.me.mobile.image.PageLoader;

public class WelcomeScrollLayout extends ViewGroup {

    /**
     * Page shown; onMeasure scrolls to it, and fling decisions step from it. Only snapToPage and
     * setCurrentIndex change it.
     */
    private int currentIndex;
    private Scroller scroller;
    private float lastX;
    private VelocityTracker velocityTracker;
    /**
     * Starting page copied into currentIndex by init.
     */
    private int initialIndex = 0;
    private PageLoader pageListener;

    public WelcomeScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public WelcomeScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WelcomeScrollLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        currentIndex = initialIndex;
        scroller = new Scroller(context);
    }

    private boolean canScroll(int dx) {
        // A positive dx moves toward later pages. The check fails only at the left edge with
        // negative dx, or at the right edge with positive dx. Example: three children 1080 wide
        // give a right edge of 2160, so at scroll 2160 a dx of 10 is refused.
        return (getScrollX() > 0 || dx >= 0) && (getScrollX() < (getChildCount() - 1) * getWidth() || dx <= 0);
    }

    public void snapToNearest() {
        int width = getWidth();
        // Rounds to the nearest page: scroll 1700 at width 1080 gives (1700 + 540) / 1080 = 2.
        // This needs a nonzero width, that is, a laid-out view.
        int whichPage = (getScrollX() + width / 2) / width;
        snapToPage(whichPage);
    }

    public void snapToPage(int whichPage) {
        // Clamps into range: -1 becomes 0 and 5 with three children becomes 2; with no children
        // min gives -1 and max gives 0.
        whichPage = Math.max(0, Math.min(whichPage, getChildCount() - 1));
        int dx = 0;
        // When the scroll is already aligned with the page, currentIndex is left alone and the
        // listener is not called.
        if (getScrollX() != (whichPage * getWidth())) {
            dx = getWidth() * whichPage - getScrollX();
            // Duration is twice the distance in milliseconds: 1080 px takes 2160 ms.
            scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx) * 2);
            currentIndex = whichPage;
            invalidate();

            if (pageListener != null) {
                pageListener.load(currentIndex);
            }
        }
    }

    public void setPageChangeListener(PageLoader listener) {
        pageListener = listener;
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame moves to its current position and posts another
        // redraw, stopping when the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed only when the bounds change, at lefts summed from the measured
        // widths; GONE children take no slot.
        if (changed) {
            int childLeft = 0;
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View childView = getChildAt(i);
                if (childView.getVisibility() != View.GONE) {
                    final int childWidth = childView.getMeasuredWidth();
                    childView.layout(childLeft, 0, childLeft + childWidth,
                            childView.getMeasuredHeight());
                    childLeft += childWidth;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child receives the parent's own specs unchanged, so with an exact width spec
            // every child gets the layout's width, which the page arithmetic relies on.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Re-aligns the scroll to the current page after any size change, and applies
        // setCurrentIndex on the next measure.
        scrollTo(currentIndex * width, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                }
                // Stops a running snap so the finger takes over in mid-animation.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = x;
                break;

            case MotionEvent.ACTION_MOVE:
                // Finger moving left gives a positive dx. lastX is updated only when the scroll is
                // allowed, so blocked movement keeps building up.
                int dx = (int) (lastX - x);
                if (canScroll(dx)) {
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                    lastX = x;
                    // A step past either end stops at that end.
                    dx = Math.max(-getScrollX(), Math.min(dx, (getChildCount() - 1) * getWidth() - getScrollX()));
                    scrollBy(dx, 0);

                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                int velocityX = 0;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    // Units of 1000 give pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    velocityX = (int) velocityTracker.getXVelocity();
                }
                // A rightward fling faster than 600 px/s goes back a page, and a leftward one goes
                // forward; slower releases, or flings at either end, snap to the nearest page.
                if (velocityX > 600 && currentIndex > 0) {
                    snapToPage(currentIndex - 1);
                } else if (velocityX < -600 && currentIndex < getChildCount() - 1) {
                    snapToPage(currentIndex + 1);
                } else {
                    snapToNearest();
                }

                if (velocityTracker != null) {
                    // The tracker is recycled and cleared so the next ACTION_DOWN obtains a fresh
                    // one.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
        }
        // Consuming every event keeps ACTION_MOVE and ACTION_UP events coming to this view.
        return true;
    }

    public void setCurrentIndex(int index) {
        // Takes effect on the next measure; no scroll or layout is requested here.
        this.currentIndex = index;
    }
}
