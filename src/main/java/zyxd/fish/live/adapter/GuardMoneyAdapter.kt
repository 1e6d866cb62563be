/*
 * Renders guard price options in a list. Each option is a colon-separated string, and the row's
 * wording depends on the guard type and the cached user sex. The adapter parses each item when it
 * is bound, then fills a day label and a price label, and routes taps on the row layout through
 * the child-click mechanism.
 */
package zyxd.fish.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.utils.AppUtils
import com.zenvivik.jml.R

import zyxd.fish.live.data.CacheData

class GuardMoneyAdapter(
    data: MutableList<String>, private val guardType: Int
) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.threexdjy_dialog_guard_money_item_view, data
) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // The item must split into at least four parts, with the day count at index 2 and the
        // price at index 3. For example, "a:b:30:520" shows 30 days and a price of 520. When split
        // returns null, the row is left as it is.
        val split = AppUtils.split(item, ":") ?: return
        var s = ""
        // guardType 1 picks the first-time guard wording and 2 picks the extension wording. Any
        // other value leaves s empty, so the day label is cleared.
        if (guardType == 1) {
            s = if (CacheData.mSex == 0) {
                "邀请守护" + split[2] + '天'
            } else {
                "守护她" + split[2] + '天'
            }
        } else if (guardType == 2) {
            s = if (CacheData.mSex == 0) {
                "邀请延长守护" + split[2] + '天'
            } else {
                "延长守护她" + split[2] + '天'
            }
        }
        holder.setText(R.id.guardItemDay, s)
        // The currency suffix depends only on sex: 0 gets the diamond unit and any other value
        // gets the coin unit.
        if (CacheData.mSex == 0) {
            s = "钻石"
        } else {
            s = "金币"
        }
        holder.setText(R.id.guardItemMoney, split[3] + s)
        addChildClickViewIds(R.id.guardItemLayout)
        bindViewClickListener(holder, R.id.guardItemLayout)
    }
}
