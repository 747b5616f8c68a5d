/*
 * ListView with pull-to-refresh and pull-up loading. init adds a header, and the first setAdapter
 * adds a footer. During a drag, finger travel divided by 1.8 grows the header's visible height at
 * the top of the list or the footer's bottom margin at the end. On release, a header taller than
 * readyHeight starts a refresh and a footer margin above 50 starts a load. The Scroller then
 * animates whichever one scrollMode names back through computeScroll. The caller's
 * XListViewListener does the work and must call stopRefresh or stopLoadMore when it finishes.
 */
package com.belremex.me.mobile.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.belremex.me.mobile.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XListView extends ListView implements AbsListView.OnScrollListener {

    private final static int SCROLL_DURATION = 400;
    /**
     * Drag damping: a 90 px finger move changes the header or footer by 50 px.
     */
    private final static float OFFSET_RATIO = 1.8f;
    /**
     * -1 means no previous touch position; it is reset on every release.
     */
    private float lastRawY = -1;
    private Scroller scroller;
    private XListViewListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean refreshing = false;
    private boolean loadingMore;
    private HeaderView headerView;
    RelativeLayout headerContent;
    private TextView headerTime;
    private FooterView footerView;
    private boolean footerAttached = false;
    /**
     * Count reported by onScroll, which includes the header and footer rows, compared against the
     * last visible position to detect the end.
     */
    public int totalItemCount;
    /**
     * 0 means the Scroller animates the header height, 1 the footer margin.
     */
    private int scrollMode;
    /**
     * Header height past which a release starts a refresh, and the height kept while refreshing.
     */
    int readyHeight;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");

    @Override
    public void computeScroll() {
        // The Scroller's Y value is a header height or footer margin, not a list scroll position.
        if (scroller.computeScrollOffset()) {
            if (scrollMode == 0)
                headerView.setVisibleHeight(scroller.getCurrY());
            else
                footerView.setBottomMargin(scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in before the adapter is set, and only on the first call, so repeated
        // setAdapter calls don't add it twice.
        if (!footerAttached) {
            footerAttached = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    private void updateHeaderHeight(float delta) {
        // State 1 means the header is past readyHeight and 0 means below it; the state is left
        // untouched while refreshing or with refresh disabled, though the header still stretches.
        headerView.setVisibleHeight((int) delta + headerView.getVisibleHeight());
        if (pullRefreshEnabled && !refreshing) {
            if (headerView.getVisibleHeight() > readyHeight) {
                headerView.setState(1);
            } else {
                headerView.setState(0);
            }
        }
        // Keeps the list pinned to its first row while the header grows.
        setSelection(0);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Registers itself to receive totalItemCount.
        super.setOnScrollListener(this);

        headerView = new HeaderView(this, context);
        headerContent = (RelativeLayout) headerView
                .findViewById(R.id.head_contentLayout);
        headerTime = (TextView) headerView.findViewById(R.id.head_tipsTime);
        addHeaderView(headerView);

        footerView = new FooterView(this, context);

        headerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new HeaderLayoutListener(this));
        // Starts with the footer hidden; this call must come after footerView exists.
        setPullLoadEnable(false);
    }

    private void updateFooterHeight(float delta) {
        int height = footerView.getBottomMargin() + (int) delta;
        if (pullLoadEnabled && !loadingMore) {
            // The load threshold is 50 px of margin: 60 gives state 1 and 40 gives state 0.
            if (height > 50) {
                footerView.setState(1);
            } else {
                footerView.setState(0);
            }
        }
        footerView.setBottomMargin(height);
    }

    private void resetHeader() {
        int height = headerView.getVisibleHeight();
        // A closed header needs nothing, and a refreshing header at or below readyHeight stays
        // where it is.
        if (height == 0)
            return;
        if (refreshing && height <= readyHeight)
            return;
        int finalHeight = 0;
        // A refreshing header shrinks to readyHeight, otherwise it shrinks to 0. Example: height
        // 200 with readyHeight 120 while refreshing scrolls by -80 over 400 ms.
        if (refreshing && (height > readyHeight)) {
            finalHeight = readyHeight;
        }
        scrollMode = 0;
        scroller.startScroll(0, height, 0, finalHeight - height,
                SCROLL_DURATION);
        invalidate();
    }

    private void resetFooter() {
        int height = footerView.getBottomMargin();
        if (height > 0) {
            scrollMode = 1;
            // Animates the footer margin back to 0.
            scroller.startScroll(0, height, 0, -height, SCROLL_DURATION);
            invalidate();
        }
    }

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    final void startLoadMore() {
        loadingMore = true;
        // State 2 marks the footer as loading until stopLoadMore resets it to 0.
        footerView.setState(2);
        if (listener != null) {
            listener.loadNextPage();
        }
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            resetHeader();
        }
        // The time label is updated even when no refresh was running, formatted as month-day
        // hour:minute.
        headerTime.setText(timeFormat.format(new Date(System
                .currentTimeMillis())));
    }

    public void stopLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            footerView.setState(0);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void startRefresh() {
        // Sets the header's loading state and calls the listener, but does not change the header
        // height, so a call made from code leaves the header closed.
        refreshing = true;
        headerView.setState(2);
        if (listener != null) {
            listener.refresh();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A move that arrives without a preceding ACTION_DOWN starts from its own position instead
        // of jumping.
        if (lastRawY == -1) {
            lastRawY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float delta = e.getRawY() - lastRawY;
                lastRawY = e.getRawY();
                // The header branch wins when the first row is visible; the footer branch also
                // needs the first row off screen, so a list shorter than the screen only stretches
                // the header.
                if (getFirstVisiblePosition() == 0
                        && (headerView.getVisibleHeight() > 0 || delta > 0)) {
                    updateHeaderHeight(delta / OFFSET_RATIO);
                } else if (getLastVisiblePosition() == totalItemCount - 1
                        && (footerView.getBottomMargin() > 0 || delta < 0)
                        && getFirstVisiblePosition() != 0) {
                    // Negating the delta makes an upward drag grow the footer margin.
                    updateFooterHeight(-delta / OFFSET_RATIO);
                }
                break;
            // Covers ACTION_UP, ACTION_CANCEL and every other action.
            default:
                lastRawY = -1;
                if (getFirstVisiblePosition() == 0) {
                    if (pullRefreshEnabled && !refreshing
                            && headerView.getVisibleHeight() > readyHeight) {
                        startRefresh();
                    }
                    resetHeader();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    if (pullLoadEnabled && footerView.getBottomMargin() > 50) {
                        startLoadMore();
                    }
                    resetFooter();
                }
                break;
        }
        // Passing the event on keeps normal list scrolling working.
        return super.onTouchEvent(e);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (!pullLoadEnabled) {
            footerView.hide();
            footerView.setOnClickListener(null);
        } else {
            // Enabling clears any pending load flag and makes the footer clickable again.
            loadingMore = false;
            footerView.show();
            footerView.setState(0);
            footerView.setOnClickListener(new FooterClickListener(this)
            );
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!pullRefreshEnabled) {
            // INVISIBLE keeps the header content's space and hides its text; pulling still
            // stretches the header but never starts a refresh.
            headerContent.setVisibility(View.INVISIBLE);
        } else {
            headerContent.setVisibility(View.VISIBLE);
        }
    }

    public void setXListViewListener(XListViewListener l) {
        listener = l;
    }

}
