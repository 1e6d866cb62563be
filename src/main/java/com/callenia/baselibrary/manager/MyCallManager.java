/*
 * Call-ringing hook; PageManager.onCreate calls stopRing, whose body is empty.
 */
package com.callenia.baselibrary.manager;

/**
 * im 通话管理
 */
public abstract class MyCallManager {

    public static void stopRing() {
    }
}
