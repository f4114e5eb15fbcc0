/*
 * Stand-in for the AlertView library (com.bigkoo.alertview): the button-click callback. o is the
 * AlertView; position counts the destructive buttons from 0, then the other buttons; cancel is
 * AlertView.CANCELPOSITION (-1).
 */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
