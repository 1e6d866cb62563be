/*
 * Declares an empty abstract class holding no state or logic.
 */
package com.callenia.baselibrary.utils;

public abstract class TUIToastUtil$$ExternalSyntheticApiModelOutline1 {}
