/*
 * Caches the signed-in user's edit details, persona tags and profile, and spreads them through
 * EventBus. The edit flow is a chain. requestEditInfo stores edit info as JSON in SpUtils2, then
 * calls requestPersonaInfo. That stores the persona JSON, clears Constants.updateEditInfo and
 * calls dispatchingEditInfo, which posts both together. initEditInfo starts only the part of the
 * chain the cache lacks, and updateEditInfo starts it only while the flag is set. The other
 * requests copy user info into global caches, store the HTML info, post the gift list and report
 * invite-code binding through a callback.
 */
package zyxd.fish.live.mvp.presenter

import android.text.TextUtils
import com.callenia.baselibrary.bean.EditUserDetailInfo
import com.callenia.baselibrary.bean.GiftListInfo
import com.callenia.baselibrary.bean.HtmlInfo
import com.callenia.baselibrary.bean.PersonaRespond
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.event.EventDispatchingEditInfo
import com.callenia.baselibrary.event.EventDispatchingHtmlInfo
import com.callenia.baselibrary.event.EventDispatchingMineUserInfo
import com.callenia.baselibrary.event.EventGiftInfo
import com.callenia.baselibrary.event.EventTabTaskState
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.google.gson.Gson
import com.daltavia.pins_account.bean.AccountInfoBean
import com.daltavia.pins_account.helper.AppAccountHelper
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.model.EditMyInfoModel

/**
 * describe：编辑信息
 */
class EditMyInfoPresenter {

    private val tag: String = "EditMyInfoPresenter_"
    private val model by lazy {
        EditMyInfoModel()
    }

    /**
     * A failure or non-zero code leaves the cache as it was and ends the chain. Persona info is
     * only ever requested from here after fresh edit info has been stored, or directly by
     * initEditInfo.
     */
    private fun requestEditInfo() {
        model.requestEditInfo(object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, data: Any?, curPage: Int) {

            }

            override fun onSuccess(
                any: Any?,
                msg: String?,
                submsg: String?,
                code: Int,
                subcode: Int?,
                data: Any?,
                curPage: Int
            ) {
                if (code == 0) {
                    if (any is EditUserDetailInfo) {
                        val json = Gson().toJson(any)
                        SpUtils2.putString(SpKey.KEY_EDIT_SELF_INFO, json)
                        requestPersonaInfo()
                    }
                }
            }
        })
    }

    /**
     * Empty edit cache runs the whole chain; edit cache present but persona empty fetches only the
     * persona; both present sends no request and posts no event, so callers wanting the event call
     * dispatchingEditInfo.
     */
    fun initEditInfo() {
        val editInfo: String = SpUtils2.getString(SpKey.KEY_EDIT_SELF_INFO, "")
        if (TextUtils.isEmpty(editInfo)) {
            requestEditInfo()
        } else {
            val personaInfo: String = SpUtils2.getString(SpKey.KEY_PERSONA_SELF_INFO, "")
            if (TextUtils.isEmpty(personaInfo)) {
                requestPersonaInfo()
            }
        }
    }

    /**
     * Runs only while Constants.updateEditInfo is true; the flag is cleared after a successful
     * persona fetch, so repeat calls do nothing until the flag is set again.
     */
    fun updateEditInfo() {
        if (!Constants.updateEditInfo) {
            return
        }
        requestEditInfo()
    }

    /**
     * 请求编辑详情(标签)
     */
    private fun requestPersonaInfo() {
        model.requestPersonaInfo(object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, data: Any?, curPage: Int) {

            }

            override fun onSuccess(
                any: Any?,
                msg: String?,
                submsg: String?,
                code: Int,
                subcode: Int?,
                data: Any?,
                curPage: Int
            ) {
                if (code == 0) {
                    if (any is PersonaRespond) {
                        // The flag is cleared only once both parts have been fetched, so a chain
                        // that stops early leaves it set and the next updateEditInfo tries again.
                        Constants.updateEditInfo = false
                        val jsonData: String = Gson().toJson(any)
                        SpUtils2.putString(SpKey.KEY_PERSONA_SELF_INFO, jsonData)
                        dispatchingEditInfo()
                    }
                }
            }
        })
    }

    /**
     * Both cached strings must be present and parse. If either is empty or Gson throws, the chain
     * is restarted from edit info, and it ends by calling this method again once both are stored.
     */
    fun dispatchingEditInfo() {
        val editInfo = SpUtils2.getString(SpKey.KEY_EDIT_SELF_INFO, "")
        val personaInfo = SpUtils2.getString(SpKey.KEY_PERSONA_SELF_INFO, "")
        try {
            if (!TextUtils.isEmpty(editInfo) && !TextUtils.isEmpty(personaInfo)) {
                val userInfo: EditUserDetailInfo =
                    Gson().fromJson(editInfo, EditUserDetailInfo::class.java)
                val personaRespond: PersonaRespond =
                    Gson().fromJson(personaInfo, PersonaRespond::class.java)
                val dispatchingEditInfo = EventDispatchingEditInfo(userInfo, personaRespond)
                EventBus.getDefault().post(dispatchingEditInfo)
            } else {
                requestEditInfo()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            requestEditInfo()
        }
    }


    /**
     * 获取用户信息
     */
    fun requestMineUserInfo() {
        // Only code 0 with a UserInfo result is cached; anything else leaves every cache
        // unchanged.
        model.requestMineUserInfo(object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, data: Any?, curPage: Int) {

            }

            override fun onSuccess(
                any: Any?,
                msg: String?,
                submsg: String?,
                code: Int,
                subcode: Int?,
                data: Any?,
                curPage: Int
            ) {
                if (code == 0) {
                    if (any is UserInfo) {
                        cacheMineUserInfo(any)
                    }
                }
            }
        })
    }

    /**
     * Every global is written before either event is posted, so subscribers that read Constants or
     * CacheData during the post already see the new values.
     */
    private fun cacheMineUserInfo(info: UserInfo) {
        Constants.sayHelloSwitch = info.isSyncHelloMsg
        Constants.sayHelloAuthSwitch = info.authHello
        Constants.locationSwitch = info.showLocation
        Constants.richCharmSwitch = info.hideLev
        Constants.superWomanSwitch = info.superWomanSwitch
        Constants.isSuperWoman = info.isSuperUser
        Constants.isBagTip = info.hasPassword
        Constants.wxInSwitch = info.wechatInOff
        // A null phone number or WeChat id is stored as an empty string, so these CacheData fields
        // never hold null.
        if (info.phoneNum == null) {
            CacheData.setPhoneNumber = ""
        } else {
            CacheData.setPhoneNumber = info.phoneNum!!
        }
        if (info.wechatId == null) {
            CacheData.setWeChatId = ""
        } else {
            CacheData.setWeChatId = info.wechatId!!
        }
        CacheData.isVip = info.isVip
        CacheData.vipExpirationTime = info.vipTimestamp

        CacheData.isSVip = info.isSvip
        CacheData.svipExpirationTime = info.sVipTimestamp
        CacheData.svipDisturbSwitch = info.quietModel
        // This is the base library's CacheData, not the app's CacheData imported above.
        com.callenia.baselibrary.utils.CacheData.isMixVideo = info.mixedFlow
        CacheData3.youngSetting = info.teenModel
        CacheData.userCharmLevel = info.charmLev
        // videoTime changes only when mSex is 0; for any other value the earlier time is kept.
        if (CacheData.mSex == 0) {
            CacheData.videoTime = info.limitSecond
        }
        // The task reward state and the full info go out as separate events, and the JSON copy
        // under KEY_MINE_USER_INFO is written only after both posts.
        EventBus.getDefault().post(EventTabTaskState(info.isHaveTaskReward))
        EventBus.getDefault().post(EventDispatchingMineUserInfo(info))
        val json: String = Gson().toJson(info)
        SpUtils2.putString(SpKey.KEY_MINE_USER_INFO, json)

        // The shared account record keeps the cached user id and takes profile fields from this
        // response; a null frame becomes an empty string. Fields this response doesn't carry
        // (the IM signature, the avatar review) stay as the record holds them.
        val accountInfo: AccountInfoBean = AppAccountHelper.accountInfoBean
        accountInfo.apply {
            userId = CacheData.mUserId
            userName = info.nickName
            userAvatar = info.avatar
            userAvatarFrame = info.frame ?: ""
            sexType = info.sex
            age = info.age
            isVip = info.isVip
            city = info.city
        }
    }

    /**
     * The JSON is stored in CacheData3.htmlInfoData before the event is posted, so a subscriber
     * can read either one.
     */
    fun requestHtmlInfo(){
        model.requestHtmlInfo(object :RequestDataBack{
            override fun onFail(msg: String?, code: Int, data: Any?, curPage: Int) {

            }

            override fun onSuccess(
                any: Any?,
                msg: String?,
                submsg: String?,
                code: Int,
                subcode: Int?,
                data: Any?,
                curPage: Int
            ) {
                if (code==0){
                    if (any is HtmlInfo){
                        val json = Gson().toJson(any)
                        CacheData3.htmlInfoData = json
                        EventBus.getDefault().post(EventDispatchingHtmlInfo(any))
                    }
                }
            }

        })
    }

    /**
     * The code is not checked here: any GiftListInfo result is posted, whatever its code.
     */
    fun requestGiftInfo(){
        model.requestGiftInfo(object :RequestDataBack{
            override fun onFail(msg: String?, code: Int, data: Any?, curPage: Int) {

            }

            override fun onSuccess(
                any: Any?,
                msg: String?,
                submsg: String?,
                code: Int,
                subcode: Int?,
                data: Any?,
                curPage: Int
            ) {
               if (any!=null && any is GiftListInfo){
                   EventBus.getDefault().post(EventGiftInfo(any))
               }
            }

        })
    }

    /**
     * 绑定邀请码
     */
    fun bindInviteCode(inviteCode: String, callback: (Boolean, String?) -> Unit) {
        // A transport failure reports false with msg. A non-zero code falls back to submsg when
        // msg is null; for example, code 1, msg null and submsg "x" gives callback(false, "x").
        model.bindInviteCode(inviteCode, object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, data: Any?, curPage: Int) {
                callback(false, msg)
            }

            override fun onSuccess(
                any: Any?,
                msg: String?,
                submsg: String?,
                code: Int,
                subcode: Int?,
                data: Any?,
                curPage: Int
            ) {
                if (code == 0) {
                    callback(true, msg)
                } else {
                    callback(false, msg ?: submsg)
                }
            }
        })
    }

    /**
     * Only the model is told; the cached data and global values stay as they are.
     */
    fun onDestroy() {
        model.onDestroy()
    }
}
