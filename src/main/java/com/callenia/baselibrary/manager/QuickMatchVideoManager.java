/*
 * Holds only an empty public constructor; creating one has no effect.
 */
package com.callenia.baselibrary.manager;

/**
 * 快速匹配视频数据处理类
 */
public class QuickMatchVideoManager {

    public QuickMatchVideoManager() {

    }

}
