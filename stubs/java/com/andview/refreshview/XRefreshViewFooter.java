/*
 * Stand-in for the XRefreshView library (com.andview.refreshview): the load-more footer that a
 * BaseRecyclerAdapter shows after its last item. It shows the load-more state of the XRefreshView
 * it sits in and asks it to load more when tapped.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a one-line hint for the load-more state set through showState and showPullHint, and when
 * attached registers itself with the nearest XRefreshView ancestor. A tap goes to that ancestor
 * only while the state is STATE_NORMAL.
 */
public class XRefreshViewFooter extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_COMPLETE = 2;
    static final int STATE_HIDDEN = 3;

    private final TextView hint;
    private int state = STATE_NORMAL;

    public XRefreshViewFooter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        hint = new TextView(context);
        hint.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        hint.setPadding(pad, pad, pad, pad);
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showState(STATE_NORMAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                XRefreshView owner = findOwner();
                if (owner != null && state == STATE_NORMAL) {
                    owner.footerClicked(XRefreshViewFooter.this);
                }
            }
        });
    }

    void showState(int newState) {
        state = newState;
        switch (newState) {
            case STATE_LOADING:
                hint.setText("正在加载...");
                hint.setVisibility(VISIBLE);
                break;
            case STATE_COMPLETE:
                hint.setText("没有更多数据了");
                hint.setVisibility(VISIBLE);
                break;
            case STATE_HIDDEN:
                hint.setVisibility(GONE);
                break;
            default:
                hint.setText("点击加载更多");
                hint.setVisibility(VISIBLE);
                break;
        }
    }

    void showPullHint(boolean release) {
        if (state == STATE_NORMAL) {
            hint.setText(release ? "松开加载更多" : "上拉加载更多");
        }
    }

    private XRefreshView findOwner() {
        ViewParent p = getParent();
        while (p != null) {
            if (p instanceof XRefreshView) {
                return (XRefreshView) p;
            }
            p = p.getParent();
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        XRefreshView owner = findOwner();
        if (owner != null) {
            owner.attachFooter(this);
        }
    }
}
