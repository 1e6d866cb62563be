/*
 * Declares the callbacks a chat page presenter uses to push results back to the screen: love house
 * and intimacy, quick messages and quick hello, operation banners and entry areas, the next unread
 * conversation, picture dialogs, guard info, input hints, user info, video show, diamond and red
 * packet tasks, and the gift dialog. As an interface it holds no state, so each method receives
 * the data it is to display.
 */
package zyxd.fish.imnewlib.chatpage

import com.callenia.baselibrary.bean.GuardInfo
import com.callenia.baselibrary.bean.HelloGuide
import com.callenia.baselibrary.bean.IncomeDiamondTaskInfo
import com.callenia.baselibrary.bean.MyHelloContentCfg
import com.callenia.baselibrary.bean.RedPkgTaskInfo
import com.callenia.baselibrary.bean.VideoShowRespond
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.utils.QuickHelloHelper
import com.daltavia.pins_common.bean.IMConversationBean

interface ChatPageView {
    fun loadLoveHouse(intimacyVal: Long, state: Int)
    fun loadQuickMessage(mUserInfo: impageinfo)
    fun loadSendPictureIcon(userInfo: impageinfo)
    fun loadOperationBanner(data: MutableList<banner>)
    fun loadNextUnReadUser(data: IMConversationBean.Conversation?)
    fun loadOperationLeftBottomUp(list: MutableList<banner>?)
    fun loadOperationLeftBottomDown(list: MutableList<banner>?)
    fun showPicturesIntimacyDialog()
    fun showPicturesWarningDialog()
    /**
     * loadGuard is overloaded: one form takes a nullable GuardInfo and the other the full
     * impageinfo, so only the first accepts null guard data.
     */
    fun loadGuard(guardInfo: GuardInfo?)
    fun loadGuard(userInfo: impageinfo)
    fun updateInputHintBoy(text: String)
    fun updateUerInfoSuccess(userInfo: impageinfo)
    fun initUerInfoSuccess(userInfo: impageinfo)
    fun initUerInfoSuccess2(userInfo: impageinfo)
    fun cacheQuickHelloData(state:Int, cfg:MyHelloContentCfg, quickHelloGirlHelper: QuickHelloHelper)
    /**
     * chatType defaults to 0, matching the default of the type parameter on the presenter's
     * loadQuickHelleGirl.
     */
    fun loadQuickHelloGirl(
        helloInfo: MyHelloContentCfg,
        quickHelloGirlHelper: QuickHelloHelper,
        hasQuickHello: Boolean,
        hasCompleteData: Boolean,
        isCondition: Boolean,
        chatType: Int = 0
    )
    fun hideQuickHelloGirl()
    fun showQuickHelloGuide(mUserInfo: impageinfo?)
    fun loadHelloGuideView(mHelloGuide: HelloGuide)
    /**
     * With the defaults, showQuickDialog(e) is the same call as showQuickDialog(e, 0, 1).
     */
    fun showQuickDialog(eventType:Int, chatType:Int = 0, type:Int = 1)
    fun loadVideoShow(mVideoShowRespond: VideoShowRespond?)
    fun updateMoveOperationPosition()
    /** 免费领钻石任务入口**/
    fun loadDiamondTask(mIncomeDiamondTaskInfo: IncomeDiamondTaskInfo)

    /** 免费领钻石任务入口-收缩版**/
    fun loadDiamondTaskShrink(mIncomeDiamondTaskInfo: IncomeDiamondTaskInfo)

    /** 天降红包**/
    fun loadRedPkgTask(taskInfo: RedPkgTaskInfo?)

    fun initRewardTask(boolean: Boolean)

    fun loadGiftIconGuide(userInfo: impageinfo)

    /** showQuickHello=快捷会话入口，showQuickMsg=快捷消息入口 **/
    fun refreshQuickHelloQuickMsgEnterView(showQuickHello: Boolean, showQuickMsg: Boolean)

    /** 调起礼物弹窗 **/
    fun showGiftDialog()
}
