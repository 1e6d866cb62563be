/*
 * Shows a centered, non-cancelable dialog that pages through banners one at a time. Callers chain
 * setData and setOnDismissListener on newInstance before showing, and an empty list makes initView
 * dismiss at once. Tapping the image routes to the banner's page and url. The close button
 * advances to the next banner or, on the last one, dismisses. Closing with the no-more-today
 * toggle chosen stores AppUtils.getDate() in MessageKV, and isTodayNoMore then compares against
 * that stored value.
 */
package com.daltavia.module_message.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.callenia.baselibrary.utils.AppUtils
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_message.R
import com.daltavia.module_message.databinding.ThreexdjyMessageDialogChatListActiveBinding
import com.daltavia.module_message.kv.MessageKV
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.bean.Banner
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils

class MessageChatListActiveDialog : BaseDialogFragment() {

    companion object {
        fun newInstance() = MessageChatListActiveDialog().apply {
            setConfig(ConfigStyle.CENTER.apply {
                dimAmount = 0.7f
                cancelable = false
                canceledOnTouchOutside = false
            })
        }

        fun isTodayNoMore(): Boolean = MessageKV.chatListActiveNoMoreDate == AppUtils.getDate()
    }

    private lateinit var binding: ThreexdjyMessageDialogChatListActiveBinding

    private var currentIndex = 0
    private var noMoreToday: Boolean = false
    private var onDismissListener: (() -> Unit)? = null
    private var bannerList: List<Banner> = emptyList()

    /**
     * Resolved on first image tap without locking; if it is null, the ?. call skips the jump.
     */
    private val appModuleRouter by lazy(LazyThreadSafetyMode.NONE) { TheRouter.get(IAppService::class.java) }

    fun setOnDismissListener(listener: () -> Unit) = this.apply {
        this.onDismissListener = listener
    }

    fun setData(list: List<Banner>) = this.apply {
        this.bannerList = list
    }

    override fun onCreateContentView(): LinearLayout {
        binding = ThreexdjyMessageDialogChatListActiveBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() = Unit

    override fun initView(view: View, savedInstanceState: Bundle?) {
        if (bannerList.isEmpty()) {
            dismiss(); return
        }

        bindBanner()

        binding.ivImg.click {
            val banner = currentBanner() ?: return@click
            appModuleRouter?.handleAppJumpPage(banner.page, banner.url)
            // On the last banner a tap both routes and closes, while earlier banners keep the
            // dialog open.
            if (currentIndex >= bannerList.lastIndex) {
                dismiss()
            }
        }

        binding.llNoMoreToday.click {
            updateNoMoreToday(!noMoreToday)
        }

        binding.ivClose.click {
            // With the toggle chosen, close saves today's date and dismisses at once, skipping any
            // remaining banners.
            if (noMoreToday) {
                MessageKV.chatListActiveNoMoreDate = AppUtils.getDate()
                dismiss()
            } else {
                // Example: with three banners lastIndex is 2, so close advances from index 0 and 1
                // and dismisses at 2.
                if (currentIndex < bannerList.lastIndex) {
                    currentIndex++
                    bindBanner()
                } else {
                    dismiss()
                }
            }
        }
    }

    private fun bindBanner() {
        val banner = currentBanner() ?: return
        ImageLoaderUtils.loadIcon(binding.ivImg, banner.img)
        // Each newly shown banner resets the toggle to unchosen, so a choice only counts for the
        // banner being closed.
        updateNoMoreToday(false)
    }

    private fun currentBanner() = bannerList.getOrNull(currentIndex)

    private fun updateNoMoreToday(isChosen: Boolean) {
        noMoreToday = isChosen
        binding.ivNoMoreToday.setImageResource(
            if (isChosen) R.mipmap.threexdjy_no_logger_pop_chose
            else R.mipmap.threexdjy_no_logger_pop_chose_normal
        )
    }

    override fun lazyLoad() = Unit

    /**
     * The listener fires when the view is torn down, so it runs after any dismiss path, including
     * the empty-list one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onDismissListener?.invoke()
    }
}
