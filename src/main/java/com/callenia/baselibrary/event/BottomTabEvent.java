/*
 * Event object carrying one HomePageIndex tab value, which is set and read through a plain
 * accessor pair.
 */
package com.callenia.baselibrary.event;

import com.callenia.baselibrary.utils.HomePageIndex;

public class BottomTabEvent {

    private HomePageIndex tabIndex;

    public HomePageIndex getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(HomePageIndex tabIndex) {
        this.tabIndex = tabIndex;
    }
}
