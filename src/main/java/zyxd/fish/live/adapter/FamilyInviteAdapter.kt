/*
 * Fills one invite panel row with the nickname, a rounded avatar, the age as text and a sex icon.
 */
package zyxd.fish.live.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.invitePanelListBean
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

class FamilyInviteAdapter(data: MutableList<invitePanelListBean>) :
    BaseQuickAdapter<invitePanelListBean, BaseViewHolder>(R.layout.threexdjy_family_invite_adapter, data) {
    override fun convert(holder: BaseViewHolder, item: invitePanelListBean) {
        holder.getView<TextView>(R.id.item_text).text = item.nickname
        GlideUtilNew.loadRoundIcon(holder.getView(R.id.item_img), item.avatar, GlideEnum.ALL, 3)
        // Prefixing with an empty string turns the age into a String for the TextView.
        holder.getView<TextView>(R.id.tvAge).text = "" + item.age
        // Only sex equal to 1 shows threexdjy_sex_con1; every other value, including 0, shows
        // threexdjy_sex_con0.
        holder.getView<ImageView>(R.id.ivSex)
            .setImageResource(if (item.sex == 1) R.mipmap.threexdjy_sex_con1 else R.mipmap.threexdjy_sex_con0)
    }
}
