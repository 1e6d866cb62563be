/*
 * Builds and toggles up to four promotional views in the male operations layout: a banner, a
 * fast-distribution entry, a new-user gift bag and a video card. Each add method works the same
 * way. On a negative switch or empty data it hides the existing view, if any, with GONE. On a
 * positive one it reuses the stored view or creates it once, inserts it at index 0 of viewGroup
 * and keeps it in its field. Because every new view goes to index 0, the one created last sits on
 * top; creating the banner and then the video card puts the card above the banner. Views are never
 * removed, only hidden and shown again.
 */
package com.daltavia.module_fate.widget.operations

import com.callenia.baselibrary.bean.banner
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.TimeUtils
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.MMKVUtils
import com.daltavia.module_fate.widget.FastDistributionView
import com.daltavia.module_fate.widget.FateBannerView
import com.daltavia.module_fate.widget.MaleNewUserGiftBagView
import com.daltavia.module_fate.widget.VideoCardView
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_common.router.service.IAppService
import kotlin.LazyThreadSafetyMode

class OperationsMaleView(context: Context, viewGroup: OperationsLayout) :
    BaseOperationsView(viewGroup) {
    private val context: Context
    /**
     * Computed once on first use without locking. It is the 8dp margin shared by the
     * fast-distribution and gift-bag bottoms and all three video-card margins.
     */
    private val dp8 by lazy(LazyThreadSafetyMode.NONE) { ArmsUtils.dp2px(8f) }
    private val appModuleRouter by lazy(LazyThreadSafetyMode.NONE) {
        TheRouter.get(IAppService::class.java)
    }

    /**
     * Each of these fields is null until its view is first shown; after that it keeps the same
     * instance, whether visible or hidden.
     */
    private var maleNewUserGiftBagView: MaleNewUserGiftBagView? = null
    private var bannerView: FateBannerView? = null
    private var fastDistributionView: FastDistributionView? = null
    private var videoCardView: VideoCardView? = null

    init {
        this.context = context
    }

    /**
     * A null or empty list hides the banner; otherwise the 74x80dp banner with a 6dp bottom margin
     * is created on the first call. The list reaches updateBannerInfo only when the view is
     * created, so a later call that reuses the view just makes it visible again.
     */
    fun addBannerView(bannerList: List<banner>?) {
        val oldBanner = bannerView

        if (bannerList.isNullOrEmpty()) {
            if (oldBanner != null) {
                oldBanner.visibility = View.GONE
            }
            bannerView = oldBanner
            return
        }

        val newBanner = oldBanner ?: FateBannerView(context).also {
            val bannerParams = LinearLayout.LayoutParams(
                ArmsUtils.dp2px(74f),
                ArmsUtils.dp2px(80f)
            )
            bannerParams.bottomMargin = ArmsUtils.dp2px(6f)

            it.layoutParams = bannerParams
            it.updateBannerInfo(bannerList)

            viewGroup.addView(it, 0)
        }

        // A newly created view keeps its default visibility; only a reused view, which may have
        // been hidden, is set back to VISIBLE.
        if (oldBanner != null) {
            newBanner.visibility = View.VISIBLE
        }

        bannerView = newBanner
    }

    /**
     * A null config changes nothing, not even an already shown view, while matchSwitch false hides
     * it. The title is applied on every positive call, including the one that creates the view.
     */
    fun addFastDistributionView(switchConfig: SwitchConfigBean?, title: String?) {
        if (switchConfig == null) {
            return
        }

        val oldFastDistribution = fastDistributionView
        if (!switchConfig.matchSwitch) {
            if (oldFastDistribution != null) {
                oldFastDistribution.visibility = View.GONE
            }

            fastDistributionView = oldFastDistribution

            return
        }

        val newFastDistribution = oldFastDistribution ?: FastDistributionView(context).also {
            val fastDistributionParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ArmsUtils.dp2px(46f))

            fastDistributionParams.bottomMargin = dp8

            it.layoutParams = fastDistributionParams

            viewGroup.addView(it, 0)
        }

        if (oldFastDistribution != null) {
            newFastDistribution.visibility = View.VISIBLE
        }

        newFastDistribution.updateTitle(title)
        fastDistributionView = newFastDistribution
    }

    /**
     * Shown only when maleRewardSwitch is on and newUserGiftBagIcon is non-empty. A null config
     * leaves the current state as is, and when hiding, an existing view still receives the new
     * config through updateInfo.
     */
    fun addMaleNewUserGiftBagView(switchConfig: SwitchConfigBean?) {
        if (switchConfig == null) {
            return
        }

        val oldMaleNewUserGiftBag = maleNewUserGiftBagView
        if (!switchConfig.maleRewardSwitch || switchConfig.newUserGiftBagIcon.isNullOrEmpty()) {
            if (oldMaleNewUserGiftBag != null) {
                oldMaleNewUserGiftBag.visibility = View.GONE
            }

            maleNewUserGiftBagView = oldMaleNewUserGiftBag
            oldMaleNewUserGiftBag?.updateInfo(switchConfig)

            return
        }

        val newMaleNewUserGiftBag =
            oldMaleNewUserGiftBag ?: MaleNewUserGiftBagView(context).also {
                // Square, 74dp on each side.
                val maleNewUserGiftBagParams = run {
                    val size = ArmsUtils.dp2px(74f)
                    LinearLayout.LayoutParams(
                        size,
                        size
                    )
                }

                maleNewUserGiftBagParams.bottomMargin = dp8
                it.layoutParams = maleNewUserGiftBagParams
                viewGroup.addView(it, 0)
            }

        if (oldMaleNewUserGiftBag != null) {
            newMaleNewUserGiftBag.visibility = View.VISIBLE
        }

        newMaleNewUserGiftBag.updateInfo(switchConfig)
        maleNewUserGiftBagView = newMaleNewUserGiftBag
    }

    fun addVideoCardView(switchConfig: SwitchConfigBean?) {
        if (switchConfig == null) {
            return
        }

        val oldVideoCard = videoCardView
        // Shows only when firstRechargeTask exists and the stored "fate_close_video_card" value
        // differs from today's date as "yyyy-MM-dd". If formatting fails, today becomes "" and
        // matches only when the stored value is also "" (its default), which hides the card.
        val isNeedShow = switchConfig.firstRechargeTask?.run {
            val today = try {
                TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()) ?: ""
            } catch (e: Exception) {
                ""
            }
            today != MMKVUtils.getString("fate_close_video_card", "")
        } ?: false

        if (!isNeedShow) {
            if (oldVideoCard != null) {
                oldVideoCard.visibility = View.GONE
            }

            videoCardView = oldVideoCard

            return
        }

        // Full width with 8dp margins on the start, end and bottom.
        val newVideoCard = oldVideoCard ?: VideoCardView(context).also {
            val videoCardParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            videoCardParams.marginStart = dp8
            videoCardParams.marginEnd = dp8
            videoCardParams.bottomMargin = dp8

            it.updateInfo(switchConfig.firstRechargeTask)
            it.layoutParams = videoCardParams

            viewGroup.addView(it, 0)
        }

        if (oldVideoCard != null) {
            newVideoCard.visibility = View.VISIBLE
        }

        // Runs on every positive call, so a reused card also gets the current firstRechargeTask.
        newVideoCard.updateInfo(switchConfig.firstRechargeTask)
        videoCardView = newVideoCard
    }

    /**
     * Does nothing until addFastDistributionView has created the view; after that it updates the
     * title even while the view is hidden.
     */
    fun updateFastDistributionTitle(title: String?) {
        fastDistributionView?.updateTitle(title)
    }
}
