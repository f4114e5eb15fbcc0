/*
 * Stand-in for the DropDownMenu library (com.baiiu.filter.interfaces): what a menu adapter calls
 * once the user has picked a filter value.
 */
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
