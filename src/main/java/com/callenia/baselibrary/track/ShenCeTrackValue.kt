/*
 * Groups per-event key and name pairs; ClickLogin uses the same constant for both.
 */
package com.callenia.baselibrary.track

class ShenCeTrackValue {


    class ClickLogin() {
        val KEY = ShenCeTrackKey.clickLogin
        val EVENT_NAME = ShenCeTrackKey.clickLogin

    }
}
