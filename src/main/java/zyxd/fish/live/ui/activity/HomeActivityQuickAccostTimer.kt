/*
 * Countdown timer that ignores ticks; when it finishes, it has the home activity's presenter
 * request quick-accost users for the current user id.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.Test

import kotlin.jvm.internal.Ref

import zyxd.fish.live.session.UserSession
import zyxd.fish.live.utils.SafeCountDownTimer

class HomeActivityQuickAccostTimer(
    private val homeActivity: HomeActivity, private val str: Ref.IntRef, l: Long, l1: Long
) : SafeCountDownTimer(l, l1) {
    override fun onTick(l: Long) {}
    override fun onFinish() {
        homeActivity.mPresenter!!.getQuickAccostUser(Test(UserSession.getUserId()))
    }
}
