package com.callenia.baselibrary.event

/**
 * 美颜
 */
class Beauty
