package com.callenia.baselibrary.eventbus;

/**
 * 全屏event
 */
public class EventFloatScreenFull {
}
