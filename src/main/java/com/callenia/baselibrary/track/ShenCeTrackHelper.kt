/*
 * Builds analytics event properties as a map, copies them into a JSONObject and hands them to
 * track(eventName, properties). reportHello builds a full property set, reading the signed-in
 * user's sex and id from CacheData. callVideo and receiveVideo do not build properties; they write
 * a diagnostic line through LogUtil.reportLog. trackDating forwards to dating only when the page
 * name matches one of three dating entry labels, which it fills into a list on first use. All
 * state lives in this object's fields and is shared by every caller in the process.
 */
package com.callenia.baselibrary.track

import android.text.TextUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.SystemUtil
import org.json.JSONObject

/**
 * 描述： 对外的追踪事件方法
 */
object ShenCeTrackHelper{

    //要不要开启神策统计
    const val openTrack = false


    //记录进入约会页面的具体编点（特惠/高颜/活跃）
    var datingEnterTime = 0L
    /**
     * Created empty and filled by trackDating on its first call; holds the exact labels a page
     * name must equal to count as a dating entry.
     */
    private val datingSource by lazy { mutableListOf<String>() }

    var homePageVisitTime = 0L
    private var homePageReportTime = 0L

    //上报充值的时间
    private var rechargeTime= 0L
    //上报拨打视频的时间
    private var callVideoTime= 0L
    private var datingTime= 0L

    private var enterRegisterTag=""

    /**
     * Takes a millisecond timestamp and formats it to the second through SystemUtil; getDay below
     * keeps only the date part.
     */
    private fun getDate(timestamp: Long): String{
        return SystemUtil.getDate(timestamp,"yyyy-MM-dd HH:mm:ss")
    }

    private fun getDay(timestamp: Long): String{
        return SystemUtil.getDate(timestamp,"yyyy-MM-dd")
    }

    /**
     * Single-property shortcut: puts one key and value into a fresh map and sends it through
     * trackMap under eventName.
     */
    private fun track(eventName: String, key: String, value: Any?) {
        trackMap(eventName, getMap().apply {
            put(key, value)
        })
    }

    fun track(trackEvent: String, properties: JSONObject) {
    }

    /**
     * A new map on every call, so properties from separate events never mix.
     */
    private fun getMap(): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>()
    }

    private fun trackMap(eventName: String, map: MutableMap<String, Any?>) {
        val properties = JSONObject()
        // An empty map still produces an empty JSONObject, and the event is passed on without
        // properties.
        if (map.isNotEmpty()) {
            val iterator = map.iterator()
            var entry: Map.Entry<String, Any?>
            while (iterator.hasNext()) {
                entry = iterator.next()
                // JSONObject.put with a null value removes the key, so a null property, such as a
                // missing reason, is left out of the event.
                properties.put(entry.key, entry.value)
            }
        }
        track(eventName,properties)
    }

    fun callVideo(userId: String?, userName: String?, sex: String, duration: Long, videoPrice: String?,
                  isConnect: Boolean, failReason: String?, pageName: String?, type: String?) {
        // String concatenation writes any null argument as the text "null".
        LogUtil.reportLog("CallPagePresenter",
            "userName:" + userName + " userId:" + userId + " isConnect:" + isConnect + " message:" + failReason)
    }

    // 从约会入口拨打视频时上报约会信息
    private fun trackDating(isConnect: Boolean, failReason: String?, pageName: String?) {
        // The size check makes the three labels be added only once, however often this runs.
        if (datingSource.size == 0) {
            datingSource.add("约会：特惠")
            datingSource.add("约会：高颜")
            datingSource.add("约会：活跃")
        }
        // Only an exact label match forwards. For example, "约会：高颜" calls dating with the cached
        // user, operation "拨打视频" and exitTime 0.
        if (!TextUtils.isEmpty(pageName) && pageName in datingSource) {
            dating(CacheData.mNick, CacheData.mSex, CacheData.mUserId, "拨打视频", pageName, 0L,
                isConnect, failReason)
        }
    }

    fun receiveVideo(userId: String?, userName: String?, sex: String?, duration: Long, videoPrice: String?,
                     isConnect: Boolean, failReason: String?, type: String?) {
        LogUtil.reportLog("AnswerPresenter",
            "userName:" + userName + " userId:" + userId + " isConnect:" + isConnect + " message:" + failReason)
    }

    fun active(isLoginHome: Boolean) {
    }

    fun home() {
    }

    fun enterInformation() {
    }

    fun recharge(source: String?, isClick: Boolean) {
    }

    fun clickLogin(eventValue:String?) {
    }

    fun saveInformation(avatar: String?,sex:String?,nickName:String?,
                        birthday:String?,inviteCode:String?,isSuccess: Boolean,failReason:String?) {
    }

    fun jumpToLiveRoom(eventValue: String?) {
    }

    fun jumpToFamilyChat(eventValue: String?) {
    }

    fun publishDynamic(eventValue: String?) {
    }

    fun hello(nickName: String?,userId:Long,
              pageName:String?,success:Boolean,reason:String?) {
    }

    fun reportHello(nickName: String?,userId:String?,
                    pageName:String?,success:Boolean,reason:String?) {
        // A cached sex of 0 maps to 男 and any other value to 女. A user id of 0 blanks the gender
        // field, so mUserId 0 gives "" whatever the sex.
        val self_sex = if(CacheData.mSex == 0) "男" else "女"
        val self_id = CacheData.mUserId
        val self_garden = if(self_id == 0L) "" else self_sex

        trackMap("Initiate_conversation", getMap().apply {
            put("Chat_up_nickname", nickName)
            put("Chat_up_garden", self_garden)
            put("Chat_up_id", self_id)
            put("Chat_up_interface", pageName)
            // Records the moment of the call, to the second, not the time of the greeting itself.
            put("Chat_up_time", getDate(System.currentTimeMillis()))
            put("is_chat_success", success)
            put("failed_chat_reason", reason)
        })
    }

    private fun talking(currentPage:String?) {
    }

    fun share(target_id: String?, target_name: String?, room_id: String?,
              room_name: String?, share_method: String?, shareto_id: String?, shareto_name: String?) {
    }

    fun report(page_name:String?) {
    }

    fun sendMsg(userId: String?, nickName: String?, type: Int, currentPage: String?,isSuccess: Boolean,reason: String?) {
    }

    fun follow(page_name: String?) {
    }

    fun dating(nickName: String?, sex: Int,
               userId: Long, operation: String?, pageName: String?, exitTime:Long,
               isSuccess:Boolean, reason:String?) {
    }

    fun checkCode(isClick: Boolean) {
    }

    fun appStart(properties: JSONObject) {

    }

    fun mainFunction(function:String?,visitTime:Long) {
    
    }

    fun mainFunction(function:String?) {
    }

    fun dailySign(currentPage:String?) {
    }

    fun realName(pageName:String?,realName:String?,cardNumber:String?,isUploadPicture:Boolean,pictureCount:Int,
                 isSuccess: Boolean,reason:String?) {
    }

    fun familyInvite(isSuccess: Boolean, reason: String?) {
    }

    fun AP_exit(exit_interface:String?) {
    }

    fun block(page_name:String?) {
    }

    // 家族广场
    fun familySquare(sourcePageName:String?,familyChatStayTime:Long,currentPage:String?) {
    }

    fun familyView(sourcePageName:String?, familyName:String?,
                   familyChatStayTime:Long, familyId:String?, trackEvent:String?) {
    }

    fun getShenCeId():String?{
        return "";
    }

    /**
     * Only logs the id here.
     */
    fun loginShenCe(userId: Long) {
        LogUtil.d("ShenCeTrackHelper","loginShenCe userId:"+userId)
    }


    /**
     * Maps true to 是 and false to 否 for display-style property values.
     */
    private  fun getBooleanStr(data:Boolean) : String{
        return if (data) "是" else "否"
    }
}
