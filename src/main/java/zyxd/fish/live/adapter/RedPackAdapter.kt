/*
 * Binds each family red packet record into threexdjy_redpack_item with a rounded avatar, the name,
 * time and gold text, and a badge that shows only for the best claim.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.FamilyRedPackageDetailsBean
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

class RedPackAdapter(data: MutableList<FamilyRedPackageDetailsBean>) :
    BaseQuickAdapter<FamilyRedPackageDetailsBean, BaseViewHolder>(
        R.layout.threexdjy_redpack_item, data
    ) {

    override fun convert(holder: BaseViewHolder, item: FamilyRedPackageDetailsBean) {
        // Loads the avatar with rounded corners through GlideUtilNew.
        GlideUtilNew.loadRound(
            holder.getView<ImageView>(R.id.redpack_item_img),
            item.avatar, GlideEnum.ALL, 8
        )
        holder.getView<TextView>(R.id.redpack_item_name).text = item.name
        holder.getView<TextView>(R.id.redpack_item_time).text = item.time
        // gold is assigned straight to the text, with no formatting.
        holder.getView<TextView>(R.id.redpack_item_gold).text = item.gold
        // best is forced non-null, so a record with a null best throws NullPointerException while
        // binding. true shows the badge and false hides it.
        if (item.best!!) {
            holder.getView<TextView>(R.id.redpack_best).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.redpack_best).visibility = View.GONE
        }
    }
}
