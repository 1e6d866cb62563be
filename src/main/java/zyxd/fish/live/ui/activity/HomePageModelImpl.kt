/*
 * Declares the callback-style data layer for the home page: each method starts a request and hands
 * its outcome to the RequestDataBack it is given instead of returning a value. Any request inputs
 * are passed before the callback.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.RequestOnlineUserBean
import com.callenia.baselibrary.utils.RequestDataBack

interface HomePageModelImpl {
    fun requestUserData(request: RequestOnlineUserBean, requestName: String, resultBack: RequestDataBack)
    fun requestTvWall(resultBack: RequestDataBack)
    fun requestConversationBaseInfo(userIdList: List<String>, resultBack: RequestDataBack)
    fun switchConfig(resultBack: RequestDataBack)
    fun requestReciprocal(resultBack: RequestDataBack)
    fun singleRequest(resultBack: RequestDataBack)
    fun hang(resultBack: RequestDataBack)
    fun requestDailySign(resultBack: RequestDataBack)
    fun reportDailySign(resultBack: RequestDataBack)
    fun girlQuickHelloRequest(resultBack: RequestDataBack)
    fun requestFamilyTopInfo(resultBack: RequestDataBack)
    fun getFirstPayGoodsListApp(resultBack: RequestDataBack)
    fun requestHtmlInfo(resultBack: RequestDataBack)
    fun requestHomeTopInfo(resultBack: RequestDataBack)
    /**
     * Coordinates come longitude first, then latitude, so callers must keep that argument order.
     */
    fun reportLocation(longitude: Double, latitude: Double, address: String, resultBack: RequestDataBack)
    fun requestScreen(resultBack: RequestDataBack)
    /**
     * The chosen users are passed as Long IDs, while the voice, text and photo choices are String
     * IDs.
     */
    fun girlQuickHelloSend(
        checkUserIdList: MutableList<Long>,
        checkVoiceId: String,
        checkTextId: String,
        checkPhotoId: String,
        resultBack: RequestDataBack,
    )
}
