package zyxd.fish.live.manager

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.daltavia.pins_imbase.bean.TargetedRecommendBean
import zyxd.fish.live.databinding.ThreexdjyViewTargetedRecommendBinding
import zyxd.fish.live.utils.MFGT

/**
 * 精准推送 - 顶部卡片：展示第一位推荐用户，点卡片看资料，点通话发起视频；closeSecond 秒后自动关闭
 */
object TargetedRecommendTopView {

    fun show(activity: FragmentActivity, bean: TargetedRecommendBean, onShow: () -> Unit) {
        val recommend = bean.recommendUserVoList?.firstOrNull() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val binding = ThreexdjyViewTargetedRecommendBinding.inflate(LayoutInflater.from(activity), null, false)
        val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvName.text = recommend.name
        binding.tvContent.text = recommend.content
        binding.tvStartVideoCall.text = recommend.callText?.ifEmpty { null } ?: "发起视频通话"
        binding.tvGold.text = recommend.callPrice
        GlideUtilNew.loadRound(binding.ivAvatar, recommend.getImage(), GlideEnum.ALL, 8)
        binding.root.setOnClickListener {
            MFGT.gotoUserInfoActivity(activity, recommend.userId, "定向推荐")
            popup.dismiss()
        }
        binding.llCall.setOnClickListener {
            (activity as? AppCompatActivity)?.let { CallManager().callVideo(it, recommend.userId, "定向推荐") }
            popup.dismiss()
        }
        val dismissTask = Runnable { if (popup.isShowing) popup.dismiss() }
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                ZyBaseAgent.HANDLER.removeCallbacks(dismissTask)
                if (popup.isShowing) popup.dismiss()
            }
        }
        activity.lifecycle.addObserver(observer)
        popup.setOnDismissListener {
            activity.lifecycle.removeObserver(observer)
            ZyBaseAgent.HANDLER.removeCallbacks(dismissTask)
        }
        popup.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        onShow()
        if (bean.closeSecond > 0) {
            ZyBaseAgent.HANDLER.postDelayed(dismissTask, bean.closeSecond * 1000L)
        }
    }
}
