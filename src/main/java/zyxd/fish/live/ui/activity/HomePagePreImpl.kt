/*
 * Presenter-side home page contract; only the daily-sign pair reports back through a callback.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.RequestDataBack

interface HomePagePreImpl {
    fun requestReciprocal()
    fun requestDailySign(resultBack: RequestDataBack)
    fun reportDailySign(resultBack: RequestDataBack)
}
