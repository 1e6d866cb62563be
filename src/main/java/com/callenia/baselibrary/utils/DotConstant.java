/*
 * Holds one string constant. The private constructor means only INSTANCE is created within this
 * class.
 */
package com.callenia.baselibrary.utils;

public final class DotConstant {

    public static final DotConstant INSTANCE = new DotConstant();

    private DotConstant() {
    }

    public static final String click_RestartBT_InCrashPage = "click_RestartBT_InCrashPage";
}
