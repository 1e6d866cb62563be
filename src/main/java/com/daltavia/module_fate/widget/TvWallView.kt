/*
 * A two-style notification banner, built on AbsTvWallView, that fills its inflated layout from a
 * TvNotifyContentBean.TvInfoItem and can show a countdown label. updateInfo picks the style from
 * tvType and hands the text and image work to loadIntimacy or loadCommon. It then sets which views
 * are visible, since both styles share one layout. startCountdown runs on its own, separate from
 * the content. Tapping the root opens the popup that the base class provides.
 */
package com.daltavia.module_fate.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.view.isVisible
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.R
import com.daltavia.module_fate.databinding.ThreexdjyFateViewHomeTvWallBinding
import com.daltavia.module_fate.pins.bean.TvNotifyContentBean
import com.daltavia.module_fate.pins.widget.AbsTvWallView
import com.daltavia.pins_common.utils.ImageLoaderUtils
import kotlinx.coroutines.delay

class TvWallView(context: Context, attrs: AttributeSet? = null,
                 defStyleAttr: Int = 0) : AbsTvWallView(context, attrs, defStyleAttr) {

  /**
   * Passing true attaches the inflated layout to this view, so every binding view exists as soon
   * as the object is built.
   */
  private val binding = ThreexdjyFateViewHomeTvWallBinding.inflate(LayoutInflater.from(context),this,true)


  init {
    val padding = ArmsUtils.dp2px(10f)
    // The left, top and right padding stay as they are, and only the bottom padding becomes 10dp
    // (converted to pixels).
    this.setPadding(paddingLeft,paddingTop,paddingRight,padding)
    // setFallbackLineSpacing exists only from API 28. Setting it false stops glyphs from fallback
    // fonts from making the name lines taller.
    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
      binding.tvSendName.setFallbackLineSpacing(false)
      binding.tvReceiveName.setFallbackLineSpacing(false)
    }

    binding.root.click {
      providePopupWindow().showAsDropDown(this)
    }
  }



  /**
   * Each image view's visibility is reset from its URL on every call, so a reused banner never
   * keeps a stale avatar or gift icon from earlier data.
   */
  fun updateInfo(bean: TvNotifyContentBean.TvInfoItem){
    binding.ivAvatarLeft.isVisible = !bean.sendIcon.isNullOrEmpty()
    if(!bean.sendIcon.isNullOrEmpty()){
      ImageLoaderUtils.loadCircleIcon(binding.ivAvatarLeft,bean.sendIcon!!)
    }

    if (bean.tvType == 5){
      // 亲密度
      loadIntimacy(bean)
      binding.ivAvatarRight.isVisible = !bean.rightImg.isNullOrEmpty()
      binding.ivAvatarIntimacy.isVisible = !bean.middleImg.isNullOrEmpty()
      binding.tvStyleCommon.gone()
      binding.tvStyleIntimacy.visible()
    } else {
      loadCommon(bean)
      binding.tvStyleIntimacy.gone()
      binding.tvStyleCommon.visible()
      // In the common style the right and middle avatars are hidden, whatever the bean holds for
      // them.
      binding.ivAvatarRight.gone()
      binding.ivAvatarIntimacy.gone()
    }
  }


  private fun loadCommon(bean: TvNotifyContentBean.TvInfoItem){
    binding.tvSendName.setText(bean.sendName)
    binding.tvSendContent.setText(bean.sendContent)
    binding.tvReceiveName.setText(bean.receiveName)
    binding.tvGiftName.setText(bean.giftName)
    binding.tvGiftIcon.isVisible = !bean.giftIcon.isNullOrEmpty()
    if (!bean.giftIcon.isNullOrEmpty()){
      ImageLoaderUtils.loadRoundIcon(binding.tvGiftIcon,bean.giftIcon!!, placeholderResId = R.mipmap.threexdjy_iv_bg_gift)
    }

    // tvSubtitle is shared by both styles. Here its visibility follows s5, while loadIntimacy
    // fills it from subtitle.
    binding.tvSubtitle.isVisible = !bean.s5.isNullOrEmpty()
    if (!bean.s5.isNullOrEmpty()){
      // The subtitle text is s5 with a fixed three-character symbol suffix appended.
      binding.tvSubtitle.setText("${bean.s5}\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89")
    }
  }

  private fun loadIntimacy(bean: TvNotifyContentBean.TvInfoItem){
    binding.tvStyleIntimacy.visible()
    // An empty image URL skips loading; updateInfo hides that image view instead.
    if (!bean.rightImg.isNullOrEmpty()){
      ImageLoaderUtils.loadCircleIcon(binding.ivAvatarRight,bean.rightImg!!)
    }
    if (!bean.middleImg.isNullOrEmpty()){
      ImageLoaderUtils.loadIcon(binding.ivAvatarIntimacy,bean.middleImg!!)
    }
    binding.tvStart.setText(bean.sendName)
    // The sender content and gift name go through AppUtils' four-character ellipsis helper, while
    // the other fields are set as they are.
    AppUtils.setTextWithFourCharsEllipsis(binding.tvName1, bean.sendContent)
    binding.tvAnd.setText(bean.receiveName)
    AppUtils.setTextWithFourCharsEllipsis(binding.tvName2, bean.giftName)

    binding.tvSubtitle.setText(bean.subtitle)
    binding.tvSubtitle.visible()
  }

  /**
   * This touches views, so the caller's coroutine must run on the main thread. The range is
   * inclusive: count = 3 shows 3, 2, 1, 0, waits four seconds in all, and then shows the label
   * without a number. If the coroutine is cancelled, delay throws and the final label is never
   * set.
   */
  suspend fun startCountdown(count: Int) {
    for (i in count downTo 0) {
      binding.tvCountdown.text = "我也要上电视${i}s"
      delay(1000L) // 每秒一次
    }
    binding.tvCountdown.text = "我也要上电视"
  }
}
