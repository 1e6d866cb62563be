/*
 * Declares one request for the gift list, which takes a PageEvent callback.
 */
package com.callenia.baselibrary.event;

public interface PageEventHome {
    void requestGiftList(PageEvent callback);
}
