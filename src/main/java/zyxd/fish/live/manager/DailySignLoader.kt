/*
 * Loads the user's daily sign-in data, fills the sign list adapter and updates the sign widgets on
 * the mine page. The title view becomes the entry point: tapping it opens the sign-in dialog, and
 * a successful sign asks the manager to refresh these views through loadDailySign.
 */
package zyxd.fish.live.manager

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.extras.getColor
import com.callenia.baselibrary.widget.round.RoundTextView
import com.zenvivik.jml.R
import com.daltavia.network.core.HttpResult
import kotlinx.coroutines.launch
import zyxd.fish.live.bean.GetUserSignDataResp
import zyxd.fish.live.function.router.RouterFunction
import zyxd.fish.live.function.signIn.SignInRepository
import zyxd.fish.live.function.signIn.adapter.SignInMineAdapter

/**
 * 加载每日签到数据
 */
internal suspend fun loadDailySignData(
    adapter: SignInMineAdapter,
    view: View?,
    activity: FragmentActivity,
    manager: MineFragmentManager
) {
    val result = SignInRepository().getUserSignData()
    if (result is HttpResult.Success) {
        // A null body returns early, so the list and labels keep whatever they showed before.
        val data = result.data as GetUserSignDataResp? ?: return
        adapter.setList(data.signDayInfoList)
        // Only a position of zero or more is scrolled to; a negative value leaves the list where
        // it is.
        if (data.getSignPosition() >= 0) {
            view?.findViewById<RecyclerView>(R.id.rvFourSign)?.scrollToPosition(data.getSignPosition())
        }
        // For example, signedDay 3 is shown as "3天".
        view?.findViewById<TextView>(R.id.mineDailySignDay)?.text = "${data.signedDay}天"
        view?.findViewById<RoundTextView>(R.id.mineDailySignTitle)?.apply {
            setTextColor(if (data.todaySign) getColor(R.color.color_BBBBBB) else getColor(R.color.white))
            // When today is already signed, the text is grey and both gradient stops use the same
            // colour; otherwise the text is white on a two-colour gradient.
            delegate.setBackgroundColors(if (data.todaySign) intArrayOf(Color.parseColor("#ffe9e8ec"), Color.parseColor("#ffe9e8ec")) else intArrayOf(Color.parseColor("#C57EFC"), Color.parseColor("#AB4AF8")))
            // The listener is set whether or not today is signed. The coroutine runs in the
            // activity's lifecycleScope, so it is cancelled with the activity.
            setOnClickListener { activity.lifecycleScope.launch { clickDailySign(activity, manager, view) } }
        }
    }
}

/**
 * 点击每日签到
 */
private suspend fun clickDailySign(
    activity: FragmentActivity,
    manager: MineFragmentManager,
    view: View?
) {
    // The dialog reports success through the callback, which reloads the sign section with the
    // same view.
    RouterFunction.showSignInDialog(activity.supportFragmentManager, onSignSuccess = {
        manager.loadDailySign(view, activity)
    })
}
