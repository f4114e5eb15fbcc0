/*
 * Stand-in for the DropDownMenu library (com.baiiu.filter): a RelativeLayout with a row of tabs
 * over its content. In a layout it takes exactly one child, android:id="@id/mFilterContentView",
 * as the content. Tapping a tab opens that tab's panel (from the MenuAdapter) over a dimmed mask;
 * tapping the tab again or the mask, or close(), hides it.
 */
package com.baiiu.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * After inflation it keeps its content child and rebuilds itself as a 44dp tab bar at the top, the
 * content below it, and a hidden overlay over the content that holds a dim mask and a panel
 * container; it throws if it finds no content child. setMenuAdapter clears all of this and builds
 * one equal-width tab and one panel for each menu. Null panels stay in the list, so panel indexes
 * keep matching tab positions. Opening a tab shows only its panel, colours that tab as selected
 * and brings the overlay to the front; current holds the open position, or -1 when the menu is
 * closed.
 */
public class DropDownMenu extends RelativeLayout {

    private static final int TAB_COLOR = 0xFF333333;
    private static final int TAB_COLOR_SELECTED = 0xFF057DFF;

    private final LinearLayout tabBar;
    private final FrameLayout overlay;
    private final FrameLayout container;
    private final List<TextView> tabs = new ArrayList<TextView>();
    private final List<View> panels = new ArrayList<View>();
    private int current = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        tabBar = new LinearLayout(context);
        tabBar.setId(View.generateViewId());
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setBackgroundColor(0xFFFFFFFF);

        overlay = new FrameLayout(context);
        overlay.setVisibility(GONE);
        View mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        overlay.addView(mask, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container = new FrameLayout(context);
        overlay.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = null;
        int contentId = getResources().getIdentifier("mFilterContentView", "id", getContext().getPackageName());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (contentId != 0 && child.getId() == contentId) {
                content = child;
            }
        }
        if (content == null && contentId == 0 && getChildCount() == 1) {
            content = getChildAt(0);
        }
        if (content == null) {
            throw new IllegalStateException(
                    "DropDownMenu needs one child with android:id=\"@id/mFilterContentView\"");
        }
        removeAllViews();

        LayoutParams barParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44));
        barParams.addRule(ALIGN_PARENT_TOP);
        addView(tabBar, barParams);

        ViewGroup.LayoutParams old = content.getLayoutParams();
        LayoutParams contentParams = old instanceof LayoutParams ? (LayoutParams) old
                : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.removeRule(ALIGN_PARENT_TOP);
        contentParams.addRule(BELOW, tabBar.getId());
        addView(content, contentParams);

        LayoutParams overlayParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        overlayParams.addRule(BELOW, tabBar.getId());
        addView(overlay, overlayParams);
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        tabBar.removeAllViews();
        container.removeAllViews();
        tabs.clear();
        panels.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(TAB_COLOR);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current == position) {
                        close();
                    } else {
                        open(position);
                    }
                }
            });
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);

            View panel = adapter.getView(i, container);
            if (panel != null) {
                ViewParent parent = panel.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(panel);
                }
                ViewGroup.LayoutParams p = panel.getLayoutParams();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        p != null ? p.height : ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.TOP;
                lp.bottomMargin = adapter.getBottomMargin(i);
                panel.setVisibility(GONE);
                panel.setClickable(true);
                container.addView(panel, lp);
            }
            panels.add(panel);
        }
    }

    /** Shows text as the title of the tab at position (e.g. the value just picked). */
    public void setPositionIndicatorText(int position, String text) {
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).setText(text);
        }
    }

    /** Hides the open panel, if any. */
    public void close() {
        current = -1;
        overlay.setVisibility(GONE);
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(TAB_COLOR);
        }
    }

    private void open(int position) {
        current = position;
        for (int i = 0; i < panels.size(); i++) {
            View panel = panels.get(i);
            if (panel != null) {
                panel.setVisibility(i == position ? VISIBLE : GONE);
            }
        }
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == position ? TAB_COLOR_SELECTED : TAB_COLOR);
        }
        overlay.setVisibility(VISIBLE);
        overlay.bringToFront();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
