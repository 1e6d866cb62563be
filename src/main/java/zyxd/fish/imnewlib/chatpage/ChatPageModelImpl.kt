/*
 * Declares the operations a chat page's model must provide; every method returns nothing and
 * passes its outcome to the RequestDataBack it is given, so callers get results only through that
 * callback.
 */
package zyxd.fish.imnewlib.chatpage

import com.callenia.baselibrary.bean.PriceSettingResult
import com.callenia.baselibrary.utils.RequestDataBack

interface ChatPageModelImpl {

    fun summonOnlinePage(resultBack: RequestDataBack)

    fun loadUserInfo(friendId: String, resultBack: RequestDataBack)

    /**
     * The friend ID is a Long here but a String in loadUserInfo, so callers must convert between
     * the two forms.
     */
    fun priceSetting(friendId: Long, resultBack: RequestDataBack)

    fun priceReport(request: PriceSettingResult, resultBack: RequestDataBack)

    fun getInfoDiamondTaskInfo(resultBack: RequestDataBack)

    /**
     * 请求红包积分任务信息
     */
    fun requestRedPkgTask(resultBack: RequestDataBack)

    /**
     * timeMinutes is nullable, so implementations must handle a call that gives no duration.
     */
    fun requestCallOnline(timeMinutes: Int?, resultBack: RequestDataBack)
    fun requestVideoShow(resultBack: RequestDataBack)
    fun requestGiftInfo(resultBack: RequestDataBack)

    /**
     * 认证
     */
    fun reportVerify(type: Int, resultBack: RequestDataBack)

    /**
     * 申请文案ID
     */
    fun applySuggestionContentToken(sceneType: Int, resultBack: RequestDataBack)

    /**
     * 根据文案ID获取文案
     */
    fun getSuggestionContentByToken(token: String, resultBack: RequestDataBack)

    /**
     * 上报红包积分任务进度
     */
    fun reportRedPkgTask(taskId: Int, progress: Int, resultBack: RequestDataBack)
}
