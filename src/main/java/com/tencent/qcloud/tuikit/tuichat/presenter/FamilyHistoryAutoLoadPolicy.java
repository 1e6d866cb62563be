/*
 * Limits automatic history paging: loading continues only after code 0 and a full page, while
 * fewer than maxPages pages are loaded. For example, fetching 20 of 20 with 4 of 5 pages loaded
 * continues.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

final class FamilyHistoryAutoLoadPolicy {
    private static final int MAX_AUTO_LOAD_PAGES = 5;

    private FamilyHistoryAutoLoadPolicy() {
    }

    static int maxAutoLoadPages() {
        return MAX_AUTO_LOAD_PAGES;
    }

    static boolean shouldContinue(int code, int fetchedCount, int requestedCount, int loadedPages, int maxPages) {
        return code == 0 && fetchedCount >= requestedCount && loadedPages < maxPages;
    }
}
