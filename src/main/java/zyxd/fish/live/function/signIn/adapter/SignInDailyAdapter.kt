/*
 * Binds each sign-in day entry to a daily item layout by handing the whole entry to
 * bindSignDayInfo on the inflated root view, so all per-field rendering for this list lives in
 * that function.
 */
package zyxd.fish.live.function.signIn.adapter

import androidx.recyclerview.widget.RecyclerView
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import zyxd.fish.live.bean.GetUserSignDataResp
import zyxd.fish.live.databinding.ThreexdjyItemSignInDailyBinding

/**
 * 签到日期Adapter
 */
class SignInDailyAdapter : BaseViewBindingAdapter<GetUserSignDataResp.SignDayInfo, ThreexdjyItemSignInDailyBinding>(
    inflate = { inflater, parent, attach ->
        ThreexdjyItemSignInDailyBinding.inflate(inflater, parent, attach)
    }
) {
    override fun convertItem(
        viewBinding: ThreexdjyItemSignInDailyBinding,
        holder: RecyclerView.ViewHolder,
        item: GetUserSignDataResp.SignDayInfo
    ) {
        viewBinding.root.bindSignDayInfo(item)
    }
}
