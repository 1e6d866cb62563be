/*
 * Binds `sendRemind` entries into selectable rows. Each row shows an avatar from `content`, a
 * nickname that may be replaced by a remark name, an optional signature from `remark`, intimacy
 * when above zero, and a selected or normal icon from `isChose`. Selection state lives only in the
 * item, so the row reflects whatever `isChose` holds at bind time. Taps on the row go out through
 * the adapter's child-click listener.
 */
package zyxd.fish.live.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.sendRemind
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import com.daltavia.pins_common.utils.ImageLoaderUtils
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.utils.AppUtil

class SendRemindAdapter : BaseQuickAdapter<sendRemind, BaseViewHolder> {
    constructor(data: MutableList<sendRemind>) : super(R.layout.threexdjy_item_send_remind, data)

    override fun convert(holder: BaseViewHolder, item: sendRemind) {
        // 头像
        if (!TextUtils.isEmpty(item.content)) {
            // UI13, UI24 and UI14 load a circular avatar; every other UI type loads rounded
            // corners with radius 3 on all corners.
            when (InitConfig.UI_TYPE) {
                com.callenia.baselibrary.em.AppUiType.UI13,
                com.callenia.baselibrary.em.AppUiType.UI24,
                com.callenia.baselibrary.em.AppUiType.UI14
                -> {
                    ImageLoaderUtils.loadCircleIcon(holder.getView(R.id.remindAvatar), item.content)
                }

                else -> {
                    GlideUtilNew.loadRoundIcon(holder.getView(R.id.remindAvatar), item.content, GlideEnum.ALL, 3)
                }
            }
        } else {
            // Clears the image so a recycled row does not keep the previous user's avatar when
            // this item has none.
            holder.setImageDrawable(R.id.remindAvatar, null)
        }

        // A fresh builder per bind, used only for the intimacy text, so values never accumulate
        // across rows.
        val sb = StringBuilder()
        holder.setText(R.id.remindNick, item.title)
        // Title is shown at once and replaced only when the lookup returns a different non-null
        // remark name, which may arrive after the bind; it is applied only while the holder still
        // shows this user.
        holder.itemView.setTag(R.id.remindNick, item.userId)
        AppUtil.getRemarkName(item.userId, item.title) {
            if (it != null && it != item.title && holder.itemView.getTag(R.id.remindNick) == item.userId) {
                holder.setText(R.id.remindNick, it as String)
            }
        }
        if (!TextUtils.isEmpty(item.remark)) {
            // INVISIBLE rather than GONE keeps the signature's space, so rows with and without a
            // remark keep the same layout.
            holder.getView<TextView>(R.id.remindSign).setVisibility(View.VISIBLE)
            holder.setText(R.id.remindSign, item.remark)
        } else {
            holder.getView<TextView>(R.id.remindSign).setVisibility(View.INVISIBLE)
        }
        if (item.intimacy > 0) { //如果用户的亲密度大于0，那么展示出来
            holder.getView<TextView>(R.id.remindIntimacy).setVisibility(View.VISIBLE)
            // For example, an intimacy of 36 is shown as "36℃".
            holder.setText(R.id.remindIntimacy, sb.append(item.intimacy).append("℃").toString())
        } else {
            holder.getView<TextView>(R.id.remindIntimacy).setVisibility(View.INVISIBLE)
        }
        if (item.isChose) {
            holder.setImageResource(R.id.remindChose, R.mipmap.threexdjy_icon_send_remind_select)
        } else {
            holder.setImageResource(R.id.remindChose, R.mipmap.threexdjy_icon_send_remind_normal)
        }
        // Row taps are delivered through the adapter's child-click listener rather than handled
        // here.
        addChildClickViewIds(R.id.remindItem)
        bindViewClickListener(holder, R.id.remindItem)
    }
}
