/*
 * Binds topic rows. The name gets a leading # and the count gets a 条动态 suffix, while the selected
 * flag picks both the check icon and the name color. UI14 uses fixed hex colors, and other UI
 * types take main_color or main_color2 from resources.
 */
package zyxd.fish.live.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.TopicListdata
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.getColor
import com.callenia.baselibrary.utils.ConfigValue
import com.zenvivik.jml.R

class send_topicAdapter : BaseQuickAdapter<TopicListdata, BaseViewHolder> {

    constructor(data: MutableList<TopicListdata>) : super(R.layout.threexdjy_send_topic_adapter, data)

    override fun convert(holder: BaseViewHolder, item: TopicListdata) {

        // For example, topicName 旅行 with count 12 shows #旅行 and 12条动态.
        holder.setText(R.id.topic_item_check,"#"+item.topicName)
        holder.setText(R.id.topic_item_text,item.count.toString()+"条动态")

        // Both branches set the icon and the color, so recycled rows never keep the previous
        // item's selection look.
        if (item.selected){
            holder.getView<ImageView>(R.id.topic_item_img).setImageResource(R.mipmap.threexdjy_topic_chaeck_select)
            holder.getView<TextView>(R.id.topic_item_check).setTextColor(
                when(ConfigValue.UI_TYPE){
                    AppUiType.UI14->Color.parseColor("#FF7CA0")
                    else->getColor(R.color.main_color)
                })
        } else{
            holder.getView<ImageView>(R.id.topic_item_img).setImageResource(R.mipmap.threexdjy_topic_check_normal)
            holder.getView<TextView>(R.id.topic_item_check).setTextColor(
                when(ConfigValue.UI_TYPE){
                    AppUiType.UI14->Color.parseColor("#26191D")
                    else->getColor(R.color.main_color2)
                })
        }
    }

}
