package com.fennoria.ywkjee.entity;

/**
 * The last choice made in a DropDownMenu filter, shared between the menu adapters and the
 * search screens. The adapters fill it before calling onFilterDone, and the screens read it there.
 */
public class FilterUrl {

    private static volatile FilterUrl filterUrl;

    /**
     * Index of the menu tab the choice was made in (0 area, 1 and 2 the option lists, 3 "更多").
     */
    public int position;
    /**
     * Label of the choice, shown as the tab's text.
     */
    public String positionTitle = "";
    /**
     * Area code of a tab 0 choice; "" means any area.
     */
    public String positionTid = "";

    private FilterUrl() {
    }

    public static FilterUrl instance() {
        if (filterUrl == null) {
            synchronized (FilterUrl.class) {
                if (filterUrl == null) {
                    filterUrl = new FilterUrl();
                }
            }
        }
        return filterUrl;
    }

    /**
     * Forgets the last choice, e.g. when the search screen closes.
     */
    public void clear() {
        position = 0;
        positionTitle = "";
        positionTid = "";
    }
}
