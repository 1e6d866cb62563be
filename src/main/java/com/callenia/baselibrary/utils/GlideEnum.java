package com.callenia.baselibrary.utils;

/**
 * Which corners GlideUtilNew.loadRound rounds.
 */
public enum GlideEnum {
    ALL, TOP, LEFT, EXCLUDE_TOP_LEFT, EXCLUDE_TOP_RIGHT
}
