/*
 * Binds each Relation to a row: a rounded avatar, the nickname styled by online and VIP state, and
 * then a remark name once AppUtil supplies one.
 */
package zyxd.fish.live.adapter

import android.widget.TextView
import com.callenia.baselibrary.bean.Relation
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvivik.jml.R
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT

/**
 * Rows of the close friends (亲密) list: avatar, name or remark, and a tap that opens the user's
 * page, reported with the list's source.
 */
class CloseFriendsAdapter2(data: MutableList<Relation>, private val source: String) :
    BaseQuickAdapter<Relation, BaseViewHolder>(R.layout.threexdjy_item_relation_user, data) {

    override fun convert(holder: BaseViewHolder, item: Relation) {
        GlideUtilNew.loadRoundIcon(holder.getView(R.id.iv_avatar), item.avatar, GlideEnum.ALL, 3)
        val nick = holder.getView<TextView>(R.id.tv_nick)
        AppUtil.setNickName(item.nickname, nick, item.online, item.vip)
        // The row's user id is stored as a tag so the remark callback can check the view still
        // shows this user. If the row was reused for someone else first, the stale name is
        // dropped. A null remark, or one equal to the nickname, keeps the first draw.
        nick.setTag(R.id.tv_nick, item.userId)
        AppUtil.getRemarkName(item.userId, item.nickname) { rs ->
            if (rs != null && rs != item.nickname && nick.getTag(R.id.tv_nick) == item.userId) AppUtil.setNickName(rs as String, nick, item.online, item.vip)
        }
        holder.itemView.setOnClickListener { MFGT.gotoUserInfoActivity(context, item.userId, source) }
    }
}
