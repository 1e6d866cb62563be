/*
 * Declares the contract a chat page presenter fulfils: loading and refreshing the chat partner's
 * user info, operation banners, quick gift and entry icons, gift and online-call requests, picture
 * sending, price setting events, quick hello handling, video show, and reward, red packet and
 * diamond tasks. Methods that fetch data hand their outcome to the RequestDataBack passed in.
 */
package zyxd.fish.imnewlib.chatpage

import androidx.lifecycle.LifecycleOwner
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.event.EventBannerInfo
import com.callenia.baselibrary.event.EventPriceSetting
import com.callenia.baselibrary.utils.EntranceIconHelper
import com.callenia.baselibrary.utils.RequestDataBack
import com.tencent.imsdk.v2.V2TIMMessage
import com.daltavia.pins_common.bean.IMConversationBean
import zyxd.fish.imnewlib.data.IMMsgDataHelper

interface ChatPagePresenterImpl {
    fun updateUserInfo(chatUserId: String)
    fun checkAngelState(messageList: List<V2TIMMessage>?)
    fun checkQuickHelloState()
    fun updateInputHintBoy()
    fun requestGiftInfo(resultBack: RequestDataBack)
    fun summonOnlinePage(resultBack: RequestDataBack)
    /**
     * timeMinutes is nullable, so callers may request a call without giving a duration.
     */
    fun requestCallOnline(timeMinutes: Int?, resultBack: RequestDataBack)
    fun initOperationBanner()
    fun initOperationQuickGift()
    fun initOperationNetUser()
    fun initOperationLeftBottom(helper: EntranceIconHelper?)
    fun receiveOperationBannerData(data: MutableList<banner>?)
    fun receiveOperationNetUserData(data: IMConversationBean.Conversation?)
    fun receiveOperationLeftBottomData(data: EventBannerInfo)
    fun clickSendPictureIcon(mActivity: IMNChatActivity, mUserInfo: impageinfo, mMsgDataHip: IMMsgDataHelper, canClick:Boolean)
    fun priceSetting(event: EventPriceSetting)
    fun priceReport(event: EventPriceSetting)
    /**
     * Unlike updateUserInfo, this also takes the message data helper and a lifecycle owner along
     * with the user id.
     */
    fun initUserInfo(chatUserId: String, mMsgDataHip: IMMsgDataHelper, mActivity: LifecycleOwner)
    fun hideQuickHelleGirl(pageType: Int)
    fun initVideoShow()
    fun loadQuickHelleGirl(mUserInfo: impageinfo, type:Int = 0)
    fun initRewardTaskRequest(mActivity: IMNChatActivity?, init: Boolean)
    fun requestRedPkgTask()
    fun reportRedPkgTask()
    fun reportInviteVerify(type: Int)
    fun requestIncomeDiamondTaskInfo(userInfo: impageinfo)
}
