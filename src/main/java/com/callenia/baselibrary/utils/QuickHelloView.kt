/*
 * Declares what a quick-greeting dialog screen must offer: showing and closing the dialog, per-tab
 * title clicks and content loading, send-button and check-state refreshes, rules display and
 * automatic sending. Of these, QuickHelloPresenter calls only showDialog after a config loads and
 * closeDialog after a send succeeds.
 */
package com.callenia.baselibrary.utils

import android.app.Activity
import com.callenia.baselibrary.bean.HelloCheckInfo
import com.callenia.baselibrary.bean.MyHelloContentCfg
import com.callenia.baselibrary.bean.UserHelloContentVoV3

/**
 * showDialog gets the current activity and the loaded config.
 */
interface QuickHelloView {
    fun showDialog(activity: Activity, resultData: MyHelloContentCfg)
    fun closeDialog()
    fun clickPhotoTitle(helloData: List<UserHelloContentVoV3>?)
    fun clickTextTitle(helloData: List<UserHelloContentVoV3>?)
    fun clickVoiceTitle(helloData: List<UserHelloContentVoV3>?)
    fun refreshSendButtonState()
    fun refreshCheckStateByClickTitle(type: Int)
    fun loadHelloText(helloText: List<UserHelloContentVoV3>?)
    fun loadHelloVoice(helloVoice: List<UserHelloContentVoV3>?)
    fun loadHelloPhoto(helloPhoto: List<UserHelloContentVoV3>?)
    fun loadHelloRule(helloHuCheckInfo: HelloCheckInfo?)
    fun autoSendQuickHello(network: MyHelloContentCfg?, type: Int, userIdList: List<Long>?, hasSendFromFate: Boolean)
    fun addNewQuickHello()
    fun closeButton()
}
