/*
 * Fetches cash red-packet info through HomePagePresenter, stores a successful result in SpUtils2
 * under KEY_CASH_RED_PKG_INFO, and reads it back from there on demand. getCashRedPackageInfo only
 * sees what init last stored, so before any successful fetch it returns whatever was saved
 * earlier, possibly null. With isRefresh true, a successful fetch also posts
 * EventNewUserDialogData on the default EventBus.
 */
package zyxd.fish.live.utils

import com.callenia.baselibrary.bean.CashRedPackageRepo
import com.callenia.baselibrary.event.EventNewUserDialogData
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ZyBaseAgent
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.ui.activity.HomePagePresenter

/**
 * Desc: 现金红包获取和缓存
 */
class CashRedPackageHelper(var presenter: HomePagePresenter) {
    /**
     * Set on every success callback, even when code is non-zero and nothing gets cached; failures
     * leave it unchanged.
     */
    var hasInit = false
    private val TAG = "CashRedPackageHelper_新人红包_"

    /**
     * 请求现金红包信息并缓存，失败时 5 秒后重试
     */
    fun init(isRefresh: Boolean = false) {
        presenter.getCashRedPackageInfo(object : RequestDataBack {
            override fun onSuccess(
                resultData: Any?,
                msg: String?,
                tipsMsg: String?,
                code: Int,
                msgCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
                hasInit = true
                // Only code 0 with non-null data is saved, and the cast expects resultData to be a
                // CashRedPackageRepo.
                resultData?.takeIf { code == 0 }?.let {
                    val info = it as CashRedPackageRepo
                    // 保存到本地
                    SpUtils2.putParcelable(SpKey.KEY_CASH_RED_PKG_INFO, info)
                    if (isRefresh) {
                        // 通知
                        EventBus.getDefault().post(EventNewUserDialogData(info))
                    }
                }
            }

            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
                // Retries every 5 seconds for as long as the home page is not finished; the retry
                // passes false, so a refresh that succeeds only after a failure caches the data
                // but posts no event.
                ZyBaseAgent.HANDLER.postDelayed({
                    if (!AppUtils.isPageFinish(HomePageData.getPage())) {
                        init(false)
                    }
                }, 5 * 1000)
            }
        })
    }

    /**
     * 获取本地缓存的数据
     */
    fun getCashRedPackageInfo(): CashRedPackageRepo? {
        return SpUtils2.getParcelable(SpKey.KEY_CASH_RED_PKG_INFO, CashRedPackageRepo::class.java) as CashRedPackageRepo?
    }
}
