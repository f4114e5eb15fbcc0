/*
 * Stand-in for the DropDownMenu library (com.baiiu.filter.adapter): supplies a DropDownMenu with
 * its tabs and, for each tab, the view shown in the drop-down panel.
 */
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    /** Number of tabs. */
    int getMenuCount();

    /** The title of the tab at position. */
    String getMenuTitle(int position);

    /** Space (px) left free under the panel of the tab at position. */
    int getBottomMargin(int position);

    /** The panel of the tab at position; the menu adds it to parentContainer. */
    View getView(int position, FrameLayout parentContainer);
}
