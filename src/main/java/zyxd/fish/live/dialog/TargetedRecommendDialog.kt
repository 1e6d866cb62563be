/*
 * Shows a centred, dimmed dialog with a swipeable gallery of recommended users, built from a bean
 * that show() stores before the fragment is displayed so initView can read it. Swiping updates the
 * subtitle and call-button text, and plays the selected card's video only while the dialog is
 * resumed. onResume, onPause and onDestroyView start, stop and release that playback. Tapping a
 * card opens the user's profile, while the call row reports two events, starts a video call to the
 * current card's user and dismisses.
 */
package zyxd.fish.live.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.TUIToastUtil
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_imbase.bean.TargetedRecommendBean
import com.youth.banner.listener.OnPageChangeListener
import zyxd.fish.live.databinding.ThreexdjyDialogTargetedRecommendBinding
import zyxd.fish.live.manager.CallManager
import zyxd.fish.live.utils.MFGT

class TargetedRecommendDialog : BaseDialogFragment() {

    private lateinit var binding: ThreexdjyDialogTargetedRecommendBinding
    private var bean: TargetedRecommendBean? = null
    private var bannerAdapter: TargetedRecommendBannerAdapter? = null
    private var onShown: (() -> Unit)? = null
    /**
     * Guards notifyShown so the toast and the onShown callback fire at most once per dialog
     * instance.
     */
    private var hasNotifiedShown = false

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onStart() {
        super.onStart()
        // Shift the dialog slightly upwards from the centre.
        dialog?.window?.let { window ->
            val lp = window.attributes
            lp.y = ArmsUtils.dp2px(-40f)
            window.attributes = lp
        }
    }

    override fun onCreateContentView(): Any {
        binding = ThreexdjyDialogTargetedRecommendBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initBanner()
        initClick()
    }

    override fun initData() {}

    override fun lazyLoad() {}

    private fun initBanner() {
        // With a null or empty list the banner gets an empty adapter, and updateRecommendCopy
        // returns without touching the text.
        val adapter = TargetedRecommendBannerAdapter(bean?.recommendUserVoList.orEmpty())
        bannerAdapter = adapter
        binding.banner.apply {
            setBannerGalleryEffect(64, 64, 0, 0.7f)
            isAutoLoop(false)
            addBannerLifecycleObserver(this@TargetedRecommendDialog)
            setAdapter(adapter, false)
            setOnBannerListener { data, _ ->
                val recommend = data as? TargetedRecommendBean.RecommendUser ?: return@setOnBannerListener
                MFGT.gotoUserInfoActivity(this@TargetedRecommendDialog.context, recommend.userId, "定向推荐")
            }
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    updateRecommendCopy(position)
                    // Before the dialog is resumed no video is started here; onResume starts the
                    // current card's video instead.
                    if (isResumed) {
                        bannerAdapter?.startPlayVideo(position)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        // With two or more users the gallery opens on the second card; for example, three users
        // select index 1 and that user's copy is shown. A single user stays at index 0.
        if ((bean?.recommendUserVoList?.size ?: 0) >= 2) {
            binding.banner.setCurrentItem(1, false)
        }
        updateRecommendCopy(binding.banner.currentItem)
    }

    private fun updateRecommendCopy(position: Int) {
        val recommend = bean?.recommendUserVoList?.getOrNull(position) ?: return
        binding.tvSubtitle.text = recommend.content
        // A non-empty callText replaces the default label and hides the price. Otherwise tvGold
        // shows the price in full-width parentheses, e.g. "100" becomes "（100）", or no text if the
        // price is null or blank.
        val callText = recommend.callText ?: ""
        binding.tvStartVideoCall.text = callText.ifEmpty { "发起视频通话" }
        binding.tvGold.isVisible = callText.isEmpty()
        if (binding.tvGold.isVisible) {
            binding.tvGold.text = recommend.callPrice
                ?.takeIf { it.isNotBlank() }
                ?.let { "（$it）" }
        }
    }

    private fun initClick() {
        binding.ivClose.click {
            dismiss()
        }
        binding.llCall.click {
            val recommendData = bean ?: return@click
            // The banner's current item is used directly as the list index. A missing bean, user
            // or AppCompatActivity host makes the tap do nothing.
            val recommend = recommendData.recommendUserVoList?.getOrNull(binding.banner.currentItem) ?: return@click
            val activity = this.activity as? AppCompatActivity ?: return@click
            val callManager = CallManager()
            // Both the uv and pv events are reported on every tap that gets this far, before the
            // call starts.
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.tr_home_card_popup_uv.eventID)
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.tr_home_card_popup_pv.eventID)
            callManager.callVideo(activity, recommend.userId, "定向推荐")
            dismiss()
        }
    }

    internal fun notifyShown() {
        if (hasNotifiedShown) return
        hasNotifiedShown = true
        // Only the call-timeout recommendation type adds the toast.
        if (bean?.recommendType == SwitchConfigBean.TriggerConfig.Type.CALL_TIMEOUT.value) {
            TUIToastUtil.toastShortCenterMessage("当前暂时无法接通，已为你推荐其他在线用户")
        }
        onShown?.invoke()
        // Cleared after running, so the caller's lambda is not held any longer.
        onShown = null
    }

    override fun onResume() {
        super.onResume()
        bannerAdapter?.startPlayVideo(binding.banner.currentItem)
    }

    override fun onPause() {
        bannerAdapter?.stopPlayVideo()
        super.onPause()
    }

    override fun onDestroyView() {
        // Releases the adapter's playback and drops the adapter and onShown, so neither outlives
        // the view.
        bannerAdapter?.release()
        bannerAdapter = null
        onShown = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "TargetedRecommendDialog"

        fun show(
            fm: FragmentManager,
            bean: TargetedRecommendBean?,
            onShown: () -> Unit = {},
            onDismiss: () -> Unit = {},
        ) {
            // A null bean shows nothing, and neither callback runs.
            bean ?: return
            val dialog = TargetedRecommendDialog()
            dialog.setConfig(ConfigStyle.CENTER.apply { dimAmount = 0.7f })
            dialog.bean = bean
            dialog.onShown = onShown
            // The show event is routed through notifyShown so onShown and the toast fire once;
            // dismiss simply forwards to the caller.
            dialog.setOnDialogListener(
                onShow = { dialog.notifyShown() },
                onDismiss = { onDismiss() },
            )
            dialog.show(fm, TAG)
        }
    }
}
