/*
 * Binds relation users into rows showing the avatar, live time, rank and nickname (styled through
 * AppUtil), plus a verified icon. The relation type set by setRelationType decides whether a row
 * shows the fans block or a remove-from-blacklist button. A remark name can arrive later and
 * replace the nickname. Clicks on layout_item and on the remove button reach listeners through
 * BaseQuickAdapter's child-click mechanism.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.Relation
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

import zyxd.fish.live.utils.AppUtil

class RelationListAdapter(data: MutableList<Relation>) :
    BaseQuickAdapter<Relation, BaseViewHolder>(R.layout.threexdjy_item_relation_user, data) {
    /**
     * Defaults to 1; only the value 4 changes the row layout.
     */
    private var mRelationType: Int = 1

    override fun convert(holder: BaseViewHolder, item: Relation) {
        GlideUtilNew.loadRoundIcon(
            holder.getView<ImageView>(
                R.id.iv_avatar
            ), item.avatar, GlideEnum.ALL, 3
        )
        // setText returns the holder, so the two calls chain; rank is turned into a string first.
        holder.setText(R.id.tv_live_time, item.liveTime).setText(R.id.tv_fans_num, item.rank.toString())
        holder.setText(R.id.tv_nick, item.nickname)
        // The nickname is styled with the user's online and vip state, and that styling is applied
        // again if a remark name replaces it.
        AppUtil.setNickName(item.nickname, holder.getView<TextView>(R.id.tv_nick), item.online, item.vip)
        // The remark name may arrive later and replace the nickname. It is only applied while the
        // holder is still bound to the same user.
        holder.itemView.setTag(R.id.tv_nick, item.userId)
        AppUtil.getRemarkName(item.userId, item.nickname) { rs ->
            if (holder.itemView.getTag(R.id.tv_nick) == item.userId && rs != null && rs != item.nickname) {
                // A remark result that is not null and not a String would throw ClassCastException
                // here.
                holder.setText(R.id.tv_nick, rs as String)
                AppUtil.setNickName(rs, holder.getView<TextView>(R.id.tv_nick), item.online, item.vip)
            }
        }
        // Type 4 hides the fans block and shows the remove button, registering it as a child-click
        // view so taps reach the item-child click listener.
        if (mRelationType == 4) {
            holder.getView<LinearLayout>(R.id.layout_fans).visibility = View.GONE
            holder.getView<ImageView>(R.id.iv_remove_blacklist).visibility = View.VISIBLE
            addChildClickViewIds(R.id.iv_remove_blacklist)
            bindViewClickListener(holder, R.id.iv_remove_blacklist)
        } else {
            holder.getView<ImageView>(R.id.iv_remove_blacklist).visibility = View.GONE
        }
        // verified switches the state icon on or off on every bind, so reused holders stay
        // correct.
        if (item.verified) {
            holder.getView<ImageView>(R.id.iv_user_state).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.iv_user_state).visibility = View.GONE
        }
        // The whole row is registered as a child-click view on every bind, so row taps are also
        // delivered as child clicks.
        addChildClickViewIds(R.id.layout_item)
        bindViewClickListener(holder, R.id.layout_item)
    }

    fun setRelationType(relationType: Int) {
        // Nothing is rebound here, so rows already on screen keep their old layout until they are
        // bound again.
        mRelationType = relationType
    }
}
