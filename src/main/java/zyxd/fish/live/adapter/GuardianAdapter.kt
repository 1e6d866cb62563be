/*
 * Shows guard records as rows. Each row has a rounded avatar, a nickname that a remark name can
 * replace when it arrives later, guard days, age, a city or job line, and an optional
 * remaining-days notice. The nickname is drawn right away and then possibly overwritten by an
 * asynchronous remark lookup. A view tag holding the user id keeps a late callback from writing
 * into a recycled row. Which detail line appears depends on the cached sex of the current user,
 * not on the record.
 */
package zyxd.fish.live.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.GuardRecordInfo
import com.callenia.baselibrary.utils.CacheDataUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

import zyxd.fish.live.utils.AppUtil

class GuardianAdapter(
    data: MutableList<GuardRecordInfo>
) : BaseQuickAdapter<GuardRecordInfo, BaseViewHolder>(
    R.layout.threexdjy_item_guardian_view, data
) {

    override fun convert(holder: BaseViewHolder, item: GuardRecordInfo) {
        val guardUserIcon = holder.getView<ImageView>(R.id.guardUserIcon)
        GlideUtilNew.loadRoundIcon(guardUserIcon, item.icon, GlideEnum.ALL, 6)

        val guardNick = holder.getView<TextView>(R.id.guardNick)
        // 先设置昵称
        AppUtil.setNickName(item.name, guardNick, false, false)
        // 再读取备注
        guardNick.setTag(R.id.guardNick, item.userId)
        AppUtil.getRemarkName(item.userId, item.name) {
            // The callback may arrive after the holder has been recycled for another item, so the
            // remark is applied only while the row still shows this user.
            if (guardNick.getTag(R.id.guardNick) != item.userId) return@getRemarkName
            // A null result keeps the plain nickname. A non-null result must be a String, or the
            // cast throws.
            it?.let { remark ->
                val remarkName = remark as String
                // The remark replaces the nickname only when it is non-empty and differs from the
                // name already shown, which avoids redrawing the same text.
                if (!TextUtils.isEmpty(remarkName) && item.name != remarkName) {
                    AppUtil.setNickName(remarkName, guardNick, false, false)
                }
            }
        }

        // guardDays and age are written as they are, so a record with 15 days reads 已守护15天.
        holder.setText(R.id.guardTime, "已守护" + item.guardDays + "天")
            .setText(R.id.guardAge, "" + item.age + "岁")

        val guardJob = holder.getView<TextView>(R.id.guardJob)
        val guardJobLl = holder.getView<LinearLayout>(R.id.guardJobLl)
        // With sex 0 the line shows the record's city, and with any other value it shows the job.
        // An empty value hides the whole line.
        if (CacheDataUtils.mSex == 0) { //女
            if (!TextUtils.isEmpty(item.city)) {
                guardJobLl.visibility = View.VISIBLE
                guardJob.text = item.city.toString()
            } else {
                guardJobLl.visibility = View.GONE
            }
        } else {   //男
            if (!TextUtils.isEmpty(item.job)) {
                guardJobLl.visibility = View.VISIBLE
                guardJob.text = item.job.toString()
            } else {
                guardJobLl.visibility = View.GONE
            }
        }
        val guardOver = holder.getView<TextView>(R.id.guardOver)
        // guardSurplusDays is a string. Only a null or empty value hides the notice; any other
        // text, including "0", is shown.
        if (!TextUtils.isEmpty(item.guardSurplusDays)) {
            guardOver.visibility = View.VISIBLE
            guardOver.text = "本次还可以守护" + item.guardSurplusDays + "天"
        } else {
            guardOver.visibility = View.GONE
        }
        addChildClickViewIds(R.id.guardLayout)
        bindViewClickListener(holder, R.id.guardLayout)
    }
}
