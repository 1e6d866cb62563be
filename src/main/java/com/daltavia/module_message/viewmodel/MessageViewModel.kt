/*
 * Backs the message tab screen with state flows filled by three network calls and a banner flow
 * derived from a global banner source. Each public call launches a coroutine in viewModelScope and
 * writes a successful result into its private MutableStateFlow, which the UI observes through the
 * read-only StateFlow getter. On construction the view model registers an IM listener with
 * QimClient, so a custom message carrying the banner trigger refreshes banners through the account
 * state manager. Failures are ignored except in flowGoOnRec, which shows the error text as a
 * toast.
 */
package com.daltavia.module_message.viewmodel

import androidx.lifecycle.viewModelScope

import com.callenia.baselibrary.bean.HomeTabSwitchBean
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.bean.chatRedBadBanner
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.daltavia.module_message.bean.FlowGoOnRecBean
import com.daltavia.pins_conversation.bean.SwitchImTabBean
import com.daltavia.module_message.repository.MessageRepository
import com.daltavia.module_message.repository.request.FlowGoOnRecReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.bean.BannerListBean
import com.daltavia.pins_appconfig.helper.GlobalBannerHelper
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.daltavia.pins_conversation.repository.ConversationApiRepository
import com.daltavia.pins_imbase.QimClient
import com.daltavia.pins_imbase.bean.CommonCustomMsgBase
import com.daltavia.pins_imbase.bean.CommonIMTriggerBean
import com.daltavia.pins_imbase.listener.IMResponseListener

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MessageViewModel : BaseViewModel() {

    companion object

    private val apiRepository by lazy { MessageRepository() }

    private val conversationApiRepository by lazy { ConversationApiRepository() }

    private val imResponseListener: IMResponseListener = object : IMResponseListener {
        override fun onReceiveNewCustomMsg(customMsg: CommonCustomMsgBase, roomId: Int) {
            // Only "EVENT_TRIGGER_APP" messages with non-empty content go on to be parsed; every
            // other message returns early.
            if (customMsg.msgType != "EVENT_TRIGGER_APP") return
            if (customMsg.msgContent.isEmpty()){
                return
            }
           // Malformed JSON yields null instead of throwing out of the IM callback, so the trigger
           // comparison below just fails.
           val trigger= try {
                GsonFactory.getSingletonGson().fromJson<CommonIMTriggerBean>(
                    customMsg.msgContent,
                    object : TypeToken<CommonIMTriggerBean>() {}.type
                )
            } catch (e: Exception) {
                null
            }
            val eventTrigger = trigger?.eventTrigger
            if (eventTrigger == "TRIGGER_API_BANNER_LIST") {
                // The safe call means nothing happens when no account state manager is configured.
                GlobalAppConfigManager.appConfig.accountStateManager?.updateBanner()
            }

        }
    }

    /**
     * Starts as null, so collectors see no data until the first successful response arrives.
     */
    private val _switchImTabFlow by lazy { MutableStateFlow<SwitchImTabBean?>(null) }
    val switchImTabFlow:StateFlow<SwitchImTabBean?>
        get() = _switchImTabFlow

    private val _flowGoOnRecFlow by lazy { MutableStateFlow<FlowGoOnRecBean?>(null) }
    val flowGoOnRecFlow:StateFlow<FlowGoOnRecBean?>
        get() = _flowGoOnRecFlow

    private val _changeTabFlow by lazy { MutableStateFlow<Any?>(null) }
    val changeTabFlow:StateFlow<Any?>
        get() = _changeTabFlow

    // Task banner (if it has content) first, followed by the chat page banners
    val bannerListFlow: Flow<List<banner>?>
        get() = GlobalBannerHelper.bannerListFlow.map { bannerListBean: BannerListBean? ->
            var bannerList: MutableList<banner>? = null
            // Example: with task banner content present and two chatPageBanner items, the result
            // has three entries, the built entry first. If neither source has content, the mapping
            // emits null rather than an empty list.
            if (!bannerListBean?.chatListTaskBanner?.a.isNullOrEmpty()) {
                // The built entry fills the regular banner fields with blank strings, zeros and
                // false, and carries the task banner data inside chatRedBadBanner.
                bannerList = ArrayList<banner>().apply {
                    add(
                        banner(
                            "", "", "", "", 0, 0,
                            chatRedBadBanner(
                                bannerListBean!!.chatListTaskBanner!!.a,
                                bannerListBean.chatListTaskBanner!!.b
                            ),
                            0, false
                        )
                    )
                }
            }
            bannerListBean?.chatPageBanner?.let {
                if (!it.isNullOrEmpty()) {
                    // Created here only if the task banner did not already create it, so a list
                    // exists only when at least one source contributed.
                    if (bannerList == null)
                        bannerList = ArrayList()
                    bannerList!!.addAll(it)
                }
            }
            bannerList
        }

    init {
        // The listener is registered with this view model passed alongside it.
        QimClient.register(
            event = "首页消息TAB",
            viewModel = this,
            listener = imResponseListener
        )
    }

    fun changeTab(){
        viewModelScope.launch {
            when (val resp = conversationApiRepository.changeTab(HomeTabSwitchBean(4))) {
                is HttpResult.Success -> {
                    // On failure the previous value stays in place.
                    _changeTabFlow.value =resp.data
                }

                is HttpResult.Failure -> {

                }
            }
        }
    }
    fun flowGoOnRec() {
        viewModelScope.launch {
            when (val resp =
                apiRepository.flowGoOnRec(FlowGoOnRecReq(AppAccountHelper.getUserId()))) {
                is HttpResult.Success -> {
                    // StateFlow skips values equal to the current one, so an identical repeated
                    // response does not notify collectors again.
                    _flowGoOnRecFlow.value =resp.data
                    // The toast text comes from the response body and may be null.
                    ToastUtil.showToast(resp.data?.msg)
                }
                is HttpResult.Failure -> {
                    ToastUtil.showToast(resp.errorMsg)
                }
            }
        }
    }

    fun switchImTab(){
        viewModelScope.launch {
            LogUtil.d(TAG, "网络请求switchImTab " + 2)
            when (val resp = conversationApiRepository.switchImTab()) {
                is HttpResult.Success -> {
                    // The safe cast stores null when the data is not a SwitchImTabBean, so
                    // collectors receive null instead of the call throwing.
                    _switchImTabFlow.value = resp.data as? SwitchImTabBean
                }

                is HttpResult.Failure -> {

                }
            }
        }
    }

}
