/*
 * Stand-in for the XRefreshView library (com.andview.refreshview): a vertical LinearLayout that
 * holds one content child (a RecyclerView) under a status header. Pulling down while the content
 * is at its top fires onRefresh; pulling up while it is at its end, tapping the load-more footer,
 * or (with auto load-more) the footer coming into view fires onLoadMore. stopRefresh, stopLoadMore
 * and setLoadComplete end or disable those states.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XRefreshView extends LinearLayout {

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private final TextView header;
    private final int touchSlop;
    private final int triggerDistance;

    private XRefreshViewListener listener;
    private XRefreshViewFooter footer;

    private boolean pullLoadEnable = false;
    private boolean autoLoadMore = true;
    private boolean moveForHorizontal = false;
    private int pinnedTime = 1000;

    private boolean refreshing;
    private boolean loadingMore;
    private boolean loadComplete;

    private float downX;
    private float downY;
    private int dragMode = DRAG_NONE;
    private boolean pastTrigger;

    private final Runnable hideHeader = new Runnable() {
        @Override
        public void run() {
            if (!refreshing) {
                header.setVisibility(GONE);
            }
        }
    };

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        int pad = triggerDistance / 5;
        header.setPadding(pad, pad, pad, pad);
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        updateFooter();
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
        updateFooter();
    }

    /** How long (ms) the "refreshed" header stays after stopRefresh. */
    public void setPinnedTime(int ms) {
        pinnedTime = Math.max(0, ms);
    }

    /** When true, a mostly horizontal move is left to the content (e.g. a swipe menu). */
    public void setMoveForHorizontal(boolean move) {
        moveForHorizontal = move;
    }

    public void setXRefreshViewListener(XRefreshViewListener l) {
        listener = l;
    }

    /** true: there is nothing more to load, so load-more stays off until it is set back to false. */
    public void setLoadComplete(boolean hasComplete) {
        loadComplete = hasComplete;
        if (hasComplete) {
            loadingMore = false;
        }
        updateFooter();
    }

    public void stopRefresh() {
        boolean shown = header.getVisibility() == VISIBLE;
        refreshing = false;
        removeCallbacks(hideHeader);
        if (shown) {
            header.setText("刷新完成");
            if (pinnedTime > 0) {
                postDelayed(hideHeader, pinnedTime);
            } else {
                header.setVisibility(GONE);
            }
        }
    }

    public void stopLoadMore() {
        loadingMore = false;
        updateFooter();
    }

    // ---- footer link (the footer finds this view when the RecyclerView attaches it) ----

    void attachFooter(XRefreshViewFooter f) {
        footer = f;
        updateFooter();
        if (pullLoadEnable && autoLoadMore && !loadComplete && !loadingMore) {
            post(new Runnable() {
                @Override
                public void run() {
                    startLoadMore(true);
                }
            });
        }
    }

    void footerClicked(XRefreshViewFooter f) {
        footer = f;
        startLoadMore(false);
    }

    private void updateFooter() {
        if (footer == null) {
            return;
        }
        if (!pullLoadEnable) {
            footer.showState(XRefreshViewFooter.STATE_HIDDEN);
        } else if (loadComplete) {
            footer.showState(XRefreshViewFooter.STATE_COMPLETE);
        } else if (loadingMore) {
            footer.showState(XRefreshViewFooter.STATE_LOADING);
        } else {
            footer.showState(XRefreshViewFooter.STATE_NORMAL);
        }
    }

    private void startRefresh(boolean pullDown) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        removeCallbacks(hideHeader);
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh(pullDown);
        }
    }

    private void startLoadMore(boolean silence) {
        if (!pullLoadEnable || loadComplete || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        updateFooter();
        if (listener != null) {
            listener.onLoadMore(silence);
        }
    }

    // ---- gestures ----

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View content = contentView();
        return !refreshing && !loadingMore
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = contentView();
        return pullLoadEnable && !loadComplete && !loadingMore && !refreshing
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragMode = DRAG_NONE;
                pastTrigger = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragMode != DRAG_NONE) {
                    return true;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dy) < touchSlop) {
                    return false;
                }
                if (moveForHorizontal && Math.abs(dx) > Math.abs(dy)) {
                    return false;
                }
                if (dy > 0 && canPullDown()) {
                    dragMode = DRAG_DOWN;
                    return true;
                }
                if (dy < 0 && canPullUp()) {
                    dragMode = DRAG_UP;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragMode = DRAG_NONE;
                pastTrigger = false;
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (dragMode == DRAG_NONE) {
                    if (dy > touchSlop && canPullDown()) {
                        dragMode = DRAG_DOWN;
                    } else if (dy < -touchSlop && canPullUp()) {
                        dragMode = DRAG_UP;
                    } else {
                        return true;
                    }
                }
                // While pulling, this stub only changes the header's text and visibility and
                // leaves the content where it is, unlike XRefreshView, which moves the header and
                // content with the finger and springs them back on release.
                if (dragMode == DRAG_DOWN) {
                    pastTrigger = dy >= triggerDistance;
                    header.setText(pastTrigger ? "松开刷新" : "下拉刷新");
                    header.setVisibility(VISIBLE);
                } else {
                    pastTrigger = -dy >= triggerDistance;
                    if (footer != null) {
                        footer.showPullHint(pastTrigger);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int mode = dragMode;
                boolean fire = pastTrigger && ev.getActionMasked() == MotionEvent.ACTION_UP;
                dragMode = DRAG_NONE;
                pastTrigger = false;
                if (mode == DRAG_DOWN) {
                    if (fire) {
                        startRefresh(true);
                    } else if (!refreshing) {
                        header.setVisibility(GONE);
                    }
                } else if (mode == DRAG_UP) {
                    if (fire) {
                        startLoadMore(false);
                    } else {
                        updateFooter();
                    }
                }
                return mode != DRAG_NONE;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideHeader);
        super.onDetachedFromWindow();
    }
}
