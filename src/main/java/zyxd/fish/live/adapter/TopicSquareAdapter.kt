/*
 * Binds each topic square entry into a row. Title and summary go straight to text views, the
 * dynamic and join counts get their Chinese suffixes, and the icon is loaded with rounded corners.
 */
package zyxd.fish.live.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.TopicSquareData
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

/**
 * 话题广场
 */
class TopicSquareAdapter(data: MutableList<TopicSquareData>) :
    BaseQuickAdapter<TopicSquareData, BaseViewHolder>(R.layout.threexdjy_item_topic_square, data) {

    override fun convert(holder: BaseViewHolder, item: TopicSquareData) {
        holder.setText(R.id.topicName, item.title)
            .setText(R.id.topicDes, item.summary)
            .setText(R.id.topicNumber, "${item.dynamicCount}条动态")
            .setText(R.id.topicJoinNumber, "${item.joinCount}人参与")

        GlideUtilNew.loadRoundIcon(holder.getView<ImageView>(R.id.topicSquareIv),item.icon,GlideEnum.ALL,6)


        // Registering layout_item on every bind lets taps on the whole row reach the adapter's
        // child click listener.
        addChildClickViewIds(R.id.layout_item)
        bindViewClickListener(holder, R.id.layout_item)

    }
}
