/*
 * Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe): a FrameLayout whose last
 * child (the surface) slides left under a horizontal drag to uncover its first child (the bottom
 * view, kept at the right edge). setClickToClose(true) makes a tap on an open surface close it.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private boolean clickToClose;
    private boolean open;

    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    private boolean tapToClose;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The AttributeSet reaches FrameLayout only, and the bottom view can only sit at the right
        // edge. The library also reads its own XML attributes, such as the drag edge and show
        // mode.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    private View surface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View bottom() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int dragRange() {
        View b = bottom();
        return b == null ? 0 : b.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View b = bottom();
        if (b != null) {
            int r = right - left - getPaddingRight();
            b.layout(r - b.getMeasuredWidth(), b.getTop(), r, b.getTop() + b.getMeasuredHeight());
        }
        View s = surface();
        if (s != null && s != b) {
            s.setTranslationX(open ? -dragRange() : 0);
        }
    }

    private void settle(boolean toOpen) {
        open = toOpen;
        View s = surface();
        if (s != null) {
            s.animate().translationX(toOpen ? -dragRange() : 0).setDuration(150).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (bottom() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                View s = surface();
                startOffset = s == null ? 0 : s.getTranslationX();
                dragging = false;
                tapToClose = open && clickToClose && ev.getX() < getWidth() + startOffset;
                return tapToClose;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View s = surface();
        if (s == null || bottom() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = s.getTranslationX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    float offset = Math.max(-dragRange(), Math.min(0, startOffset + dx));
                    s.setTranslationX(offset);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Release opens only when the drag passes half the bottom view's width, judged
                    // by distance alone. The library's drag-helper release also weighs fling
                    // velocity.
                    settle(s.getTranslationX() < -dragRange() / 2f);
                } else if (tapToClose) {
                    settle(false);
                }
                dragging = false;
                tapToClose = false;
                return true;
            default:
                return true;
        }
    }
}
