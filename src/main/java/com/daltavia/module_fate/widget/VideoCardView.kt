/*
 * A rounded, raised card that advertises a first-recharge offer, filled by updateInfo from a
 * SwitchConfigBean.FirstRechargeTaskInfoBean. Its button opens a discount screen through the
 * IAppService router service. Its close icon removes the card from its parent and saves the
 * current day under the key "fate_close_video_card" in MMKV.
 */
package com.daltavia.module_fate.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.blankj.utilcode.util.TimeUtils
import com.callenia.baselibrary.utils.LogUtil
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.MMKVUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.R
import com.daltavia.module_fate.databinding.ThreexdjyFateViewVideoCardBinding
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils

import kotlin.LazyThreadSafetyMode

class VideoCardView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr) {

  private val TAG = "VideoCardView"

  /**
   * The lazy has no locking, which is enough for access on the UI thread only. The first access
   * comes in init, through initClick, and that inflates the layout.
   */
  private val binding: ThreexdjyFateViewVideoCardBinding by lazy(LazyThreadSafetyMode.NONE) {
    ThreexdjyFateViewVideoCardBinding.inflate(LayoutInflater.from(context), this)
  }

  init {
    LogUtil.reportLog(TAG, "创建视频卡 View")
    // Both values are given in dp and converted to pixels, because CardView takes pixel floats.
    this@VideoCardView.radius = ArmsUtils.dp2px(9f).toFloat()
    this@VideoCardView.cardElevation = ArmsUtils.dp2px(5f).toFloat()
    initClick()
  }

  private fun initClick() {
    binding.tvBtn.click {
      // If TheRouter finds no IAppService, the safe call skips the navigation.
      val service = TheRouter.get(IAppService::class.java)
      service?.startDatingDiscountActivity(context as Activity)
    }

    // Closing only happens when the parent is a ViewGroup and the context is an Activity.
    // Otherwise the tap does nothing.
    binding.ivClose.click {
      (parent as? ViewGroup)?.let { parent ->
        (context as? Activity)?.let { activity ->
          parent.removeView(this@VideoCardView)
          val time = System.currentTimeMillis()
          // A formatting failure stores an empty string instead of a year-month-day value.
          val now = try {
            TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(time)
          }catch (e:Exception){
            ""
          } ?: ""
          MMKVUtils.putString("fate_close_video_card",now)
        }
      }
    }
  }

  /**
   * A null bean returns early and leaves the earlier contents in place.
   */
  fun updateInfo(bean: SwitchConfigBean.FirstRechargeTaskInfoBean?) {
    if (bean == null) {
      return
    }
    binding.tvTitle.text = bean.title
    binding.tvSubTitle.text = bean.subTile
    val iconUrl = bean.iconUrl
    if (iconUrl.isNullOrEmpty()) {
      // With no icon URL, the default artwork is set as the background rather than as the image
      // source.
      binding.ivIcon.setBackgroundResource(R.mipmap.threexdjy_videocard)
    } else {
      ImageLoaderUtils.loadIcon(binding.ivIcon, iconUrl)
    }
    binding.tvBtn.text = bean.buttonText
  }
}
