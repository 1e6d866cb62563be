/*
 * Binds the rows of a chatroom music list in a RecyclerView: cover, song name, singer, sharer text
 * and size, plus download indicators and action buttons. For each row, convertItem fills in a
 * default cover when the row has none, then calls handleDownload, handleReport and
 * handleOperationView. The button layout depends on the tab type fixed at construction. All clicks
 * go through one optional callback, which receives the item, its adapter position and an action
 * code of 3, 4, 6 or 7. If setOnItemMenuClickLister has not been called, clicks do nothing.
 */
package com.daltavia.module_chatroom.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomMusicListItemBinding
import com.daltavia.module_chatroom.utils.ChatRoomUtil
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean

/**
 * 音乐盒子列表适配器
 *
 * 根据不同的TabType类型，在调整按钮显示的类型。
 *
 * @property mTabType Int
 */
class ChatRoomMusicAdapter(private val mTabType: Int) :
    BaseViewBindingAdapter<ChatRoomMusicItemBean, ThreexdjyChatroomMusicListItemBinding>(ThreexdjyChatroomMusicListItemBinding::inflate) {

    private val TAG = "ChatRoomMusicAdapter_"

    /**
     * Parsed once, on first use. darkColor is opaque white, the same as Color.WHITE.
     */
    private val lightColor: Int by lazy { Color.parseColor("#FFFF096C") }
    private val darkColor: Int by lazy { Color.parseColor("#FFFFFFFF") }
    /**
     * Corner radius in pixels for the rounded cover image, from a 6dp value.
     */
    private val radios: Float by lazy { AppUtils.dip2px(6F).toFloat() }

    /**
     * 菜单点击回调
     */
    private var onItemMenuClickLister: ((ChatRoomMusicItemBean, Int, Int) -> Unit)? = null

    /**
     * Passing null turns off every row's click actions. The lambdas read this field when clicked,
     * not when bound.
     */
    fun setOnItemMenuClickLister(onItemMenuClickLister: ((ChatRoomMusicItemBean, Int, Int) -> Unit)?) {
        this.onItemMenuClickLister = onItemMenuClickLister
    }

    override fun convertItem(
        viewBinding: ThreexdjyChatroomMusicListItemBinding,
        holder: RecyclerView.ViewHolder,
        item: ChatRoomMusicItemBean
    ) {
        // The click lambdas capture this position at bind time, so it is the position the row had
        // when it was last bound.
        val actualIndex = holder.absoluteAdapterPosition
        val imgUrl = item.imgUrl
        if (imgUrl.isBlank()) {
            // Writes into the bean itself, so later binds of the same item reuse this cover
            // instead of asking ChatRoomUtil again.
            item.imgUrl = ChatRoomUtil.getDefaultMusicCover(actualIndex)
        }
        ImageLoaderUtils.loadRoundIcon(viewBinding.ivAvatar, item.imgUrl, radios)
        viewBinding.musicName.text = item.name
        viewBinding.singerName.text = item.singer
        viewBinding.musicShareUser.text = item.desc
        viewBinding.musicSize.text = item.size
        handleDownload(viewBinding, item)
        handleReport(viewBinding, item, actualIndex)
        handleOperationView(viewBinding, item, actualIndex)
    }

    /**
     * 操作部分的控件显示
     *
     * 根据Tab类型和位置，显示不同的View。
     */
    private fun handleOperationView(
        holder: ThreexdjyChatroomMusicListItemBinding,
        item: ChatRoomMusicItemBean,
        index: Int
    ) {
        // Tab values other than 0, 1 and 2 leave these views as they were.
        when (mTabType) {
            1, 2 -> {
                holder.chooseLeft.gone()
                holder.chooseRight.visible()
                //这里记录当前Item是否点过歌
                if (item.isChoose) {
                    holder.chooseRight.text = "已点"
                    // Clearing the listener is needed because rows are recycled. Without it, a
                    // listener from an earlier unchosen row would still send code 4.
                    holder.chooseRight.setOnClickListener(null)

                    holder.chooseRight.delegate.strokeColor = darkColor
                    holder.chooseRight.setTextColor(darkColor)
                } else {
                    holder.chooseRight.text = "点歌"

                    holder.chooseRight.delegate.strokeColor = lightColor
                    holder.chooseRight.setTextColor(Color.WHITE)

                    // Action code 4 asks to pick this song.
                    holder.chooseRight.setOnClickListener {
                        onItemMenuClickLister?.invoke(
                            item,
                            index,
                            4
                        )
                    }
                }
            }
            0 -> {
                // 默认列表的第一条，缓存可切换
                if (index == 0) {
                    holder.chooseLeft.gone()
                    holder.chooseRight.visible()

                    holder.chooseRight.text = "切歌"
                    holder.chooseRight.delegate.strokeColor = lightColor
                    holder.chooseRight.setTextColor(Color.WHITE)

                    holder.chooseRight.setOnClickListener {
                        onItemMenuClickLister?.invoke(
                            item,
                            index,
                            6
                        )
                    }
                } else {
                    // chooseLeft is hidden but still gets text and colours, so it is ready if it
                    // is shown elsewhere.
                    holder.chooseLeft.gone()
                    holder.chooseRight.visible()
                    holder.chooseLeft.text = "移除"

                    holder.chooseRight.text = "移除"
                    holder.chooseRight.delegate.strokeColor = Color.WHITE
                    holder.chooseRight.setTextColor(Color.WHITE)
                    holder.chooseLeft.delegate.strokeColor = Color.WHITE
                    holder.chooseLeft.setTextColor(Color.WHITE)
                    holder.chooseRight.setOnClickListener {
                        onItemMenuClickLister?.invoke(
                            item,
                            index,
                            3
                        )
                    }
                }
            }
        }
    }

    /**
     * 举报处理
     */
    private fun handleReport(
        holder: ThreexdjyChatroomMusicListItemBinding,
        item: ChatRoomMusicItemBean,
        actualIndex: Int
    ) {
        // Reporting is wired for every row on every tab, with action code 7.
        holder.musicReport.setOnClickListener {
            onItemMenuClickLister?.invoke(
                item,
                actualIndex,
                7
            )
        }
    }

    /**
     * 下载处理
     */
    private fun handleDownload(
        holder: ThreexdjyChatroomMusicListItemBinding,
        item: ChatRoomMusicItemBean
    ) {
        // A state of 0 hides both indicators, 1 shows only the download icon, and 2 shows only the
        // error marker. Any other value leaves both views unchanged.
        when (item.downloadState) {
            0 -> {
                holder.musicError.gone()
                holder.musicDownloadIcon.gone()
            }
            1 -> {
                holder.musicDownloadIcon.visible()
                holder.musicError.gone()
            }
            2 -> {
                holder.musicError.visible()
                holder.musicDownloadIcon.gone()
            }
        }
    }
}
