/*
 * Renders sign-in day cells on the profile page as a display-only strip, and tapping any cell
 * opens the full sign-in dialog. Each cell is styled from its entry's status. Status 2 is
 * highlighted and labelled "今天", status 3 shows the "明日可领" tip, and every other status shows the
 * day number in neutral colours. The activity and the onSignSuccess callback are captured by the
 * click listener and passed on to RouterFunction.showSignInDialog.
 */
package zyxd.fish.live.function.signIn.adapter

import android.graphics.Color
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import kotlinx.coroutines.launch
import zyxd.fish.live.bean.GetUserSignDataResp
import zyxd.fish.live.databinding.ThreexdjyUiFourDailySignMineItemNewBinding
import zyxd.fish.live.function.router.RouterFunction

/**
 * 签到日期Adapter，用于个人信息页
 */
class SignInMineAdapter(
    activity: FragmentActivity,
    onSignSuccess: () -> Unit
) : BaseViewBindingAdapter<GetUserSignDataResp.SignDayInfo, ThreexdjyUiFourDailySignMineItemNewBinding>(
    inflate = { inflater, parent, attach ->
        ThreexdjyUiFourDailySignMineItemNewBinding.inflate(inflater, parent, attach)
    }
) {

    // These colours are parsed once per adapter from fixed hex values. Each selected/unselected
    // pair is swapped in convertItem depending on whether status equals 2.
    private val selectedBgColor = Color.parseColor("#EED9FF")
    private val unSelectedBgColor = Color.parseColor("#F6F6F6")
    private val selectedTextColor = Color.parseColor("#B24CFF")
    private val unSelectedTextColor = Color.parseColor("#666666")

    init {
        // Every click opens the same dialog, whatever the position. The call runs in a coroutine
        // in the activity's lifecycleScope, which is cancelled when the activity is destroyed.
        setOnItemClickListener { _, _, _ ->
            activity.lifecycleScope.launch {
                RouterFunction.showSignInDialog(activity.supportFragmentManager, onSignSuccess, false)
            }
        }
    }

    // Both outcomes of every status check are written explicitly, because rows are recycled and
    // would otherwise keep the previous item's colours or text.
    override fun convertItem(
        viewBinding: ThreexdjyUiFourDailySignMineItemNewBinding,
        holder: RecyclerView.ViewHolder,
        item: GetUserSignDataResp.SignDayInfo
    ) {
        // 背景颜色
        viewBinding.bgLayout.delegate.setBackgroundColor(
            if (item.status == 2) {
                selectedBgColor
            } else {
                unSelectedBgColor
            }
        )

        // 签到第n天
        viewBinding.tvDay.text = if (item.status == 2) {
            "今天"
        } else {
            "第${item.day}天"
        }
        viewBinding.tvDay.setTextColor(
            if (item.status == 2) {
                selectedTextColor
            } else {
                unSelectedTextColor
            }
        )

        // 明日可领提示
        viewBinding.tvTips.isInvisible = item.status != 3
        // isInvisible keeps the tip's layout space, so the cell size does not change with status.
        // The text is also cleared so a recycled cell never shows a stale tip.
        viewBinding.tvTips.text = if (item.status == 3) {
            "明日可领"
        } else ""

        // 签到奖励
        viewBinding.tvCoins.text = item.label
        // The reward text is the raw label, which may be null. Its colour follows the same
        // status-2 rule as the day label.
        viewBinding.tvCoins.setTextColor(
            if (item.status == 2) {
                selectedTextColor
            } else {
                unSelectedTextColor
            }
        )

        // 图标
        ImageLoaderUtils.loadIcon(viewBinding.ivIcon, item.icon.orEmpty())
    }
}
