package com.callenia.baselibrary.utils;

/**
 * The home page's tabs (and the sub-tabs of the first one) that code can switch to.
 */
public enum HomePageIndex {
    RECOMMEND, NEARBY, FOUND, DATING, DYNAMIC, CHAT, MINE
}
