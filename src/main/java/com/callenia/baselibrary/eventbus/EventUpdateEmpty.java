/*
 * Event object carrying one UpdateEmptyPage value, which is set and read through a plain accessor
 * pair.
 */
package com.callenia.baselibrary.eventbus;

import com.callenia.baselibrary.utils.UpdateEmptyPage;

public class EventUpdateEmpty {

    private UpdateEmptyPage page;

    public UpdateEmptyPage getPage() {
        return page;
    }

    public void setPage(UpdateEmptyPage page) {
        this.page = page;
    }
}
