package com.callenia.baselibrary.utils

import android.app.Activity
import com.callenia.baselibrary.bean.MyHelloContentCfg

/**
 * showDialog gets the current activity and the loaded config, which may be null.
 */
interface QuickHelloView {
    fun showDialog(activity: Activity, resultData: MyHelloContentCfg?)
    fun closeDialog()
}
