/*
 * Loads the backend switch configuration through HomePagePresenter.switchConfig in three ways.
 * init applies the result via HomeInit.initData and retries on failure while the home page is
 * alive. update stores the result via HomeInit.saveData and reports null on failure. get passes
 * the caller's own callback straight through.
 */
package zyxd.fish.live.utils

import com.callenia.baselibrary.bean.switchConfigRes
import com.callenia.baselibrary.callback.CallbackConfig
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.ZyBaseAgent
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.ui.activity.HomePagePresenter

class HomeInitHelper(var presenter: HomePagePresenter) {
    /**
     * Becomes true on any response that reaches onSuccess, even one with a non-zero code or an
     * unexpected body. Nothing in this class resets it.
     */
    var hasInit = false

    // 获取后台开关配置接口
    fun init(callback: CallbackConfig? = null) {
        presenter.switchConfig(object : RequestDataBack {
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
                if (code == 0 && resultData is switchConfigRes) {
                    HomeInit.initData(resultData, null)
                    callback?.callback(resultData)
                }
            }

            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
                // Each failure schedules another try 5000 ms later, as long as HomePageData's page
                // is not finishing. The same callback is reused, so it fires only when a later
                // attempt succeeds.
                ZyBaseAgent.HANDLER.postDelayed({
                    if (!AppUtils.isPageFinish(HomePageData.getPage())) {
                        init(callback)
                    }
                }, 5000)
            }
        })
    }

    fun update(callback: CallbackConfig?) {
        presenter.switchConfig(object : RequestDataBack {
            override fun onSuccess(
                resultData: Any?,
                msg: String?,
                tipsMsg: String?,
                code: Int,
                msgCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
                if (code == 0 && resultData is switchConfigRes) {
                    HomeInit.saveData(resultData)
                    callback?.callback(resultData)
                }
            }

            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
                // Failure is reported as null, so callers of update must handle a null config.
                callback?.callback(null)
            }
        })
    }

    fun get(resultBack: RequestDataBack) {
        presenter.switchConfig(resultBack)
    }
}
