/*
 * Binds each MyLoveInfo to a companion row: a round icon loaded from item.nickname, the name from
 * item.avatar drawn through AppUtil.setNickName, status and content texts, and optional job and
 * sweetness lines. The name may be replaced later by a remark name that AppUtil.getRemarkName
 * returns asynchronously for item.loveId. The loveId view tag lets the callback tell whether the
 * row has since been rebound. The companionLayout view is registered for child clicks, so the
 * owner handles row taps.
 */
package zyxd.fish.live.adapter

import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.MyLoveInfo
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

import zyxd.fish.live.utils.AppUtil

class CompanionAdapter(dataBeanList: MutableList<MyLoveInfo>) :
    BaseQuickAdapter<MyLoveInfo, BaseViewHolder>(
        R.layout.threexdjy_item_companion_view,
        dataBeanList
    ) {
    override fun convert(holder: BaseViewHolder, item: MyLoveInfo) {
        // 头像
        GlideUtilNew.loadRoundIcon(
            holder.getView(R.id.companionUserIcon),
            item.nickname,
            GlideEnum.ALL,
            6
        )

        val nick = holder.getView<TextView>(R.id.companionNick)
        AppUtil.setNickName(
            item.avatar,
            nick,
            false,
            false,
            8,
            false
        )
        // The remark replaces the name only when it is non-empty and differs from item.avatar; the
        // cast to String throws if the value is another type. It is applied only while the row
        // still shows this user.
        nick.setTag(R.id.companionNick, item.loveId)
        AppUtil.getRemarkName(item.loveId, item.avatar) { remarkName1 ->
            if (remarkName1 != null && nick.getTag(R.id.companionNick) == item.loveId) {
                val remarkName = remarkName1 as String
                if (!TextUtils.isEmpty(remarkName)
                    && item.avatar != remarkName
                ) {
                    // Redraws with the same setNickName arguments as the first pass, so the remark
                    // differs from the name only in its text.
                    AppUtil.setNickName(
                        remarkName,
                        nick,
                        false,
                        false,
                        8,
                        false
                    )
                }
            }
        }

        holder.setText(R.id.companionTime, item.status)
            .setText(R.id.companionAge, item.content.toString())

        val companionJob = holder.getView<TextView>(R.id.companionJob)
        val companionJobLl = holder.getView<LinearLayout>(R.id.companionJobLl)
        // The job row and the sweetness line are each hidden as a whole when their source text
        // (item.time, item.remark) is null or empty, so no empty label is left.
        if (!TextUtils.isEmpty(item.time)) {
            companionJobLl.visible()
            companionJob.text = item.time.toString()
        } else {
            companionJobLl.gone()
        }
        val companionOver = holder.getView<TextView>(R.id.companionOver)
        if (!TextUtils.isEmpty(item.remark)) {
            companionOver.visible()
            companionOver.text = "甜蜜值：${item.remark}"
        } else {
            companionOver.gone()
        }

        // Registers companionLayout as a child-click view, so taps on the row go to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.companionLayout)
        bindViewClickListener(holder, R.id.companionLayout)
    }

}
