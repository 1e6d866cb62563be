/*
 * Binds topic entries for the UI10 layout. Each card shows a title and a participant count that is
 * hidden at zero. The rounded icon is shown together with its background view only when `icon` is
 * present. The card background rotates by adapter position, and taps are routed by `sort` the same
 * way as the other topic entry adapter.
 */
package zyxd.fish.live.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.TopicSquareData
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R
import zyxd.fish.live.utils.MFGT

/**
 * @Description 话题广场入口 UI10
 */
class TopicEnterAdapterUi10 : BaseQuickAdapter<TopicSquareData, BaseViewHolder> {

    constructor(data: MutableList<TopicSquareData>) : super(R.layout.threexdjy_banner_topic_enter_item_ui10, data)

    override fun convert(holder: BaseViewHolder, item: TopicSquareData) {
        // The participant text is set even when the count is zero and is then only hidden, so a
        // later bind with a positive count just needs the visibility change.
        holder.setText(R.id.topicTitle, item.title)
            .setText(R.id.dyTopicSub, "${item.count}人参与中")
        if (item.count > 0L) {
            holder.setVisible(R.id.dyTopicSub, true)
        } else {
            holder.setVisible(R.id.dyTopicSub, false)
        }
        val dyTopicImg = holder.getView<ImageView>(R.id.dyTopicImg)
        // When `icon` is empty, only the background view is hidden; the image view is not
        // reloaded.
        if (!TextUtils.isEmpty(item.icon)) {
            holder.setVisible(R.id.dyTopicImgBg, true)
            GlideUtilNew.loadRound(dyTopicImg, item.icon, GlideEnum.ALL, 8)
        } else {
            holder.setVisible(R.id.dyTopicImgBg, false)
        }
        val layout = holder.getView<View>(R.id.topicEnterItem)
        // Only positions 1 and 2 get their own backgrounds. Position 0, and every position from 3
        // onward, uses the first background, so the three styles do not repeat as a cycle.
        when (holder.position) {
            1 -> {
                layout.setBackgroundResource(R.mipmap.threexdjy_dy_banner_topic_bg2_ui10)
            }
            2 -> {
                layout.setBackgroundResource(R.mipmap.threexdjy_dy_banner_topic_bg3_ui10)
            }
            else -> {
                layout.setBackgroundResource(R.mipmap.threexdjy_dy_banner_topic_bg1_ui10)
            }
        }
        layout.setOnClickListener {
            // Same routing as the other topic adapter: null `sort` ignores the tap, 1 opens the
            // square, and anything else opens this topic's details.
            if (item.sort == null) return@setOnClickListener
            if (item.sort != 1) {
                MFGT.gotoTopicDetailsAt(ZyBaseAgent.getActivity(), item)
            } else {
                MFGT.gotoTopicSquareAt(ZyBaseAgent.getActivity())
            }
        }
    }
}
