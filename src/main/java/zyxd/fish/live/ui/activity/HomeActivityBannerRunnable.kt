/*
 * Runnable that requests banner data from the home activity's presenter, using the current user id
 * and the activity's package name.
 */
package zyxd.fish.live.ui.activity

import android.content.Context

import com.callenia.baselibrary.bean.bannerRequest
import com.callenia.baselibrary.utils.LogUtil

import zyxd.fish.live.session.UserSession

internal class HomeActivityBannerRunnable(private val listener: HomeActivityTaskUpdateListener) : Runnable {
    override fun run() {
        LogUtil.d("")
        val presenter = listener.homeActivity.mPresenter
        // mPresenter must be set before this runs, or the !! throws.
        presenter!!.getBanner(bannerRequest(UserSession.getUserId(), listener.homeActivity.packageName(listener.homeActivity as Context?).toString()))
    }
}
