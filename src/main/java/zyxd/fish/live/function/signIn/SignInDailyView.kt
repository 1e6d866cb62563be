/*
 * A vertical day cell that draws one SignDayInfo by its status. Status 1 is signed in (yellow
 * background, 已签到), 2 is today and not yet signed, and 3 can be claimed tomorrow (red label). Any
 * other status shows the unsigned label.
 */
package zyxd.fish.live.function.signIn

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.daltavia.pins_common.utils.ImageLoaderUtils

import zyxd.fish.live.bean.GetUserSignDataResp
import zyxd.fish.live.databinding.ThreexdjyViewSignInDailyBinding

class SignInDailyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ThreexdjyViewSignInDailyBinding =
        ThreexdjyViewSignInDailyBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun bindSignDayInfo(info: GetUserSignDataResp.SignDayInfo?) {
        // A null info leaves the cell's earlier content as it was.
        if (info == null) return

        // 背景色
        binding.bgLayout.delegate.setBackgroundColor(
            Color.parseColor(if (info.status == 1) "#FFF8C3" else "#F2F2F7")
        )

        // 文案
        binding.tvDay.text = if (info.status == 2) "今天" else "第${info.day}天"

        binding.tvGet.text = when (info.status) {
            1 -> "已签到"
            2 -> "未签到"
            3 -> "明日可领"
            else -> "未签到"
        }

        // Only status 3 gets the red text colour; every other status uses grey.
        binding.tvGet.setTextColor(
            if (info.status == 3) Color.parseColor("#FF3B30") else Color.parseColor("#4A4A4D")
        )

        // 加载图标
        ImageLoaderUtils.loadIcon(binding.ivIcon, info.icon ?: "")
    }
}
