/*
 * Opens app screens through TheRouter and runs the daily sign-in dialog flow. The static entry
 * points check the activity first. They then fetch the user's sign data from SignInRepository
 * inside the activity's lifecycle scope and pass it to showSignInDialogs. That method shows
 * SignInDialog, then SignInConfirmDialog if a reward was captured, and finally the finish
 * callback. A fetch that does not return Success ends the flow without calling back.
 */
package zyxd.fish.live.function.router

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.bean.SpeedDatingInitBean
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.utils.CacheData3
import com.therouter.TheRouter
import com.daltavia.network.core.HttpResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zyxd.fish.live.bean.GetUserSignDataResp
import zyxd.fish.live.bean.UserSignResp
import zyxd.fish.live.function.signIn.SignInConfirmDialog
import zyxd.fish.live.function.signIn.SignInDialog
import zyxd.fish.live.function.signIn.SignInRepository

object RouterFunction {

    fun launchSpeedDatingHomeActivity(openSource: String?) {
        TheRouter.build("/app/SpeedDatingHomeActivity")
            .withString("intent_open_source", openSource)
            .navigation()
    }

    fun launchSpeedDatingBoyActivity(data: SpeedDatingInitBean, openSource: String?) {
        TheRouter.build("/app/SpeedDatingBoyActivity")
            .withString("intent_open_source", openSource)
            .withSerializable("intent_speed_dating_init_info", data)
            .navigation()
    }

    @JvmStatic
    fun showHomeSignInDialog(activity: Activity?, onFinished: CallbackInt?) {
        // Unlike showSignInDialog, this also skips when CacheData3.isShowDailySign is already set.
        // Every early exit still reports 0.
        if (activity !is FragmentActivity || activity.isFinishing || activity.isDestroyed || CacheData3.isShowDailySign) {
            onFinished?.onBack(0)
            return
        }
        // UNDISPATCHED runs the body in the caller's frame up to the first suspension, and the
        // coroutine is cancelled along with the activity's lifecycle.
        activity.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            val signRsp = (SignInRepository().getUserSignData() as? HttpResult.Success)?.data
            if (signRsp == null) {
                return@launch
            }
            if (signRsp.todaySign) { //今日已签到
                onFinished?.onBack(0)
                return@launch
            }
            // Set before the dialog is shown, so a second call made while it is open returns at
            // the guard above.
            CacheData3.isShowDailySign = true
            showSignInDialogs(activity.supportFragmentManager, signRsp, { onFinished?.onBack(0) })
        }
    }

    @JvmStatic
    fun showSignInDialog(activity: Activity?, onFinished: CallbackInt?) {
        if (activity !is FragmentActivity || activity.isFinishing || activity.isDestroyed) {
            onFinished?.onBack(0)
            return
        }
        activity.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            showSignInDialog(
                activity.supportFragmentManager,
                onSignSuccess = { onFinished?.onBack(0) },
            )
        }
    }

    suspend fun showSignInDialog(
        manager: FragmentManager,
        onSignSuccess: () -> Unit = {},
        checkTodaySign: Boolean = true,
    ) {
        // Main.immediate keeps fragment transactions on the main thread without re-dispatching if
        // already there.
        withContext(Dispatchers.Main.immediate) {
            val signRsp = (SignInRepository().getUserSignData() as? HttpResult.Success)?.data
            if (signRsp == null) {
                return@withContext
            }
            // checkTodaySign becomes showPendingReward; passing false shows the dialog even after
            // today's sign-in.
            showSignInDialogs(manager, signRsp, onSignSuccess, checkTodaySign)
        }
    }

    private suspend fun showSignInDialogs(
        supportFragmentManager: FragmentManager,
        signRsp: GetUserSignDataResp,
        onDismiss: () -> Unit = {},
        showPendingReward: Boolean = true,
    ) {
        // This early return skips onDismiss too.
        if (showPendingReward && signRsp.todaySign) {
            return
        }
        var reward: UserSignResp? = null
        SignInDialog.newInstance()
            .setData(signRsp)
            .setOnSignSuccess { reward = it?.firstOrNull() }
            .showNowAwait(supportFragmentManager, "SignInDialog")
        // reward is read only after showNowAwait returns, so it is set only if the success
        // callback ran before then.
        reward?.let {
            SignInConfirmDialog.newInstance()
                .setData(it)
                .showNowAwait(supportFragmentManager, "SignInConfirmDialog")
        }
        // Runs after the dialogs whether or not the user signed in.
        onDismiss()
    }

}
