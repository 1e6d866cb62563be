/*
 * One row per string, each shown unchanged in the row's text view; the adapter adds no formatting
 * and no click handling.
 */
package zyxd.fish.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvivik.jml.R

/** 基本资料: the profile's basic info entries, one label each. */
class PersonalBasicAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.threexdjy_item_persona_basic, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.personaBasicItemText, item)
    }
}
