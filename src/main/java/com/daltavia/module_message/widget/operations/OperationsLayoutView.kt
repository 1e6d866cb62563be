/*
 * Fills a vertical, end-aligned column with entry views once the view is attached to a tree that
 * has a lifecycle owner. A coroutine on that owner's lifecycleScope reads
 * AppAccountHelper.getUserSex(). It then waits for the first non-null values it needs: the switch
 * config and banner list when the value is 1, or the view model's switchImTabFlow and the banner
 * list when it is 0. Each add helper checks a flag or list and either returns or appends one
 * child, so the call order sets the top-to-bottom order.
 */
package com.daltavia.module_message.widget.operations

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_message.R
import com.daltavia.module_message.viewmodel.MessageViewModel
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.bean.BannerListBean
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_appconfig.helper.GlobalBannerHelper
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import com.daltavia.pins_conversation.bean.SwitchImTabBean
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OperationsLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Read only inside the coroutine, after attach, so the owner lookup sees the attached tree; if
     * no owner is found, lazy caches the null and later reads stay null.
     */
    private val viewModel: MessageViewModel? by lazy {
        val owner = findViewTreeViewModelStoreOwner()
        if (owner == null) null
        else ViewModelProvider(owner).get(MessageViewModel::class.java)
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.END
        // Only the bottom padding is replaced; the other sides keep whatever was set from XML.
        val dimenBottom = ArmsUtils.getDimen(R.dimen.msg_list_right_entry_bottom).toInt()
        setPadding(paddingLeft, paddingTop, paddingRight, dimenBottom)
        // The tree lookups need an attached view, so the same loading runs now if already attached
        // and otherwise on the first attach.
        if (ViewCompat.isAttachedToWindow(this)) {
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                if (AppAccountHelper.getUserSex() == 1) {
                    // first() suspends until a non-null config arrives; the fate view is added
                    // before the banner, so it sits above it.
                    GlobalSwitchHelper.switchConfigFlow
                        .filterNotNull()
                        .first()
                        .run { addFateView(this) }
                    GlobalBannerHelper.bannerListFlow
                        .filterNotNull()
                        .first()
                        .run { addBannerView(this) }
                }
                if (AppAccountHelper.getUserSex() == 0) {
                    // Without a view model, the branch ends here and none of the banner, red
                    // packet or goddess mall views is added.
                    val switchTabBean = viewModel?.switchImTabFlow
                        ?.filterNotNull()
                        ?.first()
                        ?: return@launch
                    val bannerListBean = GlobalBannerHelper.bannerListFlow
                        .filterNotNull()
                        .first()
                    // At most one of these two shows: a null or empty gift banner list falls back
                    // to the coins red packet, and a non-empty list shows the banner.
                    bannerListBean.chatListGiftBanner.let {
                        if (it.isNullOrEmpty())
                            addCoinsRedPacketView(switchTabBean)
                        else addBannerView(bannerListBean)
                    }
                    addGoddessMallView(switchTabBean.goddessMall)
                }
            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing the listener first keeps the loading to one run even if the view is
                    // detached and attached again.
                    removeOnAttachStateChangeListener(this)
                    findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        if (AppAccountHelper.getUserSex() == 1) {
                            GlobalSwitchHelper.switchConfigFlow
                                .filterNotNull()
                                .first()
                                .run { addFateView(this) }
                            GlobalBannerHelper.bannerListFlow
                                .filterNotNull()
                                .first()
                                .run { addBannerView(this) }
                        }
                        if (AppAccountHelper.getUserSex() == 0) {
                            val switchTabBean = viewModel?.switchImTabFlow
                                ?.filterNotNull()
                                ?.first()
                                ?: return@launch
                            val bannerListBean = GlobalBannerHelper.bannerListFlow
                                .filterNotNull()
                                .first()
                            bannerListBean.chatListGiftBanner.let {
                                if (it.isNullOrEmpty())
                                    addCoinsRedPacketView(switchTabBean)
                                else addBannerView(bannerListBean)
                            }
                            addGoddessMallView(switchTabBean.goddessMall)
                        }
                    }
                }

                // The coroutine lives in the lifecycle owner's scope, not this view's attachment,
                // so detach needs no handling here.
                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    private fun addFateView(switchConfigBean: SwitchConfigBean) {
        // With messageFate false, no child is added.
        if (!switchConfigBean.messageFate) return
        addView(FateView(context))
    }

    private fun addBannerView(bannerListBean: BannerListBean) {
        bannerListBean.chatListGiftBanner.let {
            // Nothing is added for a null or empty list; otherwise the view is attached before its
            // data is set.
            if (it.isNullOrEmpty()) return
            val bannerView = BannerView(context)
            addView(bannerView)
            bannerView.updateBannerInfo(it)
        }
    }

    private fun addGoddessMallView(goddessMall: SwitchImTabBean.GoddessMallBean?) {
        // Null mall data or show false adds nothing; otherwise the data is set before the view is
        // added.
        if (goddessMall == null) return
        if (goddessMall.show.not()) return
        val goddessView = GoddessMallView(context)
        goddessView.updateInfo(goddessMall)
        addView(goddessView)
    }

    private fun addCoinsRedPacketView(switchImTabBean: SwitchImTabBean?) {
        // Added only for a non-null bean whose showCoinsRedPacket is true.
        if (switchImTabBean == null) return
        if (switchImTabBean.showCoinsRedPacket.not()) return
        addView(CoinsRedPacketView(context))
    }
}
