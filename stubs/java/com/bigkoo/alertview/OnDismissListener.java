/*
 * Stand-in for the AlertView library (com.bigkoo.alertview): called with the AlertView once it
 * has been dismissed.
 */
package com.bigkoo.alertview;

public interface OnDismissListener {
    void onDismiss(Object o);
}
