/*
 * Adds a banner asking the user to turn on system notifications to the bottom of the message
 * fragment. Each config emission goes through early returns: no config, banner already present,
 * notifications enabled, tip closed for this method, show flag off, or no context. Otherwise it
 * anchors an OpenSystemNotifyView to the root's bottom and sets the conversation list's bottom
 * inset to match it, resetting the inset to 0 when the banner is closed.
 */
package com.daltavia.module_message.fragment

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import com.callenia.baselibrary.bean.ChangeTabRes
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_message.R
import com.daltavia.module_message.widget.OpenSystemNotifyView
import kotlinx.coroutines.flow.FlowCollector

private class MessageFragmentSystemNoticeCollector(private val fragment: MessageFragment) :
  FlowCollector<ChangeTabRes?> {
  override suspend fun emit(value: ChangeTabRes?) {
    val systemNoticeTipConfig = value?.systemNoticeTipConfig
    if (systemNoticeTipConfig == null) return

    val viewBinding = fragment.binding
    // The tag lookup keeps repeated emissions from stacking a second banner.
    val exists = viewBinding.root.findViewWithTag<OpenSystemNotifyView>("OpenSystemNotifyView") != null
    if (exists) return

    // A fragment without a context yields false here, and the context check below then stops it.
    val notificationEnabled = fragment.context?.let {
      NotificationManagerCompat.from(it).areNotificationsEnabled()
    } == true
    if (notificationEnabled) return

    val isClosed = fragment.isSystemNotifyTipsClosed(systemNoticeTipConfig.method)
    if (isClosed) return
    if (!systemNoticeTipConfig.show) return
    if (fragment.context == null) return

    val root = fragment.binding.root
    val view = OpenSystemNotifyView(fragment.requireContext()).apply {
      tag = "OpenSystemNotifyView"
      onCloseClick = {
        fragment.closeSystemNotifyTips(systemNoticeTipConfig.method)
        fragment.conversationFragment.setListBottomInset(0)
      }
    }

    val lp = (view.layoutParams as ConstraintLayout.LayoutParams)
    lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
    lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT
    lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
    lp.bottomMargin = ArmsUtils.getDimen(R.dimen.msg_list_padding_bottom).toInt() + ArmsUtils.dp2px(1f)
    lp.leftMargin = ArmsUtils.dp2px(16f)
    lp.rightMargin = ArmsUtils.dp2px(16f)
    view.layoutParams = lp

    // The inset is the banner height plus its bottom margin, so 120 px plus 60 px gives 180. It is
    // skipped once the banner is no longer a child of the root.
    fun setListBottomInsetIfAdded(targetView: View) {
      if (targetView.parent != fragment.binding.root) return
      val targetLp = targetView.layoutParams as? ViewGroup.MarginLayoutParams
      val bottomMargin = targetLp?.bottomMargin ?: 0
      fragment.conversationFragment.setListBottomInset(targetView.height + bottomMargin)
    }

    // Before layout the banner's height is unknown, so the inset waits for the next layout pass,
    // and the listener removes itself so that it runs only once.
    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
      setListBottomInsetIfAdded(view)
    } else {
      view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int,
        ) {
          v.removeOnLayoutChangeListener(this)
          setListBottomInsetIfAdded(v)
        }
      })
    }
    root.addView(view)
  }
}
