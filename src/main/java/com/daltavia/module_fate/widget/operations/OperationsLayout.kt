/*
 * Vertical, end-aligned container that hosts the operations widgets and feeds them from app-wide
 * config flows. In init it picks the male or female widget set from AppAccountHelper.getUserSex()
 * and launches a coroutine that combines the relevant flows and calls the matching view's add
 * methods on every combined emission. Collection runs on the main dispatcher in a scope owned by
 * this view and cancelled on detach. The views receive this layout as their parent and insert
 * their widgets into it directly.
 */
package com.daltavia.module_fate.widget.operations

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import com.daltavia.module_fate.helper.FateGuideNewHelper
import com.daltavia.module_fate.manager.FateHomeMarginConfig
import com.daltavia.module_fate.repository.FateRepository
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.helper.GlobalBannerHelper
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class OperationsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * SupervisorJob keeps one failed collector from cancelling the other; Main.immediate runs view
     * updates on the main thread without re-posting when already there.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val fateRepository by lazy(LazyThreadSafetyMode.NONE) { FateRepository() }

    /**
     * Lazy without locking, as only the main thread touches these; each set is created on first
     * use.
     */
    internal val maleView by lazy(LazyThreadSafetyMode.NONE) {
        OperationsMaleView(context, this)
    }

    /* 女性视图 */
    internal val femaleView by lazy(LazyThreadSafetyMode.NONE) {
        OperationsFemaleView(context, this)
    }

    /* 快速分配标题 */
    private var fastDistributionTitle: String? = null

    /**
     * Runs after the property initializers above, so scope and fastDistributionTitle already exist
     * when the collectors start; with Main.immediate a collector can begin running inside init.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.END

        initMaleView()
        initFemaleView()
        // Keeps the current left, top and right padding and replaces only the bottom with
        // FateHomeMarginConfig.operationalBottomMargin.
        setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            FateHomeMarginConfig.operationalBottomMargin
        )
    }

    /**
     * findFragment throws when this view is not inside a fragment's hierarchy; the catch then
     * falls back to the hosting FragmentActivity, or null if context is not one.
     */
    private fun getFragmentManager(): FragmentManager? = try {
        findFragment<Fragment>().childFragmentManager
    } catch (error: Exception) {
        val activity = context as? FragmentActivity
        activity?.supportFragmentManager
    }

    private fun initMaleView() {
        // A result of 0 skips the male set; initFemaleView skips on 1, so any other value starts
        // both.
        if (AppAccountHelper.getUserSex() == 0) return

        scope.launch {

            // combine waits until both flows have emitted, then re-emits the latest pair whenever
            // either changes.
            GlobalSwitchHelper.switchConfigFlow
                .combine(GlobalBannerHelper.bannerListFlow) { switchConfig, bannerInfo ->
                    Pair(switchConfig, bannerInfo)
                }.collect {
                    maleView.addVideoCardView(it.first)

                    // Reads the title field at each emission, so a title set later applies from
                    // the next emission onward.
                    maleView.addFastDistributionView(it.first, fastDistributionTitle)

                    maleView.addMaleNewUserGiftBagView(it.first)

                    maleView.addBannerView(it.second?.homeGiftBanner)
                }
        }
    }

    private fun initFemaleView() {
        if (1 == AppAccountHelper.getUserSex()) return

        scope.launch {
            GlobalSwitchHelper.switchConfigFlow
                .combine(FateGuideNewHelper.getIndexTabTipsFlow) { switchConfig, tips ->
                    Pair(switchConfig, tips)
                }.collect {
                    // Bean fields may be null; each add method then hides its widget if it exists.
                    femaleView.addCompleteInfoTasksView(it.second?.completeInfo)

                    femaleView.addOneYuanTasksView(it.second?.oneYuan)

                    femaleView.addOnlineNotifyView(it.first)

                    femaleView.addGreetView(it.first)
                }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling ends both collectors; a cancelled scope accepts no new launches and
        // collectors start only in init, so a re-attached layout receives no further updates.
        scope.cancel()
    }

    /**
     * Stores the title for later emissions and pushes it to maleView at once, which creates
     * maleView if it does not exist yet.
     */
    fun updateFastDistributionTitle(fastDistributionTitle: String?) {
        this.fastDistributionTitle = fastDistributionTitle

        maleView.updateFastDistributionTitle(fastDistributionTitle)
    }
}
